/*
 * Makes a track block that turns into TRACK_SPEED2 when used and plays the LIGHT_SWITCH sound. In
 * func_176206_d it writes a vanilla block into its own position before the BBDirectional handling
 * runs. With TrackSpeed2 and TrackSpeed3 it forms a cycle: 1 goes to 2, 2 goes to 3, and 3 goes
 * back to 1.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrackSpeed1 extends BBDirectional{

    public TrackSpeed1() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Returns a SPEED1 item rather than this block, so all three speed stages pick as the same
        // item.
        return new ItemStack(ModBlocks.SPEED1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The state and loot builder are not read, so the drop is always exactly one SPEED1 item
        // in an immutable list.
        return Collections.singletonList(new ItemStack(ModBlocks.SPEED1.get(), 1));
    }
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The vanilla block is written before super runs, and super still receives the original
        // state of this block.
        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Entity, hand and hit are never read, so every use moves the block to the next stage and
        // returns SUCCESS.
        BlockEvents.replaceBlock(ModBlocks.TRACK_SPEED2.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
}

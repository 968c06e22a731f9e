/*
 * Middle stage of the three-class speed cycle: using it swaps in TRACK_SPEED3 and plays
 * LIGHT_SWITCH at the same spot. In func_176206_d it writes a vanilla block at its position and
 * then defers to BBDirectional. Its pick and drop items are the same SPEED1 item that TrackSpeed1
 * gives, so a picked or broken stage-2 block does not carry its stage with it.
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

public class TrackSpeed2 extends BBDirectional {

    public TrackSpeed2() {
        // Uses the same material and sound type as TrackSpeed1 and TrackSpeed3, built in that
        // order: material first, then sound.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        return new ItemStack(ModBlocks.SPEED1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // A new one-item stack is built on each call, and neither the state nor the loot builder
        // changes the result.
        return Collections.singletonList(new ItemStack(ModBlocks.SPEED1.get(), 1));
    }
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The coordinates are passed as three separate ints, which is why the position is unpacked
        // first.
        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // From stage 2 the next stage is TRACK_SPEED3, and the sound plays at the coordinates that
        // were just swapped.
        BlockEvents.replaceBlock(ModBlocks.TRACK_SPEED3.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
}

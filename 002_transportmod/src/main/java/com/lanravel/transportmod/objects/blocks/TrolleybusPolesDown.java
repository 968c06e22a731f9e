/*
 * A directional trolleybus pole block in the lowered position. On placement it shifts itself one
 * cell down, keeping its block and facing. A use swaps it for the raised-pole block with a switch
 * sound. It is picked and dropped as itself, and breaking it writes a fixed vanilla block where it
 * stood.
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
import net.minecraft.entity.LivingEntity;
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

public class TrolleybusPolesDown extends BBDirectional {

    public TrolleybusPolesDown() {
        // Same vanilla material and sound type as the traffic blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity
            player){
        // Pick-block returns this same lowered-pole block.
        return new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        // Drops one lowered-pole item.
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Overwrites the broken position with a fixed vanilla block before the parent hook runs.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Coordinates are read as doubles because the BlockEvents calls below take double
        // positions.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // Copies the block and facing found at the placed position into the cell below, then
        // clears the placed cell. Placed at (10, 64, -3), the pole ends up at (10, 63, -3) with
        // the same direction, and (10, 64, -3) is destroyed.
        BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
        BlockEvents.destroyBlock(world, x, y, z);
        // The parent placement hook still receives the original position and state, after that
        // cell has been cleared.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Raises the poles by swapping in TROLLEYBUS_POLES_UP; TrolleybusPolesUp switches back to
        // the lowered block.
        BlockEvents.replaceBlock(ModBlocks.TROLLEYBUS_POLES_UP.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // SUCCESS is returned for every use.
        return ActionResultType.SUCCESS;
    }
}

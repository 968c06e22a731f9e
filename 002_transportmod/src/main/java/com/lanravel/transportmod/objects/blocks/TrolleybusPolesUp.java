/*
 * A directional trolleybus pole block in the raised position. It is the partner of the lowered
 * block: a use swaps it back to TROLLEYBUS_POLES_DOWN with a switch sound. It is picked and
 * dropped as the lowered block. On placement it moves itself one cell down with its facing kept,
 * and breaking it writes a fixed vanilla block in its place.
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

public class TrolleybusPolesUp extends BBDirectional {

    public TrolleybusPolesUp() {
        // Built from the same vanilla material and sound type as the lowered pole.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity
            player){
        // Pick-block gives the lowered pole, not this raised one.
        return new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        // One lowered-pole item is dropped, so the raised state is never kept as an item.
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Fills the broken cell with a fixed vanilla block, then calls the parent hook.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Positions are converted to doubles to match the BlockEvents calls used below.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // Reads this block and its facing at the placed cell, sets them one cell lower, then
        // destroys the placed cell. Placed at (0, 80, 0), the pole ends at (0, 79, 0) with the
        // same direction.
        BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
        BlockEvents.destroyBlock(world, x, y, z);
        // Runs last, with the original position even though that cell has just been destroyed.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Lowers the poles by swapping this block for TROLLEYBUS_POLES_DOWN at the same
        // coordinates.
        BlockEvents.replaceBlock(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // Unconditionally SUCCESS, so every use toggles the poles.
        return ActionResultType.SUCCESS;
    }
}

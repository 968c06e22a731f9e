/*
 * Defines the green state of the light. Unlike the other two colours, it changes only when m_6227_
 * runs with a player and hand, not through tickRate. m_6227_ puts the red block at the same
 * position and plays the switch sound; red then moves on to blue through its own m_7458_. Its
 * shape, pick item and drop are the same as for the other two colours.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class UndergroundTrafficGreen extends BBDirectionalOp {
    public UndergroundTrafficGreen() {
        // The m_60953_ lambda returns 15 for every state, the same as for red and blue.
        super(Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(s -> 15).m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The offset vector shifts the chosen shape, so each case lists its coordinates unshifted.
        Vec3 offset = state.m_60824_(world, pos);
        switch (state.m_61143_(FACING)) {
            case NORTH:
                return m_49796_(0, 0, 3, 10, 16, 13).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case WEST:
                return m_49796_(3, 0, 6, 13, 16, 16).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case EAST:
                return m_49796_(3, 0, 0, 13, 16, 10).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            // Any facing other than NORTH, WEST or EAST falls here; for example, the first axis
            // spans 6..16 where NORTH spans 0..10.
            default:
                return m_49796_(6, 0, 3, 16, 16, 13).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
        }
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Unconditionally true, for any state, getter or position.
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // The red item, not green, so every colour is picked as red.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 1);
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // A one-element list holding a single red item, whatever the state or builder holds.
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 1));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Works from the block position only; hand, entity and hit are never read, so any call
        // swaps the block to red and then plays the sound there.
        BlockEvents.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);

        // SUCCESS comes back after every swap, whatever the player is holding.
        return InteractionResult.SUCCESS;
    }
}

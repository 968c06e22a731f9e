/*
 * Acts as an upper segment of an elevator door, standing on an old or modern door block either
 * directly or on one more such segment, and passes its meaningful actions down to that door.
 * Picking it gives the door's item, and a technical wrench in the main hand flips the door's OPEN
 * property. Removing it cascades to the door below and to any segment above. It clears itself once
 * the block below is Blocks.f_50016_, and its own item list holds only that block.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoor;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ElevatorDoorTop extends BBDirectionalOp {
    public ElevatorDoorTop() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
    }

    /**
     * Picking this block gives the item of the door block below it, so a picked top always
     * yields that door's item.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        Block b = PTMBlock.getBlock((LevelAccessor) world, pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
        // A door two segments high is handled by a second lookup. For example, with the door at
        // y=10 and tops at 11 and 12, picking the top at 12 reads 11, finds another top, then
        // reads 10. More than two stacked tops are not followed.
        if (b == ModBlocks.ELEVATOR_DOOR_TOP.get())
            b = PTMBlock.getBlock((LevelAccessor) world, pos.m_123341_(), pos.m_123342_() - 2, pos.m_123343_());
        return new ItemStack(b);
    }

    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Always yields one stack of Blocks.f_50016_, whatever the state or builder holds.
        return Collections.singletonList(new ItemStack(Blocks.f_50016_));
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Keeps a top from floating: when the block directly below is Blocks.f_50016_, this
        // position is cleared. A top above it then sees that cleared block below and clears in
        // turn.
        if (PTMBlock.getBlock(world, x, y - 1, z) == Blocks.f_50016_)
            PTMBlock.setToAir(world, x, y, z);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand,
            BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // i is how far below the door sits: 1 when the door is directly beneath, 2 when another
        // top is in between. The write below reuses it so the updated state lands back on the
        // door.
        int i = 1;
        if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            BlockState doorState = PTMBlock.getBlockState(world, x, y - 1, z);
            if (doorState.m_60734_() == ModBlocks.ELEVATOR_DOOR_TOP.get()) {
                doorState = PTMBlock.getBlockState(world, x, y - 2, z);
                i = 2;
            }
            // Writes back the state with OPEN inverted. Any hand or item other than the wrench
            // falls through to PASS.
            if (doorState.m_61143_(OldElevatorDoor.OPEN).booleanValue()) {
                PTMBlock.setBlock(doorState.m_61124_(OldElevatorDoor.OPEN, Boolean.valueOf(false)), world, x, y - i, z);
            } else {
                PTMBlock.setBlock(doorState.m_61124_(OldElevatorDoor.OPEN, Boolean.valueOf(true)), world, x, y - i, z);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // The box spans the full width and height and z from 3 to 13, shifted by state.m_60824_
        // and given FACING.
        return PTMBlock.box(0.0D, 0.0D, 3.0D, 16.0D, 16.0D, 13.0D, offset, state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // This shape is a near-empty box, 0.1 by 0 by 0.1, at the corner, with no facing applied.
        return PTMBlock.box(0.0D, 0.0D, 0.0D, 0.1D, 0.0D, 0.1D, offset);
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Block bu = PTMBlock.getBlock(world, x, y + 1, z);
        Block bd = PTMBlock.getBlock(world, x, y - 1, z);
        // A door below is destroyed with the flag true and a top below with the flag false. Each
        // destroyed piece runs this same method, so the chain continues down to the door.
        if (bd == ModBlocks.OLD_ELEVATOR_DOOR.get() || bd == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
            PTMBlock.destroy(world, pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_(), true);
        } else if (bd == ModBlocks.ELEVATOR_DOOR_TOP.get()) {
            PTMBlock.destroy(world, pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_(), false);
        }
        // The top above is also destroyed, with the flag false, so removing any segment takes the
        // whole stack.
        if (bu == ModBlocks.ELEVATOR_DOOR_TOP.get())
            PTMBlock.destroy(world, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), false);
    }
}

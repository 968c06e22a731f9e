/*
 * Runs a platform door block whose state records its facing, its open flag and its pairing with a
 * neighbouring door. Placement and every neighbour change call pairState, which checks both sides
 * across the door's width through partner and isDoor, then sets LEFT and SINGLE. The wrench
 * handler calls setOpen, which writes the new OPEN value to this door and, when paired, to the
 * partner found again from LEFT. onBlockStateChange reacts to each OPEN flip with a sound and, on
 * opening, schedules a tick whose handler clears OPEN.
 */
package com.lanravel.transportmod.objects.blockentities.platform_door;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Platform screen door, drawn by PlatformDoorBlockEntity. A door next to another platform door
 * (across its width) forms a pair with LEFT and right halves; a door with no neighbour is SINGLE.
 * The technical wrench opens or closes the door together with its partner; an open door closes
 * by itself after 300 ticks.
 */
public class PlatformDoor extends BaseEntityBlock {

    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    public static final BooleanProperty SINGLE = BooleanProperty.m_61465_("single");

    public PlatformDoor() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_());
        // The default state (NORTH, closed, LEFT and SINGLE both set) is the same pairing that
        // pairState gives a door with no neighbour.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false).m_61124_(LEFT, true).m_61124_(SINGLE, true));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Turns the door by the placement context's direction, then pairs it against doors already
        // in the world, so a door placed beside another pairs at once.
        return pairState(this.m_49966_().m_61124_(FACING, context.m_8125_()), context.m_43725_(), context.m_8083_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here, because m_61124_ on a property this block
        // does not list would fail for every state of the block.
        builder.m_61104_(new Property[]{FACING, LEFT, OPEN, SINGLE});
    }

    /**
     * The partner sits across the door's width: facing NORTH a door at x+1 makes this the left
     * half and one at x-1 the right half; SOUTH mirrors the x checks, WEST uses z-1 and z+1 and
     * EAST mirrors WEST. Without a partner the door is SINGLE.
     */
    private static BlockPos partner(Direction dir, BlockPos pos, boolean first) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        BlockPos a, b;
        if (dir == Direction.NORTH) {
            a = new BlockPos(x + 1, y, z);
            b = new BlockPos(x - 1, y, z);
        } else if (dir == Direction.SOUTH) {
            a = new BlockPos(x - 1, y, z);
            b = new BlockPos(x + 1, y, z);
        } else if (dir == Direction.WEST) {
            a = new BlockPos(x, y, z - 1);
            b = new BlockPos(x, y, z + 1);
        } else {
            // FACING holds only horizontal directions, so this branch is EAST.
            a = new BlockPos(x, y, z + 1);
            b = new BlockPos(x, y, z - 1);
        }
        // first = true returns the side whose door makes this door LEFT, which is why setOpen
        // passes LEFT to find the same partner again.
        return first ? a : b;
    }

    private static boolean isDoor(LevelAccessor world, BlockPos pos) {
        // Compares only the block type, not the neighbour's facing or pairing, so a door turned
        // another way still counts as a partner.
        return PTMBlock.getBlock(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) == ModBlocks.PLATFORM_DOOR.get();
    }

    private static BlockState pairState(BlockState state, LevelAccessor world, BlockPos pos) {
        Direction dir = state.m_61143_(FACING);
        // Side a is checked first, so with doors on both sides it wins: a NORTH door at x=5 with
        // doors at x=4 and x=6 pairs with x=6 and becomes LEFT.
        if (isDoor(world, partner(dir, pos, true)))
            return state.m_61124_(LEFT, true).m_61124_(SINGLE, false);
        if (isDoor(world, partner(dir, pos, false)))
            return state.m_61124_(LEFT, false).m_61124_(SINGLE, false);
        // With no door on either side the door is SINGLE, and LEFT is set only to match the
        // default state.
        return state.m_61124_(LEFT, true).m_61124_(SINGLE, true);
    }

    /**
     * Any neighbour change pairs the door again, so placing or breaking a partner updates both.
     */
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos changedPos, boolean moving) {
        BlockState paired = pairState(state, world, pos);
        // Writes only when pairing yields a different state, so an unchanged door is not rewritten
        // on every neighbour update.
        if (paired != state)
            PTMBlock.replaceState(paired, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        // Only the technical wrench in the main hand toggles the door; any other use returns PASS
        // and leaves the interaction to other handlers.
        if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            // The new value comes from this door's OPEN alone, and the partner receives the same
            // value, so a pair that was out of step is brought back in line.
            setOpen(world, pos, state, !state.m_61143_(OPEN));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Opens or closes this door and, for a pair, its partner.
     */
    public static void setOpen(LevelAccessor world, BlockPos pos, BlockState state, boolean open) {
        // FACING, LEFT and SINGLE come from the state the caller passed in, so the partner is
        // located from that pairing rather than from what replaceState leaves in the world.
        PTMBlock.replaceState(state.m_61124_(OPEN, open), world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (!state.m_61143_(SINGLE)) {
            BlockPos other = partner(state.m_61143_(FACING), pos, state.m_61143_(LEFT));
            // A partner position that no longer holds a platform door is skipped instead of
            // overwritten.
            if (isDoor(world, other)) {
                // The partner's own state is read fresh, so only its OPEN changes while its facing
                // and pairing stay as they were.
                BlockState otherState = PTMBlock.getBlockState(world, other.m_123341_(), other.m_123342_(), other.m_123343_());
                PTMBlock.replaceState(otherState.m_61124_(OPEN, open), world, other.m_123341_(), other.m_123342_(), other.m_123343_());
            }
        }
    }

    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(world, pos, oldState, newState);
        // Acts only when both states belong to this block and OPEN differs, so placing, breaking
        // or a change to LEFT or SINGLE plays no sound and schedules nothing.
        if (oldState.m_60734_() == this && newState.m_60734_() == this && oldState.m_61143_(OPEN) != newState.m_61143_(OPEN)) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            if (newState.m_61143_(OPEN)) {
                // Schedules the automatic close
                ((LevelAccessor) world).m_186460_(pos, this, 300);
                PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), (LevelAccessor) world, x, y, z);
            } else {
                PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), (LevelAccessor) world, x, y, z);
            }
        }
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Closes only this door, not its partner; if the door was already closed by the wrench
        // before the tick fires, nothing changes.
        if (state.m_61143_(OPEN))
            PTMBlock.replaceState(state.m_61124_(OPEN, false), world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.PLATFORM_DOOR_ENTITY.get().m_155264_(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED gives the block no baked model, so the door is seen only through
        // its block entity's rendering.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation changes only FACING; LEFT and SINGLE keep their values.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring is applied as the rotation that the mirror gives for the current FACING.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // The outline is a full 16 by 16 px panel 2 px thick (z from 7 to 9), turned to FACING,
        // and it ignores OPEN, so an open door can still be targeted and used with the wrench.
        return PTMBlock.box(0.0D, 0.0D, 7.0D, 16.0D, 16.0D, 9.0D, offset, state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // Open, the door lets entities through; closed, it is 24 px tall so it cannot be jumped.
        if (state.m_61143_(OPEN))
            return PTMBlock.box(0.0D, 0.0D, 0.0D, 0.1D, 0.0D, 0.1D, offset);
        return PTMBlock.box(0.0D, 0.0D, 7.0D, 16.0D, 24.0D, 9.0D, offset, state.m_61143_(FACING));
    }
}

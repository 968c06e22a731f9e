/*
 * Two-wide elevator door block: each door fills its own position plus two ELEVATOR_DOOR_TOP blocks
 * above it. When a door is placed, the same state is copied to the neighbouring position along its
 * facing, so doors come in pairs. LEFT marks each half; placement picks it from an adjacent door,
 * and neighbour updates rewrite it on both halves. A technical wrench toggles OPEN. A change of
 * OPEN plays the open or close sound, and opening schedules a tick 300 ticks later that sets OPEN
 * back to false. Replacing a door with another block clears its two upper blocks and its partner.
 */
package com.lanravel.transportmod.objects.blockentities.modern_elevator_door;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class ModernElevatorDoor extends BaseEntityBlock {

    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

    public ModernElevatorDoor() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false).m_61124_(LEFT, true));
    }

    /**
     * Returns null to cancel placement when the space is blocked. Otherwise returns the facing
     * with LEFT, which defaults to true and is set false only when a door lies on the other side.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();
        LevelAccessor world = context.m_43725_();
        Direction dir = context.m_8125_();
        boolean left = true;
        if (dir == Direction.NORTH) {
            if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = true;
            else if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = false;
        } else if (dir == Direction.SOUTH) {
            if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = true;
            else if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = false;
        } else if (dir == Direction.WEST) {
            if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = true;
            else if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = false;
        } else {
            if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = true;
            else if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get())
                left = false;
        }
        // The partner position used for the space check: x+1 for NORTH, x-1 for SOUTH, z-1 for
        // WEST, z+1 otherwise. m_6402_ places the copy at the same spot.
        int px = dir == Direction.NORTH ? x + 1 : (dir == Direction.SOUTH ? x - 1 : x);
        int pz = dir == Direction.WEST ? z - 1 : (dir == Direction.EAST ? z + 1 : z);
        boolean partnerDoor = PTMBlock.getBlock(world, px, y, pz) == ModBlocks.MODERN_ELEVATOR_DOOR.get();
        // Example: facing NORTH at (5,64,5) needs (5,65,5) and (5,66,5) replaceable. Unless
        // (6,64,5) is already a door, (6,64..66,5) must be replaceable too.
        if (!canReplaceColumn(context, x, y + 1, z, 2) || !partnerDoor && !canReplaceColumn(context, px, y, pz, 3))
            return null;
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(LEFT, left);
    }

    /**
     * True only when all height positions from y upward are replaceable; a height of 0 gives true.
     */
    private static boolean canReplaceColumn(BlockPlaceContext context, int x, int y, int z, int height) {
        for (int i = 0; i < height; i++) {
            if (!context.m_43725_().m_8055_(new BlockPos(x, y + i, z)).m_60629_(context))
                return false;
        }
        return true;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, LEFT, OPEN});
    }

    /**
     * On any neighbour change, the door on the preferred side for this facing gets LEFT=false and
     * this one LEFT=true. Failing that, a door on the opposite side gets LEFT=true and this one
     * LEFT=false. With no adjacent door, nothing changes.
     */
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos changedPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        BlockState neighbourState = null;
        Direction dir = PTMBlock.getDirection(state);
        if (dir == Direction.NORTH) {
            if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x + 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x + 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x - 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x - 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else if (dir == Direction.SOUTH) {
            if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x - 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x - 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x + 1, y, z);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x + 1, y, z);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else if (dir == Direction.WEST) {
            if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z - 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x, y, z - 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z + 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x, y, z + 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        } else {
            if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z + 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, false), world, x, y, z + 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, true), world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.MODERN_ELEVATOR_DOOR.get()) {
                neighbourState = PTMBlock.getBlockState(world, x, y, z - 1);
                PTMBlock.setBlock(neighbourState.m_61124_(LEFT, true), world, x, y, z - 1);
                PTMBlock.setBlock(state.m_61124_(LEFT, false), world, x, y, z);
            }
        }
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Only a wrench in the main hand toggles OPEN; any other interaction returns PASS so
        // normal item use continues. The sound and auto-close follow from onBlockStateChange.
        if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
            if (state.m_61143_(OPEN))
                PTMBlock.setBlock(state.m_61124_(OPEN, false), world, x, y, z);
            else
                PTMBlock.setBlock(state.m_61124_(OPEN, true), world, x, y, z);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.MODERN_ELEVATOR_DOOR_ENTITY.get().m_155264_(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        // The body is drawn by the block entity renderer, not as a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * A one-block-tall slab from z=3 to z=13, turned by FACING; PTMBlock.box applies the state's
     * offset.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        return PTMBlock.box(0.0D, 0.0D, 3.0D, 16.0D, 16.0D, 13.0D, offset, state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // While open, collision shrinks to a near-zero box so entities pass through.
        if (state.m_61143_(OPEN))
            return PTMBlock.box(0.0D, 0.0D, 0.0D, 0.1D, 0.0D, 0.1D, offset);
        // While closed, collision is 48 pixels tall, so the door also blocks the two upper blocks'
        // space.
        return PTMBlock.box(0.0D, 0.0D, 3.0D, 16.0D, 48.0D, 13.0D, offset, state.m_61143_(FACING));
    }

    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(world, pos, oldState, newState);
        // A state without OPEN, as when a different block is replaced, counts as closed. The early
        // return stops LEFT or FACING changes from playing sounds.
        boolean wasOpen = oldState.m_61138_(OPEN) && oldState.m_61143_(OPEN);
        if (wasOpen == newState.m_61143_(OPEN))
            return;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        if (newState.m_61143_(OPEN)) {
            // Schedules the automatic close
            ((LevelAccessor) world).m_186460_(pos, this, 300);
            PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_OPEN.get(), (LevelAccessor) world, x, y, z);
        } else {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_CLOSE.get(), (LevelAccessor) world, x, y, z);
        }
    }

    /**
     * Scheduled tick from opening: closes the door, and the resulting state change plays the close
     * sound. If the door is already closed, the state is unchanged and no sound plays.
     */
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        PTMBlock.setBlock(state.m_61124_(OPEN, false), (Level) world, x, y, z);
    }

    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(state);
        // Both upper blocks take this door's facing; this runs for the copy placed by m_6402_ as
        // well.
        PTMBlock.setBlock(ModBlocks.ELEVATOR_DOOR_TOP.get(), dir, world, x, y + 1, z);
        PTMBlock.setBlock(ModBlocks.ELEVATOR_DOOR_TOP.get(), dir, world, x, y + 2, z);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        // Copies this exact state, LEFT included, to the partner position; the neighbour updates
        // in m_6861_ then set LEFT apart on the two doors.
        super.m_6402_(world, pos, state, entity, stack);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(state);
        if (dir == Direction.NORTH) {
            PTMBlock.setBlock(state, world, x + 1, y, z);
        } else if (dir == Direction.SOUTH) {
            PTMBlock.setBlock(state, world, x - 1, y, z);
        } else if (dir == Direction.WEST) {
            PTMBlock.setBlock(state, world, x, y, z - 1);
        } else {
            PTMBlock.setBlock(state, world, x, y, z + 1);
        }
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, so toggling OPEN or LEFT never tears the door
        // down.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ModernElevatorDoorBlockEntity be) {
                // Removes this door's block entity before the surrounding blocks are cleared.
                world.m_46747_(pos);
                world.m_46717_(pos, this);
            }
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            PTMBlock.setToAir(world, x, y + 1, z);
            PTMBlock.setToAir(world, x, y + 2, z);
            // The partner is the door with the same facing on the side given by FACING and LEFT.
            Direction dir = PTMBlock.getDirection(state);
            // Example: NORTH with LEFT true gives partner x+1, the side m_6402_ fills. LEFT false
            // gives x-1.
            int side = state.m_61143_(LEFT) ? 1 : -1;
            int px = dir == Direction.NORTH ? x + side : (dir == Direction.SOUTH ? x - side : x);
            int pz = dir == Direction.WEST ? z - side : (dir == Direction.EAST ? z + side : z);
            if (PTMBlock.getBlock((LevelAccessor) world, px, y, pz) == ModBlocks.MODERN_ELEVATOR_DOOR.get()
                    && PTMBlock.getDirection(PTMBlock.getBlockState((LevelAccessor) world, px, y, pz)) == dir)
                PTMBlock.setToAir(world, px, y, pz);
        }
    }
}

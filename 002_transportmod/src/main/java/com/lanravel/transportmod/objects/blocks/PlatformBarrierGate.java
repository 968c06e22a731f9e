/*
 * A gate panel with OPEN and LEFT flags on top of FACING. On placement FACING is the reverse of
 * the context direction, OPEN starts false and LEFT comes from isLeft, which checks which side
 * neighbours along the panel are solid. Both shape methods pick one of four boxes from the
 * LEFT/OPEN pair, so a change to either flag moves the shapes. Using the block flips OPEN, keeps
 * LEFT and plays an open or close sound on the side where PTMWorld.isServer is false.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlatformBarrierGate extends BBDirectionalOp {

    /**
     * OPEN reuses a shared boolean from BlockStateProperties, while LEFT is this block's own
     * property named "left". Both must be listed in m_7926_ so that states of this block carry
     * them.
     */
    private static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    private static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

    public PlatformBarrierGate() {
        super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // Default state is closed, not left and facing NORTH.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(OPEN, false).m_61124_(LEFT, false).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // The reversed direction serves both as the stored FACING and as the input to isLeft, so
        // the side test and the shape rotation agree.
        Direction dir = context.m_8125_().m_122424_();
        return this.m_49966_().m_61124_(OPEN, false).m_61124_(LEFT, isLeft(dir, world, x, y, z)).m_61124_(FACING, dir);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OPEN, LEFT, FACING);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(worldIn, pos);
        boolean left = state.m_61143_(LEFT);
        boolean open = state.m_61143_(OPEN);
        // Closed panels are 15 wide and open panels are 1 wide, reaching from z -6.5 to 8.5, which
        // is also 15. For LEFT false, the closed panel spans x 1 to 16 and the open one sits at x
        // 15 to 16. For LEFT true, they are x 0 to 15 and x 0 to 1. The panel therefore swings
        // about the x 16 edge or the x 0 edge.
        if (!left && !open)
            return PTMBlock.box(1, 1, 7.5, 16, 21, 8.5, offset, state.m_61143_(FACING));
        if (left && !open)
            return PTMBlock.box(0, 1, 7.5, 15, 21, 8.5, offset, state.m_61143_(FACING));
        if (!left && open)
            return PTMBlock.box(15, 1, -6.5, 16, 21, 8.5, offset, state.m_61143_(FACING));
        if (left && open)
            return PTMBlock.box(0, 1, -6.5, 1, 21, 8.5, offset, state.m_61143_(FACING));
        return PTMBlock.box(0, 1, 8.5, 16, 21, 8.5, offset, state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(worldIn, pos);
        boolean left = state.m_61143_(LEFT);
        boolean open = state.m_61143_(OPEN);
        // Same four cases and bounds as m_5940_, but each box reaches height 32 instead of 21.
        if (!left && !open)
            return PTMBlock.box(1, 1, 7.5, 16, 32, 8.5, offset, state.m_61143_(FACING));
        if (left && !open)
            return PTMBlock.box(0, 1, 7.5, 15, 32, 8.5, offset, state.m_61143_(FACING));
        if (!left && open)
            return PTMBlock.box(15, 1, -6.5, 16, 32, 8.5, offset, state.m_61143_(FACING));
        if (left && open)
            return PTMBlock.box(0, 1, -6.5, 1, 32, 8.5, offset, state.m_61143_(FACING));
        return PTMBlock.box(0, 1, 8.5, 16, 32, 8.5, offset, state.m_61143_(FACING));
    }

    /**
     * Returns true only when exactly one of the two side neighbours is solid, and that neighbour
     * is on the side chosen for the direction. Facing NORTH needs x+1 solid and x-1 not solid, and
     * SOUTH is the mirror. EAST needs z+1 solid and z-1 not solid, and WEST is the mirror. When
     * both or neither are solid, or for any other direction, the result is false, so the gate
     * keeps its default hinge.
     */
    public boolean isLeft(Direction direction, LevelAccessor world, double x, double y, double z) {
        boolean left = false;
        if (direction == Direction.NORTH) {
            if (!PTMBlock.isSolid(world, x - 1, y, z) && PTMBlock.isSolid(world, x + 1, y, z))
                left = true;
        } else if (direction == Direction.SOUTH) {
            if (PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z))
                left = true;
        } else if (direction == Direction.EAST) {
            if (!PTMBlock.isSolid(world, x, y, z - 1) && PTMBlock.isSolid(world, x, y, z + 1))
                left = true;
        } else if (direction == Direction.WEST)
            if (PTMBlock.isSolid(world, x, y, z - 1) && !PTMBlock.isSolid(world, x, y, z + 1))
                left = true;
        return left;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        boolean left = state.m_61143_(LEFT);
        boolean open = state.m_61143_(OPEN);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        if (left && !open) {
            PTMBlock.replaceState(state.m_61124_(LEFT, true).m_61124_(OPEN, true), world, x, y, z);
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
        } else if (left && open) {
            PTMBlock.replaceState(state.m_61124_(LEFT, true).m_61124_(OPEN, false), world, x, y, z);
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
        } else if (!left && !open) {
            PTMBlock.replaceState(state.m_61124_(LEFT, false).m_61124_(OPEN, true), world, x, y, z);
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
        } else if (!left && open) {
            PTMBlock.replaceState(state.m_61124_(LEFT, false).m_61124_(OPEN, false), world, x, y, z);
            if (!PTMWorld.isServer(world))
                PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
        }
        return InteractionResult.SUCCESS;
    }
}

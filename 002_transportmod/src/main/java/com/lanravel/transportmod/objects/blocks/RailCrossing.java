/*
 * Defines a directional crossing block that copies its look from adjacent rails, storing a facing
 * plus slab, diagonal and old flags. When it is added to the level, it first checks the block
 * below. If that block is not a rail, it takes its values from the first rail found among its
 * eight horizontal neighbours. If it sits on a rail, it removes itself and writes a new crossing
 * into that rail's position. The collision box depends only on the slab and diagonal flags.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RailCrossing extends BBDirectional {

    /**
     * The three flags start false and are set only by the neighbour scan in m_6807_.
     */
    private static final BooleanProperty OLD = BooleanProperty.m_61465_("old");
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");
    private static final BooleanProperty DIAGONAL = BooleanProperty.m_61465_("diagonal");
    public RailCrossing() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(OLD, false)
                .m_61124_(DIAGONAL, false)
                .m_61124_(SLAB, false)
                .m_61124_(FACING, Direction.NORTH));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { FACING, SLAB, DIAGONAL, OLD} );
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only facing is taken from the context; slab, diagonal and old keep their false defaults
        // until m_6807_ runs.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // Slab crossings drop both bounds by 8, from -3.2..2.5 to -11.2..-5.5; unlike Rail there
        // is no separate low bound.
        double yBottom = -3.2;
        double yTop = 2.5;
        boolean slab = state.m_61143_(SLAB);
        boolean diag = state.m_61143_(DIAGONAL);
        if (slab) {
            yBottom = yBottom - 8;
            yTop = yTop - 8;
        }
        // Diagonal crossings use a square -6..22 footprint, straight ones a -15..31 by 0..16
        // strip, matching Rail's DIAGONAL and STRAIGHT boxes.
        if (diag)
            return PTMBlock.box(-6.0, yBottom, -6.0, 22, yTop, 22.0, offset, state.m_61143_(FACING));
        else
            return PTMBlock.box(-15.0, yBottom, 0.0, 31, yTop, 16.0, offset, state.m_61143_(FACING));
    }
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos position, BlockState oldState, boolean moving) {
        int x = position.m_123341_();
        int y = position.m_123342_();
        int z = position.m_123343_();
        Block belowBlock = PTMBlock.getBlock(world, x, y - 1, z);
        // The same six rail blocks are tested here and in the neighbour loop, so a rail type added
        // to one list belongs in both.
        if (belowBlock != ModBlocks.RAIL.get() && belowBlock != ModBlocks.POWERED_RAIL3.get() && belowBlock != ModBlocks.POWERED_RAIL4.get() &&
                belowBlock != ModBlocks.OLD_RAIL.get() && belowBlock != ModBlocks.OLD_POWERED_RAIL3.get() && belowBlock != ModBlocks.OLD_POWERED_RAIL4.get()) {
            // Fallback values for when no neighbour is a rail: the facing read at the crossing's
            // own position, and all flags false.
            Direction dir = PTMBlock.getDirection(world, x, y, z);
            boolean slab = false;
            boolean diag = false;
            boolean old = false;
            // Orthogonal neighbours are listed before diagonal ones and the loop stops at the
            // first rail. With a rail at x+1 and an old rail at x-1, the crossing follows x+1 and
            // OLD stays false.
            ArrayList<BlockPos> pos = new ArrayList<>();
            pos.add(new BlockPos(x + 1, y, z));
            pos.add(new BlockPos(x - 1, y, z));
            pos.add(new BlockPos(x, y, z + 1));
            pos.add(new BlockPos(x, y, z - 1));
            pos.add(new BlockPos(x - 1, y, z - 1));
            pos.add(new BlockPos(x + 1, y, z - 1));
            pos.add(new BlockPos(x + 1, y, z + 1));
            pos.add(new BlockPos(x - 1, y, z + 1));
            for (BlockPos p : pos) {
                Block neighborBlock = PTMBlock.getBlock(world, p.m_123341_(), p.m_123342_(), p.m_123343_());
                BlockState neighborState = PTMBlock.getBlockState(world, p.m_123341_(), p.m_123342_(), p.m_123343_());
                if (neighborBlock != ModBlocks.RAIL.get() && neighborBlock != ModBlocks.POWERED_RAIL3.get() && neighborBlock != ModBlocks.POWERED_RAIL4.get() &&
                        neighborBlock != ModBlocks.OLD_RAIL.get() && neighborBlock != ModBlocks.OLD_POWERED_RAIL3.get() && neighborBlock != ModBlocks.OLD_POWERED_RAIL4.get())
                    continue;
                // Facing and slab are copied only when the neighbour has those properties;
                // otherwise the fallback values stay.
                if (neighborState.m_61138_(FACING))
                    dir = neighborState.m_61143_(FACING);
                if (neighborState.m_61138_(SLAB))
                    slab = neighborState.m_61143_(SLAB);
                // DIAGONAL is set from whether the text PTMBlock.getEProperty returns for the
                // neighbour's "shape" property contains "diagonal".
                diag = PTMBlock.getEProperty("shape", neighborState).contains("diagonal");
                if (neighborBlock == ModBlocks.OLD_RAIL.get() || neighborBlock == ModBlocks.OLD_POWERED_RAIL3.get() || neighborBlock == ModBlocks.OLD_POWERED_RAIL4.get())
                    old = true;
                break;
            }
            // Writes the resolved values back over the crossing's own position.
            PTMBlock.setBlock(state
                    .m_61124_(OLD, old)
                    .m_61124_(DIAGONAL, diag)
                    .m_61124_(SLAB, slab)
                    .m_61124_(FACING, dir), world, x, y, z);
        }
        else {
            // When sitting on a rail, the crossing removes itself and writes a fresh crossing one
            // block down, replacing that rail.
            PTMBlock.destroy(world, x, y, z, false);
            PTMBlock.setBlock(ModBlocks.RAIL_CROSSING.get(), world, x, y - 1, z);
        }
    }
}

/*
 * Defines a directional end block for track that records whether it stands on a bottom slab. It is
 * destroyed when the block under it becomes air, and it uses a fixed collision box that is lowered
 * by 0.5 for slab placement.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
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

public class RailwayEnd extends BBDirectionalOp {
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");
    public RailwayEnd() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // The slab test works on the lower-cased text form of the state below and needs both
        // "_slab" and "type=bottom"; a top or double slab fails the second check and leaves SLAB
        // false.
        String stateString = PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase();
        boolean slab = (stateString.contains("_slab") && stateString.contains("type=bottom"));
        // Facing is the context direction passed through m_122424_, whereas Rail uses the context
        // direction as is.
        return this.m_49966_().m_61124_(SLAB, slab).m_61124_(FACING, context.m_8125_().m_122424_());
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { SLAB, FACING });
    }
    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Every neighbour change re-checks the block below; the end block is destroyed only when
        // that block is air.
        if (!PTMBlock.isAirBlock(world, x, y - 1, z)) return;
        PTMBlock.destroy(world, x, y, z, true);
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The box bounds are the same either way. The slab case passes an offset of -0.5 on y, and
        // the other case passes a zero offset rather than the state's own offset as Rail does.
        if (state.m_61143_(SLAB))
        return PTMBlock.box(-10.0, 0.0, 7.0, 26.6, 24.8, 12.0, new Vec3(0.0, -0.5, 0.0), state.m_61143_(FACING));
        else {
            return PTMBlock.box(-10, 0, 7.0, 26.6, 24.8, 12.0, new Vec3(0.0, 0.0, 0.0), state.m_61143_(FACING));
        }
    }
}

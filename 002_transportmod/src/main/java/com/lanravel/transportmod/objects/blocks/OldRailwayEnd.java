/*
 * Defines a directional end block for old rails that records whether it stands on a bottom slab,
 * and moves its box down by 0.5 on y when it does. Placement reads the block underneath, and any
 * neighbour change removes this block once the space below it is air.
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

public class OldRailwayEnd extends BBDirectionalOp {
    /**
     * This class's own slab property, a separate instance from the rail classes' one although all
     * use the name "slab".
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public OldRailwayEnd() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // The bottom-slab test reads the text of the block state below: it must name a "_slab"
        // block and contain "type=bottom", so a top or double slab gives false.
        String s = PTMBlock.getBlockState(world, x, y - 1.0D, z).toString().toLowerCase();
        boolean slab = s.contains("_slab") && s.contains("type=bottom");
        // The facing is the context's horizontal direction passed through m_122424_, not the raw
        // direction the rail blocks store.
        return this.m_49966_().m_61124_(SLAB, Boolean.valueOf(slab)).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{SLAB, FACING});
    }

    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Only the block directly below is checked; if it is air, the block destroys itself,
        // passing true to PTMBlock.destroy.
        if (PTMBlock.isAirBlock(world, x, y - 1.0D, z)) PTMBlock.destroy(world, x, y, z, true);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Both branches use one box, spanning -10 to 32 on x and -5 to 21 on z; a slab only
        // changes the y offset from 0 to -0.5.
        if (state.m_61143_(SLAB).booleanValue()) {
            return PTMBlock.box(-10.0D, 0.1D, -5.0D, 32.0D, 16.0D, 21.0D, new Vec3(0.0D, -0.5D, 0.0D), state.m_61143_(FACING));
        }
        return PTMBlock.box(-10.0D, 0.1D, -5.0D, 32.0D, 16.0D, 21.0D, new Vec3(0.0D, 0.0D, 0.0D), state.m_61143_(FACING));
    }
}

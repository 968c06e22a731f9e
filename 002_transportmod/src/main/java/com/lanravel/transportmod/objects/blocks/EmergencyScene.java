/*
 * Defines a placeable block with SHAPE, FACING and POWERED state, defaulting to REGULAR, NORTH and
 * powered true. On placement, SHAPE comes from getPlacementShape and FACING from the context's
 * m_8125_().m_122424_(). POWERED is left at its default because placement starts from m_49966_().
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.states.Shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

public class EmergencyScene extends BBPTMBlock {
    /**
     * Reuses the library's f_61448_ property. No code here changes it after the default is set.
     */
    private static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public EmergencyScene() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        m_49959_(
                this.f_49792_.m_61090_().m_61124_(SHAPE, Shapes.REGULAR)
                        .m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, Boolean.valueOf(true)));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(SHAPE, getPlacementShape(context))
                .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, because m_61124_ on a property missing
        // from the state definition throws IllegalArgumentException.
        builder.m_61104_(new Property[] {SHAPE, FACING, POWERED});
    }
}

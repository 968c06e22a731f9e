/*
 * Pole block with a facing, a shape from its base class and an UP flag. Placement takes the shape
 * from getPlacementShape, the facing from the context, and starts raised. Any use by a player,
 * whatever is held, flips UP through PTMBlock.setBlock, plays the light-switch sound and reports
 * success.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class Trolleypoles extends BBPTMBlock
{
    /**
     * Reuses a standard boolean block-state property as the raised or lowered flag.
     */
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;

    public Trolleypoles() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));

        // The default state fixes FACING and UP but leaves SHAPE at its own default value.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(UP, true));
    }

    /**
     * SHAPE has to be registered here for m_5573_ to set it.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, SHAPE, UP);
    }


    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_()
                .m_61124_(SHAPE, getPlacementShape(context))
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(UP, true);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Writes the opposite UP value, so repeated use alternates between raised and lowered.
        if(state.m_61143_(UP)) {
            PTMBlock.setBlock(state.m_61124_(UP, false), world, x, y, z);
        } else {
            PTMBlock.setBlock(state.m_61124_(UP, true), world, x, y, z);
        }

        PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return InteractionResult.SUCCESS;
    }
}

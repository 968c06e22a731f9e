/*
 * Round sign that keeps a LEFT flag, flipped on each interaction, on top of the placement and
 * support rules of TrafficSign and the shape of TrafficSignRound.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TrafficSignArrow extends TrafficSignRound {
    /**
     * Defaults to false. m_5573_ only sets WALL and ROTATION, so a newly placed arrow starts with
     * LEFT false.
     */
    private static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

    public TrafficSignArrow() {
        super();
        // Repeats the TrafficSign default after super(), now with LEFT added.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WALL, true).m_61124_(ROTATION, 0).m_61124_(LEFT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This replaces the parent's list, so ROTATION and WALL are named again or the inherited
        // placement code could not set them.
        builder.m_61104_(ROTATION,WALL,LEFT);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult result) {
        InteractionResult retval = InteractionResult.SUCCESS;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The flipped state is written back at the same position every time this runs, on either
        // side. Only the sound is limited to the non-server side, and the result is always
        // SUCCESS.
        PTMBlock.setBlock(state.m_61124_(LEFT, !state.m_61143_(LEFT)), world, x, y, z);
        if (!PTMWorld.isServer(world)){
            PTMWorld.playSoundB(ModSounds.METAL_HIT.get(), world, x, y, z);
        }
        return retval;
    }

}

/*
 * Square sign with a PARKING flag that each interaction flips, using the placement and support
 * rules of TrafficSign and the shape of TrafficSignSquare.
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

public class TrafficSignParking extends TrafficSignSquare {
    /**
     * Defaults to true. m_5573_ only sets WALL and ROTATION, so a newly placed sign starts with
     * PARKING true.
     */
    private static final BooleanProperty PARKING = BooleanProperty.m_61465_("parking");

    public TrafficSignParking() {
        super();
        // Repeats the TrafficSign default after super(), now with PARKING added.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WALL, true).m_61124_(ROTATION, 0).m_61124_(PARKING, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This replaces the parent's list, so ROTATION and WALL are named again for the inherited
        // placement code to set them.
        builder.m_61104_(ROTATION,WALL,PARKING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult result) {
        InteractionResult retval = InteractionResult.SUCCESS;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The flipped state is written back at the same position on either side. Only the sound is
        // limited to the non-server side, and SUCCESS is returned each time.
        PTMBlock.setBlock(state.m_61124_(PARKING, !state.m_61143_(PARKING)), world, x, y, z);
        if (!PTMWorld.isServer(world)){
            PTMWorld.playSoundB(ModSounds.METAL_HIT.get(), world, x, y, z);
        }
        return retval;
    }

}

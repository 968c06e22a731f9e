/*
 * A block that checks its surroundings on a repeating timer and sounds an alarm. Placing it
 * schedules the first check. Each check looks for nine block types near the detector, plays the
 * alarm sound if any is found, and then schedules the next check. Right-clicking plays the alarm
 * on the client side only.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmokeDetector extends Block {
    
    public SmokeDetector() {
        super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state's position offset is applied to the box, so the outline follows any
        // per-position shift the state reports.
        Vec3 offset = state.m_60824_(world, pos);
        // The box uses 0–16 block units: a 4 by 4 plate (10 − 6 = 4) that is 1.3 thick (16 − 14.7)
        // and sits flush with the top face.
        return m_49796_(6.0D, 14.7D, 6.0D, 10.0D, 16.0D, 10.0D).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
       // This starts the polling loop; the tick method re-adds itself with the same delay of 40.
       world.m_6219_().m_5945_(pos, this, 40);
    }

    @Override
    public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The else-if chain stops at the first block type found, so at most one sound plays per
        // check.
        boolean fire = false;

        // look for burning blocks in a cube around and below the detector
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50083_, 16, world, x, y - 4, z)) { //fire
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50683_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_49991_, 16, world, x, y - 4, z)) { //lava
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50081_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50082_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50139_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50140_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50684_, 16, world, x, y - 4, z)) {
            fire = true;
        } else
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50084_, 16, world, x, y - 4, z)) {
            fire = true;
        } 

        if (fire) {
            PTMWorld.playSoundB(ModSounds.SMOKE_ALARM.get(), world, x, y, z);
        }

        // Rescheduling happens whether or not fire was found; without it the detector would check
        // only once.
        world.m_6219_().m_5945_(new BlockPos(x, y, z), this, 40);
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The sound is played only where the world is not the server, so pressing the block sounds
        // the alarm locally without a server-side call.
        if(!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.SMOKE_ALARM.get(), world, x, y, z);
        }
        // SUCCESS is returned on both sides, even though the server does nothing here.
        return InteractionResult.SUCCESS;
    }
}

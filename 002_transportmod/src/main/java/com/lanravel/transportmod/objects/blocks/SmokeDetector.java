/*
 * Block that looks below itself for any of nine block types and plays the SMOKE_ALARM sound at its
 * own position when one is found, and plays the same sound when a player interacts with it.
 * m_6807_ passes this block and a delay of 40 to the level's m_186460_. m_213897_ does the search
 * and then repeats that same call with the same block and delay. No state is kept between runs, so
 * each search starts fresh.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmokeDetector extends Block {


    public SmokeDetector() {
        // Uses the same material, sound and Ref strength values as the three TrafficSign shape
        // classes, which add m_60955_ on top of this chain.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state's own offset from m_60824_ shifts the box, so the outline moves with it.
        Vec3 offset = state.m_60824_(world, pos);
        // Spans 6 to 10 on x and z and 14.7 to 16 on y, the same numeric range whose top the sign
        // shapes reach with their 16. This gives a 4 by 4 footprint against the top.
        return PTMBlock.box(6, 14.7, 6,10,16,10, offset);
    }

    @Override
    public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Uses the same block and the same 40 that m_213897_ passes at its end, so the first
        // search and each later one are requested the same way.
        worldIn.m_186460_(pos, this, 40);
    }

    @Override
    public void m_213897_(BlockState state,ServerLevel world, BlockPos pos, RandomSource random) {
        // The coordinates are copied out as ints because the PTMBlock and PTMWorld helpers take x,
        // y and z separately.
        int x, y, z;
        x = pos.m_123341_();
        y = pos.m_123342_();
        z = pos.m_123343_();
        boolean fire = false;
        // The search is centred four below the detector with size 16; how 16 maps to an extent is
        // up to doesBlockExistInCube. Each later test runs only if every earlier one found
        // nothing, so the chain acts as one OR over nine block types and stops at the first hit.
        // Reordering changes how many searches run, not the result.
        if (PTMBlock.doesBlockExistInCube(Blocks.f_50083_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50683_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_49991_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50081_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50082_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50139_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50140_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50684_, 16, world, x, y - 4, z)) {
            fire = true;
        } else if (PTMBlock.doesBlockExistInCube(Blocks.f_50084_, 16, world, x, y - 4, z)) {
            fire = true;
        }
        // The sound plays once per run, however many matching blocks lie in range.
        if (fire) {
            PTMWorld.playSoundB(ModSounds.SMOKE_ALARM.get(), world, x, y, z);
        }
        // new BlockPos(x, y, z) equals pos. The call is made whether or not the alarm sounded, so
        // the search is requested again on every run.
        world.m_186460_(new BlockPos(x, y, z), this, 40);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult result) {
        // Always SUCCESS. The block state is never changed here.
        InteractionResult retval = InteractionResult.SUCCESS;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The sound plays only when PTMWorld.isServer is false; otherwise the method does nothing
        // but return SUCCESS.
        if (!PTMWorld.isServer(world)){
            PTMWorld.playSoundB(ModSounds.SMOKE_ALARM.get(), world, x, y, z);
        }
        return retval;
    }
}

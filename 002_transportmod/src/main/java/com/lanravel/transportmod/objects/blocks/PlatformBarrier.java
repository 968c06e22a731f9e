/*
 * A directional block whose two shape methods each return one thin wall, 1 unit deep (z 7.5 to
 * 8.5), spanning x 0 to 16 from height 1. The wall is placed by the state's own offset and turned
 * by FACING through PTMBlock.box. The two methods differ only in the top of that wall.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlatformBarrier extends BBDirectionalOp {

    public PlatformBarrier() {
        super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(worldIn, pos);
        return PTMBlock.box(0, 1, 7.5, 16, 21, 8.5, offset, state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(worldIn, pos);
        // The bounds match m_5940_ except for the top, which is 32 here instead of 21, so this
        // wall stands 11 units taller.
        return PTMBlock.box(0, 1, 7.5, 16, 32, 8.5, offset, state.m_61143_(FACING));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Answers true for every state and position without looking at the world.
        return true;
    }
}

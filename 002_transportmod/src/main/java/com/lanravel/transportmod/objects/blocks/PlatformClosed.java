/*
 * A directional block whose m_5940_ shape is a sheet 0.5 deep at z 15.5 to 16. It covers the full
 * width and height 0 to 16, is placed by the state's offset and is turned by FACING. The sheet
 * therefore sits against one face of the block space.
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

public class PlatformClosed extends BBDirectional {

    public PlatformClosed() {
        super(Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // At z 15.5 before rotation, FACING decides which face the sheet lies against.
        return PTMBlock.box(0, 0, 15.5, 16, 16, 16, offset, state.m_61143_(FACING));
    }
}

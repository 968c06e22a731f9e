/*
 * Round sign panel that fixes the block properties shared with TrafficSignArrow and chooses its
 * outline from WALL and ROTATION.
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

public class TrafficSignRound extends TrafficSign {

    public TrafficSignRound() {
        // Same material, sound and Ref strength chain as SmokeDetector, plus m_60955_.
        super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state's offset and rot are passed through to PTMBlock.box, which places the panel
        // for the facing.
        Vec3 offset = state.m_60824_(world, pos);
        boolean wall = state.m_61143_(WALL);
        int rot = PTMBlock.getRotation8(state);

        // The wall panel spans 15 to 16 on z. The post panel spans 21 to 22, six further, for
        // signs whose support is a Streetpost or FenceBlock. Both span 0.5 to 15.5 wide and 1 to
        // 16 high.
        if (wall) {
            return PTMBlock.box(0.5,1,15, 15.5,16,16, -5.4,10.4,5.6,21.4,offset,rot);
        } else {
            return PTMBlock.box(0.5,1,21, 15.5,16,22, -11.6,16.5,-0.6,27.5,offset,rot);
        }
    }
}

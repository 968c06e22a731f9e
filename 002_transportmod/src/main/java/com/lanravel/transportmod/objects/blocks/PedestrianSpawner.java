/*
 * Spawns pedestrians from a block that keeps rescheduling its own tick. Placing it schedules the
 * first tick after 40. Each tick may first rewrite the blocks at and above it, then picks the next
 * delay from the day and the time, rolls whether to spawn, and schedules itself again.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.Spawning;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class PedestrianSpawner extends BBPTMBlock {
    public PedestrianSpawner() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        world.m_186460_(new BlockPos(pos), this, 40);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // When the block above is solid, a bottom slab there makes it write this state with shape
        // SLAB two blocks up. In every solid case, this position is then overwritten with the
        // block from below.
        if (PTMBlock.isSolid(world, x, y + 1, z)) {
            String b = PTMBlock.getBlockState(world, x, y + 1, z).toString().toLowerCase();
            if (b.contains("slab") && b.contains("type=bottom")) {
                PTMBlock.setBlock(state.m_61124_(SHAPE, Shapes.SLAB), world, x, y + 2, z);
            }
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y - 1, z), world, x, y, z);
        }
        // The delay is chosen in this order: night first, then rush hour (2 more on weekends),
        // then plain weekends, and otherwise the weekday value.
        boolean s = (TimeHelper.isSunday() || TimeHelper.isSaturday());
        boolean rh = TimeHelper.isRushHour(world);
        boolean n = TimeHelper.isNight(world);
        int t = PTMStaticData.pedestrian_w;
        if (n) {
            t = PTMStaticData.pedestrian_n;
        } else if (rh && !s) {
            t = PTMStaticData.pedestrian_rh;
        } else if (rh && s) {
            t = PTMStaticData.pedestrian_rh + 2;
        } else if (s) {
            t = PTMStaticData.pedestrian_s;
        }
        if (PTMStaticData.spawn_pedestrians) {
            Direction dir = PTMBlock.getDirection(world, x, y, z);
            boolean spawn = false;
            int snow = 0;
            if (PTMWorld.isSnowy(world, x, y, z)) {
                snow = 5;
            }
            // The base chance is 90, or 85 in snow. The spawn is cancelled above y 62 when the
            // nearest player is underground, or when 20 or more pedestrians are inside the 10-unit
            // cube.
            spawn = Maths.chance(90 - snow);
            if (y > 62 && PTMWorld.isClosestPlayerUnderground(world, x, y, z)) {
                spawn = false;
            }
            if (PTMEntity.pedestriansInCube(10.0D, world, x, y, z) >= 20) {
                spawn = false;
            }
            if (spawn) {
                Spawning.spawnPedestrian(state.m_61143_(SHAPE), dir, world, x, y, z);
            }
        }
        // This reschedule also runs when spawning is disabled; the delay is t*20, so t = 3 waits
        // 60.
        world.m_186460_(new BlockPos(x, y, z), this, t * 20);
    }
}

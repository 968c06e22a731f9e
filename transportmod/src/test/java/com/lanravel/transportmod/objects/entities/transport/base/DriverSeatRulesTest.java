package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The driver seat's other branch: under an automatic railway signal the cab runs without its NPC driver; area x=1240. */
class DriverSeatRulesTest {
    @Test
    void anAutomaticSignalTakesTheNpcDriverOffForGood() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        for (int k = -28; k <= 12; k++) {
            g.level.m_7731_(new BlockPos(1240, 64, k), Blocks.f_50069_.m_49966_(), 3);
            g.level.m_7731_(new BlockPos(1240, 65, k), ModBlocks.RAIL.get().m_49966_(), 3);
        }
        g.player.m_6021_(1250.5, 65, 20.5);
        ATrainF.spawn("0", g.level, 1240, 66, 4, Direction.SOUTH, false);
        StandInLoader.tick(g, 3);
        TrDriverSeat cab = g.level.m_6443_(TrDriverSeat.class, new AABB(1238, 0, 6, 1242, 256, 10), e -> true).get(0);
        assertTrue(cab.m_20197_().get(0) instanceof Driver);

        // A green automatic signal within 6 of the point 6 blocks behind the cab, 4 up; high enough
        // that the train's own rear bogie (which turns signals above it red) does not reach it.
        double x = PTMCoords.getX(-6, cab), y = cab.m_20186_() + 9, z = PTMCoords.getZ(-6, cab);
        g.level.m_7731_(new BlockPos(x, y, z), ModBlocks.RAILWAY_TRAFFIC_AUTO.get().m_49966_(), 3);
        PTMBlock.setIProperty("state", 2, g.level, x, y, z);
        StandInLoader.tick(g, 3);
        assertTrue(cab.driveAuto);
        assertTrue(cab.m_20197_().isEmpty());
        assertTrue(g.level.m_6443_(Driver.class, new AABB(1236, 0, 4, 1244, 256, 12), e -> !e.m_213877_()).isEmpty());
    }
}

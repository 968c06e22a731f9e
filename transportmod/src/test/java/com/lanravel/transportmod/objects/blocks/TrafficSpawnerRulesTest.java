/*
 * Starts its own game and checks that a traffic spawner spawns no car while the nearest player
 * stands under a roof, and that a car does spawn once the roof is removed. Cars are looked for in
 * a small box around the spawner, up to three blocks above it.
 */
package com.lanravel.transportmod.objects.blocks;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.traffic.Car;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;

/** The traffic spawner's rule that nothing spawns while the nearest player is underground. Area x=4450, z=300. */
class TrafficSpawnerRulesTest {
    @Test
    void aSpawnerStaysQuietWhileTheNearestPlayerIsUnderground() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        // An 11 by 11 stone floor at y=63 under the spawner and the player.
        for (int x = 4445; x <= 4455; x++)
            for (int z = 295; z <= 305; z++)
                g.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        g.player.m_6021_(4450.5, 64, 296.5);
        BlockPos roof = new BlockPos(4450, 70, 296);
        // A roof block 6 above the player's feet puts the player under cover.
        g.level.m_7731_(roof, Blocks.f_50069_.m_49966_(), 3);
        g.level.m_7731_(new BlockPos(4450, 64, 300), ModBlocks.TRAFFIC_SPAWNER.get().m_49966_(), 3);
        AABB atSpawner = new AABB(4448, 62, 298, 4453, 67, 303);

        // Five schedules at the longest (night) delay, each of which would spawn with chance 75.
        StandInLoader.tick(g, 41 + 5 * 20 * 20);
        // 41 + 5 × 400 = 2041 ticks have passed, and the box around the spawner must still hold no
        // car.
        assertTrue(g.level.m_6443_(Car.class, atSpawner, e -> true).isEmpty(), "a car spawned while the player was under a roof");

        g.level.m_7731_(roof, Blocks.f_50016_.m_49966_(), 3);
        boolean spawned = false;
        // Checks every 5 ticks for up to 4000 ticks, ten 400-tick schedules, and stops at the
        // first car.
        for (int t = 0; t < 10 * 20 * 20 && !spawned; t += 5) {
            StandInLoader.tick(g, 5);
            spawned = !g.level.m_6443_(Car.class, atSpawner, e -> true).isEmpty();
        }
        assertTrue(spawned, "no car spawned once the player was out in the open");
    }
}

/*
 * Exercises AITraffic directly in a started game, on floors the tests lay at y=63 in separate x
 * ranges. Cars are spawned without ticking and each check is called with the car's own position,
 * so results come from the blocks placed around it. carMoveTest covers stop signs, closed roads,
 * cones, steps and walls; isEMStopSignalON covers an emergency vehicle's hold through its t1 timer
 * and onScene flag; carCrashTest covers crashes; and detect covers a lorrie's reach.
 */
package com.lanravel.transportmod.core.system;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.objects.entities.traffic.Car;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

/**
 * The AI traffic rules the traffic jobs rest on: when a car may move on, when an
 * emergency vehicle holds at a scene, and when a car counts as crashed. Area x=4300..4340, z=100.
 */
class AITrafficRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /**
     * Floor from x0 to x1 inclusive over z 95..110 at y=63, so a car at y=64 stands on it.
     */
    static void ground(int x0, int x1) {
        for (int x = x0; x <= x1; x++)
            for (int z = 95; z <= 110; z++)
                set(x, 63, z, Blocks.f_50069_);
    }

    static void set(int x, int y, int z, Block block) {
        game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /** A car standing (not ticked) at x+0.5, z=100.5, heading +z. */
    static Car car(EntityType<?> type, int x) {
        Entity e = type.m_20615_(game.level);
        e.m_7678_(x + 0.5, 64, 100.5, 0, 0);
        game.level.m_7967_(e);
        return (Car) e;
    }

    @Test
    void aCarStopsForAPoweredStopAClosedRoadAConeAndAWallButNotForAStep() {
        ground(4298, 4302);
        game.player.m_6021_(4300.5, 64, 95.5);
        Car car = car(ModEntities.SEDAN_WHITE.get(), 4300);
        // The open road passes first, so each later false comes from the block just placed.
        assertTrue(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false));

        set(4300, 64, 103, ModBlocks.STOP.get());
        // The stop block only blocks while powered; it sits three ahead, at z=103, of the car at
        // z=100.5.
        PTMBlock.setBProperty("powered", true, game.level, 4300, 64, 103);
        assertFalse(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "a powered stop 3 ahead");
        PTMBlock.setBProperty("powered", false, game.level, 4300, 64, 103);
        assertTrue(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "an unpowered stop");
        set(4300, 64, 103, Blocks.f_50016_);

        set(4300, 64, 104, ModBlocks.ROAD_CLOSED.get());
        // The closed road and then the cone take the same spot four ahead, at z=104.
        assertFalse(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "a closed road 4 ahead");
        set(4300, 64, 104, ModBlocks.CONE.get());
        assertFalse(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "a cone 4 ahead");

        set(4300, 64, 104, Blocks.f_50069_);
        assertTrue(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "a one-block step is climbed");
        set(4300, 65, 104, Blocks.f_50069_);
        assertFalse(AITraffic.carMoveTest(game.level, 4300.5, 64, 100.5, car, false), "a two-high wall");
    }

    @Test
    void anEmergencyVehicleHoldsOnAPoweredSceneUntilItsTimerRunsDown() {
        ground(4308, 4312);
        game.player.m_6021_(4310.5, 64, 95.5);
        Car police = car(ModEntities.POLICE_CAR.get(), 4310);
        set(4310, 64, 100, ModBlocks.EMERGENCY_SCENE.get());
        // The scene block reads powered as soon as it is set, with no setBProperty call.
        assertTrue(PTMBlock.getBProperty("powered", game.level, 4310, 64, 100));

        assertTrue(AITraffic.isEMStopSignalON(game.level, police), "a fresh scene starts the hold");
        // A fresh hold sets t1 to 1000 and onScene; the hold lasts only while t1 is above 500, so
        // the checks at 501 and 500 pin that boundary.
        assertEquals(1000, police.t1);
        assertTrue(police.onScene);
        police.t1 = 501;
        assertTrue(AITraffic.isEMStopSignalON(game.level, police), "still held above 500");
        police.t1 = 500;
        assertFalse(AITraffic.isEMStopSignalON(game.level, police), "released from 500 down");
        assertFalse(police.onScene);

        // t1 is cleared before unpowering, so the last check shows an unpowered scene starts no
        // hold: t1 stays 0 instead of becoming 1000.
        police.t1 = 0;
        PTMBlock.setBProperty("powered", false, game.level, 4310, 64, 100);
        assertFalse(AITraffic.isEMStopSignalON(game.level, police), "an unpowered scene holds nobody");
        assertEquals(0, police.t1);
    }

    @Test
    void aWallAtTheSideCrashesACarUnlessACrossingIsBelow() {
        ground(4318, 4332);
        game.player.m_6021_(4325.5, 64, 95.5);
        Car crashed = car(ModEntities.SEDAN_WHITE.get(), 4320);
        set(4321, 65, 100, Blocks.f_50069_);
        // The wall block is one +x of the car at y=65, one above the car's feet.
        AITraffic.carCrashTest(game.level, 4320.5, 64, 100.5, crashed);
        assertTrue(crashed.crashed);
        assertTrue(crashed.m_6060_(), "a crashed car burns");

        // The same setup 10 further along x, plus a crossing at y=63 one block ahead, must end
        // with no crash.
        Car spared = car(ModEntities.SEDAN_WHITE.get(), 4330);
        set(4331, 65, 100, Blocks.f_50069_);
        set(4330, 63, 101, ModBlocks.CROSSING.get());
        AITraffic.carCrashTest(game.level, 4330.5, 64, 100.5, spared);
        assertFalse(spared.crashed, "a crossing within 2 below cancels the crash");
        assertFalse(spared.m_6060_());
    }

    @Test
    void aDetectorSeesALorrieWithinItsLongerReach() {
        // No floor is laid here; the lorrie at z=105 is 4.5 from the detector point at z=100.5.
        Entity lorrie = ModEntities.LORRIE_RED.get().m_20615_(game.level);
        lorrie.m_7678_(4350.5, 64, 105, 0, 0);
        game.level.m_7967_(lorrie);
        assertTrue(AITraffic.detect(game.level, 4350.5, 64, 100.5, "", false, false, true, false, false, false, false, false, false, false),
                "a lorrie 4.5 blocks away");
        // The lorrie is removed so later checks in this level cannot detect it.
        lorrie.m_146870_();
    }
}

/*
 * Calls the Keys handlers directly with the player's own position, as a key press would arrive,
 * and checks the car, bus or street builder near it. Each car() call lays its own floor and spawns
 * a sedan 100 further in -z than the last, starting at z=-2000, so tests never share a car. After
 * each test clear() removes every entity except the player within 60 of x=2000 and below z=-1000.
 * Sound checks compare counts before and after a press, since the level's record spans the whole
 * run.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The Keys rules for a ridable car: gears, engine start, and what the player must be doing; and a street builder's step. */
class KeysRulesTest {
    static StandInLoader.Game game;
    /**
     * z of the next car; car() moves it 100 further in -z each call.
     */
    static int nextZ = -2000;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @AfterEach
    void clear() {
        game.player.m_8127_();
        // Loops over a copy, so removals do not change the collection being iterated.
        for (Entity e : new ArrayList<>(game.level.getAllEntities()))
            if (e != game.player && Math.abs(e.m_20185_() - 2000) < 60 && e.m_20189_() < -1000)
                e.m_146870_();
    }

    static RidableSedan car() {
        int z0 = nextZ;
        nextZ -= 100;
        for (int x = 1996; x <= 2004; x++)
            for (int z = z0 - 5; z <= z0 + 5; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        // The player stands 3 blocks +x of the car, and the key handlers are given the player's
        // position.
        game.player.m_6021_(2003.5, 64, z0 + 0.5);
        RidableSedan car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(2000.5, 64, z0 + 0.5, 0, 0);
        game.level.m_7967_(car);
        return car;
    }

    static long played(SoundEvent sound) {
        return game.level.playedSounds.stream().filter(s -> s.sound() == sound).count();
    }

    static void key9() {
        Keys.key9Pressed(game.level, game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), false);
    }

    @Test
    void aCarStartsOnlyWithFuelAndUncrashedButAlwaysStops() {
        RidableSedan car = car();
        // Fuel 1 is not enough: the engine stays off and the no-start sound plays once.
        car.fuel = 1;
        long nostart = played(ModSounds.RIDABLE_NOSTART.get());
        key9();
        assertFalse(car.engine);
        assertEquals(nostart + 1, played(ModSounds.RIDABLE_NOSTART.get()));
        car.fuel = 7;
        car.crashed = true;
        key9();
        assertFalse(car.engine, "a crashed car does not start");
        car.crashed = false;
        key9();
        assertTrue(car.engine);
        // With fuel 0 the running engine still switches off, playing the stop sound once.
        car.fuel = 0;
        long stop = played(ModSounds.CAR_STOP.get());
        key9();
        assertFalse(car.engine, "switching off needs nothing");
        assertEquals(stop + 1, played(ModSounds.CAR_STOP.get()));
    }

    @Test
    void aRiddenCarShiftsBetweenReverseAndSixth() {
        RidableSedan car = car();
        game.player.m_20329_(car);
        // One tick runs before the gear keys, and the passenger check confirms the ride.
        StandInLoader.tick(game, 1);
        assertTrue(game.player.m_20159_());
        // Eight presses up end at 6 and nine down end at -1, so gear stops at both ends instead of
        // wrapping.
        for (int i = 0; i < 8; i++)
            Keys.keyUpPressed(game.level, game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), game.player);
        assertEquals(6, car.gear);
        for (int i = 0; i < 9; i++)
            Keys.keyDownPressed(game.level, game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), game.player);
        assertEquals(-1, car.gear);
    }

    @Test
    void aStopRequestNeedsARidingPassenger() {
        car();
        // car() has already moved nextZ on, so adding 100 gives that car's z for the bus.
        double z = nextZ + 100;
        ElectricBus.spawn("3#A", game.level, 2000, 64, z, Direction.SOUTH, true);
        ElectricBus bus = null;
        for (Entity e : game.level.getAllEntities())
            if (e instanceof ElectricBus b && Math.abs(b.m_20189_() - z) < 2)
                bus = b;
        assertNotNull(bus);
        long bell = played(ModSounds.STOP_BELL.get());
        // The player stands by the bus instead of riding it, so the comma key must leave
        // stopWaiting false and ring no bell.
        Keys.keyCommaPressed(game.level, game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), game.player);
        assertFalse(bus.stopWaiting, "a player standing by the bus cannot request a stop");
        assertEquals(bell, played(ModSounds.STOP_BELL.get()));
    }

    @Test
    void aStreetStepTakesThePlayerAlongFacingTheWayOfTheStreet() {
        StreetBuilder builder = ModEntities.STREET_BUILDER.get().m_20615_(game.level);
        builder.m_7678_(2000.5, 64, -5000.5, 0, 0);
        game.level.m_7967_(builder);
        game.player.m_7678_(2001.5, 64, -5000.5, 90, 0);
        // Starting one +x of the builder at yaw 90, the press moves the builder from z=-5000.5 by
        // 8 to -4992.5 and puts the player at -4994.5, facing yaw 0.
        Keys.key2Pressed(game.level, game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), false);
        assertEquals(-4992.5, builder.m_20189_(), 0.01, "the builder lays an 8-block street piece");
        assertEquals(-4994.5, game.player.m_20189_(), 0.01, "the player is put 2 blocks behind it");
        assertEquals(0, game.player.m_146908_(), 0.01, "and faces the way the street goes");
    }
}

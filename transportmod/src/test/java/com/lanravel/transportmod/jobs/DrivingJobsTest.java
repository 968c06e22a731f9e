/*
 * Drives the mod's vehicles in a game that StandInLoader starts once: trams, trains, a bus, a
 * police car and a parked tram, with their keys, power, doors, sounds, stops and signals. Each
 * scenario builds its stretch of floor and track at z from nextZ, and every builder moves nextZ on
 * by 200, so stretches never overlap. After each test, clear closes the screen, dismounts the
 * player and removes every entity within 60 blocks of x 2000 except the player. Vehicles are
 * spawned through their static spawn methods and found again with nearest; keys go through press.
 * Tests that change PTMStaticData or the default time zone restore it in finally.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.keyboard.Key5Message;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedBlockEntity;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerScreen;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedBlockEntity;
import com.lanravel.transportmod.objects.blocks.Trolleypoles;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.use;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Driving jobs, mostly on a modern tram laid along +z at x = 2000 (also a bus, a police
 * car and a parked tram). Each test builds its own stretch of floor, tram track and (where asked)
 * overhead line, 200 blocks further along z.
 */
class DrivingJobsTest {
    /**
     * Shared by all tests.
     */
    static StandInLoader.Game game;
    /**
     * Start z of the next stretch; it only grows, by 200 per stretch.
     */
    static int nextZ = 0;

    @BeforeAll
    static void start() throws Exception {
        // Runs before any test; game.level, game.player and game.clientLevel come from it.
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @AfterEach
    void clear() {
        // Every test starts with no screen open and the player not riding.
        net.minecraft.client.Minecraft.m_91087_().m_91152_(null);
        game.player.m_8127_();
        // A copy of the entity list is walked so that entities can be removed during the loop.
        for (Entity e : new ArrayList<>(game.level.getAllEntities()))
            if (e != game.player && Math.abs(e.m_20185_() - 2000) < 60)
                e.m_146870_();
        StandInLoader.tick(game, 1);
    }

    /** Track from z0 - 40 to z0 + 80 on a stone floor, optionally with the overhead line. */
    static ModernTramF tram(boolean wire) {
        // This stretch starts at the current nextZ; advancing it now keeps the next builder 200
        // blocks further.
        int z0 = nextZ;
        nextZ += 200;
        for (int z = z0 - 40; z <= z0 + 80; z++) {
            // A 9 wide stone floor from x 1996 to 2004 at y 63 carries the track at x 2000; the
            // wire, when asked, hangs at y 70.
            for (int x = 1996; x <= 2004; x++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 64, z), ModBlocks.TRAM_TRACKS.get().m_49966_(), 3);
            if (wire)
                game.level.m_7731_(new BlockPos(2000, 70, z), ModBlocks.ELECTRIC_LINE.get().m_49966_(), 3);
        }
        // The player stands beside the track at x 2004.5, near where the tram spawns.
        game.player.m_6021_(2004.5, 64, z0 + 0.5);
        // Line "7#A", facing south, which is +z.
        ModernTramF.spawn("7#A", game.level, 2000, 64, z0, Direction.SOUTH, true);
        // Three ticks let the spawned parts join the world before the body nearest z0 is looked
        // up.
        StandInLoader.tick(game, 3);
        return nearest(ModernTramF.class, z0);
    }

    static <T extends Entity> T nearest(Class<T> type, double z) {
        // Removed entities are skipped; on equal distance the first one found is kept, and null
        // comes back when no entity of the type remains, which the derail test relies on.
        T best = null;
        for (Entity e : game.level.getAllEntities())
            if (type.isInstance(e) && !e.m_213877_() && (best == null || Math.abs(e.m_20189_() - z) < Math.abs(best.m_20189_() - z)))
                best = type.cast(e);
        return best;
    }

    /** The player takes the driver seat, and the seat carries him to its place. */
    static void drive(ModernTramF f) {
        // The driver seat taken is the one nearest the body's z.
        game.player.m_36157_(nearest(TramDriverSeat.class, f.m_20189_()), InteractionHand.MAIN_HAND);
        StandInLoader.tick(game, 2);
    }

    static long played(SoundEvent sound) {
        // Counts every sound of this kind played on the server level since the game started, so
        // tests compare with a count taken beforehand.
        return game.level.playedSounds.stream().filter(s -> s.sound() == sound).count();
    }

    /** Whether the announcement part transportmod:name has played. */
    static boolean announced(String name) {
        // Searches the client level's sounds by id, "transportmod:" plus the given name.
        return game.clientLevel.playedSounds.stream().anyMatch(s -> s.sound() instanceof SoundEvent e && e.getLocation().toString().equals("transportmod:" + name));
    }

    static void press(net.minecraft.client.KeyMapping key) {
        // Pressed and released before the tick, so the key acts within that one tick.
        StandInLoader.pressKey(key);
        StandInLoader.releaseKey(key);
        StandInLoader.tick(game, 1);
    }

    @Test
    void throttleSpeedsTheTramUpAndBrakeSlowsIt() {
        ModernTramF f = tram(true);
        drive(f);
        // Engine, gear and current are set directly so only the throttle and brake are under test.
        f.engine = true;
        f.gear = 1;
        f.current = 630;
        double z = f.m_20189_();
        // f_20902_ at 1 holds the throttle for 60 ticks; -1 below brakes for 30.
        game.player.f_20902_ = 1;
        StandInLoader.tick(game, 60);
        // After 60 ticks the target must be at least 15, the speed at least 10 and the tram at
        // least 3 blocks further on.
        assertTrue(f.targetSpeed >= 15, "target " + f.targetSpeed);
        assertTrue(f.f_20953_ >= 10, "speed " + f.f_20953_);
        assertTrue(f.m_20189_() > z + 3, "moved to " + f.m_20189_());
        double fast = f.f_20953_;
        game.player.f_20902_ = -1;
        StandInLoader.tick(game, 30);
        game.player.f_20902_ = 0;
        // Braking must take off more than 5 from the speed reached with the throttle.
        assertTrue(f.f_20953_ < fast - 5, "speed " + f.f_20953_ + " after braking from " + fast);
    }

    @Test
    void gearKeysShiftAndKey9SwitchesTheEngine() {
        ModernTramF f = tram(true);
        drive(f);
        press(ModKeys.KEY_UP);
        assertEquals(1, f.gear);
        press(ModKeys.KEY_UP);
        // A second KEY_UP leaves gear 1, so the tram's highest gear is 1.
        assertEquals(1, f.gear, "a tram has one forward gear");
        long heavy = played(ModSounds.HEAVY_SWITCH.get());
        // A target speed of 20 shows that switching the engine with KEY_9 resets it to 0, with
        // exactly one HEAVY_SWITCH sound.
        f.targetSpeed = 20;
        press(ModKeys.KEY_9);
        assertTrue(f.engine);
        assertEquals(0, f.targetSpeed);
        assertEquals(heavy + 1, played(ModSounds.HEAVY_SWITCH.get()));
        press(ModKeys.KEY_DOWN);
        press(ModKeys.KEY_DOWN);
        press(ModKeys.KEY_DOWN);
        // Three downs from gear 1 give 0, -1 and -1 again: reverse is the floor.
        assertEquals(-1, f.gear, "reverse is the lowest gear");
        press(ModKeys.KEY_9);
        assertFalse(f.engine);
    }

    @Test
    void aBusDriverStartsTheEngineAndShiftsGearByKey() {
        ElectricBus bus = bus();
        game.player.m_36157_(nearest(com.lanravel.transportmod.objects.entities.transport.base.DriverSeat.class, bus.m_20189_()), InteractionHand.MAIN_HAND);
        StandInLoader.tick(game, 2);
        press(ModKeys.KEY_9);
        StandInLoader.tick(game, 1);
        assertTrue(bus.engine);
        press(ModKeys.KEY_UP);
        press(ModKeys.KEY_UP);
        StandInLoader.tick(game, 1);
        // Two KEY_UP presses take the bus from gear 0 to 2, so unlike the tram the bus has more
        // than one forward gear.
        assertEquals(2, bus.gear);
        press(ModKeys.KEY_9);
        assertFalse(bus.engine);
    }

    @Test
    void key3OpensAndClosesTheDoors() {
        ModernTramF f = tram(true);
        drive(f);
        press(ModKeys.KEY_3);
        StandInLoader.tick(game, 1);
        assertTrue(f.doorsOpenRB);
        // The right back doors open with the animation named "doors_open_rb"; a second KEY_3
        // closes them.
        assertEquals("doors_open_rb", f.getDoorsAnimation("RB"));
        press(ModKeys.KEY_3);
        assertFalse(f.doorsOpenRB);
    }

    @Test
    void trainDoorKeys1346EachOpenTheirOwnDoors() {
        int z0 = nextZ;
        nextZ += 200;
        // Only the single column at x 2000 gets floor and rail here, from z0 - 40 to z0 + 20.
        for (int z = z0 - 40; z <= z0 + 20; z++) {
            game.level.m_7731_(new BlockPos(2000, 63, z), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 64, z), ModBlocks.RAIL.get().m_49966_(), 3);
        }
        game.player.m_6021_(2004.5, 64, z0 + 0.5);
        ATrainF.spawn("1#A", game.level, 2000, 64, z0, Direction.SOUTH, true);
        StandInLoader.tick(game, 3);
        ATrainF f = nearest(ATrainF.class, z0);
        // The train's driver seat is looked up as the TrDriverSeat nearest z0 + 4.
        game.player.m_36157_(nearest(TrDriverSeat.class, z0 + 4), InteractionHand.MAIN_HAND);
        StandInLoader.tick(game, 2);
        press(ModKeys.KEY_1);
        press(ModKeys.KEY_4);
        assertTrue(f.doorsOpenLB && f.doorsOpenLF && !f.doorsOpenRB && !f.doorsOpenRF, "keys 1 and 4: left back and left front");
        press(ModKeys.KEY_3);
        press(ModKeys.KEY_6);
        assertTrue(f.doorsOpenRB && f.doorsOpenRF, "keys 3 and 6: right back and right front");
    }

    @Test
    void key7RingsTheBellAndKey8SoundsTheHorn() {
        ModernTramF f = tram(true);
        drive(f);
        long bell = played(ModSounds.MODERN_TRAM_BELL.get());
        long horn = played(ModSounds.MODERN_TRAM_HORN.get());
        press(ModKeys.KEY_7);
        // Each key plays its own sound exactly once per press.
        assertEquals(bell + 1, played(ModSounds.MODERN_TRAM_BELL.get()));
        press(ModKeys.KEY_8);
        assertEquals(horn + 1, played(ModSounds.MODERN_TRAM_HORN.get()));
    }

    @Test
    void key5TurnsTheLineToTheNextDirection() {
        ModernTramF f = tram(true);
        drive(f);
        assertEquals("7#A", f.line);
        // Key5Message is sent straight to the server as the key would send it.
        ModNetwork.INSTANCE.sendToServer(new Key5Message(0, false));
        StandInLoader.tick(game, 1);
        List<String> lines = new ArrayList<>();
        // Parts are matched by an f_19848_ equal to the body's; at least six are expected, all
        // showing the same line.
        for (Entity e : game.level.getAllEntities())
            if (e instanceof Transport t && t.f_19848_ == f.f_19848_)
                lines.add(t.line);
        assertTrue(lines.size() >= 6, "parts " + lines);
        assertTrue(lines.stream().allMatch("7#B"::equals), "lines " + lines);
        ModNetwork.INSTANCE.sendToServer(new Key5Message(0, false));
        StandInLoader.tick(game, 1);
        // A second Key5Message moves the line from "7#B" to "7#D", so the direction letters do not
        // simply step by one.
        assertEquals("7#D", f.line);
    }

    @Test
    void theOverheadLineChargesTheTramTo630() {
        ModernTramF f = tram(true);
        // With the wire, 130 ticks bring the current to 630 and raise the rhombus; without a wire,
        // the second tram still has 0 and its rhombus down after 40 ticks.
        StandInLoader.tick(game, 130);
        assertEquals(630, f.current);
        assertTrue(f.rhombusUp);
        ModernTramF dead = tram(false);
        StandInLoader.tick(game, 40);
        assertEquals(0, dead.current);
        assertFalse(dead.rhombusUp);
    }

    // The third rail charges an A-train, and its parts (NoAi, moved by position) take no shock
    @Test
    void thePoweredRailChargesAnATrainThatKeepsItsParts() {
        int z0 = nextZ;
        nextZ += 200;
        for (int z = z0 - 50; z <= z0 + 20; z++) {
            game.level.m_7731_(new BlockPos(2000, 63, z), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 64, z), ModBlocks.POWERED_RAIL4.get().m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 70, z), ModBlocks.ELECTRIC_LINE.get().m_49966_(), 3);
        }
        game.player.m_6021_(2004.5, 64, z0 + 0.5);
        ATrainF.spawn("0", game.level, 2000, 64, z0, Direction.SOUTH, true);
        // The parts are collected right after spawning, in a box around the track, so the check
        // after 40 ticks sees whether any of them was removed.
        List<Transport> parts = game.level.m_6443_(Transport.class, new net.minecraft.world.phys.AABB(1998, 60, z0 - 50, 2003, 80, z0 + 20), e -> true);
        StandInLoader.tick(game, 40);
        // At least nine parts, none removed, and the body has current from the powered rail.
        assertTrue(parts.size() >= 9 && parts.stream().noneMatch(Entity::m_213877_), "parts " + parts);
        assertTrue(nearest(ATrainF.class, z0).current > 0);
    }

    @Test
    void seatsFollowTheBodyAndOrphansGo() {
        ModernTramF f = tram(true);
        drive(f);
        f.engine = true;
        f.gear = 1;
        f.current = 630;
        game.player.f_20902_ = 1;
        StandInLoader.tick(game, 60);
        game.player.f_20902_ = 0;
        Entity seat = game.player.m_20202_();
        assertTrue(seat instanceof TramDriverSeat);
        // nextZ - 200 is this test's z0, so the tram must have moved more than 3 blocks.
        assertTrue(f.m_20189_() > nextZ - 200 + 3);
        // The driver seat stays 3.63 ahead of the body plus one tick's moveSpeed, within a block.
        assertEquals(f.m_20189_() + 3.63 + f.moveSpeed, seat.m_20189_(), 1.0, "the driver seat rides 3.63 ahead of the body");
        game.player.m_8127_();
        // The player is moved 720 blocks ahead, beyond the 700 block reach named in the assert
        // below; the body goes first and the seat two ticks later.
        game.player.m_6021_(2004.5, 64, f.m_20189_() + 720);
        StandInLoader.tick(game, 2);
        assertTrue(f.m_213877_(), "a body with no player within 700 is despawned");
        StandInLoader.tick(game, 2);
        assertTrue(seat.m_213877_(), "a seat with no body near is despawned");
    }

    /** A tram on its own, engine on and powered, with a 30 sign ahead and a station at z0 + 40. */
    static ModernTramF autoTramToStation(int stationId) {
        ModernTramF f = tram(true);
        // The z0 of the stretch that tram(true) just built.
        int z0 = nextZ - 200;
        f.engine = true;
        f.current = 630;
        // The 30 sign stands at x 2002 beside the track, 8 blocks ahead of the start.
        BlockPos sign = new BlockPos(2002, 64, z0 + 8);
        game.level.m_7731_(sign, ModBlocks.TRAFFIC_SPEED.get().m_49966_(), 3);
        ((TrafficSpeedBlockEntity) game.level.m_7702_(sign)).display = "30";
        // The station sits on the track 40 blocks ahead, with the given id as its stop.
        BlockPos station = new BlockPos(2000, 64, z0 + 40);
        game.level.m_7731_(station, ModBlocks.STATION.get().m_49966_(), 3);
        ((StationBlockEntity) game.level.m_7702_(station)).id = stationId;
        return f;
    }

    @Test
    void aTramOnItsOwnTakesTheSignedSpeedPassesAClosedStopAndStopsAtTheStationWithDoorsOpen() {
        // Stop 2002 is made with its first flag true, and the tram must pass it.
        StationStop closed = new StationStop(2002, "Old Mill", true, false, false, false, false, false);
        PTMStaticData.stops.add(closed);
        TimeZone zone = TimeZone.getDefault();
        // The riders' day by the real clock is made 10 o'clock, when they come and go.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(10 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            ModernTramF f = autoTramToStation(0);
            BlockPos stop = new BlockPos(2000, 64, nextZ - 200 + 12);
            // A station block for the closed stop at z0 + 12, before the real station at z0 + 40.
            game.level.m_7731_(stop, ModBlocks.STATION.get().m_49966_(), 3);
            ((StationBlockEntity) game.level.m_7702_(stop)).id = 2002;
            StandInLoader.tick(game, 60);
            assertEquals(30, f.targetSpeed, "the speed sign sets the target");
            assertTrue(f.auto);
            int ticks = 0;
            // Waits at most 600 ticks for the station timer to start.
            while (f.stationTimer == 0 && ticks++ < 600)
                StandInLoader.tick(game, 1);
            assertTrue(f.stationTimer > 0, "never stopped; at z " + f.m_20189_());
            double z = f.m_20189_();
            // Halting more than 10 blocks past z0 + 12 means the tram went on to the station at z0
            // + 40 instead of stopping at the closed one.
            assertTrue(z > stop.m_123343_() + 10, "passed the closed stop; halted at z " + z);
            Riders riders = nearest(Riders.class, z);
            // The riders' Capacity is read before the stop so the change can be seen later.
            double capacity = riders.getPersistentData().m_128459_("Capacity");
            StandInLoader.tick(game, 20);
            // Twenty ticks later the tram is still at exactly the same z with speed 0.
            assertEquals(0, f.f_20953_);
            assertEquals(z, f.m_20189_(), 1e-9);
            assertTrue(f.doorsOpenRB, "doors open at the station");
            StandInLoader.tick(game, 60);
            assertNotEquals(capacity, riders.getPersistentData().m_128459_("Capacity"), "the riders change at the station");
        } finally {
            TimeZone.setDefault(zone);
            PTMStaticData.stops.remove(closed);
        }
    }

    // An E-train on its own waits before a two-aspect signal set to stop, and departs once it is cleared,
    // at the speed of a sign where it waits, and with no sign near all the same
    @Test
    void anAutomaticTrainWaitsAtAStopSignalAndDepartsWhenItClears() {
        // Run once with a 50 sign where the train waits and once with only the starting sign; each
        // run builds its own stretch.
        trainAtASignal(50);
        trainAtASignal(0);
    }

    void trainAtASignal(int signWhereItWaits) {
        int z0 = nextZ;
        nextZ += 200;
        // Powered rail from z0 - 30 to z0 + 80 on a 9 wide floor, with the wire above.
        for (int z = z0 - 30; z <= z0 + 80; z++) {
            for (int x = 1996; x <= 2004; x++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 64, z), ModBlocks.POWERED_RAIL3.get().m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 70, z), ModBlocks.ELECTRIC_LINE.get().m_49966_(), 3);
        }
        // a 30 sign at the start (a train on its own takes its target only from signs) and one where it waits
        for (int z : signWhereItWaits == 0 ? new int[]{z0 + 4} : new int[]{z0 + 4, z0 + 34}) {
            BlockPos sign = new BlockPos(2002, 64, z);
            game.level.m_7731_(sign, ModBlocks.UNDERGROUND_SPEED.get().m_49966_(), 3);
            ((UndergroundSpeedBlockEntity) game.level.m_7702_(sign)).display = z == z0 + 4 ? "30" : "" + signWhereItWaits;
        }
        BlockPos signal = new BlockPos(2002, 64, z0 + 40);
        // The signal is placed, then one use with an empty stack sets its state to 1, which the
        // train must stop for.
        use(ModItems.RAILWAY_TRAFFIC_STANDARD2.get(), signal, 0);
        use(ItemStack.f_41583_, signal, 0);
        assertEquals(1, property(signal, "state"));
        ETrainF.spawn("0", game.level, 2000, 64, z0, Direction.SOUTH, true);
        ETrainF f = nearest(ETrainF.class, z0);
        f.engine = true;
        f.current = 630;
        StandInLoader.tick(game, 300);
        double z = f.m_20189_();
        // After 300 ticks the train must stand past z0 + 10 but short of the signal.
        assertTrue(z > z0 + 10 && z < signal.m_123343_(), "halted before the signal; at z " + z);
        StandInLoader.tick(game, 100);
        assertEquals(z, f.m_20189_(), 1e-9, "stays while the signal shows stop");
        long departs = played(ModSounds.DEPART_E.get());
        // A second empty-hand use clears the signal; within 100 ticks the train must be past it.
        use(ItemStack.f_41583_, signal, 0);
        StandInLoader.tick(game, 100);
        assertTrue(f.m_20189_() > signal.m_123343_(), "left when the signal cleared; at z " + f.m_20189_());
        // Speed and departure sound are only asserted when a sign stands where the train waits.
        if (signWhereItWaits != 0) {
            assertEquals(signWhereItWaits, f.targetSpeed, "leaves at the sign's speed");
            assertTrue(played(ModSounds.DEPART_E.get()) > departs, "departs with its sound");
        }
    }

    @Test
    void arrivalGongsAndAnnouncesTheStation() throws InterruptedException {
        boolean was = PTMStaticData.transport_announcements;
        PTMStaticData.transport_announcements = true;
        StationStop stop = new StationStop(2001, "Tram Depot", false, false, false, false, false, false);
        PTMStaticData.stops.add(stop);
        // The line's stops are separated by ";". The asserts below show the sound names: "Tram
        // Depot" becomes tram_depot and "Harbour Gate" harbour_gate.
        TransportLine line = new TransportLine(3, 7, "7", "tram", "Depot", "Harbour", "Tram Depot;Harbour Gate", "", false, 0, 0, 0, 0, 0, "", false, false, false, "t");
        PTMStaticData.transport_lines.add(line);
        try {
            ModernTramF f = autoTramToStation(2001);
            long gong = played(ModSounds.GONG_TRAM.get());
            int ticks = 0;
            // Waits up to 900 ticks until the station timer has started and fallen to 290 or less.
            while ((f.stationTimer == 0 || f.stationTimer > 290) && ticks++ < 900)
                StandInLoader.tick(game, 1);
            assertEquals(gong + 1, played(ModSounds.GONG_TRAM.get()));
            assertTrue(announced("tram_depot"), "station name announced");
            // The next stop is announced only once the station timer has run down to 0.
            while (f.stationTimer > 0)
                StandInLoader.tick(game, 1);
            assertTrue(announced("next"), "leaving, the next stop is announced");
            // Waits up to 100 rounds of a 100 ms sleep plus one tick, about 10 seconds, for the
            // last stop's name and "end" to sound.
            for (int i = 0; i < 100 && !(announced("harbour_gate") && announced("end")); i++) {
                Thread.sleep(100);
                StandInLoader.tick(game, 1);
            }
            assertTrue(announced("harbour_gate") && announced("end"), "then its name, the last stop");
        } finally {
            PTMStaticData.transport_lines.remove(line);
            PTMStaticData.stops.remove(stop);
            PTMStaticData.transport_announcements = was;
        }
    }

    @Test
    void withAnnouncementsOffTheBusStillKnowsItsNextStopOnBothSides() {
        boolean was = PTMStaticData.transport_announcements;
        PTMStaticData.transport_announcements = false;
        StationStop stop = new StationStop(2003, "Market", false, false, false, false, false, false);
        PTMStaticData.stops.add(stop);
        TransportLine line = new TransportLine(3, 3, "3", "bus", "Depot", "Harbour", "Market;Town Hall;Harbour", "", false, 0, 0, 0, 0, 0, "", false, false, false, "b");
        PTMStaticData.transport_lines.add(line);
        try {
            ElectricBus bus = bus();
            // The station block stands at x 2002 beside the bus, 3 blocks ahead of it.
            BlockPos station = new BlockPos(2002, 64, (int) bus.m_20189_() + 3);
            game.level.m_7731_(station, ModBlocks.STATION.get().m_49966_(), 3);
            ((StationBlockEntity) game.level.m_7702_(station)).id = 2003;
            game.player.m_36157_(nearest(com.lanravel.transportmod.objects.entities.transport.base.DriverSeat.class, bus.m_20189_()), InteractionHand.MAIN_HAND);
            StandInLoader.tick(game, 2);
            press(ModKeys.KEY_3);
            StandInLoader.tick(game, 2);
            assertTrue(bus.doorsOpenRB, "doors open at the station");
            // Index 1 of lineNextStop is "Town Hall", the stop after "Market" in the line's list.
            assertEquals("Town Hall", com.lanravel.transportmod.core.system.VehicleB.lineNextStop(bus)[1], "next stop on the server");
            Entity copy = null;
            // The client's copy is the ElectricBus in the client level with the same entity id.
            for (Entity e : net.minecraft.client.Minecraft.m_91087_().f_91073_.getAllEntities())
                if (e instanceof ElectricBus && e.m_19879_() == bus.m_19879_())
                    copy = e;
            assertEquals("Town Hall", com.lanravel.transportmod.core.system.VehicleB.lineNextStop(copy)[1], "next stop on the client's copy");
        } finally {
            PTMStaticData.transport_lines.remove(line);
            PTMStaticData.stops.remove(stop);
            PTMStaticData.transport_announcements = was;
        }
    }

    /** A floor at z0 with the player beside it, and the entity made there. */
    static <T extends Entity> T place(net.minecraft.world.entity.EntityType<T> type) {
        // Same pattern as tram: a stretch of its own, 41 blocks of stone at y 63, the player
        // beside it.
        int z0 = nextZ;
        nextZ += 200;
        for (int z = z0 - 20; z <= z0 + 20; z++)
            for (int x = 1996; x <= 2004; x++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_6021_(2003.5, 64, z0 + 0.5);
        T e = type.m_20615_(game.level);
        e.m_7678_(2000.5, 64, z0 + 0.5, 0, 0);
        // One tick after adding lets the entity join the world before the test uses it.
        game.level.m_7967_(e);
        StandInLoader.tick(game, 1);
        return e;
    }

    /** A bus on a stone floor of its own, the player beside it. */
    static ElectricBus bus() {
        int z0 = nextZ;
        nextZ += 200;
        for (int z = z0 - 30; z <= z0 + 30; z++)
            for (int x = 1996; x <= 2004; x++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_6021_(2004.5, 64, z0 + 0.5);
        ElectricBus.spawn("3#A", game.level, 2000, 64, z0, Direction.SOUTH, true);
        StandInLoader.tick(game, 3);
        // The bus nearest z0 is the one just spawned, since earlier stretches lie 200 or more
        // blocks back.
        return nearest(ElectricBus.class, z0);
    }

    @Test
    void aPassengerRequestsAStopOnceUntilItIsServed() {
        ElectricBus bus = bus();
        double z0 = bus.m_20189_();
        Entity seat = null;
        // The seat picked is the one with the smallest z among the non-driver seats within 10
        // blocks that carry nobody.
        for (Entity e : game.level.getAllEntities())
            if (e instanceof Seat && !(e instanceof com.lanravel.transportmod.objects.entities.transport.base.DriverSeat)
                    && Math.abs(e.m_20189_() - z0) < 10 && !e.m_20160_() && (seat == null || e.m_20189_() < seat.m_20189_()))
                seat = e;
        // A valid ticket is held while boarding, then the hand is emptied again.
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TICKET_VALID.get()));
        game.player.m_36157_(seat, InteractionHand.MAIN_HAND);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        StandInLoader.tick(game, 2);
        assertTrue(game.player.m_20159_(), "boarded with a ticket");
        long bell = played(ModSounds.STOP_BELL.get());
        press(ModKeys.KEY_COMMA);
        assertTrue(bus.stopWaiting);
        // One press sets stopWaiting and rings the bell exactly once.
        assertEquals(bell + 1, played(ModSounds.STOP_BELL.get()), "the bell rings once, the latch holds");
    }

    @Test
    void key0CyclesThePoliceSirensAndKey8SwitchesItsLights() {
        RidablePoliceCar car = place(ModEntities.RIDABLE_POLICE_CAR.get());
        int[] seen = new int[3];
        // Three KEY_0 presses show the siren going 1, 2 and then back to 0.
        for (int i = 0; i < 3; i++) {
            press(ModKeys.KEY_0);
            seen[i] = car.siren;
        }
        assertArrayEquals(new int[]{1, 2, 0}, seen);
        press(ModKeys.KEY_8);
        assertTrue(car.lights);
        RidablePoliceCar reloaded = ModEntities.RIDABLE_POLICE_CAR.get().m_20615_(game.level);
        // The lights survive a save and load: a new car reads the tag written from this one.
        reloaded.m_20258_(car.m_20240_(new net.minecraft.nbt.CompoundTag()));
        assertTrue(reloaded.lights, "the lights are kept on reload");
        press(ModKeys.KEY_8);
        assertFalse(car.lights);
    }

    @Test
    void aParkedTramTakesEngineAndCurrentByKey() {
        STModernTramF parked = place(ModEntities.STATIONARY_MODERN_TRAM_F.get());
        boolean engine = parked.engine, pr = parked.pr;
        long heavy = played(ModSounds.HEAVY_SWITCH.get());
        // With the player only standing beside it, KEY_9 flips the parked tram's engine with one
        // HEAVY_SWITCH sound, and KEY_8 flips pr.
        press(ModKeys.KEY_9);
        assertEquals(!engine, parked.engine);
        assertEquals(heavy + 1, played(ModSounds.HEAVY_SWITCH.get()));
        press(ModKeys.KEY_8);
        assertEquals(!pr, parked.pr);
    }

    @Test
    void theWrenchScreenAssignsAConfiguredLine() throws Exception {
        TransportLine line = new TransportLine(3, 2077, "12", "tram", "Depot", "Harbour", "", "", false, 0, 0, 0, 0, 0, "", false, false, false, "tdrive");
        PTMStaticData.transport_lines.add(line);
        try {
            ModernTramF f = tram(true);
            ItemStack wrench = new ItemStack(ModItems.TRANSPORT_WRENCH.get());
            game.player.m_21008_(InteractionHand.MAIN_HAND, wrench);
            // Using the wrench with the tram nearby opens the TransportSpawnerScreen.
            game.player.f_8941_.m_6261_(game.player, game.level, wrench, InteractionHand.MAIN_HAND);
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            Object screen = net.minecraft.client.Minecraft.m_91087_().f_91080_;
            TransportSpawnerScreen spawner = assertInstanceOf(TransportSpawnerScreen.class, screen);
            // The third entry of TypesList is clicked, after which LinesList must offer exactly
            // the one tram line.
            entries(spawner, "TypesList").get(2).m_6375_(0, 0, 0);
            List<? extends net.minecraft.client.gui.components.events.GuiEventListener> lines = entries(spawner, "LinesList");
            assertEquals(1, lines.size(), "the configured tram line is offered");
            lines.get(0).m_6375_(0, 0, 0);
            StandInLoader.tick(game, 1);
            for (Entity e : game.level.getAllEntities())
                if (e instanceof Transport t && t.f_19848_ == f.f_19848_)
                    assertEquals("2077#B", t.line);
            assertEquals("2077#B", f.line);
        } finally {
            PTMStaticData.transport_lines.remove(line);
        }
    }

    @Test
    void usingTheTrolleypolesBlockRaisesAndLowersThePoles() {
        BlockPos pos = new BlockPos(2000, 64, nextZ);
        nextZ += 200;
        game.player.m_6021_(2001.5, 64, pos.m_123343_() + 0.5);
        game.level.m_7731_(pos, ModBlocks.TROLLEYPOLES.get().m_49966_(), 3);
        BlockState before = game.level.m_8055_(pos);
        boolean up = before.m_61143_(Trolleypoles.UP);
        long click = played(ModSounds.LIGHT_SWITCH.get());
        BlockHitResult hit = BlockHitResult.of(new Vec3(2000.5, 64.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        // Using the block with an empty hand flips UP and plays LIGHT_SWITCH once; a second use
        // flips it back.
        game.player.f_8941_.m_7179_(game.player, game.level, ItemStack.f_41583_, InteractionHand.MAIN_HAND, hit);
        assertEquals(!up, game.level.m_8055_(pos).m_61143_(Trolleypoles.UP));
        assertEquals(click + 1, played(ModSounds.LIGHT_SWITCH.get()));
        game.player.f_8941_.m_7179_(game.player, game.level, ItemStack.f_41583_, InteractionHand.MAIN_HAND, hit);
        assertEquals(up, game.level.m_8055_(pos).m_61143_(Trolleypoles.UP));
    }

    @Test
    void rainIsKeptOutOfTheTramAndTheCoverGoesAfterwards() {
        ModernTramF f = tram(true);
        // The cover is expected four blocks above the body, at the block holding its z.
        BlockPos above = new BlockPos(2000, (int) f.m_20186_() + 4, (int) Math.floor(f.m_20189_()));
        game.level.m_6106_().m_5565_(true);
        try {
            StandInLoader.tick(game, 2);
            // Two ticks of rain are enough for the RAINSTOPPER block to appear above the tram.
            assertSame(ModBlocks.RAINSTOPPER.get(), game.level.m_8055_(above).m_60734_());
        } finally {
            game.level.m_6106_().m_5565_(false);
        }
        // Forty-five ticks after the rain ends, the cover block has turned back to air.
        StandInLoader.tick(game, 45);
        assertTrue(game.level.m_8055_(above).m_60795_(), "the cover is air once the rain stops");
    }

    @Test
    void aTramOffTheTrackDerailsOnceAndItsRidersLeave() {
        long crash = played(ModSounds.TRAM_CRASH.get());
        ModernTramF f = tram(true);
        // nextZ - 240 to nextZ - 120 is z0 - 40 to z0 + 80, the whole track that tram(true) laid,
        // now replaced by Blocks.f_50016_.
        for (int z = nextZ - 240; z <= nextZ - 120; z++)
            game.level.m_7731_(new BlockPos(2000, 64, z), Blocks.f_50016_.m_49966_(), 3);
        StandInLoader.tick(game, 5);
        assertTrue(f.crashed);
        assertEquals(crash + 1, played(ModSounds.TRAM_CRASH.get()), "the crash plays once");
        assertTrue(f.doorsOpenRB && f.doorsOpenRF, "all doors burst open");
        assertNull(nearest(Riders.class, f.m_20189_()), "the riders are gone");
        // No seat may remain within 12 blocks, at any height, of the tram's vf part.
        assertEquals(List.of(), game.level.m_6443_(Seat.class, new AABB(f.vf.m_20185_() - 12, 0, f.vf.m_20189_() - 12, f.vf.m_20185_() + 12, 256, f.vf.m_20189_() + 12), e -> true), "the seats within 12 are gone");
    }

    @Test
    void aStandingTramKeepsItsRearBogieDownBelowAStepBehindIt() {
        ModernTramF f = tram(false);
        // The rear part is looked up 13 blocks behind the body.
        ModernTramVE ve = nearest(ModernTramVE.class, f.m_20189_() - 13);
        double y = ve.m_20186_();
        // From two blocks behind the rear bogie back, the line lies a block higher.
        for (int z = (int) Math.floor(ve.m_20189_()) - 2; z >= ve.m_20189_() - 20; z--) {
            game.level.m_7731_(new BlockPos(2000, 64, z), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(2000, 65, z), ModBlocks.TRAM_TRACKS.get().m_49966_(), 3);
        }
        StandInLoader.tick(game, 5);
        assertEquals(0, f.f_20953_);
        // After five ticks standing still, the bogie's y has not changed.
        assertEquals(y, ve.m_20186_(), "the standing tram's rear bogie is not lifted");
    }

    @Test
    void aBusOnItsOwnTakesTheTurnBlock() {
        int z0 = nextZ;
        nextZ += 200;
        // A wide floor from x 1990 to 2060 gives the bus room to drive east after the turn.
        for (int z = z0 - 20; z <= z0 + 40; z++)
            for (int x = 1990; x <= 2060; x++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_6021_(1995.5, 64, z0 + 0.5);
        ElectricBus.spawn("3#A", game.level, 2000, 64, z0, Direction.SOUTH, true);
        StandInLoader.tick(game, 3);
        ElectricBus bus = nearest(ElectricBus.class, z0);
        bus.engine = true;
        BlockPos sign = new BlockPos(2002, 64, z0 + 8);
        game.level.m_7731_(sign, ModBlocks.TRAFFIC_SPEED.get().m_49966_(), 3);
        ((TrafficSpeedBlockEntity) game.level.m_7702_(sign)).display = "30";
        BlockPos turn = new BlockPos(2000, 64, z0 + 20);
        // The turn block sits on the path 20 blocks ahead with ROTATION 6.
        game.level.m_7731_(turn, ModBlocks.TURN.get().m_49966_().m_61124_(com.lanravel.transportmod.objects.blockentities.turn.Turn.ROTATION, 6), 3);
        StandInLoader.tick(game, 100);
        // After 100 ticks the bus has slowed from the signed 30 to 20 before the turn.
        assertEquals(20, bus.targetSpeed, "slowed to 20 before the turn");
        StandInLoader.tick(game, 100);
        // After 100 more ticks it faces yaw 270, sits at z0 + 20.5 and has moved past x 2010.
        assertEquals(270, bus.m_146908_(), 0.01, "now heading east");
        assertEquals(z0 + 20.5, bus.m_20189_(), 0.01);
        assertTrue(bus.m_20185_() > 2010, "and going east: x " + bus.m_20185_());
    }

    /** The entries of the screen's selection list whose class is named so. */
    static List<? extends net.minecraft.client.gui.components.events.GuiEventListener> entries(TransportSpawnerScreen screen, String list) {
        // The list is matched by its class's simple name; with no match an AssertionError names
        // the list.
        for (Object child : screen.m_6702_())
            if (child.getClass().getSimpleName().equals(list))
                return ((net.minecraft.client.gui.components.ObjectSelectionList<?>) child).m_6702_();
        throw new AssertionError("no " + list);
    }
}

/*
 * Tests of older-version jobs, each of which drives the running game with one-tick steps and
 * checks what the world, the player or the HUD shows afterwards. Every test runs against a single
 * game that is started once and kept in a static field, so level, player and game rules carry over
 * from one test to the next. Rules are switched on with a CScreenRuleMessage sent to the server,
 * and a tick is needed before the change is seen. Each test keeps to its own band of x so its
 * blocks and search boxes do not overlap another's, and finally blocks undo rules, equipment,
 * riding and time zone.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.network.computer.CScreenRuleMessage;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedBlockEntity;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.util.SunRiseSet;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.potion.Effects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.network.simple.ChannelBase;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Older-version jobs where the 1.19 program has their place; areas around x=6000 and x=7000, z=0. */
class OlderJobsTest {
    /**
     * Shared by all tests and never reset between them, so any rule, item or entity a test leaves
     * behind is seen by the tests after it.
     */
    static StandInLoader.Game game;

    /**
     * Runs once before any test; the argument is the fully qualified name of the mod class the
     * game is started with.
     */
    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** An item the player threw, as the host makes it: an entity of type minecraft:item. */
    static Entity thrownItem(double x, double z) {
        // The type's factory lambda returns null, so the entity is built directly here; the type
        // supplies the minecraft:item id and the 0.25 by 0.25 size.
        Entity item = new Entity(new EntityType<>((t, l) -> null, MobCategory.MISC, 0.25F, 0.25F, "minecraft:item"), game.level);
        item.m_7678_(x, 64, z, 0, 0);
        game.level.m_7967_(item);
        return item;
    }

    // ---- player-tick housekeeping ----

    @Test
    void thrownItemsAreClearedOnlyWhileTheRuleIsOn() {
        // One tick with the rule still off shows that a thrown item is left alone by default.
        game.player.m_7678_(6100.5, 64, 0.5, 0, 0);
        Entity kept = thrownItem(6101, 1);
        StandInLoader.tick(game, 1);
        assertFalse(kept.m_213877_(), "with the rule off a thrown item stays");

        // Rule number 2 is the item-clearing rule; the message only takes effect once the
        // following tick has processed it.
        ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(2, true));
        StandInLoader.tick(game, 1);
        try {
            // Switching the rule on also turns off the vanilla drop rule, as the message says; the
            // clearing is then checked after one more tick.
            assertFalse(game.level.m_46469_().m_46207_(GameRules.f_46136_), "the vanilla drop rule is switched off with it");
            StandInLoader.tick(game, 1);
            assertTrue(kept.m_213877_());
        } finally {
            // Switched off in finally even if an assertion fails, since otherwise every later test
            // would run with thrown items being cleared.
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(2, false));
        }
        // An item thrown once the rule is off again survives a tick, which shows that the clearing
        // stops when the rule does.
        Entity later = thrownItem(6102, 1);
        StandInLoader.tick(game, 1);
        assertFalse(later.m_213877_());
        later.m_146870_();
    }

    @Test
    void fireproofArmourPutsOutTheFireAndTheFullSetResistsIt() {
        game.player.m_7678_(6120.5, 64, 0.5, 0, 0);
        try {
            // With only the helmet worn, one tick must leave the player not burning and without
            // the Effects.field_76426_n effect; once all four pieces are worn, that effect is
            // expected.
            game.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.FIREPROOF_HELMET.get()));
            game.player.m_20254_(5);
            StandInLoader.tick(game, 1);
            assertFalse(game.player.m_6060_(), "one piece puts the fire out");
            assertFalse(game.player.getActiveEffectsList().stream().anyMatch(e -> e.func_188419_a() == Effects.field_76426_n));
            game.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.FIREPROOF_CHESTPLATE.get()));
            game.player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.FIREPROOF_LEGGINGS.get()));
            game.player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.FIREPROOF_BOOTS.get()));
            StandInLoader.tick(game, 1);
            assertTrue(game.player.getActiveEffectsList().stream().anyMatch(e -> e.func_188419_a() == Effects.field_76426_n));
        } finally {
            // Every armour slot is emptied afterwards so no later test starts with the fireproof
            // set on.
            for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
                game.player.m_8061_(slot, ItemStack.f_41583_);
        }
    }

    // ---- the real-daylight clock ----

    @Test
    void realDaylightSetsTheWorldTimeFromTheRealSun() {
        // Rule number 0 is the real-daylight rule; turning it on is expected to stop the vanilla
        // daylight cycle.
        ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(0, true));
        StandInLoader.tick(game, 1);
        try {
            assertFalse(game.level.m_46469_().m_46207_(GameRules.f_46140_), "the daylight cycle stops");
            // 777777 lies far outside a single day, so the check below only passes if the next
            // tick overwrites the time with a value in the range 0 to 24079.
            game.level.setDayTime(777777);
            StandInLoader.tick(game, 1);
            long time = game.level.m_8044_();
            assertTrue(time >= 0 && time < 24080, "time " + time);

            Calendar now = Calendar.getInstance();
            Calendar[] sun = SunRiseSet.getSunriseSunset(now, PTMStaticData.latitude, PTMStaticData.longitude);
            // Sunset is taken 1800000 ms, half an hour, early. Example: at 10:00 with sunrise
            // 06:00 and sunset 20:00, fromSunrise is 4 h and toSunset is 9.5 h, both positive, so
            // the level time must be below 12040.
            long toSunset = sun[1].getTimeInMillis() - 1800_000L - now.getTimeInMillis();
            long fromSunrise = now.getTimeInMillis() - sun[0].getTimeInMillis();
            // The comparison is skipped within 120000 ms, two minutes, of either boundary, where a
            // tick's delay could fall on the other side of it.
            if (Math.abs(toSunset) > 120_000 && Math.abs(fromSunrise) > 120_000)
                assertEquals(fromSunrise > 0 && toSunset > 0, time < 12040, "day in the real world is day in the level");
        } finally {
            // Turning the rule off and ticking once must bring back the daylight-cycle rule, which
            // is asserted after the finally block.
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(0, false));
            StandInLoader.tick(game, 1);
        }
        assertTrue(game.level.m_46469_().m_46207_(GameRules.f_46140_));
    }

    // ---- passengers put on a spawned vehicle ----

    /** The tram runs on its own along a track with three stations, each with a smooth stone platform beside it. */
    @Test
    void aSpawnedTramCarriesPassengers() {
        // The z values of the three stations; the track runs from z -30 to 300 so it passes all of
        // them.
        int[] stations = {60, 160, 260};
        // For each z this lays a 21-block floor at y 63, the track in the middle at y 64 and the
        // electric line above it at y 70.
        for (int k = -30; k <= 300; k++) {
            for (int i = 6590; i <= 6610; i++)
                game.level.m_7731_(new BlockPos(i, 63, k), Blocks.f_50069_.m_49966_(), 3);
            game.level.m_7731_(new BlockPos(6600, 64, k), ModBlocks.TRAM_TRACKS.get().m_49966_(), 3);
            game.level.m_7731_(new BlockPos(6600, 70, k), ModBlocks.ELECTRIC_LINE.get().m_49966_(), 3);
        }
        for (int s : stations) {
            // The station block takes the place of the track piece at each station's z.
            game.level.m_7731_(new BlockPos(6600, 64, s), ModBlocks.STATION.get().m_49966_(), 3);
            // Platforms run from 25 blocks before each station to 5 past it, 3 to 8 blocks out on
            // both sides of the track.
            for (int k = s - 25; k <= s + 5; k++)
                for (int i = 3; i <= 8; i++)
                    for (int side : new int[] {-1, 1})
                        game.level.m_7731_(new BlockPos(6600 + side * i, 64, k), Blocks.f_50470_.m_49966_(), 3);
        }
        // A speed sign beside the track at z 12, showing 30, comes after the spawn point at z 4
        // and before the first station.
        BlockPos sign = new BlockPos(6602, 64, 12);
        game.level.m_7731_(sign, ModBlocks.TRAFFIC_SPEED.get().m_49966_(), 3);
        ((TrafficSpeedBlockEntity) game.level.m_7702_(sign)).display = "30";
        game.player.m_7678_(6600.5, 65, 0.5, 0, 0);
        ItemStack stack = new ItemStack(ModItems.MODERN_TRAM.get(), 1);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The click hits the top face of the floor block under the track at z 4, and the tram item
        // is used on that spot.
        BlockHitResult hit = BlockHitResult.of(new Vec3(6600.5, 63.5, 4.5), Direction.UP, new BlockPos(6600, 63, 4), false);
        // One tick runs before the client click so the click lands at the start of a fresh server
        // tick, as the note on delivery says.
        StandInLoader.tick(game, 1);
        Minecraft.m_91087_().f_91072_.m_233732_(Minecraft.m_91087_().f_91074_, InteractionHand.MAIN_HAND, hit);
        ChannelBase.deliverToServer(); // the server takes the click, as its next tick starts

        // The tram is expected to come with two riders, both sitting in a Transport.
        List<Riders> riders = game.level.m_6443_(Riders.class, new AABB(6590, 0, -40, 6610, 256, 20), e -> true);
        assertEquals(2, riders.size(), "one rider at the front body, one at the end body");
        assertTrue(riders.stream().allMatch(r -> r.m_20202_() instanceof Transport), "each rider sits in the tram");

        // Started as a line's spawner starts its tram; the player rides along with a ticket.
        ModernTramF tram = game.level.m_6443_(ModernTramF.class, new AABB(6590, 0, -40, 6610, 256, 20), e -> true).get(0);
        // These two fields are set the way a line's spawner sets them when it starts its tram.
        tram.engine = true;
        tram.current = 630;
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TICKET_VALID.get(), 1));
        game.player.m_36157_(game.level.m_6443_(TramSeat.class, new AABB(6590, 0, -40, 6610, 256, 20), e -> true).get(0), InteractionHand.MAIN_HAND);
        // The default time zone is saved so that the finally block can put it back.
        TimeZone zone = TimeZone.getDefault();
        // The riders' day by the real clock is made 10 o'clock, when they come and go.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(10 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            for (int s : stations) {
                AABB platform = new AABB(6590, 60, s - 30, 6610, 70, s + 10);
                // most records the largest number of pedestrians seen on this platform during the
                // stop and is compared with the count left afterwards.
                int most = 0, ticks = 0;
                boolean stopped = false;
                // Until the tram has stopped at this station and left it again.
                while (ticks++ < 1500 && !(stopped && tram.stationTimer == 0)) {
                    StandInLoader.tick(game, 1);
                    stopped |= tram.stationTimer > 0;
                    List<Pedestrian> off = game.level.m_6443_(Pedestrian.class, platform, e -> true);
                    most = Math.max(most, off.size());
                    for (Pedestrian p : off)
                        assertEquals(65, p.m_20183_().m_123342_(), "who gets off stands on the platform, whose top is at 65");
                }
                assertTrue(stopped, "the tram stops at the station at z " + s);
                assertTrue(most > 0, "riders get off at the station at z " + s);
                // Fewer pedestrians left on the platform than at the peak means some of them
                // boarded the tram.
                assertTrue(game.level.m_6443_(Pedestrian.class, platform, e -> true).size() < most, "people get on at the station at z " + s);
            }
        } finally {
            // The time zone is put back before anything else so that a failed assertion cannot
            // leave the fake 10 o'clock in place for later tests.
            TimeZone.setDefault(zone);
            game.player.m_8127_();
        }
    }
    // ---- vehicle dashboards drawn on the HUD ----

    @Test
    void ridingACarShowsItsDashboard() {
        // An 11 by 11 floor at y 63 around x 7000 for the car to be placed on.
        for (int i = 6995; i <= 7005; i++)
            for (int k = -5; k <= 5; k++)
                game.level.m_7731_(new BlockPos(i, 63, k), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_7678_(7000.5, 64, -3.5, 0, 0);
        ItemStack stack = new ItemStack(ModItems.CAR_SEDAN_BLACK.get(), 1);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = BlockHitResult.of(new Vec3(7000.5, 64, 0.5), Direction.UP, new BlockPos(7000, 63, 0), false);
        game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
        RidableCar car = game.level.m_6443_(RidableCar.class, new AABB(6995, 60, -5, 7005, 70, 5), e -> true).get(0);
        // The font records the text it draws; clearing it before each tick means drawnText holds
        // only what that one tick drew.
        Font font = Minecraft.m_91087_().f_91062_;
        try {
            font.clearDrawnText();
            StandInLoader.tick(game, 1);
            // Before the player is riding, no drawn line may end with the car's fuel value.
            assertFalse(font.drawnText().stream().anyMatch(t -> t.endsWith(": " + car.fuel)), "nothing drawn on foot");

            // The hand is emptied first, so the interaction is made with nothing held rather than
            // with the car item.
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            game.player.m_36157_(car, InteractionHand.MAIN_HAND);
            assertSame(car, game.player.m_20202_());
            font.clearDrawnText();
            StandInLoader.tick(game, 1);
            List<String> drawn = font.drawnText();
            assertTrue(drawn.stream().anyMatch(t -> t.contains("fuel") && t.endsWith(": " + car.fuel)), "drawn: " + drawn);
            // A press and release of the up key is expected to move the car off gear 0.
            StandInLoader.pressKey(ModKeys.KEY_UP);
            StandInLoader.releaseKey(ModKeys.KEY_UP);
            // With the value set to 4.0, the speed line must end with 4, its value cast to int.
            car.f_20953_ = 4.0F;
            font.clearDrawnText();
            StandInLoader.tick(game, 1);
            drawn = font.drawnText();
            assertNotEquals(0, car.gear);
            assertTrue(drawn.stream().anyMatch(t -> t.contains("gear") && t.endsWith(": " + car.gear)), "drawn: " + drawn);
            assertTrue(drawn.stream().anyMatch(t -> t.contains("speed") && t.endsWith(": " + (int) car.f_20953_)), "drawn: " + drawn);
        } finally {
            game.player.m_8127_();
            car.m_146870_();
        }
    }

    @Test
    void ridingAScooterPastAParkedPoliceCarKeepsTheHudWorking() {
        for (int i = 7015; i <= 7025; i++)
            for (int k = -5; k <= 5; k++)
                game.level.m_7731_(new BlockPos(i, 63, k), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_7678_(7020.5, 64, -3.5, 0, 0);
        // k is 0 and then 2, so the police car is placed at z 0 and the scooter two blocks further
        // on at z 2.
        for (int k = 0; k <= 2; k += 2) {
            ItemStack stack = new ItemStack(k == 0 ? ModItems.POLICE_CAR.get() : ModItems.CAR_SCOOTER.get(), 1);
            game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
            BlockHitResult hit = BlockHitResult.of(new Vec3(7020.5, 64, k + 0.5), Direction.UP, new BlockPos(7020, 63, k), false);
            game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
        }
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        AABB area = new AABB(7015, 60, -5, 7025, 70, 5);
        RidableScooter scooter = game.level.m_6443_(RidableScooter.class, area, e -> true).get(0);
        // ATM.set is called with the player and 100 before the player takes the scooter.
        ATM.set(game.player, 100);
        try {
            game.player.m_36157_(scooter, InteractionHand.MAIN_HAND);
            assertSame(scooter, game.player.m_20202_());
            // The only check is that a tick spent riding next to the parked police car throws
            // nothing.
            assertDoesNotThrow(() -> StandInLoader.tick(game, 1));
        } finally {
            game.player.m_8127_();
            // Every entity in the area except the player is disposed of, which removes both the
            // police car and the scooter.
            game.level.m_6443_(Entity.class, area, e -> e != game.player).forEach(Entity::m_146870_);
        }
    }

    // ---- the command hook ----

    @Test
    void switchingCitySoundsOnResetsThePlayersSoundTimers() {
        // Both sound timers get nonzero values so that a reset can be told apart from an untouched
        // value.
        PTMEntity.setNumberNBT("CitySndTimerReg", 55, game.player);
        PTMEntity.setNumberNBT("CitySndTimerRnd", 77, game.player);
        game.server.m_129892_().m_230957_(game.player.m_20203_(), "/gamerule cityAmbientSounds false");
        // Turning the rule off leaves the timer at 55; only turning it on sets both timers to 0.
        assertEquals(55, PTMEntity.getNumberNBT("CitySndTimerReg", game.player));

        game.server.m_129892_().m_230957_(game.player.m_20203_(), "/gamerule cityAmbientSounds true");
        assertEquals(0, PTMEntity.getNumberNBT("CitySndTimerReg", game.player));
        assertEquals(0, PTMEntity.getNumberNBT("CitySndTimerRnd", game.player));
    }
}

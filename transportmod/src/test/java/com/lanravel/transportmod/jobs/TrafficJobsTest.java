/*
 * Plays the mod's traffic, personal vehicle, taxi, streetlamp and sound point features end to end
 * by driving the one player of a single shared game. The game starts once for the whole class, so
 * blocks and entities from one test stay in the level; each test therefore works in its own x and
 * z range. Per-test state on the player, the level's sound log, the open screen and the static
 * walkable setting is reset around each test. Static helpers place the player, use items on blocks
 * or in the air, build a stone layer at y=63, spawn entities, and read back blocks, nearby
 * entities, chat, sounds and screen widgets.
 */
package com.lanravel.transportmod.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.keyboard.Key2Message;
import com.lanravel.transportmod.network.keyboard.Key9Message;
import com.lanravel.transportmod.network.keyboard.KeyDownMessage;
import com.lanravel.transportmod.network.keyboard.KeyUpMessage;
import com.lanravel.transportmod.objects.blockentities.traffic_light.TrafficLightBlockEntity;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiScreen;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiSeat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

/**
 * The traffic, personal car, taxi, streetlamp and sound-zone jobs, played by the one player in the
 * area around x=4000, z=0 of the shared level. Each test builds its own stone ground.
 */
class TrafficJobsTest {
    /**
     * Shared by every test and set once in start(), so every helper below needs start() to have
     * run first.
     */
    static StandInLoader.Game game;

    /**
     * Holds PTMStaticData.pdt_walkable as it was before the test, so restore() can put back
     * whatever a test changed in that static field.
     */
    private String walkable;

    @BeforeAll
    static void start() throws Exception {
        // One start for the class: the level built here lives through all tests, which is why each
        // test uses a separate area.
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @BeforeEach
    void clear() {
        // The walkable setting is read before the test runs; chat and played sounds are cleared so
        // chat() and played() only see what this test caused.
        walkable = PTMStaticData.pdt_walkable;
        game.player.getReceivedMessages().clear();
        game.level.playedSounds.clear();
    }

    @AfterEach
    void restore() {
        // The walkable setting goes back first, because the field is static and would otherwise
        // leak into later tests.
        PTMStaticData.pdt_walkable = walkable;
        // m_8127_ only runs while m_20202_() is non-null, the vehicle the ride tests check, so the
        // next test starts on foot.
        if (game.player.m_20202_() != null)
            game.player.m_8127_();
        // The main hand gets ItemStack.f_41583_, the same stack the tests pass for a bare-hand
        // use.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Clearing the field means screen() returns null at the start of the next test, as the
        // taxi test relies on after its menu closes.
        Minecraft.m_91087_().f_91080_ = null;
    }

    // ---- acting as the player ----

    static void stand(double x, double y, double z, float yaw) {
        // Pitch is always 0; only yaw varies, and a yaw of 90 is what makes the streetlamp test
        // expect a CLOCKWISE_90 placement.
        game.player.m_7678_(x, y, z, yaw, 0.0F);
    }

    /** Right-clicks the block with the stack held in the main hand. */
    static void useOn(ItemStack stack, BlockPos pos) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit vector is the centre of the block's top face. For pos (4000, 63, 0) it is
        // (4000.5, 64.0, 0.5) with face UP, so placed blocks land at y=64, as the tests read them.
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
    }

    /**
     * Same as useOn but with no block hit, for items that act on the player's own position, such
     * as the sound wrenches.
     */
    static void useInAir(ItemStack stack) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        game.player.f_8941_.m_6261_(game.player, game.level, stack, InteractionHand.MAIN_HAND);
    }

    /**
     * Bounds are inclusive on both axes, so ground(4290, 0, 4290, 0) lays a single block; y is
     * fixed at 63 so spawned entities and placed items sit at y=64.
     */
    static void ground(int x0, int z0, int x1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
    }

    static BlockState at(int x, int y, int z) {
        return game.level.m_8055_(new BlockPos(x, y, z));
    }

    static void set(int x, int y, int z, Block block) {
        game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /**
     * Entities always go in at y=64, one above the ground() layer, with pitch 0; no tag is added
     * here.
     */
    static Entity spawn(EntityType<?> type, double x, double z, float yaw) {
        Entity e = type.m_20615_(game.level);
        e.m_7678_(x, 64, z, yaw, 0);
        game.level.m_7967_(e);
        return e;
    }

    /**
     * The range is a square, not a circle: |x - x0| <= r and |z - z0| <= r. So r=3 around 4000.5
     * covers x 3997.5 to 4003.5. Entities whose m_213877_() is true are left out, so a car the
     * tests expect taken away no longer shows up.
     */
    static <T> List<T> near(Class<T> type, double x, double z, double r) {
        return game.level.getAllEntities().stream()
                .filter(type::isInstance)
                .filter(e -> Math.abs(e.m_20185_() - x) <= r && Math.abs(e.m_20189_() - z) <= r && !e.m_213877_())
                .map(type::cast)
                .collect(Collectors.toList());
    }

    /**
     * Messages are compared as their getString() text, which here arrive as raw keys such as
     * "linking_wire.no_stop".
     */
    static List<String> chat() {
        return game.player.getReceivedMessages().stream().map(Component::getString).collect(Collectors.toList());
    }

    /**
     * The match is by identity (==), so callers pass the registered object from get(), not an
     * equal copy.
     */
    static boolean played(Object sound) {
        return game.level.playedSounds.stream().anyMatch(s -> s.sound() == sound);
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Calls screen() without a null check, so it must only run while a screen is open.
     */
    static <T> List<T> widgets(Class<T> type) {
        return screen().m_6702_().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    // ---- C. Traffic ----

    /** Each use cycles REGULAR, POLICE, MEDICAL, FIRE and back; on its schedule the spawner puts a car on the road. */
    @Test
    void trafficSpawnerCyclesTypeAndSpawnsCarOnSchedule() {
        // The spawner item is used on ground at y=63 and the block is read at y=64, one above; a
        // fresh spawner starts as "regular".
        ground(3990, -10, 4010, 10);
        stand(4000.5, 64, -5.5, 0);
        useOn(new ItemStack(ModItems.TRAFFIC_SPAWNER.get()), new BlockPos(4000, 63, 0));
        assertSame(ModBlocks.TRAFFIC_SPAWNER.get(), at(4000, 64, 0).m_60734_());
        assertEquals("regular", PTMBlock.getEProperty("type", at(4000, 64, 0)));

        List<String> types = new ArrayList<>();
        // Four bare-hand uses must visit police, medical and fire and then wrap back to regular,
        // so the cycle has exactly four values.
        for (int i = 0; i < 4; i++) {
            useOn(ItemStack.f_41583_, new BlockPos(4000, 64, 0));
            types.add(PTMBlock.getEProperty("type", at(4000, 64, 0)));
        }
        assertEquals(List.of("police", "medical", "fire", "regular"), types);
        assertTrue(played(ModSounds.LIGHT_SWITCH.get()));

        // First tick 40 after placing, then every few seconds (by hour); each one spawns with chance 75.
        int longest = Math.max(Math.max(PTMStaticData.car_w, PTMStaticData.car_n), Math.max(PTMStaticData.car_rh + 2, PTMStaticData.car_s));
        List<Entity> cars = new ArrayList<>();
        for (int t = 0; t < 41 + 10 * 20 * longest && cars.isEmpty(); t += 5) {
            StandInLoader.tick(game, 5);
            cars.addAll(near(Car.class, 4000.5, 0, 3));
            // The Car filter in near() can also match ridable cars, so those are dropped and only
            // spawner traffic keeps the loop going or ends it.
            cars.removeIf(c -> c instanceof RidableCar);
        }
        assertFalse(cars.isEmpty(), "the spawner put no car on the road");
        assertTrue(cars.get(0).m_19880_().contains("traffic"));
    }

    /** An AI car drives along its heading; a wall at its side crashes it into a burning wreck; a despawner takes a car away. */
    @Test
    void aiCarDrivesCrashesIntoWreckAndDespawns() {
        ground(4020, -5, 4040, 40);
        stand(4030.5, 64, -4.5, 0);
        // Both sedans face yaw 0, which the asserts show as driving toward +z. The despawner sits
        // in the white sedan's lane at z=20, and the raised stone at (4037, 65, 8) stands beside
        // the blue sedan's path.
        Entity driver = spawn(ModEntities.SEDAN_WHITE.get(), 4022.5, 0.5, 0);
        Entity crasher = spawn(ModEntities.SEDAN_BLUE.get(), 4036.5, 0.5, 0);
        set(4022, 64, 20, ModBlocks.TRAFFIC_DESPAWNER.get());
        set(4037, 65, 8, Blocks.f_50069_);

        // After 20 ticks the white sedan must be past z=5 with x unchanged within 1e-6, so it
        // drove straight along its heading.
        StandInLoader.tick(game, 20);
        assertTrue(driver.m_20189_() > 5, "the car did not drive: z=" + driver.m_20189_());
        assertEquals(4022.5, driver.m_20185_(), 1e-6);

        // By 60 ticks in total the despawner must have taken the white sedan, and the blue one
        // must be crashed, burning, with the crash sound played.
        StandInLoader.tick(game, 40);
        assertTrue(driver.m_213877_(), "the despawner did not take the car away");
        assertTrue(((Car) crasher).crashed);
        assertTrue(crasher.m_6060_(), "the crashed car is not burning");
        assertTrue(played(ModSounds.CAR_CRASH.get()));

        // Another 300 ticks let the burning car go. Exactly one destroyed sedan must then stand
        // within 3 of the wall, so the crash leaves one wreck, not one per tick.
        StandInLoader.tick(game, 300);
        assertTrue(crasher.m_213877_());
        List<Entity> wrecks = near(Entity.class, 4036.5, 8, 3).stream().filter(e -> e.m_6095_() == ModEntities.SEDAN_DESTROYED.get()).collect(Collectors.toList());
        assertEquals(1, wrecks.size());
        assertTrue(wrecks.get(0).m_19880_().contains("crashed"));
    }

    /** A police car seeing fire sets up the scene and holds on it with its siren; a fire truck puts the fire out. */
    @Test
    void emergencyVehicleHoldsAtSceneAndFireTruckPutsFireOut() {
        ground(4045, -10, 4075, 60);
        stand(4050.5, 64, -8.5, 0);
        // The police car drives along x=4050.5 toward a f_50083_ block at z=25, three blocks to
        // its side.
        Entity police = spawn(ModEntities.POLICE_CAR.get(), 4050.5, 0.5, 0);
        set(4053, 64, 25, Blocks.f_50083_);
        StandInLoader.tick(game, 60);
        // The scene block is expected at z=14 on the car's lane, ahead of where it stops, and a
        // despawner at z=6, behind it.
        assertSame(ModBlocks.EMERGENCY_SCENE.get(), at(4050, 64, 14).m_60734_(), "no scene block ahead of the police car");
        assertSame(ModBlocks.TRAFFIC_DESPAWNER.get(), at(4050, 64, 6).m_60734_(), "no despawner behind the police car");
        // The z reached by then must stay the same within 1e-6 through 100 more ticks, and onScene
        // must be set, so the car is holding, not merely slow.
        double held = police.m_20189_();
        StandInLoader.tick(game, 100);
        assertEquals(held, police.m_20189_(), 1e-6, "the police car did not hold at the scene");
        assertTrue(((Car) police).onScene);
        assertTrue(played(ModSounds.POLICE_REGULAR.get()));

        // The fire truck gets its own lane at x=4070.5 with the block at z=12. Five ticks must be
        // enough for it to replace that block, and the truck must still be in the world
        // afterwards.
        Entity truck = spawn(ModEntities.FIRETRUCK.get(), 4070.5, 0.5, 0);
        set(4072, 64, 12, Blocks.f_50083_);
        StandInLoader.tick(game, 5);
        assertFalse(at(4072, 64, 12).m_60734_() == Blocks.f_50083_, "the fire truck did not put the fire out");
        assertFalse(truck.m_213877_());
    }

    /** An unlinked light stays at 0 and hints; linked to a stop with the wire it cycles 0..5 and powers the stop on 1 and 2. */
    @Test
    void trafficLightLinksToStopAndCycles() {
        ground(4080, -10, 4095, 10);
        stand(4087.5, 64, -3.5, 0);
        useOn(new ItemStack(ModItems.STOP.get()), new BlockPos(4084, 63, 0));
        useOn(new ItemStack(ModItems.REGULAR_TRAFFIC_LIGHT.get()), new BlockPos(4090, 63, 0));
        // Both items were used on y=63, so the stop and the light stand at y=64.
        BlockPos stop = new BlockPos(4084, 64, 0), light = new BlockPos(4090, 64, 0);

        // Before any link a bare-hand use must leave the light at state 0 and send the no_stop
        // hint.
        useOn(ItemStack.f_41583_, light);
        assertEquals(0, PTMBlock.getIProperty("state", at(4090, 64, 0)));
        assertTrue(chat().contains("linking_wire.no_stop"), "no hint for an unlinked light: " + chat());

        ItemStack wire = new ItemStack(ModItems.LINKING_WIRE.get());
        // The wire goes on the stop first and the light second; the light's link1 must then hold
        // the stop's position.
        useOn(wire, stop);
        useOn(wire, light);
        assertEquals(stop, ((TrafficLightBlockEntity) game.level.m_7702_(light)).link1);

        List<String> seen = new ArrayList<>();
        // Each bare-hand use advances the light one state, and "P" is added while the stop is
        // powered. Six uses from 0 give 1P, 2P, 3, 4, 5 and back to 0, so states 1 and 2 power the
        // stop.
        for (int i = 0; i < 6; i++) {
            useOn(ItemStack.f_41583_, light);
            seen.add(PTMBlock.getIProperty("state", at(4090, 64, 0)) + (PTMBlock.getBProperty("powered", at(4084, 64, 0)) ? "P" : ""));
        }
        assertEquals(List.of("1P", "2P", "3", "4", "5", "0"), seen);
    }

    /** A traffic box runs two linked lights of two quadrants: one sector green while the other is red, then they swap. */
    @Test
    void trafficBoxCyclesLinkedLightsSectorBySector() {
        ground(4100, -10, 4120, 10);
        stand(4110.5, 64, -3.5, 0);
        useOn(new ItemStack(ModItems.REGULAR_TRAFFIC_LIGHT.get()), new BlockPos(4108, 63, 0));
        // The second light is placed with yaw 90 so it faces a different quadrant from the first,
        // which the box needs for two sectors.
        stand(4110.5, 64, -3.5, 90);
        useOn(new ItemStack(ModItems.REGULAR_TRAFFIC_LIGHT.get()), new BlockPos(4112, 63, 0));
        useOn(new ItemStack(ModItems.STOP.get()), new BlockPos(4108, 63, -3));
        useOn(new ItemStack(ModItems.STOP.get()), new BlockPos(4112, 63, -3));
        ItemStack wire = new ItemStack(ModItems.LINKING_WIRE.get());
        // Each stop is wired first and then the light in front of it, the same order as in the
        // single light test.
        useOn(wire, new BlockPos(4108, 64, -3));
        useOn(wire, new BlockPos(4108, 64, 0));
        useOn(wire, new BlockPos(4112, 64, -3));
        useOn(wire, new BlockPos(4112, 64, 0));

        // Placing the box reports trafficbox.running in chat and opens its settings screen.
        useOn(new ItemStack(ModItems.TRAFFICBOX.get()), new BlockPos(4110, 63, 3));
        assertTrue(chat().contains("trafficbox.running"), "" + chat());
        assertNotNull(screen(), "placing the box opened no screen");
        // The day program in any hour: untick "night yellow" and press Done.
        widgets(net.minecraft.client.gui.components.Checkbox.class).get(0).m_5691_();
        // Widgets are found by their label key, and orElseThrow fails the test if there is no Done
        // button.
        widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("gui.done")).findFirst().orElseThrow().m_5691_();

        boolean aGreenBRed = false, bGreenARed = false;
        // 50 samples, 20 ticks apart, cover 1000 ticks. Each flag is set once one light reads 4
        // while the other reads 1, and neither flag is cleared again.
        for (int i = 0; i < 50; i++) {
            StandInLoader.tick(game, 20);
            int a = PTMBlock.getIProperty("state", at(4108, 64, 0)), b = PTMBlock.getIProperty("state", at(4112, 64, 0));
            aGreenBRed |= a == 4 && b == 1;
            bGreenARed |= b == 4 && a == 1;
        }
        assertTrue(aGreenBRed, "the first sector never went green against red");
        assertTrue(bGreenARed, "the second sector never went green against red");
    }

    /** A block built where a light the box found stood stays; the box does not put the light back. */
    @Test
    void trafficBoxLeavesABlockBuiltWhereItsLightWas() {
        ground(4400, -10, 4420, 10);
        stand(4410.5, 64, -3.5, 0);
        useOn(new ItemStack(ModItems.REGULAR_TRAFFIC_LIGHT.get()), new BlockPos(4408, 63, 0));
        stand(4410.5, 64, -3.5, 90);
        useOn(new ItemStack(ModItems.REGULAR_TRAFFIC_LIGHT.get()), new BlockPos(4412, 63, 0));
        useOn(new ItemStack(ModItems.TRAFFICBOX.get()), new BlockPos(4410, 63, 3));
        widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("gui.done")).findFirst().orElseThrow().m_5691_();
        // 40 ticks let the box pick up both lights before the first one is removed with m_46961_
        // and stone is set in its place.
        StandInLoader.tick(game, 40);
        game.level.m_46961_(new BlockPos(4408, 64, 0), false);
        set(4408, 64, 0, Blocks.f_50069_);
        // 20 * 50 = 1000 ticks give the box ample time; the stone must still be there afterwards.
        StandInLoader.tick(game, 20 * 50);
        assertSame(Blocks.f_50069_, at(4408, 64, 0).m_60734_());
    }

    /** A pedestrian spawner puts a tagged pedestrian on the walkway, who then walks along walkable blocks (smooth stone by default). */
    @Test
    void pedestrianSpawnerSpawnsPedestrianWhoWalks() {
        // The walkway is laid in f_50470_ rather than the ground() stone, so the pedestrian has
        // walkable blocks to follow.
        for (int x = 4125; x <= 4135; x++)
            for (int z = -10; z <= 30; z++)
                set(x, 63, z, Blocks.f_50470_);
        stand(4130.5, 64, -8.5, 0);
        useOn(new ItemStack(ModItems.PEDESTRIAN_SPAWNER.get()), new BlockPos(4130, 63, 0));
        // First tick 40 after placing, then every few seconds (by hour); each one spawns with chance 90.
        List<Pedestrian> peds = new ArrayList<>();
        // Ticks one at a time up to 41 + 100 * pedestrian_n, and looks only within 1 of the
        // spawner, so a pedestrian found here came from it.
        for (int t = 0; t < 41 + 5 * 20 * PTMStaticData.pedestrian_n && peds.isEmpty(); t++) {
            StandInLoader.tick(game, 1);
            peds = near(Pedestrian.class, 4130.5, 0, 1);
        }
        assertFalse(peds.isEmpty(), "no pedestrian appeared at the spawner");
        Pedestrian p = peds.get(0);
        assertTrue(p.m_19880_().contains("pedestrian"));
        double x = p.m_20185_(), z = p.m_20189_();
        StandInLoader.tick(game, 40);
        // Movement is measured as |dx| + |dz| over 40 ticks, and must exceed 0.5.
        assertTrue(Math.abs(p.m_20185_() - x) + Math.abs(p.m_20189_() - z) > 0.5, "the pedestrian did not walk");
    }

    /** On logout tagged traffic and pedestrians around the player are killed; a personal motorbike stays. */
    @Test
    void logoutKillsTaggedTrafficAroundPlayer() {
        ground(4140, -10, 4160, 10);
        stand(4150.5, 64, -8.5, 0);
        set(4142, 64, 9, Blocks.f_50069_);
        set(4142, 65, 9, Blocks.f_50069_);
        // spawn() adds no tags, so the traffic and pedestrian tags the logout looks for are added
        // by hand.
        Entity car = spawn(ModEntities.SEDAN_RED.get(), 4142.5, 0.5, 0);
        car.m_20049_("traffic");
        Entity ped = spawn(ModEntities.PEDESTRIAN_1.get(), 4146.5, 0.5, 0);
        ped.m_20049_("pedestrian");
        // The motorbike comes from the item, so it is the one ridable car near (4155, 0), and it
        // must survive the logout.
        useOn(new ItemStack(ModItems.CAR_MOTORBIKE.get()), new BlockPos(4155, 63, 0));
        List<RidableCar> ridable = near(RidableCar.class, 4155, 0, 2);
        assertEquals(1, ridable.size());

        StandInLoader.logOut(game);
        // After logOut, game.player is added back with m_7967_, the same call spawn() uses, before
        // the 25 ticks in which the tagged entities must be removed.
        game.level.m_7967_(game.player);
        StandInLoader.tick(game, 25);
        assertTrue(car.m_213877_(), "the traffic car survived the logout");
        assertTrue(ped.m_213877_(), "the pedestrian survived the logout");
        assertFalse(ridable.get(0).m_213877_(), "the personal motorbike was killed");
    }

    // ---- D. Personal vehicles and taxi ----

    /** The motorbike item spawns a fuelled ridable motorbike one block up and is used up; on an ATM it does nothing. Crashed, it leaves its wreck. */
    @Test
    void motorbikeItemSpawnsRidableMotorbike() {
        ground(4165, -10, 4175, 10);
        stand(4170.5, 64, -3.5, 0);
        // A stack of 2, so one use must leave exactly 1.
        ItemStack bike = new ItemStack(ModItems.CAR_MOTORBIKE.get(), 2);
        useOn(bike, new BlockPos(4170, 63, 0));
        List<RidableCar> bikes = near(RidableCar.class, 4170, 0, 2);
        assertEquals(1, bikes.size());
        assertSame(ModEntities.RIDABLE_MOTORBIKE.get(), bikes.get(0).m_6095_());
        // The clicked block is at y=63 and the bike stands at exactly 64.0, with fuel equal to
        // start_fuel and a "ridable" tag.
        assertEquals(64.0, bikes.get(0).m_20186_(), 1e-6);
        assertEquals(PTMStaticData.start_fuel, bikes.get(0).fuel);
        assertTrue(bikes.get(0).m_19880_().contains("ridable"));
        assertEquals(1, bike.m_41613_());

        // An ATM is placed at (4166, 64, 0), and the bike stack is then used on that ATM block: no
        // ridable car may appear and the count stays at 1.
        useOn(new ItemStack(ModItems.ATM.get()), new BlockPos(4166, 63, 0));
        useOn(bike, new BlockPos(4166, 64, 0));
        assertTrue(near(RidableCar.class, 4166, 0, 2).isEmpty());
        assertEquals(1, bike.m_41613_());

        // A wall beside it crashes the bike; it burns out and leaves its wreck.
        set(4171, 65, 0, Blocks.f_50069_);
        StandInLoader.tick(game, 300);
        assertTrue(bikes.get(0).m_213877_());
        assertTrue(near(Entity.class, 4170.5, 0.5, 2).stream().anyMatch(e -> e.m_6095_() == ModEntities.MOTORBIKE_DESTROYED.get() && e.m_19880_().contains("crashed")), "no motorbike wreck tagged crashed");
    }

    /** The player mounts a sedan, starts it, drives it forward, and a wall beside the road crashes it into a wreck. */
    @Test
    void rideStartDriveAndCrashSedan() {
        ground(4180, -10, 4200, 60);
        stand(4190.5, 64, -3.5, 0);
        useOn(new ItemStack(ModItems.CAR_SEDAN_BLACK.get()), new BlockPos(4190, 63, 0));
        RidableCar car = near(RidableCar.class, 4190, 0, 2).get(0);
        set(4191, 65, 25, Blocks.f_50069_);

        // An empty hand is needed so that m_36157_ mounts the car rather than using a held item on
        // it.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(car, InteractionHand.MAIN_HAND);
        assertSame(car, game.player.m_20202_(), "the player did not get in");

        // Numpad 9 (engine) and arrow up (gear) as the client sends them to the server.
        ModNetwork.INSTANCE.sendToServer(new Key9Message(0, false));
        ModNetwork.INSTANCE.sendToServer(new KeyUpMessage(0, false));
        StandInLoader.tick(game, 1);
        assertTrue(car.engine, "the engine did not start");
        assertTrue(car.gear >= 1);

        // Numpad 2 switches the front lights on; on the second night they light the road 6 ahead.
        long time = game.level.m_8044_();
        ModNetwork.INSTANCE.sendToServer(new Key2Message(0, false));
        game.level.setDayTime(37000);
        StandInLoader.tick(game, 2);
        game.level.setDayTime(time);
        assertTrue(car.frontLights);
        // The lit block is expected at (4190, 64, 6), six ahead of the car along +z.
        assertSame(Blocks.f_152480_, game.level.m_8055_(new BlockPos(4190, 64, 6)).m_60734_(), "no light ahead on the second night");

        game.player.f_20902_ = 1.0F; // W held
        // The finally block lets go of the throttle even when an assertion fails, so a held key
        // never carries into other tests on the shared player.
        try {
            StandInLoader.tick(game, 60);
            assertTrue(car.m_20189_() > 3, "the car did not drive: z=" + car.m_20189_());
            assertTrue(car.f_20953_ > 0);
            // The rider's z must be within 1.5 of the car's, so the player moves with it.
            assertEquals(car.m_20189_(), game.player.m_20189_(), 1.5);
            // 200 more ticks carry the car to the wall at z=25; it must then be crashed and the
            // rider out of it.
            StandInLoader.tick(game, 200);
        } finally {
            game.player.f_20902_ = 0F;
        }
        assertTrue(car.crashed, "the car did not crash at the wall: z=" + car.m_20189_());
        assertNull(game.player.m_20202_(), "the rider was not put out");
        StandInLoader.tick(game, 300);
        assertTrue(car.m_213877_());
        // The wreck is searched for around the car's last position, since it crashed wherever the
        // drive ended.
        assertEquals(1, near(Entity.class, car.m_20185_(), car.m_20189_(), 3).stream().filter(e -> e.m_6095_() == ModEntities.SEDAN_DESTROYED.get()).count());
    }

    /** The driver lets go of the throttle and shifts to neutral; the sedan rolls to a stop. */
    @Test
    void inNeutralTheSedanRollsToAStop() {
        // A separate strip far in -z, away from the other sedan test's road and wreck.
        ground(4180, -310, 4200, -250);
        stand(4190.5, 64, -303.5, 0);
        useOn(new ItemStack(ModItems.CAR_SEDAN_BLACK.get()), new BlockPos(4190, 63, -300));
        RidableCar car = near(RidableCar.class, 4190, -300, 2).get(0);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(car, InteractionHand.MAIN_HAND);
        ModNetwork.INSTANCE.sendToServer(new Key9Message(0, false));
        ModNetwork.INSTANCE.sendToServer(new KeyUpMessage(0, false));
        StandInLoader.tick(game, 1);

        // W is held until the speed reads 3, then released, and the gear goes down to neutral.
        game.player.f_20902_ = 1.0F;
        try {
            // Stops at the first tick that reads speed 3, or after 40 ticks; the assert below then
            // fails if 3 was never reached.
            for (int t = 0; t < 40 && car.f_20953_ != 3; t++)
                StandInLoader.tick(game, 1);
        } finally {
            game.player.f_20902_ = 0F;
        }
        assertEquals(3, car.f_20953_);
        // One gear-down step from first gear gives neutral (gear 0). With the throttle released,
        // 20 ticks must bring the speed to exactly 0.
        ModNetwork.INSTANCE.sendToServer(new KeyDownMessage(0, false));
        StandInLoader.tick(game, 20);
        assertEquals(0, car.gear);
        assertEquals(0, car.f_20953_, "the car in neutral never stopped");
    }

    /** A player rides a scooter off past a pedestrian standing beside it; the scooter keeps its heading and goes. */
    @Test
    void aScooterRiddenPastAPedestrianKeepsItsCourse() {
        ground(4205, -310, 4225, -250);
        stand(4215.5, 64, -303.5, 0);
        useOn(new ItemStack(ModItems.CAR_SCOOTER.get()), new BlockPos(4215, 63, -300));
        RidableScooter scooter = near(RidableScooter.class, 4215, -300, 2).get(0);
        // The pedestrian is spawned right next to the scooter, at (4216.5, -299.5) against (4215,
        // -300).
        spawn(ModEntities.PEDESTRIAN_1.get(), 4216.5, -299.5, 0);
        // The player's balance is set to 500 through ATM before mounting.
        ATM.set(game.player, 500);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(scooter, InteractionHand.MAIN_HAND);
        assertSame(scooter, game.player.m_20202_(), "the player did not get on");
        // The yaw is taken before riding; after 40 ticks with the throttle held it must match
        // within 0.01, and z must be past -297, more than 3 blocks on.
        float yaw = scooter.m_146908_();

        game.player.f_20902_ = 1.0F; // W held
        try {
            StandInLoader.tick(game, 40);
        } finally {
            game.player.f_20902_ = 0F;
        }
        assertEquals(yaw, scooter.m_146908_(), 0.01, "the scooter turned by itself");
        assertTrue(scooter.m_20189_() > -297, "the scooter did not go: z=" + scooter.m_20189_());
    }

    /** The computer's Taxi button orders a taxi and its seat at the traffic spawner; without a smartphone in hand it refuses in red. */
    @Test
    void computerTaxiButtonCallsTaxiOnlyWithSmartphone() {
        ground(4205, -10, 4225, 30);
        stand(4210.5, 64, 3.5, 0);
        useOn(new ItemStack(ModItems.TRAFFIC_SPAWNER.get()), new BlockPos(4215, 63, 20));
        useOn(new ItemStack(ModItems.COMPUTER.get()), new BlockPos(4210, 63, 0));
        BlockPos computer = new BlockPos(4210, 64, 0);

        // Stone is held instead of an empty hand for both clicks. Two clicks are needed: the first
        // turns the computer on and the second opens its menu.
        useOn(new ItemStack(Blocks.f_50069_.m_5456_()), computer); // turns it on
        useOn(new ItemStack(Blocks.f_50069_.m_5456_()), computer); // opens the main menu
        taxiButton().m_5691_();
        // One tick lets the server handle the button before chat and the spawner area are checked.
        StandInLoader.tick(game, 1);
        assertTrue(chat().contains("menu1.only_smartphone"), "" + chat());
        assertTrue(near(Taxi.class, 4215.5, 20, 3).isEmpty());

        ItemStack phone = new ItemStack(ModItems.SMARTPHONE.get());
        // Using the smartphone on the computer must leave a screen open, as taxiButton() asserts.
        // Pressing Taxi then closes it and puts a taxi and its seat within 1 of the spawner.
        useOn(phone, computer);
        taxiButton().m_5691_();
        StandInLoader.tick(game, 1);
        assertNull(screen(), "the menu stayed open");
        assertFalse(near(Taxi.class, 4215.5, 20, 1).isEmpty(), "no taxi came to the spawner");
        assertFalse(near(TaxiSeat.class, 4215.5, 20, 1).isEmpty(), "the taxi has no seat");
    }

    static Button taxiButton() {
        assertNotNull(screen(), "the computer opened no screen");
        // The button is found by its label key; a missing screen or button fails the test here
        // instead of with a null error later.
        return widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("menu1.taxi")).findFirst().orElseThrow();
    }

    /** In the taxi the player types X/Z, the taxi drives there, says it arrived, and charges the fare when the player gets off. */
    @Test
    void taxiDrivesToTypedDestinationAndChargesFare() {
        ground(4230, -10, 4245, 110);
        stand(4235.5, 64, 3.5, 0);
        // The spawner is needed because the taxi is put at it.
        useOn(new ItemStack(ModItems.TRAFFIC_SPAWNER.get()), new BlockPos(4240, 63, 20));
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SMARTPHONE.get()));
        // CScreenButtonMessage(31, "") is sent straight to the server with the smartphone in hand,
        // and one tick later a Taxi must stand within 1 of the spawner.
        ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(31, ""));
        StandInLoader.tick(game, 1);
        Taxi taxi = near(Taxi.class, 4240.5, 20, 1).get(0);
        // 500 is set after the taxi arrives and before the ride, so the balance checks below
        // measure only the fare.
        ATM.set(game.player, 500);

        // The player stands next to the taxi before m_36157_, with an empty hand, and ends up in
        // its TaxiSeat with the TaxiScreen open.
        stand(4239.5, 64, 18.5, 0);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        assertTrue(game.player.m_20202_() instanceof TaxiSeat, "the player is not in the taxi seat");
        assertTrue(screen() instanceof TaxiScreen, "no destination screen: " + screen());
        List<EditBox> boxes = widgets(EditBox.class);
        // The first box takes X and the second Z. X stays at the taxi's 4240, so the ride runs
        // straight along z to 90.
        boxes.get(0).m_94144_("4240");
        boxes.get(1).m_94144_("90");
        widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("OK")).findFirst().orElseThrow().m_5691_();
        StandInLoader.tick(game, 1);
        assertEquals(90, taxi.destZ);
        assertTrue(taxi.rideStarted);

        // After 100 ticks the taxi must be past z=40, with the player within 1.5 of it. The long
        // message dumps the taxi's state to help find why a run failed.
        StandInLoader.tick(game, 100);
        assertTrue(taxi.m_20189_() > 40, "the taxi did not drive: " + taxi + " started " + taxi.rideStarted + " alive " + taxi.m_6084_() + " fire " + taxi.m_6060_() + " near " + near(Entity.class, 4240.5, 25, 8));
        assertEquals(taxi.m_20189_(), game.player.m_20189_(), 1.5);
        StandInLoader.tick(game, 200);
        assertTrue(chat().contains("transportmod.taxi.arrived"), "" + chat());
        // The fare is charged only on getting off. The balance is still 500 after arrival, and
        // after m_8127_ and two ticks it is 500 minus cost; a cost of 37, for example, would leave
        // 463.
        int fare = taxi.cost;
        assertTrue(fare > PTMStaticData.prc_taxi_starting);
        assertEquals(500, ATM.balance(game.player));

        game.player.m_8127_();
        StandInLoader.tick(game, 2);
        assertEquals(500 - fare, ATM.balance(game.player));
    }

    // ---- F. Streetlamps and sound zones ----

    /** The modern streetlamp places its structure one block up, turned to the player's facing, and is used up. */
    @Test
    void streetlampPlacesRotatedStructure() {
        ground(4250, -10, 4260, 10);
        stand(4255.5, 64, 3.5, 90);
        ItemStack lamp = new ItemStack(ModItems.MODERN_STREETLAMP.get(), 2);
        // The test reads the template's placements list directly, and counts from its size before
        // the use so earlier placements in the shared level do not matter.
        StructureTemplate t = game.level.m_215082_().m_230359_(new ResourceLocation("transportmod", "modern_streetlamp"));
        int before = t.placements.size();
        useOn(lamp, new BlockPos(4255, 63, 0));
        assertEquals(before + 1, t.placements.size());
        // The new entry is at index before, the one this use added. It sits one block above the
        // clicked block, and the player's yaw of 90 turns it CLOCKWISE_90.
        StructureTemplate.Placement p = t.placements.get(before);
        assertEquals(new BlockPos(4255, 64, 0), p.pos());
        assertEquals(Rotation.CLOCKWISE_90, p.settings().rotation);
        assertEquals(1, lamp.m_41613_());
    }

    /** A lamp plate put under a ceiling sets its light on the floor below. */
    @Test
    void lampPlateLightsTheFloorBelow() {
        // A single ground block at y=63, with a ceiling block four above it at y=67.
        ground(4290, 0, 4290, 0);
        set(4290, 67, 0, Blocks.f_50069_);
        stand(4290.5, 64, 2.5, 180);
        ItemStack plate = new ItemStack(ModItems.LAMP_PLATE.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, plate);
        // Hits the ceiling's bottom face (Direction.DOWN), so the plate goes below it at y=66, and
        // the light block is expected at y=64, just above the floor.
        BlockHitResult hit = BlockHitResult.of(new Vec3(4290.5, 67, 0.5), Direction.DOWN, new BlockPos(4290, 67, 0), false);
        game.player.f_8941_.m_7179_(game.player, game.level, plate, InteractionHand.MAIN_HAND, hit);
        assertSame(ModBlocks.LAMP_PLATE.get(), at(4290, 66, 0).m_60734_());
        assertSame(ModBlocks.STREETLIGHT.get(), at(4290, 64, 0).m_60734_());
    }

    /** A city sound wrench adds the player's position as a city sound point; the remove wrench takes it out again. */
    @Test
    void soundWrenchAddsAndRemovesSoundPoint() {
        // snd_city is static, so it is saved and put back in finally even when an assertion fails.
        String city = PTMStaticData.snd_city;
        try {
            stand(4270.5, 64, 5.5, 0);
            useInAir(new ItemStack(ModItems.CITY_SOUND_WRENCH.get()));
            // Standing at (4270.5, 64, 5.5) is recorded as the whole numbers 4270,64,5 followed by
            // ";".
            assertTrue(PTMStaticData.snd_city.contains("4270,64,5;"), PTMStaticData.snd_city);
            assertTrue(played(ModSounds.CITYSOUND_ADD.get()));

            // The remove wrench is used 10 blocks off in x and z and 2 higher than the point, and
            // the point must still go.
            stand(4280.5, 66, 10.5, 0);
            useInAir(new ItemStack(ModItems.REMOVE_SOUND_WRENCH.get()));
            assertFalse(PTMStaticData.snd_city.contains("4270,64,5"), PTMStaticData.snd_city);
            assertTrue(played(ModSounds.CITYSOUND_REMOVE.get()));
        } finally {
            PTMStaticData.snd_city = city;
        }
    }

    /** Removing a sound point leaves a far point whose text ends with the same digits whole. */
    @Test
    void removingASoundPointKeepsAFarPointWithTheSameEnding() {
        String city = PTMStaticData.snd_city;
        try {
            // A point at x=14270 is added first, and then one at 4270 whose text is the same apart
            // from its leading 1.
            stand(14270.5, 64, 5.5, 0);
            useInAir(new ItemStack(ModItems.CITY_SOUND_WRENCH.get()));
            stand(4270.5, 64, 5.5, 0);
            useInAir(new ItemStack(ModItems.CITY_SOUND_WRENCH.get()));
            useInAir(new ItemStack(ModItems.REMOVE_SOUND_WRENCH.get()));
            // Prefixing ";" makes each check match whole entries, even the first one.
            // ";4270,64,5;" cannot match inside ";14270,64,5;" because a "1" comes before 4270
            // there, so the far point must survive the removal.
            assertFalse((";" + PTMStaticData.snd_city).contains(";4270,64,5;"), PTMStaticData.snd_city);
            assertTrue((";" + PTMStaticData.snd_city).contains(";14270,64,5;"), PTMStaticData.snd_city);
        } finally {
            PTMStaticData.snd_city = city;
        }
    }
}

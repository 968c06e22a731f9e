/*
 * Places and operates the transport network blocks as a player would: it uses items on positions,
 * works the widgets on the screens those blocks open and ticks the game. It then reads back block
 * properties, block entity fields, stored stops and lines, sounds and chat. Tests work at their
 * own positions, mostly from x=3000 on, and share the one game started once. The helpers build on
 * each other. defineLine drives the computer to create a line, placeSpawnerOn attaches a spawner
 * to that line, and clearSpawner removes the spawner and its vehicles. Widgets are found by type
 * and index, buttons by their exact label.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenBlockEntity;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedBlockEntity;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.turn.TurnBlockEntity;
import com.lanravel.transportmod.objects.blocks.Computer;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.ArrayList;
import java.util.List;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.use;
import static org.junit.jupiter.api.Assertions.*;

/** The transport network blocks, acted on as the player, in the area around x=3000, z=0. */
class NetworkBlockJobsTest {
    /**
     * Set once by start() and shared, so blocks, lines and entities left by one test are still
     * there in the next.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** As Play.use, but a tick after taking the item the player's client makes the click, which the server then runs. */
    static void click(Item item, BlockPos pos) {
        // Stands the player at the block's centre x, one block higher and 2.5 blocks toward lower
        // z, so the click below is made from beside the block.
        game.player.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() - 2.5D, 0.0F, 0.0F);
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The tick between giving the item and clicking lets the client see the item in hand
        // before it sends the use.
        StandInLoader.tick(game, 1);
        // The hit aims at the block's centre on its top face.
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D), Direction.UP, pos, false);
        Minecraft.m_91087_().f_91072_.m_233732_(Minecraft.m_91087_().f_91074_, InteractionHand.MAIN_HAND, hit);
        // A second tick lets the server run the click the client sent.
        StandInLoader.tick(game, 1);
    }

    static String shape(BlockPos pos) {
        // String.valueOf turns a null result into "null", so a comparison fails with a message
        // rather than a crash.
        return String.valueOf(property(pos, "shape"));
    }

    static void pressButton(Screen screen, String label) {
        // Labels must match exactly. With no such button orElseThrow fails the test, and if labels
        // repeat the first one added wins. The tick lets the server act on the press.
        screen.m_6702_().stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow().m_5691_();
        StandInLoader.tick(game, 1);
    }

    @SuppressWarnings("unchecked")
    static <T> T widget(Screen screen, Class<T> type, int index) {
        // index counts only widgets of the given type, in the order the screen added them. The
        // cast can't fail because every element passed the isInstance filter.
        return (T) screen.m_6702_().stream().filter(type::isInstance).toList().get(index);
    }

    @Test
    void railsShapeThemselvesFromTheirNeighboursAndTheThirdRailBurns() {
        BlockPos c = new BlockPos(3000, 64, 0);
        Item rail = ModItems.RAIL.get();
        // The last argument differs between rails running along z (0) and along x (90).
        use(rail, c, 0);
        assertEquals("straight", shape(c));
        use(rail, c.m_7918_(0, 0, -1), 0);
        use(rail, c.m_7918_(0, 0, 1), 0);
        use(rail, c.m_7918_(-1, 0, 0), 90);
        // With rails on both z sides and on one x side the centre stays straight. Only with both x
        // neighbours as well does it become a crossover.
        assertEquals("straight", shape(c));
        use(rail, c.m_7918_(1, 0, 0), 90);
        assertEquals("crossover", shape(c));

        BlockPos third = new BlockPos(3000, 64, 8);
        use(ModItems.POWERED_RAIL4.get(), third, 0);
        // A car spawned on the third rail must lose health within a single tick.
        LivingEntity car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(3000.5D, 64.0D, 8.5D, 0.0F, 0.0F);
        game.level.m_7967_(car);
        float health = car.m_21223_();
        StandInLoader.tick(game, 1);
        assertTrue(car.m_21223_() < health);
        // The same call clearSpawner uses to take vehicles away, so this car stays out of later
        // tests.
        car.m_146870_();
    }

    @Test
    void turnBlockKeepsWhatItsScreenSets() {
        BlockPos pos = new BlockPos(3010, 64, 0);
        use(ModItems.TURN.get(), pos, 0);
        // The wrench use must succeed and open the turn's screen, where the text in the first edit
        // box and the second checkbox are set.
        assertEquals(InteractionResult.SUCCESS, use(ModItems.TECHNICAL_WRENCH.get(), pos, 0));
        Screen screen = Minecraft.m_91087_().f_91080_;
        widget(screen, EditBox.class, 0).m_94144_("12 7");
        List<Checkbox> boxes = screen.m_6702_().stream().filter(Checkbox.class::isInstance).map(Checkbox.class::cast).toList();
        boxes.get(1).m_5691_();
        // This call hands the screen's values over, and the tick lets the server store them in the
        // block entity.
        screen.m_7379_();
        StandInLoader.tick(game, 1);
        TurnBlockEntity be = (TurnBlockEntity) game.level.m_7702_(pos);
        assertEquals("12 7", be.lines);
        assertTrue(be.carOptional);
    }

    @Test
    void aBlockBuiltWhereALinkedStopWasBrokenStays() {
        // Two stops are linked and run for 21 ticks, then a is broken and a despawner is built
        // there. After 120 ticks the despawner must still stand, so the surviving partner doesn't
        // rebuild or change the block at a.
        BlockPos a = new BlockPos(3025, 64, 0), b = new BlockPos(3025, 64, 6);
        use(ModItems.STOP.get(), a, 0);
        use(ModItems.STOP.get(), b, 0);
        use(ModItems.LINKING_WIRE.get(), a, 0);
        use(ModItems.LINKING_WIRE.get(), b, 0);
        StandInLoader.tick(game, 21);
        game.level.m_46961_(a, false);
        use(ModItems.TRAFFIC_DESPAWNER.get(), a, 0);
        StandInLoader.tick(game, 120);
        assertSame(ModBlocks.TRAFFIC_DESPAWNER.get(), game.level.m_8055_(a).m_60734_());
    }

    @Test
    void linkedStopsTakeTurnsBeingPoweredAndHoldingCars() {
        BlockPos a = new BlockPos(3020, 64, 0), b = new BlockPos(3020, 64, 6);
        use(ModItems.STOP.get(), a, 0);
        use(ModItems.STOP.get(), b, 0);
        // The marks let the linking be counted. The first wire use on a succeeds, a repeat on a
        // adds one chat message, and using b completes the link with two sounds, the first being
        // LINKING_CONNECT.
        int sounds = game.level.playedSounds.size();
        int chat = game.player.getReceivedMessages().size();
        assertEquals(InteractionResult.SUCCESS, use(ModItems.LINKING_WIRE.get(), a, 0));
        use(ModItems.LINKING_WIRE.get(), a, 0);
        assertEquals(chat + 1, game.player.getReceivedMessages().size());
        assertEquals(InteractionResult.SUCCESS, use(ModItems.LINKING_WIRE.get(), b, 0));
        assertEquals(sounds + 2, game.level.playedSounds.size());
        assertEquals(ModSounds.LINKING_CONNECT.get(), game.level.playedSounds.get(sounds).sound());
        // The car is never added to the level; it only serves as the vehicle asked about at z
        // -2.5, just before stop a.
        Entity car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(3020.5D, 64.0D, -2.5D, 0.0F, 0.0F);
        StandInLoader.tick(game, 21);
        // Which stop is powered first isn't fixed, so b is read and a must be the opposite. The
        // car's stop signal at a then matches a's powered state.
        boolean first = (Boolean) property(b, "powered");
        assertNotEquals(first, property(a, "powered"));
        assertEquals(!first, AITraffic.isCarStopSignalON(game.level, 3020.5D, 64.0D, -2.5D, car));
        // After 40 more ticks both stops have swapped, and the signal at a has followed.
        StandInLoader.tick(game, 40);
        assertEquals(!first, property(b, "powered"));
        assertEquals(first, property(a, "powered"));
        assertEquals(first, AITraffic.isCarStopSignalON(game.level, 3020.5D, 64.0D, -2.5D, car));
    }

    @Test
    void detectorGivesRedstoneWhileACarIsThere() {
        BlockPos pos = new BlockPos(3030, 64, 0);
        use(ModItems.TRAFFIC_DETECTOR.get(), pos, 0);
        // In the wrench screen the first checkbox is ticked. 11 ticks later the block two below is
        // Blocks.f_50069_. It becomes Blocks.f_50330_ within 10 ticks of a car arriving, and goes
        // back 10 ticks after the car is gone.
        use(ModItems.TECHNICAL_WRENCH.get(), pos, 0);
        Screen screen = Minecraft.m_91087_().f_91080_;
        widget(screen, Checkbox.class, 0).m_5691_();
        screen.m_7379_();
        StandInLoader.tick(game, 11);
        assertEquals(Blocks.f_50069_, game.level.m_8055_(pos.m_7918_(0, -2, 0)).m_60734_());
        Entity car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(3030.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        game.level.m_7967_(car);
        StandInLoader.tick(game, 10);
        assertEquals(Blocks.f_50330_, game.level.m_8055_(pos.m_7918_(0, -2, 0)).m_60734_());
        car.m_146870_();
        StandInLoader.tick(game, 10);
        assertEquals(Blocks.f_50069_, game.level.m_8055_(pos.m_7918_(0, -2, 0)).m_60734_());
    }

    @Test
    void speedSignKeepsTheLimitPickedOnItsScreenAndVehiclesTargetIt() {
        BlockPos pos = new BlockPos(3040, 64, 0);
        game.level.m_7731_(pos.m_7918_(0, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.TRAFFIC_SPEED.get(), pos, 0);
        Screen screen = Minecraft.m_91087_().f_91080_;
        // Pressing "50" must both store "50" on the block entity and close the screen.
        pressButton(screen, "50");
        TrafficSpeedBlockEntity be = (TrafficSpeedBlockEntity) game.level.m_7702_(pos);
        assertEquals("50", be.display);
        assertNull(Minecraft.m_91087_().f_91080_);
        Entity car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(3040.5D, 64.0D, -4.5D, 0.0F, 0.0F);
        // A car 4.5 blocks before the sign on the lower z side must get a target of 50 with gear
        // 3.
        assertArrayEquals(new int[] {50, 3}, VehicleC.targetSpeed_gear(game.level, 3040.5D, 64.0D, -4.5D, car, car, false));
    }

    @Test
    void speedSignKeepsATypedLimitWhenItsScreenIsClosedWithEscape() {
        BlockPos pos = new BlockPos(3044, 64, 0);
        game.level.m_7731_(pos.m_7918_(0, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.TRAFFIC_SPEED.get(), pos, 0);
        Screen screen = Minecraft.m_91087_().f_91080_;
        widget(screen, EditBox.class, 0).m_94144_("30");
        // This time Escape closes the screen instead of a button, and the typed "30" must still be
        // stored.
        screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        StandInLoader.tick(game, 1);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals("30", ((TrafficSpeedBlockEntity) game.level.m_7702_(pos)).display);
    }

    @Test
    void tramLightCyclesThroughTheDirectionsLeftOnItsScreen() {
        BlockPos pos = new BlockPos(3050, 64, 0), stop = new BlockPos(3050, 64, -4);
        game.level.m_7731_(pos.m_7918_(0, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.TRAM_TRAFFIC_LIGHT.get(), pos, 0);
        Screen screen = Minecraft.m_91087_().f_91080_;
        // Ticking the first checkbox and closing with "X" sets which directions the light will
        // cycle. Linking a stop makes link1 that stop, and each later use with ItemStack.f_41583_
        // steps the state 1, 3, 1, 3.
        widget(screen, Checkbox.class, 0).m_5691_();
        pressButton(screen, "X");
        use(ModItems.STOP.get(), stop, 0);
        use(ModItems.LINKING_WIRE.get(), stop, 0);
        use(ModItems.LINKING_WIRE.get(), pos, 0);
        assertEquals(stop, ((TramTrafficLightBlockEntity) game.level.m_7702_(pos)).link1);
        List<Object> states = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) {
            use(ItemStack.f_41583_, pos, 0);
            states.add(property(pos, "state"));
        }
        assertEquals(List.of(1, 3, 1, 3), states);
    }

    @Test
    void junctionLightLinkedToATurnCyclesThroughItsRoutes() {
        BlockPos pos = new BlockPos(3060, 64, 0), turn = new BlockPos(3060, 64, -4);
        use(ModItems.BALLAST_OLD.get(), pos.m_7918_(0, 0, 1), 0);
        use(ModItems.JUNCTION_LIGHT.get(), pos, 0);
        Screen screen = Minecraft.m_91087_().f_91080_;
        // The second and third checkboxes are ticked before closing with "X".
        widget(screen, Checkbox.class, 1).m_5691_();
        widget(screen, Checkbox.class, 2).m_5691_();
        pressButton(screen, "X");
        StandInLoader.tick(game, 1);
        // Client and server must hold the very same state objects for the light and the ballast
        // behind it, so the changes reached the client.
        for (BlockPos p : List.of(pos, pos.m_7918_(0, 0, 1)))
            assertSame(game.level.m_8055_(p), game.clientLevel.m_8055_(p));
        int chat = game.player.getReceivedMessages().size();
        // Before any link a use leaves state 0 and sends one chat message.
        use(ItemStack.f_41583_, pos, 0);
        assertEquals(0, property(pos, "state"));
        assertEquals(chat + 1, game.player.getReceivedMessages().size());
        use(ModItems.TURN.get(), turn, 0);
        use(ModItems.LINKING_WIRE.get(), turn, 0);
        use(ModItems.LINKING_WIRE.get(), pos, 0);
        // Once the light is linked to a turn, each use moves the route 1, 2, 4 and back to 1, and
        // the turn is powered only for routes 2 and 4.
        assertEquals(turn, ((JunctionLightBlockEntity) game.level.m_7702_(pos)).link1);
        List<Object> states = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) {
            use(ItemStack.f_41583_, pos, 0);
            states.add(property(pos, "state") + "/" + property(turn, "powered"));
        }
        assertEquals(List.of("1/false", "2/true", "4/true", "1/false"), states);
    }

    @Test
    void railwaySignalTimesOutAndBarrierFollowsRedstone() {
        BlockPos signal = new BlockPos(3070, 64, 0), barrier = new BlockPos(3070, 64, 6);
        game.level.m_7731_(signal.m_7918_(-1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.RAILWAY_TRAFFIC_AUTO.get(), signal, 0);
        // The auto signal starts at 0 and a use sets it to 1. A use after 300 ticks keeps it at 1,
        // and within 301 ticks of that second use it reaches 2.
        assertEquals(0, property(signal, "state"));
        use(ItemStack.f_41583_, signal, 0);
        assertEquals(1, property(signal, "state"));
        StandInLoader.tick(game, 300);
        use(ItemStack.f_41583_, signal, 0);
        assertEquals(1, property(signal, "state"));
        StandInLoader.tick(game, 301);
        assertEquals(2, property(signal, "state"));

        use(ModItems.RAILWAY_BARRIER.get(), barrier, 0);
        // Two uses leave the barrier set to follow redstone and not silent. It turns on within 16
        // ticks of the block two below changing, and off 16 ticks after that block is changed
        // back.
        use(ItemStack.f_41583_, barrier, 0);
        use(ItemStack.f_41583_, barrier, 0);
        assertEquals(true, property(barrier, "redstone"));
        assertEquals(false, property(barrier, "silent"));
        game.level.m_7731_(barrier.m_7918_(0, -2, 0), Blocks.f_50330_.m_49966_(), 3);
        StandInLoader.tick(game, 16);
        assertEquals(true, property(barrier, "on"));
        game.level.m_7731_(barrier.m_7918_(0, -2, 0), Blocks.f_50069_.m_49966_(), 3);
        StandInLoader.tick(game, 16);
        assertEquals(false, property(barrier, "on"));
    }

    @Test
    void railwaySignalsRestartedBeforeTheirOldTimerRanOutKeepTheirFullTime() {
        BlockPos full = new BlockPos(3074, 64, 12), junction = new BlockPos(3074, 64, 18);
        for (BlockPos p : List.of(full, junction))
            game.level.m_7731_(p.m_7918_(-1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.RAILWAY_TRAFFIC_FULL.get(), full, 0);
        // The full signal reaches 3 within 801 ticks of a use. Restarted by two uses, it holds 1
        // for 600 ticks and is 3 after 201 more, 600 + 201 = 801, a full run rather than whatever
        // time was left.
        use(ItemStack.f_41583_, full, 0);
        StandInLoader.tick(game, 801);
        assertEquals(3, property(full, "state"));
        use(ItemStack.f_41583_, full, 0);
        use(ItemStack.f_41583_, full, 0);
        assertEquals(1, property(full, "state"));
        StandInLoader.tick(game, 600);
        assertEquals(1, property(full, "state"));
        StandInLoader.tick(game, 201);
        assertEquals(3, property(full, "state"));

        use(ModItems.RAILWAY_TRAFFIC_JUNCTION.get(), junction, 0);
        // Two uses, 600 ticks, then two more uses. State 2 must still hold after 1100 ticks and
        // turn to 1 within 101 more, 1201 ticks after the restart, so the earlier 600 ticks don't
        // shorten it.
        use(ItemStack.f_41583_, junction, 0);
        use(ItemStack.f_41583_, junction, 0);
        StandInLoader.tick(game, 600);
        use(ItemStack.f_41583_, junction, 0);
        use(ItemStack.f_41583_, junction, 0);
        assertEquals(2, property(junction, "state"));
        StandInLoader.tick(game, 1100);
        assertEquals(2, property(junction, "state"));
        StandInLoader.tick(game, 101);
        assertEquals(1, property(junction, "state"));
    }

    @Test
    void overheadWireStraightensBetweenLinesAndTheWrenchRaisesIt() {
        BlockPos c = new BlockPos(3080, 70, 0);
        Item wire = ModItems.TROLLEYBUS_LINE.get();
        // Wires on both x sides and one placed at 45 between them turn the middle one into a
        // straight wire facing east, at first not a slab.
        use(wire, c.m_7918_(-1, 0, 0), 90);
        use(wire, c.m_7918_(1, 0, 0), 90);
        use(wire, c, 45);
        assertEquals("straight", String.valueOf(property(c, "variant")));
        assertEquals(Direction.EAST, property(c, "facing"));
        assertEquals(false, property(c, "slab"));
        // The wrench raises the wire to a slab. A car one block below then loses health and
        // ELECTRIC_LINE_COLLISION plays within one tick.
        assertEquals(InteractionResult.SUCCESS, use(ModItems.TECHNICAL_WRENCH.get(), c, 0));
        assertEquals(true, property(c, "slab"));
        LivingEntity car = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        car.m_7678_(3080.5D, 69.0D, 0.5D, 0.0F, 0.0F);
        game.level.m_7967_(car);
        float health = car.m_21223_();
        int sounds = game.level.playedSounds.size();
        StandInLoader.tick(game, 1);
        assertTrue(car.m_21223_() < health);
        assertTrue(game.level.playedSounds.subList(sounds, game.level.playedSounds.size()).stream()
                .anyMatch(p -> p.sound() == ModSounds.ELECTRIC_LINE_COLLISION.get()));
        car.m_146870_();
    }

    @Test
    void stationScreenCreatesAStopAndBindsTheBlock() {
        BlockPos pos = new BlockPos(3090, 64, 0);
        use(ModItems.STATION.get(), pos, 0);
        click(ModItems.TRANSPORT_WRENCH.get(), pos);
        Screen screen = Minecraft.m_91087_().f_91080_;
        // The typed name and the first checkbox should give a stop called "Tblocks Central" that
        // is big and whose id the station block entity keeps.
        widget(screen, EditBox.class, 0).m_94144_("Tblocks Central");
        widget(screen, Checkbox.class, 0).m_5691_();
        // The client's own list of stops (one process shares PTMStaticData): the server must store what the client sends.
        List<StationStop> client = new ArrayList<>(PTMStaticData.stops);
        PTMStaticData.stops = client;
        pressButton(screen, "X");
        // client.clear() empties the copy, so finding the stop through PTMStops after the reload
        // shows it came from the level's own stored data.
        client.clear();
        game.level.m_8895_().reload();
        StationStop stop = PTMStops.getInstance(game.level).stops.stream()
                .filter(st -> st.getName().equals("Tblocks Central")).findFirst().orElseThrow();
        assertTrue(stop.isBig());
        assertEquals(stop.getId(), ((StationBlockEntity) game.level.m_7702_(pos)).id);

        // A use with ItemStack.f_41583_ then flips "long" and plays LIGHT_SWITCH as the first new
        // sound.
        boolean wasLong = (Boolean) property(pos, "long");
        int sounds = game.level.playedSounds.size();
        use(ItemStack.f_41583_, pos, 0);
        assertEquals(!wasLong, property(pos, "long"));
        assertEquals(ModSounds.LIGHT_SWITCH.get(), game.level.playedSounds.get(sounds).sound());
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    /** Through the computer: Transport, buses, new line; returns the stored line numbered nr. */
    static TransportLine defineBusLine(String nr, String start, String end) {
        return defineLine("menu7.b", nr, start, end);
    }

    /** The same for the computer's line type named type ("menu7.b", "menu7.un", ...). */
    static TransportLine defineLine(String type, String nr, String start, String end) {
        // All these lines go through one computer at 3100,64,0. It is placed only if missing and
        // switched on only if "on" is false, so repeated calls reuse it, and the next use opens
        // its screen.
        BlockPos pc = new BlockPos(3100, 64, 0);
        if (!(game.level.m_8055_(pc).m_60734_() instanceof Computer))
            use(ModItems.COMPUTER.get(), pc, 0);
        if (!(Boolean) property(pc, "on"))
            use(ItemStack.f_41583_, pc, 0);
        use(ItemStack.f_41583_, pc, 0);
        pressButton(screen(), "menu1.transport");
        pressButton(screen(), type);
        pressButton(screen(), "menu8.new");
        widget(screen(), EditBox.class, 0).m_94144_(nr);
        widget(screen(), EditBox.class, 1).m_94144_(start);
        widget(screen(), EditBox.class, 2).m_94144_(end);
        // This call and a tick store the typed line. The line is then found by number: orElseThrow
        // fails if it wasn't stored, and if two lines share a number the first wins.
        screen().m_86600_();
        StandInLoader.tick(game, 1);
        return PTMTransportLines.getInstance(game.level).lines.stream().filter(l -> l.getNr().equals(nr)).findFirst().orElseThrow();
    }

    @Test
    void computerDefinesATransportLine() {
        TransportLine line = defineBusLine("T3", "Tblocks A", "Tblocks B");
        // A bus line is type 1 and appears in PTMStaticData.lines(1).
        assertEquals(1, line.getLineType());
        assertEquals("Tblocks B", line.getEnd());
        assertTrue(PTMStaticData.lines(1).contains(line));
        Screen edit = screen();
        // The screen left open edits the new line. After the second checkbox, "->" and "X", the
        // line loops, its end equals its start "Tblocks A", and its author is the player's display
        // name.
        widget(edit, Checkbox.class, 1).m_5691_();
        pressButton(edit, "->");
        pressButton(edit, "X");
        assertTrue(line.isLooping());
        assertEquals("Tblocks A", line.getEnd());
        assertEquals(game.player.m_5446_().getString(), line.getAuthor());
    }

    @Test
    void aClearedNumberBoxOfALineKeepsTheNumbersTypedInTheLaterBoxes() {
        // A separate computer at 9010, away from the one defineLine reuses.
        BlockPos pc = new BlockPos(9010, 64, 0);
        use(ModItems.COMPUTER.get(), pc, 0);
        if (!(Boolean) property(pc, "on"))
            use(ItemStack.f_41583_, pc, 0);
        use(ItemStack.f_41583_, pc, 0);
        pressButton(screen(), "menu1.transport");
        pressButton(screen(), "menu7.b");
        pressButton(screen(), "menu8.new");
        widget(screen(), EditBox.class, 0).m_94144_("H31");
        screen().m_86600_();
        StandInLoader.tick(game, 1);
        TransportLine line = PTMStaticData.transport_lines.stream().filter(l -> l.getNr().equals("H31")).findFirst().orElseThrow();
        try {
            // Rush hour cleared, Saturdays and Sundays typed.
            widget(screen(), EditBox.class, 4).m_94144_("");
            widget(screen(), EditBox.class, 5).m_94144_("3");
            widget(screen(), EditBox.class, 6).m_94144_("2");
            screen().m_86600_();
            StandInLoader.tick(game, 1);
            // The rush-hour box, cleared, reads back as 4, while the 3 and 2 typed in the later
            // boxes still apply.
            assertEquals(4, line.getRushHour());
            assertEquals(3, line.getSaturdays());
            assertEquals(2, line.getSundays());
        } finally {
            // Runs even if an assert fails, so H31 and its open screen don't reach other tests.
            PTMStaticData.transport_lines.remove(line);
            screen().m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        }
    }

    @Test
    void spawnerScreenSetsTheLineAndDirection() {
        TransportLine line = defineBusLine("T1", "Tblocks C", "Tblocks D");
        BlockPos pos = new BlockPos(3110, 64, 0);
        Screen screen = placeSpawnerOn(line, pos);
        assertEquals(1, property(pos, "type"));
        // The spawner's "type" becomes the bus type 1 and its ID data the line's id, while "a"
        // turns false.
        assertEquals(line.getId(), PTMBlock.getNumberData("ID", game.level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        assertEquals(false, property(pos, "a"));
        game.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Places a transport spawner (direction A at first), picks the line's type and the line on
     * the screen that opens and switches it to direction B.
     */
    static Screen placeSpawnerOn(TransportLine line, BlockPos pos) {
        click(ModItems.TRANSPORT_SPAWNER.get(), pos);
        assertEquals(true, property(pos, "a"));
        // Rows of the first list are taken as line types in order (row type - 1). Rows of the
        // second list are PTMStaticData.lines(type) in order, so the line's row is its number's
        // index there, and an index of -1 throws.
        Screen screen = screen();
        ((ObjectSelectionList<?>) widget(screen, ObjectSelectionList.class, 0)).m_6702_().get(line.getLineType() - 1).m_6375_(0, 0, 0);
        ((ObjectSelectionList<?>) widget(screen, ObjectSelectionList.class, 1)).m_6702_()
                .get(PTMStaticData.lines(line.getLineType()).stream().map(TransportLine::getNr).toList().indexOf(line.getNr())).m_6375_(0, 0, 0);
        pressButton(screen, "A");
        return screen;
    }

    @Test
    void spawnerReleasesABusOfItsLine() {
        TransportLine line = defineBusLine("T2", "Tblocks E", "Tblocks F");
        BlockPos pos = new BlockPos(3160, 64, 60);
        placeSpawnerOn(line, pos);
        Minecraft.m_91087_().f_91080_.m_7379_();
        game.player.m_6021_(3160.5D, 65.0D, 57.5D);
        // No vehicle is within 8 blocks at first. Within 91 ticks one appears whose line number is
        // T2.
        assertFalse(PTMEntity.exists(Transport.class, 8, game.level, 3160, 64, 60));
        StandInLoader.tick(game, 91);
        Entity bus = PTMEntity.getNearest(Transport.class, 8, game.level, 3160, 64, 60);
        assertNotNull(bus);
        assertEquals("T2", VehicleB.lineNumber(bus));
        clearSpawner(pos);
    }

    /** Takes the spawner and the vehicles it released away, so they stay out of other tests. */
    static void clearSpawner(BlockPos pos) {
        game.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        // Walking a copy lets entities be removed during the loop. Only Transport entities within
        // 64 blocks in both x and z are taken.
        for (Entity e : new java.util.ArrayList<>(game.level.getAllEntities()))
            if (e instanceof Transport && Math.abs(e.m_20185_() - pos.m_123341_()) < 64 && Math.abs(e.m_20189_() - pos.m_123343_()) < 64)
                e.m_146870_();
    }

    @Test
    void departureBoardListsTheComingBusAndTheTickedUndergroundTrain() {
        TransportLine line = defineBusLine("T8", "Tblocks G", "Tblocks H");
        TransportLine under = defineLine("menu7.un", "U8", "Tblocks U", "Tblocks V"), over = defineLine("menu7.og", "O8", "Tblocks O", "Tblocks P");
        BlockPos board = new BlockPos(3220, 65, 116), spawner = new BlockPos(3220, 64, 120);
        game.level.m_7731_(board.m_7918_(0, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        use(ModItems.INFORMATION_SCREEN.get(), board, 0);
        use(ModItems.TRANSPORT_WRENCH.get(), board, 0);
        // The board is set to T8 in both directions and to U8 and O8 in direction B, with the
        // underground checkbox ticked. It must list T8 and U8 but not O8.
        widget(screen(), EditBox.class, 0).m_94144_("T8#A,T8#B,U8#B,O8#B");
        screen().m_6702_().stream().filter(w -> w instanceof Checkbox c && c.m_6035_().getString().equals("menu.information_screen.underground"))
                .map(Checkbox.class::cast).findFirst().orElseThrow().m_5691_();
        pressButton(screen(), "gui.done");
        use(ModItems.TECHNICAL_WRENCH.get(), board, 0);
        assertEquals(true, property(board, "on"));
        for (TransportLine l : List.of(under, over)) {
            BlockPos at = spawner.m_7918_(0, 0, l == under ? 80 : 160);
            // Lays blocks three below the spawner, from 24 back to 6 ahead in z, for the train
            // spawners placed 80 and 160 blocks further along z.
            for (int dz = -24; dz <= 6; dz++)
                game.level.m_7731_(at.m_7918_(0, -3, dz), Blocks.f_50069_.m_49966_(), 3);
            placeSpawnerOn(l, at);
            screen().m_7379_();
            game.player.m_6021_(at.m_123341_() + 0.5D, 65.0D, at.m_123343_() - 2.5D);
            StandInLoader.tick(game, 91);
        }
        placeSpawnerOn(line, spawner);
        screen().m_7379_();
        game.player.m_6021_(3220.5D, 65.0D, 114.5D);
        // The player waits beside the bus spawner for 250 ticks, enough for the board's data to
        // list the coming bus.
        StandInLoader.tick(game, 250);
        InformationScreenBlockEntity be = (InformationScreenBlockEntity) game.level.m_7702_(board);
        assertTrue(be.data.contains(">T8>Tblocks "), be.data);
        assertTrue(be.data.contains(">U8>Tblocks "), be.data);
        assertFalse(be.data.contains(">O8>"), be.data);
        for (int dz : new int[] {0, 80, 160})
            clearSpawner(spawner.m_7918_(0, 0, dz));
    }

    @Test
    void busLineBuilderTurnsAndMovesOnKeysAndDiesAlone() {
        BlockPos ground = new BlockPos(3130, 63, -40);
        // The egg is used on the block at y 63, and the builder is looked for just above it,
        // within 3 blocks.
        use(ModItems.BUS_LINE_BUILDER_SPAWN_EGG.get(), ground, 0);
        Entity builder = PTMEntity.getNearest(BusLineBuilder.class, 3, game.level, 3130.5, 64, -39.5);
        assertNotNull(builder);
        double z = builder.m_20189_();
        game.player.m_6021_(3130.5D, 64.0D, -38.0D);
        // KEY_5 must move it 3 blocks toward higher z in one tick.
        StandInLoader.pressKey(ModKeys.KEY_5);
        StandInLoader.releaseKey(ModKeys.KEY_5);
        StandInLoader.tick(game, 1);
        assertEquals(z + 3, builder.m_20189_(), 1.0E-6);
        game.player.m_6021_(builder.m_20185_(), 64.0D, builder.m_20189_() - 3.5D);
        BlockPos at = builder.m_20183_();
        // KEY_7 must turn it to 315 or 270, also accepted as -45 or -90, and leave a TURN block
        // where it stood.
        StandInLoader.pressKey(ModKeys.KEY_7);
        StandInLoader.releaseKey(ModKeys.KEY_7);
        StandInLoader.tick(game, 1);
        double yaw = PTMEntity.getYaw(builder);
        assertTrue(yaw == 315.0 || yaw == 270.0 || yaw == -45.0 || yaw == -90.0, "yaw " + yaw);
        assertEquals(ModBlocks.TURN.get(), game.level.m_8055_(at).m_60734_());
        // With the player moved to z 0.5, tens of blocks away, the builder must be removed on its
        // own within 40 ticks.
        game.player.m_6021_(3130.5D, 64.0D, 0.5D);
        StandInLoader.tick(game, 40);
        assertTrue(builder.m_213877_());
    }

    @Test
    void ctrl0BesideAStreetBuilderLaysTheRoundabout() {
        use(ModItems.STREET_BUILDER_SPAWN_EGG.get(), new BlockPos(3140, 63, -40), 0);
        StructureTemplate round = game.level.m_215082_().m_230359_(new ResourceLocation("transportmod", "street1_round"));
        int before = round.placements.size();
        // Control is held while KEY_0 is pressed and released, making it Ctrl+0. The count of
        // street1_round placements must then grow.
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        StandInLoader.pressKey(ModKeys.KEY_0);
        StandInLoader.releaseKey(ModKeys.KEY_0);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        StandInLoader.tick(game, 1);
        assertTrue(round.placements.size() > before);
    }
}

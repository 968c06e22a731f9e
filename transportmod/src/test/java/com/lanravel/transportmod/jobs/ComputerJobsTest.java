/*
 * Drives the computer block and its settings screens in a game that StandInLoader starts once, and
 * checks that each change reaches the shared PTMStaticData fields and the world's saved data. The
 * helpers openComputer, press, widgets and tickScreen work the open client screen in a fixed
 * order: a widget value is set, the screen is ticked so it sends the change, and one game tick
 * carries that to the server before the asserts. All tests share PTMStaticData and the player's
 * permission level, so each test puts back what it changed, often in a finally block. Each test
 * uses its own computer position along x.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.computer.screen.CScreen1;
import com.lanravel.transportmod.network.computer.screen.CScreen10;
import com.lanravel.transportmod.network.computer.screen.CScreen11;
import com.lanravel.transportmod.network.computer.screen.CScreen12;
import com.lanravel.transportmod.network.computer.screen.CScreen13;
import com.lanravel.transportmod.network.computer.screen.CScreen15;
import com.lanravel.transportmod.network.computer.screen.CScreen2;
import com.lanravel.transportmod.network.computer.screen.CScreen3;
import com.lanravel.transportmod.network.computer.screen.CScreen7;
import com.lanravel.transportmod.network.computer.screen.CScreen8;
import com.lanravel.transportmod.network.computer.sync.TransportTrackerMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMStopsMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMTransportLinesMessage;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.TransportTracker;
import com.lanravel.transportmod.objects.blocks.Computer;


import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import static com.lanravel.transportmod.Play.click;
import static org.junit.jupiter.api.Assertions.*;

/** The computer, its settings screens and the world data, in the area around x=5100, z=0. */
class ComputerJobsTest {
    /**
     * The one running game shared by every test; all helpers read its level and player.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        // Runs before any test, so game is set before the helpers use it.
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** A computer at pos, turned on and used, so its main menu is open. */
    static void openComputer(BlockPos pos) {
        // The first click places the computer at pos. At a position already used, the computer may
        // already be on, so the toggle click only happens while ON is false; otherwise that click
        // would turn it off instead of opening the menu.
        click(ModItems.COMPUTER.get(), pos);
        if (!game.level.m_8055_(pos).m_61143_(Computer.ON))
            click(Items.f_41852_, pos);
        // With the computer on, this click opens the main menu, as
        // computerTurnsOnOpensItsMenuAndTurnsOffWhenLeft shows.
        click(Items.f_41852_, pos);
    }

    static Screen screen() {
        // The client's open screen; every helper below assumes one is open.
        return Minecraft.m_91087_().f_91080_;
    }

    /** Presses the open screen's button whose label is the given translation; a tick brings it to the server. */
    static void press(String key) {
        // The label is matched both as translated text and as the raw key, so buttons with literal
        // labels such as "X", "->" or "<-" are found with the same call. The first match is
        // pressed; with no match an AssertionError names the key.
        String label = Component.m_237115_(key).getString();
        screen().m_6702_().stream().filter(w -> w instanceof Button b && (b.m_6035_().getString().equals(label) || b.m_6035_().getString().equals(key)))
                .map(Button.class::cast).findFirst().orElseThrow(() -> new AssertionError("no button " + key)).m_5691_();
        StandInLoader.tick(game, 1);
    }

    static <T> List<T> widgets(Class<T> type) {
        // Widgets come back in the screen's child order, so indexes such as get(9) for the diamond
        // price depend on the layout order of that screen.
        return screen().m_6702_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** One client tick of the open screen, as the host runs it, and a game tick that brings what it sent to the server. */
    static void tickScreen() {
        screen().m_86600_();
        StandInLoader.tick(game, 1);
    }

    @Test
    void computerTurnsOnOpensItsMenuAndTurnsOffWhenLeft() {
        BlockPos pos = new BlockPos(5100, 64, 0);
        // Sounds played before this test are skipped by taking the count now and searching only
        // the sublist after it.
        int sounds = game.level.playedSounds.size();
        click(ModItems.COMPUTER.get(), pos);
        assertSame(ModBlocks.COMPUTER.get(), game.level.m_8055_(pos).m_60734_());
        assertFalse(game.level.m_8055_(pos).m_61143_(Computer.ON));
        click(Items.f_41852_, pos);
        assertTrue(game.level.m_8055_(pos).m_61143_(Computer.ON));
        assertTrue(game.level.playedSounds.subList(sounds, game.level.playedSounds.size()).stream().anyMatch(s -> s.sound() == ModSounds.BUTTON_SWITCH.get()));
        click(Items.f_41852_, pos);
        assertInstanceOf(CScreen1.class, screen());
        // Fifty ticks with the player still beside it leave the computer on; after the player is
        // moved 20 blocks away along z, another fifty ticks turn it off.
        StandInLoader.tick(game, 50);
        assertTrue(game.level.m_8055_(pos).m_61143_(Computer.ON));
        game.player.m_7678_(5100.5D, 64.0D, 20.5D, 0.0F, 0.0F);
        StandInLoader.tick(game, 50);
        assertFalse(game.level.m_8055_(pos).m_61143_(Computer.ON));
    }

    @Test
    void personalSettingsSetCoordinatesAndDaylightRule() {
        openComputer(new BlockPos(5110, 64, 0));
        press("menu1.personal");
        assertInstanceOf(CScreen2.class, screen());
        double latitude = PTMStaticData.latitude;
        // The latitude text and the checkbox toggle are both sent by the single tickScreen that
        // follows.
        widgets(EditBox.class).get(0).m_94144_("48.85");
        Checkbox realTime = widgets(Checkbox.class).get(0);
        boolean was = realTime.m_93840_();
        realTime.m_5691_();
        tickScreen();
        assertEquals(48.85, PTMStaticData.latitude);
        // The old latitude is put back in the box here but only sent with the next tickScreen,
        // together with the second toggle.
        widgets(EditBox.class).get(0).m_94144_(String.valueOf(latitude));
        assertEquals(!was, PTMStaticData.real_daylight);
        // After each toggle the game rule GameRules.f_46140_ holds the opposite of real_daylight.
        assertEquals(was, game.level.m_46469_().m_46207_(GameRules.f_46140_));
        realTime.m_5691_();
        tickScreen();
        assertEquals(was, PTMStaticData.real_daylight);
        assertEquals(!was, game.level.m_46469_().m_46207_(GameRules.f_46140_));
    }

    @Test
    void trafficAndPedestrianSpawnSettings() {
        openComputer(new BlockPos(5120, 64, 0));
        press("menu1.traffic");
        assertInstanceOf(CScreen10.class, screen());
        int carW = PTMStaticData.car_w;
        // The asserted result shows the box keeps only digits: "3x4" arrives as car_w 34.
        widgets(EditBox.class).get(0).m_94144_("3x4");
        Checkbox spawn = widgets(Checkbox.class).get(0);
        boolean was = spawn.m_93840_();
        spawn.m_5691_();
        tickScreen();
        assertEquals(34, PTMStaticData.car_w);
        assertEquals(!was, PTMStaticData.spawn_traffic);
        // The old width goes back in the box and is sent by the tickScreen after the checkbox
        // toggles back.
        widgets(EditBox.class).get(0).m_94144_(String.valueOf(carW));
        spawn.m_5691_();
        tickScreen();
        assertEquals(was, PTMStaticData.spawn_traffic);

        // From CScreen10, "X" and then the menu10.pedestrian button lead to CScreen12.
        press("X");
        press("menu10.pedestrian");
        assertInstanceOf(CScreen12.class, screen());
        MultiLineEditBox walkable = widgets(MultiLineEditBox.class).get(0);
        // The walkable blocks text is kept so it can be written back and sent at the end of the
        // test.
        String before = walkable.m_239249_();
        walkable.m_240159_("minecraft:stone");
        tickScreen();
        assertEquals("minecraft:stone", PTMStaticData.pdt_walkable);
        walkable.m_240159_(before);
        tickScreen();
    }

    @Test
    void pricesSetTheAtmValues() {
        openComputer(new BlockPos(5130, 64, 0));
        press("menu1.prices");
        assertInstanceOf(CScreen3.class, screen());
        int diamond = PTMStaticData.prc_diamond;
        // Box 9 on CScreen3 is the diamond price; the value reaches both the static field and
        // PTMData read from the world.
        widgets(EditBox.class).get(9).m_94144_("12345");
        tickScreen();
        assertEquals(12345, PTMStaticData.prc_diamond);
        assertEquals(12345, PTMData.getInstance(game.level).prc_diamond);
        widgets(EditBox.class).get(9).m_94144_(String.valueOf(diamond));
        tickScreen();
        assertEquals(diamond, PTMStaticData.prc_diamond);

        // Four "->" presses step from CScreen3 to CScreen15, where box 3 holds prc_10F.
        press("->");
        press("->");
        press("->");
        press("->");
        assertInstanceOf(CScreen15.class, screen());
        int fuel10 = PTMStaticData.prc_10F;
        widgets(EditBox.class).get(3).m_94144_("123");
        tickScreen();
        assertEquals(123, PTMStaticData.prc_10F);
        widgets(EditBox.class).get(3).m_94144_(String.valueOf(fuel10));
        tickScreen();
        assertEquals(fuel10, PTMStaticData.prc_10F);
    }

    @Test
    void unitsSpeedsAndBuilderStyle() {
        openComputer(new BlockPos(5140, 64, 0));
        press("menu1.personal");
        // "->" on the personal screen CScreen2 leads to CScreen11, whose first box is the city
        // driving speed and first checkbox the units.
        press("->");
        assertInstanceOf(CScreen11.class, screen());
        int city = PTMStaticData.city_driving_speed;
        boolean metric = PTMStaticData.metric_units;
        widgets(EditBox.class).get(0).m_94144_("55");
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals(55, PTMStaticData.city_driving_speed);
        assertEquals(!metric, PTMStaticData.metric_units);
        widgets(EditBox.class).get(0).m_94144_(String.valueOf(city));
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals(metric, PTMStaticData.metric_units);

        press("X");
        press("menu1.builders");
        assertInstanceOf(CScreen13.class, screen());
        boolean tramOld = PTMStaticData.tram_old;
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals(!tramOld, PTMStaticData.tram_old);
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals(tramOld, PTMStaticData.tram_old);

        // From the builders screen, "<-" returns to a screen offering menu1.transport.
        press("<-");
        press("menu1.transport");
        assertInstanceOf(CScreen7.class, screen());
        String depot = PTMStaticData.depot;
        boolean spawn = PTMStaticData.spawn_transport;
        // The trailing space is dropped: "Remise " is stored as "Remise".
        widgets(EditBox.class).get(0).m_94144_("Remise ");
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals("Remise", PTMStaticData.depot);
        assertEquals(!spawn, PTMStaticData.spawn_transport);
        widgets(EditBox.class).get(0).m_94144_(depot);
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        assertEquals(spawn, PTMStaticData.spawn_transport);
    }

    @Test
    void typingInsideAPriceInsertsAtTheCursor() {
        openComputer(new BlockPos(5135, 64, 0));
        press("menu1.prices");
        assertInstanceOf(CScreen3.class, screen());
        int diamond = PTMStaticData.prc_diamond;
        EditBox box = widgets(EditBox.class).get(9);
        // The box is set to "1245" and that value is sent first, so the typed digit is added to
        // it.
        box.m_94144_("1245");
        tickScreen();
        box.m_94178_(true);
        // The cursor is put at 2, between "12" and "45"; each step gets its own tickScreen so the
        // screen sees them one by one.
        box.m_94192_(2);
        tickScreen();
        // Typing '3' there gives "12345", which the next tick sends as 12345.
        box.m_5534_('3', 0);
        tickScreen();
        assertEquals(12345, PTMStaticData.prc_diamond);
        box.m_94144_(String.valueOf(diamond));
        tickScreen();
    }

    @Test
    void aStopNamedWithAnArrowKeepsItsNameAndFlagsInTheWorldData() {
        openComputer(new BlockPos(5170, 64, 0));
        press("menu1.stops");
        press("menu8.new");
        // The name holds " > ", the same character that separates fields in tracker strings such
        // as "fake>N9>1>0>64>20500"; checkbox 0 sets the big flag.
        widgets(EditBox.class).get(0).m_94144_("Main > North");
        widgets(Checkbox.class).get(0).m_5691_();
        tickScreen();
        try {
            // After reload, the stop read back through PTMStops from the world must still carry
            // the whole name and the big flag.
            game.level.m_8895_().reload();
            StationStop stop = PTMStops.getInstance(game.level).stops.stream().filter(st -> st.getName().startsWith("Main")).findFirst().orElseThrow();
            assertEquals("Main > North", stop.getName());
            assertTrue(stop.isBig());
        } finally {
            // Cleanup removes the stop from the statics by its name prefix and closes the screen
            // with the escape key, even when an assert failed.
            PTMStaticData.stops.removeIf(st -> st.getName().startsWith("Main"));
            screen().m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        }
    }

    @Test
    void aNonOpCannotEditAnotherPlayersLine() {
        // A line owned by "someone" while the player has permission level 0, so the player is
        // neither its owner nor an operator.
        TransportLine other = new TransportLine(1, 5160, "N7", "bus", "Nord", "Sued", "", "", false, 1, 1, 1, 1, 1, "s", false, false, false, "someone");
        PTMStaticData.transport_lines.add(other);
        game.player.setPermissionLevel(0);
        try {
            openComputer(new BlockPos(5160, 64, 0));
            press("menu1.transport");
            press("menu7.b");
            // The last list entry is clicked, as the test expects the appended line to be listed
            // last.
            List<?> entries = widgets(ObjectSelectionList.class).get(0).m_6702_();
            ((GuiEventListener) entries.get(entries.size() - 1)).m_6375_(0, 0, 0);
            press("menu8.edit");
            assertInstanceOf(CScreen8.class, screen());
            // Editing shows the no_access text and the screen stays CScreen8.
            assertTrue(com.lanravel.transportmod.Play.shown().contains(Component.m_237115_("transportmod.computer.no_access").getString()));
        } finally {
            // Level 4 and the line list are put back even when an assert fails, since later tests
            // rely on both.
            game.player.setPermissionLevel(4);
            PTMStaticData.transport_lines.remove(other);
        }
    }

    @Test
    void aNonOpCannotReplaceTheTrackedVehicles() {
        List<TransportTracker> trackers = PTMStaticData.transport_trackers;
        game.player.setPermissionLevel(0);
        try {
            // A tracker string sent straight to the server by a non-op; after one tick the server
            // must not have swapped the list object nor added the "fake" vehicle.
            ModNetwork.INSTANCE.sendToServer(new TransportTrackerMessage("fake>N9>1>0>64>20500"));
            StandInLoader.tick(game, 1);
            assertSame(trackers, PTMStaticData.transport_trackers);
            assertTrue(trackers.stream().noneMatch(t -> t.getVehId().equals("fake")));
        } finally {
            game.player.setPermissionLevel(4);
            PTMStaticData.transport_trackers = trackers;
        }
    }

    /** PTMStaticData as a fresh JVM holds it: each field takes the value of the class loaded anew. */
    static void freshStatics() throws Exception {
        // The loader has no parent, so it loads PTMStaticData anew from the same code location and
        // runs its static initialisation again. Each public field of the live class then takes
        // that fresh value, except List fields, which get a new empty ArrayList.
        // try-with-resources closes the loader afterwards.
        try (URLClassLoader jvm = new URLClassLoader(new URL[] {PTMStaticData.class.getProtectionDomain().getCodeSource().getLocation()}, null)) {
            Class<?> fresh = jvm.loadClass(PTMStaticData.class.getName());
            for (Field f : PTMStaticData.class.getFields())
                f.set(null, f.getType() == List.class ? new ArrayList<>() : fresh.getField(f.getName()).get(null));
        }
    }

    @Test
    void worldDataSurvivesARestartAndAComputerButton() throws Exception {
        // The old car price is kept to be put back at the end; the line and stop with id 5150 are
        // added so their survival can be checked.
        int car = PTMStaticData.prc_car;
        PTMStaticData.prc_car = 7777;
        PTMStaticData.transport_lines.add(new TransportLine(1, 5150, "R7", "bus", "Ring", "Ring", "", "", false, 1, 1, 1, 1, 1, "s", false, false, false, "me"));
        PTMStaticData.stops.add(new StationStop(5150, "Restart Stop", false, false, false, false, false, false));
        // The computer is opened and closed with "X" before the world data is reloaded.
        openComputer(new BlockPos(5150, 64, 0));
        press("X");
        game.level.m_8895_().reload();
        // Clearing the statics and then posting the level load and player login events makes the
        // mod fill PTMStaticData again from the world's data, as a restart would.
        freshStatics();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(game.level));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        openComputer(new BlockPos(5150, 64, 0));
        press("menu1.prices");
        StandInLoader.tick(game, 1); // the prices screen's read of the world's data
        // The asserts read PTMData, PTMTransportLines and PTMStops from the reloaded world, not
        // the statics.
        game.level.m_8895_().reload();
        assertEquals(7777, PTMData.getInstance(game.level).prc_car);
        assertTrue(PTMTransportLines.getInstance(game.level).lines.stream().anyMatch(l -> l.getNr().equals("R7")));
        assertTrue(PTMStops.getInstance(game.level).stops.stream().anyMatch(st -> st.getName().equals("Restart Stop")));
        // Put back the old values, then open and close the computer once more at the same
        // position.
        PTMStaticData.prc_car = car;
        PTMStaticData.transport_lines.removeIf(l -> l.getNr().equals("R7"));
        PTMStaticData.stops.removeIf(st -> st.getId() == 5150);
        openComputer(new BlockPos(5150, 64, 0));
        press("X");
    }

    /** Sends the lines as the client's PTMTransportLines.syncToS packs them, all in the first part. */
    static void sendLines(List<TransportLine> lines) {
        // Every line goes into the first of sixteen message parts, joined by "&"; the other
        // fifteen parts are empty strings.
        ModNetwork.INSTANCE.sendToServer(new PTMTransportLinesMessage(String.join("&", lines.stream().map(TransportLine::asString).toList()),
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        StandInLoader.tick(game, 1);
    }

    @Test
    void aNonOpChangesOnlyTheirOwnLinesOnTheServer() {
        List<TransportLine> lines = PTMStaticData.transport_lines;
        TransportLine other = new TransportLine(1, 10001, "N10", "bus", "Nord", "Sued", "", "", false, 1, 1, 1, 1, 1, "s", false, false, false, "someone");
        // A copy, so the original list object can be put back untouched in finally.
        PTMStaticData.transport_lines = new ArrayList<>(lines);
        PTMStaticData.transport_lines.add(other);
        game.player.setPermissionLevel(0);
        try {
            TransportLine own = new TransportLine(1, 10002, "M10", "bus", "West", "Ost", "", "", false, 1, 1, 1, 1, 1, "s", false, false, false, game.player.m_5446_().getString());
            List<TransportLine> sent = new ArrayList<>(PTMStaticData.transport_lines);
            sent.remove(other);
            sent.add(own);
            // The sent list drops another player's line and adds one owned by the player. After
            // the tick N10 is still there and M10 was not added, so this change is refused as a
            // whole.
            sendLines(sent);
            assertTrue(PTMStaticData.transport_lines.stream().anyMatch(l -> l.getNr().equals("N10")));
            assertTrue(PTMStaticData.transport_lines.stream().noneMatch(l -> l.getNr().equals("M10")));
            sent.add(other);
            // With the other player's line kept in the list, the player's own M10 is accepted.
            sendLines(sent);
            assertTrue(PTMStaticData.transport_lines.stream().anyMatch(l -> l.getNr().equals("N10")));
            assertTrue(PTMStaticData.transport_lines.stream().anyMatch(l -> l.getNr().equals("M10")));
        } finally {
            game.player.setPermissionLevel(4);
            PTMStaticData.transport_lines = lines;
            // The restored list is also saved to the world so later tests read the original lines.
            PTMTransportLines.save(game.level);
        }
    }

    @Test
    void aNonOpAddsStopsButRemovesNoneOnTheServer() {
        List<StationStop> stops = PTMStaticData.stops;
        StationStop held = new StationStop(10001, "Held Stop", false, false, false, false, false, false);
        // As with the lines test, a copy lets the original list be restored in finally.
        PTMStaticData.stops = new ArrayList<>(stops);
        PTMStaticData.stops.add(held);
        game.player.setPermissionLevel(0);
        try {
            List<StationStop> sent = new ArrayList<>(PTMStaticData.stops);
            sent.remove(held);
            sent.add(new StationStop(10002, "Added Stop", false, false, false, false, false, false));
            // Sixteen parts as the message takes them; only the first carries the stops, joined by
            // "&".
            String[] parts = new String[16];
            java.util.Arrays.fill(parts, "");
            parts[0] = String.join("&", sent.stream().map(StationStop::asString).toList());
            ModNetwork.INSTANCE.sendToServer(new PTMStopsMessage(parts));
            StandInLoader.tick(game, 1);
            // The first send leaves out Held Stop, yet the server keeps it.
            assertTrue(PTMStaticData.stops.stream().anyMatch(st -> st.getName().equals("Held Stop")));
            sent.add(held);
            parts[0] = String.join("&", sent.stream().map(StationStop::asString).toList());
            ModNetwork.INSTANCE.sendToServer(new PTMStopsMessage(parts));
            StandInLoader.tick(game, 1);
            // The second send holds both stops, and both are present afterwards.
            assertTrue(PTMStaticData.stops.stream().anyMatch(st -> st.getName().equals("Held Stop")));
            assertTrue(PTMStaticData.stops.stream().anyMatch(st -> st.getName().equals("Added Stop")));
        } finally {
            game.player.setPermissionLevel(4);
            PTMStaticData.stops = stops;
            PTMStops.save(game.level);
        }
    }
}

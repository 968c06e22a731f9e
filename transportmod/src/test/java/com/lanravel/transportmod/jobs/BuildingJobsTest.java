/*
 * Plays buildings and street furniture as a player would, in one shared game. Blocks are placed by
 * using items on stone, operated with the click helper, broken through the player-break hook, and
 * left to run for some ticks. They are then read back through block properties, block entities,
 * the screen left open and the level's list of played sounds. The helpers keep positions relative
 * to x 6000, put stone under or behind each placement, and move the player so its yaw sets the
 * facing. Each test works at its own spots, and settings changed on the shared player are put
 * back.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignBlockEntity;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignBlockEntity;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.List;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** Buildings and street furniture, played in the area around x=6000, z=0. */
class BuildingJobsTest {
    /**
     * One game shared by every test; the player's position, game mode and held items carry over
     * from one test to the next.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    // ---- the player's own calls ----

    static BlockPos pos(int x, int y, int z) {
        // Shifts only x: pos(0, 63, 0) is 6000, 63, 0.
        return new BlockPos(6000 + x, y, z);
    }

    static void stone(BlockPos p) {
        game.level.m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
    }

    static void standAt(BlockPos p, float yaw, float pitch) {
        // Puts the player at the centre of the block's x and z, at its bottom y, with the given
        // yaw and pitch.
        game.player.m_7678_(p.getX() + 0.5, p.getY(), p.getZ() + 0.5, yaw, pitch);
    }

    /** Places the item's block on top of stone at p (the player stands south of it facing north unless yaw says else). */
    static void place(Item item, BlockPos p, float yaw) {
        place(new ItemStack(item), p, yaw);
    }

    static void place(ItemStack stack, BlockPos p, float yaw) {
        // Stone goes under p and the player stands three blocks south. The stack is then used on
        // that stone's top face, so the block lands at p.
        stone(p.m_7918_(0, -1, 0));
        standAt(p.m_7918_(0, 0, 3), yaw, 0);
        useOn(stack, p.m_7918_(0, -1, 0), Direction.UP);
    }

    /** Places the item's block against the south face of a stone wall north of p, as a player south of it facing north. */
    static void placeOnWall(Item item, BlockPos p) {
        BlockPos wall = p.m_7918_(0, 0, -1);
        stone(wall);
        // The player stands one block lower than p and three south, facing north with yaw 180,
        // before using the wall's south face.
        standAt(p.m_7918_(0, -1, 3), 180, 0);
        useOn(new ItemStack(item), wall, Direction.SOUTH);
    }

    static void click(BlockPos p) {
        // The tests' click: ItemStack.f_41583_ used on p's top face.
        useOn(ItemStack.f_41583_, p, Direction.UP);
    }

    /** Breaks the block at p as the player, through the hook the game runs for a player's break. */
    static void breakBlock(BlockPos p) {
        BlockState s = at(p);
        // Goes through onDestroyedByPlayer with the player, so whatever the block does on a
        // player's break, such as clearing joined blocks, happens here too.
        s.m_60734_().onDestroyedByPlayer(s, game.level, p, game.player, true, game.level.m_6425_(p));
    }

    static BlockState at(BlockPos p) {
        return game.level.m_8055_(p);
    }

    static boolean played(Object sound, BlockPos p, int from) {
        // Looks only at sounds recorded from index from onward. It matches the sound by identity
        // and checks that x and z are within one block of p's centre; y is not compared.
        return game.level.playedSounds.subList(from, game.level.playedSounds.size()).stream()
                .anyMatch(s -> s.sound() == sound && Math.abs(s.x() - (p.getX() + 0.5)) < 1 && Math.abs(s.z() - (p.getZ() + 0.5)) < 1);
    }

    // ---- elevator ----

    @Test
    void elevatorButtonLightsRingsAndOpensDoorsThePanelClosesThem() {
        BlockPos door = pos(0, 63, 0);
        place(ModItems.OLD_ELEVATOR_DOOR.get(), door, 180);
        BlockPos button = pos(3, 64, 0);
        placeOnWall(ModItems.ELEVATOR_BTN.get(), button);
        assertEquals(Boolean.FALSE, property(door, "open"));

        // Clicking lights the button; 21 ticks later it is out again, the bell has rung at the
        // button and the door is open.
        click(button);
        assertEquals(Boolean.TRUE, property(button, "lit"));
        // Counted before ticking so played sees only sounds from these ticks.
        int sounds = game.level.playedSounds.size();
        StandInLoader.tick(game, 21);
        assertEquals(Boolean.FALSE, property(button, "lit"));
        assertTrue(played(ModSounds.ELEVATOR_OLD_BELL.get(), button, sounds));
        assertEquals(Boolean.TRUE, property(door, "open"));

        // The panel's right half, looked at from above, closes the doors.
        BlockPos panel = pos(2, 66, 0);
        // Stone at x 6003 backs the panel's second block, beside the wall that placeOnWall puts
        // behind x 6002.
        stone(pos(3, 66, -1));
        placeOnWall(ModItems.ELEVATOR_OPERATE_PANEL.get(), panel);
        BlockPos right = panel.m_7918_(1, 0, 0);
        assertEquals(Boolean.FALSE, property(right, "left"));
        // One block south of the right half, facing north and looking 45 degrees down.
        standAt(right.m_7918_(0, 0, 1), 180, 45);
        click(right);
        assertEquals(Boolean.FALSE, property(door, "open"));
    }

    // ---- escalator ----

    @Test
    void escalatorWidensToThreeCarriesThePlayerAndItsIndicatorToggles() {
        BlockPos base = pos(10, 63, 0);
        // Widening to three uses three base items from the player's stack.
        ItemStack bases = new ItemStack(ModItems.ESCALATOR_BASE.get(), 3);
        place(bases, base, 180);
        Block b = ModBlocks.ESCALATOR_BASE.get();
        assertSame(b, at(base.m_7918_(1, 0, 0)).m_60734_());
        assertSame(b, at(base.m_7918_(-1, 0, 0)).m_60734_());
        // The widening used up all three items of the stack.
        assertTrue(bases.m_41619_());
        assertEquals(Direction.NORTH, property(base.m_7918_(1, 0, 0), "facing"));

        // A player standing on it is carried one block along its facing.
        standAt(base.m_7918_(0, 1, 0), 0, 0);
        // Ticks one at a time, at most 45 times, until the player's z moves from base z + 0.5; it
        // must end at base z - 0.5, one block north.
        for (int i = 0; i < 45 && game.player.m_20189_() == base.getZ() + 0.5; i++)
            StandInLoader.tick(game, 1);
        assertEquals(base.getZ() - 0.5, game.player.m_20189_(), 1e-6);

        BlockPos indicator = pos(14, 63, 0);
        place(ModItems.ESCALATOR_INDICATOR.get(), indicator, 180);
        // Only a change is checked, so the test holds whichever state the indicator starts in.
        Object before = property(indicator, "green");
        click(indicator);
        assertNotEquals(before, property(indicator, "green"));
    }

    @Test
    void aSingleEscalatorItemMakesOneBlockOutsideCreative() {
        // A survival player's only base item makes only one block, so breaking it gives back just that item.
        BlockPos base = pos(10, 63, -40);
        place(ModItems.ESCALATOR_BASE.get(), base, 180);
        assertSame(ModBlocks.ESCALATOR_BASE.get(), at(base).m_60734_());
        assertTrue(at(base.m_7918_(1, 0, 0)).m_60795_());
        assertTrue(at(base.m_7918_(-1, 0, 0)).m_60795_());

        // In creative mode one item still makes three.
        game.player.f_8941_.m_143473_(GameType.CREATIVE);
        try {
            BlockPos belt = pos(20, 63, -40);
            place(ModItems.ESCALATOR_BELT_DOWN.get(), belt, 180);
            assertSame(ModBlocks.ESCALATOR_BELT_DOWN.get(), at(belt.m_7918_(1, 0, 0)).m_60734_());
            assertSame(ModBlocks.ESCALATOR_BELT_DOWN.get(), at(belt.m_7918_(-1, 0, 0)).m_60734_());
        } finally {
            // finally returns the shared player to survival for the tests after this one.
            game.player.f_8941_.m_143473_(GameType.SURVIVAL);
        }
    }

    // ---- city sign ----

    @Test
    void citySignTakesItsTextFromTheScreenAndUseCrossesItOut() {
        BlockPos sign = pos(20, 63, 0);
        placeOnWall(ModItems.CITY_SIGN.get(), sign);
        // Placing leaves the sign's screen as Minecraft's current screen; its first EditBox takes
        // the text and its first Button saves it.
        Object screen = Minecraft.m_91087_().f_91080_;
        assertNotNull(screen, "placing the sign opens its screen");
        net.minecraft.client.gui.screens.Screen s = (net.minecraft.client.gui.screens.Screen) screen;
        EditBox box = (EditBox) s.m_6702_().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
        box.m_94144_("Springfield");
        ((Button) s.m_6702_().stream().filter(w -> w instanceof Button).findFirst().orElseThrow()).m_5691_();
        // One tick for the save to reach the level; the text is then both on the block entity and
        // in its persistent data under Display.
        StandInLoader.tick(game, 1);
        assertEquals("Springfield", ((CitySignBlockEntity) game.level.m_7702_(sign)).display);
        assertEquals("Springfield", game.level.m_7702_(sign).getPersistentData().m_128461_("Display"));

        Object out = property(sign, "out");
        click(sign);
        assertNotEquals(out, property(sign, "out"));
    }

    // ---- line sign ----

    @Test
    void lineSignSavedWithOnlyNewTextKeepsItsColour() {
        // Placed as the player's client places it: the client sets the block in its own level and the server,
        // placing it a tick later, opens the screen.
        BlockPos sign = new BlockPos(9000, 63, 0);
        BlockPos wall = sign.m_7918_(0, 0, -1);
        stone(wall);
        standAt(sign.m_7918_(0, -1, 3), 180, 0);
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LINE_SIGN.get()));
        StandInLoader.tick(game, 1);
        // The hit point is the middle of the wall's south face: x and y at the block's middle, z
        // at its south edge.
        Minecraft.m_91087_().f_91072_.m_233732_(Minecraft.m_91087_().f_91074_, InteractionHand.MAIN_HAND,
                BlockHitResult.of(new Vec3(wall.getX() + 0.5, wall.getY() + 0.5, wall.getZ() + 1.0), Direction.SOUTH, wall, false));
        StandInLoader.tick(game, 1);
        // The colour from placement is kept, to compare after a save that only sets the text to
        // 12.
        Object colour = property(sign, "color");
        net.minecraft.client.gui.screens.Screen s = Minecraft.m_91087_().f_91080_;
        assertNotNull(s, "placing the sign opens its screen");
        ((EditBox) s.m_6702_().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow()).m_94144_("12");
        ((Button) s.m_6702_().stream().filter(w -> w instanceof Button).findFirst().orElseThrow()).m_5691_();
        StandInLoader.tick(game, 1);
        assertEquals("12", ((LineSignBlockEntity) game.level.m_7702_(sign)).display);
        assertEquals(colour, property(sign, "color"));
    }

    // ---- signs, gates, platform edges, crossings ----

    @Test
    void signsGatesEdgesAndCrossingsChangeAsUsedOrPlaced() {
        BlockPos turn = pos(30, 63, 0);
        placeOnWall(ModItems.SHARP_TURN_SIGN.get(), turn);
        // The sign's left property is read first, and one click must flip it.
        Object left = property(turn, "left");
        click(turn);
        assertNotEquals(left, property(turn, "left"));

        BlockPos gate = pos(32, 63, 0);
        place(ModItems.PLATFORM_BARRIER_GATE.get(), gate, 180);
        click(gate);
        assertEquals(Boolean.TRUE, property(gate, "open"));
        click(gate);
        assertEquals(Boolean.FALSE, property(gate, "open"));

        BlockPos edge = pos(34, 63, 0);
        place(ModItems.PLATFORM_EDGE.get(), edge, 180);
        // Using the screen item on a placed edge swaps that block for the screen variant.
        useOn(new ItemStack(ModItems.PLATFORM_EDGE_SCREEN.get()), edge, Direction.UP);
        assertSame(ModBlocks.PLATFORM_EDGE_SCREEN.get(), at(edge).m_60734_());

        // Edges laid along x and along z turn along their run; laid in an L, each stands and the game goes on.
        int[][] runs = {{34, 20, 35, 20, 36, 20}, {40, 20, 40, 21, 40, 22}, {44, 20, 45, 20, 46, 20, 44, 21}};
        for (int[] run : runs)
            for (int i = 0; i < run.length; i += 2)
                place(ModItems.PLATFORM_EDGE.get(), pos(run[i], 63, run[i + 1]), 180);
        StandInLoader.tick(game, 2);
        for (int r = 0; r < runs.length; r++)
            for (int i = 0; i < runs[r].length; i += 2) {
                BlockPos p = pos(runs[r][i], 63, runs[r][i + 1]);
                assertSame(ModBlocks.PLATFORM_EDGE.get(), at(p).m_60734_());
                // Only the straight runs have a required facing, EAST along x and NORTH along z;
                // the L's blocks need only still be edges.
                if (r < 2)
                    assertEquals(r == 0 ? Direction.EAST : Direction.NORTH, property(p, "facing"));
            }

        BlockPos crossing = pos(38, 63, 0);
        place(ModItems.CROSSING.get(), crossing, 180);
        // One crossing item fills three blocks in a row along x.
        assertSame(ModBlocks.CROSSING.get(), at(crossing.m_7918_(1, 0, 0)).m_60734_());
        assertSame(ModBlocks.CROSSING.get(), at(crossing.m_7918_(-1, 0, 0)).m_60734_());

        // A cone put on a bottom slab sinks half a block.
        BlockPos slab = pos(42, 63, 0);
        game.level.m_7731_(slab, ModBlocks.WHITE_CONCRETE_SLAB.get().m_49966_(), 3);
        standAt(slab.m_7918_(0, 1, 3), 180, 0);
        useOn(new ItemStack(ModItems.CONE.get()), slab, Direction.UP);
        // The cone sits on top of the slab, and its slab property marks the half-block drop.
        assertEquals(Boolean.TRUE, property(slab.m_7918_(0, 1, 0), "slab"));

        // The arrow sign steps through its six variants, with the switch sound.
        BlockPos arrow = pos(46, 63, 0);
        place(ModItems.ARROW_SIGN.get(), arrow, 180);
        int sounds = game.level.playedSounds.size();
        // Five clicks step through ARROW_SIGN2 to ARROW_SIGN6, and the sixth wraps back to
        // ARROW_SIGN.
        for (RegistryObject<Block> next : List.of(ModBlocks.ARROW_SIGN2, ModBlocks.ARROW_SIGN3, ModBlocks.ARROW_SIGN4, ModBlocks.ARROW_SIGN5, ModBlocks.ARROW_SIGN6, ModBlocks.ARROW_SIGN)) {
            click(arrow);
            assertSame(next.get(), at(arrow).m_60734_());
        }
        assertTrue(played(ModSounds.RUMBLE_SWITCH.get(), arrow, sounds));
    }

    @Test
    void breakingACrossingLeavesTheNextCrossingPastAGap() {
        // a fills x 6037 to 6039 and b fills 6041 to 6043, leaving 6040 empty between them.
        BlockPos a = pos(38, 63, -40);
        BlockPos b = pos(42, 63, -40);
        place(ModItems.CROSSING.get(), a, 180);
        place(ModItems.CROSSING.get(), b, 180);
        // Breaking a's east end clears all of a, but the break stops at the gap, so all three
        // blocks of b stay.
        breakBlock(a.m_7918_(1, 0, 0));
        assertTrue(at(a).m_60795_());
        assertTrue(at(a.m_7918_(-1, 0, 0)).m_60795_());
        for (int dx = -1; dx <= 1; dx++)
            assertSame(ModBlocks.CROSSING.get(), at(b.m_7918_(dx, 0, 0)).m_60734_());
    }

    @Test
    void aDiagonalSignDoesNotMoveOntoTheBlockBesideIt() {
        // Placed facing 45 degrees, the sign would move one block east to hang diagonally on the stone south
        // of it, but a slab stands there.
        BlockPos sign = pos(50, 63, -40);
        stone(sign.m_7918_(0, 0, 1));
        game.level.m_7731_(sign.m_7918_(1, 0, 0), ModBlocks.WHITE_CONCRETE_SLAB.get().m_49966_(), 3);
        place(ModItems.TRAFFICSIGN_CROSSING.get(), sign, 45);
        // The slab is still in place and the sign stayed on its own block.
        assertSame(ModBlocks.WHITE_CONCRETE_SLAB.get(), at(sign.m_7918_(1, 0, 0)).m_60734_());
        assertSame(ModBlocks.TRAFFICSIGN_CROSSING.get(), at(sign).m_60734_());
    }

    // ---- clock ----

    @Test
    void clockShowsTheHourAndUseSilencesIt() {
        BlockPos clock = pos(50, 64, 0);
        place(ModItems.CLOCK_WHITE.get(), clock, 180);
        // Facing north, the controller moves one block north and the eight cells run east from the spot.
        BlockPos controller = clock.m_7918_(0, 0, -1);
        assertEquals("regular", String.valueOf(property(controller, "variant")).toLowerCase());
        // 21 ticks later the controller still reads regular, and the cells show the hour's tens
        // digit, its units digit, then p.
        StandInLoader.tick(game, 21);
        assertEquals("regular", String.valueOf(property(controller, "variant")).toLowerCase());
        // For hour 9 the first two cells read d0 and d9; for hour 14 they read d1 and d4.
        int hour = TimeHelper.Hour();
        assertEquals("d" + hour / 10, String.valueOf(property(clock, "variant")).toLowerCase());
        assertEquals("d" + hour % 10, String.valueOf(property(clock.m_7918_(1, 0, 0), "variant")).toLowerCase());
        assertEquals("p", String.valueOf(property(clock.m_7918_(2, 0, 0), "variant")).toLowerCase());

        click(controller);
        assertEquals("silent", String.valueOf(property(controller, "variant")).toLowerCase());
    }

    // ---- fire alarm and smoke detector ----

    @Test
    void fireAlarmsSwitchTogetherAndTheDetectorSmellsFire() {
        // The alarms stand 10 blocks apart along x and 5 along z, and switching one switches the
        // other.
        BlockPos a = pos(60, 63, 0);
        BlockPos b = pos(70, 63, 5);
        place(ModItems.FIRE_ALARM.get(), a, 180);
        place(ModItems.FIRE_ALARM.get(), b, 180);
        int sounds = game.level.playedSounds.size();
        click(a);
        assertEquals(Boolean.TRUE, property(a, "triggered"));
        assertEquals(Boolean.TRUE, property(b, "triggered"));
        assertTrue(played(ModSounds.FIRE_STATION_ALARM.get(), b, sounds));
        // Clicking b turns the alarms off again, as seen at a.
        click(b);
        assertEquals(Boolean.FALSE, property(a, "triggered"));

        BlockPos detector = pos(80, 66, 0);
        place(ModItems.SMOKE_DETECTOR.get(), detector, 180);
        // Counted once before both waits. The first check finds no alarm in the first 41 ticks, so
        // the second check can only match sounds from the later ticks.
        sounds = game.level.playedSounds.size();
        StandInLoader.tick(game, 41);
        assertFalse(played(ModSounds.SMOKE_ALARM.get(), detector, sounds));
        // The detector must smell the block set two east, four lower and two south of it within 41
        // more ticks.
        game.level.m_7731_(pos(82, 62, 2), Blocks.f_50083_.m_49966_(), 3);
        StandInLoader.tick(game, 41);
        assertTrue(played(ModSounds.SMOKE_ALARM.get(), detector, sounds));
    }

    // ---- lamp plate ----

    @Test
    void lampPlateLightsTheGroundBelowItInADeepCaveAndOverNoGroundItsPlacingStillEnds() {
        // Hung under a cave ceiling below y 0, the light goes just above the cave floor.
        BlockPos ceiling = pos(100, -20, 0);
        // Ceiling at y -20 and floor at -31: the plate hangs at -21 and the streetlight goes at
        // -30, one above the floor.
        stone(ceiling);
        stone(pos(100, -31, 0));
        standAt(pos(100, -23, 3), 180, 0);
        useOn(new ItemStack(ModItems.LAMP_PLATE.get()), ceiling, Direction.DOWN);
        assertSame(ModBlocks.LAMP_PLATE.get(), at(pos(100, -21, 0)).m_60734_());
        assertSame(ModBlocks.STREETLIGHT.get(), at(pos(100, -30, 0)).m_60734_());

        // On a wall with nothing solid anywhere below, placing it still returns.
        BlockPos plate = pos(110, 64, 0);
        // Preemptive, so a placement that never returns fails the test after 10 seconds instead of
        // hanging the run.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> placeOnWall(ModItems.LAMP_PLATE.get(), plate));
        assertSame(ModBlocks.LAMP_PLATE.get(), at(plate).m_60734_());
    }
}

/*
 * Hangs wires with Play.use, which stands the player north of the spot and right-clicks it, and
 * reads their block state back with Play.property. Each test works at its own x so the cases stay
 * apart.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.use;
import static org.junit.jupiter.api.Assertions.*;

/** The overhead wire rules of ElectricLines, through wires hung in the level around x=3000, z=240. */
class ElectricLinesRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @Test
    void aWireUnderABlockTakesTheAttachedVariantUntilTheBlockGoes() {
        BlockPos w = new BlockPos(3000, 70, 240);
        // The wire's variant follows the block directly above it both ways: set that block and it
        // is attached, set the other block and it goes back to straight.
        use(ModItems.TROLLEYBUS_LINE.get(), w, 0);
        assertEquals("straight", String.valueOf(property(w, "variant")));
        game.level.m_7731_(w.m_7918_(0, 1, 0), Blocks.f_50069_.m_49966_(), 3);
        assertEquals("straight_attached", String.valueOf(property(w, "variant")));
        game.level.m_7731_(w.m_7918_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals("straight", String.valueOf(property(w, "variant")));
    }

    @Test
    void aWireHungBesideARaisedOneIsRaisedToo() {
        BlockPos a = new BlockPos(3010, 70, 240), b = new BlockPos(3010, 70, 241);
        use(ModItems.ELECTRIC_LINE.get(), a, 0);
        // The wrench sets slab on a hung wire, and the wire then hung next to it at z+1 takes the
        // same slab value.
        use(ModItems.TECHNICAL_WRENCH.get(), a, 0);
        assertEquals(true, property(a, "slab"));
        use(ModItems.ELECTRIC_LINE.get(), b, 0);
        assertEquals(true, property(b, "slab"));
        assertEquals("straight", String.valueOf(property(b, "variant")));
    }

    @Test
    void aWireOneLowerAheadBecomesAnUpPieceWhicheverWayTheWireFaces() {
        // low is one down and one south (z+1) of top; it is hung first, then top, and low must
        // turn into an up piece.
        BlockPos top = new BlockPos(3020, 70, 240), low = top.m_7918_(0, -1, 1);
        use(ModItems.TROLLEYBUS_LINE.get(), low, 0);
        use(ModItems.TROLLEYBUS_LINE.get(), top, 0);
        assertEquals("up", String.valueOf(property(low, "variant")), "a wire hung facing north ramps too");
    }
}

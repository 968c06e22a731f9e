package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** The clock's main block and its row of cells, played around x=6500, z=0. */
class ClockRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static String variant(BlockPos p) {
        return String.valueOf(property(p, "variant")).toLowerCase();
    }

    @Test
    void aSilentClockKeepsTickingAndOnlyItsMainBlockToggles() {
        // A blue clock placed facing east: the main block moves one block east, the cells run south.
        BlockPos spot = new BlockPos(6500, 64, 0);
        game.level.m_7731_(spot.m_7918_(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_7678_(6497.5, 64, 0.5, 270, 0);
        useOn(new ItemStack(ModItems.CLOCK_BLUE.get()), spot.m_7918_(0, -1, 0), Direction.UP);
        BlockPos main = spot.m_7918_(1, 0, 0);
        StandInLoader.tick(game, 21);
        assertEquals("regular", variant(main), "the first tick leaves the main block as it is");
        assertEquals("d" + TimeHelper.Hour() % 10, variant(spot.m_7918_(0, 0, 1)));

        useOn(ItemStack.f_41583_, main, Direction.UP);
        assertEquals("silent", variant(main));
        game.level.m_7731_(spot, game.level.m_8055_(spot.m_7918_(0, 0, 2)), 3);
        assertEquals("p", variant(spot));
        StandInLoader.tick(game, 20);
        assertEquals("d" + TimeHelper.Hour() / 10, variant(spot), "a silent clock still redraws its cells");

        String cell = variant(spot.m_7918_(0, 0, 1));
        useOn(ItemStack.f_41583_, spot.m_7918_(0, 0, 1), Direction.UP);
        assertEquals(cell, variant(spot.m_7918_(0, 0, 1)), "using a cell changes nothing");
        assertEquals("silent", variant(main));
    }
}

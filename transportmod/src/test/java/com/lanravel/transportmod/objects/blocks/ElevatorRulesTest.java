package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** Where the operating panel takes the player, played around x=6700, z=0. */
class ElevatorRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static void set(Block block, int x, int y, int z) {
        game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    static void click(BlockPos p) {
        useOn(ItemStack.f_41583_, p, Direction.SOUTH);
    }

    @Test
    void lookingUpTheLeftHalfLiftsThePlayerToTheNextLitRoofedFloorWithAPanel() {
        // Lower floor at y 70 with a door and the panel; upper floor at y 75 with a panel and a lamp, roof at y 80.
        set(ModBlocks.OLD_ELEVATOR_DOOR.get(), 6700, 71, 2);
        set(Blocks.f_50069_, 6701, 72, 1);
        set(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), 6701, 72, 0);
        set(Blocks.f_50069_, 6703, 70, 0);
        set(Blocks.f_50069_, 6703, 75, 0);
        set(Blocks.f_50069_, 6703, 80, 0);
        set(Blocks.f_50069_, 6702, 78, 1);
        set(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), 6702, 78, 0);
        set(ModBlocks.LINE_SIGN.get(), 6705, 77, 0);
        BlockPos panel = new BlockPos(6701, 72, 0);

        game.player.m_7678_(6703.5, 71, 0.5, 0, -30);
        click(panel);
        assertEquals(76, game.player.m_20186_(), 1e-9);
        assertEquals(6703.5, game.player.m_20185_(), 1e-9);

        // Without the roof the upper floor sees the sky and does not count.
        set(Blocks.f_50016_, 6703, 80, 0);
        game.player.m_7678_(6703.5, 71, 0.5, 0, -30);
        click(panel);
        assertEquals(71, game.player.m_20186_(), 1e-9);

        // Nor does a floor in the dark.
        set(Blocks.f_50069_, 6703, 80, 0);
        set(Blocks.f_50016_, 6705, 77, 0);
        click(panel);
        assertEquals(71, game.player.m_20186_(), 1e-9);
    }

    @Test
    void theTechnicalWrenchOpensADoorThatClosesItselfAfter300Ticks() {
        BlockPos door = new BlockPos(6720, 71, 0);
        set(ModBlocks.OLD_ELEVATOR_DOOR.get(), 6720, 71, 0);
        useOn(new ItemStack(ModItems.TECHNICAL_WRENCH.get()), door, Direction.SOUTH);
        assertTrue(game.level.m_8055_(door).m_61143_(OldElevatorDoor.OPEN));
        StandInLoader.tick(game, 299);
        assertTrue(game.level.m_8055_(door).m_61143_(OldElevatorDoor.OPEN));
        StandInLoader.tick(game, 1);
        assertFalse(game.level.m_8055_(door).m_61143_(OldElevatorDoor.OPEN));

        // Without the wrench a click does nothing.
        click(door);
        assertFalse(game.level.m_8055_(door).m_61143_(OldElevatorDoor.OPEN));
    }
}

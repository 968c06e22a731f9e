/*
 * Places two old elevator doors side by side, facing different ways, and checks that breaking one
 * block of the first pair removes that pair only. place lays stone under the spot, stands the
 * player 2.5 blocks behind it turned by yaw, and uses the door item on the stone's top face, so
 * the yaw given sets which way the door faces. door tells whether a position holds an old elevator
 * door block.
 */
package com.lanravel.transportmod.objects.blockentities.old_elevator_door;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** The old elevator door's placing and breaking, at x=6900, z=20. */
class OldElevatorDoorRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** Places a door on stone at p as a player 2.5 blocks behind it facing the way given by yaw (180 north, -90 east). */
    static void place(BlockPos p, float yaw) {
        game.level.m_7731_(p.m_7918_(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        // Yaw 180 puts the player 2.5 blocks south (+z) of p; any other yaw, here -90, puts them
        // 2.5 blocks west (-x).
        double dx = yaw == 180.0F ? 0.0D : -2.5D, dz = yaw == 180.0F ? 2.5D : 0.0D;
        game.player.m_7678_(p.m_123341_() + 0.5D + dx, p.m_123342_(), p.m_123343_() + 0.5D + dz, yaw, 0.0F);
        useOn(new ItemStack(ModItems.OLD_ELEVATOR_DOOR.get()), p.m_7918_(0, -1, 0), Direction.UP);
    }

    static boolean door(BlockPos p) {
        return game.level.m_8055_(p).m_60734_() == ModBlocks.OLD_ELEVATOR_DOOR.get();
    }

    @Test
    void breakingADoorTakesItsPartnerButNotTheDoorBesideItThatFacesAnotherWay() {
        BlockPos a = new BlockPos(6900, 64, 20);
        place(a, 180.0F);
        // b is directly south of a, so the two pairs touch.
        BlockPos b = a.m_7918_(0, 0, 1);
        place(b, -90.0F);
        // Each placement fills two blocks: the north-facing door adds one east of a, the
        // east-facing door adds one south of b.
        assertTrue(door(a) && door(a.m_7918_(1, 0, 0)), "the north-facing pair");
        assertTrue(door(b) && door(b.m_7918_(0, 0, 1)), "the east-facing pair");
        // Breaking the partner east of a must take a with it but leave both blocks of the pair at
        // b.
        game.level.m_46961_(a.m_7918_(1, 0, 0), false);
        assertFalse(door(a));
        assertTrue(door(b));
        assertTrue(door(b.m_7918_(0, 0, 1)));
    }
}

/*
 * Checks the entry gate: a player standing in it with an invalid ticket in hand is refused with
 * the fail sound, one with a valid ticket opens it, and it stays open until the player leaves.
 * standIn puts an item in the main hand and moves the player into the gate block, and open reads
 * the gate's boolean state property. The waits of 11 and 21 ticks give the gate time to run its
 * check between steps.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Who the entry gate of a platform lets through, played around x=6960, z=0. */
class GateInRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static boolean open(BlockPos p) {
        return game.level.m_8055_(p).m_61143_(BlockStateProperties.f_61446_);
    }

    static void standIn(BlockPos p, Item held) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        game.player.m_7678_(p.getX() + 0.5, p.getY(), p.getZ() + 0.5, 0, 0);
    }

    @Test
    void aValidTicketOpensTheGateUntilThePlayerLeavesAnInvalidOneIsRefused() {
        BlockPos gate = new BlockPos(6960, 64, 0);
        game.level.m_7731_(gate, ModBlocks.GATE_IN.get().m_49966_(), 3);

        // An invalid ticket first: after 11 ticks the gate is still shut and the fail sound has
        // played since from.
        standIn(gate, ModItems.TICKET_NOT_VALID.get());
        int from = game.level.playedSounds.size();
        StandInLoader.tick(game, 11);
        assertFalse(open(gate));
        assertTrue(game.level.playedSounds.subList(from, game.level.playedSounds.size()).stream().anyMatch(s -> s.sound() == ModSounds.TICKET_MACHINE_FAIL.get()));

        standIn(gate, ModItems.TICKET_VALID.get());
        StandInLoader.tick(game, 11);
        assertTrue(open(gate));
        // While the player is still in it, the gate stays open whatever is held.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        StandInLoader.tick(game, 21);
        assertTrue(open(gate));

        // Moving 5 blocks south takes the player out of the gate, and it closes within 21 ticks.
        game.player.m_7678_(6960.5, 64, 5.5, 0, 0);
        StandInLoader.tick(game, 21);
        assertFalse(open(gate));
    }
}

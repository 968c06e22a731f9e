/*
 * Drives the ticket machine's buttons as server messages and checks card top-ups, a top-up refused
 * for a full output slot, and stacked tickets. A card's state is text stored on the player under
 * Card.name: "#" and a ride count, or "/" and a period. button sends one message and ticks once,
 * so its effect can be read straight after.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.items.Card;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.slot;
import static org.junit.jupiter.api.Assertions.*;

/** The ticket machine's rules, at x=5210..5230, z=0. Buttons go the way the server gets them. */
class TicketMachineEventsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static void button(int id) {
        ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(id));
        StandInLoader.tick(game, 1);
    }

    @Test
    void cardStatesAddTenRidesOrSetAPeriod() {
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5210, 64, 0));
        // Exactly the cost of ten rides plus a 24-hour card, so after both buttons the balance is
        // 0.
        ATM.set(game.player, PTMStaticData.prc_ticket_10 + PTMStaticData.prc_ticket_24h);
        Card.set("#3", game.player);
        // Two cards in slot 0: each button uses one, so the slot is empty at the end.
        slot(0).m_5852_(new ItemStack(ModItems.CARD.get(), 2));
        button(0);
        // #3 plus ten rides gives #13, and only the 24-hour price is left on the account.
        assertEquals("#13", PTMEntity.getTextNBT(Card.name, game.player));
        assertEquals(PTMStaticData.prc_ticket_24h, ATM.balance(game.player));
        // The output slot is emptied so the second button has room.
        slot(1).m_5852_(ItemStack.f_41583_);
        // Button 1 replaces the ride count with the period /24H and takes the rest of the money.
        button(1);
        assertEquals("/24H", PTMEntity.getTextNBT(Card.name, game.player));
        assertEquals(0, ATM.balance(game.player));
        assertTrue(slot(0).m_7993_().m_41619_());
    }

    @Test
    void aFullOutputSlotRefusesATopUp() {
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5220, 64, 0));
        ATM.set(game.player, PTMStaticData.prc_ticket_month);
        Card.set("#1", game.player);
        slot(0).m_5852_(new ItemStack(ModItems.CARD.get()));
        // A valid ticket already in slot 1 fills the output slot, so button 4 must change neither
        // the card state, the balance nor slot 0.
        slot(1).m_5852_(new ItemStack(ModItems.TICKET_VALID.get()));
        button(4);
        assertEquals("#1", PTMEntity.getTextNBT(Card.name, game.player));
        assertEquals(PTMStaticData.prc_ticket_month, ATM.balance(game.player));
        assertEquals(ModItems.CARD.get(), slot(0).m_7993_().m_41720_());
    }

    @Test
    void moreTicketsStackAndPriceTheWholeStack() {
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5230, 64, 0));
        // Three ticket prices, so neither of the two presses is short.
        ATM.set(game.player, 3 * PTMStaticData.prc_ticket);
        button(101);
        button(101);
        assertEquals(ModItems.TICKET_VALID.get(), slot(1).m_7993_().m_41720_());
        // Two presses of button 101 stack two valid tickets in slot 1, and the stored Price covers
        // the whole stack: 2 × prc_ticket.
        assertEquals(2, slot(1).m_7993_().m_41613_());
        assertEquals(2 * PTMStaticData.prc_ticket, (int) PTMEntity.getNumberNBT("Price", game.player));
    }
}

/*
 * Drives the money machines from the player's side and checks the account balance after each step.
 * The fuel machine charges for fuel put into a nearby car, the ticket machine sells cards, top-ups
 * and tickets, the factory builds a vehicle over many ticks, and the ATM turns deposited items
 * into balance. Every test uses the one game started by start() and sets the balance with ATM.set
 * before acting. Buttons are picked by the order the open screen added them. A tick after an
 * action lets the server catch up before the assertions.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelScreen;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketScreen;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.items.Card;


import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.List;
import java.util.stream.IntStream;

import static com.lanravel.transportmod.Play.click;
import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.shown;
import static com.lanravel.transportmod.Play.slot;
import static org.junit.jupiter.api.Assertions.*;

/** The fuel machine, ATM, ticket machine and factory, in the area around x=5000, z=0. */
class MoneyJobsTest {
    /**
     * Shared by every test and set once by start(), so the player's inventory, the placed blocks
     * and the played-sound list carry over from one test to the next.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** The open screen's buttons, of either era, in the order the screen added them. */
    static List<AbstractWidget> buttons() {
        // Widgets are read from the client's open screen, so calling this with no screen open
        // fails on the null screen.
        Screen screen = Minecraft.m_91087_().f_91080_;
        return screen.m_6702_().stream()
                .filter(w -> w instanceof Button || w instanceof net.minecraft.client.gui.widget.button.Button)
                .map(AbstractWidget.class::cast).toList();
    }

    static void press(int button) {
        // The index counts buttons only, so press(0) means the first button the screen added even
        // if other widgets came before it. The call passes 0,0 as coordinates, and an index past
        // the last button throws IndexOutOfBoundsException.
        buttons().get(button).m_5716_(0.0D, 0.0D);
    }

    static boolean lastMessageIsRed() {
        List<Component> got = game.player.getReceivedMessages();
        // An empty message list gives false instead of failing. Otherwise only the newest message
        // counts, and it must be a MutableComponent whose styles include red.
        return !got.isEmpty() && got.get(got.size() - 1) instanceof MutableComponent m && m.getStyles().contains("red");
    }

    /** Whether the sound was played since the given count of played sounds. */
    static boolean playedSince(int mark, Object sound) {
        // mark is the size of the sound list taken before the action, so only sounds added after
        // it are searched. The comparison is by identity, so the registered sound object itself
        // must be passed.
        return game.level.playedSounds.subList(mark, game.level.playedSounds.size()).stream().anyMatch(s -> s.sound() == sound);
    }

    @Test
    void fuelMachineFillsTheCarInFrontAndCharges() {
        click(ModItems.CAR_SEDAN_WHITE.get(), new BlockPos(5022, 63, 1));
        // Finds the car the click put at 5022,63,1 by searching a box around that spot; get(0)
        // throws if no car landed inside.
        RidableCar car = (RidableCar) game.level.m_6443_(RidableCar.class, new AABB(5015, 60, -5, 5030, 70, 5), e -> true).get(0);
        int fuel = car.fuel;
        StandInLoader.tick(game, 1);
        // The balance covers exactly one 10-unit fill and one fill to full. After press(0) only
        // prc_100F should remain, and after press(1) nothing.
        ATM.set(game.player, PTMStaticData.prc_10F + PTMStaticData.prc_100F);
        placeAndUse(ModItems.FUEL_MACHINE.get(), new BlockPos(5020, 64, 0));
        assertInstanceOf(FuelScreen.class, Minecraft.m_91087_().f_91080_);
        press(0);
        StandInLoader.tick(game, 1);
        assertEquals(fuel + 10, car.fuel);
        assertEquals(PTMStaticData.prc_100F, ATM.balance(game.player));
        press(1);
        StandInLoader.tick(game, 1);
        // The second button fills to 100, whatever fuel the car had left after the first.
        assertEquals(100, car.fuel);
        assertEquals(0, ATM.balance(game.player));
    }

    /** Presses Escape on the open screen; the server closes its menu at the next tick. */
    static void escape() {
        // The key goes to the client screen, and the tick lets the server handle the close, so
        // callers can assert on its outcome straight after.
        Minecraft.m_91087_().f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        StandInLoader.tick(game, 1);
    }

    /** How many of the item the player holds in the inventory. */
    static int held(Item item) {
        // Sums the counts of matching stacks over slots 0 to 35; slots from 36 up are not counted.
        return IntStream.range(0, 36).map(i -> game.player.m_150109_().m_8020_(i).m_41720_() == item ? game.player.m_150109_().m_8020_(i).m_41613_() : 0).sum();
    }

    @Test
    void ticketMachineTopsUpTheCardAndRefusesWhenMoneyIsShort() {
        // Two prc_ticket_10 top-ups' worth, so one top-up leaves exactly one prc_ticket_10, and
        // taking the card can be shown to charge nothing more.
        ATM.set(game.player, 2 * PTMStaticData.prc_ticket_10);
        Card.set("", game.player);
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5030, 64, 0));
        assertInstanceOf(TicketScreen.class, Minecraft.m_91087_().f_91080_);
        slot(0).m_5852_(new ItemStack(ModItems.CARD.get()));
        StandInLoader.tick(game, 1);
        // press(3) is the button that gives the "#10" top-up checked below, on both the client's
        // player and the server's player.
        press(3);
        StandInLoader.tick(game, 1);
        assertEquals("#10", PTMEntity.getTextNBT(Card.name, Minecraft.m_91087_().f_91074_), "the client's card");
        assertEquals(ModItems.CARD.get(), slot(1).m_7993_().m_41720_());
        assertEquals("#10", PTMEntity.getTextNBT(Card.name, game.player));
        assertEquals(PTMStaticData.prc_ticket_10, ATM.balance(game.player));
        // Takes one item from output slot 1 and runs the slot's take handler, as a player picking
        // the result up would.
        slot(1).m_142406_(game.player, slot(1).m_6201_(1));
        assertEquals(PTMStaticData.prc_ticket_10, ATM.balance(game.player), "taking the topped-up card charges nothing more");

        // Enough for two tickets and one card. The two press(0) calls put two tickets in slot 1,
        // and taking them leaves prc_card. press(1) then produces an item whose taking leaves 0.
        ATM.set(game.player, 2 * PTMStaticData.prc_ticket + PTMStaticData.prc_card);
        press(0);
        press(0);
        StandInLoader.tick(game, 1);
        slot(1).m_142406_(game.player, slot(1).m_6201_(2));
        assertEquals(PTMStaticData.prc_card, ATM.balance(game.player));
        press(1);
        StandInLoader.tick(game, 1);
        slot(1).m_142406_(game.player, slot(1).m_6201_(1));
        assertEquals(0, ATM.balance(game.player));

        // With the balance at 0 the next purchase can't be paid, so the machine must send a red
        // message and close its menu while the balance stays 0.
        int before = game.player.getReceivedMessages().size();
        press(0);
        StandInLoader.tick(game, 1);
        assertTrue(game.player.getReceivedMessages().size() > before);
        assertTrue(lastMessageIsRed());
        assertFalse(game.player.f_36096_ instanceof TicketMenu);
        assertEquals(0, ATM.balance(game.player));

        // Five tickets' worth. Three tickets are bought but left in the slot, so Escape must hand
        // all three over and charge 3 * prc_ticket once, leaving 2 * prc_ticket.
        ATM.set(game.player, 5 * PTMStaticData.prc_ticket);
        int tickets = held(ModItems.TICKET_VALID.get());
        // Opens the machine already standing at this spot by clicking it with Items.f_41852_,
        // rather than placing another machine.
        click(Items.f_41852_, new BlockPos(5030, 64, 0));
        press(0);
        press(0);
        press(0);
        escape();
        assertEquals(tickets + 3, held(ModItems.TICKET_VALID.get()));
        assertEquals(2 * PTMStaticData.prc_ticket, ATM.balance(game.player), "Escape with 3 tickets charges them once");
        click(Items.f_41852_, new BlockPos(5030, 64, 0));
        escape();
        assertEquals(2 * PTMStaticData.prc_ticket, ATM.balance(game.player), "Escape with nothing bought charges nothing");
    }

    /** A ticket taken after looking through the card options costs the ticket's price (z=28000). */
    @Test
    void aTicketCostsItsOwnPriceAfterTheCardOptionsAreCycled() {
        // One ticket plus one prc_ticket_24h, so if the ticket is charged at its own price exactly
        // prc_ticket_24h remains.
        ATM.set(game.player, PTMStaticData.prc_ticket + PTMStaticData.prc_ticket_24h);
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5030, 64, 28000));
        press(0);
        StandInLoader.tick(game, 1);
        press(2);
        StandInLoader.tick(game, 1);
        slot(1).m_142406_(game.player, slot(1).m_6201_(1));
        assertEquals(PTMStaticData.prc_ticket_24h, ATM.balance(game.player));
    }

    @Test
    void aTicketBoughtWithAFullInventoryFallsAtThePlayersFeet() {
        ATM.set(game.player, PTMStaticData.prc_ticket);
        placeAndUse(ModItems.TICKET_MACHINE.get(), new BlockPos(5050, 64, 0));
        // The listed slots are filled with 64-item stacks so the ticket has no room. The same list
        // is reset in finally, so the shared player gets those slots back even if an assert fails.
        List<Integer> filled = IntStream.range(0, 36).filter(i -> game.player.m_150109_().m_8020_(i).m_41619_()).boxed().toList();
        filled.forEach(i -> game.player.m_150109_().m_6836_(i, new ItemStack(Items.f_42413_, 64)));
        try {
            press(0);
            escape();
            assertEquals(0, ATM.balance(game.player));
            // The box from x 5045 to 5055 and z -5 to 5 covers the machine and the player. Exactly
            // one ticket entity inside shows the paid ticket was dropped once.
            assertEquals(1, game.level.m_6443_(ItemEntity.class, new AABB(5045, 60, -5, 5055, 70, 5),
                    e -> e.m_32055_().m_41720_() == ModItems.TICKET_VALID.get()).size(), "the paid ticket is dropped, not lost");
        } finally {
            filled.forEach(i -> game.player.m_150109_().m_6836_(i, ItemStack.f_41583_));
        }
    }

    @Test
    void factoryBuildsTheChosenVehicle() {
        // 6500 is the starting balance that the final check takes one prc_car away from.
        ATM.set(game.player, 6500);
        int sounds = game.level.playedSounds.size();
        placeAndUse(ModItems.FACTORY.get(), new BlockPos(5040, 64, 0));
        assertEquals(ModItems.CAR_SEDAN_WHITE.get(), slot(4).m_7993_().m_41720_());
        // The sedan offered in slot 4 is moved into slot 0, the chosen vehicle, whose price the
        // screen then draws.
        slot(4).m_8010_(game.player);
        assertEquals(ModItems.CAR_SEDAN_WHITE.get(), slot(0).m_7993_().m_41720_());
        StandInLoader.tick(game, 1);
        List<String> drawn = shown();
        // A drawn line that names the price and ends in ": " plus prc_car shows that the price on
        // screen is the one charged later.
        assertTrue(drawn.stream().anyMatch(t -> t.contains("price") && t.endsWith(": " + PTMStaticData.prc_car)), "drawn: " + drawn);
        press(1);
        // After 20 ticks the output is still empty, and after 900 more the sedan is there, so a
        // build finishes somewhere between 20 and 920 ticks.
        StandInLoader.tick(game, 20);
        assertTrue(slot(1).m_7993_().m_41619_());
        StandInLoader.tick(game, 900);
        assertEquals(ModItems.CAR_SEDAN_WHITE.get(), slot(1).m_7993_().m_41720_());
        assertTrue(playedSince(sounds, ModSounds.FACTORY_SUCCESS.get()));
        slot(1).m_142406_(game.player, slot(1).m_6201_(1));
        assertTrue(playedSince(sounds, ModSounds.FACTORY_FINISH.get()));
        assertEquals(6500 - PTMStaticData.prc_car, ATM.balance(game.player));

        // Two car prices and the van from slot 6. Waiting 920 ticks, the bound found above,
        // finishes it, and Escape with the van still in slot 1 must give it and charge once,
        // leaving one prc_car.
        ATM.set(game.player, 2 * PTMStaticData.prc_car);
        slot(6).m_8010_(game.player);
        press(1);
        StandInLoader.tick(game, 920);
        assertEquals(ModItems.CAR_VAN_WHITE.get(), slot(1).m_7993_().m_41720_());
        escape();
        assertEquals(1, held(ModItems.CAR_VAN_WHITE.get()), "Escape gives the finished van");
        assertEquals(PTMStaticData.prc_car, ATM.balance(game.player), "and charges its price once");
    }

    @Test
    void atmDepositsSlotValueToAccount() {
        ATM.set(game.player, 0);
        placeAndUse(ModItems.ATM.get(), new BlockPos(5000, 64, 0));
        // Three items in deposit slot 1 must become 3 * prc_diamond on the account after press(0)
        // and leave the slot empty.
        slot(1).m_5852_(new ItemStack(Items.f_42415_, 3));
        StandInLoader.tick(game, 1);
        press(0);
        StandInLoader.tick(game, 1);
        assertEquals(3 * PTMStaticData.prc_diamond, ATM.balance(game.player));
        assertTrue(slot(1).m_7993_().m_41619_());
        List<String> drawn = shown();
        // The drawn balance is compared with the account itself, so the screen and the account
        // must agree.
        assertTrue(drawn.stream().anyMatch(t -> t.contains("balance") && t.endsWith(": " + ATM.balance(game.player))), "drawn: " + drawn);
    }
}

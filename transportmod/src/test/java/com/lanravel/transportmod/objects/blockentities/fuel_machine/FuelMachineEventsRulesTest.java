/*
 * Checks when the fuel machine's buttons sell fuel: with no car in front, with the account short,
 * with a full tank, and which of two cars gets filled. press sends one button message, ticks once
 * and returns only the chat messages that came with it, and red accepts exactly one red message.
 * Cars are put down with click and then found by searching a box around where they were put. All
 * tests share one game, so each works at its own coordinates.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.lanravel.transportmod.Play.click;
import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.property;
import static org.junit.jupiter.api.Assertions.*;

/** The fuel machine's refusals, at x=5240..5250 and 5290, z=0; the car it fills, at x=8010, z=-3..3. */
class FuelMachineEventsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** Sends the button and returns the chat messages it brought. */
    static List<Component> press(int button) {
        // Counting before sending lets the returned sublist start at this press's first message,
        // though the player's message list keeps growing over the whole run.
        int before = game.player.getReceivedMessages().size();
        ModNetwork.INSTANCE.sendToServer(new FuelButtonMessage(button));
        StandInLoader.tick(game, 1);
        List<Component> got = game.player.getReceivedMessages();
        return got.subList(before, got.size());
    }

    static boolean red(List<Component> messages) {
        // True only for a single message that is red; no message, or two messages, fail even if
        // one is red.
        return messages.size() == 1 && messages.get(0) instanceof MutableComponent m && m.getStyles().contains("red");
    }

    @Test
    void withoutACarInFrontNothingIsSold() {
        // Enough money for button 1 (prc_100F), so only the missing car can cause the refusal, and
        // the balance must come back unchanged.
        ATM.set(game.player, PTMStaticData.prc_100F);
        BlockPos pos = new BlockPos(5240, 64, 0);
        placeAndUse(ModItems.FUEL_MACHINE.get(), pos);
        assertTrue(red(press(1)));
        assertFalse(game.player.f_36096_ instanceof FuelMenu);
        assertEquals(PTMStaticData.prc_100F, ATM.balance(game.player));
    }

    @Test
    void theButtonFillsTheCarInFrontOfTheMachineNotOneBehindIt() {
        // A fuel island: the machine faces south, one car stands in front of it and one behind.
        click(ModItems.CAR_SEDAN_WHITE.get(), new BlockPos(8010, 63, 3));
        click(ModItems.CAR_SEDAN_WHITE.get(), new BlockPos(8010, 63, -3));
        // Each box spans two blocks in z around where its car was put (z 2..4 and z -4..-2), so
        // each finds only its own car; get(0) throws if the box holds none.
        RidableCar front = (RidableCar) game.level.m_6443_(RidableCar.class, new AABB(8005, 60, 2, 8015, 70, 4), e -> true).get(0);
        RidableCar behind = (RidableCar) game.level.m_6443_(RidableCar.class, new AABB(8005, 60, -4, 8015, 70, -2), e -> true).get(0);
        int fuel = front.fuel;
        int fuelBehind = behind.fuel;
        // Exactly the price of 10 fuel, so one fill must leave the balance at 0.
        ATM.set(game.player, PTMStaticData.prc_10F);
        StandInLoader.tick(game, 1);
        placeAndUse(ModItems.FUEL_MACHINE.get(), new BlockPos(8010, 64, 0));
        // South is +z, so the car at z=3 is in front of the machine and the car at z=-3 is behind
        // it.
        assertEquals(Direction.SOUTH, property(new BlockPos(8010, 64, 0), "facing"));
        Screen screen = Minecraft.m_91087_().f_91080_;
        assertInstanceOf(FuelScreen.class, screen);
        // The 10 fuel button, pressed on the screen: the client runs it and sends it to the server.
        screen.m_6702_().stream().filter(w -> w instanceof Button).map(Button.class::cast).findFirst().get().m_5716_(0.0D, 0.0D);
        // One tick carries the button's message to the server before the fuel is read.
        StandInLoader.tick(game, 1);
        assertEquals(fuel + 10, front.fuel, "the car in front of the machine is filled");
        assertEquals(fuelBehind, behind.fuel, "the car behind it is not");
        assertEquals(0, ATM.balance(game.player));
        // Filling must not close or replace the fuel screen.
        assertSame(screen, Minecraft.m_91087_().f_91080_, "the screen stays open");
    }

    @Test
    void shortOfMoneyTheCarKeepsItsFuel() {
        click(ModItems.CAR_SEDAN_WHITE.get(), new BlockPos(5252, 63, 1));
        RidableCar car = (RidableCar) game.level.m_6443_(RidableCar.class, new AABB(5245, 60, -5, 5260, 70, 5), e -> true).get(0);
        int fuel = car.fuel;
        // One short of the price of 100 fuel, so button 1 must be refused, the car keep its fuel
        // and nothing be taken.
        ATM.set(game.player, PTMStaticData.prc_100F - 1);
        BlockPos pos = new BlockPos(5250, 64, 0);
        placeAndUse(ModItems.FUEL_MACHINE.get(), pos);
        assertTrue(red(press(1)));
        assertEquals(fuel, car.fuel);
        assertEquals(PTMStaticData.prc_100F - 1, ATM.balance(game.player));
    }

    @Test
    void aFullTankCostsNothing() {
        click(ModItems.CAR_SEDAN_WHITE.get(), new BlockPos(5292, 63, 1));
        RidableCar car = (RidableCar) game.level.m_6443_(RidableCar.class, new AABB(5285, 60, -5, 5300, 70, 5), e -> true).get(0);
        // A full tank at 100: button 0 must then add no fuel and charge nothing, with prc_10F on
        // the account to show it.
        car.fuel = 100;
        ATM.set(game.player, PTMStaticData.prc_10F);
        placeAndUse(ModItems.FUEL_MACHINE.get(), new BlockPos(5290, 64, 0));
        press(0);
        assertEquals(100, car.fuel);
        assertEquals(PTMStaticData.prc_10F, ATM.balance(game.player));
    }
}

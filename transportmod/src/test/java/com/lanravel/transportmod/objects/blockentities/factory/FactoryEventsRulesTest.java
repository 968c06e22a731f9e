/*
 * Drives a placed factory through its server-side button messages and checks which vehicle shows
 * as ordered in slot 0 and that an order the account cannot pay is refused. Both tests share one
 * game started once in start, so each uses its own position (x=5260 or x=5270) to keep their
 * factories apart. A button message takes effect only after a tick, which is why every send is
 * followed by a tick before the order is read again.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.slot;
import static org.junit.jupiter.api.Assertions.*;

/** The factory's rules, at x=5260..5270, z=0. Buttons go the way the server gets them. */
class FactoryEventsRulesTest {
    /**
     * Shared by every test in the class: the level, the player and whatever the player has stored
     * carry over from one test to the next.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /**
     * The vehicle currently ordered, read as the item of the stack in slot 0.
     */
    static Item order() {
        return slot(0).m_7993_().m_41720_();
    }

    @Test
    void theVariantButtonCyclesWithinTheOrderedKind() {
        placeAndUse(ModItems.FACTORY.get(), new BlockPos(5260, 64, 0));
        slot(4).m_8010_(game.player);
        assertEquals(ModItems.CAR_SEDAN_WHITE.get(), order());
        // Button 0 steps the variant within the ordered kind: the white sedan becomes the black
        // sedan, and for buses the electric bus and the long bus alternate, so two presses come
        // back to the electric bus.
        ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(0));
        StandInLoader.tick(game, 1);
        assertEquals(ModItems.CAR_SEDAN_BLACK.get(), order());
        slot(9).m_8010_(game.player);
        assertEquals(ModItems.ELECTRIC_BUS.get(), order());
        ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(0));
        StandInLoader.tick(game, 1);
        assertEquals(ModItems.LONG_BUS.get(), order());
        ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(0));
        StandInLoader.tick(game, 1);
        assertEquals(ModItems.ELECTRIC_BUS.get(), order());
    }

    @Test
    void anOrderTheAccountCannotPayIsRefused() {
        placeAndUse(ModItems.FACTORY.get(), new BlockPos(5270, 64, 0));
        slot(18).m_8010_(game.player);
        assertEquals(ModItems.TRAIN_A.get(), order());
        // One less than the price for button 0, so the account is short by exactly one.
        ATM.set(game.player, FactoryEvents.price(0, game.player) - 1);
        int before = game.player.getReceivedMessages().size();
        ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(1));
        // 25 ticks give the refusal time to arrive; exactly one new chat message must come, it
        // must be red, the start flag must stay false and no factory menu may be open.
        StandInLoader.tick(game, 25);
        List<Component> got = game.player.getReceivedMessages();
        assertEquals(before + 1, got.size());
        assertTrue(got.get(before) instanceof MutableComponent m && m.getStyles().contains("red"));
        assertFalse(PTMEntity.getLogicNBT("FactoryStart", game.player));
        assertFalse(game.player.f_36096_ instanceof FactoryMenu);
        // A further 100 ticks show the refused order never runs: the stored progress stays at 0.
        StandInLoader.tick(game, 100);
        assertEquals(0.0, PTMEntity.getNumberNBT("FactoryProgress", game.player));
    }
}

/*
 * Checks the ATM block's deposit rules inside one game started once for the class. Each test
 * places and opens an ATM with Play.placeAndUse and fills its slots with Play.slot. It then reads
 * the pending value kept in the player's ATM.ENTER data, calls ATMButtonMessage.handleButtonAction
 * with the ATM's coordinates, or closes the screen. Finally it checks the balance and what stays
 * in the slots or lands on the ground. Each test uses its own ATM position from x=5200 to 5204.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.slot;
import static org.junit.jupiter.api.Assertions.*;

/** The ATM's valuation rules, at x=5200..5204, z=0. */
class ATMEventsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @Test
    void onlyValuedItemsAreDepositedAndTheRestStays() {
        BlockPos pos = new BlockPos(5200, 64, 0);
        placeAndUse(ModItems.ATM.get(), pos);
        // The balance starts at 5, so a deposit of a value of 0 would leave it at 5.
        ATM.set(game.player, 5);
        slot(1).m_5852_(new ItemStack(Items.f_42616_, 2));
        // Two of the valued item give a pending value of 2 × PTMStaticData.prc_emerald.
        assertEquals(2 * PTMStaticData.prc_emerald, (int) PTMEntity.getNumberNBT(ATM.ENTER, game.player));
        // Setting slot 1 again replaces the valued stack, and four tickets bring the pending value
        // to 0.
        slot(1).m_5852_(new ItemStack(ModItems.TICKET_VALID.get(), 4));
        assertEquals(0, (int) PTMEntity.getNumberNBT(ATM.ENTER, game.player));
        // Button 0 at the ATM's coordinates adds nothing to the balance of 5, and all four tickets
        // stay in slot 1.
        ATMButtonMessage.handleButtonAction(game.player, 0, 5200, 64, 0);
        assertEquals(5, ATM.balance(game.player));
        assertEquals(4, slot(1).m_7993_().m_41613_());
    }

    @Test
    void aWorthlessItemBesideAValuedOneStaysWhenTheValueIsDeposited() {
        BlockPos pos = new BlockPos(5202, 64, 0);
        placeAndUse(ModItems.ATM.get(), pos);
        // A balance of 0 makes the result equal the deposit alone: three items in slot 0 give 3 ×
        // PTMStaticData.prc_sand.
        ATM.set(game.player, 0);
        slot(0).m_5852_(new ItemStack(Blocks.f_49992_.m_5456_(), 3));
        slot(1).m_5852_(new ItemStack(ModItems.TICKET_VALID.get(), 4));
        ATMButtonMessage.handleButtonAction(game.player, 0, 5202, 64, 0);
        assertEquals(3 * PTMStaticData.prc_sand, ATM.balance(game.player));
        // Slot 0 is emptied by the deposit, while slot 1 keeps all four tickets.
        assertTrue(slot(0).m_7993_().m_41619_());
        assertEquals(4, slot(1).m_7993_().m_41613_());
    }

    @Test
    void whatIsLeftInTheAtmFallsToTheGroundWhenTheInventoryIsFull() {
        BlockPos pos = new BlockPos(5204, 64, 0);
        placeAndUse(ModItems.ATM.get(), pos);
        Inventory inventory = game.player.m_150109_();
        // Every inventory slot is filled with full stacks of 64, so nothing left in the ATM can go
        // back to the player.
        for (int i = 0; i < inventory.m_6643_(); i++)
            inventory.m_6836_(i, new ItemStack(Items.f_42415_, 64));
        slot(1).m_5852_(new ItemStack(Items.f_42616_, 2));
        // Escape closes the ATM screen, and the following tick handles what is left in its slots.
        Minecraft.m_91087_().f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        StandInLoader.tick(game, 1);
        inventory.m_6211_();
        ItemEntity dropped = (ItemEntity) game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == Items.f_42616_).findFirst().orElseThrow();
        // The dropped entity is found by its item type. Its stack must still hold both items put
        // into slot 1.
        dropped.m_146870_();
        assertEquals(2, dropped.m_32055_().m_41613_());
    }
}

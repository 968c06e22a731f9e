package com.lanravel.transportmod.objects.blockentities.atm;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.placeAndUse;
import static com.lanravel.transportmod.Play.slot;
import static org.junit.jupiter.api.Assertions.*;

/** The ATM's valuation rules, at x=5200, z=0. */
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
        ATM.set(game.player, 5);
        slot(1).m_5852_(new ItemStack(Items.f_42616_, 2));
        assertEquals(2 * PTMStaticData.prc_emerald, (int) PTMEntity.getNumberNBT(ATM.ENTER, game.player));
        slot(1).m_5852_(new ItemStack(ModItems.TICKET_VALID.get(), 4));
        assertEquals(0, (int) PTMEntity.getNumberNBT(ATM.ENTER, game.player));
        ATMButtonMessage.handleButtonAction(game.player, 0, 5200, 64, 0);
        assertEquals(5, ATM.balance(game.player));
        assertEquals(4, slot(1).m_7993_().m_41613_());
    }
}

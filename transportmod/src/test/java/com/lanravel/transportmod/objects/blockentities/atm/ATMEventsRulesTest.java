package com.lanravel.transportmod.objects.blockentities.atm;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

/** The ATM's valuation rules, at x=5200, z=0. */
class ATMEventsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static void click(Item item, BlockPos pos) {
        ItemStack stack = item == Items.f_41852_ ? ItemStack.f_41583_ : new ItemStack(item);
        game.player.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 1.5D, 180.0F, 0.0F);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND,
                new BlockRayTraceResult(false, new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D), Direction.UP, pos, false));
    }

    @SuppressWarnings("unchecked")
    static Slot slot(int id) {
        return ((Supplier<Map<Integer, Slot>>) game.player.f_36096_).get().get(id);
    }

    @Test
    void onlyValuedItemsAreDepositedAndTheRestStays() {
        BlockPos pos = new BlockPos(5200, 64, 0);
        click(ModItems.ATM.get(), pos);
        click(Items.f_41852_, pos);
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

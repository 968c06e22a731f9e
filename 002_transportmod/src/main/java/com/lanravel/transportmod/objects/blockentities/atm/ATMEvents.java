/*
 * Prices the items in the player's two ATM menu slots and deposits that value into the ATM
 * account. refreshTotalValue sums both slots through slotsValue and stores the result on the
 * player as the number "ATMEnter", which ATMScreen reads back for display. slotItemChanged
 * refreshes it whenever a slot changes. buttonClicked refreshes it again, adds it to ATM.balance,
 * zeroes the stored entry and clears the slots that contributed.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ATMEvents {
	public static void buttonClicked(LevelAccessor world, Entity entity) {
		// Recomputed first so the deposit uses what is in the slots now rather than a stale
		// "ATMEnter" value.
		refreshTotalValue(entity);

		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);

		boolean hasInput = !(PTMScreen.isSlotEmpty(0, entity)) || !(PTMScreen.isSlotEmpty(1, entity));

		double enterValue = PTMEntity.getNumberNBT("ATMEnter", (Player) entity);


		// A deposit happens only when the slots are priced above 0 and at least one slot holds
		// something.
		if (enterValue != 0 && hasInput) {
			double accountValue = (double) ATM.balance((Player) entity);

			// The sum is truncated to int, e.g. balance 100 plus entry 48.0 gives 148.
			ATM.set((Player) entity, (int) (accountValue + enterValue));
			ATM.setEnter((Player) entity, 0);

			// A slot is replaced only if it contributed value, so a slot holding an unpriced item
			// is left as it is.
			if (slotsValue(entity, true, false) != 0)
				PTMScreen.setSlot(0, Blocks.f_50016_.m_5456_(), 1, entity);
			if (slotsValue(entity, false, true) != 0)
				PTMScreen.setSlot(1, Blocks.f_50016_.m_5456_(), 1, entity);

			if (!PTMWorld.isServer(world)) {
				PTMWorld.playSoundB(ModSounds.ATM_ENTER.get(), world, x, y, z);
			}

		}
	}

	public static void slotItemChanged(int slotId, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		refreshTotalValue(entity);
	}

	/**
	 * Slot 0 is matched only against the listed block items and slot 1 only against the listed
	 * Items. Each stack adds its count times the matching prc_ constant, e.g. 10 of a prc_wood
	 * item gives 10 * prc_wood, and anything unlisted adds 0.
	 */
	private static int slotsValue(Entity entity, boolean useSlot0, boolean useSlot1) {
		int count1 = PTMScreen.getSlotCount(0, entity);
		int count2 = PTMScreen.getSlotCount(1, entity);

		Item item1 = PTMScreen.getSlot(0, entity);
		Item item2 = PTMScreen.getSlot(1, entity);

		int result = 0;

		if (useSlot0 && count1 != 0) {

			if (item1 == Blocks.f_49992_.m_5456_()) {
				result += count1 * PTMStaticData.prc_sand;

			} else if (item1 == Blocks.f_49999_.m_5456_() || 
					   item1 == Blocks.f_50000_.m_5456_() ||
					   item1 == Blocks.f_50001_.m_5456_() ||
					   item1 == Blocks.f_50004_.m_5456_()) {
				result += count1 * PTMStaticData.prc_wood;

			} else if (item1 == Blocks.f_50334_.m_5456_() ||
					   item1 == Blocks.f_50228_.m_5456_() ||
					   item1 == Blocks.f_50122_.m_5456_() ||
					   item1 == Blocks.f_50652_.m_5456_()) {
				result += count1 * PTMStaticData.prc_stone;
			}
		}

		if (useSlot1 && count2 != 0) {

			if (item2 == Items.f_42413_ || item2 == Items.f_42414_) {
				result += count2 * PTMStaticData.prc_coal;

			} else if (item2 == Items.f_42416_) {
				result += count2 * PTMStaticData.prc_iron;

			} else if (item2 == Items.f_42417_) {
				result += count2 * PTMStaticData.prc_gold;

			} else if (item2 == Items.f_42534_) {
				result += count2 * PTMStaticData.prc_lapis;

			} else if (item2 == Items.f_42451_) {
				result += count2 * PTMStaticData.prc_redstone;

			} else if (item2 == Items.f_42616_) {
				result += count2 * PTMStaticData.prc_emerald;

			} else if (item2 == Items.f_42415_) {
				result += count2 * PTMStaticData.prc_diamond;
			}
		}

		return result;
	}

	public static void refreshTotalValue(Entity entity) {
		PTMEntity.setNumberNBT("ATMEnter", (double) slotsValue(entity, true, true), (Player) entity);
	}
}

/*
 * Prices the ATM's two input slots and moves their value into a player's account, both stored as
 * number NBT on the entity. Slot 0 is priced from a set of Blocks items and slot 1 from a set of
 * Items, each at a TransportConfig rate. Any slot change recomputes the pending total into
 * "ATMEnter". The button adds that total to "ATMAccount", resets it and clears the slots that
 * carried value.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class ATMEvents {
	public static void buttonClicked(World world, Entity entity, int buttonID) {
		// Recomputing first means the deposit uses the slots' current contents, not a total left
		// from an earlier change.
		refreshTotalValue(entity);
		double x = PTMEntity.getX(entity), y = PTMEntity.getY(entity), z = PTMEntity.getZ(entity);
		boolean hasInput = !PTMScreen.isSlotEmpty(0, entity) || !PTMScreen.isSlotEmpty(1, entity);
		double enterValue = PTMEntity.getNumberNBT("ATMEnter", entity);
		
		// Both conditions are needed: a slot holding only unpriced items gives hasInput true but
		// enterValue 0, so nothing happens. For example, with account 10, three slot-0 items at
		// rate 5 give enter 15; the account becomes 25 and enter becomes 0.
		if (enterValue != 0 && hasInput) {
			double accountValue = PTMEntity.getNumberNBT("ATMAccount", entity);
			PTMEntity.setNumberNBT("ATMAccount", accountValue + enterValue, entity);
			PTMEntity.setNumberNBT("ATMEnter", 0, entity);
			// Each slot that carries value is cleared by setting the air item with count 1.
			if (slotsValue(entity, true, false) != 0)
				PTMScreen.setSlot(0, Blocks.field_150350_a.func_199767_j(), 1, entity);
			// Each slot is tested alone, so an unpriced item in slot 1 stays put while a priced
			// slot 0 is cleared.
			if (slotsValue(entity, false, true) != 0)
				PTMScreen.setSlot(1, Blocks.field_150350_a.func_199767_j(), 1, entity);
			
			// The sound plays only where PTMWorld.isServer reports false.
			if (!(PTMWorld.isServer(world)))
				PTMWorld.playSoundB(ModSounds.ATM_ENTER.get(), world, x, y, z);
		}
	}

	public static void slotItemChanged(int slotId, World world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
			
		refreshTotalValue(entity);
	}
	
	/**
	 * Each enabled slot adds count times the rate of the first matching item in its else-if chain.
	 * Unmatched items and empty counts add 0. For example, 4 items at rate 3 in slot 1 give 12.
	 */
	private static int slotsValue(Entity entity, boolean useSlot0, boolean useSlot1) {
		int count1 = PTMScreen.getSlotCount(0, entity), count2 = PTMScreen.getSlotCount(1, entity);
		Item item1 = PTMScreen.getSlot(0, entity), item2 = PTMScreen.getSlot(1, entity);
		int result = 0;
		
		if (useSlot0 && count1 != 0) {
			if (item1 == Blocks.field_150354_m.func_199767_j())
				result += count1 * TransportConfig.prc_sand;
			else if (item1 == Blocks.field_196617_K.func_199767_j()
					|| item1 == Blocks.field_196618_L.func_199767_j() || item1 == Blocks.field_196619_M.func_199767_j() || item1 == Blocks.field_196623_P.func_199767_j())
				result += count1 * TransportConfig.prc_wood;
			else if (item1 == Blocks.field_196656_g.func_199767_j() || item1 == Blocks.field_196654_e.func_199767_j() || item1 == Blocks.field_196650_c.func_199767_j()
					|| item1 == Blocks.field_150347_e.func_199767_j())
				result += count1 * TransportConfig.prc_stone;
		}
		
		if (useSlot1 && count2 != 0) {
			if (item2 == Items.field_151044_h || item2 == Items.field_196155_l)
				result += count2 * TransportConfig.prc_coal;
			else if (item2 == Items.field_151042_j)
				result += count2 * TransportConfig.prc_iron;
			else if (item2 == Items.field_151043_k)
				result += count2 * TransportConfig.prc_gold;
			else if (item2 == Items.field_196128_bn)
				result += count2 * TransportConfig.prc_lapis;
			else if (item2 == Items.field_151137_ax)
				result += count2 * TransportConfig.prc_redstone;
			else if (item2 == Items.field_151166_bC)
				result += count2 * TransportConfig.prc_emerald;
			else if (item2 == Items.field_151045_i)
				result += count2 * TransportConfig.prc_diamond;
		}
		
		return result;
	}

	public static void refreshTotalValue(Entity entity) {
		// Both slots are counted, so "ATMEnter" always reflects the combined value.
		PTMEntity.setNumberNBT("ATMEnter", slotsValue(entity, true, true), entity);
	}
}

package com.lanravel.transportmod.network.block;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.world.entity.player.Player;

/**
 * The player's bank account, kept in the player's persistent data: "ATMAccount" holds the balance
 * and "ATMEnter" the value of what lies in the ATM's slots. The server pushes changes to the
 * client copy, which the screens read.
 */
public class ATM {
	public static final String ACCOUNT = "ATMAccount";
	public static final String ENTER = "ATMEnter";

	public static int balance(Player player) {
		return (int) PTMEntity.getNumberNBT(ACCOUNT, player);
	}

	public static void set(Player player, int value) {
		PTMEntity.setNumberNBT(ACCOUNT, value, player);
		sync(player);
	}

	public static void setEnter(Player player, int value) {
		PTMEntity.setNumberNBT(ENTER, value, player);
		ModNetwork.syncWithClient(ENTER, value, player);
	}

	public static void sync(Player player) {
		ModNetwork.syncWithClient(ACCOUNT, PTMEntity.getNumberNBT(ACCOUNT, player), player);
	}
}

/*
 * Runs a vehicle factory screen where a player picks a vehicle item, cycles its color or variant,
 * starts a paid build, waits while a timer runs, and takes the finished item. serverTick drives
 * each job from the block entity's is_working, snd_timer, full_time and progress fields, and
 * mirrors progress into the nearest server player's NBT. The screen callbacks read and write that
 * player's NBT keys FactoryStart, FactoryProgress, Price and FactoryItem. buttonClicked raises
 * FactoryStart, serverTick consumes it to check the balance and start the job, and finalItemTaken
 * deducts the price stored at start. saveStack and getStackIfHasOne convert the slot 0 item to and
 * from a numeric code so it can be kept in NBT.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FactoryEvents {

	/**
	 * Handles the two screen buttons, and both require the output slot 1 to be empty. Button 0
	 * swaps the slot 0 item for the next variant in its family, but only while FactoryProgress is
	 * 0. Button 1 only raises the FactoryStart flag, which serverTick checks on its next run.
	 */
	public static void buttonClicked(LevelAccessor world, Entity entity, int buttonID) {
		if (buttonID == 0 && PTMEntity.getNumberNBT("FactoryProgress", (Player) entity) == 0 && PTMScreen.isSlotEmpty(1, entity)) {

			Item item = PTMScreen.getSlot(0, entity);
			// Each family below is its own if/else chain, and an item matches at most one chain,
			// so set ends as that family's next member or stays null. Chains wrap around: for
			// example CAR_CONVERTIBLE_WHITE becomes CAR_CONVERTIBLE_BLACK, and two-member families
			// such as POLICE_CAR and POLICE_VAN just toggle.
			Item set = null;

			//convertible
			if      (item == ModItems.CAR_CONVERTIBLE_BLACK.get())  set = ModItems.CAR_CONVERTIBLE_BLUE.get();
			else if (item == ModItems.CAR_CONVERTIBLE_BLUE.get())   set = ModItems.CAR_CONVERTIBLE_LIME.get();
			else if (item == ModItems.CAR_CONVERTIBLE_LIME.get())   set = ModItems.CAR_CONVERTIBLE_YELLOW.get();
			else if (item == ModItems.CAR_CONVERTIBLE_YELLOW.get()) set = ModItems.CAR_CONVERTIBLE_PINK.get();
			else if (item == ModItems.CAR_CONVERTIBLE_PINK.get())   set = ModItems.CAR_CONVERTIBLE_WHITE.get();
			else if (item == ModItems.CAR_CONVERTIBLE_WHITE.get())  set = ModItems.CAR_CONVERTIBLE_BLACK.get();

			//hatchback
			if      (item == ModItems.CAR_HATCHBACK_AQUA.get())   set = ModItems.CAR_HATCHBACK_BLUE.get();
			else if (item == ModItems.CAR_HATCHBACK_BLUE.get())   set = ModItems.CAR_HATCHBACK_GRAY.get();
			else if (item == ModItems.CAR_HATCHBACK_GRAY.get())   set = ModItems.CAR_HATCHBACK_GREEN.get();
			else if (item == ModItems.CAR_HATCHBACK_GREEN.get())  set = ModItems.CAR_HATCHBACK_PURPLE.get();
			else if (item == ModItems.CAR_HATCHBACK_PURPLE.get()) set = ModItems.CAR_HATCHBACK_WHITE.get();
			else if (item == ModItems.CAR_HATCHBACK_WHITE.get())  set = ModItems.CAR_HATCHBACK_AQUA.get();

			//sedan
			if      (item == ModItems.CAR_SEDAN_BLACK.get())  set = ModItems.CAR_SEDAN_BLUE.get();
			else if (item == ModItems.CAR_SEDAN_BLUE.get())   set = ModItems.CAR_SEDAN_GRAY.get();
			else if (item == ModItems.CAR_SEDAN_GRAY.get())   set = ModItems.CAR_SEDAN_YELLOW.get();
			else if (item == ModItems.CAR_SEDAN_YELLOW.get()) set = ModItems.CAR_SEDAN_RED.get();
			else if (item == ModItems.CAR_SEDAN_RED.get())    set = ModItems.CAR_SEDAN_WHITE.get();
			else if (item == ModItems.CAR_SEDAN_WHITE.get())  set = ModItems.CAR_SEDAN_BLACK.get();

			//truck
			if      (item == ModItems.CAR_TRUCK_BLACK.get())  set = ModItems.CAR_TRUCK_BLUE.get();
			else if (item == ModItems.CAR_TRUCK_BLUE.get())   set = ModItems.CAR_TRUCK_GRAY.get();
			else if (item == ModItems.CAR_TRUCK_GRAY.get())   set = ModItems.CAR_TRUCK_PURPLE.get();
			else if (item == ModItems.CAR_TRUCK_PURPLE.get()) set = ModItems.CAR_TRUCK_RED.get();
			else if (item == ModItems.CAR_TRUCK_RED.get())    set = ModItems.CAR_TRUCK_WHITE.get();
			else if (item == ModItems.CAR_TRUCK_WHITE.get())  set = ModItems.CAR_TRUCK_BLACK.get();

			//van
			if      (item == ModItems.CAR_VAN_BLACK.get())  set = ModItems.CAR_VAN_BLUE.get();
			else if (item == ModItems.CAR_VAN_BLUE.get())   set = ModItems.CAR_VAN_BROWN.get();
			else if (item == ModItems.CAR_VAN_BROWN.get())  set = ModItems.CAR_VAN_GRAY.get();
			else if (item == ModItems.CAR_VAN_GRAY.get())   set = ModItems.CAR_VAN_GREEN.get();
			else if (item == ModItems.CAR_VAN_GREEN.get())  set = ModItems.CAR_VAN_WHITE.get();
			else if (item == ModItems.CAR_VAN_WHITE.get())  set = ModItems.CAR_VAN_BLACK.get();

			//motorbike
			if      (item == ModItems.CAR_MOTORBIKE.get()) set = ModItems.CAR_SCOOTER.get();
			else if (item == ModItems.CAR_SCOOTER.get())   set = ModItems.CAR_MOTORBIKE.get();

			//bus
			if      (item == ModItems.ELECTRIC_BUS.get()) set = ModItems.LONG_BUS.get();
			else if (item == ModItems.LONG_BUS.get())     set = ModItems.ELECTRIC_BUS.get();

			//trolleybus
			if      (item == ModItems.OLD_TROLLEYBUS.get())  set = ModItems.NEW_TROLLEYBUS.get();
			else if (item == ModItems.NEW_TROLLEYBUS.get())  set = ModItems.LONG_TROLLEYBUS.get();
			else if (item == ModItems.LONG_TROLLEYBUS.get()) set = ModItems.OLD_TROLLEYBUS.get();

			//tram
			if      (item == ModItems.OLD_TRAM.get())     set = ModItems.MODERN_TRAM.get();
			else if (item == ModItems.MODERN_TRAM.get())  set = ModItems.SKYWAY_ITEM.get();
			else if (item == ModItems.SKYWAY_ITEM.get())  set = ModItems.OLD_TRAM.get();

			//police
			if      (item == ModItems.POLICE_CAR.get()) set = ModItems.POLICE_VAN.get();
			else if (item == ModItems.POLICE_VAN.get()) set = ModItems.POLICE_CAR.get();

			//emergency car
			if      (item == ModItems.EMERGENCY_CAR.get()) set = ModItems.FIRETRUCK.get();
			else if (item == ModItems.FIRETRUCK.get())     set = ModItems.EMERGENCY_CAR.get();

			//train
			if      (item == ModItems.TRAIN_A.get()) set = ModItems.TRAIN_B.get();
			else if (item == ModItems.TRAIN_B.get()) set = ModItems.TRAIN_C.get();
			else if (item == ModItems.TRAIN_C.get()) set = ModItems.TRAIN_D.get();
			else if (item == ModItems.TRAIN_D.get()) set = ModItems.TRAIN_E.get();
			else if (item == ModItems.TRAIN_E.get()) set = ModItems.TRAIN_A.get();

			// An item outside every chain, such as AMBULANCE, leaves set null and slot 0
			// untouched.
			if (set != null) {
				PTMScreen.setSlot(0, set, 1, entity);
			}

		} else if (buttonID == 1 && PTMScreen.isSlotEmpty(1, entity)) {
			// Only records the request. The balance check, price capture and job start happen in
			// serverTick, which clears the flag whether or not the start succeeds.
			PTMEntity.setLogicNBT("FactoryStart", true, (Player) entity);
		}
	}

	/**
	 * Keeps slot 0, output slot 1 and the palette slots 2 to 22 consistent when a slot changes,
	 * using the saved item from getStackIfHasOne and the player's FactoryProgress. The blocks
	 * below run in order on the same call, so a later block sees slot changes made by an earlier
	 * one.
	 */
	public static void slotItemChanged(int slotID, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every check below reads this entity's slots and NBT as a Player, so nothing can be done
		// without one.
		if (entity == null) return;

		// While a job is in progress, an emptied slot 0 gets the saved item put back, so the item
		// being built stays in slot 0 until serverTick moves it to slot 1.
		if (PTMScreen.isSlotEmpty(0, entity) && getStackIfHasOne(entity) != Blocks.f_50016_.m_5456_() && PTMEntity.getNumberNBT("FactoryProgress", (Player) entity) != 0.0) {
			PTMScreen.setSlot(0, getStackIfHasOne(entity), 1, entity);
		} else if (!PTMScreen.isSlotEmpty(0, entity) && getStackIfHasOne(entity) != Blocks.f_50016_.m_5456_() && PTMEntity.getNumberNBT("FactoryProgress", (Player) entity) == 0.0) {
			// With no job running but an item still saved, the saved item goes to output slot 1
			// and slot 0 is cleared. The code is then reset to 0 so getStackIfHasOne returns the
			// f_50016_ item and this branch does not fire again.
			PTMScreen.setSlot(1, getStackIfHasOne(entity), 1, entity);
			PTMScreen.setSlot(0, Blocks.f_50016_.m_5456_(), 1, entity);
			saveStack(entity, true);
		}

		// Palette selection: once the palette is filled (slots 2 and 22 both occupied), no job is
		// running and the output slot is empty, the item in the slot that changed is copied into
		// slot 0 with a sound.
		if (!PTMScreen.isSlotEmpty(2, entity) && !PTMScreen.isSlotEmpty(22, entity) && PTMEntity.getNumberNBT("FactoryProgress", (Player) entity) == 0.0 && PTMScreen.isSlotEmpty(1, entity)) {
			PTMWorld.playSoundB(ModSounds.FACTORY_SLOT.get(), world, x, y, z);
			PTMScreen.setSlot(0, PTMScreen.getSlot(slotID, entity), 1, entity);
		}
		// Fills the palette with one base item per family when both slot 2 and output slot 1 are
		// empty. Slot 22 is filled last here, and it is one of the two slots the selection block
		// above tests.
		if (PTMScreen.isSlotEmpty(2, entity) && PTMScreen.isSlotEmpty(1, entity)) {
			PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_WHITE.get(), 1, entity);
			PTMScreen.setSlot(3, ModItems.CAR_HATCHBACK_WHITE.get(), 1, entity);
			PTMScreen.setSlot(4, ModItems.CAR_SEDAN_WHITE.get(), 1, entity);
			PTMScreen.setSlot(5, ModItems.CAR_TRUCK_WHITE.get(), 1, entity);
			PTMScreen.setSlot(6, ModItems.CAR_VAN_WHITE.get(), 1, entity);
			PTMScreen.setSlot(7, ModItems.CAR_MOTORBIKE.get(), 1, entity);
			PTMScreen.setSlot(8, ModItems.POLICE_CAR.get(), 1, entity);
			PTMScreen.setSlot(9, ModItems.ELECTRIC_BUS.get(), 1, entity);
			PTMScreen.setSlot(10, ModItems.LONG_BUS.get(), 1, entity);
			PTMScreen.setSlot(11, ModItems.OLD_TROLLEYBUS.get(), 1, entity);
			PTMScreen.setSlot(12, ModItems.NEW_TROLLEYBUS.get(), 1, entity);
			PTMScreen.setSlot(13, ModItems.LONG_TROLLEYBUS.get(), 1, entity);
			PTMScreen.setSlot(14, ModItems.AMBULANCE.get(), 1, entity);
			PTMScreen.setSlot(15, ModItems.EMERGENCY_CAR.get(), 1, entity);
			PTMScreen.setSlot(16, ModItems.OLD_TRAM.get(), 1, entity);
			PTMScreen.setSlot(17, ModItems.MODERN_TRAM.get(), 1, entity);
			PTMScreen.setSlot(18, ModItems.TRAIN_A.get(), 1, entity);
			PTMScreen.setSlot(19, ModItems.TRAIN_B.get(), 1, entity);
			PTMScreen.setSlot(20, ModItems.TRAIN_C.get(), 1, entity);
			PTMScreen.setSlot(21, ModItems.TRAIN_D.get(), 1, entity);
			PTMScreen.setSlot(22, ModItems.TRAIN_E.get(), 1, entity);
			PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_BLACK.get(), 1, entity);
			PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_WHITE.get(), 1, entity);
		}
	}

	/**
	 * Charges the player for a finished build. The amount comes from the Price NBT written when
	 * the job started, not from the current item, so later changes to slot 0 do not alter it.
	 * Example: a balance of 500 and a Price of 120 leave 380.
	 */
	public static void finalItemTaken(LevelAccessor world, double x, double y, double z, Entity entity) {
		PTMEntity.playSound(ModSounds.FACTORY_FINISH.get(), 1F, entity);

		int price = (int) PTMEntity.getNumberNBT("Price", (Player) entity);
		int balance = ATM.balance((Player) entity);

		ATM.set((Player) entity, balance - price);

		// Price and FactoryItem are both cleared, so the next job starts with no stale charge and
		// slotItemChanged finds no saved item.
		price = 0;
		PTMEntity.setNumberNBT("Price", price, (Player) entity);
		saveStack(entity, true);

		((Player) entity).m_6756_(100);
	}

	/**
	 * Looks up the build cost of the item in slotID from PTMStaticData and returns 0 for any item
	 * not listed.
	 */
	public static int price(int slotID, Entity entity) {
		// When slot 0 is asked for and is empty, output slot 1 is priced instead, so the price
		// still resolves after serverTick has moved the built item from slot 0 to slot 1.
		if (slotID == 0 && PTMScreen.isSlotEmpty(0, entity)) {
			slotID = 1;
		}
		Item item = PTMScreen.getSlot(slotID, entity);

		// All thirty colored cars share prc_car, and POLICE_CAR, POLICE_VAN and EMERGENCY_CAR
		// share prc_police_emcar; every other vehicle has its own constant.
		if      (item == ModItems.CAR_CONVERTIBLE_WHITE.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_CONVERTIBLE_BLACK.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_CONVERTIBLE_BLUE.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_CONVERTIBLE_LIME.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_CONVERTIBLE_PINK.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_CONVERTIBLE_YELLOW.get()) return PTMStaticData.prc_car;

		else if (item == ModItems.CAR_HATCHBACK_WHITE.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_HATCHBACK_AQUA.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_HATCHBACK_BLUE.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_HATCHBACK_GRAY.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_HATCHBACK_GREEN.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_HATCHBACK_PURPLE.get()) return PTMStaticData.prc_car;

		else if (item == ModItems.CAR_SEDAN_WHITE.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_SEDAN_BLACK.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_SEDAN_BLUE.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_SEDAN_GRAY.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_SEDAN_RED.get())    return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_SEDAN_YELLOW.get()) return PTMStaticData.prc_car;

		else if (item == ModItems.CAR_TRUCK_WHITE.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_TRUCK_BLACK.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_TRUCK_BLUE.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_TRUCK_GRAY.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_TRUCK_PURPLE.get()) return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_TRUCK_RED.get())    return PTMStaticData.prc_car;

		else if (item == ModItems.CAR_VAN_WHITE.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_VAN_BLACK.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_VAN_BLUE.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_VAN_BROWN.get())  return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_VAN_GRAY.get())   return PTMStaticData.prc_car;
		else if (item == ModItems.CAR_VAN_GREEN.get())  return PTMStaticData.prc_car;

		else if (item == ModItems.CAR_MOTORBIKE.get())  return PTMStaticData.prc_motorbike;
		else if (item == ModItems.CAR_SCOOTER.get())    return PTMStaticData.prc_scooter;

		else if (item == ModItems.POLICE_CAR.get()) return PTMStaticData.prc_police_emcar;
		else if (item == ModItems.POLICE_VAN.get()) return PTMStaticData.prc_police_emcar;

		else if (item == ModItems.ELECTRIC_BUS.get()) return PTMStaticData.prc_bus;
		else if (item == ModItems.LONG_BUS.get())     return PTMStaticData.prc_long_bus;

		else if (item == ModItems.OLD_TROLLEYBUS.get())  return PTMStaticData.prc_old_trolleybus;
		else if (item == ModItems.NEW_TROLLEYBUS.get())  return PTMStaticData.prc_new_trolleybus;
		else if (item == ModItems.LONG_TROLLEYBUS.get()) return PTMStaticData.prc_long_trolleybus;

		else if (item == ModItems.AMBULANCE.get())       return PTMStaticData.prc_ambulance;
		else if (item == ModItems.EMERGENCY_CAR.get())   return PTMStaticData.prc_police_emcar;
		else if (item == ModItems.FIRETRUCK.get())       return PTMStaticData.prc_firetruck;

		else if (item == ModItems.OLD_TRAM.get())    return PTMStaticData.prc_old_tram;
		else if (item == ModItems.MODERN_TRAM.get()) return PTMStaticData.prc_modern_tram;
		else if (item == ModItems.SKYWAY_ITEM.get()) return PTMStaticData.prc_skyway;
		else if (item == ModItems.TRAIN_A.get())     return PTMStaticData.prc_train_a;
		else if (item == ModItems.TRAIN_B.get())     return PTMStaticData.prc_train_b;
		else if (item == ModItems.TRAIN_C.get())     return PTMStaticData.prc_train_c;
		else if (item == ModItems.TRAIN_D.get())     return PTMStaticData.prc_train_d;
		else if (item == ModItems.TRAIN_E.get())     return PTMStaticData.prc_train_e;

		// A cost of 0 means the balance check in serverTick only needs a balance of at least 0.
		return 0;
	}

	/**
	 * Scales job progress (0 to 100, read from FactoryProgress) to a width out of arrowTexSize
	 * using integer division. Example: arrowTexSize 24 and progress 50 give 24*50/100 = 12.
	 */
	public static int getArrowTexProgress(int arrowTexSize, Entity entity) {
		// FactoryProgress is written by serverTick on every call that has a player nearby; the
		// value is truncated to an int here.
		int progress = (int) PTMEntity.getNumberNBT("FactoryProgress", (Player) entity);
		int show_width = arrowTexSize * progress / 100;

		// Keeps a started job visible. With arrowTexSize 24 and progress 3 the width is 72/100 =
		// 0, so 2 is returned instead; progress 0 still returns 0.
		if (show_width <= 1 && progress > 0) {
			return 2;
		}

		return show_width;
	}

	/**
	 * Advances the factory job once per call. snd_timer counts down and decides which sound plays
	 * and when the job ends, full_time holds the job length last chosen, and progress is the
	 * percentage derived from the two. The nearest ServerPlayer within radius 4 of pos supplies
	 * the slot 0 item and receives the progress. Each player-dependent step is skipped when no
	 * such player is found.
	 */
	public static void serverTick(LevelAccessor world, BlockPos pos, BlockState state, FactoryBlockEntity blockEntity) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		//snd_timer
		if (!blockEntity.is_working && blockEntity.snd_timer == 0) {
			// Idle plays a new sound every 9 calls: the timer is set to 9 here and decremented at
			// the end of each call, so it reaches 0 again nine calls later.
			PTMWorld.playSoundB(ModSounds.FACTORY_IDLE.get(), world, x, y, z);
			blockEntity.snd_timer = 9;
		} else if (blockEntity.is_working && blockEntity.snd_timer == 0) {

			// A job's first working call lands here because the start code below sets snd_timer to
			// 0. The duration is picked from the item in the player's slot 0. Without a player
			// nothing is set, snd_timer stays 0, and the branch is retried on the next call.
			if (PTMEntity.exists(ServerPlayer.class, 4D, world, x, y, z)) {
				Player player = (Player) PTMEntity.getNearest(ServerPlayer.class, 4D, world, x, y, z);

				// Setting snd_timer and full_time to the same value makes progress start at 0. The
				// TRAIN items take 97, OLD_TRAM, MODERN_TRAM, LONG_BUS and LONG_TROLLEYBUS take
				// 70, and the items in the next group take 47.
				if      (PTMScreen.getSlot(0, player) == ModItems.TRAIN_A.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
					blockEntity.snd_timer = 97;
					blockEntity.full_time = 97;
				} else if (PTMScreen.getSlot(0, player) == ModItems.TRAIN_B.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
					blockEntity.snd_timer = 97;
					blockEntity.full_time = 97;
				} else if (PTMScreen.getSlot(0, player) == ModItems.TRAIN_C.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
					blockEntity.snd_timer = 97;
					blockEntity.full_time = 97;
				} else if (PTMScreen.getSlot(0, player) == ModItems.TRAIN_D.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
					blockEntity.snd_timer = 97;
					blockEntity.full_time = 97;
				} else if (PTMScreen.getSlot(0, player) == ModItems.TRAIN_E.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
					blockEntity.snd_timer = 97;
					blockEntity.full_time = 97;
				}

				else if (PTMScreen.getSlot(0, player) == ModItems.OLD_TRAM.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
					blockEntity.snd_timer = 70;
					blockEntity.full_time = 70;
				} else if (PTMScreen.getSlot(0, player) == ModItems.MODERN_TRAM.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
					blockEntity.snd_timer = 70;
					blockEntity.full_time = 70;
				} else if (PTMScreen.getSlot(0, player) == ModItems.LONG_BUS.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
					blockEntity.snd_timer = 70;
					blockEntity.full_time = 70;
				} else if (PTMScreen.getSlot(0, player) == ModItems.LONG_TROLLEYBUS.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
					blockEntity.snd_timer = 70;
					blockEntity.full_time = 70;
				}

				else if (PTMScreen.getSlot(0, player) == ModItems.ELECTRIC_BUS.get()) {
					// ELECTRIC_BUS, NEW_TROLLEYBUS, OLD_TROLLEYBUS, SKYWAY_ITEM, AMBULANCE and
					// FIRETRUCK share the 47 duration and the FACTORY_WORK2 sound.
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				} else if (PTMScreen.getSlot(0, player) == ModItems.NEW_TROLLEYBUS.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				} else if (PTMScreen.getSlot(0, player) == ModItems.OLD_TROLLEYBUS.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				} else if (PTMScreen.getSlot(0, player) == ModItems.SKYWAY_ITEM.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				} else if (PTMScreen.getSlot(0, player) == ModItems.AMBULANCE.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				} else if (PTMScreen.getSlot(0, player) == ModItems.FIRETRUCK.get()) {
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
					blockEntity.snd_timer = 47;
					blockEntity.full_time = 47;
				}

				else {
					// This default duration covers every item not listed above, including all the
					// colored cars, motorbike, scooter, police car, police van and emergency car.
					PTMWorld.playSoundB(ModSounds.FACTORY_WORK1.get(), world, x, y, z);
					blockEntity.snd_timer = 32;
					blockEntity.full_time = 32;
				}

			}

		} else if (blockEntity.is_working && blockEntity.snd_timer == 1) {
			// Completion is tested at snd_timer 1 because the value 0 while working is already
			// taken by the duration branch above. The decrement at the end of this call then takes
			// the timer to 0 with is_working false, which leads into idle.
			if (PTMEntity.exists(ServerPlayer.class, 4D, world, x, y, z)) {
				Entity player = PTMEntity.getNearest(ServerPlayer.class, 4D, world, x, y, z);

				// Moves the built item from slot 0 to output slot 1 and sets slot 0 to the
				// f_50016_ item. The FactoryItem code is left in place for finalItemTaken to
				// clear.
				PTMScreen.setSlot(1, PTMScreen.getSlot(0, player), 1, player);
				PTMScreen.setSlot(0, Blocks.f_50016_.m_5456_(), 1, player);

				PTMWorld.playSoundA(ModSounds.FACTORY_SUCCESS.get(), world, x, y, z);
			}

			// These are set even with no player nearby. This call still publishes 100 to a nearby
			// player, and the reset at the end returns progress and full_time to 0 for the next
			// job.
			blockEntity.progress = 100;
			blockEntity.is_working = false;
		}

		// Progress is computed from the timer before this call's decrement. Example: full_time 32
		// gives (32-32)*100/32 = 0 on the first working call, (32-31)*100/32 = 3 on the next, and
		// (32-2)*100/32 = 93 on the last call before completion. The full_time check avoids
		// dividing by zero while no player has set a duration.
		if (blockEntity.is_working && blockEntity.full_time >= 1) {
			blockEntity.progress = (blockEntity.full_time - blockEntity.snd_timer) * 100 / blockEntity.full_time;
		}

		//checking
		if (PTMEntity.exists(ServerPlayer.class, 4D, world, x, y, z)) {
			// Start requests are only honored while progress is 0, which holds between jobs
			// because progress is reset at the end of the completing call.
			Player player = (Player) PTMEntity.getNearest(ServerPlayer.class, 4D, world, x, y, z);

			//can start check
			if (PTMEntity.getLogicNBT("FactoryStart", player) && blockEntity.progress == 0) {

				// A start needs a slot 0 item other than the f_50016_ item and a balance at least
				// the item's price. Only the price is stored here; finalItemTaken charges it
				// later.
				if (PTMScreen.getSlot(0, player) != Blocks.f_50016_.m_5456_() && ATM.balance(player) >= price(0, player)) {
					PTMEntity.setLogicNBT("FactoryStart", false, player);
					PTMEntity.setNumberNBT("Price", price(0, player), player);
					ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", player), player);

					PTMWorld.playSoundA(ModSounds.FACTORY_ACCEPT.get(), world, x, y, z);
					// Saves the slot 0 item as a code in FactoryItem, so slotItemChanged can put
					// it back if slot 0 is emptied during the job.
					saveStack(player, false);
					blockEntity.is_working = true;

					// Forces the next call into the working branch of the timer logic, which picks
					// the duration; this also drops any idle countdown still running.
					blockEntity.snd_timer = 0;
				} else {
					// Any failure, including an empty slot 0, clears the flag, closes the screen
					// and sends the transportmod.atm.not_enough message in red.
					PTMEntity.setLogicNBT("FactoryStart", false, player);

					PTMWorld.playSoundA(ModSounds.FACTORY_FAIL.get(), world, x, y, z);
					PTMScreen.close(player);
					PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, player.m_20185_(), player.m_20186_(), player.m_20189_());
				}

			} else if (PTMEntity.getLogicNBT("FactoryStart", player) && blockEntity.progress > 0) {
				// A start request made while a job is running is discarded, not queued.
				PTMEntity.setLogicNBT("FactoryStart", false, player);
			}

			// Written on every call with a player nearby, so buttonClicked, slotItemChanged and
			// getArrowTexProgress read the current progress from NBT. syncWithClient sends the
			// same value to that player's client.
			PTMEntity.setNumberNBT("FactoryProgress", blockEntity.progress, player);
			ModNetwork.syncWithClient("FactoryProgress", blockEntity.progress, player);
		}

		//lowering values
		if (blockEntity.snd_timer > 0) {
			// The timer never goes below 0, so 0 is the resting value that both the idle and
			// working branches test for.
			blockEntity.snd_timer--;
		}

		// Clears the completion value after it has been published once, so the next start check
		// sees progress 0.
		if (blockEntity.progress >= 100) {
			blockEntity.progress = 0;
			blockEntity.full_time = 0;
		}
	}

	/**
	 * Stores the slot 0 item as a numeric code in the FactoryItem NBT, or 0 when reset is true.
	 * Codes run from 1 to 50 and must match getStackIfHasOne exactly; for example CAR_SEDAN_RED is
	 * 16 in both. An item not listed is stored as 0, the same as a reset.
	 */
	private static void saveStack(Entity entity, boolean reset) {
		int code = 0;

		if (!reset) {
			Item item = PTMScreen.getSlot(0, entity);

			//convertible
			if      (item == ModItems.CAR_CONVERTIBLE_BLACK.get())  code = 1;
			else if (item == ModItems.CAR_CONVERTIBLE_BLUE.get())   code = 2;
			else if (item == ModItems.CAR_CONVERTIBLE_LIME.get())   code = 3;
			else if (item == ModItems.CAR_CONVERTIBLE_PINK.get())   code = 4;
			else if (item == ModItems.CAR_CONVERTIBLE_WHITE.get())  code = 5;
			else if (item == ModItems.CAR_CONVERTIBLE_YELLOW.get()) code = 6;

			//hatchback
			else if (item == ModItems.CAR_HATCHBACK_AQUA.get())   code = 7;
			else if (item == ModItems.CAR_HATCHBACK_BLUE.get())   code = 8;
			else if (item == ModItems.CAR_HATCHBACK_GRAY.get())   code = 9;
			else if (item == ModItems.CAR_HATCHBACK_GREEN.get())  code = 10;
			else if (item == ModItems.CAR_HATCHBACK_PURPLE.get()) code = 11;
			else if (item == ModItems.CAR_HATCHBACK_WHITE.get())  code = 12;

			//sedan
			else if (item == ModItems.CAR_SEDAN_BLACK.get())  code = 13;
			else if (item == ModItems.CAR_SEDAN_BLUE.get())   code = 14;
			else if (item == ModItems.CAR_SEDAN_GRAY.get())   code = 15;
			else if (item == ModItems.CAR_SEDAN_RED.get())    code = 16;
			else if (item == ModItems.CAR_SEDAN_WHITE.get())  code = 17;
			else if (item == ModItems.CAR_SEDAN_YELLOW.get()) code = 18;

			//truck
			else if (item == ModItems.CAR_TRUCK_BLACK.get())  code = 19;
			else if (item == ModItems.CAR_TRUCK_BLUE.get())   code = 20;
			else if (item == ModItems.CAR_TRUCK_GRAY.get())   code = 21;
			else if (item == ModItems.CAR_TRUCK_PURPLE.get()) code = 22;
			else if (item == ModItems.CAR_TRUCK_RED.get())    code = 23;
			else if (item == ModItems.CAR_TRUCK_WHITE.get())  code = 24;

			//van
			else if (item == ModItems.CAR_VAN_BLACK.get())  code = 25;
			else if (item == ModItems.CAR_VAN_BLUE.get())   code = 26;
			else if (item == ModItems.CAR_VAN_BROWN.get())  code = 27;
			else if (item == ModItems.CAR_VAN_GRAY.get())   code = 28;
			else if (item == ModItems.CAR_VAN_GREEN.get())  code = 29;
			else if (item == ModItems.CAR_VAN_WHITE.get())  code = 30;

			//motorbike
			else if (item == ModItems.CAR_MOTORBIKE.get())       code = 31;

			//police car
			else if (item == ModItems.POLICE_CAR.get())          code = 32;
			else if (item == ModItems.POLICE_VAN.get())          code = 33;

			//emergency car
			else if (item == ModItems.AMBULANCE.get())           code = 34;
			else if (item == ModItems.EMERGENCY_CAR.get())       code = 35;
			else if (item == ModItems.FIRETRUCK.get())           code = 36;

			//bus & trolley
			else if (item == ModItems.ELECTRIC_BUS.get())        code = 37;
			else if (item == ModItems.LONG_BUS.get())            code = 38;
			else if (item == ModItems.NEW_TROLLEYBUS.get())      code = 39;
			else if (item == ModItems.OLD_TROLLEYBUS.get())      code = 40;
			else if (item == ModItems.LONG_TROLLEYBUS.get())     code = 41;

			//tram
			else if (item == ModItems.OLD_TRAM.get())            code = 42;
			else if (item == ModItems.MODERN_TRAM.get())         code = 43;

			//train
			else if (item == ModItems.TRAIN_A.get())             code = 44;
			else if (item == ModItems.TRAIN_B.get())             code = 45;
			else if (item == ModItems.TRAIN_C.get())             code = 46;
			else if (item == ModItems.TRAIN_D.get())             code = 47;
			else if (item == ModItems.TRAIN_E.get())             code = 48;

			else if (item == ModItems.CAR_SCOOTER.get())         code = 49;
			else if (item == ModItems.SKYWAY_ITEM.get())         code = 50;
		}

		// Only the server writes and syncs the code; on the client the code is computed and then
		// discarded.
		if (PTMWorld.isServer(entity.f_19853_)) {
			PTMEntity.setNumberNBT("FactoryItem", code, (Player) entity);
			ModNetwork.syncWithClient("FactoryItem", code, (Player) entity);
		}
	}

	/**
	 * Reverses saveStack by reading the FactoryItem code and returning its vehicle item. Each
	 * lookup tests for equality, so the out-of-order codes 49 and 50 still resolve.
	 */
	private static Item getStackIfHasOne(Entity entity) {
		int code = (int) PTMEntity.getNumberNBT("FactoryItem", (Player) entity);

		//convertible
		if (code == 1)       return ModItems.CAR_CONVERTIBLE_BLACK.get();
		else if (code == 2)  return ModItems.CAR_CONVERTIBLE_BLUE.get();
		else if (code == 3)  return ModItems.CAR_CONVERTIBLE_LIME.get();
		else if (code == 4)  return ModItems.CAR_CONVERTIBLE_PINK.get();
		else if (code == 5)  return ModItems.CAR_CONVERTIBLE_WHITE.get();
		else if (code == 6)  return ModItems.CAR_CONVERTIBLE_YELLOW.get();

		//hatchback
		else if (code == 7)  return ModItems.CAR_HATCHBACK_AQUA.get();
		else if (code == 8)  return ModItems.CAR_HATCHBACK_BLUE.get();
		else if (code == 9)  return ModItems.CAR_HATCHBACK_GRAY.get();
		else if (code == 10) return ModItems.CAR_HATCHBACK_GREEN.get();
		else if (code == 11) return ModItems.CAR_HATCHBACK_PURPLE.get();
		else if (code == 12) return ModItems.CAR_HATCHBACK_WHITE.get();

		//sedan
		else if (code == 13) return ModItems.CAR_SEDAN_BLACK.get();
		else if (code == 14) return ModItems.CAR_SEDAN_BLUE.get();
		else if (code == 15) return ModItems.CAR_SEDAN_GRAY.get();
		else if (code == 16) return ModItems.CAR_SEDAN_RED.get();
		else if (code == 17) return ModItems.CAR_SEDAN_WHITE.get();
		else if (code == 18) return ModItems.CAR_SEDAN_YELLOW.get();

		//truck
		else if (code == 19) return ModItems.CAR_TRUCK_BLACK.get();
		else if (code == 20) return ModItems.CAR_TRUCK_BLUE.get();
		else if (code == 21) return ModItems.CAR_TRUCK_GRAY.get();
		else if (code == 22) return ModItems.CAR_TRUCK_PURPLE.get();
		else if (code == 23) return ModItems.CAR_TRUCK_RED.get();
		else if (code == 24) return ModItems.CAR_TRUCK_WHITE.get();

		//van
		else if (code == 25) return ModItems.CAR_VAN_BLACK.get();
		else if (code == 26) return ModItems.CAR_VAN_BLUE.get();
		else if (code == 27) return ModItems.CAR_VAN_BROWN.get();
		else if (code == 28) return ModItems.CAR_VAN_GRAY.get();
		else if (code == 29) return ModItems.CAR_VAN_GREEN.get();
		else if (code == 30) return ModItems.CAR_VAN_WHITE.get();

		//motorbike
		else if (code == 31) return ModItems.CAR_MOTORBIKE.get();
		else if (code == 49) return ModItems.CAR_SCOOTER.get();

		//emergency car
		else if (code == 32) return ModItems.POLICE_CAR.get();
		else if (code == 33) return ModItems.POLICE_VAN.get();
		else if (code == 34) return ModItems.AMBULANCE.get();
		else if (code == 35) return ModItems.EMERGENCY_CAR.get();
		else if (code == 36) return ModItems.FIRETRUCK.get();

		//bus & trolley
		else if (code == 37) return ModItems.ELECTRIC_BUS.get();
		else if (code == 38) return ModItems.LONG_BUS.get();
		else if (code == 39) return ModItems.NEW_TROLLEYBUS.get();
		else if (code == 40) return ModItems.OLD_TROLLEYBUS.get();
		else if (code == 41) return ModItems.LONG_TROLLEYBUS.get();

		//tram
		else if (code == 42) return ModItems.OLD_TRAM.get();
		else if (code == 43) return ModItems.MODERN_TRAM.get();

		//train
		else if (code == 44) return ModItems.TRAIN_A.get();
		else if (code == 45) return ModItems.TRAIN_B.get();
		else if (code == 46) return ModItems.TRAIN_C.get();
		else if (code == 47) return ModItems.TRAIN_D.get();
		else if (code == 48) return ModItems.TRAIN_E.get();

		else if (code == 50) return ModItems.SKYWAY_ITEM.get();

		// Code 0 (nothing saved) or any unknown code yields the f_50016_ item. slotItemChanged
		// compares against it to tell whether a saved item exists.
		return Blocks.f_50016_.m_5456_();
	}
}

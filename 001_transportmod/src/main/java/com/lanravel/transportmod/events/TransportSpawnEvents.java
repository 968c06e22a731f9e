/*
 * Spawns moving traffic vehicles and their seated pedestrians at a spawner block, and places
 * parked vehicles that carry the "stationary" tag. spawn clears nearby tagged entities, then reads
 * the spawner block's registry name to get the vehicle kind and line number. It picks one vehicle
 * letter from the matching TransportConfig string, calls that vehicle class's spawn, and then
 * spawnPassangers, which places riders through spawnRider and attaches them to nearby seat
 * entities. canTransportSpawn is a separate gate that spawn does not call itself. The spawnST
 * methods place parked vehicles only where CanSpawnAtPoint finds no vehicle within 6 blocks; all
 * methods are static and share no fields.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModGameRules;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVB;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVL;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVL;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.screens.Screen1;
import com.lanravel.transportmod.objects.entities.screens.Screen2;
import com.lanravel.transportmod.objects.entities.screens.Screen3;
import com.lanravel.transportmod.objects.entities.screens.Screen4;
import com.lanravel.transportmod.objects.entities.screens.Screen5;
import com.lanravel.transportmod.objects.entities.screens.Screen6;
import com.lanravel.transportmod.objects.entities.screens.Screen7;
import com.lanravel.transportmod.objects.entities.screens.Screen8;
import com.lanravel.transportmod.objects.entities.screens.Screen9;
import com.lanravel.transportmod.objects.entities.screens.ScreenA;
import com.lanravel.transportmod.objects.entities.screens.ScreenB;
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVB;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVC;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVL;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Stateless holder of static spawn routines; every decision reads the world through the
 * BlockEvents, EntityEvents and WorldEvents helpers and reads line settings from TransportConfig.
 */
public class TransportSpawnEvents {

	
	
	/**
	 * Spawns one vehicle for the spawner block at (x, y, z), facing the block's direction, and
	 * then tries to seat passengers next to it. The kill commands and the passenger step run even
	 * when no player is near enough for a vehicle to spawn.
	 */
	public static void spawn(LevelAccessor world, double x, double y, double z) {
		
		// The direction is read once and passed to both the vehicle spawn and the passenger
		// placement, so the riders are laid out along the same axis as the vehicle.
		Direction dir = BlockEvents.getDirection(world, x, y, z);
		// The three kill commands remove entities tagged traffic, crashed or emergency within 24
		// blocks. This happens before the new vehicle appears, so the new vehicle and its seats
		// are not caught by them.
		WorldEvents.executeCommand("kill @e[tag=traffic,distance=..24]", world, x, y, z);
		WorldEvents.executeCommand("kill @e[tag=crashed,distance=..24]", world, x, y, z);
		WorldEvents.executeCommand("kill @e[tag=emergency,distance=..24]", world, x, y, z);
		// Everything that picks and spawns a vehicle sits inside this player-proximity check; when
		// it fails, only the kill commands and the passenger attempt take effect.
		if (WorldEvents.isAnyPlayerNearbyLeve8(world, x, y, z)) {
			List<String> opt = new ArrayList<>();
			// The line number is the block name with every t, b, u and a removed. For "tb3a" that
			// leaves "3", so line_nr is 3. A name that leaves any other character makes parseInt
			// throw NumberFormatException.
			var line_nr = Integer.parseInt(blockName(world, x, y, z).replace("t", "").replace("b", "").replace("u", "").replace("a", ""));
			// A trailing "a" is passed on to every vehicle spawn as the isA flag, so "tb3a" and
			// "tb3" give the same line but different isA values.
			var isA = blockName(world, x, y, z).endsWith("a");
			// The "tb" test must come first, because a trolleybus name also contains both "t" and
			// "b" and would otherwise fall into the tram branch or fail the bus test.
			if (blockName(world, x, y, z).contains("tb")) {
				if (line_nr == 1) {
					opt = getOpts(TransportConfig.tb1_type);
				} else
				if (line_nr == 2) {
					opt = getOpts(TransportConfig.tb2_type);
				} else
				if (line_nr == 3) {
					opt = getOpts(TransportConfig.tb3_type);
				} else
				if (line_nr == 4) {
					opt = getOpts(TransportConfig.tb4_type);
				} else
				if (line_nr == 5) {
					opt = getOpts(TransportConfig.tb5_type);
				} else
				if (line_nr == 6) {
					opt = getOpts(TransportConfig.tb6_type);
				} else
				if (line_nr == 7) {
					opt = getOpts(TransportConfig.tb7_type);
				} else
				if (line_nr == 8) {
					opt = getOpts(TransportConfig.tb8_type);
				} else
				if (line_nr == 9) {
					opt = getOpts(TransportConfig.tb9_type);
				}
				// The pick assumes line_nr is 1 to 9 and the chosen config string is not empty.
				// Only then does opt hold at least one letter, and Maths.rndNum gets bounds 0 and
				// opt.size() - 1 to use as a list index.
				String chosen = opt.get(Maths.rndNum(0, opt.size() - 1));
				// Trolleybus letters: O spawns OldTrolleybus, N spawns NewTrolleybus, L spawns
				// LongTrolleybusF. A letter matching none of these spawns nothing, although
				// passengers are still attempted.
				if (chosen.contains("O")) {
					OldTrolleybus.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("N")) {
					NewTrolleybus.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("L")) {
					LongTrolleybusF.spawn(line_nr, world, x, y, z, dir, true, isA);
				}
			} else
			if (blockName(world, x, y, z).contains("b") && !blockName(world, x, y, z).contains("u") && !blockName(world, x, y, z).contains("t")) {
				if (line_nr == 1) {
					opt = getOpts(TransportConfig.b1_type);
				} else
				if (line_nr == 2) {
					opt = getOpts(TransportConfig.b2_type);
				} else
				if (line_nr == 3) {
					opt = getOpts(TransportConfig.b3_type);
				} else
				if (line_nr == 4) {
					opt = getOpts(TransportConfig.b4_type);
				} else
				if (line_nr == 5) {
					opt = getOpts(TransportConfig.b5_type);
				} else
				if (line_nr == 6) {
					opt = getOpts(TransportConfig.b6_type);
				} else
				if (line_nr == 7) {
					opt = getOpts(TransportConfig.b7_type);
				} else
				if (line_nr == 8) {
					opt = getOpts(TransportConfig.b8_type);
				} else
				if (line_nr == 9) {
					opt = getOpts(TransportConfig.b9_type);
				}
				// Same random pick as the trolleybus branch. A letter other than S or L leaves
				// this spawn call without a vehicle.
				String chosen = opt.get(Maths.rndNum(0, opt.size() - 1));
				if (chosen.contains("S")) {
					ElectricBus.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("L")) {
					LongBusF.spawn(line_nr, world, x, y, z, dir, true, isA);
				}
			} else
			if (blockName(world, x, y, z).contains("t")) {
				// Tram branch: the name has "t" but not "tb", e.g. "t5". Letter O spawns OldTramF
				// and M spawns ModernTramF.
				if (line_nr == 1) {
					opt = getOpts(TransportConfig.t1_type);
				} else
				if (line_nr == 2) {
					opt = getOpts(TransportConfig.t2_type);
				} else
				if (line_nr == 3) {
					opt = getOpts(TransportConfig.t3_type);
				} else
				if (line_nr == 4) {
					opt = getOpts(TransportConfig.t4_type);
				} else
				if (line_nr == 5) {
					opt = getOpts(TransportConfig.t5_type);
				} else
				if (line_nr == 6) {
					opt = getOpts(TransportConfig.t6_type);
				} else
				if (line_nr == 7) {
					opt = getOpts(TransportConfig.t7_type);
				} else
				if (line_nr == 8) {
					opt = getOpts(TransportConfig.t8_type);
				} else
				if (line_nr == 9) {
					opt = getOpts(TransportConfig.t9_type);
				}
				String chosen = opt.get(Maths.rndNum(0, opt.size() - 1));
				if (chosen.contains("O")) {
					OldTramF.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("M")) {
					ModernTramF.spawn(line_nr, world, x, y, z, dir, true, isA);
				}
			} else
			if (blockName(world, x, y, z).contains("u")) {
				if (line_nr == 1) {
					opt = getOpts(TransportConfig.u1_type);
				} else
				if (line_nr == 2) {
					opt = getOpts(TransportConfig.u2_type);
				} else
				if (line_nr == 3) {
					opt = getOpts(TransportConfig.u3_type);
				} else
				if (line_nr == 4) {
					opt = getOpts(TransportConfig.u4_type);
				} else
				if (line_nr == 5) {
					opt = getOpts(TransportConfig.u5_type);
				} else
				if (line_nr == 6) {
					opt = getOpts(TransportConfig.u6_type);
				} else
				if (line_nr == 7) {
					opt = getOpts(TransportConfig.u7_type);
				} else
				if (line_nr == 8) {
					opt = getOpts(TransportConfig.u8_type);
				} else
				if (line_nr == 9) {
					opt = getOpts(TransportConfig.u9_type);
				}
				// The letters are tested in order A, B, C, D, E with contains. Since each option
				// is a single character, exactly one test can match a valid letter.
				String chosen = opt.get(Maths.rndNum(0, opt.size() - 1));
				if (chosen.contains("A")) {
					ATrainF.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("B")) {
					BTrainF.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("C")) {
					CTrainF.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("D")) {
					DTrainF.spawn(line_nr, world, x, y, z, dir, true, isA);
				} else
				if (chosen.contains("E")) {
					ETrainF.spawn(line_nr, world, x, y, z, dir, true, isA);
				}
			}
		}
		// Passenger placement runs unconditionally. It only seats riders if a vehicle front it
		// recognises now stands within 6 blocks, either the one just spawned or one already there.
		spawnPassangers(world, x, y, z, dir);
	}
	
	// Block registry path without the namespace, e.g. "tb3a"
	private static String blockName(LevelAccessor world, double x, double y, double z) {
		// The block's toString is used as the source, e.g. "Block{transportmod:tb3a}".
		var name = BlockEvents.getBlock(world, x, y, z).toString();
		// Everything up to and including the first colon is cut off and every closing brace is
		// removed. Without a colon, indexOf gives -1, so the whole string is kept apart from the
		// braces.
		String n2 = name.substring(name.indexOf(":") + 1).replace("}","");
		return n2;
	}
	
	// Splits a line type config value into its single-character vehicle options
	private static List<String> getOpts(String line_type) {
		// Each character of the config string becomes one list entry. "SL" gives [S, L], and "OOL"
		// gives [O, O, L], so a repeated letter takes up more indices in the random pick. An empty
		// string gives an empty list.
		List<String> opts = new ArrayList<>();
		// The single-character branch produces the same result the loop would. An empty string
		// matches neither branch, so the caller receives an empty list.
		if (line_type.length() == 1) {
			opts.add(line_type);
		} else
		if (line_type.length() > 1) {
			for (int i = 0; i <= line_type.length() - 1; i++) {
				opts.add(line_type.substring(i, i+1));
			}
		}
		return opts;
	}
	
	
	
	
	
	
	
	
	
	
	/**
	 * Returns whether a traffic vehicle may appear at the spawner. The game rule must allow it,
	 * none of the listed vehicle parts, seats or screens may be within 48 blocks, the block above
	 * must not be solid, and the nearest player within 500 blocks must be within 5 blocks
	 * vertically.
	 */
	public static boolean canTransportSpawn(LevelAccessor world, double x, double y, double z) {
		// The 48-block radius applies to every entity type in the chain below.
		int range = 48;
		
		boolean canSp = true;
		
		
		
		
		// When the SPAWN_TRANSPORT game rule lookup returns false, nothing else is checked.
		if (!world.m_6106_().m_5470_().m_46207_(ModGameRules.SPAWN_TRANSPORT)) {
			return false;
		}
		// This else-if chain stops at the first type found, because one match is enough to forbid
		// spawning. The solid-block and player checks after it still run, but they can only leave
		// canSp false.
		if (EntityEvents.exists(OldTramF.class, range, world, x, y, z)) {
			canSp = false;
		} else
		if (EntityEvents.exists(OldTramE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(OldTramVF.class, range, world, x, y, z)) {
			canSp = false;
		} else
		if (EntityEvents.exists(OldTramVE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ModernTramF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ModernTramE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ModernTramVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ModernTramVE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TramSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TramDriverSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ATrainF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ATrainE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ATrainVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ATrainVE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TrSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TrDriverSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(NewTrolleybus.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(NewTrolleybusVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(NewTrolleybusVB.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TrolleybusSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(TrolleybusDriverSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusVB.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusVL.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(LongTrolleybusVE.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(OldTrolleybus.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(OldTrolleybusVB.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(OldTrolleybusVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ElectricBus.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ElectricBusVF.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ElectricBusVB.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(BusSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(BusDriverSeat.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen1.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen2.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen3.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen4.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen5.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen6.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen7.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen8.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(Screen9.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ScreenA.class, range, world, x, y, z)) {
			canSp =  false;
		} else
		if (EntityEvents.exists(ScreenB.class, range, world, x, y, z)) {
			canSp =  false;
		}
		// A solid block one above the spawner block blocks spawning regardless of the entity
		// checks.
		if (BlockEvents.isSolid(world, x, y + 1, z)) {
			canSp = false;
		}
		
		// The height rule applies only when some player is within 500 blocks; with no player that
		// close, this check leaves canSp unchanged.
		if (EntityEvents.exists(Player.class, 500, world, x, y, z)) {
			// The nearest player's vertical position is cast to int, which truncates the fraction.
			// A player at 70.9 counts as 70.
			int yPos = (int)(EntityEvents.getNearest(Player.class, 500, world, x, y, z).m_20186_());
			// Allowed band is y - 5 to y + 5 inclusive. With the spawner at y = 64, a player at 69
			// passes, while one at 70 sets canSp to false.
			if (yPos > y + 5 || yPos < y - 5)
				canSp = false;
		}
		
		return canSp;
	}
	
	
	
	
	
	
	/**
	 * Decides how many riders to place next to a freshly spawned vehicle and where to put them.
	 * Each rider is handed to spawnRider at an offset along the vehicle's axis.
	 */
	public static void spawnPassangers(LevelAccessor world, double x, double y, double z, Direction direction) {
		
		boolean spawn = true;
		// Seat capacity per vehicle kind: 3 for the single-body bus and trolleybuses, 5 for the
		// long trolleybus and trams, 7 for the train. It drives the rider count below.
		int ridableSeatsCount = 0;
		// Detection uses a 6-block radius around the spawner. Only the first class found in this
		// order sets the capacity, so with two vehicle fronts nearby the earlier one wins.
		if (EntityEvents.exists(ElectricBus.class, 6, world, x, y, z)) {
			ridableSeatsCount = 3;
		} else
		if (EntityEvents.exists(OldTrolleybus.class, 6, world, x, y, z)) {
			ridableSeatsCount = 3;
		} else
		if (EntityEvents.exists(NewTrolleybus.class, 6, world, x, y, z)) {
			ridableSeatsCount = 3;
		} else
		if (EntityEvents.exists(LongTrolleybusF.class, 6, world, x, y, z)) {
			ridableSeatsCount = 5;
		} else
		if (EntityEvents.exists(OldTramF.class, 6, world, x, y, z)) {
			ridableSeatsCount = 5;
		} else
		if (EntityEvents.exists(ModernTramF.class, 6, world, x, y, z)) {
			ridableSeatsCount = 5;
		} else
		if (EntityEvents.exists(ATrainF.class, 6, world, x, y, z)) {
			ridableSeatsCount = 7;
		} else {
			// With none of these fronts within 6 blocks, no riders are placed.
			spawn = false;
		}
		
		if (spawn) {
			// The count is one more than a number drawn between capacity - 2 and capacity - 1. For
			// capacity 3 the bounds are 1 and 2, and for capacity 7 they are 5 and 6.
			int count = (Maths.rndNum(ridableSeatsCount - 2, ridableSeatsCount - 1)) + 1;
			// The clamps keep count between 1 and 7, which is the number of rider offsets each
			// direction provides.
			if (count <= 0) count = 1;
			if (count > 7) count = 7;
			// For NORTH the offsets run along z: one block at -1 and the rest at +2, +12, +15,
			// +18, +26 and +29. A count of n uses the first n offsets, e.g. 3 uses -1, +2 and +12.
			if (direction == Direction.NORTH) {
				if (count >= 1) spawnRider(world, x, y, z - 1, direction);
				if (count >= 2) spawnRider(world, x, y, z + 2, direction);
				if (count >= 3) spawnRider(world, x, y, z + 12, direction);
				if (count >= 4) spawnRider(world, x, y, z + 15, direction);
				if (count >= 5) spawnRider(world, x, y, z + 18, direction);
				if (count >= 6) spawnRider(world, x, y, z + 26, direction);
				if (count >= 7) spawnRider(world, x, y, z + 29, direction);
			} else
			if (direction == Direction.SOUTH) {
				// SOUTH mirrors NORTH with each z offset negated.
				if (count >= 1) spawnRider(world, x, y, z + 1, direction);
				if (count >= 2) spawnRider(world, x, y, z - 2, direction);
				if (count >= 3) spawnRider(world, x, y, z - 12, direction);
				if (count >= 4) spawnRider(world, x, y, z - 15, direction);
				if (count >= 5) spawnRider(world, x, y, z - 18, direction);
				if (count >= 6) spawnRider(world, x, y, z - 26, direction);
				if (count >= 7) spawnRider(world, x, y, z - 29, direction);
			} else
			if (direction == Direction.WEST) {
				// WEST uses the same offsets as NORTH, but on the x axis.
				if (count >= 1) spawnRider(world, x - 1, y, z, direction);
				if (count >= 2) spawnRider(world, x + 2, y, z, direction);
				if (count >= 3) spawnRider(world, x + 12, y, z, direction);
				if (count >= 4) spawnRider(world, x + 15, y, z, direction);
				if (count >= 5) spawnRider(world, x + 18, y, z, direction);
				if (count >= 6) spawnRider(world, x + 26, y, z, direction);
				if (count >= 7) spawnRider(world, x + 29, y, z, direction);
			} else
			if (direction == Direction.EAST) {
				// EAST mirrors WEST with each x offset negated. A direction outside the four
				// horizontal ones places no riders.
				if (count >= 1) spawnRider(world, x + 1, y, z, direction);
				if (count >= 2) spawnRider(world, x - 2, y, z, direction);
				if (count >= 3) spawnRider(world, x - 12, y, z, direction);
				if (count >= 4) spawnRider(world, x - 15, y, z, direction);
				if (count >= 5) spawnRider(world, x - 18, y, z, direction);
				if (count >= 6) spawnRider(world, x - 26, y, z, direction);
				if (count >= 7) spawnRider(world, x - 29, y, z, direction);
			}
		}
	}
	
	/**
	 * Spawns one randomly chosen pedestrian at the given point and tries to seat it on the nearest
	 * matching seat of a nearby vehicle. If no listed vehicle is close, the pedestrian is removed
	 * again.
	 */
	private static void spawnRider(LevelAccessor world, double x, double y, double z, Direction direction) {
		// Yaw per direction: NORTH 180, WEST 90, EAST 270, and 0 for every other value, including
		// SOUTH.
		float rot = 0;
		// The half-block shift is on the axis across the direction of travel, which puts the rider
		// in the middle of its block column: x for NORTH and SOUTH, z for WEST and EAST.
		if (direction == Direction.NORTH) {
			rot = 180;
			x += 0.5;
		} else
		if (direction == Direction.WEST) {
			rot = 90f;
			z += 0.5;
		} else
		if (direction == Direction.EAST) {
			rot = 270f;
			z += 0.5;
		} else {
			x += 0.5;
		}
		// One of 24 pedestrian entity types is chosen by the draw between 1 and 24, and every
		// spawn gets the "pedestrian" tag.
		var rnd = Maths.rndNum(1, 24);
		if (rnd == 1) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_1.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 2) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_2.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 3) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_3.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 4) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_4.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 5) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_5.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 6) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_6.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 7) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_7.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 8) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_8.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 9) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_9.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 10) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_10.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 11) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_11.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 12) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_12.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 13) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_13.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 14) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_14.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 15) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_15.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 16) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_16.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 17) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_17.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 18) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_18.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 19) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_19.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 20) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_20.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 21) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_21.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 22) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_22.get(), world, x, y, z, rot, "pedestrian");
		} else
		if (rnd == 23) {
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_23.get(), world, x, y, z, rot, "pedestrian");
		} else {
			// The final else takes 24 and any value outside 1 to 23, so some pedestrian always
			// spawns.
			EntityEvents.spawnEntity(ModEntities.PEDESTRIAN_24.get(), world, x, y, z, rot, "pedestrian");
		}
		// The rider is found again by searching 4 blocks around the spawn point. The nearest
		// Pedestrian there is the entity that gets seated or despawned below.
		if (EntityEvents.exists(Pedestrian.class, 4, world, x, y, z)) {
			Entity entity = EntityEvents.getNearest(Pedestrian.class, 4, world, x, y, z);
			
			
			// Vehicles are searched within 10 blocks and seats within 8. ElectricBus uses BusSeat,
			// the trolleybuses use TrolleybusSeat, the trams use TramSeat and the train parts use
			// TrSeat. The first vehicle class found decides which seat type is used.
			if (EntityEvents.exists(ElectricBus.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(BusSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(BusSeat.class, 8, world, x, y, z);
					// When the comparison with "[]" holds, the pedestrian is passed to m_20329_
					// with the seat and tagged Riding = true and Timer = 700. Otherwise it is
					// despawned. If no seat of that type is within 8 blocks, the pedestrian is
					// left standing.
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(OldTrolleybus.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrolleybusSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrolleybusSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(NewTrolleybus.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrolleybusSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrolleybusSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(LongTrolleybusF.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrolleybusSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrolleybusSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(LongTrolleybusE.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrolleybusSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrolleybusSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(ModernTramF.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TramSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TramSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(ModernTramE.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TramSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TramSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(OldTramF.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TramSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TramSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(OldTramE.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TramSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TramSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(ATrainF.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(ATrainM.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else
			if (EntityEvents.exists(ATrainE.class, 10, world, x, y, z)) {
				if (EntityEvents.exists(TrSeat.class, 8, world, x, y, z)) {
					var seat = EntityEvents.getNearest(TrSeat.class, 8, world, x, y, z);
					if (seat.m_20197_().toString() == "[]") {
						entity.m_20329_(seat);
						EntityEvents.setLogicNBT("Riding", true, entity);
						EntityEvents.setNumberNBT("Timer", 700, entity);
					} else {
						EntityEvents.despawn(entity);
					}
				}
			} else {
				// With none of the listed vehicle parts within 10 blocks, the rider has nothing to
				// board and is removed.
				EntityEvents.despawn(entity);
			}
			
			
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Places a parked electric bus at p, turned to match the placing entity's facing, unless
	 * CanSpawnAtPoint finds any vehicle within 6 blocks. It then sets the new bus's IsOn and
	 * DoorsOpen to false.
	 */
	public static void spawnSTBus(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		float rot = 0;
		// Facing maps to yaw as NORTH 180, WEST 90, EAST 270, with 0 for SOUTH and anything else.
		// The same mapping is used in every spawnST method.
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
		}
		
		// Without this check, parked vehicles could be stacked on top of each other or on top of
		// moving traffic.
		if (CanSpawnAtPoint(world, x, y, z)) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_ELECTRIC_BUS.get(), world, p, rot, "stationary");
			// The new entity is looked up again as the nearest STElectricBus within 4 blocks of p.
			// If another one is closer, that one receives the flags instead.
			if (EntityEvents.exists(STElectricBus.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STElectricBus.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("IsOn", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	/**
	 * Places a two-part parked long bus: the front at p and the end part 16 blocks behind it along
	 * the facing. Both points must pass CanSpawnAtPoint first.
	 */
	public static void spawnSTLongBus(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		// xBack and zBack start at p. Each direction branch below replaces both of them, so these
		// starting values are never used.
		double xBack = x, zBack = z;
		
		float rot = 0;
		// Distance from the front to the end part. For NORTH, with p at (10, 64, 20), the end is
		// placed at (10.5, 64, 36), and for EAST at (-6, 64, 20.5).
		double addBack = 16;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
			xBack = x + 0.5;
			zBack = z + addBack;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
			xBack = x + addBack;
			zBack = z + 0.5;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
			xBack = x - addBack;
			zBack = z + 0.5;
		} else {
			xBack = x + 0.5;
			zBack = z - addBack;
		}
		
		// The end position is built from the doubles computed above. The half-block added on the
		// cross axis is part of that input.
		BlockPos pBack = new BlockPos(xBack, y, zBack);
		
		// The second clearance test uses a point from EntityCoords with offset -24 relative to the
		// placing entity, not the 16-block end position.
		if (CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, EntityCoords.getX(-24, entity), y, EntityCoords.getZ(-24, entity))) {
			// Front and end parts are spawned as separate entities, both with the "stationary" tag
			// and the same yaw.
			EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_BUS_F.get(), world, p, rot, "stationary");
			EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_BUS_E.get(), world, pBack, rot, "stationary");
			// Only the front gets flags here: Engine false and DoorsOpen false. The end part keeps
			// whatever it has on spawn.
			if (EntityEvents.exists(STLongBusF.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STLongBusF.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("Engine", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	/**
	 * Same single-part placement as spawnSTBus, using the parked old trolleybus type. IsOn and
	 * DoorsOpen are set false on the nearest one within 4 blocks.
	 */
	public static void spawnSTOldTrolleybus(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		float rot = 0;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
		}
		
		if (CanSpawnAtPoint(world, x, y, z)) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), world, p, rot, "stationary");
			if (EntityEvents.exists(STOldTrolleybus.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STOldTrolleybus.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("IsOn", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	/**
	 * Same single-part placement as spawnSTBus, using the parked new trolleybus type and the same
	 * two flags.
	 */
	public static void spawnSTNewTrolleybus(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		float rot = 0;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
		}
		
		if (CanSpawnAtPoint(world, x, y, z)) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), world, p, rot, "stationary");
			if (EntityEvents.exists(STNewTrolleybus.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STNewTrolleybus.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("IsOn", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	/**
	 * Two-part parked long trolleybus. The back offset and the two clearance points follow
	 * spawnSTLongBus.
	 */
	public static void spawnSTLongTrolleybus(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		double xBack = x, zBack = z;
		
		float rot = 0;
		double addBack = 16;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
			xBack = x + 0.5;
			zBack = z + addBack;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
			xBack = x + addBack;
			zBack = z + 0.5;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
			xBack = x - addBack;
			zBack = z + 0.5;
		} else {
			xBack = x + 0.5;
			zBack = z - addBack;
		}
		
		BlockPos pBack = new BlockPos(xBack, y, zBack);
		
		// Both CanSpawnAtPoint calls must return true before either part is spawned, so a blocked
		// end point stops the front as well.
		if (CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, EntityCoords.getX(-24, entity), y, EntityCoords.getZ(-24, entity))) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), world, p, rot, "stationary");
			EntityEvents.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), world, pBack, rot, "stationary");
			// Here the front part gets DoorsOpen false and the end part gets IsOn false. The front
			// is looked up within 4 blocks of p and the end part within 4 blocks of its own spot.
			if (EntityEvents.exists(STLongTrolleybusF.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STLongTrolleybusF.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
			if (EntityEvents.exists(STLongTrolleybusE.class, 4, world, xBack, y, zBack)) {
				var ent = EntityEvents.getNearest(STLongTrolleybusE.class, 4, world, xBack, y, zBack);
				EntityEvents.setLogicNBT("IsOn", false, ent);
			}
		}
	}
	
	/**
	 * Two-part parked old tram, laid out like spawnSTLongBus, with its end part 16 blocks behind
	 * p.
	 */
	public static void spawnSTOldTram(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		double xBack = x, zBack = z;
		
		float rot = 0;
		double addBack = 16;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
			xBack = x + 0.5;
			zBack = z + addBack;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
			xBack = x + addBack;
			zBack = z + 0.5;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
			xBack = x - addBack;
			zBack = z + 0.5;
		} else {
			xBack = x + 0.5;
			zBack = z - addBack;
		}
		
		BlockPos pBack = new BlockPos(xBack, y, zBack);
		
		// Both clearance points are checked before anything spawns, the second again from
		// EntityCoords with offset -24.
		if (CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, EntityCoords.getX(-24, entity), y, EntityCoords.getZ(-24, entity))) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_F.get(), world, p, rot, "stationary");
			EntityEvents.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_E.get(), world, pBack, rot, "stationary");
			// Only the front part gets IsOn false and DoorsOpen false. The end part is not looked
			// up.
			if (EntityEvents.exists(STOldTramF.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STOldTramF.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("IsOn", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	/**
	 * Two-part parked modern tram, laid out like spawnSTOldTram with the modern tram entity types.
	 */
	public static void spawnSTModernTram(LevelAccessor world, BlockPos p, Entity entity) {
		
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();
		double xBack = x, zBack = z;
		
		float rot = 0;
		double addBack = 16;
		if (EntityEvents.getDirection(entity) == Direction.NORTH) {
			rot = 180;
			xBack = x + 0.5;
			zBack = z + addBack;
		} else
		if (EntityEvents.getDirection(entity) == Direction.WEST) {
			rot = 90f;
			xBack = x + addBack;
			zBack = z + 0.5;
		} else
		if (EntityEvents.getDirection(entity) == Direction.EAST) {
			rot = 270f;
			xBack = x - addBack;
			zBack = z + 0.5;
		} else {
			xBack = x + 0.5;
			zBack = z - addBack;
		}
		
		BlockPos pBack = new BlockPos(xBack, y, zBack);
		
		if (CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, EntityCoords.getX(-24, entity), y, EntityCoords.getZ(-24, entity))) {
			EntityEvents.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_F.get(), world, p, rot, "stationary");
			EntityEvents.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_E.get(), world, pBack, rot, "stationary");
			// The front is found again as the nearest STModernTramF within 4 blocks of p, and IsOn
			// and DoorsOpen are cleared on it.
			if (EntityEvents.exists(STModernTramF.class, 4, world, x, y, z)) {
				var ent = EntityEvents.getNearest(STModernTramF.class, 4, world, x, y, z);
				EntityEvents.setLogicNBT("IsOn", false, ent);
				EntityEvents.setLogicNBT("DoorsOpen", false, ent);
			}
		}
	}
	
	
	
	
	/**
	 * Returns false as soon as one listed parked or moving vehicle type is found within 6 blocks
	 * of the point, and true only when none is. The stationary spawners call it for the front
	 * position and, for two-part vehicles, a second point.
	 */
	public static boolean CanSpawnAtPoint(LevelAccessor world, double x, double y, double z) {
		int range = 6;
		
		// The parked types are checked first, followed by every moving bus, trolleybus, tram and
		// train part. The order only affects how many lookups run before the first match.
		if (EntityEvents.exists(STElectricBus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STModernTramF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STModernTramE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STOldTramF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(STOldTramE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ElectricBus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ElectricBusVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ElectricBusVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTrolleybus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTrolleybusVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTrolleybusVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(NewTrolleybus.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(NewTrolleybusVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(NewTrolleybusVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusVL.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(LongTrolleybusVE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramVL.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(OldTramVE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramVL.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ModernTramVE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainM.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainE.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVF.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVB.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVC.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVM.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVL.class, range, world, x, y, z)) {
			return false;
		} else
		if (EntityEvents.exists(ATrainVE.class, range, world, x, y, z)) {
			return false;
		}
		// Reached only when every lookup above found nothing within 6 blocks.
		return true;
	}

}

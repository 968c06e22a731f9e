package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLight;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.blockentities.turn.TurnBlockEntity;
import com.lanravel.transportmod.objects.blocks.OldRailwayEnd;
import com.lanravel.transportmod.objects.blocks.RailwayEnd;
import com.lanravel.transportmod.objects.blocks.states.Electrics;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportM;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVC;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVL;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVM;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.Translation;
import com.lanravel.transportmod.util.sound.AnnouncementsHandler;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only static methods and no fields, so every piece of state it touches belongs to the world
 * or the entities passed in.
 */
public class VehicleB {
	
	/**
	 * Moves entity by one step. The step size comes from ent's moveSpeed, but only when ent's
	 * f_20953_ is nonzero; otherwise it stays 0. A turn block at xPos/zPos is handled before the
	 * step, so a new yaw already applies to this step; VehicleC.runover and upDown then run at the
	 * position just reached.
	 */
	public static void move(Entity entity, Entity ent, LevelAccessor world, double x, double y, double z, double xPos, double zPos, Class<?> Fclass) {
		
		double move = 0;
		double yaw = PTMEntity.getYaw(entity);
		
		if (((Transport)ent).f_20953_ != 0) {
			move = ((Transport)ent).moveSpeed;
			
			// Snow is checked before rain, so a snowy spot halves the step even while it rains: a
			// moveSpeed of 0.4 gives 0.2 in snow and 0.3 in rain alone. Steps within 0.01 of zero
			// are left as they are.
			if (PTMWorld.isSnowy(world, x, y, z) && (move > 0.01 || move < -0.01))
		    	move *= 0.50D; 
		    else if (PTMWorld.isRainingOrThundering(world) && (move > 0.01 || move < -0.01))
		    	move *= 0.75D; 
		}
		
		// Turning
		    
		if (isTurn(world, xPos, y, zPos)) {
			// The turning flag lets makeTurn run only on the first call over a turn block. It
			// stays true while isTurn holds and is cleared on the first call off it, so two turn
			// blocks in a row yield one turn.
			if (!((Transport)entity).turning) {
				((Transport)entity).turning = true;
				makeTurn(world, xPos, y, zPos, entity);
			}
		} else ((Transport)entity).turning = false;
			
		// Each band is 40 degrees wide around a multiple of 45. Yaw 0 moves toward +z, 90 toward
		// -x, 180 toward -z and 270 toward +x, and the diagonals move on both axes. For straight
		// headings the cross axis goes through Maths.point5. A yaw in a gap between bands, such as
		// 22, leaves the position untouched. Example: yaw 180, move 0.3, z 10.0 gives z 9.7.
		if (move > 0) {
			
			if (PTMEntity.isYawBetween(160, 200, entity))          PTMEntity.setLocation(Maths.point5(x), y, z - move, entity);
			else if (PTMEntity.isYawBetween(-20, 20, entity))      PTMEntity.setLocation(Maths.point5(x), y, z + move, entity);
			else if (PTMEntity.isYawBetween(70, 110, entity))      PTMEntity.setLocation(x - move, y, Maths.point5(z), entity);
			else if (PTMEntity.isYawBetween(250, 290, entity))     PTMEntity.setLocation(x + move, y, Maths.point5(z), entity);
			else if (PTMEntity.isYawBetween(25, 65, entity))       PTMEntity.setLocation(x - move, y, z + move, entity);
			else if (PTMEntity.isYawBetween(295, 335, entity))     PTMEntity.setLocation(x + move, y, z + move, entity);
			else if (PTMEntity.isYawBetween(205, 245, entity))     PTMEntity.setLocation(x + move, y, z - move, entity);
			else if (PTMEntity.isYawBetween(115, 155, entity))     PTMEntity.setLocation(x - move, y, z - move, entity);
			
		} else {
			
			// A zero move also lands here and only applies Maths.point5 to the cross axis. For
			// reverse the sign is flipped so the same bands can be used with mirrored offsets; for
			// example, yaw 90 with move -0.3 adds 0.3 to x.
			move *= -1;
			
			if (PTMEntity.isYawBetween(160, 200, entity))          PTMEntity.setLocation(Maths.point5(x), y, z + move, entity);
			else if (PTMEntity.isYawBetween(-20, 20, entity))      PTMEntity.setLocation(Maths.point5(x), y, z - move, entity);
			else if (PTMEntity.isYawBetween(70, 110, entity))      PTMEntity.setLocation(x + move, y, Maths.point5(z), entity);
			else if (PTMEntity.isYawBetween(250, 290, entity))     PTMEntity.setLocation(x - move, y, Maths.point5(z), entity);
			else if (PTMEntity.isYawBetween(25, 65, entity))       PTMEntity.setLocation(x + move, y, z - move, entity);
			else if (PTMEntity.isYawBetween(295, 335, entity))     PTMEntity.setLocation(x - move, y, z - move, entity);
			else if (PTMEntity.isYawBetween(205, 245, entity))     PTMEntity.setLocation(x - move, y, z + move, entity);
			else if (PTMEntity.isYawBetween(115, 155, entity))     PTMEntity.setLocation(x + move, y, z + move, entity);
			
			// Restores the negative sign so upDown receives the real direction and picks its
			// reverse rules.
			move *= -1;
			
		}
		
		// Runs after the step so the check sees the new position.
		VehicleC.runover(entity);
		
		// Up/down correction
	    upDown(world, PTMEntity.getX(entity), y, PTMEntity.getZ(entity), xPos, zPos, entity, move);    
		
	}
	
	/**
	 * Moves entity up or down by a whole or half block after a step, based on what lies under it
	 * and at PTMCoords offsets 2 and -2, and leaves it alone when no rule applies. Bottom slabs
	 * are found by searching the lower-case block state text for "_slab" and "type=bottom", not by
	 * block class. A speed above 0 uses the forward rules; 0 or below uses the reverse rules,
	 * where climbing also needs a speed below 0.
	 */
	private static void upDown(LevelAccessor world, double x, double y, double z, double xPos, double zPos, Entity entity, double speed) {
		
		// height within the block: 1 = full block, 0.5 = half block (slab)
		double h = y - (int)y;
		// Only h of exactly 1 or 0.5 can match the drop rules below; any other fraction, like
		// 0.25, can only match the climb rules that test h != 0.5.
		if (h == 0) h = 1;
		
		// s is at offset 2 on the current level, s1 is directly under xPos/zPos, s2 is at offset
		// -2 one level down and s3 is at offset -2 on the current level.
		String s = PTMBlock.getBlockState(world, PTMCoords.getX(2, entity), y, PTMCoords.getZ(2, entity)).toString().toLowerCase();
		String s1 = PTMBlock.getBlockState(world, xPos, y - 1, zPos).toString().toLowerCase();
		String s2 = PTMBlock.getBlockState(world, PTMCoords.getX(-2, entity), y - 1, PTMCoords.getZ(-2, entity)).toString().toLowerCase();
		String s3 = PTMBlock.getBlockState(world, PTMCoords.getX(-2, entity), y, PTMCoords.getZ(-2, entity)).toString().toLowerCase();
		
		boolean slabAhead = s.contains("_slab") && s.contains("type=bottom");
		boolean slabUnder = s1.contains("_slab") && s1.contains("type=bottom");
		boolean slabBehind = s2.contains("_slab") && s2.contains("type=bottom");
		boolean slabBehindRevUp = s3.contains("_slab") && s3.contains("type=bottom");	
		
		// Fences, walls, stairs and both railway end blocks at offset 2 cancel every height
		// change, so vehicles do not climb them; the state reads above still run first.
		if (PTMBlock.getBlockInFront(entity, 2, 0) instanceof FenceBlock) return;
		if (PTMBlock.getBlockInFront(entity, 2, 0) instanceof WallBlock) return;	
		if (PTMBlock.getBlockInFront(entity, 2, 0) instanceof StairBlock) return;	
		if (PTMBlock.getBlockInFront(entity, 2, 0) instanceof RailwayEnd) return;
		if (PTMBlock.getBlockInFront(entity, 2, 0) instanceof OldRailwayEnd) return;	
		
		if  (speed > 0) {
			
			// Climbing forward needs a solid block at offset 2 with free space above it. From a
			// full level, a bottom slab lifts by 0.5 and anything else by 1; from a half level
			// only a non-slab block applies, lifting by 0.5 to its top. Example: y 64.5 with a
			// full block ahead gives 65, while y 64.5 with a slab ahead stays put because the slab
			// top is already level.
			if (PTMBlock.isSolidInFront(entity, 2, 0) && !PTMBlock.isSolidInFront(entity, 2, 1)) {		
				if (slabAhead && h != 0.5) PTMEntity.setLocation(x, y + 0.5, z, entity);
				else if (!slabAhead && h != 0.5) PTMEntity.setLocation(x, y + 1, z, entity);
				else if (!slabAhead && h == 0.5) PTMEntity.setLocation(x, y + 0.5, z, entity);
			} else if (!PTMBlock.isSolid(world, xPos, (y - 0.5), zPos) || slabUnder) {			
				// A full drop needs no slab behind and nothing solid at height -h at offsets -2
				// and 3. With a slab behind, the drop is 0.5 and only needs free space half a
				// block down at offset 2. From a half level the drop is 0.5. Example: y 64 over
				// air with clear space around gives y 63.
				if (h == 1 && !slabBehind && !PTMBlock.isSolidInFront(entity, -2, -h) && !PTMBlock.isSolidInFront(entity, 3, -h)) PTMEntity.setLocation(x, y - 1, z, entity);
				else if (h == 1 && slabBehind && !PTMBlock.isSolidInFront(entity, 2, -0.5)) PTMEntity.setLocation(x, y - 0.5, z, entity);
				else if (h == 0.5 && !slabBehind && !PTMBlock.isSolidInFront(entity, -2, -h)) PTMEntity.setLocation(x, y - 0.5, z, entity);
			}
			
		} else {
			
			// In reverse, solid ground under xPos/zPos that is not a bottom slab allows only
			// climbing, tested at offset -2. Otherwise the drop rules apply, this time reading the
			// slab state s at offset 2 where the forward rules read the one behind. With a speed
			// of exactly 0, the climb is skipped but the drop rules can still move the entity.
			if (PTMBlock.isSolid(world, xPos, (y - 0.5), zPos) && !slabUnder) {
				if (speed < 0 && PTMBlock.isSolidInFront(entity, -2, 0) && !PTMBlock.isSolidInFront(entity, -2, 1)) {	
					if (slabBehindRevUp && h != 0.5) PTMEntity.setLocation(x, y + 0.5, z, entity);
					else if (!slabBehindRevUp && h != 0.5) PTMEntity.setLocation(x, y + 1, z, entity);
					else if (!slabBehindRevUp && h == 0.5) PTMEntity.setLocation(x, y + 0.5, z, entity);
				}
			} else { 
				if (h == 1 && !slabAhead && !PTMBlock.isSolidInFront(entity, -2, -h) && !PTMBlock.isSolidInFront(entity, 3, -h)) PTMEntity.setLocation(x, y - 1, z, entity);
				else if (h == 1 && !slabAhead && slabBehind && !PTMBlock.isSolidInFront(entity, -2, 0) && !PTMBlock.isSolidInFront(entity, 3, 0)) PTMEntity.setLocation(x, y - 0.5, z, entity);
				else if (h == 0.5 && !slabAhead && !PTMBlock.isSolidInFront(entity, -2, -0.5)) PTMEntity.setLocation(x, y - 0.5, z, entity);
			}
			
		}	
		
		}
	
	/**
	 * True when a turn block sits at the given position or one block above it, or when
	 * Railways.isTurn reports a turn there.
	 */
	public static boolean isTurn(LevelAccessor world, double x, double y, double z) {
		
		return PTMBlock.is(world, x, y, z, ModBlocks.TURN.get())
			|| PTMBlock.is(world, x, y + 1, z, ModBlocks.TURN.get()) || Railways.isTurn(world, x, y, z);
		
	}
	
	/**
	 * Decides whether the turn block at turnPos applies to entity. Cars that are not lorries, and
	 * lorries, are matched by the block's car and lorrie flags, optionally only when a random draw
	 * hits 1. Other Transport entities are sorted into bus, trolleybus, tram or train by their
	 * lower-case toString text and checked against the block's transport flag or per-kind flag
	 * plus its lines filter. Any other entity, or a position without a TurnBlockEntity, gives
	 * false.
	 */
	public static boolean isTurnActive(BlockPos turnPos, Entity entity, LevelAccessor world, String line) {
		
		if (world.m_7702_(turnPos) instanceof TurnBlockEntity be) {
			
			boolean car = false,
				lor = false,
				tr = false,
				b = false,
				tb = false,
				t = false,
				trn = false;
			
			String e = entity.toString().toLowerCase();
			// Drawn on every call, so an optional turn is decided afresh each time; only the car
			// and lorrie rules read it.
			int opt = Maths.rndInt(0, 1);
			
			if (entity instanceof Car && !(entity instanceof Lorrie)) car = true;
			else if (entity instanceof Lorrie) lor = true;
			else if (entity instanceof Transport) {
				
				tr = true;
				
				// "trolleybus" contains "bus", so the bus test has to exclude it first. Text with
				// none of the four words leaves only tr set, which only the general transport flag
				// can match.
				if (e.contains("bus") && !e.contains("trolleybus")) {b = true;}
				else if (e.contains("trolleybus")) tb = true;
				else if (e.contains("tram")) t = true;
				else if (e.contains("train")) trn = true;
				
			}
			
			// With the optional flag set, a car turns only when opt is 1; without it, every car
			// the car flag covers turns. A car that is not turned falls through and ends with
			// false, since tr is not set.
			if (be.car && be.carOptional && car && opt == 1) {
				return true;
			} else if (be.car && !be.carOptional && car) {return true;}
			
			if (be.lorrie && be.lorrieOptional && lor && opt == 1) {
				return true;
			} else if (be.lorrie && !be.lorrieOptional && lor) {return true;} 
						
			// be.transport covers every kind of Transport. Only when it is off are the per-kind
			// flags read, and the first branch whose flag and kind both match decides the result.
			if (be.transport && tr) {
				// The lines filter is a case-insensitive substring test, so lines "5;17" accept
				// line "17". An empty lines string accepts any line, while a non-empty one rejects
				// a vehicle whose line number is empty.
				if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
					return true;
				else if (be.lines.length() == 0)
					return true;
			}
			else if (!be.transport) {
				
				if (be.bus && b) {
				if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
					return true;
				else if (be.lines.length() == 0)
					return true;
				}
				
				else if (be.trolleybus && tb) {
				if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
					return true;
				else if (be.lines.length() == 0)
					return true;
				}
				
				else if (be.tram && t) {
				if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
					return true;
				else if (be.lines.length() == 0)
					return true;
				}
				
				else if (be.train && trn) {
				if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
					return true;
				else if (be.lines.length() == 0)
					return true;
				}
				
			}
			
		}
		return false;
	}
	
	/**
	 * Applies a turn for entity at the turn block at or one above xPos/zPos. Rail vehicles, whose
	 * toString contains "train" or "tram", are handed to Railways.makeTurn with the diagEffective
	 * flag; road vehicles take the yaw from the block's rotation when isTurnActive accepts them
	 * and keep their heading otherwise.
	 */
	public static void makeTurn(LevelAccessor world, double xPos, double y, double zPos, Entity entity) {
		
		// Turn yaw
		
		String e = entity.toString().toLowerCase();
		boolean onRails = (e.contains("train") || e.contains("tram"));
		
		// Prefers the block one level up when it is a turn block, matching the two heights isTurn
		// looks at.
		BlockPos tPos = new BlockPos(xPos, y, zPos);
		if (PTMBlock.getBlock(world, xPos, y + 1, zPos) == ModBlocks.TURN.get())
			tPos = new BlockPos(xPos, y + 1, zPos);
		
		String line = lineNumber(entity);
		boolean diagEffective = false;
		
		if (world.m_7702_(tPos) instanceof TurnBlockEntity be) {
	
			// diagEffective is true when the block's lines contain this vehicle's line, when the
			// block is not for all transport but is for trams or trains, or when it is for all
			// transport. It stays false when there is no TurnBlockEntity.
			if (be.lines.length() >= 1 && line.length() >= 1 && be.lines.toLowerCase().contains(line.toLowerCase()))
				diagEffective = true;
			else if (!be.transport && (be.tram || be.train))
				diagEffective = true;
			else if (be.transport)
				diagEffective = true;
			
		}
		
		if (onRails) {
			Railways.makeTurn(entity, world, xPos, y, zPos, diagEffective);
		} else {
			if (isTurnActive(tPos, entity, world, line)) {
				BlockState state = PTMBlock.getBlockState(world, tPos.m_123341_(), tPos.m_123342_(), tPos.m_123343_());
				// The rotation is cast to int, so a fractional angle is truncated before setYaw.
				int newYaw = (int)PTMBlock.getRotationInDeg(state);
				PTMEntity.setYaw(newYaw, entity);
			}
		}	
			
	}
	
	/**
	 * Looks for a JUNCTION_LIGHT within a cube of 6 around the point at PTMCoords offset 6, six
	 * blocks up, and acts only when its link1 leads to a TurnBlockEntity. doSwitch is true when
	 * the turn's lines contain vf's line number (case-sensitive here) or when the turn accepts
	 * vf's kind, read from its toString text. JunctionLight.chnageLightState is then called when
	 * the light's state value n fits doSwitch as below.
	 */
	public static void vfJunctionSwitch(Entity vf, LevelAccessor world, double x, double y, double z) {
			// finding junction light nearby
			BlockPos pos = PTMBlock.findInCube(ModBlocks.JUNCTION_LIGHT.get(), 6, world, 
					PTMCoords.getX(6, vf), y + 6, PTMCoords.getZ(6, vf));
			// Nothing changes unless link1 differs from BlockPos.f_121853_ and the block entity
			// there is a TurnBlockEntity.
			if (world.m_7702_(pos) instanceof JunctionLightBlockEntity be && be.link1 != BlockPos.f_121853_)
				if (world.m_7702_(be.link1) instanceof TurnBlockEntity turn) {
					
					boolean doSwitch = false;
					String t = vf.toString().toLowerCase();
					
					BlockState jState = PTMBlock.getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
					BlockState tState = PTMBlock.getBlockState(world, be.link1.m_123341_(), be.link1.m_123342_(), be.link1.m_123343_());
					
					// n is the integer "state" property of the light block; the branches below
					// test it against 0, 1, 2 and 3.
					int n = PTMBlock.getIProperty("state", jState);
					
					// setting condition for switch
					if (turn.lines.contains(lineNumber(vf)) && turn.lines.length() > 0 && lineNumber(vf).length() > 0)
						doSwitch = true;
					else if (t.contains("bus") && !t.contains("trolleybus") && turn.bus)
						doSwitch = true;
					else if (t.contains("trolleybus") && turn.trolleybus)
						doSwitch = true;
					else if (t.contains("tram") && turn.tram)
						doSwitch = true;
					else if (t.contains("train") && turn.train)
						doSwitch = true;
					
					// With doSwitch, the light changes only in states 0 or 2; without it, only in
					// states 0, 1 or 3. In both cases it changes only when one of light and turn
					// is straight and the other diagonal, so matching orientations are left alone.
					if (doSwitch && (n == 0 || n == 2)) {
						if (PTMBlock.isStraight(jState) && PTMBlock.isDiagonal(tState)) {
							JunctionLight.chnageLightState(world, jState, pos);
						} else if (PTMBlock.isDiagonal(jState) && PTMBlock.isStraight(tState)) {
							JunctionLight.chnageLightState(world, jState, pos);
						}
					} else if (!doSwitch && (n == 0 || n == 1 || n == 3)) {
						if (PTMBlock.isStraight(jState) && PTMBlock.isDiagonal(tState)) {
							JunctionLight.chnageLightState(world, jState, pos);
						} else if (PTMBlock.isDiagonal(jState) && PTMBlock.isStraight(tState)) {
							JunctionLight.chnageLightState(world, jState, pos);
						}
					}
					
				}
		
	}
	
	/**
	 * Plays a blinker sound when a powered turn block is four blocks in front of vf, then uses
	 * vf's blinkerTimer to space repeats. Returns at once while f's engine is off. "Old" types are
	 * old_trolleybus, old_tram, train_a and train_b; "long" types are both trams and trains a to
	 * e. For example, "train_c" is long but not old and plays MODERN_TRAM_BLINKER.
	 */
	public static void blinkerCheck(Entity vf, Entity f, String type) {
		
		if (!((Transport)f).engine) return;
		
		int t = ((Transport)vf).blinkerTimer;
		boolean isOld = false, isLong = false;
		
		if (type.equals("old_trolleybus") || type.equals("old_tram") || type.equals("train_a") || type.equals("train_b"))
			isOld = true;
		
		if (type.equals("modern_tram") || type.equals("old_tram") || type.equals("train_a") || type.equals("train_b")
			|| type.equals("train_c") || type.equals("train_d") || type.equals("train_e"))
			isLong = true;
		
		// The turn block is only looked for at timer 0. After a sound the timer is 1 and climbs by
		// one per call; the call that reads 300 sets 301 and then 0, so the next check comes 301
		// calls after the sound.
		if (t == 0) {
			Block b = PTMBlock.getBlockInFront(vf, 4, 0);
			BlockState bs = PTMBlock.getStateInFront(vf, 4, 0);
			if (b == ModBlocks.TURN.get() && PTMBlock.getBProperty("powered", bs)) {
				
				if (isOld && !isLong) {
					PTMEntity.playSound(ModSounds.OLD_BLINKER.get(), 1.0f, vf);
				} else if (!isOld && !isLong) {
					PTMEntity.playSound(ModSounds.MODERN_BLINKER.get(), 1.0f, vf);
				} else if (isOld && isLong) {
					PTMEntity.playSound(ModSounds.OLD_TRAM_BLINKER.get(), 1.0f, vf);
				} else if (!isOld && isLong) {
					PTMEntity.playSound(ModSounds.MODERN_TRAM_BLINKER.get(), 1.0f, vf);
				}
				
				((Transport)vf).blinkerTimer = 1;
				
			}
		}
		
		if (t >= 1) ((Transport)vf).blinkerTimer = t + 1;
		if (t >= 300) ((Transport)vf).blinkerTimer = 0;
		
	}
	
	/**
	 * Plays wire sounds for a trolleybus part under a trolleybus line. A "vf" part plays the
	 * warning. "vb" and "ve" parts play the wires-back sound only when the nearest matching
	 * trolleybus within 14 has its trolleypoles "up". With no line overhead, a "vf" part standing
	 * on TROLLEYPOLES plays the warning.
	 */
	public static void trolleybusWiresSnd(Entity entity) {
		
		if (entity == null) return;
		
		int x = PTMEntity.getbX(entity), 
			y = PTMEntity.getbY(entity), 
			z = PTMEntity.getbZ(entity);
		
		LevelAccessor world = entity.f_19853_;
		
		int snd = ((Transport)entity).wiresTimer;
		// wiresTimer runs 0, 1, 2 and wraps, and every sound needs snd 0, so sounds come at most
		// once per three calls: a stored 3 is read as 0, allows a sound and stores 1.
		if (snd >= 3) snd = 0;
		
		// Compared by BlockState identity against each of the seven Electrics variants of
		// TROLLEYBUS_LINE, read six blocks above the block position.
		if (PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.left(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.right(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.middle(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.leftC(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.rightC(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.leftF(ModBlocks.TROLLEYBUS_LINE.get())
		|| PTMBlock.getBlockState(world, x, y + 6, z) == Electrics.rightF(ModBlocks.TROLLEYBUS_LINE.get())) {
			
			if (PTMEntity.type("vf", entity)) {
				if (snd == 0)
					PTMEntity.playSound(ModSounds.TROLLEYBUS_WARNING.get(), 1.0f, entity);
			} else if (PTMEntity.type("vb", entity)) {
				// When both kinds are nearby, only the NewTrolleybus is consulted.
				if (PTMEntity.exists(NewTrolleybus.class, 14, world, x, y, z)) {
					if (((Transport)PTMEntity.getNearest(NewTrolleybus.class, 14, world, x, y, z)).trolleypoles.equals("up"))
						if (snd == 0) PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5f, entity);
				} else if (PTMEntity.exists(OldTrolleybus.class, 14, world, x, y, z)) {
					if (((Transport)PTMEntity.getNearest(OldTrolleybus.class, 14, world, x, y, z)).trolleypoles.equals("up"))
						if (snd == 0) PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5f, entity);
				}
			} else if (PTMEntity.type("ve", entity)) {
				if (PTMEntity.exists(LongTrolleybusE.class, 14, world, x, y, z)) {
					if (((Transport)PTMEntity.getNearest(LongTrolleybusE.class, 14, world, x, y, z)).trolleypoles.equals("up"))
						if (snd == 0) PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5f, entity);
				}
			}
			
		} else if (PTMBlock.getBlock(world, x, y - 1, z) == ModBlocks.TROLLEYPOLES.get()) 
						if (snd == 0 && PTMEntity.type("vf", entity))
							PTMEntity.playSound(ModSounds.TROLLEYBUS_WARNING.get(), 1.0f, entity);
		
		((Transport)entity).wiresTimer = snd + 1;
		
	}
	
	/**
	 * Plays a gong and then the station announcement for front, or nothing when front is null or
	 * crashed. The text test takes "tram" before "train", and anything else gets the bus gong.
	 */
	public static void stopAnnuncement(Entity front) {
		
		if (front == null) return;
		if (((Transport)front).crashed) return;
		
		String e = front.toString().toLowerCase();
		
		if (e.contains("tram"))
			PTMEntity.playSound(ModSounds.GONG_TRAM.get(), 1.0f, front);
		else if (e.contains("train"))
			PTMEntity.playSound(ModSounds.GONG_TRAIN.get(), 1.0f, front);
		else PTMEntity.playSound(ModSounds.GONG_BUS.get(), 1.0f, front);
		// The station's name follows the gong, with the ending at the end station. The station
		// lies under the front wheels (vf), which is where it is looked for.
		AnnouncementsHandler.play(front instanceof TransportF f && f.vf != null ? f.vf : front, front, ((Transport)front).endStation);
	}
	
	// Electric current
	
	public static void trolleybusCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity, Class<?> Fclass) {
		
			// Updates the charge kept on the nearest Fclass entity within 12 that shares entity's
			// f_19848_. The charge changes only on every 18th call of entity's currentTimer: plus
			// 117 when a TROLLEYBUS_LINE block is within a cube of 2 around the point five blocks
			// up, minus 43 otherwise, kept within 0 to 630. Charging from 0 goes 117, 234, 351
			// (poles "up"), 468 (connected sound), 585 (CURRENT_ON), 630. Discharging from 630
			// goes 587, 544 (poles "off"), 501, 458 (CURRENT_LOW), 415 (CURRENT_OFF), 372 (target
			// speed 0), 329 (poles "down").
			x = PTMEntity.getbX(entity);
			z = PTMEntity.getbZ(entity);
			wireHeightFix(world, x, y, z, false);
			
			// From here x and z are entity's block coordinates; only y comes from the caller.
			int current = 0;
			boolean raising = false;
			
			int id = ((Transport)entity).f_19848_;
		
			if (PTMEntity.exists(Fclass, 12, world, x, y, z, id))
			{
				
				((Transport)entity).currentTimer++;
				
				Entity main = PTMEntity.getNearest(Fclass, 12, world, x, y, z, id);
				current = ((TransportF)main).current;
				
				// cripling the engine if main trolleypole is off the wire
				if (((Transport)entity).currentTimer % 18 == 0) {
					if (PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, world, x, y + 5, z)) {
						current += 117; // charging rate
						raising = true;
					} else {
						current -= 43; // discharging rate
						raising = false;
					}
					// Clamped after the step, so 587 while charging gives 630 and 30 while
					// discharging gives 0.
					if (current > 630) current = 630;
					else if (current < 0) current = 0;
					
					((Transport)main).current = current;
					
					// Only the first band that matches plays a sound. The 345 to 355 band sets the
					// poles "up" only while charging.
					if (Maths.isBetween(current, 580, 590)) {
						if (raising)
							PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
						else
							PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 540, 550)) {
						PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
						if (!raising) {
							((Transport)main).trolleypoles = "off";
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_DISCONNECTED.get(), 1.0f, entity);
						}
					} else if (Maths.isBetween(current, 495, 505)) {
						PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 450, 470)) {
						if (raising)
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
						else PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 400, 420)) {
						if (!raising)
							PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 345, 355) && raising) {
							((Transport)main).trolleypoles = "up";
						}
					
					// current effects on engine
					if (current < 400) {
						
						if (!raising && current < 345)
							((Transport)main).trolleypoles = "down";
						((Transport)main).targetSpeed = 0;
						// Only a value of 7 or less in main's f_20953_ is set to 0; a larger one
						// is left as it is here.
						if (((TransportF)main).f_20953_ <= 7)
							((TransportF)main).f_20953_ = 0;
						
					} else if (current > 400 && current < 500 && raising) {
						
						// While charging between 400 and 500, poles not yet "up" are raised with
						// the connected sound. Above 600, only poles left "off" are raised.
						if (!((TransportF)main).trolleypoles.equals("up")) {
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
							((Transport)main).trolleypoles = "up";
						}
						
					} else if (current > 600) {
					
						if (((TransportF)main).trolleypoles.equals("off")) {
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
							((Transport)main).trolleypoles = "up";
						}
						
					}
					
				}
			}
		
	}
	
	/**
	 * Applies the trolleybusCurrentCheck charge model to a two-part long trolleybus. The charge
	 * lives on the nearest LongTrolleybusF within 20 of the point at PTMCoords offset 16. Pole
	 * state is also written on the nearest LongTrolleybusE within 8 of entity. Nothing happens
	 * unless both exist, and no id is passed to either lookup.
	 */
	public static void longTrolleybusCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity) {
		
		x = PTMEntity.getbX(entity);
		z = PTMEntity.getbZ(entity);
		wireHeightFix(world, x, y, z, false);
		
		int current = 0;
		boolean raising = false;
		
		if (PTMEntity.exists(LongTrolleybusF.class, 20, world, PTMCoords.getX(16, entity), y, PTMCoords.getZ(16, entity)))
		{
			if (PTMEntity.exists(LongTrolleybusE.class, 8, world, x, y, z))
			{
				((Transport)entity).currentTimer++;
				
				// main is found around the offset-16 point and end around entity itself; both
				// found here are the ones whose poles change below.
				Entity main = PTMEntity.getNearest(LongTrolleybusF.class, 20, world, PTMCoords.getX(16, entity), y, PTMCoords.getZ(16, entity));
				Entity end = PTMEntity.getNearest(LongTrolleybusE.class, 8, world, x, y, z);
				current = ((TransportF)main).current;
				
				// cripling the engine if trolley poles are off the wire
				if (((Transport)entity).currentTimer % 18 == 0) {
					if (PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, world, x, y + 5, z)) {
						current += 117; // charging rate
						raising = true;
					} else {
						current -= 43; // discharging rate
						raising = false;
					}
					if (current > 630) current = 630;
					else if (current < 0) current = 0;
					
					((Transport)main).current = current;
					
					if (Maths.isBetween(current, 580, 590)) {
						if (raising)
							PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
						else
							PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 540, 550)) {
						PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
						if (!raising) {
							((Transport)end).trolleypoles = "off";
							((Transport)main).trolleypoles = "off";
							// Both parts' poles go "off" just above, and the disconnect sound
							// plays at volume 2.0.
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_DISCONNECTED.get(), 2.0f, entity);
						}
					} else if (Maths.isBetween(current, 495, 505)) {
						PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 450, 470)) {
						if (raising)
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
						else PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 400, 420)) {
						if (!raising)
							PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 345, 355) && raising) {
							((Transport)end).trolleypoles = "up";
							((Transport)main).trolleypoles = "up";
						}
					
					// current effects on engine
					if (current < 400) {
						
						if (!raising && current < 345) {
							((Transport)end).trolleypoles = "down";
							((Transport)main).trolleypoles = "down";
						}
						((Transport)main).targetSpeed = 0;
						if (((TransportF)main).f_20953_ <= 7)
							((TransportF)main).f_20953_ = 0;
						
					} else if (current > 400 && current < 500 && raising) {
						
						// main's poles are raised silently; only the end part's change plays the
						// connected sound, so one sound covers both.
						if (!((TransportF)main).trolleypoles.equals("up")) {
							((Transport)main).trolleypoles = "up";
						}
						if (!((Transport)end).trolleypoles.equals("up")) {
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
							((Transport)end).trolleypoles = "up";
						}
						
					} else if (current > 600) {
					
						if (((TransportF)main).trolleypoles.equals("off")) {
							((Transport)main).trolleypoles = "up";
						}
						if (((Transport)end).trolleypoles.equals("off")) {
							PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0f, entity);
							((Transport)end).trolleypoles = "up";
						}
						
					}
					
				}
				
			}
		}
		
	}
	
	/**
	 * Tram version of the charge model. The charge sits on the nearest Fclass entity within 12
	 * sharing entity's f_19848_, and an ELECTRIC_LINE block within a cube of 2 around the point
	 * five blocks up charges it. Unlike the trolleybus methods, the engine limits below run on
	 * every call rather than every 18th, and at a charge of 400 or more rhombusUp is set true.
	 */
	public static void tramCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity, Class<?> Fclass) {
		
		x = PTMEntity.getbX(entity);
		z = PTMEntity.getbZ(entity);
		wireHeightFix(world, x, y, z, true);
		
		int current = 0;
			
		boolean raising = false;
		
		int id = ((Transport)entity).f_19848_;
	
		if (PTMEntity.exists(Fclass, 12, world, x, y, z, id))
		{
		
			Entity ent = PTMEntity.getNearest(Fclass, 12, world, x, y, z, id);
			
			((Transport)entity).currentTimer++;
			
			current = ((Transport)ent).current;
			
			// cripling the engine if rhombus is off the wire
			if (((Transport)entity).currentTimer % 18 == 0) {
				if (PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, world, x, y + 5, z)) {
					current += 117; // charging rate
					raising = true;
				} else {
					current -= 43; // discharging rate
					raising = false;
				}
				if (current > 630) current = 630;
				else if (current < 0) current = 0;
				
				((Transport)ent).current = current;
			
				// Sounds, and the raising of rhombusUp between 345 and 400, happen only where
				// PTMEntity.isServer(entity) is false; the charge update above runs either way.
				if (!PTMEntity.isServer(entity)) {

					if (Maths.isBetween(current, 580, 590)) {
						if (raising)
							PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
						else
							PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 540, 550)) {
						PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
						if (!raising)
							PTMEntity.playSound(ModSounds.TRAM_LINE_DISCONNECTED.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 495, 505)) {
						PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 450, 470)) {
						if (raising)
							PTMEntity.playSound(ModSounds.TRAM_LINE_CONNECTED.get(), 1.0f, entity);
						else PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 400, 420)) {
						if (!raising)
							PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					} else if (Maths.isBetween(current, 345, 400) && raising) {
							((Transport)ent).rhombusUp = true;
						}
					
				}
				
			}
			
			// current effects on engine
			if (current < 400) {
				
				// raising is false on every call except a charging 18th call, so rhombusUp is
				// cleared on each such call while the charge is under 345.
				if (!raising && current < 345)
					((Transport)ent).rhombusUp = false;
				((Transport)ent).targetSpeed = 0;
				// Runs on every call while the charge is under 400, so a target speed set
				// elsewhere is reset to 0 each time; only an f_20953_ of 7 or less is zeroed.
				if (((Transport)ent).f_20953_ <= 7)
					((Transport)ent).f_20953_ = 0;
				
			} else if (!((Transport)ent).rhombusUp) {
			
				((Transport)ent).rhombusUp = true;
				
			}
			
		}
		
	}
	
	/**
	 * Charge model for a vehicle powered from rail blocks alone. front holds the charge, and each
	 * 18th call adds 117 when OLD_POWERED_RAIL4 or POWERED_RAIL4 is at entity's block x, the
	 * passed y and block z; otherwise it subtracts 43. No pole or rhombus state is touched, and
	 * below 400 the target speed is reset to 0 on every call.
	 */
	public static void undergroundCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity, Entity front) {
		
		x = PTMEntity.getbX(entity);
		z = PTMEntity.getbZ(entity);
		
		int current = 0;
		boolean raising = false;
	
		((Transport)entity).currentTimer++;
		
		current = ((Transport)front).current;
		
		// cripling the engine if the vehicle is off the powered rail
		if (((Transport)entity).currentTimer % 18 == 0) {
			
			if (PTMBlock.is(world, x, y, z, ModBlocks.OLD_POWERED_RAIL4.get())
				|| PTMBlock.is(world, x, y, z, ModBlocks.POWERED_RAIL4.get())) {
				
				current += 117; // charging rate
				raising = true;
				
			} else {
				current -= 43; // discharging rate
				raising = false;
			}
			
			if (current > 630) current = 630;
			else if (current < 0) current = 0;
			
			((Transport)front).current = current;
			
			// This set has no connected or disconnected sounds, only change, CURRENT_ON,
			// CURRENT_LOW and CURRENT_OFF, played where isServer is false.
			if (!PTMEntity.isServer(entity)) {

				if (Maths.isBetween(current, 580, 590)) {
					if (raising)
						PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
					else
						PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 540, 550)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 495, 505)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 450, 470)) {
					if (!raising)
						PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 400, 420)) {
					if (!raising) {
						PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					}
				}
				
			}
			
		}
		
		// current effects on engine
		if (current < 400) {

			((Transport)front).targetSpeed = 0;
			if (((TransportF)front).f_20953_ <= 7)
				((Transport)front).f_20953_ = 0;
			
		}
		
	}
	
	/**
	 * Charge model for a vehicle that runs on rails or under a wire. It charges on
	 * OLD_POWERED_RAIL3 alone, on POWERED_RAIL3 only with an ELECTRIC_LINE overhead, or on either
	 * RAIL4 block. At 400 or more, rhombusUp then follows whether a wire is overhead, on every
	 * call.
	 */
	public static void subSurfaceCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity, Entity front) {
		
		x = PTMEntity.getbX(entity);
		z = PTMEntity.getbZ(entity);
		wireHeightFix(world, x, y, z, true);
		
		int current = 0;
		boolean raising = false, overground = false;
	
		((Transport)entity).currentTimer++;
		
		current = ((Transport)front).current;
		
		// cripling the engine if the vehicle is off the wire or the powered rail
		if (((Transport)entity).currentTimer % 18 == 0) {
			
			if (PTMBlock.is(world, x, y, z, ModBlocks.OLD_POWERED_RAIL3.get())
				|| (PTMBlock.is(world, x, y, z, ModBlocks.POWERED_RAIL3.get())
					&& PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, world, x, y + 5, z))) {
				
				current += 117; // charging rate
				raising = true;
				
			} else if (PTMBlock.is(world, x, y, z, ModBlocks.OLD_POWERED_RAIL4.get())
				|| PTMBlock.is(world, x, y, z, ModBlocks.POWERED_RAIL4.get())) {
					
					current += 117; // charging rate
					raising = true;
					
			} else {
				
				current -= 43; // discharging rate
				raising = false;
			}
			
			if (current > 630) current = 630;
			else if (current < 0) current = 0;
			
			((Transport)front).current = current;
			
			if (!PTMEntity.isServer(entity)) {

				if (Maths.isBetween(current, 580, 590)) {
					if (raising)
						PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
					else
						PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 540, 550)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 495, 505)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 450, 470)) {
					if (!raising)
						PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 400, 420)) {
					if (!raising) {
						PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					}
				}
				
			}
			
		}
		
		// Checked on every call, not just every 18th, so the rhombus follows the wire as soon as
		// the vehicle passes under or out of it.
		if (PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, world, x, y + 5, z))
			overground = true;
		
		// current effects on engine
		if (current < 400) {
			
			if (!raising && current < 345)
				((Transport)front).rhombusUp = false;
			((Transport)front).targetSpeed = 0;
			if (((TransportF)front).f_20953_ <= 7)
				((Transport)front).f_20953_ = 0;
			
		} else if (!((Transport)front).rhombusUp && overground) {
			((Transport)front).rhombusUp = true;
		} else if (((Transport)front).rhombusUp && !overground) {
			((Transport)front).rhombusUp = false;
		}
		
	}
	
	/**
	 * Like subSurfaceCurrentCheck, but only the RAIL3 rules charge, so RAIL4 blocks drain it. At
	 * 400 or more rhombusUp is forced true whether or not a wire is overhead.
	 */
	public static void overgroundCurrentCheck(LevelAccessor world, double x, double y, double z, Entity entity, Entity front) {
		
		x = PTMEntity.getbX(entity);
		z = PTMEntity.getbZ(entity);
		wireHeightFix(world, x, y, z, true);
		
		int current = 0;
		boolean raising = false;
	
		((Transport)entity).currentTimer++;
		
		current = ((Transport)front).current;
		
		// cripling the engine if rhombus is off the wire
		if (((Transport)entity).currentTimer % 18 == 0) {
			
			if (PTMBlock.is(world, x, y, z, ModBlocks.OLD_POWERED_RAIL3.get())
				|| (PTMBlock.is(world, x, y, z, ModBlocks.POWERED_RAIL3.get())
					&& PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, world, x, y + 5, z))) {
				
				current += 117; // charging rate
				raising = true;
				
			} else {
				current -= 43; // discharging rate
				raising = false;
			}
			
			if (current > 630) current = 630;
			else if (current < 0) current = 0;
			
			((Transport)front).current = current;
			
			if (!PTMEntity.isServer(entity)) {

				if (Maths.isBetween(current, 580, 590)) {
					if (raising)
						PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0f, entity);
					else
						PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 540, 550)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 495, 505)) {
					PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 450, 470)) {
					if (!raising)
						PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0f, entity);
				} else if (Maths.isBetween(current, 400, 420)) {
					if (!raising) {
						PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0f, entity);
					}
				}
				
			}
			
		}
		
		// current effects on engine
		if (current < 400) {
			
			if (!raising && current < 345)
				((Transport)front).rhombusUp = false;
			((Transport)front).targetSpeed = 0;
			if (((TransportF)front).f_20953_ <= 7)
				((Transport)front).f_20953_ = 0;
			
		} else if (!((Transport)front).rhombusUp) {
			((Transport)front).rhombusUp = true;
		}
		
	}
	
	private static void wireHeightFix(LevelAccessor world, double x, double y, double z, boolean tram) {
		
	}
	
	// Line number (or letter) change
	
	public static void lineChange(LevelAccessor world, double x, double y, double z, Entity entity, boolean fullCycle) {
		
		// Steps the direction marker of entity's line and copies the result to entities near x, y,
		// z sharing its f_19848_. A becomes B; B becomes D with fullCycle or A without it; D
		// becomes A. Example with fullCycle: "7#A", "7#B", "7#D", "7#A". replace swaps every
		// occurrence of the letter, and a line with none of the three letters is written back
		// unchanged.
		String newLine,  oldLine = ((Transport)entity).line;
		
		if (oldLine.contains("A")) newLine = oldLine.replace("A", "B");
		else if (oldLine.contains("B")) {
			if (fullCycle)
				newLine = oldLine.replace("B", "D");
			else newLine = oldLine.replace("B", "A");
		}
		else newLine = oldLine.replace("D", "A");
		
		setLineWithSameID(newLine, world, x, y, z, ((Transport)entity).f_19848_);
		
	}
	
	/**
	 * Gives the display number of the TransportLine whose id is the numeric part of entity's line.
	 * Example: "12#B" parses 12 and returns that line's getNr(). It returns "" for a null or
	 * non-Transport entity, an empty line, or an id not in PTMStaticData.transport_lines.
	 */
	public static String lineNumber(Entity entity) {
		
		if (entity == null) return "";
		
		if (entity instanceof Transport) {
		
		String line = ((Transport)entity).line.trim();
		
		// A depot line returns "" before any parsing, so it needs no valid id.
		if (line.contains("#D")) return "";
		
		if (line.length() > 0) {
			
			// Only "#A", "#B" and "#D" are removed, so leftover text that is not a plain integer
			// makes Integer.parseInt throw NumberFormatException to the caller.
			int id = Integer.parseInt(line.replace("#A", "").replace("#D", "").replace("#B", ""));
				
			for (TransportLine transportLine : PTMStaticData.transport_lines) {
				
				if (id == transportLine.getId())
					return transportLine.getNr();
				
			}
			
		}
		
		} else {
			return "";
		}
		
		return "";
	}
	
	/**
	 * Texture id for the line shown on a vehicle: the line number when it is a whole number above
	 * 0, otherwise "s" (also with no line).
	 */
	public static String lineTextureId(Entity entity) {
		int num = 0;
		// Any parse failure is swallowed and leaves num at 0, so an empty or non-numeric line
		// number gives "s"; "05" gives "5" and "-3" gives "s".
		try {
			num = Integer.parseInt(lineNumber(entity).trim());
		} catch (Exception e) {}
		return num > 0 ? Integer.toString(num) : "s";
	}
	
	/**
	 * Returns the terminus for entity's line: the line's start for "#A" and its end for "#B" or no
	 * marker. An empty line or an unknown id gives "". The id text is trimmed after the markers
	 * are removed, so "7 #A" parses as 7.
	 */
	public static String lineDestination(Entity entity) {
		
		String line = ((Transport)entity).line.trim();
		boolean isA = line.contains("#A");
		
		// Checked before parsing, so a depot line returns PTMStaticData.depot without needing a
		// valid id.
		if (line.contains("#D")) return PTMStaticData.depot;
		
		if (line.length() > 0) {
			
			int id = Integer.parseInt(line.replace("#A", "").replace("#D", "").replace("#B", "").trim());
				
			for (TransportLine transportLine : PTMStaticData.transport_lines) {
				
				if (id == transportLine.getId())
					if (isA)
						return transportLine.getStart();
					else return transportLine.getEnd();
				
			}
			
		}
		
		return "";
	}
	
	/**
	 * Builds the passenger display data. res[0] is the line number with the terminus for the
	 * direction, res[1] is the stop after lastStop, and res[2] is "true" when that stop is the
	 * last one. Stops come from the ";" separated list of the direction (getStopsA for "#A",
	 * getStopsB otherwise) and are searched only while stationTimer is 2 or less; at other times
	 * res[1] and res[2] stay "". A "#D" line gives three empty strings.
	 */
	public static String[] lineNextStop(Entity entity) {
		
		String[] res = {"", "", ""};
		String line = ((Transport)entity).line.trim();
		
		boolean isA = line.contains("#A");
		
		if (line.contains("#D")) {
			res[0] = "";
			res[1] = "";
			return res;
		}
		
		if (line.length() > 0) {
			
			int id = Integer.parseInt(line.replace("#A", "").replace("#D", "").replace("#B", "").trim());
			
			for (TransportLine transportLine : PTMStaticData.transport_lines) {
				
				if (id == transportLine.getId()) {
					
					String[] stops;
					
					if (isA) {
						res[0] = transportLine.getNr() + " " + transportLine.getStart();
						stops = transportLine.getStopsA().split(";");
					}
					else {
						res[0] = transportLine.getNr() + " " + transportLine.getEnd();
						stops = transportLine.getStopsB().split(";");
					}
					
					if (((Transport)entity).stationTimer <= 2)
						for (int i = 0; i < stops.length; i++) {
							
							// Example with stops "A;B;C". lastStop "a" gives res[1] "B" and res[2]
							// "". lastStop "B" gives "C" and "true", since reading index 3 throws.
							// lastStop "C" throws at index 3 for res[1], which then falls back to
							// the last stop "C" while res[2] stays "".
							if (stops[i].toLowerCase().trim().equals(((Transport)entity).lastStop.toLowerCase().trim())) {
								try {
									res[1] = stops[i + 1];
									try {
										res[2] = stops[i + 2];
										res[2] = "";
									} catch (Exception e1) {
										res[2] = "true";
									}
									break;
								} catch (Exception e2) {
									res[1] = stops[stops.length - 1];
								}		
							}
							
						}
					
					// Stops at the first TransportLine with a matching id, so duplicate ids use
					// the first entry.
					break;
					
				}
				
			}
			
		}
		
		return res;
		
	}
	
	/**
	 * Gives front a random id text from Maths.rndInt(100, 9999) only when its vehID is still
	 * empty, so an existing id is kept. Entities that are neither Transport nor Stationary are
	 * left alone.
	 */
	public static void setVehicleID(Entity front) {
		int id = Maths.rndInt(100, 9999);
		if (front instanceof Transport transport) {
	        if (transport.vehID.length() < 1)
	        	transport.vehID = String.valueOf(id);
        } else if (front instanceof Stationary st) {
	        if (st.vehID.length() < 1)
	        	st.vehID = String.valueOf(id);
        }
	}
	
	/**
	 * Writes line onto every Transport in the box built from (x, y, z) with m_82400_(45) whose
	 * f_19848_ equals id. Other entities fail the cast and are skipped by the empty catch. Sorting
	 * by m_20238_ to the centre does not change the outcome, since every match is written.
	 */
	public static void setLineWithSameID(String line, LevelAccessor world, double x, double y, double z, double id) {
		
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(45),
		e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).collect(Collectors.toList());
		
		for (Entity ent : found) {
			try {
				if (((Transport) ent).f_19848_ == id) {
					((Transport)ent).line = line;
				}
			} catch(ClassCastException e) {
				
			}
				
		}
		
	}
	
	// Target speed
	
	public static void setSpeed(int speed, Entity ent) {
		
		// Sets ent's targetSpeed to 0 while its engine is off. With the engine on, it sets speed
		// when the charge is above 500 or when ent is a bus that is not a trolleybus, and
		// otherwise leaves it unchanged. Trains also play a departure sound when speed rises above
		// an f_20953_ of exactly 2, with the engine on, charge above 500 and
		// RailwaySignals.canMove true at PTMCoords offset 6. They play an arrival sound when speed
		// falls below an f_20953_ of 65 or more.
		if (ent == null) return;
		
		String e = ent.toString().toLowerCase();
		
		// if engine is off the target speed is always zero
		if (!((Transport)ent).engine) {
			((Transport)ent).targetSpeed = 0;
		}
		
		else {
			
			if (((Transport)ent).current > 500) {
				((Transport)ent).targetSpeed = speed;
			} else if (e.contains("bus") && !e.contains("trolleybus")) {
				((Transport)ent).targetSpeed = speed;
			}
			
		}
		
		
		if (e.contains("train")) {
			
			int tgtspeed = speed;
			int prevSpeed = (int)((Transport)ent).f_20953_;
			
			if (tgtspeed > prevSpeed && prevSpeed == 2) {
			
				if (((Transport)ent).engine && (((Transport)ent).current > 500)
					&& RailwaySignals.canMove(ent.f_19853_, PTMCoords.getX(6, ent), ent.m_20186_(), PTMCoords.getZ(6, ent))) {
				
					// The text "atrain" to "etrain" picks the sound set; a train matching none of
					// them plays nothing.
					if (e.contains("atrain"))
						PTMEntity.playSound(ModSounds.DEPART_A.get(), 1.0f, ent);
					else if (e.contains("btrain"))
						PTMEntity.playSound(ModSounds.DEPART_B.get(), 1.0f, ent);
					else if (e.contains("ctrain"))
						PTMEntity.playSound(ModSounds.DEPART_C.get(), 1.0f, ent);
					else if (e.contains("dtrain"))
						PTMEntity.playSound(ModSounds.DEPART_D.get(), 1.0f, ent);
					else if (e.contains("etrain"))
						PTMEntity.playSound(ModSounds.DEPART_E.get(), 1.0f, ent);
					
				}
				
			} else if (tgtspeed < prevSpeed && prevSpeed >= 65) {
			
				if (e.contains("atrain"))
					PTMEntity.playSound(ModSounds.ARRIVE_A.get(), 1.0f, ent);
				else if (e.contains("btrain"))
					PTMEntity.playSound(ModSounds.ARRIVE_B.get(), 1.0f, ent);
				else if (e.contains("ctrain"))
					PTMEntity.playSound(ModSounds.ARRIVE_C.get(), 1.0f, ent);
				else if (e.contains("dtrain"))
					PTMEntity.playSound(ModSounds.ARRIVE_D.get(), 1.0f, ent);
				else if (e.contains("etrain"))
					PTMEntity.playSound(ModSounds.ARRIVE_E.get(), 1.0f, ent);
				
			}
			
		}
		
	}
	
	// Speed limiters
	
	public static void vfStationStop(Entity vf, Entity f, LevelAccessor world, double x, double y, double z) {
		
		// Sets f's targetSpeed from blocks at PTMCoords offsets from vf. With target and f_20953_
		// both at 5 or more, it scans a window placed by stopping distance. Between 1 and 5 it
		// decides when to pull away from a stop. The checks at the end handle crawling at 2 with
		// nothing nearby and trains passing closed platforms. targetSpeed is a local copy from the
		// start of the call, so those checks see the old value unless a railway end set it to 0.
		boolean train = vf.toString().toLowerCase().contains("train");
		
		double targetSpeed = ((TransportF)f).targetSpeed, v = ((TransportF)f).f_20953_;
		
		if (targetSpeed >= 5 && v >= 5 && !((Transport)vf).noStop) {
			
		boolean isStop = false, isStation = false, isRailwayEnd = false, isTurn = false;
		// distance is calculateDistance truncated, and at least 3. Example: road vehicle, metric
		// units, v 50 gives about 56.3 m, so distance 56. Stations and turns are checked at
		// offsets 54 to 58, stops at 57 to 61 and railway ends at 66 to 70, each on levels y and
		// y+1.
		int distance = (int)calculateDistance(v, train);
		if (distance <= 2) distance = 3;
		
		// stations, stops
		for (int j = -2; j <= 2; j++) {
		
			int xPos = PTMCoords.getX(distance + j, vf);
			int zPos = PTMCoords.getZ(distance + j, vf);
			int xPos2 = PTMCoords.getX(distance + 3 + j, vf);
			int zPos2 = PTMCoords.getZ(distance + 3 + j, vf);
			int xPos4 = PTMCoords.getX(distance + 12 + j, vf);
			int zPos4 = PTMCoords.getZ(distance + 12 + j, vf);
			
			// break only leaves this i loop, so the j loop goes on checking later offsets. The
			// stop, railway end and turn checks run only when no station block is at the station
			// offset on that level.
			for (int i = 0; i <= 1; i++) {
			
				if (PTMBlock.is(world, xPos, (int)y + i, zPos, ModBlocks.STATION.get())) {
					
					// station found
					if (world.m_7702_(new BlockPos(xPos, (int)y + i, zPos)) instanceof StationBlockEntity be) {
					
						boolean found = false;
						
						// A station id of 0, or one not found in PTMStaticData.stops, counts as a
						// station; a known id counts only if some entry with that id is not
						// closed.
						if (be.id == 0) {
							isStation = true;
							break;
						}
						
						for (StationStop stop : PTMStaticData.stops) {					
							
							if (stop.getId() == be.id) {
								found = true;
								if (!stop.isClosed()) { 
									isStation = true;
									break;
								}
							}
							
						}
						
						if (!found) {
							isStation = true;
							break;
						}
						
					}
					
				} else {
					
					if (PTMBlock.is(world, xPos2, (y + i), zPos2, ModBlocks.STOP.get())
							&& PTMBlock.getBProperty("powered", world, xPos2, (y + i), zPos2)) {
						isStop = true;
						break;
					}
					
					if (PTMBlock.is(world, xPos4, (y + i), zPos4, ModBlocks.RAILWAY_END.get())
							|| PTMBlock.is(world, xPos4, (y + i), zPos4, ModBlocks.OLD_RAILWAY_END.get())) {
						
						isRailwayEnd = true;
						break;
											
					}
					
					if (PTMBlock.is(world, xPos, y + i, zPos, ModBlocks.TURN.get())) {
						
						isTurn = isTurnActive(new BlockPos(xPos, (int)(y + i), zPos), vf, world, lineNumber(f));
						if (isTurn) break;
						
					} else if (Railways.isTurn(world, xPos, y + i, zPos)) {
						
						isTurn = true;
						break;
						
					}
					
				}
				
			}
		
		}
		
		// Stations and stops come first and set a crawl target of 2; a railway end sets 0. A turn
		// only caps the target at 20, keeping the previous target in lastSpeed; for example, a
		// target of 60 before a turn gives lastSpeed 60 and target 20.
		if (isStop || isStation) {
			
			((Transport)f).targetSpeed = 2;
			((TransportF)f).lastSpeed = 0;
			
		} else if (isRailwayEnd) {
			
			((Transport)f).targetSpeed = 0;
			((TransportF)f).lastSpeed = 0;
			// Lowering the local copy too makes the crawl and closed-platform checks below treat
			// the vehicle as stopping.
			targetSpeed = 0;
			
		} else if (isTurn) {
			
			if (targetSpeed > 20) {
				((TransportF)f).lastSpeed = targetSpeed;
				((TransportF)f).targetSpeed = 20;
			}
			
		}
		
		// plays stop bell
		if (isStation && !f.toString().toLowerCase().contains("train") && !f.toString().toLowerCase().contains("tram") && !((Transport)f).stopWaiting) {
			((Transport)f).stopWaiting = true;
			// stopWaiting is set first, so the bell does not repeat on later calls while that flag
			// stays true; trains and trams get no bell.
			PTMEntity.playSound(ModSounds.STOP_BELL.get(), 1.0f, f);
		}
		
		} else if (targetSpeed >= 1 && targetSpeed < 5) {
			
			// With stationTimer above 5 and at most 7, the target returns to
			// PTMStaticData.city_driving_speed. A powered STOP at offset 0 on either level also
			// releases it.
			double stationTimer = ((Transport)f).stationTimer;
			
			// transport moves
			if (stationTimer > 5 && stationTimer <= 7)
				((Transport)f).targetSpeed = PTMStaticData.city_driving_speed;
			
			for (int i = 0; i <= 1; i++) {
				Block b = PTMBlock.getBlockInFront(vf, 0, i);
				BlockState bs = PTMBlock.getStateInFront(vf, 0, i);
				
				if (b == ModBlocks.STOP.get() && PTMBlock.getBProperty("powered", bs))
					((Transport)f).targetSpeed = PTMStaticData.city_driving_speed;
					
			}
			
		}
		
		// no stations or stops nearby
		if (v == 2 && targetSpeed != 0) {
			
			// A vehicle crawling at exactly 2 with no vehicle ahead (VehicleC.isAnotherInFront)
			// and no station or stop within a cube of 6 gets city_driving_speed back, so it does
			// not stay stuck at 2.
			int r = 6;
			
			if (!VehicleC.isAnotherInFront(vf))
			if (!PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), r, world, x, y, z))
        	if (!PTMBlock.doesBlockExistInCube(ModBlocks.STOP.get(), r, world, x, y, z))
				((Transport)f).targetSpeed = PTMStaticData.city_driving_speed;
			
		}
		
		// no stop subway
		if (train && targetSpeed == 2 && !((Transport)vf).noStop) {
			
			// A train slowed to 2 near a PLATFORM_CLOSED two levels up runs through at 35 with a
			// horn. noStop then keeps the scan above switched off until the target reaches 40 or
			// more.
			int r = 6;
			
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_CLOSED.get(), r, world, x, y + 2, z)) {
			
				((Transport)vf).noStop = true;
				((Transport)f).targetSpeed = 35;
			
				PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 6f, f);
				
			}
			
		}
		
		if (train && ((Transport)vf).noStop && targetSpeed >= 40) {
			
			((Transport)vf).noStop = false;
			
		}
		
	}
	
	/**
	 * Returns a stopping distance in metres: the braking distance v²/(2·|a|) plus 0.4 s of travel.
	 * Deceleration is stronger at lower speed: a = -(2.65 - 0.015·speed) for road vehicles and a =
	 * -(1.375 - 0.0025·speed) for trains. Example, metric units, train at 50: v 13.89 m/s, a
	 * -1.25, braking 77.2 plus 5.6 gives 82.7.
	 */
	public static double calculateDistance(double speed, boolean train) {
		
	    double v; 
	    if (PTMStaticData.metric_units) 
	        v = speed * 0.27778; // convert km/h to m/s
	    else 
	        v = speed * 0.44704; // convert mph to m/s
	    
	    double a = -(1 + (-0.015 * speed + 1.65)); // acceleration formula
	    
	    if (train)
	    	a = -(1 + (-0.0025 * speed + 0.375));
	    
	    // calculation
	    double s = -(v * v) / (2 * a);
	    
	    s += v * 0.40;
	        
	    return s; // meters

	}

	/**
	 * Converts a speed in km/h or mph, as PTMStaticData.metric_units selects, to metres per second
	 * and divides by 20. Example: 36 km/h gives 10 m/s and 0.5; 10 mph gives 0.2235.
	 */
	public static float actualMove(double speed) {
		
		if (PTMStaticData.metric_units) {
			return (float)(speed  * 0.27778 * 1 / 20);
		} else {
			return (float)(speed * 0.447 * 1 / 20);
		}
		
	}
	
	// Driver info display
	
	public static String displaySpeed(double speed) {
		// The speed is truncated, so 49.9 shows as 49, followed by the translated unit name.
		String units = "";
		if (PTMStaticData.metric_units) {
			units = Translation.get("transportmod.units.kmph");
		} else {
			units = Translation.get("transportmod.units.mph");
		}
		
		return (int)speed + " " + units;
	}
	
	// Gear statuses
	
	public static double busTargetSpeed(int gear, double speed, float forward, boolean isOn) {
		
		// Steps a bus speed by one unit per adjustment. Throttle (forward) changes it first, then
		// the gear pulls it back toward its range, then a switched-off engine pulls it toward 0.
		// Gears 1 to 5 cap at 10, 35, 55, 75 and 102, gear 0 coasts toward 0 and gear -1 allows
		// reverse down to -15; other gear numbers have no cap. Example: gear 2, speed 35, throttle
		// on gives 36 then 35, so it holds at 35. Gear 0 with the engine off drops 5 to 3.
		double acc = 1, dec = -1;
		
		// In a forward gear, a negative forward brakes. In reverse (gear below 0, speed 0 or
		// less), a positive forward makes speed more negative and a negative one brings it toward
		// 0. When the gear sign and speed sign disagree this step is skipped, and only the gear
		// rules slow the vehicle.
		if (gear >= 0 && speed >= 0) {
			if (forward > 0)
				speed += acc;
			else if (forward < 0) speed += dec;
		} else if (gear < 0 && speed <= 0) {
			if (forward > 0)
				speed += dec;
			else if (forward < 0) speed += acc;
		}
		
		// Gear statuses
		
		if (gear == -1) {
			if (speed > 0)
				speed += dec;
			else {
				
				if (speed < -15)
					speed+= acc;
				
			}
		} else if (gear == 0) {
			
			if (speed > 0)
				speed += dec;
			if (speed < 0)
				speed += acc;
			
		} else if (gear == 1) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > 10)
				speed += dec;
			
		} else if (gear == 2) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > 35)
				speed += dec;
			
		} else if (gear == 3) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > 55)
				speed += dec;
			
		} else if (gear == 4) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > 75)
				speed += dec;
			
		} else if (gear == 5) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > 102)
				speed += dec;
			
		}
		
		if (!isOn && speed > 0)
			speed += dec;
		else if (!isOn && speed < 0)
			speed += acc;
		
		return speed;
		
	}
	
	/**
	 * Same stepping as busTargetSpeed, with only gear 1 capped, at maxSpeed. Throttle adds speed
	 * only while current is above 500, and current below 500 acts like braking. At exactly 500
	 * with throttle on, neither branch runs and the speed is held.
	 */
	public static double trTargetSpeed(double current, int gear, double speed, float forward, int maxSpeed, boolean isOn) {
		
		double acc = 1, dec = -1;
		
		if (gear >= 0 && speed >= 0) {
			if (forward > 0 && current > 500)
				speed += acc;
			else if (forward < 0 || current < 500) speed += dec;
		} else if (gear < 0 && speed <= 0) {
			if (forward > 0 && current > 500)
				speed += dec;
			else if (forward < 0 || current < 500) speed += acc;
		}
		
		// Gear statuses
		
		if (gear == -1) {
			if (speed > 0)
				speed += dec;
			else {
				
				if (speed < -15)
					speed+= acc;
				
			}
		} else if (gear == 0) {
			
			if (speed > 0)
				speed += dec;
			if (speed < 0)
				speed += acc;
			
		} else if (gear == 1) {
			
			if (speed < 0)
				speed += acc;
			else if (speed > maxSpeed)
				speed += dec;
			
		}
		
		if (!isOn && speed > 0)
			speed += dec;
		else if (!isOn && speed < 0)
			speed += acc;
		
		return speed;
		
	}
	
	// Doors
	
	public static void doors(Entity front, String ref, boolean frontDoors, boolean all, boolean open, int sound) {
	
		// Opens or closes one set of doors (frontDoors) or all of them on front, with the sound
		// set chosen by sound; values outside 1 to 12 play nothing. For train refs the side is the
		// last character of ref, otherwise "R". Nothing happens when the stored flag for that side
		// and end already equals open. Opening near a STATION within 8 of PTMCoords offset 4 also
		// triggers stopAnnuncement.
		String side = "R";
		
		if (ref.contains("train")) {
			side = ref.substring(ref.length() - 1);
		}
		
		boolean backOpen = false;
		boolean frontOpen = false;
		
		// checking whether opened or closed
		if (frontDoors && side.contains("R"))
			frontOpen = ((Transport)front).doorsOpenRF;
		else if (!frontDoors && side.contains("R"))
			backOpen = ((Transport)front).doorsOpenRB;
		else if (frontDoors && side.contains("L"))
			frontOpen = ((Transport)front).doorsOpenLF;
		else if (!frontDoors && side.contains("L"))
			backOpen = ((Transport)front).doorsOpenLB;
		
		// This return leaves only calls where the flag differs from open, so the single-door path
		// below can store the negation of the value read above and still end with the flag equal
		// to open.
		if (side.contains("R") && frontDoors && ((Transport)front).doorsOpenRF == open) return;
		else if (side.contains("R") && !frontDoors && ((Transport)front).doorsOpenRB == open) return;
		else if (side.contains("L") && frontDoors && ((Transport)front).doorsOpenLF == open) return;
		else if (side.contains("L") && !frontDoors&& ((Transport)front).doorsOpenLB == open) return;
		
		// choosing the sound
			
		SoundEvent soundOpenF = null, soundOpenB = null, soundCloseF = null, soundCloseB = null;
				
		switch (sound) {
	
			// door sound (bus)
			case 1 -> {soundOpenF = ModSounds.DOOR_BUS_FO_10.get(); soundOpenB = ModSounds.DOOR_BUS_BO_10.get(); soundCloseF = ModSounds.DOOR_BUS_FC_10.get(); soundCloseB = ModSounds.DOOR_BUS_BC_10.get();}
			case 2 -> {soundOpenF = ModSounds.DOOR_BUS_FO_9.get(); soundOpenB = ModSounds.DOOR_BUS_BO_9.get(); soundCloseF = ModSounds.DOOR_BUS_FC_9.get(); soundCloseB = ModSounds.DOOR_BUS_BC_9.get();}
			case 3 -> {soundOpenF = ModSounds.DOOR_BUS_FO_1.get(); soundOpenB = ModSounds.DOOR_BUS_BO_8.get(); soundCloseF = ModSounds.DOOR_BUS_FC_1.get(); soundCloseB = ModSounds.DOOR_BUS_BC_8.get();}
			case 4 -> {soundOpenF = ModSounds.DOOR_BUS_FO_4.get(); soundOpenB = ModSounds.DOOR_BUS_BO_5.get(); soundCloseF = ModSounds.DOOR_BUS_FC_4.get(); soundCloseB = ModSounds.DOOR_BUS_BC_5.get();}
			case 5 -> {soundOpenF = ModSounds.DOOR_BUS_FO_3.get(); soundOpenB = ModSounds.DOOR_BUS_BO_3.get(); soundCloseF = ModSounds.DOOR_BUS_FC_3.get(); soundCloseB = ModSounds.DOOR_BUS_BC_3.get();}

			// door sound (tram)
			case 6 -> {soundOpenF = ModSounds.DOOR_TRAM_O_6.get(); soundOpenB = ModSounds.DOOR_TRAM_O_6.get(); soundCloseF = ModSounds.DOOR_TRAM_C_6.get(); soundCloseB = ModSounds.DOOR_TRAM_C_6.get();}
			case 7 -> {soundOpenF = ModSounds.DOOR_TRAM_O_3.get(); soundOpenB = ModSounds.DOOR_TRAM_O_3.get(); soundCloseF = ModSounds.DOOR_TRAM_C_3.get(); soundCloseB = ModSounds.DOOR_TRAM_C_3.get();}

			// door sound (train)
			case 8 -> {soundOpenF = ModSounds.DOOR_TRAIN_O_A.get(); soundOpenB = ModSounds.DOOR_TRAIN_O_A.get(); soundCloseF = ModSounds.DOOR_TRAIN_C_A.get(); soundCloseB = ModSounds.DOOR_TRAIN_C_A.get();}
			case 9 -> {soundOpenF = ModSounds.DOOR_TRAIN_O_B.get(); soundOpenB = ModSounds.DOOR_TRAIN_O_B.get(); soundCloseF = ModSounds.DOOR_TRAIN_C_B.get(); soundCloseB = ModSounds.DOOR_TRAIN_C_B.get();}
			case 10 -> {soundOpenF = ModSounds.DOOR_TRAIN_O_C.get(); soundOpenB = ModSounds.DOOR_TRAIN_O_C.get(); soundCloseF = ModSounds.DOOR_TRAIN_C_C.get(); soundCloseB = ModSounds.DOOR_TRAIN_C_C.get();}
			case 11 -> {soundOpenF = ModSounds.DOOR_TRAIN_O_D.get(); soundOpenB = ModSounds.DOOR_TRAIN_O_D.get(); soundCloseF = ModSounds.DOOR_TRAIN_C_D.get(); soundCloseB = ModSounds.DOOR_TRAIN_C_D.get();}
			case 12 -> {soundOpenF = ModSounds.DOOR_TRAIN_O_E.get(); soundOpenB = ModSounds.DOOR_TRAIN_O_E.get(); soundCloseF = ModSounds.DOOR_TRAIN_C_E.get(); soundCloseB = ModSounds.DOOR_TRAIN_C_E.get();}

		}
	
		// opening/closing all doors
		if (all) {
				
			SoundEvent soundF, soundB;
			if (open) {
				soundF = soundOpenF; soundB = soundOpenB;
			} else {
				soundF = soundCloseF; soundB = soundCloseB;				
			}
			
			// Sounds and the announcement run only where PTMWorld.isServer is true; the flags
			// below are set either way.
			if (PTMWorld.isServer(front.f_19853_)) {
			
				if (soundF != null) PTMEntity.playSound(soundF, 1.0f, front); 
				if (soundB != null) PTMEntity.playSound(soundB, 1.0f, front);
				
				LevelAccessor world = front.f_19853_;
				double x = PTMCoords.getX(4, front);
				double y = PTMEntity.getY(front);
				double z = PTMCoords.getZ(4, front);
				
				if (open) {
					
					// stop announcement when a station is nearby
					if (PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 8, world, x, y, z)) {
					
						stopAnnuncement(front);
					
					}
					
				}
				
			}
			
			// for trains
			if (ref.contains("train")) {

				// For trains only the back flag of the chosen side changes; for buses and trams,
				// the right-side front and back flags change.
				if (side.equals("R"))
					((Transport)front).doorsOpenRB = open;
				else if (side.equals("L"))
					((Transport)front).doorsOpenLB = open;

				if (side.length() == 2) {
					((Transport)front).doorsOpenRB = open;
					((Transport)front).doorsOpenLB = open;
				}

			}
			
			// for bus and trams
			else {

				((Transport)front).doorsOpenRF = open;
				((Transport)front).doorsOpenRB = open;
			
			}
		
		} 
		
		// opening/closing by one to regulate the sound
		else {
			
			SoundEvent doorSound = null; 
			
			if (!open && frontDoors)
				doorSound = soundCloseF;
			else if (open && frontDoors)
				doorSound = soundOpenF;
			else if (!open && !frontDoors)
				doorSound = soundCloseB;
			else if (open && !frontDoors)
				doorSound = soundOpenB;
			
			if (PTMWorld.isServer(front.f_19853_) && doorSound != null) {
			
				PTMEntity.playSound(doorSound, 1.0f, front);
				
				LevelAccessor world = front.f_19853_;
				double x = PTMCoords.getX(4, front);
				double y = PTMEntity.getY(front);
				double z = PTMCoords.getZ(4, front);
				
				// In single mode the announcement comes only when back doors open (backOpen was
				// false), not for front doors.
				if (!frontDoors && !backOpen)
					// stop announcement when a station is nearby
					if (PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 8, world, x, y, z)) {
					
						stopAnnuncement(front);
					
					}
				
			}
			
			if (frontDoors && side.equals("R"))
				((Transport)front).doorsOpenRF = !frontOpen;
			else if (!frontDoors && side.equals("R"))
				((Transport)front).doorsOpenRB = !backOpen;
			else if (frontDoors && side.equals("L"))
				((Transport)front).doorsOpenLF = !frontOpen;
			else if (!frontDoors && side.equals("L"))
				((Transport)front).doorsOpenLB = !backOpen;
			
		}
		
	}
	
	/**
	 * True when any one of the four door flags is set.
	 */
	public static boolean doorsOpen(Transport front) {
		
		return front.doorsOpenRF || front.doorsOpenRB || front.doorsOpenLF || front.doorsOpenLB;
		
	}
	
	/**
	 * Beeps from driverSeat when main moves with doors open, at most once per 51 calls.
	 * doorOpenWarning counts 1 to 50, and the call that would reach 51 resets it to 0 and may
	 * beep. For trains, an open RF flag, or else an open LF flag, turns the warning off even when
	 * other doors are open.
	 */
	public static void doorsWarning(Entity main, Entity driverSeat) {
		
		int d = ((DriverSeat)driverSeat).doorOpenWarning;
		
		d++;
		if (d > 50) d = 0;
		
		boolean doorsOpen = doorsOpen(((TransportF)main));
		
		if (main.toString().toLowerCase().contains("train")) {
			
			if (((TransportF)main).doorsOpenRF) doorsOpen = false;
			else if (((TransportF)main).doorsOpenLF) doorsOpen = false;
			
		}
		
		// Truncated to int, so any f_20953_ between -1 and 1 counts as standing still.
		int speed = ((int)((TransportF)main).f_20953_);
		
		if (speed != 0 && doorsOpen && d == 0) {
			
			PTMEntity.playSound(ModSounds.DOOR_WARNING.get(), 1.0f, driverSeat);
			
		}
		
		((DriverSeat)driverSeat).doorOpenWarning = d;
		
	}
	
	// Stationary
	
	public static void stationaryCurrentControl(Entity entity) {
		
		((Stationary)entity).pr = !((Stationary)entity).pr;
		
	}
	
	/**
	 * Each call flips engine, so two calls restore it; the switch sound plays on both.
	 */
	public static void stationaryEngine(Entity entity) {
		
		((Stationary)entity).engine = !((Stationary)entity).engine;
		PTMEntity.playSound(ModSounds.HEAVY_SWITCH.get(), 1.0f, entity);
		
	}
	
	// Bats
	
	public static void undergroundRemoveBats(Entity vf) {
		// Despawns at most one bat per call: the nearest within 16 of the point at PTMCoords
		// offset 16, two blocks above vf.
		LevelAccessor world = vf.f_19853_;
		double x = PTMCoords.getX(16, vf), y = vf.m_20186_() + 2, z = PTMCoords.getZ(16, vf);
		
		if (PTMEntity.exists(Bat.class, 16, world, x, y, z))
			PTMEntity.despawn(PTMEntity.getNearest(Bat.class, 16, world, x, y, z));
		
		
	}
	
	// Door opening sides check
	
	public static String railwayStationSide(Entity front) {
		
		// Reports which sides have a platform by searching a cube of 2 for PLATFORM_EDGE or
		// PLATFORM_EDGE_SCREEN three blocks to each side, two levels above front's block position;
		// the result is "LR", "L", "R" or "". Only yaws that truncate to exactly 0, 90, 180 or 270
		// are checked, so 89.9 becomes 89 and gives "". Facing 180, +x is right; facing 0, -x is
		// right.
		boolean left = false;
		boolean right = false;
		
		LevelAccessor world = front.f_19853_;
		int x = PTMEntity.getbX(front);
		int y = PTMEntity.getbY(front) + 2;
		int z = PTMEntity.getbZ(front);
		
		int rot = (int) PTMEntity.getYaw(front);
		int r = 2;
		
		if (rot == 180) {
			
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x + 3, y, z)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x + 3, y, z))
				
				right = true;
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x - 3, y, z)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x - 3, y, z))
				
				left = true;
			
		}
		
		else if (rot == 0) {
			
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x - 3, y, z)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x - 3, y, z))
				
				right = true;
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x + 3, y, z)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x + 3, y, z))
				
				left = true;
			
		}
		
		else if (rot == 90) {
						
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x, y, z - 3)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x, y, z - 3))
				
				right = true;
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x, y, z + 3)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x, y, z + 3))
				
				left = true;
			
		}
		
		else if (rot == 270) {
			
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x, y, z + 3)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x, y, z + 3))
				
				right = true;
			if (PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE.get(), r, world, x, y, z - 3)
				|| PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_EDGE_SCREEN.get(), r, world, x, y, z - 3))
				
				left = true;
			
		}
		
		String res = "";
		if (left && right)
			res = "LR";
		else if (left)
			res = "L";
		else if (right)
			res = "R";
		return res;
		
	}
	
	// Rainstoppers
	
	public static void rainSealingTransport(Entity entity) {
		// While it rains or thunders, puts a RAINSTOPPER at every Blocks.f_50016_ block four
		// blocks above entity across PTMCoords offsets -5 to 5 by -1 to 1 (33 spots). Other blocks
		// there are left alone, and nothing runs in dry weather.
		LevelAccessor world = entity.f_19853_;
		
		if (PTMWorld.isRainingOrThundering(world)) {
			double y = PTMEntity.getY(entity) + 4;

			for (int i = -5; i <= 5; i++) {
				for (int j = -1; j <= 1; j++) {

					if (PTMBlock.getBlock(world, PTMCoords.getX(i, j, entity), y,
						PTMCoords.getZ(i, j, entity)) == Blocks.f_50016_) {

						PTMBlock.setBlock(ModBlocks.RAINSTOPPER.get(), world, PTMCoords.getX(i, j, entity), y,
								PTMCoords.getZ(i, j, entity));

					}

				}
			}
		}

	}
	
	/**
	 * Lifts rot1 from 0 to 360, or from 45 to 405, when rot2 is 270 or more, so comparing the two
	 * does not jump across 0. Example: rot1 0, rot2 315 gives 360, a gap of 45 rather than 315.
	 */
	public static double correctRot1(double rot1, double rot2) {
		
		if (rot1 == 0 && rot2 >= 270)
			rot1 = 360;
		else if (rot1 == 45 && rot2 >= 270)
			rot1 = 405;
		
		return rot1;
		
	}
	
	/**
	 * Mirror of correctRot1: a rot2 of 0 or 45 is lifted by 360 when rot1 is 270 or more; for
	 * example, rot1 270 with rot2 45 gives 405.
	 */
	public static double correctRot2(double rot1, double rot2) {
		
		if (rot2 == 0 && rot1 >= 270)
			rot2 = 360;
		else if (rot2 == 45 && rot1 >= 270)
			rot2 = 405;
		
		return rot2;
		
	}
	
	/**
	 * Snaps front's yaw to a multiple of 45 when within 10 degrees of it, with 350 to 370 snapping
	 * to 360 rather than 0; a yaw such as 20 is left alone. It then gives front a vehicle id if it
	 * has none and calls VehicleC.transportInnerLights.
	 */
	public static void mainVehicleRotationCorrecting(Entity front) {
		
		double yaw = PTMEntity.getYaw(front);
		
		if (Maths.isBetween(yaw, -10, 10))
			PTMEntity.setYaw(0, front);
		else if (Maths.isBetween(yaw, 35, 55))
			PTMEntity.setYaw(45, front);
		else if (Maths.isBetween(yaw, 80, 100))
			PTMEntity.setYaw(90, front);
		else if (Maths.isBetween(yaw, 125, 145))
			PTMEntity.setYaw(135, front);
		else if (Maths.isBetween(yaw, 170, 190))
			PTMEntity.setYaw(180, front);
		else if (Maths.isBetween(yaw, 215, 235))
			PTMEntity.setYaw(225, front);
		else if (Maths.isBetween(yaw, 260, 280))
			PTMEntity.setYaw(270, front);
		else if (Maths.isBetween(yaw, 305, 325))
			PTMEntity.setYaw(315, front);
		else if (Maths.isBetween(yaw, 350, 370))
			PTMEntity.setYaw(360, front);
		
		setVehicleID(front);
		VehicleC.transportInnerLights(front);
		
	}
	
	/**
	 * Despawns every entity near entity that shares its f_19848_ when the part check for its class
	 * passes. A TransportVF, TransportVL or TransportVM is removed when a TransportVB, TransportVE
	 * or TransportVC is found within 1. A TransportF is removed when a TransportE or TransportM is
	 * within 3, and a TransportM when a TransportF is within 3. A TransportE is removed when
	 * neither TransportF nor TransportM is within 24 of the point at PTMCoords offset 12. The
	 * first instanceof that matches decides.
	 */
	public static void crashDefuse(Entity entity) {
		
		LevelAccessor world = entity.f_19853_;
		double x = PTMEntity.getX(entity), y = PTMEntity.getY(entity), z = PTMEntity.getZ(entity);
		
		int id = ((Transport)entity).f_19848_;
		boolean remove = false;
		int r1 = 1, r2 = 3, r3 = 24;
		
		if (entity instanceof TransportVF) {
			if (PTMEntity.exists(TransportVB.class, r1, world, x, y, z, id))
				remove = true;
		} else if (entity instanceof TransportVL) {
			if (PTMEntity.exists(TransportVE.class, r1, world, x, y, z, id))
				remove = true;
		} else if (entity instanceof TransportVM) {
			if (PTMEntity.exists(TransportVC.class, r1, world, x, y, z, id))
				remove = true;
		} else if (entity instanceof TransportF) {
			if (PTMEntity.exists(TransportE.class, r2, world, x, y, z, id)
			|| PTMEntity.exists(TransportM.class, r2, world, x, y, z, id))
				remove = true;
		} else if (entity instanceof TransportM) {
			if (PTMEntity.exists(TransportF.class, r2, world, x, y, z, id))
				remove = true;
		} else if (entity instanceof TransportE) {
			double x_f = PTMCoords.getX(12, entity);
			double z_f = PTMCoords.getZ(12, entity);
			if (!PTMEntity.exists(TransportF.class, r3, world, x_f, y, z_f, id)
			&& !PTMEntity.exists(TransportM.class, r3, world, x_f, y, z_f, id))
				remove = true;
		}
		
		if (remove)
			removeWithSameID(world, x, y, z, id);
		
	}
	
	// Crashes
	
	public static void crashHandler(Entity main, Entity vf) {

		// Detects a crash for the vehicle whose front part is vf and applies it once to main.
		// Another vehicle within 1 of PTMCoords offset 2 (offset 5 for a Lorrie) marks a crash. A
		// CROSSING or Blocks.f_50125_ within 3, or a slab at vf or at offsets ±2, clears it;
		// otherwise a solid block, bars, fences, walls or stairs in front, or solid blocks at the
		// PTMCoords (0, ±1) spots one level up, mark it. After that, every call while crashed lets
		// main fall into gaps.
		LevelAccessor world = vf.f_19853_;
		int x = PTMEntity.getbX(vf), y = PTMEntity.getbY(vf), z = PTMEntity.getbZ(vf);
				
		boolean crashed = false;
		int d = 2, r = 1;
		
		// The first class found decides; the lorrie probe sits three blocks further out than the
		// others.
		if (PTMEntity.exists(TransportVB.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf)))
			crashed = true;
		else if (PTMEntity.exists(TransportVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf)))
			crashed = true;
		else if (PTMEntity.exists(Lorrie.class, r, world, PTMCoords.getX(d + 3, vf), y, PTMCoords.getZ(d + 3, vf)))
			crashed = true;
		else if (PTMEntity.exists(Car.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf)))
			crashed = true;
		else if (PTMEntity.exists(CarDestroyed.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf)))
			crashed = true;
		else if (PTMEntity.exists(RidableCar.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf)))
			crashed = true;
		
		int r1 = 3;
		
		// These exemptions override a vehicle hit found above, while the block checks in the last
		// branch can only add a crash.
		if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), r1, world, x, y, z))
			crashed = false;
		else if (PTMBlock.doesBlockExistInCube(Blocks.f_50125_, r1, world, x, y, z))
			crashed = false;
		else if (!PTMBlock.isSlab(world, x, y, z)
			&& !PTMBlock.isSlab(world, PTMCoords.getX(2, vf), y, PTMCoords.getZ(2, vf))
			&& !PTMBlock.isSlab(world, PTMCoords.getX(-2, vf), y, PTMCoords.getZ(-2, vf))) {
			
			if (PTMBlock.isSolidInFront(vf, 1, 2))
				crashed = true;
			else if (PTMBlock.getBlockInFront(vf, 1, 0) instanceof IronBarsBlock)
				crashed = true;
			else if (PTMBlock.getBlockInFront(vf, 1, 0) instanceof FenceBlock)
				crashed = true;
			else if (PTMBlock.getBlockInFront(vf, 1, 0) instanceof WallBlock)
				crashed = true;	
			else if (PTMBlock.getBlockInFront(vf, 1, 0) instanceof StairBlock)
				crashed = true;	
			else if (PTMBlock.isSolid(world, PTMCoords.getX(0, 1, vf), y + 1, PTMCoords.getZ(0, 1, vf)))
				crashed = true;
			else if (PTMBlock.isSolid(world, PTMCoords.getX(0, -1, vf), y + 1, PTMCoords.getZ(0, -1, vf)))
				crashed = true;
			
		} else crashed = false;
		
		boolean derailed = false;
		
		boolean tram = main.toString().toLowerCase().contains("tram");
		boolean train = main.toString().toLowerCase().contains("train");
		
		int r2 = 3;
		
		// Trams need OLD_TRAM_TRACKS or TRAM_TRACKS, and trains one of six rail blocks, within 3
		// of vf; missing track sets derailed and crashed, overriding the crossing and slab
		// exemptions above.
		if (tram) {
			if (!PTMBlock.doesBlockExistInCube(ModBlocks.OLD_TRAM_TRACKS.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.TRAM_TRACKS.get(), r2, vf.f_19853_, x, y, z)) {
				derailed = true;
				crashed = true;
			}
		} else if (train) {
			if (!PTMBlock.doesBlockExistInCube(ModBlocks.RAIL.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.OLD_POWERED_RAIL3.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.OLD_POWERED_RAIL4.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.OLD_RAIL.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.POWERED_RAIL3.get(), r2, vf.f_19853_, x, y, z)
			&& !PTMBlock.doesBlockExistInCube(ModBlocks.POWERED_RAIL4.get(), r2, vf.f_19853_, x, y, z)) {
				derailed = true;
				crashed = true;
			}
		}	

		// Runs only on the first crashed call, since main.crashed is set inside; the sound is
		// chosen from the strings in main.m_19880_().
		if (crashed && !((Transport)main).crashed) {
			
			if (main.m_19880_().contains("electric_bus") || main.m_19880_().contains("long_bus"))
				PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5f, main);
			else if (main.m_19880_().contains("new_trolleybus") || main.m_19880_().contains("old_trolleybus") || main.m_19880_().contains("long_trolleybus"))
				PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5f, main);
			else if (main.m_19880_().contains("old_tram") || main.m_19880_().contains("modern_tram"))
				PTMEntity.playSound(ModSounds.TRAM_CRASH.get(), 1.5f, main);
			else PTMEntity.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5f, main);
			
			// A derailed vehicle drops vf one block and tilts main with pitch 15.
			if (derailed) {
				
				PTMEntity.setLocation(vf.m_20185_(), y - 1, vf.m_20189_(), vf);
				((Transport)main).pitch = 15;
			
			}
			
			// Each of the nine rounds despawns the nearest Riders within 32 and the nearest Seat
			// within 12 sharing main's f_19848_, so up to nine of each go per crash.
			for (int i = 0; i < 9; i++) {
				
				// despawn riders
				if (PTMEntity.exists(Riders.class, 32, world, x, y, z))
					PTMEntity.despawn(PTMEntity.getNearest(Riders.class, 32, world, x, y, z));
				
				// despawn seats
				if (PTMEntity.exists(Seat.class, 12, world, x, y, z, ((Transport)main).f_19848_))
					PTMEntity.despawn(PTMEntity.getNearest(Seat.class, 12, world, x, y, z, ((Transport)main).f_19848_));
						
			}
			
			((Transport)main).targetSpeed = 0;
			((Transport)main).crashed = true;
			
			((Transport)main).doorsOpenRF = true;
			((Transport)main).doorsOpenLF = true;
			((Transport)main).doorsOpenRB = true;
			((Transport)main).doorsOpenLB = true;
			
			PTMEntity.setOnFire(45, vf);
			
		}
		
		// Runs on every call while crashed, and the second check reads the Y already lowered by
		// the first, so main can drop two blocks in one call. The first drop needs nothing solid
		// one and two below at PTMCoords offset 6; the second needs nothing solid directly under
		// main.
		if (((Transport)main).crashed) {
			
			// gap fall
			if (!PTMBlock.isSolid(world, PTMCoords.getX(6, main), PTMEntity.getY(main) - 1,
					PTMCoords.getZ(6, main))
				&& !PTMBlock.isSolid(world, PTMCoords.getX(6, main), PTMEntity.getY(main) - 2,
						PTMCoords.getZ(6, main))) {
				
				((Transport)main).pitch = 15;
				PTMEntity.setLocation(PTMEntity.getX(main), PTMEntity.getY(main) - 1,
						PTMEntity.getZ(main), main);
			
			}
			
			if (!PTMBlock.isSolid(world, PTMEntity.getX(main), PTMEntity.getY(main) - 1,
					PTMEntity.getZ(main))) {
				
				((Transport)main).pitch = 15;
				PTMEntity.setLocation(PTMEntity.getX(main), PTMEntity.getY(main) - 1,
						PTMEntity.getZ(main), main);
			
			}
			
		}
	
	}
	
	/**
	 * Despawns every Transport in the box built from (x, y, z) with m_82400_(45) whose f_19848_
	 * equals id. An id of 0.0 matches nothing, and non-Transport entities are skipped through the
	 * caught ClassCastException.
	 */
	public static void removeWithSameID(LevelAccessor world, double x, double y, double z, double id) {
		
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(45),
		e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).collect(Collectors.toList());
		
		for (Entity ent : found) {
			
			try {
				if (((Transport) ent).f_19848_ == id && id != 0.0) {
					PTMEntity.despawn(ent);
				}
			} catch(ClassCastException e) {}
				
		}
		
	}

	/**
	 * Older callers: a speed value as blocks per call, for example 75 gives 0.5.
	 */
	public static float actualSpeed(double speed) {
		// Divides by 150, so 150 gives 1.0 and a negative speed gives a negative value; unlike
		// actualMove, it does not read metric_units.
		return (float) (speed / 150);
	}
}

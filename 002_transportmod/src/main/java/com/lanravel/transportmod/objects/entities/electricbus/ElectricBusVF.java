/*
 * Moves the front vehicle part along a track using the speed of the nearest ElectricBus with the
 * same "ID" NBT value, and lets track blocks under and ahead of it control that bus. Each call of
 * m_6075_ handles fire and water first. If a matching bus is within 6 blocks, it steps along one
 * of eight yaw sectors and runs the blinker and runover checks. It then handles turn, ramp and
 * fall blocks, and reads marker blocks that sound the horn, set a speed level, stop the bus or
 * start a station stop. Speed, MoveSpeed, StationTimer and LongStation are written on the bus,
 * while Move, Turning, SoundTimer and Station are kept on this entity.
 */
package com.lanravel.transportmod.objects.entities.electricbus;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib3.core.IAnimatable;

public class ElectricBusVF extends BBTransport implements IAnimatable {
	public ElectricBusVF(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}
	
	@Override
	public void m_6075_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		
		double id = EntityEvents.getNumberNBT("ID", this);
		
		VehicleEvents.forceloadWheels(this);
		
		if (EntityEvents.isInBigFire(this)) {
			this.m_21557_(false);
			// Standing in a big fire sets this entity burning for 40.
			EntityEvents.setOnFire(40, this);
		}
		
		if (EntityEvents.isInWater(this)) { this.m_21557_(false); }
		
		// Presence is checked around this entity, but the bus itself is looked up from a point 4
		// back along its heading via EntityCoords.
		if (EntityEvents.exists(ElectricBus.class, 6, this.f_19853_ , x, y, z, id)) {
			Entity ent = EntityEvents.getNearest(ElectricBus.class, 6, this.f_19853_ ,  EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);
			
			// xPos/zPos shift negative coordinates one further, e.g. z = -0.4 gives zPos = -1.4;
			// all block lookups below under the entity use them.
			double xPos = x;
			double zPos = z;
			if (x < 0) { xPos = x - 1; }
			if (z < 0) { zPos = z - 1; }
			
			double speed = 0;
			
			// Stepping runs only if Move was left true; it is cleared here and set again at the
			// end of this branch.
			if (EntityEvents.getLogicNBT("Move", this)) {
				EntityEvents.setLogicNBT("Move", false, this);
				
				TransportEvents.blinkerCheck(this, false, true);
				
				// Speed 0 on the bus keeps speed at 0. Snow halves speeds beyond ±0.01, e.g. -0.4
				// becomes -0.2.
				if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
					if (WorldEvents.isSnowy(this.f_19853_, x, y, z) && (speed > 0.01 || speed < -0.01)) { speed = speed * 0.5; }
				}
				
				if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
					// Turning is set when centred on a turn block and cleared only on a non-turn
					// block, so each turn block triggers turn once.
					if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
						turn(this.f_19853_, xPos, y, zPos, this);
					}
				}
				else {
					EntityEvents.setLogicNBT("Turning", false, this);
				}
				
				// Eight 40-degree yaw sectors choose the step, e.g. yaw 0 moves toward +z and 270
				// toward +x; straight sectors align5 the cross-axis coordinate. A yaw between
				// sectors, such as 22, moves nothing.
				if (speed > 0) {
					if (EntityEvents.isYawBetween(160, 200, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);}
					else if (EntityEvents.isYawBetween(-20, 20, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);}
					else if (EntityEvents.isYawBetween(70, 110, this)) {
						EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);}
					else if (EntityEvents.isYawBetween(250, 290, this)) {
						EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);}
					else if (EntityEvents.isYawBetween(25, 65, this)) {
						EntityEvents.setLocation(x - speed, y, z + speed, this);}
					else if (EntityEvents.isYawBetween(295, 335, this)) {
						EntityEvents.setLocation(x + speed, y, z + speed, this);}
					else if (EntityEvents.isYawBetween(205, 245, this)) {
						EntityEvents.setLocation(x + speed, y, z - speed, this);}
					else if (EntityEvents.isYawBetween(115, 155, this)) {
						EntityEvents.setLocation(x - speed, y, z - speed, this);}
				}
				else {
					// Reverse makes the step positive and mirrors every sign, e.g. -0.3 at yaw 90
					// moves x by +0.3. The negative value is then restored for the ramp check.
					speed = speed * -1;
					
					if (EntityEvents.isYawBetween(160, 200, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);}
					else if (EntityEvents.isYawBetween(-20, 20, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);}
					else if (EntityEvents.isYawBetween(70, 110, this)) {
						EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);}
					else if (EntityEvents.isYawBetween(250, 290, this)) {
						EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);}
					else if (EntityEvents.isYawBetween(25, 65, this)) {
						EntityEvents.setLocation(x + speed, y, z - speed, this);}
					else if (EntityEvents.isYawBetween(295, 335, this)) {
						EntityEvents.setLocation(x - speed, y, z - speed, this);}
					else if (EntityEvents.isYawBetween(205, 245, this)) {
						EntityEvents.setLocation(x - speed, y, z + speed, this);}
					else if (EntityEvents.isYawBetween(115, 155, this)) {
						EntityEvents.setLocation(x + speed, y, z + speed, this);}

					speed = speed * -1;				
				}
				
				// runover is called only on passes that reached the stepping code.
				VehicleEvents.runover(this);
			}
			else {
				if (!EntityEvents.isInWater(this)) {
				EntityEvents.setYaw(EntityEvents.getYaw(this), this);
				}
			}

			// On a turn block with no active turn, the position snaps to point5 of the coordinates
			// read at the start of this call.
			if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos) && (!EntityEvents.getLogicNBT("Turning", this))) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}
			
			// Forward speed climbs over an UP block. Zero or reverse speed drops one block when UP
			// lies two below, or climbs over DOWN.
			if (speed > 0) {
				if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.UP.get())) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			}
			else {
				if (BlockEvents.getBlock(this.f_19853_, xPos, y - 2, zPos) == (ModBlocks.UP.get())) {
					EntityEvents.setLocation(x, y - 1, z, this);
				}
				else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.DOWN.get())) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			}
			
			// Drops one block when no UP block lies in the size-3 cube around y - 1 and none of
			// the six listed cells at y - 1 is solid.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 3, this.f_19853_, x, y - 1, z) && !(BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos + 1) || BlockEvents.isSolid(this.f_19853_, xPos + 1, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos - 1) || BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos + 1))) {
				EntityEvents.setLocation(x, y - 1, z, this);
			}
			
			// When canVehicleMove refuses, both speed values on the bus are zeroed, so any part
			// reading this bus's Speed also stops stepping.
			if (!VehicleEvents.canVehicleMove(this)) {
				EntityEvents.setNumberNBT("Speed", 0, ent);
				EntityEvents.setNumberNBT("MoveSpeed", 0, ent);
			}
			
			// Stop markers are read 3 blocks ahead along the heading, at y - 1, together with the
			// block under them at y - 2.
			Block b_s = BlockEvents.getBlock(this.f_19853_, EntityCoords.getX(3, this), y - 1, EntityCoords.getZ(3, this));
			Block b_s_r = BlockEvents.getBlock(this.f_19853_, EntityCoords.getX(3, this), y - 2, EntityCoords.getZ(3, this));
			
			// SoundTimer acts as a cooldown. Once a horn sets it to 1, it grows by one each pass
			// and returns to 0 at 200, so the horn can sound again only 199 passes later.
			if (EntityEvents.getNumberNBT("SoundTimer", this) >= 1) { EntityEvents.setNumberNBT("SoundTimer", EntityEvents.getNumberNBT("SoundTimer", this) + 1, this); }
			if (EntityEvents.getNumberNBT("SoundTimer", this) >= 200) { EntityEvents.setNumberNBT("SoundTimer", 0, this); }
			
			// The else-if chain checks in order: horn blocks, speed markers, stop markers, then
			// stations. A horn block met during the cooldown falls through to the later checks and
			// ends in the final else.
			if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.BELL.get()) && (EntityEvents.getNumberNBT("SoundTimer", this) == 0)) {
				EntityEvents.setNumberNBT("SoundTimer", 1, this);
				EntityEvents.playSound(ModSounds.BUS_HORN.get(), 1.0f, this);
			}
			else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.HORN.get()) && (EntityEvents.getNumberNBT("SoundTimer", this) == 0)) {
				EntityEvents.setNumberNBT("SoundTimer", 1, this);
				EntityEvents.playSound(ModSounds.BUS_HORN.get(), 1.0f, this);
			}
			
			else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.SPEED1.get())) {
				// Speed markers pass the levels 20, 65 and 110 to TransportEvents.speed for the
				// bus.
				TransportEvents.speed(20, ent);
			}
			else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.SPEED2.get())) {
				TransportEvents.speed(65, ent);
			}
			else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.SPEED3.get())) {
				TransportEvents.speed(110, ent);
			}
			
			else if (((b_s == ModBlocks.STOP.get()) || (b_s == ModBlocks.STOP_TURN.get()) || (b_s == ModBlocks.TRACK_STOP.get())) && (b_s_r == Blocks.f_50330_)) {
				// Reached only when a stop-type block lies 3 ahead with Blocks.f_50330_ beneath
				// it.
				EntityEvents.setNumberNBT("Speed", 0, ent);
				EntityEvents.setNumberNBT("MoveSpeed", 0, ent);
			}
			
			//BUS STATION
			else if ((BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.STATION.get())) && (BlockEvents.getBlock(this.f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_)) {
				// A stop starts only if the bus Speed is at most 30 and Station is not yet set.
				// This way StationTimer is set once (300) rather than reset on every pass over the
				// block; Station clears on any pass that reaches the final else.
				if (EntityEvents.getNumberNBT("Speed", ent) <= 30 && !EntityEvents.getLogicNBT("Station", this)) {
					EntityEvents.setLogicNBT("LongStation", false, ent);
					EntityEvents.setNumberNBT("StationTimer", 300, ent);
					EntityEvents.setLogicNBT("Station", true, this);
				}
			}
			else if ((BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == (ModBlocks.STATION_LONG.get())) && (BlockEvents.getBlock(this.f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_)) {
				if (EntityEvents.getNumberNBT("Speed", ent) <= 30 && !EntityEvents.getLogicNBT("Station", this)) {
					// A long station marks the bus with LongStation and doubles the timer to 600.
					EntityEvents.setLogicNBT("LongStation", true, ent);
					EntityEvents.setNumberNBT("StationTimer", 600, ent);
					EntityEvents.setLogicNBT("Station", true, this);
				}
			}
			else { EntityEvents.setLogicNBT("Station", false, this); }
			
			
			EntityEvents.setLogicNBT("Move", true, this);
		}
		
		VehicleEvents.forceloadWheels(this);
		
		super.m_6075_();
	}
	
	/**
	 * Turns forward unless a same-ID ElectricBus within 12 blocks of the turn block has negative
	 * Speed; zero Speed, or no bus found, counts as forward.
	 */
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;
		double id = EntityEvents.getNumberNBT("ID", this);
		
		if (EntityEvents.exists(ElectricBus.class, 12, world , x, y, z, id)) {
			if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(ElectricBus.class, 12, world , x, y, z, id)) >= 0) { forward = true; } else { forward = false; }
		}
		
		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

/*
 * Moves a follower vehicle part along a track using the speed of the nearest ElectricBus that has
 * the same "ID" NBT value. Each call of m_6075_ force-loads the wheels and looks for that bus
 * within 6 blocks. If it finds one, it steps along one of eight yaw sectors, then handles turn
 * blocks, UP/DOWN ramp blocks and falling, and finally calls the superclass. The "Move" and
 * "Turning" NBT flags carry over between calls: Move gates stepping, and Turning lets each turn
 * block trigger turn once. Nothing moves while no matching bus is in range.
 */
package com.lanravel.transportmod.objects.entities.electricbus;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib3.core.IAnimatable;

public class ElectricBusVB extends BBTransport implements IAnimatable {
	
	public ElectricBusVB(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}
	
	@Override
	public void m_6075_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// The ID pairs this part with its bus, because exists and getNearest only match
		// ElectricBus entities that carry the same value.
		double id = EntityEvents.getNumberNBT("ID", this);
		
		VehicleEvents.forceloadWheels(this);
		
		if (EntityEvents.exists(ElectricBus.class, 6, this.f_19853_ , x, y, z, id)) {
			Entity ent = EntityEvents.getNearest(ElectricBus.class, 6, this.f_19853_ , x, y, z, id);
			
			// Block lookups use xPos/zPos, which are pushed one further negative for negative
			// coordinates (x = -2.3 gives xPos = -3.3), while movement still starts from the raw x
			// and z.
			double xPos = x;
			double zPos = z;
			if (x < 0) { xPos = x - 1; }
			if (z < 0) { zPos = z - 1; }
			
			double speed = 0;
			
			// Stepping runs only if Move was left true; it is cleared here and set again at the
			// end of this branch.
			if (EntityEvents.getLogicNBT("Move", this)) {
				EntityEvents.setLogicNBT("Move", false, this);
				
				// A bus whose Speed is 0 leaves speed at 0 whatever its MoveSpeed holds. Snow
				// halves only speeds beyond ±0.01, e.g. 0.3 becomes 0.15.
				if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
					if (WorldEvents.isSnowy(this.f_19853_, x, y, z) && (speed > 0.01 || speed < -0.01)) { speed = speed * 0.5; }
				}
				
				if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
					// Turning is set once the entity is centred on a turn block and cleared only
					// on a non-turn block, so each turn block triggers turn once.
					if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
						turn(this.f_19853_, xPos, y, zPos, this);
					}
				}
				else {
					EntityEvents.setLogicNBT("Turning", false, this);
				}
				
				// Eight 40-degree yaw sectors pick the step, e.g. yaw 180 moves toward -z and 90
				// toward -x. Straight sectors also align5 the cross-axis coordinate. A yaw in a
				// gap between sectors, such as 22, logs an error and does not move.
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
					else {TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw((this)));}
				}
				else {
					// Reverse makes the step positive and mirrors every sign, e.g. speed -0.2 at
					// yaw 0 moves z by -0.2. It is negated back afterwards so the ramp check below
					// still sees a negative value.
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
					else {TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw((this)));}
					
					speed = speed * -1;
				}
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
			
			// Forward speed climbs one block over an UP block. Zero or reverse speed drops one
			// block when UP lies two below, or climbs over a DOWN block.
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
			// the six listed cells at y - 1 is solid: centre, +x, -x, +z, -z and the -x/+z
			// diagonal.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 3, this.f_19853_, x, y - 1, z) && !(BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos + 1) || BlockEvents.isSolid(this.f_19853_, xPos + 1, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos - 1) || BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos) || BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos + 1))) {
				EntityEvents.setLocation(x, y - 1, z, this);
			}

			EntityEvents.setLogicNBT("Move", true, this);
		}
		
		VehicleEvents.forceloadWheels(this);
		
		super.m_6075_();
	}
	
			
	/**
	 * Turns forward unless a same-ID ElectricBus within 12 blocks of the turn block has negative
	 * Speed; a Speed of 0, or no bus found, counts as forward.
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

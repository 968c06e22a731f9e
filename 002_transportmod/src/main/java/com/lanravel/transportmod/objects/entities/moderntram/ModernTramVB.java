/*
 * Moves one wheel bogie of a modern tram along track blocks, driven by the nearest ModernTramF
 * within 6 that carries the same ID. When "Move" is set, it takes the front car's MoveSpeed
 * (slowed on snow) and steps along whichever axis or diagonal its yaw band selects. It snaps to
 * block centres at turn blocks and hands the turn to VehicleEvents. Afterwards it adjusts height
 * for up and down track pieces, drops one block when nothing solid is below, and sets "Move" again
 * for the next call. Nothing moves if no front car is found.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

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

import software.bernie.geckolib3.core.IAnimatable;

public class ModernTramVB extends BBTransport implements IAnimatable {
	
	public ModernTramVB(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}
	
	@Override
	public void m_6075_() {
		double x = this.m_20185_(), y =this.m_20186_(), z = this.m_20189_();
		double id = EntityEvents.getNumberNBT("ID", this);
		
		VehicleEvents.forceloadWheels(this);
		
		if (EntityEvents.exists(ModernTramF.class, 6.0, this.f_19853_, x, y, z, id)) {
			Entity ent = EntityEvents.getNearest(ModernTramF.class, 6.0, this.f_19853_, x, y, z, id);
			
			// Negative coordinates are shifted by one before block lookups. For example, x = -2.3
			// gives xPos = -3.3. Positive values are used as they are.
			double xPos = x, zPos = z;
			
			if (x < 0) {
				xPos = x - 1;
			}
			if (z < 0) {
				zPos = z - 1;
			}
			
			double speed = 0;
			
			if (EntityEvents.getLogicNBT("Move", this)) {
				EntityEvents.setLogicNBT("Move", false, this);
				
				// The front car's MoveSpeed is used only while its Speed is non-zero. Otherwise
				// the step stays 0.
				if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
					
					// On snow, any step larger than 0.01 in either direction is cut to three
					// quarters. For example, 0.4 becomes 0.3.
					if (WorldEvents.isSnowy(this.f_19853_, x, y, z) && (speed > 0.01 || speed < -0.01)) {
						speed = speed * 0.75;
					}
				}
				
				if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
					// "Turning" stays true until the bogie leaves the turn block, so turn runs
					// once per turn block and only when the bogie is on a .5 point.
					if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
					
						this.turn(this.f_19853_, xPos, y, zPos, (Entity) this);
					}
				} else {
					EntityEvents.setLogicNBT("Turning", false, this);
				}
				
				// Yaw bands 40 wide pick the direction. Straight moves re-align the other
				// coordinate with Maths.align5, and diagonal moves shift both x and z by the full
				// step. A yaw in a gap between bands, such as 22, only logs an error.
				if (speed > 0) {
					if (EntityEvents.isYawBetween(160, 200, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
					} else if (EntityEvents.isYawBetween(-20, 20, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
					} else if (EntityEvents.isYawBetween(70, 110, this)) {
						EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(250, 290, this)) {
						EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(25, 65, this)) {
						EntityEvents.setLocation(x - speed, y, z + speed, this);
					} else if (EntityEvents.isYawBetween(295, 335, this)) {
						EntityEvents.setLocation(x + speed, y, z + speed, this);
					} else if (EntityEvents.isYawBetween(205, 245, this)) {
						EntityEvents.setLocation(x + speed, y, z - speed, this);
					} else if (EntityEvents.isYawBetween(115, 155, this)) {
						EntityEvents.setLocation(x - speed, y, z - speed, this);
					} else {
						TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
					}
				} else {
					// For reverse, the sign is flipped so each band can add a positive step in the
					// mirrored direction. It is flipped back afterwards so the slope checks below
					// still see a non-positive speed.
					speed = speed * -1;
					
					if (EntityEvents.isYawBetween(160, 200, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z+speed, this);
					} else if (EntityEvents.isYawBetween(-20, 20, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z-speed, this);
					} else if (EntityEvents.isYawBetween(70, 110, this)) {
						EntityEvents.setLocation(x+speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(250, 290, this)) {
						EntityEvents.setLocation(x-speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(25, 65, this)) {
						EntityEvents.setLocation(x+speed, y, z-speed, this);
					} else if (EntityEvents.isYawBetween(295, 335, this)) {
						EntityEvents.setLocation(x-speed, y, z-speed, this);
					} else if (EntityEvents.isYawBetween(205, 245, this)) {
						EntityEvents.setLocation(x-speed, y, z+speed, this);
					} else if (EntityEvents.isYawBetween(115, 155, this)) {
						EntityEvents.setLocation(x+speed, y, z+speed, this);
					} else {
						TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
					}
					
					speed = speed * -1;
				}
			} else {
				if (!EntityEvents.isInWater(this)) {
					EntityEvents.setYaw(EntityEvents.getYaw(this), this);
				}
			}
			
			// A bogie on a turn block that did not start a turn, for example because it was off a
			// .5 point, is still pulled to the block centre.
			if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
				if (!EntityEvents.getLogicNBT("Turning", this)) {
					EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
				}
			}
			
			// These checks use y from the start of the call. Going forward, a TRACK_UP below lifts
			// the bogie one block. Otherwise, a TRACK_UP two below lowers it and a TRACK_DOWN
			// below raises it.
			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(this.m_20185_(), y+1, this.m_20189_(), this);
				}
			} else {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(this.m_20185_(), y-1, this.m_20189_(), this);
				} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
					EntityEvents.setLocation(this.m_20185_(), y + 1, this.m_20189_(), this);
				}
			}
			
			// The bogie falls one block only when no TRACK_UP lies within the cube of size 3 and
			// none of the six checked spots under it is solid.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y - 1, z) &&
					!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos) &&
					!BlockEvents.isSolid(f_19853_, xPos-1, y - 1, zPos+1) &&
					!BlockEvents.isSolid(f_19853_, xPos+1, y - 1, zPos) &&
					!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos-1) &&
					!BlockEvents.isSolid(f_19853_, xPos-1, y - 1, zPos) &&
					!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos+1)) {
				
				EntityEvents.setLocation(x, y-1, z, this);
			}
			
			EntityEvents.setLogicNBT("Move", true, this);
			
		}
		
		// Runs again so that any position changes made above are covered.
		VehicleEvents.forceloadWheels(this);
		
		super.m_6075_();
	}
	
	/**
	 * The direction defaults to forward. It becomes backward only when the nearest ModernTramF
	 * within 12 has a negative Speed, so a Speed of exactly 0 also counts as forward.
	 */
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;
		double id = EntityEvents.getNumberNBT("ID", this);
		
		if (EntityEvents.exists(ModernTramF.class, 12.0, world, x, y, z, id)) {
			if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(ModernTramF.class, 12.0, world, x, y, z, id)) >= 0) {
				forward = true;
			} else {
				forward = false;
			}
		}
		
		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

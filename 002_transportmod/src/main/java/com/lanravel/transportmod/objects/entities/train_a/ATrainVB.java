/*
 * Moves a train car each tick behind the nearest ATrainF that has the same "ID" number within
 * range 10, using that entity's "Speed" and "MoveSpeed" NBT values. m_6075_ turns nearby signal
 * blocks red, steps the car along its yaw and snaps it on turn tiles. It also climbs or drops the
 * car on track slopes and lets it fall when nothing solid is below. turn chooses a direction for
 * VehicleEvents.turn, and the "Move" and "Turning" NBT flags carry state between ticks.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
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

public class ATrainVB extends BBTransport implements IAnimatable {
	public ATrainVB(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	@Override
	public void m_6075_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// Without a same-ID ATrainF in range 10, the whole block is skipped and only
		// forceloadWheels and the superclass run.
		double id = EntityEvents.getNumberNBT("ID", this);

		if(EntityEvents.exists(ATrainF.class, 10, this.f_19853_, x, y, z, id)) {

			// Negative coordinates shift down by one for block and turn lookups, e.g. x = -3.4
			// gives xPos = -4.4 while x = 3.4 stays 3.4.
			double xPos = x;
			double zPos = z;

			if(x < 0) {
				xPos = x - 1;
			}

			if(z < 0) {
				zPos = z - 1;
			}

			// speed stays 0 unless the movement branch runs and the leader's Speed is nonzero; the
			// slope checks below read it after that branch.
			double speed = 0;
			Entity ent = EntityEvents.getNearest(ATrainF.class, 10, this.f_19853_, x, y, z, id);

			// ===================== SIGNALS TO RED =====================
				BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y + 2, z);
				// Both replacements run on every tick a leader is found, moving or not, and each
				// changes only the first match within size 8 around the point two above the car.
				BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y + 2, z);

			// ======================= MOVING ========================

			if(EntityEvents.getLogicNBT("Move", this)) {
				// The flag is set true again at the end of the block, so each tick consumes it
				// here; the else branch only runs when the flag was false on entry.
				EntityEvents.setLogicNBT("Move", false, this);

				if(EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
				}

				if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
					// Turning stays true until the car reaches a position where isTurn is false,
					// so snapping and turn are not repeated while it stays set.
					if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
						turn(f_19853_, xPos, y, zPos, this);
					}
				} else {
					EntityEvents.setLogicNBT("Turning", false, this);
				}

				// Cardinal bands move along one axis and align5 the other, while diagonal bands
				// move both axes; a yaw in a gap between bands, such as 22, only logs an error.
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
					// Zero or negative speed is flipped positive and each band moves the opposite
					// way, e.g. -0.2 at yaw 180 gives z + 0.2; the second flip restores the sign
					// for the slope checks.
					speed *= -1;

					if (EntityEvents.isYawBetween(160, 200, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
					} else if (EntityEvents.isYawBetween(-20, 20, this)) {
						EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
					} else if (EntityEvents.isYawBetween(70, 110, this)) {
						EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(250, 290, this)) {
						EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
					} else if (EntityEvents.isYawBetween(25, 65, this)) {
						EntityEvents.setLocation(x + speed, y, z - speed, this);
					} else if (EntityEvents.isYawBetween(295, 335, this)) {
						EntityEvents.setLocation(x - speed, y, z - speed, this);
					} else if (EntityEvents.isYawBetween(205, 245, this)) {
						EntityEvents.setLocation(x - speed, y, z + speed, this);
					} else if (EntityEvents.isYawBetween(115, 155, this)) {
						EntityEvents.setLocation(x + speed, y, z + speed, this);
					} else {
						TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
					}

					speed *= -1;
				}
			} else if(!EntityEvents.isInWater(this)) {
				EntityEvents.setYaw(EntityEvents.getYaw(this), this);
			}



			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}

			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			} else {
				// This branch also runs at zero speed, which includes every tick that skipped the
				// movement branch.
				if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(x, y - 1, z, this);
				} else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			}

			// Falling needs no TRACK_UP within size 3 and all six listed blocks one below to be
			// non-solid.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y - 1, z)) {
				if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos) && !BlockEvents.isSolid(f_19853_, (xPos - 1), y - 1, (zPos + 1)) && !BlockEvents.isSolid(f_19853_, (xPos + 1), y - 1, zPos) &&
						!BlockEvents.isSolid(f_19853_, xPos, y - 1, (zPos - 1)) && !BlockEvents.isSolid(f_19853_, (xPos - 1), y - 1, zPos) && !BlockEvents.isSolid(f_19853_, xPos, y - 1, (zPos + 1))) {
					EntityEvents.setLocation(x, y - 1, z, this);
				}
			}

			EntityEvents.setLogicNBT("Move", true, this);
		}
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	/**
	 * forward stays true when no same-ID ATrainF, ATrainM or ATrainE is within 12; the types are
	 * checked in that order, the first one found decides, and Speed >= 0 means forward.
	 */
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;

		double id = EntityEvents.getNumberNBT("ID", this);

		if(EntityEvents.exists(ATrainF.class, 12, world, x, y, z, id)) {
			if(EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(ATrainF.class, 12, world, x, y, z, id)) >= 0) {
				forward = true;
			} else {
				forward = false;
			}
		} else if(EntityEvents.exists(ATrainM.class, 12, world, x, y, z, id)) {
			if(EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(ATrainM.class, 12, world, x, y, z, id)) >= 0) {
				forward = true;
			} else {
				forward = false;
			}
		} else if(EntityEvents.exists(ATrainE.class, 12, world, x, y, z, id)) {
			if(EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(ATrainE.class, 12, world, x, y, z, id)) >= 0) {
				forward = true;
			} else {
				forward = false;
			}
		}

		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

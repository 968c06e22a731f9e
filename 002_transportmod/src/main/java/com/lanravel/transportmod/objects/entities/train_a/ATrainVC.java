/*
 * Moves a train car each tick behind the nearest ATrainM that has the same "ID" number within
 * range 10, using that entity's "Speed" and "MoveSpeed" NBT values. m_6075_ first reacts to fire
 * and water, then steps the car along its yaw and snaps it on turn tiles. It calls runover after a
 * move, then handles track slopes and falling. turn chooses a direction for VehicleEvents.turn,
 * and the "Move" and "Turning" NBT flags carry state between ticks.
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

public class ATrainVC extends BBTransport {
	public ATrainVC(EntityType<? extends PathfinderMob> type, Level world) {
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

		// Fire and water both pass false to m_21557_ before any movement; only fire also calls
		// setOnFire, with 40.
		if(EntityEvents.isInBigFire(this)) {
			m_21557_(false);
			EntityEvents.setOnFire(40, this);
		}
		if(EntityEvents.isInWater(this)) {
			m_21557_(false);
		}

		// Without a same-ID ATrainM in range 10, only the two forceloadWheels calls and the
		// superclass run.
		if(EntityEvents.exists(ATrainM.class, 10, this.f_19853_, x, y, z, id)) {
			// Negative coordinates shift down by one for block and turn lookups, e.g. z = -0.5
			// gives zPos = -1.5.
			double xPos = x;
			double zPos = z;

			if(x < 0) {
				xPos = x - 1;
			}

			if(z < 0) {
				zPos = z - 1;
			}

			double speed = 0;

			// Move is set true again at the end of the block, so each tick consumes it here; the
			// leader is looked up only on this path.
			if(EntityEvents.getLogicNBT("Move", this)) {
				EntityEvents.setLogicNBT("Move", false, this);
				Entity ent = EntityEvents.getNearest(ATrainM.class, 10, this.f_19853_, x, y, z, id);

				// A leader with Speed 0 leaves speed at 0 even when its MoveSpeed is nonzero.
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

				// Cardinal yaw bands move one axis and align5 the other, and diagonal bands move
				// both; a yaw between bands, such as 22, only logs an error.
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
					// Non-positive speed is flipped, every band is mirrored, and then the sign is
					// flipped back, e.g. -0.1 at yaw 90 moves to x + 0.1.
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

				// runover is called after every executed movement branch, including zero-speed
				// ones.
				VehicleEvents.runover(this);
			} else if(!EntityEvents.isInWater(this)) {
				EntityEvents.setYaw(EntityEvents.getYaw(this), this);
			}

			// A car on a turn tile that is not mid-turn is snapped to point5 of the x and z read
			// at tick start.
			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}

			// At negative speed, TRACK_UP two below drops the car and TRACK_DOWN underfoot
			// lifts it.
			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			} else if (speed < 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(x, y - 1, z, this);
				} else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			}

			// Both conditions are needed to drop the car one block: no TRACK_UP within size 3, and
			// all six listed blocks below non-solid.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y - 1, z)) {
				if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos) && !BlockEvents.isSolid(f_19853_, (xPos - 1), y - 1, (zPos + 1)) && !BlockEvents.isSolid(f_19853_, (xPos + 1), y - 1, zPos) &&
						!BlockEvents.isSolid(f_19853_, xPos, y - 1, (zPos - 1)) && !BlockEvents.isSolid(f_19853_, (xPos - 1), y - 1, zPos) && !BlockEvents.isSolid(f_19853_, xPos, y - 1, (zPos + 1))) {
					EntityEvents.setLocation(x, y - 1, z, this);
				}
			}

			EntityEvents.setLogicNBT("Move", true, this);
		}
		// forceloadWheels runs both before and after the position updates.
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	/**
	 * forward stays true when no same-ID ATrainF, ATrainM or ATrainE is within 12; they are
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

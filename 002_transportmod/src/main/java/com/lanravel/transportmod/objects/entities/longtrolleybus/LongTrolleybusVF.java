/*
 * Drives one body section of a long trolleybus by following a LongTrolleybusF entity that has the
 * same "ID" number and is within 6 blocks. That lead entity holds the speed ("Speed",
 * "MoveSpeed"), station and stop state. Each m_6075_ pass reads the lead's speed and steps this
 * entity along one of eight yaw sectors. It also handles turn blocks, ramps and falling, then
 * reacts to marker blocks underneath by playing sounds or writing limits and station timers back
 * onto the lead. State between passes lives in this entity's own NBT flags: "Move", "Turning",
 * "Station" and "SoundTimer".
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

import com.lanravel.transportmod.accessibility.TransportDBG;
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

public class LongTrolleybusVF extends BBTransport implements IAnimatable {
	public LongTrolleybusVF(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * Does the vehicle work only while a matching LongTrolleybusF is found; otherwise it just
	 * force-loads wheels and calls super.m_6075_.
	 */
	@Override
	public void m_6075_() {
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		double id = EntityEvents.getNumberNBT("ID", this);
		VehicleEvents.forceloadWheels(this);

        // Fire and water both call m_21557_(false), but only fire also sets the entity alight for
        // 40.
        if(EntityEvents.isInBigFire(this)) {
            m_21557_(false);
            EntityEvents.setOnFire(40, this);
		}
        if(EntityEvents.isInWater(this)) m_21557_(false);

		// This first lookup is centred on the entity itself and only feeds the existence check;
		// inside the branch it is replaced by a lookup centred at EntityCoords offset -4.
		Entity ent = EntityEvents.getNearest(LongTrolleybusF.class, 6, f_19853_, x, y, z, id);
        if(EntityEvents.exists(LongTrolleybusF.class, 6, f_19853_, x, y, z, id)) {
			ent = EntityEvents.getNearest(LongTrolleybusF.class, 6, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

			double xPos = x;
			double zPos = z;
			// Shifts negative coordinates down by one before block lookups, e.g. x = -2.3 gives
			// xPos = -3.3, while positive x = 2.3 is left as is.
			if (x < 0) xPos = x - 1;
			if (z < 0) zPos = z - 1;

			double speed = 0;

			//MAIN VEHICLE CODE

			TransportEvents.trolleybusWiresSnd(this);

			//Movement
			if(EntityEvents.getLogicNBT("Move", this)) {
				// "Move" is cleared here and set again at the end of the pass, so movement runs
				// only when the previous pass finished with the lead present.
				EntityEvents.setLogicNBT("Move", false, this);
				TransportEvents.blinkerCheck(this, false, true);

				if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
					// Snow halves any speed whose magnitude exceeds 0.01, e.g. 0.4 becomes 0.2 and
					// -0.4 becomes -0.2.
					if (WorldEvents.isSnowy(f_19853_, x, y, z)) if (speed > 0.01 || speed < -0.01) speed = speed * 0.5;
				}

				//turn check/fix
				if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
					// "Turning" makes the turn fire once per stay on a turn block; it also waits
					// until isPoint5 holds, then snaps to the point5 position before turning.
					if (!EntityEvents.getLogicNBT("Turning", this)) {
						if (EntityEvents.isPoint5(this)) {
							EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
							EntityEvents.setLogicNBT("Turning", true, this);
							turn(f_19853_, xPos, y, zPos, this);
						}
					}
				} else {
					// Clearing the flag off a turn block lets the next turn block trigger again.
					EntityEvents.setLogicNBT("Turning", false, this);
				}

				//движение
				//собственно, само движение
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
						// A yaw in one of the gaps (e.g. 22) logs an error and leaves the entity
						// where it is this pass.
						TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
					}
				} else {
					//реверс
					speed = speed * -1;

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

					//возвращение к заданным реаллом
					speed = speed * -1;
				}

				VehicleEvents.runover(this);
			} else {
				//если не движется
				if (!EntityEvents.isInWater(this)) {
					EntityEvents.setYaw(EntityEvents.getYaw(this), this);
				}
			}

			// Covers the case where the entity is on a turn block but no turn was started (e.g.
			// isPoint5 was false or "Move" was off), centring it with point5.
			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this))
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);

			//поднятие кузова + незастревание кузова в блоках
			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.UP.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			} else {
				if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.UP.get()) {
					EntityEvents.setLocation(x, y - 1, z, this);
				} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.DOWN.get()) {
					EntityEvents.setLocation(x, y + 1, z, this);
				}
			}
			// Drops one block only when no UP block lies within range 3 and none of the six listed
			// blocks under the body is solid, so a partly supported body is not pulled down.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 3, f_19853_, x, y - 1, z)) {
                //без вырывания
                if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos)) {
                    if (!BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos + 1)) {
                        if (!BlockEvents.isSolid(f_19853_, xPos + 1, y - 1, zPos)) {
                            if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos - 1)) {
                                if (!BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos)) {
                                    if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos + 1)) {
                                        EntityEvents.setLocation(x, y - 1, z, this);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Looks the lead up again after this pass may have moved the entity, so the stop and
            // marker writes go to the entity nearest the new position.
            ent = EntityEvents.getNearest(LongTrolleybusF.class, 6, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);
            //остановка при проваливании сквозь землю
			if (!VehicleEvents.canVehicleMove(this)) {
				EntityEvents.setNumberNBT("Speed", 0, ent);
				EntityEvents.setNumberNBT("MoveSpeed", 0, ent);
			}

			// The stop check samples at EntityCoords offset 3 rather than directly underneath, one
			// and two blocks below.
			Block b_s = BlockEvents.getBlock(f_19853_, EntityCoords.getX(3, this), y - 1, EntityCoords.getZ(3, this));
			Block b_s_r = BlockEvents.getBlock(f_19853_, EntityCoords.getX(3, this), y - 2, EntityCoords.getZ(3, this));

			//Звуки
			//Таймер сигнала
			if (EntityEvents.getNumberNBT("SoundTimer", this) >= 1) EntityEvents.setNumberNBT("SoundTimer", EntityEvents.getNumberNBT("SoundTimer", this) + 1, this);
			if (EntityEvents.getNumberNBT("SoundTimer", this) >= 200) EntityEvents.setNumberNBT("SoundTimer", 0, this);
			// The chain stops at the first match. On a bell or horn block with a running timer, no
			// branch matches that block, so the stop and station checks still run.
			if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.BELL.get() && EntityEvents.getNumberNBT("SoundTimer", this) == 0) {
				EntityEvents.setNumberNBT("SoundTimer", 1, this);
				EntityEvents.playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, this);
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.HORN.get() && EntityEvents.getNumberNBT("SoundTimer", this) == 0) {
				EntityEvents.setNumberNBT("SoundTimer", 1, this);
				EntityEvents.playSound(ModSounds.BUS_HORN.get(), 1, this);
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED1.get()) {
				TransportEvents.speedC(20, ent);
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED2.get()) {
				TransportEvents.speedC(65, ent);
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED3.get()) {
				TransportEvents.speedC(110, ent);
			} else if ((b_s == ModBlocks.STOP.get() || b_s == ModBlocks.STOP_TURN.get()) && b_s_r == Blocks.f_50330_) {
				EntityEvents.setNumberNBT("Speed", 0, ent);
				EntityEvents.setNumberNBT("MoveSpeed", 0, ent);
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.STATION.get() && BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_) {
				// Arms a station only at lead speed 30 or less and only once while "Station" is
				// set. A normal stop gives the lead "StationTimer" 300, a long one 600.
				if (EntityEvents.getNumberNBT("Speed", ent) <= 30) {
					if (!EntityEvents.getLogicNBT("Station", this)) {
						EntityEvents.setLogicNBT("LongStation", false, ent);
						EntityEvents.setNumberNBT("StationTimer", 300, ent);
						EntityEvents.setLogicNBT("Station", true, this);
					}
				}
			} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.STATION_LONG.get() && BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_) {
				if (EntityEvents.getNumberNBT("Speed", ent) <= 30) {
					if (!EntityEvents.getLogicNBT("Station", this)) {
						EntityEvents.setLogicNBT("LongStation", true, ent);
						EntityEvents.setNumberNBT("StationTimer", 600, ent);
						EntityEvents.setLogicNBT("Station", true, this);
					}
				}
			} else {
				// Only this final branch clears "Station", so passing bell, horn, speed or stop
				// blocks keeps a station from re-arming.
				EntityEvents.setLogicNBT("Station", false, this);
			}
			EntityEvents.setLogicNBT("Move", true, this);
		}
		// Force-loads the wheels again because this pass may have moved the entity.
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	/**
	 * Picks the turn direction from the sign of "Speed" on a LongTrolleybusF with the same ID
	 * within 12 of the turn point. Speed 0 or no such entity counts as forward.
	 */
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;
		double id = EntityEvents.getNumberNBT("ID", this);
		if(EntityEvents.exists(LongTrolleybusF.class, 12, world, x, y, z, id)) {
			if(EntityEvents.getNumberNBT("Speed",
					EntityEvents.getNearest(LongTrolleybusF.class, 12, world, x, y, z, id)) >= 0) {
				forward = true;
			}
			else forward = false;
		}
		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

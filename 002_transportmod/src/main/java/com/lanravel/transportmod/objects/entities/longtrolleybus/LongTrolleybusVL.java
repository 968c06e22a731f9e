/*
 * Moves a follower section of a long trolleybus after a LongTrolleybusE with the same "ID" within
 * 10 blocks, taking its speed from that entity's "Speed" and "MoveSpeed". It uses the same
 * yaw-sector stepping, turn handling, ramp and falling rules as the other body sections, and
 * shares "Move" and "Turning" flags in its own NBT across passes. While moving it also reads pole
 * marker blocks and writes the pole state onto the lead entity. It has no fire, sound,
 * speed-limit, stop or station handling.
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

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

public class LongTrolleybusVL extends BBTransport implements IAnimatable {
	public LongTrolleybusVL(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * The movement block runs only while a matching LongTrolleybusE is found; otherwise just the
	 * wheel force-loading and super.m_6075_ run.
	 */
	@Override
	public void m_6075_() {
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		double id = EntityEvents.getNumberNBT("ID", this);
		VehicleEvents.forceloadWheels(this);

		//MAIN VEHICLE CODE
		if(EntityEvents.exists(LongTrolleybusE.class, 10, f_19853_, x, y, z, id)) {
			Entity ent = EntityEvents.getNearest(LongTrolleybusE.class, 10, f_19853_, x, y, z, id);

			double xPos = x;
			double zPos = z;
			// Negative coordinates are shifted down by one for block lookups, e.g. z = -5.5 gives
			// zPos = -6.5.
			if (x < 0) xPos = x - 1;
			if (z < 0) zPos = z - 1;

			double speed = 0;

			//Движение
			if(EntityEvents.getLogicNBT("Move", this)) {
				// "Move" is re-armed at the end of this branch, so a pass moves only if the
				// previous one completed with the lead present.
				EntityEvents.setLogicNBT("Move", false, this);

				if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
					if (WorldEvents.isSnowy(f_19853_, x, y, z)) if (speed > 0.01 || speed < -0.01) speed = speed * 0.5;
				}

				//фикс поворота
				if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
					// Starts a turn once per turn-block stay, after isPoint5 holds, centring with
					// point5 first.
					if (!EntityEvents.getLogicNBT("Turning", this)) {
						if (EntityEvents.isPoint5(this)) {
							EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
							EntityEvents.setLogicNBT("Turning", true, this);
							turn(f_19853_, xPos, y, zPos, this);
						}
					}
				} else {
					EntityEvents.setLogicNBT("Turning", false, this);
				}

				//движение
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
					}

					//возвращение к заданным реаллом
					speed = speed * -1;
				}

				VehicleEvents.runover(this);

				//определение положения токоприёмников
				if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TROLLEYBUS_POLES_DOWN.get()) {
					EntityEvents.setTextNBT("Poles", "down", ent);
				} else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TROLLEYBUS_POLES_UP.get()) {
					EntityEvents.setTextNBT("Poles", "up", ent);
				}
			} else {
				//если не движется
				if (!EntityEvents.isInWater(this)) {
					EntityEvents.setYaw(EntityEvents.getYaw(this), this);
				}
			}

			// Centres the entity if it sits on a turn block without an active turn.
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
			// Falls one block only when no UP block is within range 3 and the six listed blocks
			// underneath are all non-solid.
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

			EntityEvents.setLogicNBT("Move", true, this);
		}
		// Force-loading is repeated after the pass's position changes.
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	/**
	 * The turn is forward unless a LongTrolleybusE with the same ID within 12 of the turn point
	 * has negative "Speed".
	 */
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;
		double id = EntityEvents.getNumberNBT("ID", this);
		if(EntityEvents.exists(LongTrolleybusE.class, 12, world, x, y, z, id)) {
			if(EntityEvents.getNumberNBT("Speed",
					EntityEvents.getNearest(LongTrolleybusE.class, 12, world, x, y, z, id)) >= 0) {
				forward = true;
			}
			else forward = false;
		}
		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

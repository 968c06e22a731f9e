/*
 * Moves a train car by following a DTrainM entity found within 10 of its position whose ID NBT
 * value matches its own. Each pass, it first handles fire and water. Then, while that DTrainM is
 * present, it steps along its yaw using the DTrainM's MoveSpeed, runs turn logic, and calls
 * VehicleEvents.runover after each step. It also adjusts height on slope track and drops by one
 * without support. Move and Turning NBT flags on the car carry state between passes, just as in
 * DTrainVB.
 */
package com.lanravel.transportmod.objects.entities.train_d;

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

/**
 * Has no fields. State lives in NBT keys (ID, Move, Turning) and the followed car's Speed and
 * MoveSpeed, all accessed through EntityEvents. Unlike DTrainVB, it does not implement IAnimatable
 * and does not change traffic blocks.
 */
public class DTrainVC extends BBTransport {
    public DTrainVC(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * The fire and water checks come before the DTrainM lookup, so they apply even when no
     * matching car is near.
     */
    @Override
    public void m_6075_() {
	    double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        double id = EntityEvents.getNumberNBT("ID", this);

        // forceloadWheels is called here and again after the movement logic, so it runs twice per
        // call.
        VehicleEvents.forceloadWheels(this);
        // Inside big fire, m_21557_ is called with false and the car is set on fire for 40.
        if (EntityEvents.isInBigFire(this)) {
            m_21557_(false);
            EntityEvents.setOnFire(40, this);
        }
        // Water also calls m_21557_ with false, but without fire.
        if (EntityEvents.isInWater(this)) {
            m_21557_(false);
        }

        if (EntityEvents.exists(DTrainM.class, 10, this.f_19853_, x, y, z, id)) {

            // Negative coordinates are shifted down by one for block lookups. For example, z =
            // -7.5 gives zPos = -8.5, while positive values are unchanged.
            double xPos = x;
            double zPos = z;
            if (x < 0)
                xPos = xPos - 1;
            if (z < 0)
                zPos = zPos - 1;

            // Stays 0 when the followed car's Speed is 0. The reverse branch then moves by zero
            // and only realigns the car.
            double speed = 0;

            // Move is cleared here and set again at the end of this pass, so the step runs
            // whenever the flag was true on entry.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                // The followed entity is fetched only inside the stepping branch. The outer check
                // at the top of this block ensures one exists.
                Entity ent = EntityEvents.getNearest(DTrainM.class, 10, this.f_19853_, x, y, z, id);

                if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
                }

                // Turning blocks a second turn on the same turn block until the car leaves it. A
                // turn starts only when isPoint5 holds, after the car is snapped to Maths.point5
                // coordinates.
                if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
                    if (!EntityEvents.getLogicNBT("Turning", this)) {
                        if (EntityEvents.isPoint5(this)) {
                            EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);

                            EntityEvents.setLogicNBT("Turning", true, this);
                            turn(this.f_19853_, xPos, y, zPos, this);
                        }
                    }
                } else {
                    EntityEvents.setLogicNBT("Turning", false, this);
                }

                // Straight bands move along one axis and pass the other through Maths.align5.
                // Diagonal bands move both axes by speed. For example, yaw 90 with speed 0.3 moves
                // x down by 0.3.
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
                        // A yaw between bands, such as 67, matches none of them. It is logged and
                        // the car does not move.
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                } else {
                    // Multiplying by the float -1.F still gives a double here. Mirroring the
                    // offsets makes speed -0.3 at yaw 90 move x up by 0.3.
                    speed = -1.F * speed;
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
                    // The sign is restored because the slope checks below depend on speed > 0.
                    speed = -1.F * speed;
                }

                // runover is called once per step, including zero-speed steps and steps where no
                // yaw band matched.
                VehicleEvents.runover(this);
            } else {
                // When no step is taken and the car is not in water, the current yaw is written
                // back unchanged.
                if (!EntityEvents.isInWater(this)) {
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
                }
            }

            // On a turn block with no turn in progress, the car is centred on Maths.point5
            // coordinates.
            if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // Going forward over a TRACK_UP block directly below raises the car by one. When the
            // car is stopped or reversing, a TRACK_UP two below lowers it by one, otherwise a
            // TRACK_DOWN directly below raises it by one.
            if (speed > 0) {
                if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            } else {
                if (BlockEvents.getBlock(this.f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                } else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }

            // The car drops by one only when there is no TRACK_UP in a cube of size 3 below and
            // six cells at y - 1 are not solid: the centre, its four side neighbours, and xPos -
            // 1, zPos + 1.
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, this.f_19853_, x, y - 1, z)) {
                if (!BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos)) {
                    if (!BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos + 1)) {
                        if (!BlockEvents.isSolid(this.f_19853_, xPos + 1, y - 1, zPos)) {
                            if (!BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos - 1)) {
                                if (!BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos)) {
                                    if (!BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos + 1)) {
                                        EntityEvents.setLocation(x, y - 1, z, this);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Move is set again so the next pass will step.
            EntityEvents.setLogicNBT("Move", true, this);
        }

        VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

    /**
     * Picks the turn direction from the first of DTrainF, DTrainM or DTrainE with a matching ID
     * within 12, in that order. Speed >= 0 means forward.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = EntityEvents.getNumberNBT("ID", this);
        if (EntityEvents.exists(DTrainF.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(DTrainF.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(DTrainM.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(DTrainM.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(DTrainE.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(DTrainE.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        }
        // When no candidate is found, forward keeps its initial true.
        VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

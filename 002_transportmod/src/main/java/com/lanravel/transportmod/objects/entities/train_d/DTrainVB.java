/*
 * Moves a train car by following a DTrainF lead entity found within 10 of its position whose ID
 * NBT value matches its own. When the lead is found, one pass reads the lead's Speed and MoveSpeed
 * values and turns some underground traffic blocks above the car red. It then steps the car along
 * its yaw, runs turn logic on turn blocks, adjusts height on TRACK_UP and TRACK_DOWN blocks, and
 * drops the car by one when there is no support. The car keeps its state in its own NBT keys Move
 * and Turning, which carry over from one pass to the next.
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

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Holds no fields of its own. The only per-car data is in NBT (ID, Move, Turning), read and
 * written through EntityEvents, and the lead's Speed and MoveSpeed keys are only read here.
 */
public class DTrainVB extends BBTransport implements IAnimatable {

    public DTrainVB(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * All movement work is gated on a matching DTrainF within 10. Without one, only
     * forceloadWheels and the superclass method run.
     */
    @Override
	public void m_6075_() {
	    double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        double id = EntityEvents.getNumberNBT("ID", this);

        if (EntityEvents.exists(DTrainF.class, 10, this.f_19853_, x, y, z, id)) {

            // Negative coordinates are shifted down by one before they are used for block lookups.
            // For example, x = -3.5 gives xPos = -4.5, while x = 3.5 stays 3.5.
            double xPos = x;
            double zPos = z;
            if (x < 0)
                xPos = xPos - 1;
            if (z < 0)
                zPos = zPos - 1;

            // Speed stays 0 unless the lead's Speed is nonzero. At 0 the reverse branch below runs
            // with a zero step, so it only realigns the car.
            double speed = 0;

            Entity ent = EntityEvents.getNearest(DTrainF.class, 10, this.f_19853_, x, y, z, id);

            // Before any movement, the first UNDERGROUND_TRAFFIC_GREEN block and then the first
            // BLUE one in a cube of size 8 centred two blocks above the car are replaced with the
            // RED block.
            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y + 2, z);
            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y + 2, z);

            // Move is cleared here and set again at the end of this pass, so stepping runs
            // whenever the flag was true on entry.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
                }

                // Turning stops a turn from firing twice on the same turn block. It is set when a
                // turn starts and cleared only once xPos, y, zPos is no longer a turn block. A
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

                // Each yaw band maps to a step. The four straight bands move along one axis and
                // pass the other axis through Maths.align5. The four diagonal bands move both axes
                // by the full speed. For example, yaw 180 with speed 0.2 moves z down by 0.2.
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
                        // A yaw that falls in the gaps between bands, such as 22, matches none of
                        // them. It is logged and the car does not move.
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                } else {
                    // For zero or negative speed, the value is negated and every offset is
                    // mirrored. For example, speed -0.2 at yaw 180 becomes 0.2 and moves z up by
                    // 0.2.
                    speed = -1 * speed;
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
                    // The sign is restored because the height checks below test speed > 0.
                    speed = -1 * speed;
                }
            } else {
                // When no step is taken and the car is not in water, the current yaw is written
                // back unchanged.
                if (!EntityEvents.isInWater(this)) {
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
                }
            }

            // On a turn block with no turn in progress, the car is centred on Maths.point5
            // coordinates. This covers passes where isPoint5 failed or stepping was skipped.
            if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // Moving forward over a TRACK_UP block directly below raises the car by one. When the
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

            // The car drops by one only when all of these hold: no TRACK_UP is within a cube of
            // size 3 below, the cell under it is not solid, its four side neighbours are not
            // solid, and the diagonal at xPos - 1, zPos + 1 is not solid.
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

        // This runs on every call, with or without a lead, before the superclass method.
        VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

    /**
     * Decides the turn direction from the first of DTrainF, DTrainM or DTrainE that has a matching
     * ID within 12 of the given point, checked in that order. Speed >= 0 means forward.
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
        // When none of the three types is found, forward stays true.
        VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}

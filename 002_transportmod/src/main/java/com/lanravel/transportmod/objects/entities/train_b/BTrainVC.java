/*
 * Moves the entity along track by following the nearest BTrainM within 10 blocks, found using this
 * entity's ID value; without one it only force-loads wheels and defers to super.m_6075_. While
 * following, each pass takes the leader's MoveSpeed when its Speed is nonzero and steps by yaw
 * sector. It hands turns to the private turn method at point5 coordinates, follows TRACK_UP and
 * TRACK_DOWN ramps, drops a block over empty ground, and calls runover after stepping. Fire and
 * water both call m_21557_(false) first.
 */
package com.lanravel.transportmod.objects.entities.train_b;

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

public class BTrainVC extends BBTransport {

    public BTrainVC(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Order matters: fire and water handling runs first, and the stepping table, turn snap, ramp
     * and fall steps each call setLocation with the start-of-pass coordinates, so the last one to
     * fire in a pass decides the final position.
     */
    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        double id = EntityEvents.getNumberNBT("ID", this);

        VehicleEvents.forceloadWheels(this);
        // Big fire also sets the entity on fire for 40, whether or not a leader is near.
        if (EntityEvents.isInBigFire(this)) {
            m_21557_(false);
            EntityEvents.setOnFire(40, this);
        }
        if (EntityEvents.isInWater(this)) m_21557_(false);

        // With no BTrainM in range nothing steps, so the Move and Turning flags keep their last
        // values until one returns.
        if (EntityEvents.exists(BTrainM.class, 10.0, f_19853_, x, y, z, id)) {
            double xPos = x; double zPos = z;
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;
            double speed = 0.0;

            // Move is cleared before stepping and set again at the end of the same pass, so
            // stepping is skipped only when Move was false on entry, and it is true again
            // afterwards.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                Entity ent = EntityEvents.getNearest(BTrainM.class, 10.0, f_19853_, x, y, z, id);
                // A leader Speed of exactly 0 keeps speed at 0 regardless of MoveSpeed, sending
                // control to the reverse table where the step is zero and only the cross axis is
                // realigned.
                if (EntityEvents.getNumberNBT("Speed", ent) != 0.0) speed = EntityEvents.getNumberNBT("MoveSpeed", ent);

                if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
                    if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                        EntityEvents.setLogicNBT("Turning", true, this);

                        turn(f_19853_, xPos, y, zPos, this);
                    }
                } else {
                    EntityEvents.setLogicNBT("Turning", false, this);
                }

                // Yaws in the 5-degree gaps between sectors, such as 67 or 112, match no sector
                // and only log the yaw.
                if (speed > 0.0) {
                    if  (EntityEvents.isYawBetween(160, 200, this)) {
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
                        EntityEvents.setLocation(x - speed, y, z - speed, this );

                    } else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                } else {
                    // Example: MoveSpeed -0.3 with yaw 90 makes speed 0.3 and moves x by +0.3,
                    // opposite to the forward step for that yaw.
                    speed *= -1;

                    if  (EntityEvents.isYawBetween(160, 200, this)) {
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
                    } else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));

                    speed *= -1;
                }

                // runover runs only on passes that went through the stepping tables, including
                // those where speed was 0.
                VehicleEvents.runover(this);
            } else {
                if (!EntityEvents.isInWater(this)) EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }

            // Snaps onto point5 coordinates when on a turn block without an active turn, so the
            // entity is centred on this pass and the step above is discarded.
            if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            if (speed > 0) {
                if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            } else {
                if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                } else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }

            // The fall check samples the block under the shifted position and five neighbours at y
            // - 1, and never drops within a size-3 cube of a TRACK_UP.
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x , y - 1,z)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos + 1)
                    && !BlockEvents.isSolid(f_19853_, xPos + 1, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos - 1)
                    && !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos + 1)
            ) EntityEvents.setLocation(x, y - 1, z, this);

            EntityEvents.setLogicNBT("Move", true, this);
        }

        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Although the entity follows BTrainM, the turn direction is taken from BTrainF first, then
     * BTrainM, then BTrainE, each searched within 12 blocks; a Speed of 0 or more counts as
     * forward.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = EntityEvents.getNumberNBT("ID", this);

        if (EntityEvents.exists(BTrainF.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(BTrainF.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else forward = false;
        } else if (EntityEvents.exists(BTrainM.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(BTrainM.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else forward = false;
        } else if (EntityEvents.exists(BTrainE.class, 12, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(BTrainE.class, 12, world, x, y, z, id)) >= 0) {
                forward = true;
            } else forward = false;
        }

        // When none of the three is in range, forward keeps its initial true.
        VehicleEvents.turn(world, x, y, z, entity, forward);
    }
}

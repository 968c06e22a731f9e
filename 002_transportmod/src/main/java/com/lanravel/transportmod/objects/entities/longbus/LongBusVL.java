/*
 * Drives one wheel unit of a long bus that is paired with a LongBusE body sharing its ID. On each
 * m_6075_ call it finds that body within 10 blocks and moves this entity one step along its yaw at
 * the body's MoveSpeed. It snaps the wheel onto turn blocks and hands the turn to
 * VehicleEvents.turn, then raises, lowers or drops it by one block according to ramp blocks and
 * missing ground. The NBT flag Move gates the step: it is cleared before moving and set again at
 * the end. The flag Turning keeps a turn from starting twice while the wheel stays on the same
 * turn block.
 */
package com.lanravel.transportmod.objects.entities.longbus;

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

public class LongBusVL extends BBTransport implements IAnimatable {

    public LongBusVL(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        double id = EntityEvents.getNumberNBT("ID", this);

        VehicleEvents.forceloadWheels(this);

        if (EntityEvents.exists(LongBusE.class, 10, f_19853_, x, y, z, id)) {
            Entity ent = EntityEvents.getNearest(LongBusE.class, 10, f_19853_, x, y, z, id);
            double xPos = x;
            double zPos = z;
            // Block lookups use xPos and zPos, which move negative coordinates down by one: x =
            // -2.4 gives xPos = -3.4, while x = 2.4 stays 2.4.
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;

            // speed stays 0 when Move is unset or the body's Speed is 0, and a zero speed takes
            // the non-forward branches below.
            double speed = 0;

            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                // The body's Speed is only tested against zero here; the distance per call is its
                // MoveSpeed, which may be negative.
                if (EntityEvents.getNumberNBT("Speed", ent) != 0.0) {
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);

                    // On snow a speed of 0.4 becomes 0.2; magnitudes within 0.01 of zero are left
                    // unchanged.
                    if (WorldEvents.isSnowy(f_19853_, x, y, z) && (speed > 0.01 || speed < -0.01)) {
                        speed *= 0.5;
                    }
                }

                // On a turn block the wheel is first snapped to the block centre with Maths.point5
                // and only then turned, and only when isPoint5 accepts the current position;
                // Turning stops the turn from repeating on later calls, and leaving the turn block
                // clears it.
                if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
                    if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                        EntityEvents.setLogicNBT("Turning", true, this);
                        this.turn(f_19853_, xPos, y, zPos, this);
                    }
                }
                else {
                    EntityEvents.setLogicNBT("Turning", false, this);
                }

                // Each yaw window maps to one of eight directions: going forward, yaw 180
                // decreases z, 0 increases z, 90 decreases x and 270 increases x, and the
                // diagonals move both axes by the full speed. On straight runs the cross axis is
                // re-aligned with Maths.align5, and a yaw in a gap between windows, such as 22,
                // moves nothing and only logs an error.
                if (speed > 0) {
                    if (EntityEvents.isYawBetween(160, 200, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    }
                    else if (EntityEvents.isYawBetween(-20, 20, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    }
                    else if (EntityEvents.isYawBetween(70, 110, this)) {
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    }
                    else if (EntityEvents.isYawBetween(250, 290, this)) {
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    }
                    else if (EntityEvents.isYawBetween(25, 65, this)) {
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    }
                    else if (EntityEvents.isYawBetween(295, 335, this)) {
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    }
                    else if (EntityEvents.isYawBetween(205, 245, this)) {
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    }
                    else if (EntityEvents.isYawBetween(115, 155, this)) {
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    }
                    else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                }
                else {
                    // Reverse or zero speed negates speed so the same windows move the other way,
                    // e.g. MoveSpeed -0.3 at yaw 180 adds 0.3 to z; it is negated back afterwards
                    // so the ramp checks still see its sign.
                    speed = speed * -1;
                    if (EntityEvents.isYawBetween(160, 200, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    }
                    else if (EntityEvents.isYawBetween(-20, 20, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    }
                    else if (EntityEvents.isYawBetween(70, 110, this)) {
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    }
                    else if (EntityEvents.isYawBetween(250, 290, this)) {
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    }
                    else if (EntityEvents.isYawBetween(25, 65, this)) {
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    }
                    else if (EntityEvents.isYawBetween(295, 335, this)) {
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    }
                    else if (EntityEvents.isYawBetween(205, 245, this)) {
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    }
                    else if (EntityEvents.isYawBetween(115, 155, this)) {
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    }
                    else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                    speed = speed * -1;
                }
                // Only reached when Move was set, so runover is applied only on calls that
                // attempted a step.
                VehicleEvents.runover(this);
            }
            else {
                if (!EntityEvents.isInWater(this)) {
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
                }
            }

            // A wheel on a turn block whose turn has not started, for example because isPoint5
            // rejected its position, is still pulled to the block centre.
            if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // x and z are re-read because the step and the snapping changed them; y is not
            // re-read, so the ramp and ground checks use the height from the start of the call.
            x = this.m_20185_();
            z = this.m_20189_();
            xPos = x;
            zPos = z;
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;

            // Moving forward onto an UP block lifts the wheel one block; reversing or standing
            // still, an UP block two below lowers it one block and a DOWN block directly below
            // lifts it one block.
            if (speed > 0) {
                if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.UP.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }
            else {
                if (BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
                else if (BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }

            // Unless an UP block lies in the size-3 cube around the cell below, the wheel drops
            // one block when that cell and the five other listed cells at that level are all
            // non-solid.
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(),3 , f_19853_, x, y - 1, z)) {
                if (!BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos) &&
                        !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos + 1) &&
                        !BlockEvents.isSolid(f_19853_, xPos + 1, y - 1, zPos) &&
                        !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos - 1) &&
                        !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos) &&
                        !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos + 1)) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
            }

            // Re-arms the step for the next call; with no body found the flag keeps its old value
            // and the wheel does not move.
            EntityEvents.setLogicNBT("Move", true, this);
        }
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Picks the turn direction from the body found within 12 blocks of the given point, which is
     * the shifted xPos/zPos: a Speed of 0 or more counts as forward and a negative Speed as
     * reverse. With no body found, the turn defaults to forward.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = EntityEvents.getNumberNBT("ID", this);

        if (EntityEvents.exists(LongBusE.class, 12.0D, world, x, y, z, id)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(LongBusE.class, 12.0D, world, x, y, z, id)) >= 0) {
                forward = true;
            }
            else {
                forward = false;
            }
        }
        VehicleEvents.turn(world, x, y, z, entity, forward);
    }

}

/*
 * Moves one wheel set of a long bus along its track. While a LongBusF with the same "ID" is within
 * 6, each call reads that front's Speed and MoveSpeed and steps this entity along one of eight yaw
 * bands. Along the way it starts turns on turn blocks, climbs or descends ramp blocks, and drops a
 * block when nothing solid lies below. Turning and Move flags persist in NBT between calls.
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

public class LongBusVB extends BBTransport implements IAnimatable {
    public LongBusVB(EntityType<? extends PathfinderMob> type, Level world) {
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
        if(EntityEvents.exists(LongBusF.class, 6, this.f_19853_, x, y, z, id)) {
            Entity ent = EntityEvents.getNearest(LongBusF.class, 6, this.f_19853_, x, y, z, id);
            double xPos = x;
            double zPos = z;
            // Only negative coordinates shift down by one for the block lookups: x = -2.5 gives
            // xPos = -3.5, while x = 2.5 stays 2.5. The movement itself uses x and z.
            if(x < 0) {xPos = x - 1;}
            if(z < 0) {zPos = z - 1;}
            double speed = 0;
            // Movement happens only while Move is set. It is cleared here and set again at the end
            // of the block, and while it is clear speed stays 0.
            if(EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);
                // A front with a Speed of 0 leaves speed at 0 even if its MoveSpeed is not zero.
                // On snow any speed beyond ±0.01 is halved, so 0.4 becomes 0.2.
                if(EntityEvents.getNumberNBT("Speed", ent) != 0) {
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
                    if (WorldEvents.isSnowy(this.f_19853_, x, y, z)) {
                        if ((speed > 0.01) || (speed < -0.01)) {speed *= 0.5;}
                    }
                }
                if (VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
                    // A turn starts only while Turning is false and isPoint5 holds, after snapping
                    // to point5 coordinates. Leaving turn blocks clears Turning so the next turn
                    // can start.
                    if(EntityEvents.getLogicNBT("Turning", this) == false && EntityEvents.isPoint5(this)) {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                        EntityEvents.setLogicNBT("Turning",true, this);
                        this.turn(this.f_19853_, xPos, y, zPos, this);
                    }
                } else {
                    EntityEvents.setLogicNBT("Turning",false, this);
                }
                // Each yaw band maps to one step, and the axis bands also realign the cross
                // coordinate with align5. A yaw in a gap between bands, such as 22, moves nothing
                // and only logs an error.
                if(speed > 0) {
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
                    // Reverse uses the magnitude and mirrors every step, then restores the sign so
                    // the ramp check below still sees a negative value. Zero speed also lands
                    // here, so a stopped wheel set on an axis band is still realigned.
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
            } else {
                if (EntityEvents.isInWater(this) == false) {
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
                }
            }
            // On a turn block with no turn running, the position snaps to point5 on every call,
            // including calls without movement.
            if(VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos)) {
                if (EntityEvents.getLogicNBT("Turning", this) == false) {
                    EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                }
            }
            // Positive speed climbs one block when an UP block lies directly below. Zero or
            // negative speed drops one block when an UP block is two below, or climbs one when a
            // DOWN block is directly below.
            if(speed > 0) {
                if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == ModBlocks.UP.get()) {EntityEvents.setLocation(x, y + 1, z, this);}
            } else {
                if (BlockEvents.getBlock(this.f_19853_, xPos, y - 2, zPos) == ModBlocks.UP.get()) {EntityEvents.setLocation(x, y - 1, z, this);}
                else if (BlockEvents.getBlock(this.f_19853_, xPos, y - 1, zPos) == ModBlocks.DOWN.get()) {EntityEvents.setLocation(x, y + 1, z, this);}
            }
            // Falling is skipped whenever an UP block turns up in the cube search of size 3 one
            // block down. Otherwise the wheel set drops one block when none of six cells at y - 1
            // is solid: the one below, x±1, z±1 and (x-1, z+1).
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 3, this.f_19853_, x, y - 1, z)) {
                if (!BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos) && !BlockEvents.isSolid(this.f_19853_, xPos-1, y - 1, zPos+1) && !BlockEvents.isSolid(this.f_19853_, xPos + 1, y - 1, zPos) && !BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos - 1) && !BlockEvents.isSolid(this.f_19853_, xPos - 1, y - 1, zPos) && !BlockEvents.isSolid(this.f_19853_, xPos, y - 1, zPos + 1)) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
            }
            EntityEvents.setLogicNBT("Move", true, this);
        }
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Defaults to forward. Only a same-ID LongBusF within 12 of the given point with a negative
     * Speed makes the turn run backward, and a Speed of 0 counts as forward.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = EntityEvents.getNumberNBT("ID", this);
        if(EntityEvents.exists(LongBusF.class, 12, world, x, y, z, id)) {
            if(EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(LongBusF.class, 12, world, x, y, z, id)) >= 0) {forward = true;} else {forward = false;}
        }
        VehicleEvents.turn(world, x, y, z, entity, forward);
    }
}

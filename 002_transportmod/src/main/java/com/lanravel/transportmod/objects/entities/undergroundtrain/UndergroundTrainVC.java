/*
 * Moves a train car that trails the nearest UndergroundTrainM within 6 blocks, once per entity
 * update. While that leader is near, the car copies its "MoveSpeed" and steps along one of eight
 * yaw sectors. On turn tiles it snaps to the tile centre and calls turn. Afterwards it follows
 * slope track, drops where nothing solid is below, and sets the "Move" flag again. The "Move" and
 * "Turning" NBT flags are the state kept between updates; wheels are force-loaded before and
 * after, and the superclass update runs last.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class UndergroundTrainVC extends BBEntityTransport {
    public UndergroundTrainVC(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    public void func_70030_z() {
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        VehicleEvents.forceloadWheels(this);

        {
            // Big fire calls func_94061_f(false) and sets the car burning with 40; water only
            // makes the func_94061_f(false) call.
            if (EntityEvents.isInBigFire(this)) {
                this.func_94061_f(false);
                EntityEvents.setOnFire(40, this);
            }

            if (EntityEvents.isInWater(this))
                this.func_94061_f(false);
        }

        // Everything in this block needs an UndergroundTrainM within 6 blocks; without one the car
        // does not move, but wheels are still force-loaded and the superclass update still runs.
        if (EntityEvents.exists(UndergroundTrainM.class, 6, field_70170_p, x, y, z))
            /// Here we get variables
        {
            double xPos = x;
            double zPos = z;

            // xPos and zPos are used only for block lookups and are shifted one further for
            // negative coordinates, e.g. x = -3.4 gives xPos = -4.4 while x = 3.4 stays 3.4.
            if (x<0)
                xPos = x - 1;

            if (z<0)
                zPos = z - 1;

            double speed = 0;

            // "Move" is cleared when read and set again at the end of this block, so each update
            // that finds it true consumes it once.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                Entity ent = EntityEvents.getNearest(UndergroundTrainM.class, 6, field_70170_p, x, y, z);

                if (EntityEvents.getNumberNBT("Speed", ent) != 0)
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);

                // turn runs once per turn tile: only when "Turning" is false and the car sits at a
                // .5 position, after snapping to the tile centre and setting "Turning"; any
                // non-turn tile clears the flag.
                if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos)) {
                    if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                        EntityEvents.setLogicNBT("Turning", true, this);

                        turn(field_70170_p, xPos, y, zPos, this);
                    }
                } else {
                    EntityEvents.setLogicNBT("Turning", false, this);
                }

                // Sectors are 40-degree windows; the four around 0, 90, 180 and 270 keep the other
                // axis on Maths.align5, and the diagonal ones step both axes. For example speed
                // 0.2 at yaw 180 changes z by -0.2. A yaw outside every range, such as 22, is only
                // logged.
                if (speed > 0) {
                    if (EntityEvents.isYawBetween(160, 200, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this); //top
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this); //bottom
                    } else if (EntityEvents.isYawBetween(70, 110, this)) {
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this); // left
                    } else if (EntityEvents.isYawBetween(250, 290, this)) {
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this); // right
                    } else if (EntityEvents.isYawBetween(25, 65, this)) {
                        EntityEvents.setLocation(x - speed, y, z + speed, this); // bottom left
                    } else if (EntityEvents.isYawBetween(295, 335, this)) {
                        EntityEvents.setLocation(x + speed, y, z + speed, this); // bottom right
                    } else if (EntityEvents.isYawBetween(205, 245, this)) {
                        EntityEvents.setLocation(x + speed, y, z - speed, this); // top right
                    } else if (EntityEvents.isYawBetween(115, 155, this)) {
                        EntityEvents.setLocation(x - speed, y, z - speed, this); // top left
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                } else
                    // We want to make speed positive to be able to compute x,y,z easy
                {
                    // Zero and negative speeds are made positive so the same table works with
                    // every sign flipped: speed -0.2 at yaw 180 changes z by +0.2. The sign is
                    // restored because the slope check below tests speed > 0.
                    speed *= -1;

                    if (EntityEvents.isYawBetween(160, 200, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this); //top
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) {
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this); //bottom
                    } else if (EntityEvents.isYawBetween(70, 110, this)) {
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this); // left
                    } else if (EntityEvents.isYawBetween(250, 290, this)) {
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this); // right
                    } else if (EntityEvents.isYawBetween(25, 65, this)) {
                        EntityEvents.setLocation(x + speed, y, z - speed, this); // bottom left
                    } else if (EntityEvents.isYawBetween(295, 335, this)) {
                        EntityEvents.setLocation(x - speed, y, z - speed, this); // bottom right
                    } else if (EntityEvents.isYawBetween(205, 245, this)) {
                        EntityEvents.setLocation(x - speed, y, z + speed, this); // top right
                    } else if (EntityEvents.isYawBetween(115, 155, this)) {
                        EntityEvents.setLocation(x + speed, y, z + speed, this); // top left
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                    // We want to make it negative back
                    speed *= -1;
                }
                // runover is called on every update that took the movement branch, even with speed
                // 0.
                VehicleEvents.runover(this);
            } else {
                if (!EntityEvents.isInWater(this))
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }

            if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos)) {
                if (!EntityEvents.getLogicNBT("Turning", this))
                    EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // With positive speed, TRACK_UP one block below lifts the car one block. With speed 0
            // or below, TRACK_UP two blocks below lowers it one block; otherwise TRACK_DOWN one
            // block below lifts it.
            if (speed > 0) {
                if (BlockEvents.getBlock(field_70170_p, xPos, y-1, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                } }
            else {
                // Get block down
                if (BlockEvents.getBlock(field_70170_p, xPos, y-2, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
                else if (BlockEvents.getBlock(field_70170_p, xPos, y-1, zPos) == ModBlocks.TRACK_DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }

            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, field_70170_p,x,y-1,z)) {
                // Check is underground is solid block or not
                if (!BlockEvents.isSolid(field_70170_p, xPos, y-1, zPos) &&
                        !BlockEvents.isSolid(field_70170_p, xPos-1, y-1, zPos + 1) &&
                        !BlockEvents.isSolid(field_70170_p, xPos+1, y-1, zPos) &&
                        !BlockEvents.isSolid(field_70170_p, xPos, y-1, zPos-1) &&
                        !BlockEvents.isSolid(field_70170_p, xPos-1, y-1, zPos) &&
                        !BlockEvents.isSolid(field_70170_p, xPos, y-1, zPos+1) ) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
            }

            EntityEvents.setLogicNBT("Move", true, this);
        }

        VehicleEvents.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Chooses the direction given to VehicleEvents.turn from the nearest train part within 12
     * blocks. It checks UndergroundTrainF, then UndergroundTrainM, then UndergroundTrainE, and the
     * first class found decides. forward is true when that part's "Speed" is 0 or more, and stays
     * true when none of the three is found.
     */
    private void turn(World world, double x, double y, double z, Entity entity) {
        boolean forward = true;

        if (EntityEvents.exists(UndergroundTrainF.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainF.class, 12, world, x, y, z)) >= 0)
                forward = true;
            else
                forward = false;
        } else if (EntityEvents.exists(UndergroundTrainM.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainM.class, 12, world, x, y, z)) >= 0)
                forward = true;
            else
                forward = false;
        } else if (EntityEvents.exists(UndergroundTrainE.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainE.class, 12, world, x, y, z)) >= 0)
                forward = true;
            else
                forward = false;
        }

        VehicleEvents.turn(world, x, y, z, entity, forward);
    }

}

/*
 * Moves the entity along track by copying the motion of the nearest BTrainF found within 10 blocks
 * using this entity's ID value, and does nothing of its own when none is found. While a leader is
 * present, each pass does several things in turn: it reads the leader's Speed and MoveSpeed, steps
 * by yaw sector, hands off to turn at point5 coordinates on turn blocks, follows TRACK_UP and
 * TRACK_DOWN ramps, and drops a block when unsupported. The Move and Turning NBT flags carry state
 * between passes, and nearby green or blue underground traffic blocks are switched to red.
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

import software.bernie.geckolib3.core.IAnimatable;

public class BTrainVB extends BBTransport implements IAnimatable {

    public BTrainVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Every position change below passes x, y and z as read at the start, so a later setLocation
     * in the same pass replaces an earlier one instead of adding to it; forceloadWheels and
     * super.m_6075_ run whether or not a leader was found.
     */
    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        double id = EntityEvents.getNumberNBT("ID", this);

        if (EntityEvents.exists(BTrainF.class, 10.0, f_19853_, x, y, z, id)) {
            // Block lookups use a shifted position for negative coordinates: x = -3.4 gives xPos =
            // -4.4, while x = 3.4 stays 3.4; movement itself still uses the unshifted x and z.
            double xPos = x; double zPos = z;
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;
            double speed = 0.0;

            Entity ent = EntityEvents.getNearest(BTrainF.class, 10.0, f_19853_, x, y, z, id); //TRAIN F NEARBY

            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, f_19853_, x, y+2, z);
            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, f_19853_, x, y+2, z);

            // Move is cleared here and set again at the end of the pass, so only a pass that
            // starts with Move false skips stepping, and it leaves Move true for the next one.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                // Speed only acts as an on/off test and the step length is MoveSpeed, so a leader
                // with Speed 0 leaves speed at 0 whatever its MoveSpeed is.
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

                // Cardinal sectors move one axis and pass the other through Maths.align5; diagonal
                // sectors move both axes by the full speed. A yaw in the 5-degree gaps between
                // sectors, such as 22, matches nothing and only logs.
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
                    // Negating speed and flipping every sign gives the same offset the forward
                    // table would give the raw value: MoveSpeed -0.2 at yaw 180 becomes 0.2 and
                    // moves z by +0.2. With speed 0 each branch only realigns the cross axis.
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
            } else {
                if (!EntityEvents.isInWater(this)) EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }

            // Catches a turn block reached off point5 or without stepping, snapping to point5
            // coordinates built from the start-of-pass x and z, which also discards this pass's
            // step.
            if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // Only positive speed climbs onto TRACK_UP; zero or negative speed steps down when
            // TRACK_UP lies two blocks below, or up when TRACK_DOWN lies directly below.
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

            // Drops one block per pass, only when no TRACK_UP lies in a size-3 cube below and none
            // of six sampled blocks under and beside the shifted position is solid.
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
     * Takes the direction from the first of BTrainF, BTrainM and BTrainE found within 12 blocks of
     * the shifted position: a Speed of 0 or more means forward, negative means backward, and
     * forward stays true when none is found.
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

        VehicleEvents.turn(world, x, y, z, entity, forward);
    }
}

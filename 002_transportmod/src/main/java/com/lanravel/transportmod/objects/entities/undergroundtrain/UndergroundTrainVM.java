/*
 * Drives this entity along track by copying the motion of the nearest UndergroundTrainM within 6
 * blocks. In func_70030_z it reads that entity's Speed and MoveSpeed, turns on turn tiles, and
 * moves along whichever of eight yaw windows matches its heading. Afterwards it moves one block up
 * or down over TRACK_UP and TRACK_DOWN blocks and falls a block when the cells below are not
 * solid. Logic NBT flags Move and Turning keep state across calls. Turns are resolved by the
 * private turn helper, which asks the nearest F, M or E entity for a direction.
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

public class UndergroundTrainVM extends BBEntityTransport {

    public UndergroundTrainVM(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    @Override
    public void func_70030_z() {
        // All later position writes start from these values, so each later step in the call
        // overrides the earlier position rather than building on it.
        double x = this.func_226277_ct_(), y = this.func_226278_cu_(), z = this.func_226281_cx_(); //Coordinate on which the entity stands
        // Everything below is skipped unless an UndergroundTrainM is within 6 blocks.
        if (EntityEvents.exists(UndergroundTrainM.class, 6d, field_70170_p, x, y, z)) {
            double xPos = x, zPos = z;
            // Block and turn lookups use coordinates lowered by one when negative, e.g. z = -0.5
            // becomes zPos = -1.5. setLocation keeps using raw x and z.
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;

            double speed = 0;
            // The flag is false during the step and true again at its end. A false starting value
            // only makes the first call in range skip movement.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);
                //Entity Events
                Entity ent = EntityEvents.getNearest(UndergroundTrainM.class, 6d, field_70170_p, x, y, z);
                // MoveSpeed is used only when Speed is non-zero. Otherwise speed stays 0 and the
                // backward branch runs with no distance.
                if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
                    speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
                }
                //Turn
                if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos) ) {
                    // The entity snaps to point5 coordinates and turns only if isPoint5 holds and
                    // Turning is unset. Setting Turning keeps the same tile from turning it again.
                    if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                        EntityEvents.setLogicNBT("Turning", true, this);
                        turn(field_70170_p, xPos, y, zPos, this);
                    }
                } else {
                    EntityEvents.setLogicNBT("Turning", false, this);
                }
                //Move
                if (speed > 0) { //Forward Moving
                    // Yaw windows are 40 degrees wide around multiples of 45. For example, yaw 45
                    // with speed 0.5 gives x - 0.5 and z + 0.5.
                    if (EntityEvents.isYawBetween(160, 200, this)) { // North
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) { // South
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(70, 110, this)) { // West
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(250, 290, this)) { // East
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(25, 65, this)) { // Southwest
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(295, 335, this)) { // Southeast
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(205, 245, this)) { // Northeast
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(115, 155, this)) { // Northwest
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    } else {
                        // A yaw between windows, such as 340, is logged and the entity does not
                        // move.
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                } else { //Backward Moving
                    // Zero speed lands here too. After negation, MoveSpeed -0.2 at yaw 0 lowers z
                    // by 0.2, the reverse of the forward case.
                    speed *= -1;
                    if (EntityEvents.isYawBetween(160, 200, this)) { // North
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) { // South
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(70, 110, this)) { // West
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(250, 290, this)) { // East
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(25, 65, this)) { // Southwest
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(295, 335, this)) { // Southeast
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(205, 245, this)) { // Northeast
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(115, 155, this)) { // Northwest
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                    // Turns speed back negative so the rail step treats this as backward motion.
                    speed *= -1;
                }
            } else {
                if (!EntityEvents.isInWater(this)) EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }
            // When the tile is a turn but Turning is unset, the entity is pinned to point5 of its
            // start position, replacing this call's move.
            if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }
            //Rail move up and down
            if (speed > 0) { // Forward
                if (BlockEvents.getBlock(field_70170_p, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get())
                    EntityEvents.setLocation(x, y + 1, z, this);
            } else { // Backward
                // Backward, zero and skipped-move calls use this branch. TRACK_UP two below lowers
                // the entity one block; otherwise TRACK_DOWN one below raises it.
                if (BlockEvents.getBlock(field_70170_p, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                } else if (BlockEvents.getBlock(field_70170_p, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }
            //Gravity
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, field_70170_p, x, y - 1, z)) {
                // Falling one block requires no TRACK_UP in the size-3 cube under the entity and
                // no solid block in any of the six listed cells at y - 1.
                if (!BlockEvents.isSolid(field_70170_p, xPos, y - 1, zPos) && !BlockEvents.isSolid(field_70170_p, xPos - 1, y - 1, zPos + 1)
                        && !BlockEvents.isSolid(field_70170_p, xPos + 1, y - 1, zPos) && !BlockEvents.isSolid(field_70170_p, xPos, y - 1, zPos - 1)
                        && !BlockEvents.isSolid(field_70170_p, xPos - 1, y - 1, zPos) && !BlockEvents.isSolid(field_70170_p, xPos, y - 1, zPos + 1)) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                }
            }
            EntityEvents.setLogicNBT("Move", true, this);
        }
        // Runs on every call, whether or not an UndergroundTrainM is near.
        VehicleEvents.forceloadWheels(this);
        super.func_70030_z();
    }

    private void turn(World world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        // F is checked first, then M, then E, each within 12 blocks. The first found decides:
        // Speed of 0 or more means forward, and forward stays true when none exists.
        if (EntityEvents.exists(UndergroundTrainF.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainF.class, 12d, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(UndergroundTrainM.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainM.class, 12d, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(UndergroundTrainE.class, 12, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainE.class, 12d, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        }
        VehicleEvents.turn(world, x, y, z, entity, forward);
    }
}

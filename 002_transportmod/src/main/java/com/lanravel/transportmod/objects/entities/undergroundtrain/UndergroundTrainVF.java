/*
 * Moves a car that follows a nearby UndergroundTrainF, whose NBT holds the shared Speed,
 * MoveSpeed, Current and station values that this car reads and writes. Each pass of the
 * overridden method finds that car and updates its Current through currentCheck. It then moves
 * this car by the front's MoveSpeed along one of eight yaw headings, handles turns through turn,
 * climbs or drops on slopes and gaps, and reacts to the special track block beneath. Nothing moves
 * unless an UndergroundTrainF is within the 6D range, and state between passes lives in this
 * entity's Move, Turning, Station and SoundTimer NBT.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class UndergroundTrainVF extends BBEntityTransport {

    public UndergroundTrainVF(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(30F);
    }

    @Override
    public void func_70030_z() {
        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();
        VehicleEvents.forceloadWheels(this);

        // Fire is checked before water, so only fire sets the entity burning for 40; both cases
        // pass false to func_94061_f.
        if (EntityEvents.isInBigFire(this)) {
            func_94061_f(false);
            EntityEvents.setOnFire(40, this);
        } else if (EntityEvents.isInWater(this)) {
            func_94061_f(false);
        }

        // Everything below runs only while an UndergroundTrainF is in range; otherwise only wheel
        // loading and the parent logic run.
        if (EntityEvents.exists(UndergroundTrainF.class, 6D, field_70170_p, x, y, z)) {
            double x1 = x;
            double z1 = z;

            // x1 and z1 are used only for block lookups and shift negative coordinates down one,
            // e.g. x = -2.3 gives x1 = -3.3, while x and z stay the positions used for moving.
            if (x < 0D) {
                x1 = x - 1D;
            }

            if (z < 0D) {
                z1 = z - 1D;
            }

            double speed = 0;
            Entity ent = EntityEvents.getNearest(UndergroundTrainF.class, 6D, field_70170_p, x, y, z);
            // ent ends up as the UndergroundTrainF nearest the point EntityCoords gives for offset
            // -4, and that car's NBT supplies the speed, current and station values used below.
            ent = EntityEvents.getNearest(UndergroundTrainF.class, 6D, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));
            // Runs before movement, so any change currentCheck makes to the front car is in place
            // when MoveSpeed is read.
            currentCheck(field_70170_p, x, y, z, this, ent);

            // A red or blue underground signal anywhere in the size-8 cube 5 blocks up stops the
            // front car by zeroing both Speed and MoveSpeed.
            if (BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, field_70170_p, x, y + 5D, z)
                            || BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), 8, field_70170_p, x, y + 5D, z)) {
                EntityEvents.setNumberNBT( "Speed" , 0, ent);
                EntityEvents.setNumberNBT( "MoveSpeed" , 0, ent);
            }

            // Move is cleared here and set again at the end of the block, so movement needs a flag
            // left by an earlier pass; MoveSpeed is used only while Speed is nonzero, otherwise
            // speed stays 0.
            if (EntityEvents.getLogicNBT("Move", this)) {
                EntityEvents.setLogicNBT("Move", false, this);

                if (EntityEvents.getNumberNBT( "Speed" , ent) != 0) {
                    speed = EntityEvents.getNumberNBT( "MoveSpeed" , ent);
                }

                // Turning latches once the car has been placed with Maths.point5 and turn has run,
                // so a turn tile triggers turn once; stepping off turn tiles resets the latch.
                if (!VehicleEvents.isTurn(field_70170_p, x1, y, z1)) {
                    EntityEvents.setLogicNBT("Turning", false, this);
                } else if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
                    EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
                    EntityEvents.setLogicNBT("Turning", true, this);
                    turn(field_70170_p, x1, y, z1, this);
                }

                // Straight headings also realign the cross axis with Maths.align5, while diagonals
                // move both axes by speed; the eight windows are each 40 wide with 5-degree gaps,
                // so a yaw of 22 only logs an error.
                if (speed > 0) {
                    if (EntityEvents.isYawBetween(160, 200, this)) { // NORTH -Z
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) { // SOUTH +Z
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(70, 110, this)) { // WEST-X
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(250, 290, this)) { // EAST +X
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(25, 65, this)) { // S-W -X +Z
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(295, 335, this)) { // S-E +X +Z
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(205, 245, this)) { // N-E +X -Z
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(115, 155, this)) { // N-W -X -Z
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                } else {
                    // Zero or negative speed is negated to a magnitude and applied the opposite
                    // way, e.g. speed -0.4 at yaw 180 moves z by +0.4; it is negated back so the
                    // slope checks below still see the sign.
                    speed = speed * -1;
                    if (EntityEvents.isYawBetween(160, 200, this)) { // NORTH -Z
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(-20, 20, this)) { // SOUTH +Z
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(70, 110, this)) { // WEST -X
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(250, 290, this)) { // EAST +X
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    } else if (EntityEvents.isYawBetween(25, 65, this)) { // S-W -X +Z
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(295, 335, this)) { // S-E +X +Z
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    } else if (EntityEvents.isYawBetween(205, 245, this)) { // N-E +X -Z
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    } else if (EntityEvents.isYawBetween(115, 155, this)) { // N-W -X -Z
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                    speed = speed * -1;
                }

                // runover is only called on passes that performed the movement step.
                VehicleEvents.runover(this);
            } else {
                // On passes without movement the current yaw is written back unchanged, except in
                // water.
                if (!EntityEvents.isInWater(this)) {
                    EntityEvents.setYaw(EntityEvents.getYaw(this), this);
                }
            }

            // A car on a turn tile whose turn has not started, for example because it was not at a
            // point5 position, is placed with Maths.point5 here without starting the turn.
            if (VehicleEvents.isTurn(field_70170_p, x1, y, z1) && !EntityEvents.getLogicNBT("Turning", this)) {
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }

            // Slopes follow the sign of speed: forward onto TRACK_UP lifts one block, while zero
            // or reverse speed lowers one with TRACK_UP two below or lifts one on TRACK_DOWN;
            // passes without movement have speed 0 and take the reverse branch.
            if (speed > 0) {
                if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }

            } else {
                if (BlockEvents.getBlock(field_70170_p, x1, y-2, z1) == ModBlocks.TRACK_UP.get()) {
                    EntityEvents.setLocation(x, y - 1, z, this);
                } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_DOWN.get()) {
                    EntityEvents.setLocation(x, y + 1, z, this);
                }
            }

            // The car drops one block only with no TRACK_UP in the size-3 cube and none of the six
            // listed positions one below solid, so a single solid one holds it up.
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, field_70170_p, x, y-1, z)) {
                if (!BlockEvents.isSolid(field_70170_p, x1, y-1, z1)
                        && !BlockEvents.isSolid(field_70170_p, x1 - 1, y-1, z1 + 1)
                        && !BlockEvents.isSolid(field_70170_p, x1 + 1, y-1, z1)
                        && !BlockEvents.isSolid(field_70170_p, x1, y-1, z1 - 1)
                        && !BlockEvents.isSolid(field_70170_p, x1 - 1, y-1, z1)
                        && !BlockEvents.isSolid(field_70170_p, x1, y-1, z1 + 1))
                    EntityEvents.setLocation(x, y - 1, z, this);
            }

            // Looked up again because this pass may have moved the car; a car that cannot move
            // then zeroes the front's Speed and MoveSpeed.
            ent = EntityEvents.getNearest(UndergroundTrainF.class, 6D, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

            if (!VehicleEvents.canVehicleMove(this)) {
                EntityEvents.setNumberNBT( "Speed" , 0, ent);
                EntityEvents.setNumberNBT( "MoveSpeed" , 0, ent);
            }

            // SoundTimer counts from 1 up to 200 and then returns to 0, so after a bell or horn
            // 199 passes go by before another can play; 0 means ready.
            if (EntityEvents.getNumberNBT("SoundTimer", this) >= 1) {
                EntityEvents.setNumberNBT("SoundTimer", EntityEvents.getNumberNBT("SoundTimer", this) + 1, this);
            }

            if (EntityEvents.getNumberNBT("SoundTimer", this) >= 200) {
                EntityEvents.setNumberNBT("SoundTimer", 0, this);
            }

            // One track action applies per pass, chosen by the block one below: bell and horn need
            // SoundTimer at 0, speed blocks call speedC with 20, 65 or 110, and stop and station
            // blocks need field_150451_bX two below. A bell or horn met while the timer runs falls
            // through to the final branch.
            if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_BELL.get() && EntityEvents.getNumberNBT("SoundTimer", this) == 0) {
                EntityEvents.setNumberNBT("SoundTimer", 1, this);
                EntityEvents.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1.0F, this);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_HORN.get() && EntityEvents.getNumberNBT("SoundTimer", this) == 0) {
                EntityEvents.setNumberNBT("SoundTimer", 1, this);
                EntityEvents.playSound(ModSounds.UNDERGROUND_HORN.get(), 1.0F, this);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_SPEED1.get()) {
                TransportEvents.speedC(20, ent);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_SPEED2.get()) {
                TransportEvents.speedC(65, ent);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_SPEED3.get()) {
                TransportEvents.speedC(110, ent);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_STOP.get()
                    && BlockEvents.getBlock(field_70170_p, x1, y-2, z1) == Blocks.field_150451_bX.getBlock()) {
                EntityEvents.setNumberNBT( "Speed" , 0, ent);
                EntityEvents.setNumberNBT( "MoveSpeed" , 0, ent);
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_STATION.get()
                    && BlockEvents.getBlock(field_70170_p, x1, y-2, z1) == Blocks.field_150451_bX.getBlock()) {
                // A station arms only at front Speed 30 or less and only once, because Station
                // stays set until the final branch clears it, so the 300 timer is not reset on
                // each pass over station blocks.
                if (EntityEvents.getNumberNBT("Speed", ent) <= 30 && !EntityEvents.getLogicNBT("Station", this)) {
                    EntityEvents.setLogicNBT("LongStation", false, ent);
                    EntityEvents.setNumberNBT("StationTimer", 300, ent);
                    EntityEvents.setLogicNBT("Station", true, this);
                }
            } else if (BlockEvents.getBlock(field_70170_p, x1, y-1, z1) == ModBlocks.TRACK_STATION_LONG.get()
                    && BlockEvents.getBlock(field_70170_p, x1, y-2, z1) == Blocks.field_150451_bX.getBlock()) {
                // Same as the short station but sets LongStation and arms 600.
                if (EntityEvents.getNumberNBT("Speed", ent) <= 30 && !EntityEvents.getLogicNBT("Station", this)) {
                    EntityEvents.setLogicNBT("LongStation", true, ent);
                    EntityEvents.setNumberNBT("StationTimer", 600, ent);
                    EntityEvents.setLogicNBT("Station", true, this);
                }
            } else {
                EntityEvents.setLogicNBT("Station", false, this);
            }
            // Set last, so the next pass with a front car in range performs the movement step.
            EntityEvents.setLogicNBT("Move", true, this);
        }
        VehicleEvents.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Direction comes from the nearest car within 12 of the shifted lookup position, checking
     * UndergroundTrainF, then M, then E; Speed 0 or more counts as forward, negative as reverse,
     * and with none in range forward stays true.
     */
    private void turn(World world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        if (EntityEvents.exists(UndergroundTrainF.class, 12D, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainF.class, 12D, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(UndergroundTrainM.class, 12D, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainM.class, 12D, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        } else if (EntityEvents.exists(UndergroundTrainE.class, 12D, world, x, y, z)) {
            if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainE.class, 12D, world, x, y, z)) >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        }

        VehicleEvents.turn(world, x, y, z, entity, forward);
    }

    /**
     * Updates the front car's Current, kept within 0 to 630, and calls TransportEvents.speed with
     * 0 for it while Current is below 400.
     */
    private void currentCheck(World world, double x, double y, double z, Entity entity, Entity front) {
        // Checks one block below, with negative x and z shifted down one, as the caller does for
        // x1 and z1.
        double yPos = y-1;

        if (x < 0D) {
            x = x - 1D;
        }

        if (z < 0D) {
            z = z - 1D;
        }

        int current = 0;

        boolean raising = false;
        EntityEvents.timer("CurrentTimer", 18, entity);
        // current starts from the stored value, so the final check uses it even on passes where
        // the timer does not fire.
        current = (int) EntityEvents.getNumberNBT("Current", front);

        // Rising from 0 on powered track gives 117, 234, 351, 468, 585, then 630 after clamping
        // 702.
        if (EntityEvents.timerEvent("CurrentTimer", entity)) {
            if (BlockEvents.isTagged(BlockEvents.getBlock(world, x, yPos, z), TTags.TRACK_POWERED)) {
                current = current + 117;
                raising = true;
            } else {
                current = current - 43;
                raising = false;
            }

            if (current > 630) {
                current = 630;
            } else if (current < 0) {
                current = 0;
            }
            EntityEvents.setNumberNBT("Current", current, front);

            // Sounds play only when isServer is false, and the bands match the steps: rising hits
            // 585 for CURRENT_ON and passes 468 silently, while falling from 630 gives 587, 544
            // and 501 for the change sound, 458 for CURRENT_LOW, 415 for CURRENT_OFF, then 372.
            if (!EntityEvents.isServer(entity)) {
                if (Maths.isBetween(current, 580, 590)) {
                    if (raising) {
                        EntityEvents.playSound(ModSounds.CURRENT_ON.get(), 1.0F, entity);
                    } else {
                        EntityEvents.playSound(ModSounds.UNDERGROUND_CURRENT_CHANGE.get(), 1.0F, entity);
                    }
                } else if (Maths.isBetween(current, 540, 550)) {
                    EntityEvents.playSound(ModSounds.UNDERGROUND_CURRENT_CHANGE.get(), 1.0F, entity);
                } else if (Maths.isBetween(current, 495, 505)) {
                    EntityEvents.playSound(ModSounds.UNDERGROUND_CURRENT_CHANGE.get(), 1.0F, entity);
                } else if (Maths.isBetween(current, 450, 470)) {
                    if (!raising) {
                        EntityEvents.playSound(ModSounds.CURRENT_LOW.get(), 1.0F, entity);
                    }
                } else if (Maths.isBetween(current, 400, 420)) {
                    if (!raising) {
                        EntityEvents.playSound(ModSounds.CURRENT_OFF.get(), 1.0F, entity);
                    }
                }
            }
        }

        // Applies on every pass, so after power returns from 0 the front is held at speed 0 for
        // 117, 234 and 351 and released at 468.
        if (current < 400) {
            TransportEvents.speed(0, front);
        }
    }
}

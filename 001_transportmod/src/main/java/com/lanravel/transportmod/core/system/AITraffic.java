/*
 * Runs the per-tick behaviour of AI traffic vehicles. Ordinary cars go through carMove, emergency
 * vehicles through emergencyCarMove, wrecks through carDestroyedMove, and rideable vehicles
 * through ridableCrashTest. A move routine first handles turn blocks, then asks carMoveTest or
 * emMoveTest whether to advance; if so it calls move and carCrashTest, in water it calls
 * moveInWater, and otherwise it idles, before finally checking for a despawner block underneath.
 * All state lives on the entity as logic flags ("move", "turning", "OnScene", "em_noticed",
 * "Crashed") and numbers ("Speed", "OnSceneT", "fire", "Gear"), or in marker blocks placed under
 * the road.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMDbg;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;
import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

/**
 * Only static helpers and no fields, so nothing is shared between vehicles except the world blocks
 * they read and write.
 */
public class AITraffic {

    /**
     * One tick for a regular traffic car. The "move" flag is cleared just before moving and set
     * back at the very end of every call, so anything called in between sees it false.
     */
    public static void carMove(World world, double x, double y, double z, Entity entity) {
        // Distance per call a car drifts in water, passed on to moveInWater.
        double speedInWater = 0.04;
        double zPos = z;
        double xPos = x;
        // negative coordinates belong to the block one lower
        if (x < 0) {xPos = x - 1;}
        if (z < 0) {zPos = z - 1;}
        VehicleC.Despawn(entity, 200);
        // Runs before any movement so overlapping vehicles are thinned out before this one
        // advances.
        CheckTwoInOne(entity);
        // A turn block is handled once. The car must report isPoint5, is snapped to the block
        // centre with Maths.point5, and only then turns; the "turning" flag blocks a second turn
        // until the car leaves the turn block, which clears the flag.
        if (VehicleB.isTurn(world, xPos, y, zPos)) {
            if (!PTMEntity.getLogicNBT("turning", entity) && PTMEntity.isPoint5(entity)) {
                PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
                PTMEntity.setLogicNBT("turning", true, entity);
                carTurn(world, xPos, y, zPos, entity);
            }
        } else PTMEntity.setLogicNBT("turning", false, entity);
        // A car that may not move, but is in or under water, drifts instead; a dry car that may
        // not move idles.
        if (carMoveTest(world, x, y, z, entity) && PTMEntity.getLogicNBT("move", entity)) {
            PTMEntity.setLogicNBT("move", false, entity);
            // Each vehicle type has its own moving sound and its own sndTimer length (34 for a
            // motorbike, 101 for a lorrie, 80 otherwise).
            if (PTMEntity.type("motorbike", entity)) {
                VehicleC.playSnd(ModSounds.MOTORBIKE_MOVE.get(), 0.9f, entity);
                VehicleC.sndTimer(34, entity);
            } else if (PTMEntity.type("lorrie", entity)) {
                VehicleC.playSnd(ModSounds.LORRIE_MOVE.get(), 0.9f, entity);
                VehicleC.sndTimer(101, entity);
            } else {
                VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 0.9f, entity);
                VehicleC.sndTimer(80, entity);
            }
            // Crash and run-over checks use the x, y and z from before the move, so they test the
            // cell the car started this tick in.
            move(world, x, y, z, entity, xPos, zPos);
            carCrashTest(world, x, y, z, entity);
            VehicleC.runover(entity);
        } else if (PTMEntity.isInOrUnderWater(entity)) {
            moveInWater(world, x, y, z, entity, speedInWater);
        } else {
            // Stopped: the yaw is written back unchanged and an idle sound plays, unless the car
            // is burning, in which case its fire is set to 30 instead.
            PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
            if (!PTMEntity.isOnFire(entity)) {
                if (PTMEntity.type("motorbike", entity)) {
                    VehicleC.playSnd(ModSounds.MOTORBIKE_IDLE.get(), 1.0f, entity);
                    VehicleC.sndTimer(80, entity);
                } else if (PTMEntity.type("lorrie", entity)) {
                    VehicleC.playSnd(ModSounds.LORRIE_IDLE.get(), 1.0f, entity);
                    VehicleC.sndTimer(60, entity);
                } else {
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1.0f, entity);
                    VehicleC.sndTimer(80, entity);
                }
            } else PTMEntity.setOnFire(30, entity);
        }
        // On a turn block whose turn has not been taken yet, the car is pinned to the block centre
        // instead of sliding past it.
        if (VehicleB.isTurn(world, xPos, y, zPos) && !PTMEntity.getLogicNBT("turning", entity)) PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
        // A despawner block under the car ends it: a stop sound plays, the car is moved 5 blocks
        // down and then despawned.
        if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRAFFIC_DESPAWNER.get()) {
            if (PTMEntity.type("motorbike", entity)) VehicleC.playSnd(ModSounds.MOTORBIKE_STOP.get(), 1.0f, entity);
            else if (PTMEntity.type("lorrie", entity)) VehicleC.playSnd(ModSounds.LORRIE_STOP.get(), 1.0f, entity);
            else PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1.0f, entity);
            PTMEntity.setLocation(x, y - 5, z, entity);
            PTMEntity.despawn(entity);
        }
        PTMEntity.setLogicNBT("move", true, entity);
    }

    /**
     * Wreck behaviour: settles downward and drifts in water, never driving. With no solid block 1
     * and 2 below it drops 0.5 per call. With a gap only 1 below it drops a whole block, but only
     * if the two neighbours along its facing axis (z-1 and z+1 for north or south, x-1 and x+1 for
     * east or west) are not solid either. Otherwise it drops 0.5 when y-0.5 is not solid.
     */
    public static void carDestroyedMove(World world, double x, double y, double z, Entity entity) {
        VehicleC.Despawn(entity, 200);
        double speedInWater = 0.04;
        if (!PTMBlock.isSolid(world, x, y - 1, z) && !PTMBlock.isSolid(world, x, y - 2, z)) PTMEntity.setLocation(x, y - 0.5, z, entity);
        else if (!PTMBlock.isSolid(world, x, y - 1, z)) {
            if (PTMEntity.getDirection(entity) == Direction.NORTH || PTMEntity.getDirection(entity) == Direction.SOUTH) {
                if (!PTMBlock.isSolid(world, x, y - 1, z - 1) && !PTMBlock.isSolid(world, x, y - 1, z + 1)) PTMEntity.setLocation(x, y - 1, z, entity);
            } else if (PTMEntity.getDirection(entity) == Direction.EAST || PTMEntity.getDirection(entity) == Direction.WEST) {
                if (!PTMBlock.isSolid(world, x - 1, y - 1, z) && !PTMBlock.isSolid(world, x + 1, y - 1, z)) PTMEntity.setLocation(x, y - 1, z, entity);
            }
        } else if (!PTMBlock.isSolid(world, x, y - 0.5, z)) PTMEntity.setLocation(x, y - 0.5, z, entity);
        if (PTMEntity.isInOrUnderWater(entity)) moveInWater(world, x, y, z, entity, speedInWater);
        PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
    }

    /**
     * One tick for an emergency vehicle. Turning works as in carMove, but the scene check,
     * firetruck extinguishing and stop signals for emergency scenes are added, and sirens are
     * picked from whether it moved.
     */
    public static void emergencyCarMove(World world, double x, double y, double z, Entity entity) {
        double speedInWater = 0.04;
        double zPos = z;
        double xPos = x;
        // Set only when the vehicle stood still on dry ground this tick; it selects the fast siren
        // sounds further down.
        boolean fastSiren = false;
        if (x < 0) {xPos = x - 1;}
        if (z < 0) {zPos = z - 1;}
        if (VehicleB.isTurn(world, xPos, y, zPos)) {
            if (!PTMEntity.getLogicNBT("turning", entity) && PTMEntity.isPoint5(entity)) {
                PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
                PTMEntity.setLogicNBT("turning", true, entity);
                carTurn(world, xPos, y, zPos, entity);
            }
        } else PTMEntity.setLogicNBT("turning", false, entity);
        // Runs before the move test and may place scene marker blocks ahead of the vehicle.
        emergencySceneCheck(world, xPos, y, zPos, entity);
        if (PTMEntity.type("firetruck", entity)) fireExtinguish(world, xPos, y, zPos, entity);
        // emMoveTest also stops the vehicle at an active emergency scene, which car traffic
        // ignores.
        if (emMoveTest(world, x, y, z, entity) && PTMEntity.getLogicNBT("move", entity)) {
            PTMEntity.setLogicNBT("move", false, entity);
            VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 1.0f, entity);
            VehicleC.sndTimer(80, entity);
            fastSiren = false;
            move(world, x, y, z, entity, xPos, zPos);
            carCrashTest(world, x, y, z, entity);
            VehicleC.runover(entity);
        } else if (PTMEntity.isInOrUnderWater(entity)) {
            moveInWater(world, x, y, z, entity, speedInWater);
        } else {
            fastSiren = true;
            PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
            if (!PTMEntity.isOnFire(entity)) {
                VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 0.6f, entity);
                VehicleC.sndTimer(80, entity);
            }
        }
        // Same centre pin as in carMove while a turn block's turn has not been taken.
        if (VehicleB.isTurn(world, xPos, y, zPos) && !PTMEntity.getLogicNBT("turning", entity)) PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
        if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRAFFIC_DESPAWNER.get()) {
            PTMEntity.playSound(ModSounds.CAR_STOP.get(), 0.5f, entity);
            PTMEntity.setLocation(x, y - 5, z, entity);
            PTMEntity.despawn(entity);
        }
        // No siren while held at a scene or while in water. When emMoveTest reached
        // isEMStopSignalON this tick, this is a second call in the same tick, and each call lowers
        // OnSceneT by one.
        if (!isEMStopSignalON(world, x, y, z, entity) && !PTMEntity.isInOrUnderWater(entity)) {
            if (PTMEntity.type("ambulance", entity)) {
                if (fastSiren) {
                    VehicleC.playSnd2(ModSounds.AMBULANCE_FAST.get(), 1.6f, entity);
                    VehicleC.sndTimer2(56, entity);
                } else {
                    VehicleC.playSnd3(ModSounds.AMBULANCE_REGULAR.get(), 1.6f, entity);
                    VehicleC.sndTimer3(40, entity);
                }
            } else if (PTMEntity.type("police", entity)) {
                if (fastSiren) {
                    VehicleC.playSnd2(ModSounds.POLICE_FAST.get(), 1.6f, entity);
                    VehicleC.sndTimer2(32, entity);
                } else {
                    VehicleC.playSnd3(ModSounds.POLICE_REGULAR.get(), 1.6f, entity);
                    VehicleC.sndTimer3(78, entity);
                }
            } else if (PTMEntity.type("ems", entity)) {
                // The EMS vehicle always uses its fast sound, whether moving or not.
                VehicleC.playSnd2(ModSounds.EMS_FAST.get(), 1.6f, entity);
                VehicleC.sndTimer2(43, entity);
            } else if (PTMEntity.type("firetruck", entity)) {
                // A stopped firetruck adds the horn; its regular siren runs on its own timer
                // either way.
                if (fastSiren) {
                    VehicleC.playSnd2(ModSounds.FIRE_HORN.get(), 1.0f, entity);
                    VehicleC.sndTimer2(90, entity);
                }
                VehicleC.playSnd3(ModSounds.FIRE_REGULAR.get(), 3.0f, entity);
                VehicleC.sndTimer3(158, entity);
            }
        }
        // Despawn handling and the overlap check come at the end here, unlike carMove, where they
        // come first.
        VehicleC.Despawn(entity, 200);
        CheckTwoInOne(entity);
        PTMEntity.setLogicNBT("move", true, entity);
    }

    /**
     * The true argument goes unchanged to VehicleB.makeTurn, which does the actual turn.
     */
    public static void carTurn(World world, double x, double y, double z, Entity entity) {
        VehicleB.makeTurn(world, x, y, z, entity, true);
    }

    /**
     * Decides whether a regular car may advance this tick. The if/else chain assigns canMove on
     * every path, so its result holds: an active stop signal, fire, being underwater or another
     * vehicle in front block movement, and otherwise the car moves. The two later checks can then
     * only turn the answer back to true.
     */
    public static boolean carMoveTest(World world, double x, double y, double z, Entity entity) {
        boolean canMove = false;
        double zPosObject = PTMCoords.getZ(4, entity);
        double xPosObject = PTMCoords.getX(4, entity);
        if (PTMBlock.isSolid(world, xPosObject, y, zPosObject) || PTMBlock.isSolid(world, xPosObject, y + 1, zPosObject)) {canMove = false;}
        if (PTMWorld.isSnowy(world, x, y, z)) canMove = true;
        if (isCarStopSignalON(world, x, y, z, entity)) {
            canMove = false;
        }
        else if (PTMEntity.isOnFire(entity)) {canMove = false; if (PTMWorld.isRainingOrThundering(world)) {PTMEntity.setOnFire(10, entity);}}
        else if (PTMEntity.isUnderWater(entity)) {canMove = false;}
        else if (VehicleC.isAnotherInFront(entity)) {canMove = false;}
        else {canMove = true;}
        // An UP block under any of the PTMCoords offsets 0 through 4 lets the car move even when a
        // signal or a car in front would stop it.
        for (int i = 0; i < 5; i++)
            if (PTMBlock.getBlock(world, PTMCoords.getX(i, entity), y - 1, PTMCoords.getZ(i, entity)) == ModBlocks.UP.get()) canMove = true;
        // Example: at x = -5 with yaw 270 the result is true, whatever the chain above decided.
        if (x > -10 && x < 0 && PTMEntity.isYawBetween(250, 290, entity)) {canMove = true;}
        return canMove;
    }

    /**
     * Same rules as carMoveTest, plus isEMStopSignalON as a second blocker after the car stop
     * signal. Fire blocks movement here without the rain check.
     */
    public static boolean emMoveTest(World world, double x, double y, double z, Entity entity) {
        boolean canMove = false;
        double zPosObject = PTMCoords.getZ(4, entity);
        double xPosObject = PTMCoords.getX(4, entity);
        if (PTMBlock.isSolid(world, xPosObject, y, zPosObject) || PTMBlock.isSolid(world, xPosObject, y + 1, zPosObject)) {canMove = false;}
        if (PTMWorld.isSnowy(world, x, y, z)) canMove = true;
        if (isCarStopSignalON(world, x, y, z, entity)) {
            canMove = false;
        }
        else if (isEMStopSignalON(world, x, y, z, entity)) {canMove = false;}
        else if (PTMEntity.isOnFire(entity)) {canMove = false;}
        else if (PTMEntity.isUnderWater(entity)) {canMove = false;}
        else if (VehicleC.isAnotherInFront(entity)) {canMove = false;}
        else {canMove = true;}
        for (int i = 0; i < 5; i++)
            if (PTMBlock.getBlock(world, PTMCoords.getX(i, entity), y - 1, PTMCoords.getZ(i, entity)) == ModBlocks.UP.get()) canMove = true;
        if (x > -10 && x < 0 && PTMEntity.isYawBetween(250, 290, entity)) {canMove = true;}
        return canMove;
    }

    /**
     * Checks whether the car hit something at its current cell, plays crash sounds and sets it
     * burning. First solid blocks make it crash, then slab, snow, UP and CROSSING exemptions clear
     * that, and last standing in fire forces a crash regardless of them. The returned value is not
     * used by the callers in this class.
     */
    public static boolean carCrashTest(World world, double x, double y, double z, Entity entity) {
        boolean crashed = false;
        // Facing north or south means travel along z, so the side blocks tested are x-1 and x+1 at
        // body height y and y+1; for east or west they are z-1 and z+1.
        if (PTMEntity.getDirection(entity) == Direction.NORTH || PTMEntity.getDirection(entity) == Direction.SOUTH) {
            if (PTMBlock.isSolid(world, x - 1, y, z) || PTMBlock.isSolid(world, x - 1, y + 1, z)) crashed = true;
            else if (PTMBlock.isSolid(world, x + 1, y, z) || PTMBlock.isSolid(world, x + 1, y + 1, z)) crashed = true;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST || PTMEntity.getDirection(entity) == Direction.WEST) {
            if (PTMBlock.isSolid(world, x, y, z - 1) || PTMBlock.isSolid(world, x, y + 1, z - 1)) crashed = true;
            else if (PTMBlock.isSolid(world, x, y, z + 1) || PTMBlock.isSolid(world, x, y + 1, z + 1)) crashed = true;
        }
        // A solid block in the car's own cell from y up to y+2 counts as driving into something.
        if (PTMBlock.isSolid(world, x, y, z) || PTMBlock.isSolid(world, x, y + 1, z) || PTMBlock.isSolid(world, x, y + 2, z)) crashed = true;
        if (PTMBlock.isSlab(world, x, y, z) || PTMBlock.isSlab(world, PTMCoords.getX(1, entity), y, PTMCoords.getZ(1, entity))) crashed = false;
        if (PTMWorld.isSnowy(world, x, y, z)) crashed = false;
        // An UP block anywhere in a cube of 4 around the road layer clears a crash, as does a
        // CROSSING block within 2 on the next line.
        if (PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), 4, world, x, y - 1, z)) crashed = false;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), 2, world, x, y - 1, z)) crashed = false;
        if (PTMEntity.isInFire(entity)) {crashed = true;}
        if (crashed) {
            if (PTMEntity.type("motorbike", entity)) {
                PTMEntity.playSound(ModSounds.MOTORBIKE_CRASH.get(), 1.5f, entity);
                PTMEntity.playSound(ModSounds.MOTORBIKE_STOP.get(), 1.5f, entity);
            } else if (PTMEntity.type("lorrie", entity)) {
                PTMEntity.playSound(ModSounds.LORRIE_CRASH.get(), 1.5f, entity);
                PTMEntity.playSound(ModSounds.LORRIE_STOP.get(), 1.5f, entity);
            } else {
                PTMEntity.playSound(ModSounds.CAR_CRASH.get(), 1.5f, entity);
                PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1.5f, entity);
            }
        }
        // Fire is set to 30 only for a fresh crash on dry ground, so a car that is already burning
        // does not have its fire timer reset.
        if (!PTMEntity.isInWater(entity) && crashed && !PTMEntity.isOnFire(entity)) PTMEntity.setOnFire(30, entity);
        return crashed;
    }

    /**
     * Crash check for rideable vehicles. Until "Crashed" is set it tests blocks around the
     * vehicle; once set, the flag stays, no more crash tests run, and the vehicle only sinks
     * through carDestroyedMove when a Blocks.field_150355_j block is within a cube of 3 below it.
     */
    public static void ridableCrashTest(World world, double x, double y, double z, Entity entity) {
        if (!PTMEntity.getLogicNBT("Crashed", entity)) {
            boolean crashed = false;
            // The own cell counts only when it is solid and a block one or two above it is solid
            // too; any solid neighbour in the four horizontal directions at y or y+1 counts on its
            // own.
            if (PTMBlock.isSolid(world, x, y, z) && (PTMBlock.isSolid(world, x, y + 1, z) || PTMBlock.isSolid(world, x, y + 2, z))) crashed = true;
            if (PTMBlock.isSolid(world, x + 1, y, z) || PTMBlock.isSolid(world, x - 1, y, z)) crashed = true;
            if (PTMBlock.isSolid(world, x + 1, y + 1, z) || PTMBlock.isSolid(world, x - 1, y + 1, z)) crashed = true;
            if (PTMBlock.isSolid(world, x, y, z + 1) || PTMBlock.isSolid(world, x, y, z - 1)) crashed = true;
            if (PTMBlock.isSolid(world, x, y + 1, z + 1) || PTMBlock.isSolid(world, x, y + 1, z - 1)) crashed = true;
            // Matches by the block's string form, so any block whose name contains "carpet" is
            // driven over.
            if (PTMBlock.getBlock(world, x, y, z).toString().contains("carpet")) crashed = false;
            if (PTMWorld.isSnowy(world, x, y, z)) crashed = false;
            if (PTMBlock.doesBlockExistInCube(Blocks.field_222401_hJ, 2, world, x, y, z)) crashed = false;
            if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), 2, world, x, y, z)) crashed = false;
            if (PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), 4, world, x, y, z)) crashed = false;
            if (PTMBlock.doesBlockExistInCube(ModBlocks.DOWN.get(), 4, world, x, y, z)) crashed = false;
            if (PTMBlock.isSlab(world, x, y, z) || PTMBlock.isSlab(world, PTMCoords.getX(1, entity), y, PTMCoords.getZ(1, entity))) crashed = false;
            // Fire, water and a collision with another car are checked after the exemptions, so
            // they force a crash even on a crossing, a ramp or a slab.
            if (PTMEntity.isInFire(entity)) {crashed = true;}
            if (PTMEntity.isOnFire(entity)) {crashed = true;}
            if (PTMEntity.isInOrUnderWater(entity)) crashed = true;
            if (VehicleC.ridableCrashedToAnotherCar(world, x, y, z)) crashed = true;
            // A crash ejects the passengers, sets Gear to 0 and, on dry ground, sets the vehicle
            // burning for 45.
            if (crashed) {
                PTMEntity.setLogicNBT("Crashed", true, entity);
                PTMEntity.removePassangers(entity);
                PTMEntity.playSound(ModSounds.CAR_CRASH.get(), 1.5f, entity);
                PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1.5f, entity);
                if (!PTMEntity.isInOrUnderWater(entity)) PTMEntity.setOnFire(45, entity);
                PTMEntity.setNumberNBT("Gear", 0, entity);
            }
        } else {
            if (PTMBlock.doesBlockExistInCube(Blocks.field_150355_j, 3, world, x, y - 1, z)) {
                carDestroyedMove(world, x, y, z, entity);
            }
        }
    }

    /**
     * True when the road block under the PTMCoords offset 3 point (offset 6 for a lorrie) is STOP,
     * STOP_TURN or TRACK_STOP and the block under that is Blocks.field_150451_bX. The marker alone
     * is not enough: without that lower block the signal counts as off.
     */
    public static boolean isCarStopSignalON(World world, double x, double y, double z, Entity entity) {
        double xPos = PTMCoords.getX(3, entity);
        double zPos = PTMCoords.getZ(3, entity);
        if (PTMEntity.type("lorrie", entity)) {
            xPos = PTMCoords.getX(6, entity);
            zPos = PTMCoords.getZ(6, entity);
        }
        if (
            (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STOP.get() && PTMBlock.getBlock(world, xPos, y - 2, zPos) == Blocks.field_150451_bX) ||
            (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STOP_TURN.get() && PTMBlock.getBlock(world, xPos, y - 2, zPos) == Blocks.field_150451_bX)
        ) return true;
        else if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRACK_STOP.get() && PTMBlock.getBlock(world, xPos, y - 2, zPos) == Blocks.field_150451_bX) return true;
        return false;
    }

    /**
     * Holds an emergency vehicle at an EMERGENCY_SCENE marker that has Blocks.field_150451_bX
     * under it, timed by OnSceneT. t is read before the stored value is lowered. Arriving with t =
     * 0 sets OnScene, stores 1000 and stops the vehicle. While t is above 500 it stays stopped.
     * Example: t = 501 stores 500 and returns true; t = 500 stores 499 and returns false. From
     * then on it passes the marker and clears OnScene, until t reaches 0 and a new stop can start.
     */
    public static boolean isEMStopSignalON(World world, double x, double y, double z, Entity entity) {
        // Same negative coordinate adjustment as carMove; the parameters are local copies, so the
        // caller's values are unchanged.
        if (x < 0) x = x - 1;
        if (z < 0) z = z - 1;
        int t = (int) PTMEntity.getNumberNBT("OnSceneT", entity);
        if (t >= 1) PTMEntity.setNumberNBT("OnSceneT", t - 1, entity);
        if (PTMBlock.getBlock(world, x, y - 1, z) == ModBlocks.EMERGENCY_SCENE.get() && PTMBlock.getBlock(world, x, y - 2, z) == Blocks.field_150451_bX) {
            if (t >= 1 && t <= 500) {
                if (PTMEntity.getLogicNBT("OnScene", entity)) {
                    PTMEntity.setLogicNBT("OnScene", false, entity);
                }
                return false;
            } else if (t == 0) {
                PTMEntity.setLogicNBT("OnScene", true, entity);
                PTMEntity.setNumberNBT("OnSceneT", 1000, entity);
            }
            return true;
        } else if (PTMEntity.getLogicNBT("OnScene", entity)) {
            if (VehicleC.isAnotherInFront(entity)) {
                return true;
            } else {
                PTMEntity.setLogicNBT("OnScene", false, entity);
            }
        }
        return false;
    }

    /**
     * Creates and later removes an emergency scene around this vehicle. When not yet noticed and a
     * Blocks.field_150480_ab block is within a cube of 16, it places a scene marker with
     * Blocks.field_150451_bX under it at offset 4, places a traffic despawner at offset -4,
     * despawns traffic within 4 of offset -8 and sets em_noticed. While noticed, it waits until no
     * BBCarDestroyed is within 10 and no such block is within 20.
     */
    public static void emergencySceneCheck(World world, double x, double y, double z, Entity entity) {
        if (!PTMEntity.getLogicNBT("em_noticed", entity)) {
            if (PTMBlock.doesBlockExistInCube(Blocks.field_150480_ab, 16, world, x, y, z)) {
                PTMBlock.setBlock(ModBlocks.EMERGENCY_SCENE.get(), world, PTMCoords.getX(4, entity), y - 1, PTMCoords.getZ(4, entity));
                PTMBlock.setBlock(Blocks.field_150451_bX, world, PTMCoords.getX(4, entity), y - 2, PTMCoords.getZ(4, entity));
                PTMBlock.setBlock(ModBlocks.TRAFFIC_DESPAWNER.get(), world, PTMCoords.getX(-4, entity), y - 1, PTMCoords.getZ(-4, entity));
                PTMEntity.despawnTrafficInCube(4, world, PTMCoords.getX(-8, entity), y, PTMCoords.getZ(-8, entity));
                PTMEntity.setLogicNBT("em_noticed", true, entity);
            }
        } else {
            if (!PTMEntity.exists(BBCarDestroyed.class, 10, world, x, y, z) && !PTMBlock.doesBlockExistInCube(Blocks.field_150480_ab, 20, world, x, y, z)) {
                // Both marker layers are passed to setBlockInCube over a cube of 10 around the
                // vehicle, then em_noticed is cleared so a later scene can be detected again.
                PTMBlock.setBlockInCube(ModBlocks.EMERGENCY_SCENE.get(), Blocks.field_196563_aS, 10, world, x, y - 1, z);
                PTMBlock.setBlockInCube(Blocks.field_150451_bX, Blocks.field_150348_b, 10, world, x, y - 2, z);
                PTMEntity.setLogicNBT("em_noticed", false, entity);
            }
        }
    }

    /**
     * Firetruck work each tick. Only the first car class found within 10, checked in the order
     * Sedan, Convertible, Hatchback, Truck and Van, is examined, and only its nearest member; if
     * that one is not burning, nothing is extinguished, even when another car is.
     */
    public static void fireExtinguish(World world, double x, double y, double z, Entity entity) {
        if (PTMEntity.exists(Sedan.class, 10, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Sedan.class, 10, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) PTMEntity.extinguish(ent);
        } else if (PTMEntity.exists(Convertible.class, 10, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Convertible.class, 10, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) PTMEntity.extinguish(ent);
        } else if (PTMEntity.exists(Hatchback.class, 10, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Hatchback.class, 10, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) PTMEntity.extinguish(ent);
        } else if (PTMEntity.exists(Truck.class, 10, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Truck.class, 10, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) PTMEntity.extinguish(ent);
        } else if (PTMEntity.exists(Van.class, 10, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Van.class, 10, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) PTMEntity.extinguish(ent);
        }
        // Runs on every call, for every entity with the crashed tag within 20 of the given point.
        PTMWorld.executeCommand("kill @e[tag=crashed,distance=..20]", world, x, y, z);
        // The "fire" counter cycles through 30 calls. A stored 30 is read as 0 and stored as 1,
        // and the block replacement runs only when the read value is 2, which is once per cycle.
        int wait = (int) PTMEntity.getNumberNBT("fire", entity);
        if (wait >= 30) wait = 0;
        if (wait == 2) {
            PTMBlock.setFirstInCube(Blocks.field_150480_ab, Blocks.field_150350_a, 20, world, x, y, z);
        }
        PTMEntity.setNumberNBT("fire", wait + 1, entity);
    }

    /**
     * Moves a car one step along its heading, then adjusts its height. targetSpeed_gear's first
     * value becomes the stored Speed unless it is -100. Because speed was read beforehand, a new
     * value only takes effect next tick. A stored speed of 0 is replaced by
     * TransportConfig.city_driving_speed.
     */
    public static void move(World world, double x, double y, double z, Entity entity, double xPos, double zPos) {
        int[] speed_gear = VehicleC.targetSpeed_gear(world, x, y, z, entity, false);
        double speed = PTMEntity.getNumberNBT("Speed", entity);
        if (speed_gear[0] != -100) PTMEntity.setNumberNBT("Speed", speed_gear[0], entity);
        if (speed == 0) PTMEntity.setNumberNBT("Speed", TransportConfig.city_driving_speed, entity);
        double moveSpeed = VehicleB.actualSpeedAI(speed, world, x, y, z);
        // Eight 40-degree yaw sectors pick the step: 180 goes to -z, 0 to +z, 90 to -x and 270 to
        // +x, and the sectors between them go diagonally. Straight moves snap the other axis with
        // Maths.align5. Example: yaw 180, moveSpeed 0.2 and z 10.3 give z 10.1. A yaw in a gap
        // such as 22 logs an error and does not move the car.
        if (PTMEntity.isYawBetween(160, 200, entity)) PTMEntity.setLocation(Maths.align5(x), y, z - moveSpeed, entity);
        else if (PTMEntity.isYawBetween(-20, 20, entity)) PTMEntity.setLocation(Maths.align5(x), y, z + moveSpeed, entity);
        else if (PTMEntity.isYawBetween(70, 110, entity)) PTMEntity.setLocation(x - moveSpeed, y, Maths.align5(z), entity);
        else if (PTMEntity.isYawBetween(250, 290, entity)) PTMEntity.setLocation(x + moveSpeed, y, Maths.align5(z), entity);
        else if (PTMEntity.isYawBetween(25, 65, entity)) PTMEntity.setLocation(x - moveSpeed, y, z + moveSpeed, entity);
        else if (PTMEntity.isYawBetween(295, 335, entity)) PTMEntity.setLocation(x + moveSpeed, y, z + moveSpeed, entity);
        else if (PTMEntity.isYawBetween(205, 245, entity)) PTMEntity.setLocation(x + moveSpeed, y, z - moveSpeed, entity);
        else if (PTMEntity.isYawBetween(115, 155, entity)) PTMEntity.setLocation(x - moveSpeed, y, z - moveSpeed, entity);
        else PTMDbg.Err("Incorrect moving rot: " + PTMEntity.getYaw(entity));
        // Height uses the x and z passed in, not the moved position. So on an UP block the tick's
        // horizontal step is replaced by a one-block climb, and the car drops one block only when
        // nothing under it, its four neighbours or offset -2 is solid and no UP block is within 2.
        if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.UP.get()) PTMEntity.setLocation(x, y + 1, z, entity);
        else if (!PTMBlock.isSolid(world, xPos, y - 1, zPos) && !PTMBlock.isSolid(world, xPos + 1, y - 1, zPos) && !PTMBlock.isSolid(world, xPos - 1, y - 1, zPos) && !PTMBlock.isSolid(world, xPos, y - 1, zPos - 1) && !PTMBlock.isSolid(world, xPos, y - 1, zPos + 1) && !PTMBlock.isSolid(world, PTMCoords.getX(-2, entity), y - 1, PTMCoords.getZ(-2, entity)) && !PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), 2, world, xPos, y - 1, zPos)) {
            PTMEntity.setLocation(x, y - 1, z, entity);
        }
    }

    /**
     * Drifts a car in water. The yaw is nudged by Maths.rnd() before the sector is chosen, and the
     * car then moves speedInWater along it while sinking 0.05 per call. A nudge that lands in a
     * gap between sectors only logs an error.
     */
    public static void moveInWater(World world, double x, double y, double z, Entity entity, double speedInWater) {
        PTMEntity.setYaw(PTMEntity.getYaw(entity) + Maths.rnd(), entity);
        if (PTMEntity.isYawBetween(160, 200, entity)) PTMEntity.setLocation(x, y - 0.05, z - speedInWater, entity);
        else if (PTMEntity.isYawBetween(-20, 20, entity)) PTMEntity.setLocation(x, y - 0.05, z + speedInWater, entity);
        else if (PTMEntity.isYawBetween(70, 110, entity)) PTMEntity.setLocation(x - speedInWater, y - 0.05, z, entity);
        else if (PTMEntity.isYawBetween(250, 290, entity)) PTMEntity.setLocation(x + speedInWater, y - 0.05, z, entity);
        else if (PTMEntity.isYawBetween(25, 65, entity)) PTMEntity.setLocation(x - speedInWater, y - 0.05, z + speedInWater, entity);
        else if (PTMEntity.isYawBetween(295, 335, entity)) PTMEntity.setLocation(x + speedInWater, y - 0.05, z + speedInWater, entity);
        else if (PTMEntity.isYawBetween(205, 245, entity)) PTMEntity.setLocation(x + speedInWater, y - 0.05, z - speedInWater, entity);
        else if (PTMEntity.isYawBetween(115, 155, entity)) PTMEntity.setLocation(x - speedInWater, y - 0.05, z - speedInWater, entity);
        else PTMDbg.Err("Incorrect moving rot: " + PTMEntity.getYaw(entity));
    }

    /**
     * Removes at most one vehicle per call when countCarsInCube reports two or more within 2. It
     * despawns the nearest vehicle of the first class found within radius 1, checked in the order
     * Sedan, Convertible, Van, Truck, Hatchback, Police, Ambulance, Firetruck, EMS, Lorrie and
     * then Motorbike.
     */
    public static void CheckTwoInOne(Entity entity) {
        int count = PTMEntity.countCarsInCube(2, entity);
        if (count >= 2) {
            World world = entity.field_70170_p;
            double x = PTMEntity.getX(entity);
            double y = PTMEntity.getY(entity);
            double z = PTMEntity.getZ(entity);
            // The search radius of 1 is narrower than the counting cube of 2, so a crowded cube
            // can end with nothing despawned.
            int r = 1;
            if (PTMEntity.exists(Sedan.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Sedan.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Convertible.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Convertible.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Van.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Van.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Truck.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Truck.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Hatchback.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Hatchback.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Police.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Police.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Ambulance.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Ambulance.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Firetruck.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Firetruck.class, r, world, x, y, z));
            } else if (PTMEntity.exists(EMS.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(EMS.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Lorrie.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Lorrie.class, r, world, x, y, z));
            } else if (PTMEntity.exists(Motorbike.class, r, world, x, y, z)) {
                PTMEntity.despawn(PTMEntity.getNearest(Motorbike.class, r, world, x, y, z));
            }
        }
    }

}

/*
 * Runs the per-call behaviour of AI road vehicles: stepping, stopping, climbing and dropping over
 * terrain, crash detection, emergency-scene handling and vehicle detection near a point. A step
 * method such as carMove or emergencyCarMove asks carMoveTest whether the way is clear, then calls
 * move to shift the entity along its yaw sector and follow slabs and steps, then calls
 * carCrashTest to flag collisions and set the vehicle burning. State that must survive between
 * calls is kept on the Car or RidableCar entity (move, turning, crashed, onScene, t1, emNoticed,
 * fireWait, gear) and is read and written here across calls. Emergency vehicles place
 * EMERGENCY_SCENE and TRAFFIC_DESPAWNER blocks near a trigger block, wait at powered scene blocks
 * and remove the scene block again when the area clears. detect reports whether a vehicle of the
 * requested kinds stands near a point, optionally matched against a list of line numbers.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.traffic.LorrieDestroyed;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVM;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVL;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * All methods are static and keep no fields; everything they remember between calls lives on the
 * entity passed in, so each vehicle keeps its own state.
 */
public class AITraffic {

    /** Car **/
    public static void carMove(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Drift per call used by moveInWater; diagonal sectors apply it on both axes, so a
        // diagonal drift covers about 0.057 in total instead of 0.04.
        double speedInWater = 0.04;
        // Block coordinates are captured before any movement, so the turn check, move's
        // under-block probe and the despawner check below all use the block the car stood on when
        // the call began.
        int zPos = PTMEntity.getbZ(entity);
        int xPos = PTMEntity.getbX(entity);
        // Pruning runs before the car tests its way: Despawn removes it when it is far away, and
        // CheckTwoInOne removes a car when two overlap.
        Despawn(entity);
        CheckTwoInOne(entity);
        // move is cleared when a step starts and set back to true at the end of every call, so a
        // step is taken only when the flag was true as the call began.
        if (carMoveTest(world, x, y, z, entity, false) && ((Car)entity).move) {
            ((Car)entity).move = false;
            // Engine sound is chosen by type in the order motorbike, lorrie, anything else, and
            // each sound comes with its own sndTimer value (34, 101 or 80).
            if (PTMEntity.type("motorbike",entity)) {
                VehicleC.playSnd(ModSounds.MOTORBIKE_MOVE.get(),0.9f, entity);
                VehicleC.sndTimer(34,entity);
            } else {
                if (PTMEntity.type("lorrie",entity)) {
                    VehicleC.playSnd(ModSounds.LORRIE_MOVE.get(),0.9f, entity);
                    VehicleC.sndTimer(101,entity);
                } else {
                    VehicleC.playSnd(ModSounds.CAR_MOVE.get(),0.9f, entity);
                    VehicleC.sndTimer(80,entity);
                }
            }
            // The turning flag stays true while the car is on turn blocks and is cleared as soon
            // as it is not, so makeTurn runs on the first call on a turn and not again until the
            // car has left turn blocks.
            if (VehicleB.isTurn(world, xPos, y, zPos)) {
                if (!((Car)entity).turning) {
                    ((Car)entity).turning = true;
                    VehicleB.makeTurn(world, xPos, y, zPos, entity);
                }
            } else {
                ((Car)entity).turning = false;
            }
            /** Actual movement **/
            move(world, x, y, z, entity, xPos, zPos);
            // Runs after move with the coordinates this method received, while its offset probes
            // use the entity's new position.
            carCrashTest(world, x, y, z, entity);
            VehicleC.runover(entity);
        } else {
            // Blocked branch: a car in or under water drifts instead of idling, so a submerged car
            // keeps sinking even though carMoveTest stops it.
            if (PTMEntity.isInOrUnderWater(entity)) {
                moveInWater(world, x, y, z, entity, speedInWater);
            } else {
                // Re-applies the current yaw without changing it.
                PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
                // The idle sound plays only when the car is not burning; a burning car gets its
                // fire set to 30 instead.
                if (!PTMEntity.isOnFire(entity)) {
                    if (PTMEntity.type("motorbike",entity)) {
                        VehicleC.playSnd(ModSounds.MOTORBIKE_IDLE.get(),1f, entity);
                        VehicleC.sndTimer(80,entity);
                    } else {
                        if (PTMEntity.type("lorrie",entity)) {
                            VehicleC.playSnd(ModSounds.LORRIE_IDLE.get(),1f, entity);
                            VehicleC.sndTimer(60,entity);
                        } else {
                            VehicleC.playSnd(ModSounds.CAR_IDLE.get(),1f, entity);
                            VehicleC.sndTimer(80,entity);
                        }
                    }
                } else {
                    // carMoveTest refuses to move a burning car, so this branch runs on every call
                    // while it burns and sets the fire back to 30 each time.
                    PTMEntity.setOnFire(30, entity);
                }
            }
        }
        // The despawner is checked at the starting block whether or not the car moved this call;
        // the stop sound plays and then the entity despawns.
        if (PTMBlock.is(world, xPos, y, zPos, ModBlocks.TRAFFIC_DESPAWNER.get())) {
            if (PTMEntity.type("motorbike",entity)) {
                VehicleC.playSnd(ModSounds.MOTORBIKE_STOP.get(),1f, entity);
            } else {
                if (PTMEntity.type("lorrie",entity)) {
                    VehicleC.playSnd(ModSounds.LORRIE_STOP.get(),1f, entity);
                } else {
                    PTMEntity.playSound(ModSounds.CAR_STOP.get(),1f, entity);
                }
            }
            PTMEntity.despawn(entity);
        }
        ((Car)entity).move = true;
    }

    public static void carDestroyedMove(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A wreck never drives; it only settles downward and drifts in water.
        Despawn(entity);
        double speedInWater = 0.04;
        // Ground counts as found if either of the two blocks below is solid; with neither solid
        // the wreck falls 0.5 per call, e.g. from y 70.0 to 69.5 and then to 69.0.
        if (PTMBlock.isSolid(world,x,y-1,z) || PTMBlock.isSolid(world,x,y-2,z)) {
            // The block directly below is open but the one beneath it is solid, so the wreck may
            // drop a whole block, but only if the blocks one level down on both sides along its
            // facing axis are also open.
            if (!PTMBlock.isSolid(world,x,y-1,z)) {
                // For NORTH or SOUTH the neighbours checked are at z-1 and z+1; for EAST or WEST
                // they are at x-1 and x+1; any other direction never drops.
                if (PTMEntity.getDirection(entity) == Direction.NORTH || PTMEntity.getDirection(entity) == Direction.SOUTH) {
                    if (!PTMBlock.isSolid(world,x,y-1,z-1) && !PTMBlock.isSolid(world,x,y-1,z+1)) {
                        PTMEntity.setLocation(x,y-1,z, entity);
                    }
                } else {
                    if (PTMEntity.getDirection(entity) == Direction.EAST || PTMEntity.getDirection(entity) == Direction.WEST) {
                        if (!PTMBlock.isSolid(world,x-1,y-1,z) && !PTMBlock.isSolid(world,x+1,y-1,z)) {
                            PTMEntity.setLocation(x,y-1,z, entity);
                        }
                    }
                }
            } else {
                // Solid block directly below: drop half a block if y-0.5 is open. Example: at y
                // 65.5 above a solid block 64, y-0.5 is 65.0, which is open, so it moves to 65.0;
                // on the next call y-0.5 is 64.5, inside block 64, and it stays.
                if (!PTMBlock.isSolid(world,x,y-0.5,z)) {
                    PTMEntity.setLocation(x,y-0.5,z, entity);
                }
            }
        } else {
            PTMEntity.setLocation(x,y-0.5,z, entity);
        }
        // Drift in water runs after the settling step, in the same call.
        if (PTMEntity.isInOrUnderWater(entity)) {
            moveInWater(world, x, y, z, entity, speedInWater);
        }
        PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
    }

    public static void emergencyCarMove(LevelAccessor world, double x, double y, double z, Entity entity) {
        double speedInWater = 0.04;
        int zPos = PTMEntity.getbZ(entity);
        int xPos = PTMEntity.getbX(entity);
        // fastSiren becomes true only when the vehicle is blocked on dry land; it picks the fast
        // or regular siren below.
        boolean fastSiren = false;
        // The scene check and, for fire trucks, extinguishing run on every call before the
        // movement test, at the vehicle's block coordinates.
        emergencySceneCheck(world, xPos, y, zPos, entity);
        if (PTMEntity.type("firetruck",entity)) {
            fireExtinguish(world, xPos, y, zPos, entity);
        }
        // em = true lets carMoveTest stop this vehicle at a powered emergency scene block, which
        // ordinary traffic ignores.
        if (carMoveTest(world, x, y, z, entity, true) && ((Car)entity).move) {
            ((Car)entity).move = false;
            VehicleC.playSnd(ModSounds.CAR_MOVE.get(),1f, entity);
            VehicleC.sndTimer(80,entity);
            // Reset to false so a vehicle that is moving uses the regular siren.
            fastSiren = false;
            /** Actual movement **/
            move(world, x, y, z, entity, xPos, zPos);
            carCrashTest(world, x, y, z, entity);
            VehicleC.runover(entity);
        } else {
            if (PTMEntity.isInOrUnderWater(entity)) {
                moveInWater(world, x, y, z, entity, speedInWater);
            } else {
                fastSiren = true;
                PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
                if (!PTMEntity.isOnFire(entity)) {
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(),0.6f, entity);
                    VehicleC.sndTimer(80,entity);
                }
            }
        }
        // Unlike carMove, every emergency type plays the car stop sound here, at volume 0.5.
        if (PTMBlock.is(world, xPos, y, zPos, ModBlocks.TRAFFIC_DESPAWNER.get())) {
            PTMEntity.playSound(ModSounds.CAR_STOP.get(),0.5f, entity);
            PTMEntity.despawn(entity);
        }
        // Sirens stay silent while the vehicle waits at a scene. isEMStopSignalON reads and
        // changes onScene and t1, and on a blocked call it has already run once inside
        // carMoveTest.
        if (!isEMStopSignalON(world,entity)) {
            // playSnd2 and playSnd3 use separate timers (sndTimer2 and sndTimer3), so a fast siren
            // and a regular siren can run side by side.
            if (PTMEntity.type("ambulance",entity)) {
                if (fastSiren) {
                    VehicleC.playSnd2(ModSounds.AMBULANCE_FAST.get(),1.6f, entity);
                    VehicleC.sndTimer2(56,entity);
                } else {
                    VehicleC.playSnd3(ModSounds.AMBULANCE_REGULAR.get(),1.6f, entity);
                    VehicleC.sndTimer3(40,entity);
                }
            } else {
                if (PTMEntity.type("police",entity)) {
                    if (fastSiren) {
                        VehicleC.playSnd2(ModSounds.POLICE_FAST.get(),1.6f, entity);
                        VehicleC.sndTimer2(32,entity);
                    } else {
                        VehicleC.playSnd3(ModSounds.POLICE_REGULAR.get(),1.6f, entity);
                        VehicleC.sndTimer3(78,entity);
                    }
                } else {
                    // EMS has a single siren, played whether or not fastSiren is set.
                    if (PTMEntity.type("ems",entity)) {
                        VehicleC.playSnd2(ModSounds.EMS_FAST.get(),1.6f, entity);
                        VehicleC.sndTimer2(43,entity);
                    } else {
                        // A fire truck always plays its regular siren and adds the horn on top
                        // while it is blocked.
                        if (PTMEntity.type("firetruck",entity)) {
                            if (fastSiren) {
                                VehicleC.playSnd2(ModSounds.FIRE_HORN.get(),1f, entity);
                                VehicleC.sndTimer2(90,entity);
                            }
                            VehicleC.playSnd3(ModSounds.FIRE_REGULAR.get(),3f, entity);
                            VehicleC.sndTimer3(158,entity);
                        }
                    }
                }
            }
        }
        // Here pruning runs last, after sounds and despawner checks.
        Despawn(entity);
        CheckTwoInOne(entity);
        ((Car)entity).move = true;
    }

    /**
     * Returns true when the vehicle may advance this call; em selects the emergency-vehicle rules.
     */
    public static boolean carMoveTest(LevelAccessor world, double x, double y, double z, Entity entity, boolean em) {
        boolean canMove = true;
        // Probe point at offset 4 from PTMCoords, used for walls, closures and cones.
        double zPosObject = PTMCoords.getZ(4, entity);
        double xPosObject = PTMCoords.getX(4, entity);
        if (PTMWorld.isSnowy(world, x, y, z)) {
            canMove = true;
        }
        // The first rule that matches wins. A wall needs both y and y+1 solid, so a single-block
        // step does not stop the car and move climbs it instead.
        if (PTMBlock.isSolid(world, xPosObject, y, zPosObject) && PTMBlock.isSolid(world, xPosObject, y+1, zPosObject)) {
            canMove = false;
        } else if (PTMBlock.getBlock(world, xPosObject, y, zPosObject) == ModBlocks.ROAD_CLOSED.get()) {
            canMove = false;
        } else if (PTMBlock.getBlock(world, xPosObject, y, zPosObject) == ModBlocks.CONE.get()) {
            canMove = false;
        } else if (isCarStopSignalON(world,x,y,z,entity)) {
            canMove = false;
        } else if (PTMEntity.isOnFire(entity)) {
            canMove = false;
            // A burning car cannot move; while it rains or thunders its fire is set to 10 on each
            // call.
            if (PTMWorld.isRainingOrThundering(world)) {
                PTMEntity.setOnFire(10, entity);
            }
        } else if (em && isEMStopSignalON(world,entity)) {
            canMove = false;
        } else if (PTMEntity.isUnderWater(entity)) {
            canMove = false;
        } else if (VehicleC.isAnotherInFront(entity)) {
            canMove = false;
        }
        if (x > -10 && x < 0) {
            if (PTMEntity.isYawBetween(250,290, entity)) {
                canMove = true;
            }
        }
        return canMove;
    }

    public static void carCrashTest(LevelAccessor world, double x, double y, double z, Entity entity) {
        // crashed is built in three stages: collision probes set it, exemptions clear it, then
        // standing in fire forces it. Moving a probe below the exemptions would change which hits
        // are excused.
        boolean crashed = false;
        // Two points from PTMCoords at offsets (0, 1) and (0, -1), one block above the car's
        // level.
        if (PTMBlock.isSolid(world, PTMCoords.getX(0, 1, entity), y + 1, PTMCoords.getZ(0, 1, entity))) {
            crashed = true;
        } else if (PTMBlock.isSolid(world, PTMCoords.getX(0, -1, entity), y + 1, PTMCoords.getZ(0, -1, entity))) {
            crashed = true;
        }
        // Any solid block in the car's own column from y to y+2 also counts as a hit.
        if (PTMBlock.isSolid(world, x, y, z) || PTMBlock.isSolid(world, x, y + 1, z) || PTMBlock.isSolid(world, x, y + 2, z)) {
            crashed = true;
        }
        // A slab under the car or at offset 1 excuses any hit, so driving up slabs does not
        // register as a crash.
        if (PTMBlock.isSlab(world, x, y, z) || PTMBlock.isSlab(world, PTMCoords.getX(1, entity), y, PTMCoords.getZ(1, entity))) {
            crashed = false;
        }
        if (PTMWorld.isSnowy(world, x, y, z)) {
            crashed = false;
        }
        // A CROSSING block anywhere in the size-2 cube around the block below also excuses hits.
        if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), 2, world, x, y-1, z)) {
            crashed = false;
        }
        // Set after the exemptions, so a car standing in fire is crashed even on slabs, snow or
        // crossings.
        if (PTMEntity.isInFire(entity)) {
            crashed = true;
        }
        // Sounds play only when crashed goes from false to true; car.crashed is not cleared here,
        // so they play once per car.
        if (entity instanceof Car car) {
            if (crashed && !car.crashed) {
                if (PTMEntity.type("motorbike",entity)) {
                    PTMEntity.playSound(ModSounds.MOTORBIKE_CRASH.get(),1.5f, entity);
                    PTMEntity.playSound(ModSounds.MOTORBIKE_STOP.get(),1.5f, entity);
                } else {
                    if (PTMEntity.type("lorrie",entity)) {
                        PTMEntity.playSound(ModSounds.LORRIE_CRASH.get(),1.5f, entity);
                        PTMEntity.playSound(ModSounds.LORRIE_STOP.get(),1.5f, entity);
                    } else {
                        PTMEntity.playSound(ModSounds.CAR_CRASH.get(),1.5f, entity);
                        PTMEntity.playSound(ModSounds.CAR_STOP.get(),1.5f, entity);
                    }
                }
                car.crashed = true;
            }
        }
        // Ignition is skipped in water, and a car that is already burning keeps its current fire
        // time instead of having it set back to 30.
        if (!PTMEntity.isInWater(entity)) {
            if (crashed && !PTMEntity.isOnFire(entity)) {
                PTMEntity.setOnFire(30, entity);
            }
        }
    }

    public static void ridableCrashTest(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Collision checks run only until the first crash; after that only the wreck branch below
        // runs.
        if (!((RidableCar)entity).crashed) {
            // The probes use fixed world axes, not the heading: head height (y+2) at the centre
            // and the four neighbours, then the four neighbours at y+1.
            boolean crashed = PTMBlock.isSolid(world, x, y+2, z) ||
                    PTMBlock.isSolid(world, x - 1, y + 2, z) ||
                    PTMBlock.isSolid(world, x + 1, y + 2, z) ||
                    PTMBlock.isSolid(world, x, y + 2, z - 1) ||
                    PTMBlock.isSolid(world, x, y + 2, z + 1);
            if (PTMBlock.isSolid(world, x + 1, y + 1, z) || PTMBlock.isSolid(world, x - 1, y + 1, z)){
                crashed = true;
            }
            if (PTMBlock.isSolid(world, x, y + 1, z + 1) || PTMBlock.isSolid(world, x, y + 1, z - 1)){
                crashed = true;
            }
            // The carpet exemption matches on the block's string form containing "carpet".
            if (PTMBlock.getBlock(world, x, y, z).toString().contains("carpet")) {
                crashed = false;
            }
            if (PTMWorld.isSnowy(world, x, y, z)) {
                crashed = false;
            }
            if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), 2, world, x, y, z)) {
                crashed = false;
            }
            if (PTMBlock.isSlab(world, x, y, z) || PTMBlock.isSlab(world, PTMCoords.getX(1, entity), y, PTMCoords.getZ(1, entity))) {
                crashed = false;
            }
            // Fire and water are checked after the exemptions, so they crash the car even on
            // slabs, snow, carpet or crossings.
            if (PTMEntity.isInFire(entity)) {
                crashed = true;
            }
            if (PTMEntity.isOnFire(entity)) {
                crashed = true;
            }
            if (PTMEntity.isInOrUnderWater(entity)) {
                crashed = true;
            }

            // Hitting another vehicle also sets every entity within 2.0 on fire for 45.
            if (VehicleC.ridableCrashedToAnotherVehicle(world, x, y, z, entity)) {
                PTMEntity.setEntitiesInCubeOnFire(45, 2.0, entity);
                crashed = true;
            }
            // Runs once: crashed becomes true, gear drops to 0 and riders are removed; the fire is
            // skipped in or under water.
            if (crashed) {
                ((RidableCar) entity).crashed = true;
                ((RidableCar) entity).gear = 0;
                PTMEntity.removePassangers(entity);
                PTMEntity.playSound(ModSounds.CAR_CRASH.get(),1.5f, entity);
                PTMEntity.playSound(ModSounds.CAR_STOP.get(),1.5f, entity);
                if (!PTMEntity.isInOrUnderWater(entity)) {
                    PTMEntity.setOnFire(45, entity);
                }
            }
        } else {
            // A crashed ridable car settles like a wreck only while a Blocks.f_49990_ block lies
            // within the size-3 cube around the block below it.
            if (PTMBlock.doesBlockExistInCube(Blocks.f_49990_, 3, world, x, y - 1, z)) {
                carDestroyedMove(world, x,y,z, entity);
            }
        }
    }

    /**
     * The stop block is looked for at offset 3, or offset 6 for a lorrie, at the vehicle's own
     * level; it stops traffic only when its "powered" property is true.
     */
    public static boolean isCarStopSignalON(LevelAccessor world, double x, double y, double z, Entity entity) {
        double xPos = PTMCoords.getX(3, entity);
        double zPos = PTMCoords.getZ(3, entity);
        if (PTMEntity.type("lorrie", entity)) {
            xPos = PTMCoords.getX(6, entity);
            zPos = PTMCoords.getZ(6, entity);
        }
        return PTMBlock.is(world, xPos, y, zPos, ModBlocks.STOP.get()) && PTMBlock.getBProperty("powered", world, xPos, y, zPos);
    }

    /**
     * Decides whether an emergency vehicle must wait at a scene, using the countdown field t1 and
     * the flag onScene.
     */
    public static boolean isEMStopSignalON(LevelAccessor world, Entity entity) {
        int xPos = PTMEntity.getbX(entity);
        int y = PTMEntity.getbY(entity);
        int zPos = PTMEntity.getbZ(entity);
        // On a powered scene block, t1 selects the outcome: 1 to 500 lets the vehicle pass and
        // clears onScene; 0 starts a wait by setting onScene and t1 = 1000; any other value keeps
        // it waiting. Example: arriving with t1 = 0 it stops and t1 becomes 1000; it keeps
        // stopping while t1 is above 500 and passes once t1 is between 1 and 500.
        if (PTMBlock.is(world, xPos, y, zPos, ModBlocks.EMERGENCY_SCENE.get()) && PTMBlock.getBProperty("powered", world, xPos, y, zPos)) {
            int t = ((Car)entity).t1;
            if (t >= 1 && t <= 500) {
                if (((Car)entity).onScene) {
                    ((Car)entity).onScene = false;
                }
                return false;
            } else {
                if (t == 0) {
                    ((Car)entity).onScene = true;
                    ((Car)entity).t1 = 1000;
                }
                return true;
            }
        } else {
            // Off the scene block, a vehicle still marked onScene keeps waiting while another
            // vehicle is directly ahead, so it queues behind; onScene is cleared once the way is
            // free.
            if (((Car)entity).onScene) {
                if (VehicleC.isAnotherInFront(entity)) {
                    return true;
                }
                ((Car)entity).onScene = false;
            }
            return false;
        }
    }

    public static void emergencySceneCheck(LevelAccessor world, double x, double y, double z, Entity entity) {
        // While nothing has been noticed, a Blocks.f_50083_ block within the size-16 cube sets up
        // a scene: a scene block at offset 4, a despawner at offset -4, and all traffic removed
        // from a size-4 cube around offset -8.
        if (!((Car)entity).emNoticed) {
            if (PTMBlock.doesBlockExistInCube(Blocks.f_50083_, 16, world, x, y, z)) {
                PTMBlock.setBlock(ModBlocks.EMERGENCY_SCENE.get(), world, PTMCoords.getX(4, entity), y, PTMCoords.getZ(4, entity));
                PTMBlock.setBlock(ModBlocks.TRAFFIC_DESPAWNER.get(), world, PTMCoords.getX(-4, entity), y, PTMCoords.getZ(-4, entity));
                PTMEntity.despawnTrafficInCube(4, world, PTMCoords.getX(-8, entity), y, PTMCoords.getZ(-8, entity));
                ((Car)entity).emNoticed = true;
            }
        } else {
            // The scene is cleared only when there is no CarDestroyed within 10 and no
            // Blocks.f_50083_ within 20. The wider search than the 16 used to trigger keeps the
            // state from flipping when the block sits near the edge.
            if (!PTMEntity.exists(CarDestroyed.class, 10.0, world, x, y, z) && !PTMBlock.doesBlockExistInCube(Blocks.f_50083_, 20, world, x, y, z)) {
                // Every EMERGENCY_SCENE block in the size-10 cube around the block below is
                // replaced with Blocks.f_50016_, then the vehicle can notice a new scene.
                PTMBlock.setBlockInCube(ModBlocks.EMERGENCY_SCENE.get(),Blocks.f_50016_, 10, world, x, y-1, z);
                ((Car)entity).emNoticed = false;
            }
        }
    }

    public static void fireExtinguish(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Only the single nearest Car within 10 is put out on each call.
        if (PTMEntity.exists(Car.class, 10.0, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Car.class, 10.0, world, x, y, z);
            if (PTMEntity.isOnFire(ent)) {
                PTMEntity.extinguish(ent);
            }
        }
        // Runs a game command that kills every entity tagged "crashed" within 20 blocks of the
        // truck.
        PTMWorld.executeCommand("kill @e[tag=crashed,distance=..20]", world, x, y, z);
        // fireWait cycles through 0 to 29: at 30 it goes back to 0 before the check. The
        // replacement fires when the value is 2, i.e. on one call in every 30.
        int wait = ((Car)entity).fireWait;
        if (wait >= 30) {
            wait = 0;
            ((Car)entity).fireWait = 0;
        }
        if (wait == 2) {
            // Replaces the first Blocks.f_50083_ found in the size-20 cube with Blocks.f_50016_.
            PTMBlock.setFirstInCube(Blocks.f_50083_, Blocks.f_50016_, 20, world, x, y, z);
        }
        ((Car)entity).fireWait++;
    }

    public static void Despawn(Entity entity) {
        // Starts at 200 so that, when m_45930_ finds nothing within 201, the distance stays above
        // the 170 limit and the entity despawns.
        double distanceToClosestPlayer = 200;
        Entity closestPlayer = entity.f_19853_.m_45930_(entity, 201D);
        if (closestPlayer != null) {
            distanceToClosestPlayer = closestPlayer.m_20270_(entity);
        }
        // Entities farther than 170 are removed; between 170 and 201 removal depends on the
        // measured distance, beyond that on the default.
        if (distanceToClosestPlayer > 170) {
            PTMEntity.despawn(entity);
        }
    }

    public static void move(LevelAccessor world, double x, double y, double z, Entity entity, double xPos, double zPos) {
        // targetSpeed_gear returns an array whose element 0 is the target speed, or -100 for no
        // target; a real target overwrites f_20953_.
        int[] speed_gear = VehicleC.targetSpeed_gear(world,x,y,z,entity,null,false);               /** Get target speed of vehicle **/
        // speed is read before f_20953_ is updated, so this call moves with the earlier value and
        // a new target or the default takes effect on the next call.
        int speed = ((Car)entity).f_20953_;
        if (speed_gear[0] != -100) {
            ((Car)entity).f_20953_ = speed_gear[0];
        }
        // A zero speed is replaced with the city driving speed from PTMStaticData, but moveSpeed
        // below still comes from the zero read above.
        if (speed == 0) {
            ((Car)entity).f_20953_ = PTMStaticData.city_driving_speed;
        }
        double moveSpeed = VehicleB.actualMove( speed); /** Get actual vehicle speed **/
        // Eight yaw sectors, each 40 degrees wide with 5-degree gaps, pick the direction; yaw 180
        // lowers z, 0 raises z, 90 lowers x and 270 raises x. Straight moves snap the other axis
        // with Maths.point5. A yaw in a gap, e.g. 22, moves nothing.
        if (PTMEntity.isYawBetween(160,200, entity)) { PTMEntity.setLocation(Maths.point5(x),y,z-moveSpeed, entity); }
        else {
            if (PTMEntity.isYawBetween(-20,20, entity)) { PTMEntity.setLocation(Maths.point5(x),y,z+moveSpeed, entity); }
            else {
                if (PTMEntity.isYawBetween(70,110, entity)) { PTMEntity.setLocation(x-moveSpeed,y,Maths.point5(z), entity); }
                else {
                    if (PTMEntity.isYawBetween(250,290, entity)) { PTMEntity.setLocation(x+moveSpeed,y,Maths.point5(z), entity); }
                    else {
                        if (PTMEntity.isYawBetween(25,65, entity)) { PTMEntity.setLocation(x-moveSpeed,y,z+moveSpeed, entity); }
                        else {
                            if (PTMEntity.isYawBetween(295,335, entity)) { PTMEntity.setLocation(x+moveSpeed,y,z+moveSpeed, entity); }
                            else {
                                if (PTMEntity.isYawBetween(205,245, entity)) {PTMEntity.setLocation(x+moveSpeed,y,z-moveSpeed, entity); }
                                else {
                                    if (PTMEntity.isYawBetween(115,155, entity)) { PTMEntity.setLocation(x-moveSpeed,y,z-moveSpeed, entity); }
                                }
                            }
                        }
                    }
                }
            }
        }
        // h is the fractional height: a whole y such as 64.0 gives 0, which is mapped to 1, and
        // 64.5 gives 0.5, so the tests below tell full-block height from half-block height.
        double h = y - (int)y;
        if (h == 0) {h = 1;}
        // A bottom slab is detected by the block state string containing "_slab" and
        // "type=bottom"; "ahead" is offset 2 at the car's level, "under" is the start block one
        // level down, "behind" is offset -2 one level down.
        String s = PTMBlock.getBlockState(world, PTMCoords.getX(2, entity), y, PTMCoords.getZ(2, entity)).toString().toLowerCase();
        String s1 = PTMBlock.getBlockState(world, xPos, y-1, zPos).toString().toLowerCase();
        String s2 = PTMBlock.getBlockState(world, PTMCoords.getX(-2, entity), y-1, PTMCoords.getZ(-2, entity)).toString().toLowerCase();
        boolean slabAhead = s.contains("_slab") && s.contains("type=bottom");
        boolean slabUnder = s1.contains("_slab") && s1.contains("type=bottom");
        boolean slabBehind = s2.contains("_slab") && s2.contains("type=bottom");
        // Step up when offset 2 is solid at the car's level and clear one level higher. Examples:
        // at 64.0 facing a full block it goes to 65.0; facing a slab to 64.5; at 64.5 facing a
        // full block to 65.0; at 64.5 facing a slab it stays.
        if (PTMBlock.isSolidInFront(entity,2,0) && !PTMBlock.isSolidInFront(entity,2,1)) {
            if (slabAhead && h != 0.5) {
                PTMEntity.setLocation(x,y+0.5,z,entity);
            } else if (!slabAhead && h != 0.5) {
                PTMEntity.setLocation(x,y+1,z,entity);
            } else if (!slabAhead && h == 0.5) {
                PTMEntity.setLocation(x,y+0.5,z,entity);
            }
        } else {
            // Descent is tried only when y-0.5 under the start block is open or a bottom slab lies
            // under it.
            if (!PTMBlock.isSolid(world,xPos,y-0.5,zPos) || slabUnder) {
                // At full height with no slab behind and open space one level down both ahead and
                // behind, the car drops a full block, e.g. from 65.0 to 64.0.
                if (h == 1 && !slabBehind && !PTMBlock.isSolidInFront(entity,-2,-h) && !PTMBlock.isSolidInFront(entity,2,-h)) {
                    PTMEntity.setLocation(x,y-1,z,entity);
                } else {
                    // At full height with a slab behind, it drops half a block onto the slab level
                    // if the point ahead at -0.5 is open.
                    if (h == 1 && slabBehind && !PTMBlock.isSolidInFront(entity, 2, -0.5)) {
                        PTMEntity.setLocation(x,y-0.5,z,entity);
                    } else {
                        // At half height it drops the remaining 0.5 when the point behind at -h is
                        // open and no slab is behind.
                        if (h == 0.5 && !slabBehind && !PTMBlock.isSolidInFront(entity, -2, -h)) {
                            PTMEntity.setLocation(x,y-0.5,z,entity);
                        }
                    }
                }
            }
        }
    }

    public static void moveInWater(LevelAccessor world, double x, double y, double z, Entity entity, double speedInWater) {
        /** If vehicle in water give it random yaw **/
        PTMEntity.setYaw(PTMEntity.getYaw(entity) + Maths.rnd(), entity);
        // Same eight sectors as move, but without snapping to block centres, and the vehicle sinks
        // 0.05 on every call that matches a sector.
        if (PTMEntity.isYawBetween(160,200, entity)) { PTMEntity.setLocation(x,y - 0.05,z-speedInWater, entity); }
        else {
            if (PTMEntity.isYawBetween(-20,20, entity)) { PTMEntity.setLocation(x,y - 0.05,z+speedInWater, entity); }
            else {
                if (PTMEntity.isYawBetween(70,110, entity)) { PTMEntity.setLocation(x-speedInWater,y - 0.05,z, entity); }
                else {
                    if (PTMEntity.isYawBetween(250,290, entity)) { PTMEntity.setLocation(x+speedInWater,y - 0.05,z, entity); }
                    else {
                        if (PTMEntity.isYawBetween(25,65, entity)) { PTMEntity.setLocation(x-speedInWater,y - 0.05,z+speedInWater, entity); }
                        else {
                            if (PTMEntity.isYawBetween(295,335, entity)) { PTMEntity.setLocation(x+speedInWater,y - 0.05,z+speedInWater, entity); }
                            else {
                                if (PTMEntity.isYawBetween(205,245, entity)) {PTMEntity.setLocation(x+speedInWater,y - 0.05,z-speedInWater, entity); }
                                else {
                                    if (PTMEntity.isYawBetween(115,155, entity)) { PTMEntity.setLocation(x-speedInWater,y - 0.05,z-speedInWater, entity); }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Despawn the nearest car if two occupy the same spot **/
    public static void CheckTwoInOne(Entity entity) {
        // Overlap is judged by counting cars in a 2.0 cube around the entity.
        int count = PTMEntity.countCarsInCube(2.0, entity);
        if (count >= 2) {
            LevelAccessor world = entity.f_19853_;
            double x = PTMEntity.getX(entity);
            double y = PTMEntity.getY(entity);
            double z = PTMEntity.getZ(entity);
            // Removal then targets the nearest Car within radius 1 of this entity's position; if
            // none is that close, nothing is removed even though the count reached 2.
            int r = 1;
            if (PTMEntity.exists(Car.class, r, world, x, y, z)) {
                Entity tempEnt = PTMEntity.getNearest(Car.class, r, world, x, y, z);
                PTMEntity.despawn(tempEnt);
            }
        }
    }

    /** Detect vehicles **/
    public static boolean detect(LevelAccessor world, double x, double y, double z, String lines, boolean car, boolean carOpt, boolean lorrie, boolean lorrieOpt, boolean transport, boolean front, boolean bus, boolean trolleybus, boolean tram, boolean train) {

        // Each found entity is stored in the slots for its kind: c for cars, lor for lorries, tr
        // for any transport, t, trn, tb and b for tram, train, trolleybus and bus, and vf when the
        // class is a VF unit. The else-if chain stops at the first class present, so at most one
        // kind is filled per call, with lorries and cars checked before transport.
        Entity vf = null;
        Entity tr = null;
        Entity c = null;
        Entity lor = null;
        Entity b = null;
        Entity tb = null;
        Entity t = null;
        Entity trn = null;
        // opt must equal 1 for optional car or lorry detection to succeed, so with carOpt or
        // lorrieOpt set the result depends on the random draw.
        int opt = Maths.rndInt(0,2);
        int r = 2;
        // Lorries are searched within 6, wrecked lorries and all other classes within 2.
        int r_lr = 6;
        boolean lineMatch = false;

        if (PTMEntity.exists(LorrieDestroyed.class, r, world, x, y, z)) {
            lor = PTMEntity.getNearest(LorrieDestroyed.class, r, world, x, y, z);
        } else if (PTMEntity.exists(Lorrie.class, r_lr, world, x, y, z)) {
            lor = PTMEntity.getNearest(Lorrie.class, r_lr, world, x, y, z);
        } else if (PTMEntity.exists(Car.class, r, world, x, y, z)) {
            c = PTMEntity.getNearest(Car.class, r, world, x, y, z);
        } else if (PTMEntity.exists(CarDestroyed.class, r, world, x, y, z)) {
            c = PTMEntity.getNearest(CarDestroyed.class, r, world, x, y, z);
        } else if (PTMEntity.exists(RidableCar.class, r, world, x, y, z)) {
            c = PTMEntity.getNearest(RidableCar.class, r, world, x, y, z);
        } else if (PTMEntity.exists(OldTramVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTramVF.class, r, world, x, y, z);
            t = tr;
            vf = tr;
        } else if (PTMEntity.exists(OldTramVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTramVB.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(OldTramVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTramVL.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(OldTramVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTramVE.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(ModernTramVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ModernTramVF.class, r, world, x, y, z);
            t = tr;
            vf = tr;
        } else if (PTMEntity.exists(ModernTramVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ModernTramVB.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(ModernTramVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ModernTramVL.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(ModernTramVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ModernTramVE.class, r, world, x, y, z);
            t = tr;
        } else if (PTMEntity.exists(ATrainVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVF.class, r, world, x, y, z);
            trn = tr;
            vf = tr;
        } else if (PTMEntity.exists(ATrainVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVB.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ATrainVC.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVC.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ATrainVM.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVM.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ATrainVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVL.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ATrainVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ATrainVE.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(BTrainVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVF.class, r, world, x, y, z);
            trn = tr;
            vf = tr;
        } else if (PTMEntity.exists(BTrainVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVB.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(BTrainVC.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVC.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(BTrainVM.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVM.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(BTrainVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVL.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(BTrainVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(BTrainVE.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(CTrainVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVF.class, r, world, x, y, z);
            trn = tr;
            vf = tr;
        } else if (PTMEntity.exists(CTrainVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVB.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(CTrainVC.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVC.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(CTrainVM.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVM.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(CTrainVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVL.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(CTrainVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(CTrainVE.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(DTrainVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVF.class, r, world, x, y, z);
            trn = tr;
            vf = tr;
        } else if (PTMEntity.exists(DTrainVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVB.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(DTrainVC.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVC.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(DTrainVM.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVM.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(DTrainVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVL.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(DTrainVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(DTrainVE.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ETrainVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVF.class, r, world, x, y, z);
            trn = tr;
            vf = tr;
        } else if (PTMEntity.exists(ETrainVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVB.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ETrainVC.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVC.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ETrainVM.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVM.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ETrainVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVL.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(ETrainVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ETrainVE.class, r, world, x, y, z);
            trn = tr;
        } else if (PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(NewTrolleybusVF.class, r, world, x, y, z);
            tb = tr;
            vf = tr;
        } else if (PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(NewTrolleybusVB.class, r, world, x, y, z);
            tb = tr;
        } else if (PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongTrolleybusVF.class, r, world, x, y, z);
            tb = tr;
            vf = tr;
        } else if (PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongTrolleybusVB.class, r, world, x, y, z);
            tb = tr;
        } else if (PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongTrolleybusVL.class, r, world, x, y, z);
            tb = tr;
        }else if (PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongTrolleybusVE.class, r, world, x, y, z);
            tb = tr;
        } else if (PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTrolleybusVF.class, r, world, x, y, z);
            tb = tr;
            vf = tr;
        } else if (PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(OldTrolleybusVB.class, r, world, x, y, z);
            tb = tr;
        } else if (PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ElectricBusVF.class, r, world, x, y, z);
            b = tr;
            vf = tr;
        } else if (PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(ElectricBusVB.class, r, world, x, y, z);
            b = tr;
        } else if (PTMEntity.exists(LongBusVF.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongBusVF.class, r, world, x, y, z);
            b = tr;
            vf = tr;
        } else if (PTMEntity.exists(LongBusVB.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongBusVB.class, r, world, x, y, z);
            b = tr;
        } else if (PTMEntity.exists(LongBusVL.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongBusVL.class, r, world, x, y, z);
            b = tr;
        } else if (PTMEntity.exists(LongBusVE.class, r, world, x, y, z)) {
            tr = PTMEntity.getNearest(LongBusVE.class, r, world, x, y, z);
            b = tr;
        }
        // With carOpt set and opt not 1, car detection is skipped for this call.
        if (car) {
            if (carOpt && opt == 1) {
                if (c != null) {
                    return true;
                }
            } else {
                if (!carOpt) {
                    if (c != null) {
                        return true;
                    }
                }
            }
        }
        if (lorrie) {
            if (lorrieOpt && opt == 1) {
                if (lor != null) {
                    return true;
                }
            } else {
                if (!lorrieOpt) {
                    if (lor != null) {
                        return true;
                    }
                }
            }
        }
        // transport matches any transport unit, or only a VF unit when front is set; without
        // transport each kind flag is tested separately, and front requires the found unit of that
        // kind to also be a VF class.
        if (transport) {
            if (!front) {
                if (tr != null) {
                    return true;
                }
            } else {
                if (vf != null) {
                    return true;
                }
            }
        } else {
            if (bus) {
                if (front) {
                    if (b != null && vf != null) {
                        return true;
                    }
                } else {
                    if (b != null) {
                        return true;
                    }
                }
            }
            if (trolleybus) {
                if (front) {
                    if (tb != null && vf != null) {
                        return true;
                    }
                } else {
                    if (tb != null) {
                        return true;
                    }
                }
            }
            if (tram) {
                if (front) {
                    if (t != null && vf != null) {
                        return true;
                    }
                } else {
                    if (t != null) {
                        return true;
                    }
                }
            }
            if (train) {
                if (front) {
                    if (trn != null && vf != null) {
                        return true;
                    }
                } else {
                    if (trn != null) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no category returned true; an empty lines string returns false. The
        // match is a case-insensitive substring test: lines "12 34" with line number "4" matches.
        if (lines.length() >= 1) {
            // With front set only a VF unit's line is compared; with front clear any transport
            // unit's line is; with front set and no VF unit found, nothing matches.
            if (vf != null && front) {
                if (VehicleB.lineNumber(vf).length() >= 1 && lines.toLowerCase().contains(VehicleB.lineNumber(vf).toLowerCase())) {
                    lineMatch = true;
                }
            } else {
                if (tr != null && !front) {
                    if (VehicleB.lineNumber(tr).length() >= 1 && lines.toLowerCase().contains(VehicleB.lineNumber(tr).toLowerCase())) {
                        lineMatch = true;
                    }
                }
            }
        }
        return lineMatch;
    }
}

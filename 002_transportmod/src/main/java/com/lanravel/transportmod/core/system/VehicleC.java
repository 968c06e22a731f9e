/*
 * Static helpers for the mod's road and rail vehicles, used each tick for spawn checks, obstacle
 * and crash detection, running over mobs, chunk force-loading, despawning, rain sealing, light
 * blocks, speed-sign reading and looping sound timers. Most checks project a probe point ahead of
 * or behind a vehicle with PTMCoords.getX/getZ, then ask PTMEntity.exists or PTMBlock about that
 * point. canVehicleMove builds on isAnotherInFront, and targetSpeed_gear hands railway cases to
 * RailwaySignals.tgtSpeed. The sound helpers share the s1, s2 and s3 counters on Transport and
 * Car: each sndTimer advances one counter, and the matching playSnd plays only while that counter
 * equals 1, so a playSnd call stays silent unless its sndTimer keeps running.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedBlockEntity;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedBlockEntity;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.RidableEMCar;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVL;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no state of its own; every method is static and works only on the world, position and
 * entities passed in.
 */
public class VehicleC {

    /**
     * Returns whether a vehicle may spawn at (x, y, z); y is raised by one before every probe.
     * Blocking radii differ by type: Car, RidableCar, Transport, Seat and DriverSeat block within
     * 6; CarDestroyed and RidableEMCar within 12; Lorrie within 14.
     */
    public static boolean canSpawn(LevelAccessor world, double x, double y, double z) {
        int range = 6;
        y += 1;
        boolean canSp = true;

        // The first match in this chain ends it, and any single match is enough to refuse the
        // spawn.
        if (PTMEntity.exists(com.lanravel.transportmod.objects.entities.traffic.Car.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(CarDestroyed.class, range + 6, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(Lorrie.class, range + 8, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(RidableEMCar.class, range + 6, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(com.lanravel.transportmod.objects.entities.traffic.RidableCar.class, range, world, x, y, z)) {
            canSp = false;
        }

        // A second, independent chain for the transport types; it runs even when the chain above
        // already refused, but it can only set the flag to false again.
        if (PTMEntity.exists(Transport.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(Seat.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(DriverSeat.class, range, world, x, y, z)) {
            canSp = false;
        }

        // y was already raised by one, so this tests the block two above the caller's y.
        if (PTMBlock.isSolid(world, x, y + 1, z)) {
            canSp = false;
        }
        // A snowy position forces true, overriding every rejection above, including nearby
        // vehicles and a solid block overhead.
        if (PTMWorld.isSnowy(world, x, y, z)) {
            canSp = true;
        }
        return canSp;
    }

    /**
     * Reports whether something blocks the road ahead of entity. It uses two probe points: a short
     * one, 5 blocks ahead by default, for most types, and a long one 11 blocks ahead for
     * Firetruck, RidableFiretruck and Lorrie. As a side effect it may copy onScene onto emergency
     * vehicles.
     */
    public static boolean isAnotherInFront(Entity entity) {

        double xPos = PTMCoords.getX(5, entity);
        double xPosAlt = PTMCoords.getX(11, entity);
        double zPos = PTMCoords.getZ(5, entity);
        double zPosAlt = PTMCoords.getZ(11, entity);
        double y = PTMEntity.getY(entity);
        LevelAccessor world = entity.f_19853_;

        Entity inFront = null;
        boolean isFront = false;

        // Some vehicle types push the short probe further out: 9 for lorrie, 7 for ambulance,
        // police and ems, 8 for firetruck. The 11-block probe never changes.
        if (PTMEntity.type("lorrie", entity)) {
            xPos = PTMCoords.getX(9, entity);
            zPos = PTMCoords.getZ(9, entity);
        } else if (PTMEntity.type("ambulance", entity) || PTMEntity.type("police", entity) || PTMEntity.type("ems", entity)) {
            xPos = PTMCoords.getX(7, entity);
            zPos = PTMCoords.getZ(7, entity);
        } else if (PTMEntity.type("firetruck", entity)) {
            xPos = PTMCoords.getX(8, entity);
            zPos = PTMCoords.getZ(8, entity);
        }

        // Detection radius for vehicles; players are detected only within radius 1. The chain
        // stops at the first hit. Only Lorrie, RidableCar and Car hits record the blocker in
        // inFront, so only those hits go through the heading test below.
        int r = 2;

        if (PTMEntity.exists(Player.class, 1, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(CarDestroyed.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(Firetruck.class, r, world, xPosAlt, y, zPosAlt)) {
            isFront = true;
        } else if (PTMEntity.exists(RidableFiretruck.class, r, world, xPosAlt, y, zPosAlt)) {
            isFront = true;
        } else if (PTMEntity.exists(Lorrie.class, r, world, xPosAlt, y, zPosAlt)) {
            isFront = true;
            inFront = PTMEntity.getNearest(Lorrie.class, r, world, xPosAlt, y, zPosAlt);
        } else if (PTMEntity.exists(com.lanravel.transportmod.objects.entities.traffic.RidableCar.class, r, world, xPos, y, zPos)) {
            isFront = true;
            inFront = PTMEntity.getNearest(com.lanravel.transportmod.objects.entities.traffic.RidableCar.class, r, world, xPos, y, zPos);
        } else if (PTMEntity.exists(com.lanravel.transportmod.objects.entities.traffic.Car.class, r, world, xPos, y, zPos)) {
            isFront = true;
            inFront = PTMEntity.getNearest(com.lanravel.transportmod.objects.entities.traffic.Car.class, r, world, xPos, y, zPos);
        } else if (PTMEntity.exists(TransportF.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(TransportE.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(TransportVF.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(TransportVB.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(TransportVL.class, r, world, xPos, y, zPos)) {
            isFront = true;
        } else if (PTMEntity.exists(TransportVE.class, r, world, xPos, y, zPos)) {
            isFront = true;
        }

        // When the short probe's X coordinate lies strictly between 0.5 and 2.5, the result is
        // cleared whatever was found.
        if (xPos > 0.5 && xPos < 2.5) {
            isFront = false;
        }
        // Heading test: a blocker facing more than 95 degrees away from this vehicle no longer
        // counts. Yaws are truncated to int and the difference is folded onto 0..180. For example,
        // own 350 and blocker 10 give diff 340 and min(340, 20) = 20, so the blocker still counts;
        // 0 and 180 give 180, so a car facing the other way is ignored.
        if (isFront && inFront != null) {
            int dir_blocker = (int) PTMEntity.getYaw(inFront);
            int dir = (int) PTMEntity.getYaw(entity);
            int diff = Math.abs(dir - dir_blocker) % 360;
            if (Math.min(diff, 360 - diff) > 95) {
                isFront = false;
            }
        }

        // Emergency vehicles take the onScene flag of the Car-typed vehicle found ahead. This runs
        // whenever inFront was set, even if the heading test above cleared isFront.
        if ((PTMEntity.type("police", entity) || PTMEntity.type("ambulance", entity) || PTMEntity.type("ems", entity) || PTMEntity.type("firetruck", entity)) && inFront != null) {
            ((Car) entity).onScene = ((Car) inFront).onScene;
        }
        return isFront;
    }

    /**
     * Returns true when any Car, CarDestroyed or Transport other than ent lies in the box reaching
     * 0.5 around (x, y, z). ent is skipped through equals, so the caller's own entity never counts
     * as a crash.
     */
    public static boolean ridableCrashedToAnotherVehicle(LevelAccessor world, double x, double y, double z, Entity ent) {
        boolean crashed = false;
        Vec3 center = new Vec3(x,y,z);
        // The list is sorted by squared distance to the centre, but every match sets the same
        // flag, so the order does not change the answer.
        List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center,center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
        for(Entity entity : foundEntities) {
            if(!entity.equals(ent)) {
                if (entity instanceof Car){
                    crashed = true;
                } else if (entity instanceof CarDestroyed){
                    crashed = true;
                } else if(entity instanceof Transport) {
                    crashed = true;
                }
            }
        }
        return crashed;
    }

    /**
     * Looks for a mob within radius 1 of a point 3 blocks ahead. On a hit it clears a fixed list
     * of entity types within 5 blocks and plays the run-over sound. Animals, armor stands,
     * villagers, vindicators, wandering traders and monsters always count; pedestrians count only
     * when the vehicle's type matches vf.
     */
    public static void runover(Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double y = PTMEntity.getY(entity);
        double zPos = PTMCoords.getZ(3, entity);
        double xPos = PTMCoords.getX(3, entity);
        boolean runover = false;

        if (PTMEntity.exists(Animal.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(ArmorStand.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(Villager.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(Vindicator.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(WanderingTrader.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(Monster.class, 1, world, xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(Pedestrian.class, 1, world, xPos, y, zPos)) {
            if (PTMEntity.type("vf", entity)) {
                runover = true;
            }
        }
        // The kill radius of 5 is wider than the detection radius of 1, and the selectors include
        // items, minecarts and llama spit. Every entity of a listed type within range is removed,
        // not only the one detected, with distance measured from wherever executeCommand runs the
        // command. Players are not in the list.
        if (runover) {
            PTMEntity.executeCommand("kill @e[type=ocelot,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=wolf,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=donkey,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=horse,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=chicken,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=cow,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=sheep,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=pig,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=rabbit,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=witch,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=panda,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=polar_bear,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=skeleton,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=spider,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=creeper,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=fox,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=husk,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=llama,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=llama_spit,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=zombie,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=villager,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=wandering_trader,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=minecart,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=vindicator,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=bat,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=zombie_pigman,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=pigman_zombie,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=trader_llama,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=item,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_1,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_2,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_3,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_4,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_5,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_6,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_7,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_8,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_9,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_10,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_11,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_12,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_13,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_14,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_15,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_16,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_17,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_18,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_19,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_20,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_21,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_22,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_23,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_24,distance=..5]", entity);

            // Played at volume 2, once per detection, after all the kill commands.
            PTMEntity.playSound(ModSounds.CAR_RUNOVER.get(), 2, entity);
        }
    }

    /**
     * Releases the 64-block square around the entity, then force-loads the 32-block square. The
     * remove must come first: the 32 square lies inside the 64 square, so removing afterwards
     * would unload what was just added.
     */
    public static void forceloadAround(Entity entity) {

        PTMEntity.executeCommand("forceload remove ~64 ~64 ~-64 ~-64", entity);
        PTMEntity.executeCommand("forceload add ~32 ~32 ~-32 ~-32", entity);
    }

    /**
     * Same remove-then-add order with wider squares: releases 80 and holds 64.
     */
    public static void undergroundForceloadAround(Entity entity) {
        PTMEntity.executeCommand("forceload remove ~80 ~80 ~-80 ~-80", entity);
        PTMEntity.executeCommand("forceload add ~64 ~64 ~-64 ~-64", entity);
    }

    /**
     * Same remove-then-add order with smaller squares: releases 32 and holds 16.
     */
    public static void forceloadWheels(Entity entity) {
        PTMEntity.executeCommand("forceload remove ~32 ~32 ~-32 ~-32", entity);
        PTMEntity.executeCommand("forceload add ~16 ~16 ~-16 ~-16", entity);
    }

    /**
     * Releases both the 80 and the 64 squares around a world position. When centred on the same
     * point, this also covers the 32 and 16 squares added by the other helpers, because they lie
     * inside.
     */
    public static void unloadForce(LevelAccessor world, double x, double y, double z) {
        PTMWorld.executeCommand("forceload remove ~80 ~80 ~-80 ~-80", world, x, y, z);
        PTMWorld.executeCommand("forceload remove ~64 ~64 ~-64 ~-64", world, x, y, z);
    }

    /**
     * auto separates self-driving traffic from player control. Fire or water stop any vehicle,
     * while obstacles stop only self-driving ones, because the block test is ORed with !auto.
     * isAnotherInFront is evaluated before auto is checked, so its onScene side effect also
     * happens for player-driven vehicles.
     */
    public static boolean canVehicleMove(Entity entity, boolean auto) {
        LevelAccessor world = entity.f_19853_;
        int x = PTMEntity.getbX(entity);
        int y = PTMEntity.getbY(entity);
        int z = PTMEntity.getbZ(entity);

        boolean canMove = true;

        if (isAnotherInFront(entity) && auto) {
            canMove = false;
        } else if (PTMEntity.isOnFire(entity)) {
            canMove = false;
        } else if (PTMEntity.isUnderWater(entity)) {
            canMove = false;
        } else
            canMove = (!PTMBlock.isSolid(world, x, y + 2, z) && !PTMBlock.isSolid(world, x - 1, y + 2, z) && !PTMBlock.isSolid(world, x + 1, y + 2, z) && !PTMBlock.isSolid(world, x, y + 2, z + 1) && !PTMBlock.isSolid(world, x, y + 2, z - 1) && !PTMBlock.isSolidInFront(entity, 3, 2)) || !auto;
        // Snow overrides every earlier result, including fire and water.
        if (PTMWorld.isSnowy(world, x, y, z)) {
            canMove = true;
        }
        return canMove;
    }

    /**
     * Removes the entity when no player is within distanceToClosestPlayer; Stationary vehicles are
     * exempt. The default of threshold + 10 makes a null player lookup count as too far. With
     * threshold 64 and no player found, 74 > 64, so the entity despawns; a player found exactly 64
     * away keeps it.
     */
    public static void Despawn(Entity entity, int distanceToClosestPlayer) {
        if (entity instanceof Stationary) return;
        double distance = distanceToClosestPlayer + 10;
        Player closestPlayer = entity.f_19853_.m_45930_(entity, distanceToClosestPlayer);
        if (closestPlayer != null) {
            distance = closestPlayer.m_20270_(entity);
        }

        if (distance > distanceToClosestPlayer) {
            PTMEntity.despawn(entity);
        }
    }

    /**
     * While it rains or thunders, checks the 3×3 layer at yHeight centred on (x, z) and puts
     * RAINSTOPPER into each of the nine cells that holds Blocks.f_50016_. Other blocks are left
     * untouched, and nothing happens in clear weather.
     */
    public static void rainSealing(LevelAccessor world, double x, double yHeight, double z) {
        if (PTMWorld.isRainingOrThundering(world)) {
            for (int i = -1; i <= 1; ++i) {
                for (int j = -1; j <= 1; ++j) {
                    if (PTMBlock.getBlock(world, x + i, yHeight, z + j) == Blocks.f_50016_) {
                        PTMBlock.setBlock(ModBlocks.RAINSTOPPER.get(), world, x + i, yHeight, z + j);
                    }
                }
            }
        }
    }

    /**
     * Runs only while PTMWorld.isDark reports dark. Puts Blocks.f_152480_ at the point 6 ahead if
     * that cell holds f_50016_, then runs setBlockInCube with those two blocks over a size-4 cube
     * around the vehicle and a size-3 cube around the point 3 behind.
     */
    public static void carLights(Entity entity) {
        LevelAccessor world = entity.f_19853_;
        if (PTMWorld.isDark(world)) {
            double x = PTMCoords.getX(6, entity);
            double y = PTMEntity.getY(entity);
            double z = PTMCoords.getZ(6, entity);
            if (PTMBlock.getBlock(world, x, y, z) == Blocks.f_50016_) {
                PTMBlock.setBlock(Blocks.f_152480_, world, x, y, z);
            }
            PTMBlock.setBlockInCube(Blocks.f_152480_, Blocks.f_50016_, 4, world, PTMEntity.getX(entity), y, PTMEntity.getZ(entity));
            // The rear pass is skipped when a RidableCar or Transport stands within 3 of that rear
            // point, so it never runs where another such vehicle is.
            if (!PTMEntity.exists(com.lanravel.transportmod.objects.entities.traffic.RidableCar.class, 3, world, PTMCoords.getX(-3, entity), y, PTMCoords.getZ(-3, entity))
                    && !PTMEntity.exists(Transport.class, 3, world, PTMCoords.getX(-3, entity), y, PTMCoords.getZ(-3, entity))) {
                PTMBlock.setBlockInCube(Blocks.f_152480_, Blocks.f_50016_, 3, world, PTMCoords.getX(-3, entity), y, PTMCoords.getZ(-3, entity));
            }
        }
    }

    /**
     * Works one block above front. The size-3 cube pass runs before the centre placement, so the
     * block placed at the centre in this call is not touched by that pass. The centre placement
     * also requires PTMStaticData.transport_lights.
     */
    public static void transportInnerLights(Entity front) {
        LevelAccessor world = front.f_19853_;
        if (PTMWorld.isDark(world)) {

            double x = PTMEntity.getX(front);
            double y = PTMEntity.getY(front) + 1;
            double z = PTMEntity.getZ(front);

            PTMBlock.setBlockInCube(Blocks.f_152480_, Blocks.f_50016_, 3, world, x, y, z);
            if (PTMBlock.getBlock(world, x, y, z) == Blocks.f_50016_ && PTMStaticData.transport_lights) {
                PTMBlock.setBlock(Blocks.f_152480_, world, x, y, z);
            }
        }
    }

    /**
     * Returns {speed, gear}, read from signs near a point 2 blocks ahead of vf, with y used
     * unchanged. {-100, -100} means no target: this happens when a STATION is within cube size 3
     * of that point, when no sign is found, or on the railway path when front is null.
     */
    public static int[] targetSpeed_gear(LevelAccessor world, double x, double y, double z, Entity vf, Entity front, boolean railway) {
        int[] output = new int[]{-100, -100};
        double xPos = PTMCoords.getX(2, vf);
        double zPos = PTMCoords.getZ(2, vf);
        if (!PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 3, world, xPos, y, zPos)) {
            if (!railway) {
                // Both signs are searched, and a traffic speed sign takes precedence over a city
                // sign. findInCube's result is compared by reference with BlockPos.f_121853_,
                // which is treated as no match.
                BlockPos speedPos = PTMBlock.findInCube(ModBlocks.TRAFFIC_SPEED.get(), 5, world, xPos, y, zPos);
                BlockPos citySignPos = PTMBlock.findInCube(ModBlocks.CITY_SIGN.get(), 5, world, xPos, y, zPos);

                if (speedPos != BlockPos.f_121853_) {
                    if (world.m_7702_(speedPos) instanceof TrafficSpeedBlockEntity be) {
                        int speed = -100;

                        try {
                            // The sign's display text must parse as an integer; otherwise speed
                            // stays -100 and gear stays 1, giving {-100, 1}.
                            speed = Integer.parseInt(be.display);
                        } catch (Exception ignored) {
                        }

                        int gear = 1;

                        // Gear bands: below 20 gives 1, 20–34 gives 2, 35–54 gives 3, 55–74 gives
                        // 4, 75–94 gives 5, and 95 or more gives 6. For example, 50 gives gear 3
                        // and 0 gives gear 1.
                        if (speed >= 20 && speed < 35) {
                            gear = 2;
                        } else if (speed >= 35 && speed < 55) {
                            gear = 3;
                        } else if (speed >= 55 && speed < 75) {
                            gear = 4;
                        } else if (speed >= 75 && speed < 95) {
                            gear = 5;
                        } else if (speed >= 95) {
                            gear = 6;
                        }
                        output = new int[]{speed, gear};
                    }
                } else if (citySignPos != BlockPos.f_121853_) {
                    // The sign's out property selects PTMStaticData.world_driving_speed; otherwise
                    // city_driving_speed is used. The same gear bands then apply.
                    boolean out = PTMBlock.getBProperty("out", world, citySignPos.m_123341_(), citySignPos.m_123342_(), citySignPos.m_123343_());
                    int speed = PTMStaticData.city_driving_speed;
                    if (out) speed = PTMStaticData.world_driving_speed;
                    int gear = 1;

                    if (speed >= 20 && speed < 35) {
                        gear = 2;
                    } else if (speed >= 35 && speed < 55) {
                        gear = 3;
                    } else if (speed >= 55 && speed < 75) {
                        gear = 4;
                    } else if (speed >= 75 && speed < 95) {
                        gear = 5;
                    } else if (speed >= 95) {
                        gear = 6;
                    }
                    // The gear is then overridden by vehicle kind, read from the lowercased
                    // toString. A bus that is not a trolleybus gets 5, and tram, trolleybus or
                    // train gets 1. This override applies only on the city-sign path.
                    String veh = vf.toString().toLowerCase();

                    if (veh.contains("bus") && !veh.contains("trolleybus")) {
                        gear = 5;
                    } else if (veh.contains("tram") || veh.contains("trolleybus") || veh.contains("train")) {
                        gear = 1;
                    }
                    output = new int[]{speed, gear};
                }
            } else {
                int speed = -100;

                // Railway path. front must be a TransportF, and its f_20953_ value, truncated to
                // int, serves as the current speed.
                if (front == null) return output;
                int currentSpeed = (int) ((TransportF) front).f_20953_;
                int newSpeed = RailwaySignals.tgtSpeed(currentSpeed, world, xPos, y, zPos);
                // When the signals leave the speed unchanged, an UNDERGROUND_SPEED sign within
                // cube size 6 may set it, and unreadable text leaves -100. Otherwise the signal
                // speed wins. The gear on this path is always 1.
                if (currentSpeed == newSpeed) {
                    BlockPos undergroundPos = PTMBlock.findInCube(ModBlocks.UNDERGROUND_SPEED.get(), 6, world, xPos, y, zPos);
                    if (undergroundPos != BlockPos.f_121853_) {
                        if (world.m_7702_(undergroundPos) instanceof UndergroundSpeedBlockEntity be) {
                            try {
                                speed = Integer.parseInt(be.display);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    speed = newSpeed;
                }

                output = new int[]{speed, 1};
            }
        }
        return output;
    }

    /**
     * Advances s1 on a Transport or Car and wraps it to 0 once it reaches length, so it cycles 1,
     * 2, ..., length-1, 0. With length 20 and one call per tick, s1 equals 1 once every 20 ticks.
     * A length of 1 or less resets it to 0 on every call, so it never rests at 1. Other entity
     * types are ignored.
     */
    public static void sndTimer(int length, Entity entity) {
        if (entity instanceof Transport transport) {
            transport.s1++;
            if (transport.s1 >= length) {
                transport.s1 = 0;
            }
        } else if (entity instanceof Car car) {
            car.s1++;
            if (car.s1 >= length) {
                car.s1 = 0;
            }
        }
    }

    /**
     * Same cycle as sndTimer, applied to s2; it drives playSnd2.
     */
    public static void sndTimer2(int length, Entity entity) {
        if (entity instanceof Transport transport) {
            transport.s2++;
            if (transport.s2 >= length) {
                transport.s2 = 0;
            }
        } else if (entity instanceof Car car) {
            car.s2++;
            if (car.s2 >= length) {
                car.s2 = 0;
            }
        }
    }

    /**
     * Same cycle as sndTimer, applied to s3; it drives playSnd3.
     */
    public static void sndTimer3(int length, Entity entity) {
        if (entity instanceof Transport transport) {
            transport.s3++;
            if (transport.s3 >= length) {
                transport.s3 = 0;
            }
        } else if (entity instanceof Car car) {
            car.s3++;
            if (car.s3 >= length) {
                car.s3 = 0;
            }
        }
    }

    /**
     * Plays the sound only on the call where s1 equals 1, which is once per sndTimer cycle; this
     * method reads s1 but never changes it.
     */
    public static void playSnd(SoundEvent sound, float volume, Entity entity) {
        if (entity instanceof Transport transport) {
            if (transport.s1 == 1) {
                PTMEntity.playSound(sound, volume, transport);
            }
        } else if (entity instanceof Car car) {
            if (car.s1 == 1) {
                PTMEntity.playSound(sound, volume, car);
            }
        }
    }

    /**
     * Same gate on s2, so it fires once per sndTimer2 cycle.
     */
    public static void playSnd2(SoundEvent sound, float volume, Entity entity) {
        if (entity instanceof Transport transport) {
            if (transport.s2 == 1) {
                PTMEntity.playSound(sound, volume, transport);
            }
        } else if (entity instanceof Car car) {
            if (car.s2 == 1) {
                PTMEntity.playSound(sound, volume, car);
            }
        }
    }

    /**
     * Same gate on s3, so it fires once per sndTimer3 cycle.
     */
    public static void playSnd3(SoundEvent sound, float volume, Entity entity) {
        if (entity instanceof Transport transport) {
            if (transport.s3 == 1) {
                PTMEntity.playSound(sound, volume, transport);
            }
        } else if (entity instanceof Car car) {
            if (car.s3 == 1) {
                PTMEntity.playSound(sound, volume, car);
            }
        }
    }
}

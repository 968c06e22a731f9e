/*
 * Spawns vehicles and pedestrians at a given world position, with each call making at most one
 * spawnEntity call. The public entry points spawnTraffic, spawnPolice, spawnMedical, spawnFire and
 * spawnPedestrian first check the spot. Every spawn path then repeats the same steps: read a
 * Direction at the position, turn it into a yaw and a half-block offset, lift the spawn one block,
 * pick a model or colour with Maths.rndNum, and pass everything to spawnEntity with a tag string.
 * Vehicle entry points are gated by VehicleEvents.canSpawn, while pedestrians use their own entity
 * and solid-block checks. The class has no fields, so no state carries over between calls.
 */
package com.lanravel.transportmod.events;

import static com.lanravel.transportmod.accessibility.code.BlockEvents.getBlock;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.getDirection;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.isSolid;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.exists;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.spawnEntity;
import static com.lanravel.transportmod.accessibility.code.WorldEvents.playSoundA;

import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.common.Mod;

/**
 * The methods below are plain static helpers that take the world and coordinates directly as
 * arguments.
 */
@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpawnerEvents {

    /**
     * Picks one kind of ordinary traffic and plays its start sound at the caller's unshifted
     * position, because the private spawners shift only their own copies of x, y and z. The sound
     * follows the spawn call without checking its result.
     */
    public static void spawnTraffic(LevelAccessor world, double x, double y, double z) {
        // canSpawn gates the whole method, so when it fails nothing spawns and no sound plays.
        if (VehicleEvents.canSpawn(world, x, y, z)) {
            // A draw from 1 to 40 decides the class: 11 or 33 gives a lorrie, 7 or 25 gives a
            // motorbike, and any other value gives a car, so the two rarer classes rest on exactly
            // these four values.
            int rnd = Maths.rndNum(1, 40);

            if (rnd == 11 || rnd == 33) {
                spawnLorrie(world, x, y, z);
                playSoundA(ModSounds.LORRIE_START.get(), world, x, y, z);
            } else if (rnd == 7 || rnd == 25) {
                spawnMotorbike(world, x, y, z);
                playSoundA(ModSounds.MOTORBIKE_START.get(), world, x, y, z);
            } else {
                // A second draw chooses the car body: 1 sedan, 2 convertible, 4 truck, 5 van, and
                // 3 or 6 hatchback.
                int rnd_c = Maths.rndNum(1, 6);
                if (rnd_c == 1) spawnSedan(world, x, y, z);
                else if (rnd_c == 2) spawnConvertible(world, x, y, z);
                else if (rnd_c == 3) spawnHatchback(world, x, y, z);
                else if (rnd_c == 4) spawnTruck(world, x, y, z);
                else if (rnd_c == 5) spawnVan(world, x, y, z);
                else if (rnd_c == 6) spawnHatchback(world, x, y, z);
                // The car start sound sits outside the rnd_c chain, so it plays even if rnd_c
                // matches none of the branches.
                playSoundA(ModSounds.CAR_START.get(), world, x, y, z);
            }
        }
    }

    /**
     * Spawns a sedan in one of six colours, placed and turned to match the direction read at the
     * spot.
     */
    private static void spawnSedan(LevelAccessor world, double x, double y, double z) {
        // The Direction is read before x and z are shifted, so the lookup always uses the caller's
        // coordinates.
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        // Yaw per direction is NORTH 180, WEST 90 and EAST 270, and any other value, including
        // SOUTH or a null result, falls to 0. The half block is added across the direction of
        // travel: to x for north or south, to z for west or east. Example: WEST at (10, 64, 20)
        // gives rot 90 and a spawn at (10, 65, 20.5).
        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        // Values 1 to 5 each pick a named colour, and the final else takes every other value, so
        // the last colour also absorbs anything outside 1 to 5.
        int rnd = Maths.rndNum(1, 6);
        // The spawn is lifted one block above the given y only after the direction read, which
        // used the original height.
        y += 1;

        // "traffic" is passed for ordinary vehicles, while the police, medical and fire spawns
        // pass "emergency" and pedestrians pass "pedestrian".
        if (rnd == 1) spawnEntity(ModEntities.SEDAN_WHITE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.SEDAN_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.SEDAN_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) spawnEntity(ModEntities.SEDAN_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) spawnEntity(ModEntities.SEDAN_YELLOW.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.SEDAN_RED.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement steps as spawnSedan, choosing among six convertible colours.
     */
    private static void spawnConvertible(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        int rnd = Maths.rndNum(1, 6);
        y += 1;

        if (rnd == 1) spawnEntity(ModEntities.CONVERTIBLE_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.CONVERTIBLE_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.CONVERTIBLE_LIME.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) spawnEntity(ModEntities.CONVERTIBLE_PINK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) spawnEntity(ModEntities.CONVERTIBLE_WHITE.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.CONVERTIBLE_YELLOW.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement steps, choosing among six hatchback colours. spawnTraffic reaches this method
     * for two of its car values.
     */
    private static void spawnHatchback(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        int rnd = Maths.rndNum(1, 6);
        y += 1;

        if (rnd == 1) spawnEntity(ModEntities.HATCHBACK_AQUA.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.HATCHBACK_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.HATCHBACK_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) spawnEntity(ModEntities.HATCHBACK_GREEN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) spawnEntity(ModEntities.HATCHBACK_PURPLE.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.HATCHBACK_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement steps, choosing among six truck colours.
     */
    private static void spawnTruck(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        int rnd = Maths.rndNum(1, 6);
        y += 1;

        if (rnd == 1) spawnEntity(ModEntities.TRUCK_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.TRUCK_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.TRUCK_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) spawnEntity(ModEntities.TRUCK_PURPLE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) spawnEntity(ModEntities.TRUCK_RED.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.TRUCK_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement steps, choosing among six van colours.
     */
    private static void spawnVan(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        int rnd = Maths.rndNum(1, 6);
        y += 1;

        if (rnd == 1) spawnEntity(ModEntities.VAN_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.VAN_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.VAN_BROWN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) spawnEntity(ModEntities.VAN_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) spawnEntity(ModEntities.VAN_GREEN.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.VAN_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Police spawn. It checks canSpawn itself because it is public and is not reached through
     * spawnTraffic, and unlike traffic it plays no start sound.
     */
    public static void spawnPolice(LevelAccessor world, double x, double y, double z) {
        if (VehicleEvents.canSpawn(world, x, y, z)) {
            Direction direction = getDirection(world, x, y, z);
            float rot = 0;

            if (direction == Direction.NORTH) {
                rot = 180;
                x += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z += 0.5;
            } else x += 0.5;

            // A draw from 1 to 3 where only 3 gives the police van and every other value gives the
            // police car.
            int rnd = Maths.rndNum(1, 3);
            y += 1;

            if (rnd == 3) spawnEntity(ModEntities.POLICE_VAN.get(), world, x, y, z, rot, "emergency");
            else spawnEntity(ModEntities.POLICE_CAR.get(), world, x, y, z, rot, "emergency");
        }
    }

    /**
     * Ambulance spawn with no random choice, so only canSpawn decides whether it appears.
     */
    public static void spawnMedical(LevelAccessor world, double x, double y, double z) {
        if (VehicleEvents.canSpawn(world, x, y, z)) {
            Direction direction = getDirection(world, x, y, z);
            float rot = 0;

            if (direction == Direction.NORTH) {
                rot = 180;
                x += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z += 0.5;
            } else x += 0.5;

            // The one-block lift again comes after the direction read and offsets, matching every
            // other spawner.
            y += 1;
            spawnEntity(ModEntities.AMBULANCE.get(), world, x, y, z, rot, "emergency");
        }
    }

    /**
     * Fire service spawn, behind the same canSpawn gate as the police and ambulance spawns.
     */
    public static void spawnFire(LevelAccessor world, double x, double y, double z) {
        if (VehicleEvents.canSpawn(world, x, y, z)) {
            Direction direction = getDirection(world, x, y, z);
            float rot = 0;

            if (direction == Direction.NORTH) {
                rot = 180;
                x += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z += 0.5;
            } else x += 0.5;

            // A draw from 1 to 4 where only 3 gives the emergency car and every other value gives
            // the fire truck.
            int rnd = Maths.rndNum(1, 4);
            y += 1;

            if (rnd == 3) spawnEntity(ModEntities.EMERGENCY_CAR.get(), world, x, y, z, rot, "emergency");
            else spawnEntity(ModEntities.FIRETRUCK.get(), world, x, y, z, rot, "emergency");
        }
    }

    /**
     * Lorrie spawn. It is reached from spawnTraffic only after that method's canSpawn check, so it
     * checks nothing itself.
     */
    private static void spawnLorrie(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        // Four colours here: 1 blue, 2 green, 3 red, and the else branch yellow for any other
        // value.
        int rnd = Maths.rndNum(1, 4);
        y += 1;

        if (rnd == 1) spawnEntity(ModEntities.LORRIE_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) spawnEntity(ModEntities.LORRIE_GREEN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) spawnEntity(ModEntities.LORRIE_RED.get(), world, x, y, z, rot, "traffic");
        else spawnEntity(ModEntities.LORRIE_YELLOW.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Single-model motorbike spawn with the same placement steps and no colour draw.
     */
    private static void spawnMotorbike(LevelAccessor world, double x, double y, double z) {
        Direction direction = getDirection(world, x, y, z); float rot = 0;

        if (direction == Direction.NORTH) {
            rot = 180;
            x += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z += 0.5;
        } else x += 0.5;

        y += 1;
        spawnEntity(ModEntities.MOTORBIKE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Pedestrian spawn, gated by its own checks instead of VehicleEvents.canSpawn.
     */
    public static void spawnPedestrian(LevelAccessor world, double x, double y, double z) {
        // Both conditions must hold. exists, called with 3 at one block above the spot, must find
        // no Pedestrian, and the block two above must not be solid.
        if (!exists(Pedestrian.class, 3, world, x, y + 1, z) && !isSolid(world, x, y + 2, z)) {
            // The direction read, yaw and half-block offsets match the vehicle spawners, and the
            // read again uses the unshifted coordinates.
            Direction direction = getDirection(world, x, y, z);
            float rot = 0;

            if (direction == Direction.NORTH) {
                rot = 180;
                x += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z += 0.5;
            } else x += 0.5;

            // getBlock sees the already shifted x or z but the original y plus one. When that
            // block is Blocks.f_50405_ the pedestrian is placed 1.5 up instead of 1, so for y 64
            // it spawns at 65.5 rather than 65.
            if (getBlock(world, x, y + 1, z) == Blocks.f_50405_) y += 1.5;
            else y += 1;

            // A draw from 1 to 24 picks one of 24 pedestrian models. The last else gives
            // PEDESTRIAN_24 for 24 and for any value outside 1 to 23.
            int rnd = Maths.rndNum(1, 24);

            if (rnd == 1) spawnEntity(ModEntities.PEDESTRIAN_1.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 2) spawnEntity(ModEntities.PEDESTRIAN_2.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 3) spawnEntity(ModEntities.PEDESTRIAN_3.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 4) spawnEntity(ModEntities.PEDESTRIAN_4.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 5) spawnEntity(ModEntities.PEDESTRIAN_5.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 6) spawnEntity(ModEntities.PEDESTRIAN_6.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 7) spawnEntity(ModEntities.PEDESTRIAN_7.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 8) spawnEntity(ModEntities.PEDESTRIAN_8.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 9) spawnEntity(ModEntities.PEDESTRIAN_9.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 10) spawnEntity(ModEntities.PEDESTRIAN_10.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 11) spawnEntity(ModEntities.PEDESTRIAN_11.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 12) spawnEntity(ModEntities.PEDESTRIAN_12.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 13) spawnEntity(ModEntities.PEDESTRIAN_13.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 14) spawnEntity(ModEntities.PEDESTRIAN_14.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 15) spawnEntity(ModEntities.PEDESTRIAN_15.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 16) spawnEntity(ModEntities.PEDESTRIAN_16.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 17) spawnEntity(ModEntities.PEDESTRIAN_17.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 18) spawnEntity(ModEntities.PEDESTRIAN_18.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 19) spawnEntity(ModEntities.PEDESTRIAN_19.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 20) spawnEntity(ModEntities.PEDESTRIAN_20.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 21) spawnEntity(ModEntities.PEDESTRIAN_21.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 22) spawnEntity(ModEntities.PEDESTRIAN_22.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 23) spawnEntity(ModEntities.PEDESTRIAN_23.get(), world, x, y, z, rot, "pedestrian");
            else spawnEntity(ModEntities.PEDESTRIAN_24.get(), world, x, y, z, rot, "pedestrian");
        }
    }
}

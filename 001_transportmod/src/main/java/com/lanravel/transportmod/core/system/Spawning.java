/*
 * Spawns road vehicles and pedestrians at a given position in a Minecraft level. Each public entry
 * point first checks that spawning is allowed, then reads the facing of the block at that
 * position. It turns that facing into a yaw and a half-block sideways offset, raises the height,
 * picks a random variant and passes it to PTMEntity.spawnEntity with a category string.
 * spawnTraffic picks a vehicle kind and hands off to private helpers, which repeat the placement
 * steps but skip the spawn check, then plays a matching start sound. The class keeps no state;
 * every value lives only for one call.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static methods and no fields, so callers never create it; each call works only from
 * the level and coordinates it is given.
 */
public class Spawning {
    /**
     * Chooses among lorry, motorbike and the car kinds in two random stages, then plays the start
     * sound for the kind it chose. The private spawn helpers it calls do not check
     * VehicleC.canSpawn themselves, so this check is the only thing that guards them.
     */
    public static void spawnTraffic(LevelAccessor world, double dx, double dy, double dz) {
        // If this check fails, nothing spawns and no sound plays.
        if (VehicleC.canSpawn(world, dx, dy, dz)) {
            // The values 11 and 33 pick a lorry, 7 and 25 pick a motorbike, and every other value
            // falls through to the car branch. So out of the range 1 to 40, two values lead to
            // each rare kind.
            int rnd = Maths.rndNum(1, 40);
            if (!(rnd == 11 || rnd == 33)) {
                if (!(rnd == 7 || rnd == 25)) {
                    // The values 3 and 6 both lead to spawnHatchback, so hatchbacks get two of the
                    // six car values. Each of the other four car kinds gets one.
                    int rnd_c = Maths.rndNum(1, 6);
                    if (rnd_c == 1) spawnSedan(world, dx, dy, dz);
                    else if (rnd_c == 2) spawnConvertible(world, dx, dy, dz);
                    else if (rnd_c == 3) spawnHatchback(world, dx, dy, dz);
                    else if (rnd_c == 4) spawnTruck(world, dx, dy, dz);
                    else if (rnd_c == 5) spawnVan(world, dx, dy, dz);
                    else if (rnd_c == 6) spawnHatchback(world, dx, dy, dz);

                    // The sound plays at the caller's original coordinates. Doubles are passed by
                    // value, so the half-block and height offsets made inside the helpers never
                    // reach this method.
                    PTMWorld.playSoundA( ModSounds.CAR_START.get(), world, dx, dy, dz);
                } else {
                    // Every value that picks a motorbike (7 or 25) spawns the same single
                    // motorbike entity; there are no colour variants.
                    spawnMotorbike(world, dx, dy, dz);
                    PTMWorld.playSoundA( ModSounds.MOTORBIKE_START.get(), world, dx, dy, dz);
                }
            } else {
                // The values 11 and 33 lead here, and the lorry helper then picks its own colour.
                spawnLorrie(world, dx, dy, dz);
                PTMWorld.playSoundA( ModSounds.LORRIE_START.get(), world, dx, dy, dz);
            }
        }
    }

    /**
     * Places one sedan in one of six colours. spawnTraffic must call it only after its canSpawn
     * check has passed, because this method does no check of its own.
     */
    private static void spawnSedan(LevelAccessor world, double dx, double dy, double dz) {
        // The facing is read at the unshifted coordinates. All offsets are added after this
        // lookup, so the lookup always sees the block the caller named.
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        // Each facing sets a yaw and shifts by half a block along one axis. NORTH gives yaw 180
        // and a shift in x. WEST gives 90 and EAST gives 270, both shifting in z. Example: a block
        // at (10, 64, 20) facing WEST yields a spawn at (10, 65, 20.5) with yaw 90.
        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            // Any facing not matched above, south included, keeps yaw 0 and shifts x by half a
            // block, the same shift NORTH uses.
            dx += 0.5;
        }

        // Any value outside 1 to 5 falls to the final else, so the last colour also covers
        // anything else that rndNum returns.
        int rnd = Maths.rndNum(1, 6);
        // The height is raised after the facing lookup and before the spawn, so the entity appears
        // one block above the given block.
        dy += 1;

        // The string "traffic" is passed with every civilian vehicle in this class, setting them
        // apart from the "emergency" and "pedestrian" calls.
        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.SEDAN_WHITE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.SEDAN_BLACK.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.SEDAN_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.SEDAN_GRAY.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.SEDAN_YELLOW.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.SEDAN_RED.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Works like spawnSedan but chooses among six convertible colours, with the final else as the
     * default.
     */
    private static void spawnConvertible(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        int rnd = Maths.rndNum(1, 6);
        dy += 1;

        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_BLACK.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_LIME.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_PINK.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_WHITE.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.CONVERTIBLE_YELLOW.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Works like spawnSedan but with hatchback colours. spawnTraffic reaches it from two of its
     * six car values.
     */
    private static void spawnHatchback(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        int rnd = Maths.rndNum(1, 6);
        dy += 1;

        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.HATCHBACK_AQUA.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.HATCHBACK_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.HATCHBACK_GRAY.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.HATCHBACK_GREEN.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.HATCHBACK_PURPLE.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.HATCHBACK_WHITE.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Works like spawnSedan but chooses among six truck colours, with the same facing offsets and
     * one-block lift.
     */
    private static void spawnTruck(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        int rnd = Maths.rndNum(1, 6);
        dy += 1;

        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.TRUCK_BLACK.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.TRUCK_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.TRUCK_GRAY.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.TRUCK_PURPLE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.TRUCK_RED.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.TRUCK_WHITE.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Works like spawnSedan but chooses among six van colours, with the final else as the default.
     */
    private static void spawnVan(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        int rnd = Maths.rndNum(1, 6);
        dy += 1;

        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.VAN_BLACK.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.VAN_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.VAN_BROWN.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.VAN_GRAY.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.VAN_GREEN.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.VAN_WHITE.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Public and gated by VehicleC.canSpawn on its own. Unlike spawnTraffic it plays no sound and
     * tags the entity "emergency".
     */
    public static void spawnPolice(LevelAccessor world, double dx, double dy, double dz) {
        if (VehicleC.canSpawn(world, dx, dy, dz)) {
            Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
            float rot = 0.0F;

            if (direction == Direction.NORTH) {
                rot = 180.0F;
                dx += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
                dz += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
                dz += 0.5;
            } else {
                dx += 0.5;
            }

            // Only the value 3 gives a police van; 1, 2 or any other value gives a police car.
            int rnd = Maths.rndNum(1, 3);
            dy += 1;

            if (rnd == 3) PTMEntity.spawnEntity( ModEntities.POLICE_VAN.get(), world, dx, dy, dz, rot, "emergency");
            else PTMEntity.spawnEntity( ModEntities.POLICE_CAR.get(), world, dx, dy, dz, rot, "emergency");
        }
    }

    /**
     * Spawns one ambulance with no random choice, placed and tagged "emergency" the same way as
     * the police vehicles.
     */
    public static void spawnMedical(LevelAccessor world, double dx, double dy, double dz) {
        if (VehicleC.canSpawn(world, dx, dy, dz)) {
            Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180.0F;
                dx += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
                dz += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
                dz += 0.5;
            } else {
                dx += 0.5;
            }

            dy += 1;

            // The ambulance is the only outcome once the spawn check passes.
            PTMEntity.spawnEntity(ModEntities.AMBULANCE.get(), world, dx, dy, dz, rot, "emergency");
        }
    }

    /**
     * Gated by VehicleC.canSpawn and tagged "emergency", like spawnPolice, and also plays no
     * sound.
     */
    public static void spawnFire(LevelAccessor world, double dx, double dy, double dz) {
        if (VehicleC.canSpawn(world, dx, dy, dz)) {
            Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180.0F;
                dx += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
                dz += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
                dz += 0.5;
            } else {
                dx += 0.5;
            }

            // In the range 1 to 4, only 3 gives the emergency car; the other three values give a
            // fire truck.
            int rnd = Maths.rndNum(1, 4);
            dy += 1;

            if (rnd == 3) PTMEntity.spawnEntity( ModEntities.EMERGENCY_CAR.get(), world, dx, dy, dz, rot, "emergency");
            else PTMEntity.spawnEntity( ModEntities.FIRETRUCK.get(), world, dx, dy, dz, rot, "emergency");
        }
    }

    /**
     * Called only from spawnTraffic after its canSpawn check passes. Chooses among four lorry
     * colours, with yellow as the fallback for the value 4 or anything else.
     */
    private static void spawnLorrie(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        int rnd = Maths.rndNum(1, 4);
        dy += 1;

        if (rnd == 1) PTMEntity.spawnEntity( ModEntities.LORRIE_BLUE.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.LORRIE_GREEN.get(), world, dx, dy, dz, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.LORRIE_RED.get(), world, dx, dy, dz, rot, "traffic");
        else PTMEntity.spawnEntity( ModEntities.LORRIE_YELLOW.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Called only from spawnTraffic. It has a single variant, so no random number is drawn here.
     */
    private static void spawnMotorbike(LevelAccessor world, double dx, double dy, double dz) {
        Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
        float rot = 0.0F;

        if (direction == Direction.NORTH) {
            rot = 180.0F;
            dx += 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90.0F;
            dz += 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270.0F;
            dz += 0.5;
        } else {
            dx += 0.5;
        }

        dy += 1;
        // The start sound for this spawn is played by spawnTraffic, not here.
        PTMEntity.spawnEntity( ModEntities.MOTORBIKE.get(), world, dx, dy, dz, rot, "traffic");
    }

    /**
     * Spawns one of 24 pedestrian variants. It does not use VehicleC.canSpawn and does its own
     * check for space instead.
     */
    public static void spawnPedestrian(LevelAccessor world, double dx, double dy, double dz) {
        // Spawning goes ahead only when PTMEntity.exists, given range 3 and a point one block up,
        // finds no Pedestrian, and the block two above is not solid. This keeps pedestrians from
        // stacking and leaves headroom for the new one.
        if (!PTMEntity.exists(Pedestrian.class, 3, world, dx, dy + 1, dz) && !PTMBlock.isSolid(world, dx, dy + 2, dz)) {
            // As in the vehicle methods, the facing is read before any offset is applied.
            Direction direction = PTMBlock.getDirection(world, dx, dy, dz);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180.0F;
                dx += 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
                dz += 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
                dz += 0.5;
            } else {
                dx += 0.5;
            }

            // This block test uses the shifted x or z coordinate, because the facing offset has
            // already been added. When that one block above is present, the pedestrian is raised
            // by 1.5 instead of 1.
            if (PTMBlock.getBlock(world, dx, dy + 1, dz) == Blocks.f_50405_) dy += 1.5;
            else dy += 1;

            // Values 1 to 23 each pick their matching pedestrian; 24 or any other value picks the
            // last one.
            int rnd = Maths.rndNum(1, 24);

            if (rnd == 1) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_1.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 2) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_2.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 3) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_3.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 4) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_4.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 5) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_5.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 6) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_6.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 7) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_7.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 8) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_8.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 9) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_9.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 10) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_10.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 11) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_11.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 12) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_12.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 13) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_13.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 14) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_14.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 15) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_15.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 16) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_16.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 17) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_17.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 18) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_18.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 19) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_19.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 20) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_20.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 21) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_21.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 22) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_22.get(), world, dx, dy, dz, rot, "pedestrian");
            else if (rnd == 23) PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_23.get(), world, dx, dy, dz, rot, "pedestrian");
            else PTMEntity.spawnEntity( ModEntities.PEDESTRIAN_24.get(), world, dx, dy, dz, rot, "pedestrian");
        }
    }
}

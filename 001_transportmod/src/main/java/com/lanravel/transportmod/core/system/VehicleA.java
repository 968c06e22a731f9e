/*
 * Advances one segment of a multi-part vehicle on each call, linking it to a neighbouring entity
 * of the same class and handing both to VehicleB.move. VF holds the driving logic. It reads the
 * driver seat, signals and track blocks, then writes speed, gear, pole, station and automatic
 * flags into the NBT of the segment it found behind it. The other five methods only pair with a
 * neighbour ahead or behind and add a few type-specific side effects, such as turning nearby
 * underground signals red or updating trolleybus poles. Every method except VM force-loads the
 * wheels both before and after its work, and each sets "Move" on itself once a neighbour was
 * found.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.seats.BBDriverSeat;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Every method has the same signature, where vName selects the branches for each vehicle type and
 * selfClass is the entity class searched for the partner segment.
 */
public class VehicleA {

    /**
     * Runs the lead segment. Nothing past the fire and water checks happens unless a same-class
     * segment is found behind it, and that segment receives all driving state: Speed, MoveSpeed,
     * Gear, Auto, Poles, LongStation and StationTimer.
     */
    public static void VF(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        // The entity id is passed with the class and radius to every neighbour search below.
        double id = PTMEntity.getID(entity);

        // Wheels are force-loaded here and again at the very end, so they are refreshed whether or
        // not a partner segment is found.
        VehicleC.forceloadWheels(entity);

        // The double cast through Object always compiles, but it throws ClassCastException at
        // runtime unless the entity really is a MobEntity; the same call is repeated for water
        // below.
        if (PTMEntity.isInBigFire(entity)) {
            ((MobEntity) (Object) entity).func_94061_f(false);
            PTMEntity.setOnFire(40, entity);
        }

        // Check water
        if (PTMEntity.isInWater(entity)) {
            ((MobEntity) (Object) entity).func_94061_f(false);
        }

        // The search is centred on a point that PTMCoords derives from a -4 offset relative to the
        // entity, with radius 8. exists and getNearest share the same arguments, so getNearest is
        // only reached when a match is known to exist.
        if (PTMEntity.exists(selfClass, 8D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id)) {
            Entity nearestBehind = PTMEntity.getNearest(selfClass, 8D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id);

            // For block lookups, each negative coordinate is shifted down by one, so x = -3.5
            // becomes -4.5 while x = 3.5 stays 3.5; the seat search and the under-vehicle block
            // reads use these values.
            double underground_x = x;
            if (x < 0) {
                underground_x -= 1D;
            }
            double underground_z = z;
            if (z < 0) {
                underground_z -= 1D;
            }

            // The defaults are: automatic driving, gears not clamped, and not underground; the
            // branches below can change each one.
            boolean onlyOneGear = false, underground = false, automatic = true;

            // Check if there are any players in driver's seat
            if (PTMEntity.exists(BBDriverSeat.class, 6D, world, underground_x, y + 2D, underground_z)) {
                // A driver seat within 6 blocks of a point 2 above the vehicle decides the mode.
                // Without one, "Auto" is left untouched on the partner, while the local automatic
                // flag stays true.
                Entity seat = PTMEntity.getNearest(BBDriverSeat.class, 6D, world, underground_x, y + 2D, underground_z);
                if (PTMEntity.isBeingRidden(seat)) {
                    // Only the first passenger is checked, and its lowercased toString must
                    // contain "player" for manual mode.
                    if (seat.func_184188_bt().get(0).toString().toLowerCase().contains("player")) {
                        automatic = false;
                    }
                }
                PTMEntity.setLogicNBT("Auto", automatic, nearestBehind);
            }

            // Trams and train_e
            if (vName == "modern_tram" || vName == "old_tram" || vName == "train_e") {
                // The tram current check uses the Xs/Zs variants of the -4 offset rather than
                // getX/getZ.
                VehicleB.tramCurrentCheck(world, PTMCoords.getXs(-4D, entity), y, PTMCoords.getZs(-4D, entity), entity, selfClass);

                if (vName == "train_e") {
                    // Any of these six signal blocks within a radius-4 cube centred 5 above the
                    // vehicle zeroes both speed values on the partner segment.
                    if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z) ||
                            PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z) ||
                            PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), 4, world, x, y + 5D, z) ||
                            PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), 4, world, x, y + 5D, z) ||
                            PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get(), 4, world, x, y + 5D, z) ||
                            PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R_L.get(), 4, world, x, y + 5D, z)) {
                        PTMEntity.setNumberNBT("Speed", 0D, nearestBehind);
                        PTMEntity.setNumberNBT("MoveSpeed", 0D, nearestBehind);
                    }
                }

                // Trams and train_e are limited to a single forward gear by the clamp in the
                // automatic section.
                onlyOneGear = true;
            } else if (vName == "old_trolleybus" || vName == "new_trolleybus" || vName == "long_trolleybus") {
                // Trolleybuses get the wire sound and one gear; the pole state is written only for
                // the two shorter types, and long_trolleybus is handled by VL instead.
                VehicleB.trolleybusWiresSnd(entity);
                onlyOneGear = true;

                if (vName != "long_trolleybus") {
                    // If the block below is neither pole block, "Poles" keeps its previous value.
                    if (PTMBlock.getBlock(world, underground_x, y - 1D, underground_z) == ModBlocks.TROLLEYBUS_POLES_DOWN.get()) {
                        PTMEntity.setTextNBT("Poles", "down", nearestBehind);
                    } else if (PTMBlock.getBlock(world, underground_x, y - 1D, underground_z) == ModBlocks.TROLLEYBUS_POLES_UP.get()) {
                        PTMEntity.setTextNBT("Poles", "up", nearestBehind);
                    }
                }
            } else if (vName == "train_a" || vName == "train_b" || vName == "train_c" || vName == "train_d") {
                // Trains a to d are flagged as underground, which targetSpeed_gear receives later.
                // They then run the same signal stop as train_e.
                VehicleB.undergroundRemoveBats(entity);
                VehicleB.trainCurrentCheck(world, x, y, z, entity, nearestBehind);
                underground = true;
                onlyOneGear = true;

                if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z) ||
                        PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z) ||
                        PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), 4, world, x, y + 5D, z) ||
                        PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), 4, world, x, y + 5D, z) ||
                        PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get(), 4, world, x, y + 5D, z) ||
                        PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R_L.get(), 4, world, x, y + 5D, z)) {
                    PTMEntity.setNumberNBT("Speed", 0D, nearestBehind);
                    PTMEntity.setNumberNBT("MoveSpeed", 0D, nearestBehind);
                }
            }

            // Movement runs before the canVehicleMove check, so a blocked vehicle still moves once
            // this call and then has its speeds zeroed for the next.
            VehicleB.blinkerCheck(entity, vName);
            VehicleB.move(entity, nearestBehind, world, x, y, z, underground_x, underground_z, selfClass);
            if (!VehicleC.canVehicleMove(entity, automatic)) {
                PTMEntity.setNumberNBT("Speed", 0D, nearestBehind);
                PTMEntity.setNumberNBT("MoveSpeed", 0D, nearestBehind);
            }
            VehicleB.crashHandler(nearestBehind, entity);


            // The timer acts as a horn and bell cooldown. Once set to 1 it climbs by one per call,
            // and at 200 it resets to 0. For example, if it is set to 1 on call n, it reaches 200
            // and resets on call n+199, and the sound checks later in that same call already see
            // 0.
            if (PTMEntity.getNumberNBT("SoundTimer", entity) >= 1D) {
                PTMEntity.setNumberNBT("SoundTimer", PTMEntity.getNumberNBT("SoundTimer", entity) + 1D, entity);
            }
            if (PTMEntity.getNumberNBT("SoundTimer", entity) >= 200D) {
                PTMEntity.setNumberNBT("SoundTimer", 0D, entity);
            }

            // Automatic driving
            if (automatic) {
                // (speed, gear)
                int[] speed_gear = VehicleC.targetSpeed_gear(world, x, y, z, entity, underground);

                // -100 is the value meaning "leave unchanged" for both speed and gear.
                if (speed_gear[0] != -100) {
                    VehicleB.speed(speed_gear[0], nearestBehind);
                }

                // With a single gear, any forward gear is clamped, so 3 becomes 1. Gears 0 and
                // below, including -100, pass through unchanged.
                if (onlyOneGear && speed_gear[1] >= 1) {
                    speed_gear[1] = 1;
                }

                if (speed_gear[1] != -100) {
                    PTMEntity.setNumberNBT("Gear", speed_gear[1], nearestBehind);
                }

                // The station stop runs first, and a stopped engine then overrides both gear and
                // speed to 0 whatever targetSpeed_gear chose.
                VehicleB.vfStationStop(entity, nearestBehind, world, x, y, z);
                if (!PTMEntity.getLogicNBT("Engine", nearestBehind)) {
                    PTMEntity.setNumberNBT("Gear", 0D, nearestBehind);
                    VehicleB.speed(0, nearestBehind);
                }

                // b is the block directly under the vehicle. b_s and b_s_r are one and two blocks
                // down at a point offset 3 ahead through PTMCoords.
                Block b = PTMBlock.getBlock(world, underground_x, y - 1D, underground_z);
                Block b_s = PTMBlock.getBlock(world, (PTMCoords.getX(3D, entity)), y - 1D, (PTMCoords.getZ(3D, entity)));
                Block b_s_r = PTMBlock.getBlock(world, (PTMCoords.getX(3D, entity)), y - 2D, (PTMCoords.getZ(3D, entity)));

                // This else-if chain handles at most one block per call, in this order: bell,
                // horn, stop, station, long station. A bell or horn only counts while the cooldown
                // is at 0; otherwise the chain falls through to the later checks.
                if ((b == ModBlocks.BELL.get() || b == ModBlocks.TRACK_BELL.get()) && PTMEntity.getNumberNBT("SoundTimer", entity) == 0D) {
                    PTMEntity.setNumberNBT("SoundTimer", 1D, entity);

                    // Any vName not listed here, trains included, falls into the else branch and
                    // gets either the old or the modern tram bell.
                    if (vName == "electric_bus" || vName == "long_bus") {
                        PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1F, entity);
                    } else if (vName == "old_trolleybus" || vName == "new_trolleybus" || vName == "long_trolleybus") {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_BELL.get(), 1F, entity);
                    } else {
                        if (vName == "old_tram") {
                            PTMEntity.playSound(ModSounds.OLD_TRAM_BELL.get(), 1F, entity);
                        } else {
                            PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1F, entity);
                        }
                    }
                } else if ((b == ModBlocks.HORN.get() || b == ModBlocks.TRACK_HORN.get()) && PTMEntity.getNumberNBT("SoundTimer", entity) == 0D) {
                    PTMEntity.setNumberNBT("SoundTimer", 1D, entity);

                    // Buses and all three trolleybus types share the bus horn for horn blocks,
                    // even though trolleybuses use a bell for bell blocks.
                    if (vName == "electric_bus" || vName == "long_bus" || vName == "old_trolleybus" || vName == "new_trolleybus" || vName == "long_trolleybus") {
                        PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1F, entity);
                    } else {
                        if (vName == "old_tram") {
                            PTMEntity.playSound(ModSounds.OLD_TRAM_HORN.get(), 1F, entity);
                        } else if (vName == "modern_tram") {
                            PTMEntity.playSound(ModSounds.MODERN_TRAM_HORN.get(), 1F, entity);
                        } else {
                            // Trains
                            if (vName == "train_e") {
                                // train_e plays its horn at volume 5 instead of 1; every other
                                // train gets the underground horn.
                                PTMEntity.playSound(ModSounds.OVERGROUND_HORN.get(), 5F, entity);
                            } else {
                                PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1F, entity);
                            }
                        }
                    }
                } else if ((b_s == ModBlocks.STOP.get() || b_s == ModBlocks.STOP_TURN.get() || b_s == ModBlocks.TRACK_STOP.get()) && b_s_r == Blocks.field_150451_bX) {
                    PTMEntity.setNumberNBT("Speed", 0D, nearestBehind);
                    PTMEntity.setNumberNBT("MoveSpeed", 0D, nearestBehind);
                } else if (b == ModBlocks.STATION.get() || b == ModBlocks.TRACK_STATION.get()) {
                    // A station is entered only at speed 30 or less and only while this segment's
                    // "Station" flag is clear. The flag stays set while the vehicle is on the
                    // block, so the timer is armed once per visit.
                    if (PTMEntity.getNumberNBT("Speed", nearestBehind) <= 30D && !PTMEntity.getLogicNBT("Station", entity)) {
                        PTMEntity.setLogicNBT("LongStation", false, nearestBehind);
                        PTMEntity.setNumberNBT("StationTimer", 300D, nearestBehind);
                        PTMEntity.setLogicNBT("Station", true, entity);
                    }
                } else if (b == ModBlocks.STATION_LONG.get() || b == ModBlocks.TRACK_STATION_LONG.get()) {
                    if (PTMEntity.getNumberNBT("Speed", nearestBehind) <= 30D && !PTMEntity.getLogicNBT("Station", entity)) {
                        PTMEntity.setLogicNBT("LongStation", true, nearestBehind);
                        // Long stations use a 600 timer, double the 300 of normal stations.
                        PTMEntity.setNumberNBT("StationTimer", 600D, nearestBehind);
                        PTMEntity.setLogicNBT("Station", true, entity);
                    }
                } else {
                    // The flag is cleared only when none of the earlier branches matched, which
                    // re-arms the next station.
                    PTMEntity.setLogicNBT("Station", false, entity);
                }
            }

            // This is only reached when a partner segment was found.
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }

    /**
     * Runs a rear-style segment that pairs with the nearest same-class entity around a +4 offset
     * within radius 8, and moves relative to it.
     */
    public static void VB(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);

        VehicleC.forceloadWheels(entity);

        if (PTMEntity.isInBigFire(entity)) {
            ((MobEntity) (Object) entity).func_94061_f(false);
            PTMEntity.setOnFire(40, entity);
        }

        // Check water
        if (PTMEntity.isInWater(entity)) {
            ((MobEntity) (Object) entity).func_94061_f(false);
        }

        if (PTMEntity.exists(selfClass, 8D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id)) {
            Entity nearestForward = PTMEntity.getNearest(selfClass, 8D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id);

            double underground_x = x;
            if (x < 0) {
                underground_x -= 1D;
            }
            double underground_z = z;
            if (z < 0) {
                underground_z -= 1D;
            }

            // Only old and new trolleybuses run the current check here; long_trolleybus is handled
            // in VE.
            if (vName == "old_trolleybus" || vName == "new_trolleybus") {
                VehicleB.trolleybusCurrentCheck(world, x, y, z, entity, selfClass);
                VehicleB.trolleybusWiresSnd(entity);
            } else if (vName == "train_a" || vName == "train_b" || vName == "train_c" || vName == "train_d" || vName == "train_e") {
                // For any train, nearby yellow and green full or standard signals in the radius-4
                // cube above are set to red, caution signals go from green to yellow, and AUTO_B
                // becomes AUTO_R. VF later reads these red blocks to stop trains.
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z);

                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y_L.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R_L.get(), 4, world, x, y + 5D, z);
            }

            // Unlike VF, no speed, gear or sound logic runs here; this segment only follows its
            // partner.
            VehicleB.move(entity, nearestForward, world, x, y, z, underground_x, underground_z, selfClass);
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }

    /**
     * Follows the nearest same-class entity around a -4 offset within a wider radius of 10, with
     * only the fire and water handling besides movement.
     */
    public static void VC(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);

        VehicleC.forceloadWheels(entity);

        if(PTMEntity.isInBigFire(entity)) {
            ((MobEntity) (Object)entity).func_94061_f(false);
            PTMEntity.setOnFire(40, entity);
        }

        // Check water
        if(PTMEntity.isInWater(entity)) {
            ((MobEntity) (Object) entity).func_94061_f(false);
        }

        if (PTMEntity.exists(selfClass, 10D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id)) {
            Entity busBehind = PTMEntity.getNearest(selfClass, 10D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id);

            double underground_x = x;
            double underground_z = z;

            if (x < 0) {
                underground_x -= 1D;
            }
            if (z < 0) {
                underground_z -= 1D;
            }

            VehicleB.move(entity, busBehind, world, x, y, z, underground_x, underground_z, selfClass);
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }


    /**
     * Unlike the other methods, this one has no fire or water handling and force-loads the wheels
     * only at the end.
     */
    public static void VM(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);

        // The forward search uses a +4 offset and radius 10.
        if (PTMEntity.exists(selfClass, 10D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id)) {
            Entity nearestForward = PTMEntity.getNearest(selfClass, 10D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id);

            double underground_x = x;
            if (x < 0) {
                underground_x -= 1D;
            }
            double underground_z = z;
            if (z < 0) {
                underground_z -= 1D;
            }

            VehicleB.move(entity, nearestForward, world, x, y, z, underground_x, underground_z, selfClass);
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }

    /**
     * Pairs with the segment behind within radius 10. For long_trolleybus it also copies the pole
     * state from the block under it onto that segment, as VF does for the shorter trolleybuses.
     */
    public static void VL(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);

        VehicleC.forceloadWheels(entity);
        if (PTMEntity.exists(selfClass, 10D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id)) {
            Entity nearestBehind = PTMEntity.getNearest(selfClass, 10D, world, (PTMCoords.getX(-4D, entity)), y, (PTMCoords.getZ(-4D, entity)), id);

            double underground_x = x;
            double underground_z = z;

            if (x < 0) {
                underground_x -= 1D;
            }
            if (z < 0) {
                underground_z -= 1D;
            }

            // Check poles
            if (vName == "long_trolleybus") {
                if (PTMBlock.getBlock(world, underground_x, y - 1D, underground_z) == ModBlocks.TROLLEYBUS_POLES_DOWN.get()) {
                    PTMEntity.setTextNBT("Poles", "down", nearestBehind);
                } else if (PTMBlock.getBlock(world, underground_x, y - 1D, underground_z) == ModBlocks.TROLLEYBUS_POLES_UP.get()) {
                    PTMEntity.setTextNBT("Poles", "up", nearestBehind);
                }
            }


            VehicleB.move(entity, nearestBehind, world, x, y, z, underground_x, underground_z, selfClass);
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }

    /**
     * Pairs with the segment ahead within radius 10 and applies the long trolleybus current check
     * or the train signal changes.
     */
    public static void VE(Entity entity, World world, Class<?> selfClass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);

        VehicleC.forceloadWheels(entity);
        if (PTMEntity.exists(selfClass, 10D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id)) {
            Entity nearestForward = PTMEntity.getNearest(selfClass, 10D, world, (PTMCoords.getX(4D, entity)), y, (PTMCoords.getZ(4D, entity)), id);

            double underground_x = x;
            if (x < 0) {
                underground_x -= 1D;
            }
            double underground_z = z;
            if (z < 0) {
                underground_z -= 1D;
            }

            if (vName == "long_trolleybus") {
                VehicleB.longTrolleybusCurrentCheck(world, x, y, z, entity);
                VehicleB.trolleybusWiresSnd(entity);
            } else if (vName == "train_a" || vName == "train_b" || vName == "train_c" || vName == "train_d" || vName == "train_e") {
                // These are the same signal changes as in VB without the AUTO_B to AUTO_R step, so
                // automatic signals are left as they are here.
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z);

                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G.get(), ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 4, world, x, y + 5D, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G_L.get(), ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y_L.get(), 4, world, x, y + 5D, z);
            }

            // Movement always follows the type-specific block changes, so the signals are already
            // updated when move runs.
            VehicleB.move(entity, nearestForward, world, x, y, z, underground_x, underground_z, selfClass);
            PTMEntity.setLogicNBT("Move", true, entity);
        }
        VehicleC.forceloadWheels(entity);
    }
}

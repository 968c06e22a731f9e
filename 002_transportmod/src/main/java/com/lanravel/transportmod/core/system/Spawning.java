/*
 * Spawns road vehicles and pedestrians at a block position when the surrounding world allows it.
 * The public entry points spawnTraffic, spawnPolice, spawnMedical, spawnFire and spawnPedestrian
 * first run a spawn check at the raw coordinates, then lower y by getY according to the block
 * shape, then pick a random entity type. Each spawn helper also turns the facing direction into a
 * yaw and a half-block offset before calling PTMEntity.spawnEntity with a group tag. The class has
 * no fields, so separate calls share no state.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only static methods; callers pass the block shape, facing, world and coordinates on every
 * call.
 */
public class Spawning {

    /**
     * Picks the vehicle family with one draw from Maths.rndInt(1, 40). Values 11 and 33 pick a
     * lorry, 7 and 25 a motorbike, and every other value goes to the car branch. Only this branch
     * plays a start sound.
     */
    public static void spawnTraffic(Shapes shape, Direction d, LevelAccessor world, double x, double y, double z){
        // The spawn check uses the unadjusted y, so it runs against the block position as passed
        // in, before the shape offset is applied.
        if (VehicleC.canSpawn(world, x, y, z)) {
            // From here on y is the lowered height; both the spawned entity and the start sound
            // use it.
            y = getY(shape, y);
            int rnd = Maths.rndInt(1, 40);
            // The sound call after each spawn uses this method's own x and z. The half-block shift
            // is done on the helper's parameter copies and does not change them here, because Java
            // passes doubles by value.
            if (rnd == 11 || rnd == 33){
                spawnLorrie(d, world, x, y, z);
                PTMWorld.playSoundA(ModSounds.LORRIE_START.get(), world, x, y, z);
            } else if (rnd == 7 || rnd == 25){
                spawnMotorbike(d, world, x, y, z);
                PTMWorld.playSoundA(ModSounds.MOTORBIKE_START.get(), world, x, y, z);
            } else {
                // A second draw picks the car body; each body helper then draws its own colour.
                int rnd_c = Maths.rndInt(1, 6);
                if (rnd_c == 1) spawnSedan(d, world, x, y, z);
                else if (rnd_c == 2) spawnConvertible(d, world, x, y, z);
                else if (rnd_c == 3) spawnHatchback(d, world, x, y, z);
                else if (rnd_c == 4) spawnTruck(d, world, x, y, z);
                else if (rnd_c == 5) spawnVan(d, world, x, y, z);
                else if (rnd_c == 6) spawnHatchback(d, world, x, y, z);
                // The car start sound plays once after the if/else chain, whichever body branch
                // ran.
                PTMWorld.playSoundA(ModSounds.CAR_START.get(), world, x, y, z);
            }
        }
    }

    //spawnCar
    private static void spawnSedan(Direction direction, LevelAccessor world, double x, double y, double z) {
        // The direction logic here is the same in every spawn helper and entry point. Yaw defaults
        // to 0 for SOUTH and for any direction not handled below (UP, DOWN).
        float rot = 0.0F;
        // The half-block shift goes on the axis across the direction of travel. North and south
        // travel runs along z, so x is shifted; west and east travel runs along x, so z is
        // shifted. For example, facing NORTH at x = 10 gives rot 180 and x = 10.5.
        if (direction == Direction.NORTH) {
            rot = 180;
            // The expression `x =+ x + 0.5` parses as `x = (+x) + 0.5`, which simply adds 0.5.
            x =+ x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x =+ x + 0.5;
        // There are six colour variants; the final else takes any draw not matched by 1 to 5.
        int rnd = Maths.rndInt(1, 6);
        // Every ordinary vehicle is spawned with the "traffic" tag. Emergency vehicles pass
        // "emergency" and pedestrians pass "pedestrian", so spawnEntity gets the group along with
        // the type.
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.SEDAN_WHITE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.SEDAN_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.SEDAN_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.SEDAN_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.SEDAN_YELLOW.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.SEDAN_RED.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement rule as spawnSedan. Only the pool of colour variants differs.
     */
    private static void spawnConvertible(Direction direction, LevelAccessor world, double x, double y, double z) {
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x =+ x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x =+ x + 0.5;
        int rnd = Maths.rndInt(1, 6);
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_LIME.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_PINK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_WHITE.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_YELLOW.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement rule as spawnSedan, with the hatchback colour pool. spawnTraffic reaches it
     * from two car draws.
     */
    private static void spawnHatchback(Direction direction, LevelAccessor world, double x, double y, double z) {
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x =+ x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x =+ x + 0.5;
        int rnd = Maths.rndInt(1, 6);
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.HATCHBACK_AQUA.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.HATCHBACK_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.HATCHBACK_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.HATCHBACK_GREEN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.HATCHBACK_PURPLE.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.HATCHBACK_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement rule as spawnSedan, with the truck colour pool.
     */
    private static void spawnTruck(Direction direction, LevelAccessor world, double x, double y, double z) {
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x =+ x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x =+ x + 0.5;
        int rnd = Maths.rndInt(1, 6);
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.TRUCK_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.TRUCK_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.TRUCK_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.TRUCK_PURPLE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.TRUCK_RED.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.TRUCK_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    /**
     * Same placement rule as spawnSedan, with the van colour pool.
     */
    private static void spawnVan(Direction direction, LevelAccessor world, double x, double y, double z) {
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x =+ x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x =+ x + 0.5;
        int rnd = Maths.rndInt(1, 6);
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.VAN_BLACK.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.VAN_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.VAN_BROWN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.VAN_GRAY.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.VAN_GREEN.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.VAN_WHITE.get(), world, x, y, z, rot, "traffic");
    }

    //spawn_p
    public static void spawnPolice(Shapes shape, Direction direction, LevelAccessor world, double x, double y, double z) {
        // Runs the same spawn check and shape adjustment as spawnTraffic but plays no sound. The
        // direction handling is inlined here instead of going through a helper.
        if (VehicleC.canSpawn(world, x, y, z)) {
            // The shape offset is applied before the x or z shift. The two are independent, so
            // their order does not change the result.
            y = getY(shape, y);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180;
                x = +x + 0.5;
            }
            else if (direction == Direction.WEST) {
                rot = 90;
                z = +z + 0.5;
            }
            else if (direction == Direction.EAST) {
                rot = 270;
                z = +z + 0.5;
            }
            else x = +x + 0.5;
            // Only a draw of 3 gives the van; every other value of Maths.rndInt(1, 3) falls to the
            // car.
            int rnd = Maths.rndInt(1, 3);
            if (rnd == 3) {
                PTMEntity.spawnEntity(ModEntities.POLICE_VAN.get(), world, x, y, z, rot, "emergency");
            } else {
                PTMEntity.spawnEntity(ModEntities.POLICE_CAR.get(), world, x, y, z, rot, "emergency");
            }
        }
    }

    //spawn_m
    public static void spawnMedical(Shapes shape, Direction direction, LevelAccessor world, double x, double y, double z) {
        // Always spawns the same single type, so this method makes no random draw.
        if (VehicleC.canSpawn(world, x, y, z)) {
            y = getY(shape, y);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180;
                x = +x + 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z = +z + 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z = +z + 0.5;
            } else x = +x + 0.5;
            // Uses the "emergency" tag like the police and fire spawners.
            PTMEntity.spawnEntity(ModEntities.AMBULANCE.get(), world, x, y, z, rot, "emergency");
        }
    }

    //spawnF
    public static void spawnFire(Shapes shape, Direction direction, LevelAccessor world, double x, double y, double z) {
        // Follows the same order as spawnPolice: check at the raw position, lower y, then orient
        // and offset.
        if (VehicleC.canSpawn(world, x, y, z)) {
            y = getY(shape, y);
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180;
                x = +x + 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z = +z + 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z = +z + 0.5;
            } else x = +x + 0.5;
            // A draw of 3 gives the smaller emergency car; every other value of Maths.rndInt(1, 4)
            // gives the fire truck.
            int rnd = Maths.rndInt(1, 4);
            if (rnd == 3) PTMEntity.spawnEntity(ModEntities.EMERGENCY_CAR.get(), world, x, y, z, rot, "emergency");
            else PTMEntity.spawnEntity(ModEntities.FIRETRUCK.get(), world, x, y, z, rot, "emergency");
        }
    }

    //spawnLorrie
    private static void spawnLorrie(Direction direction, LevelAccessor world, double x, double y, double z) {
        // Called only from spawnTraffic, which has already done the spawn check and the shape
        // adjustment, so y arrives already lowered.
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x = +x + 0.5;
        }
        else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        }
        else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        }
        else x = +x + 0.5;
        // Four colour variants, with yellow as the fallback for any draw other than 1 to 3.
        int rnd = Maths.rndInt(1, 4);
        if (rnd == 1) PTMEntity.spawnEntity(ModEntities.LORRIE_BLUE.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.LORRIE_GREEN.get(), world, x, y, z, rot, "traffic");
        else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.LORRIE_RED.get(), world, x, y, z, rot, "traffic");
        else PTMEntity.spawnEntity(ModEntities.LORRIE_YELLOW.get(), world, x, y, z, rot, "traffic");
    }

    //spawnMotorbike
    private static void spawnMotorbike(Direction direction, LevelAccessor world, double x, double y, double z) {
        // Like spawnLorrie, this relies on spawnTraffic for the spawn check and the y adjustment.
        // It has a single variant, so it makes no random draw.
        float rot = 0.0F;
        if (direction == Direction.NORTH) {
            rot = 180;
            x = +x + 0.5;
        } else if (direction == Direction.WEST) {
            rot = 90;
            z = +z + 0.5;
        } else if (direction == Direction.EAST) {
            rot = 270;
            z = +z + 0.5;
        } else x = +x + 0.5;
        // The motorbike still gets the "traffic" tag, the same as cars and lorries.
        PTMEntity.spawnEntity(ModEntities.MOTORBIKE.get(), world, x, y, z, rot, "traffic");
    }

    //spawnPed
    public static void spawnPedestrian(Shapes shape, Direction direction, LevelAccessor world, double x, double y, double z) {
        // Uses its own check instead of VehicleC.canSpawn. It spawns only when PTMEntity.exists
        // reports no Pedestrian for this position with argument 3, and the block one above the
        // given y is not solid. Both checks use the raw y.
        if (!PTMEntity.exists(Pedestrian.class, 3, world, x, y, z) && !PTMBlock.isSolid(world, x, y + 1, z)) {
            // Orientation and offset are the same as for vehicles. Here they come before the y
            // adjustment, which does not change the result because the shift only touches x or z.
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180;
                x = +x + 0.5;
            } else if (direction == Direction.WEST) {
                rot = 90;
                z = +z + 0.5;
            } else if (direction == Direction.EAST) {
                rot = 270;
                z = +z + 0.5;
            } else x = +x + 0.5;
            // The shape adjustment comes after both checks, so the checks always see the block
            // position as passed in.
            y = getY(shape, y);
            // There are twenty-four pedestrian variants: draws 1 to 23 map to their own numbered
            // type, and any other value gives PEDESTRIAN_24.
            int rnd = Maths.rndInt(1, 24);
            if (rnd == 1) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_1.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 2) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_2.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 3) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_3.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 4) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_4.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 5) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_5.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 6) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_6.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 7) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_7.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 8) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_8.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 9) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_9.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 10) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_10.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 11) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_11.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 12) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_12.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 13) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_13.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 14) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_14.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 15) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_15.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 16) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_16.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 17) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_17.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 18) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_18.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 19) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_19.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 20) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_20.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 21) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_21.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 22) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_22.get(), world, x, y, z, rot, "pedestrian");
            else if (rnd == 23) PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_23.get(), world, x, y, z, rot, "pedestrian");
            else PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_24.get(), world, x, y, z, rot, "pedestrian");
        }
    }

    /**
     * Returns how far to lower the spawn height for the block shape. SLAB lowers by 0.5 and RAIL
     * by 0.9, and SLABRAIL lowers by 1.4, their sum. For example, y = 64 with SLABRAIL gives 62.6.
     */
    private static double getY(Shapes shape, double y){
        // Shapes other than these three leave y unchanged, as does a null shape, since the
        // comparisons are by reference.
        if (shape == Shapes.SLAB) return y - 0.5;
        else if (shape == Shapes.RAIL) return y - 0.9;
        else if (shape == Shapes.SLABRAIL) return y - 1.4;
        else return y;
    }

}

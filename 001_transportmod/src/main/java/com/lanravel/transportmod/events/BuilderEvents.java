/*
 * Drives a block-placing builder entity. Each of the five public update methods takes a key code,
 * the world and the entity, and depending on the key lays a structure or block ahead, moves the
 * entity, raises or lowers it, or turns it by 45 degrees. All five first read the entity position,
 * call the matching Menus method and tick a cooldown counter kept in the entity's "Timer" number
 * tag through getTimer. A movement or turn key acts only when that counter reads zero, and acting
 * resets it through setTimer to one of the static lengths. The build direction comes from the
 * entity's yaw, tested against eight 40-degree sectors around the cardinal and diagonal headings.
 */
package com.lanravel.transportmod.events;

import static com.lanravel.transportmod.accessibility.code.BlockEvents.setBlock;
import static com.lanravel.transportmod.accessibility.code.EntityCoords.getX;
import static com.lanravel.transportmod.accessibility.code.EntityCoords.getZ;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.executeCommand;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.exists;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getDirection;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNearest;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNumberNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getYaw;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isYawBetween;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLocation;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setNumberNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setYaw;
import static com.lanravel.transportmod.accessibility.code.WorldEvents.placeStructure;
import static com.lanravel.transportmod.accessibility.helpers.Maths.isBetween;
import static com.lanravel.transportmod.init.ModKeys.isHoldingControl;

import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation has Forge register this class on the mod event bus, only on the client
 * distribution; the update methods below are ordinary static methods that receive a numeric key
 * code from their caller.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuilderEvents {
    /**
     * Cooldown lengths are counted in calls to an update method, since getTimer lowers the tag by
     * one per call. Set to 3, the counter then reads 2, 1 and 0 on the following calls, so tram,
     * underground, trolleybus and bus segments are built at most once every three calls. These
     * fields are static and shared by every builder entity, while the counter itself lives on each
     * entity.
     */
    private static int buildTimer1 = 3;
    /**
     * Street segments use this length, so a held key lays a street piece at most every tenth call.
     */
    private static int buildTimer2 = 10;
    /**
     * Shared by the up and down keys in every builder.
     */
    private static int upDownTimer = 15;
    /**
     * Shared by both turning keys; with 20, a held key rotates the entity by 45 degrees at most
     * once every twenty calls.
     */
    private static int turnTimer = 20;

    /**
     * Tram builder. Key 5 lays a track piece and moves forward, 6 and 4 place a slope block and
     * move up or down one, 7 lowers the yaw by 45 and 9 raises it while placing a track turn
     * piece, and 3 with control held places a tram stop. Any other key only refreshes the menu and
     * ticks the timer.
     */
    public static void tramUpdate(int key, LevelAccessor world, Entity entity) {
        // These three values serve as the entity's x, y and z for the whole method and are not
        // re-read after setLocation, so later checks such as the player search still use the
        // position from before the move.
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        // Runs on every call, before any key is examined and whether or not the timer lets the key
        // act.
        Menus.tramBuilderMenu(world, x, y, z);

        // xPos and zPos anchor structure and block placement, while setLocation keeps using the
        // raw x and z. On a negative axis the anchor moves one further in the negative direction:
        // x = -3.4 gives xPos = -4.4, while x = 3.4 stays 3.4.
        double xPos = x;
        double zPos = z;

        if (x<0) {
            xPos = x - 1;
        }

        if (z<0) {
            zPos = z - 1;
        }

        int timer;

        // Called once per update regardless of key, so the countdown advances even on calls where
        // no key acts.
        timer = getTimer(entity);

        // Each key branch checks the timer itself, so a held key acts only when the counter has
        // reached zero and then restarts it straight away.
        if (key == 5) {
            if (timer == 0) {
                // The timer is set before the yaw is tested, so the cooldown starts even when the
                // yaw falls in a gap between sectors, such as between 20 and 25, and nothing is
                // built or moved.
                setTimer(buildTimer1, entity);
                // Blocks moved per build along each changed axis; a diagonal step moves 2 on x and
                // 2 on z.
                int speed = 2;
                // Yaw near 180 builds toward negative z, near 0 toward positive z, near 90 toward
                // negative x and near 270 toward positive x; the diagonals at 45, 315, 225 and 135
                // combine the two neighbouring axes. The piece is anchored one block below the
                // entity with a rotation matching the heading.
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("tram_straight", Rotation.NONE, world, xPos - 2,y - 1,zPos - 1);
                    setLocation(x, y, z - speed, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("tram_straight", Rotation.CLOCKWISE_180, world, xPos + 2,y - 1,zPos + 1);
                    setLocation(x, y, z + speed, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("tram_straight", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos - 2);
                    setLocation(x - speed, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("tram_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos + 2);
                    setLocation(x + speed, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("tram_diag", Rotation.CLOCKWISE_180, world, xPos,y - 1,zPos + 3);
                    setLocation(x - speed, y, z + speed, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("tram_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos + 3);
                    setLocation(x + speed, y, z + speed, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("tram_diag", Rotation.CLOCKWISE_180, world, xPos + 3,y - 1,zPos);
                    setLocation(x + speed, y, z - speed, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("tram_diag", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos - 3);
                    setLocation(x - speed, y, z - speed, entity);
                }

                // Searches around the pre-move position with a radius argument of 3. When a player
                // is found, the command runs through the entity and the nearest player's yaw is
                // set to the entity's yaw, which this build step has not changed.
                if(exists(Player.class, 3, world, x, y, z)) {
                    // Caret coordinates are relative to the executing context's facing, so ^-2
                    // means two blocks backward along that facing rather than along a world axis.
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 6) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // The up slope block takes the entity's direction and goes at y - 1 using the
                // offset helpers with -1; the entity then rises one block, so the next segment
                // starts a level higher.
                setBlock(ModBlocks.TRACK_UP.get(), getDirection(entity), world, getX(-1, entity), y - 1, getZ(-1, entity));
                setLocation(x, y + 1, z, entity);
            }
        } else if (key == 4) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // The down slope block goes at y - 3 with offset 0, two levels lower than the up
                // block, and the entity then drops one block.
                setBlock(ModBlocks.TRACK_DOWN.get(), getDirection(entity), world, getX(0, entity), y - 3, getZ(0, entity));
                setLocation(x, y - 1, z, entity);
            }
        } else if (key == 7) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                // The new yaw, not the old one, decides which piece is placed. From yaw 10 the new
                // yaw is -35, which placeTrackTurnBlock wraps to 325, and it answers with an
                // east-facing track turn.
                double finalYaw = getYaw(entity) - 45;
                setYaw(finalYaw, entity);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } else if (key == 9) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                // Mirrors key 7 with +45: from yaw 135 the new yaw is 180, a cardinal heading, so
                // a north-facing straight track is placed instead of a turn.
                double finalYaw = getYaw(entity) + 45;
                setYaw(finalYaw, entity);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        }

        // Stop placement sits outside the timer-gated chain, so it runs on every call while
        // control and key 3 are held, and it does not move the entity. Cardinal headings use
        // tram_stop 14 blocks ahead and 1 to the side; diagonals use tram_stop_diag with 11 on
        // both axes.
        if (isHoldingControl() && key == 3) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("tram_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 14);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("tram_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 14);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("tram_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 14,y - 2,zPos + 1);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("tram_stop", Rotation.CLOCKWISE_90, world, xPos + 14,y - 2,zPos - 1);
            } else if (isYawBetween(25, 65, entity)) {
                placeStructure("tram_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 11, y - 2, zPos + 11);
            } else if (isYawBetween(295, 335, entity)) {
                placeStructure("tram_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 11, y - 2, zPos - 11);
            } else if (isYawBetween(205, 245, entity)) {
                placeStructure("tram_stop_diag", Rotation.NONE, world, xPos - 11, y - 2, zPos - 11);
            } else if (isYawBetween(115, 155, entity)) {
                placeStructure("tram_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 11, y - 2, zPos + 11);
            }
        }
    }

    /**
     * Underground builder. It uses the tram's key scheme for 5, 6, 4, 7 and 9, with its own
     * structures and step sizes. With control held, key 1 places left-side stop halves, key 2 a
     * ground station and key 3 right-side stop halves, and these three act only in the four
     * cardinal sectors.
     */
    public static void undergroundUpdate(int key, LevelAccessor world, Entity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        Menus.undergroundBuilderMenu(world, x, y, z);

        double xPos = x;
        double zPos = z;

        if (x<0) {
            xPos = x - 1;
        }

        if (z<0) {
            zPos = z - 1;
        }

        int timer;

        timer = getTimer(entity);

        if (key == 5) {
            if (timer == 0) {
                setTimer(buildTimer1, entity);
                // Straight segments move 5 blocks, diagonal ones only 1 on each axis. Diagonal
                // structures are anchored exactly at the shifted position, and only their rotation
                // varies by sector.
                int speed = 5;
                int diag_speed = 1;
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("underground_straight", Rotation.CLOCKWISE_90, world, xPos + 4,y - 1,zPos - 5);
                    setLocation(x, y, z - speed, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("underground_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos - 4,y - 1,zPos + 5);
                    setLocation(x, y, z + speed, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("underground_straight", Rotation.NONE, world, xPos - 5,y - 1,zPos - 4);
                    setLocation(x - speed, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("underground_straight", Rotation.CLOCKWISE_180, world, xPos + 5,y - 1,zPos + 4);
                    setLocation(x + speed, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("underground_diag", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos);
                    setLocation(x - diag_speed, y, z + diag_speed, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("underground_diag", Rotation.NONE, world, xPos,y - 1,zPos);
                    setLocation(x + diag_speed, y, z + diag_speed, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("underground_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos);
                    setLocation(x + diag_speed, y, z - diag_speed, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("underground_diag", Rotation.CLOCKWISE_180, world, xPos,y - 1,zPos);
                    setLocation(x - diag_speed, y, z - diag_speed, entity);
                }

                // Same nearby-player step as in the tram builder, again using the pre-move
                // position.
                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 6) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // Slopes use the same track blocks and offsets as the tram builder.
                setBlock(ModBlocks.TRACK_UP.get(), getDirection(entity), world, getX(-1, entity), y - 1, getZ(-1, entity));
                setLocation(x, y + 1, z, entity);
            }
        } else if (key == 4) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                setBlock(ModBlocks.TRACK_DOWN.get(), getDirection(entity), world, getX(0, entity), y - 3, getZ(0, entity));
                setLocation(x, y - 1, z, entity);
            }
        } else if (key == 7) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) - 45;
                setYaw(finalYaw, entity);

                // Turns go through placeTrackTurnBlock, so the pieces land two and three blocks
                // below the entity, as in the tram builder.
                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } else if (key == 9) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) + 45;
                setYaw(finalYaw, entity);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        }

        // Each cardinal heading places two halves, both 8 blocks to one side: the front half 21
        // blocks ahead of the anchor and the back half 1 block behind. At yaw 180, facing negative
        // z, the front goes at zPos - 21 and the back at zPos + 1.
        if (isHoldingControl() && key == 1) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("underground_stop_left_front", Rotation.NONE, world, xPos - 8, y - 2, zPos - 21);
                placeStructure("underground_stop_left_back", Rotation.NONE, world, xPos - 8, y - 2, zPos + 1);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("underground_stop_left_front", Rotation.CLOCKWISE_180, world, xPos + 8, y - 2, zPos + 21);
                placeStructure("underground_stop_left_back", Rotation.CLOCKWISE_180, world, xPos + 8, y - 2, zPos - 1);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("underground_stop_left_front", Rotation.COUNTERCLOCKWISE_90, world, xPos - 21,y - 2,zPos + 8);
                placeStructure("underground_stop_left_back", Rotation.COUNTERCLOCKWISE_90, world, xPos + 1,y - 2,zPos + 8);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("underground_stop_left_front", Rotation.CLOCKWISE_90, world, xPos + 21,y - 2,zPos - 8);
                placeStructure("underground_stop_left_back", Rotation.CLOCKWISE_90, world, xPos - 1,y - 2,zPos - 8);
            }
        }

        // The ground station is anchored 12 below the entity, 12 ahead and 5 to the side; at yaw
        // 180 that is xPos - 5, y - 12, zPos - 12.
        if (isHoldingControl() && key == 2) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("underground_ground_station", Rotation.NONE, world, xPos - 5, y - 12, zPos - 12);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("underground_ground_station", Rotation.CLOCKWISE_180, world, xPos + 5, y - 12, zPos + 12);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("underground_ground_station", Rotation.COUNTERCLOCKWISE_90, world, xPos - 12,y - 12,zPos + 5);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("underground_ground_station", Rotation.CLOCKWISE_90, world, xPos + 12,y - 12,zPos - 5);
            }
        }

        // Same layout as key 1, but the right-hand structures sit 4 blocks to the side instead of
        // 8.
        if (isHoldingControl() && key == 3) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("underground_stop_right_front", Rotation.NONE, world, xPos - 4, y - 2, zPos - 21);
                placeStructure("underground_stop_right_back", Rotation.NONE, world, xPos - 4, y - 2, zPos + 1);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("underground_stop_right_front", Rotation.CLOCKWISE_180, world, xPos + 4, y - 2, zPos + 21);
                placeStructure("underground_stop_right_back", Rotation.CLOCKWISE_180, world, xPos + 4, y - 2, zPos - 1);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("underground_stop_right_front", Rotation.COUNTERCLOCKWISE_90, world, xPos - 21,y - 2,zPos + 4);
                placeStructure("underground_stop_right_back", Rotation.COUNTERCLOCKWISE_90, world, xPos + 1,y - 2,zPos + 4);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("underground_stop_right_front", Rotation.CLOCKWISE_90, world, xPos + 21,y - 2,zPos - 4);
                placeStructure("underground_stop_right_back", Rotation.CLOCKWISE_90, world, xPos - 1,y - 2,zPos - 4);
            }
        }
    }

    /**
     * Trolleybus builder. Segment building matches the tram in steps and offsets but uses
     * trolleybus structures. Slopes use the UP and DOWN blocks, with the down block at y - 2, and
     * turns set an extra block at y - 3 before calling placeTurnBlock. Key 3 with control places a
     * bus stop.
     */
    public static void trolleybusUpdate(int key, LevelAccessor world, Entity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        Menus.trolleybusBuilderMenu(world, x, y, z);

        double xPos = x;
        double zPos = z;

        if (x<0) {
            xPos = x - 1;
        }

        if (z<0) {
            zPos = z - 1;
        }

        int timer;

        timer = getTimer(entity);

        if (key == 5) {
            if (timer == 0) {
                // Shares buildTimer1 with the tram, so both build at the same rate.
                setTimer(buildTimer1, entity);
                int speed = 2;
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("trolleybus_straight", Rotation.NONE, world, xPos - 2,y - 1,zPos - 1);
                    setLocation(x, y, z - speed, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("trolleybus_straight", Rotation.CLOCKWISE_180, world, xPos + 2,y - 1,zPos + 1);
                    setLocation(x, y, z + speed, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("trolleybus_straight", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos - 2);
                    setLocation(x - speed, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("trolleybus_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos + 2);
                    setLocation(x + speed, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("trolleybus_diag", Rotation.CLOCKWISE_180, world, xPos,y - 1,zPos + 3);
                    setLocation(x - speed, y, z + speed, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("trolleybus_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos + 3);
                    setLocation(x + speed, y, z + speed, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("trolleybus_diag", Rotation.CLOCKWISE_180, world, xPos + 3,y - 1,zPos);
                    setLocation(x + speed, y, z - speed, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("trolleybus_diag", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos - 3);
                    setLocation(x - speed, y, z - speed, entity);
                }

                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 6) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // The UP block goes at y - 1 with the -1 helper offsets, then the entity rises one
                // block.
                setBlock(ModBlocks.UP.get(), getDirection(entity), world, getX(-1, entity), y - 1, getZ(-1, entity));
                setLocation(x, y + 1, z, entity);
            }
        } else if (key == 4) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // This down block sits one level higher than the tram's track down block: y - 2
                // instead of y - 3.
                setBlock(ModBlocks.DOWN.get(), getDirection(entity), world, getX(0, entity), y - 2, getZ(0, entity));
                setLocation(x, y - 1, z, entity);
            }
        } else if (key == 7) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) - 45;
                setYaw(finalYaw, entity);

                // Key 7 sets this block at y - 3 and key 9 sets a different one at the same spot;
                // placeTurnBlock then adds its own block at y - 2 and the piece at y - 1.
                setBlock(Blocks.f_50105_, world, xPos, y - 3, zPos);
                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } else if (key == 9) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) + 45;
                setYaw(finalYaw, entity);

                setBlock(Blocks.f_50107_, world, xPos, y - 3, zPos);
                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } if (isHoldingControl() && key == 3) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("bus_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 9);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 9);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9,y - 2,zPos + 1);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9,y - 2,zPos - 1);
            } else if (isYawBetween(25, 65, entity)) {
                placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 7, y - 2, zPos + 7);
            } else if (isYawBetween(295, 335, entity)) {
                placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 7, y - 2, zPos - 7);
            } else if (isYawBetween(205, 245, entity)) {
                placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 7, y - 2, zPos - 7);
            } else if (isYawBetween(115, 155, entity)) {
                placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 2, zPos + 7);
            }
        }
    }

    /**
     * Bus builder. Key 5 only moves the entity 3 blocks per step in the yaw's direction and places
     * no structure. Slopes and turns match the trolleybus, except that turns add no extra block at
     * y - 3. Key 3 with control places the same bus stop structures.
     */
    public static void busUpdate(int key, LevelAccessor world, Entity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        Menus.busBuilderMenu(world, x, y, z);

        double xPos = x;
        double zPos = z;

        if (x<0) {
            xPos = x - 1;
        }

        if (z<0) {
            zPos = z - 1;
        }

        int timer;

        timer = getTimer(entity);

        if (key == 5) {
            if (timer == 0) {
                setTimer(buildTimer1, entity);
                int speed = 3;
                if (isYawBetween(160, 200, entity)) {
                    setLocation(x, y, z - speed, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    setLocation(x, y, z + speed, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    setLocation(x - speed, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    setLocation(x + speed, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    setLocation(x - speed, y, z + speed, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    setLocation(x + speed, y, z + speed, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    setLocation(x + speed, y, z - speed, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    setLocation(x - speed, y, z - speed, entity);
                }

                // The nearby player is moved after the entity has moved, as in the other builders.
                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 6) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                setBlock(ModBlocks.UP.get(), getDirection(entity), world, getX(-1, entity), y - 1, getZ(-1, entity));
                setLocation(x, y + 1, z, entity);
            }
        } else if (key == 4) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                setBlock(ModBlocks.DOWN.get(), getDirection(entity), world, getX(0, entity), y - 2, getZ(0, entity));
                setLocation(x, y - 1, z, entity);
            }
        } else if (key == 7) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) - 45;
                setYaw(finalYaw, entity);

                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } else if (key == 9) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                double finalYaw = getYaw(entity) + 45;
                setYaw(finalYaw, entity);

                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        } if (isHoldingControl() && key == 3) {
            if (isYawBetween(160, 200, entity)) {
                placeStructure("bus_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 9);
            } else if (isYawBetween(-20, 20, entity)) {
                placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 9);
            } else if (isYawBetween(70, 110, entity)) {
                placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9,y - 2,zPos + 1);
            } else if (isYawBetween(250, 290, entity)) {
                placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9,y - 2,zPos - 1);
            } else if (isYawBetween(25, 65, entity)) {
                placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 7, y - 2, zPos + 7);
            } else if (isYawBetween(295, 335, entity)) {
                placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 7, y - 2, zPos - 7);
            } else if (isYawBetween(205, 245, entity)) {
                placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 7, y - 2, zPos - 7);
            } else if (isYawBetween(115, 155, entity)) {
                placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 2, zPos + 7);
            }
        }
    }

    /**
     * Street builder. Keys 1, 2, 5 and 3 each lay a different street or sidewalk structure,
     * advance 8 blocks on each changed axis and share the longer buildTimer2 cooldown. Keys 6 and
     * 4 only move the entity up or down one block, and 7 and 9 only rotate it by 45 degrees. No
     * control combinations are handled.
     */
    public static void streetUpdate(int key, LevelAccessor world, Entity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        Menus.streetBuilderMenu(world, x, y, z);

        double xPos = x;
        double zPos = z;

        if (x<0) {
            xPos = x - 1;
        }

        if (z<0) {
            zPos = z - 1;
        }

        int timer;

        timer = getTimer(entity);

        // At cardinal headings street1 is anchored 6 to the side and 7 ahead. The diagonal variant
        // uses offsets 5 and 12, and which axis gets which value swaps with the sector: +5 and +12
        // at 45, +12 and -5 at 315.
        if (key == 1) {
            if (timer == 0) {
                setTimer(buildTimer2, entity);
                // Diagonal steps reuse the straight step of 8, so one diagonal build moves the
                // entity 8 on x and 8 on z.
                int speed_diag = 8;
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("street1", Rotation.NONE, world, xPos - 6,y - 1,zPos - 7);
                    setLocation(x, y, z - 8, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("street1", Rotation.CLOCKWISE_180, world, xPos + 6,y - 1,zPos + 7);
                    setLocation(x, y, z + 8, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("street1", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7,y - 1,zPos + 6);
                    setLocation(x - 8, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("street1", Rotation.CLOCKWISE_90, world, xPos + 7,y - 1,zPos - 6);
                    setLocation(x + 8, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("street1_diag", Rotation.CLOCKWISE_180, world, xPos + 5,y - 1,zPos + 12);
                    setLocation(x - speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("street1_diag", Rotation.CLOCKWISE_90, world, xPos + 12,y - 1,zPos - 5);
                    setLocation(x + speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("street1_diag", Rotation.NONE, world, xPos - 5,y - 1,zPos - 12);
                    setLocation(x + speed_diag, y, z - speed_diag, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("street1_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 12,y - 1,zPos + 5);
                    setLocation(x - speed_diag, y, z - speed_diag, entity);
                }

                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 2) {
            if (timer == 0) {
                setTimer(buildTimer2, entity);
                int speed_diag = 8;
                // street2 reaches further to the side (8 instead of 6), and its diagonal uses
                // offsets 7 and 14.
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("street2", Rotation.NONE, world, xPos - 8,y - 1,zPos - 7);
                    setLocation(x, y, z - 8, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("street2", Rotation.CLOCKWISE_180, world, xPos + 8,y - 1,zPos + 7);
                    setLocation(x, y, z + 8, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("street2", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7,y - 1,zPos + 8);
                    setLocation(x - 8, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("street2", Rotation.CLOCKWISE_90, world, xPos + 7,y - 1,zPos - 8);
                    setLocation(x + 8, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("street2_diag", Rotation.CLOCKWISE_180, world, xPos + 7,y - 1,zPos + 14);
                    setLocation(x - speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("street2_diag", Rotation.CLOCKWISE_90, world, xPos + 14,y - 1,zPos - 7);
                    setLocation(x + speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("street2_diag", Rotation.NONE, world, xPos - 7,y - 1,zPos - 14);
                    setLocation(x + speed_diag, y, z - speed_diag, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("street2_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 14,y - 1,zPos + 7);
                    setLocation(x - speed_diag, y, z - speed_diag, entity);
                }

                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 5) {
            if (timer == 0) {
                setTimer(buildTimer2, entity);
                int speed_diag = 8;
                // street3 uses the street1 straight offsets, and its diagonal uses 5 and 13.
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("street3", Rotation.NONE, world, xPos - 6,y - 1,zPos - 7);
                    setLocation(x, y, z - 8, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("street3", Rotation.CLOCKWISE_180, world, xPos + 6,y - 1,zPos + 7);
                    setLocation(x, y, z + 8, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("street3", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7,y - 1,zPos + 6);
                    setLocation(x - 8, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("street3", Rotation.CLOCKWISE_90, world, xPos + 7,y - 1,zPos - 6);
                    setLocation(x + 8, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("street3_diag", Rotation.CLOCKWISE_180, world, xPos + 5,y - 1,zPos + 13);
                    setLocation(x - speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("street3_diag", Rotation.CLOCKWISE_90, world, xPos + 13,y - 1,zPos - 5);
                    setLocation(x + speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("street3_diag", Rotation.NONE, world, xPos - 5,y - 1,zPos - 13);
                    setLocation(x + speed_diag, y, z - speed_diag, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("street3_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 13,y - 1,zPos + 5);
                    setLocation(x - speed_diag, y, z - speed_diag, entity);
                }

                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 3) {
            if (timer == 0) {
                setTimer(buildTimer2, entity);
                int speed_diag = 8;
                // The sidewalk is anchored 4 to one side with no forward offset, and its diagonal
                // variant is offset 7 on a single axis. Unlike key 3 in the other builders, this
                // branch needs no control key.
                if (isYawBetween(160, 200, entity)) {
                    placeStructure("sidewalk", Rotation.CLOCKWISE_180, world, xPos + 4,y - 1,zPos);
                    setLocation(x, y, z - 8, entity);
                } else if (isYawBetween(-20, 20, entity)) {
                    placeStructure("sidewalk", Rotation.NONE, world, xPos - 4,y - 1,zPos);
                    setLocation(x, y, z + 8, entity);
                } else if (isYawBetween(70, 110, entity)) {
                    placeStructure("sidewalk", Rotation.CLOCKWISE_90, world, xPos,y - 1,zPos - 4);
                    setLocation(x - 8, y, z, entity);
                } else if (isYawBetween(250, 290, entity)) {
                    placeStructure("sidewalk", Rotation.COUNTERCLOCKWISE_90, world, xPos,y - 1,zPos + 4);
                    setLocation(x + 8, y, z, entity);
                } else if (isYawBetween(25, 65, entity)) {
                    placeStructure("sidewalk_diag", Rotation.CLOCKWISE_180, world, xPos,y - 1,zPos + 7);
                    setLocation(x - speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(295, 335, entity)) {
                    placeStructure("sidewalk_diag", Rotation.CLOCKWISE_90, world, xPos + 7,y - 1,zPos);
                    setLocation(x + speed_diag, y, z + speed_diag, entity);
                } else if (isYawBetween(205, 245, entity)) {
                    placeStructure("sidewalk_diag", Rotation.NONE, world, xPos,y - 1,zPos - 7);
                    setLocation(x + speed_diag, y, z - speed_diag, entity);
                } else if (isYawBetween(115, 155, entity)) {
                    placeStructure("sidewalk_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7,y - 1,zPos);
                    setLocation(x - speed_diag, y, z - speed_diag, entity);
                }

                if(exists(Player.class, 3, world, x, y, z)) {
                    executeCommand("tp @p ^ ^ ^-2", entity);
                    setYaw(getYaw(entity), getNearest(Player.class, 3, world, x, y, z));
                }
            }
        } else if (key == 6) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                // Moves the entity only; the street builder places no slope blocks.
                setLocation(x, y + 1, z, entity);
            }
        } else if (key == 4) {
            if (timer == 0) {
                setTimer(upDownTimer, entity);
                setLocation(x, y - 1, z, entity);
            }
        } else if (key == 7) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                // Rotates without placing a turn piece; the cooldown is still turnTimer.
                setYaw(getYaw(entity) - 45, entity);
            }
        } else if (key == 9) {
            if (timer == 0) {
                setTimer(turnTimer, entity);
                setYaw(getYaw(entity) + 45, entity);
            }
        }
    }

    /**
     * Ticks and reads the per-entity cooldown in one call. A value of 1 or more is lowered by one,
     * and a negative value is clamped to 0. Starting at 3, successive calls return 2, 1, 0, 0; a
     * tag at -5 comes back as 0. Each update method calls it exactly once before checking keys, so
     * the count falls by one per update.
     */
    private static int getTimer(Entity entity) {
        if (getNumberNBT("Timer", entity) >= 1) {
            setNumberNBT("Timer", getNumberNBT("Timer", entity) - 1, entity);
        }
        if (getNumberNBT("Timer", entity) < 0) {
            setNumberNBT("Timer", 0, entity);
        }
        // The cast drops any fraction: a tag of 0.5 is neither lowered nor clamped and returns 0,
        // which lets a key act.
        return (int) getNumberNBT("Timer", entity);
    }

    /**
     * Overwrites the tag and does no counting of its own; the next getTimer call lowers the value
     * by one before it is compared.
     */
    private static void setTimer(int value, Entity entity) {
        setNumberNBT("Timer", value, entity);
    }

    /**
     * Places the road turn piece under the entity for the trolleybus and bus builders. The yaw is
     * corrected by 360 at most once in each direction, so -35 becomes 325. The base block always
     * goes at y - 2. The piece at y - 1 is a TURN when the new heading is diagonal and a STRAIGHT
     * when it is cardinal, with a facing chosen by sector. A yaw outside every listed range leaves
     * only the base block.
     */
    private static void placeTurnBlock(LevelAccessor world, double xPos, double y, double zPos, double finalYaw) {
        if (finalYaw >= 360) {
            finalYaw = finalYaw - 360;
        }

        if (finalYaw < 0) {
            finalYaw = finalYaw + 360;
        }

        setBlock(Blocks.f_50330_, world, xPos, y - 2, zPos);

        // Diagonal headings give a turn piece: 25 to 65 faces south, 295 to 335 east, 205 to 245
        // north and 115 to 155 west.
        if (isBetween(finalYaw, 25, 65)) {
            setBlock(ModBlocks.TURN.get(), Direction.SOUTH, world, xPos, y - 1, zPos);
        } else if (isBetween(finalYaw, 295, 335)) {
            setBlock(ModBlocks.TURN.get(), Direction.EAST, world, xPos, y - 1, zPos);
        } else if (isBetween(finalYaw, 205, 245)) {
            setBlock(ModBlocks.TURN.get(), Direction.NORTH, world, xPos, y - 1, zPos);
        } else if (isBetween(finalYaw, 115, 155)) {
            setBlock(ModBlocks.TURN.get(), Direction.WEST, world, xPos, y - 1, zPos);
        } else
            // standard
            if (isBetween(finalYaw, 160, 200)) {
                setBlock(ModBlocks.STRAIGHT.get(), Direction.NORTH, world, xPos, y - 1, zPos);
            } else if (isBetween(finalYaw, -20, 20) || isBetween(finalYaw, 340, 360)) {
                setBlock(ModBlocks.STRAIGHT.get(), Direction.SOUTH, world, xPos, y - 1, zPos);
            } else if (isBetween(finalYaw, 70, 110)) {
                setBlock(ModBlocks.STRAIGHT.get(), Direction.WEST, world, xPos, y - 1, zPos);
            } else if (isBetween(finalYaw, 250, 290)) {
                setBlock(ModBlocks.STRAIGHT.get(), Direction.EAST, world, xPos, y - 1, zPos);
            }
    }

    /**
     * Track version of placeTurnBlock for the tram and underground builders. It uses the same
     * wrapping and sector choices but places TRACK_TURN and TRACK_STRAIGHT one level lower, with
     * the base at y - 3 and the piece at y - 2.
     */
    private static void placeTrackTurnBlock(LevelAccessor world, double xPos, double y, double zPos, double finalYaw) {
        if (finalYaw >= 360) {
            finalYaw = finalYaw - 360;
        }

        if (finalYaw < 0) {
            finalYaw = finalYaw + 360;
        }

        setBlock(Blocks.f_50330_, world, xPos, y - 3, zPos);

        if (isBetween(finalYaw, 25, 65)) {
            setBlock(ModBlocks.TRACK_TURN.get(), Direction.SOUTH, world, xPos, y - 2, zPos);
        } else if (isBetween(finalYaw, 295, 335)) {
            setBlock(ModBlocks.TRACK_TURN.get(), Direction.EAST, world, xPos, y - 2, zPos);
        } else if (isBetween(finalYaw, 205, 245)) {
            setBlock(ModBlocks.TRACK_TURN.get(), Direction.NORTH, world, xPos, y - 2, zPos);
        } else if (isBetween(finalYaw, 115, 155)) {
            setBlock(ModBlocks.TRACK_TURN.get(), Direction.WEST, world, xPos, y - 2, zPos);
        } else
            // standard
            if (isBetween(finalYaw, 160, 200)) {
                setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.NORTH, world, xPos, y - 2, zPos);
            } else if (isBetween(finalYaw, -20, 20) || isBetween(finalYaw, 340, 360)) {
                setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.SOUTH, world, xPos, y - 2, zPos);
            } else if (isBetween(finalYaw, 70, 110)) {
                setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.WEST, world, xPos, y - 2, zPos);
            } else if (isBetween(finalYaw, 250, 290)) {
                setBlock(ModBlocks.TRACK_STRAIGHT.get(), Direction.EAST, world, xPos, y - 2, zPos);
            }
    }
}

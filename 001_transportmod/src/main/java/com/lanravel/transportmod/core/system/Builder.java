/*
 * Turns key presses into building steps for a vehicle that lays transport infrastructure: tram,
 * railway, trolleybus, bus, street and skyway variants each take a key code, a ctrl flag, the
 * world and the vehicle entity. Every variant reads the vehicle position, shifts negative x and z
 * down by one for placement, and ticks a cooldown kept in the vehicle's "Timer" number through
 * getTimer. Timed actions run only when that value is zero, then reset it through setTimer.
 * Direction comes from yaw bands that pick a structure rotation, an origin offset and a step for
 * the vehicle. Turns add or subtract 45 degrees, and some variants then lay a turn block through
 * placeTurnBlock or placeTrackTurnBlock.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.World;

/**
 * Holds only static members, so it keeps no per-instance state; all per-vehicle state lives in the
 * vehicle's "Timer" number and its position and yaw.
 */
public class Builder {

    /**
     * Cooldown set after a forward building step. getTimer takes one off per call and acts at
     * zero, so with 3 a held key acts on the 4th, 7th, 10th call and so on, which is once every
     * three calls.
     */
    private static int buildTimer1 = 3;
    /**
     * Cooldown for the street pieces in streetUpdate. With 10, a held key lays a piece, which is 8
     * blocks long in straight directions, once every ten calls.
     */
    private static int buildTimer2 = 10;
    /**
     * Cooldown after raising or lowering the vehicle by one block. With 15, a held up or down key
     * climbs one level every fifteen calls.
     */
    private static int upDownTimer = 15;
    /**
     * Cooldown after a 45 degree turn. It is the longest of the four, so a held turn key turns 45
     * degrees only once every twenty calls.
     */
    private static int turnTimer = 20;

    /**
     * Lays tram track in front of the vehicle and moves it forward, climbs, descends or turns it,
     * and with ctrl and key 3 places a stop beside the line. A key with no branch below still
     * ticks the cooldown, because getTimer runs before any key check.
     */
    public static void tramUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        // Only negative x and z are moved one block lower; y is never shifted. For example x =
        // -3.4 gives xPos = -4.4, while x = 5.7 stays 5.7. The shifted values are used only for
        // placement, and the vehicle is moved from the unshifted x, y, z.
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        // Read once per call, so this call takes the counter down by one whichever key was
        // pressed, even a key that matches no branch.
        int timer = getTimer(vehicle);

        if (key == 5) { // FORWARD

            // Every timed branch checks the value read above. A timed action therefore cannot run
            // twice in a row, and a turn locks out forward building too, because all actions share
            // the one "Timer" number.
            if (timer == 0) {
                // The cooldown is set before the yaw test. If the yaw lies in a gap between bands,
                // for example 22 or 67, nothing is placed and the vehicle does not move, but the
                // cooldown still runs.
                setTimer(buildTimer1, vehicle);

                // Applied to both axes on diagonals, so a diagonal step covers 2 blocks in x and 2
                // in z, about 2.83 blocks in a straight line, while a straight step covers 2.
                int speed = 2;

                // The yaw bands are 40 degrees wide and centred on multiples of 45, with 5 degree
                // gaps between them. Example for a yaw of 180: a vehicle at (10.5, 64, 20.5) gets
                // the straight piece at (8.5, 63, 19.5) with no rotation and moves to (10.5, 64,
                // 18.5).
                if (PTMEntity.isYawBetween(160, 200, vehicle)) {

                    PTMWorld.placeStructure("tram_straight", Rotation.NONE, world, xPos - 2, y - 1, zPos - 1);
                    PTMEntity.setLocation(x, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {

                    // This mirrors the north case: the rotation is turned 180 degrees and both
                    // offsets flip sign, so the piece starts at (xPos + 2, zPos + 1) and the
                    // vehicle moves toward +z.
                    PTMWorld.placeStructure("tram_straight", Rotation.CLOCKWISE_180, world, xPos + 2, y - 1, zPos + 1);
                    PTMEntity.setLocation(x, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {

                    // For the east-west axis the offset moves to z only; the x offset is zero and
                    // the piece is rotated a quarter turn to lie along x.
                    PTMWorld.placeStructure("tram_straight", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos - 2);
                    PTMEntity.setLocation(x - speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {

                    PTMWorld.placeStructure("tram_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos + 2);
                    PTMEntity.setLocation(x + speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // Diagonal pieces use a separate structure with an offset of 3 on one axis and
                    // 0 on the other, and the vehicle moves the full speed on both axes at once.
                    PTMWorld.placeStructure("tram_diag", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos + 3);
                    PTMEntity.setLocation(x - speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("tram_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos + 3);
                    PTMEntity.setLocation(x + speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("tram_diag", Rotation.CLOCKWISE_180, world, xPos + 3, y - 1, zPos);
                    PTMEntity.setLocation(x + speed, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("tram_diag", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos - 3);
                    PTMEntity.setLocation(x - speed, y, z - speed, vehicle);

                }

                // The check uses x, y, z read before setLocation, so it looks for a player within
                // 3 of where the vehicle stood before this step.
                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    // @p selects the nearest player to where the command runs, and the caret
                    // coordinates are local: ^ ^ ^-2 places that player 2 blocks back along the
                    // facing the command runs with.
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    // The vehicle's yaw is copied onto the nearest player, so after a turn the
                    // player looks the same way the vehicle now builds.
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                }
            }

        } else if (key == 6) { // UP

            if (timer == 0) {
                // A climb locks every action for 15 calls, which is five times the forward
                // cooldown.
                setTimer(upDownTimer, vehicle);

                // The ramp block takes the vehicle's facing from getDirection. It goes one level
                // below the vehicle, at the x and z that PTMCoords.getXs and getZs return for
                // -1.0.
                PTMBlock.setBlock((Block) ModBlocks.TRACK_UP.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(-1.0, vehicle), y - 1, PTMCoords.getZs(-1.0, vehicle));

                // The vehicle is raised only after the block is set, so the ramp is placed
                // relative to the old height.
                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // The down ramp goes three levels below the vehicle and uses 0.0 for getXs and
                // getZs, so it sits lower and at a different x and z than the up ramp placed at y
                // - 1.
                PTMBlock.setBlock((Block) ModBlocks.TRACK_DOWN.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(0.0, vehicle), y - 3, PTMCoords.getZs(0.0, vehicle));

                // Only y changes; x and z stay the same, and the next forward step then builds
                // from the new height.
                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                // Turns are the slowest action: after one, all keys of this vehicle wait 20 calls.
                setTimer(turnTimer, vehicle);

                // The result is not wrapped here; placeTrackTurnBlock wraps its own copy. Example:
                // yaw 10 turned left gives -35, which is handled as 325.
                double finalYaw = PTMEntity.getYaw(vehicle) - 45;

                // The new yaw is set first, but the block choice depends only on the finalYaw
                // passed along, not on reading the vehicle back.
                PTMEntity.setYaw(finalYaw, vehicle);

                // The turn piece is placed at the vehicle's own column using the shifted xPos and
                // zPos, not ahead of it as with the straight pieces.
                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) + 45;

                PTMEntity.setYaw(finalYaw, vehicle);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        }

        // Ctrl actions sit outside the timer check, so they place their structure on every call
        // while the keys are held. Key 3 has no branch in the chain above, so it only ticks the
        // cooldown there.
        if (ctrl) {
            if (key == 3) { // Stop
                if (PTMEntity.isYawBetween(160, 200, vehicle)) {
                    // The stop is placed 14 blocks ahead along the heading and one block to the
                    // side, at y - 2, one level lower than track pieces.
                    PTMWorld.placeStructure("tram_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 14);
                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {
                    PTMWorld.placeStructure("tram_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 14);
                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {
                    PTMWorld.placeStructure("tram_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 14, y - 2, zPos + 1);
                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {
                    PTMWorld.placeStructure("tram_stop", Rotation.CLOCKWISE_90, world, xPos + 14, y - 2, zPos - 1);
                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW
                    // Diagonal stops use their own structure, with 11 on both axes. The signs of
                    // these pairs do not follow the vehicle's movement signs for the same bands,
                    // so change them per case and not by rule.
                    PTMWorld.placeStructure("tram_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 11, y - 2, zPos + 11);
                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE
                    PTMWorld.placeStructure("tram_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 11, y - 2, zPos - 11);
                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE
                    PTMWorld.placeStructure("tram_stop_diag", Rotation.NONE, world, xPos - 11, y - 2, zPos - 11);
                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW
                    PTMWorld.placeStructure("tram_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 11, y - 2, zPos + 11);
                }
            }
        }

    }


    /**
     * Builds railway lines that look different above and below ground. Forward, station, entrance
     * and turnaround actions pick the overground or underground structure by whether the block
     * above the vehicle can see the sky. Climb, descend and turn work as in tramUpdate.
     */
    public static void railwayUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        int timer = getTimer(vehicle);

        if (key == 5) { // FORWARD

            if (timer == 0) {
                setTimer(buildTimer1, vehicle);

                // The sky test is made at (xPos, y + 1, zPos) each time a step is built, so a line
                // that passes under a roof switches to the underground pieces from that step on.
                if (PTMBlock.canBlockSeeSky(world, xPos, y + 1, zPos)) { // OVERGROUND
                    // r1 is the sideways offset and r2 the forward offset, and each direction
                    // rotates the pair. For example north gives (xPos - 2, zPos - 4), south (xPos
                    // + 2, zPos + 4), west (xPos - 4, zPos + 2) and east (xPos + 4, zPos - 2).
                    int r1 = -2;
                    int r2 = 4;

                    // Straight steps advance 4 blocks, but diagonal steps move only 1 on each
                    // axis, so a diagonal line is laid at a much shorter stride than a straight
                    // one.
                    int speed = 4;
                    int diag_speed = 1;

                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                        PTMWorld.placeStructure("overground_straight", Rotation.NONE, world, xPos + r1, y - 1, zPos - r2);
                        PTMEntity.setLocation(x, y, z - speed, vehicle);

                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                        PTMWorld.placeStructure("overground_straight", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1, zPos + r2);
                        PTMEntity.setLocation(x, y, z + speed, vehicle);

                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                        PTMWorld.placeStructure("overground_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos - r2, y - 1, zPos - r1);
                        PTMEntity.setLocation(x - speed, y, z, vehicle);

                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                        PTMWorld.placeStructure("overground_straight", Rotation.CLOCKWISE_90, world, xPos + r2, y - 1, zPos + r1);
                        PTMEntity.setLocation(x + speed, y, z, vehicle);

                    } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                        // Overground diagonals use fixed offsets of 2 and 3 with signs chosen per
                        // band, not the r1 and r2 pair used by the straight pieces.
                        PTMWorld.placeStructure("overground_diag", Rotation.NONE, world, xPos - 2, y - 1, zPos - 3);
                        PTMEntity.setLocation(x - diag_speed, y, z + diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                        PTMWorld.placeStructure("overground_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 3, y - 1, zPos + 2);
                        PTMEntity.setLocation(x + diag_speed, y, z + diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                        PTMWorld.placeStructure("overground_diag", Rotation.CLOCKWISE_180, world, xPos + 2, y - 1, zPos + 3);
                        PTMEntity.setLocation(x + diag_speed, y, z - diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                        PTMWorld.placeStructure("overground_diag", Rotation.CLOCKWISE_90, world, xPos + 3, y - 1, zPos - 2);
                        PTMEntity.setLocation(x - diag_speed, y, z - diag_speed, vehicle);

                    }

                    if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                        PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                        PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                    }

                } else { // UNDERGROUND

                    // Underground straight steps advance 5 blocks, one more than overground;
                    // diagonal steps stay at 1 per axis.
                    int speed = 5;
                    int diag_speed = 1;

                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                        // The underground piece uses different rotations from the overground piece
                        // for the same heading; north here is CLOCKWISE_90 with origin (xPos + 4,
                        // zPos - 5).
                        PTMWorld.placeStructure("underground_straight", Rotation.CLOCKWISE_90, world, xPos + 4, y - 1, zPos - 5);
                        PTMEntity.setLocation(x, y, z - speed, vehicle);

                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                        PTMWorld.placeStructure("underground_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos - 4, y - 1, zPos + 5);
                        PTMEntity.setLocation(x, y, z + speed, vehicle);

                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                        PTMWorld.placeStructure("underground_straight", Rotation.NONE, world, xPos - 5, y - 1, zPos - 4);
                        PTMEntity.setLocation(x - speed, y, z, vehicle);

                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                        PTMWorld.placeStructure("underground_straight", Rotation.CLOCKWISE_180, world, xPos + 5, y - 1, zPos + 4);
                        PTMEntity.setLocation(x + speed, y, z, vehicle);

                    } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                        // Underground diagonals are placed with their origin at the vehicle's own
                        // shifted position; only the rotation differs between the four bands.
                        PTMWorld.placeStructure("underground_diag", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos);
                        PTMEntity.setLocation(x - diag_speed, y, z + diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                        PTMWorld.placeStructure("underground_diag", Rotation.NONE, world, xPos, y - 1, zPos);
                        PTMEntity.setLocation(x + diag_speed, y, z + diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                        PTMWorld.placeStructure("underground_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos);
                        PTMEntity.setLocation(x + diag_speed, y, z - diag_speed, vehicle);

                    } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                        PTMWorld.placeStructure("underground_diag", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos);
                        PTMEntity.setLocation(x - diag_speed, y, z - diag_speed, vehicle);

                    }

                    // This repeats the player-follow step, so the nearest player is moved and
                    // turned whichever branch built the piece.
                    if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                        PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                        PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                    }
                }
            }

        } else if (key == 6) { // UP

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // Same ramp placement as in tramUpdate: up at y - 1 using -1.0, down at y - 3
                // using 0.0.
                PTMBlock.setBlock((Block) ModBlocks.TRACK_UP.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(-1.0, vehicle), y - 1, PTMCoords.getZs(-1.0, vehicle));

                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                PTMBlock.setBlock((Block) ModBlocks.TRACK_DOWN.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(0.0, vehicle), y - 3, PTMCoords.getZs(0.0, vehicle));

                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) - 45;

                PTMEntity.setYaw(finalYaw, vehicle);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) + 45;

                PTMEntity.setYaw(finalYaw, vehicle);

                placeTrackTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        }

        // Keys 1, 2, 3 and 8 with ctrl place railway buildings. Only the four straight bands are
        // handled, so a diagonal yaw places nothing, and none of these placements waits for or
        // sets the cooldown.
        if (ctrl) {
            if (key == 1) { // Station on left
                // Station and turnaround choices re-test the sky at the vehicle, so the same key
                // places the overground or the underground variant depending on cover.
                if (PTMBlock.canBlockSeeSky(world, xPos, y + 1, zPos)) { // OVERGROUND
                    // Both offsets are negative here, which puts the station behind and to one
                    // side. North gives (xPos + 2, y - 2, zPos + 3), south (xPos - 2, zPos - 3),
                    // west (xPos + 3, zPos - 2) and east (xPos - 3, zPos + 2).
                    int r1 = -2;
                    int r2 = -3;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("overground_station_left", Rotation.CLOCKWISE_180, world, xPos - r1, y - 2, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("overground_station_left", Rotation.NONE, world, xPos + r1, y - 2, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("overground_station_left", Rotation.CLOCKWISE_90, world, xPos - r2, y - 2, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("overground_station_left", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 2, zPos - r1);
                    }
                } else { // UNDERGROUND
                    // Underground stations keep r2 = -3 but use r1 = -4 and sit at y - 1, one
                    // level higher than the overground station at y - 2.
                    int r1 = -4;
                    int r2 = -3;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("underground_station_left", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("underground_station_left", Rotation.NONE, world, xPos + r1, y - 1, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("underground_station_left", Rotation.CLOCKWISE_90, world, xPos - r2, y - 1, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("underground_station_left", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 1, zPos - r1);
                    }
                }
            } else if (key == 2) { // Underground Entrance
                // With r2 = 0 only the sideways offset applies: north gives (xPos + 5, zPos), west
                // (xPos, zPos - 5) and east (xPos, zPos + 5).
                int r1 = -5;
                int r2 = 0;
                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                    // The entrance origin is 11 blocks below the vehicle. It is the same in every
                    // direction and does not depend on the sky test, which this key does not make.
                    PTMWorld.placeStructure("underground_entrance", Rotation.CLOCKWISE_180, world, xPos - r1, y - 11, zPos - r2);
                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                    PTMWorld.placeStructure("underground_entrance", Rotation.NONE, world, xPos + r1, y - 11, zPos + r2);
                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                    PTMWorld.placeStructure("underground_entrance", Rotation.CLOCKWISE_90, world, xPos - r2, y - 11, zPos + r1);
                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                    PTMWorld.placeStructure("underground_entrance", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 11, zPos - r1);
                }
            } else if (key == 3) { // Station on right
                if (PTMBlock.canBlockSeeSky(world, xPos, y + 1, zPos)) { // OVERGROUND
                    // The right-hand station shares r2 with the left one but uses r1 = -8, so
                    // north gives (xPos + 8, y - 2, zPos + 3).
                    int r1 = -8;
                    int r2 = -3;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("overground_station_right", Rotation.CLOCKWISE_180, world, xPos - r1, y - 2, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("overground_station_right", Rotation.NONE, world, xPos + r1, y - 2, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("overground_station_right", Rotation.CLOCKWISE_90, world, xPos - r2, y - 2, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("overground_station_right", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 2, zPos - r1);
                    }
                } else {
                    // The underground right station uses the same offsets as the overground one
                    // and differs only in height, y - 1 against y - 2.
                    int r1 = -8;
                    int r2 = -3;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("underground_station_right", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("underground_station_right", Rotation.NONE, world, xPos + r1, y - 1, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("underground_station_right", Rotation.CLOCKWISE_90, world, xPos - r2, y - 1, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("underground_station_right", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 1, zPos - r1);
                    }
                }
            } else if (key == 8) { // Turnaround
                // The sky test is inverted here, so the underground case comes first; both cases
                // share r1 = -4 and r2 = -2, giving (xPos + 4, zPos + 2) for north.
                if (!PTMBlock.canBlockSeeSky(world, xPos, y + 1, zPos)) { // UNDERGROUND
                    int r1 = -4;
                    int r2 = -2;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("underground_turnaround", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("underground_turnaround", Rotation.NONE, world, xPos + r1, y - 1, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("underground_turnaround", Rotation.CLOCKWISE_90, world, xPos - r2, y - 1, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("underground_turnaround", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 1, zPos - r1);
                    }
                } else { // OVERGROUND
                    // The overground turnaround origin is at y - 3, two levels below the
                    // underground one at y - 1.
                    int r1 = -4;
                    int r2 = -2;
                    if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                        PTMWorld.placeStructure("overground_turnaround", Rotation.CLOCKWISE_180, world, xPos - r1, y - 3, zPos - r2);
                    } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                        PTMWorld.placeStructure("overground_turnaround", Rotation.NONE, world, xPos + r1, y - 3, zPos + r2);
                    } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                        PTMWorld.placeStructure("overground_turnaround", Rotation.CLOCKWISE_90, world, xPos - r2, y - 3, zPos + r1);
                    } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                        PTMWorld.placeStructure("overground_turnaround", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, y - 3, zPos - r1);
                    }
                }
            }
        }

    }

    /**
     * Works like tramUpdate with trolleybus structures and road ramp blocks. Its turns lay an
     * extra block under the turn block, with a different block for left and right. A ctrl stop
     * uses the bus stop structures.
     */
    public static void trolleybusUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        int timer = getTimer(vehicle);

        if (key == 5) { // FORWARD

            if (timer == 0) {
                setTimer(buildTimer1, vehicle);

                int speed = 2;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) {

                    // Straight and diagonal offsets, rotations and the 2-block step are the same
                    // as tramUpdate; only the structure names differ.
                    PTMWorld.placeStructure("trolleybus_straight", Rotation.NONE, world, xPos - 2, y - 1, zPos - 1);
                    PTMEntity.setLocation(x, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {

                    PTMWorld.placeStructure("trolleybus_straight", Rotation.CLOCKWISE_180, world, xPos + 2, y - 1, zPos + 1);
                    PTMEntity.setLocation(x, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {

                    PTMWorld.placeStructure("trolleybus_straight", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos - 2);
                    PTMEntity.setLocation(x - speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {

                    PTMWorld.placeStructure("trolleybus_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos + 2);
                    PTMEntity.setLocation(x + speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    PTMWorld.placeStructure("trolleybus_diag", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos + 3);
                    PTMEntity.setLocation(x - speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("trolleybus_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos + 3);
                    PTMEntity.setLocation(x + speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("trolleybus_diag", Rotation.CLOCKWISE_180, world, xPos + 3, y - 1, zPos);
                    PTMEntity.setLocation(x + speed, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("trolleybus_diag", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos - 3);
                    PTMEntity.setLocation(x - speed, y, z - speed, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                }
            }

        } else if (key == 6) { // UP

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // The road ramp uses ModBlocks.UP instead of TRACK_UP, but keeps the same y - 1
                // level and the -1.0 position.
                PTMBlock.setBlock((Block) ModBlocks.UP.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(-1.0, vehicle), y - 1, PTMCoords.getZs(-1.0, vehicle));

                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // The road down ramp is placed at y - 2, one level higher than the track down ramp
                // at y - 3.
                PTMBlock.setBlock((Block) ModBlocks.DOWN.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(0.0, vehicle), y - 2, PTMCoords.getZs(0.0, vehicle));

                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) - 45;

                PTMEntity.setYaw(finalYaw, vehicle);
                // This block goes at y - 3, under the two that placeTurnBlock then sets at y - 2
                // and y - 1, so a left turn leaves a stack three blocks tall.
                PTMBlock.setBlock(Blocks.field_196567_aW, world, xPos, y - 3, zPos);
                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) + 45;

                PTMEntity.setYaw(finalYaw, vehicle);
                // A right turn puts a different vanilla block at y - 3 from a left turn; the two
                // blocks above it come from placeTurnBlock as before.
                PTMBlock.setBlock(Blocks.field_196569_aY, world, xPos, y - 3, zPos);
                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }
        }
        // Same ctrl gate as tramUpdate, not timed, but placing the bus stop pieces.
        if (ctrl) {
            if (key == 3) { // Stop
                if (PTMEntity.isYawBetween(160, 200, vehicle)) {
                    // Bus stops are placed 9 blocks ahead and one to the side, closer than the
                    // tram stop at 14.
                    PTMWorld.placeStructure("bus_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 9);
                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {
                    PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 9);
                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {
                    PTMWorld.placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9, y - 2, zPos + 1);
                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {
                    PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9, y - 2, zPos - 1);
                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW
                    // The diagonal bus stop uses 7 on both axes, with the sign pattern of the tram
                    // diagonal stop.
                    PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 7, y - 2, zPos + 7);
                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE
                    PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 7, y - 2, zPos - 7);
                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE
                    PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 7, y - 2, zPos - 7);
                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW
                    PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 2, zPos + 7);
                }
            }
        }

    }



    /**
     * Drives a bus without laying road: forward only moves the vehicle 3 blocks and pulls the
     * player along. Up, down and turns place ramp and turn blocks as in trolleybusUpdate. Key 3
     * places a bus stop.
     */
    public static void busUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        int timer = getTimer(vehicle);

        if (key == 5) { // FORWARD

            if (timer == 0) {
                setTimer(buildTimer1, vehicle);

                // Diagonal steps use the full 3 on both axes, about 4.24 blocks in a straight
                // line.
                int speed = 3;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) {

                    // No structure is placed; the bus only moves and the cooldown still applies.
                    PTMEntity.setLocation(x, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {

                    PTMEntity.setLocation(x, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {

                    PTMEntity.setLocation(x - speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {

                    PTMEntity.setLocation(x + speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    PTMEntity.setLocation(x - speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMEntity.setLocation(x + speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMEntity.setLocation(x + speed, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMEntity.setLocation(x - speed, y, z - speed, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                }
            }

        } else if (key == 6) { // UP

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // The ramp blocks and levels are the same as trolleybusUpdate: UP at y - 1 and
                // DOWN at y - 2.
                PTMBlock.setBlock((Block) ModBlocks.UP.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(-1.0, vehicle), y - 1, PTMCoords.getZs(-1.0, vehicle));

                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                PTMBlock.setBlock((Block) ModBlocks.DOWN.get(), PTMEntity.getDirection(vehicle), world,
                        PTMCoords.getXs(0.0, vehicle), y - 2, PTMCoords.getZs(0.0, vehicle));

                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) - 45;

                PTMEntity.setYaw(finalYaw, vehicle);

                // Unlike trolleybusUpdate, no extra block is placed at y - 3, so a bus turn leaves
                // only the two blocks set by placeTurnBlock.
                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) + 45;

                PTMEntity.setYaw(finalYaw, vehicle);

                placeTurnBlock(world, xPos, y, zPos, finalYaw);
            }

        }

        // This stop is not inside a ctrl check or the timer check, so key 3 alone places it on
        // every call while held, and the ctrl flag goes unused in this method.
        if (key == 3) { // Stop
            if (PTMEntity.isYawBetween(160, 200, vehicle)) {
                PTMWorld.placeStructure("bus_stop", Rotation.NONE, world, xPos - 1, y - 2, zPos - 9);
            } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) {
                PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 1, y - 2, zPos + 9);
            } else if (PTMEntity.isYawBetween(70, 110, vehicle)) {
                PTMWorld.placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9, y - 2, zPos + 1);
            } else if (PTMEntity.isYawBetween(250, 290, vehicle)) {
                PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9, y - 2, zPos - 1);
            } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW
                PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 7, y - 2, zPos + 7);
            } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE
                PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 7, y - 2, zPos - 7);
            } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE
                PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 7, y - 2, zPos - 7);
            } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW
                PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 2, zPos + 7);
            }
        }

    }


    /**
     * Lays street pieces instead of plain movement: keys 1, 2 and 5 lay three street types and key
     * 3 a sidewalk. Each moves the vehicle 8 blocks and pulls the player along. Up, down and turns
     * only move or rotate the vehicle. The ctrl flag is not read.
     */
    public static void streetUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        int timer = getTimer(vehicle);

        // Street keys use buildTimer2 rather than buildTimer1, so held keys lay a piece every ten
        // calls instead of every three.
        if (key == 1) { // Street 1

            if (timer == 0) {
                setTimer(buildTimer2, vehicle);

                // Straight and diagonal steps are both 8 per axis, so a diagonal piece moves about
                // 11.3 blocks in a straight line against 8 for a straight one.
                int speed_diag = 8;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                    // Example heading north from (10.5, 64, 20.5): the piece starts at (4.5, 63,
                    // 13.5) and the vehicle moves to (10.5, 64, 12.5).
                    PTMWorld.placeStructure("street1", Rotation.NONE, world, xPos - 6, y - 1, zPos - 7);
                    PTMEntity.setLocation(x, y, z - 8, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                    PTMWorld.placeStructure("street1", Rotation.CLOCKWISE_180, world, xPos + 6, y - 1, zPos + 7);
                    PTMEntity.setLocation(x, y, z + 8, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                    PTMWorld.placeStructure("street1", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 1, zPos + 6);
                    PTMEntity.setLocation(x - 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                    PTMWorld.placeStructure("street1", Rotation.CLOCKWISE_90, world, xPos + 7, y - 1, zPos - 6);
                    PTMEntity.setLocation(x + 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // Diagonal street pieces sit 5 and 12 blocks out from the vehicle, with the
                    // signs and rotation chosen per band.
                    PTMWorld.placeStructure("street1_diag", Rotation.CLOCKWISE_180, world, xPos + 5, y - 1, zPos + 12);
                    PTMEntity.setLocation(x - speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("street1_diag", Rotation.CLOCKWISE_90, world, xPos + 12, y - 1, zPos - 5);
                    PTMEntity.setLocation(x + speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("street1_diag", Rotation.NONE, world, xPos - 5, y - 1, zPos - 12);
                    PTMEntity.setLocation(x + speed_diag, y, z - speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("street1_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 12, y - 1, zPos + 5);
                    PTMEntity.setLocation(x - speed_diag, y, z - speed_diag, vehicle);

                }

                // The presence check still uses the position from before the move, but the player
                // lookup below uses the vehicle's updated position.
                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    // The position is read from the vehicle again after setLocation, so the
                    // nearest player is searched around the new spot, 8 blocks on from where the
                    // check above looked.
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world,
                            PTMEntity.getX(vehicle), PTMEntity.getY(vehicle), PTMEntity.getZ(vehicle)));
                }
            }

        } else if (key == 2) { // Street 2

            if (timer == 0) {
                setTimer(buildTimer2, vehicle);

                int speed_diag = 8;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                    // The second street type starts 8 to the side instead of 6 but advances the
                    // same 8 blocks, so consecutive pieces still line up along the heading.
                    PTMWorld.placeStructure("street2", Rotation.NONE, world, xPos - 8, y - 1, zPos - 7);
                    PTMEntity.setLocation(x, y, z - 8, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                    PTMWorld.placeStructure("street2", Rotation.CLOCKWISE_180, world, xPos + 8, y - 1, zPos + 7);
                    PTMEntity.setLocation(x, y, z + 8, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                    PTMWorld.placeStructure("street2", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 1, zPos + 8);
                    PTMEntity.setLocation(x - 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                    PTMWorld.placeStructure("street2", Rotation.CLOCKWISE_90, world, xPos + 7, y - 1, zPos - 8);
                    PTMEntity.setLocation(x + 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // Diagonal offsets for this street are 7 and 14, larger than those of street1.
                    PTMWorld.placeStructure("street2_diag", Rotation.CLOCKWISE_180, world, xPos + 7, y - 1, zPos + 14);
                    PTMEntity.setLocation(x - speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("street2_diag", Rotation.CLOCKWISE_90, world, xPos + 14, y - 1, zPos - 7);
                    PTMEntity.setLocation(x + speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("street2_diag", Rotation.NONE, world, xPos - 7, y - 1, zPos - 14);
                    PTMEntity.setLocation(x + speed_diag, y, z - speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("street2_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 14, y - 1, zPos + 7);
                    PTMEntity.setLocation(x - speed_diag, y, z - speed_diag, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world,
                            PTMEntity.getX(vehicle), PTMEntity.getY(vehicle), PTMEntity.getZ(vehicle)));
                }
            }

        } else if (key == 5) { // Street 3

            if (timer == 0) {
                setTimer(buildTimer2, vehicle);

                int speed_diag = 8;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                    // The third street type uses the same straight offsets as street1; only the
                    // structure name differs.
                    PTMWorld.placeStructure("street3", Rotation.NONE, world, xPos - 6, y - 1, zPos - 7);
                    PTMEntity.setLocation(x, y, z - 8, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                    PTMWorld.placeStructure("street3", Rotation.CLOCKWISE_180, world, xPos + 6, y - 1, zPos + 7);
                    PTMEntity.setLocation(x, y, z + 8, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                    PTMWorld.placeStructure("street3", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 1, zPos + 6);
                    PTMEntity.setLocation(x - 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                    PTMWorld.placeStructure("street3", Rotation.CLOCKWISE_90, world, xPos + 7, y - 1, zPos - 6);
                    PTMEntity.setLocation(x + 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // Diagonal offsets here are 5 and 13, one less than street1 on the long axis.
                    PTMWorld.placeStructure("street3_diag", Rotation.CLOCKWISE_180, world, xPos + 5, y - 1, zPos + 13);
                    PTMEntity.setLocation(x - speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("street3_diag", Rotation.CLOCKWISE_90, world, xPos + 13, y - 1, zPos - 5);
                    PTMEntity.setLocation(x + speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("street3_diag", Rotation.NONE, world, xPos - 5, y - 1, zPos - 13);
                    PTMEntity.setLocation(x + speed_diag, y, z - speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("street3_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 13, y - 1, zPos + 5);
                    PTMEntity.setLocation(x - speed_diag, y, z - speed_diag, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world,
                            PTMEntity.getX(vehicle), PTMEntity.getY(vehicle), PTMEntity.getZ(vehicle)));
                }
            }

        } else if (key == 3) { // Sidewalk

            if (timer == 0) {
                setTimer(buildTimer2, vehicle);

                int speed_diag = 8;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                    // The sidewalk is set 4 blocks to the side with no forward offset, so it runs
                    // beside the line the vehicle follows.
                    PTMWorld.placeStructure("sidewalk", Rotation.CLOCKWISE_180, world, xPos + 4, y - 1, zPos);
                    PTMEntity.setLocation(x, y, z - 8, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                    PTMWorld.placeStructure("sidewalk", Rotation.NONE, world, xPos - 4, y - 1, zPos);
                    PTMEntity.setLocation(x, y, z + 8, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                    PTMWorld.placeStructure("sidewalk", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos - 4);
                    PTMEntity.setLocation(x - 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                    PTMWorld.placeStructure("sidewalk", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos + 4);
                    PTMEntity.setLocation(x + 8, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // The diagonal sidewalk is offset 7 on a single axis, while the vehicle still
                    // moves 8 on both.
                    PTMWorld.placeStructure("sidewalk_diag", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos + 7);
                    PTMEntity.setLocation(x - speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("sidewalk_diag", Rotation.CLOCKWISE_90, world, xPos + 7, y - 1, zPos);
                    PTMEntity.setLocation(x + speed_diag, y, z + speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("sidewalk_diag", Rotation.NONE, world, xPos, y - 1, zPos - 7);
                    PTMEntity.setLocation(x + speed_diag, y, z - speed_diag, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("sidewalk_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, y - 1, zPos);
                    PTMEntity.setLocation(x - speed_diag, y, z - speed_diag, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world,
                            PTMEntity.getX(vehicle), PTMEntity.getY(vehicle), PTMEntity.getZ(vehicle)));
                }
            }

        } else if (key == 6) { // UP

            // Streets only move the vehicle up or down; no ramp block is placed.
            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                // Yaw is changed without wrapping and no block is placed, so street turns leave
                // the world unchanged.
                PTMEntity.setYaw(PTMEntity.getYaw(vehicle) - 45, vehicle);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                PTMEntity.setYaw(PTMEntity.getYaw(vehicle) + 45, vehicle);
            }

        }

    }

    /**
     * Builds an elevated skyway: forward lays straight or diagonal pieces and moves 3 blocks. Up,
     * down and turns only move or rotate the vehicle. Ctrl with key 3 places a station below the
     * line.
     */
    public static void skywayUpdate(int key, boolean ctrl, World world, Entity vehicle) {

        double x = PTMEntity.getX(vehicle);
        double y = PTMEntity.getY(vehicle);
        double z = PTMEntity.getZ(vehicle);

        double xPos = x;
        double zPos = z;
        if (x < 0) xPos -= 1.0;
        if (z < 0) zPos -= 1.0;

        int timer = getTimer(vehicle);

        if (key == 5) { // FORWARD

            if (timer == 0) {
                setTimer(buildTimer1, vehicle);

                int speed = 3;

                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N

                    // North and south pieces are placed 2 blocks ahead on z, with no sideways
                    // offset.
                    PTMWorld.placeStructure("skw_straight", Rotation.NONE, world, xPos, y - 1, zPos - 2);
                    PTMEntity.setLocation(x, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S

                    PTMWorld.placeStructure("skw_straight", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos + 2);
                    PTMEntity.setLocation(x, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W

                    // West and east pieces start at the vehicle's own shifted position; only the
                    // rotation distinguishes them.
                    PTMWorld.placeStructure("skw_straight", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x - speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E

                    PTMWorld.placeStructure("skw_straight", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x + speed, y, z, vehicle);

                } else if (PTMEntity.isYawBetween(25, 65, vehicle)) { // SW

                    // Diagonal pieces also start at the vehicle position, and each band picks one
                    // of the four rotations.
                    PTMWorld.placeStructure("skw_diag", Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x - speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(295, 335, vehicle)) { // SE

                    PTMWorld.placeStructure("skw_diag", Rotation.NONE, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x + speed, y, z + speed, vehicle);

                } else if (PTMEntity.isYawBetween(205, 245, vehicle)) { // NE

                    PTMWorld.placeStructure("skw_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x + speed, y, z - speed, vehicle);

                } else if (PTMEntity.isYawBetween(115, 155, vehicle)) { // NW

                    PTMWorld.placeStructure("skw_diag", Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos);
                    PTMEntity.setLocation(x - speed, y, z - speed, vehicle);

                }

                if (PTMEntity.exists(PlayerEntity.class, 3, world, x, y, z)) {
                    PTMEntity.executeCommand("tp @p ^ ^ ^-2", vehicle);
                    PTMEntity.setYaw(PTMEntity.getYaw(vehicle), PTMEntity.getNearest(PlayerEntity.class, 3, world, x, y, z));
                }
            }

        } else if (key == 6) { // UP

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                // Moves the vehicle only; raising the line relies on the next forward piece being
                // placed at the new y - 1.
                PTMEntity.setLocation(x, y + 1, z, vehicle);
            }

        } else if (key == 4) { // DOWN

            if (timer == 0) {
                setTimer(upDownTimer, vehicle);

                PTMEntity.setLocation(x, y - 1, z, vehicle);
            }

        } else if (key == 7) { // LEFT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                // Only the yaw changes; no turn block is placed, so the next forward step lays a
                // diagonal or straight piece for the new band.
                double finalYaw = PTMEntity.getYaw(vehicle) - 45;

                PTMEntity.setYaw(finalYaw, vehicle);
            }

        } else if (key == 9) { // RIGHT

            if (timer == 0) {
                setTimer(turnTimer, vehicle);

                double finalYaw = PTMEntity.getYaw(vehicle) + 45;

                PTMEntity.setYaw(finalYaw, vehicle);
            }

        }

        // Key 3 with ctrl places a station for the four straight bands only, on every call while
        // held, because no cooldown applies.
        if (ctrl) {
            if (key == 3) { // Station
                if (PTMEntity.isYawBetween(160, 200, vehicle)) { // N
                    // The station origin is 6 blocks below the vehicle and offset 7 and 5 on the
                    // two axes, so it reaches from the track level down toward the ground.
                    PTMWorld.placeStructure("skw_station", Rotation.CLOCKWISE_180, world, xPos + 7, y - 6, zPos + 5);
                } else if (PTMEntity.isYawBetween(-20, 20, vehicle)) { // S
                    PTMWorld.placeStructure("skw_station", Rotation.NONE, world, xPos - 7, y - 6, zPos - 5);
                } else if (PTMEntity.isYawBetween(70, 110, vehicle)) { // W
                    PTMWorld.placeStructure("skw_station", Rotation.COUNTERCLOCKWISE_90, world, xPos - 5, y - 6, zPos + 7);
                } else if (PTMEntity.isYawBetween(250, 290, vehicle)) { // E
                    PTMWorld.placeStructure("skw_station", Rotation.CLOCKWISE_90, world, xPos + 5, y - 6, zPos - 7);
                }
            }
        }

    }

    // Counts the build cooldown down by one on each call and returns what is left
    private static int getTimer(Entity vehicle) {
        // Example: with Timer 3 this stores 2. With Timer 0 nothing is taken off, so an idle
        // vehicle stays at 0 instead of going negative.
        if (PTMEntity.getNumberNBT("Timer", vehicle) >= 1) PTMEntity.setNumberNBT("Timer", PTMEntity.getNumberNBT("Timer", vehicle) - 1, vehicle);
        // This catches any stored value below 0, for example one written by other code, and sets
        // it to 0 so that the next action is allowed.
        if (PTMEntity.getNumberNBT("Timer", vehicle) < 0) PTMEntity.setNumberNBT("Timer", 0, vehicle);
        // The stored number is cast to int, so any fractional part is cut off before callers
        // compare the result with 0.
        return (int) PTMEntity.getNumberNBT("Timer", vehicle);
    }

    /**
     * Overwrites the shared counter whatever was left in it. The next getTimer call takes it down
     * by one before anything compares it.
     */
    private static void setTimer(int value, Entity vehicle) {
        PTMEntity.setNumberNBT("Timer", value, vehicle);
    }

    /**
     * Lays a road turn or straight block one level below the vehicle, chosen from the yaw after
     * the turn. First it places a fixed vanilla block at y - 2 under it. The callers are
     * trolleybusUpdate and busUpdate.
     */
    private static void placeTurnBlock(World world, double xPos, double y, double zPos, double finalYaw) {

        // One add or subtract maps any value in [-360, 720) into [0, 360). Example: a yaw of 10
        // turned left gives -35, which becomes 325.
        if (finalYaw >= 360) finalYaw -= 360;

        if (finalYaw < 0) finalYaw += 360;

        // This lower block is placed before the band tests, so it is set even when finalYaw falls
        // in a gap between bands and no turn or straight block follows.
        PTMBlock.setBlock(Blocks.field_150451_bX, world, xPos, y - 2, zPos);

        // Diagonal bands come first and give the turn block. For example 325 falls in 295 to 335
        // and places TURN facing EAST; a right turn from 10, giving 55, places TURN facing SOUTH.
        if (Maths.isBetween(finalYaw, 25, 65)) { // SW
            PTMBlock.setBlock((Block) ModBlocks.TURN.get(), Direction.SOUTH, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 295, 335)) { // SE
            PTMBlock.setBlock((Block) ModBlocks.TURN.get(), Direction.EAST, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 205, 245)) { // NE
            PTMBlock.setBlock((Block) ModBlocks.TURN.get(), Direction.NORTH, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 115, 155)) { // NW
            PTMBlock.setBlock((Block) ModBlocks.TURN.get(), Direction.WEST, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 160, 200)) { // N
            PTMBlock.setBlock((Block) ModBlocks.STRAIGHT.get(), Direction.NORTH, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, -20, 20)) { // S
            PTMBlock.setBlock((Block) ModBlocks.STRAIGHT.get(), Direction.SOUTH, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 70, 110)) { // W
            PTMBlock.setBlock((Block) ModBlocks.STRAIGHT.get(), Direction.WEST, world, xPos, y - 1, zPos);
        } else if (Maths.isBetween(finalYaw, 250, 290)) { // E
            PTMBlock.setBlock((Block) ModBlocks.STRAIGHT.get(), Direction.EAST, world, xPos, y - 1, zPos);
        }
    }

    /**
     * Same band logic as placeTurnBlock, but with the track blocks and one level lower: the
     * vanilla block goes at y - 3 and the track turn or straight block at y - 2. The callers are
     * tramUpdate and railwayUpdate.
     */
    private static void placeTrackTurnBlock(World world, double xPos, double y, double zPos, double finalYaw) {

        if (finalYaw >= 360) finalYaw -= 360;

        if (finalYaw < 0) finalYaw += 360;

        // The base block sits under the track block at y - 2, matching the track ramp levels used
        // by the callers.
        PTMBlock.setBlock(Blocks.field_150451_bX, world, xPos, y - 3, zPos);

        if (Maths.isBetween(finalYaw, 25, 65)) { // SW
            // Example: a left turn from 170 gives 125, which falls in 115 to 155 and places
            // TRACK_TURN facing WEST.
            PTMBlock.setBlock((Block) ModBlocks.TRACK_TURN.get(), Direction.SOUTH, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 295, 335)) { // SE
            PTMBlock.setBlock((Block) ModBlocks.TRACK_TURN.get(), Direction.EAST, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 205, 245)) { // NE
            PTMBlock.setBlock((Block) ModBlocks.TRACK_TURN.get(), Direction.NORTH, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 115, 155)) { // NW
            PTMBlock.setBlock((Block) ModBlocks.TRACK_TURN.get(), Direction.WEST, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 160, 200)) { // N
            PTMBlock.setBlock((Block) ModBlocks.TRACK_STRAIGHT.get(), Direction.NORTH, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, -20, 20)) { // S
            PTMBlock.setBlock((Block) ModBlocks.TRACK_STRAIGHT.get(), Direction.SOUTH, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 70, 110)) { // W
            PTMBlock.setBlock((Block) ModBlocks.TRACK_STRAIGHT.get(), Direction.WEST, world, xPos, y - 2, zPos);
        } else if (Maths.isBetween(finalYaw, 250, 290)) { // E
            PTMBlock.setBlock((Block) ModBlocks.TRACK_STRAIGHT.get(), Direction.EAST, world, xPos, y - 2, zPos);
        }
    }
}

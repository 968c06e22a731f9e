/*
 * Reshapes overhead wire blocks to match their neighbours, and picks the starting piece and facing
 * when a wire is placed. correctPlacementState reads the block and facing at (x, y, z) once on
 * entry. It then runs passes in order: swap for what sits above, slope, axis alignment, junctions
 * and corners, then reverting pieces whose neighbours have gone. Each pass compares neighbours by
 * reference with the ten caller-supplied variant blocks and writes through PTMBlock. blockPlaced
 * turns the placer's yaw into a straight or diagonal piece with a compass facing, and the three
 * private helpers test a neighbour's facing.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

/**
 * Holds only static methods and no fields, so every decision is derived from the world state at
 * the moment of the call.
 */
public class ElectricLines {

    /**
     * The ten Block arguments name the roles of one wire family and are compared with ==, so
     * passing the same block for two roles makes their branches overlap; the first matching branch
     * in each pass wins.
     */
    public static void correctPlacementState(Block line, Block full, Block middle, Block diag, Block diagF, Block left, Block leftC, Block right, Block rightC, Block up,
                                             World world, double x, double y, double z) {

        // block and facing are captured once and never refreshed, so later passes still branch on
        // the block as it was on entry even after an earlier pass has rewritten this position;
        // only the check at 166 re-reads it.
        Block block = PTMBlock.getBlock(world, x, y, z);
        Direction facing = PTMBlock.getDirection(world, x, y, z);
        // facing90 is used only by the tests that produce right pieces; the tests that produce
        // left pieces use facing.
        Direction facing90 = facing.func_176746_e();

        // If the block above is neither Blocks.field_150350_a nor tagged trolleybus_wires, line
        // becomes full and diag becomes diagF; anything else at this position is left as it is.
        if(PTMBlock.getBlock(world, x, y + 1, z) != Blocks.field_150350_a && !PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z), "trolleybus_wires")) {
            if(block == line)
                PTMBlock.replaceBlock(full, world, x, y, z);
            else if (block == diag)
                PTMBlock.replaceBlock(diagF, world, x, y, z);
        } else {
            // With Blocks.field_150350_a or another trolleybus_wires block above, the pair is
            // swapped back: full reverts to line and diagF to diag.
            if(block == full)
                PTMBlock.replaceBlock(line, world, x, y, z);
            else if (block == diagF)
                PTMBlock.replaceBlock(diag, world, x, y, z);
        }

        // Slope pass, first match only. It checks the four neighbours one level up in the order
        // east, west, north, south and turns this position into up facing toward the first line
        // found. Failing that, it checks one level down and turns that lower line into up facing
        // back toward here; for example, a line at (x + 1, y - 1, z) becomes up facing WEST.
        if(block == line || block == full || block == diag) {

            // Writing up here does not stop the later passes, because block still holds line, full
            // or diag, so the junction pass at 92 can replace this up again.
            if(PTMBlock.getBlock(world, x + 1, y + 1, z) == line) {
                PTMBlock.setBlock(up, Direction.EAST, world, x, y, z);
            } else {
                if(PTMBlock.getBlock(world, x - 1, y + 1, z) == line) {
                    PTMBlock.setBlock(up, Direction.WEST, world, x, y, z);
                } else {
                    if(PTMBlock.getBlock(world, x, y + 1, z - 1) == line) {
                        PTMBlock.setBlock(up, Direction.NORTH, world, x, y, z);
                    } else {
                        if(PTMBlock.getBlock(world, x, y + 1, z + 1) == line)
                            PTMBlock.setBlock(up, Direction.SOUTH, world, x, y, z);
                        else {
                            if(PTMBlock.getBlock(world, x + 1, y - 1, z) == line) {
                                PTMBlock.setBlock(up, Direction.WEST, world, x + 1, y - 1, z);
                            } else {
                                if(PTMBlock.getBlock(world, x - 1, y - 1, z) == line) {
                                    PTMBlock.setBlock(up, Direction.EAST, world, x - 1, y - 1, z);
                                } else {
                                    if(PTMBlock.getBlock(world, x, y - 1, z - 1) == line) {
                                        PTMBlock.setBlock(up, Direction.SOUTH, world, x, y - 1, z - 1);
                                    } else if(PTMBlock.getBlock(world, x, y - 1, z + 1) == line) {
                                        PTMBlock.setBlock(up, Direction.NORTH, world, x, y - 1, z + 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If either X neighbour is Blocks.field_150350_a, the facing is copied from the Z
        // neighbours, but only when both are something else and share one facing. Otherwise both X
        // neighbours are filled and their shared facing is copied; for example, two X neighbours
        // facing EAST make this block face EAST.
        if(block == line || block == full) {
            if(PTMBlock.getBlock(world, x - 1, y, z) == Blocks.field_150350_a || PTMBlock.getBlock(world, x + 1, y, z) == Blocks.field_150350_a) {
                if(PTMBlock.getBlock(world, x, y, z - 1) != Blocks.field_150350_a && PTMBlock.getBlock(world, x, y, z + 1) != Blocks.field_150350_a) {
                    if(PTMBlock.getDirection(world, x, y, z - 1) == PTMBlock.getDirection(world, x, y, z + 1)) {
                        PTMBlock.setDirection(world, x, y, z, PTMBlock.getDirection(world, x, y, z - 1));
                    }
                }
            } else {
                if(PTMBlock.getDirection(world, x - 1, y, z) == PTMBlock.getDirection(world, x + 1, y, z)) {
                    PTMBlock.setDirection(world, x, y, z, PTMBlock.getDirection(world, x - 1, y, z));
                }
            }
        } else {
            // A diag that sits between two straight pieces (line or full) is straightened into
            // line. The X axis is tried first and takes the facing of the +x neighbour; the Z axis
            // is tried next and takes the facing of the +z neighbour.
            if(block == diag) {
                if((PTMBlock.getBlock(world, x - 1, y, z) == line || PTMBlock.getBlock(world, x - 1, y, z) == full)
                        && (PTMBlock.getBlock(world, x + 1, y, z) == line || PTMBlock.getBlock(world, x + 1, y, z) == full)) {
                    PTMBlock.setBlock(line, PTMBlock.getDirection(world, x + 1, y, z), world, x, y, z);
                } else if((PTMBlock.getBlock(world, x, y, z - 1) == line || PTMBlock.getBlock(world, x, y, z - 1) == full)
                        && (PTMBlock.getBlock(world, x, y, z + 1) == line || PTMBlock.getBlock(world, x, y, z + 1) == full)) {
                    PTMBlock.setBlock(line, PTMBlock.getDirection(world, x, y, z + 1), world, x, y, z);
                }
            }
        }

        // Junction and corner pass. Four straight neighbours make middle. Otherwise, eight tests
        // look for two line neighbours on one axis whose facings lie along facing (isDir accepts
        // either of two values), plus a diag at a given diagonal with a given axis; these produce
        // leftC or rightC.
        if(block == line || block == full || block == diag || block == left || block == right) {
            if ((PTMBlock.getBlock(world, x + 1, y, z) == line || PTMBlock.getBlock(world, x + 1, y, z) == full) &&
                    (PTMBlock.getBlock(world, x - 1, y, z) == line || PTMBlock.getBlock(world, x - 1, y, z) == full) &&
                    (PTMBlock.getBlock(world, x, y, z + 1) == line || PTMBlock.getBlock(world, x, y, z + 1) == full) &&
                    (PTMBlock.getBlock(world, x, y, z - 1) == line || PTMBlock.getBlock(world, x, y, z - 1) == full)) {
                // middle is set without a direction, unlike every corner or end piece below.
                PTMBlock.setBlock(middle, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == line && PTMBlock.getBlock(world, x - 1, y, z) == line &&

                    isDir(world, x - 1, y, z, facing) && isDir(world, x + 1, y, z, facing) && isNS(world, x - 1, y, z - 1) && PTMBlock.getBlock(world, x - 1, y, z - 1) == diag) {
                // Example: lines at x - 1 and x + 1 that pass isDir against facing, with a diag at
                // (x - 1, z - 1) whose facing is NORTH or SOUTH, give rightC facing WEST.
                PTMBlock.setBlock(rightC, Direction.WEST, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == line && PTMBlock.getBlock(world, x - 1, y, z) == line &&

                    isDir(world, x - 1, y, z, facing) && isDir(world, x + 1, y, z, facing) && isEW(world, x - 1, y, z + 1) && PTMBlock.getBlock(world, x - 1, y, z + 1) == diag) {
                PTMBlock.setBlock(leftC, Direction.WEST, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == line && PTMBlock.getBlock(world, x - 1, y, z) == line &&

                    isDir(world, x - 1, y, z, facing) && isDir(world, x + 1, y, z, facing) && isEW(world, x + 1, y, z - 1) && PTMBlock.getBlock(world, x + 1, y, z - 1) == diag) {
                PTMBlock.setBlock(leftC, Direction.EAST, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x + 1, y, z) == line && PTMBlock.getBlock(world, x - 1, y, z) == line &&

                    isDir(world, x - 1, y, z, facing) && isDir(world, x + 1, y, z, facing) && isNS(world, x + 1, y, z + 1) && PTMBlock.getBlock(world, x + 1, y, z + 1) == diag) {
                PTMBlock.setBlock(rightC, Direction.EAST, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == line && PTMBlock.getBlock(world, x, y, z - 1) == line &&

                    isDir(world, x, y, z + 1, facing) && isDir(world, x, y, z - 1, facing) && isNS(world, x - 1, y, z - 1) && PTMBlock.getBlock(world, x - 1, y, z - 1) == diag) {
                PTMBlock.setBlock(leftC, Direction.NORTH, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == line && PTMBlock.getBlock(world, x, y, z - 1) == line &&

                    isDir(world, x, y, z + 1, facing) && isDir(world, x, y, z - 1, facing) && isEW(world, x - 1, y, z + 1) && PTMBlock.getBlock(world, x - 1, y, z + 1) == diag) {
                PTMBlock.setBlock(rightC, Direction.SOUTH, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == line && PTMBlock.getBlock(world, x, y, z - 1) == line &&

                    isDir(world, x, y, z + 1, facing) && isDir(world, x, y, z - 1, facing) && isEW(world, x + 1, y, z - 1) && PTMBlock.getBlock(world, x + 1, y, z - 1) == diag) {
                PTMBlock.setBlock(rightC, Direction.NORTH, world, x, y, z);
            } else if (PTMBlock.getBlock(world, x, y, z + 1) == line && PTMBlock.getBlock(world, x, y, z - 1) == line &&

                    isDir(world, x, y, z + 1, facing) && isDir(world, x, y, z - 1, facing) && isNS(world, x + 1, y, z + 1) && PTMBlock.getBlock(world, x + 1, y, z + 1) == diag) {
                PTMBlock.setBlock(leftC, Direction.SOUTH, world, x, y, z);
            } else {
                // left
                if (PTMBlock.getBlock(world, x, y, z - 1) == line && isDir(world, x, y, z - 1, facing) && PTMBlock.getBlock(world, x, y, z) == diag && isNS(world, x, y, z))
                    PTMBlock.setBlock(left, Direction.SOUTH, world, x, y, z);
                else {

                    // Right
                    if (PTMBlock.getBlock(world, x, y, z - 1) == line && isDir(world, x, y, z - 1, facing90) && PTMBlock.getBlock(world, x, y, z) == diag && isEW(world, x, y, z))
                        PTMBlock.setBlock(right, Direction.SOUTH, world, x, y, z);
                    else {

                        // Like the two tests above it, each test in this chain re-reads this
                        // position and fires only if it now holds diag. It turns the diag into an
                        // end piece next to a straight line neighbour. left is chosen when that
                        // neighbour passes isDir against facing, right when it passes against
                        // facing90, and isNS or isEW on the diag itself separates the cases.
                        if (PTMBlock.getBlock(world, x, y, z + 1) == line && isDir(world, x, y, z + 1, facing90) && PTMBlock.getBlock(world, x, y, z) == diag && isEW(world, x, y, z))
                            PTMBlock.setBlock(right, Direction.NORTH, world, x, y, z);
                        else {
                            if (PTMBlock.getBlock(world, x, y, z + 1) == line && isDir(world, x, y, z + 1, facing) && PTMBlock.getBlock(world, x, y, z) == diag && isNS(world, x, y, z))
                                PTMBlock.setBlock(left, Direction.NORTH, world, x, y, z);
                            else {
                                if (PTMBlock.getBlock(world, x - 1, y, z) == line && isDir(world, x - 1, y, z, facing90) && PTMBlock.getBlock(world, x, y, z) == diag && isNS(world, x, y, z))
                                    PTMBlock.setBlock(right, Direction.EAST, world, x, y, z);
                                else {
                                    if (PTMBlock.getBlock(world, x - 1, y, z) == line && isDir(world, x - 1, y, z, facing) && PTMBlock.getBlock(world, x, y, z) == diag && isEW(world, x, y, z))
                                        PTMBlock.setBlock(left, Direction.EAST, world, x, y, z);
                                    else {
                                        if (PTMBlock.getBlock(world, x + 1, y, z) == line && isDir(world, x + 1, y, z, facing) && PTMBlock.getBlock(world, x, y, z) == diag && isEW(world, x, y, z))
                                            PTMBlock.setBlock(left, Direction.WEST, world, x, y, z);
                                        else {
                                            if (PTMBlock.getBlock(world, x + 1, y, z) == line && isDir(world, x + 1, y, z, facing90) && PTMBlock.getBlock(world, x, y, z) == diag && isNS(world, x, y, z))
                                                PTMBlock.setBlock(right, Direction.WEST, world, x, y, z);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reading the world again here means a line written by the diag pass at 84 is also
            // handled. A straight piece with a neighbour along facing and a diag at a diagonal
            // position with a given axis becomes an end piece; for example, a neighbour at z - 1
            // plus a diag at (x - 1, z + 1) facing EAST or WEST gives right facing SOUTH.
            if(PTMBlock.getBlock(world, x, y, z) == line) {
                if (isDir(world, x, y, z - 1, facing) && PTMBlock.getBlock(world, x - 1, y, z + 1) == diag && isEW(world, x - 1, y, z + 1))
                    PTMBlock.setBlock(right, Direction.SOUTH, world, x, y, z);
                else {
                    if (isDir(world, x, y, z - 1, facing) && PTMBlock.getBlock(world, x + 1, y, z + 1) == diag && isNS(world, x + 1, y, z + 1))
                        PTMBlock.setBlock(left, Direction.SOUTH, world, x, y, z);
                    else {
                        if (isDir(world, x, y, z + 1, facing) && PTMBlock.getBlock(world, x - 1, y, z - 1) == diag && isNS(world, x - 1, y, z - 1))
                            PTMBlock.setBlock(left, Direction.NORTH, world, x, y, z);
                        else {
                            if (isDir(world, x, y, z + 1, facing) && PTMBlock.getBlock(world, x + 1, y, z - 1) == diag && isEW(world, x + 1, y, z - 1))
                                PTMBlock.setBlock(right, Direction.NORTH, world, x, y, z);
                            else {
                                if (isDir(world, x - 1, y, z, facing) && PTMBlock.getBlock(world, x + 1, y, z + 1) == diag && isNS(world, x + 1, y, z + 1))
                                    PTMBlock.setBlock(right, Direction.EAST, world, x, y, z);
                                else {
                                    if (isDir(world, x - 1, y, z, facing) && PTMBlock.getBlock(world, x + 1, y, z - 1) == diag && isEW(world, x + 1, y, z - 1))
                                        PTMBlock.setBlock(left, Direction.EAST, world, x, y, z);
                                    else {
                                        if (isDir(world, x + 1, y, z, facing) && PTMBlock.getBlock(world, x - 1, y, z - 1) == diag && isNS(world, x - 1, y, z - 1))
                                            PTMBlock.setBlock(right, Direction.WEST, world, x, y, z);
                                        else {
                                            if (isDir(world, x + 1, y, z, facing) && PTMBlock.getBlock(world, x - 1, y, z + 1) == diag && isEW(world, x - 1, y, z + 1))
                                                PTMBlock.setBlock(left, Direction.WEST, world, x, y, z);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A middle reverts to line when only one axis is still occupied: both X neighbours air and
        // both Z neighbours not, or the reverse. Three or four remaining neighbours keep it
        // middle, and so does a single occupied neighbour.
        if(block == middle) {
            if(PTMBlock.isAirBlock(world, x + 1, y, z) && PTMBlock.isAirBlock(world, x - 1, y, z) && !PTMBlock.isAirBlock(world, x, y, z + 1)
                    && !PTMBlock.isAirBlock(world, x, y, z - 1)) {
                PTMBlock.setBlock(line, world, x, y, z);
            } else {
                if(!PTMBlock.isAirBlock(world, x + 1, y, z) && !PTMBlock.isAirBlock(world, x - 1, y, z) && PTMBlock.isAirBlock(world, x, y, z + 1)
                        && PTMBlock.isAirBlock(world, x, y, z - 1)) {
                    PTMBlock.setBlock(line, world, x, y, z);
                }
            }
        } else {
            // End pieces fall back to line only when all four diagonal neighbours are air; a
            // single remaining diagonal keeps the shape.
            if(block == left || block == right) {
                if(PTMBlock.isAirBlock(world, x + 1, y, z + 1) && PTMBlock.isAirBlock(world, x - 1, y, z - 1)
                        && PTMBlock.isAirBlock(world, x - 1, y, z + 1) && PTMBlock.isAirBlock(world, x + 1, y, z - 1)) {
                    PTMBlock.setBlock(line, world, x, y, z);
                }
            } else {
                // Corner pieces fall back to line when all four diagonals are air. Otherwise, if
                // exactly one of the four orthogonal neighbours is not air, they are downgraded to
                // the matching end piece.
                if(block == leftC || block == rightC) {
                    // replace gathers the four single-neighbour cases so the choice between left
                    // and right is made once, from the original block.
                    boolean replace = false;
                    if(PTMBlock.isAirBlock(world, x + 1, y, z + 1) && PTMBlock.isAirBlock(world, x - 1, y, z - 1)
                            && PTMBlock.isAirBlock(world, x - 1, y, z + 1) && PTMBlock.isAirBlock(world, x + 1, y, z - 1))
                        PTMBlock.setBlock(line, world, x, y, z);
                    else if(!PTMBlock.isAirBlock(world, x + 1, y, z) && PTMBlock.isAirBlock(world, x - 1, y, z)
                            && PTMBlock.isAirBlock(world, x, y, z + 1) && PTMBlock.isAirBlock(world, x, y, z - 1))
                        replace = true;
                    else if(PTMBlock.isAirBlock(world, x + 1, y, z) && !PTMBlock.isAirBlock(world, x - 1, y, z)
                            && PTMBlock.isAirBlock(world, x, y, z + 1) && PTMBlock.isAirBlock(world, x, y, z - 1))
                        replace = true;
                    else if(PTMBlock.isAirBlock(world, x + 1, y, z) && PTMBlock.isAirBlock(world, x - 1, y, z)
                            && !PTMBlock.isAirBlock(world, x, y, z + 1) && PTMBlock.isAirBlock(world, x, y, z - 1))
                        replace = true;
                    else if(PTMBlock.isAirBlock(world, x + 1, y, z) && PTMBlock.isAirBlock(world, x - 1, y, z)
                            && PTMBlock.isAirBlock(world, x, y, z + 1) && !PTMBlock.isAirBlock(world, x, y, z - 1))
                        replace = true;
                    if(replace) {

                        // replaceBlock takes no Direction here, unlike the setBlock calls above
                        // that pass one.
                        if(block == leftC) {
                            PTMBlock.replaceBlock(left, world, x, y, z);
                        } else if (block == rightC) {
                            PTMBlock.replaceBlock(right, world, x, y, z);
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the piece from the placer's yaw in 45-degree sectors centred on the compass points.
     * Odd sectors (22 to 67, 112 to 157, and so on) always place the diagonal. Even sectors place
     * the straight line only if the block above is not solid, and place nothing otherwise.
     */
    public static void blockPlaced(Block line, Block diagonal, Entity placer, World world, double x, double y, double z) {

        // Only one wrap is applied: -100 becomes 260, which falls between 247 and 292 and places a
        // line facing WEST, but 725 becomes 365. Which sector a boundary value such as 67 lands in
        // depends on Maths.isBetween's bounds and on the order of the checks.
        float rot = (float) PTMEntity.getYaw(placer);
        if(rot >= 360) rot -= 360;
        if(rot < 0) rot += 360;
        if ((Maths.isBetween(rot, 22, 67))) {
            PTMBlock.setBlock(diagonal, Direction.EAST, world, x, y, z);
        } else if ((Maths.isBetween(rot, 67, 112))) {
            // Diagonal pieces skip this solid-above test, so they are placed even under a solid
            // block.
            if (!PTMBlock.isSolid(world, x, y + 1, z))
                PTMBlock.setBlock(line, Direction.EAST, world, x, y, z);
        } else if ((Maths.isBetween(rot, 112, 157))) {
            {
                PTMBlock.setBlock(diagonal, Direction.SOUTH, world, x, y, z);
            }
        } else if ((Maths.isBetween(rot, 157, 202))) {
            if (!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(line, Direction.SOUTH, world, x, y, z);
            }
        } else if ((Maths.isBetween(rot, 202, 247))) {
            {
                PTMBlock.setBlock(diagonal, Direction.WEST, world, x, y, z);
            }
        } else if ((Maths.isBetween(rot, 247, 292))) {
            if (!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(line, Direction.WEST, world, x, y, z);
            }
        } else if ((Maths.isBetween(rot, 292, 337))) {
            {
                PTMBlock.setBlock(diagonal, Direction.NORTH, world, x, y, z);
            }
        } else {
            // Every yaw that matched no range above reaches this branch, including 337 up to 360
            // and 0 up to 22, and places a line facing NORTH when the space above is not solid.
            if (!PTMBlock.isSolid(world, x, y + 1, z))
                PTMBlock.setBlock(line, Direction.NORTH, world, x, y, z);
        }
    }

    /**
     * Returns true when the facing at the given position equals direction or
     * direction.func_176734_d(), so one call accepts either of two facings on that position.
     */
    private static boolean isDir(World world, double x, double y, double z, Direction direction) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        if(dir == direction || dir == direction.func_176734_d()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for a facing of EAST or WEST, and false for any other value.
     */
    private static boolean isEW(World world, double x, double y, double z) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        if(dir == Direction.EAST || dir == Direction.WEST)
            return true;
        return false;
    }

    /**
     * Returns true for a facing of NORTH or SOUTH, and false for any other value.
     */
    private static boolean isNS(World world, double x, double y, double z) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        if(dir == Direction.NORTH || dir == Direction.SOUTH)
            return true;
        return false;
    }
}

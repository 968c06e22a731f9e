/*
 * Keeps trolleybus wire blocks in step with the blocks around them. blockPlaced picks a straight
 * or diagonal wire and its facing from the placer's yaw. correctPlacementState reads only the
 * world and rewrites one spot in three passes: first it swaps variants by what sits above, then it
 * lines facings up with the neighbours, then it turns straight pieces into junction or turn
 * pieces. Every pass tests the block captured at the start, not the block an earlier pass wrote.
 * isDir is the facing test the third pass shares.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state; both public methods are static and act only through the LevelAccessor they are
 * given.
 */
public class TrolleybusWires {

    /**
     * The passes run in a fixed order and all branch on b, so a LINE swapped to LINE_FULL in the
     * first pass is still handled as LINE in the later ones.
     */
    public static void correctPlacementState(LevelAccessor world, double x, double y, double z) {
        // Captured once, before any replacement, and never refreshed.
        Block b = PTMBlock.getBlock(world, x, y, z);
        // Facing of this spot, used only by the isDir checks in the turn pass.
        Direction d = PTMBlock.getDirection(world, x, y, z);
        // Taken when the block above is not Blocks.f_50016_ and carries no trolleybus_wires tag.
        // For example, a LINE under such a block becomes LINE_FULL.
        if(PTMBlock.getBlock(world, x, y + 1, z) != Blocks.f_50016_ && !PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z), "trolleybus_wires")) {
            if(b == ModBlocks.TROLLEYBUS_LINE.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_FULL.get(), world, x, y, z);
            } else if(b == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                // A DIAGONAL under such a block also becomes LINE_FULL, so it loses its diagonal
                // shape.
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_FULL.get(), world, x, y, z);
            }
        } else {
            // Otherwise LINE_FULL falls back to LINE and each of the four turn pieces falls back
            // to DIAGONAL. LINE and DIAGONAL are left as they are here.
            if(b == ModBlocks.TROLLEYBUS_LINE_FULL.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE.get(), world, x, y, z);
            } else if(b == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
            } else if(b == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
            } else if(b == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
            } else if(b == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get()) {
                PTMBlock.replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
            }
        }

        // Straight pieces take the facing of their neighbours. The X axis is checked first, and
        // the Z axis only when an X neighbour is Blocks.f_50016_.
        if(b == ModBlocks.TROLLEYBUS_LINE.get() || b == ModBlocks.TROLLEYBUS_LINE_FULL.get()) {
            if(PTMBlock.getBlock(world, x - 1, y, z) != Blocks.f_50016_ && PTMBlock.getBlock(world, x + 1, y, z) != Blocks.f_50016_) {
                // When both X neighbours are present but face differently, nothing changes and the
                // Z axis is not tried.
                if(PTMBlock.getDirection(world, x - 1, y, z) == PTMBlock.getDirection(world, x + 1, y, z)) {
                    PTMBlock.setDirection(world, x, y, z, PTMBlock.getDirection(world, x - 1, y, z));
                }
            } else {
                if(PTMBlock.getBlock(world, x, y, z - 1) != Blocks.f_50016_ && PTMBlock.getBlock(world, x, y, z + 1) != Blocks.f_50016_ && PTMBlock.getDirection(world, x, y, z - 1) == PTMBlock.getDirection(world, x, y, z + 1)) {
                    PTMBlock.setDirection(world, x, y, z, PTMBlock.getDirection(world, x, y, z - 1));
                }
            }
        } else if(b == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
            // A DIAGONAL with a straight piece of either variant on both X sides becomes a plain
            // LINE facing the x+1 neighbour.
            if((PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get()) && (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get())) {
                PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), PTMBlock.getDirection(world, x + 1, y, z), world, x, y, z);
            } else {
                // Z-axis fallback, taking its facing from the z+1 neighbour.
                if((PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_FULL.get()) && (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_FULL.get())) {
                    PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), PTMBlock.getDirection(world, x, y, z + 1), world, x, y, z);
                }
            }
        }

        // Turn pass, again only for pieces that were straight when the method began.
        if(b == ModBlocks.TROLLEYBUS_LINE.get() || b == ModBlocks.TROLLEYBUS_LINE_FULL.get()) {
            // Radius passed to doesBlockExistInCube. While that reports a TURN_LEFT_C or
            // TURN_RIGHT_C within r of this spot, no junction or turn rewrite happens here.
            int r = 6;
            if(!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), r, world, x, y, z) && !PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), r, world, x, y, z)) {
                // Each of the four side neighbours must be LINE or LINE_FULL; a mix of the two
                // still counts.
                if((PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get()) && (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get()) && (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_FULL.get()) && (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() || PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_FULL.get())) {
                    // wires on all four sides form a junction
                    PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_MIDDLE.get(), world, x, y, z);
                } else {
                    // The C forms need plain LINE, not LINE_FULL, on both sides along one axis,
                    // with both lying on d's axis per isDir, plus a DIAGONAL at one corner. The
                    // corner picks left or right and the facing. For example, LINE at x-1 and x+1
                    // with a DIAGONAL at (x-1, z-1) gives TURN_RIGHT_C facing WEST.
                    if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), Direction.WEST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), Direction.WEST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), Direction.EAST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), Direction.EAST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        // Same test on the Z axis. Here the corner alone picks both the variant
                        // and the facing.
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), Direction.NORTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), Direction.SOUTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), Direction.NORTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), Direction.SOUTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.SOUTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z - 1, d) && PTMBlock.getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.SOUTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && PTMBlock.getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.NORTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x, y, z + 1, d) && PTMBlock.getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.NORTH, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && PTMBlock.getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.EAST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x - 1, y, z, d) && PTMBlock.getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.EAST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.WEST, world, x, y, z);
                    } else if(PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get() && isDir(world, x + 1, y, z, d) && PTMBlock.getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get()) {
                        PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.WEST, world, x, y, z);
                    }
                }
            }
        }
    }

    public static void blockPlaced(Entity placer, LevelAccessor world, double x, double y, double z) {
        // Yaw of the placing entity, narrowed to float before wrapping.
        float rot = (float) PTMEntity.getYaw(placer);
        // Wrapped into the 0 to 360 range. For example, a yaw of 400 becomes 40 (a diagonal facing EAST),
        // and -30 becomes 330 (a diagonal facing NORTH).
        rot = rot % 360;
        if (rot < 0) {
            rot = rot + 360;
        }
        // Splits the circle into eight 45-degree sectors starting at 22. Odd sectors give DIAGONAL
        // and the others give LINE. For example, rot 90 falls in 67 to 112 and places a LINE
        // facing EAST. Where two ranges share a bound such as 67, the earlier check is tried
        // first.
        if(Maths.isBetween(rot, 22, 67)) {
            PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.EAST, world, x, y, z);
        } else if(Maths.isBetween(rot, 67, 112)) {
            // A straight piece is placed only when isSolid reports the block above as not solid.
            // Otherwise this method places nothing, while the diagonal branches skip this check
            // entirely.
            if(!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.EAST, world, x, y, z);
            }
        } else if(Maths.isBetween(rot, 112, 157)) {
            PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.SOUTH, world, x, y, z);
        } else if(Maths.isBetween(rot, 157, 202)) {
            if(!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.SOUTH, world, x, y, z);
            }
        } else if(Maths.isBetween(rot, 202, 247)) {
            PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.WEST, world, x, y, z);
        } else if(Maths.isBetween(rot, 247, 292)) {
            if(!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.WEST, world, x, y, z);
            }
        } else if(Maths.isBetween(rot, 292, 337)) {
            PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.NORTH, world, x, y, z);
        } else {
            // Covers what no range above took, namely 337 up to 360 and 0 up to 22, which join
            // across the wrap.
            if(!PTMBlock.isSolid(world, x, y + 1, z)) {
                PTMBlock.setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.NORTH, world, x, y, z);
            }
        }
    }

    /**
     * True when the facing at the given spot equals direction or the value direction.m_122424_()
     * returns, so a neighbour passes with either of those two facings.
     */
    private static boolean isDir(LevelAccessor world, double x, double y, double z, Direction direction) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        if(dir == direction || dir == direction.m_122424_()) {
            return true;
        }
        return false;
    }
}

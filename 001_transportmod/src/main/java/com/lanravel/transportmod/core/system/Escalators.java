/*
 * Moves an entity standing on an escalator block by one block per timed step. runEscalatorCheck
 * reads the entity's position, looks up the block under it and that block's facing, and advances a
 * per-entity counter stored in NBT as "EscTimer". On one value of that counter it relocates the
 * entity one block sideways, rising or sinking one block depending on the block type and what lies
 * ahead. The class holds no state, so the pacing depends on calling the method again and again for
 * the same entity while the counter persists on it.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class Escalators {
    public static void runEscalatorCheck(LevelAccessor world, Entity entity) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double xPos;
        double zPos;

        // Shift negative coordinates so the lookup lands on the block the entity stands on
        if (x < 0) {
            xPos = x - 1;
        } else {
            xPos = x;
        }

        if (z < 0) {
            zPos = z - 1;
        } else {
            zPos = z;
        }

        // Only block lookups use the shifted xPos/zPos; every setLocation below uses the raw x and
        // z, so the shift changes which blocks are read, not where the entity lands. Example: x =
        // -0.5 reads at -1.5 but moves from -0.5.
        Block b = PTMBlock.getBlock(world, xPos, y-1, zPos);
        Direction dir = PTMBlock.getDirection(world, xPos, y-1, zPos);
        if(b == ModBlocks.ESCALATOR_BASE.get() || b == ModBlocks.ESCALATOR_BELT_UP.get() || b == ModBlocks.ESCALATOR_BELT_DOWN.get()) {
            int timer = (int) PTMEntity.getNumberNBT("EscTimer", entity);
            // The counter counts up to escalator_speed + 1 and then wraps to 0. With speed 3 the
            // values read are 0, 1, 2, 3, 4, 0, …, so one cycle is five calls. A negative speed
            // keeps resetting it to 0, so it never reaches 1.
            if (timer <= TransportConfig.escalator_speed) {
                PTMEntity.setNumberNBT("EscTimer", timer + 1, entity);
            } else {
                PTMEntity.setNumberNBT("EscTimer", 0, entity);
            }
            // Moves happen only on the call that read 1, once per cycle, so a larger
            // escalator_speed gives a slower escalator.
            if (timer == 1) {
                // On the base block the entity steps in the facing direction, and also up one if
                // the block ahead at its own height is an upward belt.
                if (b == ModBlocks.ESCALATOR_BASE.get()) {
                    if (dir == Direction.NORTH) {
                        if (PTMBlock.getBlock(world, xPos, y, zPos-1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x, y+1, z-1, entity);
                        } else {
                            PTMEntity.setLocation(x, y, z-1, entity);
                        }
                    } else if (dir == Direction.SOUTH) {
                        if (PTMBlock.getBlock(world, xPos, y, zPos+1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x, y+1, z+1, entity);
                        } else {
                            PTMEntity.setLocation(x, y, z+1, entity);
                        }
                    } else if (dir == Direction.WEST) {
                        if (PTMBlock.getBlock(world, xPos-1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x-1, y+1, z, entity);
                        } else {
                            PTMEntity.setLocation(x-1, y, z, entity);
                        }
                    } else {
                        // Any facing other than north, south or west, east included, falls through
                        // here and steps toward +x.
                        if (PTMBlock.getBlock(world, xPos+1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x+1, y+1, z, entity);
                        } else {
                            PTMEntity.setLocation(x+1, y, z, entity);
                        }
                    }
                } else if (b == ModBlocks.ESCALATOR_BELT_UP.get()) {
                    // Upward belts carry the entity against their facing: north-facing moves to
                    // z+1. The entity climbs one only while another upward belt lies ahead at its
                    // height; otherwise it moves level.
                    if (dir == Direction.NORTH) {
                        if (PTMBlock.getBlock(world, xPos, y, zPos+1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x, y+1, z+1, entity);
                        } else {
                            PTMEntity.setLocation(x, y, z+1, entity);
                        }
                    } else if (dir == Direction.SOUTH) {
                        if (PTMBlock.getBlock(world, xPos, y, zPos-1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x, y+1, z-1, entity);
                        } else {
                            PTMEntity.setLocation(x, y, z-1, entity);
                        }
                    } else if (dir == Direction.WEST) {
                        if (PTMBlock.getBlock(world, xPos+1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x+1, y+1, z, entity);
                        } else {
                            PTMEntity.setLocation(x+1, y, z, entity);
                        }
                    } else {
                        if (PTMBlock.getBlock(world, xPos-1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            PTMEntity.setLocation(x-1, y+1, z, entity);
                        } else {
                            PTMEntity.setLocation(x-1, y, z, entity);
                        }
                    }
                } else if (b == ModBlocks.ESCALATOR_BELT_DOWN.get()) {
                    // Downward belts step in their facing direction and drop one block each time,
                    // without checking the block ahead.
                    if (dir == Direction.NORTH) {
                            PTMEntity.setLocation(x, y-1, z-1, entity);
                    } else if (dir == Direction.SOUTH) {
                            PTMEntity.setLocation(x, y-1, z+1, entity);
                    } else if (dir == Direction.WEST) {
                            PTMEntity.setLocation(x-1, y-1, z, entity);
                    } else {
                            PTMEntity.setLocation(x+1, y-1, z, entity);
                    }
                }

            }
        }
    }
}

/*
 * Carries an entity along escalator blocks one block per step, pacing the steps with a counter
 * stored on the entity as the "EscTimer" NBT number. runEscalatorCheck reads the block at y - 1
 * under the entity and its facing. It advances or resets that counter against
 * TransportConfig.escalator_speed, and teleports the entity only on the call where the stored
 * count was 1. The class has no fields; all per-entity state lives in that NBT value.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class EscalatorEvent {

    public static void runEscalatorCheck(LevelAccessor world, Entity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        // A negative x or z is shifted one further negative for block lookups only; for example, x
        // = -0.4 is looked up at -1.4 and 0.4 at 0.4. Teleports still start from the unshifted x
        // and z.
        double xPos = x, zPos = z;
        if (x < 0) {
            xPos = x - 1;
        }
        if (z < 0) {
            zPos = z - 1;
        }

        Block b = BlockEvents.getBlock(world, xPos, y - 1, zPos);
        Direction dir = BlockEvents.getDirection(world, xPos, y-1, zPos);

        // On any other block the counter keeps its value until the entity stands on an escalator
        // again.
        if (b == ModBlocks.ESCALATOR_BASE.get()
                || b == ModBlocks.ESCALATOR_BELT_UP.get()
                || b == ModBlocks.ESCALATOR_BELT_DOWN.get()) {

            // All later checks use this value as read, not the one written back below.
            int timer = (int) EntityEvents.getNumberNBT("EscTimer", entity);

            // With escalator_speed 3, reads run 0, 1, 2, 3, 4, then the reset starts over at 0. A
            // step therefore happens once every 5 calls, or speed + 2 in general. If the speed is
            // below 0, a read of 0 fails this test, 0 is written back, and no step ever happens.
            if (timer <= TransportConfig.escalator_speed) {
                EntityEvents.setNumberNBT("EscTimer", timer + 1,
                        entity);
            }
            else {
                EntityEvents.setNumberNBT("EscTimer", 0, entity);
            }

            if (timer == 1) {

                // Base: step one block along the facing (NORTH to z - 1, SOUTH to z + 1, WEST to x
                // - 1). The entity also rises one block when the block ahead at its own height is
                // an up belt.
                if (b == ModBlocks.ESCALATOR_BASE.get()) {
                    if (dir == Direction.NORTH) {
                        if (BlockEvents.getBlock(world, xPos, y, zPos - 1)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x, y + 1, z - 1, entity);
                        }

                        else {
                            EntityEvents.setLocation(x, y, z - 1, entity);
                        }
                    }
                    else if (dir == Direction.SOUTH) {
                        if (BlockEvents.getBlock(world, xPos, y, zPos + 1)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x, y + 1, z + 1, entity);
                        }
                        else {
                            EntityEvents.setLocation(x, y, z + 1, entity);
                        }
                    }
                    else if (dir == Direction.WEST) {
                        if (BlockEvents.getBlock(world, xPos - 1, y, zPos)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x - 1, y + 1, z, entity);
                        }
                        else {
                            EntityEvents.setLocation(x - 1, y, z, entity);
                        }
                    }
                    else {
                        // Any other facing, EAST included, steps to x + 1.
                        if (BlockEvents.getBlock(world, xPos + 1, y, zPos)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x + 1, y + 1, z, entity);
                        }
                        else {
                            EntityEvents.setLocation(x + 1, y, z, entity);
                        }
                    }
                }

                else if (b == ModBlocks.ESCALATOR_BELT_UP.get()) {
                    // Up belt: the step goes against the facing; for example, NORTH moves to z +
                    // 1. It rises only if the next block ahead at the entity's height is another
                    // up belt.
                    if (dir == Direction.NORTH) {
                        if (BlockEvents.getBlock(world, xPos, y, zPos + 1)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x, y + 1, z + 1, entity);
                        }
                        else {
                            EntityEvents.setLocation(x, y, z + 1, entity);
                        }
                    }
                    else if (dir == Direction.SOUTH) {
                        if (BlockEvents.getBlock(world, xPos, y, zPos - 1)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x, y + 1, z - 1, entity);
                        }
                        else {
                            EntityEvents.setLocation(x, y, z - 1, entity);
                        }
                    }
                    else if (dir == Direction.WEST) {
                        if (BlockEvents.getBlock(world, xPos + 1, y, zPos)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x + 1, y + 1, z, entity);
                        }
                        else {
                            EntityEvents.setLocation(x + 1, y, z, entity);
                        }
                    }
                    else {
                        // Any facing not matched above steps to x - 1.
                        if (BlockEvents.getBlock(world, xPos - 1, y, zPos)
                                == ModBlocks.ESCALATOR_BELT_UP.get()) {
                            EntityEvents.setLocation(x - 1, y + 1, z, entity);
                        }
                        else {
                            EntityEvents.setLocation(x - 1, y, z, entity);
                        }
                    }
                }

                else if (b == ModBlocks.ESCALATOR_BELT_DOWN.get()) {
                    // Down belt: step along the facing and one block down, with no check of what
                    // lies ahead.
                    if (dir == Direction.NORTH) {
                        EntityEvents.setLocation(x, y - 1, z - 1, entity);
                    }
                    else if (dir == Direction.SOUTH) {
                        EntityEvents.setLocation(x, y - 1, z + 1, entity);
                    }
                    else if (dir == Direction.WEST) {
                        EntityEvents.setLocation(x - 1, y - 1, z, entity);
                    }
                    else {
                        // Other facings, EAST included, go to x + 1.
                        EntityEvents.setLocation(x + 1, y - 1, z, entity);
                    }
                }
            }
        }
    }
}

/*
 * Static helpers that pick and correct overhead electric line blocks, reading and writing the
 * world only through BlockEvents at double coordinates. blockPlaced chooses a straight or diagonal
 * piece and its facing from the placer's yaw. correctPlacementState reshapes the piece at a
 * position from the blocks above and beside it. The class keeps no fields, so every decision
 * depends only on the blocks present when a method runs.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ElectricLineEvents {

    /**
     * Three passes run in order: variant swap from the block above, facing copied from neighbours,
     * then turn detection. Each pass re-reads the world, so later passes see earlier replacements.
     */
    public static void correctPlacementState(LevelAccessor world, double x, double y, double z) {
        /* Блоки, расположенные выше, могут использоваться
         * для изменения блоков на соответствующие.
         */
        if (BlockEvents.getBlock(world, x, y + 1, z) != Blocks.f_50016_ &&
                !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z), TTags.TROLLEYBUS_WIRE)) {
            // The block above is neither Blocks.f_50016_ nor tagged TROLLEYBUS_WIRE, so plain and
            // diagonal pieces become the full variant.
            if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE.get()) {
                BlockEvents.replaceBlock(ModBlocks.ELECTRIC_LINE_FULL.get(), world, x, y, z);
            }
            else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.replaceBlock(ModBlocks.ELECTRIC_LINE_FULL.get(), world, x, y, z);
            }
        }
        else {
            // Otherwise full goes back to plain, and both turns go back to diagonal.
            if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE_FULL.get()) {
                BlockEvents.replaceBlock(ModBlocks.ELECTRIC_LINE.get(), world, x, y, z);
            }
            else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE_TURN_LEFT.get()) {
                BlockEvents.replaceBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), world, x, y, z);
            }
            else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get()) {
                BlockEvents.replaceBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), world, x, y, z);
            } }
        // Only straight pieces take a facing here, including a diagonal that the first pass just
        // made full.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE.get()
                || BlockEvents.getBlock(world, x, y, z) == ModBlocks.ELECTRIC_LINE_FULL.get()) {
            // With a Blocks.f_50016_ on either x side, the facing is taken from z instead. It is
            // copied only when both z neighbours are other blocks sharing one facing; for example,
            // both NORTH gives NORTH.
            if (BlockEvents.getBlock(world, x - 1, y, z) == Blocks.f_50016_
                    || BlockEvents.getBlock(world, x + 1, y, z) == Blocks.f_50016_) {
                if (BlockEvents.getBlock(world, x, y, z - 1) != Blocks.f_50016_
                        && BlockEvents.getBlock(world, x, y, z + 1) != Blocks.f_50016_) {
                    if (BlockEvents.getDirection(world, x, y, z - 1)
                            == BlockEvents.getDirection(world, x, y, z + 1))
                        BlockEvents.setDirection(world, x, y, z,
                                BlockEvents.getDirection(world, x, y, z - 1));
                }
            }
            else {
                // Both x neighbours are other blocks, so their facing is copied if they agree;
                // their block types are not compared.
                if (BlockEvents.getDirection(world, x - 1, y, z)
                        == BlockEvents.getDirection(world, x + 1, y, z)) {
                    BlockEvents.setDirection(world, x, y, z,
                            BlockEvents.getDirection(world, x - 1, y, z));
                }
            }
        }
        // A plain line at x-1 plus a diagonal at x+1 on one z side makes this position a turn
        // facing EAST, right for z+1 and left for z-1. Blocks.f_50498_ is set above it, and the
        // current block's own type is not checked.
        if (BlockEvents.getBlock(world, x - 1, y, z) == ModBlocks.ELECTRIC_LINE.get()) {
            if (BlockEvents.getBlock(world, x + 1, y, z + 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), Direction.EAST, world, x, y, z);
            } else if (BlockEvents.getBlock(world, x + 1, y, z - 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), Direction.EAST, world, x, y, z);
            }
        } else if (BlockEvents.getBlock(world, x + 1, y, z) == ModBlocks.ELECTRIC_LINE.get()) {
            // Mirror case: a diagonal at x-1,z+1 gives a left turn and one at x-1,z-1 a right
            // turn, both facing WEST.
            if (BlockEvents.getBlock(world, x - 1, y, z + 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), Direction.WEST, world, x, y, z);
            } else if (BlockEvents.getBlock(world, x - 1, y, z - 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), Direction.WEST, world, x, y, z);
            }
        }
        // Not exclusive with the x-axis checks, so a z-axis match overwrites a turn placed above.
        // A line at z-1 gives SOUTH: right with a diagonal at x-1,z+1, left with one at x+1,z+1.
        if (BlockEvents.getBlock(world, x, y, z - 1) == ModBlocks.ELECTRIC_LINE.get()) {
            if (BlockEvents.getBlock(world, x - 1, y, z + 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), Direction.SOUTH, world, x, y, z);
            } else if (BlockEvents.getBlock(world, x + 1, y, z + 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), Direction.SOUTH, world, x, y, z);
            }
        } else if (BlockEvents.getBlock(world, x, y, z + 1) == ModBlocks.ELECTRIC_LINE.get()) {
            // A line at z+1 gives NORTH: left with a diagonal at x-1,z-1, right with one at
            // x+1,z-1.
            if (BlockEvents.getBlock(world, x - 1, y, z - 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), Direction.NORTH, world, x, y, z);
            } else if (BlockEvents.getBlock(world, x + 1, y, z - 1) == ModBlocks.ELECTRIC_LINE_DIAGONAL.get()) {
                BlockEvents.setBlock(Blocks.f_50498_, world, x, y + 1, z);
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), Direction.NORTH, world, x, y, z);
            }
        }
    }

    /* Прямая линия не устанавливается,
     * если блок сверху твёрдый.
     */
    public static void blockPlaced(Entity placer, LevelAccessor world, double x, double y, double z) {
        // Получить нужное направление блока
        float rot = (float) EntityEvents.getYaw(placer);

        /* Привести угол к диапазону от 0 до 360 */
        if (rot >= 360) {
            rot = rot - 360;
        }
        if (rot < 0) {
            // Example: yaw -90 becomes 270, which lands in the 247 to 292 sector and gives a
            // straight WEST line.
            rot = rot + 360;
        }

        // Sectors are about 45 degrees wide. Those around 45, 135, 225 and 315 give a diagonal
        // facing EAST, SOUTH, WEST and NORTH. Those around 90, 180, 270 and 0 give a straight
        // line. Shared bounds such as 67 go to the first branch whose Maths.isBetween accepts
        // them.
        if (Maths.isBetween(rot, 22, 67)) {
            BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), Direction.EAST, world, x, y, z);
        } else if (Maths.isBetween(rot, 67, 112)) {
            // A solid block above means nothing is placed at all; no diagonal is substituted.
            if (!BlockEvents.isSolid(world, x, y + 1, z))
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE.get(), Direction.EAST, world, x, y, z);
        } else if (Maths.isBetween(rot, 112, 157)) {
            BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), Direction.SOUTH, world, x, y, z);
        } else if (Maths.isBetween(rot, 157, 202)){
            if (!BlockEvents.isSolid(world, x, y + 1, z))
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE.get(), Direction.SOUTH, world, x, y, z);
        } else if (Maths.isBetween(rot, 202, 247)) {
            BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), Direction.WEST, world, x, y, z);
        } else if (Maths.isBetween(rot, 247, 292)) {
            if (!BlockEvents.isSolid(world, x, y + 1, z))
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE.get(), Direction.WEST, world, x, y, z);
        } else if (Maths.isBetween(rot, 292, 337)) {
            BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), Direction.NORTH, world, x, y, z);
        } else {
            // The remaining angles near 0 and 360 fall here and give a straight NORTH line.
            if (!BlockEvents.isSolid(world, x, y + 1, z))
                BlockEvents.setBlock(ModBlocks.ELECTRIC_LINE.get(), Direction.NORTH, world, x, y, z);
        }
    }
}

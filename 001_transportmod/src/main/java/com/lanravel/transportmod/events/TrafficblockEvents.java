/*
 * Converts a placed traffic block into its final layout: it may first swap the block when
 * track-tagged cells surround it, then moves whatever block now sits there one or two cells down
 * and removes it from its old place. TURN and STRAIGHT land one below with Blocks.f_50330_ under
 * them; TRACK_TURN and TRACK_STRAIGHT land two below with Blocks.f_50330_ under them, the same
 * stacks TransportEvents.blinkerCheck looks for. The boolean overload runs the same neighbour test
 * without changing the world.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class TrafficblockEvents {
    public static void isTrack(Block trafficblock, LevelAccessor world, BlockPos bp) {
        // The integer coordinates are widened to doubles so they can be offset and passed to the
        // BlockEvents calls.
        double x = (double) bp.m_123341_();
        double y = (double) bp.m_123342_();
        double z = (double) bp.m_123343_();
        // Track
        if (BlockEvents.isTagged(BlockEvents.getBlock(world, x + -1, y, z), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x + 1, y, z), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x, y, z + 1), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x, y - 1, z), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x + 1, y + 1, z), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x + -1, y + 1, z), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z + 1), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z - 1), TTags.TRACK)
                || BlockEvents.isTagged(BlockEvents.getBlock(world, x, y, z - 1), TTags.TRACK)) {
            // One TRACK-tagged cell among nine is enough: the four same-level sides, the cell
            // below, and the four side cells one level up; the cell directly above is not checked.
            BlockEvents.replaceBlock(trafficblock, world, x, y, z);
        }
        // The cell is read again after the possible replacement, so the branch depends on what
        // replaceBlock left here, not on the trafficblock argument.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TURN.get()
                || BlockEvents.getBlock(world, x, y, z) == ModBlocks.STRAIGHT.get()) {
            // The copy keeps the direction read from this cell, so the original is destroyed only
            // after the copy and its base are placed.
            BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
            BlockEvents.destroyBlock(world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRACK_TURN.get()
                || BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRACK_STRAIGHT.get()) {
            BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 2, z);
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 3, z);
            BlockEvents.destroyBlock(world, x, y, z);
        } else {
            // Any other block is still moved one cell down and removed, with no base under it.
            BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
            BlockEvents.destroyBlock(world, x, y, z);
        }
    }
    public static boolean isTrack(BlockPos bp, LevelAccessor world) {
        double x = (double) bp.m_123341_();
        double y = (double) bp.m_123342_();
        double z = (double) bp.m_123343_();

        // The negated chain of negations is true as soon as any one of the same nine cells carries
        // the TRACK tag.
        return !(!BlockEvents.isTagged(BlockEvents.getBlock(world, x + -1, y, z), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x + 1, y, z), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y, z + 1), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y - 1, z), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x + 1, y + 1, z), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x + -1, y + 1, z), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z + 1), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z - 1), TTags.TRACK)
                && !BlockEvents.isTagged(BlockEvents.getBlock(world, x, y, z - 1), TTags.TRACK));
    }

}

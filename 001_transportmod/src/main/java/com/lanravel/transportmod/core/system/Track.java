/*
 * Finds whether a position sits beside track and moves the block there downward into place. The
 * void isTrack may swap in the given track block, then lowers whatever block ends up at the
 * position by one or two rows, or turns it into a skyway variant, and always clears the original
 * spot. The boolean overload runs the same nine-neighbour test with no side effects.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Track {
    /**
     * The neighbour test has no braces, so it only decides whether trackBlock replaces the block
     * at pos. The if/else chain after it always runs and re-reads the block at pos, so it sees
     * trackBlock when a swap happened.
     */
    public static void isTrack(Block trackBlock, World world, BlockPos pos){
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // Nine cells are probed: the four horizontal neighbours, the cell below, and the four
        // horizontal neighbours one row up. The cell directly above is not checked, and any single
        // tagged cell is enough.
        if (PTMBlock.isTagged(PTMBlock.getBlock(world, x - 1, y, z), "track") || //if block has track tag
                PTMBlock.isTagged(PTMBlock.getBlock(world, x + 1, y, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x, y, z + 1), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x, y - 1, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x + 1, y + 1, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x - 1, y + 1, z), "track"
                ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z + 1), "track"
        ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z - 1), "track"
        ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y, z - 1), "track"))
        PTMBlock.replaceBlock(trackBlock, world, x, y, z);
        // The piece keeps its direction and lands one row down, with Blocks.field_150451_bX placed
        // beneath it; at y=64 the piece ends at 63 and that block at 62.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TURN.get() || PTMBlock.getBlock(world, x, y, z) == ModBlocks.STRAIGHT.get()){
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x,y,z), world, x, y-1, z);
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y-2, z);
            PTMBlock.destroyBlock(world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRACK_TURN.get() || PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRACK_STRAIGHT.get()){
            // TRACK_ variants drop two rows instead: from y=64 the piece goes to 62 and
            // Blocks.field_150451_bX to 61.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x,y,z), world, x, y-2, z);
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y-3, z);
            PTMBlock.destroyBlock(world, x, y, z);
        } else   if(PTMBlock.isTagged(PTMBlock.getBlock(world, x, y-1, z), "skyway_rail")){
            if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STATION.get())
                PTMBlock.setBlock((net.minecraft.world.level.block.Block) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("transportmod", "skw_station")), PTMBlock.getDirection(world, x,y,z), world, x,y-1,z);
            else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.DETECTOR_1.get()){
                PTMBlock.setBlock((net.minecraft.world.level.block.Block) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("transportmod", "skw_detector_1")), PTMBlock.getDirection(world, x,y,z), world, x,y-1,z);
            }
            PTMBlock.destroyBlock(world, x, y, z);
        } else {
            // Fallback: the block and its direction move down exactly one row, with nothing placed
            // beneath.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x,y,z), world, x, y-1, z);
            PTMBlock.destroyBlock(world, x, y, z);
        }

    }
    /**
     * Returns true as soon as one of the nine cells carries the "track" tag, false when none does.
     */
    public static boolean isTrack(BlockPos pos, World world){
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        if (PTMBlock.isTagged(PTMBlock.getBlock(world, x - 1, y, z), "track") || //if block has track tag
                PTMBlock.isTagged(PTMBlock.getBlock(world, x + 1, y, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x, y, z + 1), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x, y - 1, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x + 1, y + 1, z), "track") ||
                PTMBlock.isTagged(PTMBlock.getBlock(world, x - 1, y + 1, z), "track"
                ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z + 1), "track"
        ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y + 1, z - 1), "track"
        ) || PTMBlock.isTagged(PTMBlock.getBlock(world, x, y, z - 1), "track")) return true;
        return false;
    }
}

/*
 * Looks up railway signal blocks near a position and either reads their integer "state" property
 * or writes fixed states into them. Reading decides whether a vehicle may move, what speed it is
 * capped at and whether automatic driving stays on. Each method raises the probe point by four
 * blocks, then asks PTMBlock.findInCube for one position per signal type within radius 6, checking
 * types in its own list order. The methods share no fields; they are linked only through the
 * states that switchSignals writes and the other three read back.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class RailwaySignals {

    /**
     * Returns false as soon as any listed signal type is found in its stopping state, and true
     * when none is. The stopping state is 2 for STANDARD3, 3 for REGULAR and 1 for every other
     * listed type.
     */
    public static boolean canMove (LevelAccessor world, double x, double y, double z){
        final int radius = 6;
        final BlockPos notFound = BlockPos.f_121853_;
        // The search cube is centred four blocks above the given position, the same offset every
        // method here applies before searching.
        y += 4;
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_AUTO.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_FULL.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_SIGNAL_BARRIER.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_STANDARD2.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get());
        for (Block block: blocks) {
            int blockstate = 1;
            if (block.equals(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get())) {
                blockstate = 2;
            } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get())){
                blockstate = 3;
            }
            // findInCube returns a single position per type, so only that one occurrence of each
            // signal type is examined.
            BlockPos pos = PTMBlock.findInCube(block, radius, world, x, y, z);
            // Only a result that is not the notFound object itself counts as a found signal.
            if (pos != notFound) {
                if (PTMBlock.getIProperty("state", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) == blockstate) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first cap, in list order, that is lower than speed, otherwise speed unchanged. A
     * cap wins by list position, not by size: with speed 45, a FULL signal in state 2 gives 20
     * even if a JUNCTION in state 2 is also found. When a cap does not lower speed the loop
     * continues, so speed 15 with that FULL signal still reaches JUNCTION and returns 10.
     */
    public static int tgtSpeed (int speed, LevelAccessor world, double x, double y, double z){
        final int radius = 6;
        final BlockPos notFound = BlockPos.f_121853_;
        y += 4;
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_FULL.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_SIGNAL_BARRIER.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_CAUTION.get());
        for (Block block: blocks) {
            BlockPos pos = PTMBlock.findInCube(block, radius, world, x, y, z);
            if (pos != notFound) {
                // Each found type has exactly one state value that triggers its cap; any other
                // state leaves the speed to later types in the list.
                int blockstate = PTMBlock.getIProperty("state", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                if (block.equals(ModBlocks.RAILWAY_TRAFFIC_FULL.get())) {
                    if (blockstate == 2) {
                        if (speed > 20) {
                            return 20;
                        }
                    }
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get())) {
                    if (blockstate == 3) {
                        if (speed > 30) {
                            return 30;
                        }
                    }
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_SIGNAL_BARRIER.get())) {
                    if (blockstate == 2) {
                        if (speed > 40) {
                            return 40;
                        }
                    }
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_CAUTION.get())) {
                    if (blockstate == 1) {
                        if (speed > 50) {
                            return 50;
                        }
                    }
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get())){
                    if (blockstate == 2) {
                        if (speed > 10) {
                            return 10;
                        }
                    }
                }
            }
        }
        return  speed;
    }

    /**
     * If driveAuto is false, an AUTO signal in state 2 makes the result true. If driveAuto is true, any FULL
     * or REGULAR signal found makes it false. Otherwise driveAuto is returned unchanged.
     */
    public static boolean automatic(boolean driveAuto, LevelAccessor world, double x, double y, double z){
        final int radius = 6;
        final BlockPos notFound = BlockPos.f_121853_;
        y += 4;
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_AUTO.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_FULL.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get());
        // AUTO is acted on only when driveAuto is false, and FULL or REGULAR only when it is true,
        // so reordering this list does not change the result.
        for (Block block: blocks) {
            BlockPos pos = PTMBlock.findInCube(block, radius, world, x, y, z);
            if (pos != notFound) {
                if (block.equals(ModBlocks.RAILWAY_TRAFFIC_AUTO.get())) {
                    if (! driveAuto) {
                        if(PTMBlock.getIProperty("state", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) == 2) {
                            return  true;
                        }
                    }
                } else {
                    if (driveAuto){
                        return false;
                    }
                }
            }
        }
        return driveAuto;
    }

    /**
     * Writes a fixed state into the found block of each listed type: 1 for FULL, CAUTION, AUTO and
     * STANDARD2, 3 for REGULAR, 2 for JUNCTION, and 2 for STANDARD3 unless it is already 3. Apart
     * from a STANDARD3 kept at 3, these are the stopping states canMove checks, so canMove at the
     * same coordinates then returns false whenever one of those types was found.
     */
    public static void switchSignals(LevelAccessor world, double x, double y, double z){
        final int radius = 6;
        final BlockPos notFound = BlockPos.f_121853_;
        y += 4;
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_FULL.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_AUTO.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_STANDARD2.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get());
        blocks.add(ModBlocks.RAILWAY_TRAFFIC_CAUTION.get());
        for (Block block: blocks) {
            BlockPos pos = PTMBlock.findInCube(block, radius, world, x, y, z);
            if (pos != notFound) {
                // The state is read for every found type but consulted only for STANDARD3, whose
                // state 3 is preserved.
                int blockstate = PTMBlock.getIProperty("state", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                if (block.equals(ModBlocks.RAILWAY_TRAFFIC_FULL.get())) {
                    PTMBlock.setIProperty("state", 1, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get())) {
                    if (blockstate != 3) {
                        PTMBlock.setIProperty("state", 2, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    }
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get())) {
                    PTMBlock.setIProperty("state", 3, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_CAUTION.get())) {
                    // CAUTION set to 1 and JUNCTION set to 2 are the states in which tgtSpeed caps
                    // speed at 50 and 10.
                    PTMBlock.setIProperty("state", 1, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get())) {
                    PTMBlock.setIProperty("state", 2, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_AUTO.get())) {
                    PTMBlock.setIProperty("state", 1, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                } else if (block.equals(ModBlocks.RAILWAY_TRAFFIC_STANDARD2.get())){
                    PTMBlock.setIProperty("state", 1, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                }
            }
        }
    }
}

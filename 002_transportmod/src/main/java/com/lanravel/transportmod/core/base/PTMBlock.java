/*
 * Static helpers that read and change blocks in a LevelAccessor at double coordinates; each method
 * turns the coordinates into a BlockPos with (int) casts, which drop the fraction toward zero (2.9
 * becomes 2, -0.5 becomes 0). Single-position getters and setters sit beside cube scans that share
 * one loop shape, walking x, then y, then z offsets around a centre and differing only in what
 * they do on a match. Property helpers look up a block's property by its name and fall back to -1,
 * false or empty text when it is missing. The rotation helpers build on those property helpers
 * through the "rotation" integer property. Shape helpers mirror box coordinates against 16, and
 * the data helpers write into a block entity's getPersistentData and then call m_7260_ on the
 * Level.
 */
package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.util.Maths;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds no instance state; every member is static, so the helpers can be called from anywhere that
 * has a LevelAccessor or a BlockState.
 */
public class PTMBlock {
    /**
     * Spans 0 to 7, the same range getRotation8 produces, and its name is the text that the
     * rotation helpers pass to getIProperty and setIProperty.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 7);

    /**
     * Swaps the block at the position for the default state of replaceBlockWith while keeping the
     * old FACING value, so a turned block stays turned.
     */
    public static void replaceBlock(Block replaceBlockWith, LevelAccessor world, double x, double y, double z) {
        final BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState newState = replaceBlockWith.m_49966_();
        final BlockState state = world.m_8055_(pos);
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

        // When m_61138_ rejects FACING for the current state, nothing is written and the old block
        // stays in place.
        if (state.m_61138_(FACING)) {
            final BlockState finalState = newState.m_60734_().m_49966_().m_61124_(FACING, state.m_61143_(FACING));
            world.m_7731_(pos, finalState, 3);
        }
    }

    /**
     * Like replaceBlock, but it takes a full BlockState, so the other properties of newState are
     * kept and only FACING is copied over from the block already there.
     */
    public static void replaceState(BlockState newState, LevelAccessor world, double x, double y, double z) {
        final BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState state = world.m_8055_(pos);
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

        if (state.m_61138_(FACING)) {
            final BlockState finalState = newState.m_61124_(FACING, state.m_61143_(FACING));
            world.m_7731_(pos, finalState, 3);
        }
    }

    /**
     * Writes the same state back with only FACING changed; it does nothing when the current state
     * fails the m_61138_ check.
     */
    public static void setDirection(LevelAccessor world, double x, double y, double z, Direction direction) {
        final BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState state = world.m_8055_(pos);
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

        if (state.m_61138_(FACING)) {
            final BlockState finalState = state.m_61124_(FACING, direction);
            world.m_7731_(pos, finalState, 3);
        }
    }

    public static Block getBlock(LevelAccessor world, double x, double y, double z) {
        return world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_();
    }

    /**
     * Builds a name from the block's toString: lower case, with "block{" and "}" removed and
     * anything from the first "[" cut off. For a toString of Block{minecraft:stone} the result is
     * minecraft:stone.
     */
    public static String getBlockStr(LevelAccessor world, double x, double y, double z) {
        Block b = world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_();
        String bk = b.toString().toLowerCase().replace("block{", "").replace("}", "");
        if(bk.indexOf("[") != -1)
            bk = bk.substring(0, bk.indexOf("["));
        return bk;
    }

    /**
     * Applies the same text trimming as the positional getBlockStr, starting from a Block that is
     * passed in directly.
     */
    public static String getBlockStr(Block b) {
        String bk = b.toString().toLowerCase().replace("block{", "").replace("}", "");
        if(bk.indexOf("[") != -1)
            bk = bk.substring(0, bk.indexOf("["));
        return bk;
    }

    public static BlockState getBlockState(LevelAccessor world, double x, double y, double z) {
        return world.m_8055_(new BlockPos((int) x, (int) y, (int) z));
    }

    /**
     * Returns false both when the state lacks the slab property and when that property is false,
     * so callers cannot tell those two cases apart.
     */
    public static boolean onSlab(BooleanProperty slab, LevelAccessor world, double x, double y, double z) {
        final BlockState s = getBlockState(world, x, y, z);
        if(s.m_61138_(slab)) return s.m_61143_(slab);
        return false;
    }

    public static Block getBlockInFront(Entity entity, int distance, int relativeY) {
        return getStateInFront(entity, distance, relativeY).m_60734_();
    }

    /**
     * The horizontal position comes from PTMCoords.getX and getZ with the given distance, and the
     * height is m_20186_() plus relativeY.
     */
    public static BlockState getStateInFront(Entity entity, int distance, int relativeY) {
        LevelAccessor world = entity.f_19853_;
        return world.m_8055_(new BlockPos(PTMCoords.getX(distance, entity), entity.m_20186_() + relativeY, PTMCoords.getZ(distance, entity)));
    }

    /**
     * Falls back to NORTH when the block has no FACING, so a caller always gets a Direction back,
     * never null.
     */
    public static Direction getDirection(LevelAccessor world, double x, double y, double z) {
        final BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState state = world.m_8055_(pos);
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

        if (state.m_61138_(FACING)) {
            return state.m_61143_(FACING);
        }else return Direction.NORTH;
    }

    public static Direction getDirection(BlockState state) {
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

        if (state.m_61138_(FACING)) {
            return state.m_61143_(FACING);
        }else return Direction.NORTH;
    }

    public static Direction getDirectionInFront(Entity entity, int distance, int relativeY) {
        LevelAccessor world = entity.f_19853_;
        return getDirection(world, PTMCoords.getX(distance, entity), entity.m_20186_() + relativeY, PTMCoords.getZ(distance, entity));
    }

    /**
     * Returns the FACING of the first block in the cube that matches, with NORTH when that block
     * lacks FACING, and UP when no block in the cube matches.
     */
    public static Direction getDirectionInCube(Block block, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        // Doubling and then halving sets start to minus the original cubeSize, and each loop runs
        // 2*cubeSize times. The offsets therefore run from -n to n-1: for cubeSize 2 they are -2,
        // -1, 0 and 1 on each axis, 64 positions in all. A cubeSize of 0 or less scans nothing.
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        // x is the outer loop, then y, then z. Each inner offset is reset to start at the top of
        // its loop, and the first match in this order wins.
        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == block) {
                        return getDirection(world, (int) (x + sx), (int) (y + sy), (int) (z + sz));
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return Direction.UP;
    }

    /**
     * Reports the result of m_60815_ for the state at the position; that method decides what
     * counts as solid.
     */
    public static boolean isSolid(LevelAccessor world, double x, double y, double z) {
        return world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60815_();
    }

    public static boolean isSolidInFront(Entity entity, int distance, double relativeY) {
        LevelAccessor world = entity.f_19853_;
        return isSolid(world, PTMCoords.getX(distance, entity), entity.m_20186_() + relativeY, PTMCoords.getZ(distance, entity));
    }

    /**
     * The block drops as an item only when a Player is found through PTMEntity with argument 4,
     * the nearest such player passes isInSurvivalMode, and drop is true. In every other case it is
     * simply replaced with Blocks.f_50016_.
     */
    public static void destroy(LevelAccessor world, double x, double y, double z, boolean drop) {
        if (PTMEntity.exists(Player.class, 4, world, x, y, z)) {
            Entity player = PTMEntity.getNearest(Player.class, 4, world, x, y, z);

            if(PTMEntity.isInSurvivalMode((Player) player) && drop) {
                world.m_46961_(new BlockPos((int) x, (int) y, (int) z), true);
            }
            else {
                setBlock(Blocks.f_50016_, world, x, y, z);
            }
        } else {
            setBlock(Blocks.f_50016_, world, x, y, z);
        }
    }

    /**
     * Uses the default state of block with FACING set, so block must have FACING for the m_61124_
     * call to work.
     */
    public static void setBlock(Block block, Direction direction, LevelAccessor world, double x, double y, double z) {
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), block.m_49966_().m_61124_(FACING, direction), 3);
    }

    public static void setBlock(Block block, LevelAccessor world, double x, double y, double z) {
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), block.m_49966_(), 3);
    }

    public static void setBlock(BlockState state, LevelAccessor world, double x, double y, double z) {
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), state, 3);
    }

    public static void setBlock(BlockState state, Direction direction, LevelAccessor world, double x, double y, double z) {
        final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), state.m_61124_(FACING, direction), 3);
    }

    /**
     * Builds a setblock command from the integer coordinates and passes the block text in
     * unchanged, so that text must be valid for the command.
     */
    public static void setBlock(String block, LevelAccessor world, int x, int y, int z) {
        PTMWorld.executeCommand("setblock " + x + " " + y + " " + z + " " + block, world, x, y, z);
    }

    public static boolean isAirBlock(LevelAccessor world, double x, double y, double z) { return world.m_46859_(new BlockPos((int) x, (int) y, (int) z)); }

    /**
     * Uses the same scan as getDirectionInCube and stops at the first position whose block is the
     * same instance as block.
     */
    public static boolean doesBlockExistInCube(Block block, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == block) return true;
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return false;
    }

    /**
     * Compares each whole state with == against the given one, so a block of the same type with
     * any other property value does not count as a match.
     */
    public static boolean doesBlockExistInCube(BlockState state, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z +sz))) == state) return true;
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return false;
    }

    /**
     * Returns the first matching state in x, y, z order, or the default state of Blocks.f_50016_
     * when the cube holds no match.
     */
    public static BlockState getBlockStateInCube(Block block, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z+ sz))).m_60734_() == block)
                        return world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz)));
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return Blocks.f_50016_.m_49966_();
    }

    /**
     * Replaces every match in the cube through replaceBlock, so a matching block that fails the
     * FACING check stays as it is.
     */
    public static void replaceBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;


        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == blockToReplace) {
                        replaceBlock(blockReplaceWith, world, (int) (x + sx), (int) (y + sy), (int) (z +sz));
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    /**
     * Each matching block takes newState with its own FACING copied in, through replaceState, and
     * matches without FACING are skipped.
     */
    public static void replaceStateInCube(Block blockToFind, BlockState newState, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;


        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == blockToFind) {
                        replaceState(newState, world, x + sx, y + sy, z + sz);
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    /**
     * A position matches when its state has the property and the property value is == to the value
     * in findState; the block type is not compared at all.
     */
    public static void replaceStateInCube(BlockState findState, BlockState newState, IntegerProperty property, int cubeSize, LevelAccessor world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    BlockState bs = world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz)));
                    if(bs.m_61138_(property)) {
                        if(bs.m_61143_(property) == findState.m_61143_(property))
                            replaceState(newState, world, x + sx, y + sy, z + sz);
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    /**
     * Stops after the first match in x, y, z order. The found flag lets the code break out of the
     * z and y loops and then return from the x loop.
     */
    public static void replaceFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        boolean found = false;
        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == blockToReplace) {
                        replaceBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                        found = true;
                        break;
                    }
                    sz++;
                }
                if(found) break;
                sy++;
            }
            if(found) return;
            sx++;
        }
    }

    /**
     * The parameters sx, sy and sz are the centre here, and x, y and z are the offsets, the
     * reverse of the names used in the earlier scans. Matches are overwritten with a default state
     * and lose their FACING.
     */
    public static void setBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double sx, double sy,  double sz) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double x = start;
        double y = start;
        double z = start;


        for(int index0 = 0; index0 < cubeSize; index0++) {
            y = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                z = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (sx + x), (int) (sy + y), (int) (sz +z))).m_60734_() == blockToReplace) {
                        setBlock(blockReplaceWith, world, sx + x, sy + y, sz + z);
                    }
                    z++;
                }
                y++;
            }
            x++;
        }
    }

    /**
     * Like setBlockInCube, but it stops after the first match, using the same found flag to leave
     * all three loops.
     */
    public static void setFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double sx, double sy,  double sz) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double x = start;
        double y = start;
        double z = start;

        boolean found = false;
        for(int index0 = 0; index0 < cubeSize; index0++) {
            y = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                z = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (sx + x), (int) (sy + y), (int) (sz + z))).m_60734_() == blockToReplace) {
                        setBlock(blockReplaceWith, world, sx + x, sy + y, sz + z);
                        found = true;
                        break;
                    }
                    z++;
                }
                if(found) break;
                y++;
            }
            if(found) return;
            x++;
        }
    }

    /**
     * Returns the first matching position in x, y, z order, or BlockPos.f_121853_ when there is no
     * match.
     */
    public static BlockPos findInCube(Block blockToFind, int cubeSize, LevelAccessor world, double sx, double sy, double sz) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double x = start;
        double y = start;
        double z = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            y = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                z = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    BlockPos pos = new BlockPos((int) (sx + x), (int) (sy + y), (int) (sz + z));
                    if(world.m_8055_(pos).m_60734_() == blockToFind) {
                        return pos;
                    }
                    z++;
                }
                y++;
            }
            x++;
        }
        return BlockPos.f_121853_;
    }

    /**
     * Collects every matching position in scan order, so the list is empty when nothing matches
     * and never null.
     */
    public static List<BlockPos> findAllInCube(Block blockToFind, int cubeSize, LevelAccessor world, double sx, double sy, double sz) {
        List<BlockPos> opts = new ArrayList<>();
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double x = start;
        double y = start;
        double z = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            y = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                z = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    BlockPos pos = new BlockPos((int) (sx + x), (int) (sy + y), (int) (sz + z));
                    if(world.m_8055_(pos).m_60734_() == blockToFind) {
                        opts.add(pos);
                    }
                    z++;
                }
                y++;
            }
            x++;
        }
        return opts;
    }


    /**
     * Counts every match, so for cubeSize n the result is at most (2n)^3, for example 64 when n is
     * 2.
     */
    public static int countInCube(Block blockToCount, int cubeSize, LevelAccessor world, double x, double y, double z) {
        cubeSize *= 2;
        int i = 0;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == blockToCount)
                        i++;

                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return i;
    }

    /**
     * Places blockReplaceWith one block below the first match whose lower neighbour is not already
     * blockReplaceWith. Matches that already have it below are skipped, so repeated calls fill in
     * one more spot each time.
     */
    public static void findAndSetBelowInCube(Block blockToFind, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        boolean found = false;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if (world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_() == blockToFind) {
                        if (PTMBlock.getBlock(world, x + sx, y + sy - 1, z + sz) != blockReplaceWith) {
                            PTMBlock.setBlock(blockReplaceWith, world, x + sx, y + sy - 1, z + sz);
                            found = true;
                            break;
                        }
                    }
                    sz++;
                }
                if(found) break;
                sy++;
            }
            if(found) return;
            sx++;
        }
    }

    /**
     * A position matches when its block carries the tag of that name in the transportmod
     * namespace, as checked by isTagged.
     */
    public static boolean doesBlockExistInCube(String tag, int cubeSize, LevelAccessor world, double x, double y,  double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = start;
        double sz = start;

        for(int index0 = 0; index0 < cubeSize; index0++) {
            sy = start;
            for(int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for(int index2 = 0; index2 < cubeSize; index2++) {
                    if(isTagged(PTMBlock.getBlock(world, x + sx, y + sy, z + sz), tag))
                        return true;
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        return false;
    }

    /**
     * Checks the block's default state, not the state placed in the world, against the tag.
     */
    public static boolean isTagged(Block block, String tag) { return block.m_49966_().m_204336_(BlockTags.create(new ResourceLocation("transportmod", tag))); }

    public static boolean canBlockSeeSky(LevelAccessor world, double x, double y, double z) {
        return world.m_45527_(new BlockPos((int) x, (int) y, (int) z));
    }

    /**
     * Takes its tag from the single text "minecraft:slabs", where isTagged builds one from a
     * namespace and a path.
     */
    public static boolean isSlab(LevelAccessor world, double x, double y, double z) { return getBlock(world, x, y, z).m_49966_().m_204336_(BlockTags.create(new ResourceLocation("minecraft:slabs"))); }

    public static void setToAir(LevelAccessor world, double x, double y, double z) { setBlock(Blocks.f_50016_, world, x, y, z); }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2, Vec3 offset) {
        return Block.m_49796_(x1, y1, z1, x2, y2, z2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    /**
     * Mirrors the box coordinates against 16. NORTH flips both x and z (x 2..5 becomes 11..14),
     * WEST puts the flipped z range on x and the x range on z, and EAST puts z on x and the
     * flipped x range on z. SOUTH and any other direction leave the box unchanged. Every result is
     * moved by the offset.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2, Vec3 offset, Direction dir) {
        switch (dir) {
            case NORTH:
                return Block.m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case WEST:
                return Block.m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case EAST:
                return Block.m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
        }

        return Block.m_49796_(x1, y1, z1, x2, y2, z2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    // Shape using Direction integer (0 - 7)
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2, double minA, double minB, double maxA, double maxB, Vec3 offset, int rotation) {
        // Even rotations turn the x/z box: 2 puts the flipped z range on x (z 0..4 gives x
        // 12..16), 4 flips z only, and 6 swaps x and z. Odd rotations ignore x and z and build the
        // footprint from minA, minB, maxA and maxB instead. Rotation 0 and any value outside 1 to
        // 7 keep the box as given.
        switch (rotation) {
            case 1: return Block.m_49796_(minA, y1, minB, maxA, y2, maxB).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 2: return Block.m_49796_(-(z2 - 16), y1, x1, -(z1 - 16), y2, x2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 3: return Block.m_49796_(minA, y1, minA, maxA, y2, maxA).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 4: return Block.m_49796_(x1, y1, -(z2 - 16), x2, y2, -(z1 - 16)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 5: return Block.m_49796_(minB, y1, minA, maxB, y2, maxA).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 6: return Block.m_49796_(z1, y1, x1, z2, y2, x2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            case 7: return Block.m_49796_(minB, y1, minB, maxB, y2, maxB).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
        }

        return Block.m_49796_(x1, y1, z1, x2, y2, z2).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    /**
     * When block is a BBPTMBlock, the positions one above and one below also count, so a block
     * that fills two heights is found from either half.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, Block block) {
        if(getBlock(world, x, y, z).equals(block)) return true;

        if(block instanceof BBPTMBlock) {
            if(getBlock(world, x, y + 1, z).equals(block)) return true;
            if(getBlock(world, x, y - 1, z).equals(block)) return true;
        }
        return false;
    }

    public static void setBProperty(String name, boolean value, LevelAccessor world, double x, double y, double z) {
        // This uses the same (int) casts as the getters.
        final BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState blockState = world.m_8055_(pos);

        // The property is found by name in the block's m_49965_() and only a BooleanProperty with
        // that name is written; any other name leaves the world unchanged.
        if (blockState.m_60734_().m_49965_().m_61081_(name) instanceof BooleanProperty boolProp) {
            world.m_7731_(pos, blockState.m_61124_(boolProp, value), 3);
        }
    }

    public static void setIProperty(String name, int value, LevelAccessor world, double x, double y, double z) {
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        BlockState blockState = world.m_8055_(pos);

        if (blockState.m_60734_().m_49965_().m_61081_(name) instanceof IntegerProperty intProp) {
            // Values that m_6908_() does not list for the property are dropped without any change,
            // so a rotation of 9 leaves the 0 to 7 property as it was.
            if (intProp.m_6908_().contains(value)) {
                world.m_7731_(pos, blockState.m_61124_(intProp, value), 3);
            }
        }
    }

    public static void setEProperty(String name, String value, LevelAccessor world, double x, double y, double z) {
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        BlockState blockState = world.m_8055_(pos);

        if (blockState.m_60734_().m_49965_().m_61081_(name) instanceof EnumProperty enumProp) {
            // The value text is parsed by m_6215_, and an empty result means no write happens.
            if (enumProp.m_6215_(value).isPresent()) {
                world.m_7731_(pos, blockState.m_61124_(enumProp, (Enum) enumProp.m_6215_(value).get()), 3);
            }
        }
    }



    public static boolean getBProperty(String name, LevelAccessor world, double x, double y, double z)  {
        BlockPos pos = new BlockPos((int)x, (int)y, (int)z);
        BlockState blockState = world.m_8055_(pos);

        // Returns false both when the property is missing and when it is false.
        return blockState.m_60734_().m_49965_().m_61081_(name) instanceof BooleanProperty boolProp && blockState.m_61143_(boolProp);
    }

    public static int getIProperty(String name, LevelAccessor world, double x, double y, double z)  {
        BlockPos pos = new BlockPos((int)x, (int)y, (int)z);
        BlockState blockState = world.m_8055_(pos);

        // Returns -1 when the block has no integer property with that name.
        return blockState.m_60734_().m_49965_().m_61081_(name) instanceof IntegerProperty intProp ? blockState.m_61143_(intProp) : -1;
    }

    public static boolean getBProperty(String name, BlockState state)  {
        return state.m_60734_().m_49965_().m_61081_(name) instanceof BooleanProperty boolProp && state.m_61143_(boolProp);
    }

    public static int getIProperty(String name, BlockState state)  {
        return state.m_60734_().m_49965_().m_61081_(name) instanceof IntegerProperty intProp ? state.m_61143_(intProp) : -1;
    }

    public static String getEProperty(String name, BlockState state) {
        // Returns the enum value's toString, or empty text when no enum property has that name.
        return state.m_60734_().m_49965_().m_61081_(name) instanceof EnumProperty enumProp ? state.m_61143_(enumProp).toString() : "";
    }

    public static String getEProperty(String name, LevelAccessor world, double x, double y, double z)  {
        BlockPos pos = new BlockPos((int)x, (int)y, (int)z);
        BlockState blockState = world.m_8055_(pos);

        return blockState.m_60734_().m_49965_().m_61081_(name) instanceof EnumProperty enumProp ? blockState.m_61143_(enumProp).toString() : "";
    }


    public static boolean isPowered(Level world, int x, int y, int z) { return world.m_46753_(new BlockPos(x, y, z)); }

    public static void setLogicData(String name, boolean value, LevelAccessor world, double x, double y, double z) {
        // Writes only when m_5776_() is false. The coordinates go to BlockPos directly, without
        // the (int) casts used elsewhere.
        if (!world.m_5776_()) {
            final BlockPos pos = new BlockPos(x, y, z);
            final BlockEntity blockEntity = world.m_7702_(pos);
            final BlockState blockState = world.m_8055_(pos);

            // When there is no block entity nothing is stored, but m_7260_ is still called below.
            if (blockEntity != null)
                blockEntity.getPersistentData().m_128379_(name, value);

            // Passes the unchanged state as both the old and the new state with flag 3, so nothing
            // about the block changes while the Level still gets the call.
            if (world instanceof Level level)
                level.m_7260_(pos, blockState, blockState, 3);
        }
    }

    /**
     * Follows the same pattern as setLogicData, for an int value.
     */
    public static void setNumberData(String name, int value, LevelAccessor world, double x, double y, double z) {
        if (!world.m_5776_()) {
            final BlockPos pos = new BlockPos(x, y, z);
            final BlockEntity blockEntity = world.m_7702_(pos);
            final BlockState blockState = world.m_8055_(pos);

            if (blockEntity != null)
                blockEntity.getPersistentData().m_128347_(name, value);

            if (world instanceof Level level)
                level.m_7260_(pos, blockState, blockState, 3);
        }
    }

    /**
     * Follows the same pattern as setLogicData, for a text value.
     */
    public static void setTextData(String name, String value, LevelAccessor world, double x, double y, double z) {
        if (!world.m_5776_()) {
            final BlockPos pos = new BlockPos(x, y, z);
            final BlockEntity blockEntity = world.m_7702_(pos);
            final BlockState blockState = world.m_8055_(pos);

            if (blockEntity != null)
                blockEntity.getPersistentData().m_128359_(name, value);

            if (world instanceof Level level)
                level.m_7260_(pos, blockState, blockState, 3);
        }
    }

    /**
     * Returns false when no block entity is present, and otherwise whatever the stored data gives
     * for that name.
     */
    public static boolean getLogicData(String name, LevelAccessor world, double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity != null) {
            return blockEntity.getPersistentData().m_128471_(name);
        }
        return false;
    }

    public static int getNumberData(String name, LevelAccessor world, double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity != null) {
            // The stored number is read by m_128459_ and cast to int, which drops any fraction.
            // The method returns -1 when there is no block entity.
            return (int)blockEntity.getPersistentData().m_128459_(name);
        }
        return -1;
    }

    public static String getTextData(String name, LevelAccessor world, double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity != null) {
            return blockEntity.getPersistentData().m_128461_(name);
        }
        // Returns empty text when there is no block entity at the position.
        return "";
    }



    public static void syncWithClient(LevelAccessor world, BlockPos pos) {
        if(world instanceof Level level) {
            BlockState state = getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // Works like the data setters' follow-up call but with flag 2, and it does nothing
            // when world is not a Level.
            level.m_7260_(pos, state, state, 2);
        }
    }

    /**
     * Maps a missing "rotation" property to 0, so the result always falls in 0 to 7 for blocks
     * using ROTATION.
     */
    public static int getRotation8(BlockState state) {
        int rot = getIProperty("rotation", state);
        if(rot != -1) return rot;
        return 0;
    }

    /**
     * Wraps the angle into the range from 0 up to 360 by adding or subtracting 360 repeatedly: -30
     * becomes 330, and 725 becomes 5.
     */
    public static int getRotation8(double rotation) {
        while(rotation >= 360) rotation -= 360;
        while(rotation < 0) rotation += 360;

        int rot = 0;

        // Each step covers 45 degrees centred on a multiple of 45: 100 gives 2 and 330 gives 7.
        // Angles from 337.5 up and below 22.5 keep the initial 0, and on a shared edge the earlier
        // branch wins.
        if(Maths.isBetween(rotation, 22.5, 67.5)) rot = 1;
        else if(Maths.isBetween(rotation, 67.5, 112.5)) rot = 2;
        else if(Maths.isBetween(rotation, 112.5, 157.5)) rot = 3;
        else if(Maths.isBetween(rotation, 157.5, 202.5)) rot = 4;
        else if(Maths.isBetween(rotation, 202.5, 247.5)) rot = 5;
        else if(Maths.isBetween(rotation, 247.5, 292.5)) rot = 6;
        else if(Maths.isBetween(rotation, 292.5, 337.5)) rot = 7;

        return rot;
    }

    /**
     * Uses the same wrapping and 45-degree steps as getRotation8(double), then writes the result
     * through setIProperty. Nothing changes when the block has no integer "rotation" property.
     */
    public static void setRotation8(double rotation, LevelAccessor world, double x, double y, double z) {
        while(rotation >= 360) rotation -= 360;
        while(rotation < 0) rotation += 360;

        int rot = 0;

        if(Maths.isBetween(rotation, 22.5, 67.5)) rot = 1;
        else if(Maths.isBetween(rotation, 67.5, 112.5)) rot = 2;
        else if(Maths.isBetween(rotation, 112.5, 157.5)) rot = 3;
        else if(Maths.isBetween(rotation, 157.5, 202.5)) rot = 4;
        else if(Maths.isBetween(rotation, 202.5, 247.5)) rot = 5;
        else if(Maths.isBetween(rotation, 247.5, 292.5)) rot = 6;
        else if(Maths.isBetween(rotation, 292.5, 337.5)) rot = 7;

        setIProperty("rotation", rot, world, x, y, z);
    }

    /**
     * A block without a rotation property counts as straight. Otherwise even steps are straight,
     * so 0, 2, 4 and 6 return true.
     */
    public static boolean isStraight(BlockState state) {
        int rot = getIProperty("rotation", state);
        if(rot == -1) return true;
        return(rot % 2 == 0);
    }

    /**
     * A block without a rotation property counts as not diagonal, and the odd steps 1, 3, 5 and 7
     * return true.
     */
    public static boolean isDiagonal(BlockState state) {
        int rot = getIProperty("rotation", state);
        if(rot == -1) return false;
        return(rot % 2 == 1);
    }


    /**
     * Each step is 45 degrees, so rotation 3 gives 135 and a block without the property gives 0.
     */
    public static float getRotationInDeg(BlockState state) {
        return getRotation8(state) * 45f;
    }

    // Names of the older callers

    /**
     * Breaks the block and drops it.
     */
    public static void destroyAndDrop(LevelAccessor world, double x, double y, double z) {
        // Unlike destroy, this skips the player lookup and always passes true to m_46961_.
        world.m_46961_(new BlockPos((int) x, (int) y, (int) z), true);
    }

    /**
     * Replaces the block with air; nothing is dropped (setToAir).
     */
    public static void destroyBlock(LevelAccessor world, double x, double y, double z) {
        // Unlike destroy, this never drops anything, whoever is nearby.
        setToAir(world, x, y, z);
    }
}

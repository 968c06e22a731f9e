/*
 * Static helpers for reading and writing blocks at world positions, built on the world's
 * BlockState calls. Every entry point turns double coordinates into a BlockPos with an (int) cast,
 * which truncates toward zero; the in-front helpers take x and z from PTMCoords, whose getX and
 * getZ shift negative values down by one first. Placement goes through setBlock or replaceBlock,
 * and replaceBlock carries the old block's facing onto the new block, falling back to setBlock
 * when that fails. The cube helpers scan a box around a point in x, then y, then z order, and the
 * first match in that order wins.
 */
package com.lanravel.transportmod.core.base;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.state.DirectionProperty;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class PTMBlock {

    // AREA OF EFFECT ------------------------------------------

    public static void replaceBlock(Block replaceWithBlock, IWorld world, double x, double y, double z) {
        // The old state is read before anything is written. Java evaluates every argument of the
        // write, including the inner getDirection(pos), before the write runs, so the copied
        // facing is the old block's.
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        final BlockState blockState = world.func_180495_p(pos);
        try {
            // The facing property is taken from the old block and applied to the new block's base
            // state. Any exception while building or writing that state, such as a block lacking
            // the property, sends control to the catch, which places the new block's base state
            // with no facing copied.
            world.func_180501_a(pos, replaceWithBlock.func_176223_P().func_206870_a((DirectionProperty) blockState.func_177230_c().func_176194_O().func_185920_a("facing"),
                    new Object() {
                        // Reads the old block's facing and returns NORTH when the block has none
                        // or the read throws.
                        public Direction getDirection(BlockPos pos) {
                            try {
                                BlockState blockState = world.func_180495_p(pos);
                                DirectionProperty property = (DirectionProperty) blockState.func_177230_c().func_176194_O().func_185920_a("facing");
                                return (Direction) blockState.func_177229_b(property);
                            } catch (Exception e) {
                                return Direction.NORTH;
                            }
                        }
                    }.getDirection(pos)), 3);
        } catch (Exception e) {
            setBlock(replaceWithBlock, world, x, y, z);
        }
    }

    /**
     * Example of the truncating cast: x = -2.3 becomes block -2, not -3, unless the caller already
     * subtracted one, as PTMCoords.getX does.
     */
    public static Block getBlock(IWorld world, double x, double y, double z) {
        return world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_177230_c();
    }

    public static Block getBlock(IBlockReader world, double x, double y, double z) {
        return world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_177230_c();
    }

    /**
     * Looks distance blocks ahead along the entity's yaw and relativeY blocks above its y. For a
     * yaw between PTMCoords' windows the x and z offsets are zero, so the lookup lands in the
     * entity's own column.
     */
    public static Block getBlockInFront(Entity entity, int distance, int relativeY) {
        return entity.func_130014_f_().func_180495_p(new BlockPos((int) PTMCoords.getX(distance, entity), (int) (entity.func_226278_cu_() + relativeY), (int) PTMCoords.getZ(distance, entity))).func_177230_c();
    }

    /**
     * Returns NORTH when the block has no facing property or the read throws, so a caller cannot
     * tell a north-facing block from one without a facing.
     */
    public static Direction getDirection(IWorld world, double x, double y, double z) {
        return new Object() {
            public Direction getDirection(BlockPos pos) {
                try {
                    BlockState blockState = world.func_180495_p(pos);
                    DirectionProperty property = (DirectionProperty) blockState.func_177230_c().func_176194_O().func_185920_a("facing");
                    return (Direction) blockState.func_177229_b(property);
                } catch (Exception e) {
                    return Direction.NORTH;
                }
            }
        }.getDirection(new BlockPos((int) x, (int) y, (int) z));
    }

    /**
     * Uses the same position as getBlockInFront, read through getDirection, so NORTH also covers a
     * missing facing.
     */
    public static Direction getDirectionInFront(Entity entity, int distance, int relativeY) {
        World world = entity.field_70170_p;
        return getDirection(world, PTMCoords.getX(distance, entity), entity.func_226278_cu_() + relativeY, PTMCoords.getZ(distance, entity));
    }

    public static boolean isSolid(IWorld world, double x, double y, double z) {
        return world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_200132_m();
    }

    public static boolean isSolidInFront(Entity entity, int distance, double relativeY) {
        return entity.func_130014_f_().func_180495_p(new BlockPos((int) PTMCoords.getX(distance, entity), (int) (entity.func_226278_cu_() + relativeY), (int) PTMCoords.getZ(distance, entity))).func_200132_m();
    }

    public static void destroyAndDrop(IWorld world, double x, double y, double z) {
        world.func_175655_b(new BlockPos((int) x, (int) y, (int) z), true);
    }

    public static void destroyBlock(IWorld world, double x, double y, double z) {
        setBlock(Blocks.field_150350_a, world, x, y, z);
    }

    // SETTERS ------------------------------------------

    public static void setDirection(IWorld world, double x, double y, double z, Direction direction) {
        // Any exception, such as a block without a facing property, is swallowed, so the call
        // leaves the block unchanged without signalling anything.
        try {
            BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
            BlockState blockState = world.func_180495_p(pos);
            world.func_180501_a(pos, blockState.func_206870_a((DirectionProperty) blockState.func_177230_c().func_176194_O().func_185920_a("facing"), direction), 3);
        } catch (Exception e) {

        }
    }

    public static void setBlock(Block block, Direction direction, IWorld world, double x, double y, double z) {
        // Places the base state first; setDirection then re-reads the placed state and writes it
        // again with the facing. A block without facing keeps its base state.
        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), block.func_176223_P(), 3);
        setDirection(world, x, y, z, direction);
    }

    public static void setBlock(Block block, IWorld world, double x, double y, double z) {
        world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), block.func_176223_P(), 3);
    }

    // CHECKS -------------------------------

    public static boolean canBlockSeeSky(IWorld world, double x, double y, double z) {
        return world.func_175710_j(new BlockPos((int) x, (int) y, (int) z));
    }

    public static boolean isAirBlock(IWorld world, double x, double y, double z) {
        return world.func_175623_d(new BlockPos((int) x, (int) y, (int) z));
    }

    // CUBE OF EFFECT ------------------------------------------

    public static boolean doesBlockExistInCube(Block block, int cubeSize, IWorld world, double x, double y, double z) {cubeSize *= 2;
        // Doubling then halving gives start = -cubeSize, and each loop runs 2*cubeSize steps, so
        // offsets go from -cubeSize to cubeSize-1. For cubeSize 2 that is -2, -1, 0, 1 on each
        // axis, 64 positions. A cubeSize of zero or less runs no iteration and returns false.
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        for (int i = 0; i < cubeSize; i++) {
            // The inner offsets restart at start on every step of the loop around them, which is
            // why sy and sz are reset here and not once before the loops.
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == block) return true;
                    sz++;
                }
                sy++;
            }
            sx++;
        } return false;
    }

    /**
     * Uses the same scan as doesBlockExistInCube and returns the facing of the first match, which
     * is NORTH if that block has none. UP is returned only when nothing matches.
     */
    public static Direction getDirectionInCube(Block block, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == block)
                        return getDirection(world, (int) (x + sx), (int) (y + sy), (int) (z + sz));
                    sz++;
                }
                sy++;
            }
            sx++;
        } return Direction.UP;
    }

    /**
     * Replaces every match in the box through replaceBlock, so each replacement keeps the facing
     * of the block it replaces, and the scan carries on after each one.
     */
    public static void replaceBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == blockToReplace)
                        replaceBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    /**
     * Like replaceBlockInCube, but stops after the first match in x, y, z order.
     */
    public static void replaceFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        boolean found = false;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == blockToReplace) {
                        replaceBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                        found = true;
                        break;
                    }
                    sz++;
                }
                // break exits only the z loop; this check and the return below carry the stop out
                // through the y and x loops.
                if (found) break;
                sy++;
            }
            if (found) return;
            sx++;
        }
    }

    /**
     * Like replaceBlockInCube, but goes through setBlock, so replaced blocks get their base state
     * and lose any facing.
     */
    public static void setBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == blockToReplace)
                        setBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                    sz++;
                }
                sy++;
            }
            sx++;
        }
    }

    /**
     * First-match version of setBlockInCube, with the same found-flag exits as replaceFirstInCube.
     */
    public static void setFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        boolean found = false;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == blockToReplace) {
                        setBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                        found = true;
                        break;
                    }
                    sz++;
                }
                if (found) break;
                sy++;
            }
            if (found) return;
            sx++;
        }
    }

    /**
     * Fills the block directly under the first blockToFind whose block below is not already
     * blockReplaceWith. That second test lets repeated calls move on: with two targets in the box,
     * the first call fills under the first one, and the next call skips it and fills under the
     * second.
     */
    public static void findAndSetBelowInCube(Block blockToFind, Block blockReplaceWith, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        boolean found = false;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == blockToFind && getBlock(world, x + sx, y + sy - 1, z + sz) != blockReplaceWith) {
                        setBlock(blockReplaceWith, world, x + sx, y + sy - 1, z + sz);
                        found = true;
                        break;
                    }
                    sz++;
                }
                if (found) break;
                sy++;
            }
            if (found) return;
            sx++;
        }
    }

    /**
     * Tag form of the presence scan. It does a tag lookup per position, so cubeSize 3 means up to
     * 6*6*6 = 216 lookups.
     */
    public static boolean doesBlockExistInCube(String tag, int cubeSize, IWorld world, double x, double y, double z) {
        cubeSize *= 2;
        double start = (cubeSize / 2) * (-1);

        double sx = start;
        double sy = start;
        double sz = start;

        for (int i = 0; i < cubeSize; i++) {
            sy = start;

            for (int j = 0; j < cubeSize; j++) {
                sz = start;

                for (int k = 0; k < cubeSize; k++) {
                    if (isTagged(getBlock(world, x + sx, y + sy, z + sz), tag))
                        return true;
                    sz++;
                }
                sy++;
            }
            sx++;
        } return false;
    }

    public static boolean isTagged(Block block, String tag) {
        // Only the path is passed in and the namespace is always transportmod, so a tag from
        // another namespace cannot be checked here.
        ResourceLocation loc = new ResourceLocation("transportmod", tag);
        return BlockTags.func_199896_a().func_199910_a(loc).func_230235_a_(block);
    }

    /**
     * Toggles the block: b1 becomes b2 and b2 becomes b1, with facing kept through replaceBlock,
     * while any other block is left as it is. Note that b2 comes first in the parameter list.
     */
    public static void switchState(Block b2, Block b1, World world, double x, double y, double z) {
        Block b = getBlock(world, x, y, z);
        if (b == b1)
            replaceBlock(b2, world, x, y, z);
        else if (b == b2)
            replaceBlock(b1, world, x, y, z);
    }

    public static boolean isSlab(World world, double x, double y, double z) {
        // Uses the full namespaced id minecraft:slabs, unlike isTagged, which always prepends
        // transportmod.
        return BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:slabs")).func_230235_a_(getBlock(world, x, y, z));
    }
}

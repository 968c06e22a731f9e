/*
 * Helpers for reading and changing blocks in a LevelAccessor at double coordinates, each cast to
 * int into a BlockPos. Single-position methods read or write one state. The cube methods walk a
 * cubeSize-wide grid around a centre and call either replaceBlock, which carries properties over,
 * or setBlock, which writes a default state. The "in front" variants take x and z from
 * EntityCoords.getX/getZ and y from the entity plus an offset. The direction helpers read or write
 * a block's "facing" or "axis" property.
 */
package com.lanravel.transportmod.accessibility.code;

import com.google.common.collect.UnmodifiableIterator;
import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.util.TTags;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockEvents
{
    // Replaces the block while carrying over every property value the new block also has
    public static void replaceBlock(Block replaceBlockWith, LevelAccessor world, double x, double y, double z) {
        // The int cast truncates toward zero, so x = -0.5 lands on column 0, not -1; callers using
        // EntityCoords.getX/getZ get a coordinate already shifted down for negative positions.
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        BlockState newState = replaceBlockWith.m_49966_();
        BlockState state = world.m_8055_(pos);

        // Each entry of the old state's property map is matched by its key's name to a property on
        // the new block's definition; an exception from setting a value is swallowed, leaving that
        // property at its default.
        UnmodifiableIterator iterator = state.m_61148_().entrySet().iterator();

        while(((Iterator)iterator).hasNext()) {
            Map.Entry<Property<?>, Comparable<?>> entry = (Map.Entry)((Iterator)iterator).next();
            Property property = newState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
            if (property != null && newState.m_61143_(property) != null) {
                try {
                    newState = newState.m_61124_(property, (Comparable) entry.getValue());
                } catch (Exception e) {
                }
            }
        }
        world.m_7731_(pos, newState, 3);
    }

    public static void setDirection(LevelAccessor world, double x, double y, double z, Direction direction) {
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        BlockState state = world.m_8055_(pos);
        // "facing" is used only if it is a DirectionProperty whose allowed values include
        // direction; otherwise, for example a horizontal-only facing given UP, the method falls
        // back to "axis" and writes direction's axis. If neither fits, the block is left
        // unchanged.
        Property<?> property = state.m_60734_().m_49965_().m_61081_("facing");

        if (property instanceof DirectionProperty directionProperty && directionProperty.m_6908_().contains(direction)) {
            world.m_7731_(pos, state.m_61124_((Property) directionProperty, direction), 3);
        }
        else
        {
            property = state.m_60734_().m_49965_().m_61081_("axis");
            if (property instanceof EnumProperty axisProperty && axisProperty.m_6908_().contains(direction.m_122434_())) {
                world.m_7731_(pos, state.m_61124_((Property) axisProperty, direction.m_122434_()), 3);
            }
        }
    }

    public static Block getBlock(LevelAccessor world, double x, double y, double z) {
        return world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_();
    }
    public static Block getBlockInFront(Entity entity, int distance, int relativeY) {
        // x and z are the entity position stepped distance blocks along its rotation by
        // EntityCoords, and y is entity.m_20186_() plus relativeY.
        LevelAccessor world = entity.f_19853_;
        return getBlock(world, EntityCoords.getX(distance, entity), entity.m_20186_() + relativeY, EntityCoords.getZ(distance, entity));
    }

    public static Direction getDirection(LevelAccessor world, double x, double y, double z) {
        // A "facing" value of type Direction is returned first. Otherwise an "axis" value becomes
        // the direction built from it with AxisDirection.POSITIVE. Anything else, including a
        // block with neither property, yields NORTH.
        return (new Object() {
            public Direction getDirection(BlockPos pos) {
                BlockState blockState = world.m_8055_(pos);
                Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");

                if (property != null && blockState.m_61143_(property) instanceof Direction dir) {
                    return dir;
                }
                else
                {
                    property = blockState.m_60734_().m_49965_().m_61081_("axis");

                    if (property != null && blockState.m_61143_(property) instanceof Direction.Axis axis) {
                        return Direction.m_122387_(axis, Direction.AxisDirection.POSITIVE);
                    }
                }
                return Direction.NORTH;
            }
        }).getDirection(new BlockPos((int) x, (int) y, (int) z));
    }

    public static Direction getDirectionInFront(Entity entity, int distance, int relativeY) {
        LevelAccessor world = entity.f_19853_;
        return getDirection(world, EntityCoords.getX(distance, entity), entity.m_20186_() + relativeY, EntityCoords.getZ(distance, entity));
    }

    public static boolean isSolid(LevelAccessor world, double x, double y, double z) {
        return world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60815_();
    }
    public static boolean isSolidInFront(Entity entity, int distance, double relativeY) {
        LevelAccessor world = entity.f_19853_;
        return isSolid(world,  EntityCoords.getX(distance, entity), entity.m_20186_() + relativeY, EntityCoords.getZ(distance, entity));
    }

    public static void destroyAndDrop(LevelAccessor world, double x, double y, double z) {
        world.m_46961_(new BlockPos((int) x, (int) y, (int) z), true);
    }

    public static void destroyBlock(LevelAccessor world, double x, double y, double z) {
        // Unlike destroyAndDrop, this goes through setBlock and writes the default state of
        // Blocks.f_50016_.
        setBlock(Blocks.f_50016_, world, x, y, z);
    }

    public static void setBlock(Block block, Direction direction, LevelAccessor world, double x, double y, double z) {
        // The default state must be in the world before setDirection runs, because setDirection
        // reads the state back from the world at the same position to rotate it.
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), block.m_49966_(), 3);
        setDirection(world, x, y, z, direction);
    }

    public static void setBlock(Block block, LevelAccessor world, double x, double y, double z) {
        world.m_7731_(new BlockPos((int) x, (int) y, (int) z), block.m_49966_(), 3);
    }
    public static void setBlock(String block, LevelAccessor world, int x, int y, int z) {
        // The position and block string are joined verbatim into a setblock command for
        // WorldEvents.executeCommand, and the same text is then printed through TransportDBG.Dbg.
        WorldEvents.executeCommand("setblock " + x +" " + y + " " + z + " " + block, world, x, y, z);

        TransportDBG.Dbg("setblock " + x +" " + y + " " + z + " " + block);

    }

    public static boolean isAirBlock(LevelAccessor world, double x, double y, double z) {
        return world.m_46859_(new BlockPos((int) x, (int) y, (int) z));
    }

    public static boolean doesBlockExistInCube(Block block, int cubeSize, LevelAccessor world, double x, double y, double z) {
        // Integer division centres the cube: cubeSize 5 gives start -2 and offsets -2..2, while an
        // even 4 gives -2..1, one more block on the negative side. Zero or negative sizes run no
        // iterations and return false.
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        // Search order is x offset outermost, then y, then z, and the method returns on the first
        // match.
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock = world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz))).m_60734_();
                    if (currentBlock == block) {
                        return true;
                    }
                    sz = sz + 1;
                }
                sy = sy + 1;
            }
            sx = sx + 1;
        }
        return false;
    }


    public static void replaceBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        // Every matching block in the cube is replaced through replaceBlock, so property values
        // the two blocks share survive; the scan continues after each hit.
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock =
                            world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz))).m_60734_();
                    if (currentBlock == blockToReplace) {
                        replaceBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                    }
                    sz = sz + 1;
                }
                sy = sy + 1;
            }
            sx = sx + 1;
        }
    }

    public static void replaceFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        // found stops all three loops after the first replacement, so only the match with the
        // lowest x offset, then y, then z is changed.
        boolean found = false;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock = world.m_8055_(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).m_60734_();
                    if (currentBlock == blockToReplace) {
                        replaceBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                        found = true;
                        break;
                    }
                    sz = sz + 1;
                }
                if (found) break;
                sy = sy + 1;
            }
            if (found) break;
            sx = sx + 1;
        }
    }

    public static void setBlockInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock =
                            world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz))).m_60734_();
                    if (currentBlock == blockToReplace) {
                        // Matches get blockReplaceWith's default state via setBlock, so unlike
                        // replaceBlockInCube no property values are carried over.
                        setBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                    }
                    sz = sz + 1;
                }
                sy = sy + 1;
            }
            sx = sx + 1;
        }
    }

    public static void setFirstInCube(Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        // Same first-match order and three-level break as replaceFirstInCube, but the block
        // written is a default state with no properties copied.
        boolean found = false;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock =
                            world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz))).m_60734_();
                    if (currentBlock == blockToReplace) {
                        setBlock(blockReplaceWith, world, x + sx, y + sy, z + sz);
                        found = true;
                        break;
                    }
                    sz = sz + 1;
                }
                if (found) {
                    break;
                }
                sy = sy + 1;
            }
            if (found) {
                break;
            }
            sx = sx + 1;
        }
    }


    // Finds the first blockToFind in the cube and sets the block below it, if it is blockToReplace
    public static void findAndSetBelowInCube(Block blockToFind, Block blockToReplace, Block blockReplaceWith, int cubeSize, LevelAccessor world, double x, double y, double z) {
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        boolean found = false;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    Block currentBlock =
                            world.m_8055_(new BlockPos((int)(x + sx), (int)(y + sy), (int)(z + sz))).m_60734_();
                    // Both tests must hold at one position; a blockToFind with some other block
                    // below it is passed over and the scan continues. On the bottom layer the
                    // block checked lies one below the cube.
                    if (currentBlock == blockToFind &&
                            BlockEvents.getBlock(world, x + sx, y + sy - 1, z + sz) == blockToReplace) {
                        setBlock(blockReplaceWith, world, x + sx, y + sy - 1, z + sz);
                        found = true;
                        break;
                    }
                    sz = sz + 1;
                }
                if (found) {
                    break;
                }
                sy = sy + 1;
            }
            if (found) {
                break;
            }
            sx = sx + 1;
        }
    }

    public static boolean doesBlockExistInCube(TTags tag, int cubeSize, LevelAccessor world, double x, double y, double z) {
        double start = (cubeSize / 2) * -1;
        double sx = start, sy = start, sz = start;
        for (int i = 0; i < cubeSize; i++) {
            sy = start;
            for (int j = 0; j < cubeSize; j++) {
                sz = start;
                for (int k = 0; k < cubeSize; k++) {
                    // Each position goes through getBlock and isTagged, so the tag lookup is
                    // repeated for every block of the cube.
                    Block currentBlock = getBlock(world, x + sx, y + sy, z + sz);
                    if (isTagged(currentBlock, tag)) {
                        return true;
                    }
                    sz = sz + 1;
                }
                sy = sy + 1;
            }
            sx = sx + 1;
        }
        return false;
    }

    public static boolean isTagged(Block block, TTags tag) {
        // The tag is resolved by the name TTags.getName gives, in the "transportmod" namespace, so
        // name n becomes transportmod:n, and the block is tested against what that lookup returns.
        String tagName = TTags.getName(tag);
        return BlockTags.m_13115_().m_7689_(new ResourceLocation("transportmod", tagName)).m_8110_(block);
    }

    // Toggles the block at the position between the two given blocks
    public static void switchState(Block blockOne, Block blockTwo, LevelAccessor world, double x, double y, double z) {
        // replaceBlock is used in both directions, so properties the two blocks share carry across
        // each toggle; a block that is neither of them leaves the position untouched.
        Block current = getBlock(world, x, y, z);
        if (current == blockOne) {
            replaceBlock(blockTwo, world, x, y, z);
        } else if (current == blockTwo) {
            replaceBlock(blockOne, world, x, y, z);
        }
    }

}

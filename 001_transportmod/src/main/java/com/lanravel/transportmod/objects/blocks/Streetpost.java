/*
 * A street post block that picks its outline from whichever STREETPOST variant stands at its
 * position, and rewrites itself and nearby blocks into the variant that suits its surroundings.
 * Two block callbacks both hand the position to correctPlacement. That method reads the centre
 * block, its four side neighbours, four diagonals, the blocks above and below and the eight
 * side-up and side-down blocks once, then branches on the centre variant and issues PTMBlock
 * setBlock, replaceBlock, setDirection and destroyBlock calls. Because those reads are not
 * refreshed, every later test in the same call still sees the surroundings as they were before its
 * own earlier changes.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

@SuppressWarnings("deprecation")
public class Streetpost extends BBDirectional {

    /**
     * Every block built by this constructor gets the same material and sound settings; the shape,
     * the item returned and the placement behaviour come from the overrides below, not from these
     * properties.
     */
    public Streetpost() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e));
    }

    /**
     * Returns a STREETPOST1 item whatever variant or state was picked, so every shape of post is
     * picked as the same base item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.STREETPOST1.get(), 1);
    }

    /**
     * Returns a one-element list holding a single STREETPOST1 item for every state, ignoring both
     * the state and the builder, so whatever variant correctPlacement turned the post into, it
     * yields the base post.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(
                new ItemStack(ModBlocks.STREETPOST1.get(), 1));
    }

    /**
     * The branch is chosen by the block PTMBlock.getBlock finds in the world at pos, not by the
     * block of the passed state; only the facing is read from the state. Each returned shape is
     * built from six numbers and then moved by the same vec offset. For example, a STREETPOST2
     * facing NORTH takes the default case and gets the box 6, 0.1, 0 to 10, 4, 15.9.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // vec is read once from the state and applied to every shape below, so all variants share
        // the same per-position offset.
        Vector3d vec = state.func_191059_e(world, pos);
        // The integer coordinates are widened to double because the PTMBlock helpers used here and
        // in correctPlacement take double coordinates.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        Direction facing;

        // STREETPOST1 ignores facing: its numbers keep the same 6–10 span in the first and third
        // pairs with 16 as the fifth value, giving one box for every facing.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST1.get()) {
            return VoxelShapes.func_216384_a(func_208617_a(6, 0.1, 6, 10, 16, 10))
                    .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST2.get()) {
            // STREETPOST2 is the only one of these first two variants whose outline depends on
            // facing.
            facing = state.func_177229_b(FACING);

            // EAST and WEST share one box; every other facing, including NORTH and SOUTH, falls
            // through to default.
            switch (facing) {
                case WEST:
                case EAST:
                    // For east/west the first pair runs 0 to 15.9 and the third is held to 6–10;
                    // default swaps those two spans, so the low bar (fifth value 4) lies along the
                    // other axis.
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0.1, 6, 15.9, 4, 10))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(6, 0.1, 0, 10, 4, 15.9))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            }
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST6.get()
                || PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST7.get()
                || PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST10.get()
                || PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST11.get()) {
            // Variants 6, 7, 10 and 11 share one pair of boxes; these have the same horizontal
            // layout as STREETPOST2 but a fifth value of 16 instead of 4.
            facing = state.func_177229_b(FACING);

            // Same axis choice as the STREETPOST2 case: EAST/WEST versus all other facings.
            switch (facing) {
                case WEST:
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0.1, 6, 15.9, 16, 10))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(6, 0.1, 0, 10, 16, 15.9))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            }
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.STREETPOST13.get()) {
            // STREETPOST13 uses the same horizontal layout again with a fifth value of 8, between
            // the STREETPOST2 bar and the full-height variants.
            facing = state.func_177229_b(FACING);

            // Same axis split as the two cases above.
            switch (facing) {
                case WEST:
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0.1, 6, 15.9, 8, 10))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(6, 0.1, 0, 10, 8, 15.9))
                            .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            }
        } else {

            // Every variant not tested above, for example 3, 4, 5, 8, 9 and 12, gets one slab
            // spanning 0 to 15.9 in both the first and third pairs with fifth value 4, whatever
            // its facing.
            return VoxelShapes.func_216384_a(func_208617_a(0,0.1,0,15.9,4,15.9))
                    .func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);

        }
    }

    /**
     * Runs the placement rules for this position with the id "AD". Any exception from
     * correctPlacement is caught and discarded, so if it fails partway the blocks it had already
     * changed stay changed and the rest of the rules are skipped.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        try {
            correctPlacement(world, x, y, z, "AD");
        } catch (Exception e) {
        }
    }

    /**
     * The same rules run from this callback with the id "NC", so a post re-evaluates both in the
     * callback above and every time this one fires. As above, an exception stops the remaining
     * steps without undoing earlier ones.
     */
    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        try {
            correctPlacement(world, x, y, z, "NC");
        } catch (Exception e) {
        }
    }

    /**
     * Branches on the variant at the centre position and rewrites the centre and, in several
     * cases, neighbours. Neighbour tests mostly compare against air or specific variants, so any
     * non-air block, mod or vanilla, counts as occupied in the "!= air" tests. A horizontal facing
     * of east marks a piece running along x and south one running along z; west and north appear
     * where a piece must point at one particular side.
     */
    private static void correctPlacement(World world, double posX, double posY, double posZ, String id) {
        // Air is the reference for "empty" in all the occupancy tests below.
        Block air = Blocks.field_150350_a;
        // Each variant is fetched once so the long comparison chains below compare against the
        // same references.
        Block streetpost1 = ModBlocks.STREETPOST1.get();
        Block streetpost2 = ModBlocks.STREETPOST2.get();
        Block streetpost3 = ModBlocks.STREETPOST3.get();
        Block streetpost4 = ModBlocks.STREETPOST4.get();
        Block streetpost5 = ModBlocks.STREETPOST5.get();
        Block streetpost6 = ModBlocks.STREETPOST6.get();
        Block streetpost7 = ModBlocks.STREETPOST7.get();
        Block streetpost8 = ModBlocks.STREETPOST8.get();
        Block streetpost9 = ModBlocks.STREETPOST9.get();
        Block streetpost10 = ModBlocks.STREETPOST10.get();
        Block streetpost11 = ModBlocks.STREETPOST11.get();
        Block streetpost12 = ModBlocks.STREETPOST12.get();
        Block streetpost13 = ModBlocks.STREETPOST13.get();


        Direction north = Direction.NORTH;
        Direction south = Direction.SOUTH;
        Direction east = Direction.EAST;
        Direction west = Direction.WEST;
        // Read before any change and never refreshed, so it is the facing the centre had when the
        // call began; it is copied into new blocks and compared with neighbours' facings in the
        // STREETPOST9 and STREETPOST11 cases.
        Direction centerDirection = PTMBlock.getDirection(world, posX, posY, posZ); // direction


        // Snapshot of the centre and its side neighbours, named by the axis offsets (xPos is x+1,
        // zNeg is z-1 and so on).
        Block center = PTMBlock.getBlock(world, posX, posY, posZ);
        Block xPos = PTMBlock.getBlock(world, posX + 1, posY, posZ);
        Block xNeg = PTMBlock.getBlock(world, posX - 1, posY, posZ);
        Block zPos = PTMBlock.getBlock(world, posX, posY, posZ + 1);
        Block zNeg = PTMBlock.getBlock(world, posX, posY, posZ - 1);
        // The four diagonal neighbours on the same level, used by the corner and joint variants 3,
        // 8, 9 and 12.
        Block xPosZPos = PTMBlock.getBlock(world, posX + 1, posY, posZ + 1);
        Block xNegZNeg = PTMBlock.getBlock(world, posX - 1, posY, posZ - 1);
        Block xNegZPos = PTMBlock.getBlock(world, posX - 1, posY, posZ + 1);
        Block xPosZNeg = PTMBlock.getBlock(world, posX + 1, posY, posZ - 1);
        // Directly above and below; most vertical rules compare these against specific variants or
        // air.
        Block up = PTMBlock.getBlock(world, posX, posY + 1, posZ);
        Block down = PTMBlock.getBlock(world, posX, posY - 1, posZ);
        // Side neighbours one level down, used to detect a post diagonally below for the sloped
        // pieces.
        Block xPosDown = PTMBlock.getBlock(world, posX + 1, posY - 1, posZ);
        Block xNegDown = PTMBlock.getBlock(world, posX - 1, posY - 1, posZ);
        Block zPosDown = PTMBlock.getBlock(world, posX, posY - 1, posZ + 1);
        Block zNegDown = PTMBlock.getBlock(world, posX, posY - 1, posZ - 1);

        // Side neighbours one level up, used for the arms that sit above the junction variants 6,
        // 7, 10 and 11.
        Block xPosUp = PTMBlock.getBlock(world, posX + 1, posY + 1, posZ);
        Block xNegUp = PTMBlock.getBlock(world, posX - 1, posY + 1, posZ);
        Block zPosUp = PTMBlock.getBlock(world, posX, posY + 1, posZ + 1);
        Block zNegUp = PTMBlock.getBlock(world, posX, posY + 1, posZ - 1);

        // STREETPOST1 rules are skipped entirely while it stands on a STREETPOST7 or under a
        // STREETPOST9.
        if (center == streetpost1 && down != streetpost7 && up != streetpost9) {

            // A STREETPOST13 below is replaced by a post with this facing and this block is
            // destroyed; the remaining STREETPOST1 rules still run afterwards against the old
            // snapshot.
            if (down == streetpost13) {
                PTMBlock.setBlock(streetpost1, centerDirection, world, posX, posY - 1, posZ);
                PTMBlock.destroyBlock(world, posX, posY, posZ);
            }
            // Touching a STREETPOST13 on any side turns this post into a horizontal STREETPOST2.
            if (xPos == streetpost13 || xNeg == streetpost13 || zPos == streetpost13 || zNeg == streetpost13) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            }
            // Closes a one-block gap in a column: a post at y 64 with air at 65 and a post at 66
            // fills 65 with a post carrying this facing.
            if (up == air && PTMBlock.getBlock(world, posX, posY + 2, posZ) == streetpost1) {
                PTMBlock.setBlock(streetpost1, centerDirection, world, posX, posY + 1, posZ);
            }
            // The horizontal rules apply only when not standing on one of the junction variants 6,
            // 7, 10 or 11.
            if (!(down == streetpost6 || down == streetpost10 || down == streetpost7 || down == streetpost11)) {
                // The first post found in the order x+1, x-1, z+1, z-1 is joined to: both blocks
                // become STREETPOST2, east for an x-axis pair and south for a z-axis pair, so
                // facing records the axis rather than the side.
                if (xPos == streetpost1) {
                    PTMBlock.setBlock(streetpost2, east, world, posX + 1, posY, posZ);
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (xNeg == streetpost1) {
                    PTMBlock.setBlock(streetpost2, east, world, posX - 1, posY, posZ);
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (zPos == streetpost1) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ + 1);
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                } else if (zNeg == streetpost1) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ - 1);
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                }
                // A free-standing post (air above and below, no STREETPOST13 beside it) next to a
                // solid block becomes a bar along the axis of that block, with the x axis checked
                // before z.
                if (up == air && down == air && (xPos != streetpost13 && xNeg != streetpost13 && zPos != streetpost13 && zNeg != streetpost13)) {
                    if (PTMBlock.isSolid(world, posX + 1, posY, posZ) || PTMBlock.isSolid(world, posX - 1, posY, posZ)) {
                        PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                    } else if (PTMBlock.isSolid(world, posX, posY, posZ + 1) || PTMBlock.isSolid(world, posX, posY, posZ - 1)) {
                        PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                    }
                }
                // The nested ladder amounts to one test: if any side neighbour is STREETPOST2, 3,
                // 12, 4, 5 or 9 this becomes STREETPOST2; if none is, only a STREETPOST13 beside
                // it does the same.
                if (xPos != streetpost2 && xNeg != streetpost2 && zPos != streetpost2 && zNeg != streetpost2) {
                    if (xPos != streetpost3 && xNeg != streetpost3 && zPos != streetpost3 && zNeg != streetpost3) {
                        if (xPos != streetpost12 && xNeg != streetpost12 && zPos != streetpost12 && zNeg != streetpost12) {
                            if (xPos != streetpost4 && xNeg != streetpost4 && zPos != streetpost4 && zNeg != streetpost4) {
                                if (xPos != streetpost5 && xNeg != streetpost5 && zPos != streetpost5 && zNeg != streetpost5) {
                                    if (xPos != streetpost9 && xNeg != streetpost9 && zPos != streetpost9 && zNeg != streetpost9) {
                                        if (xPos == streetpost13 || xNeg == streetpost13 || zPos == streetpost13 || zNeg == streetpost13) {
                                            PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                                        }
                                    } else {
                                        PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                                    }
                                } else {
                                    PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                                }
                            } else {
                                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                            }
                        } else {
                            PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                        }
                    } else {
                        PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                    }
                } else {
                    PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                }
                // Standing on any of the electric line pieces turns the post into STREETPOST2.
                if (down == ModBlocks.ELECTRIC_LINE.get() ||
                        down == ModBlocks.ELECTRIC_LINE_FULL.get()
                        || down == ModBlocks.ELECTRIC_LINE_MIDDLE.get()
                        || down == ModBlocks.ELECTRIC_LINE_TURN_LEFT.get()
                        || down == ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get()
                        || down == ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get()
                        || down == ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get()) {
                    PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                }
                // Same rule for the trolleybus line pieces.
                if (down == ModBlocks.TROLLEYBUS_LINE.get() ||
                        down == ModBlocks.TROLLEYBUS_LINE_FULL.get()
                        || down == ModBlocks.TROLLEYBUS_LINE_MIDDLE.get()
                        || down == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get()
                        || down == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get()
                        || down == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get()
                        || down == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get()) {
                    PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                }
                // Same rule for the SKW rail pieces.
                if (down == ModBlocks.SKW_RAIL.get() ||
                        down == ModBlocks.SKW_RAIL_FULL.get()
                        || down == ModBlocks.SKW_RAIL_MIDDLE.get()
                        || down == ModBlocks.SKW_RAIL_TURN_LEFT.get()
                        || down == ModBlocks.SKW_RAIL_TURN_LEFT_C.get()
                        || down == ModBlocks.SKW_RAIL_TURN_RIGHT.get()
                        || down == ModBlocks.SKW_RAIL_TURN_RIGHT_C.get()) {
                    PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
                }
                // Slope pieces are only created when doesBlockExistInCube, with size 3 around this
                // post, finds none of the junction variants 6, 7, 10 or 11, so an existing
                // junction nearby blocks a new one.
                if (!PTMBlock.doesBlockExistInCube(streetpost6, 3, world, posX, posY, posZ)
                        && (!PTMBlock.doesBlockExistInCube(streetpost7, 3, world, posX, posY, posZ))
                        && (!PTMBlock.doesBlockExistInCube(streetpost10, 3, world, posX, posY, posZ))
                        && (!PTMBlock.doesBlockExistInCube(streetpost11, 3, world, posX, posY, posZ))) {
                    // A post diagonally below turns that lower post into STREETPOST6 and this one
                    // into STREETPOST2. For example, with this post at (10, 64, 10) and one at
                    // (11, 63, 10), the lower one becomes STREETPOST6 facing east and this one
                    // STREETPOST2 facing east. The z-1 case uses the setBlock overload without a
                    // direction.
                    if (xPosDown == streetpost1) {
                        PTMBlock.setBlock(streetpost6, east, world, posX + 1, posY - 1, posZ);
                        PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                    } else if (xNegDown == streetpost1) {
                        PTMBlock.setBlock(streetpost6, west, world, posX - 1, posY - 1, posZ);
                        PTMBlock.setBlock(streetpost2, west, world, posX, posY, posZ);
                    } else if (zNegDown == streetpost1) {
                        PTMBlock.setBlock(streetpost6, world, posX, posY - 1, posZ - 1);
                        PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
                    } else if (zPosDown == streetpost1) {
                        PTMBlock.setBlock(streetpost6, south, world, posX, posY - 1, posZ + 1);
                        PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                    }
                    // The mirrored case: a post diagonally above with air on the opposite upper
                    // side makes this block the STREETPOST6 and the upper post a STREETPOST2.
                    if (xPosUp == streetpost1 && xNegUp == air) {
                        PTMBlock.setBlock(streetpost6, east, world, posX, posY, posZ);
                        PTMBlock.setBlock(streetpost2, east, world, posX + 1, posY + 1, posZ);
                    } else if (xNegUp == streetpost1 && xPosUp == air) {
                        PTMBlock.setBlock(streetpost6, west, world, posX, posY, posZ);
                        PTMBlock.setBlock(streetpost2, west, world, posX - 1, posY + 1, posZ);
                    } else if (zNegUp == streetpost1 && zPosUp == air) {
                        PTMBlock.setBlock(streetpost6, world, posX, posY, posZ);
                        PTMBlock.setBlock(streetpost2, world, posX, posY + 1, posZ - 1);
                    } else if (zPosUp == streetpost1 && zNegUp == air) {
                        PTMBlock.setBlock(streetpost6, south, world, posX, posY, posZ);
                        PTMBlock.setBlock(streetpost2, south, world, posX, posY + 1, posZ + 1);
                    }
                    // When the upper arm is already a STREETPOST2, this block becomes STREETPOST6
                    // facing away from the arm: an arm at x+1 gives west, one at x-1 gives east.
                    if (xPosUp == streetpost2 && xNegUp == air) {
                        PTMBlock.setBlock(streetpost6, west, world, posX, posY, posZ);
                    } else if (xNegUp == streetpost2 && xPosUp == air) {
                        PTMBlock.setBlock(streetpost6, east, world, posX, posY, posZ);
                    } else if (zNegUp == streetpost2 && zPosUp == air) {
                        PTMBlock.setBlock(streetpost6, south, world, posX, posY, posZ);
                    } else if (zPosUp == streetpost2 && zNegUp == air) {
                        PTMBlock.setBlock(streetpost6, world, posX, posY, posZ);
                    }
                    // Same rule when the upper neighbour is a STREETPOST12.
                    if (xPosUp == streetpost12 && xNegUp == air) {
                        PTMBlock.setBlock(streetpost6, west, world, posX, posY, posZ);
                    } else if (xNegUp == streetpost12 && xPosUp == air) {
                        PTMBlock.setBlock(streetpost6, east, world, posX, posY, posZ);
                    } else if (zNegUp == streetpost12 && zPosUp == air) {
                        PTMBlock.setBlock(streetpost6, south, world, posX, posY, posZ);
                    } else if (zPosUp == streetpost12 && zNegUp == air) {
                        PTMBlock.setBlock(streetpost6, world, posX, posY, posZ);
                    }
                    // Same rule when the upper neighbour is a STREETPOST3.
                    if (xPosUp == streetpost3 && xNegUp == air) {
                        PTMBlock.setBlock(streetpost6, west, world, posX, posY, posZ);
                    } else if (xNegUp == streetpost3 && xPosUp == air) {
                        PTMBlock.setBlock(streetpost6, east, world, posX, posY, posZ);
                    } else if (zNegUp == streetpost3 && zPosUp == air) {
                        PTMBlock.setBlock(streetpost6, south, world, posX, posY, posZ);
                    } else if (zPosUp == streetpost3 && zNegUp == air) {
                        PTMBlock.setBlock(streetpost6, world, posX, posY, posZ);
                    }
                }
                // A junction variant diagonally below makes this post a bar along that axis; the
                // four checks run in turn, so when several match the last one decides the facing.
                if (xPosDown == streetpost6 || xNegDown == streetpost6) {
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (zPosDown == streetpost6 || zNegDown == streetpost6) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                }
                if (xPosDown == streetpost7 || xNegDown == streetpost7) {
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (zPosDown == streetpost7 || zNegDown == streetpost7) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                }
                if (xPosDown == streetpost10 || xNegDown == streetpost10) {
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (zPosDown == streetpost10 || zNegDown == streetpost10) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                }
                if (xPosDown == streetpost11 || xNegDown == streetpost11) {
                    PTMBlock.setBlock(streetpost2, east, world, posX, posY, posZ);
                } else if (zPosDown == streetpost11 || zNegDown == streetpost11) {
                    PTMBlock.setBlock(streetpost2, south, world, posX, posY, posZ);
                }
            }
        } else if (center == streetpost2) {
            // A STREETPOST2 with posts both above and below becomes part of the vertical column
            // again.
            if (up == streetpost1 && down == streetpost1) {
                PTMBlock.replaceBlock(streetpost1, world, posX, posY, posZ);
            }
            // Exactly two occupied sides on different axes, with the other two air, make a corner
            // STREETPOST9: x+1 and z+1 give east, x-1 and z-1 west, x-1 and z+1 south, and x+1 and
            // z-1 use the overload without a direction.
            if (xPos != air && zPos != air && xNeg == air && zNeg == air) {
                PTMBlock.setBlock(streetpost9, east, world, posX, posY, posZ);
            } else if (xNeg != air && zNeg != air && xPos == air && zPos == air) {
                PTMBlock.setBlock(streetpost9, west, world, posX, posY, posZ);
            } else if (xNeg != air && zPos != air && xPos == air && zNeg == air) {
                PTMBlock.setBlock(streetpost9, south, world, posX, posY, posZ);
            } else if (xPos != air && zNeg != air && xNeg == air && zPos == air) {
                PTMBlock.setBlock(streetpost9, world, posX, posY, posZ);
            }
            // Sets the axis facing of whatever block is now at the centre: with no x neighbours
            // but some z neighbour it faces south, with any x neighbour east, and with no side
            // neighbours at all it is left alone.
            if (xNeg == air && xPos == air) {
                if (zNeg != air || zPos != air) {
                    PTMBlock.setDirection(world, posX, posY, posZ, south);
                }
            } else {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            }
            // Three occupied sides make a STREETPOST5 facing away from the open side (open x-1
            // gives east, open z+1 gives north); four occupied sides make a STREETPOST4 facing
            // north.
            if (xPos != air && xNeg == air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, east, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg == air) {
                PTMBlock.setBlock(streetpost5, south, world, posX, posY, posZ);
            } else if (xPos == air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, west, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos == air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, north, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost4, north, world, posX, posY, posZ);
            }
            // A bar between two STREETPOST2 on the x axis while standing on a STREETPOST7 is
            // removed; the z axis is not tested here.
            if (xPos == streetpost2 && xNeg == streetpost2 && down == streetpost7) {
                PTMBlock.setBlock(air, world, posX, posY, posZ);
            }
            // An isolated STREETPOST2 with air on all four sides goes back to STREETPOST1 only
            // when no line piece is found with size 2 around the block below and no junction
            // variant 6, 7, 10 or 11 with size 3 around it.
            if (xPos == air && xNeg == air && zPos == air && zNeg == air
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_FULL.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_MIDDLE.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_MIDDLE.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(), 2, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(streetpost6, 3, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(streetpost7, 3, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(streetpost10, 3, world, posX, posY - 1, posZ))
                    && (!PTMBlock.doesBlockExistInCube(streetpost11, 3, world, posX, posY - 1, posZ))) {
                PTMBlock.replaceBlock(streetpost1, world, posX, posY, posZ);
            }
        } else if (center == streetpost3) {
            // The first matching pair of a diagonal STREETPOST8 and a side STREETPOST2 decides the
            // result: some pairs turn this block into a STREETPOST12 with a given facing, the
            // others keep the STREETPOST3 and only set its facing.
            if (xNegZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setBlock(streetpost12, north, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && xPos == streetpost2) {
                PTMBlock.setBlock(streetpost12, east, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, west);
            } else if (xPosZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setBlock(streetpost12, south, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, north);
            } else if (xPosZPos == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setBlock(streetpost12, west, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            } else if (xNegZPos == streetpost8 && xPos == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            }
            // Any diagonal STREETPOST2 turns this block into STREETPOST8, overriding whatever the
            // pairs above chose.
            if (xNegZPos == streetpost2 || xNegZNeg == streetpost2 || xPosZNeg == streetpost2 || xPosZPos == streetpost2) {
                PTMBlock.setBlock(streetpost8, world, posX, posY, posZ);
            }
        } else if (center == streetpost4) {
            // A four-way STREETPOST4 with exactly one open side becomes STREETPOST2 through the
            // overload without a direction; fully surrounded it stays as it is.
            if (xPos != air && xNeg == air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg == air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos == air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos == air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            }
        } else if (center == streetpost5) {
            // A STREETPOST5 becomes STREETPOST2 when all four sides are occupied.
            if (xPos != air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            }
            // Also when only one opposite pair of sides is occupied, making it a straight bar.
            if (xPos != air && xNeg != air && zPos == air && zNeg == air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos == air && xNeg == air && zPos != air && zNeg != air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            }
            // Also when exactly two adjacent sides are occupied, so a STREETPOST5 is kept only
            // with three, one or no occupied sides.
            if (xPos != air && zPos != air && zNeg == air && xNeg == air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos == air && zNeg == air && zPos != air && xNeg != air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            } else if (xNeg == air && zPos == air && zNeg != air && xPos != air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos == air && zPos == air && zNeg != air && xNeg != air) {
                PTMBlock.replaceBlock(streetpost2, world, posX, posY, posZ);
            }
        } else if (center == streetpost6) {
            // A STREETPOST6 under a STREETPOST9 becomes a STREETPOST1.
            if (up == streetpost9) {
                PTMBlock.replaceBlock(streetpost1, world, posX, posY, posZ);
            }
            // Places a STREETPOST13 above unless a post or STREETPOST13 is already there; this
            // tests the snapshot, so it also runs in the case just above.
            if (up != streetpost1 && up != streetpost13) {
                PTMBlock.setBlock(streetpost13, world, posX, posY + 1, posZ);
            }
            // Faces away from the first upper arm found: an arm at x+1 gives west, x-1 east, z-1
            // south, z+1 north.
            if (xPosUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, west);
            } else if (xNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            } else if (zNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            } else if (zPosUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, north);
            }
            // Arms on both ends of one axis above turn this block into the two-armed STREETPOST10.
            if (xPosUp == streetpost2 && xNegUp == streetpost2) {
                PTMBlock.replaceBlock(streetpost10, world, posX, posY, posZ);
            } else if (zNegUp == streetpost2 && zPosUp == streetpost2) {
                PTMBlock.replaceBlock(streetpost10, world, posX, posY, posZ);
            }
            // A STREETPOST6 stacked on another junction variant becomes a plain post.
            if (down == streetpost6 || down == streetpost7 || down == streetpost10 || down == streetpost11) {
                PTMBlock.setBlock(streetpost1, world, posX, posY, posZ);
            }
            // A post continuing above turns the STREETPOST6 into a STREETPOST7.
            if (up == streetpost1) {
                PTMBlock.replaceBlock(streetpost7, world, posX, posY, posZ);
            }
        } else if (center == streetpost7) {
            // A STREETPOST7 with nothing above falls back to STREETPOST6.
            if (up == air) {
                PTMBlock.replaceBlock(streetpost6, world, posX, posY, posZ);
            }
            // With no blocks on any of the four upper sides it falls back to a plain post.
            if (xPosUp == air && xNegUp == air && zPosUp == air && zNegUp == air) {
                PTMBlock.replaceBlock(streetpost1, world, posX, posY, posZ);
            }
            // With a post above and arms on both ends of one axis it becomes the two-armed
            // STREETPOST11.
            if (up == streetpost1) {
                if (xPosUp == streetpost2 && xNegUp == streetpost2) {
                    PTMBlock.replaceBlock(streetpost11, world, posX, posY, posZ);
                } else if (zPosUp == streetpost2 && zNegUp == streetpost2) {
                    PTMBlock.replaceBlock(streetpost11, world, posX, posY, posZ);
                }
            }
        } else if (center == streetpost8) {
            // Same pattern table as STREETPOST3, but each matched pair sets this block to
            // STREETPOST12 or STREETPOST3 with the listed facing.
            if (xNegZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setBlock(streetpost12, north, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && xPos == streetpost2) {
                PTMBlock.setBlock(streetpost12, east, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, west, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setBlock(streetpost12, south, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, north, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setBlock(streetpost12, west, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, south, world, posX, posY, posZ);
            } else if (xNegZPos == streetpost8 && xPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, east, world, posX, posY, posZ);
            }
            // The same table again with a side STREETPOST13 taking the place of the side
            // STREETPOST2; when both tables match, this later one decides.
            if (xNegZPos == streetpost8 && zNeg == streetpost13) {
                PTMBlock.setBlock(streetpost12, north, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && xPos == streetpost13) {
                PTMBlock.setBlock(streetpost12, east, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && xNeg == streetpost13) {
                PTMBlock.setBlock(streetpost3, west, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && zPos == streetpost13) {
                PTMBlock.setBlock(streetpost12, south, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && zNeg == streetpost13) {
                PTMBlock.setBlock(streetpost3, north, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && xNeg == streetpost13) {
                PTMBlock.setBlock(streetpost12, west, world, posX, posY, posZ);
            } else if (xNegZNeg == streetpost8 && zPos == streetpost13) {
                PTMBlock.setBlock(streetpost3, south, world, posX, posY, posZ);
            } else if (xNegZPos == streetpost8 && xPos == streetpost13) {
                PTMBlock.setBlock(streetpost3, east, world, posX, posY, posZ);
            }
            // Sets the diagonal orientation: with the x+1/z-1 and x-1/z+1 diagonals both air and
            // at least one of the other two occupied it faces south; with one of those two
            // occupied and the other two air it faces east. With all four air, or both pairs
            // occupied, the facing is left unchanged.
            if (xPosZNeg == air && xNegZPos == air || xNegZNeg != air || xPosZPos != air) {
                if (xPosZNeg == air && xNegZPos == air && (xNegZNeg != air || xPosZPos != air)) {
                    PTMBlock.setDirection(world, posX, posY, posZ, south);
                }
            } else {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            }
            // The first diagonal STREETPOST2 found is turned into a STREETPOST3 through the
            // overload without a direction.
            if (xNegZPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, world, posX - 1, posY, posZ + 1);
            } else if (xNegZNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, world, posX - 1, posY, posZ - 1);
            } else if (xPosZNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, world, posX + 1, posY, posZ - 1);
            } else if (xPosZPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, world, posX + 1, posY, posZ + 1);
            }
        } else if (center == streetpost9) {
            // Facing is taken from the first occupied pair of adjacent sides in this order; unlike
            // the corner creation, the other two sides need not be air.
            if (xPos != air && zPos != air) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            } else if (xNeg != air && zNeg != air) {
                PTMBlock.setDirection(world, posX, posY, posZ, west);
            } else if (xNeg != air && zPos != air) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            } else if (xPos != air && zNeg != air) {
                PTMBlock.setDirection(world, posX, posY, posZ, north);
            }
            // A corner with no x neighbours or no z neighbours is no longer a corner and becomes
            // STREETPOST2.
            if (xPos == air && xNeg == air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (zPos == air && zNeg == air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            }
            // When a diagonal STREETPOST9 has the same facing as this block's starting facing and
            // one of the shared sides is a STREETPOST9, both become STREETPOST8 (east for the
            // x+1/z-1 and x-1/z+1 diagonals, south for the other two).
            if ((zNeg == streetpost9 || xPos == streetpost9) && xPosZNeg == streetpost9 && PTMBlock.getDirection(world, posX + 1, posY, posZ - 1) == centerDirection) {
                PTMBlock.setBlock(streetpost8, east, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, east, world, posX + 1, posY, posZ - 1);
            } else if ((zPos == streetpost9 || xPos == streetpost9) && xPosZPos == streetpost9 && PTMBlock.getDirection(world, posX + 1, posY, posZ + 1) == centerDirection) {
                PTMBlock.setBlock(streetpost8, south, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, south, world, posX + 1, posY, posZ + 1);
            } else if ((zNeg == streetpost9 || xNeg == streetpost9) && xNegZNeg == streetpost9 && PTMBlock.getDirection(world, posX - 1, posY, posZ - 1) == centerDirection) {
                PTMBlock.setBlock(streetpost8, south, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, south, world, posX - 1, posY, posZ - 1);
            } else if ((zPos == streetpost9 || xNeg == streetpost9) && xNegZPos == streetpost9 && PTMBlock.getDirection(world, posX - 1, posY, posZ + 1) == centerDirection) {
                PTMBlock.setBlock(streetpost8, east, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, east, world, posX - 1, posY, posZ + 1);
            }
            // The same join when the diagonal is already a STREETPOST8, 3 or 12; here facing is
            // not compared and the diagonal is rewritten as STREETPOST8.
            if (((zNeg == streetpost9 || xPos == streetpost9) && (xPosZNeg == streetpost8 || xPosZNeg == streetpost3 || xPosZNeg == streetpost12))) {
                PTMBlock.setBlock(streetpost8, east, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, east, world, posX + 1, posY, posZ - 1);
            } else if ((zPos == streetpost9 || xPos == streetpost9) && (xPosZPos == streetpost8 || xPosZPos == streetpost3 || xPosZPos == streetpost12)) {
                PTMBlock.setBlock(streetpost8, south, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, south, world, posX + 1, posY, posZ + 1);
            } else if ((zNeg == streetpost9 || xNeg == streetpost9) && (xNegZNeg == streetpost8 || xNegZNeg == streetpost3 || xNegZNeg == streetpost12)) {
                PTMBlock.setBlock(streetpost8, south, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, south, world, posX - 1, posY, posZ - 1);
            } else if ((zPos == streetpost9 || xNeg == streetpost9) && (xNegZPos == streetpost8 || xNegZPos == streetpost3 || xNegZPos == streetpost12)) {
                PTMBlock.setBlock(streetpost8, east, world, posX, posY, posZ);
                PTMBlock.setBlock(streetpost8, east, world, posX - 1, posY, posZ + 1);
            }
            // Three occupied sides turn the corner into STREETPOST2.
            if (xPos != air && xNeg == air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg == air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos == air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos == air && zNeg != air) {
                PTMBlock.setBlock(streetpost2, world, posX, posY, posZ);
            }
            // Two adjacent sides that are both STREETPOST3, 12 or 8 remove this corner; the first
            // test covers x+1 with either z side, the later ones x-1 with z-1 and with z+1.
            if (((xPos == streetpost3 || xPos == streetpost12 || xPos == streetpost8) && (zPos == streetpost3 || zPos == streetpost12 || zPos == streetpost8))
                    || ((xPos == streetpost3 || xPos == streetpost12 || xPos == streetpost8) && (zNeg == streetpost3 || zNeg == streetpost12 || zNeg == streetpost8))) {
                PTMBlock.setBlock(air,world, posX, posY, posZ);
            } else if (((xNeg == streetpost3 || xNeg == streetpost12 || xNeg == streetpost8) && (zNeg == streetpost3 || zNeg == streetpost12 || zNeg == streetpost8))) {
                PTMBlock.setBlock(air,world, posX, posY, posZ);
            } else if (((xNeg == streetpost3 || xNeg == streetpost12 || xNeg == streetpost8) && (zPos == streetpost3 || zPos == streetpost12 || zPos == streetpost8))) {
                PTMBlock.setBlock(air,world, posX, posY, posZ);
            }
        } else if (center == streetpost10) {
            // A STREETPOST10 with nothing above gets a STREETPOST13 above carrying its facing.
            if (up == air) {
                PTMBlock.setBlock(streetpost13, centerDirection, world, posX, posY + 1, posZ);
            }
            // A post above turns it into STREETPOST11.
            if (up == streetpost1) {
                PTMBlock.replaceBlock(streetpost11, world, posX, posY, posZ);
            }
            // Two arms above on the x axis make it face east, on the z axis south.
            if (xPosUp == streetpost2 && xNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            } else if (zPosUp == streetpost2 && zNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            }
        } else if (center == streetpost11) {
            // Same axis alignment as STREETPOST10.
            if (xPosUp == streetpost2 && xNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            } else if (zPosUp == streetpost2 && zNegUp == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            }
            // With nothing above it loses its post and becomes STREETPOST10.
            if (up == air) {
                PTMBlock.replaceBlock(streetpost10, world, posX, posY, posZ);
            }
            // With exactly one upper arm on the axis of its starting facing it becomes the
            // one-armed STREETPOST7.
            if (xPosUp == air && xNegUp != air && (centerDirection == east || centerDirection == west)) {
                PTMBlock.replaceBlock(streetpost7, world, posX, posY, posZ);
            } else if (xPosUp != air && xNegUp == air && (centerDirection == east || centerDirection == west)) {
                PTMBlock.replaceBlock(streetpost7, world, posX, posY, posZ);
            } else if (zPosUp != air && zNegUp == air && (centerDirection == north || centerDirection == south)) {
                PTMBlock.replaceBlock(streetpost7, world, posX, posY, posZ);
            } else if (zPosUp == air && zNegUp != air && (centerDirection == north || centerDirection == south)) {
                PTMBlock.replaceBlock(streetpost7, world, posX, posY, posZ);
            }
        } else if (center == streetpost12) {
            // Mirror of the STREETPOST3 table: pairs where STREETPOST3 switches to STREETPOST12
            // only set this block's facing, and pairs where STREETPOST3 only set its facing turn
            // this block into STREETPOST3.
            if (xNegZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, north);
            } else if (xNegZNeg == streetpost8 && xPos == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, east);
            } else if (xPosZNeg == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, west, world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, south);
            } else if (xPosZPos == streetpost8 && zNeg == streetpost2) {
                PTMBlock.setBlock(streetpost3, north, world, posX, posY, posZ);
            } else if (xPosZPos == streetpost8 && xNeg == streetpost2) {
                PTMBlock.setDirection(world, posX, posY, posZ, west);
            } else if (xNegZNeg == streetpost8 && zPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, south, world, posX, posY, posZ);
            } else if (xNegZPos == streetpost8 && xPos == streetpost2) {
                PTMBlock.setBlock(streetpost3, east, world, posX, posY, posZ);
            }
            // Any diagonal STREETPOST2 turns it into STREETPOST8, after the table above.
            if (xNegZPos == streetpost2 || xNegZNeg == streetpost2 || xPosZNeg == streetpost2 || xPosZPos == streetpost2) {
                PTMBlock.setBlock(streetpost8, world, posX, posY, posZ);
            }
        } else if (center == streetpost13) {
            // Same corner rule as STREETPOST2: exactly two adjacent occupied sides make a
            // STREETPOST9.
            if (xPos != air && zPos != air && xNeg == air && zNeg == air) {
                PTMBlock.setBlock(streetpost9, east, world, posX, posY, posZ);
            } else if (xNeg != air && zNeg != air && xPos == air && zPos == air) {
                PTMBlock.setBlock(streetpost9, west, world, posX, posY, posZ);
            } else if (xNeg != air && zPos != air && xPos == air && zNeg == air) {
                PTMBlock.setBlock(streetpost9, south, world, posX, posY, posZ);
            } else if (xPos != air && zNeg != air && xNeg == air && zPos == air) {
                PTMBlock.setBlock(streetpost9, world, posX, posY, posZ);
            }
            // A STREETPOST13 with nothing below is removed.
            if (down == air) {
                PTMBlock.setBlock(air, world, posX, posY, posZ);
            }
            // Copies the facing of the block below, read live rather than from the snapshot.
            if (centerDirection != PTMBlock.getDirection(world, posX, posY - 1, posZ)) {
                PTMBlock.setDirection(world, posX, posY, posZ, PTMBlock.getDirection(world, posX, posY - 1, posZ));
            }
            // Arms at both ends of one axis turn the block below into the two-armed STREETPOST10.
            if (xNeg == streetpost2 && xPos == streetpost2) {
                PTMBlock.replaceBlock(streetpost10, world, posX, posY - 1, posZ);
            } else if (zNeg == streetpost2 && zPos == streetpost2) {
                PTMBlock.replaceBlock(streetpost10, world, posX, posY - 1, posZ);
            }
            // A single arm with the other three sides air turns the block below into the one-armed
            // STREETPOST6.
            if (xNeg == streetpost2 && xPos == air && zNeg == air && zPos == air) {
                PTMBlock.replaceBlock(streetpost6, world, posX, posY - 1, posZ);
            } else if (xNeg == air && xPos == streetpost2 && zNeg == air && zPos == air) {
                PTMBlock.replaceBlock(streetpost6, world, posX, posY - 1, posZ);
            } else if (zNeg == streetpost2 && zPos == air && xNeg == air && xPos == air) {
                PTMBlock.replaceBlock(streetpost6, world, posX, posY - 1, posZ);
            } else if (zNeg == air && zPos == streetpost2 && xNeg == air && xPos == air) {
                PTMBlock.replaceBlock(streetpost6, world, posX, posY - 1, posZ);
            }
            // Three or four occupied sides make a STREETPOST5 or STREETPOST4, with the same
            // facings as the STREETPOST2 rule.
            if (xPos != air && xNeg == air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, east, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg == air) {
                PTMBlock.setBlock(streetpost5, south, world, posX, posY, posZ);
            } else if (xPos == air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, west, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos == air && zNeg != air) {
                PTMBlock.setBlock(streetpost5, north, world, posX, posY, posZ);
            } else if (xPos != air && xNeg != air && zPos != air && zNeg != air) {
                PTMBlock.setBlock(streetpost4, north, world, posX, posY, posZ);
            }
        }
        // For any centre that is not a STREETPOST8, STREETPOST8 blocks at both ends of one
        // diagonal line make the centre a STREETPOST8, so a diagonal run fills its gap. It copies
        // the facing of the x+1 end of that line.
        if (center != streetpost8) {
            if (xNegZNeg == streetpost8 && xPosZPos == streetpost8) {
                PTMBlock.setBlock(streetpost8, PTMBlock.getDirection(world, posX + 1, posY, posZ + 1), world, posX, posY, posZ);
            } else if (xPosZNeg == streetpost8 && xNegZPos == streetpost8) {
                PTMBlock.setBlock(streetpost8, PTMBlock.getDirection(world, posX + 1, posY, posZ - 1), world, posX, posY, posZ);
            }
        }
    }

}

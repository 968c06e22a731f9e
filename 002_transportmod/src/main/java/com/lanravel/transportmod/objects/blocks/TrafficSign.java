/*
 * Sign block with eight facings that hangs on a solid neighbour, either flat against it or, when
 * that neighbour is a Streetpost or FenceBlock, with WALL cleared so the shape subclasses draw the
 * panel further out. m_5573_ turns the placer's yaw into ROTATION and refuses the placement when
 * the facing's support is not solid. m_6402_ then may shift a diagonal-facing sign one block so
 * that its support sits on the diagonal behind it. m_6861_ hands every call to placementCheck,
 * which breaks the sign once the support cell for its ROTATION stops being solid.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TrafficSign extends Block {
    /**
     * Set by m_5573_ and rewritten by m_6402_. The subclasses' m_5940_ picks between two boxes on
     * it.
     */
    protected static final BooleanProperty WALL = BooleanProperty.m_61465_("wall");
    /**
     * Uses the same property object as PTMBlock.ROTATION, so PTMBlock helpers that take a state
     * can reach it.
     */
    protected static final IntegerProperty ROTATION = PTMBlock.ROTATION;

    public TrafficSign(BlockBehaviour.Properties properties) {
        super(properties);
        // Subclasses that add properties repeat this default after super(), adding their own
        // values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WALL, true).m_61124_(ROTATION, 0));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double placeX = context.m_8083_().m_123341_();
        double placeY = context.m_8083_().m_123342_();
        double placeZ = context.m_8083_().m_123343_();
        // The branches below test 0 to 7. 0, 2, 4 and 6 each have a branch; every other value
        // falls to the odd-rotation branch.
        int rot = PTMBlock.getRotation8(PTMEntity.getYaw(context.m_43723_()));
        boolean wall = true;
        // Each even facing needs one support cell: 0 uses z+1, 2 uses x-1, 4 uses z-1 and 6 uses
        // x+1. These are the same cells placementCheck tests later. A missing support returns the
        // state of Blocks.f_50016_ instead of a sign state.
        if (rot == 0) {
            if (!PTMBlock.isSolid(world, placeX, placeY, placeZ + 1)) {
                return Blocks.f_50016_.m_49966_();
            } else if ((PTMBlock.getBlock(world, placeX, placeY, placeZ + 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(world, placeX, placeY, placeZ + 1) instanceof FenceBlock) {
                // Reached only when the support is solid. Any other solid block leaves wall true.
                wall = false;
            }

        } else if (rot == 2) {
            if (!PTMBlock.isSolid(world, placeX - 1, placeY, placeZ)) {
                return Blocks.f_50016_.m_49966_();
            } else if ((PTMBlock.getBlock(world, placeX - 1, placeY, placeZ) instanceof Streetpost) ||
                    PTMBlock.getBlock(world, placeX - 1, placeY, placeZ) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 4) {
            if (!PTMBlock.isSolid(world, placeX, placeY, placeZ - 1)) {
                return Blocks.f_50016_.m_49966_();
            } else if ((PTMBlock.getBlock(world, placeX, placeY, placeZ - 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(world, placeX, placeY, placeZ - 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 6) {
            if (!PTMBlock.isSolid(world, placeX + 1, placeY, placeZ)) {
                return Blocks.f_50016_.m_49966_();
            } else if ((PTMBlock.getBlock(world, placeX + 1, placeY, placeZ) instanceof Streetpost) ||
                    PTMBlock.getBlock(world, placeX + 1, placeY, placeZ) instanceof FenceBlock) {
                wall = false;
            }
        } else {
            // Odd rotations are refused when neither axis neighbour that m_6402_ can shift onto is
            // solid. WALL is cleared if any diagonal holds a post or fence, checked in the order shown.
            if (!((rot == 5 || rot == 7) && PTMBlock.isSolid(world, placeX + 1, placeY, placeZ)) &&
                    !((rot == 1 || rot == 7) && PTMBlock.isSolid(world, placeX, placeY, placeZ + 1)) &&
                    !((rot == 1 || rot == 3) && PTMBlock.isSolid(world, placeX - 1, placeY, placeZ)) &&
                    !((rot == 3 || rot == 5) && PTMBlock.isSolid(world, placeX, placeY, placeZ - 1))) {

                // Example: with rot 1, only z+1 or x-1 can count. If only x+1 is solid, the sign
                // is refused even though a block touches it.
                return Blocks.f_50016_.m_49966_();
            } else if ((PTMBlock.getBlock(world, placeX + 1, placeY, placeZ + 1) instanceof Streetpost) ||
                    (PTMBlock.getBlock(world, placeX + 1, placeY, placeZ + 1) instanceof FenceBlock)) {
                // For odd rotations m_6402_ computes WALL again from the one diagonal behind the
                // final position. The value chosen here survives only when that move is refused
                // for a non-air target.
                wall = false;
            } else if ((PTMBlock.getBlock(world, placeX - 1, placeY, placeZ + 1) instanceof Streetpost) ||
                    (PTMBlock.getBlock(world, placeX - 1, placeY, placeZ + 1) instanceof FenceBlock)) {
                wall = false;
            } else if ((PTMBlock.getBlock(world, placeX + 1, placeY, placeZ - 1) instanceof Streetpost) ||
                    (PTMBlock.getBlock(world, placeX + 1, placeY, placeZ - 1) instanceof FenceBlock)) {
                wall = false;
            } else if ((PTMBlock.getBlock(world, placeX - 1, placeY, placeZ - 1) instanceof Streetpost) ||
                    (PTMBlock.getBlock(world, placeX - 1, placeY, placeZ - 1) instanceof FenceBlock)) {
                wall = false;
            }
        }

        // Only WALL and ROTATION are changed from the default, so extra subclass properties keep
        // their constructor defaults.
        return this.m_49966_().m_61124_(WALL, wall).m_61124_(ROTATION, rot);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Subclasses that override this with their own properties must list ROTATION and WALL
        // again, since the states are built from their list alone.
        builder.m_61104_(ROTATION, WALL);
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The super call runs first. The sign is then rewritten at its own or a shifted position.
        super.m_6402_(worldIn, pos, state, placer, stack);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        int xNew = x;
        int zNew = z;
        boolean wall = true;
        // This reads back the ROTATION that m_5573_ stored.
        int rot = PTMBlock.getRotation8(state);

        // Example: a sign at x 10, z 20 with a solid block at (10, 21) moves to (11, 20). Its
        // diagonal (xNew-1, zNew+1) is then (10, 21), the cell placementCheck tests for rot 1. If
        // only (9, 20) is solid, the sign goes to (10, 19) and its diagonal is (9, 20).
        if (rot == 1) {
            if (PTMBlock.isSolid(worldIn, x, y, z + 1)) {
                xNew = x + 1;
            } else if (PTMBlock.isSolid(worldIn, x - 1, y, z)) {
                zNew = z - 1;
            }
            if ((PTMBlock.getBlock(worldIn, xNew - 1, y, zNew + 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(worldIn, xNew - 1, y, zNew + 1) instanceof FenceBlock) {
                wall = false;
            }

        } else if (rot == 3) {

            // This mirrors rot 1. A support at x-1 shifts the sign to z+1, and a support at z-1
            // shifts it to x+1, so the support lands on the (xNew-1, zNew-1) diagonal.
            if (PTMBlock.isSolid(worldIn, x - 1, y, z)) {
                zNew = z + 1;
            } else if (PTMBlock.isSolid(worldIn, x, y, z - 1)) {
                xNew = x + 1;
            }
            if ((PTMBlock.getBlock(worldIn, xNew - 1, y, zNew - 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(worldIn, xNew - 1, y, zNew - 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 5) {

            // Same pattern: a support at z-1 shifts to x-1, and a support at x+1 shifts to z+1, so
            // the support ends on the (xNew+1, zNew-1) diagonal.
            if (PTMBlock.isSolid(worldIn, x, y, z - 1)) {
                xNew = x - 1;
            } else if (PTMBlock.isSolid(worldIn, x + 1, y, z)) {
                zNew = z + 1;
            }
            if ((PTMBlock.getBlock(worldIn, xNew + 1, y, zNew - 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(worldIn, xNew + 1, y, zNew - 1) instanceof FenceBlock) {
                wall = false;
            }
        } else if (rot == 7) {

            // A support at x+1 shifts to z-1, and a support at z+1 shifts to x-1, so the support
            // ends on the (xNew+1, zNew+1) diagonal.
            if (PTMBlock.isSolid(worldIn, x + 1, y, z)) {
                zNew = z - 1;
            } else if (PTMBlock.isSolid(worldIn, x, y, z + 1)) {
                xNew = x - 1;
            }
            if ((PTMBlock.getBlock(worldIn, xNew + 1, y, zNew + 1) instanceof Streetpost) ||
                    PTMBlock.getBlock(worldIn, xNew + 1, y, zNew + 1) instanceof FenceBlock) {
                wall = false;
            }
        }

        else {
            // Even facings never move and keep the WALL that m_5573_ chose.
            wall = state.m_61143_(WALL);
        }

        // A move onto a block that is not air is not made, as in StreetSign: the sign stays with the
        // WALL from m_5573_. The old spot is cleared only after a move. Otherwise the next line
        // rewrites the same position with the updated WALL.
        if ((xNew != x || zNew != z) && !worldIn.m_8055_(new BlockPos(xNew, y, zNew)).m_60795_()) {
            xNew = x;
            zNew = z;
            wall = state.m_61143_(WALL);
        }
        // The old cell is cleared only after a real move, so the sign is never left in both cells.
        if (xNew != x || zNew != z) {
            PTMBlock.setToAir(worldIn, x, y, z);
        }
        // Writes at the final cell. Without a move, this rewrites the same cell with the
        // recomputed WALL.
        PTMBlock.setBlock(state.m_61124_(WALL, wall), worldIn, xNew, y, zNew);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighbor, BlockPos fromPos, boolean moving) {
        int x, y, z;
        x = pos.m_123341_();
        y = pos.m_123342_();
        z = pos.m_123343_();

        // The int coordinates widen to double for placementCheck.
        placementCheck(state, world, x, y, z);
    }

    @SuppressWarnings("all")
    private static void placementCheck(BlockState state, LevelAccessor world, double x, double y, double z) {
        // The support cell is offset (dx, dz) by rotation: 1 (-1, +1), 2 (-1, 0), 3 (-1, -1), 4
        // (0, -1), 5 (+1, -1), 6 (+1, 0), 7 (+1, +1), and 0 or any other value (0, +1). Only that
        // one cell decides whether the sign is destroyed.
        int rot = PTMBlock.getRotation8(state);
        boolean destroy = false;
        if (rot == 1) {
            if (!PTMBlock.isSolid(world, x - 1, y, z + 1)) destroy = true;
        } else if (rot == 2) {
            if (!PTMBlock.isSolid(world, x - 1, y, z)) destroy = true;
        } else if (rot == 3) {
            if (!PTMBlock.isSolid(world, x - 1, y, z - 1)) destroy = true;
        } else if (rot == 4) {
            if (!PTMBlock.isSolid(world, x, y, z - 1)) destroy = true;
        } else if (rot == 5) {
            if (!PTMBlock.isSolid(world, x + 1, y, z - 1)) destroy = true;
        } else if (rot == 6) {
            if (!PTMBlock.isSolid(world, x + 1, y, z)) destroy = true;
        } else if (rot == 7) {
            if (!PTMBlock.isSolid(world, x + 1, y, z + 1)) destroy = true;
        } else {
            if (!PTMBlock.isSolid(world,  x, y, z + 1)) destroy = true;
        }

        if (destroy) {
            // Only the sign's own cell is passed, with the flag true. The support itself is left
            // alone.
            PTMBlock.destroy(world, x, y, z, true);
        }
    }
}

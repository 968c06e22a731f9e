/*
 * A flat line laid on platform edges. Placement yields air when the block below is a
 * PLATFORM_EDGE. Otherwise it marks SLAB when the state below reads as a bottom slab and picks a
 * facing toward the air beside the block below. update runs on first placement and on every
 * neighbour change. It turns the line to match an adjoining PLATFORM_EDGE, then re-aims it at the
 * air below. Using the block while holding PLATFORM_EDGE_SCREEN swaps it for that block.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlatformEdgeLine extends BBDirectional {

    /**
     * When true, the shape is lowered by half a block so the line rests on a bottom slab.
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public PlatformEdgeLine() {
        super(Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_(((this.f_49792_.m_61090_()).m_61124_(SLAB, false)).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // Returning the air state means nothing is placed on top of a PLATFORM_EDGE.
        if (PTMBlock.getBlock(world, x, y - 1, z) == ModBlocks.PLATFORM_EDGE.get())
            return Blocks.f_50016_.m_49966_();
        // The test works on the lowercased state string. A state containing both "_slab" and
        // "type=bottom" gives true, while top or double slabs give false.
        String s = PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase();
        boolean slab = s.contains("_slab") && s.contains("type=bottom");
        Direction dir = context.m_8125_();
        Direction fDir = dir;
        // The same rule is applied in the second pass of update. If dir is NORTH and the block
        // below x+1 is air, the facing is NORTH. Otherwise, if the block below x-1 is air, it
        // becomes SOUTH. If neither is air, dir is kept. Any other dir checks z+1 for EAST and
        // then z-1 for WEST.
        if (dir == Direction.NORTH || dir == Direction.SOUTH) {
            if (PTMBlock.isAirBlock(world, x + 1, y - 1, z)) {
                fDir = Direction.NORTH;
            } else if (PTMBlock.isAirBlock(world, x - 1, y - 1, z)) {
                fDir = Direction.SOUTH;
            }
        } else if (PTMBlock.isAirBlock(world, x, y - 1, z + 1)) {
            fDir = Direction.EAST;
        } else if (PTMBlock.isAirBlock(world, x, y - 1, z - 1)) {
            fDir = Direction.WEST;
        }
        return m_49966_().m_61124_(SLAB, slab).m_61124_(FACING, fDir);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SLAB, FACING);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(SLAB))
            return PTMBlock.box(2, 0, 0, 4, 1, 16, new Vec3(0, -.5, 0), state.m_61143_(FACING));
        return PTMBlock.box(2, 0, 0, 4, 1, 16, new Vec3(0, 0, 0), state.m_61143_(FACING));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // The call is skipped when the old state was already this block, for example after a
        // facing change on an existing line.
        if (!oldState.m_60713_(this))
            update(world, x, y, z);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Air directly below removes the line with drops. update is still called for the same
        // position afterwards.
        if (PTMBlock.isAirBlock(world, x, y - 1, z))
            PTMBlock.destroy(world, x, y, z, true);
        update(world, x, y, z);
    }

    /**
     * The first pass picks the axis. If the line faces EAST or WEST and a PLATFORM_EDGE lies at
     * z+1, otherwise at z-1, both that neighbour and this line become NORTH. For any other facing,
     * a PLATFORM_EDGE at x+1, otherwise x-1, sets both to EAST. Only the first matching neighbour
     * is changed.
     */
    private void update(LevelAccessor world, double x, double y, double z) {
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        if (dir == Direction.EAST || dir == Direction.WEST) {
            if (PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.PLATFORM_EDGE.get()) {
                PTMBlock.setDirection(world, x, y, z + 1, Direction.NORTH);
                PTMBlock.setDirection(world, x, y, z, Direction.NORTH);
            } else if (PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.PLATFORM_EDGE.get()) {
                PTMBlock.setDirection(world, x, y, z - 1, Direction.NORTH);
                PTMBlock.setDirection(world, x, y, z, Direction.NORTH);
            }
        } else if (PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.PLATFORM_EDGE.get()) {
            PTMBlock.setDirection(world, x + 1, y, z, Direction.EAST);
            PTMBlock.setDirection(world, x, y, z, Direction.EAST);
        } else if (PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.PLATFORM_EDGE.get()) {
            PTMBlock.setDirection(world, x - 1, y, z, Direction.EAST);
            PTMBlock.setDirection(world, x, y, z, Direction.EAST);
        }
        // The facing is re-read because the first pass may have changed it. This second pass keeps
        // the chosen axis and only picks its sign from the air below. For example, a line set to
        // NORTH becomes SOUTH when the block below x+1 is solid and the one below x-1 is air.
        dir = PTMBlock.getDirection(world, x, y, z);
        if (dir != Direction.NORTH && dir != Direction.SOUTH) {
            if (PTMBlock.isAirBlock(world, x, y - 1, z + 1)) {
                PTMBlock.setDirection(world, x, y, z, Direction.EAST);
            } else if (PTMBlock.isAirBlock(world, x, y - 1, z - 1)) {
                PTMBlock.setDirection(world, x, y, z, Direction.WEST);
            }
        } else if (PTMBlock.isAirBlock(world, x + 1, y - 1, z)) {
            PTMBlock.setDirection(world, x, y, z, Direction.NORTH);
        } else if (PTMBlock.isAirBlock(world, x - 1, y - 1, z)) {
            PTMBlock.setDirection(world, x, y, z, Direction.SOUTH);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        // The item in the main hand is checked against PLATFORM_EDGE_SCREEN. The replacement faces
        // opposite to PTMEntity.getDirection(entity). With any other item the result is FAIL and
        // nothing changes.
        if (PTMEntity.itemInMainHand(ModBlocks.PLATFORM_EDGE_SCREEN.get(), entity)) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            PTMBlock.setBlock(ModBlocks.PLATFORM_EDGE_SCREEN.get(), PTMEntity.getDirection(entity).m_122424_(), world, x, y, z);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}

/*
 * Block for a house-number plate that hangs on the side of a solid block and faces one of four
 * directions. Placing it runs placementCheck, which drops the plate when the block behind it is
 * not solid. If the block is still there, it then opens a HouseNumberMenu whose title "#pos=x,y,z"
 * HouseNumberScreen parses to find the block. Each placed plate gets a HouseNumberBlockEntity that
 * holds its text, and neighbour updates repeat the support check.
 */
package com.lanravel.transportmod.objects.blockentities.house_number;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HouseNumber extends BBDirectionalOp implements EntityBlock {
    
    //-------------------------------------------------------------------------------------------
    // ## Main
    
    public HouseNumber() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
    }

    //-------------------------------------------------------------------------------------------
    // ## Other

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        
        Vec3 offset = state.m_60824_(world, pos);
        // The shape is a plate 14 by 14 and 1 deep, from 1 to 15 in two axes and 0 to 1 in the
        // third; PTMBlock.box receives FACING and the offset read from the state along with these
        // bounds.
        return PTMBlock.box(1, 1, 0, 15, 15, 1, offset, state.m_61143_(FACING));
    }

    //-------------------------------------------------------------------------------------------
    // ## Placement

    @Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.m_123341_(); int y = pos.m_123342_(); int z = pos.m_123343_();

		placementCheck(world, x, y, z);

        // The screen opens only when the position does not hold Blocks.f_50016_, checked after
        // placementCheck because that call may already have destroyed the plate.
        if (PTMBlock.getBlock(world, x, y, z) != Blocks.f_50016_) {
            PTMScreen.open(new HouseNumberMenu(Ref.SCR_HOUSE_NUMBER, ((Player) entity).m_150109_()), entity, x, y, z, "#" + "pos=" + x + "," + y + "," + z);
        }
	}

    //-------------------------------------------------------------------------------------------
    // ## Neighbour

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		int x = pos.m_123341_(); int y = pos.m_123342_(); int z = pos.m_123343_();

        // Rerunning the check on every neighbour change drops the plate once its support is gone.
        placementCheck(world, x, y, z);
    }

    public static void placementCheck(LevelAccessor world, double x, double y, double z) {
        // The support is the block on the side opposite the facing: a plate facing NORTH at (0,
        // 64, 0) needs (0, 64, 1) to be solid, and one facing EAST needs (-1, 64, 0).
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x, y, z + 1)) PTMBlock.destroy(world, x, y, z, true);
		else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !PTMBlock.isSolid(world, x, y, z - 1)) PTMBlock.destroy(world, x, y, z, true);
		else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !PTMBlock.isSolid(world, x + 1, y, z)) PTMBlock.destroy(world, x, y, z, true);
		else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !PTMBlock.isSolid(world, x - 1, y, z)) PTMBlock.destroy(world, x, y, z, true);
    }

    //-------------------------------------------------------------------------------------------
    // ## Blockentity

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

    @Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HouseNumberBlockEntity(pos, state);
	}

    @Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Acts only when the new state belongs to a different block, so a change of state within
		// this block does not touch the block entity.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof HouseNumberBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}

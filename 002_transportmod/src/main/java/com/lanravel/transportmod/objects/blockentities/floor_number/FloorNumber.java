/*
 * A wall-facing block that shows a short floor label and opens an editor when placed. On placement
 * and on every neighbour change it runs HouseNumber.placementCheck. If the block is still there
 * after placement, it opens FloorNumberMenu with a title that carries the block position, which
 * FloorNumberScreen later parses. Each block gets its own FloorNumberBlockEntity. When the block
 * is swapped for a different block, the entity at the position is cleared and neighbours are
 * notified.
 */
package com.lanravel.transportmod.objects.blockentities.floor_number;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;
import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FloorNumber extends BBDirectionalOp implements EntityBlock {
	public FloorNumber() {
		super(Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE).m_60955_());
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// A 14×14 plate, one sixteenth thick, centred on z = 0 so it straddles the block edge,
		// leaving one sixteenth of margin on each side. PTMBlock.box also gets the state's offset
		// and its FACING value.
		return PTMBlock.box(1.0D, 1.0D, -0.5D, 15.0D, 15.0D, 0.5D, offset, state.m_61143_(FACING));
	}
	
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		final int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
		HouseNumber.placementCheck(world, x, y, z);
		// The block is read again after placementCheck, so the menu only opens if the position no
		// longer holds Blocks.f_50016_.
		if (PTMBlock.getBlock(world, x, y, z) != Blocks.f_50016_) {
			// The title encodes the position, e.g. (3, 64, -2) gives "#pos=3,64,-2".
			// FloorNumberScreen reads the text after '=' to find which block to edit. The placer
			// is cast to Player to get its inventory.
			PTMScreen.open(new FloorNumberMenu(Ref.SCR_FLOOR_NUMBER, ((Player) entity).m_150109_()), entity, x, y, z, "#pos=" + x + "," + y + "," + z);
		}
	}
	
	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		final int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
		HouseNumber.placementCheck(world, x, y, z);
	}
	
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null unless the block entity at pos implements MenuProvider.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new FloorNumberBlockEntity(pos, state);
	}
	
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change of block type counts, so a state change on the same block keeps the entity
		// and its text.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof FloorNumberBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}

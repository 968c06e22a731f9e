/*
 * Drives a speed block that exists as two families of ModBlocks entries: plain
 * UNDERGROUND_SPEED_10 to _120, and the matching _L entries. On use, each family cycles through
 * 10, 20, 35, 50, 60, 70, 90, 120 and back to 10. Placement and neighbour changes both run
 * placementCheck. It drops the block when neither side neighbour across its facing is solid, and
 * turns a plain SPEED_10 into SPEED_10_L when only one particular side is solid. The shape comes
 * from the same family split together with the FACING property.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class UndergroundSpeed extends BBDirectionalOp {

	public UndergroundSpeed() {
		super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
	}
	
	//@ Accessories
	
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
		// Any variant of either family, _L included, picks as one plain UNDERGROUND_SPEED_10 item.
		return new ItemStack(ModBlocks.UNDERGROUND_SPEED_10.get(), 1);
    }
    
    public java.util.List<ItemStack> func_220076_a(BlockState state, net.minecraft.loot.LootContext.Builder builder) 
    {
        // Drops are one plain UNDERGROUND_SPEED_10 item, so a mined block comes back at speed 10
        // in the plain family.
        return java.util.Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_SPEED_10.get(), 1));
    }
	
    /**
     * Builds one box, 7 wide, 2 thick across 7 to 9 and 8.5 to 15.5 high, then shifts it by the
     * state's offset vector. Along the other horizontal axis the box sits on one side of the
     * centre, at 0 to 7 or at 9 to 16.
     */
    @Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {		
		Vector3d offset = state.func_191059_e(world, pos);	
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();	
		Block b = PTMBlock.getBlock(world, x, y, z);
		// The family is chosen by a lowercase substring test on the block's toString text, not by
		// comparing against the _L entries. The result therefore follows whatever that text
		// contains.
		boolean isLeft = b.toString().toLowerCase().contains("_l");
		if (isLeft)
		{
			// Each left-family case returns the box that the plain family uses for the opposite
			// facing. For example, left facing SOUTH gets x 0 to 7, which is the plain NORTH box,
			// while plain SOUTH gets x 9 to 16.
			switch ((Direction)state.func_177229_b(FACING)) {
				case SOUTH:
					return VoxelShapes.func_216384_a(func_208617_a(0D, 8.5D, 7D, 7D, 15.5D, 9D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case EAST:
					return VoxelShapes.func_216384_a(func_208617_a(7D, 8.5D, 9D, 9D, 15.5D, 16D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case WEST:
					return VoxelShapes.func_216384_a(func_208617_a(7D, 8.5D, 0D, 9D, 15.5D, 7D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case NORTH:
				// Any FACING value outside the three cases above gets the NORTH box.
				default:
					return VoxelShapes.func_216384_a(func_208617_a(9D, 8.5D, 7D, 16D, 15.5D, 9D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
			}
		} else {
			switch ((Direction)state.func_177229_b(FACING)) {
				case NORTH:
					return VoxelShapes.func_216384_a(func_208617_a(0D, 8.5D, 7D, 7D, 15.5D, 9D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case EAST:
					return VoxelShapes.func_216384_a(func_208617_a(7D, 8.5D, 0D, 9D, 15.5D, 7D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case WEST:
					return VoxelShapes.func_216384_a(func_208617_a(7D, 8.5D, 9D, 9D, 15.5D, 16D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
				case SOUTH:
				// Any FACING value outside the three cases above gets the SOUTH box.
				default:
					return VoxelShapes.func_216384_a(func_208617_a(9D, 8.5D, 7D, 16D, 15.5D, 9D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c); 
			}
		}
	}
	
    //@ Logic
    
    @Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		
		// The int coordinates widen to placementCheck's double parameters.
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		
		placementCheck(world, x, y, z);
    }
	
	/**
	 * The same check runs on every neighbour update, so losing a side block can drop the block or,
	 * for SPEED_10, switch it to SPEED_10_L.
	 */
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		
		placementCheck(world, x, y, z);
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();     
    	
    	Block b = PTMBlock.getBlock(world, x, y, z);
    	
    	// Each family cycles only within itself, and a plain block never becomes _L here. A block
    	// matching none of the sixteen tests is left unchanged, yet the sound and SUCCESS still
    	// follow.
    	if (b == ModBlocks.UNDERGROUND_SPEED_10.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_20.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_20.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_35.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_35.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_50.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_50.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_60.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_60.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_70.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_70.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_90.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_90.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_120.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_120.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_10.get(), world, x, y, z);
    	}
    	
    	else if (b == ModBlocks.UNDERGROUND_SPEED_10_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_20_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_20_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_35_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_35_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_50_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_50_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_60_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_60_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_70_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_70_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_90_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_90_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_120_L.get(), world, x, y, z);
    	} else if (b == ModBlocks.UNDERGROUND_SPEED_120_L.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_10_L.get(), world, x, y, z);
    	}    	
    	
        // The sound plays when PTMWorld.isServer reports false, while the replacement above runs
        // on either side.
        if (!PTMWorld.isServer(world)) 
	    {
    		PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
	    }
		return ActionResultType.SUCCESS;
	}
	
	/**
	 * Side neighbours are x plus or minus 1 for NORTH and SOUTH facings and z plus or minus 1 for
	 * WEST and EAST. Any other direction matches no branch in either chain, so the block is then
	 * neither dropped nor converted.
	 */
	private void placementCheck(World world, double x, double y, double z) {
    	// Drops the block when both side neighbours are non-solid. One solid side is enough to
    	// keep it.
    	if(PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z)) {
    		PTMBlock.destroyAndDrop(world, x, y, z);
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z)) {
    		PTMBlock.destroyAndDrop(world, x, y, z);
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !PTMBlock.isSolid(world, x, y, z + 1) && !PTMBlock.isSolid(world, x, y, z - 1)) {
    		PTMBlock.destroyAndDrop(world, x, y, z);
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !PTMBlock.isSolid(world, x, y, z + 1) && !PTMBlock.isSolid(world, x, y, z - 1)) {
    		PTMBlock.destroyAndDrop(world, x, y, z);
    	} 
    	
    	// isLeft is set only when exactly one side is solid and it is the side listed for the
    	// facing: x+1 for NORTH, x-1 for SOUTH, z-1 for WEST and z+1 for EAST. For example, facing
    	// NORTH with a non-solid block at x-1 and a solid one at x+1 sets it, but with both solid
    	// it stays false.
    	boolean isLeft = false;
    	
    	if(PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x - 1, y, z) && PTMBlock.isSolid(world, x + 1, y, z)) {
    		isLeft = true;
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z)) {
    		isLeft = true;
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !PTMBlock.isSolid(world, x, y, z + 1) && PTMBlock.isSolid(world, x, y, z - 1)) {
    		isLeft = true;
    	}
    	else if(PTMBlock.getDirection(world, x, y, z) == Direction.EAST && PTMBlock.isSolid(world, x, y, z + 1) && !PTMBlock.isSolid(world, x, y, z - 1)) {
    		isLeft = true;
    	}
    	
    	// Only a plain SPEED_10 is converted, to SPEED_10_L. Any other speed, or a block already
    	// in the _L family, is left as it is.
    	if (isLeft)
    	{
        	Block b = PTMBlock.getBlock(world, x, y, z);
        	
        	if (b == ModBlocks.UNDERGROUND_SPEED_10.get()) {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_SPEED_10_L.get(), world, x, y, z);
        	}
    	}
    }
}

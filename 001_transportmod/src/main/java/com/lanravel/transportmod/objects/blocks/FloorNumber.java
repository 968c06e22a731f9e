/*
 * Defines a thin plate block, fixed to one side of its space, whose registered variants carry
 * floor labels, and lets a player step a placed plate through those labels. Using the block looks
 * up which variant sits at the position and swaps it, through PTMBlock.replaceBlock, for the next
 * entry of a fixed 32-step ring (M5, M4 … M1, G, 0, 1 … 25). When sneaking it swaps for the
 * previous entry, and the ring wraps at both ends. Placement and neighbour updates both pass the
 * coordinates to HouseNumbers.placementCheck. Every variant drops and is picked as FLOORNUM_1, so
 * the chosen label is not carried over to the item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.HouseNumbers;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * One class serves every numbered variant, so behaviour that differs per label is decided at run
 * time by comparing the block found in the world against each ModBlocks entry rather than by
 * separate subclasses.
 */
@SuppressWarnings("deprecation")
public class FloorNumber extends BBDirectionalWaterloggable
{

	/**
	 * Each registered variant is built through this same constructor, so all share one material,
	 * sound type and set of overrides.
	 */
	public FloorNumber() 
	{
		// The properties chain sets a base-game material and sound type. Facing and waterlogging
		// handling come from BBDirectionalWaterloggable.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a));
	}
	
    /**
     * Picking any variant yields one FLOORNUM_1 item rather than the variant under the cursor,
     * matching the drop list below.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) 
    {
        return new ItemStack((IItemProvider) ModBlocks.FLOORNUM_1.get(), 1);
    }
    
    /**
     * Loot ignores the state and context and always returns exactly one FLOORNUM_1, so breaking a
     * plate set to, say, 17 gives back a 1 that must be cycled again after placing.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        return Collections.singletonList(new ItemStack((IItemProvider) ModBlocks.FLOORNUM_1.get(), 1));
    }
	
	/**
	 * Builds the outline from the FACING value: a 14 by 14 plate one unit thick, in sixteenths of
	 * a block, centred on one face of the block space.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
        // The state's offset for this position is added last, so the outline follows wherever the
        // state says the model is shifted.
        Vector3d offset = state.func_191059_e(world, pos);

        // FACING is defined outside this class. Each case puts the plate on the face opposite the
        // named direction.
        switch ((Direction) state.func_177229_b(FACING)) {
            case NORTH:
            	// For NORTH, z runs from 15.5 to 16.5, so half the plate's one-unit thickness lies
            	// inside this block and half sticks into the neighbour to the south. x and y span
            	// 1 to 15, leaving a one-unit margin on each side.
            	return VoxelShapes.func_216384_a(func_208617_a( 1.0,  1.0, 15.5, 15.0, 15.0, 16.5)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST: 
            	return VoxelShapes.func_216384_a(func_208617_a(15.5, 1.0,  1.0, 16.5, 15.0, 15.0 )).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
            	// EAST mirrors WEST: x from -0.5 to 0.5 straddles the west face instead of the
            	// east one.
            	return VoxelShapes.func_216384_a(func_208617_a(-0.5,  1.0,  1.0, 0.5,   15.0, 15.0)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case SOUTH:
            // Any facing value other than the three above falls through to the SOUTH shape, which
            // straddles the north face at z = 0.
            default:
            	return VoxelShapes.func_216384_a(func_208617_a( 1.0,  1.0, -0.5, 15.0,  15.0, 0.5)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
	}
	
	/**
	 * Called after the block is placed. It only forwards the integer coordinates. The entity and
	 * item stack are not used.
	 */
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// The same check runs again on every neighbour change below, so HouseNumbers sees the
		// position both when the plate appears and whenever anything next to it changes.
		HouseNumbers.placementCheck(world, x, y, z);
	}
	
	/**
	 * Fires when an adjacent block changes. Neighbour, source position and the moving flag are
	 * ignored, and the check is repeated with this block's own coordinates.
	 */
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving)
	{
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		HouseNumbers.placementCheck(world, x, y, z);
	}
	
	/**
	 * Handles a player using the plate. The hand and hit point are not used, and the result is
	 * SUCCESS whether or not a replacement happened.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// The block is read from the world rather than from the state argument, and identity
		// comparison against each registered variant decides which branch runs.
		Block block = PTMBlock.getBlock(world, x, y, z);
		// Sneaking walks the ring backwards; a plain use walks it forwards.
		if (PTMEntity.isSneaking(entity))
		{
			// Backward wrap: M5 is the first ring entry, so stepping back from it jumps to 25, the
			// last one.
			if(block==ModBlocks.FLOORNUM_M5.get()) {
	        	PTMBlock.replaceBlock(ModBlocks.FLOORNUM_25.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M4.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M5.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M3.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M4.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M2.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M3.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M1.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M2.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_G.get()) {
	    		// Stepping back from G gives M1, so the order past 0 runs 0, G, M1, M2 and on to
	    		// M5.
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M1.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_0.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_G.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_1.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_0.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_2.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_1.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_3.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_2.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_4.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_3.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_5.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_4.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_6.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_5.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_7.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_6.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_8.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_7.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_9.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_8.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_10.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_9.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_11.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_10.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_12.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_11.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_13.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_12.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_14.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_13.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_15.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_14.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_16.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_15.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_17.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_16.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_18.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_17.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_19.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_18.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_20.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_19.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_21.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_20.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_22.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_21.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_23.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_22.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_24.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_23.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_25.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_24.get(), world, x, y, z);
	        }
		}
		else
		{
			// Forward order starts at M5 and climbs toward G. For example, M2 becomes M1, then G,
			// then 0, then 1.
			if(block==ModBlocks.FLOORNUM_M5.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M4.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M4.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M3.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M3.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M2.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M2.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M1.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_M1.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_G.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_G.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_0.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_0.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_1.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_1.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_2.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_2.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_3.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_3.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_4.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_4.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_5.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_5.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_6.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_6.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_7.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_7.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_8.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_8.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_9.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_9.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_10.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_10.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_11.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_11.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_12.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_12.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_13.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_13.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_14.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_14.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_15.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_15.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_16.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_16.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_17.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_17.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_18.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_18.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_19.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_19.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_20.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_20.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_21.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_21.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_22.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_22.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_23.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_23.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_24.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_24.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_25.get(), world, x, y, z);
	        }else if(block==ModBlocks.FLOORNUM_25.get()) {
	    		PTMBlock.replaceBlock(ModBlocks.FLOORNUM_M5.get(), world, x, y, z);
	        }
		}
		// The sound is played only when PTMWorld.isServer reports false. It plays even if the
		// block matched no variant and nothing was replaced.
		if (!PTMWorld.isServer(world)) {
    		PTMWorld.playSoundB((SoundEvent) ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
    	}
    	// SUCCESS is returned on both paths and for unmatched blocks alike, so the use is always
    	// reported as handled.
    	return ActionResultType.SUCCESS;
	}
}

/*
 * Defines a directional light block with glass-like properties and light level 15 that steps
 * through five colour blocks (red, yellow, yellow blinking, green, green blinking) on each player
 * use via PTMBlock.replaceBlock. When a block of this class is added to the world, it reads the
 * colour now at its position and passes a STOP marker and one of two vanilla blocks to
 * PTMBlock.findAndSetBelowInCube, starting eight blocks lower. Red and yellow share one vanilla
 * block; green and yellow blinking share the other. Picking or breaking it yields one red item,
 * whatever colour is shown.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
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

public class Trafficlight extends BBDirectionalOp {
	public Trafficlight() {
		// func_235838_a_ gets a lambda returning 15 for every state, so each colour shines at the
		// same level.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((state) -> 15));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The state's offset is read once and applied to whichever box the facing selects.
        Vector3d offset = state.func_191059_e(world, pos);

        // Each facing lists the box corners in a different order, but every branch spans 0.187 to
        // 0.813 on x and z and 0 to 1 on y, a column about 0.63 blocks wide. SOUTH and any other
        // facing take the default branch.
        switch(state.func_177229_b(FACING))
		{
			case NORTH:             
           return VoxelShapes.func_197873_a(0.187, 0, 0.187, 0.813, 1, 0.813).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case WEST:
           return VoxelShapes.func_197873_a(0.187, 0, 0.813, 0.813, 1, 0.187).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST: 
           return VoxelShapes.func_197873_a(0.813, 0, 0.187, 0.187, 1, 0.813).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

			default: 
			
			return VoxelShapes.func_197873_a(0.813, 0, 0.813, 0.187, 1, 0.187).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        
		}
    }

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving)
	{
		// The colour is read from the world at pos, not from state. For example, a red light at y
		// = 70 passes y = 62, size 4, the STOP block and the first vanilla block. A block matching
		// none of the four checks leaves the marker untouched.
		int x = pos.func_177958_n(); int y = pos.func_177956_o();  int z = pos.func_177952_p();
		// Switch the stop marker below the light to match the current signal
		if(PTMBlock.getBlock(world,x,y,z) == ModBlocks.TRAFFIC_RED.get())
		{
			PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.field_150451_bX.getBlock() ,4, world, x, y-8, z);
		}
		else if(PTMBlock.getBlock(world,x,y,z) == ModBlocks.TRAFFIC_YELLOW.get())
		{
			PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.field_150451_bX.getBlock() ,4, world, x, y-8, z);
		}
		else if(PTMBlock.getBlock(world,x,y,z) == ModBlocks.TRAFFIC_GREEN.get())
		{
			// Green and yellow blinking pass the second vanilla block instead, so the marker takes
			// one of two blocks depending on the colour group.
			PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.field_196567_aW.getBlock() ,4, world, x, y-8, z);
		}
		else if(PTMBlock.getBlock(world,x,y,z) == ModBlocks.TRAFFIC_YELLOW_B.get())
		{
			PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.field_196567_aW.getBlock() ,4, world, x, y-8, z);
		}	
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		// Returns true for every state and position.
		return true;
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Every colour picks back the red item.
		return new ItemStack(ModBlocks.TRAFFIC_RED.get(), 1);
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// The loot context is ignored: one red light drops every time, so a light broken on green
		// comes back red.
		return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_RED.get(), 1));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Each check reads the block at pos; the else chain stops at the first match, so one use
		// advances exactly one step. A block outside the five colours is left alone, yet the sound
		// check and SUCCESS still run.
		int x = pos.func_177958_n(); int y = pos.func_177956_o(); int z = pos.func_177952_p();
		// Cycle red -> yellow -> yellow blinking -> green -> green blinking -> red
		if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.TRAFFIC_RED.get()) PTMBlock.replaceBlock(ModBlocks.TRAFFIC_YELLOW.get(), world, x, y, z);
		else if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.TRAFFIC_YELLOW.get()) PTMBlock.replaceBlock(ModBlocks.TRAFFIC_YELLOW_B.get(), world, x, y, z);
		else if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.TRAFFIC_YELLOW_B.get()) PTMBlock.replaceBlock(ModBlocks.TRAFFIC_GREEN.get(), world, x, y, z);
		else if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.TRAFFIC_GREEN.get()) PTMBlock.replaceBlock(ModBlocks.TRAFFIC_GREEN_B.get(), world, x, y, z);
		else if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.TRAFFIC_GREEN_B.get()) PTMBlock.replaceBlock(ModBlocks.TRAFFIC_RED.get(), world, x, y, z);
		// The switch sound plays only when field_72995_K is true, and SUCCESS is returned on every
		// path.
		if(world.field_72995_K) PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
		return ActionResultType.SUCCESS;
	}
}

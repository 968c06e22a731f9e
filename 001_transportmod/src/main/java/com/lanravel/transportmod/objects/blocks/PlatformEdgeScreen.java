/*
 * Reshapes a family of fifteen connected block variants (ModBlocks.PES0 to PES14) whenever either
 * of two world callbacks runs. Both callbacks pass the block's position to correctPlacement, which
 * reads the block there, its facing and its six neighbours, then swaps that position or one
 * neighbour for another variant. The choice depends on whether neighbours are solid non-variant
 * blocks or other variants. Whatever variant is picked or broken, the player gets one PES0 item,
 * so every shape reverts to the base piece as an item.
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
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class PlatformEdgeScreen extends BBDirectionalOp
{  
   public PlatformEdgeScreen() { super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_226896_b_()); }
	
   /**
    * Returns 0 whatever the state, world or position; none of the arguments is read.
    */
   @Override
	public int func_200011_d(BlockState state,IBlockReader worldIn,BlockPos pos) { return 0; }

	/**
	 * Returns true for every state and position, with no lookup of the world.
	 */
	@Override
	public boolean func_200123_i(BlockState state,IBlockReader reader,BlockPos pos) { return true; }
	
	/**
	 * Every variant built on this class yields a stack of one PES0 here, so picking a shaped piece
	 * gives the base piece, which correctPlacement may reshape again once it is in the world.
	 */
	@Override
    public ItemStack getPickBlock(BlockState state,RayTraceResult target,IBlockReader world,BlockPos pos,PlayerEntity player) { return new ItemStack((IItemProvider) ModBlocks.PES0.get(),1); }
	
	/**
	 * Ignores the state and the loot builder: breaking any variant drops exactly one PES0, so all
	 * fifteen shapes merge into one item kind.
	 */
	@Override
    public List<ItemStack> func_220076_a(BlockState state,LootContext.Builder builder) { return Collections.singletonList(new ItemStack((IItemProvider) ModBlocks.PES0.get(),1)); }
 
	/**
	 * Runs correctPlacement for this position against the block that is there now; oldState and
	 * isMoving are not consulted.
	 */
	@Override
	public void func_220082_b(BlockState state,World world,BlockPos pos,BlockState oldState,boolean isMoving) {
		 // The coordinates are widened to double because every PTMBlock helper used below takes
		 // doubles; they are whole numbers, so the +1.0 and -1.0 offsets land exactly on
		 // neighbouring blocks.
		 double x = pos.func_177958_n();
		 double y = pos.func_177956_o();
		 double z = pos.func_177952_p();
		 // Any exception from the reshaping is caught and dropped here; since correctPlacement
		 // writes at most once, an exception thrown before that write means no swap happens.
		 try { correctPlacement(world,x,y,z,"AD"); } catch(Exception Ex) { return ; }
	}
	
	/**
	 * Same reshaping for the callback that also receives blockIn and fromPos; those and isMoving
	 * are ignored, and only this block's own position is examined.
	 */
	@Override
	public void func_220069_a(BlockState state,World world,BlockPos pos,Block blockIn,BlockPos fromPos,boolean isMoving) {
		 double x = pos.func_177958_n();
		 double y = pos.func_177956_o();
		 double z = pos.func_177952_p();
		 try { correctPlacement(world,x,y,z,"NC"); } catch(Exception Ex) { return ; }
	}
	
	/**
	 * Makes at most one write per call: all reads (facing, own block, six neighbours) happen
	 * first, then one branch of the chain on m runs, and each branch ends in at most one
	 * replaceBlock or setBlock. Because the neighbours are snapshots, that write cannot change the
	 * tests within this call. The corner rules for b2, b7 and b9 share one shape: two same-variant
	 * neighbours on perpendicular sides, with neither opposite side holding any variant, turn this
	 * block into b12, b14 or b13 with a direction, e.g. b2 at -x and -z gives b12 facing WEST.
	 */
	private static void correctPlacement(World wrd,double x0,double y0,double z0,String id) {
		 // ba is compared only in the b7 branch, as the block below that turns b7 into b10.
		 Block ba = Blocks.field_150350_a;
		 // The variants are fetched from their suppliers on every call and compared by reference
		 // (==), so a match needs the very object each supplier returns.
		 Block b0 = ModBlocks.PES0.get();
		 Block b1 = ModBlocks.PES1.get();
		 Block b2 = ModBlocks.PES2.get();
		 Block b3 = ModBlocks.PES3.get();
		 Block b4 = ModBlocks.PES4.get();
		 Block b5 = ModBlocks.PES5.get();
		 Block b6 = ModBlocks.PES6.get();
		 Block b7 = ModBlocks.PES7.get();
		 Block b8 = ModBlocks.PES8.get();
		 Block b9 = ModBlocks.PES9.get();
		 Block b10 = ModBlocks.PES10.get();
		 Block b11 = ModBlocks.PES11.get();
		 Block b12 = ModBlocks.PES12.get();
		 Block b13 = ModBlocks.PES13.get();
		 Block b14 = ModBlocks.PES14.get();
		 // md matters only in the b0 branch, where it decides which horizontal side maps to which
		 // piece; an md of UP or DOWN matches none of the four facing tests there and leaves b0
		 // unchanged.
		 Direction md = PTMBlock.getDirection(wrd,x0,y0,z0);
		 // For b1, b3, b6 and b8 the pair rule applies: the first neighbour of the same variant,
		 // checked in order +x, -x, -z, +z, becomes the middle piece (b2 for b1/b3, b7 for b6/b8)
		 // while this block stays as it is. b1 and b3 also turn into b2 themselves when flanked by
		 // b2 on both x sides or both z sides.
		 Block m = PTMBlock.getBlock(wrd,x0,y0,z0);
		 //Horizontal blocks->
		 Block x = PTMBlock.getBlock(wrd,x0+1.0,y0,z0);
		 Block _x = PTMBlock.getBlock(wrd,x0-1.0,y0,z0);
		 Block z = PTMBlock.getBlock(wrd,x0,y0,z0+1.0);
		 Block _z = PTMBlock.getBlock(wrd,x0,y0,z0-1.0);
		 //Vertical blocks->
		 Block u = PTMBlock.getBlock(wrd,x0,y0+1.0,z0);
		 // u and d pick the vertical group in the b0 branch and gate later rules: b4 and b5 act
		 // only when d is not the same variant, b7 becomes b10 when d equals ba and some
		 // horizontal neighbour is b7, and b10 or b11 fall back to b7 whenever d is any variant.
		 Block d = PTMBlock.getBlock(wrd,x0,y0-1.0,z0);
		 // b0 is sorted into one of three groups, tested in this order: a solid non-variant block
		 // below gives b1/b2/b3, else a solid non-variant block above gives b6/b7/b8, else a
		 // variant above or below gives b4/b5/b9. If no group test passes, the block stays b0.
		 if(m == b0) {
			//Main block->
			//0
			//0-1
		   if(PTMBlock.isSolid(wrd,x0,y0-1.0,z0) && !isPlatformEdgeBlock(d)) {			   
			   // Within a group the side tested first wins. Facing NORTH: a solid non-variant
			   // block at -x gives b3, otherwise one at +x gives b1, otherwise the middle piece
			   // b2; with solid blocks on both sides the result is b3.
			   if(md == Direction.NORTH) {
				   if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b3,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b1,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			   } else if(md == Direction.SOUTH){
				   // SOUTH swaps the mapping so that the same side relative to md gets the same
				   // piece: here -x gives b1 and +x gives b3.
				   if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b1,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b3,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			   } else if(md == Direction.EAST) {
				   // EAST and WEST test +z before -z; facing EAST, +z gives b1 and -z gives b3.
				   if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b1,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b3,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			   } else if(md == Direction.WEST) {
				   // Facing WEST the z mapping is reversed (+z gives b3), so in all four facings
				   // the b3 side lies ninety degrees counter-clockwise from md, seen from above
				   // with north up.
				   if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b3,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b1,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			   }
		   } else if(PTMBlock.isSolid(wrd,x0,y0+1.0,z0) && !isPlatformEdgeBlock(u)) {
			   //0
			   //0-1
			   if(md == Direction.NORTH) {
				   // Same side tests and order as the below-solid group, with b8 in b3's place, b6
				   // in b1's and b7 as the middle piece.
				   if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b8,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b6,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
			   } else if(md == Direction.SOUTH) {
				   if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b6,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b8,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
			   } else if(md == Direction.EAST) {
				   if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b6,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b8,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
			   } else if(md == Direction.WEST) {
				   if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b8,wrd,x0,y0,z0);}
				   else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b6,wrd,x0,y0,z0);}
				   else {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
			   } 
		   } else if(isPlatformEdgeBlock(d) || isPlatformEdgeBlock(u)) {
			  //0-1
			  //0-1
			   if(md == Direction.NORTH) {
				 // Reached only when neither vertical neighbour is both solid and a non-variant,
				 // yet one of them is a variant; stacked pieces use b5 where the first group uses
				 // b3, b4 for b1 and b9 as the middle.
				 if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b5,wrd,x0,y0,z0);}
				 else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b4,wrd,x0,y0,z0);}
				 else {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   } else if(md == Direction.SOUTH) {
				 if(PTMBlock.isSolid(wrd,x0-1.0,y0,z0) && !isPlatformEdgeBlock(_x)) {PTMBlock.replaceBlock(b4,wrd,x0,y0,z0);}
				 else if(PTMBlock.isSolid(wrd,x0+1.0,y0,z0) && !isPlatformEdgeBlock(x)) {PTMBlock.replaceBlock(b5,wrd,x0,y0,z0);}
				 else {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   } else if(md == Direction.EAST) {
				 if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b4,wrd,x0,y0,z0);}
				 else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b5,wrd,x0,y0,z0);}
				 else {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   } else if(md == Direction.WEST) {
				 if(PTMBlock.isSolid(wrd,x0,y0,z0+1.0) && !isPlatformEdgeBlock(z)) {PTMBlock.replaceBlock(b5,wrd,x0,y0,z0);}
				 else if(PTMBlock.isSolid(wrd,x0,y0,z0-1.0) && !isPlatformEdgeBlock(_z)) {PTMBlock.replaceBlock(b4,wrd,x0,y0,z0);}
				 else {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   } 
		   }
		 } else if(m == b1) {
			 //Main block->
			 //0-1
			 //0-1
			 if(x==b1) {PTMBlock.replaceBlock(b2,wrd,x0+1.0,y0,z0);} //Middle block->
			 else if(_x==b1) {PTMBlock.replaceBlock(b2,wrd,x0-1.0,y0,z0);} //Middle block->
			 else if(_z==b1) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0-1.0);} //Middle block->
			 else if(z==b1) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0+1.0);} //Middle block->
			 else if(x==b2 && _x==b2) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			 else if(z==b2 && _z==b2) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
		 } else if(m == b2) {
			 //Main block->
			 //1-1
			 //1-1
			  //SW->
			  //1-1
			  //1-0
			 if(_x==b2 && _z==b2 && !isPlatformEdgeBlock(z) && !isPlatformEdgeBlock(x)) {PTMBlock.setBlock(b12,Direction.WEST,wrd,x0,y0,z0);}
			  //NW->
			  //1-0
			  //1-1
			 else if(_x==b2 && z==b2 && !isPlatformEdgeBlock(x) && !isPlatformEdgeBlock(_z)) {PTMBlock.setBlock(b12,Direction.SOUTH,wrd,x0,y0,z0);}
			  //SE->
			  //0-1
			  //1-1
			 else if (x==b2 && z==b2 && !isPlatformEdgeBlock(_z) && !isPlatformEdgeBlock(_x)) {PTMBlock.setBlock(b12,Direction.EAST,wrd,x0,y0,z0);}
			  //NE->
			  //1-1
			  //0-1
			 else if (x==b2 && _z==b2 && !isPlatformEdgeBlock(_x) && !isPlatformEdgeBlock(z)) {PTMBlock.setBlock(b12,Direction.NORTH,wrd,x0,y0,z0);}
		 } else if(m == b3) {
			 //Main block->
			 //1-0
			 //1-0
			 if(x==b3) {PTMBlock.replaceBlock(b2,wrd,x0+1.0,y0,z0);} //Middle block->
			 else if(_x==b3) {PTMBlock.replaceBlock(b2,wrd,x0-1.0,y0,z0);} //Middle block->
			 else if(_z==b3) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0-1.0);} //Middle block->
			 else if(z==b3) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0+1.0);} //Middle block->
			 else if(x==b2 && _x==b2) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
			 else if(z==b2 && _z==b2) {PTMBlock.replaceBlock(b2,wrd,x0,y0,z0);}
		 } else if (m == b4) {
			 //Main block->
			 //0-1
			 //1-1
			 if(d!=b4) {
			   // For b4 (skipped when b4 sits directly below), a b4 neighbour becomes b9, first
			   // match in order +x, -x, -z, +z. Failing that, this block becomes b9 between two b9
			   // on one axis, but only if the block below is neither b1 nor b3 and the block above
			   // is neither b8 nor b6.
			   if(x==b4) {PTMBlock.replaceBlock(b9,wrd,x0+1.0,y0,z0);} //Middle block->
			   else if(_x==b4) {PTMBlock.replaceBlock(b9,wrd,x0-1.0,y0,z0);} //Middle block->
			   else if(_z==b4) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0-1.0);} //Middle block->
			   else if(z==b4) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0+1.0);} //Middle block->
			   else if(x==b9 && _x==b9 && d!=b1 && d!=b3 && u!=b8 && u!=b6) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   else if(z==b9 && _z==b9 && d!=b1 && d!=b3 && u!=b8 && u!=b6) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			 }
		 } else if (m == b5) {
			 //Main block->
			 //1-1
			 //0-1
			 if(d!=b5) {
			   // b5 follows the b4 rules with b5 as both the matched neighbour and the block below
			   // that disables them. Further down, b6 and b8 use only the neighbour rule, and b9
			   // becomes b7 when no corner fits and a solid non-variant block is above.
			   if(x==b5) {PTMBlock.replaceBlock(b9,wrd,x0+1.0,y0,z0);} //Middle block->
			   else if(_x==b5) {PTMBlock.replaceBlock(b9,wrd,x0-1.0,y0,z0);} //Middle block->
			   else if(_z==b5) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0-1.0);} //Middle block->
			   else if(z==b5) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0+1.0);} //Middle block->
			   else if(x==b9 && _x==b9 && d!=b1 && d!=b3 && u!=b8 && u!=b6) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			   else if(z==b9 && _z==b9 && d!=b1 && d!=b3 && u!=b8 && u!=b6) {PTMBlock.replaceBlock(b9,wrd,x0,y0,z0);}
			 }
		 } else if(m == b6) {
			//1
			//1-1
			 if(x==b6) {PTMBlock.replaceBlock(b7,wrd,x0+1.0,y0,z0);} //Middle block->
			 else if(_x==b6) {PTMBlock.replaceBlock(b7,wrd,x0-1.0,y0,z0);} //Middle block->
			 else if(_z==b6) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0-1.0);} //Middle block->
			 else if(z==b6) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0+1.0);} //Middle block->
		 } else if(m == b7) {
			//01
			//1-1
			if(d==ba && (x==b7 || _x==b7 || z==b7 || _z==b7)) {PTMBlock.replaceBlock(b10,wrd,x0,y0,z0);}
			else if(_x==b7 && _z==b7 && !isPlatformEdgeBlock(z) && !isPlatformEdgeBlock(x)) {PTMBlock.setBlock(b14,Direction.WEST,wrd,x0,y0,z0);}
			else if(_x==b7 && z==b7 && !isPlatformEdgeBlock(x) && !isPlatformEdgeBlock(_z)) {PTMBlock.setBlock(b14,Direction.SOUTH,wrd,x0,y0,z0);}
			else if (x==b7 && z==b7 && !isPlatformEdgeBlock(_z) && !isPlatformEdgeBlock(_x)) {PTMBlock.setBlock(b14,Direction.EAST,wrd,x0,y0,z0);}
			else if (x==b7 && _z==b7 && !isPlatformEdgeBlock(_x) && !isPlatformEdgeBlock(z)) {PTMBlock.setBlock(b14,Direction.NORTH,wrd,x0,y0,z0);}
          } else if(m == b8) {
			//1
			//1-0
			 if(x==b8) {PTMBlock.replaceBlock(b7,wrd,x0+1.0,y0,z0);} //Middle block->
			 else if(_x==b8) {PTMBlock.replaceBlock(b7,wrd,x0-1.0,y0,z0);} //Middle block->
			 else if(_z==b8) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0-1.0);} //Middle block->
			 else if(z==b8) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0+1.0);} //Middle block->
        } else if(m == b9) {
			//1-1
			//1-1
            if(_x==b9 && _z==b9 && !isPlatformEdgeBlock(z) && !isPlatformEdgeBlock(x)) {PTMBlock.setBlock(b13,Direction.WEST,wrd,x0,y0,z0);}
			else if(_x==b9 && z==b9 && !isPlatformEdgeBlock(x) && !isPlatformEdgeBlock(_z)) {PTMBlock.setBlock(b13,Direction.SOUTH,wrd,x0,y0,z0);}
			else if (x==b9 && z==b9 && !isPlatformEdgeBlock(_z) && !isPlatformEdgeBlock(_x)) {PTMBlock.setBlock(b13,Direction.EAST,wrd,x0,y0,z0);}
			else if (x==b9 && _z==b9 && !isPlatformEdgeBlock(_x) && !isPlatformEdgeBlock(z)) {PTMBlock.setBlock(b13,Direction.NORTH,wrd,x0,y0,z0);}
			else if(PTMBlock.isSolid(wrd,x0,y0+1.0,z0) && !isPlatformEdgeBlock(u)) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
        } else if(m == b10 || m == b11) {
			//0
			//01
			if(isPlatformEdgeBlock(d)) {PTMBlock.replaceBlock(b7,wrd,x0,y0,z0);}
        }
	}
	
	/**
	 * Reports whether b is any of the fifteen variants by reference comparison with each
	 * supplier's block; any other block returns false.
	 */
	private static boolean isPlatformEdgeBlock(Block b) {
		if(b == ModBlocks.PES0.get()) {return true;}
		if(b == ModBlocks.PES1.get()) {return true;}
	    if(b == ModBlocks.PES2.get()) {return true;}
	    if(b == ModBlocks.PES3.get()) {return true;}
	    if(b == ModBlocks.PES4.get()) {return true;}
	    if(b == ModBlocks.PES5.get()) {return true;}
	    if(b == ModBlocks.PES6.get()) {return true;}
	    if(b == ModBlocks.PES7.get()) {return true;}
	    if(b == ModBlocks.PES8.get()) {return true;}
	    if(b == ModBlocks.PES9.get()) {return true;}
	    if(b == ModBlocks.PES10.get()) {return true;}
	    if(b == ModBlocks.PES11.get()) {return true;}
	    if(b == ModBlocks.PES12.get()) {return true;}
	    if(b == ModBlocks.PES13.get()) {return true;}
	    if(b == ModBlocks.PES14.get()) {return true;}
		return false;
	}
}

/*
 * Builds the wall panel that drives an elevator: a thin face-mounted shape, a step that can shift
 * the panel one block up or down into open space, and an interaction handler. On interaction it
 * finds the nearest elevator door entity within 6 blocks. It then uses the player's yaw and pitch
 * either to teleport the player through elevatorMove or to write an OpenTimer value onto that
 * door. Sounds play only where isServer is false.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.HouseNumbers;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor2;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor3;
import com.lanravel.transportmod.objects.entities.doors.OldElevatorDoor2;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ElevatorOperatePanel extends BBDirectionalWaterloggable {

	
	public ElevatorOperatePanel() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
	  // Each case is a 14-by-14 plate one unit thick, centred on the face opposite the facing, so
	  // half of it sits 0.5 outside the block (NORTH spans z 15.5 to 16.5). SOUTH and any other
	  // facing use the default plate at z -0.5 to 0.5, and every case is shifted by the state's
	  // offset.
	  Vector3d offset = state.func_191059_e(world, pos); 
	  switch (state.func_177229_b(FACING)) {
	  case NORTH:
		return VoxelShapes.func_216384_a(func_208617_a(1,1,15.5,15,15,16.5)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
	  case WEST:
	    return VoxelShapes.func_216384_a(func_208617_a(15.5,1,1,16.5,15,15)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
	  case EAST:
	      return VoxelShapes.func_216384_a(func_208617_a(-0.5,1,1,0.5,15,15)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
	  default:
		return VoxelShapes.func_216384_a(func_208617_a(1,1,-0.5,15,15,0.5)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
	  }
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity,
			ItemStack itemstack) {
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
		// placementCheck runs before any relocation, so it sees the panel at its original height.
		HouseNumbers.placementCheck(world, x, y, z);
		// Only relocate when the panel touches a block above or below
		if(PTMBlock.isAirBlock(world, x, y+1, z) && PTMBlock.isAirBlock(world, x, y-1, z)) {
			return;
		}
		
		// Upward wins: with air at y+1 and y+2 the panel is re-created one higher with the same
		// facing and the original destroyed. Moving down needs air at y-1 and y-2, and with
		// neither pair free the panel stays put.
		if(PTMBlock.isAirBlock(world, x, y+1, z) && PTMBlock.isAirBlock(world, x, y+2, z)) {
			PTMBlock.setBlock(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), PTMBlock.getDirection(world, x, y, z), world, x, y+1, z);
			PTMBlock.destroyBlock(world, x, y, z);
		}
		else if(PTMBlock.isAirBlock(world, x, y-1, z) && PTMBlock.isAirBlock(world, x, y-2, z)) {
			PTMBlock.setBlock(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), PTMBlock.getDirection(world, x, y, z), world, x, y-1, z);
			PTMBlock.destroyBlock(world, x, y, z);
		}
	}
	
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
	    // Only reruns placementCheck here; the neighbour arguments are never read and no
	    // relocation happens.
	    HouseNumbers.placementCheck(world, x, y, z);
	}
	
	@Override
  public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
    int x = pos.func_177958_n();
    int y = pos.func_177956_o();
    int z = pos.func_177952_p();
    boolean old = false;
    Entity doors = null;
    Direction dir = PTMBlock.getDirection(world, x, y, z);

    // d is the yaw limit for choosing a floor move: 90 for EAST, 270 for WEST, 180 for NORTH,
    // SOUTH or anything else.
    int d=180;
    if(dir==Direction.EAST) {
      d=90;
    }
    else if(dir==Direction.WEST) {
      d=270;
    }
    
    // Door types are tried in this order, so an OldElevatorDoor2 in range beats either modern
    // door; old becomes true only in that case.
    if(PTMEntity.exists(OldElevatorDoor2.class, 6, world, x, y, z)) {
      doors = PTMEntity.getNearest(OldElevatorDoor2.class, 6, world, x, y, z);
      old=true;
    }
	  else if(PTMEntity.exists(ModernElevatorDoor2.class, 6, world, x, y, z)) {
      doors = PTMEntity.getNearest(ModernElevatorDoor2.class, 6, world, x, y, z);
    }
    else if(PTMEntity.exists(ModernElevatorDoor3.class, 6, world, x, y, z)) {
      doors = PTMEntity.getNearest(ModernElevatorDoor3.class, 6, world, x, y, z);
    }
    
    if(doors!=null) {
      int yaw = (int) PTMEntity.getYaw(entity);
  	  int pitch = (int) entity.field_70125_A;
  	  
  	  // For NORTH the yaw is shifted by 360 before the test against d=180: yaw 200 becomes -160
  	  // and triggers a move, yaw 100 becomes 460 and sets the timer instead.
  	  if(dir == Direction.NORTH && yaw >= 180) yaw -= 360;
      else if(dir == Direction.NORTH && yaw < 180) yaw += 360;
      
      // Pitch at or below 0 pairs with an upward move or OpenTimer -20, positive pitch with a
      // downward move or OpenTimer 20; yaw ≤ d picks the move.
      if(pitch<=0) {
  	    if(yaw <= d) {
    	    elevatorMove(true, entity);
    	  }
  	     else {
  	       PTMEntity.setNumberNBT("OpenTimer", -20, doors);
  	     }
      }
      else {
        if(yaw <= d) {
    	    elevatorMove(false, entity);
    	  }
  	     else {
  	       PTMEntity.setNumberNBT("OpenTimer", 20, doors);
  	     }
      }
    }
    
     // The sound plays even when no door was found, and then it is the modern one.
     if(!PTMWorld.isServer(world)){
      if(old) {
        PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BUTTON_IN.get(), world, x, y, z);
      }else {
        PTMWorld.playSoundB(ModSounds.ELEVATOR_MODERN_BUTTON.get(), world, x, y, z);
      }
    }
    return ActionResultType.SUCCESS;
  }
	
  /**
   * Searches only the player's own column and keeps x, z and the fractional part of y. Each loop
   * stops once it is more than 100 blocks from the start. If the upward search finds no solid
   * block, the player is not moved; otherwise the player is placed wherever the search stopped.
   */
  private static void elevatorMove(boolean up, Entity player) {
     double x = PTMEntity.getX(player);
     double y = PTMEntity.getY(player);
     double z = PTMEntity.getZ(player);
     World world = player.field_70170_p;
  	    
     if(up) {
    	// First climb through non-solid blocks, then through the solid stretch above; from y=64.0
    	// with one solid block at 68, i stops at 69 and the player lands on top of it.
    	double i = y;
    	while(!PTMBlock.isSolid(world, x, i, z)) {
    	  i++;
    	  if(i-y>100) return;
    	  }
    	while(PTMBlock.isSolid(world, x, i, z)) {
    	  i++;
    	  if(i-y>100) break;
    	  }
    	PTMEntity.setLocation(x, i, z, player);
    	}
    else {
    	// Starts at the block under the feet, skips that solid floor downward, falls through open
    	// space to the next solid block and steps back up one: from y=70 with floor at 69, air 65
    	// to 68 and solid 64, i ends at 65.
    	double i = y-1;
    	while(PTMBlock.isSolid(world, x, i, z)) {
    	  i--;
    	  if(y-i>100) break;
    	}
    	while(!PTMBlock.isSolid(world, x, i, z)) {
    	  i--;
    	  if(y-i>100) break;
    	}
    	i++;
    	PTMEntity.setLocation(x, i, z, player);
    	}
  }
	
}

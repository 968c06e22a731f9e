/*
 * Carries an entity along escalator blocks by checking the block beneath it. On an escalator base
 * or belt it advances a per-entity timer and moves the entity one block once per timer cycle.
 * Pedestrians keep the timer in their escTimer field, and any other entity is treated as a Player
 * whose timer lives in the EscTimer number NBT. The block's facing picks the horizontal step, and
 * the block type together with the block ahead decides whether the entity also rises or drops a
 * level.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class Escalators {
	
	public static void runEscalatorCheck(LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		
		// Block coordinates pick the blocks to inspect, while the exact x, y and z are used for
		// the move, so the entity keeps its offset within the block.
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		
		Block b = PTMBlock.getBlock(world, xPos, (y - 1), zPos);
		Direction dir = PTMBlock.getDirection(world, xPos, (y - 1), zPos);
		
		if(b == ModBlocks.ESCALATOR_BASE.get() || b == ModBlocks.ESCALATOR_BELT_UP.get() || b == ModBlocks.ESCALATOR_BELT_DOWN.get()) {
			
			// Cycle length derived from escalator_speed: 20 / 4 gives 5, while any speed above 10
			// gives less than 2 and is raised to 2.
			int speed = (int)(20d / PTMStaticData.escalator_speed);
			
			if(speed < 2) speed = 2;
			
			// Holds the value from before this call's update. It counts up to speed + 1 and then
			// returns to 0, so with speed 5 the values run 0 through 6 and the entity moves once
			// every 7 calls, on the call that reads 1.
			int timer;
			
			if(entity instanceof Pedestrian pdt) {
				timer = pdt.escTimer;
				if(timer <= speed) {
					pdt.escTimer++;
				}
				else {
					pdt.escTimer = 0;
				}
			}
			else {
				// Any entity that is not a Pedestrian must be a Player, or this cast throws; the
				// stored double is truncated to int.
				timer = (int)PTMEntity.getNumberNBT("EscTimer", (Player)entity);
				if(timer <= speed) {
					PTMEntity.setNumberNBT("EscTimer", timer + 1, (Player)entity);
				}
				else {
					PTMEntity.setNumberNBT("EscTimer", 0.0, (Player)entity);
				}
			}

			if(timer == 1) {
				// On the base, the entity moves in the block's facing direction and rises one
				// level when the block ahead at foot height is an up belt.
				if(b == ModBlocks.ESCALATOR_BASE.get()) {
					if(dir == Direction.NORTH) {
						if(PTMBlock.getBlock(world, xPos, y, zPos - 1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x, y + 1, z - 1, entity);
						} else {
							PTMEntity.setLocation(x, y, z - 1, entity);
						}
					}
					else if(dir == Direction.SOUTH) {
						if(PTMBlock.getBlock(world, xPos, y, zPos + 1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x, y + 1, z + 1, entity);
						} else {
							PTMEntity.setLocation(x, y, z + 1, entity);
						}
					}
					else if(dir == Direction.WEST) {
						if(PTMBlock.getBlock(world, xPos - 1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x - 1, y + 1, z, entity);
						} else {
							PTMEntity.setLocation(x - 1, y, z, entity);
						}
					}
					else {
						// EAST, and any facing not matched above, steps toward +x.
						if(PTMBlock.getBlock(world, xPos + 1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x + 1, y + 1, z, entity);
						} else {
							PTMEntity.setLocation(x + 1, y, z, entity);
						}
					}
				}
				else if(b == ModBlocks.ESCALATOR_BELT_UP.get()){
					if(dir == Direction.NORTH) {
						if(PTMBlock.getBlock(world, xPos, y, zPos + 1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x, y + 1, z + 1, entity);
						} else {
							PTMEntity.setLocation(x, y, z + 1, entity);
						}
					}
					else if(dir == Direction.SOUTH) {
						if(PTMBlock.getBlock(world, xPos, y, zPos - 1) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x, y + 1, z - 1, entity);
						} else {
							PTMEntity.setLocation(x, y, z - 1, entity);
						}
					}
					else if(dir == Direction.WEST) {
						if(PTMBlock.getBlock(world, xPos + 1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x + 1, y +1, z, entity);
						} else {
							PTMEntity.setLocation(x + 1, y, z, entity);
						}
					}
					else {
						if(PTMBlock.getBlock(world, xPos - 1, y, zPos) == ModBlocks.ESCALATOR_BELT_UP.get()) {
							PTMEntity.setLocation(x - 1, y + 1, z, entity);
						} else {
							PTMEntity.setLocation(x - 1, y, z, entity);
						}
					}
				}
				else if(b == ModBlocks.ESCALATOR_BELT_DOWN.get()){
					if(dir == Direction.NORTH) {
						PTMEntity.setLocation(x, y - 1, z - 1, entity);
					}
					else if(dir == Direction.SOUTH) {
						PTMEntity.setLocation(x, y - 1, z + 1, entity);
					}
					else if(dir == Direction.WEST) {
						PTMEntity.setLocation(x - 1, y - 1, z, entity);
					}
					else {
						PTMEntity.setLocation(x + 1, y - 1, z, entity);
					}
				}
			}
		}
	}
}

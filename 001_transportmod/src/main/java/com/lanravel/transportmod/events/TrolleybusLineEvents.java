/*
 * Places and reshapes trolleybus wire blocks. blockPlaced picks a straight or diagonal wire and
 * its facing from the placer's yaw. correctPlacementState reshapes a wire already in the world: it
 * swaps variants by the block above, copies the facing of matching neighbours, and forms left or
 * right turns where a straight wire meets a diagonal. All reads and writes go through static
 * BlockEvents helpers on the given LevelAccessor with double coordinates, and the class keeps no
 * state of its own.
 */
package com.lanravel.transportmod.events;

import static com.lanravel.transportmod.accessibility.code.BlockEvents.getBlock;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.getDirection;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.isSolid;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.replaceBlock;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.setBlock;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.setDirection;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getYaw;
import static com.lanravel.transportmod.accessibility.helpers.Maths.isBetween;

import com.lanravel.transportmod.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.common.Mod;

/**
 * Both methods are static and take the world and position as arguments, so they can be called
 * without an instance.
 */
@Mod.EventBusSubscriber(modid = "transportmod", bus=Mod.EventBusSubscriber.Bus.MOD)
public class TrolleybusLineEvents
{
	/**
	 * Runs four stages in a fixed order: variant swap, facing alignment, x-axis turn detection,
	 * then z-axis turn detection. Each stage reads the block as left by the stage before, so
	 * reordering them changes the result. If both an x-axis and a z-axis turn match, the z-axis
	 * chain runs last and its turn wins.
	 */
	public static void correctPlacementState(LevelAccessor world, double x, double y, double z)
	{
		// Swap wire variants depending on whether the block above is free
		if (getBlock(world, x, y + 1, z) != Blocks.f_50016_)
		{
			// When the block above is not Blocks.f_50016_, a plain wire becomes the full variant,
			// and a diagonal is replaced with the same diagonal block.
			if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE.get())
				replaceBlock(ModBlocks.TROLLEYBUS_LINE_FULL.get(), world, x, y, z);
			
			else if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
				replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
		}
		else
		{
			// When the block above is Blocks.f_50016_, a full wire reverts to plain, and either
			// turn variant falls back to a diagonal.
			if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get())
				replaceBlock(ModBlocks.TROLLEYBUS_LINE.get(), world, x, y, z);
			
			// Turn left (Down)
			else if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get())
				replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
			
			// Turn right (Down)
			else if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get())
				replaceBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), world, x, y, z);
		}
		
		// Align a straight wire with its neighbours
		if (getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE.get() || getBlock(world, x, y, z) == ModBlocks.TROLLEYBUS_LINE_FULL.get())
		{
			// The x pair is tried first. The z pair is consulted only when at least one x
			// neighbour is Blocks.f_50016_.
			if (getBlock(world, x - 1, y, z) != Blocks.f_50016_ && getBlock(world, x + 1, y, z) != Blocks.f_50016_)
			{
				// For example, neighbours at x-1 and x+1 both facing EAST give this wire EAST. If
				// their facings differ, the wire is left unchanged.
				if (getDirection(world, x - 1, y, z) == getDirection(world, x + 1, y, z))
					setDirection(world, x, y, z, getDirection(world, x - 1, y, z));
			}
			else if (getBlock(world, x, y, z - 1) != Blocks.f_50016_ && getBlock(world, x, y, z + 1) != Blocks.f_50016_)
			{
				if (getDirection(world, x, y, z - 1) == getDirection(world, x, y, z + 1))
					setDirection(world, x, y, z, getDirection(world, x, y, z - 1));
			}
		}
		
		// Straight wire at x - 1
		if (getBlock(world, x - 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get())
		{
			// Right turn
			if (getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				// Each turn writes Blocks.f_50498_ above the wire before setting the turn block.
				// For example, a straight wire at x-1 and a diagonal at (x+1, z+1) give a right
				// turn facing EAST.
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.EAST, world, x, y, z);
			}
			// Left turn
			else if (getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.EAST, world, x, y, z);
			}
		}
		
		// Straight wire at x + 1
		else if (getBlock(world, x + 1, y, z) == ModBlocks.TROLLEYBUS_LINE.get())
		{
			// Left turn
			if (getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.WEST, world, x, y, z);
			}
			// Right turn
			else if (getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z );
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.WEST, world, x, y, z);
			}
		}
		
		// Straight wire at z - 1
		if (getBlock(world, x, y, z - 1) == ModBlocks.TROLLEYBUS_LINE.get())
		{
			// Right turn
			if (getBlock(world, x - 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.SOUTH, world, x, y, z);
			}
			// Left turn
			else if (getBlock(world, x + 1, y, z + 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.SOUTH, world, x, y, z);
			}
		}
		
		// Straight wire at z + 1
		else if (getBlock(world, x, y, z + 1) == ModBlocks.TROLLEYBUS_LINE.get())
		{
			// Left turn
			if (getBlock(world, x - 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(), Direction.NORTH, world, x, y, z);
			}
			// Right turn
			else if (getBlock(world, x + 1, y, z - 1) == ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get())
			{
				setBlock(Blocks.f_50498_, world, x, y + 1, z);
				setBlock(ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(), Direction.NORTH, world, x, y, z);
			}
		}
	}
	
	// Place a wire oriented by the placer's yaw
	public static void blockPlaced(Entity placer, LevelAccessor world, double x, double y, double z)
	{
		// The yaw is normalised with one pass each way. For example, a yaw of -90 becomes 270,
		// which falls in 247–292 and places a straight wire facing WEST. A yaw of 45 places a
		// diagonal facing EAST.
		float rot = (float) getYaw(placer);
			
	    if (rot >= 360) {
	        rot -= 360;
	    }
	
	    if (rot < 0) {
	        rot += 360;
	    }
	
	    // The circle is split into 45-degree sectors starting at 22: diagonal and straight sectors
	    // alternate. Values of 337 and above, and values below 22, reach the final else and give a
	    // straight wire facing NORTH. A shared boundary such as 67 goes to the first branch whose
	    // isBetween accepts it.
	    if (isBetween(rot, 22, 67)) {
	    	// Diagonal track
			setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.EAST, world, x, y, z);
	    }
	    else if (isBetween(rot, 67, 112)) {
	    	// Straight track
	        if (!isSolid(world, x, y + 1, z)) setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.EAST, world, x, y, z);
	    }
	    else if (isBetween(rot, 112, 157)) {
	    	// Diagonal track
			setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.SOUTH, world, x, y, z);
	    }
	    else if (isBetween(rot, 157, 202)) {
	    	// Straight track
	        if (!isSolid(world, x, y + 1, z)) setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.SOUTH, world, x, y, z);
	    }
	    else if (isBetween(rot, 202, 247)) {
	    	// Diagonal track
			setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.WEST, world, x, y, z);
	    }
	    else if (isBetween(rot, 247, 292)) {
	    	// Straight track
	        if (!isSolid(world, x, y + 1, z)) setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.WEST, world, x, y, z);
	    }
	    else if (isBetween(rot, 292, 337)) {
	    	// Diagonal track
			setBlock(ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(), Direction.NORTH, world, x, y, z);
	    }
	    else {
	    	// Straight track
	        if (!isSolid(world, x, y + 1, z)) setBlock(ModBlocks.TROLLEYBUS_LINE.get(), Direction.NORTH, world, x, y, z);
	    }
	}
}

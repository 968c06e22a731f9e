/*
 * Turns a key code and a ctrl flag from a builder entity into world edits for seven route types,
 * each handled by its own static update method. Every method reads the entity's exact position and
 * its integer block coordinates, then sorts its yaw into one of eight windows. That choice sets
 * which named structure PTMWorld.placeStructure lays down, with which Rotation and which block
 * offset, and which way the entity then steps. Shared state is read or written between calls: the
 * PTMStaticData style flags, and StreetBuilder.lastType, which a street piece writes and the later
 * turn pieces read. A turn key only changes yaw, so the next forward key places pieces for the new
 * heading.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.blockentities.turn.Turn;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Rotation;

/**
 * Holds only static methods and no fields, so every call depends on the entity's current position
 * and yaw, the PTMStaticData flags and, for streets, the StreetBuilder.lastType field.
 */
public class Builders {

	/**
	 * Bus builder: key 5 moves it 3 blocks along its heading without placing anything, keys 6 and
	 * 4 raise or lower it by half a block, keys 7 and 9 turn it 45 degrees and leave a turn block,
	 * and ctrl with 2 or 3 places a stop beside the road.
	 */
	public static void busUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		// x, y and z are the exact position used for movement and the player search, while xPos
		// and zPos are integer block coordinates used as anchors for structures and blocks.
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);

		// Keys are tested in one else-if chain, so exactly one action runs per call; a key
		// matching no branch, or ctrl with a key the chain lacks, does nothing.
		if (key == 5) {
			int speed = 3;
			// Taken as ranges, the eight windows are 40 degrees wide and centred on 0, 45, 90 and
			// so on, with 5-degree gaps between them (for example 20 to 25). A yaw in a gap
			// reaches no branch, so the entity stays put.
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// In the 160-200 window the step goes toward negative z, in -20 to 20 toward
				// positive z, in 70-110 toward negative x and in 250-290 toward positive x.
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// A diagonal step moves the full speed on both axes, so at speed 3 the entity
				// travels about 4.24 blocks instead of 3.
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// The check uses x, y and z read before the move, so it finds a player within 3 blocks
			// of where the builder was, not where it is now.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				// The caret form is a local offset that Minecraft resolves from the executing
				// source's position and facing, so the player is sent 2 blocks back along that
				// heading.
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				// The nearest player within 3 blocks of the old position is given the builder's
				// yaw, so they face the same way it now travels.
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			// Half steps let y take values like 64.5; the trolleybus, tram and other builders
			// check for that .5 and pick their "_s" structure variants.
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Turning subtracts 45 from the current yaw; for example 180 becomes 135, which lands
			// in the 115-155 window, so the next forward step is diagonal.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
			// The turn block goes into the builder's own block with the yaw after the turn, so its
			// rotation reflects the new heading.
			placeTurnBlock(world, xPos, y, zPos, finalYaw);
		} else if (key == 9) {
			// Adding 45 turns the other way; 180 becomes 225, which the 205-245 window catches.
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
			placeTurnBlock(world, xPos, y, zPos, finalYaw);
		} else if (ctrl && key == 2) { // bus stop
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// The offset pair rotates with the structure: (+8, +9) in this window becomes (-8,
				// -9) for 0, (+9, -8) for 90 and (-9, +8) for 270, so the stop sits on the same
				// side of the road relative to the heading.
				PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 8, y - 1, zPos + 9);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.NONE, world, xPos - 8, y - 1, zPos - 9);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9, y - 1, zPos - 8);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9, y - 1, zPos + 8);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal headings use a separate diagonal structure whose anchor offsets (6 and
				// 10) are rotated the same way around the builder.
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 6, y - 1, zPos - 10);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 10, y - 1, zPos - 6);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 6, y - 1, zPos + 10);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 10, y - 1, zPos + 6);
			}
		} else if (ctrl && key == 3) { // bus stop t
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// The blocks are set after the structure, so in any cell the structure also
				// covers, the block set here is the one that stays.
				PTMWorld.placeStructure("bus_stop_t", Rotation.CLOCKWISE_180, world, xPos + 11, y - 1, zPos + 15);
				// The TURN state comes from m_49966_ with Turn.ROTATION set through m_61124_; in
				// this window the four values are 4, 3, 4, 5 at z offsets -19, -14, +10 and +15.
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 4), world, xPos, y,
						zPos - 19);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 3), world, xPos + 5,
						y, zPos - 14);
				// The STATION block also comes from m_49966_, with Turn.FACING set to a Direction
				// that turns with the heading: NORTH here, SOUTH, WEST and EAST in the other three
				// windows.
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.NORTH),
						world, xPos + 5, y, zPos - 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 4), world, xPos + 5,
						y, zPos + 10);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 5), world, xPos, y,
						zPos + 15);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				// Each ROTATION value here is the 160-200 value plus 4 modulo 8 (4 to 0, 3 to 7, 5
				// to 9 to 1), and each block offset is negated, for example (0, -19) becomes (0,
				// +19).
				PTMWorld.placeStructure("bus_stop_t", Rotation.NONE, world, xPos - 11, y - 1, zPos - 15);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 0), world, xPos, y,
						zPos + 19);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 7), world, xPos - 5,
						y, zPos + 14);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.SOUTH),
						world, xPos - 5, y, zPos + 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 0), world, xPos - 5,
						y, zPos - 10);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 1), world, xPos, y,
						zPos - 15);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				// This window uses the 160-200 values minus 2 (4 to 2, 3 to 1, 5 to 3), and each
				// offset (a, b) becomes (b, -a), so (5, -14) becomes (-14, -5).
				PTMWorld.placeStructure("bus_stop_t", Rotation.CLOCKWISE_90, world, xPos + 15, y - 1, zPos - 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 2), world, xPos - 19,
						y, zPos);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 1), world, xPos - 14,
						y, zPos - 5);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.WEST),
						world, xPos - 11, y, zPos - 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 2), world, xPos + 10,
						y, zPos - 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 3), world, xPos + 15,
						y, zPos);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				// This window uses the 160-200 values plus 2 (4 to 6, 3 to 5, 5 to 7), and each
				// offset (a, b) becomes (-b, a), so (5, -14) becomes (14, 5).
				PTMWorld.placeStructure("bus_stop_t", Rotation.COUNTERCLOCKWISE_90, world, xPos - 15, y - 1, zPos + 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 6), world, xPos + 19,
						y, zPos);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 5), world, xPos + 14,
						y, zPos + 5);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.EAST),
						world, xPos + 11, y, zPos + 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 6), world, xPos - 10,
						y, zPos + 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 7), world, xPos - 15,
						y, zPos);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal headings place the diagonal stop with the same arguments as ctrl with
				// key 2 and set no TURN or STATION blocks.
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 6, y - 1, zPos - 10);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 10, y - 1, zPos - 6);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 6, y - 1, zPos + 10);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 10, y - 1, zPos + 6);
			}
		}
	}

	/**
	 * Trolleybus builder: same keys as the bus builder, but a forward step also lays an overhead
	 * structure 6 blocks above the builder and moves it 2 blocks instead of 3.
	 */
	public static void trolleybusUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		// The suffix is "_s" only when y is exactly half a block above its truncated value; y =
		// 64.5 gives 64.5 - 64 = 0.5, while y = -3.5 truncates toward zero to -3 and gives -0.5,
		// so no suffix.
		String s = (y - (int) y) == 0.5 ? "_s" : "";

		if (key == 5) {
			int speed = 2;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// The structure is anchored at the block coordinates read before the move, so each
				// piece covers the cells the builder is leaving, and then the entity steps 2
				// blocks on.
				PTMWorld.placeStructure("trolleybus_straight" + s, Rotation.NONE, world, xPos - 1, y + 6, zPos - 1);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("trolleybus_straight" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y + 6,
						zPos + 1);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("trolleybus_straight" + s, Rotation.CLOCKWISE_90, world, xPos + 1, y + 6,
						zPos - 1);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("trolleybus_straight" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + 1, y + 6,
						zPos + 1);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal pieces use the separate "trolleybus_diag" structure, with the rotation
				// and a one-block anchor shift chosen per window.
				PTMWorld.placeStructure("trolleybus_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 1, y + 6,
						zPos + 1);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("trolleybus_diag" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y + 6,
						zPos + 1);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("trolleybus_diag" + s, Rotation.CLOCKWISE_90, world, xPos + 1, y + 6, zPos - 1);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("trolleybus_diag" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y + 6, zPos + 1);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// Same 2-block push back and yaw copy for a nearby player as in the bus builder,
			// checked at the position before the move.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Turning leaves a turn block through the same helper as the bus builder, using the
			// yaw after the turn.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
			placeTurnBlock(world, xPos, y, zPos, finalYaw);
		} else if (key == 9) {
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
			placeTurnBlock(world, xPos, y, zPos, finalYaw);
		} else if (ctrl && key == 2) { // bus stop
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_180, world, xPos + 8, y - 1, zPos + 9);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.NONE, world, xPos - 8, y - 1, zPos - 9);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.CLOCKWISE_90, world, xPos + 9, y - 1, zPos - 8);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("bus_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - 9, y - 1, zPos + 8);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 6, y - 1, zPos - 10);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 10, y - 1, zPos - 6);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 6, y - 1, zPos + 10);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 10, y - 1, zPos + 6);
			}
		} else if (ctrl && key == 3) { // bus stop t
			// The trolleybus T-stop repeats the bus T-stop layout, including the ROTATION values
			// and block offsets.
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("bus_stop_t", Rotation.CLOCKWISE_180, world, xPos + 11, y - 1, zPos + 15);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 4), world, xPos, y,
						zPos - 19);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 3), world, xPos + 5,
						y, zPos - 14);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.NORTH),
						world, xPos + 5, y, zPos - 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 4), world, xPos + 5,
						y, zPos + 10);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 5), world, xPos, y,
						zPos + 15);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("bus_stop_t", Rotation.NONE, world, xPos - 11, y - 1, zPos - 15);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 0), world, xPos, y,
						zPos + 19);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 7), world, xPos - 5,
						y, zPos + 14);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.SOUTH),
						world, xPos - 5, y, zPos + 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 0), world, xPos - 5,
						y, zPos - 10);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 1), world, xPos, y,
						zPos - 15);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("bus_stop_t", Rotation.CLOCKWISE_90, world, xPos + 15, y - 1, zPos - 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 2), world, xPos - 19,
						y, zPos);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 1), world, xPos - 14,
						y, zPos - 5);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.WEST),
						world, xPos - 11, y, zPos - 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 2), world, xPos + 10,
						y, zPos - 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 3), world, xPos + 15,
						y, zPos);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("bus_stop_t", Rotation.COUNTERCLOCKWISE_90, world, xPos - 15, y - 1, zPos + 11);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 6), world, xPos + 19,
						y, zPos);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 5), world, xPos + 14,
						y, zPos + 5);
				PTMBlock.setBlock(
						ModBlocks.STATION.get().m_49966_().m_61124_(Turn.FACING, Direction.EAST),
						world, xPos + 11, y, zPos + 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 6), world, xPos - 10,
						y, zPos + 5);
				PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_().m_61124_(Turn.ROTATION, 7), world, xPos - 15,
						y, zPos);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_90, world, xPos + 6, y - 1, zPos - 10);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.NONE, world, xPos - 10, y - 1, zPos - 6);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - 6, y - 1, zPos + 10);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("bus_stop_diag", Rotation.CLOCKWISE_180, world, xPos + 10, y - 1, zPos + 6);
			}
		}
	}

	/**
	 * Tram builder: the forward key lays track at the builder's own height rather than one below
	 * it, turn keys only rotate, and a tram stop is handled by a separate if after the main chain.
	 */
	public static void tramUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		String s = (y - (int) y) == 0.5 ? "_s" : "";
		// PTMStaticData.tram_old is read at every call, so changing it affects the next piece
		// placed; true gives names such as "old_tram_straight_s" on a half-height step.
		String old = PTMStaticData.tram_old ? "old_" : "";

		if (key == 5) {
			int speed = 2;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// Pieces are placed before the move, at the block coordinates of the starting
				// position, and the builder then steps 2 blocks.
				PTMWorld.placeStructure(old + "tram_straight" + s, Rotation.NONE, world, xPos - 1, y, zPos - 1);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "tram_straight" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y,
						zPos + 1);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				// In the two x-axis windows the anchor keeps the builder's x and shifts z by one,
				// while the z-axis windows shift both coordinates.
				PTMWorld.placeStructure(old + "tram_straight" + s, Rotation.CLOCKWISE_90, world, xPos, y, zPos - 1);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "tram_straight" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos, y,
						zPos + 1);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal pieces use the "tram_diag" structure with the same old-style prefix and
				// half-height suffix as the straight ones.
				PTMWorld.placeStructure(old + "tram_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 1, y,
						zPos + 1);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "tram_diag" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y, zPos + 1);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "tram_diag" + s, Rotation.CLOCKWISE_90, world, xPos + 1, y, zPos - 1);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "tram_diag" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y, zPos + 1);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// A player within 3 blocks of the starting position is pushed 2 blocks back and given
			// the builder's yaw.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Unlike the bus builders, a tram turn only changes yaw and places no turn block or
			// curve structure.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
		} else if (key == 9) {
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
		}
		// This if stands apart from the chain above, but key 3 matches none of those branches, so
		// only the stop is placed for ctrl with key 3.
		if (ctrl && key == 3) { // tram stop
			// r1 and r2 are the cardinal offsets, rotated with the heading: 160-200 gives (+6,
			// +11), -20 to 20 gives (-6, -11), 70-110 gives (+11, -6) and 250-290 gives (-11, +6).
			int r1 = 6;
			int r2 = 11;
			int r3 = 5;
			int r4 = 12;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "tram_stop", Rotation.CLOCKWISE_180, world, xPos + r1, y - 1, zPos + r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "tram_stop", Rotation.NONE, world, xPos - r1, y - 1, zPos - r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "tram_stop", Rotation.CLOCKWISE_90, world, xPos + r2, y - 1, zPos - r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "tram_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos - r2, y - 1,
						zPos + r1);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal stops use r3 and r4 the same way; the 25-65 window anchors at (xPos +
				// 5, zPos - 12).
				PTMWorld.placeStructure(old + "tram_stop_diag", Rotation.CLOCKWISE_90, world, xPos + r3, y - 1, zPos - r4);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "tram_stop_diag", Rotation.NONE, world, xPos - r4, y - 1, zPos - r3);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "tram_stop_diag", Rotation.COUNTERCLOCKWISE_90, world, xPos - r3, y - 1,
						zPos + r4);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "tram_stop_diag", Rotation.CLOCKWISE_180, world, xPos + r4, y - 1, zPos + r3);
			}
		}
	}

	/**
	 * Underground builder: the forward key lays a tunnel piece and moves on, turn keys lay a curve
	 * and step the builder onto it, and ctrl with 1, 2, 3 or 8 places a left station, an entrance,
	 * a right station or a turnaround.
	 */
	public static void undergroundUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		String s = (y - (int) y) == 0.5 ? "_s" : "";
		// The old and screen flags are static and read at each call; with underground_old false
		// and underground_scr true the left station is named "underground_station_left_scr".
		String old = PTMStaticData.underground_old ? "old_" : "";
		String scr = PTMStaticData.underground_scr ? "_scr" : "";

		if (key == 5) {
			// Cardinal steps move 5 blocks, and each diagonal step moves only 1 block on each
			// axis.
			int speed = 5;
			int diag_speed = 1;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// Each cardinal piece is anchored one block below the builder and shifted 3 to the
				// side, with an extra 5-block shift along the x axis for the x-axis windows.
				PTMWorld.placeStructure(old + "underground_straight" + s, Rotation.CLOCKWISE_180, world, xPos + 3,
						y - 1, zPos);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_straight" + s, Rotation.NONE, world, xPos - 3, y - 1, zPos);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_straight" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 5,
						y - 1, zPos + 3);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_straight" + s, Rotation.CLOCKWISE_90, world, xPos + 5,
						y - 1, zPos - 3);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal pieces are anchored at the builder's block, one block down, and only
				// the rotation changes between windows.
				PTMWorld.placeStructure(old + "underground_diag" + s, Rotation.CLOCKWISE_90, world, xPos, y - 1, zPos);
				PTMEntity.setLocation(x - diag_speed, y, z + diag_speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "underground_diag" + s, Rotation.NONE, world, xPos, y - 1, zPos);
				PTMEntity.setLocation(x + diag_speed, y, z + diag_speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "underground_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos, y - 1,
						zPos);
				PTMEntity.setLocation(x + diag_speed, y, z - diag_speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "underground_diag" + s, Rotation.CLOCKWISE_180, world, xPos, y - 1, zPos);
				PTMEntity.setLocation(x - diag_speed, y, z - diag_speed, entity);
			}
			// A player within 3 blocks of the starting position is pushed 2 blocks back and given
			// the builder's yaw.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// The curve is chosen with the yaw read before the turn, so it starts from the heading
			// the tunnel already has.
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_left" + s, Rotation.CLOCKWISE_180, world, xPos + 3,
						y - 1, zPos + 5);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_left" + s, Rotation.NONE, world, xPos - 3, y - 1,
						zPos - 5);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_left" + s, Rotation.CLOCKWISE_90, world, xPos + 5,
						y - 1, zPos - 3);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_left" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 5,
						y - 1, zPos + 3);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// From a diagonal heading a left turn ends on a cardinal one, so the
				// "turn_lstraight" piece is used, anchored 5 blocks off on both axes.
				PTMWorld.placeStructure(old + "underground_turn_lstraight" + s, Rotation.CLOCKWISE_90, world, xPos + 5,
						y - 1, zPos - 5);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_lstraight" + s, Rotation.NONE, world, xPos - 5, y - 1,
						zPos - 5);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_lstraight" + s, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - 5, y - 1, zPos + 5);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_lstraight" + s, Rotation.CLOCKWISE_180, world, xPos + 5,
						y - 1, zPos + 5);
			}
			// The yaw is set before the teleport, so a command resolved from this entity's facing
			// moves it along the new heading.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
			// The selector picks one underground_track_builder, the nearest within 3 blocks, and
			// moves it 5 blocks forward in local coordinates onto the end of the curve just
			// placed.
			PTMEntity.executeCommand(
					"tp @e[type=transportmod:underground_track_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^5",
					entity);
			// This search still uses x, y and z read at the start, so a player near the curve's
			// start is pushed back and turned to the new yaw.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 9) {
			// Right-hand curves are anchored further to the side (10 blocks across, 5 along) than
			// left-hand ones (3 and 5).
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_right" + s, Rotation.CLOCKWISE_180, world, xPos + 10,
						y - 1, zPos + 5);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_right" + s, Rotation.NONE, world, xPos - 10, y - 1,
						zPos - 5);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_right" + s, Rotation.CLOCKWISE_90, world, xPos + 5,
						y - 1, zPos - 10);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_right" + s, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - 5, y - 1, zPos + 10);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// From a diagonal heading a right turn ends on a cardinal one, so "turn_rstraight"
				// is used, anchored 9 and 6 blocks off with window-specific signs.
				PTMWorld.placeStructure(old + "underground_turn_rstraight" + s, Rotation.NONE, world, xPos - 9, y - 1,
						zPos - 6);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_rstraight" + s, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - 6, y - 1, zPos + 9);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_rstraight" + s, Rotation.CLOCKWISE_180, world, xPos + 9,
						y - 1, zPos + 6);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "underground_turn_rstraight" + s, Rotation.CLOCKWISE_90, world, xPos + 6,
						y - 1, zPos - 9);
			}
			// The builder turns 45 degrees clockwise and is stepped 5 blocks, as in the left turn.
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
			PTMEntity.executeCommand(
					"tp @e[type=transportmod:underground_track_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^5",
					entity);
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		}

		// A separate if after the main chain; keys 1, 2, 3 and 8 are not in that chain, so only
		// the station or entrance is placed.
		if (ctrl && key == 1) {
			// Example: underground_old false and underground_scr true give r1 = 7 and r2 = 31; any
			// other mix gives r1 = 6 and r2 = 31 with scr or 32 without.
			int r1 = (!PTMStaticData.underground_old) && (PTMStaticData.underground_scr) ? 7 : 6;
			int r2 = PTMStaticData.underground_scr ? 31 : 32;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// Only cardinal headings place a station; a diagonal yaw matches no branch and
				// nothing is placed.
				PTMWorld.placeStructure(old + "underground_station_left" + scr, Rotation.NONE, world, xPos - r1, y - 1,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_station_left" + scr, Rotation.CLOCKWISE_180, world,
						xPos + r1, y - 1, zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_station_left" + scr, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - r2, y - 1, zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_station_left" + scr, Rotation.CLOCKWISE_90, world,
						xPos + r2, y - 1, zPos - r1);
			}
		} else if (ctrl && key == 2) { // entrance
			// r1 = -5 and r2 = 0 shift the entrance 5 blocks sideways; the 160-200 window anchors
			// it at (xPos + 5, zPos).
			int r1 = -5;
			int r2 = 0;
			// underground_escalators set true selects the "old_underground_entrance" structure,
			// and false selects "underground_entrance".
			String escalators = PTMStaticData.underground_escalators ? "old_" : "";
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// The entrance is anchored 11 blocks below the builder, in contrast to the
				// one-block drop used for the platforms.
				PTMWorld.placeStructure(escalators + "underground_entrance", Rotation.CLOCKWISE_180, world, xPos - r1,
						y - 11, zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(escalators + "underground_entrance", Rotation.NONE, world, xPos + r1, y - 11,
						zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(escalators + "underground_entrance", Rotation.CLOCKWISE_90, world, xPos - r2,
						y - 11, zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(escalators + "underground_entrance", Rotation.COUNTERCLOCKWISE_90, world,
						xPos + r2, y - 11, zPos - r1);
			}
		} else if (ctrl && key == 3) { // right
			// Negative r1 and r2 put the right-hand station on the opposite side: the 160-200
			// window anchors at (xPos + 6, zPos + 4), or xPos + 7 in the non-old screen variant.
			int r1 = -6;
			int r2 = -4;
			if ((!PTMStaticData.underground_old) && (PTMStaticData.underground_scr)) {
				r1 = -7;
			}
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "underground_station_right" + scr, Rotation.CLOCKWISE_180, world,
						xPos - r1, y - 1, zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_station_right" + scr, Rotation.NONE, world, xPos + r1, y - 1,
						zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_station_right" + scr, Rotation.CLOCKWISE_90, world,
						xPos - r2, y - 1, zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_station_right" + scr, Rotation.COUNTERCLOCKWISE_90, world,
						xPos + r2, y - 1, zPos - r1);
			}
		} else if (ctrl && key == 8) { // turnaround
			// Example: with r1 = -4 and r2 = -2 the turnaround goes at (xPos + 4, zPos + 2) for
			// 160-200, (xPos - 4, zPos - 2) for -20 to 20, (xPos + 2, zPos - 4) for 70-110 and
			// (xPos - 2, zPos + 4) for 250-290.
			int r1 = -4;
			int r2 = -2;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "underground_turnaround", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "underground_turnaround", Rotation.NONE, world, xPos + r1, y - 1,
						zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "underground_turnaround", Rotation.CLOCKWISE_90, world, xPos - r2, y - 1,
						zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "underground_turnaround", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2,
						y - 1, zPos - r1);
			}
		}
	}

	/**
	 * Overground builder: like the underground builder, but turn keys only rotate, no entrance is
	 * offered, and its style flags are overground_old and overground_scr.
	 */
	public static void overgroundUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		String s = (y - (int) y) == 0.5 ? "_s" : "";
		String old = PTMStaticData.overground_old ? "old_" : "";
		String scr = PTMStaticData.overground_scr ? "_scr" : "";

		if (key == 5) {
			// For 160-200 the straight piece anchors at (xPos - 2, zPos - 4), and the pair is
			// rotated for the other windows, for example (xPos + 4, zPos - 2) for 250-290.
			int r1 = -2;
			int r2 = 4;
			// Cardinal steps are 4 blocks, diagonal steps 1 block on each axis.
			int speed = 4;
			int diag_speed = 1;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "overground_straight" + s, Rotation.NONE, world, xPos + r1, y - 1,
						zPos - r2);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "overground_straight" + s, Rotation.CLOCKWISE_180, world, xPos - r1,
						y - 1, zPos + r2);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "overground_straight" + s, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - r2, y - 1, zPos - r1);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "overground_straight" + s, Rotation.CLOCKWISE_90, world, xPos + r2,
						y - 1, zPos + r1);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal pieces sit 2 blocks off the builder on both axes, with the signs and
				// rotation set per window.
				PTMWorld.placeStructure(old + "overground_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 2,
						y - 1, zPos + 2);
				PTMEntity.setLocation(x - diag_speed, y, z + diag_speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(old + "overground_diag" + s, Rotation.CLOCKWISE_180, world, xPos + 2, y - 1,
						zPos + 2);
				PTMEntity.setLocation(x + diag_speed, y, z + diag_speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(old + "overground_diag" + s, Rotation.CLOCKWISE_90, world, xPos + 2, y - 1,
						zPos - 2);
				PTMEntity.setLocation(x + diag_speed, y, z - diag_speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(old + "overground_diag" + s, Rotation.NONE, world, xPos - 2, y - 1, zPos - 2);
				PTMEntity.setLocation(x - diag_speed, y, z - diag_speed, entity);
			}
			// A player within 3 blocks of the starting position is pushed 2 blocks back and given
			// the builder's yaw.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Overground turns only change yaw; no curve or turn block is placed.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
		} else if (key == 9) {
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
		}

		// r1 is negative here and added for 160-200, so the left station lands at xPos - 6 (or
		// xPos - 7 in the non-old screen variant), the same x as the underground station for the
		// same flags.
		if (ctrl && key == 1) {
			int r1 = (!PTMStaticData.overground_old) && (PTMStaticData.overground_scr) ? -7 : -6;
			// Unlike the underground station, the distance along the track stays 32 whether or not
			// the screen variant is used.
			int r2 = 32;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "overground_station_left" + scr, Rotation.NONE, world, xPos + r1, y - 1,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "overground_station_left" + scr, Rotation.CLOCKWISE_180, world, xPos - r1,
						y - 1, zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "overground_station_left" + scr, Rotation.COUNTERCLOCKWISE_90, world,
						xPos - r2, y - 1, zPos - r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "overground_station_left" + scr, Rotation.CLOCKWISE_90, world, xPos + r2,
						y - 1, zPos + r1);
			}
		} else if (ctrl && key == 3) { // right
			// Same offsets as the underground right station: the 160-200 window anchors at (xPos +
			// 6, zPos + 4), or xPos + 7 for the non-old screen variant.
			int r1 = -6;
			int r2 = -4;
			if ((!PTMStaticData.overground_old) && (PTMStaticData.overground_scr)) {
				r1 = -7;
			}
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "overground_station_right" + scr, Rotation.CLOCKWISE_180, world,
						xPos - r1, y - 1, zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "overground_station_right" + scr, Rotation.NONE, world, xPos + r1, y - 1,
						zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "overground_station_right" + scr, Rotation.CLOCKWISE_90, world, xPos - r2,
						y - 1, zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "overground_station_right" + scr, Rotation.COUNTERCLOCKWISE_90, world,
						xPos + r2, y - 1, zPos - r1);
			}
		} else if (ctrl && key == 8) { // turnaround
			// Same rotated offsets as the underground turnaround, using the overground structure
			// names.
			int r1 = -4;
			int r2 = -2;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(old + "overground_turnaround", Rotation.CLOCKWISE_180, world, xPos - r1, y - 1,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(old + "overground_turnaround", Rotation.NONE, world, xPos + r1, y - 1,
						zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(old + "overground_turnaround", Rotation.CLOCKWISE_90, world, xPos - r2, y - 1,
						zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(old + "overground_turnaround", Rotation.COUNTERCLOCKWISE_90, world, xPos + r2,
						y - 1, zPos - r1);
			}
		}
	}

	/**
	 * Street builder: key 2 lays a street1 segment and key 1 a street3 segment, each recording its
	 * type in lastType; key 3 lays a sidewalk; keys 7 and 9 lay a curve for the last street type;
	 * ctrl with 5, 8 or 0 places junctions or a roundabout. The entity must be a StreetBuilder, or
	 * the cast throws ClassCastException before anything is placed.
	 */
	public static void streetUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		// Straight pieces sit one block below the builder unless the builder is at a half height,
		// in which case they use y itself; y = 64 gives 63, while y = 64.5 gives 64.5.
		double yPos = y - 1;
		int zPos = PTMEntity.getbZ(entity);
		// fix is 1 only after a street1 segment, and it pushes the left-curve and diagonal
		// right-curve anchors one block further out.
		int fix = 0;

		// The curve names use the type recorded by the previous segment; lastType 3 gives
		// "street3_turn_left", and the half-height suffix is added when placed.
		String left = "street" + ((StreetBuilder) entity).lastType + "_turn_left";
		String lstraight = "street" + ((StreetBuilder) entity).lastType + "_turn_lstraight";
		String right = "street" + ((StreetBuilder) entity).lastType + "_turn_right";
		String rstraight = "street" + ((StreetBuilder) entity).lastType + "_turn_rstraight";
		String s = (y - (int) y) == 0.5 ? "_s" : "";
		// s is either "" or "_s", so this is true exactly when the half-height variant was chosen.
		if (s.length() > 1) {
			yPos = y;
		}
		if (((StreetBuilder) entity).lastType == 1) {
			fix = 1;
		}

		// street1 segments move the builder 8 blocks in every window, and lastType becomes 1
		// afterward so the next curve uses street1 pieces and fix applies.
		if (key == 2) { // street1
			int speed = 8;
			int r2 = 7;
			int r3 = -5;
			int r4 = -12;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("street1" + s, Rotation.NONE, world, xPos - 6, yPos, zPos - r2);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("street1" + s, Rotation.CLOCKWISE_180, world, xPos + 6, yPos, zPos + r2);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("street1" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - r2, yPos, zPos + 6);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("street1" + s, Rotation.CLOCKWISE_90, world, xPos + r2, yPos, zPos - 6);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal street1 anchors come from r3 = -5 and r4 = -12; for 25-65 the anchor is
				// (xPos - 12, zPos - 5) with Rotation.NONE.
				PTMWorld.placeStructure("street1_diag" + s, Rotation.NONE, world, xPos + r4, yPos, zPos + r3);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("street1_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + r3, yPos,
						zPos - r4);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("street1_diag" + s, Rotation.CLOCKWISE_180, world, xPos - r4, yPos, zPos - r3);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("street1_diag" + s, Rotation.CLOCKWISE_90, world, xPos - r3, yPos, zPos + r4);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// The player search uses the position before the move, while the nearest player to
			// turn is looked up at the builder's new position.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, PTMEntity.getX(entity), PTMEntity.getY(entity),
								PTMEntity.getZ(entity)));
			}
			((StreetBuilder) entity).lastType = 1;
		} else if (key == 1) { // street3
			// street3 segments also step 8 blocks; the cardinal branches write the 8 directly
			// instead of using speed, and lastType becomes 3 afterward.
			int speed = 8;
			int r1 = 5;
			int r2 = 7;
			int r3 = 4;
			int r4 = 12;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("street3" + s, Rotation.NONE, world, xPos - r1, yPos, zPos - r2);
				PTMEntity.setLocation(x, y, z - 8, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("street3" + s, Rotation.CLOCKWISE_180, world, xPos + r1, yPos, zPos + r2);
				PTMEntity.setLocation(x, y, z + 8, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("street3" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - r2, yPos, zPos + r1);
				PTMEntity.setLocation(x - 8, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("street3" + s, Rotation.CLOCKWISE_90, world, xPos + r2, yPos, zPos - r1);
				PTMEntity.setLocation(x + 8, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal street3 anchors use r3 = 4 and r4 = 12; for 25-65 this is (xPos + 4,
				// zPos + 12) with Rotation.CLOCKWISE_180.
				PTMWorld.placeStructure("street3_diag" + s, Rotation.CLOCKWISE_180, world, xPos + r3, yPos, zPos + r4);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("street3_diag" + s, Rotation.CLOCKWISE_90, world, xPos + r4, yPos, zPos - r3);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("street3_diag" + s, Rotation.NONE, world, xPos - r3, yPos, zPos - r4);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("street3_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - r4, yPos,
						zPos + r3);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, PTMEntity.getX(entity), PTMEntity.getY(entity),
								PTMEntity.getZ(entity)));
			}
			((StreetBuilder) entity).lastType = 3;
		} else if (key == 3) { // sidewalk
			// The sidewalk moves 8 blocks like a street segment but leaves lastType unchanged, so
			// a later curve still matches the last street laid.
			int speed = 8;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("sidewalk" + s, Rotation.CLOCKWISE_180, world, xPos + 4, yPos, zPos);
				PTMEntity.setLocation(x, y, z - 8, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("sidewalk" + s, Rotation.NONE, world, xPos - 4, yPos, zPos);
				PTMEntity.setLocation(x, y, z + 8, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("sidewalk" + s, Rotation.CLOCKWISE_90, world, xPos, yPos, zPos - 4);
				PTMEntity.setLocation(x - 8, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("sidewalk" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos, yPos, zPos + 4);
				PTMEntity.setLocation(x + 8, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal sidewalks are shifted 7 blocks on a single axis; the other axis keeps
				// the builder's coordinate.
				PTMWorld.placeStructure("sidewalk_diag" + s, Rotation.CLOCKWISE_180, world, xPos, yPos, zPos + 7);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("sidewalk_diag" + s, Rotation.CLOCKWISE_90, world, xPos + 7, yPos, zPos);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("sidewalk_diag" + s, Rotation.NONE, world, xPos, yPos, zPos - 7);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("sidewalk_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 7, yPos, zPos);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// A player within 3 blocks of the starting position is pushed back and turned to the
			// nearest-player yaw as after the street segments.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, PTMEntity.getX(entity), PTMEntity.getY(entity),
								PTMEntity.getZ(entity)));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Curves always use y - 1, even at a half height where straight pieces use y; with
			// lastType 1 the cardinal anchors move one block further sideways, for example xPos +
			// 6 instead of xPos + 5.
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(left + s, Rotation.CLOCKWISE_180, world, xPos + 5 + fix, y - 1, zPos + 8);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(left + s, Rotation.NONE, world, xPos - 5 - fix, y - 1, zPos - 8);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(left + s, Rotation.CLOCKWISE_90, world, xPos + 8, y - 1, zPos - 5 - fix);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(left + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 8, y - 1, zPos + 5 + fix);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// From a diagonal heading fix is added on both axes, so after street1 the anchor
				// is 13 blocks off instead of 12.
				PTMWorld.placeStructure(lstraight + s, Rotation.CLOCKWISE_90, world, xPos + 12 + fix, y - 1,
						zPos - 12 - fix);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(lstraight + s, Rotation.NONE, world, xPos - 12 - fix, y - 1, zPos - 12 - fix);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(lstraight + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 12 - fix, y - 1,
						zPos + 12 + fix);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(lstraight + s, Rotation.CLOCKWISE_180, world, xPos + 12 + fix, y - 1,
						zPos + 12 + fix);
			}
			// The turn is applied after the curve is placed, so the curve was picked from the old
			// heading and the step below uses the new one.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
			// Only these exact values take the 11-block step. The turned yaw is wrapped into
			// 0-360 first, so a result of -45 or 405 is treated as 315 or 45.
			double headingYaw = ((finalYaw % 360) + 360) % 360;
			// Example: 180 turned left is 135, a diagonal, so the builder steps 11; 135 turned
			// left is 90, so it steps 8.
			if (headingYaw == 45 || headingYaw == 135 || headingYaw == 225 || headingYaw == 315) {
				// The selector moves the nearest street_builder within 3 blocks forward in local
				// coordinates onto the end of the curve.
				PTMEntity.executeCommand(
						"tp @e[type=transportmod:street_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^11", entity);
			} else {
				PTMEntity.executeCommand(
						"tp @e[type=transportmod:street_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^8", entity);
			}
			// The player search uses the position before the step; the nearest player is then
			// found around the builder's new position.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, PTMEntity.getX(entity), PTMEntity.getY(entity),
								PTMEntity.getZ(entity)));
			}
		} else if (key == 9) {
			// Cardinal right curves ignore fix and sit 12 and 8 blocks off the builder.
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure(right + s, Rotation.CLOCKWISE_180, world, xPos + 12, y - 1, zPos + 8);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure(right + s, Rotation.NONE, world, xPos - 12, y - 1, zPos - 8);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure(right + s, Rotation.CLOCKWISE_90, world, xPos + 8, y - 1, zPos - 12);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure(right + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 8, y - 1, zPos + 12);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal right curves add fix only on the 12-block axis; after street1 the 25-65
				// anchor is (xPos - 7, zPos - 13).
				PTMWorld.placeStructure(rstraight + s, Rotation.NONE, world, xPos - 7, y - 1, zPos - 12 - fix);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure(rstraight + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - 12 - fix, y - 1,
						zPos + 7);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure(rstraight + s, Rotation.CLOCKWISE_180, world, xPos + 7, y - 1, zPos + 12 + fix);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure(rstraight + s, Rotation.CLOCKWISE_90, world, xPos + 12 + fix, y - 1, zPos - 7);
			}
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
			// Example: 315 turned right gives 360, which wraps to 0, so the builder steps 8; 0
			// turned right gives 45, so it steps 11.
			double headingYaw = ((finalYaw % 360) + 360) % 360;
			if (headingYaw == 45 || headingYaw == 135 || headingYaw == 225 || headingYaw == 315) {
				PTMEntity.executeCommand(
						"tp @e[type=transportmod:street_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^11", entity);
			} else {
				PTMEntity.executeCommand(
						"tp @e[type=transportmod:street_builder,limit=1,distance=..3,sort=nearest] ^ ^ ^8", entity);
			}
			// A nearby player is pushed back and turned as after a left curve.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, PTMEntity.getX(entity), PTMEntity.getY(entity),
								PTMEntity.getZ(entity)));
			}
		} else if (key == 5 && ctrl) { // street3_junction
			// Junctions do not move the builder; the 160-200 window places street3_junction at
			// (xPos + 9, zPos) and diagonal ones use r3 = 5 and r4 = -5.
			int r1 = -9;
			int r2 = 0;
			int r3 = 5;
			int r4 = -5;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("street3_junction" + s, Rotation.CLOCKWISE_180, world, xPos - r1, yPos,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("street3_junction" + s, Rotation.NONE, world, xPos + r1, yPos, zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("street3_junction" + s, Rotation.CLOCKWISE_90, world, xPos - r2, yPos,
						zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("street3_junction" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, yPos,
						zPos - r1);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// For 25-65 the diagonal junction is anchored at (xPos + 5, zPos - 5).
				PTMWorld.placeStructure("street3_junction_diag" + s, Rotation.CLOCKWISE_90, world, xPos + r3, yPos,
						zPos + r4);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("street3_junction_diag" + s, Rotation.NONE, world, xPos + r4, yPos, zPos - r3);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("street3_junction_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - r3,
						yPos, zPos - r4);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("street3_junction_diag" + s, Rotation.CLOCKWISE_180, world, xPos - r4, yPos,
						zPos + r3);
			}
		} else if (key == 8 && ctrl) { // street1_junction
			// The street1 junction is shifted one more block sideways and one block along: 160-200
			// anchors it at (xPos + 10, zPos + 1).
			int r1 = -10;
			int r2 = -1;
			int r3 = 5;
			int r4 = -5;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("street1_junction" + s, Rotation.CLOCKWISE_180, world, xPos - r1, yPos,
						zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("street1_junction" + s, Rotation.NONE, world, xPos + r1, yPos, zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("street1_junction" + s, Rotation.CLOCKWISE_90, world, xPos - r2, yPos,
						zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("street1_junction" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, yPos,
						zPos - r1);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				PTMWorld.placeStructure("street1_junction_diag" + s, Rotation.CLOCKWISE_90, world, xPos + r3, yPos,
						zPos + r4);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("street1_junction_diag" + s, Rotation.NONE, world, xPos + r4, yPos, zPos - r3);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("street1_junction_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos - r3,
						yPos, zPos - r4);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("street1_junction_diag" + s, Rotation.CLOCKWISE_180, world, xPos - r4, yPos,
						zPos + r3);
			}
		} else if (key == 0 && ctrl) { // street1_round
			// The roundabout is placed only for cardinal headings; 160-200 anchors it at (xPos +
			// 21, zPos + 4), and a diagonal yaw places nothing.
			int r1 = -21;
			int r2 = -4;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				PTMWorld.placeStructure("street1_round" + s, Rotation.CLOCKWISE_180, world, xPos - r1, yPos, zPos - r2);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("street1_round" + s, Rotation.NONE, world, xPos + r1, yPos, zPos + r2);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("street1_round" + s, Rotation.CLOCKWISE_90, world, xPos - r2, yPos, zPos + r1);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("street1_round" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + r2, yPos,
						zPos - r1);
			}
		}
	}

	/**
	 * Skyway builder: the forward key lays a track piece one block below and moves 3 blocks, turn
	 * keys only rotate, and ctrl with key 3 places a stop.
	 */
	public static void skywayUpdate(int key, boolean ctrl, LevelAccessor world, Entity entity) {
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);
		int xPos = PTMEntity.getbX(entity);
		int zPos = PTMEntity.getbZ(entity);
		String s = (y - (int) y) == 0.5 ? "_s" : "";

		if (key == 5) {
			int speed = 3;
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// Cardinal pieces are shifted one block sideways and, for the z-axis windows,
				// three blocks along the track.
				PTMWorld.placeStructure("skw_straight" + s, Rotation.NONE, world, xPos - 1, y - 1, zPos - 3);
				PTMEntity.setLocation(x, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("skw_straight" + s, Rotation.CLOCKWISE_180, world, xPos + 1, y - 1, zPos + 3);
				PTMEntity.setLocation(x, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("skw_straight" + s, Rotation.CLOCKWISE_90, world, xPos - 1, y - 1, zPos - 1);
				PTMEntity.setLocation(x - speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("skw_straight" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + 1, y - 1,
						zPos + 1);
				PTMEntity.setLocation(x + speed, y, z, entity);
			} else if (PTMEntity.isYawBetween(25, 65, entity)) {
				// Diagonal pieces sit one block off on both axes, with the signs and rotation set
				// per window.
				PTMWorld.placeStructure("skw_diag" + s, Rotation.CLOCKWISE_90, world, xPos - 1, y - 1, zPos + 1);
				PTMEntity.setLocation(x - speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(295, 335, entity)) {
				PTMWorld.placeStructure("skw_diag" + s, Rotation.NONE, world, xPos + 1, y - 1, zPos + 1);
				PTMEntity.setLocation(x + speed, y, z + speed, entity);
			} else if (PTMEntity.isYawBetween(205, 245, entity)) {
				PTMWorld.placeStructure("skw_diag" + s, Rotation.COUNTERCLOCKWISE_90, world, xPos + 1, y - 1, zPos - 1);
				PTMEntity.setLocation(x + speed, y, z - speed, entity);
			} else if (PTMEntity.isYawBetween(115, 155, entity)) {
				PTMWorld.placeStructure("skw_diag" + s, Rotation.CLOCKWISE_180, world, xPos - 1, y - 1, zPos - 1);
				PTMEntity.setLocation(x - speed, y, z - speed, entity);
			}
			// A player within 3 blocks of the starting position is pushed back 2 blocks and turned
			// to the builder's yaw.
			if (PTMEntity.exists(Player.class, 3, world, x, y, z)) {
				PTMEntity.executeCommand("tp @p ^ ^ ^-2", entity);
				PTMEntity.setYaw(PTMEntity.getYaw(entity),
						PTMEntity.getNearest(Player.class, 3, world, x, y, z));
			}
		} else if (key == 6) {
			PTMEntity.setLocation(x, y + 0.5, z, entity);
		} else if (key == 4) {
			PTMEntity.setLocation(x, y - 0.5, z, entity);
		} else if (key == 7) {
			// Skyway turns change only yaw; no curve is placed.
			double finalYaw = PTMEntity.getYaw(entity) - 45;
			PTMEntity.setYaw(finalYaw, entity);
		} else if (key == 9) {
			double finalYaw = PTMEntity.getYaw(entity) + 45;
			PTMEntity.setYaw(finalYaw, entity);
		}

		// Separate if after the main chain; key 3 matches none of those branches, so only the stop
		// is placed, and only for cardinal headings.
		if (ctrl && key == 3) {
			if (PTMEntity.isYawBetween(160, 200, entity)) {
				// The stop is anchored 6 blocks below the builder and 7 blocks to one side;
				// 160-200 uses (xPos + 7, zPos - 1).
				PTMWorld.placeStructure("skw_stop", Rotation.CLOCKWISE_180, world, xPos + 7, y - 6, zPos - 1);
			} else if (PTMEntity.isYawBetween(-20, 20, entity)) {
				PTMWorld.placeStructure("skw_stop", Rotation.NONE, world, xPos - 7, y - 6, zPos + 1);
			} else if (PTMEntity.isYawBetween(70, 110, entity)) {
				PTMWorld.placeStructure("skw_stop", Rotation.CLOCKWISE_90, world, xPos - 1, y - 6, zPos - 7);
			} else if (PTMEntity.isYawBetween(250, 290, entity)) {
				PTMWorld.placeStructure("skw_stop", Rotation.COUNTERCLOCKWISE_90, world, xPos + 1, y - 6, zPos + 7);
			}
		}
	}

	// Helper: place a single turn block for the given yaw
	private static void placeTurnBlock(LevelAccessor world, double xPos, double y, double zPos, double finalYaw) {
		// A half-height y such as 64.5 counts as a slab position; the same exact 0.5 test as the
		// builders' suffix, so negative half heights do not count.
		boolean slab = (y - (int) y) == 0.5;
		// On a slab position the block goes half a block higher, so y = 64.5 gives yPos = 65.0,
		// the next whole block.
		double yPos = y;
		if (slab) {
			yPos += 0.5;
		}
		// The existing block is read at the original y, not yPos, and its state's text form is
		// matched.
		String s = PTMBlock.getBlockState(world, xPos, y, zPos).toString();
		// Any state whose text has "rail" or "tracks" counts as rail, except when it also has
		// "skw_rail", which always counts as not rail.
		boolean rail = (s.contains("rail") || s.contains("tracks")) && !s.contains("skw_rail");
		// Shape choice: slab and rail give SLABRAIL, slab alone SLAB, rail alone RAIL, neither
		// REGULAR.
		Shapes shape = Shapes.REGULAR;
		if (slab && rail) {
			shape = Shapes.SLABRAIL;
		} else if (slab) {
			shape = Shapes.SLAB;
		} else if (rail) {
			shape = Shapes.RAIL;
		}
		// The TURN state from m_49966_ gets PTMBlock.ROTATION from getRotation8 of the turned yaw
		// and BBPTMBlock.SHAPE from the choice above, and replaces the block at yPos.
		PTMBlock.setBlock(ModBlocks.TURN.get().m_49966_()
				.m_61124_(PTMBlock.ROTATION, PTMBlock.getRotation8(finalYaw)).m_61124_(BBPTMBlock.SHAPE, shape), world, xPos, yPos, zPos);
	}
}

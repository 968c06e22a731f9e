/*
 * Runs a block that spawns a companion TrafficBoxSystem entity and then drives nearby
 * traffic-light blocks through a timed pattern. Each scheduled tick either spawns that entity or
 * hands it to update, and always schedules the next tick. update alternates between scanning a
 * cube around the box for blocks tagged TTags.TRAFFIC_LIGHT and stepping a light schedule. All
 * lasting state lives in the entity's NBT: Size (scan width 30, 60 or 120), DataIn (whether a scan
 * is stored), Data (the scanned lights as bracketed text) and TrafficTimer (the schedule step).
 * Right-clicking cycles the variant and Size and clears DataIn, breaking the block kills the
 * entity, and lights change through setLight, which issues setblock commands with colors swapped
 * by newLight.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.TellrawEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.TrafficBoxSystem;
import com.lanravel.transportmod.util.TTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * @see com.lanravel.transportmod.objects.entities.TrafficBoxSystem
 */
public class TrafficBox extends Block {
	/**
	 * Delay in game ticks between scheduled ticks, used when the block is placed and each time a
	 * tick schedules the next one. It is static and non-final, so one value is shared by every
	 * TrafficBox instance. At the normal 20 game ticks per second, 20 gives one schedule step per
	 * second.
	 */
	private static int tickRate = 20;

	/**
	 * Properties are built from a single material and a sound type; nothing else is set here, so
	 * the block's behavior comes from the overrides below.
	 */
	public TrafficBox() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
	}

	/**
	 * The picked item is always one base TRAFFICBOX item, whatever the state or the target.
	 */
	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(ModBlocks.TRAFFICBOX.get(), 1);
	}

	/**
	 * The drop list ignores the loot context and the state and holds exactly one base TRAFFICBOX
	 * item.
	 */
	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.TRAFFICBOX.get(), 1));
	}

	/**
	 * Starts the tick loop: the first scheduled tick arrives tickRate game ticks after placement,
	 * and from then on m_7458_ keeps scheduling itself.
	 */
	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		world.m_6219_().m_5945_(pos, this, tickRate);
	}

	/**
	 * Runs after an entity places the block and shifts it down by one: the block read at the
	 * placed position is written at y - 1 and the original position is then destroyed, so the box
	 * ends up one block lower than where it was placed.
	 */
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		// Coordinates are widened to double because the BlockEvents helpers take double positions.
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();

		// move the placed block one down
		BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), world, x, y -1, z);
		// The copy must be made before the original is destroyed, since it reads the block from
		// the original position.
		BlockEvents.destroyBlock(world, x, y, z);
	}

	/**
	 * Scheduled tick handler, fired tickRate game ticks after the previous schedule. It looks for
	 * a TrafficBoxSystem within distance 2. If one exists the tick goes to update; otherwise a new
	 * system is spawned and given its Size. In both cases the next tick is scheduled at the end.
	 */
	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// The same radius-2 search is used here, after the spawn and in m_6227_, so the system has
		// to stay within that distance of the block to be found.
		if (EntityEvents.exists(TrafficBoxSystem.class, 2, world, x, y, z)) {
			// getNearest repeats the search; when several systems are in range, the nearest one
			// holds the state that update reads and writes.
			update(EntityEvents.getNearest(TrafficBoxSystem.class, 2, world, x, y, z), world, x, y, z);
		}
		else {
			// spawns the system with correct range values
			WorldEvents.playSoundB(ModSounds.HEAVY_SWITCH.get(), world, x, y, z);
			// Spawns the system 0.75 below the block's y, with x and z passed through
			// Maths.point5. DataIn and TrafficTimer are not set here, so the first update reads
			// whatever the new entity holds for them.
			EntityEvents.spawnEntity(ModEntities.TRAFFICBOX_SYSTEM.get(), world, Maths.point5(x), y - 0.75, Maths.point5(z), 0, "trafficbox");
			// The search is repeated so that Size is only written once the spawned system can be
			// found; if none is found, only the sound has played and the next tick tries to spawn
			// again.
			if (EntityEvents.exists(TrafficBoxSystem.class, 2, world, x, y, z)) {
				// Status text goes through TellrawEvents.msgNearest with a color name, and is only
				// sent after the system has been found.
				TellrawEvents.msgNearest("TrafficBox running...", "green", world, x, y, z);
				Entity ent = EntityEvents.getNearest(TrafficBoxSystem.class, 2, world, x, y, z);

				// Size follows the block variant. TRAFFICBOX gives 30 and TRAFFICBOX_60 gives 60.
				// Anything else, TRAFFICBOX_120 included, gives 120. update later uses Size as the
				// width of its scan square.
				if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRAFFICBOX.get()) {
					EntityEvents.setNumberNBT("Size", 30, ent);
					TellrawEvents.msgNearest("Range set: 30", "blue", world, x, y, z);
				}
				else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRAFFICBOX_60.get()) {
					EntityEvents.setNumberNBT("Size", 60, ent);
					TellrawEvents.msgNearest("Range set: 60", "blue", world, x, y, z);
				}
				else {
					EntityEvents.setNumberNBT("Size", 120, ent);
					TellrawEvents.msgNearest("Range set: 120", "blue", world, x, y, z);
				}
			}
		}
		// Scheduled on every tick, whichever branch ran, so the loop continues for as long as the
		// block stays; the position rebuilt from the int coordinates equals pos.
		world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
	}

	/**
	 * Runs when a player removes the block. The super call's result is kept and returned
	 * unchanged, and the cleanup below runs whatever it returned.
	 */
	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// After super has run, the position is overwritten with the vanilla block held in
		// Blocks.f_50101_.
		BlockEvents.setBlock(Blocks.f_50101_, world, x, y, z);
		// The selector kills every trafficbox_system entity within distance 4 of the position.
		// That is wider than the radius 2 used to find the system, so a neighboring box's system
		// inside that distance is killed as well.
		WorldEvents.executeCommand("kill @e[distance=..4,type=transportmod:trafficbox_system]", world, x, y, z);

		return retval;
	}

	/**
	 * Right-click handler that steps the box through its three ranges, 30 → 60 → 120 → 30, by
	 * swapping the block for the next variant and writing the matching Size to the system.
	 */
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand,
			BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// With no system within distance 2 nothing changes, yet the method still reports SUCCESS.
		if (EntityEvents.exists(TrafficBoxSystem.class, 2, world, x, y, z)) {
			// Only the nearest system within distance 2 receives the new Size and the cleared
			// DataIn.
			Entity ent = EntityEvents.getNearest(TrafficBoxSystem.class, 2, world, x, y, z);

			// range check/setting with every manipulation
			WorldEvents.playSoundB(ModSounds.HEAVY_SWITCH.get(), world, x, y, z);
			// The current block decides the next one. Any block that is neither TRAFFICBOX nor
			// TRAFFICBOX_60 falls to the last branch and is reset to the base TRAFFICBOX with Size
			// 30.
			if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRAFFICBOX.get()) {
				BlockEvents.setBlock(ModBlocks.TRAFFICBOX_60.get(), world, x, y, z);
				TellrawEvents.msgNearest("Range set: 60 blocks", "blue", world, x, y, z);
				EntityEvents.setNumberNBT("Size", 60, ent);
			}
			else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.TRAFFICBOX_60.get()) {
				BlockEvents.setBlock(ModBlocks.TRAFFICBOX_120.get(), world, x, y, z);
				TellrawEvents.msgNearest("Range set: 120 blocks", "blue", world, x, y, z);
				EntityEvents.setNumberNBT("Size", 120, ent);
			}
			else {
				BlockEvents.setBlock(ModBlocks.TRAFFICBOX.get(), world, x, y, z);
				TellrawEvents.msgNearest("Range set: 30 blocks", "blue", world, x, y, z);
				EntityEvents.setNumberNBT("Size", 30, ent);
			}

			// Clearing DataIn makes the next update run a fresh scan at the new Size instead of
			// continuing the light schedule; TrafficTimer is left as it is.
			EntityEvents.setLogicNBT("DataIn", false, ent);
		}

		return InteractionResult.SUCCESS;
	}

	/**
	 * Does one step of work for a system entity, once per scheduled tick. If DataIn is false it
	 * scans for lights and stores them as text. Otherwise it either sets every stored light to
	 * yellow_b, when busyness is 0, or groups the lights and advances the timed pattern by one
	 * step. The scan sets DataIn to true, so a scan tick is followed by pattern ticks until
	 * something clears the flag.
	 */
	private static void update(Entity databank, LevelAccessor world, double x, double y, double z) {
		// The scan and every message position are raised 6 blocks. With sy starting at -4, the
		// scanned rows span from 2 to 13 blocks above the box.
		y += 6;
		if (!EntityEvents.getLogicNBT("DataIn", databank)) {
			// starting datagathering
			EntityEvents.setLogicNBT("DataIn", true, databank);

			// Size is stored as a number and cast to int; any value other than 30, 60 or 120 is
			// rewritten as 30 before it is used.
			int size = (int) EntityEvents.getNumberNBT("Size", databank);
			if (size != 30 && size != 60 && size != 120) {
				EntityEvents.setNumberNBT("Size", 30, databank);
				size = 30;
			}

			// Built by string concatenation, one bracketed entry per light found; it stays empty
			// if no light is found.
			String data = "";
			int cubeSize = size;

			// scan starts half the size away, centered on the box
			double start = (cubeSize / 2) * -1;
			// start = -(cubeSize / 2). For Size 30 that is -15, so sx and sz step from -15 to 14,
			// a 30 × 30 square of columns centered on the box. The division is exact for all three
			// allowed sizes.
			double sx = start;
			double sy = -4;
			double sz = start;

			for (int index0 = 0; index0 < cubeSize; index0++) {
				// sy is reset for each x column because the inner loop leaves it 12 higher.
				sy = -4;
				// The scan is 12 layers deep at every Size. That makes 30 × 12 × 30 = 10,800 block
				// reads at Size 30, 43,200 at 60 and 172,800 at 120, all in a single tick.
				for (int index1 = 0; index1 < 12; index1++) {
					// sz is reset for each layer, for the same reason as sy.
					sz = start;
					for (int index2 = 0; index2 < cubeSize; index2++) {
						// Only blocks tagged TTags.TRAFFIC_LIGHT are recorded; the block is read
						// again below for its name.
						if (BlockEvents.isTagged(BlockEvents.getBlock(world, x + sx, y + sy, z + sz), TTags.TRAFFIC_LIGHT)) {
							//format:
							//[light block,facing,x,y,z]
							String block = BlockEvents.getBlock(world, x+sx, y+sy, z+sz).toString().replace("Block{", "").replace("}", "");
							// facing comes from BlockEvents.getDirection and is stored as its
							// toString text; setLight later writes it back as the facing property.
							String facing = BlockEvents.getDirection(world, x+sx, y+sy, z+sz).toString();
							// An entry looks like [ns:name,north,12.0,72.0,-3.0]. It holds the
							// block's toString with Block{ and } removed, the facing, then the
							// absolute coordinates as double text. No separator lies between
							// entries, so later code splits on ] and the leading [ stays part of
							// the block field.
							data += "[" + block + "," + facing + "," + (x+sx) + "," + (y+sy) + "," + (z+sz) +"]";
						}
						sz += 1;
					}
					sy += 1;
				}
				sx += 1;
			}

			// apply data to entity
			EntityEvents.setTextNBT("Data", data, databank);
		}
		else {
			// A busyness state of 0 skips the pattern: every stored light is set to its yellow_b
			// form on each tick, and TrafficTimer is not advanced.
			if (TimeHelper.GetWorldBusynessState() == 0) {
				// low busyness
				String data = EntityEvents.getTextNBT("Data", databank);
				// Splitting "[a,...][b,...]" on ] gives "[a,..." and "[b,..."; each piece keeps
				// its leading [, which setLight strips from the block id.
				String[] lights = data.split("]");

				for (String light: lights) {
					// An empty Data string splits into one empty piece, which is skipped here so
					// no command is built for it.
					if (light.isEmpty()) continue;
					String[] lData = light.split(",");
					// lData holds block, facing, x, y and z in that order, matching the entry
					// format written by the scan.
					setLight(newLight(lData[0], "yellow_b"), lData[1], lData[2], lData[3], lData[4], world);
				}
			}
			else {
				// any other busyness
				String data = EntityEvents.getTextNBT("Data", databank);
				// Same split as above, but empty pieces are not skipped here. An empty Data yields
				// one empty entry, which lands in lightsEW and then in group8. That gives cycles
				// == 1 and the range increase further down.
				String[] lights = data.split("]");
				// Both lists hold indexes into lights rather than the strings themselves, so the
				// later groups can reach each entry's full text.
				List<Integer> lightsNS = new ArrayList<>();
				List<Integer> lightsEW = new ArrayList<>();

				// check facing, make group by facing
				for (int i=0; i<lights.length; i++) {
					// Stripping [ only affects this local copy; lights[i] keeps it.
					String light = lights[i].replace("[", "");
					// The test looks at the whole entry text, block id and coordinates included,
					// not only the facing field. Anything without north or south, up or down
					// facings included, counts as east-west.
					if (light.contains("north") || light.contains("south")) lightsNS.add(i);
					else lightsEW.add(i);
				}

				// check facing and lightType
				List<Integer> group1 = new ArrayList<>(); // NS turn left
				List<Integer> group2 = new ArrayList<>(); // NS turn right
				List<Integer> group3 = new ArrayList<>(); // NS transport
				List<Integer> group4 = new ArrayList<>(); // NS other
				List<Integer> group5 = new ArrayList<>(); // EW turn left
				List<Integer> group6 = new ArrayList<>(); // EW turn right
				List<Integer> group7 = new ArrayList<>(); // EW transport
				List<Integer> group8 = new ArrayList<>(); // EW other

				// Within each axis the checks run in order and the first match wins.
				// traffic_transport takes precedence over traffic_left and traffic_right, and
				// entries matching none go to the "other" group. Every entry in this NS list
				// contains north or south, so each traffic_left entry reaches group1 and each
				// traffic_right entry reaches group2.
				for (Integer id : lightsNS) {
					if (lights[id].contains("traffic_transport")) {
						group3.add(id);
					}
					else if (lights[id].contains("traffic_left") && lights[id].contains("north")) {
						group1.add(id);
					}
					else if (lights[id].contains("traffic_left") && lights[id].contains("south")) {
						group1.add(id);
					}
					else if (lights[id].contains("traffic_right") && lights[id].contains("south")) {
						group2.add(id);
					}
					else if (lights[id].contains("traffic_right") && lights[id].contains("north")) {
						group2.add(id);
					}
					else {
						// group4 takes every NS entry that matched none of the names above.
						group4.add(id);
					}
				}

				// For east-west entries, a traffic_left or traffic_right light whose text has
				// neither east nor west, such as an up or down facing, misses its branch and falls
				// to group8.
				for (Integer id : lightsEW) {
					if (lights[id].contains("traffic_transport")) {
						group7.add(id);
					}
					else if (lights[id].contains("traffic_left") && lights[id].contains("east")) {
						group5.add(id);
					}
					else if (lights[id].contains("traffic_left") && lights[id].contains("west")) {
						group5.add(id);
					}
					else if (lights[id].contains("traffic_right") && lights[id].contains("west")) {
						group6.add(id);
					}
					else if (lights[id].contains("traffic_right") && lights[id].contains("east")) {
						group6.add(id);
					}
					else {
						group8.add(id);
					}
				}

				// save current groups in order, remove any empty groups
				List<ArrayList<Integer>> groups = new ArrayList<>();
				// Only non-empty groups are kept, in the fixed order group1 to group8, so the
				// schedule indexes below refer to positions in this list, not to group numbers.
				// With only NS transport and EW other lights, groups is [group3, group8]: index 0
				// is group3 and index 1 is group8. The casts hold because each group was created
				// as an ArrayList.
				if (group1.size() >= 1) groups.add((ArrayList<Integer>) group1);
				if (group2.size() >= 1) groups.add((ArrayList<Integer>) group2);
				if (group3.size() >= 1) groups.add((ArrayList<Integer>) group3);
				if (group4.size() >= 1) groups.add((ArrayList<Integer>) group4);
				if (group5.size() >= 1) groups.add((ArrayList<Integer>) group5);
				if (group6.size() >= 1) groups.add((ArrayList<Integer>) group6);
				if (group7.size() >= 1) groups.add((ArrayList<Integer>) group7);
				if (group8.size() >= 1) groups.add((ArrayList<Integer>) group8);

				// cycles counts the non-empty groups and picks which fixed schedule below runs.
				int cycles = groups.size();
				// Each group gets a 15-step slot, so for cycles 3 totalLength is 45.
				int totalLength = 15*cycles;

				// run sequence with timer + break len
				EntityEvents.setNumberNBT("TrafficTimer", EntityEvents.getNumberNBT("TrafficTimer", databank) + 1, databank);
				// The timer is incremented first and reset to 0 only once it exceeds totalLength,
				// so time takes every value from 0 to totalLength. For cycles 2 it runs 1, 2, ...,
				// 30, then 0, a round of 31 steps. The timer lives in the entity, so it persists
				// between ticks and a rescan does not clear it.
				if (EntityEvents.getNumberNBT("TrafficTimer", databank) > totalLength) EntityEvents.setNumberNBT("TrafficTimer", 0, databank);
				// The stored value is read back as an int; a step that matches no listed time
				// leaves every light unchanged.
				int time = (int) EntityEvents.getNumberNBT("TrafficTimer", databank);

				// Every schedule follows one pattern. At time 0 index 1 turns green and every
				// other index red, and index 1 then goes green_b at 9, yellow at 12 and red at 13.
				// Index 0 takes the next slot: yellow at 15, green at 16, green_b at 24, yellow at
				// 27 and red at 28. Index k from 2 on runs the same five steps offset by 15 × k.
				// At totalLength index 1 turns yellow, one step before time 0 turns it green
				// again.
				if (cycles == 2) {
					// For two groups, index 1 is green from 0 to 12 (green_b from 9) and index 0
					// is green from 16 to 27 (green_b from 24). Steps 13 and 14 and steps 28 and
					// 29 leave both groups red.
					if (time == 0) {
						// Index 0 is set red here even when it already is, so a state left by a
						// rescan or an earlier busyness-0 phase is overwritten at the start of
						// each round.
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						// green_b is set 3 steps before yellow. newLight swaps whichever color
						// part the stored id carries, so the block id itself decides which light
						// is shown.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						// Index 1 shows yellow for a single step, at 12, before turning red at 13.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						// Index 0 gets one yellow step at 15 before green at 16, the same lead-in
						// index 1 gets at totalLength.
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						// Index 0 shows plain green for 8 steps (16 to 23) before green_b. Index 1
						// shows it for 9 steps (0 to 8), because its slot opens straight on green
						// at time 0.
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						// After red at 28, steps 28 and 29 leave every group red until index 1's
						// yellow at 30.
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						// 30 equals totalLength for two groups, the last value before the timer
						// resets to 0.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 3) {
					// Three groups: index 2 is added in the slot from 30 to 43, and the closing
					// yellow for index 1 moves to 45 = 15 × 3.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						// Index 2 is also set red at time 0; its own slot does not start until 30.
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						// Index 2's slot starts at 15 × 2 = 30, with its five steps at 30, 31, 39,
						// 42 and 43.
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						// 45 is totalLength for three groups; the next step resets the timer and
						// turns index 1 green.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 4) {
					// Four groups: the three-group schedule plus index 3 in the slot from 45 to
					// 58, with index 1's closing yellow at 60.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						// Index 3's slot starts at 15 × 3 = 45.
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 46) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 54) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 57) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 58) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 60) {
						// 60 equals totalLength for four groups.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 5) {
					// Five groups: index 4 is added in the slot from 60 to 73, and index 1's
					// closing yellow moves to 75.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 46) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 54) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 57) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 58) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 60) {
						// Index 4's slot starts at 15 × 4 = 60.
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 61) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 69) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 72) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 73) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 75) {
						// 75 equals totalLength for five groups.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 6) {
					// Six groups: index 5 occupies the slot from 75 to 88, and index 1's closing
					// yellow comes at 90.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 46) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 54) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 57) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 58) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 60) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 61) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 69) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 72) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 73) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 75) {
						// Index 5's slot starts at 15 × 5 = 75.
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 76) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 84) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 87) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 88) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 90) {
						// 90 equals totalLength for six groups.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 7) {
					// Seven groups: index 6 occupies the slot from 90 to 103, and index 1's
					// closing yellow comes at 105.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 46) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 54) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 57) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 58) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 60) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 61) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 69) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 72) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 73) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 75) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 76) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 84) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 87) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 88) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 90) {
						// Index 6's slot starts at 15 × 6 = 90.
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 91) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 99) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 102) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 103) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 105) {
						// 105 equals totalLength for seven groups.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 8) {
					// Eight groups, so every group is non-empty. Index 7 occupies the slot from
					// 105 to 118, and the round ends at 120 = 15 × 8, a cycle of 121 steps.
					if (time == 0) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 9) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 12) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 13) {
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 15) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 16) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 24) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 27) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 28) {
						for (Integer id : groups.get(0)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 30) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 31) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 39) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 42) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 43) {
						for (Integer id : groups.get(2)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 45) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 46) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 54) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 57) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 58) {
						for (Integer id : groups.get(3)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 60) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 61) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 69) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 72) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 73) {
						for (Integer id : groups.get(4)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 75) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 76) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 84) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 87) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 88) {
						for (Integer id : groups.get(5)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 90) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 91) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 99) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 102) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 103) {
						for (Integer id : groups.get(6)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 105) {
						// Index 7's slot starts at 15 × 7 = 105.
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 106) {
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 114) {
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "green_b"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 117) {
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
					else if (time == 118) {
						for (Integer id : groups.get(7)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "red"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}

					else if (time == 120) {
						// 120 equals totalLength for eight groups.
						for (Integer id : groups.get(1)) {
							String[] lData = lights[id].split(",");
							setLight(newLight(lData[0], "yellow"), lData[1], lData[2], lData[3], lData[4], world);
						}
					}
				}
				else if (cycles == 1) {
					// A single group has no schedule, and an empty scan also ends here. The box
					// widens its search instead of running a pattern.
					TellrawEvents.msgNearest("Not all trafficlights found, shifting to higher range...", "yellow", world, x, y, z);
					// Clearing DataIn makes the next tick rescan at the new Size. That scan sets
					// DataIn again, so while a scan still finds only one group, the box alternates
					// between scan ticks and this branch.
					EntityEvents.setLogicNBT("DataIn", false, databank);
					// Size steps from 30 to 60 to 120; at 120 it stays and only the sound plays.
					// The block variant is not changed here, so a later right-click still steps
					// from the variant, not from Size.
					int size = (int) EntityEvents.getNumberNBT("Size", databank);
					if (size == 30) EntityEvents.setNumberNBT("Size", 60, databank);
					else if (size == 60) EntityEvents.setNumberNBT("Size", 120, databank);
					else {
						// play connection failure
						WorldEvents.playSoundB(ModSounds.UNDERGROUND_CURRENT_CHANGE.get(), world, x, y, z);
					}
				}
				else {
					TellrawEvents.msgNearest("No traffic pattern for " + cycles + " cycles", "dark_red", world, x, y, z);
				}
			}
		}
	}

	/**
	 * Rewrites one light from its stored text fields. The target is checked for
	 * TTags.TRAFFIC_LIGHT first, so a light removed or replaced since the scan is skipped instead
	 * of being recreated.
	 */
	private static void setLight(String block, String facing, String x, String y, String z, LevelAccessor world) {
		// set lights based on datapoints
		if (!BlockEvents.isTagged(BlockEvents.getBlock(world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z)), TTags.TRAFFIC_LIGHT))
			return;
		// Builds a setblock command from the stored text. Replacing ".0" turns 12.0 into 12 and
		// -3.0 into -3, the leading [ is dropped from the block id, and facing becomes a block
		// state property, e.g. setblock 12 72 -3 ns:name[facing=north]. No other block state
		// property is written, so any others take their defaults.
		String command = "setblock " + x.replace(".0", "") + " " + y.replace(".0", "") + " " + z.replace(".0", "") + " " + block.replace("[", "") + "[facing=" + facing + "]";
		// The command runs at the light's own position, passed to executeCommand as the same
		// coordinates parsed back to double.
		WorldEvents.executeCommand(command, world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
	}

	/**
	 * Returns blockIn with its color part replaced by lightIn, e.g. ns:x_green_b with red gives
	 * ns:x_red. The _b forms are tested before the plain ones because green is a substring of
	 * green_b; in the other order, green_b with red would become red_b. Every occurrence in the id
	 * is replaced, and an id with none of the five colors gives an empty string.
	 */
	private static String newLight(String blockIn, String lightIn) {
		if (blockIn.contains("green_b")) return blockIn.replace("green_b", lightIn);
		else if (blockIn.contains("green")) return blockIn.replace("green", lightIn);
		else if (blockIn.contains("yellow_b")) return blockIn.replace("yellow_b", lightIn);
		else if (blockIn.contains("yellow")) return blockIn.replace("yellow", lightIn);
		else if (blockIn.contains("red")) return blockIn.replace("red", lightIn);
		else return "";
	}
}

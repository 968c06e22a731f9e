/*
 * Runs a wall clock built from a front block and an eight-cell display row. Placement copies the
 * clock one cell along its facing and lays eight panel blocks sideways from the placed spot, and
 * breaking the clock overwrites that row. Once added, the block re-queues its own tick every
 * tickRate ticks. Each tick rewrites the row from TimeHelper's six digit values, then plays chimes
 * chosen by the current time unless the block at its position is CLOCK_GREEN_SILENT. Using the
 * block swaps it between CLOCK_GREEN and CLOCK_GREEN_SILENT.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * All geometry is taken from the facing read back from the world: the display row lies on the
 * clockwise side of the placed spot, one cell behind the clock's final position.
 */
public class ClockGreen extends BBDirectional {
    public ClockGreen() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f));
    }

    /**
     * Whatever the state or variant at this position, the picked item is one CLOCK_GREEN.
     */
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack((IItemProvider) ModBlocks.CLOCK_GREEN.get(), 1);
    }

    /**
     * Drops ignore the loot context, so breaking the block yields exactly one CLOCK_GREEN item
     * whatever tool is used.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack((IItemProvider) ModBlocks.CLOCK_GREEN.get(), 1));
    }

    /**
     * Example: a block placed at (10,64,20) facing NORTH is copied to (10,64,19), and panels
     * facing SOUTH fill x=10..17 at z=20. The tick later finds that same row at z+1 from the
     * clock.
     */
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Facing is read from the block already in the world at pos, and every offset below
        // depends on it.
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        int i;
        // The clock's spot one step along the facing and the seven cells after the placed spot
        // must be air; otherwise the placed clock is broken back into its item, so the blocks
        // there are not overwritten.
        for(i = 0; i < 8; ++i) {
            // Cells 1..7 step i times along the facing turned clockwise, so NORTH gives x+1..x+7.
            // The cell at pos itself is not tested because it holds the block just placed.
            BlockPos cell = i == 0 ? pos.func_177972_a(dir) : pos.func_177982_a(dir.func_176746_e().func_82601_c() * i, 0, dir.func_176746_e().func_82599_e() * i);
            if (!PTMBlock.isAirBlock(world, cell.func_177958_n(), y, cell.func_177952_p())) {
                // Returning here also skips the super call, so a rejected clock gets no further
                // placement handling.
                PTMBlock.destroyAndDrop(world, x, y, z);
                return;
            }
        }
        if (dir == Direction.NORTH) {
            // The block at pos is read before the loop below overwrites pos with the first panel.
            // Reversing these steps would copy a panel instead of the clock.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z - 1);

            for(i = 0; i < 8; ++i) {
                // Panels face opposite the clock and start at i=0, so the placed spot itself
                // becomes the row's first cell.
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREENP.get(), Direction.SOUTH, world, x + i, y, z);
            }
        } else if (dir == Direction.SOUTH) {
            // Clockwise of SOUTH is WEST, so this row runs toward smaller x.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z + 1);

            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREENP.get(), Direction.NORTH, world, x - i, y, z);
            }
        } else if (dir == Direction.WEST) {
            // Clockwise of WEST is NORTH, so this row runs toward smaller z.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x - 1, y, z);

            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREENP.get(), Direction.EAST, world, x, y, z - i);
            }
        } else if (dir == Direction.EAST) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x + 1, y, z);

            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREENP.get(), Direction.WEST, world, x, y, z + i);
            }
        }

        // For the four horizontal facings, pos holds a panel by now rather than the clock.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    /**
     * Replaces the eight cells one step behind the clock, along its clockwise side, with air. This
     * is the same row that placement built and that the tick refreshes.
     */
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        int i;
        // Facing is recovered from the state's text form. Checks run north, south, west, east, so
        // the first matching word wins, and a state containing none of them clears nothing.
        if (state.toString().contains("north")) {
            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x + i, y, z + 1);
            }
        } else if (state.toString().contains("south")) {
            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x - i, y, z - 1);
            }
        } else if (state.toString().contains("west")) {
            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x + 1, y, z - i);
            }
        } else if (state.toString().contains("east")) {
            for(i = 0; i < 8; ++i) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x - 1, y, z + i);
            }
        }

        super.func_176206_d(world, pos, state);
    }

    /**
     * Any block here other than CLOCK_GREEN becomes CLOCK_GREEN. The tick reads this choice to
     * decide whether to chime, and the method returns SUCCESS on every use.
     */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.CLOCK_GREEN.get()) {
            PTMBlock.replaceBlock((Block) ModBlocks.CLOCK_GREEN_SILENT.get(), world, x, y, z);
        } else {
            PTMBlock.replaceBlock((Block) ModBlocks.CLOCK_GREEN.get(), world, x, y, z);
        }

        PTMWorld.playSoundB((SoundEvent)ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Starts the chain: the first update runs tickRate ticks after the block is added, and
        // func_225534_a_ re-queues itself each time it runs.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    /**
     * Delay in game ticks between refreshes. At Minecraft's normal 20 ticks per second this is one
     * second.
     */
    private static int tickRate = 20;

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        int xPos = 0;
        int zPos = 0;
        // j is the 1-based slot number and always equals i + 1. Slots 1, 2, 4, 5, 7 and 8 take
        // ClockPos1..6 in that order.
        int j = 1;

        for(int i = 0; i < 8; ++i) {
            // Display cells are always offset by one from the clock's own cell, so the facing
            // reread here stays the same across the loop. For NORTH, cell i is (x+i, z+1).
            Direction dir = PTMBlock.getDirection(world, x, y, z);
            if (dir == Direction.WEST) {
                xPos = x + 1;
                zPos = z - i;
            } else if (dir == Direction.NORTH) {
                xPos = x + i;
                zPos = z + 1;
            } else if (dir == Direction.SOUTH) {
                xPos = x - i;
                zPos = z - 1;
            } else {
                // Any other facing, including EAST, uses the EAST layout.
                xPos = x - 1;
                zPos = z + i;
            }

            // Slots 3 and 6 are separators; the rest show the time digits
            int position;
            if (j == 1) {
                position = TimeHelper.ClockPos1();
            } else if (j == 2) {
                position = TimeHelper.ClockPos2();
            } else if (j == 4) {
                position = TimeHelper.ClockPos3();
            } else if (j == 5) {
                position = TimeHelper.ClockPos4();
            } else if (j == 7) {
                position = TimeHelper.ClockPos5();
            } else if (j == 8) {
                position = TimeHelper.ClockPos6();
            } else {
                position = -1;
            }

            // Slot 6 holds a panel after each full refresh. If it does not, the loop stops with
            // slots 1 to 5 already written and slots 6 to 8 untouched, while the chimes and
            // rescheduling below still run.
            if (j == 6 && PTMBlock.getBlock(world, xPos, y, zPos) != ModBlocks.CLOCK_GREENP.get()) {
                break;
            }

            // Digit blocks face opposite the clock, the same facing that placement gave the
            // panels.
            if (dir == Direction.NORTH) {
                dir = Direction.SOUTH;
            } else if (dir == Direction.SOUTH) {
                dir = Direction.NORTH;
            } else if (dir == Direction.EAST) {
                dir = Direction.WEST;
            } else if (dir == Direction.WEST) {
                dir = Direction.EAST;
            }

            // Values 0..9 map to the matching digit block and -1 maps to a panel. Any other value
            // writes nothing and leaves the cell as it was.
            if (position == 0) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN0.get(), dir, world, xPos, y, zPos);
            } else if (position == 1) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN1.get(), dir, world, xPos, y, zPos);
            } else if (position == 2) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN2.get(), dir, world, xPos, y, zPos);
            } else if (position == 3) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN3.get(), dir, world, xPos, y, zPos);
            } else if (position == 4) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN4.get(), dir, world, xPos, y, zPos);
            } else if (position == 5) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN5.get(), dir, world, xPos, y, zPos);
            } else if (position == 6) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN6.get(), dir, world, xPos, y, zPos);
            } else if (position == 7) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN7.get(), dir, world, xPos, y, zPos);
            } else if (position == 8) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN8.get(), dir, world, xPos, y, zPos);
            } else if (position == 9) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREEN9.get(), dir, world, xPos, y, zPos);
            } else if (position == -1) {
                PTMBlock.setBlock((Block) ModBlocks.CLOCK_GREENP.get(), dir, world, xPos, y, zPos);
            }

            ++j;
        }

        // Reads the block at the clock's own position, so toggling through use silences the chimes
        // without stopping the display refresh.
        if (PTMBlock.getBlock(world, x, y, z) != ModBlocks.CLOCK_GREEN_SILENT.get()) {
            int min = TimeHelper.Minute();
            int hour = TimeHelper.Hour();
            int sec = TimeHelper.Second();
            // Converts to a 12-hour count: 13..23 become 1..11, while 0 and 12 stay as they are.
            // So midnight takes the CLOCK_MIDNIGHT12 branch and noon rings twelve bells, at
            // seconds 0 to 33.
            if (hour > 12) {
                hour -= 12;
            }

            // On the hour, one bell every 3 seconds for each hour
            if (hour == 0 && min == 0 && sec == 0) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_MIDNIGHT12.get(), world, x, y, z);
            } else if (min == 0 && sec == 0 && hour >= 1) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 3 && hour >= 2) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 6 && hour >= 3) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 9 && hour >= 4) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 12 && hour >= 5) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 15 && hour >= 6) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 18 && hour >= 7) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 21 && hour >= 8) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 24 && hour >= 9) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 27 && hour >= 10) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 30 && hour >= 11) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 0 && sec == 33 && hour >= 12) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 30 && sec == 0) {
                PTMWorld.playSoundB((SoundEvent) ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            } else if (min == 59 && sec == 56) {
                PTMWorld.playSoundB((SoundEvent)ModSounds.CLOCK_MOVING12.get(), world, x, y, z);
            } else if (min == 59 && sec == 59) {
                PTMWorld.playSoundB((SoundEvent)ModSounds.CLOCK_HOUR12.get(), world, x, y, z);
            } else if (sec == 0) {
                PTMWorld.playSoundB((SoundEvent)ModSounds.CLOCK_MINUTE12.get(), world, x, y, z);
            }
        }

        // Re-queues at the same position on every run, even after the display loop stopped early.
        // This is what keeps the refresh going.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}

/*
 * Builds and runs a wall clock made of one facing block plus an eight-cell panel that sits one
 * step behind it. When the block is placed, it is copied one step forward along its facing. The
 * placed spot and the seven cells beside it become CLOCK_REDP panel blocks, and breaking the clock
 * clears that same row. func_220082_b schedules the first tick, and each tick redraws the panel
 * with digit blocks from TimeHelper, may play a chime, and schedules the next tick. Using the
 * block swaps it between CLOCK_RED and CLOCK_RED_SILENT, and the tick reads that block to decide
 * whether to chime.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ClockRed extends BBDirectional {
    /**
     * Delay in ticks used both for the first scheduled update and for every reschedule; it is
     * static, so every instance shares it.
     */
    private static int tickRate = 20;

    public ClockRed() {
        super(Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Always one CLOCK_RED item, whatever state, target or player is passed in.
        return new ItemStack(ModBlocks.CLOCK_RED.get(), 1);
    }
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Any loot context yields exactly one CLOCK_RED stack; the state and builder are not read.
        return Collections.singletonList(new ItemStack(ModBlocks.CLOCK_RED.get(), 1));
    }
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The facing is read from the world, not from the state argument, and drives both the
        // free-space check and which branch below builds the clock.
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        // The clock's spot one step along the facing and the seven cells after the placed spot
        // must be air; otherwise the placed clock is broken back into its item, so the blocks
        // there are not overwritten.
        for (int i = 0; i < 8; i++) {
            BlockPos cell = i == 0 ? pos.func_177972_a(dir) : pos.func_177982_a(dir.func_176746_e().func_82601_c() * i, 0, dir.func_176746_e().func_82599_e() * i);
            // Only x and z come from the cell; y stays that of the placed block, so every checked
            // cell is on the same level.
            if (!PTMBlock.isAirBlock(world, cell.func_177958_n(), y, cell.func_177952_p())) {
                PTMBlock.destroyAndDrop(world, x, y, z);
                return;
            }
        }
        if (dir == Direction.NORTH) {
            // Copies whatever block is at the placed spot one step north, then the loop overwrites
            // the placed spot itself (i = 0) and the seven cells east of it with CLOCK_REDP facing
            // south. Example: placed at (10,64,10), the clock ends at (10,64,9) and the panel
            // fills x 10 to 17 at z = 10, one step behind the clock as the tick and break code
            // expect.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z - 1);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(ModBlocks.CLOCK_REDP.get(), Direction.SOUTH, world, x + i, y, z);
            }
        } else if (dir == Direction.SOUTH) {
            // The other facings mirror the north case: the clock moves one step along its facing,
            // and the panel runs from the placed spot in the rotated direction, each panel block
            // facing opposite the clock.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z + 1);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(ModBlocks.CLOCK_REDP.get(), Direction.NORTH, world, x - i, y, z);
            }
        } else if (dir == Direction.WEST) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x - 1, y, z);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(ModBlocks.CLOCK_REDP.get(), Direction.EAST, world, x, y, z - i);
            }
        } else if (dir == Direction.EAST) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x + 1, y, z);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(ModBlocks.CLOCK_REDP.get(), Direction.WEST, world, x, y, z + i);
            }
        }
        // Any other facing, such as up or down, builds nothing but still reaches this call.
        super.func_180633_a(world, pos, state, placer, stack);
    }
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The facing is recovered from the state's text, checked in the order north, south, west,
        // east. The first word found picks the row; if none is found, nothing is overwritten.
        if (state.toString().contains("north")) {
            for (int i = 0; i < 8; i++) {
                // Relative to the clock, these are the eight panel cells the tick writes, one step
                // behind its facing. For a north clock at (10,64,9) they are x 10 to 17 at z = 10,
                // each set to the block from Blocks.field_150350_a.
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x + i, y, z + 1);
            }
        } else if (state.toString().contains("south")) {
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x - i, y, z - 1);
            }
        } else if (state.toString().contains("west")) {
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x + 1, y, z - i);
            }
        } else if (state.toString().contains("east")) {
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x - 1, y, z + i);
            }
        }
        super.func_176206_d(world, pos, state);
    }
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Toggles between the chiming and silent clocks; any block other than CLOCK_RED at this
        // spot becomes CLOCK_RED.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.CLOCK_RED.get()) {
            PTMBlock.replaceBlock(ModBlocks.CLOCK_RED_SILENT.get(), world, x, y, z);
        } else {
            PTMBlock.replaceBlock(ModBlocks.CLOCK_RED.get(), world, x, y, z);
        }
        // The switch sound plays in both cases, and the use always reports success.
        PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Only the first tick is scheduled here; each tick schedules the next, which keeps the
        // updates repeating.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        int xPos = 0;
        int zPos = 0;
        int position;
        // step is the 1-based cell index, always i + 1.
        int step = 1;
        for (int i = 0; i < 8; i++) {
            // The facing is read again for each cell because the flip further down changes dir
            // within the iteration.
            Direction dir = PTMBlock.getDirection(world, x, y, z);
            // Each facing maps cell i into the row one step behind the clock; any facing other
            // than west, north or south takes the east layout.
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
                xPos = x - 1;
                zPos = z + i;
            }
            // Cells 1, 2, 4, 5, 7 and 8 show ClockPos1 to ClockPos6 in that order. Cells 3 and 6
            // get -1, the plain panel block, giving the pattern digit digit separator digit digit
            // separator digit digit.
            if (step == 1) {
                position = TimeHelper.ClockPos1();
            } else if (step == 2) {
                position = TimeHelper.ClockPos2();
            } else if (step == 4) {
                position = TimeHelper.ClockPos3();
            } else if (step == 5) {
                position = TimeHelper.ClockPos4();
            } else if (step == 7) {
                position = TimeHelper.ClockPos5();
            } else if (step == 8) {
                position = TimeHelper.ClockPos6();
            } else {
                position = -1;
            }
            // Unless cell 6 already holds CLOCK_REDP, the loop ends here, leaving cells 6 to 8 as
            // they are and redrawing only the first five.
            if (step == 6) {
                if(PTMBlock.getBlock(world, xPos, y, zPos) != ModBlocks.CLOCK_REDP.get()) {
                    break;
                }
            }
            // Digit blocks face opposite the clock, as the panel did when it was built on
            // placement.
            if (dir == Direction.NORTH) {
                dir = Direction.SOUTH;
            } else if (dir == Direction.SOUTH) {
                dir = Direction.NORTH;
            } else if (dir == Direction.EAST) {
                dir = Direction.WEST;
            } else if (dir == Direction.WEST) {
                dir = Direction.EAST;
            }
            // Values 0 to 9 select CLOCK_RED0 to CLOCK_RED9 and -1 selects the plain panel block;
            // any other value writes nothing to that cell.
            if (position == 0) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED0.get(), dir, world, xPos, y, zPos);
            } else if (position == 1) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED1.get(), dir, world, xPos, y, zPos);
            } else if (position == 2) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED2.get(), dir, world, xPos, y, zPos);
            } else if (position == 3) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED3.get(), dir, world, xPos, y, zPos);
            } else if (position == 4) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED4.get(), dir, world, xPos, y, zPos);
            } else if (position == 5) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED5.get(), dir, world, xPos, y, zPos);
            } else if (position == 6) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED6.get(), dir, world, xPos, y, zPos);
            } else if (position == 7) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED7.get(), dir, world, xPos, y, zPos);
            } else if (position == 8) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED8.get(), dir, world, xPos, y, zPos);
            } else if (position == 9) {
                PTMBlock.setBlock(ModBlocks.CLOCK_RED9.get(), dir, world, xPos, y, zPos);
            } else if (position == -1) {
                PTMBlock.setBlock(ModBlocks.CLOCK_REDP.get(), dir, world, xPos, y, zPos);
            }
            step++;
        }
        // Chimes are skipped while the block here is CLOCK_RED_SILENT, which the use handler
        // toggles.
        if ((PTMBlock.getBlock(world, x, y, z) != ModBlocks.CLOCK_RED_SILENT.get())) {
            int min = TimeHelper.Minute();
            int hour = TimeHelper.Hour();
            int sec = TimeHelper.Second();
            // Hours 13 to 23 become 1 to 11, while 0 and 12 are unchanged, so only hour 0 can
            // match the midnight case and 12:00:00 plays the hourly bell. Example: 15:30:00 gives
            // hour 3 and plays CLOCK_HALF4.
            if (hour > 12) {
                hour = hour - 12;
            }
            // Checks run from most to least specific, so at most one sound plays, and none plays
            // unless sec is 0.
            if ((hour == 0) && (min == 0) && (sec == 0)) {
                PTMWorld.playSoundB(ModSounds.CLOCK_MIDNIGHT34.get(), world, x, y, z);
            } else if ((min == 0) && (sec == 0)) {
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL4.get(), world, x, y, z);
            } else if ((min == 15) && (sec == 0)) {
                PTMWorld.playSoundB(ModSounds.CLOCK_QUARTER4.get(), world, x, y, z);
            } else if ((min == 30) && (sec == 0)) {
                PTMWorld.playSoundB(ModSounds.CLOCK_HALF4.get(), world, x, y, z);
            } else if ((min == 45) && (sec == 0)) {
                PTMWorld.playSoundB(ModSounds.CLOCK_QUARTER4.get(), world, x, y, z);
            } else if (sec == 0) {
                PTMWorld.playSoundB(ModSounds.CLOCK_MINUTE4.get(), world, x, y, z);
            }
        }
        // Rescheduling at the same position keeps the cycle going even while the clock is silent.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}

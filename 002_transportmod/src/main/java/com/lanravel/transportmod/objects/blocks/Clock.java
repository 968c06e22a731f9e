/*
 * A placed clock becomes a main block one step along its facing plus a row of eight cells. The row
 * starts at the placed spot and runs toward +x for north, -x for south, -z for west and +z for
 * east, and each cell faces the opposite way. Only a main block, whose variant is REGULAR or
 * SILENT, keeps a tick going. Every 20 ticks it reads its facing from the world, rewrites the row
 * into digit cells D0–D9 and separator cells P from TimeHelper values, and schedules itself again.
 * Using the main block toggles REGULAR and SILENT, and a player breaking it clears its row.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Clocks;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class Clock extends BBDirectional {

    /**
     * REGULAR and SILENT mark a main block, while P and D0–D9 mark row cells; code throughout this
     * class tells the two apart by this property alone.
     */
    protected static final EnumProperty<Clocks> CLOCK = EnumProperty.m_61587_("variant", Clocks.class);

    public Clock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is a REGULAR main block facing north; placement replaces the facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CLOCK, Clocks.REGULAR).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // A new block always starts as a REGULAR main block facing the placement context's
        // horizontal direction, so it counts as a main block when its first tick is scheduled.
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(CLOCK, Clocks.REGULAR);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, CLOCK);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The facing is read back from the world, so it is the one chosen at placement.
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        // The main block's spot one step along the facing and the seven cells after the placed
        // spot must be air; otherwise the placed clock is broken back into its item, so the
        // blocks there are not overwritten.
        for (int i = 0; i < 8; i++) {
            // Slot 0 is the main block's spot; slots 1–7 step sideways from the placed spot, at
            // the placed y. For example, facing north from (0,64,0) they are (1,64,0) to (7,64,0),
            // and the placed spot itself is not checked.
            BlockPos cell = i == 0 ? pos.m_121945_(dir) : pos.m_7918_(dir.m_122427_().m_122429_() * i, 0, dir.m_122427_().m_122431_() * i);
            if (!PTMBlock.isAirBlock(world, cell.m_123341_(), y, cell.m_123343_())) {
                PTMBlock.destroy(world, x, y, z, true);
                return;
            }
        }
        // The main block is written before the loop because its block is read from the placed
        // spot, which the loop's first pass turns into a P cell. Example facing north at (0,64,0):
        // main at (0,64,-1), cells at (0..7,64,0) facing south.
        if (dir == Direction.NORTH) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z - 1);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.SOUTH, world, x + i, y, z);
            }
        } else if (dir == Direction.SOUTH) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z + 1);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.NORTH, world, x - i, y, z);
            }
        } else if (dir == Direction.WEST) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x - 1, y, z);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.EAST, world, x, y, z - i);
            }
        } else if (dir == Direction.EAST) {
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x + 1, y, z);
            for (int i = 0; i < 8; i++) {
                PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.WEST, world, x, y, z + i);
            }
        }
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
        // The super call runs first and its result is returned unchanged; the row clearing below
        // does not affect it.
        boolean retval = super.onDestroyedByPlayer(state, world, pos, entity, willHarvest, fluid);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Only a main block clears the row; breaking a single cell leaves the main block and the
        // other cells standing.
        if (state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT) {
            // The facing is found by searching the state's text form, and the first match in the
            // order north, south, west, east wins. The offsets mirror placement: a north main
            // block at (0,64,-1) clears (0..7,64,0).
            if (state.toString().contains("north")) {
                for (int i = 0; i < 8; i++) {
                    PTMBlock.setBlock(Blocks.f_50016_, world, x + i, y, z + 1);
                }
            } else if (state.toString().contains("south")) {
                for (int i = 0; i < 8; i++) {
                    PTMBlock.setBlock(Blocks.f_50016_, world, x - i, y, z - 1);
                }
            } else if (state.toString().contains("west")) {
                for (int i = 0; i < 8; i++) {
                    PTMBlock.setBlock(Blocks.f_50016_, world, x + 1, y, z - i);
                }
            } else if (state.toString().contains("east")) {
                for (int i = 0; i < 8; i++) {
                    PTMBlock.setBlock(Blocks.f_50016_, world, x - 1, y, z + i);
                }
            }
        }
        return retval;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Only main blocks toggle, each switch playing the same sound; using a cell changes
        // nothing and returns FAIL.
        if (state.m_61143_(CLOCK) == Clocks.REGULAR) {
            PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.SILENT), world, x, y, z);
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
            return InteractionResult.SUCCESS;
        } else if (state.m_61143_(CLOCK) == Clocks.SILENT) {
            PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.REGULAR), world, x, y, z);
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // A state placed as P or a digit schedules nothing, so the first redraw comes 20 ticks
        // after a main block is placed.
        if (state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT)
            world.m_186460_(pos, this, 20);
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // The placed spot becomes the first cell but keeps the tick it scheduled as a main block;
        // a cell's tick redraws nothing, or it would overwrite the main block behind it.
        if (state.m_61143_(CLOCK) != Clocks.REGULAR && state.m_61143_(CLOCK) != Clocks.SILENT)
            return;
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        int position;
        int xPos = 0;
        int zPos = 0;
        // i is the sideways offset and j the 1-based slot, always i + 1.
        for (int i = 0, j = 1; i < 8; i++) {
            // The facing is re-read from the world for every slot; any facing other than west,
            // north or south takes the east offsets.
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
                xPos = x - 1;
                zPos = z + i;
            }
            // Slots 1, 2, 4, 5, 7 and 8 take ClockPos1 to ClockPos6 in order, while slots 3 and 6
            // fall to -1 and become P. That gives the layout digit, digit, P, digit, digit, P,
            // digit, digit.
            if (j == 1)
                position = TimeHelper.ClockPos1();
            else if (j == 2)
                position = TimeHelper.ClockPos2();
            else if (j == 4)
                position = TimeHelper.ClockPos3();
            else if (j == 5)
                position = TimeHelper.ClockPos4();
            else if (j == 7)
                position = TimeHelper.ClockPos5();
            else if (j == 8)
                position = TimeHelper.ClockPos6();
            else
                position = -1;
            // If slot 6 holds a CLOCK block that is not P, the loop stops and slots 6–8 keep their
            // state, but the reschedule below still runs. Otherwise 0–9 select D0–D9, -1 selects
            // P, and any other value leaves the cell unchanged. Cells are rewritten from this main
            // block's state turned to the opposite facing, the one set at placement.
            if (j == 6 && PTMBlock.getBlockState(world, xPos, y, zPos).m_61138_(CLOCK) && PTMBlock.getBlockState(world, xPos, y, zPos).m_61143_(CLOCK) != Clocks.P) {
                break;
            }
            // Only FACING changes, so state keeps the main block's REGULAR or SILENT variant for
            // every slot and for the reschedule check after the loop.
            state = state.m_61124_(FACING, dir.m_122424_());
            if (position == 0)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D0), world, xPos, y, zPos);
            else if (position == 1)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D1), world, xPos, y, zPos);
            else if (position == 2)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D2), world, xPos, y, zPos);
            else if (position == 3)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D3), world, xPos, y, zPos);
            else if (position == 4)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D4), world, xPos, y, zPos);
            else if (position == 5)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D5), world, xPos, y, zPos);
            else if (position == 6)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D6), world, xPos, y, zPos);
            else if (position == 7)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D7), world, xPos, y, zPos);
            else if (position == 8)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D8), world, xPos, y, zPos);
            else if (position == 9)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D9), world, xPos, y, zPos);
            else if (position == -1)
                PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.P), world, xPos, y, zPos);
            j++;
        }
        // Rescheduling at the main block's own position keeps the 20-tick cycle running; a SILENT
        // main block keeps redrawing, since the toggle only switches between the two main
        // variants.
        if (state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT)
            world.m_186460_(new BlockPos(x, y, z), this, 20);
    }
}

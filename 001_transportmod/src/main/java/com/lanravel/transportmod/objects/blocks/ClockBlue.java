/*
 * A clock block that, when placed, copies itself one cell ahead along its facing and lays a row of
 * eight CLOCK_BLUEP panels behind it. It then repaints those panels every tickRate ticks with
 * digit blocks chosen from TimeHelper values, and chimes unless it is the CLOCK_BLUE_SILENT block.
 * Placement, destruction and ticking each work out the panel row from the clock's facing with
 * matching offsets, so changing one requires changing the others. The tick loop starts in
 * func_220082_b and each tick schedules the next one.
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

public class ClockBlue extends BBDirectional {
    /**
     * Delay in game ticks between scheduled ticks; both func_220082_b and the end of
     * func_225534_a_ schedule with it, so the display refreshes on this period.
     */
    private static int tickRate = 20;

    public ClockBlue() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
        .func_200947_a(SoundType.field_185853_f));
    }

    /**
     * Returns one CLOCK_BLUE item whatever the state or target.
     */
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player){
        return new ItemStack(ModBlocks.CLOCK_BLUE.get(),1);
    }

	/**
	 * The drop list is a single CLOCK_BLUE item regardless of the loot context, so no loot table
	 * is consulted here.
	 */
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {    
        return Collections.singletonList(new ItemStack(ModBlocks.CLOCK_BLUE.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity player, ItemStack stack)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The facing is read back from the world at the placed position, so the placed state must
        // already be in the world when this runs.
        Direction dir = PTMBlock.getDirection(world,x,y,z);
        // The clock's spot one step along the facing and the seven cells after the placed spot
        // must be air; otherwise the placed clock is broken back into its item, so the blocks
        // there are not overwritten.
        for(int i = 0; i < 8; i++) {
            // For i = 0 the cell is where the clock will be copied. For i from 1 to 7 it steps i
            // cells sideways along the x and z steps of dir.func_176746_e(), the row the panels
            // take. Only x and z are used; the check stays at height y.
            BlockPos cell = i == 0 ? pos.func_177972_a(dir) : pos.func_177982_a(dir.func_176746_e().func_82601_c() * i, 0, dir.func_176746_e().func_82599_e() * i);
            if(!PTMBlock.isAirBlock(world, cell.func_177958_n(), y, cell.func_177952_p())) {
                PTMBlock.destroyAndDrop(world, x, y, z);
                return;
            }
        }

        // Each branch copies the block at pos one cell forward with the same facing. It then fills
        // pos and the seven cells beside it with CLOCK_BLUEP facing the opposite way, so the i = 0
        // panel overwrites the original spot. Example, NORTH at (10, 64, 5): the clock goes to
        // (10, 64, 4) and the panels go to x 10 through 17 at z 5.
        if(dir == Direction.NORTH){
            PTMBlock.setBlock(PTMBlock.getBlock(world,x,y,z),dir,world,x,y,z-1);
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUEP.get(),Direction.SOUTH,world,x+i,y,z);
        } else if(dir == Direction.SOUTH){
            PTMBlock.setBlock(PTMBlock.getBlock(world,x,y,z),dir,world,x,y,z+1);
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUEP.get(),Direction.NORTH,world,x-i,y,z);
        } else if(dir == Direction.WEST){
            PTMBlock.setBlock(PTMBlock.getBlock(world,x,y,z),dir,world,x-1,y,z);
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUEP.get(),Direction.EAST,world,x,y,z-i);
        } else if(dir == Direction.EAST){
            PTMBlock.setBlock(PTMBlock.getBlock(world,x,y,z),dir,world,x+1,y,z);
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUEP.get(),Direction.WEST,world,x,y,z+i);
        }

        super.func_180633_a(world,pos,state,player,stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Runs at the clock's cell, which after placement is one step ahead, so the panels sit one
        // cell behind it. For north that is z + 1, x to x + 7, the inverse of the placement
        // offsets. Facing is matched by substring of the state's text in the order north, south,
        // west, east, and a state matching none clears nothing.
        if(state.toString().contains("north")){
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(),world,x+i,y,z+1);
        } else if(state.toString().contains("south")){
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(),world,x-i,y,z-1);
        } else if(state.toString().contains("west")){
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(),world,x+1,y,z-i);
        } else if(state.toString().contains("east")){
            for(int i=0;i<8;i++)
                PTMBlock.setBlock(Blocks.field_150350_a.getBlock(),world,x-1,y,z+i);
        }
        
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand rand, BlockRayTraceResult result)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Toggles on the block currently at pos: CLOCK_BLUE becomes CLOCK_BLUE_SILENT and anything
        // else becomes CLOCK_BLUE. The tick skips the chime only for CLOCK_BLUE_SILENT.
        if(PTMBlock.getBlock(world,x,y,z)==ModBlocks.CLOCK_BLUE.get()){
            PTMBlock.replaceBlock(ModBlocks.CLOCK_BLUE_SILENT.get(),world,x,y,z);
        } else {
            PTMBlock.replaceBlock(ModBlocks.CLOCK_BLUE.get(),world,x,y,z);
        }

        PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        
        return ActionResultType.SUCCESS;
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState state_old, boolean bool)
    {
        // Starts the tick loop when the block is added; without this call func_225534_a_ would not
        // be reached.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
    {
        int xPos = 0;
        int zPos = 0;
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        int j = 1;

        // Walks the eight panel cells with the same offsets as destruction. The facing is re-read
        // from pos on each pass because dir is flipped further down the loop.
        for(int i=0;i<8;i++){
            Direction dir = PTMBlock.getDirection(world,x,y,z);

            if(dir == Direction.WEST){
                xPos = x+1;
                zPos = z-i;
            } else if(dir == Direction.NORTH){
                xPos = x+i;
                zPos = z+1;
            } else if(dir == Direction.SOUTH){
                xPos = x-i;
                zPos = z-1;
            } else {
                xPos = x-1;
                zPos = z+i;
            }

            int position;

            // j counts cells 1 to 8. Cells 1, 2, 4, 5, 7 and 8 take the six TimeHelper values, and
            // cells 3 and 6 get -1, giving three pairs split by separators.
            if(j==1) position = TimeHelper.ClockPos1();
            else if(j==2) position = TimeHelper.ClockPos2();
            else if(j==4) position = TimeHelper.ClockPos3();
            else if(j==5) position = TimeHelper.ClockPos4();
            else if(j==7) position = TimeHelper.ClockPos5();
            else if(j==8) position = TimeHelper.ClockPos6();
            else position = -1;

            // If the second separator cell is no longer a CLOCK_BLUEP, the loop ends there,
            // leaving that cell and cells 7 and 8 as they are.
            if(j==6 && PTMBlock.getBlock(world,xPos,y,zPos)!=ModBlocks.CLOCK_BLUEP.get()) break;

            // Panels face opposite the clock, matching the facings set at placement.
            if(dir == Direction.NORTH)
                dir = Direction.SOUTH;
            else if(dir == Direction.SOUTH)
                dir = Direction.NORTH;
            else if(dir == Direction.EAST)
                dir = Direction.WEST;
            else if(dir == Direction.WEST)
                dir = Direction.EAST;

            // Values 0 to 9 select the matching CLOCK_BLUE digit block and -1 the CLOCK_BLUEP
            // separator; any other value leaves the cell unchanged.
            if(position==0)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE0.get(), dir, world, xPos, y, zPos);
            else if(position==1)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE1.get(), dir, world, xPos, y, zPos);
            else if(position==2)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE2.get(), dir, world, xPos, y, zPos);
            else if(position==3)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE3.get(), dir, world, xPos, y, zPos);
            else if(position==4)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE4.get(), dir, world, xPos, y, zPos);
            else if(position==5)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE5.get(), dir, world, xPos, y, zPos);
            else if(position==6)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE6.get(), dir, world, xPos, y, zPos);
            else if(position==7)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE7.get(), dir, world, xPos, y, zPos);
            else if(position==8)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE8.get(), dir, world, xPos, y, zPos);
            else if(position==9)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUE9.get(), dir, world, xPos, y, zPos);
            else if(position==-1)
                PTMBlock.setBlock(ModBlocks.CLOCK_BLUEP.get(), dir, world, xPos, y, zPos);

            j=j+1;
        }

        if(PTMBlock.getBlock(world,x,y,z)!=ModBlocks.CLOCK_BLUE_SILENT.get()){
            int min = TimeHelper.Minute();
            int hour = TimeHelper.Hour();
            int sec = TimeHelper.Second();

            // Folds 13 to 23 onto 1 to 11 but keeps 0 and 12. So the midnight sound fires only at
            // 0:00:00, and 12:00:00 falls through to the hourly bell.
            if(hour>12) hour = hour - 12;

            // Checks go from most to least specific. At 14:30:00 (hour 2) only the half-hour sound
            // plays, and at 14:31:00 only the minute sound.
            if(hour==0 && min==0 && sec==0){
                PTMWorld.playSoundB(ModSounds.CLOCK_MIDNIGHT34.get(), world, x, y, z);
            } else if(min==0 && sec==0) {
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL3.get(), world, x, y, z);
            } else if(min==30 && sec==0) {
                PTMWorld.playSoundB(ModSounds.CLOCK_HALF3.get(), world, x, y, z);
            } else if(sec==0) {
                PTMWorld.playSoundB(ModSounds.CLOCK_MINUTE3.get(), world, x, y, z);
            }
        }

        // Schedules the next tick at the same position, which keeps the refresh going.
        world.func_205220_G_().func_205360_a(new BlockPos(x,y,z), this, tickRate);
    }
}

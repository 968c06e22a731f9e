/*
 * A clickable block that repeatedly looks for STOP blocks near it and swaps two blocks beneath the
 * first two it finds, so the markers under a pair of stops alternate each run. func_220082_b hands
 * this position and tickRate to the world's func_205360_a, and func_225534_a_ ends with the same
 * call, so each run sets up the next. A click turns it back into STOP; pick and drop both give one
 * STOP item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TrafficStopManager extends BBDirectional {

    /**
     * Delay passed with every func_205360_a call here. It is static, so all instances of this
     * class share it.
     */
    private static int tickRate = 20;

    public TrafficStopManager() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.STOP.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.STOP.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        //Create
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Unconditional: whatever block is at pos becomes STOP, the step after STOP_MANAGER in
        // TrafficStop's click cycle.
        PTMBlock.replaceBlock(ModBlocks.STOP.get(), world, x, y, z);

        if (world.field_72995_K)//Clientside
        {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }

        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Writes Blocks.field_150348_b below itself, whereas TrafficStop puts field_150451_bX
        // there. The cycle then starts with the call below.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        final int cubeSize = 8;
        // cubeSize / 2 is integer division, so start is -4.0. The x and z offsets run from -4 to 3
        // and y runs over -1, 0 and 1.
        final double start = (cubeSize / 2) * -1;
        double sx = start;
        double sy = -1;
        double sz = start;

        // Coordinates of the first and second STOP found; an x of 0 marks a slot as still empty.
        double x1 = 0, y1 = 0, z1 = 0, x2 = 0, y2 = 0, z2 = 0;


        // Checks 8 * 3 * 8 = 192 cells with x outermost, then y, then z. "First" therefore means
        // the lowest x offset, then the lowest y, then the lowest z.
        for(int index0 = 0; index0 < cubeSize; index0++)
        {
            sy = -1;
            for(int index1 = 0; index1 < 3; index1++)
            {
                sz = start;
                for (int index2 = 0; index2 < cubeSize; index2++)
                {
                    //Remember the first two stop blocks found around this manager
                    if ( PTMBlock.getBlock(world, x + sx, y + sy, z + sz) == ModBlocks.STOP.get())
                    {
                        // Only two STOPs are kept; once both slots hold a nonzero x, later matches
                        // in the scan are ignored.
                        if (x1 == 0)
                        {
                            x1 = x + sx;
                            y1 = y + sy;
                            z1 = z + sz;
                        }
                        else if (x2 == 0)
                        {
                            x2 = x + sx;
                            y2 = y + sy;
                            z2 = z + sz;
                        }
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }

        // If the block under the first stop is Blocks.field_150451_bX, it becomes field_196567_aW
        // and the second stop gets field_150451_bX. The next branch does the reverse, so
        // successive runs alternate the pair. If neither block is found, nothing changes.
        if (PTMBlock.getBlock(world, x1, y1  - 1, z1) == Blocks.field_150451_bX.getBlock())
        {
            PTMBlock.setBlock(Blocks.field_196567_aW.getBlock(), world, x1, y1  - 1, z1);
            PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, x2, y2  - 1, z2);
        }
        else if(PTMBlock.getBlock(world, x1, y1  - 1, z1) == Blocks.field_196567_aW.getBlock())
        {
            PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, x1, y1  - 1, z1);
            PTMBlock.setBlock(Blocks.field_196567_aW.getBlock(), world, x2, y2  - 1, z2);
        }

        // Passes the same position and tickRate again, keeping the cycle started in func_220082_b
        // going.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}

/*
 * A directional block that moves itself down onto a supporting block when placed. On each pass of
 * func_225534_a_, it may call Spawning.spawnPedestrian at its position. func_220082_b and the end
 * of func_225534_a_ both pass this block and a delay of TransportConfig.pedestrian * 20 to
 * func_205220_G_().func_205360_a; a config value of 5 gives a delay of 100.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.core.system.Spawning;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PedestrianSpawner extends BBDirectional
{
    public PedestrianSpawner()
    {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
            .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        world.func_205220_G_().func_205360_a(new BlockPos(pos), this, TransportConfig.pedestrian * 20);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack)
    {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        // Two blocks down is tried first: field_222401_hJ directly below with field_196579_bG
        // beneath it puts the spawner at y - 2. Otherwise, any of three blocks directly below puts
        // it at y - 1. In every other case no copy is made and the placed block is simply removed.
        if(PTMBlock.getBlock(world, x, y - 1, z) == Blocks.field_222401_hJ && PTMBlock.getBlock(world, x, y - 2, z) == Blocks.field_196579_bG)
        {
            // The direction is read from the block still at (x, y, z), which is why the copy is
            // placed before destroyBlock removes it.
            PTMBlock.setBlock(ModBlocks.PEDESTRIAN_SPAWNER.get(), PTMBlock.getDirection(world, x, y, z), world, x, y - 2, z);
        }
        else if(PTMBlock.getBlock(world, x, y - 1, z) == Blocks.field_196579_bG.getBlock() || PTMBlock.getBlock(world, x, y - 1, z) == Blocks.field_196696_di.getBlock() || PTMBlock.getBlock(world, x, y - 1, z) == Blocks.field_222401_hJ.getBlock())
        {
            PTMBlock.setBlock(ModBlocks.PEDESTRIAN_SPAWNER.get(), PTMBlock.getDirection(world, x, y, z), world, x, y - 1, z);
        }
        PTMBlock.destroyBlock(world, x, y, z);
        super.func_180633_a(world, pos, blockstate, entity, itemstack);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        if(PTMWorld.gamerule(world, ModGameRules.SPAWN_PEDESTRIANS))
        {
            boolean spawn = false;
            // A busyness state other than 1, 2 or 3 leaves spawn false; the chance argument rises
            // from 30 to 80 as busyness rises.
            if(TimeHelper.GetWorldBusynessState() == 1) spawn = Maths.chance(30);
            else if(TimeHelper.GetWorldBusynessState() == 2) spawn = Maths.chance(55);
            else if(TimeHelper.GetWorldBusynessState() == 3) spawn = Maths.chance(80);

            // Each later check overrides the earlier ones. Snow replaces the busyness roll with
            // chance(70), even when the state was outside 1 to 3. The underground-player check
            // (only above y 62) and the crowd check (20 or more pedestrians in a cube of 10.0) can
            // only veto.
            if(PTMWorld.isSnowy(world, x, y + 1, z)) spawn = Maths.chance(70);
            if(y > 62 && PTMWorld.isClosestPlayerUnderground(world, x, y, z)) spawn = false;
            if(PTMEntity.countPedestriansInCube(10.0D, world, x, y, z) >= 20) spawn = false;
            if(spawn) Spawning.spawnPedestrian(world, x, y, z);
        }
        
        // This call is made whether or not the gamerule allows spawning.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, TransportConfig.pedestrian * 20);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) 
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        PTMBlock.setBlock(Blocks.field_196579_bG.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }
}

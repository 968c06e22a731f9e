/*
 * Turns a placed spawner block into a repeating source of traffic. Placement moves the block one
 * position down, or puts a pedestrian spawner there when particular vanilla blocks lie beneath it.
 * Once the block is in the world, a scheduled tick drives spawning. Each tick checks the traffic
 * gamerule, rolls a chance based on TimeHelper's busyness state, adjusts that for snow and for an
 * underground nearest player, and calls Spawning.spawnTraffic if the roll succeeds. It then
 * schedules the next tick, so the cycle continues whether or not anything spawned. Right-clicking
 * turns the block into a police spawner.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Spawning;
import com.lanravel.transportmod.util.Maths;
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
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TrafficSpawner extends BBDirectional {

    public TrafficSpawner() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    /**
     * Picking gives one TRAFFIC_SPAWNER item, whatever the state or target.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1));
    }

    /**
     * Starts the tick loop when the block is added. The delay is TransportConfig.car * 20, so a
     * car value of 3 gives 60 ticks, which is three seconds at the game's 20 ticks per second. The
     * tick handler below only reschedules itself, so this call is what starts the cycle.
     */
    @Override
    public void func_220082_b(BlockState blockIn, World worldIn, BlockPos pos, BlockState fromPos, boolean isMoving){
        worldIn.func_205220_G_().func_205360_a(new BlockPos(pos), this, TransportConfig.car * 20);
        
    }

    // The placed spawner moves one block down; on certain marker blocks it becomes a pedestrian spawner instead
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();


        // This pair is checked first: one vanilla block directly below and another two below. The
        // pedestrian spawner then goes at y-2, the lower of the two, instead of y-1.
        if (PTMBlock.getBlock(world, x, y-1, z) == (Blocks.field_222401_hJ.getBlock())
        && PTMBlock.getBlock(world, x, y-2, z) == (Blocks.field_196579_bG.getBlock())) {
            PTMBlock.setBlock(ModBlocks.PEDESTRIAN_SPAWNER.get(), PTMBlock.getDirection(world, x, y, z), world, x, y-2, z);
        }
        else if (PTMBlock.getBlock(world, x, y-1, z) == (Blocks.field_196579_bG.getBlock())
        || PTMBlock.getBlock(world, x, y-1, z) == (Blocks.field_196696_di.getBlock())
        || PTMBlock.getBlock(world, x, y-1, z) == (Blocks.field_222401_hJ.getBlock())) {
            // If any of these three vanilla blocks is directly below, it is replaced by a
            // pedestrian spawner at y-1, facing the same way as the placed block.
            PTMBlock.setBlock(ModBlocks.PEDESTRIAN_SPAWNER.get(), PTMBlock.getDirection(world, x, y, z), world, x, y-1, z);
        }

        else {
            // Otherwise the block at pos, which is this spawner, is copied with its direction into
            // the position below, overwriting whatever was there.
            PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x, y, z), world, x, y-1, z);
        }

        // The original position is cleared in every branch. This must come after the copy, because
        // each branch reads the block and direction from pos.
        PTMBlock.destroyBlock(world, x, y, z);
        super.func_180633_a(world, pos, state, placer, stack);

    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // With the gamerule off nothing spawns, but the reschedule at the end still runs. Turning
        // the rule back on therefore resumes spawning without placing the block again.
        if (PTMWorld.gamerule(worldIn, ModGameRules.SPAWN_TRAFFIC)) {
            boolean spawn = false;

            // Busyness states 1, 2 and 3 pass 25, 60 and 100 to Maths.chance. Any other state
            // leaves spawn false.
            if (TimeHelper.GetWorldBusynessState() == 1) {
                spawn = Maths.chance(25);
            }
            else if (TimeHelper.GetWorldBusynessState() == 2) {
                spawn = Maths.chance(60);
            }
            else if (TimeHelper.GetWorldBusynessState() == 3) {
                spawn = Maths.chance(100);
            }

            // Snow at the block above replaces the earlier result with a fresh chance(25) roll
            // instead of combining with it. So a snowy spawner in state 3 no longer spawns every
            // tick, and one in a state outside 1–3 can still spawn.
            if (PTMWorld.isSnowy(worldIn, x, y + 1, z)) {
                spawn = Maths.chance(25);
            }

            // This check comes last, so it overrides both earlier rolls: an underground nearest
            // player blocks spawning for this tick.
            if (PTMWorld.isClosestPlayerUnderground(worldIn, x, y, z)) {
                spawn =  false;
            }

            if (spawn) {
                Spawning.spawnTraffic(worldIn, x, y, z);
            }
        }

        // Reschedules with the same TransportConfig.car * 20 delay used at placement. The config
        // value is read each time, so a changed setting takes effect from the next cycle.
        worldIn.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, TransportConfig.car * 20);
    }

    @Override
    public void func_176206_d(IWorld worldIn, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Removal writes a fixed vanilla block at the spawner's position before the superclass
        // handling runs.
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), worldIn, x, y, z);
        super.func_176206_d(worldIn, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
            Hand handIn, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Activation swaps this block for a police spawner.
        PTMBlock.replaceBlock(ModBlocks.POLICE_SPAWNER.get(), worldIn, x, y, z);
        // The switch sound plays only when the world's client-side flag is set.
        if (worldIn.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), worldIn, x, y, z);
        }
        
        // SUCCESS is returned even if nothing was replaced, so the click always counts as handled.
        return ActionResultType.SUCCESS;
    }
}

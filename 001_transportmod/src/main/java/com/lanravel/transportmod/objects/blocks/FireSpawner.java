/*
 * Block that repeatedly rolls a chance to spawn a fire through SpawnerEvents while the
 * SPAWN_TRAFFIC game rule is on. Placement arms a timed callback with a delay of
 * TransportConfig.firetruck * 20. Each m_7458_ call rolls and then re-arms the same delay, which
 * keeps the cycle going. When placed by an entity it moves itself one block down; interacting
 * swaps it for the traffic spawner block, which is also what picking or dropping it yields.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.events.SpawnerEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModGameRules;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

//   --------------------------------------------------------------
//  |  Periodically spawns a fire, depending on the world's        |
//  |  busyness, while the traffic spawning game rule is on        |
//   --------------------------------------------------------------
public class FireSpawner extends BBDirectional {
    public FireSpawner() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1);
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1));
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // The delay is the config value times 20, so firetruck = 30 gives 600; this call starts
        // the cycle that m_7458_ keeps going.
        world.m_6219_().m_5945_(pos, this, TransportConfig.firetruck * 20);
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {

        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();

        // Copies the block at pos, with its facing, into y - 1 and then destroys the original, so
        // the spawner ends up one block below where it was placed. The coordinates here are
        // doubles, unlike the int coordinates in the other methods.
        BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z),BlockEvents.getDirection(world, x, y, z),world,x,y-1,z);

        BlockEvents.destroyBlock(world, x, y, z);
    }

    @Override
    public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // When the rule is off no roll happens, but the re-arm at the end still runs, so rolling
        // resumes once the rule is turned back on.
        if (world.m_6106_().m_5470_().m_46207_(ModGameRules.SPAWN_TRAFFIC)) {
            boolean spawn = false;

            // States 1 and 2 both pass 50 to Maths.chance and state 3 passes 70; any other state
            // leaves spawn false, so no fire appears then. GetWorldBusynessState is called again
            // for each branch it reaches.
            if (TimeHelper.GetWorldBusynessState() == 1) {
                spawn = Maths.chance(50);
            } else if (TimeHelper.GetWorldBusynessState() == 2) {
                spawn = Maths.chance(50);
            } else if (TimeHelper.GetWorldBusynessState() == 3) {
                spawn = Maths.chance(70);
            }

            // An underground closest player cancels the roll.
            if (WorldEvents.isClosestPlayerUnderground(world, x, y, z)) {
                spawn = false;
            }

            if (spawn) {
                SpawnerEvents.spawnFire(world, x, y, z);
            }
        }

        // This runs on every call, whatever the roll gave, and is what carries the repeating cycle
        // on past the first callback set up in m_6807_.
        world.m_6219_().m_5945_(new BlockPos(x, y, z), this, TransportConfig.firetruck * 20);
    }

    @Override
    public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
        boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Runs after the parent removal, writing Blocks.f_50101_ into the same position; the
        // parent's result is still what gets returned.
        BlockEvents.setBlock(Blocks.f_50101_, world, x, y, z);

        return retval;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Here the switch sound plays with no f_46443_ check, unlike EscalatorIndicator; this
        // handler only swaps towards TRAFFIC_SPAWNER.
        BlockEvents.replaceBlock(ModBlocks.TRAFFIC_SPAWNER.get(), world, x, y, z);

        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return InteractionResult.SUCCESS;
    }
}

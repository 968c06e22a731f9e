/*
 * Block that toggles between the green and red escalator indicator blocks when a player interacts
 * with it. The interaction handler reads the block at its own position and replaces it with the
 * other colour, then plays a switch sound when the world's f_46443_ flag is set. Picking and
 * dropping both yield the green variant, so a red indicator also comes back as a green item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class EscalatorIndicator extends BBDirectionalOp {
    public EscalatorIndicator() {
        // The function given to m_60953_ returns 8 for every state, so both colours share that one
        // value.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60953_(s -> 8));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(ModBlocks.ESCALATOR_GREEN.get(), (int) (1));
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.ESCALATOR_GREEN.get(), (int) (1)));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Only the green block becomes red; any other block found here, red included, becomes
        // green, so repeated use alternates green, red, green.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.ESCALATOR_GREEN.get()) {
            BlockEvents.replaceBlock(ModBlocks.ESCALATOR_RED.get(), world, x, y, z);
        } else {
            BlockEvents.replaceBlock(ModBlocks.ESCALATOR_GREEN.get(), world, x, y, z);
        }

        // The sound depends on f_46443_, but the block swap above runs whichever way that flag is
        // set.
        if (world.f_46443_) {
            WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }

        // SUCCESS is returned in every case, after the swap has been requested.
        return InteractionResult.SUCCESS;
    }
}

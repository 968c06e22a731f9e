/*
 * Paired block for escalator sides. Placing it puts an ESCALATOR_SIDE_TOP block directly above,
 * facing the direction read back from this block's own position. A player breaking it also
 * destroys the block above. Pick and drop both return a single ESCALATOR_SIDE item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;

//   ---------------------------------------------------------------------
//  |          Spawns the escalator side top block above it.              |
//  |                                                                     |
//  |   To be placed on the side of escalator                             |
//   ---------------------------------------------------------------------
public class EscalatorSide extends BBDirectionalOp {
    public EscalatorSide() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_());
    }

    @Override
    public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(ModBlocks.ESCALATOR_SIDE.get(), (int) (1));
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.ESCALATOR_SIDE.get(), (int) (1)));
    }

    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // getDirection reads the facing stored at this block's own position, so the top copies it;
        // for a side at y = 64 the top is written at y = 65.
        BlockEvents.setBlock(ModBlocks.ESCALATOR_SIDE_TOP.get(), BlockEvents.getDirection(world, x, y, z), world, x, y + 1, z);
    }

    @Override
    public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
        // The parent removal runs first and its result is returned unchanged, so the cleanup below
        // does not affect whether the removal counts as successful.
        boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The position above is handed to destroyBlock without checking what occupies it, on the
        // assumption that it holds the top half that m_6807_ placed there.
        BlockEvents.destroyBlock(world, x, y + 1, z);
        return retval;
    }
}

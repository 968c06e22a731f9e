/*
 * A directional block that owns a TransportFactoryBlockEntity and drives it with scheduled block
 * ticks instead of a ticker. Placing the block schedules a tick tickRate game ticks ahead. Each
 * scheduled tick calls TransportFactoryBlockEntity.serverTick and then schedules the next one, so
 * the entity's logic runs once every 20 game ticks for as long as the entity exists. Using the
 * block on the server opens the factory menu. Replacing it with a different block drops the
 * inventory first.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

public class TransportFactoryBlock extends BBDirectionalOp implements EntityBlock {

    /**
     * The delay in game ticks between scheduled runs. It is static, so one value governs every
     * factory.
     */
    private static int tickRate = 20;

    public TransportFactoryBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
    }

    @Override
    public int m_7753_(BlockState blockstate, BlockGetter world, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canConnectRedstone(BlockState blockstate, BlockGetter world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Drops exactly one factory block whatever the loot context. Inventory contents are
        // dropped separately by the removal hook below.
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is only built on the server side, and the ServerPlayer cast depends on that.
        // SUCCESS is returned on both sides, including when no matching entity is found.
        if (!world.f_46443_) {
            BlockEntity tileEntity = world.m_7702_(pos);
            if (tileEntity instanceof TransportFactoryBlockEntity tf) {
                MenuProvider containerProvider = new SimpleMenuProvider(FactoryMenu.getServerContainer(tf, pos), TransportFactoryBlockEntity.TITLE);
                // Passing pos makes Forge write the position into the open packet, so the
                // client-side menu can locate the same block.
                NetworkHooks.openGui(((ServerPlayer) player), containerProvider, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TransportFactoryBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // Block events are forwarded to the block entity. The result is false when there is no
        // entity to receive them.
        return (blockEntity == null) ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block drops contents; a state change on the same block
        // keeps the inventory in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof TransportFactoryBlockEntity be) {
                Containers.m_19002_(world, pos, be);
                // Neighbours are notified after the contents drop, so anything reading this
                // position sees the emptied container.
                world.m_46717_(pos, this);
            }
        }
        // The super call comes last, so the block entity is still present while its contents are
        // dropped.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        // Starts the tick loop. Without this first schedule, m_7458_ would never run.
        world.m_6219_().m_5945_(pos, this, tickRate);
    }

    @Override
    public void m_7458_(BlockState state, ServerLevel world, BlockPos pos, Random random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // If the entity is missing, the method returns before rescheduling, and the loop at this
        // position stops.
        TransportFactoryBlockEntity blockEntity = (TransportFactoryBlockEntity) world.m_7702_(pos);
        if (blockEntity == null)
            return;
        TransportFactoryBlockEntity.serverTick(world, pos, state, blockEntity);

        // The BlockPos rebuilt from x, y and z equals pos, so the next run lands on the same
        // block.
        world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
    }
}

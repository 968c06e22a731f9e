/*
 * Block entity for the transport spawner, with no fields of its own: loading and saving defer to
 * BlockEntity. It sends its whole saved tag to clients. m_5995_ and the update packet are built
 * from m_187480_, and onDataPacket loads the received tag through m_142466_, so whatever the base
 * class stores reaches the client copy.
 */
package com.lanravel.transportmod.objects.blockentities.transport_spawner;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TransportSpawnerBlockEntity extends BlockEntity {
        public TransportSpawnerBlockEntity(BlockPos position, BlockState state) {
                super(ModBlockEntities.TRANSPORT_SPAWNER_ENTITY.get(), position, state);
        }

        @Override
        public void m_142466_(CompoundTag compound) {
                super.m_142466_(compound);
        }

        @Override
        public void m_183515_(CompoundTag compound)
        {
                super.m_183515_(compound);
        }

        public ClientboundBlockEntityDataPacket getUpdatePacket() {
                return ClientboundBlockEntityDataPacket.m_195640_(this);
        }

        @Override
        public CompoundTag m_5995_() {
                return this.m_187480_();
        }

        @Override
        public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
                this.m_142466_(pkt.m_131708_());
        }

        @Override
        public Packet m_58483_() {
                // Casts the typed packet to the raw Packet type this override returns.
                return (Packet) getUpdatePacket();
        }
}

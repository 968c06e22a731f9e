package com.lanravel.transportmod.objects.blockentities.station;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity holding one integer, the station id, kept under the "ID" key. Loading copies it
 * into both the field and the persistent data. Saving and the client update tag each write just
 * that key. Both client sync paths, the update tag and the data packet, go through the same load
 * method, so the client's id always comes from the "ID" entry.
 */
public class StationBlockEntity extends BlockEntity {
    public int id;

    public StationBlockEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.STATION_ENTITY.get(), position, state);
        // Every new station starts with id 0 until loaded or set by StationMessage.
        this.id = 0;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.id = tag.m_128451_("ID");
        // Mirrors the loaded id into persistent data so the field and that tag hold the same
        // number after a load.
        this.getPersistentData().m_128405_("ID", tag.m_128451_("ID"));
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("ID", this.id);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag holds only the id, since that is the only value handleUpdateTag reads
        // back.
        tag.m_128405_("ID", this.id);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        this.m_142466_(pkt.m_131708_());
    }
}

/*
 * Block entity holding one traffic light's link target, saved as three integers under xPos, yPos
 * and zPos. The same keys go into the save data, the update tag and the data packet, and each
 * receiving path passes them to the load method, so the link is restored the same way from disk
 * and from the network. Loading also copies the three values into the entity's persistent data.
 */
package com.lanravel.transportmod.objects.blockentities.traffic_light;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrafficLightBlockEntity extends BlockEntity {
    /**
     * TrafficLight treats this initial value as "not linked".
     */
    public BlockPos link1 = BlockPos.f_121853_;

    public TrafficLightBlockEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.TRAFFIC_LIGHT_ENTITY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        link1 = new BlockPos(compound.m_128451_("xPos"), compound.m_128451_("yPos"), compound.m_128451_("zPos"));
        getPersistentData().m_128405_("xPos", compound.m_128451_("xPos"));
        getPersistentData().m_128405_("yPos", compound.m_128451_("yPos"));
        getPersistentData().m_128405_("zPos", compound.m_128451_("zPos"));
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);

        compound.m_128405_("xPos", link1.m_123341_());
        compound.m_128405_("yPos", link1.m_123342_());
        compound.m_128405_("zPos", link1.m_123343_());
    }

    public void handleUpdateTag(CompoundTag tag) {
        // Routes the sync tag through the normal load so the same xPos, yPos and zPos keys are
        // read.
        m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // Holds only the link coordinates and none of the base entity data.
        CompoundTag nbt = new CompoundTag();

        nbt.m_128405_("xPos", link1.m_123341_());
        nbt.m_128405_("yPos", link1.m_123342_());
        nbt.m_128405_("zPos", link1.m_123343_());

        return nbt;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // The packet's tag is the one built by the update-tag method, so it goes through the same
        // load.
        m_142466_(pkt.m_131708_());
    }
}

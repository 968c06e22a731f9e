/*
 * Stores a house plate's text in display and saves it under the "Display" key. It sends the text
 * to clients through the update tag and the data packet, both of which are read back through the
 * same load method, m_142466_.
 */
package com.lanravel.transportmod.objects.blockentities.house_number;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HouseNumberBlockEntity extends BlockEntity {

    /**
     * Starts empty, which the renderer draws at size 0, until HouseNumberMessage.set or a load
     * fills it.
     */
    public String display = "";

	public HouseNumberBlockEntity(BlockPos position, BlockState state) {
        super((BlockEntityType) ModBlockEntities.HOUSE_NUMBER_ENTITY.get(), position, state);
    }

    //-------------------------------------------------------------------------------------------
    // ## Load & Save

    @Override	
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // The loaded text goes both to the field and to the persistent data's "Display" entry, the
        // same pair HouseNumberMessage.set writes, so either source gives the same value.
        this.display = tag.m_128461_("Display");
        
        getPersistentData().m_128359_("Display", tag.m_128461_("Display"));
	}

    @Override
	public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        tag.m_128359_("Display", this.display);
	}

	//-------------------------------------------------------------------------------------------
    // ## Packet

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries only the Display entry, not the full saved data.
        CompoundTag tag = new CompoundTag();

        tag.m_128359_("Display", this.display);

        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        m_142466_(pkt.m_131708_());
    }
}

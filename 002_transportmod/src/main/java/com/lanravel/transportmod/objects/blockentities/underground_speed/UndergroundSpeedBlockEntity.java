/*
 * Holds the text shown on an underground speed sign and moves it between disk and clients. Load
 * and save read and write the single "Display" string. The update tag and update packet carry only
 * that string, and both client update paths feed it back through load.
 */
package com.lanravel.transportmod.objects.blockentities.underground_speed;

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

public class UndergroundSpeedBlockEntity extends BlockEntity {
    /**
     * Starts empty. The renderer sizes only lengths 1 to 3; any other length is drawn with size 0.
     */
    public String display = "";
    public UndergroundSpeedBlockEntity(BlockPos position, BlockState state) {
        super((BlockEntityType) ModBlockEntities.UNDERGROUND_SPEED_ENTITY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // A missing key reads as an empty string. The value is also mirrored into the persistent
        // data, which UndergroundSpeedMessage.set writes as well.
        display = compound.m_128461_("Display");
        getPersistentData().m_128359_("Display", compound.m_128461_("Display"));
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128359_("Display", display);
    }

    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    public CompoundTag m_5995_() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("Display", this.display);
        return nbt;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        this.m_142466_(pkt.m_131708_());
    }
}

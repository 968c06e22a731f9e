/*
 * Holds a street sign's text under the "Display" key in saved data, persistent data and client
 * sync. The chunk update tag and the block-update packet both end up in the same load method, so
 * every path applies the text the same way.
 */
package com.lanravel.transportmod.objects.blockentities.street_sign;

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

public class StreetSignBlockEntity extends BlockEntity
{

    public StreetSignBlockEntity(final BlockPos position, final BlockState state) {
        super((BlockEntityType)ModBlockEntities.STREET_SIGN_ENTITY.get(), position, state);
    }
    
    /**
     * Starts empty so the renderer and screen always have a string before any load.
     */
    public String display = "";
    
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        display = compound.m_128461_("Display");
        // Mirrors the loaded text into persistent data, the same key StreetSignMessage.set writes.
        this.getPersistentData().m_128359_("Display", compound.m_128461_("Display"));
    }
    
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128359_("Display", display);
    }
    
    public void handleUpdateTag(CompoundTag tag)
    {
        this.m_142466_(tag);
    }
    
    /**
     * The update tag carries only the text.
     */
    public CompoundTag m_5995_()
    {
        CompoundTag compoundNBT = new CompoundTag();
        compoundNBT.m_128359_("Display", display);
        return compoundNBT;
    }
    
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_((BlockEntity) this);
    }
    
    /**
     * On the client, the update packet's tag is applied through load, just as in handleUpdateTag.
     */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        this.m_142466_(pkt.m_131708_());
    }
    
}

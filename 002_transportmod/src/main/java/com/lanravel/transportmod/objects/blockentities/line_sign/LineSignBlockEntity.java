/*
 * Block entity that stores a line sign's text in the display field and keeps a copy under
 * "Display" in its persistent data. The text is saved and loaded under the "Display" key. The
 * update tag and the data packet carry only that key, and handleUpdateTag and onDataPacket both
 * pass it through m_142466_, so the client's display field ends up matching the server's.
 */
package com.lanravel.transportmod.objects.blockentities.line_sign;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LineSignBlockEntity extends BlockEntity {

    /**
     * Starts empty, and the renderer then draws it at size 0 because only lengths 1 to 3 get a
     * size.
     */
    public String display = "";

    public LineSignBlockEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.LINE_SIGN_ENTITY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // A tag without "Display" yields an empty string, which also becomes the persistent-data
        // copy.
        this.display = compound.m_128461_("Display");
        this.getPersistentData().m_128359_("Display", compound.m_128461_("Display"));
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128359_("Display", this.display);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // Only the text goes into this tag, so nothing else about the entity reaches the client
        // this way.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Display", this.display);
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

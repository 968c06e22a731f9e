// Stand-in for the host (Minecraft): ClientboundBlockEntityDataPacket, as the mod calls it.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final int type;
    private final CompoundTag tag;

    public ClientboundBlockEntityDataPacket(BlockPos pos, int type, CompoundTag tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    /** create: the block entity's update tag */
    public static ClientboundBlockEntityDataPacket m_195640_(net.minecraft.world.level.block.entity.BlockEntity be) {
        return new ClientboundBlockEntityDataPacket(be.m_58899_(), 0, be.m_5995_());
    }

    /** getTag */
    public CompoundTag m_131708_() { return tag; }
}

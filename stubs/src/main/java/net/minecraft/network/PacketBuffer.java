// Stand-in for the host (Minecraft): PacketBuffer (1.16), as the mod calls it; a FriendlyByteBuf so one buffer serves both.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer extends FriendlyByteBuf {
    public PacketBuffer(ByteBuf source) {
        super(source);
    }

    /** writeBlockPos */
    public PacketBuffer func_179255_a(net.minecraft.util.math.BlockPos pos) {
        m_130064_(pos);
        return this;
    }
    /** readBlockPos */
    public net.minecraft.util.math.BlockPos func_179259_c() {
        return net.minecraft.util.math.BlockPos.of(m_130135_());
    }
    /** writeString */
    public PacketBuffer func_180714_a(String s) { m_130070_(s); return this; }
    /** readString */
    public String func_218666_n() { return m_130277_(); }
}

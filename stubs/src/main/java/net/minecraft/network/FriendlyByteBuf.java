// Stand-in for the host (Minecraft): FriendlyByteBuf, as the mod calls it: a netty ByteBuf with the host's helpers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/**
 * Wraps the ByteBuf and offers only these methods, where the host's class is itself a ByteBuf.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }
    public long readLong() { return source.readLong(); }
    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public byte readByte() { return source.readByte(); }
    public int readableBytes() { return source.readableBytes(); }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(net.minecraft.core.BlockPos pos) {
        // Writes three ints (12 bytes), where the host packs the position into one long.
        source.writeInt(pos.m_123341_());
        source.writeInt(pos.m_123342_());
        source.writeInt(pos.m_123343_());
        return this;
    }
    /** readBlockPos */
    public net.minecraft.core.BlockPos m_130135_() {
        int x = source.readInt(), y = source.readInt();
        return new net.minecraft.core.BlockPos(x, y, source.readInt());
    }
    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // The length goes as a 4-byte int, where the host writes a VarInt, and no length limit is
        // checked on writing.
        source.writeInt(b.length);
        source.writeBytes(b);
        return this;
    }
    /** readUtf */
    public String m_130277_() { return m_130136_(32767); }
    /** readUtf(maxLength) */
    public String m_130136_(int maxLength) {
        int n = source.readInt();
        if (n < 0 || n > maxLength * 4) throw new IllegalStateException("The received string length is longer than maximum allowed (" + n + " > " + maxLength * 4 + ")");
        byte[] b = new byte[n];
        source.readBytes(b);
        String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }
}

// Stand-in for the host (Minecraft): SUpdateTileEntityPacket (1.16), as the mod calls it.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

/**
 * Has no buffer read, write or handling, unlike the host's packet.
 */
public class SUpdateTileEntityPacket implements IPacket<net.minecraft.network.protocol.game.ClientGamePacketListener> {
    private final BlockPos pos;
    private final int type;
    private final CompoundNBT tag;

    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    /** getNbtCompound */
    public CompoundNBT func_148857_g() { return tag; }
}

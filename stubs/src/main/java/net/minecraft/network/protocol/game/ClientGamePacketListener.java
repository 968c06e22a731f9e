// Stand-in for the host (Minecraft): ClientGamePacketListener, as the mod calls it.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for the host (Minecraft): Packet, as the mod calls it.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

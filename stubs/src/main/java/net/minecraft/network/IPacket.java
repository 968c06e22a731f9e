// Stand-in for the host (Minecraft): IPacket (1.16), as the mod calls it; a Packet so one serves both.
package net.minecraft.network;

public interface IPacket<T> extends net.minecraft.network.protocol.Packet<T> {
}

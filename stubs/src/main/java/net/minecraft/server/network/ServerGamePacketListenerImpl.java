// Stand-in for the host (Minecraft): ServerGamePacketListenerImpl, a player's server connection, as the mod calls it.
package net.minecraft.server.network;

import java.util.Set;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** teleport */
    public void m_9780_(double x, double y, double z, float yaw, float pitch, Set<?> relative) {
        f_9743_.m_7678_(x, y, z, yaw, pitch);
    }
}

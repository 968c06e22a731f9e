// Stand-in for the host (Forge): NetworkEvent, as the mod calls it.
package net.minecraftforge.fml.network;

import net.minecraftforge.network.simple.ChannelBase;

public class NetworkEvent {
    /** What a message handler gets: the side it arrived at and, on the server, who sent it. */
    public static class Context extends ChannelBase.Context<NetworkDirection, net.minecraft.entity.player.ServerPlayerEntity> {
        public Context(NetworkDirection direction, net.minecraft.entity.player.ServerPlayerEntity sender) {
            super(direction, sender);
        }
    }
}

// Stand-in for the host (Forge): NetworkEvent, as the mod calls it.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    /** What a message handler gets: the side it arrived at and, on the server, who sent it. */
    public static class Context {
        private final NetworkDirection direction;
        private final net.minecraft.entity.player.ServerPlayerEntity sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, net.minecraft.entity.player.ServerPlayerEntity sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The sending player for a message that arrived at the server, else null. */
        public net.minecraft.entity.player.ServerPlayerEntity getSender() {
            return sender;
        }

        /** Client and server share the main thread here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}

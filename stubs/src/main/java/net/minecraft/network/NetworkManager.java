// Stand-in for the host (Minecraft): NetworkManager (1.16), as the mod calls it; a Connection so one serves both.
package net.minecraft.network;

public class NetworkManager extends Connection {
    public NetworkManager() {
    }
}

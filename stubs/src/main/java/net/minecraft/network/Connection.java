// Stand-in for the host (Minecraft): Connection, as the mod calls it.
package net.minecraft.network;

public class Connection {
    public Connection() {
    }
}

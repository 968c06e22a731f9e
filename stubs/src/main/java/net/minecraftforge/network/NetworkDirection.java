// Stand-in for the host (Forge): NetworkDirection, as the mod calls it.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT;
}

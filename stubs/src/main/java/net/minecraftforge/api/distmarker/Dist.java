// Stand-in for the host (Forge): Dist, as the mod calls it.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}

// Stand-in for the host (Minecraft): Rotation (1.16), as the mod calls it.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}

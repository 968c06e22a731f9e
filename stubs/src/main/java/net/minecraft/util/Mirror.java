// Stand-in for the host (Minecraft): Mirror (1.16), as the mod calls it.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}

// Stand-in for the host (Minecraft): Effects (1.16), as the mod calls it.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76426_n = new Effect("fire_resistance");
}

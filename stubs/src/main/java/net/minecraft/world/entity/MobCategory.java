// Stand-in for the host (Minecraft): MobCategory, as the mod calls it.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE,
    MISC;
}

// Stand-in for the host (Minecraft): EntityClassification (1.16), as the mod calls it.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE,
    MISC;

    public net.minecraft.world.entity.MobCategory to19() { return net.minecraft.world.entity.MobCategory.valueOf(name()); }
}

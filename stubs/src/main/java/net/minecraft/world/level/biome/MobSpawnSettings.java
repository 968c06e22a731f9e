// Stand-in for the host (Minecraft): MobSpawnSettings (1.17+), as the mod calls it.
package net.minecraft.world.level.biome;

public class MobSpawnSettings {
    protected MobSpawnSettings() { }

    public static class Builder {
        public Builder() { }
        public MobSpawnSettings m_48381_() { return new MobSpawnSettings(); }
    }
}

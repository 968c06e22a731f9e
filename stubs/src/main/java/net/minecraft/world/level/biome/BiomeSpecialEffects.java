// Stand-in for the host (Minecraft): BiomeSpecialEffects (1.17+), as the mod calls it.
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    public final int fogColor, waterColor, waterFogColor, skyColor;

    protected BiomeSpecialEffects(Builder b) { fogColor = b.fogColor; waterColor = b.waterColor; waterFogColor = b.waterFogColor; skyColor = b.skyColor; }

    public static class Builder {
        int fogColor, waterColor, waterFogColor, skyColor;

        public Builder() { }
        public Builder m_48019_(int v) { fogColor = v; return this; }
        public Builder m_48034_(int v) { waterColor = v; return this; }
        public Builder m_48037_(int v) { waterFogColor = v; return this; }
        public Builder m_48040_(int v) { skyColor = v; return this; }
        /**
         * Unset colors stay 0 here; the game's build throws when one is missing.
         */
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(this); }
    }
}

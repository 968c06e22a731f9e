// Stand-in for the host (Minecraft): BiomeAmbience (1.16), as the mod calls it.
package net.minecraft.world.biome;

public class BiomeAmbience {
    public final int fogColor, waterColor, waterFogColor, skyColor;

    protected BiomeAmbience(Builder b) { fogColor = b.fogColor; waterColor = b.waterColor; waterFogColor = b.waterFogColor; skyColor = b.skyColor; }

    public static class Builder {
        int fogColor, waterColor, waterFogColor, skyColor;

        public Builder() { }
        public Builder func_235239_a_(int v) { fogColor = v; return this; }
        public Builder func_235246_b_(int v) { waterColor = v; return this; }
        public Builder func_235248_c_(int v) { waterFogColor = v; return this; }
        public Builder func_242539_d(int v) { skyColor = v; return this; }
        /**
         * Unset colors stay 0 here; Minecraft throws IllegalStateException when a required color
         * is missing.
         */
        public BiomeAmbience func_235238_a_() { return new BiomeAmbience(this); }
    }
}

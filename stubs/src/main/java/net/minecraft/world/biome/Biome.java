// Stand-in for the host (Minecraft): Biome (1.16), as the mod calls it; base of the 1.18+ Biome. Keeps the settings it was built with.
package net.minecraft.world.biome;

public class Biome {
    public final RainType precipitation;
    public final Category category;
    public final float depth, scale, temperature, downfall;
    public final BiomeAmbience effects;
    public final MobSpawnInfo mobSpawns;
    public final BiomeGenerationSettings generation;

    protected Biome(Builder b) {
        this(b.precipitation, b.category, b.depth, b.scale, b.temperature, b.downfall, b.effects, b.mobSpawns, b.generation);
    }

    protected Biome(RainType precipitation, Category category, float depth, float scale, float temperature, float downfall,
            BiomeAmbience effects, MobSpawnInfo mobSpawns, BiomeGenerationSettings generation) {
        this.precipitation = precipitation; this.category = category; this.depth = depth; this.scale = scale;
        this.temperature = temperature; this.downfall = downfall; this.effects = effects; this.mobSpawns = mobSpawns; this.generation = generation;
    }

    public enum RainType { NONE, RAIN, SNOW }
    public enum Category { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER }

    public static class Builder {
        RainType precipitation; Category category; float depth, scale, temperature, downfall;
        BiomeAmbience effects; MobSpawnInfo mobSpawns; BiomeGenerationSettings generation;

        public Builder() { }
        public Builder func_205415_a(RainType v) { precipitation = v; return this; }
        public Builder func_205419_a(Category v) { category = v; return this; }
        public Builder func_205421_a(float v) { depth = v; return this; }
        public Builder func_205420_b(float v) { scale = v; return this; }
        public Builder func_205414_c(float v) { temperature = v; return this; }
        public Builder func_205417_d(float v) { downfall = v; return this; }
        public Builder func_235097_a_(BiomeAmbience v) { effects = v; return this; }
        public Builder func_242458_a(MobSpawnInfo v) { mobSpawns = v; return this; }
        public Builder func_242457_a(BiomeGenerationSettings v) { generation = v; return this; }
        /**
         * Unset settings stay null or 0 here; Minecraft's builder throws IllegalStateException
         * when any setting is missing.
         */
        public Biome func_242455_a() { return new Biome(this); }
    }
}

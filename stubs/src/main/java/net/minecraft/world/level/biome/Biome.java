// Stand-in for the host (Minecraft): Biome (1.18+), as the mod calls it; extends the 1.16 Biome so one biome serves both.
// Keeps the settings it was built with.
package net.minecraft.world.level.biome;

public class Biome extends net.minecraft.world.biome.Biome {
    public final Precipitation precipitationType;
    public final BiomeCategory biomeCategory;
    public final BiomeSpecialEffects effects;
    public final MobSpawnSettings mobSettings;
    public final BiomeGenerationSettings generationSettings;

    protected Biome(BiomeBuilder b) {
        super(b.precipitation == null ? null : RainType.valueOf(b.precipitation.name()), old(b.category), 0.0F, 0.0F, b.temperature, b.downfall, null, null, null);
        precipitationType = b.precipitation; biomeCategory = b.category;
        effects = b.effects; mobSettings = b.mobSettings; generationSettings = b.generationSettings;
    }

    private static Category old(BiomeCategory c) {
        if (c == null) return null;
        for (Category o : Category.values()) if (o.name().equals(c.name())) return o;
        return Category.NONE;
    }

    public enum Precipitation { NONE, RAIN, SNOW }
    public enum BiomeCategory { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN }

    public static class BiomeBuilder {
        Precipitation precipitation; BiomeCategory category; float temperature, downfall;
        BiomeSpecialEffects effects; MobSpawnSettings mobSettings; BiomeGenerationSettings generationSettings;

        public BiomeBuilder() { }
        public BiomeBuilder m_47597_(Precipitation v) { precipitation = v; return this; }
        public BiomeBuilder m_47595_(BiomeCategory v) { category = v; return this; }
        public BiomeBuilder m_47609_(float v) { temperature = v; return this; }
        public BiomeBuilder m_47611_(float v) { downfall = v; return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects v) { effects = v; return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings v) { mobSettings = v; return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings v) { generationSettings = v; return this; }
        /**
         * Builds even with settings left unset, leaving them null or zero; the host's build throws
         * IllegalStateException when a required one is missing.
         */
        public Biome m_47592_() { return new Biome(this); }
    }
}

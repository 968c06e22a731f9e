// Stand-in for the host (Minecraft): BiomeGenerationSettings (1.17+), as the mod calls it.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

public class BiomeGenerationSettings {
    public final List<String> features;

    protected BiomeGenerationSettings(Builder b) { features = List.copyOf(b.features); }

    public static class Builder {
        final List<String> features = new ArrayList<>();

        public Builder() { }
        /**
         * Takes a name only; the game's also takes a generation step.
         */
        public Builder addFeature(String name) { features.add(name); return this; }
        public BiomeGenerationSettings m_47831_() { return new BiomeGenerationSettings(this); }
    }
}

// Stand-in for the host (Minecraft): BiomeGenerationSettings (1.16), as the mod calls it.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

public class BiomeGenerationSettings {
    public final ConfiguredSurfaceBuilder<?> surface;
    public final List<String> features;

    protected BiomeGenerationSettings(Builder b) { surface = b.surface; features = List.copyOf(b.features); }

    public static class Builder {
        ConfiguredSurfaceBuilder<?> surface;
        final List<String> features = new ArrayList<>();

        public Builder() { }
        public Builder func_242517_a(ConfiguredSurfaceBuilder<?> surface) { this.surface = surface; return this; }
        public Builder addFeature(String name) { features.add(name); return this; }
        /**
         * A missing surface builder stays null here; Minecraft throws IllegalStateException
         * instead.
         */
        public BiomeGenerationSettings func_242508_a() { return new BiomeGenerationSettings(this); }
    }
}

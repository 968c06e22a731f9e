// Stand-in for the host (Minecraft): BiomeDefaultFeatures (1.18+), as the mod calls it. World generation is not
// rebuilt: the features are only noted by name.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeDefaultFeatures {
    public static void m_126814_(BiomeGenerationSettings.Builder b) { b.addFeature("m_126814_"); }
}

// Stand-in for the host (Minecraft): DefaultBiomeFeatures (1.16), as the mod calls it. World generation is not rebuilt:
// the features are only noted by name.
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
    public static void func_243742_f(BiomeGenerationSettings.Builder b) { b.addFeature("func_243742_f"); }
    public static void func_243750_j(BiomeGenerationSettings.Builder b) { b.addFeature("func_243750_j"); }
}

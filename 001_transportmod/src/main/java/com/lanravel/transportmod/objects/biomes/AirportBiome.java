/*
 * Builds the airport biome from a fixed ambience, the AIRPORT_SURFACE builder, one
 * DefaultBiomeFeatures group and an empty mob spawn builder, with the same numeric settings as the
 * city and depot biomes. The sky colour comes from ModBiomes.getSkyColorWithTemperatureModifier
 * with 1, the same figure passed to the biome builder's third numeric setting.
 */
package com.lanravel.transportmod.objects.biomes;

import com.lanravel.transportmod.core.init.ModBiomes;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.biome.MobSpawnInfo;

public class AirportBiome
{
	public static Biome createBiome()
	{
        // Every builder is created inside the method, so each createBiome call returns a separate
        // Biome.
        BiomeAmbience effects = new BiomeAmbience.Builder()
                .func_235239_a_(0xc0d8ff)
                .func_235246_b_(0x3f76e4)
                .func_235248_c_(0x050533)
                .func_242539_d(ModBiomes.getSkyColorWithTemperatureModifier(1F))
                .func_235238_a_();

		BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder().func_242517_a(ModSurfaces.AIRPORT_SURFACE);
		DefaultBiomeFeatures.func_243750_j(biomeGenerationSettings);
		MobSpawnInfo.Builder mobSpawnInfo = new MobSpawnInfo.Builder().func_242571_a();
		return new Biome.Builder()
				.func_205415_a(Biome.RainType.RAIN)
				.func_205419_a(Biome.Category.PLAINS)
				.func_205421_a(0.01f)
				.func_205420_b(0.02f)
				.func_205414_c(1f)
				.func_205417_d(0.4f)
				.func_235097_a_(effects)
				.func_242458_a(mobSpawnInfo.func_242577_b())
				.func_242457_a(biomeGenerationSettings.func_242508_a()).func_242455_a();
	}
}

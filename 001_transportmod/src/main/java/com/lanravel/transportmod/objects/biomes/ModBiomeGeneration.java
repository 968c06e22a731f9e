/*
 * Adds the four mod biomes to Forge's WARM biome list, each with a weight. Every biome is tagged
 * with the dictionary types PLAINS, OVERWORLD and PLATEAU. The biomes must be registered before
 * generateBiomes runs, since each is fetched from its registry object and its registry name is
 * required to be non-null.
 */
package com.lanravel.transportmod.objects.biomes;

import com.lanravel.transportmod.core.init.ModBiomes;

import java.util.Objects;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeGeneration 
{
	public static void generateBiomes() 
	{
		// The city biome gets weight 20 against 30 for the other three. Among these four it
		// therefore has a share of 20 out of 110.
		addBiome(ModBiomes.CITY_BIOME.get(), BiomeManager.BiomeType.WARM, 20, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.OVERWORLD, BiomeDictionary.Type.PLATEAU);
		addBiome(ModBiomes.DEPOT_BIOME.get(), BiomeManager.BiomeType.WARM, 30, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.OVERWORLD, BiomeDictionary.Type.PLATEAU);
		addBiome(ModBiomes.AIRPORT_BIOME.get(), BiomeManager.BiomeType.WARM, 30, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.OVERWORLD, BiomeDictionary.Type.PLATEAU);
		addBiome(ModBiomes.PORT_BIOME.get(), BiomeManager.BiomeType.WARM, 30, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.OVERWORLD, BiomeDictionary.Type.PLATEAU);
	}

	private static void addBiome(Biome biome, BiomeManager.BiomeType type, int weight, BiomeDictionary.Type... types) 
	{
		RegistryKey<Biome> key = RegistryKey.func_240903_a_(ForgeRegistries.Keys.BIOMES, Objects.requireNonNull(ForgeRegistries.BIOMES.getKey(biome)));
		BiomeDictionary.addTypes(key, types);
		BiomeManager.addBiome(type, new BiomeManager.BiomeEntry(key, weight));
	}


}

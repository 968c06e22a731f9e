/*
 * Registers the mod's four biomes through a Forge deferred register and offers a helper that turns
 * a biome temperature into a sky colour. register must be given the mod event bus before the biome
 * entries exist.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.biomes.AirportBiome;
import com.lanravel.transportmod.objects.biomes.CityBiome;
import com.lanravel.transportmod.objects.biomes.DepotBiome;
import com.lanravel.transportmod.objects.biomes.PortBiome;

import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomes {

    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "transportmod");

    public static final RegistryObject<Biome> CITY_BIOME = BIOMES.register("city", CityBiome::createBiome);

    public static final RegistryObject<Biome> DEPOT_BIOME = BIOMES.register("depot", DepotBiome::createBiome);

    public static final RegistryObject<Biome> AIRPORT_BIOME = BIOMES.register("airport", AirportBiome::createBiome);

    public static final RegistryObject<Biome> PORT_BIOME = BIOMES.register("port", PortBiome::createBiome);

    public static void register(IEventBus eventBus){
        BIOMES.register(eventBus);
    }

    /**
     * Divides the temperature by 3 and clamps it to [-1, 1] before building the colour. For
     * example, 0.8 gives 0.2667, so the arguments are about 0.2328, 0.5267 and 1.0. Any
     * temperature of 3 or more gives 0.1961, 0.6 and 1.0.
     */
    public static int getSkyColorWithTemperatureModifier(float temperature) {
        float scaledTemperature = temperature / 3.0F;
        scaledTemperature = MathHelper.func_76131_a(scaledTemperature, -1.0F, 1.0F);
        return MathHelper.func_181758_c(0.2460909F - scaledTemperature * 0.05F, 0.5F + scaledTemperature * 0.1F, 1.0F);
     }
}

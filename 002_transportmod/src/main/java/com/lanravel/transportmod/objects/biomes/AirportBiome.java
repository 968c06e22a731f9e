/*
 * Supplies a biome whose precipitation is rain and whose category is plains, together with the
 * climate point it is paired with, both as static members with no instance state; createBiome
 * builds from fresh builders on each call, while PARAMETER_POINT is fixed once when the class
 * loads.
 */
package com.lanravel.transportmod.objects.biomes;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class AirportBiome
{

    public static final Climate.ParameterPoint PARAMETER_POINT;

    public static Biome createBiome()
    {
        BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder()
                .m_48019_(12638463)
                .m_48034_(4159204)
                .m_48037_(329011)
                .m_48040_(7972607)
                .m_48018_();
        BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder();
        // The shared helper works on the builder before it is built inside the chain below, so
        // whatever it adds reaches the biome.
        BiomeDefaultFeatures.m_126814_(biomeGenerationSettings);

        // Nothing is added to this builder, so the spawn settings built from it get no spawn
        // entries from this code.
        MobSpawnSettings.Builder mobSpawnInfo = new MobSpawnSettings.Builder();
        return new Biome.BiomeBuilder()
                .m_47597_(Biome.Precipitation.RAIN)
                .m_47595_(Biome.BiomeCategory.PLAINS)
                .m_47609_(1.0F)
                .m_47611_(0.4F)
                .m_47603_(effects)
                .m_47605_(mobSpawnInfo.m_48381_())
                .m_47601_(biomeGenerationSettings.m_47831_())
                .m_47592_();
    }

    static
    {
        // Arguments follow the record's order (temperature, humidity, continentalness, erosion,
        // depth, weirdness, then the long offset); only weirdness differs from City and Depot.
        PARAMETER_POINT = new Climate.ParameterPoint(
                Climate.Parameter.m_186822_(0.04761905f, 0.61904764f),
                Climate.Parameter.m_186822_(-0.4857143f, 0.08571429f),
                Climate.Parameter.m_186822_(0.21528572f, 0.7867143f),
                Climate.Parameter.m_186822_(0.6942857f, 1.2657143f),
                Climate.Parameter.m_186820_(0.0F),
                Climate.Parameter.m_186822_(-0.06836973f, 0.50305885f),
                0L);

    }
}

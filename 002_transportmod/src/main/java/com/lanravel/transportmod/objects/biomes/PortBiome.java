/*
 * Defines a biome paired with a climate point; it is built like Airport, City and Depot except for
 * a 0.9F value in the biome chain and shifted temperature and weirdness ranges.
 */
package com.lanravel.transportmod.objects.biomes;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class PortBiome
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
        // The helper adds its defaults to this builder before m_47831_ builds it in the chain
        // below.
        BiomeDefaultFeatures.m_126814_(biomeGenerationSettings);

        MobSpawnSettings.Builder mobSpawnInfo = new MobSpawnSettings.Builder();
        // The first float after the category is 0.9F here against 1.0F in the other three biome
        // classes; the rest of the chain matches theirs.
        return new Biome.BiomeBuilder()
                .m_47597_(Biome.Precipitation.RAIN)
                .m_47595_(Biome.BiomeCategory.PLAINS)
                .m_47609_(0.9F)
                .m_47611_(0.4F)
                .m_47603_(effects)
                .m_47605_(mobSpawnInfo.m_48381_())
                .m_47601_(biomeGenerationSettings.m_47831_())
                .m_47592_();
    }

    static
    {
        // Temperature runs from -0.01904762 to 0.552381, shifted down by 0.0666667 from the
        // others' 0.04761905 to 0.61904764 while keeping the 0.5714 width; weirdness 0.5968557 to
        // 1.1682843 is the highest of the four.
        PARAMETER_POINT = new Climate.ParameterPoint(
                Climate.Parameter.m_186822_(-0.01904762f, 0.552381f),
                Climate.Parameter.m_186822_(-0.4857143f, 0.08571429f),
                Climate.Parameter.m_186822_(0.21528572f, 0.7867143f),
                Climate.Parameter.m_186822_(0.6942857f, 1.2657143f),
                Climate.Parameter.m_186820_(0.0F),
                Climate.Parameter.m_186822_(0.5968557f, 1.1682843f),
                0L);
    }

}

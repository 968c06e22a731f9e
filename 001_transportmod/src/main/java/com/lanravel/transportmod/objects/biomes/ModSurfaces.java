/*
 * Defines and registers four configured surface builders, one per mod biome. Each is a single
 * vanilla surface builder configured with three block states for the top, under and underwater
 * layers. Registration happens in the static initialisers, so the first access to any field
 * registers all four under the transportmod namespace.
 */
package com.lanravel.transportmod.objects.biomes;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class ModSurfaces 
{
    /**
     * All four fields reuse SurfaceBuilder.field_215396_G and differ only in their three block
     * states. PORT_SURFACE uses field_150348_b for both its top and its underwater layer.
     */
    public static ConfiguredSurfaceBuilder<?> CITY_SURFACE = register("city_surface", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196563_aS.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_150348_b.func_176223_P())));
    public static ConfiguredSurfaceBuilder<?> DEPOT_SURFACE = register("depot_surface", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196656_g.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_150348_b.func_176223_P())));
    public static ConfiguredSurfaceBuilder<?> AIRPORT_SURFACE = register("airport_surface", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196844_iK.func_176223_P(), Blocks.field_196579_bG.func_176223_P(), Blocks.field_150348_b.func_176223_P())));
    public static ConfiguredSurfaceBuilder<?> PORT_SURFACE = register("port_surface", SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_150348_b.func_176223_P(), Blocks.field_196579_bG.func_176223_P(), Blocks.field_150348_b.func_176223_P())));

    private static <SC extends ISurfaceBuilderConfig> ConfiguredSurfaceBuilder<SC> register(String name, ConfiguredSurfaceBuilder<SC> csb)
    {
        // The raw cast lets the registry's return value fit ConfiguredSurfaceBuilder<SC>. The
        // returned value is what the biome classes pass to func_242517_a.
        return (ConfiguredSurfaceBuilder) WorldGenRegistries.func_243664_a(WorldGenRegistries.field_243651_c, new ResourceLocation("transportmod", name), csb);
    }
}

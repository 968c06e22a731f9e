// Stand-in for the host (Minecraft): ConfiguredSurfaceBuilder (1.16), as the mod calls it.
package net.minecraft.world.gen.surfacebuilders;

public class ConfiguredSurfaceBuilder<SC extends ISurfaceBuilderConfig> {
    public final SurfaceBuilder<SC> field_215396_a;
    public final SC field_215397_b;

    public ConfiguredSurfaceBuilder(SurfaceBuilder<SC> builder, SC config) { this.field_215396_a = builder; this.field_215397_b = config; }
}

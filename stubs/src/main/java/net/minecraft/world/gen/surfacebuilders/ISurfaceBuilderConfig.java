// Stand-in for the host (Minecraft): ISurfaceBuilderConfig (1.16), as the mod calls it.
package net.minecraft.world.gen.surfacebuilders;

public interface ISurfaceBuilderConfig {
}

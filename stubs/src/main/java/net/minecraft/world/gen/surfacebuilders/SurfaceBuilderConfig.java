// Stand-in for the host (Minecraft): SurfaceBuilderConfig (1.16), as the mod calls it.
package net.minecraft.world.gen.surfacebuilders;

import net.minecraft.block.BlockState;

public class SurfaceBuilderConfig implements ISurfaceBuilderConfig {
    public final BlockState top, under, underwater;

    public SurfaceBuilderConfig(BlockState top, BlockState under, BlockState underwater) { this.top = top; this.under = under; this.underwater = underwater; }
}

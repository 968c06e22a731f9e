// Stand-in for the host (Minecraft): LevelReader (1.17+), as the mod calls it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_();
    boolean m_46859_(BlockPos pos);
    boolean m_46861_(BlockPos pos);
    int m_46803_(BlockPos pos);
    boolean m_45527_(BlockPos pos);
    boolean m_46805_(BlockPos pos);
    boolean isAreaLoaded(BlockPos pos, int range);
    Holder<Biome> m_204166_(BlockPos pos);
    Biome m_46857_(BlockPos pos);
}

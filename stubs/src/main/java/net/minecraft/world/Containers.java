// Stand-in for the host (Minecraft): Containers, dropping a container's contents, as the mod calls it.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    /** dropContents: the stacks leave the container (no item entities are made in the stand-in) */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) container.m_8016_(i);
    }
}

// Stand-in for the host (Minecraft): LevelChunk (1.17+), as the mod calls it.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class LevelChunk {
    private final Level level;
    public final int x;
    public final int z;

    public LevelChunk(Level level, int x, int z) { this.level = level; this.x = x; this.z = z; }
}

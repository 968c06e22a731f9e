// Stand-in for the host (Minecraft): ServerLevelAccessor (1.17+), as the mod calls it.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
    net.minecraft.server.level.ServerLevel m_6018_();
}

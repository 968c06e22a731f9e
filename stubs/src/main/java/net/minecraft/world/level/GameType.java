// Stand-in for the host (Minecraft): GameType (1.17+), as the mod calls it.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

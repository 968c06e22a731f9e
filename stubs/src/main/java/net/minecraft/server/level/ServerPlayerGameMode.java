// Stand-in for the host (Minecraft): ServerPlayerGameMode, a player's game mode, as the mod calls it.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode() {
    }

    /** getGameModeForPlayer */
    public GameType m_9290_() { return gameType; }
    /** changeGameModeForPlayer */
    public boolean m_143473_(GameType type) { boolean changed = type != gameType; this.gameType = type; return changed; }
}

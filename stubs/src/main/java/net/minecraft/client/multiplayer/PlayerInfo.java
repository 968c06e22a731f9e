// Stand-in for the host (Minecraft): PlayerInfo, as the mod calls it: one entry of the client's player list.
// Client and server share one process here, so the entry reads the game mode of the player on the server.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private final UUID id;
    private final ServerPlayer player;

    public PlayerInfo(UUID id, ServerPlayer player) {
        this.id = id;
        this.player = player;
    }

    public UUID getId() {
        return this.id;
    }

    public GameType m_105325_() {
        return this.player.f_8941_.m_9290_();
    }
}

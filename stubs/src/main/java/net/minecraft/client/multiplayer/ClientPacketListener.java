// Stand-in for the host (Minecraft): ClientPacketListener, as the mod calls it: the client's list of online players.
// The client player is always on it (with its player on the server).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> others = new LinkedHashMap<>();

    public PlayerInfo m_104949_(UUID id) {
        LocalPlayer self = Minecraft.m_91087_().f_91074_;
        if (self != null && self.m_36316_() != null && self.m_36316_().getId().equals(id))
            return new PlayerInfo(id, server(self));
        return this.others.get(id);
    }

    public Collection<PlayerInfo> m_105142_() {
        List<PlayerInfo> all = new ArrayList<>();
        LocalPlayer self = Minecraft.m_91087_().f_91074_;
        if (self != null && self.m_36316_() != null) {
            UUID id = self.m_36316_().getId();
            all.add(new PlayerInfo(id, server(self)));
            for (PlayerInfo info : this.others.values())
                if (!info.getId().equals(id))
                    all.add(info);
            return all;
        }
        all.addAll(this.others.values());
        return all;
    }

    /** The client player's entry reads its player on the server, as the server's player list tells the client. */
    private static ServerPlayer server(LocalPlayer self) {
        return self.f_19853_ instanceof ClientLevel level && level.serverEntity(self) instanceof ServerPlayer p ? p : null;
    }
}

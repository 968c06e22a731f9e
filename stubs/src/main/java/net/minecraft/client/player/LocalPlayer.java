// Stand-in for the host (Minecraft): LocalPlayer, as the mod calls it. Client and server share one process here, so the
// client player is the server player as well: it extends the deepest server player class, and the host creates it (or
// the 1.16 ClientPlayerEntity below it) as the one player, then hands it to Minecraft.setPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class LocalPlayer extends ServerPlayerEntity {
    public LocalPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(server, level, profile);
    }

    /** Closing the menu on the client closes its screen too. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == this && minecraft.f_91080_ != null)
            minecraft.m_91152_(null);
    }
}

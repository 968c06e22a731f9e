// Stand-in for the host (Minecraft): LocalPlayer, as the mod calls it: the client's own player, in the client level (the
// 1.16 ClientPlayerEntity below it is the class the host makes). The server's player is another object, a ServerPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends net.minecraft.entity.player.PlayerEntity {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(net.minecraft.world.entity.EntityType.f_20532_, level, true, profile);
    }

    /** closeContainer: the server is told (its player closes the menu at its next tick), then the client closes its own. */
    @Override
    public void m_6915_() {
        if (f_19853_ instanceof ClientLevel level && level.serverEntity(this) instanceof ServerPlayer server)
            net.minecraftforge.network.simple.ChannelBase.toServer(server::m_9230_);
        m_108763_();
    }

    /** clientSideCloseContainer: the menu and its screen close on the client. */
    public void m_108763_() {
        super.m_6915_();
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == this && minecraft.f_91080_ != null)
            minecraft.m_91152_(null);
    }
}

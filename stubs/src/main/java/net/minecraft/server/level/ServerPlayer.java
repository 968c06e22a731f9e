// Stand-in for the host (Minecraft): ServerPlayer, as the mod calls it; below the 1.16 PlayerEntity, above the 1.16
// ServerPlayerEntity.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer extends net.minecraft.entity.player.PlayerEntity {
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_;
    /** gameMode */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        this(level, profile);
    }

    protected ServerPlayer(Object level, GameProfile profile) {
        super(net.minecraft.world.entity.EntityType.f_20532_, level, true, profile);
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    /** closeContainer: the menu closes, and this player's client closes its own with its screen. */
    @Override
    public void m_6915_() {
        m_9230_();
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
        if (minecraft.f_91073_ instanceof net.minecraft.client.multiplayer.ClientLevel level
                && level.copyOf(this) instanceof net.minecraft.client.player.LocalPlayer client)
            client.m_108763_();
    }

    /** doCloseContainer: the menu closes on the server. */
    public void m_9230_() {
        super.m_6915_();
    }
}

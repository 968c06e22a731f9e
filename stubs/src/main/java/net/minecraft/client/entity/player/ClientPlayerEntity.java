// Stand-in for the host (Minecraft): ClientPlayerEntity (1.16), as the mod calls it; it is the 1.17+ LocalPlayer, so one
// player serves both.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class ClientPlayerEntity extends LocalPlayer {
    public ClientPlayerEntity(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(server, level, profile);
    }
}

// Stand-in for the host (Minecraft): ServerPlayerEntity (1.16), as the mod calls it; the deepest of the server player
// chain (the host's player class extends it).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

public class ServerPlayerEntity extends net.minecraft.server.level.ServerPlayer {
    public ServerPlayerEntity(net.minecraft.server.MinecraftServer server, net.minecraft.server.level.ServerLevel level, GameProfile profile) {
        super(level, profile);
    }
}

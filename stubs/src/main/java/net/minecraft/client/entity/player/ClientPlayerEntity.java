// Stand-in for the host (Minecraft): ClientPlayerEntity (1.16), as the mod calls it; it is the 1.17+ LocalPlayer, so one
// client player serves both.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class ClientPlayerEntity extends LocalPlayer {
    public ClientPlayerEntity(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }
}

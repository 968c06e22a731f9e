// Stand-in for the host (Minecraft): PlayerEntity (1.16), as the mod calls it; below the 1.17+ Player, which holds
// both eras' names on one state.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

public class PlayerEntity extends net.minecraft.world.entity.player.Player {
    public PlayerEntity(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, float yRot, GameProfile profile) {
        this(net.minecraft.world.entity.EntityType.f_20532_, world, true, profile);
        m_7678_(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, yRot, 0.0F);
    }

    protected PlayerEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any, GameProfile profile) {
        super(type, level, any, profile);
    }
}

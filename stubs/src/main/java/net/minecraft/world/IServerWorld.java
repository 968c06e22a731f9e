// Stand-in for the host (Minecraft): IServerWorld (1.16), as the mod calls it.
package net.minecraft.world;

public interface IServerWorld extends IWorld, net.minecraft.world.level.ServerLevelAccessor {
    net.minecraft.world.server.ServerWorld func_201672_e();
}

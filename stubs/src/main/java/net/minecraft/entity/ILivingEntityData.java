// Stand-in for the host (Minecraft): ILivingEntityData, as the mod calls it.
package net.minecraft.entity;

public interface ILivingEntityData extends net.minecraft.world.entity.SpawnGroupData {
}

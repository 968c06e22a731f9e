// Stand-in for the host (Minecraft): SpawnGroupData, as the mod calls it.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

// Stand-in for the host (Minecraft): EntityDataSerializer, as the mod calls it.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}

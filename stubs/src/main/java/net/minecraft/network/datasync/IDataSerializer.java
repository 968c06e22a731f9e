// Stand-in for the host (Minecraft): IDataSerializer (1.16), as the mod calls it; an EntityDataSerializer so one serves both.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> extends net.minecraft.network.syncher.EntityDataSerializer<T> {
}

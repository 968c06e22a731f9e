// Stand-in for the host (Minecraft): DataParameter (1.16), as the mod calls it; an EntityDataAccessor so one key serves both.
package net.minecraft.network.datasync;

public class DataParameter<T> extends net.minecraft.network.syncher.EntityDataAccessor<T> {
    public DataParameter(int id, net.minecraft.network.syncher.EntityDataSerializer<T> serializer) {
        super(id, serializer);
    }
}

// Stand-in for the host (Minecraft): EntityDataSerializers, as the mod calls it.
package net.minecraft.network.syncher;

import net.minecraft.network.datasync.IDataSerializer;

public class EntityDataSerializers {
    /**
     * Empty markers that read, write and copy nothing, unlike the host's.
     */
    public static final EntityDataSerializer<Integer> f_135028_ = new IDataSerializer<Integer>() {};
    public static final EntityDataSerializer<Float> f_135029_ = new IDataSerializer<Float>() {};
    public static final EntityDataSerializer<String> f_135030_ = new IDataSerializer<String>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new IDataSerializer<Boolean>() {};
}

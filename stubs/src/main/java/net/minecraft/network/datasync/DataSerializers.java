// Stand-in for the host (Minecraft): DataSerializers (1.16), as the mod calls it; the same serializers as EntityDataSerializers.
package net.minecraft.network.datasync;

import net.minecraft.network.syncher.EntityDataSerializers;

public class DataSerializers {
    public static final IDataSerializer<Float> field_187193_c = (IDataSerializer<Float>) EntityDataSerializers.f_135029_;
    public static final IDataSerializer<String> field_187194_d = (IDataSerializer<String>) EntityDataSerializers.f_135030_;
    public static final IDataSerializer<Boolean> field_187198_h = (IDataSerializer<Boolean>) EntityDataSerializers.f_135035_;
}

// Stand-in for the host (Minecraft): Attributes (1.16), as the mod calls it; the same attributes as the 1.17+ Attributes.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = (Attribute) net.minecraft.world.entity.ai.attributes.Attributes.f_22276_;
    public static final Attribute field_233819_b_ = (Attribute) net.minecraft.world.entity.ai.attributes.Attributes.f_22277_;
    public static final Attribute field_233821_d_ = (Attribute) net.minecraft.world.entity.ai.attributes.Attributes.f_22279_;
    public static final Attribute field_233823_f_ = (Attribute) net.minecraft.world.entity.ai.attributes.Attributes.f_22281_;
    public static final Attribute field_233826_i_ = (Attribute) net.minecraft.world.entity.ai.attributes.Attributes.f_22284_;
}

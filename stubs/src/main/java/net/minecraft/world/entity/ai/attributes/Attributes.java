// Stand-in for the host (Minecraft): Attributes, as the mod calls it.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only a name and default each, without Minecraft's value ranges or registration.
 */
public class Attributes {
    public static final Attribute f_22276_ = new net.minecraft.entity.ai.attributes.Attribute("attribute.name.generic.max_health", 20.0D);
    public static final Attribute f_22277_ = new net.minecraft.entity.ai.attributes.Attribute("attribute.name.generic.follow_range", 32.0D);
    public static final Attribute f_22279_ = new net.minecraft.entity.ai.attributes.Attribute("attribute.name.generic.movement_speed", 0.7D);
    public static final Attribute f_22281_ = new net.minecraft.entity.ai.attributes.Attribute("attribute.name.generic.attack_damage", 2.0D);
    public static final Attribute f_22284_ = new net.minecraft.entity.ai.attributes.Attribute("attribute.name.generic.armor", 0.0D);
}

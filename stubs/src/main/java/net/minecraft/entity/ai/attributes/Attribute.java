// Stand-in for the host (Minecraft): Attribute (1.16), as the mod calls it; a 1.17+ Attribute so one serves both.
package net.minecraft.entity.ai.attributes;

public class Attribute extends net.minecraft.world.entity.ai.attributes.Attribute {
    public Attribute(String descriptionId, double defaultValue) {
        super(descriptionId, defaultValue);
    }
}

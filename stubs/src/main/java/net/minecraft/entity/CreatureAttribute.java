// Stand-in for the host (Minecraft): CreatureAttribute (1.16), as the mod calls it; a MobType so one serves both.
package net.minecraft.entity;

public class CreatureAttribute extends net.minecraft.world.entity.MobType {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute("undefined");

    public CreatureAttribute(String name) { super(name); }
}

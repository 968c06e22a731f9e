// Stand-in for the host (Minecraft): SoundEvents (1.16), as the mod calls it.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187722_q = new SoundEvent(new ResourceLocation("item.armor.equip_chain"));
    public static final SoundEvent field_187725_r = new SoundEvent(new ResourceLocation("item.armor.equip_diamond"));
    public static final SoundEvent field_187728_s = new SoundEvent(new ResourceLocation("item.armor.equip_elytra"));
}

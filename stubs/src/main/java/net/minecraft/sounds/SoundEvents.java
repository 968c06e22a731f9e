// Stand-in for the host (Minecraft): SoundEvents (1.17+), as the mod calls it.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11676_ = new SoundEvent(new ResourceLocation("item.armor.equip_chain"));
    public static final SoundEvent f_11677_ = new SoundEvent(new ResourceLocation("item.armor.equip_diamond"));
    public static final SoundEvent f_11678_ = new SoundEvent(new ResourceLocation("item.armor.equip_elytra"));
}

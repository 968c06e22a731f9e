// Stand-in for the host (Minecraft): SoundEvent (1.16), as the mod calls it; extends the 1.17+ one so one object serves both.
package net.minecraft.util;

public class SoundEvent extends net.minecraft.sounds.SoundEvent {
    public SoundEvent(net.minecraft.resources.ResourceLocation location) { super(location); }
}

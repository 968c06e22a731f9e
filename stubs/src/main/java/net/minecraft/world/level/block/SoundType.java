// Stand-in for the host (Minecraft): SoundType (1.17+), as the mod calls it; the 1.16 SoundType extends it.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = vanilla("wood");
    public static final SoundType f_56742_ = vanilla("stone");
    public static final SoundType f_56743_ = vanilla("metal");
    public static final SoundType f_56744_ = vanilla("glass");
    public static final SoundType f_56745_ = vanilla("wool");
    public static final SoundType f_56749_ = vanilla("snow");

    public final float f_56731_;
    public final float f_56732_;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.f_56731_ = volume; this.f_56732_ = pitch;
        this.breakSound = breakSound; this.stepSound = stepSound; this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }

    private static SoundType vanilla(String name) {
        return new SoundType(1.0F, 1.0F, ev("block." + name + ".break"), ev("block." + name + ".step"), ev("block." + name + ".place"),
                ev("block." + name + ".hit"), ev("block." + name + ".fall"));
    }
    /**
     * Makes a new event on each call, so these are not the same objects as the game's SoundEvents
     * constants.
     */
    protected static SoundEvent ev(String path) { return new SoundEvent(new ResourceLocation(path)); }

    public SoundEvent m_56775_() { return breakSound; }
    public SoundEvent m_56776_() { return stepSound; }
    public SoundEvent m_56777_() { return placeSound; }
    public SoundEvent m_56778_() { return hitSound; }
    public SoundEvent m_56779_() { return fallSound; }
}

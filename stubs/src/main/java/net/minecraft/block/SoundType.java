// Stand-in for the host (Minecraft): SoundType (1.16), as the mod calls it; a 1.17+ SoundType.
package net.minecraft.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType extends net.minecraft.world.level.block.SoundType {
    public static final SoundType field_185848_a = old("wood");
    public static final SoundType field_185851_d = old("stone");
    /**
     * Pitch 1 here, while Minecraft's metal sound type plays at pitch 1.5.
     */
    public static final SoundType field_185852_e = old("metal");
    public static final SoundType field_185853_f = old("glass");

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        super(volume, pitch, breakSound, stepSound, placeSound, hitSound, fallSound);
    }

    private static SoundType old(String name) {
        return new SoundType(1.0F, 1.0F, ev("block." + name + ".break"), ev("block." + name + ".step"), ev("block." + name + ".place"),
                ev("block." + name + ".hit"), ev("block." + name + ".fall"));
    }
}

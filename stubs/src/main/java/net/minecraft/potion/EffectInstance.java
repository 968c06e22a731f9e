// Stand-in for the host (Minecraft): EffectInstance (1.16), as the mod calls it.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public EffectInstance(Effect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    /** getPotion */
    public Effect func_188419_a() { return effect; }
    /** tick: counts the duration down; false once it has run out */
    public boolean tickDown() { return --duration > 0; }
}

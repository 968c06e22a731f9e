// Stand-in for the host (Minecraft): DamageSource (1.16), as the mod calls it; a 1.17+ DamageSource so one source serves both.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class DamageSource extends net.minecraft.world.damagesource.DamageSource {
    private static final Map<String, DamageSource> BY_ID = new HashMap<>();
    public static final DamageSource field_76372_a = reg("inFire");
    public static final DamageSource field_180137_b = reg("lightningBolt");
    public static final DamageSource field_76370_b = reg("onFire");
    public static final DamageSource field_76368_d = reg("inWall");
    public static final DamageSource field_76369_e = reg("drown");
    public static final DamageSource field_76367_g = reg("cactus");
    public static final DamageSource field_76379_h = reg("fall");
    public static final DamageSource field_82727_n = reg("wither");
    public static final DamageSource field_82728_o = reg("anvil");
    public static final DamageSource field_82729_p = reg("fallingBlock");
    public static final DamageSource field_188407_q = reg("dragonBreath");

    public DamageSource(String msgId) {
        super(msgId);
    }

    /**
     * Minecraft's 1.16 DamageSource has no constructor taking entities; those belong to
     * EntityDamageSource and IndirectEntityDamageSource, while here any source can carry them.
     */
    public DamageSource(String msgId, net.minecraft.world.entity.Entity direct, net.minecraft.world.entity.Entity causing) {
        super(msgId, direct, causing);
    }

    private static DamageSource reg(String id) {
        DamageSource s = new DamageSource(id);
        BY_ID.put(id, s);
        return s;
    }

    /** The 1.16 source standing for any source (the one of the same id where there is one). */
    public static DamageSource of16(net.minecraft.world.damagesource.DamageSource source) {
        if (source == null || source instanceof DamageSource) return (DamageSource) source;
        DamageSource s = BY_ID.get(source.msgId);
        return s != null && source.m_7640_() == null && source.m_7639_() == null ? s
                : new DamageSource(source.msgId, source.m_7640_(), source.m_7639_());
    }

    /** getDamageType */
    public String func_76355_l() { return msgId; }
    /** getImmediateSource */
    public net.minecraft.entity.Entity func_76364_f() { return directEntity instanceof net.minecraft.entity.Entity e ? e : null; }
}

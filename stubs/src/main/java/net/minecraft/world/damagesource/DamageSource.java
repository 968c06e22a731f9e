// Stand-in for the host (Minecraft): DamageSource, as the mod calls it.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

public class DamageSource {
    private static final Map<String, DamageSource> BY_ID = new HashMap<>();
    public static final DamageSource f_19306_ = reg("lightningBolt");
    public static final DamageSource f_19307_ = reg("onFire");
    public static final DamageSource f_19310_ = reg("inWall");
    public static final DamageSource f_19312_ = reg("drown");
    public static final DamageSource f_19314_ = reg("cactus");
    public static final DamageSource f_19315_ = reg("fall");
    public static final DamageSource f_19317_ = reg("outOfWorld");
    public static final DamageSource f_19320_ = reg("wither");
    public static final DamageSource f_19321_ = reg("anvil");
    public static final DamageSource f_19323_ = reg("dragonBreath");
    public static final DamageSource f_146703_ = reg("stalagmite");

    public final String msgId;
    protected net.minecraft.world.entity.Entity directEntity;
    protected net.minecraft.world.entity.Entity causingEntity;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Entities given here are returned by m_7640_ and m_7639_ on the base class itself; in
     * Minecraft the base DamageSource gives null for its entity and only its entity subclasses
     * carry one.
     */
    public DamageSource(String msgId, net.minecraft.world.entity.Entity direct, net.minecraft.world.entity.Entity causing) {
        this.msgId = msgId;
        this.directEntity = direct;
        this.causingEntity = causing;
    }

    private static DamageSource reg(String id) {
        DamageSource s = new DamageSource(id);
        BY_ID.put(id, s);
        return s;
    }

    /** The 1.17+ source standing for any source (the one of the same id where there is one). */
    public static DamageSource of(DamageSource source) {
        if (source == null || !(source instanceof net.minecraft.util.DamageSource)) return source;
        DamageSource s = BY_ID.get(source.msgId);
        return s != null && source.directEntity == null && source.causingEntity == null ? s : source;
    }

    /** getMsgId */
    public String m_19385_() { return msgId; }
    /** getDirectEntity */
    public net.minecraft.world.entity.Entity m_7640_() { return directEntity; }
    /** getEntity */
    public net.minecraft.world.entity.Entity m_7639_() { return causingEntity; }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}

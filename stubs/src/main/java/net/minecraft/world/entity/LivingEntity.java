// Stand-in for the host (Minecraft): LivingEntity (1.17+), as the mod calls it; below the 1.16 Entity, above the 1.16
// LivingEntity; holds both eras' names of a living entity on one state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps one living-entity state under both eras' member names, with each newer-named hook passing
 * to its older-named one by default; damage, effects and movement here are simpler than in
 * Minecraft, as noted below.
 */
public class LivingEntity extends net.minecraft.entity.Entity {
    /** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    /** renderYawOffset, prevRenderYawOffset, rotationYawHead, prevRotationYawHead (1.16) */
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    /** xxa, yya, zza: the movement input */
    public float f_20900_, f_20901_, f_20902_;
    /** moveStrafing, moveVertical, moveForward (1.16) */
    public float field_70702_br, field_70701_bs, field_191988_bg;
    /** animationSpeedOld, animationSpeed, animationPosition */
    public float f_20923_, f_20924_, f_20925_;
    /** prevLimbSwingAmount, limbSwingAmount, limbSwing (1.16) */
    public float field_184618_aE, field_70721_aZ, field_184619_aG;
    /** flyingSpeed / jumpMovementFactor */
    public float f_20887_ = 0.02F, field_70747_aH = 0.02F;
    /** speed */
    public float f_20953_;
    /** deathTime */
    public int f_20919_;

    private float health;
    private boolean dead;
    private final Map<Attribute, Double> attributes = new java.util.HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /**
     * Effects are only appended, so an effect of a kind already active is held twice, unlike
     * Minecraft, which merges a new effect into the active one of the same kind.
     */
    private final List<net.minecraft.potion.EffectInstance> effects = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        this(type, (Object) level, true);
    }

    protected LivingEntity(EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
        AttributeSupplier supplier = type == null ? null : DefaultAttributes.m_22297_(type);
        if (supplier != null) attributes.putAll(supplier.getValues());
        this.health = m_21233_();
    }

    // ---- attributes, health ----
    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        Double v = attributes.get(attribute);
        return v != null ? v : attribute.m_22082_();
    }
    /** getMaxHealth */
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /** getHealth */
    public float m_21223_() { return health; }
    /** setHealth */
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    /** setHealth (1.16) */
    public void func_70606_j(float health) { m_21153_(health); }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    @Override
    protected boolean hurt(DamageSource source, float amount) {
        // Damage comes off health as given, with no armor reduction and no invulnerability window
        // after a hit, unlike Minecraft's LivingEntity, which reduces it by armor and ignores
        // lesser hits during its invulnerability ticks.
        if (m_213877_() || dead || m_6673_(source) || health <= 0.0F) return false;
        m_21153_(health - amount);
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    /** kill: a living entity dies of an out-of-world hurt */
    @Override public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }

    /** die: by default the 1.16 onDeath */
    public void m_6667_(DamageSource source) { func_70645_a(net.minecraft.util.DamageSource.of16(source)); }
    /** onDeath (1.16) */
    public void func_70645_a(net.minecraft.util.DamageSource source) { this.dead = true; }
    /** getHurtSound: by default the 1.16 one */
    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) { return func_184601_bQ(net.minecraft.util.DamageSource.of16(source)); }
    /** getHurtSound (1.16) */
    protected net.minecraft.util.SoundEvent func_184601_bQ(net.minecraft.util.DamageSource source) { return null; }
    /** getDeathSound: by default the 1.16 one */
    protected net.minecraft.sounds.SoundEvent m_5592_() { return func_184615_bR(); }
    /** getDeathSound (1.16) */
    protected net.minecraft.util.SoundEvent func_184615_bR() { return null; }
    /** getMobType: by default the 1.16 getCreatureAttribute */
    public MobType m_6336_() { return func_70668_bt(); }
    /** getCreatureAttribute (1.16) */
    public net.minecraft.entity.CreatureAttribute func_70668_bt() { return net.minecraft.entity.CreatureAttribute.field_223222_a_; }

    // ---- items ----
    public ItemStack m_6844_(EquipmentSlot slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? ItemStack.f_41583_ : s;
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /** getItemStackFromSlot (1.16) */
    public net.minecraft.item.ItemStack func_184582_a(net.minecraft.inventory.EquipmentSlotType slot) { return m_6844_(slot.to19()); }
    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    /** getHeldItem (1.16) */
    public net.minecraft.item.ItemStack func_184586_b(net.minecraft.util.Hand hand) { return m_21120_(hand.to19()); }
    /** getHeldItemMainhand (1.16) */
    public net.minecraft.item.ItemStack func_184614_ca() { return m_21205_(); }
    /** setHeldItem (1.16) */
    public void func_184611_a(net.minecraft.util.Hand hand, net.minecraft.item.ItemStack stack) { m_21008_(hand.to19(), ItemStack.of(stack)); }

    // ---- effects ----
    /** addPotionEffect (1.16) */
    public boolean func_195064_c(net.minecraft.potion.EffectInstance effect) { effects.add(effect); return true; }
    public List<net.minecraft.potion.EffectInstance> getActiveEffectsList() { return effects; }

    // ---- rotation ----
    @Override public void m_5616_(float rot) { this.f_20885_ = rot; this.field_70759_as = rot; }
    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5618_(float rot) { this.f_20883_ = rot; this.field_70761_aq = rot; }

    // ---- movement ----
    /** getSpeed */
    public float m_6113_() { return f_20953_; }
    /** setSpeed */
    public void m_7910_(float speed) { this.f_20953_ = speed; }
    /** getAIMoveSpeed (1.16) */
    public float func_70689_ay() { return m_6113_(); }
    /** setAIMoveSpeed (1.16) */
    public void func_70659_e(float speed) { m_7910_(speed); }
    /** pushEntities: by default the 1.16 collideWithNearbyEntities */
    protected void m_6138_() { func_85033_bc(); }
    /** collideWithNearbyEntities (1.16) */
    protected void func_85033_bc() { }
    /** doPush: by default the 1.16 collideWithEntity */
    protected void m_7324_(Entity e) { if (e instanceof net.minecraft.entity.Entity o) func_82167_n(o); }
    /** collideWithEntity (1.16) */
    protected void func_82167_n(net.minecraft.entity.Entity e) { }

    /** tick: the entity tick, then the living step */
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    @Override
    protected void baseTick() {
        super.baseTick();
        this.f_20884_ = this.field_70760_ar = f_20883_;
        this.f_20886_ = this.field_70758_at = f_20885_;
        this.f_20923_ = this.field_184618_aE = f_20924_;
        effects.removeIf(e -> !e.tickDown());
        if (dead || health <= 0.0F) {
            if (++f_20919_ >= 20 && !(this instanceof net.minecraft.world.entity.player.Player)) m_142687_(RemovalReason.KILLED);
        }
    }

    /** aiStep: by default the 1.16 livingTick */
    public void m_8107_() { func_70636_d(); }
    /** livingTick (1.16) */
    public void func_70636_d() {
        this.field_70702_br = f_20900_;
        this.field_70701_bs = f_20901_;
        this.field_191988_bg = f_20902_;
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        m_6138_();
    }

    /** travel: by default the 1.16 one */
    public void m_7023_(Vec3 input) { func_213352_e(input); }
    /** travel (1.16): the input turned by the yaw and scaled by the speed, added to the motion; then the move and ground friction.
     *  A NoAi mob that no player steers is not moved by travel (so no block's entityInside reaches it). */
    public void func_213352_e(net.minecraft.util.math.vector.Vector3d input) {
        if (this instanceof Mob mob && mob.m_21525_() && !(m_6688_() instanceof net.minecraft.world.entity.player.Player)) return;
        double ix = input.field_72450_a, iy = input.field_72448_b, iz = input.field_72449_c;
        double lenSq = ix * ix + iy * iy + iz * iz;
        Vec3 m = m_20184_();
        double mx = m.f_82479_, my = m.f_82480_, mz = m.f_82481_;
        if (lenSq >= 1.0E-7) {
            if (lenSq > 1.0) { double l = Math.sqrt(lenSq); ix /= l; iy /= l; iz /= l; }
            float speed = m_6113_();
            double sin = Math.sin(m_146908_() * Math.PI / 180.0), cos = Math.cos(m_146908_() * Math.PI / 180.0);
            mx += (ix * speed) * cos - (iz * speed) * sin;
            my += iy * speed;
            mz += (iz * speed) * cos + (ix * speed) * sin;
        }
        m_20334_(mx, my, mz);
        moveByMotion();
        // No gravity is applied and the 0.546 friction is used whether or not the entity stands on
        // ground, unlike Minecraft, which subtracts gravity each tick and uses block slipperiness
        // on ground and 0.91 in air.
        m_20334_(mx * 0.546, my * 0.98, mz * 0.546);
        float dist = (float) Math.min(1.0, Math.sqrt(mx * mx + mz * mz) * 4.0);
        this.f_20924_ += (dist - f_20924_) * 0.4F;
        this.f_20925_ += f_20924_;
        this.field_70721_aZ = f_20924_;
        this.field_184619_aG = f_20925_;
    }
}

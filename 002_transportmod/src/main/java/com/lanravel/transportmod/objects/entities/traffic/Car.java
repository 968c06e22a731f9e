/*
 * Car is a traffic vehicle mob that holds driving state: current and target speed, fuel, and the
 * flags move, crashed, onScene and turning. Each m_8119_ call first mirrors the two speeds from
 * server to client through synched data, then counts t1 down. The speeds, fuel and flags are saved
 * to and restored from the entity tag. Many damage sources are refused, some with a metal hit
 * sound, and accepted damage sets the car on fire.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

@SuppressWarnings("all")
public class Car extends PathfinderMob implements GeoEntity {

    /**
     * Both speed accessors are registered with default 0 in m_8097_. The server writes them in
     * sync(), and clients read them back.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(Car.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(Car.class, EntityDataSerializers.f_135028_);

    public String animation = "";
    public boolean onScene = false;
    public boolean emNoticed = false;
    public boolean turning = false;
    public boolean crashed = false;
    public boolean move = true;
    public int fireWait = 0;
    public int targetSpeed = 0;
    /**
     * Current speed, saved under "speed" and mirrored to clients through SPEED.
     */
    public int f_20953_ = 0;
    public int fuel = 0;
    public int t1 = 0;
    public int s1 = 0;
    public int s2 = 0;
    public int s3 = 0;
    public int t;

    public Car(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.car_max_health);
        this.m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Checks on the source entity come first: arrows and players only play METAL_HIT, and
        // potions are ignored silently. Built-in sources are compared by identity, and trident and
        // witherSkull by damage type name. f_19320_ and the two names also play METAL_HIT, and
        // every one of these hits is refused.
        if (source.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1F, this);
            return false;
        }
        if (source.m_7640_() instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1F, this);
            return false;
        }
        if (source.m_7640_() instanceof ThrownPotion) return false;
        if (source == DamageSource.f_19314_) return false;

        if (source.m_19385_().equals("trident")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1F, this);
            return false;
        }
        if (source == DamageSource.f_19320_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1F, this);
            return false;
        }
        if (source == DamageSource.f_19312_) return false;
        if (source.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1F, this);
            return false;
        }
        if (source == DamageSource.f_19310_) return false;

        // Only damage that passes every filter reaches this point: the car is set on fire with 40,
        // and the original amount is applied.
        PTMEntity.setOnFire(40, this);
        return super.m_6469_(source, amount);
    }

    public void setAnimation(String name) {
        this.animation = name;
    }

    /**
     * Values of length 0 or 1 are replaced, so "" or "x" return "null", while "drive" comes back
     * unchanged.
     */
    public String getAnimation() {
        String anim = this.animation;
        if(anim.length() <= 1) anim = "null";
        return anim;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
    }

    /**
     * The server is the source: it pushes f_20953_ and targetSpeed into synched data, and clients
     * overwrite their fields from it. A client-side assignment therefore lasts only until the next
     * sync.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, this.targetSpeed);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
        }
    }

    @Override
    public void m_8119_() {
        this.sync();

        // Counts t1 down by one per update and stops at 0; a value of 3 reaches 0 after three
        // updates.
        if (this.t1 >= 1) this.t1--;

        super.m_8119_();
    }

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);

        // Stores targetSpeed, speed, fuel and four flags. animation, fireWait, emNoticed and the
        // counters are not saved, so after a reload they start from their defaults.
        tag.m_128405_("targetSpeed", this.targetSpeed);
        tag.m_128405_("speed", this.f_20953_);
        tag.m_128405_("fuel", this.fuel);
        tag.m_128379_("move", this.move);
        tag.m_128379_("crashed", this.crashed);
        tag.m_128379_("onScene", this.onScene);
        tag.m_128379_("turning", this.turning);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        // Each key is read only when present, so a tag without "move" leaves the default true in
        // place.
        if(tag.m_128441_("targetSpeed")) this.targetSpeed = tag.m_128451_("targetSpeed");
        if(tag.m_128441_("speed")) this.f_20953_ = tag.m_128451_("speed");
        if(tag.m_128441_("fuel")) this.fuel = tag.m_128451_("fuel");
        if(tag.m_128441_("move")) this.move = tag.m_128471_("move");
        if(tag.m_128441_("crashed")) this.crashed = tag.m_128471_("crashed");
        if(tag.m_128441_("onScene")) this.onScene = tag.m_128471_("onScene");
        if(tag.m_128441_("turning")) this.turning = tag.m_128471_("turning");
    }
}

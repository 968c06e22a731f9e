/*
 * CarDestroyed is a wrecked car that refuses a long list of damage sources. On each update it
 * re-applies its current coordinates through PTMEntity.setLocation and sets m_21557_ false once it
 * is in water. It then hands its level, coordinates and itself to AITraffic.carDestroyedMove
 * before the base update runs.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
public class CarDestroyed extends PathfinderMob implements GeoEntity {

    public CarDestroyed(EntityType<? extends PathfinderMob> type, Level world) {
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
        // Unlike Car, every refusal here is silent. Arrows, players and potions are matched by
        // source entity, five built-in sources by identity, and witherSkull by damage type name.
        if (source.m_7640_() instanceof AbstractArrow) return false;
        if (source.m_7640_() instanceof Player) return false;
        if (source.m_7640_() instanceof ThrownPotion) return false;
        if (source == DamageSource.f_19314_) return false;
        if (source == DamageSource.f_19320_) return false;
        if (source == DamageSource.f_19312_) return false;
        if (source.m_19385_().equals("witherSkull")) return false;
        if (source == DamageSource.f_19310_) return false;
        if (source == DamageSource.f_19306_) return false;

        // Accepted damage sets the wreck on fire with 40, then passes the original amount to the
        // base class.
        PTMEntity.setOnFire(40, this);
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6075_() {
        PTMEntity.setLocation(this.m_20185_(), this.m_20186_(), this.m_20189_(), this);

        // The constructor sets m_21557_ true; once in water it is set false, and nothing in this
        // class sets it back.
        if(PTMEntity.isInWater(this)) this.m_21557_(false);

        // Coordinates are read again after setLocation, so carDestroyedMove receives the position
        // that was just applied.
        AITraffic.carDestroyedMove(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);

        super.m_6075_();
    }

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

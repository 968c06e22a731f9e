/*
 * A mob that mirrors BBCar's starting values and sounds but does not extend it, and has no
 * animation controllers of its own. It refuses more damage sources than BBCar and never plays a
 * hit sound. Each m_6075_ runs the inherited step, clears the m_21557_ flag when in water, and
 * then hands the current position to CarEvents.carDestroyedMove.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.CarEvents;

import net.minecraft.network.protocol.Packet;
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
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBCarDestroyed extends PathfinderMob implements IAnimatable {

    /**
     * registerControllers below is empty, so this factory has no controllers here. The subclasses
     * shown do not override registerControllers either.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Matches BBCar's constructor except that m_21530_ is not called.
     */
    public BBCarDestroyed(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.car_max_health);
        this.m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Compared with BBCar, there is no "trident" branch and there is an extra refusal for
     * DamageSource.f_19306_. No branch plays a sound. As in BBCar, the first matching branch wins.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof AbstractArrow) {
            return false;
        } else if (source.m_7640_() instanceof Player) {
            return false;
        } else if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        } else if (source == DamageSource.f_19314_) {
            return false;
        } else if (source == DamageSource.f_19320_) {
            return false;
        } else if (source == DamageSource.f_19312_) {
            return false;
        } else if (source.m_19385_().equals("witherSkull")) {
            return false;
        } else if (source == DamageSource.f_19310_) {
            return false;
        } else if (source == DamageSource.f_19306_) {
            return false;
        } else {
            // Any unlisted source sets this entity on fire with 40 before the inherited result is
            // returned.
            EntityEvents.setOnFire(40, this);
            return super.m_6469_(source, amount);
        }
    }

    @Override
    public void m_6075_() {
        // super runs first, so the water check and carDestroyedMove see the state after the
        // inherited step. The flag set true in the constructor is only ever set back to false
        // here.
        super.m_6075_();
        if (EntityEvents.isInWater(this)) {
            this.m_21557_(false);
        }
        CarEvents.carDestroyedMove(f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
    }
}

/*
 * Person is the base pedestrian mob. Its constructor applies pedestrian health, no_speed and xp
 * from AttributesSetter, each footstep plays QUIET_STEP, and most damage despawns it. It registers
 * no animation controllers of its own; Driver extends it and adds them.
 */
package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

@SuppressWarnings("all")
public class Person extends PathfinderMob implements GeoEntity {

    public Person(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.pedestrian_max_health);
        this.m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Replaces the step sound for any block: pos and state are ignored, so every surface plays
     * QUIET_STEP with 0F as the second argument.
     */
    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        PTMEntity.playSound(ModSounds.QUIET_STEP.get(), 0F, this);
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Two built-in damage sources are refused outright. Any other source despawns the entity and
     * reaches the base class with a fixed 30F, so a hit of 1 and a hit of 100 are passed on the
     * same way.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if(source == DamageSource.f_19310_) return false;
        if(source == DamageSource.f_146703_) return false;
        PTMEntity.despawn(this);
        return super.m_6469_(source, 30F);
    }

    /**
     * Empty; calling it has no effect beyond loading the class.
     */
    public static void init() {}

    /**
     * No controllers are added, so Person itself plays no GeckoLib animation; Driver overrides
     * this.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {}

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

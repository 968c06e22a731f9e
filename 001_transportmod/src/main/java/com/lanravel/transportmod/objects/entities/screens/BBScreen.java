/*
 * Base entity for the screen entities: a PathfinderMob that is also a GeckoLib animatable. The
 * constructor passes AttributesSetter.transport_max_health to m_21153_ and then calls m_21557_ and
 * m_21530_, so every subclass starts from this setup. Spawning uses Forge's entity spawn packet.
 * Each m_8119_ call hands the entity to VehicleEvents.Despawn before the inherited logic runs.
 */
package com.lanravel.transportmod.objects.entities.screens;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBScreen extends PathfinderMob implements IAnimatable {
    /**
     * There is one factory per entity instance, and getFactory returns this same object on every
     * call, which is what GeckoLib's IAnimatable relies on.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public BBScreen(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
        this.m_21557_(true);
        this.m_21530_();
    }
    @Override
    public Packet<?> m_5654_() {
        // Forge's spawn packet carries the entity type, so the client side can construct this
        // modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
    @Override
    public SoundEvent m_7975_(DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    @Override
    public boolean m_5829_() {
        return false;
    }
    @Override
    public void registerControllers(AnimationData data) {
    }
    @Override
    public void m_8119_() {
        // This runs first, so VehicleEvents.Despawn sees the entity before the inherited m_8119_
        // does its work.
        VehicleEvents.Despawn(this);
        super.m_8119_();
    }
    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}

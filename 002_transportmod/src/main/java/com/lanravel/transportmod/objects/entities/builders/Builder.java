/*
 * A PathfinderMob and GeoEntity base class that the line and street builder entities below extend.
 * In m_6518_ it reads the yaw of the nearest player within radius 5, sets its own yaw to a
 * multiple of 45 and plays RAIL_BUILDER_PLACE. In m_6469_ it passes on to super only when the
 * source is a player, and then with the amount forced to 30. Subclasses keep these overrides and
 * add their own m_6075_. GeckoLib gets one SingletonAnimatableInstanceCache per instance.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Maths;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class Builder extends PathfinderMob implements GeoEntity {

    /**
     * Every subclass starts from these AttributesSetter constants and the 2.0F given to m_21153_.
     * In their m_6075_, subclasses call the same m_21153_ with 0 once no player is near.
     */
    public Builder(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(2.0F);
        m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);
    }

    /**
     * Forge's NetworkHooks spawning packet is used so that the client can create this modded
     * entity type.
     */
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
        return ModSounds.RAIL_BUILDER_REMOVE.get();
    }

    /**
     * Returns true for every distance; the argument is never read.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /**
     * Only a Player returned by m_7640_ gets through. The amount is replaced by 30 whatever was
     * passed, so a hit of 1.5 becomes 30, and super decides the result. Any other source returns
     * false without reaching super.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof Player) {
            amount = 30;
            return super.m_6469_(source, amount);
        }
        return false;
    }

    public static void init() {
    }

    /**
     * Super runs first and its result is returned unchanged. The rest only sets the yaw and plays
     * a sound. With no player within radius 5, rot stays 0 and the final else sets yaw 0.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        float rot = 0;
        if (PTMEntity.exists(Player.class, 5, world, x, y, z))
            rot = (float) PTMEntity.getYaw(PTMEntity.getNearest(Player.class, 5, world, x, y, z));
        // One wrap step is applied in each direction, so 370 becomes 10 and -30 becomes 330.
        if (rot >= 360)
            rot = rot - 360;
        // Example: a player yaw of -100 becomes 260 here, lands in the 247 to 292 band below and
        // sets yaw 270. A yaw of 10 matches no band and falls to the else, giving 0.
        if (rot < 0)
            rot = rot + 360;
        // Snap the facing to the nearest 45 degree step of the nearby player's yaw
        if (Maths.isBetween(rot, 22, 67))
            PTMEntity.setYaw(45, this);
        else if (Maths.isBetween(rot, 67, 112))
            PTMEntity.setYaw(90, this);
        else if (Maths.isBetween(rot, 112, 157))
            PTMEntity.setYaw(135, this);
        else if (Maths.isBetween(rot, 157, 202))
            PTMEntity.setYaw(180, this);
        else if (Maths.isBetween(rot, 202, 247))
            PTMEntity.setYaw(225, this);
        else if (Maths.isBetween(rot, 247, 292))
            PTMEntity.setYaw(270, this);
        else if (Maths.isBetween(rot, 292, 337))
            PTMEntity.setYaw(315, this);
        else
            PTMEntity.setYaw(0, this);
        // The place sound plays on every call, after the yaw is set, whether or not a player was
        // found.
        PTMEntity.playSound(ModSounds.RAIL_BUILDER_PLACE.get(), 1, this);
        return retval;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    /**
     * One cache per entity, built from this during field initialisation and returned on every
     * getAnimatableInstanceCache call.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

/*
 * Provides a stationary, GeckoLib-animatable CreatureEntity. The constructor passes 10 to
 * func_70606_j and 0 to func_70659_e, sets field_70728_aV to 0 and turns on several flags.
 * func_213397_c always returns false. func_70097_a sorts each DamageSource into one of three
 * outcomes: dropped silently, dropped after playing ModSounds.CAR_HIT, or handed to super after
 * EntityEvents.setOnFire(40, this). Every func_70071_h_ call runs
 * VehicleEvents.rainSealingTransport before the superclass logic.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBEntityStationary extends CreatureEntity implements IAnimatable {

    /**
     * Created once per entity and returned by getFactory, so GeckoLib always gets the same
     * instance for this entity.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    public BBEntityStationary(EntityType<? extends CreatureEntity> type, World worldIn) {
        super((EntityType) type, worldIn);
        this.func_70606_j(10);
        this.func_70659_e(0);
        this.field_70728_aV = 0;
        func_94061_f(true);
        func_110163_bv();
        this.field_70158_ak = true;
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
    @Override
    public void registerControllers(AnimationData data) {

    }
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    public SoundEvent func_184615_bR() {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Type checks on func_76364_f run before the identity checks against DamageSource constants.
     * The two string branches compare func_76355_l() with "trident" and "witherSkull". For
     * example, an arrow hit plays CAR_HIT and returns false without reaching super, while a potion
     * hit returns false silently.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source.func_76364_f() instanceof ArrowEntity) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source.func_76364_f() instanceof PotionEntity) {
            return false;
        } else if (source == DamageSource.field_76367_g) {
            return false;
        } else if (source.func_76355_l().equals("trident")) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source == DamageSource.field_82728_o) {
            return false;
        } else if (source == DamageSource.field_188407_q) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source == DamageSource.field_82727_n) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source == DamageSource.field_76369_e) {
            return false;
        } else if (source.func_76355_l().equals("witherSkull")) {
            EntityEvents.playSound((SoundEvent) ModSounds.CAR_HIT.get(), 1,this);
            return false;
        } else if (source == DamageSource.field_76368_d) {
            return false;
        } else if (source == DamageSource.field_82729_p) {
            return false;
        } else {
            // Reached only when no branch above matched. setOnFire(40, this) runs before super, so
            // it happens whatever super.func_70097_a returns.
            EntityEvents.setOnFire(40,this);
            return super.func_70097_a(source, amount);
        }
    }

    @Override
    public void func_70071_h_() {
        VehicleEvents.rainSealingTransport(this);
        super.func_70071_h_();
    }
}

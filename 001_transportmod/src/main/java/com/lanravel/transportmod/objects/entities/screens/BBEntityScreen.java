/*
 * Provides a GeckoLib-animatable CreatureEntity whose constructor passes 30 to func_70606_j, sets
 * field_70728_aV to 0 and calls func_94061_f(true) and func_110163_bv(). Each call of
 * func_70071_h_ first runs VehicleEvents.Despawn, then removes the entity through
 * EntityEvents.despawn when BBSeat.transportExisits returns false for it. func_70097_a turns away
 * a fixed set of damage sources and passes every other source on to the superclass.
 */
package com.lanravel.transportmod.objects.entities.screens;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.seats.BBSeat;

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

public class BBEntityScreen extends CreatureEntity implements IAnimatable {
	public BBEntityScreen(EntityType<? extends CreatureEntity> type, World worldIn) {
		super((EntityType) type, worldIn);
		this.func_70606_j(30);
		this.field_70728_aV = 0;
		this.func_94061_f(true);
		this.func_110163_bv();
	}

	public boolean func_70067_L() {
		return false;
	}

	/**
	 * VehicleEvents.Despawn runs first and the BBSeat check runs second. Even after
	 * EntityEvents.despawn is called, super.func_70071_h_ still runs later in this same call.
	 */
	public void func_70071_h_() {
		VehicleEvents.Despawn(this);
		if (!BBSeat.transportExisits(this))
			EntityEvents.despawn(this);
		super.func_70071_h_();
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
	 * Checks run in order. First the type of source.func_76364_f() is tested against arrow, player
	 * and potion. Then the source itself is compared by identity with four DamageSource constants.
	 * Any match returns false and never reaches super, so only other sources pass the amount on.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (source.func_76364_f() instanceof ArrowEntity) {
			return false;
		} else if (source.func_76364_f() instanceof PlayerEntity) {
			return false;
		} else if (source.func_76364_f() instanceof PotionEntity) {
			return false;
		} else if (source == DamageSource.field_76379_h) {
			return false;
		} else if (source == DamageSource.field_76367_g) {
			return false;
		} else if (source == DamageSource.field_76368_d) {
			return false;
		} else if (source == DamageSource.field_82729_p) {
			return false;
		} else {
			return super.func_70097_a(source, amount);
		}
	}

	private AnimationFactory factory = new AnimationFactory(this);
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	@Override
	public void registerControllers(AnimationData data) {
	}
}

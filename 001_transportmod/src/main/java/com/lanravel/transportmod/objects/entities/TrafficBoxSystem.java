/*
 * Defines a stationary, persistent entity with GeckoLib support but no animation controllers; it
 * is never despawned by distance and ignores most damage. Only damage sources that pass the checks
 * in the damage method reach the normal handling, and those can lower its 30 health.
 */
package com.lanravel.transportmod.objects.entities;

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

public class TrafficBoxSystem extends CreatureEntity implements IAnimatable {
	/**
	 * Sets 30 health, enables persistence and turns AI off, so the entity does not move on its
	 * own.
	 */
	public TrafficBoxSystem(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j(30);
		this.func_110163_bv();
		this.func_94061_f(true);
	}

	/**
	 * Per-entity GeckoLib factory holding animation state; getFactory returns it.
	 */
	private AnimationFactory factory = new AnimationFactory(this);

	public AnimationFactory getFactory() {
		return this.factory;
	}
	public void registerControllers(AnimationData data) {}

	/**
	 * Returns false for any distance to the closest player, so the distance-based despawn never
	 * removes it.
	 */
	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public CreatureAttribute func_70668_bt(){
		return CreatureAttribute.field_223222_a_;
	}

	@Override
	public SoundEvent func_184601_bQ(DamageSource damageSource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent func_184615_bR() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	/**
	 * Turns away hits whose immediate source is an arrow, a player or a thrown potion, plus five
	 * built-in sources, by returning false without calling super, so no health is lost. Any source
	 * not listed goes to the default handling.
	 */
	@Override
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
		} else if (source == DamageSource.field_76369_e) {
			return false;
		} else {
			return super.func_70097_a(source, amount);
		}
	}
}

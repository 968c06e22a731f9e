/*
 * Drivable car variant with health 30 that spawns a destroyed convertible entity in func_70645_a.
 * After the parent's update in func_70030_z, it picks engine sounds from the car's motion and
 * engine state.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class RidableConvertible extends BBDrivableCar implements IAnimatable {
	public RidableConvertible(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j((float) 30);
		this.func_110163_bv();
		this.func_94061_f(false);
	}

	@Override
	public void func_70645_a(DamageSource source) {
		// super runs first; then the wreck is spawned at the car's block position with its yaw and
		// the string "crashed".
		super.func_70645_a(source);

		// Leaves a wreck behind where the car died
		PTMEntity.spawnEntity((EntityType)(Object) ModEntities.CONVERTIBLE_DESTROYED.get(), field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();

		// Follows the same rules as RidableAmbulance, without sirens or lights. Burning skips all
		// sounds, the idle sound needs a stationary car with the engine on, and moving plays the
		// move sound and runs VehicleC.runover whatever the engine state.
		if (PTMEntity.isOnFire(this)) {
			this.func_94061_f(true);
			PTMEntity.setOnFire(5, this);
		}

		else if (!PTMEntity.isInWater(this)) {
			if (!PTMEntity.hasXZMotion(this) && this.func_184207_aI() && PTMEntity.getLogicNBT("Engine", this)) {
			VehicleC.playSnd((SoundEvent) (Object) ModSounds.CAR_IDLE.get(), 1, this);
			VehicleC.sndTimer(80, this);
			} else if (PTMEntity.hasXZMotion(this) && this.func_184207_aI()) {
			VehicleC.playSnd((SoundEvent) (Object) ModSounds.CAR_MOVE.get(), 1, this);
			VehicleC.sndTimer(80, this);
			VehicleC.runover(this);
			}
		}
	}
}

/*
 * Extends the drivable car with a siren mode and an emergency-light flag, kept in NBT and mirrored
 * through two more synced data parameters. Its own private sync() is separate from the parent's
 * and runs at the start of func_70030_z, before the parent's crash and fuel handling. The rest of
 * that method chooses lights, siren and engine sounds from the stored values.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.EMLights;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class RidableAmbulance extends BBDrivableCar implements IAnimatable {
	private static final DataParameter<Float> SIRENS = EntityDataManager.func_187226_a(RidableAmbulance.class, DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> LIGHTS = EntityDataManager.func_187226_a(RidableAmbulance.class, DataSerializers.field_187198_h);

	public RidableAmbulance(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j((float) 30);
		this.func_110163_bv();
		this.func_94061_f(false);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(SIRENS, (float) 0);
		this.func_184212_Q().func_187214_a(LIGHTS, (boolean) false);
	}

	/**
	 * Follows the same direction rule as the parent's sync() but covers only the Sirens and Lights
	 * keys; being private, it runs only where this class calls it.
	 */
	private void sync()
	{
		if (PTMWorld.isServer(field_70170_p))
		{
			func_184212_Q().func_187227_b(SIRENS, (float) PTMEntity.getNumberNBT("Sirens", this));
			func_184212_Q().func_187227_b(LIGHTS, (boolean) PTMEntity.getLogicNBT("Lights", this));
		}

		else
		{
			PTMEntity.setNumberNBT("Sirens", func_184212_Q().func_187225_a(SIRENS), this);
			PTMEntity.setLogicNBT("Lights", func_184212_Q().func_187225_a(LIGHTS), this);
		}
	}

	@Override
	public void func_70030_z() {
		this.sync();
		super.func_70030_z();

		double x = this.func_226277_ct_();
		double y = this.func_226278_cu_();
		double z = this.func_226281_cx_();

		VehicleC.rainSealing(field_70170_p, x, y + 3, z);

		// While burning, nothing else below runs: no lights, sirens, engine sounds or runover.
		if (PTMEntity.isOnFire(this)) {
			this.func_94061_f(true);
			PTMEntity.setOnFire(5, this);
		}

		else if (!PTMEntity.isInWater(this)) {
			if (PTMEntity.getLogicNBT("Lights", this))
			{EMLights.ambulanceLights(this);}

			// A Sirens value of 1 plays the regular siren with a 40 timer and 2 plays the fast one
			// with 56, each through its own playSnd and sndTimer pair; any other value is silent.
			if (PTMEntity.getNumberNBT("Sirens", this) == 1)
			{
				VehicleC.playSnd3((SoundEvent) (Object) ModSounds.AMBULANCE_REGULAR.get(), 2, this);
				VehicleC.sndTimer3(40, this);
			}

			else if (PTMEntity.getNumberNBT("Sirens", this) == 2)
			{
				VehicleC.playSnd2((SoundEvent) (Object) ModSounds.AMBULANCE_FAST.get(), 2, this);
				VehicleC.sndTimer2(56, this);
			}

			// The idle sound needs no horizontal motion, func_184207_aI() and the engine on. The
			// moving sound and VehicleC.runover need only motion and func_184207_aI(), even with
			// the engine off.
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

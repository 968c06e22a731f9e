/*
 * Makes a rideable, GeckoLib-animated creature whose driving state (speed, gear, strafe input, two
 * timers, fuel, engine, front lights and crash flag) is kept as NBT values through PTMEntity.
 * sync() copies that state to or from nine synced data parameters at the start of func_70071_h_.
 * The travel override reads the first passenger's forward and strafe input, lets speed() step and
 * cap the stored speed per gear, turns the yaw while the speed is nonzero and pushes a
 * forward-only vector; when func_184207_aI() is false it only lets the speed decay. func_70030_z
 * runs the crash test, clears engine, lights, gear and speed after a crash, and stores the result
 * of fuel(). The animation predicate picks a clip from the stored strafe value.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBDrivableCar extends CreatureEntity implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The controller is handed to GeckoLib in registerControllers and calls predicate, which
	 * replaces its animation every time it runs.
	 */
	private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);
	/**
	 * Each parameter mirrors one NBT key in sync(): numbers travel as floats and flags as
	 * booleans. They are registered against this class, and subclasses such as RidableAmbulance
	 * register further ones against their own class.
	 */
	private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> STRAFE = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> FUEL_TIMER = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> FUEL = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> ENGINE = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> FRONT_LIGHTS = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> CRASHED = EntityDataManager.func_187226_a(BBDrivableCar.class, DataSerializers.field_187198_h);

	/**
	 * Subclasses call this first and may then overwrite the value passed to func_70606_j from
	 * AttributesSetter, as RidableAmbulance and RidableConvertible do with 30.
	 */
	public BBDrivableCar(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j(AttributesSetter.car_max_health);
		this.func_70659_e(AttributesSetter.ridable_speed);
		this.field_70728_aV = AttributesSetter.xp;
		this.func_110163_bv();
		this.func_94061_f(false);
		this.field_70158_ak = true;
	}

	/**
	 * Maps the stored Strafe value to a clip suffix: positive gives "left", negative gives
	 * "right", and zero keeps "null", so a car going straight requests "animation.car.null".
	 * Strafe is written from the rider's input in func_213352_e and reaches clients via sync().
	 */
	public String getAnimation()
	{
		double strf = PTMEntity.getNumberNBT("Strafe", this);
		String anim = "null";

		if (strf > 0)
		{anim = "left";}
		else if (strf < 0)
		{anim = "right";}

		return anim;
	}

	/**
	 * Builds a fresh AnimationBuilder on every call and always returns CONTINUE, so the clip
	 * follows the current strafe without the controller stopping.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		this.controller.setAnimation(new AnimationBuilder().addAnimation("animation.car."+getAnimation()));
		return PlayState.CONTINUE;
	}

	public AnimationFactory getFactory() {return this.factory;}

	@Override
	protected void func_70088_a()
	{
		// The super call must come first so the inherited parameters are defined before these;
		// every value starts at zero or false until sync() overwrites it from NBT.
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(SPEED, (float) 0);
		this.func_184212_Q().func_187214_a(SPEED_TIMER, (float) 0);
		this.func_184212_Q().func_187214_a(FUEL_TIMER, (float) 0);
		this.func_184212_Q().func_187214_a(STRAFE, (float) 0);
		this.func_184212_Q().func_187214_a(GEAR, (float) 0);
		this.func_184212_Q().func_187214_a(FUEL, (float) 0);
		this.func_184212_Q().func_187214_a(ENGINE, false);
		this.func_184212_Q().func_187214_a(FRONT_LIGHTS, false);
		this.func_184212_Q().func_187214_a(CRASHED, false);
	}

	// Server pushes NBT state into the data manager, client copies it back into NBT
	private void sync()
	{
		// Each call overwrites one side completely. On the client, any local change to these NBT
		// keys is replaced by the synced value on the next call; on the server, doubles are
		// narrowed to float.
		if (PTMWorld.isServer(field_70170_p))
		{
			func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
			func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
			func_184212_Q().func_187227_b(FUEL_TIMER, (float) PTMEntity.getNumberNBT("FuelTimer", this));
			func_184212_Q().func_187227_b(STRAFE, (float) PTMEntity.getNumberNBT("Strafe", this));
			func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
			func_184212_Q().func_187227_b(FUEL, (float) PTMEntity.getNumberNBT("Fuel", this));
			func_184212_Q().func_187227_b(ENGINE, PTMEntity.getLogicNBT("Engine", this));
			func_184212_Q().func_187227_b(FRONT_LIGHTS, PTMEntity.getLogicNBT("FLights", this));
			func_184212_Q().func_187227_b(CRASHED, PTMEntity.getLogicNBT("Crashed", this));
		}

		else
		{
			PTMEntity.setNumberNBT("Speed", func_184212_Q().func_187225_a(SPEED), this);
			PTMEntity.setNumberNBT("SpeedTimer", func_184212_Q().func_187225_a(SPEED_TIMER), this);
			PTMEntity.setNumberNBT("FuelTimer", func_184212_Q().func_187225_a(FUEL_TIMER), this);
			PTMEntity.setNumberNBT("Strafe", func_184212_Q().func_187225_a(STRAFE), this);
			PTMEntity.setNumberNBT("Gear", func_184212_Q().func_187225_a(GEAR), this);
			PTMEntity.setNumberNBT("Fuel", func_184212_Q().func_187225_a(FUEL), this);
			PTMEntity.setLogicNBT("Engine", func_184212_Q().func_187225_a(ENGINE), this);
			PTMEntity.setLogicNBT("FLights", func_184212_Q().func_187225_a(FRONT_LIGHTS), this);
			PTMEntity.setLogicNBT("Crashed", func_184212_Q().func_187225_a(CRASHED), this);
		}
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(controller);
	}

	/**
	 * Empty body, so the inherited handling of the given entity does nothing for this vehicle.
	 */
	@Override
	protected void func_82167_n(Entity entityIn) {
	}

	@Override
	protected void func_85033_bc() {
	}

	@Override
	public boolean func_205710_ba() {
		return false;
	}

	/**
	 * Forge's NetworkHooks builds the spawn packet so the client can create this modded entity
	 * type.
	 */
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	@Override
	public SoundEvent func_184601_bQ(DamageSource ds) {{
		return (net.minecraft.util.SoundEvent)(Object)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}}

	@Override
	public SoundEvent func_184615_bR() {{
		return (net.minecraft.util.SoundEvent)(Object)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}}

	/**
	 * Replaces the inherited per-block step sound with the mod's quiet step, whatever the block
	 * state.
	 */
	@Override
	public void func_180429_a(BlockPos pos, BlockState blockIn) {
		PTMEntity.playSound((SoundEvent)(Object) ModSounds.QUIET_STEP.get(), 0, this);
	}

	/**
	 * The checks run in order. Damage from a player, an arrow or a wither skull plays the metal
	 * hit and is cancelled; potions and the three listed DamageSource constants are cancelled
	 * silently; only the remaining sources reach super.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (source.func_76364_f() instanceof PlayerEntity)
		{
			PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
			return false;
		}

		else if (source.func_76364_f() instanceof PotionEntity)
		{return false;}

		else if (source.func_76364_f() instanceof AbstractArrowEntity) {
			PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
			return false;
		}

		else if (source == DamageSource.field_82727_n || source == DamageSource.field_76369_e) {return false;} 
		else if (source.func_76355_l().equals("witherSkull"))
		{
			PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
			return false;
		}

		else if (source == DamageSource.field_76368_d)
	        {return false;}

		else
		{
			// Damage that gets through also sets the car on fire with 40 before super applies the
			// amount, and while burning the car refuses new riders in func_230254_b_.
			PTMEntity.setOnFire(40, this);
			return super.func_70097_a(source, amount);
		}
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
		// The result is computed from the world flag before super runs and is returned whatever
		// super returns; func_184220_m is only called when the car is not on fire.
		ActionResultType retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
		super.func_230254_b_(sourceentity, hand);

		if (!PTMEntity.isOnFire(this))
		{sourceentity.func_184220_m(this);}

		return retval;
	}

	@Override
	public void func_213352_e(Vector3d dir) {
		// Only the first passenger steers; any further passengers are ignored here.
		Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
		double gear = PTMEntity.getNumberNBT("Gear", this);
		double spdtimer = PTMEntity.getNumberNBT("SpeedTimer", this);
		double speed = PTMEntity.getNumberNBT("Speed", this);

		// SpeedTimer cycles through 0..120. The read value is stored plus one, and once the read
		// value reaches 120 it is reset to 0, so timer == 1 comes around once every 121 calls and
		// timer % 3 == 1 every third call.
		PTMEntity.setNumberNBT("SpeedTimer", spdtimer + 1, this);
		if (spdtimer >= 120){PTMEntity.setNumberNBT("SpeedTimer", 0, this);}

		if (this.func_184207_aI()) {
			float forward = 0;
			boolean isOn = PTMEntity.getLogicNBT("Engine", this);
			LivingEntity livingentity;

			if (entity instanceof LivingEntity) {
				float strafe = 0;
				int rotAdd = 0;

				livingentity = (LivingEntity)entity;
				float finalRot = this.field_70177_z;

				gear = PTMEntity.getNumberNBT("Gear", this);
				speed = PTMEntity.getNumberNBT("Speed", this);

				forward = livingentity.field_191988_bg;
				strafe = livingentity.field_70702_br;

				// With the engine off only forward input is dropped; backward input still reaches
				// speed(), where it can brake a moving car.
				if (!isOn && forward > 0)
				{forward = 0;}

				// speed() writes the new Speed to NBT, but the local speed still holds the value
				// read before it, so the steering and fd below react one call late.
				this.func_70659_e(this.speed(gear, speed, forward, spdtimer));

				PTMEntity.setNumberNBT("Strafe", strafe, this);

				// Steering only turns the car while it is moving
				if (speed != 0)
				{
					// Example: yaw 90 with positive strafe gives rotAdd -2 and a new yaw of 88,
					// and the rider's own yaw is turned by the same -2 so the view follows the
					// car.
					if (strafe > 0)
					{rotAdd = -2;}
					else if (strafe < 0)
					{rotAdd = 2;}

					finalRot += rotAdd;
					this.field_70177_z = finalRot;
					this.field_70126_B = this.field_70177_z;
					this.func_70101_b(this.field_70177_z, this.field_70125_A);
					this.field_70761_aq = this.field_70177_z;
					this.field_70759_as = this.field_70177_z;

					if (strafe != 0)
					{
						double yaw = PTMEntity.getYaw(entity);
						PTMEntity.setYaw(yaw + rotAdd, entity);
					}
				}

				float fd = 0;

				// Only a unit forward vector or zero is passed, and the rider's strafe is never
				// used as sideways motion; the magnitude derived by speed() is handed over
				// separately through func_70659_e.
				if (speed != 0)
				{fd = 1;}

				else
				{fd = 0;}

				super.func_213352_e(new Vector3d(0, 0, fd));
			}
			// Smooths a swing value toward four times the horizontal step from the stored previous
			// coordinates, capped at 1, closing 40% of the gap per call. Example: a 0.1-block step
			// gives a target of 0.4, so from 0 the value becomes 0.16.
			this.field_184618_aE = this.field_70721_aZ;
			double dx = this.func_226277_ct_() - this.field_70169_q;
			double dz = this.func_226281_cx_() - this.field_70166_s;
			float targetSwing = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
			if (targetSwing > 1.0F) {
				targetSwing = 1.0F;
			}
			this.field_70721_aZ += (targetSwing - this.field_70721_aZ) * 0.4F;
			this.field_184619_aG += this.field_70721_aZ;
		} else if (this.func_184207_aI() == false) {
			gear = PTMEntity.getNumberNBT("Gear", this);
			speed = PTMEntity.getNumberNBT("Speed", this);

			// In this branch speed only decays on the call where the timer is 1, by one step
			// toward zero. Forward gears lose positive speed, gear -1 loses reverse speed, and
			// gear 0 or any other value leaves the speed unchanged.
			if (spdtimer == 1)
			{
				if (gear > 0)
				{
					if (speed > 0)
					{speed -= 1;}
				}
				else if (gear == -1)
				{
					if (speed < 0)
					{speed += 1;}
				}
				PTMEntity.setNumberNBT("Speed", speed, this);
			}

			float res = 0;

			if (speed != 0)
			{res = 1;}

			else
			{res = 0;}

			// super is called twice in this branch: first with the unit vector, then with the
			// incoming dir after the two fields below are set.
			super.func_213352_e(new Vector3d(0, 0, res));
			this.field_70138_W = 1.0F;
			this.field_70747_aH = 0.02F;
			super.func_213352_e(dir);
		}
	}

	@Override
	public double func_70042_X() {
		// Lowers the value from super by 1.4.
		return super.func_70042_X() + -1.4;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Whatever the crash test decides is enforced through the Crashed flag. Lights, engine,
		// gear and speed are each reset only when not already off or zero, and Crashed itself
		// stays set.
		AITraffic.ridableCrashTest(field_70170_p, PTMEntity.getX(this), PTMEntity.getY(this), PTMEntity.getZ(this), this);
		if (PTMEntity.getLogicNBT("Crashed", this)) {
			if (PTMEntity.getLogicNBT("FLights", this))
			{PTMEntity.setLogicNBT("FLights", false, this);}

			if (PTMEntity.getLogicNBT("Engine", this))
			{PTMEntity.setLogicNBT("Engine", false, this);}

			if (PTMEntity.getNumberNBT("Gear", this) != 0)
			{PTMEntity.setNumberNBT("Gear", 0, this);}

			if (PTMEntity.getNumberNBT("Speed", this) != 0)
			{PTMEntity.setNumberNBT("Speed", 0, this);}
		}
		// Fuel is written on every call; fuel() returns the stored amount unchanged while the
		// speed is zero.
		PTMEntity.setNumberNBT("Fuel", this.fuel(this), this);
	}

	@Override
	public void func_70071_h_() {
		// sync() runs first so the NBT values read below match the synced data on both sides.
		this.sync();

		// Rain sealing is skipped for entities whose lowercased toString contains "firetruck", and
		// is applied three blocks above the entity's y.
		if (!this.toString().toLowerCase().contains("firetruck"))
		{VehicleC.rainSealing(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() + 3, this.func_226281_cx_());}

		if (PTMEntity.getLogicNBT("FLights", this) && PTMWorld.isDark(field_70170_p))
		{VehicleC.carLights(this);}

		super.func_70071_h_();
	}

	// Accelerates or brakes every third tick and caps the speed per gear
	private float speed(double gear, double speed, float forward, double timer) {
		double vehicleDif = -2;
		double spd = 0.0;

		// Input is applied only when timer % 3 == 1 (1, 4, 7, ...) and only if the gear's
		// direction matches the sign of the speed; in reverse gear, forward input lowers the
		// speed. Example: gear 2, speed 10 and forward input at timer 4 give 11.
		if (timer % 3 == 1) {
		if (gear >= 0 && speed >= 0) {
		if (forward > 0)
		{speed += 1;}
		else if (forward < 0)
		{speed -= 1;}
		} else
			if (gear < 0 && speed <= 0)
			{
		if (forward > 0)
		{speed -= 1;}
		else if (forward < 0)
		{speed += 1;}
			}
		}

		// The speed is then moved at most one step per call toward the gear's range. Gear -1
		// allows -15 to 0 and gear 0 pulls to 0. Gears 1 to 6 allow 0 up to 10, 33, 53, 73, 93 and
		// 132 once vehicleDif is added, and any other gear value is not capped. After a downshift
		// the excess drains by one per call.
		if (gear == -1)
		{
		if (speed > 0)
		{speed -= 1;}
		else if (speed < -15)
		{speed += 1;}
		}
		else {
		if (gear == 0)
		{
		if (speed > 0)
		{speed -= 1;}
		if (speed < 0)
		{speed += 1;}
		}
		else {
		if (gear == 1)
		{
		if (speed < 0)
		{speed += 1;}
		else if (speed > 10)
		{speed -= 1;}
		}
		else {
		if (gear == 2)
		{
		if (speed < 0)
		{speed += 1;}
		else if (speed > 35 + vehicleDif)
		{speed -= 1;}
		}
		else
			{
		if (gear == 3)
		{
			if (speed < 0)
			{speed += 1;}
		else if (speed > 55 + vehicleDif)
		{speed -= 1;}
		}
		else {
		if (gear == 4)
		{
		if (speed < 0)
		{speed += 1;}
		else if (speed > 75 + vehicleDif)
		{speed -= 1;}
		}
		else {
		if (gear == 5)
		{
		if (speed < 0)
		{speed += 1;}
		else if (speed > 95 + vehicleDif)
		{speed -= 1;}
		}
		else {
		if (gear == 6)
		{
		if (speed < 0)
		{speed += 1;}
		else if (speed > 134 + vehicleDif)
		{speed -= 1;}
		}
			}
			}
			}
			}
		}
		}
		}

		// On timer 1 one more unit is lost toward zero. Example: gear 2 at speed 33 with forward
		// input rises to 34, is capped back to 33 and ends at 32.
		if (timer == 1 && speed > 0)
		{speed -= 1;}

		else if (timer == 1 && speed < 0)
		{speed += 1;}

		PTMEntity.setNumberNBT("Speed", speed, this);
		// The stored value stays on the gear scale, and the result of VehicleB.actualSpeed for it
		// is what the caller passes to func_70659_e.
		spd = (double) VehicleB.actualSpeed(speed);
		return (float) spd;
	}

	// Consumes fuel faster at higher speed and stops the engine when the tank is empty
	private int fuel(Entity entity) {
		// Works on the absolute speed, so reversing burns fuel at the same rate; the int cast
		// drops any fraction of the stored Fuel.
		double speed = PTMEntity.getNumberNBT("Speed", entity);
		int fuel = (int) PTMEntity.getNumberNBT("Fuel", entity);

		if (speed < 0)
		{speed *= -1;}

		if (speed != 0) {
		// FuelTimer advances only while moving and resets once the read value reaches 8000 /
		// speed; a unit is burned only when the read value is 1. At speed 40 the cycle is 201
		// calls per unit, and at speed 80 it is 101.
		double timer = PTMEntity.getNumberNBT("FuelTimer", entity);
		PTMEntity.setNumberNBT("FuelTimer", timer + 1, entity);

		double dif = 8000.0 / speed;

		if (timer >= dif)
		{PTMEntity.setNumberNBT("FuelTimer", 0, entity);}

		if (timer == 1 && fuel >= 1)
		{fuel -= 1;}

		// The engine is switched off as soon as fuel is at 1 or below; the stop sound depends on
		// whether the entity's toString contains "Motorbike".
		if (fuel <= 1 && PTMEntity.getLogicNBT("Engine", entity)) {
		PTMEntity.setLogicNBT("Engine", false, entity);

		if (entity.toString().contains("Motorbike"))
		{PTMEntity.playSound((SoundEvent)(Object) ModSounds.MOTORBIKE_STOP.get(), 1, entity);}

		else
		{PTMEntity.playSound((SoundEvent)(Object) ModSounds.CAR_STOP.get(), 1, entity);}
		}
		}
		return fuel;
	}
}

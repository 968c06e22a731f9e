/*
 * Middle car of the A train. Each pass of m_6075_ copies MoveSpeed, Speed and door flags from an
 * ATrainF near its 14 offset point, or sets the speeds to zero. It then places itself between an
 * ATrainVC and an ATrainVM found near its 4 and -4 points, setting yaw and pitch from them. A
 * pitch steeper than 30 forces fixed speeds and deals damage. Door and pitch state are stored in
 * NBT for three GeckoLib controllers, and the Move NBT flag brackets the placement step the same
 * way as in ATrainE.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ATrainM extends BBTransport implements IAnimatable {
	public ATrainM(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	private AnimationFactory factory = new AnimationFactory(this);
	private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
	private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
	/**
	 * Pitch blends over 10 ticks and doors over 1; unlike ATrainE, this car has no screen
	 * controller.
	 */
	private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

	public void setDoorsLAnimation(boolean value) {
		EntityEvents.setLogicNBT("DoorsOpenL", value, this);
	}

	public String getDoorsLAnimation() {
		if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
			return "doors_open_l";
		}
		return "doors_close_l";
	}

	public void setDoorsRAnimation(boolean value) {
		EntityEvents.setLogicNBT("DoorsOpenR", value, this);
	}

	public String getDoorsRAnimation() {
		if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
			return "doors_open_r";
		}
		return "doors_close_r";
	}

	/**
	 * Shared by all three controllers, so each call reassigns every animation from NBT; only the
	 * pitch animation loops.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m." + this.getDoorsLAnimation()));
		doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m." + this.getDoorsRAnimation()));
		pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m.pitch" + this.getPitchAnimation(), true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(this.doors_l_controller);
		data.addAnimationController(this.doors_r_controller);
		data.addAnimationController(this.pitch_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public void m_6075_() {
		double y = this.m_20186_();

		// The placement block is skipped while Move is set; the flag is cleared again near the end
		// of this method.
		if (!EntityEvents.getLogicNBT("Move", this)) {
			EntityEvents.setLogicNBT("Move", true, this);

			boolean frontDoorsL = false;
			boolean frontDoorsR = false;

			// The front car is searched around the 14 point, first within 40 for speeds and later
			// within 20 for the placement check.
			double frontXpos = EntityCoords.getX(14, this);
			double frontZpos = EntityCoords.getZ(14, this);

			double id = EntityEvents.getNumberNBT("ID", this);

			// speed taken from the front car
			if (EntityEvents.exists(ATrainF.class, 40, f_19853_, frontXpos, y, frontZpos, id)) {
				Entity front = EntityEvents.getNearest(ATrainF.class, 40, f_19853_, frontXpos, y, frontZpos, id);
				EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
				EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

				frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
				frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
			} else {
				// With no front car found, both speeds become 0 and the door flags stay false.
				EntityEvents.setNumberNBT("MoveSpeed", 0, this);
				EntityEvents.setNumberNBT("Speed", 0, this);
			}

			// Both neighbours must be within 8 of their points, a tighter range than the 10 used
			// by ATrainE.
			if (EntityEvents.exists(ATrainVC.class, 8, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) && EntityEvents.exists(ATrainVM.class, 8, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
				Entity vc = EntityEvents.getNearest(ATrainVC.class, 8, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
				Entity vm = EntityEvents.getNearest(ATrainVM.class, 8, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

				double xPos = ((vc.m_20185_() + vm.m_20185_()) / 2);
				double yPos = ((vc.m_20186_() + vm.m_20186_()) / 2);
				double zPos = ((vc.m_20189_() + vm.m_20189_()) / 2);

				double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
				double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
				double yaw = (rot1 + rot2) / 2;

				// Pitch is five times vm's height minus vc's, for example 2.0 higher gives 10.
				double pitch = (vm.m_20186_() - vc.m_20186_()) * 5;

				if (EntityEvents.exists(ATrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
					Entity f = EntityEvents.getNearest(ATrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
					// The midpoint is used unless the front car has exactly this yaw and it is a
					// diagonal 45, 135, 225 or 315; then the car goes to vc's getXs/getZs point
					// for -0.5.
					if (EntityEvents.getYaw(f) != yaw || (yaw != 45 && yaw != 135 && yaw != 225 && yaw != 315)) {
						EntityEvents.setLocation(xPos, yPos, zPos, this);
					} else {
						EntityEvents.setLocation(EntityCoords.getXs(-0.5, vc), yPos, EntityCoords.getZs(-0.5, vc), this);
					}
				} else {
					EntityEvents.setLocation(xPos, yPos, zPos, this);
				}

				this.setPitchAnimation((float) pitch);
				EntityEvents.setNumberNBT("Pitch", pitch, this);
				EntityEvents.setYaw(yaw, this);

				VehicleEvents.mainVehicleRotationCorrecting(this);

				// A magnitude over 30 means the ends differ by more than 6 in height, for example
				// 6.2 gives 31. Speeds are then forced to MoveSpeed 0.6, Speed 20 and TargetSpeed
				// 0, and 10.1 damage of DamageSource.f_19315_ is dealt on every such pass.
				if (Math.abs(pitch) > 30) {
					EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
					EntityEvents.setNumberNBT("Speed", 20, this);
					EntityEvents.setNumberNBT("TargetSpeed", 0, this);
					EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
				}

				// Left has priority here as in ATrainE, so only one side opens per pass.
				if (frontDoorsL == true) {
					this.doorsOpen("L");
				} else if (frontDoorsR == true) {
					this.doorsOpen("R");
				} else {
					this.doorsClose();
				}
			}
		}

		// seats
		EntityEvents.moveSeatWith("seat104", -1.62D, 2.68D, 4.10D, this, "a_train_m", "tr_seat", 4.0, y, 4.0);
		EntityEvents.moveSeatWith("seat105", 1.62D, 2.68D, -3.10D, this, "a_train_m", "tr_seat_90", -3.0, y, -3.0);
		EntityEvents.moveSeatWith("seat106", -1.62D, 2.68D, -4.30D, this, "a_train_m", "tr_seat", -4.0, y, -4.0);

		// Cleared after the seats move, so the next pass can place the car again.
		EntityEvents.setLogicNBT("Move", false, this);
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	private void doorsOpen(String side) {
		ATrainF.trainDoorsOpen(side, this);
		// Only the requested side's flag becomes true; trainDoorsOpen in ATrainF does the rest of
		// the work.
		if (side == "R") {
			this.setDoorsRAnimation(true);
		} else if (side == "L") {
			this.setDoorsLAnimation(true);
		}
	}

	private void doorsClose() {
		// Both flags are reset, so the predicate switches both sides to their close animations.
		ATrainF.trainDoorsClose(this);
		this.setDoorsLAnimation(false);
		this.setDoorsRAnimation(false);
	}
}

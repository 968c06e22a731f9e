/*
 * Front-side car of the A train, placed each pass of m_6075_ between an ATrainVL and an ATrainVE
 * found near its 4 and -4 offset points. It takes its yaw from their corrected rotations and its
 * pitch from their height difference. Speeds, door flags, engine state and screen text come from
 * an ATrainF near the 26 point, falling back to an ATrainM near 14 for speeds only, and to zero
 * otherwise. Door and pitch values are written to NBT and then read back by the shared GeckoLib
 * predicate to pick animations. The Move NBT flag is set at the start of the positioning block and
 * cleared at the end of the method.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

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

public class ATrainE extends BBTransport implements IAnimatable {
	public ATrainE(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The third argument is the GeckoLib transition length in ticks, so doors and screen switch
	 * over 1 tick while pitch blends over 10.
	 */
	private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
	private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
	private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
	private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

	/**
	 * Door state lives in the DoorsOpenL NBT flag, not a field, so any code reading that flag from
	 * this entity sees the same value the animation uses.
	 */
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
	 * All four controllers share this predicate, so each call resets every controller from the
	 * current NBT state. The screen and pitch animations loop (true), while the door animations do
	 * not.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsLAnimation()));
		doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsRAnimation()));
		scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getScrAnimation(), true));
		// The pitch value from getPitchAnimation is appended straight after "pitch" with no
		// separator.
		pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e.pitch" + this.getPitchAnimation(), true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(this.doors_l_controller);
		data.addAnimationController(this.doors_r_controller);
		data.addAnimationController(this.scr_controller);
		data.addAnimationController(this.pitch_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public void m_6075_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// The block runs only while Move is false; it sets the flag first, and the flag is cleared
		// again near the end of this method.
		if (!EntityEvents.getLogicNBT("Move", this)) {
			EntityEvents.setLogicNBT("Move", true, this);

			boolean frontDoorsL = false;
			boolean frontDoorsR = false;
			boolean isFrontOn = false;

			// The offsets 26 and 14 are the points where the front car and the middle car are
			// searched for.
			double frontXpos = EntityCoords.getX(26, this);
			double frontZpos = EntityCoords.getZ(26, this);

			double middleXpos = EntityCoords.getX(14, this);
			double middleZpos = EntityCoords.getZ(14, this);

			// ID is passed to each front and middle car search below.
			double id = EntityEvents.getNumberNBT("ID", this);

			// speed taken from the front car, else from the middle car
			if (EntityEvents.exists(ATrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id)) {
				Entity front = EntityEvents.getNearest(ATrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id);
				EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
				EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

				frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
				frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);

				// isFrontOn is handed to ATrainF.soundA together with the front car and this car.
				isFrontOn = EntityEvents.getLogicNBT("Engine", front);

				// Only this branch sets the screen animation, to "scr_" plus the front car's line
				// direction; the other branches leave it unchanged.
				this.setScrAnimation("scr_" + VehicleEvents.lineDirection(front));

				ATrainF.soundA(f_19853_, x, y, z, front, this, isFrontOn);
			} else if (EntityEvents.exists(ATrainM.class, 40, f_19853_, middleXpos, y, middleZpos, id)) {
				Entity middle = EntityEvents.getNearest(ATrainM.class, 40, f_19853_, middleXpos, y, middleZpos, id);
				EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", middle), this);
				EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", middle), this);
			} else {
				// With no front or middle car found, both speeds become 0.
				EntityEvents.setNumberNBT("MoveSpeed", 0, this);
				EntityEvents.setNumberNBT("Speed", 0, this);
			}

			// Placement runs only when both neighbours are found within 10; otherwise position,
			// yaw, pitch and doors stay unchanged for this pass.
			if (EntityEvents.exists(ATrainVL.class, 10, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) && EntityEvents.exists(ATrainVE.class, 10, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
				Entity vl = EntityEvents.getNearest(ATrainVL.class, 10, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
				Entity ve = EntityEvents.getNearest(ATrainVE.class, 10, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

				// Midpoint of the two, for example x values 10 and 18 give 14.
				double xPos = ((vl.m_20185_() + ve.m_20185_()) / 2);
				double yPos = ((vl.m_20186_() + ve.m_20186_()) / 2);
				double zPos = ((vl.m_20189_() + ve.m_20189_()) / 2);

				double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
				double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
				// Yaw is the mean of the two values that correctRot1 and correctRot2 derive from
				// both yaws.
				double yaw = (rot1 + rot2) / 2;

				// Pitch is five times ve's height minus vl's, for example ve 1.0 higher gives 5.
				double pitch = (ve.m_20186_() - vl.m_20186_()) * 5;

				if (EntityEvents.exists(ATrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id)) {
					Entity f = EntityEvents.getNearest(ATrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id);
					// The midpoint is used unless the middle car has exactly this yaw and the yaw
					// is a diagonal 45, 135, 225 or 315; only then is the car placed at vl's
					// getXs/getZs point for 4.
					if (EntityEvents.getYaw(f) != yaw || (yaw != 45 && yaw != 135 && yaw != 225 && yaw != 315)) {
						EntityEvents.setLocation(xPos, yPos, zPos, this);
					} else {
						EntityEvents.setLocation(EntityCoords.getXs(4, vl), yPos, EntityCoords.getZs(4, vl), this);
					}
				} else {
					EntityEvents.setLocation(xPos, yPos, zPos, this);
				}

				// Pitch is kept both as the animation value and as the Pitch NBT number.
				this.setPitchAnimation((float) pitch);
				EntityEvents.setNumberNBT("Pitch", pitch, this);
				EntityEvents.setYaw(yaw, this);

				VehicleEvents.mainVehicleRotationCorrecting(this);

				// Left has priority: if the front car reports both sides open, only the left side
				// opens here.
				if (frontDoorsL == true) {
					this.doorsOpen("L");
				} else if (frontDoorsR == true) {
					this.doorsOpen("R");
				} else {
					this.doorsClose();
				}
			}
		}

		// screen
		EntityEvents.moveScrWith("scr101", 0, 0, 0, this);

		// seats
		EntityEvents.moveSeatWith("seat107", 1.62D, 2.68D, 4.10D, this, "a_train_e", "tr_seat_90", 4.0, y, 4.0);
		EntityEvents.moveSeatWith("seat108", -1.62D, 2.68D, -4.10D, this, "a_train_e", "tr_seat", -4.0, y, -4.0);
		// seat109 gets the tr_driver_seat type; the two seats above use tr_seat_90 and tr_seat.
		EntityEvents.moveSeatWith("seat109", 0, 2.86D, -5.6, this, "a_train_e", "tr_driver_seat", -6.0, y, -6.0);

		// Clearing Move here lets the next m_6075_ pass run the placement block again.
		EntityEvents.setLogicNBT("Move", false, this);
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}

	private void doorsOpen(String side) {
		ATrainF.trainDoorsOpen(side, this);
		// ATrainF.trainDoorsOpen handles the side first, then only the matching flag is set to
		// true; the other side's flag keeps its earlier value.
		if (side == "R") {
			this.setDoorsRAnimation(true);
		} else if (side == "L") {
			this.setDoorsLAnimation(true);
		}
	}

	private void doorsClose() {
		// Both flags are cleared, so the next predicate call selects doors_close_l and
		// doors_close_r.
		ATrainF.trainDoorsClose(this);
		this.setDoorsLAnimation(false);
		this.setDoorsRAnimation(false);
	}
}

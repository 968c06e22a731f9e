/*
 * Keeps a train car placed between two bogie entities and in step with a front car. It looks for
 * an UndergroundTrainF 14 ahead and copies its "MoveSpeed", "Speed" and door flags. It then sits
 * at the midpoint of an UndergroundTrainVC ahead and an UndergroundTrainVM behind, takes their
 * averaged corrected yaw, and derives a pitch from their height gap. Door and pitch values reach
 * three geckolib controllers, which all share one predicate. State passes between cars through NBT
 * keys read and written with EntityEvents.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class UndergroundTrainM extends BBEntityTransport implements IAnimatable {

	/**
	 * Keys registered against this class. func_70088_a gives each one its starting value, and the
	 * setters below write to them.
	 */
	private static final DataParameter<String> DOORS_L_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainM.class, DataSerializers.field_187194_d);
	private static final DataParameter<String> DOORS_R_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainM.class, DataSerializers.field_187194_d);
	private static final DataParameter<Float> PITCH_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainM.class, DataSerializers.field_187193_c);

	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * All three controllers share predicate, so evaluating any one of them resets the animation on
	 * all three. The pitch controller's transition length of 10, against 1 for the doors, gives a
	 * slower blend between pitch poses.
	 */
	private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1.0f, this::predicate);
	private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1.0f, this::predicate);
	private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0f, this::predicate);

	private String doors_l_animation = "doors_close_l";
	private String doors_r_animation = "doors_close_r";
	private float pitch_animation = 0.0f;

	public UndergroundTrainM(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j(30.0F);
		this.field_70158_ak = true;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Both doors start closed and pitch starts at the field value 0.0, which matches the field
		// initialisers.
		this.field_70180_af.func_187214_a(DOORS_L_ANIMATION, "doors_close_l");
		this.field_70180_af.func_187214_a(DOORS_R_ANIMATION, "doors_close_r");
		this.field_70180_af.func_187214_a(PITCH_ANIMATION, this.pitch_animation);
	}

	public void setDoorsLAnimation(String name) {
		this.doors_l_animation = name;
		this.func_184212_Q().func_187227_b(DOORS_L_ANIMATION, this.doors_l_animation);
	}

	/**
	 * The name comes from this entity's "DoorsOpenL" flag, not from doors_l_animation or
	 * DOORS_L_ANIMATION, so it follows whatever last set that flag.
	 */
	public String getDoorsLAnimation() {
		if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
			return "doors_open_l";
		}

		return "doors_close_l";
	}

	public void setDoorsRAnimation(String name) {
		this.doors_r_animation = name;
		this.func_184212_Q().func_187227_b(DOORS_R_ANIMATION, this.doors_r_animation);
	}

	public String getDoorsRAnimation() {
		if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
			return "doors_open_r";
		}

		return "doors_close_r";
	}

	public void setPitchAnimation(float value) {
		this.pitch_animation = value;
		this.func_184212_Q().func_187227_b(PITCH_ANIMATION, this.pitch_animation);
	}

	/**
	 * Only an exact match of one of the six values gives its own name, and anything else gives
	 * "0". For example, a bogie height gap of 2 gives pitch 10 and "10", while a gap of 0.5 gives
	 * 2.5 and "0".
	 */
	public String getPitchAnimation() {
		float value = this.func_184212_Q().func_187225_a(PITCH_ANIMATION);

		if (value == 15.0f) return "15";
		if (value == 10.0f) return "10";
		if (value == 5.0f) return "5";
		if (value == -5.0f) return "-5";
		if (value == -10.0f) return "-10";
		if (value == -15.0f) return "-15";
		return "0";
	}

	/**
	 * Names are built from a shared prefix. A pitch of -5 selects
	 * "animation.underground_train_m.pitch-5", which plays looping because of the true flag, while
	 * the door animations play once.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		this.doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_m." + getDoorsLAnimation()));
		this.doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_m." + getDoorsRAnimation()));
		this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_m.pitch" + getPitchAnimation(), true));
		return PlayState.CONTINUE;
	}

	public void registerControllers(AnimationData data) {
		data.addAnimationController(this.doors_l_controller);
		data.addAnimationController(this.doors_r_controller);
		data.addAnimationController(this.pitch_controller);
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
    public void func_70030_z() {
		// Read once before any setLocation here, so every search and seat move in this call uses
		// the height from the start of the call.
		double y = func_226278_cu_();

        // "Move" is set here and cleared unconditionally near the end, so this block is skipped
        // only if "Move" is already true when the call begins.
        if (!EntityEvents.getLogicNBT("Move", this)) {
			EntityEvents.setLogicNBT("Move", true, this);

			boolean frontDoorsL = false;
			boolean frontDoorsR = false;

			// The front car is searched for around the point 14 ahead, within 40, with this
			// entity's "ID" number passed to the search.
			double frontXpos = EntityCoords.getX(14, this);
			double frontZpos = EntityCoords.getZ(14, this);

			double id = EntityEvents.getNumberNBT("ID", this);

			if (EntityEvents.exists(UndergroundTrainF.class, 40.0d, field_70170_p, frontXpos, y, frontZpos, id)) {
				Entity front = EntityEvents.getNearest(UndergroundTrainF.class, 40.0d, field_70170_p, frontXpos, y, frontZpos, id);

				EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
				EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

				frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
				frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
			} else {
				// With no front car found, both speeds are zeroed.
				EntityEvents.setNumberNBT("MoveSpeed", 0.0d, this);
				EntityEvents.setNumberNBT("Speed", 0.0d, this);
			}

			// Both bogies must be found: a VC within 8 of the point 4 ahead and a VM within 8 of
			// the point 4 behind. Otherwise position, yaw, pitch and doors keep their previous
			// values for this call.
			if (EntityEvents.exists(UndergroundTrainVC.class, 8.0d, field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) &&
					EntityEvents.exists(UndergroundTrainVM.class, 8.0d, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this)))
			{
				Entity vc = EntityEvents.getNearest(UndergroundTrainVC.class, 8.0d, field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
				Entity vm = EntityEvents.getNearest(UndergroundTrainVM.class, 8.0d, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

				// Midpoint of the two bogies: with VC at x 10 and VM at x 2, this gives x 6.
				double xPos = (vc.func_226277_ct_() + vm.func_226277_ct_()) / 2;
				double yPos = (vc.func_226278_cu_() + vm.func_226278_cu_()) / 2;
				double zPos = (vc.func_226281_cx_() + vm.func_226281_cx_()) / 2;

				double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
				double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));

				double yaw = (rot1 + rot2) / 2;

				// VM height minus VC height, times 5. With VM at 66 and VC at 64, this gives 10,
				// which is stored both in the synced value and as "Pitch".
				double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5;

				setPitchAnimation((float)pitch);

				EntityEvents.setNumberNBT("Pitch", pitch, this);

				EntityEvents.setLocation(xPos, yPos, zPos, this);
				EntityEvents.setYaw(yaw, this);

				VehicleEvents.mainVehicleRotationCorrecting(this);

				// Beyond 30, meaning the bogies are more than 6 apart vertically, the car sets
				// MoveSpeed 0.6, Speed 20 and TargetSpeed 0, and deals 10.1 damage to itself.
				if (Math.abs(pitch) > 30) {
					EntityEvents.setNumberNBT("MoveSpeed", 0.6d, this);
					EntityEvents.setNumberNBT("Speed", 20.0d, this);
					EntityEvents.setNumberNBT("TargetSpeed", 0.0d, this);

					EntityEvents.dealDamage(DamageSource.field_76379_h, 10.1f, this);
				}

				// Left takes priority: a front car with both sides open opens only the left doors
				// here, and one with neither side open closes both.
				if (frontDoorsL) {
					doorsOpen("L");
				} else if (frontDoorsR) {
					doorsOpen("R");
				} else doorsClose();
            }
		}

		// Seats are repositioned on every call, even when the positioning block above was skipped.
		EntityEvents.moveSeatWith("seat104", -1.62d, 2.68d, 4.1d, this, "underground_train_m", "underground_seat", 4.0d, y, 4.0d);
		EntityEvents.moveSeatWith("seat105", 1.62d, 2.68d, -3.1d, this, "underground_train_m", "underground_seat_90", -3.0d, y, -3.0d);
		EntityEvents.moveSeatWith("seat106", -1.62d, 2.68d, -4.3d, this, "underground_train_m", "underground_seat", -4.0d, y, -4.0d);

		// Cleared so that the next call runs the positioning block again.
		EntityEvents.setLogicNBT("Move", false, this);

		VehicleEvents.forceloadWheels(this);

		super.func_70030_z();
    }

	private void doorsOpen(String side) {
		VehicleEvents.UndergroundDoorsOpen(side, this);

		// Compared with ==, so the "L" and "R" literals passed in this class match as the same
		// interned strings. Any other string still reaches UndergroundDoorsOpen but sets no
		// animation.
		if (side == "R") {
			setDoorsRAnimation("doors_open_r");
		} else if (side == "L") {
			setDoorsLAnimation("doors_open_l");
		}
	}

	private void doorsClose() {
		// Closes both sides, whichever one was open.
		VehicleEvents.undergroundDoorsClose(this);

		setDoorsLAnimation("doors_close_l");
		setDoorsRAnimation("doors_close_r");
	}
}

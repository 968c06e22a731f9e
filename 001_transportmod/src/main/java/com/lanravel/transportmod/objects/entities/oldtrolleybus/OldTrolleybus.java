/*
 * Runs an articulated trolleybus made of three entities: a body that, on each update, moves to the
 * midpoint of a front part and a back part sharing its identifier, taking a yaw from both parts'
 * yaws and a pitch from their height difference. Vehicle state lives in NBT under named keys. sync
 * copies those keys into tracked parameters on the server and copies the parameters back into NBT
 * on the client, so both sides run the same logic against NBT. The update pass ramps Speed toward
 * TargetSpeed on the server, counts StationTimer down to open and close the doors, crashes on
 * steep pitch and repositions seats, while the client picks engine sounds by speed band. GeckoLib
 * controllers read the same state to pick door, screen, pitch and pole animations, and the static
 * spawn method places the body, both parts and four seats around one shared identifier.
 */
package com.lanravel.transportmod.objects.entities.oldtrolleybus;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * The body entity whose position and yaw come from its front and back parts; it also owns the
 * animation controllers that show its doors, screens, pitch and poles.
 */
public class OldTrolleybus extends BBTransport implements IAnimatable {

	/**
	 * Handed to GeckoLib through getFactory to hold this entity's animation state.
	 */
	private AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Every controller shares one predicate, which sets the animations of all five at once; the
	 * third argument is the transition length, 1 for the doors and screen.
	 */
	private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this :: predicate);
	private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this :: predicate);
	private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this :: predicate);
	/**
	 * Pitch and poles blend over a transition length of 10 instead of 1.
	 */
	private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this :: predicate);
	private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this :: predicate);

	/**
	 * Float parameters mirror the numeric NBT keys Speed, TargetSpeed, MoveSpeed, SpeedTimer,
	 * Gear, Pitch and Current, and are filled from NBT by sync on the server.
	 */
	private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187193_c);
	/**
	 * Boolean parameters mirror the NBT flags Engine, DoorsOpenRF, DoorsOpenRB, Move and
	 * StopWaiting.
	 */
	private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> STOP_WAIT = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187198_h);
	/**
	 * String parameters mirror the NBT texts Bellows, Poles and Line.
	 */
	private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187194_d);
	private static final DataParameter<String> POLES = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187194_d);
	private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(OldTrolleybus.class, DataSerializers.field_187194_d);

	public OldTrolleybus(EntityType<? extends CreatureEntity> transport, World world) {
		super(transport, world);

		this.func_70606_j(AttributesSetter.transport_max_health); // Sets health to max
	}

	/**
	 * Reads the Poles text straight from NBT. Any value shorter than two characters, including the
	 * empty text that crash writes, falls back to down, so the pole animation becomes poles_down.
	 */
	public String getPolesAnimation() {
		String anim = PTMEntity.getTextNBT("Poles", this);

		if (anim.length() < 2) return "down";
		else {
			return anim;
		}
	}

	/**
	 * Called for each controller, yet it rebuilds the animations of all five every time, so each
	 * one always reflects the latest door, screen, pitch and pole state. It returns CONTINUE so
	 * none of them stops.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus." + this.getDoorsAnimationRF()));
		b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus." + this.getDoorsAnimationRB()));
		scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus." + this.getScrAnimation(), true));
		pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus.pitch" + this.getPitchAnimation(), true));
		poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus.poles_" + this.getPolesAnimation()));

		return PlayState.CONTINUE;
	}

	/**
	 * Registers the controller fields themselves, so the setAnimation calls in predicate act on
	 * the same instances GeckoLib runs.
	 */
	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(f_doors_controller);
		data.addAnimationController(b_doors_controller);
		data.addAnimationController(scr_controller);
		data.addAnimationController(pitch_controller);
		data.addAnimationController(poles_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	/**
	 * Gives every tracked parameter its starting value after the superclass has added its own;
	 * these are what a client holds before the server's first sync, for example poles down and
	 * bellows back.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(SPEED, 0f);
		this.func_184212_Q().func_187214_a(TARGET_SPEED, 0f);
		this.func_184212_Q().func_187214_a(MOVE_SPEED, 0f);
		this.func_184212_Q().func_187214_a(SPEED_TIMER, 0f);
		this.func_184212_Q().func_187214_a(GEAR, 0f);
		this.func_184212_Q().func_187214_a(PITCH, 0f);
		this.func_184212_Q().func_187214_a(CURRENT, 0f);
		this.func_184212_Q().func_187214_a(IS_ON, false);
		this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
		this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
		this.func_184212_Q().func_187214_a(MOVE, false);
		this.func_184212_Q().func_187214_a(STOP_WAIT, false);
		this.func_184212_Q().func_187214_a(BELLOWS, "back");
		this.func_184212_Q().func_187214_a(POLES, "down");
		this.func_184212_Q().func_187214_a(LINE, "0D");
	}
	
	/**
	 * Moves state one way per side. On the server each NBT key is read and pushed into its tracked
	 * parameter, so the server's NBT is the source of truth.
	 */
	private void sync() {
		if (PTMWorld.isServer(field_70170_p)) {
			this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
			this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
			this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
			this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
			this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
			this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
			this.func_184212_Q().func_187227_b(CURRENT, (float) PTMEntity.getNumberNBT("Current", this));
			this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
			this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
			this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
			this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
			this.func_184212_Q().func_187227_b(STOP_WAIT, PTMEntity.getLogicNBT("StopWaiting", this));
			this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
			this.func_184212_Q().func_187227_b(POLES, PTMEntity.getTextNBT("Poles", this));
			this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
		}
		else {
			// On the client the direction flips: synced values overwrite the local NBT keys, so
			// client logic and the sound code read server state through the same NBT getters.
			PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
			PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
			PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
			PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
			PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
			PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
			PTMEntity.setNumberNBT("Current", this.func_184212_Q().func_187225_a(CURRENT), this);
			PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
			PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
			PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
			PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
			PTMEntity.setLogicNBT("StopWaiting", this.func_184212_Q().func_187225_a(STOP_WAIT), this);
			PTMEntity.setTextNBT("Bellows", this.func_184212_Q().func_187225_a(BELLOWS), this);
			PTMEntity.setTextNBT("Poles", this.func_184212_Q().func_187225_a(POLES), this);
			PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
		}
	}

	/**
	 * The per-update pass for the body: sync, screens, speed ramp, following the parts, crash
	 * check, sounds, station stop, then seat placement and the superclass update.
	 */
	@Override
	public void func_70030_z() {
		// Runs first so every NBT read below sees values already synced in the right direction.
		sync();
		
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		boolean isOn = PTMEntity.getLogicNBT("Engine", this);
		// The identifier given at spawn to the body and both parts; it filters the part lookups so
		// parts of another trolleybus nearby are not picked.
		double id = PTMEntity.getID(this);

		setScrAnimation("scr_" + VehicleB.lineDirection(this)); // Sets screens

		VehicleB.rainSealingTransport(this);

		// Move is set true before the guarded block and cleared near the end of the method, so a
		// nested call during the same pass skips the block.
		if (PTMEntity.getLogicNBT("Move", this) == false) {

			PTMEntity.setLogicNBT("Move", true, this);

			// The timer named SpeedTimer is advanced with the argument 3. Only when it fires, and
			// only on the server, does Speed step one unit toward TargetSpeed: Speed 10 with
			// TargetSpeed 12 becomes 11 now and 12 on a later event, and equal values stay as they
			// are.
			PTMEntity.timer("SpeedTimer", 3, this);
			if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(field_70170_p)) {
				double speed = PTMEntity.getNumberNBT("Speed", this);
				double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);

				if (targetSpeed > speed) {
					PTMEntity.setNumberNBT("Speed", speed + 1, this);
				} else if (targetSpeed < speed) {
					PTMEntity.setNumberNBT("Speed", speed - 1, this);
				}
			}

			// Re-read after the ramp so the stepped value is used.
			double speed = PTMEntity.getNumberNBT("Speed", this);

			// MoveSpeed is recomputed from speed and the position only when speed is neither 0 nor
			// 1; at those values it keeps its last value unless the station or crash code below
			// overrides it.
			if (speed != 0 && speed != 1) {
				PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, field_70170_p, x, y, z), this);
			}
			// Standing still with doors open clears any pending StopWaiting flag.
			if (speed == 0 && VehicleB.doorsOpen(this)) {
				if (PTMEntity.getLogicNBT("StopWaiting", this)) {
					PTMEntity.setLogicNBT("StopWaiting", false, this);
				}
			}
			
			// Follow the front and back parts, if both are present
			if ((PTMEntity.exists(OldTrolleybusVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)) && PTMEntity.exists(OldTrolleybusVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
				// vf is looked up within 8 of the point 4 ahead and vb within 8 of the point 4
				// behind, both with this id. The body only moves when both exist, so it stays
				// where it is if either part is missing.
				Entity vf = PTMEntity.getNearest(OldTrolleybusVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
				Entity vb = PTMEntity.getNearest(OldTrolleybusVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

				// The body sits at the exact midpoint: vf at x 10 and vb at x 2 give x 6.
				double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
				double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
				double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
				// Yaw is the mean of two corrected rotations built from both parts' yaws, not a
				// plain average of the two yaws.
				double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
				double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
				double yaw = (rot1 + rot2) / 2;
				// Pitch grows by 5 per block that the back part sits above the front, so vb 1.5
				// higher gives 7.5; it turns negative when the front is higher.
				double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;

				setPitchAnimation((float) pitch);

				// Stored in NBT so sync carries it to the other side as PITCH.
				PTMEntity.setNumberNBT("Pitch", pitch, this);
				PTMEntity.setLocation(xPos, yPos, zPos, this);
				PTMEntity.setYaw(yaw, this);

				// Runs after the new location and yaw are set, so it works on the updated pose.
				VehicleB.mainVehicleRotationCorrecting(this);

				// A pitch beyond 30 either way, meaning a height gap above 6 blocks, counts as a
				// crash: Speed is forced to 20 while TargetSpeed drops to 0, the body takes 10.1
				// damage, and crash runs. crash's Crashed flag keeps its one-time effects from
				// repeating on later passes.
				if (Math.abs(pitch) > 30) {

					PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
					PTMEntity.setNumberNBT("Speed", 20, this);
					PTMEntity.setNumberNBT("TargetSpeed", 0, this);

					PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);

					crash(this, vf);
				}

			}

			// Called on both sides; the method itself only plays clips off the server.
			sound(field_70170_p, x, y, z, this, isOn);

			// While StationTimer is at least 1, the stored value drops by one each pass and Speed
			// and MoveSpeed are held at 0, which keeps the vehicle stopped.
			double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);

			if (stationTimer >= 1) {
				PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
				PTMEntity.setNumberNBT("Speed", 0.0, this);
				PTMEntity.setNumberNBT("MoveSpeed", 0.0, this);
			}

			// The local now equals the stored value after that decrement, so each threshold
			// matches on exactly one pass. A stored 296 becomes 295 and opens the doors on a
			// normal stop; 596 opens them on a long stop. A timer of 0 gives -1, which matches
			// nothing.
			stationTimer -= 1;

			if (PTMEntity.getLogicNBT("LongStation", this)) {
				if (stationTimer == 595) {
					doorsOpen();
				}
			} else {
				if (stationTimer == 295) {
					doorsOpen();
				}
			}

			// On a long stop counting down from above 595, the order is doors open at 595, line
			// change at 400, doors close at 30.
			if (stationTimer == 30) {
				doorsClose();
			} else if (stationTimer == 400) {
				VehicleB.lineChange(field_70170_p, x, y, z, this);
			}
		}

		// Runs outside the Move guard, so it happens on every pass, nested or not.
		VehicleC.forceloadAround(this);

		// The seat names match the tags given at spawn, so each call moves the seat spawned for
		// that slot.
		PTMEntity.moveScrWith("scr300", 0, 0, 0, this); // Sets screen position
		PTMEntity.moveSeatWith("seat305", 1.15, 2.2, 8.2, this, "old_trolleybus", "trolleybus_driver_seat", 8, y, 8); // Sets seat position
		PTMEntity.moveSeatWith("seat306", 1.2, 2.2, 4.75, this, "old_trolleybus", "trolleybus_seat_180", 5, y, 5); // Sets seat position
		PTMEntity.moveSeatWith("seat307", -1.5, 2.2, -3.25, this, "old_trolleybus", "trolleybus_seat", -3, y, -3); // Sets seat position
		PTMEntity.moveSeatWith("seat308", 1.63, 2.2, -6.7, this, "old_trolleybus", "trolleybus_seat", -7, y, -7); // Sets seat position
		// Cleared so the next update pass runs the guarded block again.
		PTMEntity.setLogicNBT("Move", false, this);

		VehicleC.forceloadWheels(this);

		// The superclass update runs last, after the body has been placed for this pass.
		super.func_70030_z();
	}

	/**
	 * Chooses client-side sounds from Speed, TargetSpeed, Current and the engine flag. An engine
	 * loop, an acceleration or deceleration clip and a wire sound are each played through their
	 * own VehicleC channel.
	 */
	private void sound(World world, double x, double y, double z, Entity source, boolean isOn) {
		int eng = 0;
		float v = 10f;

		double speed = PTMEntity.getNumberNBT("Speed", source);
		double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", source);

		// These three timers run on both sides, before the client-only check.
		VehicleC.sndTimer(36, source);
		VehicleC.sndTimer2(2, source);
		VehicleC.sndTimer3(850, source);

		if (PTMEntity.isServer(source) == false) {

			// Engine loops play only while Current exceeds 300. The else-if chain takes the first
			// band that matches, so a speed of 4 with the engine on plays the idle loop, and with
			// the engine off it falls through to the 3 to 30 loop.
			if (PTMEntity.getNumberNBT("Current", source) > 300) { // Pantographs FX
																	// Sound engine
				if (Maths.isBetween(speed, -5, 5) && isOn) {
					VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE0.get(), 1.5f, source); // Idling
				}

				else if (Maths.isBetween(speed, 3, 30)) {
					VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE1.get(), 1.5f, source);
				}

				else if (Maths.isBetween(speed, 30, 80)) {
					VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE2.get(), 1.5f, source);
				}

				else if (Maths.isBetween(speed, 80, 112)) {
					VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE3.get(), 1.5f, source);
				}

				else if (Maths.isBetween(speed, -22, -3)) {
					// Reverse between -22 and -3 reuses the first driving loop.
					VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE1.get(), 1.5f, source);
				}
			}

			// Engine
			if (targetSpeed > speed) {
				// eng is 1 while TargetSpeed is above Speed, -1 while below, and 0 when they are
				// equal. The checks below play the ACC clip for both 0 and 1, so steady running
				// uses the acceleration clip.
				eng = 1;
			} else if (targetSpeed < speed) {
				eng = -1;
			}

			// Speed is split into bands of five, each with a numbered DEC and ACC clip. Speed 12
			// with TargetSpeed 20 plays ACC2; speed -12 with TargetSpeed 0 also gives eng 1 and
			// plays ACC2.
			if ((Maths.isBetween(speed, 2, 5)) || (Maths.isBetween(speed, -5, -2))) {

				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC0.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC0.get(), v, source);
				}
			}

			else if ((Maths.isBetween(speed, 6, 10)) || (Maths.isBetween(speed, -10, -6))) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC1.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC1.get(), v, source);
				}
			}

			else if ((Maths.isBetween(speed, 11, 15)) || (Maths.isBetween(speed, -15, -11))) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC2.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC2.get(), v, source);
				}
			}

			else if ((Maths.isBetween(speed, 16, 20)) || (Maths.isBetween(speed, -20, -16))) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC3.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC3.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 21, 25)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC4.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC4.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 26, 30)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC5.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC5.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 31, 35)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC6.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC6.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 36, 40)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC7.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC7.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 41, 45)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC8.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC8.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 46, 50)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC9.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC9.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 51, 55)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC10.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC10.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 56, 60)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC11.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC11.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 61, 65)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC12.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC12.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 66, 70)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC13.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC13.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 71, 75)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC14.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC14.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 76, 80)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC15.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC15.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 81, 85)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC16.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC16.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 86, 90)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC17.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC17.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 91, 95)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC18.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC18.get(), v, source);
				}
			}

			else if (Maths.isBetween(speed, 96, 100)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC19.get(), v, source);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC19.get(), v, source);
				}
			}

			// Wire noise needs both Current above 500 and a speed from 22 to 120, independent of
			// the engine loop.
			if (PTMEntity.getNumberNBT("Current", source) > 500 && Maths.isBetween(speed, 22, 120)) {
				VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5f, source);
			}

		}
	}

	/**
	 * Spawns a trolleybus facing direction with the given line, either where VehicleC allows it or
	 * unconditionally when placed by a block.
	 */
	public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
		if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
			float rot = 0;

			// Every part and seat spawns one block above the given y.
			y += 1;

			// SOUTH, and any direction not listed, keeps rot at 0.
			if (direction == Direction.NORTH) { rot = 180.0f; }
			else if (direction == Direction.WEST) { rot = 90.0f; }
			else if (direction == Direction.EAST) { rot = 270.0f; }

			spawnTrolleybus(world, x, y, z, direction, rot, line);
		}
	}

	/**
	 * Places the body at the origin with the front part 8 ahead and the back part 7 behind along
	 * the facing axis, four named seats in between, riders at the origin, and then the line.
	 */
	private static void spawnTrolleybus(World world, double x, double y, double z, Direction direction, float rot, String line) {
		// One identifier built from the position is given to the body and both parts; the update
		// pass uses it to pair them.
		double id = TimeHelper.NewIdentCode(x, y, z);

		// Offsets are the same for each direction, mirrored along the facing axis, with a
		// half-block shift on the cross axis. For UP or DOWN no entity is spawned here, but the
		// line call below still runs.
		if (direction == Direction.NORTH) { // 180 deg
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VF.get(), world, x + 0.5, y, z - 8, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS.get(), world, x + 0.5, y, z, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VB.get(), world, x + 0.5, y, z + 7, rot, "old_trolleybus", id);

			// Seats get names instead of the id; those names are what the update pass passes to
			// moveSeatWith.
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x + 0.5, y, z - 4, rot, "old_trolleybus", "seat305");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x + 0.5, y, z - 2, rot, "old_trolleybus", "seat306");

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 0.5, y, z + 2, rot, "old_trolleybus", "seat307");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 0.5, y, z + 5, rot, "old_trolleybus", "seat308");
			Riders.spawn(world, x, y, z);
		} else if (direction == Direction.SOUTH) { // 0 deg
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VF.get(), world, x + 0.5, y, z + 8, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS.get(), world, x + 0.5, y, z, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VB.get(), world, x + 0.5, y, z - 7, rot, "old_trolleybus", id);

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x + 0.5, y, z + 4, rot, "old_trolleybus", "seat305");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x + 0.5, y, z + 2, rot, "old_trolleybus", "seat306");

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 0.5, y, z - 2, rot, "old_trolleybus", "seat307");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 0.5, y, z - 5, rot, "old_trolleybus", "seat308");
			Riders.spawn(world, x, y, z);
		} else if (direction == Direction.WEST) { // 90 deg
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VF.get(), world, x - 8, y, z + 0.5, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS.get(), world, x, y, z + 0.5, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VB.get(), world, x + 7, y, z + 0.5, rot, "old_trolleybus", id);

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x - 4, y, z + 0.5, rot, "old_trolleybus", "seat305");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x - 2, y, z + 0.5, rot, "old_trolleybus", "seat306");

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 2, y, z + 0.5, rot, "old_trolleybus", "seat307");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x + 5, y, z + 0.5, rot, "old_trolleybus", "seat308");
			Riders.spawn(world, x, y, z);
		} else if (direction == Direction.EAST) { // 270 deg
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VF.get(), world, x + 8, y, z + 0.5, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS.get(), world, x, y, z + 0.5, rot, "old_trolleybus", id);
			PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VB.get(), world, x - 7, y, z + 0.5, rot, "old_trolleybus", id);

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x + 4, y, z + 0.5, rot, "old_trolleybus", "seat305");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x + 2, y, z + 0.5, rot, "old_trolleybus", "seat306");

			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x - 2, y, z + 0.5, rot, "old_trolleybus", "seat307");
			PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x - 5, y, z + 0.5, rot, "old_trolleybus", "seat308");
			Riders.spawn(world, x, y, z);
		}

		// Runs after the spawns, so the newly created entities carrying id can receive the Line
		// text.
		VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
	}

	/**
	 * Applies the one-time crash effects. The Crashed flag, set near the end, keeps later
	 * steep-pitch passes from repeating them, and any exception inside is caught and ignored so
	 * the update pass goes on.
	 */
	private void crash(Entity main, Entity vf) {
		try {
			if (PTMEntity.getLogicNBT("Crashed", main) == false) {

				doorsOpen();

				PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5f, main);

				PTMEntity.setOnFire(45, vf);

				// The commands run from main, except the driver seat one, which runs from vf.
				// Every trolleybus_seat within 12 is removed, while each other selector removes
				// only the nearest match.
				PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat,distance=..12]", main);
				PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat_180,distance=..12,sort=nearest,limit=1]", main);
				PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
				PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
				PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);

				// Only the target drops to 0 here; Speed then ramps down one step per timer event.
				PTMEntity.setNumberNBT("TargetSpeed", 0.0, main);

				PTMEntity.setLogicNBT("Crashed", true, main);

				// Empty Poles makes getPolesAnimation fall back to down.
				PTMEntity.setTextNBT("Poles", "", main);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The two door helpers pass the same arguments to VehicleB.allDoors except the third, true
	 * here to open.
	 */
	private void doorsOpen() {
		VehicleB.allDoors(this, false, true, "bus", Ref.OLD_TROLLEYBUS);
	}

	/**
	 * Same call with false to close; the station countdown calls it when 30 remain.
	 */
	private void doorsClose() {
		VehicleB.allDoors(this, false, false, "bus", Ref.OLD_TROLLEYBUS);
	}
}

/*
 * A rail-bound cable-car entity that moves itself along skyway rail blocks each tick, slows for
 * and waits at station blocks, takes turns and slopes, and drives GeckoLib door and screen
 * animations. Each tick first calls sync() so that server and client hold the same named values,
 * then runs move(), stationStop(), a speed ramp, engine sound and a station countdown that opens
 * and closes the doors. The methods share state only through named values such as Speed,
 * TargetSpeed, MoveSpeed, StationTimer, Station, LongStation, Turning and RelativeUp. spawn()
 * places the car together with its seat and riders and tags them with one shared id.
 */
package com.lanravel.transportmod.objects.entities;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.seats.BBSeat;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Skyway extends BBTransport implements IAnimatable {

	/**
	 * Both controllers below share one predicate; each call of it sets the animations on both.
	 */
	private AnimationFactory factory = new AnimationFactory(this);

	private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
	private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);

	/**
	 * Synced mirrors of the named values; sync() copies server values into these and client values
	 * out of them.
	 */
	private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Float> ROTATION = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> DOORS_OPEN = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187198_h);
	/**
	 * Float, boolean and string serializers, matching each parameter's declared type.
	 */
	private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(Skyway.class,
			DataSerializers.field_187194_d);

	public Skyway(EntityType<? extends CreatureEntity> type, World world) {
		super(type, world);
		// Starts at the transport health value shared with the other vehicles' attributes.
		this.func_70606_j((float)AttributesSetter.transport_max_health);
	}

	/**
	 * Doors use a one-shot animation and the screen a looping one. Names are "animation.skyway."
	 * plus a suffix, e.g. "animation.skyway.doors_open".
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		doors_controller
				.setAnimation(new AnimationBuilder().addAnimation("animation.skyway." + getDoorsAnimation()));
		scr_controller.setAnimation(new AnimationBuilder()
				.addAnimation("animation.skyway." + getScrAnimation(), true));
		return PlayState.CONTINUE;
	}

	/**
	 * Clients see DoorsOpen because sync() copies it from the DOORS_OPEN parameter before
	 * animations are chosen.
	 */
	public String getDoorsAnimation() {
		String animation = "";
		if(PTMEntity.getLogicNBT("DoorsOpen", this)) {animation = "doors_open";} else {animation = "doors_close";}
		return animation;
	}
	
	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(doors_controller);
		data.addAnimationController(scr_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Registers defaults for every synced parameter. ROTATION starts at the entity's current yaw,
	 * so a new client copy is not snapped to 0 before the first server update.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(SPEED, 0.0F);
		this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);
		this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
		this.func_184212_Q().func_187214_a(SPEED_TIMER, 0.0F);
		this.func_184212_Q().func_187214_a(ROTATION, (float)PTMEntity.getYaw(this));
		this.func_184212_Q().func_187214_a(DOORS_OPEN, false);
		this.func_184212_Q().func_187214_a(MOVE, false);
		this.func_184212_Q().func_187214_a(LINE, "0D");
	}

	/**
	 * Server side, the stored values are pushed into the synced parameters; client side, the
	 * parameters are written back into the client's stored values. Every later read in the tick
	 * goes through these stored values, so this must run first.
	 */
	private void sync() {
		if (PTMWorld.isServer(this.field_70170_p)) {
			this.func_184212_Q().func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
			this.func_184212_Q().func_187227_b(TARGET_SPEED, (float)PTMEntity.getNumberNBT("TargetSpeed", this));
			this.func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
			this.func_184212_Q().func_187227_b(SPEED_TIMER, (float)PTMEntity.getNumberNBT("SpeedTimer", this));
			this.func_184212_Q().func_187227_b(ROTATION, (float)PTMEntity.getYaw(this));
			this.func_184212_Q().func_187227_b(DOORS_OPEN, PTMEntity.getLogicNBT("DoorsOpen", this));
			this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
			this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
		} else {
			PTMEntity.setNumberNBT("Speed", ((Float) this.func_184212_Q().func_187225_a(SPEED)).floatValue(), this);
			PTMEntity.setNumberNBT("TargetSpeed",
					((Float) this.func_184212_Q().func_187225_a(TARGET_SPEED)).floatValue(), this);
			PTMEntity.setNumberNBT("MoveSpeed", ((Float) this.func_184212_Q().func_187225_a(MOVE_SPEED)).floatValue(), this);
			PTMEntity.setNumberNBT("SpeedTimer", ((Float) this.func_184212_Q().func_187225_a(SPEED_TIMER)).floatValue(), this);
			PTMEntity.setYaw(((Float) this.func_184212_Q().func_187225_a(ROTATION)).floatValue(), this);
			PTMEntity.setLogicNBT("DoorsOpen", (Boolean) this.func_184212_Q().func_187225_a(DOORS_OPEN), this);
			PTMEntity.setLogicNBT("Move", (Boolean) this.func_184212_Q().func_187225_a(MOVE), this);
			PTMEntity.setTextNBT("Line", (String) this.func_184212_Q().func_187225_a(LINE), this);
		}
	}

	/**
	 * Returning false, together with the two empty collision overrides below, keeps players and
	 * mobs from shoving the car off its rail.
	 */
	public boolean func_70104_M() {
		return false;
	}

	protected void func_82167_n(Entity entityIn) {
	}

	protected void func_85033_bc() {
	}

	@Override
	public void func_70030_z() {
		
		// Client stored values come only from this call, so speed, yaw and door state there trail
		// the server by the sync delay.
		sync();
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		setScrAnimation("scr_" + VehicleB.lineDirection(this));
		VehicleB.rainSealingTransport(this);
		// The body runs only while the Move flag is false. It is set here and cleared after the
		// block on every tick, so the body runs at most once between clears.
		if (!PTMEntity.getLogicNBT("Move", this) ) {

			PTMEntity.setLogicNBT("Move", true, this);

			// move() runs before stationStop() so that stationStop's TargetSpeed overrides (0 at a
			// rail end, 2 before a station) are what the speed ramp below sees. move() itself
			// turns a TargetSpeed of 0 back into city speed when the path is clear.
			this.move(this.field_70170_p, x, y, z);
			this.stationStop(this.field_70170_p, x, y, z);

			// When the SpeedTimer event fires, the server moves Speed one unit toward TargetSpeed.
			// For example, Speed 5 with TargetSpeed 8 reaches 8 after three firings.
			PTMEntity.timer("SpeedTimer", 2, this);
			if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)) {
				double speed = PTMEntity.getNumberNBT("Speed", this);
				double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
				if (targetSpeed > speed) {
					PTMEntity.setNumberNBT("Speed", speed + 1, this);
				} else if (targetSpeed < speed) {
					PTMEntity.setNumberNBT("Speed", speed - 1, this);
				}
			}
			double speed = PTMEntity.getNumberNBT("Speed", this);

			// At Speed 0 or 1, MoveSpeed is not recomputed and keeps its last value. move()
			// ignores it only while Speed is exactly 0.
			if (speed != 0 && speed != 1) {
				PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, x, y, z), this);
			}

			if (PTMEntity.getNumberNBT("Speed", this) > 0) {

				// snd counts 1,2,3,4 and then restarts, so the engine sound plays once every four
				// ticks while moving. Pitch is speed/11 with a floor of 0.5: speed 11 gives 1.0,
				// and speed 3 gives about 0.27, raised to 0.5.
				int snd = (int)PTMEntity.getNumberNBT("snd", this);
				if (snd >= 4) {
					snd = 0;
				}
				PTMEntity.setNumberNBT("snd", snd + 1, this);
				if (snd == 1) {
					float pitch = (float) (speed / 11);
					if (pitch < 0.5) {
						pitch = 0.5f;
					}
					PTMEntity.playSound(ModSounds.SKYWAY_ENGINE.get(), 1f, pitch, this);
				}

			}

			// While StationTimer is positive, the stored timer drops by one and both speeds are
			// held at 0, so the car stands still for the whole stop.
			double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
			if (stationTimer >= 1) {
				PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
				PTMEntity.setNumberNBT("Speed", 0, this);
				PTMEntity.setNumberNBT("MoveSpeed", 0, this);
			}
			// Only the local copy is decremented here, so the checks below see the stored value
			// minus one; a timer of 0 gives -1 and triggers nothing. For a long stop set to 600,
			// the local value reaches 595 on the fifth tick, and the doors open.
			stationTimer--;

			if (PTMEntity.getLogicNBT("LongStation", this)) {
				if (stationTimer == 595) {
					doorsOpen();
				}
			} else if (stationTimer == 295) {
				doorsOpen();
			}

			// Doors close at local 90, shortly before stationStop restores cruising speed at 6 or
			// 7. The line change at 400 can only happen at long stops, because short stops start
			// at 300.
			if (stationTimer == 90) {
				doorsClose();
			} else if (stationTimer == 400) {
				VehicleB.lineChange(this.field_70170_p, x, y, z, this);
			}

			// Keeps the seat tagged "sw_seat" in spawn() attached to this car, 0.86 above it.
			PTMEntity.moveSeatWith("sw_seat", 0, 0.86, 0, this, "skyway", "skw_seat", 0, y, 0);
		}
		// Runs on every tick, including ticks where the Move guard skipped the body.
		VehicleC.forceloadAround(this);
		PTMEntity.setLogicNBT("Move", false, this);
		super.func_70030_z();
	}
	
	/**
	 * Rails sit 4.5 above the entity, so all block probes use y + 4.5, as in move().
	 */
	private void stationStop(World world, double x, double y, double z) {
		
		double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
		double currentSpeed = PTMEntity.getNumberNBT("Speed", this);
		y += 4.5;

		// Negative coordinates are shifted down by one before the block lookup, e.g. x = -3.5
		// becomes -4.5. move() makes the same shift, so both methods probe the same block.
		if (x < 0) {
			x--;
		}
		if (z < 0) {
			z--;
		}

		// Above speed 10, the method checks the block at the braking distance ahead for the
		// current speed. If it is a station and the car has not yet stopped there, TargetSpeed
		// drops to 2 so the ramp slows the car before it arrives.
		if (targetSpeed > 10 && currentSpeed > 10) {
			double distance = VehicleB.calculateDistance(currentSpeed, 20, 0.05, 65, 0.37);

			double xPos = PTMCoords.getX(distance, this);
			double zPos = PTMCoords.getZ(distance, this);

			boolean isStop = false;
			if (PTMBlock.getBlock(world, xPos, y, zPos) == ModBlocks.SKW_STATION.get()) {
				isStop = true;
			} else if (PTMBlock.getBlock(world, xPos, y, zPos) == ModBlocks.SKW_STATION_LONG.get()) {
				isStop = true;
			}

			if (isStop) {
				if (!PTMEntity.getLogicNBT("Station", this)) {
					PTMEntity.setNumberNBT("TargetSpeed", 2, this);
				}
			}
		} else if (targetSpeed > 1 && targetSpeed < 10) {
			double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
			if (stationTimer > 5 && stationTimer <= 7) {
				PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, this);
			}
		}

		// Arrival at Speed 30 or less starts the stop: 300 ticks for a normal station, 600 for a
		// long one. The Station latch stops the timer from restarting while the car stays on the
		// same station block. It is cleared only when the car is off every station block.
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.SKW_STATION.get()) {
			if (PTMEntity.getNumberNBT("Speed", this) <= 30) {
				if (!PTMEntity.getLogicNBT("Station", this)) {
					PTMEntity.setLogicNBT("LongStation", false, this);
					PTMEntity.setNumberNBT("StationTimer", 300, this);
					PTMEntity.setLogicNBT("Station", true, this);
				}
			}
		} else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.SKW_STATION_LONG.get()) {
			if (PTMEntity.getNumberNBT("Speed", this) <= 30) {
				if (!PTMEntity.getLogicNBT("Station", this)) {
					PTMEntity.setLogicNBT("LongStation", true, this);
					PTMEntity.setNumberNBT("StationTimer", 600, this);
					PTMEntity.setLogicNBT("Station", true, this);
				}
			}
		} else {
			PTMEntity.setLogicNBT("Station", false, this);
		}

		// A car crawling at 2 to 5 with no station block within 3 blocks, for example one that has
		// just left a stop, gets cruising speed back.
		if (currentSpeed >= 2 && currentSpeed < 5) {
			int r = 3;
			if (!(PTMBlock.doesBlockExistInCube(ModBlocks.SKW_STATION.get(), r, world, x, y, z))
					&& !(PTMBlock.doesBlockExistInCube(ModBlocks.SKW_STATION_LONG.get(), r, world, x, y, z))) {
				PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, this);
			}
		}

		// If no rail is found within 2 blocks of the point 3 ahead, Speed is capped at 10 and
		// TargetSpeed set to 0, so the ramp brings the car to a halt at the end of the track.
		if (!(PTMBlock.doesBlockExistInCube("skyway_rail", 2, world, PTMCoords.getX(3, this), y,
				PTMCoords.getZ(3, this)))) {
			if (PTMEntity.getNumberNBT("Speed", this) > 10) {
				PTMEntity.setNumberNBT("Speed", 10, this);
			}
			PTMEntity.setNumberNBT("TargetSpeed", 0, this);
		}
	}

	/**
	 * xPos, yPos and zPos are the probe position at rail height; the movement below uses the
	 * unshifted entity coordinates.
	 */
	private void move(World world, double x, double y, double z) {
		
		double xPos = x;
		double yPos = y + 4.5;
		double zPos = z;

		if (x < 0) {
			xPos--;
		}
		if (z < 0) {
			zPos--;
		}

		double speed = 0;
		// When another car blocks the way, both speeds are zeroed at once, with no ramp.
		if (this.canMove()) {
			if (PTMEntity.getNumberNBT("TargetSpeed", this) == 0) {
				PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, this);
			}
			if (PTMEntity.getNumberNBT("Speed", this) != 0) {
				speed = PTMEntity.getNumberNBT("MoveSpeed", this);
			}

			// A turn is handled once per turn block. The Turning latch is set when makeTurn runs
			// and cleared as soon as the car is off turn blocks.
			if (isTurn(world, xPos, yPos, zPos)) {
				if (!PTMEntity.getLogicNBT("Turning", this)) {
					if (PTMEntity.isPoint5(this)) {
						PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						PTMEntity.setLogicNBT("Turning", true, this);
						makeTurn(world, xPos, yPos, zPos);
					}
				}
			} else {
				PTMEntity.setLogicNBT("Turning", false, this);
			}

			// Yaw picks one of eight 40-degree sectors. On straight sectors the cross axis is
			// aligned with Maths.align5. For example, yaw 90 with MoveSpeed 0.3 moves x from 10.2
			// to 9.9. A yaw in a gap between sectors, such as 22, does not move the car.
			if (speed > 0) {
				if (PTMEntity.isYawBetween(160, 200, this)) {
					PTMEntity.setLocation(Maths.align5(x), y, z - speed, this);
				} else if (PTMEntity.isYawBetween(-20, 20, this)) {
					PTMEntity.setLocation(Maths.align5(x), y, z + speed, this);
				} else if (PTMEntity.isYawBetween(70, 110, this)) {
					PTMEntity.setLocation(x - speed, y, Maths.align5(z), this);
				} else if (PTMEntity.isYawBetween(250, 290, this)) {
					PTMEntity.setLocation(x + speed, y, Maths.align5(z), this);
				} else if (PTMEntity.isYawBetween(25, 65, this)) {
					PTMEntity.setLocation(x - speed, y, z + speed, this);
				} else if (PTMEntity.isYawBetween(295, 335, this)) {
					PTMEntity.setLocation(x + speed, y, z + speed, this);
				} else if (PTMEntity.isYawBetween(205, 245, this)) {
					PTMEntity.setLocation(x + speed, y, z - speed, this);
				} else if (PTMEntity.isYawBetween(115, 155, this)) {
					PTMEntity.setLocation(x - speed, y, z - speed, this);
				}
			}

			// While on a turn block that has not yet been taken, the car is put back at
			// Maths.point5 of its position before this tick's step, which cancels the step.
			if (isTurn(world, xPos, yPos, zPos) && !PTMEntity.getLogicNBT("Turning", this)) {
				PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}

			// RelativeUp makes each slope step happen once: a rail-up block at rail height lifts
			// the car by 1, and one just below lowers it by 1. The flag clears only when no
			// rail-up block is at, above or below rail height.
			boolean up = PTMEntity.getLogicNBT("RelativeUp", this);
			if (!up && PTMBlock.getBlock(world, xPos, yPos, zPos) == ModBlocks.SKW_RAIL_UP.get()) {
				PTMEntity.setLocation(x, y + 1, z, this);
				PTMEntity.setLogicNBT("RelativeUp", true, this);
			} else if (!up && PTMBlock.getBlock(world, xPos, yPos - 1, zPos) == ModBlocks.SKW_RAIL_UP.get()) {
				PTMEntity.setLocation(x, y - 1, z, this);
				PTMEntity.setLogicNBT("RelativeUp", true, this);
			} else {
				if (!(PTMBlock.getBlock(world, xPos, yPos + 1, zPos) == ModBlocks.SKW_RAIL_UP.get())
						&& !(PTMBlock.getBlock(world, xPos, yPos, zPos) == ModBlocks.SKW_RAIL_UP.get())
						&& !(PTMBlock.getBlock(world, xPos, yPos - 1, zPos) == ModBlocks.SKW_RAIL_UP.get())) {
					PTMEntity.setLogicNBT("RelativeUp", false, this);
				}
			}
		} else {
			PTMEntity.setNumberNBT("TargetSpeed", 0, this);
			PTMEntity.setNumberNBT("Speed", 0, this);
		}
	}

	/**
	 * Blocked when any Skyway is within 4 of the point PTMCoords gives for distance 6.
	 */
	private boolean canMove() {
		World world = this.field_70170_p;

		double x = PTMCoords.getX(6, this);
		double y = PTMEntity.getY(this);
		double z = PTMCoords.getZ(6, this);

		if (PTMEntity.exists(Skyway.class, 4, world, x, y, z)) {
			return false;
		}

		return true;
	}

	/**
	 * Both the fixed turn blocks and the two optional (_C) turn blocks count as turns.
	 */
	private boolean isTurn(World world, double xPos, double y, double zPos) {

		Block block = PTMBlock.getBlock(world, xPos, y, zPos);

		if (block == ModBlocks.SKW_RAIL_TURN_LEFT.get()) {
			return true;
		} else if (block == ModBlocks.SKW_RAIL_TURN_RIGHT.get()) {
			return true;
		} else if (block == ModBlocks.SKW_RAIL_TURN_LEFT_C.get()) {
			return true;
		} else if (block == ModBlocks.SKW_RAIL_TURN_RIGHT_C.get()) {
			return true;
		}

		return false;
	}

	/**
	 * Entering a turn zeroes MoveSpeed and halves Speed (20 becomes 10), so speed has to ramp up
	 * again afterwards. Each case maps an approach yaw and block facing to a new yaw in 45-degree
	 * steps. For example, a right turn facing SOUTH at yaw 0 becomes 45. Yaws near 0 are matched
	 * both as -10..10 and as 350..370.
	 */
	private void makeTurn(World world, double xPos, double y, double zPos) {
		Block block = PTMBlock.getBlock(world, xPos, y, zPos);
		Direction dir = PTMBlock.getDirection(world, xPos, y, zPos);
		int line = VehicleB.lineNumber(this);

		PTMEntity.setNumberNBT("MoveSpeed", 0, this);
		PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", this) - (PTMEntity.getNumberNBT("Speed", this) / 2), this);

		if (block == ModBlocks.SKW_RAIL_TURN_LEFT.get()) {
			if (dir == Direction.SOUTH
					&& (PTMEntity.isYawBetween( -10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) {
				PTMEntity.setYaw( 315, this);
			} else if (dir == Direction.SOUTH && PTMEntity.isYawBetween(125, 145, this)) {
				PTMEntity.setYaw(180, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) {
				PTMEntity.setYaw(135, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(305, 325, this)) {
				PTMEntity.setYaw(0, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) {
				PTMEntity.setYaw(45, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(215, 235, this)) {
				PTMEntity.setYaw(270, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) {
				PTMEntity.setYaw(225, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(35, 55, this)) {
				PTMEntity.setYaw(90, this);
			}
		} else if (block == ModBlocks.SKW_RAIL_TURN_RIGHT.get()) {
			if (dir == Direction.SOUTH
					&& (PTMEntity.isYawBetween( -10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) {
				PTMEntity.setYaw(45, this);
			} else if (dir == Direction.SOUTH && PTMEntity.isYawBetween(215, 235, this)) {
				PTMEntity.setYaw(180, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) {
				PTMEntity.setYaw(225, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(35, 55, this)) {
				PTMEntity.setYaw(0, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) {
				PTMEntity.setYaw(135, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(305, 325, this)) {
				PTMEntity.setYaw(270, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) {
				PTMEntity.setYaw(315, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(125, 145, this)) {
				PTMEntity.setYaw(90, this);
			}
		} else if (block == ModBlocks.SKW_RAIL_TURN_LEFT_C.get() || block == ModBlocks.SKW_RAIL_TURN_RIGHT_C.get()) {
			// On optional turns, the branch is taken only when this car's line number is 1 to 9
			// and the matching detector block is within 3. Otherwise, cars arriving straight keep
			// their yaw.
			if(line == 1 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_1.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 2 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_2.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 3 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_3.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 4 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_4.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 5 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_5.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 6 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_6.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 7 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_7.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 8 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_8.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			else if(line == 9 && PTMBlock.doesBlockExistInCube(ModBlocks.SKW_DETECTOR_9.get(), 3, world, xPos, y, zPos)) {this.optionalTurn(block, dir);}
			// This block always runs after optionalTurn. Its yaw ranges are all diagonal, and none
			// contains a yaw optionalTurn produces, so each call changes the yaw at most once.
			if(block == ModBlocks.SKW_RAIL_TURN_LEFT_C.get()) {
				if (dir == Direction.SOUTH && PTMEntity.isYawBetween(125, 145, this)) {
					PTMEntity.setYaw(180, this);
				} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(305, 325, this)) {
					PTMEntity.setYaw(0, this);
				} else if (dir == Direction.WEST && PTMEntity.isYawBetween(215, 235, this)) {
					PTMEntity.setYaw(270, this);
				} else if (dir == Direction.EAST && PTMEntity.isYawBetween(35, 55, this)) {
					PTMEntity.setYaw(90, this);
				}
			}else {
				if (dir == Direction.SOUTH && PTMEntity.isYawBetween(215, 235, this)) {
					PTMEntity.setYaw(180, this);
				} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(35, 55, this)) {
					PTMEntity.setYaw(0, this);
				} else if (dir == Direction.WEST && PTMEntity.isYawBetween(305, 325, this)) {
					PTMEntity.setYaw(270, this);
				} else if (dir == Direction.EAST && PTMEntity.isYawBetween(125, 145, this)) {
					PTMEntity.setYaw(90, this);
				}
			}
		}

	}

	/**
	 * Handles only the straight-approach yaws: left optional turns map 0, 180, 90 and 270 to 315,
	 * 135, 45 and 225; right ones map them to 45, 225, 135 and 315.
	 */
	private void optionalTurn(Block block, Direction dir) {
		if(block == ModBlocks.SKW_RAIL_TURN_LEFT_C.get()) {
			if (dir == Direction.SOUTH
					&& (PTMEntity.isYawBetween( -10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) {
				PTMEntity.setYaw(315, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) {
				PTMEntity.setYaw(135, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) {
				PTMEntity.setYaw(45, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) {
				PTMEntity.setYaw(225, this);
			}
		}else {
			if (dir == Direction.SOUTH
					&& (PTMEntity.isYawBetween( -10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) {
				PTMEntity.setYaw(45, this);
			} else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) {
				PTMEntity.setYaw(225, this);
			} else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) {
				PTMEntity.setYaw(135, this);
			} else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) {
				PTMEntity.setYaw(315, this);
			}
		}
	}

	/**
	 * spawnedByBlock skips the canSpawn check. y is lowered by 4.5 to undo the rail-height offset
	 * used in move().
	 */
	public static void spawn(String line, World world, double x , double y, double z, Direction direction, boolean spawnedByBlock) {
		
		if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
			float rot = 0;
			y = y - 4.5;
			// NORTH gives yaw 180, WEST 90 and EAST 270; any other direction gives 0. The
			// half-block offset lands on the axis across the direction of travel.
			if (direction == Direction.NORTH) {
				rot = 180;
				x = x + 0.5;
			} else if (direction == Direction.WEST) {
				rot = 90;
				z = z + 0.5;
			} else if (direction == Direction.EAST) {
				rot = 270;
				z = z + 0.5;
			} else {
				x = x + 0.5;
			}
			
			// The car and its seat share position and yaw. The line text is applied by matching
			// this id at the spawn point, after both exist.
			double id = TimeHelper.NewIdentCode(x, y, z);
			
			PTMEntity.spawnEntity(ModEntities.SKYWAY.get(), world, x, y, z, rot, "skyway", id);
			PTMEntity.spawnEntity(ModEntities.SKW_SEAT.get(), world, x, y, z, rot, "skyway", "sw_seat");
			Riders.spawn(world, x, y, z);
			VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
		}
	}

	/**
	 * Both door methods pass true as the second argument and differ only in the third.
	 */
	private void doorsOpen() {
		VehicleB.doorsSwitchSkw(this, true, true);
	}

	private void doorsClose() {
		VehicleB.doorsSwitchSkw(this, true, false);
	}

	/**
	 * The result is always SUCCESS. Holding the vehicle remover in the main hand removes the car;
	 * any other interaction goes to the seat logic at the car's position. The superclass handler
	 * still runs in both cases.
	 */
	@Override
	public ActionResultType func_230254_b_(PlayerEntity entity, Hand hand) {

		ActionResultType retval = ActionResultType.SUCCESS;
		World world = this.field_70170_p;
		double x = this.func_226277_ct_();
		double y = this.func_226278_cu_();
		double z = this.func_226281_cx_();
		if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), entity)) {
			PTMEntity.kill(this);
		} else {
			BBSeat.skywayInteract(entity, world, x, y, z);
		}

		super.func_230254_b_(entity, hand);
		return retval;
	}
}

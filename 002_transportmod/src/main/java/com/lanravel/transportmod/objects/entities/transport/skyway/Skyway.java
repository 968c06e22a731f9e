/*
 * Runs a skyway car as a rail-following entity: each update it syncs its state between server and
 * client, steps along its heading, takes turn pieces, climbs up and slope pieces, and brakes for
 * stations, powered stops, cars ahead and track ends. The update method calls sync, then move,
 * then stationStop, then the door timing and seat placement, in that order. The speed fields are
 * shared by move, stationStop and makeTurn, and the stationTimer value that stationStop sets
 * drives the door calls. The static spawn places the car, its seat and its riders, and ties a line
 * to a new id.
 */
package com.lanravel.transportmod.objects.entities.transport.skyway;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.blockentities.turn.TurnBlockEntity;
import com.lanravel.transportmod.objects.blocks.states.Electrics;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;
import com.lanravel.transportmod.util.Units;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Skyway extends TransportF implements GeoEntity
{
	/**
	 * The door animation controller; its predicate picks the door animation from doorsOpenRB each
	 * time it runs, and registerControllers adds it.
	 */
	private final AnimationController<?> doors_controller = new AnimationController<>(this, "doors_controller", 1, this::predicate);

	/**
	 * Synched keys that carry speed, target speed, the distance per step, yaw and door state from
	 * server to clients; each serializer type has to match the casts in sync and the starting
	 * values set in m_8097_.
	 */
	private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(Skyway.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(Skyway.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(Skyway.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Integer> ROTATION = SynchedEntityData.m_135353_(Skyway.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(Skyway.class, EntityDataSerializers.f_135035_);

	/**
	 * Set the first time the car slows onto a station block, so the station timer is armed only
	 * once per visit; it is cleared as soon as the checked block is not a station.
	 */
	public boolean station = false;
	/**
	 * Latches after one vertical step on an up or slope piece, so the same piece does not shift
	 * the car again on later updates; move clears it only when no up or slope variant is found at
	 * the three heights it checks.
	 */
	public boolean relativeUp = false;

	public Skyway(EntityType<? extends PathfinderMob> type, Level world)
	{
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * Chooses the animation on every run; thenPlayAndHold keeps the last frame, so doorsOpenRB
	 * true gives animation.skyway.doors_open, and the doors stay open until the flag flips.
	 */
	private PlayState predicate(AnimationState animationState) {
		this.doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.skyway." + getDoorsAnimation()));

		return PlayState.CONTINUE;
	}

	public String getDoorsAnimation()
	{
		if (this.doorsOpenRB) return "doors_open";
		return "doors_close";
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(doors_controller);
	}

	/**
	 * ROTATION starts at the yaw the entity has when it is built, truncated to an int.
	 */
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(SPEED, 0);
		this.m_20088_().m_135372_(TARGET_SPEED, 0);
		this.m_20088_().m_135372_(MOVE_SPEED, 0.0F);
		this.m_20088_().m_135372_(ROTATION, (int)PTMEntity.getYaw(this));
		this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
	}

	// Server pushes its state to the synched data, clients read it back
	private void sync()
	{
		// The server writes and clients read back, with truncation on the way: speed 12.7 is sent
		// as 12 and yaw 89.6 as 89, while moveSpeed keeps its fraction as a float.
		if (PTMWorld.isServer(this.f_19853_)) {
			this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
			this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
			this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
			this.m_20088_().m_135381_(ROTATION, (int) PTMEntity.getYaw(this));
			this.m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);
		} else {
			this.f_20953_ = this.m_20088_().m_135370_(SPEED);
			this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
			this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
			PTMEntity.setYaw(this.m_20088_().m_135370_(ROTATION), this);
			this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
		}
	}

	/**
	 * Returns false, so the car reports itself as not pushable; the two empty overrides below also
	 * skip collision pushing.
	 */
	public boolean m_6094_()
	{
		return false;
	}

    protected void m_7324_(Entity entityIn) {}

	protected void m_6138_(){}

	@Override
	public void m_6075_()
	{
		// sync has to run before move so that a client steps with the server's latest speed and
		// yaw rather than with its own older values.
		sync();
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		move(this.f_19853_, x,y,z, this);

		stationStop(f_19853_,x,y,z);

		// Engine sound on every fifth value of t1 while moving; the pitch is speed divided by 11
		// with a floor of 0.5, so speed 22 gives 2.0 and speed 3 gives 0.5.
		if (f_20953_ > 0.0 && t1 %5 == 0)
		{
			float pitch = (float) (f_20953_ / 11.0);
			if (pitch < 0.5) pitch = 0.5F;
			PTMEntity.playSound(ModSounds.SKYWAY_ENGINE.get(),1.0f,pitch,this);
		}

		// On every hundredth value of t1, vehID, line and the truncated position are reported to
		// PTMTransport.enter.
		if (t1 %100 == 0) PTMTransport.enter(f_19853_, vehID, line, 6, (int)x, (int)y, (int)z);

		// stationStop arms stationTimer at 600 for an end station and at 300 otherwise; the doors
		// open at exactly 595 or 295 and close at 90, so the timer must pass through those exact
		// values.
		if (endStation)
		{
			if (stationTimer == 595) doorsOpen(this);
		}
		else
		{
			if (stationTimer == 295) doorsOpen(this);
		}
		if (stationTimer == 90) doorsClose(this);

		// Keeps the seat entity 0.86 above the car on every update.
		PTMEntity.moveSeatWith("sw_seat", 0.0, 0.86, 0.0,this,"skyway","skw_seat", 0.0, y, 0.0);

        super.m_6075_();
	}

	/**
	 * Checks are made 5.5 blocks above the entity, one block above the level that move reads.
	 */
	private void stationStop(LevelAccessor world, double x, double y, double z)
	{
		// Snapshots taken before any change; with both above 5 the car looks ahead, and otherwise
		// a target between 1 and 5 while stationTimer is 6 or 7 goes back to city_driving_speed.
		double _targetSpeed = targetSpeed;
		double _speed = f_20953_;
		y += 5.5;

		// Look ahead by the braking distance for a station or a powered stop
		if (_targetSpeed > 5.0 && _speed > 5.0)
		{
			int calculatedDistance;
			// The braking distance from VehicleB is truncated to whole blocks, and PTMCoords turns
			// it into a point that many blocks ahead along the heading.
			calculatedDistance = (int)VehicleB.calculateDistance(_speed,false);

			int posX = PTMCoords.getX(calculatedDistance, this);
			int posZ = PTMCoords.getZ(calculatedDistance, this);

			if (PTMBlock.is(world, posX, y, posZ, ModBlocks.STATION.get()))
			{
				boolean canStop = true;
				// A station is passed without slowing if any stop in PTMStaticData.stops has its
				// id and is closed; every entry is scanned, so duplicate ids with one closed entry
				// also skip it.
				if (world.m_7702_(new BlockPos(posX, y, posZ)) instanceof StationBlockEntity be)
					for (StationStop stop : PTMStaticData.stops)
						if (stop.getId() == be.id && stop.isClosed()) canStop = false;

				if (canStop) targetSpeed = 2.0;
			}
			else if (PTMBlock.is(world, posX, y, posZ, ModBlocks.STOP.get()) && PTMBlock.getBProperty("powered", world, posX, y, posZ))
					targetSpeed = 2.0;
		}
		else if (_targetSpeed > 1.0 && _targetSpeed < 5.0 && (stationTimer > 5 && stationTimer <= 7)) targetSpeed = PTMStaticData.city_driving_speed;

		if (PTMBlock.is(world, x, y, z, ModBlocks.STATION.get()))
		{
			// The timer is armed only at or below Units.v(20) and only once per visit; a powered
			// station block marks an end station with 600, otherwise 300.
			if (f_20953_ <= Units.v(20) && !station)
			{
				boolean isLong = PTMBlock.getBProperty("powered", world, x, y, z);
				int t = 300;
				if (isLong) t = 600;
				endStation = isLong;
				stationTimer = t;
				station = true;
			}
		}
		else station = false;

		if (PTMBlock.is(world, x, y, z, ModBlocks.STOP.get()))
			if (PTMBlock.getBProperty("powered", world, x, y, z))
			{
				// A powered stop under the car halts it at once by zeroing both the step distance
				// and the speed.
				moveSpeed = 0;
				f_20953_ = 0;
			}

		// Between 2 and 5, with no station within 3 blocks, the target goes back to city speed, so
		// a car slowed by the look-ahead with no station near resumes.
		if (_speed >= 2.0 && _speed < 5.0) if (!PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 3, world, x, y, z)) targetSpeed = PTMStaticData.city_driving_speed;

		// No skyway rail within 3 of the point 3 blocks ahead counts as a track end: a speed above
		// 10 is cut to 7 and the target is set to 0.
		if (!PTMBlock.doesBlockExistInCube(ModBlocks.SKW_RAIL.get(), 3, world, PTMCoords.getX(3, this), y, PTMCoords.getZ(3, this)))
		{
			if (f_20953_ > 10.0) f_20953_ = 7.0;
			this.targetSpeed = 0.0;
		}
	}

	/**
	 * posY is 4.5 above the entity, the level of the track blocks read here; when canMove fails,
	 * the target drops to 0 and speed is capped at 20.
	 */
	private void move(LevelAccessor world, double x, double y, double z, Entity entity)
	{
		int posX = PTMEntity.getbX(entity);
		double posY = y + 4.5;
		int posZ = PTMEntity.getbZ(entity);
		double _speed = 0.0;

		if (canMove())
		{
			// A zero target, as left by a track end or a blocked path, is replaced by
			// city_driving_speed + 10 once the way ahead is clear.
			if (targetSpeed == 0.0) targetSpeed = PTMStaticData.city_driving_speed + 10;
			// The step uses moveSpeed only while speed is non-zero.
			if (f_20953_ != 0.0) _speed = moveSpeed;

			if (isTurn(world, posX, posY, posZ))
			{

				// makeTurn runs once per turn piece: turning stays true until the car leaves
				// variants containing left or right, and the turn waits for PTMEntity.isPoint5
				// before x and z are snapped with Maths.point5.
				if (!turning)
				{
					if (PTMEntity.isPoint5(this))
					{
						PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						turning = true;
						makeTurn(world, posX, posY, posZ);
					}
				}

			} else turning = false;

			if (_speed > 0.0)
			{
				// Headings are 40-degree bands around each multiple of 45: 180 moves -z, 0 moves
				// +z, 90 moves -x, 270 moves +x, and diagonals add _speed on both axes, so 0.1
				// travels about 0.141. A yaw in a gap, such as 22, does not move the car.
				if (PTMEntity.isYawBetween(160, 200, this))
					PTMEntity.setLocation(Maths.align5(x), y, z - _speed, this);
				else if (PTMEntity.isYawBetween(-20, 20, this))
					PTMEntity.setLocation(Maths.align5(x), y, z + _speed, this);
				else if (PTMEntity.isYawBetween(70, 110, this))
					PTMEntity.setLocation(x - _speed, y, Maths.align5(z), this);
				else if (PTMEntity.isYawBetween(250, 290, this))
					PTMEntity.setLocation(x + _speed, y, Maths.align5(z), this);
				else if (PTMEntity.isYawBetween(25, 65, this))
					PTMEntity.setLocation(x - _speed, y, z + _speed, this);
				else if (PTMEntity.isYawBetween(295, 335, this))
					PTMEntity.setLocation(x + _speed, y, z + _speed, this);
				else if (PTMEntity.isYawBetween(205, 245, this))
					PTMEntity.setLocation(x + _speed, y, z - _speed, this);
				else if (PTMEntity.isYawBetween(115, 155, this))
					PTMEntity.setLocation(x - _speed, y, z - _speed, this);
			}

			// A car on a turn piece that has not turned yet is snapped with Maths.point5 after the
			// step.
			if (isTurn(world, posX, posY, posZ) && !turning)
				PTMEntity.setLocation(Maths.point5(x),y, Maths.point5(z),this);

			boolean up = relativeUp;

			BlockState s0,s1;
			Electrics e0, e1;

			// s0 is the block one below the track level and s1 the block at it; a block without
			// the ELECTRICS property counts as STRAIGHT.
			s0 = PTMBlock.getBlockState(world, posX, posY - 1.0, posZ);
			s1 = PTMBlock.getBlockState(world, posX, posY, posZ);

			e0 = Electrics.STRAIGHT;
			e1 = Electrics.STRAIGHT;

			if (s0.m_61138_(Electrics.ELECTRICS)) e0 = s0.m_61143_(Electrics.ELECTRICS);
			if (s1.m_61138_(Electrics.ELECTRICS)) e1 = s1.m_61143_(Electrics.ELECTRICS);

			// Climb or descend on up/slope rail pieces, once per piece
			if (!up && e1 == Electrics.UP)
			{
				// UP at track level lifts the car a full block; UP one level below lowers it a
				// full block.
				PTMEntity.setLocation(x, y + 1.0, z, this);
				relativeUp = true;
			}
			else if (!up && e0 == Electrics.UP)
			{
				PTMEntity.setLocation(x, y - 1.0, z, this);
				relativeUp = true;
			}

			else if (!up && e1 == Electrics.SLOPE)
			{
				// On a SLOPE, if the block one ahead is skyway rail without slab set, the car
				// drops half a block; otherwise it rises half a block.
				boolean slab = PTMBlock.getBProperty("slab", world, PTMCoords.getX(1, this), posY, PTMCoords.getZ(1, this));
				if (!slab && PTMBlock.getBlock(world, PTMCoords.getX(1, this), posY, PTMCoords.getZ(1, this)) == ModBlocks.SKW_RAIL.get())
				{
					if (!slab)
						PTMEntity.setLocation(x, y - 0.5, z, this);
				}
				else PTMEntity.setLocation(x, y + 0.5, z, this);

				relativeUp = true;
			}
			else if (!up && e0 == Electrics.SLOPE)
			{
				PTMEntity.setLocation(x, y - 0.5, z, this);
				relativeUp = true;
			}
			else if (PTMBlock.getEProperty("variant", world, posX, posY + 1.0, posZ) != "up"
					&& PTMBlock.getEProperty("variant", world, posX, posY + 0.0, posZ) != "up"
					&& PTMBlock.getEProperty("variant", world, posX, posY - 1.0, posZ) != "up"

					&& PTMBlock.getEProperty("variant", world, posX, posY + 1.0, posZ) != "slope"
					&& PTMBlock.getEProperty("variant", world, posX, posY + 0.0, posZ) != "slope"
					&& PTMBlock.getEProperty("variant", world, posX, posY - 1.0, posZ) != "slope") relativeUp = false;
		}
		else
		{
			targetSpeed = 0.0;
			if (f_20953_ > 20.0) f_20953_ = 20.0;
		}
	}

	// Blocked if another skyway is just ahead
	private boolean canMove()
	{
		LevelAccessor world = this.f_19853_;

		// Looks 6 blocks ahead at the car's own height for another Skyway, using the 4.0 range
		// passed to PTMEntity.exists.
		double posX = PTMCoords.getX(6, this);
		double posY = PTMEntity.getY(this);
		double posZ = PTMCoords.getZ(6, this);

		return !PTMEntity.exists(Skyway.class, 4.0, world, posX, posY, posZ);
	}

	private boolean isTurn(LevelAccessor world, double x, double y, double z)
	{
		// Any variant containing left or right counts, which includes the straight and diagonal
		// switch variants that makeTurn handles.
		String s = PTMBlock.getEProperty("variant", world, x, y, z);
		return s.contains("left") || s.contains("right");
	}

	/**
	 * Picks a new yaw from the piece's variant and facing and from the current yaw. For example,
	 * turn_left facing SOUTH at yaw near 0 turns to 315, and a return at yaw 135 straightens to
	 * 180. Switch variants divert only when diagEffective; their return legs below apply either
	 * way.
	 */
	private void makeTurn(LevelAccessor world, double x, double y, double z)
	{
		Direction dir = PTMBlock.getDirection(world, x, y, z);

		BlockPos tPos = PTMBlock.findInCube(ModBlocks.TURN.get(), 2, world, x, y, z);
		String variant = PTMBlock.getEProperty("variant", world, x, y, z);
		String line = VehicleB.lineNumber(this);

		// A nearby turn block listing this line makes the diverging track take effect
		boolean diagEffective = false;

		if (world.m_7702_(tPos) instanceof TurnBlockEntity be)
			if (be.lines.length() >= 1 && line.length() >= 1)
				if (be.lines.toLowerCase().contains(line.toLowerCase())) diagEffective = true;

		moveSpeed = 0.0;
		// Entering a turn halves the speed, so 16 becomes 8, and zeroes the step distance.
		f_20953_ -= f_20953_/2.0;

		if (variant == "turn_left")
		{
			if (dir == Direction.SOUTH && (PTMEntity.isYawBetween(-10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) PTMEntity.setYaw(315.0, this);
			else if (dir == Direction.SOUTH && PTMEntity.isYawBetween(125, 145, this)) PTMEntity.setYaw(180.0, this);

			else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) PTMEntity.setYaw(135.0, this);
			else if (dir == Direction.NORTH && PTMEntity.isYawBetween(305, 325, this)) PTMEntity.setYaw(0.0, this);

			else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) PTMEntity.setYaw(45.0, this);
			else if (dir == Direction.WEST && PTMEntity.isYawBetween(215, 235, this)) PTMEntity.setYaw(270.0, this);

			else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) PTMEntity.setYaw(225.0, this);
			else if (dir == Direction.EAST && PTMEntity.isYawBetween(35, 55, this)) PTMEntity.setYaw(90.0, this);
		}
		else if (variant == "turn_right")
		{
			if (dir == Direction.SOUTH && (PTMEntity.isYawBetween(-10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) PTMEntity.setYaw(45.0, this);
			else if (dir == Direction.SOUTH && PTMEntity.isYawBetween(215, 235, this)) PTMEntity.setYaw(180.0, this);

			else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) PTMEntity.setYaw(225.0, this);
			else if (dir == Direction.NORTH && PTMEntity.isYawBetween(35, 55, this)) PTMEntity.setYaw(0.0, this);

			else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) PTMEntity.setYaw(135.0, this);
			else if (dir == Direction.WEST && PTMEntity.isYawBetween(305, 325, this)) PTMEntity.setYaw(270.0, this);

			else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) PTMEntity.setYaw(315.0, this);
			else if (dir == Direction.EAST && PTMEntity.isYawBetween(125, 145, this)) PTMEntity.setYaw(90.0, this);
		}

		else if (variant == "turn_straight_left" || variant == "turn_straight_right" || variant == "diagonal_straight_left" || variant == "diagonal_straight_right")
		{
			if (diagEffective)
			{
				if (variant == "turn_straight_left" || variant == "diagonal_straight_left")
				{
					if (dir == Direction.SOUTH && (PTMEntity.isYawBetween(-10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) PTMEntity.setYaw(315.0, this);
						else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) PTMEntity.setYaw(135.0, this);
						else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) PTMEntity.setYaw(45.0, this);
						else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) PTMEntity.setYaw(225.0, this);
				}
				else if (variant == "turn_straight_right" || variant == "diagonal_straight_right")
				{
					if (dir == Direction.SOUTH && (PTMEntity.isYawBetween(-10, 10, this) || PTMEntity.isYawBetween(350, 370, this))) PTMEntity.setYaw(45.0, this);
						else if (dir == Direction.NORTH && PTMEntity.isYawBetween(170, 190, this)) PTMEntity.setYaw(225.0, this);
						else if (dir == Direction.WEST && PTMEntity.isYawBetween(80, 100, this)) PTMEntity.setYaw(135.0, this);
						else if (dir == Direction.EAST && PTMEntity.isYawBetween(260, 280, this)) PTMEntity.setYaw(315.0, this);
				}
			}

			if (variant == "turn_straight_left")
			{
				if (dir == Direction.SOUTH && PTMEntity.isYawBetween(125, 145, this)) PTMEntity.setYaw(180.0, this);
					else if (dir == Direction.NORTH && PTMEntity.isYawBetween(305, 325, this)) PTMEntity.setYaw(0.0, this);
					else if (dir == Direction.WEST && PTMEntity.isYawBetween(215, 235, this)) PTMEntity.setYaw(270.0, this);
					else if (dir == Direction.EAST && PTMEntity.isYawBetween(35, 55, this)) PTMEntity.setYaw(90.0, this);
			}
			else if (variant == "diagonal_straight_right")
			{
				if (dir == Direction.SOUTH && PTMEntity.isYawBetween(215, 235, this)) PTMEntity.setYaw(180.0, this);
					else if (dir == Direction.NORTH && PTMEntity.isYawBetween(35, 55, this)) PTMEntity.setYaw(0.0, this);
					else if (dir == Direction.WEST && PTMEntity.isYawBetween(305, 325, this)) PTMEntity.setYaw(270.0, this);
					else if (dir == Direction.EAST && PTMEntity.isYawBetween(125, 145, this)) PTMEntity.setYaw(90.0, this);
			}
		}
	}

	public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock)
	{
		// Runs when VehicleC.canSpawn allows it or when a block calls it. The car hangs 4.5 below
		// the block, or 4.0 when slab is set; facing gives yaw NORTH 180, WEST 90, EAST 270,
		// otherwise 0, plus a 0.5 offset on x or z.
		if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock ) {
			float rot = 0.0F;
			if (PTMBlock.getBProperty("slab", world, x, y, z)) y -= 4.0;
			else y -= 4.5;
			if (direction == Direction.NORTH) {
				rot = 180.0F;
				x += 0.5;
			} else if (direction == Direction.WEST) {
				rot = 90.0F;
				z += 0.5;
			} else if (direction == Direction.EAST) {
				rot = 270.0F;
				z += 0.5;
			} else x += 0.5;

			// The same new id goes to the car and to setLineWithSameID, so the line is tied to
			// this car.
			int id = TimeHelper.NewIdentCode();

			PTMEntity.spawnEntity(ModEntities.SKYWAY.get(), world, x, y, z, rot, "skyway", id);
			PTMEntity.spawnEntity(ModEntities.SKW_SEAT.get(), world, x, y, z, rot, "skyway", "sw_seat");
			Riders.spawn(world, x, y, z);
			VehicleB.setLineWithSameID(line, world, x, y, z, id);
		}
	}

	public static void doorsOpen(Entity entity)
	{
		// Both door helpers call VehicleB.doors with the prefix skw and 12, and they differ only
		// in the fourth boolean.
		VehicleB.doors(entity, "skw",false, true, true, 12);
	}

	public static void doorsClose(Entity entity)
	{
		VehicleB.doors(entity, "skw",false, true, false,12);
	}

	public InteractionResult m_6071_(Player entity, InteractionHand hand)
	{
		// SUCCESS is returned whatever super returns; holding a vehicle remover in the main hand
		// kills the car, otherwise Seat.skywayInteract handles the click.
		InteractionResult retval = InteractionResult.SUCCESS;
		Level world = this.f_19853_;
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);

		if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), entity)) PTMEntity.kill(this);
		else Seat.skywayInteract(entity, world, x, y, z);

		super.m_6071_(entity, hand);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag tag)
	{
		// Saves the station flags and relativeUp, so a reloaded car neither arms a station timer
		// again nor repeats a vertical step.
		super.m_7380_(tag);
		tag.m_128379_("endStation",endStation);
		tag.m_128379_("station",station);
		tag.m_128379_("relativeUp",relativeUp);
	}

	@Override
	public void m_7378_(CompoundTag tag)
	{
		super.m_7378_(tag);
		// Each key is read only when present, so a tag without it keeps the field's current value.
		if (tag.m_128441_("endStation")) endStation = tag.m_128471_("endStation");
		if (tag.m_128441_("station")) station = tag.m_128471_("station");
		if (tag.m_128441_("relativeUp")) relativeUp = tag.m_128471_("relativeUp");
	}
}

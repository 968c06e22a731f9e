package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.BBEntity;
import com.lanravel.transportmod.objects.entities.screens.Screen1;
import com.lanravel.transportmod.objects.entities.screens.Screen2;
import com.lanravel.transportmod.objects.entities.screens.Screen3;
import com.lanravel.transportmod.objects.entities.screens.Screen4;
import com.lanravel.transportmod.objects.entities.screens.Screen5;
import com.lanravel.transportmod.objects.entities.screens.Screen6;
import com.lanravel.transportmod.objects.entities.screens.Screen7;
import com.lanravel.transportmod.objects.entities.screens.Screen8;
import com.lanravel.transportmod.objects.entities.screens.Screen9;
import com.lanravel.transportmod.objects.entities.screens.ScreenA;
import com.lanravel.transportmod.objects.entities.screens.ScreenB;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;

/**
 * Vehicle helpers of the older entity layout (the BB* vehicles, the entity-based trams, trains,
 * metro and stationary vehicles). Those vehicles keep their state in the entity's NBT (read and
 * written through EntityEvents) and show their line on screen entities that ride with them: a
 * number screen (Screen1..Screen9) and a direction screen (ScreenA or ScreenB) at each end, tagged
 * with the vehicle type and the end's screen tag. Helpers that do not depend on that state are
 * the ones of VehicleB and VehicleC. The screen entity types and the sounds are those of
 * init.ModEntities and init.ModSounds, the registers of this layout.
 */
public class VehicleEvents {
	/** How far from a vehicle its screens are looked for, as EntityEvents.moveScrWith moves them. */
	private static final double SCREEN_RANGE = 7.0D;

	@SuppressWarnings("unchecked")
	private static final Class<? extends Entity>[] NUMBER_SCREENS = new Class[] {Screen1.class, Screen2.class,
			Screen3.class, Screen4.class, Screen5.class, Screen6.class, Screen7.class, Screen8.class, Screen9.class};

	// Sound timers: each runs in its own NBT number through EntityEvents.timer, counting
	// 1..interval; the paired playSnd plays when EntityEvents.timerEvent sees 1, so once per cycle.

	public static void sndTimer(int interval, Entity entity) {
		EntityEvents.timer("snd", interval, entity);
	}

	public static void sndTimer2(int interval, Entity entity) {
		EntityEvents.timer("snd2", interval, entity);
	}

	public static void sndTimer3(int interval, Entity entity) {
		EntityEvents.timer("snd3", interval, entity);
	}

	public static void playSnd(SoundEvent modSound, float volume, Entity entity) {
		if (EntityEvents.timerEvent("snd", entity)) {
			EntityEvents.playSound(modSound, volume, entity);
		}
	}

	public static void playSnd2(SoundEvent modSound, float volume, Entity entity) {
		if (EntityEvents.timerEvent("snd2", entity)) {
			EntityEvents.playSound(modSound, volume, entity);
		}
	}

	public static void playSnd3(SoundEvent modSound, float volume, Entity entity) {
		if (EntityEvents.timerEvent("snd3", entity)) {
			EntityEvents.playSound(modSound, volume, entity);
		}
	}

	// Spawning, loading, despawning.

	public static boolean canSpawn(LevelAccessor world, double x, double y, double z) {
		return VehicleC.canSpawn(world, x, y, z);
	}

	public static void forceloadAround(Entity entity) {
		VehicleC.forceloadAround(entity);
	}

	public static void undergroundForceloadAround(Entity entity) {
		VehicleC.undergroundForceloadAround(entity);
	}

	public static void forceloadWheels(Entity entity) {
		VehicleC.forceloadWheels(entity);
	}

	/**
	 * Despawns the entity when no player is within 170 blocks (or none is found within 201).
	 */
	public static void Despawn(Entity entity) {
		double distanceToClosestPlayer = 200;
		Entity closestPlayer = entity.f_19853_.m_45930_(entity, 201);
		if (closestPlayer != null) {
			distanceToClosestPlayer = closestPlayer.m_20270_(entity);
		}
		if (distanceToClosestPlayer > 170) {
			EntityEvents.despawn(entity);
		}
	}

	// Driving.

	public static boolean isTurn(LevelAccessor world, double x, double y, double z) {
		return VehicleB.isTurn(world, x, y, z);
	}

	/**
	 * On a turn block (at the bogie's level or one above), the bogie takes the block's direction:
	 * as its yaw when it runs forward, and the opposite yaw when it runs backward, so that it then
	 * travels the way the block points.
	 */
	public static void turn(LevelAccessor world, double x, double y, double z, Entity entity, boolean forward) {
		double turnY = y;
		if (PTMBlock.getBlock(world, x, y + 1, z) == ModBlocks.TURN.get()) {
			turnY = y + 1;
		} else if (PTMBlock.getBlock(world, x, y, z) != ModBlocks.TURN.get()) {
			return;
		}
		float yaw = PTMBlock.getRotationInDeg(PTMBlock.getBlockState(world, x, turnY, z));
		if (!forward) {
			yaw = (yaw + 180.0F) % 360.0F;
		}
		EntityEvents.setYaw(yaw, entity);
	}

	/**
	 * With auto-driving off this is VehicleC.canVehicleMove: fire or water stop the vehicle.
	 */
	public static boolean canVehicleMove(Entity entity) {
		return VehicleC.canVehicleMove(entity, false);
	}

	public static boolean isAnotherInFront(Entity entity) {
		return VehicleC.isAnotherInFront(entity);
	}

	public static double correctRot1(double rot1, double rot2) {
		return VehicleB.correctRot1(rot1, rot2);
	}

	public static double correctRot2(double rot1, double rot2) {
		return VehicleB.correctRot2(rot1, rot2);
	}

	public static void mainVehicleRotationCorrecting(Entity front) {
		VehicleB.mainVehicleRotationCorrecting(front);
	}

	public static void runover(Entity entity) {
		VehicleC.runover(entity);
	}

	/**
	 * True if a car, a destroyed car, an emergency vehicle or a transport body is within 1 block
	 * of the point.
	 */
	public static boolean ridableCrashedToAnotherCar(LevelAccessor world, double x, double y, double z) {
		return EntityEvents.exists(Car.class, 1D, world, x, y, z)
				|| EntityEvents.exists(CarDestroyed.class, 1D, world, x, y, z)
				|| EntityEvents.exists(BBEntity.class, 1D, world, x, y, z)
				|| EntityEvents.exists(Transport.class, 1D, world, x, y, z);
	}

	// Weather and lights.

	public static void rainSealing(LevelAccessor world, double x, double yHeight, double z) {
		VehicleC.rainSealing(world, x, yHeight, z);
	}

	public static void rainSealingTransport(Entity entity) {
		VehicleB.rainSealingTransport(entity);
	}

	public static void carLights(Entity entity) {
		VehicleC.carLights(entity);
	}

	// Doors: the "DoorsOpen" flag, which the other cars of the vehicle read from the front one.

	/** Opens the doors with the sound, unless they are open already. */
	public static void doorsOpen(Entity entity, SoundEvent sound) {
		if (!EntityEvents.getLogicNBT("DoorsOpen", entity)) {
			EntityEvents.setLogicNBT("DoorsOpen", true, entity);
			EntityEvents.playSound(sound, 1.0F, entity);
		}
	}

	/** Closes the doors with the sound, unless they are closed already. */
	public static void doorsClose(Entity entity, SoundEvent sound) {
		if (EntityEvents.getLogicNBT("DoorsOpen", entity)) {
			EntityEvents.setLogicNBT("DoorsOpen", false, entity);
			EntityEvents.playSound(sound, 1.0F, entity);
		}
	}

	/**
	 * Train doors open on one side ("L" or "R"): DoorsOpenL or DoorsOpenR is set, with the train's
	 * door sound when that side goes from closed to open, so repeated calls stay silent.
	 */
	public static void trainDoorsOpen(String side, Entity ent) {
		if ("L".equals(side) && !EntityEvents.getLogicNBT("DoorsOpenL", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenL", true, ent);
			EntityEvents.playSound(trainDoorSound(ent, true), 1, ent);
		}
		if ("R".equals(side) && !EntityEvents.getLogicNBT("DoorsOpenR", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenR", true, ent);
			EntityEvents.playSound(trainDoorSound(ent, true), 1, ent);
		}
	}

	/** Closes both sides of the train, each open side with the train's door sound. */
	public static void trainDoorsClose(Entity ent) {
		if (EntityEvents.getLogicNBT("DoorsOpenL", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenL", false, ent);
			EntityEvents.playSound(trainDoorSound(ent, false), 1, ent);
		}
		if (EntityEvents.getLogicNBT("DoorsOpenR", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenR", false, ent);
			EntityEvents.playSound(trainDoorSound(ent, false), 1, ent);
		}
	}

	/** The door sound of train A to E (the front car's class tells which). */
	private static SoundEvent trainDoorSound(Entity ent, boolean open) {
		if (ent instanceof ATrainF) return open ? ModSounds.TRAIN_A_DOOR_OPEN.get() : ModSounds.TRAIN_A_DOOR_CLOSE.get();
		if (ent instanceof BTrainF) return open ? ModSounds.TRAIN_B_DOOR_OPEN.get() : ModSounds.TRAIN_B_DOOR_CLOSE.get();
		if (ent instanceof DTrainF) return open ? ModSounds.TRAIN_D_DOOR_OPEN.get() : ModSounds.TRAIN_D_DOOR_CLOSE.get();
		if (ent instanceof ETrainF) return open ? ModSounds.TRAIN_E_DOOR_OPEN.get() : ModSounds.TRAIN_E_DOOR_CLOSE.get();
		return open ? ModSounds.TRAIN_C_DOOR_OPEN.get() : ModSounds.TRAIN_C_DOOR_CLOSE.get();
	}

	/**
	 * Metro doors open on one side ("R" or "L"): DoorsOpenR or DoorsOpenL is set and "DoorsOpen"
	 * names the open side. Any other side only records the text.
	 */
	public static void UndergroundDoorsOpen(String side, Entity entity) {
		if ("R".equals(side)) {
			EntityEvents.setLogicNBT("DoorsOpenR", true, entity);
		} else if ("L".equals(side)) {
			EntityEvents.setLogicNBT("DoorsOpenL", true, entity);
		}
		EntityEvents.setTextNBT("DoorsOpen", side, entity);
	}

	/** Closes both sides; "DoorsOpen" goes back to "CL", as a freshly spawned train has it. */
	public static void undergroundDoorsClose(Entity entity) {
		EntityEvents.setLogicNBT("DoorsOpenR", false, entity);
		EntityEvents.setLogicNBT("DoorsOpenL", false, entity);
		EntityEvents.setTextNBT("DoorsOpen", "CL", entity);
	}

	// Stationary vehicles: "IsOn" raises the current collector, "Engine" runs the engine.

	public static void stationaryOn(Entity entity) {
		EntityEvents.setLogicNBT("IsOn", true, entity);
	}

	public static void stationaryOff(Entity entity) {
		EntityEvents.setLogicNBT("IsOn", false, entity);
	}

	/** Switches the engine on or off, with the switch sound. */
	public static void stationaryEngine(Entity entity) {
		EntityEvents.setLogicNBT("Engine", !EntityEvents.getLogicNBT("Engine", entity), entity);
		EntityEvents.playSound(ModSounds.HEAVY_SWITCH.get(), 1.0F, entity);
	}

	// Line screens.

	/**
	 * Puts the line screens on a new vehicle: at the front point (xPos, zPos) and at the back point
	 * (xBack, zBack) a number screen for the line (1 to 9) and a direction screen (A or B), tagged
	 * with the vehicle type and the end's screen tag.
	 */
	public static void spawnLineIdentifyers(int line, boolean isA, LevelAccessor world, double xPos, double y, double zPos,
											double xBack, double zBack, String type, String scrFront, String scrBack) {
		EntityType<?> number = numberScreen(line);
		EntityType<?> direction = isA ? ModEntities.SCREEN_A.get() : ModEntities.SCREEN_B.get();
		if (number != null) {
			EntityEvents.spawnEntity(number, world, xPos, y, zPos, 0, type, scrFront);
			EntityEvents.spawnEntity(number, world, xBack, y, zBack, 0, type, scrBack);
		}
		EntityEvents.spawnEntity(direction, world, xPos, y, zPos, 0, type, scrFront);
		EntityEvents.spawnEntity(direction, world, xBack, y, zBack, 0, type, scrBack);
	}

	private static EntityType<?> numberScreen(int line) {
		switch (line) {
			case 1: return ModEntities.SCREEN_1.get();
			case 2: return ModEntities.SCREEN_2.get();
			case 3: return ModEntities.SCREEN_3.get();
			case 4: return ModEntities.SCREEN_4.get();
			case 5: return ModEntities.SCREEN_5.get();
			case 6: return ModEntities.SCREEN_6.get();
			case 7: return ModEntities.SCREEN_7.get();
			case 8: return ModEntities.SCREEN_8.get();
			case 9: return ModEntities.SCREEN_9.get();
			default: return null;
		}
	}

	/** The line number shown on the vehicle's nearest number screen, or 0 without one. */
	public static int lineNumber(Entity entity) {
		if (entity == null) return 0;
		int line = 0;
		double best = Double.MAX_VALUE;
		for (int i = 0; i < NUMBER_SCREENS.length; i++) {
			if (EntityEvents.exists(NUMBER_SCREENS[i], SCREEN_RANGE, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
				Entity screen = EntityEvents.getNearest(NUMBER_SCREENS[i], SCREEN_RANGE, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				if (screen != null && screen.m_20270_(entity) < best) {
					best = screen.m_20270_(entity);
					line = i + 1;
				}
			}
		}
		return line;
	}

	/** Texture id of the line: its number, or "s" without a line. */
	public static String lineTextureId(Entity entity) {
		int num = lineNumber(entity);
		return num > 0 ? Integer.toString(num) : "s";
	}

	/** "b" when the vehicle's direction screen is a ScreenB, otherwise "a". */
	public static String lineDirection(Entity entity) {
		if (EntityEvents.exists(ScreenB.class, SCREEN_RANGE, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
			return "b";
		}
		return "a";
	}

	/**
	 * At a terminus: the direction screen near the point that carries the screen tag is swapped,
	 * A for B and B for A, keeping its place and tags.
	 */
	public static void lineChange(LevelAccessor world, double x, double y, double z, String type, String scr) {
		Entity screen = null;
		EntityType<?> replacement = null;
		if (EntityEvents.exists(ScreenA.class, SCREEN_RANGE, world, x, y, z)) {
			screen = EntityEvents.getNearest(ScreenA.class, SCREEN_RANGE, world, x, y, z);
			replacement = ModEntities.SCREEN_B.get();
		} else if (EntityEvents.exists(ScreenB.class, SCREEN_RANGE, world, x, y, z)) {
			screen = EntityEvents.getNearest(ScreenB.class, SCREEN_RANGE, world, x, y, z);
			replacement = ModEntities.SCREEN_A.get();
		}
		if (screen == null || !screen.m_19880_().contains(scr)) return;
		double sx = screen.m_20185_(), sy = screen.m_20186_(), sz = screen.m_20189_();
		float yaw = (float) EntityEvents.getYaw(screen);
		EntityEvents.despawn(screen);
		EntityEvents.spawnEntity(replacement, world, sx, sy, sz, yaw, type, scr);
	}
}

/*
 * Drives the front body of an articulated bus built from several entities that share one numeric
 * ID. On each m_6075_ call, while the Move flag is clear, it ramps the stored Speed toward
 * TargetSpeed and centres this body between a nearby LongBusVF and LongBusVB with that ID, taking
 * yaw and pitch from them. It also sets the bellows state here and on LongBusE, plays engine
 * sounds and runs the station door countdown, then carries the screen and three seats along. State
 * lives in entity NBT, which the GeckoLib predicate reads to pick animations; the static spawn
 * path creates every part with a fresh shared ID.
 */
package com.lanravel.transportmod.objects.entities.longbus;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * All vehicle state is kept in NBT through EntityEvents rather than in Java fields, so the
 * animation predicate and m_6075_ share it only through those keys.
 */
public class LongBusF extends BBTransport implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The four controllers share one predicate; the float argument is the GeckoLib transition
     * length in ticks, so the bellows blend over 30 ticks and pitch over 10, while doors and
     * screen switch almost at once.
     */
    private AnimationController<?> doors_controller = new AnimationController<>(this, "doors_controller", 1f, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController<>(this, "scr_controller", 1f, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10f, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30f, this::predicate);

	public LongBusF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
	}

    /**
     * Any stored value shorter than two characters falls back to "back", so the bellows animation
     * name always ends in a usable suffix. The three values written by m_6075_ are "right", "left"
     * and "back".
     */
    public String getBellowsAnimation() {
        String anim = EntityEvents.getTextNBT("Bellows", this);
        if (anim.length() < 2) return "back";
        return anim;
    }

    public void setBellowsAnimation(String name) {
        EntityEvents.setTextNBT("Bellows", name, this);
    }


	/**
	 * Whichever controller calls this, all four controllers get their animation rebuilt from
	 * current NBT-backed state, so each call refreshes every part of the model at once. Screen and
	 * pitch animations loop; doors and bellows play once. The pitch name has no separator, so a
	 * pitch getter returning 10 would ask for "animation.long_bus_f.pitch10".
	 */
	private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f." + this.getDoorsAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f." + this.getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f.pitch" + this.getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f.bellows_" + this.getBellowsAnimation()));
		return PlayState.CONTINUE;
	}

    /**
     * Registration order here must keep all four controller fields in the animation data, or the
     * predicate would set animations on controllers that never play.
     */
    @Override
	public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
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
        // The ID links this body to its wheel, joint and rear entities; every nearby-entity lookup
        // below filters on it, so parts of a different bus standing close by are ignored.
        double id = EntityEvents.getNumberNBT("ID", this);
        boolean isOn = EntityEvents.getLogicNBT("Engine", this);

        this.setScrAnimation("scr_" + VehicleEvents.lineDirection(this));
        VehicleEvents.rainSealingTransport(this);

        // The block runs only when Move is false on entry; it is set true here and cleared again
        // near the end of the method, after the seats have been moved.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            // Speed changes by at most one step per SpeedTimer event, so a jump of TargetSpeed
            // from 0 to 40 takes forty events to reach.
            EntityEvents.timer("SpeedTimer", 3, this);

            if (EntityEvents.timerEvent("SpeedTimer", this)) {
                double speed = EntityEvents.getNumberNBT("Speed", this);
                double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", this);

                // Moving toward a zero target is allowed even with the engine off, so a bus coasts
                // to rest. Speed -3 with TargetSpeed 0 becomes -2, and Speed 10 becomes 9,
                // whatever isOn is. Any other change needs the engine on.
                if((targetSpeed > speed && targetSpeed == 0) || (targetSpeed > speed && isOn)) {
                    EntityEvents.setNumberNBT("Speed", speed + 1, this);
                } else if((targetSpeed < speed && targetSpeed == 0) || (targetSpeed < speed && isOn)) {
                    EntityEvents.setNumberNBT("Speed", speed - 1, this);
                }
            }

            double speed = EntityEvents.getNumberNBT("Speed", this);

            // MoveSpeed is Speed divided by 200, so Speed 40 gives 0.2; at Speed 0 or 1 the
            // previous MoveSpeed is left as it was.
            if (speed != 0 && speed != 1) EntityEvents.setNumberNBT("MoveSpeed", speed / 200, this);

            // Both the front and back wheel entities must be found before the body is
            // repositioned; otherwise position, yaw, pitch, crash and bellows handling are all
            // skipped for this call.
            if (EntityEvents.exists(LongBusVF.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id) && EntityEvents.exists(LongBusVB.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)) {
                Entity vf = EntityEvents.getNearest(LongBusVF.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity vb = EntityEvents.getNearest(LongBusVB.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

                // The body sits at the exact midpoint of the two wheel entities, so it follows
                // them rather than moving on its own.
                double xPos = (vf.m_20185_() + vb.m_20185_()) / 2;
                double yPos = (vf.m_20186_() + vb.m_20186_()) / 2;
                double zPos = (vf.m_20189_() + vb.m_20189_()) / 2;
                // Yaw is the mean of the two values correctRot1 and correctRot2 derive from the
                // wheel yaws.
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // Pitch grows five units per block of height difference: with the back wheel 2
                // blocks above the front, pitch is 10. The same value drives the model animation
                // and is stored as Pitch.
                double pitch = (vb.m_20186_() - vf.m_20186_()) * 5;

                this.setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setLocation(xPos, yPos, zPos, this);
                EntityEvents.setYaw(yaw, this);

                VehicleEvents.mainVehicleRotationCorrecting(this);

                // A height difference over 6 blocks gives a pitch above 30 and counts as a crash.
                // The speed reset and 10.1 damage repeat on every call while the pitch stays that
                // steep; the one-off crash effects are guarded inside crash.
                if (Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);

                    this.crash(this, vf);
                }

                // The bellows state is set only when the LongBusVL joint is also found; otherwise
                // the last stored value is kept.
                if (EntityEvents.exists(LongBusVL.class, 8, this.f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id)) {
                    Entity vl = EntityEvents.getNearest(LongBusVL.class, 8, this.f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id);
                    double rot3 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), yaw);

                    // Yaw is compared with the joint yaw after correctRot1 has derived rot3 from
                    // the pair; equal values give the straight "back" pose.
                    if (yaw > rot3) {
                        this.setBellowsAnimation("right");
                    } else if (yaw < rot3) {
                        this.setBellowsAnimation("left");
                    } else {
                        this.setBellowsAnimation("back");
                    }

                    // The rear body gets the mirrored side: when this section shows "right" the
                    // LongBusE shows "left", so both halves of the bellows bend the same way.
                    if (EntityEvents.exists(LongBusE.class, 12, this.f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id)) {
                        Entity e = EntityEvents.getNearest(LongBusE.class, 12, this.f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id);
                        if (yaw > rot3) {
                            EntityEvents.setTextNBT("Bellows", "left", e);
                        } else if(yaw < rot3) {
                            EntityEvents.setTextNBT("Bellows", "right", e);
                        } else {
                            EntityEvents.setTextNBT("Bellows", "back", e);
                        }
                    }
                }
            }

            // Sound runs after the speed update, so it reacts to the speed set in this call.
            this.sound(this.f_19853_, x, y, z, this, isOn);

            double stationTimer = EntityEvents.getNumberNBT("StationTimer", this);

            // While StationTimer is at least 1 it counts down one per call and holds Speed and
            // MoveSpeed at zero, keeping the bus parked at the stop.
            if (stationTimer >= 1) {
                EntityEvents.setNumberNBT("StationTimer", stationTimer - 1, this);
                EntityEvents.setNumberNBT("Speed", 0, this);
                EntityEvents.setNumberNBT("MoveSpeed", 0, this);
            }

            // Subtracting one here makes the local equal the newly stored value when counting, so
            // the checks below fire once each. A stored 596 gives 595, opening the doors at a long
            // station; a stored 0 gives -1 and matches nothing.
            stationTimer = stationTimer - 1;

            // A long station opens the doors at 595, a normal stop at 295. The announcement is
            // stopped at the same moment.
            if (EntityEvents.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595) {
                    this.doorsOpen();
                    TransportEvents.stopAnnuncement(this);
                }
            } else {
                if (stationTimer == 295) {
                    this.doorsOpen();
                    TransportEvents.stopAnnuncement(this);
                }
            }

            // The doors close at 60 and the line change fires at 400; each check matches a single
            // countdown value, so each action runs once per countdown.
            if (stationTimer == 60) {
                this.doorsClose();
            } else if (stationTimer == 400) {
                VehicleEvents.lineChange(this.f_19853_, x, y, z, "long_bus", "scr401");
            }
        }

        // Everything from here runs on every call, whether or not the movement block ran.
        VehicleEvents.forceloadAround(this);
        EntityEvents.moveScrWith("scr401", 0, 0, 0, this);
        // Each seat is moved by its spawn tag, which must match the tags given in spawnLongBus:
        // seat405 is the driver seat, seat406 and seat407 passenger seats.
        EntityEvents.moveSeatWith("seat405", 1.1, 2.2, 5.77, this, "long_bus_f", "bus_driver_seat", 6, y, 6);
        EntityEvents.moveSeatWith("seat406", 0.76, 1.4, -1, this, "long_bus_f", "bus_seat", -1, y, -1);
        EntityEvents.moveSeatWith("seat407", -1.4, 2.2, -6.15, this, "long_bus_f", "bus_seat", -6, y, -6);
        // Clearing Move lets the movement block run again on the next call.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        // The superclass update runs last, after this body has already been placed for this call.
        super.m_6075_();
	}

	/**
	 * Picks an engine loop by speed band and an acceleration or deceleration clip by band and
	 * direction of change.
	 */
	private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        double speed = EntityEvents.getNumberNBT("Speed", entity);
        double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", entity);

        // The sound timers are advanced before the server check, so they count on both sides even
        // though only the client plays sounds.
        VehicleEvents.sndTimer(40, entity);
        VehicleEvents.sndTimer2(60, entity);
        VehicleEvents.sndTimer3(850, entity);

        if (EntityEvents.isServer(entity)) return;

		// Idle sound plays only with the engine on and speed near zero; thunder is checked before
		// rain, since thundering weather is usually also raining.
		if (Maths.isBetween(speed, -2, 2) && isOn) {
			if (WorldEvents.isThundering(world)) {
				VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1, entity);
			} else if (WorldEvents.isRaining(world)) {
				VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1, entity);
			} else {
                VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2, entity);
			}
		} else if (Maths.isBetween(speed, 4, 30)) {
            VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(), 1.5f, entity);
		} else if (Maths.isBetween(speed, 30, 80)) {
            VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE2.get(), 1.5f, entity);
		} else if (Maths.isBetween(speed, 80, 112)) {
            VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE3.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, -22, -4)) {
            VehicleEvents.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(), 1.5f, entity);
        }

        // Bands have gaps, so a clip plays only in certain speed windows. With Speed 10 and
        // TargetSpeed 20 the first accelerate clip plays; with Speed 100 and TargetSpeed 0 the
        // third decelerate clip plays.
        if (Maths.isBetween(speed, 3, 17) && targetSpeed > speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_ACCELERATE1.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, 23, 40) && targetSpeed > speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_ACCELERATE2.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, 68, 86) && targetSpeed > speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_ACCELERATE3.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, 89, 107) && targetSpeed < speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_DECELERATE3.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, 44, 62) && targetSpeed < speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_DECELERATE2.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, 3, 17) && targetSpeed < speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_DECELERATE1.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, -17, -3) && targetSpeed > speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_DECELERATE1.get(), 1.5f, entity);
        } else if (Maths.isBetween(speed, -17, -3) && targetSpeed < speed) {
            VehicleEvents.playSnd2(ModSounds.ELECTRIC_BUS_ACCELERATE1.get(), 1.5f, entity);
        }
    }

    /**
     * Without a free spot the spawn is refused unless spawnedByBlock is set. The bus is raised one
     * block above the given position.
     */
    public static void spawn(int line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock, boolean isA) {
        float rot = 0;

        if (!VehicleEvents.canSpawn(world, x, y, z) && !spawnedByBlock) return;

        double xPos = x;                  double xBack = x;
        double zPos = z;                  double zBack = z;
        y++;

        // Facing sets the yaw (north 180, south 0, west 90, east 270) and line marker points 0.1
        // ahead of and 15.1 behind the block, centred on the cross axis. Up or down keeps rot 0
        // and both points at x, z.
        if (direction == (Direction.NORTH)) {
            rot = 180;
            xPos = x + 0.5;                  xBack = x + 0.5;
            zPos = z - 0.1;                  zBack = z + 15.1;
        } else if (direction == (Direction.SOUTH)) {
            xPos = x + 0.5;                  xBack = x + 0.5;
            zPos = z + 0.1;                  zBack = z - 15.1;
        } else if (direction == (Direction.WEST)) {
            rot = 90;
            xPos = x - 0.1;                  xBack = x + 15.1;
            zPos = z + 0.5;                  zBack = z + 0.5;
        } else if (direction == (Direction.EAST)) {
            rot = 270;
            xPos = x + 0.1;                  xBack = x - 15.1;
            zPos = z + 0.5;                  zBack = z + 0.5;
        }

        if (line != 0) VehicleEvents.spawnLineIdentifyers(line, isA, world, xPos, y, zPos, xBack, zBack, "long_bus", "scr401", "scr402");
        // The bus parts are placed from the block position itself, not the marker points, with y
        // already raised by one.
        LongBusF.spawnLongBus(world, x, y, z, direction, rot);
    }

    /**
     * Spawns the whole bus along the facing: front wheel, this body and back wheel, then the
     * joint, rear body and rear end further back, plus seats 405 to 410.
     */
    private static void spawnLongBus(LevelAccessor world, double x, double y, double z, Direction direction, float rot) {
        // Every body and wheel part gets this ID, which is what their lookups filter on; seats
        // carry their own tags instead.
        double id = TimeHelper.NewIdentCode(x, y, z);

        // The front group lies 5 blocks either side of this body. The rear group is offset one
        // more block before placing the joint at 10, rear body at 15 and rear end at 20 behind.
        if (direction == Direction.NORTH) {
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 0.5, y, z - 5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x + 0.5, y, z, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 0.5, y, z + 5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z - 4, rot, "long_bus", "seat405");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 2, rot, "long_bus", "seat406");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 4, rot, "long_bus", "seat407");

            // This shift also moves z for the DoorsOpen lookup after the chain, putting its centre
            // one block from this body, still within the search size 3.
            z++;
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 0.5, y, z + 10, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 0.5, y, z + 15, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 0.5, y, z + 20, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 12, rot, "long_bus", "seat408");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 15, rot, "long_bus", "seat409");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 18, rot, "long_bus", "seat410");
        } else if (direction == Direction.SOUTH) {
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 0.5, y, z + 5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x + 0.5, y, z, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 0.5, y, z - 5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z + 4, rot, "long_bus", "seat405");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 2, rot, "long_bus", "seat406");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 4, rot, "long_bus", "seat407");

            z--;
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 0.5, y, z - 10, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 0.5, y, z - 15, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 0.5, y, z - 20, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 12, rot, "long_bus", "seat408");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 15, rot, "long_bus", "seat409");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 18, rot, "long_bus", "seat410");
        } else if (direction == Direction.WEST) {
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x - 5, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 5, y, z + 0.5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x - 4, y, z + 0.5, rot, "long_bus", "seat405");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 2, y, z + 0.5, rot, "long_bus", "seat406");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 4, y, z + 0.5, rot, "long_bus", "seat407");

            x++;
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 10, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 15, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 20, y, z + 0.5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 12, y, z + 0.5, rot, "long_bus", "seat408");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 15, y, z + 0.5, rot, "long_bus", "seat409");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 18, y, z + 0.5, rot, "long_bus", "seat410");
        } else if (direction == Direction.EAST) {
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 5, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x - 5, y, z + 0.5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 4, y, z + 0.5, rot, "long_bus", "seat405");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 2, y, z + 0.5, rot, "long_bus", "seat406");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 4, y, z + 0.5, rot, "long_bus", "seat407");

            x--;
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x - 10, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x - 15, y, z + 0.5, rot, "long_bus", id);
            EntityEvents.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x - 20, y, z + 0.5, rot, "long_bus", id);

            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 12, y, z + 0.5, rot, "long_bus", "seat408");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 15, y, z + 0.5, rot, "long_bus", "seat409");
            EntityEvents.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 18, y, z + 0.5, rot, "long_bus", "seat410");
        }

        // The newly spawned body is found by the shared ID and starts with its doors flagged
        // closed. For up or down facings nothing was spawned, so the lookup finds nothing.
        if (EntityEvents.exists(LongBusF.class, 3, world, x, y, z, id)) {
            Entity ent = EntityEvents.getNearest(LongBusF.class, 3, world, x, y, z, id);
            EntityEvents.setLogicNBT("DoorsOpen", false, ent);
        }
    }

    /**
     * Crash effects open the doors, play a crash sound, set the front wheel on fire and remove
     * nearby seats and screens by command.
     */
    private void crash(Entity main, Entity vf) {
        try {
            // The Crashed flag makes these effects run once per bus. If a step throws before the
            // flag is set, the exception is discarded and the whole sequence is tried again on the
            // next crash check.
            if (!EntityEvents.getLogicNBT("Crashed", main)) {
                this.doorsOpen();
                EntityEvents.playSound(ModSounds.BUS_CRASH.get(), 1.5f, main);
                EntityEvents.setOnFire(45, vf);
                EntityEvents.executeCommand("kill @e[type=transportmod:bus_seat,distance=..12]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:bus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                EntityEvents.setLogicNBT("Crashed", true, main);
                EntityEvents.setNumberNBT("TargetSpeed", 0, main);
            }
        } catch (Exception ignored) {}
    }

    /**
     * The doors sound and door logic come from VehicleEvents; the animation flag is set alongside
     * so the predicate shows the matching door state.
     */
    private void doorsOpen() {
        VehicleEvents.doorsOpen(this, ModSounds.LONG_BUS_DOOR_OPEN.get());
        this.setDoorsAnimation(true);
    }

    private void doorsClose() {
        VehicleEvents.doorsClose(this, ModSounds.LONG_BUS_DOOR_CLOSE.get());
        this.setDoorsAnimation(false);
    }
}

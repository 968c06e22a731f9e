/*
 * Models a rideable car whose driving state (speed, strafe, gear, fuel, engine, lights, crash
 * flag) lives in plain fields and is mirrored through synced entity data. On each m_8119_ call,
 * sync() pushes the fields into the synced data on the server and copies them back into the fields
 * on the client. While ridden, m_7023_ feeds the rider's input to carSpeed, which moves speed in
 * 1.5 steps and keeps it inside a band set by the gear. m_6075_ drains fuel at a rate tied to
 * speed, coasts the car when the tank is empty, and slows an unridden car every 20 ticks. The
 * animation controller picks a left, right or neutral clip from strafe.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class RidableCar extends Car implements GeoEntity {
    /**
     * Transition length 1. The controller calls predicate to choose its clip and is handed to
     * GeckoLib in registerControllers.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    /**
     * Each key mirrors one public field below: the server writes the field into it and the client
     * reads it back in sync(). The f_20953_ field travels as a float through SPEED.
     */
    private static final EntityDataAccessor<Float> SPEED = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> STRAFE = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FUEL = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FRONT_LIGHTS = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CRASHED = SynchedEntityData.m_135353_(RidableCar.class, EntityDataSerializers.f_135035_);

    public boolean engine = false;
    public boolean crashed = false;
    public boolean frontLights = false;
    public boolean lights = false;
    /**
     * Holds the car's speed. Most writes go through (int), so it usually holds whole numbers; only
     * m_7378_ stores a loaded double as is.
     */
    public double f_20953_ = 0.0D;
    public int siren = 0;
    public int gear = 0;
    public int strafe = 0;
    /**
     * Starts at 7, the same value as the FUEL default in m_8097_.
     */
    public int fuel = 7;
    /**
     * Tick counters, both raised once per m_6075_. t1 sets the rhythm of the speed steps (every 4,
     * 20 or 120 ticks); t2 times fuel use and is reset inside fuel().
     */
    public int t1 = 0;
    public int t2 = 0;

    public RidableCar(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.car_max_health);
        this.m_7910_(AttributesSetter.ridable_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21530_();
        this.m_21557_(false);
    }

    /**
     * Rebuilds the clip name every time it is called, so a change in strafe shows at once. For
     * example, strafe 1 plays and holds "animation.car.left".
     */
    private PlayState predicate(AnimationState event){
        this.controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public String getAnimation() {
        // A positive strafe maps to "left" and a negative one to "right"; zero yields the literal
        // name "null".
        if (this.strafe > 0) return "left";
        if (this.strafe < 0) return "right";
        return "null";
    }

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0.0F);
        this.m_20088_().m_135372_(STRAFE, 0);
        this.m_20088_().m_135372_(GEAR, 0);
        // Matches the fuel field's starting value, so the client and server agree before the first
        // sync.
        this.m_20088_().m_135372_(FUEL, 7);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(FRONT_LIGHTS, false);
        this.m_20088_().m_135372_(CRASHED, false);
    }

    /**
     * Which way data flows depends on the side: the server's fields are the source, and a client's
     * fields are overwritten by the synced values. Client-side edits to these fields do not reach
     * the server through here.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (float) this.f_20953_);
            this.m_20088_().m_135381_(STRAFE, this.strafe);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(FUEL, this.fuel);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(FRONT_LIGHTS, this.frontLights);
            this.m_20088_().m_135381_(CRASHED, this.crashed);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.strafe = this.m_20088_().m_135370_(STRAFE);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.fuel = this.m_20088_().m_135370_(FUEL);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.frontLights = this.m_20088_().m_135370_(FRONT_LIGHTS);
            this.crashed = this.m_20088_().m_135370_(CRASHED);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(this.controller);
    }

    @Override
    protected void m_7324_(Entity entityIn) { }

    @Override
    protected void m_6138_() { }

    @Override
    public boolean m_5829_() { return false; }

    @Override
    protected boolean m_7341_(Entity rider) {
        // Refuses a rider for whom PTMEntity.isUnderWater is true; any other rider is accepted.
        if (PTMEntity.isUnderWater(rider)) return false;
        return true;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Damage from the listed sources is refused by returning false and never reaches super.
     * Players, arrows and wither skulls also play the metal-hit sound. Any other source first sets
     * the car on fire for 40, then applies normal damage.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, this);
            return false;
        } else if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        } else if (source.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, this);
            return false;
        } else if (source == DamageSource.f_19320_) {
            return false;
        } else if (source == DamageSource.f_19312_) {
            return false;
        } else if (source.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, this);
            return false;
        } else if (source == DamageSource.f_19310_) {
            return false;
        }
        PTMEntity.setOnFire(40, this);
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays the step sound at volume 0.
        PTMEntity.playSound(ModSounds.QUIET_STEP.get(), 0, this);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The result is fixed before any branch runs, so killing or mounting does not change what
        // is returned.
        InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
        super.m_6071_(player, hand);
        // Holding the vehicle remover kills the car. Otherwise the player mounts it, unless the
        // car is burning.
        if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), player)) {
            PTMEntity.kill(this);
        } else if (!PTMEntity.isOnFire(this)) {
            player.m_20329_(this);
        }
        return retval;
    }

    @Override
    public void m_7023_(Vec3 dir) {
        // Only the first passenger drives. With no passenger this is null, and the instanceof
        // check below then fails.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        double speed = this.f_20953_;
        // With an empty tank, speed drops 2.5 toward zero on each call and snaps to 0 inside ±2.
        // For example, 10 becomes 7.5 and is stored as 7, but this call keeps using 7.5.
        if (this.fuel == 0) {
            if (speed >= 2.0) {
                speed -= 2.5;
            } else if (speed <= -2.0) {
                speed += 2.5;
            } else {
                speed = 0.0;
            }
            this.f_20953_ = (int) speed;
        }
        if (m_20160_()) {
            boolean isOn = this.engine;
            if (entity instanceof LivingEntity passenger) {
                int rotAdd = 0;
                int gear = this.gear;
                float forward = passenger.f_20902_;
                float strafeInput = passenger.f_20900_;
                // Without a running engine the car cannot be driven forward
                if (!isOn && forward > 0F) {
                    forward = 0F;
                }
                // carSpeed writes the new speed into f_20953_ itself; its return value becomes the
                // movement speed passed to m_7910_.
                this.m_7910_(carSpeed(gear, speed, forward));
                // The cast truncates toward zero, so any input with a size below 1 is stored as 0.
                this.strafe = (int) strafeInput;
                // Steering uses the speed from before carSpeed ran, so a car at 0 does not turn.
                // Each call turns it 2 degrees, and the same amount is added to the rider's yaw so
                // the view turns with the car.
                if (speed != 0.0D) {
                    if (strafeInput > 0F) {
                        rotAdd = -2;
                    } else if (strafeInput < 0) {
                        rotAdd = 2;
                    }
                    float finalRot = this.m_146908_() + rotAdd;
                    this.m_146922_(finalRot);
                    this.f_19859_ = finalRot;
                    this.m_19915_(finalRot, this.m_146909_());
                    this.f_20883_ = finalRot;
                    this.f_20885_ = finalRot;
                    if (strafeInput != 0F) {
                        double yaw = PTMEntity.getYaw(entity);
                        PTMEntity.setYaw(yaw +  rotAdd, entity);
                    }
                }
                float move;
                // The input vector only says go or stay; how fast comes from the value passed to
                // m_7910_ above.
                if (speed != 0.0D) {
                    move = 1;
                } else {
                    move = 0;
                }
                super.m_7023_(new Vec3(0, 0, move));
            }

            // Walk-animation smoothing: the horizontal distance moved since the previous position,
            // times 4 and capped at 1, is eased in by 40%. A 0.1 step gives 0.4, so from 0 the
            // value moves to 0.16.
            this.f_20923_ = this.f_20924_;
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            float animSpeed = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
            if (animSpeed > 1.0F) {
                animSpeed = 1.0F;
            }
            this.f_20924_ += (animSpeed - this.f_20924_) * 0.4F;
            this.f_20925_ += this.f_20924_;

            // Leaving here means the assignments and the final super call below only run for an
            // unridden car.
            return;
        } else {
            double gear = this.gear;

            speed = this.f_20953_;
            // An unridden car slows when t1 % 120 == 1. Forward gears only slow forward motion,
            // gear 0 pulls toward zero from either side, and gear -1 only slows reverse. The ±1.5
            // snap applies in every gear: for example, 4 in gear 0 becomes 2.5 and is stored as 2.
            if (t1 % 120 == 1) {
                if (gear > 0) {
                    if ( speed > 0.0D) {
                        speed -= 1.5D;
                    }
                } else if (gear == 0) {
                    if (speed > 0) {
                        speed -= 1.5D;
                    } else if (speed < 0) {
                        speed += 1.5D;
                    }
                } else if (gear == -1) {
                    if (speed < 0.0D) {
                        speed += 1.5D;
                    }
                }
                if (speed >= -1.5D && speed <= 1.5D) {
                    speed = 0.0D;
                }
                this.f_20953_ = (int) speed;
            }
            
            float move = 0;
            if (speed != 0.0D) {
                move = 1;
            } else {
                move = 0;
            }
            super.m_7023_(new Vec3(0, 0, move));

        }
        // An unridden car therefore calls super.m_7023_ twice per call: once with the go/stay
        // vector and once with dir.
        this.f_19793_ = 1.0F;
        this.f_20887_ = 0.02F;

        super.m_7023_(dir);
    }

    @Override
    public double m_6048_() {
        // Places the rider 1.4 below the inherited height.
        return super.m_6048_() - 1.4D;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        t1++;
        t2++;
        // Runs every tick with the current position, before the crash flag is checked below.
        AITraffic.ridableCrashTest(f_19853_, PTMEntity.getX(this), PTMEntity.getY(this), PTMEntity.getZ(this), this);

        // While crashed stays true, lights, engine, gear and speed are reset on every tick.
        // Nothing in this class clears the flag.
        if (this.crashed) {
            this.frontLights = false;
            this.engine = false;
            this.gear = 0;
            this.f_20953_ = 0.0;
        }
        // fuel() can also switch the engine off as a side effect.
        this.fuel = fuel(this);

        double speed = this.f_20953_;

        int fuel = this.fuel;
        // This empty-tank coast steps by 1.5 per tick, separate from the 2.5 step in m_7023_. For
        // example, 5 becomes 3.5 and is stored as 3.
        if (fuel == 0) {
            if (speed >= 1.5) {
                speed -= 1.5;
            } else if (speed <= -1.5) {
                speed += 1.5;
            } else {
                speed = 0;
            }
            this.f_20953_ = (int) speed;
        }

        if (!m_20160_()) {

            double gear = this.gear;

            speed = this.f_20953_;
            // The same slowdown rule as in m_7023_, but on every 20th tick.
            if (t1 % 20 == 0) {
                if (gear > 0) {
                    if ( speed > 0.0D) {
                        speed -= 1.5D;
                    }
                } else if (gear == 0) {
                    if (speed > 0) {
                        speed -= 1.5D;
                    } else if (speed < 0) {
                        speed += 1.5D;
                    }
                } else if (gear == -1) {
                    if (speed < 0.0D) {
                        speed += 1.5D;
                    }
                }
                if (speed >= -1.5D && speed <= 1.5D) {
                    speed = 0.0D;
                }
                this.f_20953_ = (int) speed;
            }
        }
    }

    @Override
    public void m_8119_() {
        // Runs first, so the client's fields are up to date before the light and rain checks read
        // them.
        sync();
        String entityType = this.toString().toLowerCase();
        // Skipped when the entity's lowercased toString contains "firetruck".
        if (!entityType.contains("firetruck")) {
            VehicleC.rainSealing(this.f_19853_, this.m_20185_(), this.m_20186_() + 3, this.m_20189_());
        }
        if (this.frontLights && PTMWorld.isDark(this.f_19853_)) {
            VehicleC.carLights(this);
        }
        super.m_8119_();
    }

    /**
     * On every fourth t1 tick, forward input adds 1.5 in the gear's direction, and opposite input
     * brakes, snapping to 0 within 1.5. Then, on every call, speed is nudged 1.5 back into the
     * gear's band: gear -1 down to -15, gear 1 up to 10, gears 2 to 6 up to 33, 53, 73, 93 and
     * 132. Gear 0 cancels the push and so cannot gain speed. Gears outside -1 to 6 have no band.
     * Example: in gear 2 at 33, 33 + 1.5 = 34.5 is over 33, so it goes back to 33.
     */
    private float carSpeed(int gear, double speed, float forward) {
        double vehicleDif = -2.0;
        if (t1 % 4 == 0) {

            if (gear >= 0 && speed >= 0) {
                if (forward > 0F) {
                    speed += 1.5;
                } else if (forward < 0) {
                    speed -= 1.5;
                    if (speed <= 1.5) speed = 0;
                }
            } else if (gear < 0 && speed <= 0) {
                if (forward > 0F) {
                    speed -= 1.5;
                } else if (forward < 0) {
                    speed += 1.5;
                    if (speed >= -1.5) speed = 0;
                }
            }
        }
        if (gear == -1) {
            if (speed > 0.0D) {
                speed -= 1.5D;
            } else if (speed < -15.0D) {
                speed +=1.5D;
            }
        } else if (gear == 0) {
            if (speed > 0) {
                speed -= 1.5D;
            } else if(speed < 0) {
                speed +=1.5D;
            }
        } else if (gear == 1) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 10) {
                speed -=1.5D;
            }
        } else if (gear == 2) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 35 + vehicleDif) {
                speed -=1.5D;
            }
        } else if (gear == 3) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 55 + vehicleDif) {
                speed -=1.5D;
            }
        } else if (gear == 4) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 75 + vehicleDif) {
                speed -=1.5D;
            }
        } else if (gear == 5) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 95 + vehicleDif) {
                speed -=1.5D;
            }
        } else if (gear == 6) {
            if (speed < 0) {
                speed +=1.5D;
            } else if (speed > 134 + vehicleDif) {
                speed -=1.5D;
            }
        }
        // The stored speed is truncated, but actualMove receives the untruncated value.
        this.f_20953_ = (int) speed;
        return VehicleB.actualMove(speed);
    }

    /**
     * The drain interval is 8000 / |speed| ticks; at speed 40 that is 200. t2 wraps to 0 at the
     * interval, and one unit is taken when t2 equals 1, never going below 0. At speed 0 no fuel is
     * used and the engine check is skipped.
     */
    private int fuel(Entity entity) {
        double speed = ((RidableCar) entity).f_20953_;
        int fuel = ((RidableCar) entity).fuel;
        if (speed < 0) speed *= -1.0D;
        if (speed != 0) {
            int dif = (int)(8000.0 / speed);
            if (t2 >= dif) t2 = 0;
            if (t2 == 1) {
                if (fuel >= 1) {
                    fuel--;
                }
            }
            // At fuel 1 or less a running engine is forced off and the stop sound plays once.
            if (fuel <= 1 && ((RidableCar) entity).engine) {
                ((RidableCar) entity).engine = false;
                // The stop sound is chosen by whether toString contains "Motorbike".
                if (entity.toString().contains("Motorbike")) {
                    PTMEntity.playSound(ModSounds.MOTORBIKE_STOP.get(), 1.0f, entity);
                } else {
                    PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1.0f, entity);
                }
            }
        }
        return fuel;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("gear", this.gear);
        tag.m_128405_("fuel", this.fuel);
        tag.m_128405_("strafe", this.strafe);
        tag.m_128405_("siren", this.siren);
        // t2 is saved, so fuel timing carries over. t1 is not saved, so its count starts again
        // from 0.
        tag.m_128405_("t2", this.t2);
        tag.m_128347_("speed", this.f_20953_);
        tag.m_128379_("engine", this.engine);
        tag.m_128379_("crashed", this.crashed);
        tag.m_128379_("frontLights", this.frontLights);
        tag.m_128379_("lights", this.lights);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        // A missing key leaves the field at its constructor default. Speed is loaded as a double,
        // without the int truncation used elsewhere.
        if (tag.m_128441_("gear")) this.gear = tag.m_128451_("gear");
        if (tag.m_128441_("fuel")) this.fuel = tag.m_128451_("fuel");
        if (tag.m_128441_("speed")) this.f_20953_ = tag.m_128459_("speed");
        if (tag.m_128441_("strafe")) this.strafe = tag.m_128451_("strafe");
        if (tag.m_128441_("engine")) this.engine = tag.m_128471_("engine");
        if (tag.m_128441_("crashed")) this.crashed = tag.m_128471_("crashed");
        if (tag.m_128441_("frontLights")) this.frontLights = tag.m_128471_("frontLights");
        if (tag.m_128441_("lights")) this.lights = tag.m_128471_("lights");
        if (tag.m_128441_("t2")) this.t2 = tag.m_128451_("t2");
        if (tag.m_128441_("siren")) this.siren = tag.m_128451_("siren");
    }
}

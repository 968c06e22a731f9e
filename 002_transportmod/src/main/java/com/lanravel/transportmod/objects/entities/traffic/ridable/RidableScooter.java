/*
 * Runs a rideable scooter mob that charges the Player who rides it by distance and that a
 * Pedestrian rider can also drive on its own. m_7023_ turns rider input into a whole-number speed
 * from 0 to 25 and steering of 3 degrees per call. m_6075_ counts ticks, plays sounds, adds
 * distance and cost from that speed, and steers Pedestrian riders. It also compares the ridden
 * flag with the previous tick: cost resets on mounting, and the Player pays through ATM on
 * dismounting. sync copies yaw, strafe, speed and crashed from server to client each tick, and
 * m_6071_ mounts a player only if their balance exceeds the current cost plus 5.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.Translation;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class RidableScooter extends PathfinderMob implements GeoEntity {

    /**
     * Fare in whole units, recomputed every tick from distanceTraveled and reset to 0 when a new
     * ride starts; until then it keeps the last ride's value.
     */
    public int cost = 0;
    /**
     * Distance in the unit picked by PTMStaticData.metric_units, grown each tick from the speed.
     */
    public double distanceTraveled = 0;
    /**
     * Ridden state from the previous tick; m_6075_ compares it with the current state to find
     * mounting and dismounting.
     */
    public boolean isRidden = false;
    public boolean crashed = false;
    /**
     * Stays set after the rider leaves, so the dismount step can still charge them.
     */
    private Entity lastRider;
    /**
     * Scooter speed from 0 to 25, stored as a whole number by speed() and set to 0 by m_7023_
     * while nobody rides.
     */
    public double f_20953_ = 0;
    public int strafe = 0;
    /**
     * Tick counter advanced in m_6075_; acceleration and the move sound act only when it is a
     * multiple of 4.
     */
    public int t1 = 0;
    public int t2 = 0;

    public RidableScooter(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.car_max_health);
        m_7910_(AttributesSetter.ridable_speed);
        f_21364_ = AttributesSetter.xp;
        m_21530_();
        m_21557_(false);
    }

    /**
     * Synced copies of yaw (cast to int, so a client loses the fraction), strafe, speed and
     * crashed, written by the server and read by clients in sync.
     */
    private static final EntityDataAccessor<Integer> STRAFE = SynchedEntityData.m_135353_(RidableScooter.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ROTATION = SynchedEntityData.m_135353_(RidableScooter.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> SPEED = SynchedEntityData.m_135353_(RidableScooter.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> CRASHED = SynchedEntityData.m_135353_(RidableScooter.class, EntityDataSerializers.f_135035_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(ROTATION, (int) PTMEntity.getYaw(this));
        m_20088_().m_135372_(STRAFE, 0);
        m_20088_().m_135372_(SPEED, 0F);
        m_20088_().m_135372_(CRASHED, false);
    }

    /**
     * Runs first in each m_6075_; on a client it replaces the local yaw, strafe, speed and crashed
     * with the server's, so a client-side change to them lasts only until the next tick.
     */
    private void sync() {
        if (PTMWorld.isServer(f_19853_)) {
            m_20088_().m_135381_(ROTATION, (int) PTMEntity.getYaw(this));
            m_20088_().m_135381_(STRAFE, strafe);
            m_20088_().m_135381_(SPEED, (float) f_20953_);
            m_20088_().m_135381_(CRASHED, crashed);
        } else {
            PTMEntity.setYaw(m_20088_().m_135370_(ROTATION), this);
            strafe = m_20088_().m_135370_(STRAFE);
            f_20953_ = m_20088_().m_135370_(SPEED);
            crashed = m_20088_().m_135370_(CRASHED);
        }
    }

    @Override
    public void m_7023_(Vec3 dir) {
        // Only the first passenger steers; a non-living first passenger leaves speed and heading
        // unchanged but still updates the f_20924_ and f_20925_ values below.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        double speed = this.f_20953_;
        if (this.m_20160_()) {
            if (entity instanceof LivingEntity passenger) {
                int rotAdd = 0;
                float forward = passenger.f_20902_;
                float strafeInput = passenger.f_20900_;
                // speed() returns the value passed to m_7910_ and updates f_20953_ as a side
                // effect.
                this.m_7910_(speed(speed, forward));
                // The cast truncates toward zero, so any strafe input strictly between -1 and 1 is
                // stored as 0.
                this.strafe = (int) strafeInput;
                // Steering works only while moving: positive strafe turns by -3 degrees per call
                // and negative by +3, so a call at yaw 90 with positive strafe leaves 87.
                if (speed != 0.0D) {
                    if (strafeInput > 0.0F) {
                        rotAdd = -3;
                    } else if (strafeInput < 0.0F) {
                        rotAdd = 3;
                    }
                    float finalRot = this.m_146908_() + rotAdd;
                    this.m_146922_(finalRot);
                    this.f_19859_ = finalRot;
                    this.m_19915_(finalRot, this.m_146909_());
                    this.f_20883_ = finalRot;
                    this.f_20885_ = finalRot;
                    // The rider is turned by the same amount, so their view follows the scooter.
                    if (strafeInput != 0.0F) {
                        double yaw = PTMEntity.getYaw(entity);
                        PTMEntity.setYaw(yaw + rotAdd, entity);
                    }
                }
                // The forward input handed to super is only on or off; how fast the scooter goes
                // comes from the m_7910_ call above.
                float move = (speed != 0.0D) ? 1.0F : 0.0F;
                super.m_7023_(new Vec3(0.0D, 0.0D, move));
            }
            // Eases f_20924_ 40% of the way toward the horizontal distance moved times 4, capped
            // at 1, and adds it to f_20925_: moving 0.1 blocks gives a target of 0.4, and starting
            // from 0 one call brings f_20924_ to 0.16.
            this.f_20923_ = this.f_20924_;
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            float animSpeed = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
            if (animSpeed > 1.0F) animSpeed = 1.0F;
            this.f_20924_ += (animSpeed - this.f_20924_) * 0.4F;
            this.f_20925_ += this.f_20924_;
        } else {
            // Without a rider the speed is zeroed, so distance and cost stop growing;
            // super.m_7023_ runs once with no input before the passed dir is applied.
            this.f_20953_ = 0.0D;
            super.m_7023_(new Vec3(0.0D, 0.0D, 0.0D));
            this.f_19793_ = 1.0F;
            this.f_20887_ = 0.02F;
            super.m_7023_(dir);
        }
    }

    /**
     * Changes speed by 1.5 only when t1 is a multiple of 4, clamps it to 0..25, keeps the whole
     * part in f_20953_ and passes the unrounded value to VehicleB.actualMove. Forward from 0 gives
     * 1.5 (stored 1), then 2.5 (stored 2), so the stored speed rises by 1 per step; braking from 5
     * gives 3.5 (stored 3), then 1.5, which drops to 0. With no forward input the speed holds.
     */
    private float speed(double speed, float forward) {
        if (t1 % 4 == 0 && speed >= 0.0D) {
            if (forward > 0.0F) {
                speed += 1.5D;
            } else if (forward < 0.0F) {
                speed -= 1.5D;
                if (speed <= 1.5D) {
                    speed = 0.0D;
                }
            }
        }
        if (speed < 0.0D) {
            speed = 0.0D;
        } else if (speed > 25.0D) {
            speed = 25.0D;
        }
        f_20953_ = (int) speed;
        return VehicleB.actualMove(speed);
    }

    @Override
    public double m_6048_() {
        // isBeingRidden is checked before get(0), so an empty passenger list is never indexed; a
        // Pedestrian sits 0.35 lower than other riders.
        if (PTMEntity.isBeingRidden(this) && m_20197_().get(0) instanceof Pedestrian)
            return super.m_6048_() - 1.55;
        else
            return super.m_6048_() - 1.2;
    }

    @Override
    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    public void m_6075_() {
        // Sync comes first, so on a client the rest of the tick acts on the server's values.
        sync();
        t1 += 1;
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
            m_20153_();
        } else {
            // Every 4th tick the move sound's pitch is speed / 11, which gives 1.0 at speed 11 and
            // about 2.27 at the cap of 25.
            if (!PTMEntity.isInWater(this) && PTMEntity.hasXZMotion(this) && PTMEntity.isBeingRidden(this)) {
                if (t1 % 4 == 0) {
                    double speed = f_20953_;
                    float sndPitch = (float) (speed / 11.0D);
                    PTMEntity.playSound(ModSounds.SCOOTER_MOVE.get(), 1, sndPitch, this);
                }
                VehicleC.runover(this);
            }
            double x = PTMEntity.getX(this);
            double y = PTMEntity.getY(this);
            double z = PTMEntity.getZ(this);
            boolean preRidden = isRidden;
            double speed = f_20953_;
            double traveled = distanceTraveled;
            // Distance grows every tick, but m_7023_ zeroes the speed when unridden, so nothing is
            // added then; at speed 20 the metric setting adds 0.72 per tick.
            traveled += (PTMStaticData.metric_units)
                    ? (speed * 0.036)
                    :
                    (speed * 0.058);
            // Cost is traveled / 20 times the price rate, truncated: 100 units traveled at a rate
            // of 3 gives 15.
            double cost = ((traveled / 20.0D) * PTMStaticData.prc_scooter_20B);
            this.cost = (int) cost;
            this.distanceTraveled = traveled;
            if (PTMEntity.isBeingRidden(this)) {
                lastRider = m_20197_().get(0);
                // A Pedestrian rider is turned to match the scooter.
                if (lastRider instanceof Pedestrian) {
                    // When canAIMove fails, the scooter stops and turns -45 degrees if rndInt
                    // gives 0 and +45 otherwise; when the path is clear, a stopped scooter
                    // restarts at speed 20.
                    Entity rider = lastRider;
                    PTMEntity.setYaw(PTMEntity.getYaw(this), rider);
                    if (!canAIMove()) {
                        f_20953_ = 0.0D;
                        int turn = Maths.rndInt(0, 1);
                        if (turn == 0) {
                            PTMEntity.setYaw(PTMEntity.getYaw(this) - 45.0D, this);
                        } else {
                            PTMEntity.setYaw(PTMEntity.getYaw(this) + 45.0D, this);
                        }
                    } else if (f_20953_ == 0) {
                        f_20953_ = 20.0D;
                    }
                }
                isRidden = true;
            } else {
                isRidden = false;
            }

            // PAYMENTS
            if (preRidden && !isRidden) {
                // The player who rode pays; a pedestrian rider pays nothing.
                if (lastRider instanceof Player) {
                    // lastRider is read after isRidden has been updated for this tick, so the
                    // rider who just left is the one charged.
                    payForTheRide((Player) lastRider, this);
                }
            } else if (!preRidden && isRidden) {
                // A new ride starts with zero cost and distance; for a Pedestrian rider the yaw
                // also snaps to the nearest 45 degree step, so 100 becomes 90 and 350 becomes 0,
                // while a yaw outside -22..430 is left as it is.
                this.cost = 0;
                this.distanceTraveled = 0.0D;
                if (lastRider instanceof Pedestrian) {
                    if (PTMEntity.isYawBetween(-22, 22, this)) {
                        PTMEntity.setYaw(0.0D, this);
                    } else if (PTMEntity.isYawBetween(23, 67, this)) {
                        PTMEntity.setYaw(45.0D, this);
                    } else if (PTMEntity.isYawBetween(68, 112, this)) {
                        PTMEntity.setYaw(90.0D, this);
                    } else if (PTMEntity.isYawBetween(113, 157, this)) {
                        PTMEntity.setYaw(135.0D, this);
                    } else if (PTMEntity.isYawBetween(158, 202, this)) {
                        PTMEntity.setYaw(180.0D, this);
                    } else if (PTMEntity.isYawBetween(203, 247, this)) {
                        PTMEntity.setYaw(225.0D, this);
                    } else if (PTMEntity.isYawBetween(248, 292, this)) {
                        PTMEntity.setYaw(270.0D, this);
                    } else if (PTMEntity.isYawBetween(293, 337, this)) {
                        PTMEntity.setYaw(315.0D, this);
                    } else if (PTMEntity.isYawBetween(338, 382, this)) {
                        PTMEntity.setYaw(0.0D, this);
                    } else if (PTMEntity.isYawBetween(383, 430, this)) {
                        PTMEntity.setYaw(45.0D, this);
                    }
                }
            }
        }
        // super.m_6075_ runs last, after the speed, cost and payment handling, and also on a
        // burning scooter.
        super.m_6075_();
    }

    /**
     * Deducts the scooter's cost only when the balance covers it; with a balance of 10 and a price
     * of 12 nothing is taken.
     */
    private static void payForTheRide(Player player, Entity scooter) {
        int balance = ATM.balance(player);
        int price = ((RidableScooter) scooter).cost;
        if (balance >= price) {
            int result = balance - price;
            ATM.set(player, result);
        }
    }

    // AI
    private boolean canAIMove() {
        // Later checks override earlier ones: either listed block at offset -1 or -2 allows
        // movement, a solid block at 1.0 forbids it, either listed block at offset 1 allows it
        // again, and a solid block at 2.0 forbids it last of all; every lookup passes 2 as its
        // first argument.
        boolean canMove = false;
        Block blockNear = PTMBlock.getBlockInFront(this, 2, -1);
        Block blockFar = PTMBlock.getBlockInFront(this, 2, -2);
        if (blockNear == Blocks.f_50470_) canMove = true;
        else if (blockNear == Blocks.f_50405_) canMove = true;
        else if (blockFar == Blocks.f_50470_) canMove = true;
        else if (blockFar == Blocks.f_50405_) canMove = true;

        if (PTMBlock.isSolidInFront(this, 2, 1.0D)) canMove = false;

        if (PTMBlock.getBlockInFront(this, 2, 1) == Blocks.f_50470_) canMove = true;
        else if (PTMBlock.getBlockInFront(this, 2, 1) == Blocks.f_50405_) canMove = true;
        if (PTMBlock.isSolidInFront(this, 2, 2.0D)) canMove = false;
        return canMove;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // retval is chosen before anything else and returned on every path; the result of
        // super.m_6071_ is dropped.
        InteractionResult retval = InteractionResult.m_19078_(f_19853_.m_5776_());
        super.m_6071_(player, hand);
        // Holding VEHICLE_REMOVER removes the scooter instead of mounting it.
        if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), player)) {
            PTMEntity.kill(this);
            return retval;
        }
        if (PTMEntity.isOnFire(this)) return retval;
        int balance = ATM.balance(player);
        int price = cost;
        // The player needs more than cost + 5: with cost 0 a balance of 5 is refused and 6 is
        // accepted. cost here is still the last ride's total, since it only resets on mounting.
        if (balance <= price + 5) {
            PTMChat.msgNearest(Translation.get("transportmod.taxi.nomoney"), "red", f_19853_,
                    player.m_20185_(), player.m_20186_(), player.m_20189_());
        } else {
            player.m_20329_(this);
        }
        return retval;
    }

    // GeckoLib
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    // GeckoLib Controllers
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    // Protected
    protected void m_7324_(Entity entityIn) {
    }

    /**
     * This empty body and the one in m_7324_ replace the parent behaviour with nothing.
     */
    protected void m_6138_() {
    }

    protected boolean m_7341_(Entity rider) {
        // A rider is refused while under water.
        return !PTMEntity.isUnderWater(rider);
    }

    public boolean m_5829_() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's NetworkHooks spawn packet so the client can create this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage from a Player, ThrownPotion or AbstractArrow, from the three listed DamageSource
        // constants or from a source named witherSkull is ignored, with a metal hit sound for
        // players, arrows and wither skulls; any other damage sets the scooter on fire with 40
        // before the parent applies it.
        if (source.m_7640_() instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        }
        if (source.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (source == DamageSource.f_19320_) {
            return false;
        }
        if (source == DamageSource.f_19312_) {
            return false;
        }
        if (source.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (source == DamageSource.f_19310_) {
            return false;
        }
        PTMEntity.setOnFire(40, this);
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        PTMEntity.playSound(ModSounds.QUIET_STEP.get(), 0, this);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves fare, distance, ridden flag, speed and crashed; lastRider, strafe and t1 are not
        // saved, so they start fresh after loading.
        super.m_7380_(tag);
        tag.m_128405_("cost", cost);
        tag.m_128347_("distanceTraveled", distanceTraveled);
        tag.m_128379_("isRidden", isRidden);
        tag.m_128347_("speed", f_20953_);
        tag.m_128379_("crashed", crashed);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only if present, so a tag without it leaves that field's current value.
        if (tag.m_128441_("cost")) cost = tag.m_128451_("cost");
        if (tag.m_128441_("distanceTraveled")) distanceTraveled = tag.m_128459_("distanceTraveled");
        if (tag.m_128441_("isRidden")) isRidden = tag.m_128471_("isRidden");
        if (tag.m_128441_("speed")) f_20953_ = tag.m_128459_("speed");
        if (tag.m_128441_("crashed")) crashed = tag.m_128471_("crashed");
    }
}

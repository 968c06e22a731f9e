/*
 * A rideable scooter creature whose driving state (Speed, SpeedTimer, Strafe and yaw) lives in
 * PTMEntity NBT numbers and is mirrored through four synced data parameters by sync(), which
 * func_70030_z calls first on every run. func_213352_e turns the first passenger's forward and
 * strafe input into Speed through speed() and a fixed yaw step, then moves along a unit forward
 * vector; without a passenger it zeroes Speed and hands the given vector to the parent.
 * func_70030_z adds to DistanceTraveled from Speed, derives an integer Cost, ejects players who
 * cannot afford it and steers pedestrian riders with canAIMove. It also compares the stored
 * IsRidden flag with the current riding state, resetting the fare on mount and charging the last
 * player rider through payForTheRide on dismount.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Holds no physics of its own beyond the overrides below; the animation factory is returned to the
 * IAnimatable interface while registerControllers adds no controllers.
 */
public class RidableScooter extends CreatureEntity implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Remembers the passenger from the last tick it was ridden, because on the dismount tick the
     * passenger list is already empty and payForTheRide still needs someone to charge.
     */
    private Entity lastRider;

    /**
     * Each parameter carries one NBT value across sides as a float: the server writes it in sync()
     * and the client copies it back into NBT, so client code reading these NBT numbers sees the
     * server's values.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(RidableScooter.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> STRAFE = EntityDataManager.func_187226_a(RidableScooter.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(RidableScooter.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> ROTATION = EntityDataManager.func_187226_a(RidableScooter.class, DataSerializers.field_187193_c);

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public RidableScooter(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        // Health, AI speed and experience come from shared AttributesSetter constants rather than
        // per-entity values.
        this.func_70606_j(AttributesSetter.car_max_health);
        this.func_70659_e(AttributesSetter.ridable_speed);
        this.field_70728_aV = AttributesSetter.xp;
        this.func_110163_bv();
        this.func_94061_f(false);
        this.field_70158_ak = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, (float)0.0);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, (float)0.0);
        this.func_184212_Q().func_187214_a(STRAFE, (float)0.0);
        // ROTATION starts from the current yaw, not 0, so the first client sync does not snap the
        // scooter to yaw 0.
        this.func_184212_Q().func_187214_a(ROTATION, (float)PTMEntity.getYaw(this));
    }

    /**
     * On the server the NBT numbers are copied into the data parameters; on the client the
     * direction is reversed, so NBT is the working copy on both sides and the parameters are only
     * the transport.
     */
    private void sync() {
        if(PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float)PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(STRAFE, (float)PTMEntity.getNumberNBT("Strafe", this));
            this.func_184212_Q().func_187227_b(ROTATION, (float)PTMEntity.getYaw(this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Strafe", this.func_184212_Q().func_187225_a(STRAFE), this);
            PTMEntity.setYaw(this.func_184212_Q().func_187225_a(ROTATION), this);
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    /**
     * Empty body, so the parent's handling for func_82167_n is never run for this entity.
     */
    @Override
    protected void func_82167_n(Entity entityIn) {
    }

    /**
     * Empty body, so the parent's func_85033_bc is never run either.
     */
    @Override
    protected void func_85033_bc() {
    }

    @Override
    public boolean func_205710_ba() {
        return false;
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays the quiet step sound at volume 0, replacing the parent's step sound.
        PTMEntity.playSound(ModSounds.QUIET_STEP.get(), 0.0f, this);
    }

    /**
     * Player hits, arrows and wither skulls only play the hit sound and are rejected; potions and
     * three specific damage sources are rejected silently. Any other source sets the scooter on
     * fire for 40 and then applies the damage through the parent.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if(source.func_76364_f() instanceof PlayerEntity) {
            PTMEntity.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
            return false;
        }
        if (source.func_76364_f() instanceof PotionEntity) return false;
        if(source.func_76364_f() instanceof AbstractArrowEntity) {
            PTMEntity.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
            return false;
        }
        if (source == DamageSource.field_82727_n || source == DamageSource.field_76369_e) return false;
        if (source.func_76355_l().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
            return false;
        }
        if (source == DamageSource.field_76368_d) return false;
        PTMEntity.setOnFire(40, this);
        return super.func_70097_a(source, amount);
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // The result depends only on the side flag and is taken before the parent call, whose own
        // result is ignored.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);
        // Players can only mount the scooter while it is not on fire.
        if(!PTMEntity.isOnFire(this)) sourceentity.func_184220_m(this);
        return retval;
    }

    @Override
    public void func_213352_e(Vector3d dir) {
        // Only the first passenger steers; a scooter with no passengers gets null here and skips
        // the input branch.
        Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
        // The timer is read before it is incremented and resets to 0 once the read value reaches
        // 90, so it cycles through 0..90 (91 ticks); speed() uses the value read here, not the
        // stored one.
        double timer = PTMEntity.getNumberNBT("SpeedTimer", this);
        PTMEntity.setNumberNBT("SpeedTimer", timer + 1, this);
        if(timer >= 90) PTMEntity.setNumberNBT("SpeedTimer", 0, this);
        if(PTMEntity.isBeingRidden(this)) {
            if (entity instanceof LivingEntity) {
                // The yaw step is fixed at 3 degrees per tick: positive strafe turns by -3,
                // negative by +3, and a stationary scooter does not turn at all.
                int rotAdd = 0;
                double speed = PTMEntity.getNumberNBT("Speed", this);
                float forward = ((LivingEntity) entity).field_191988_bg;
                float strafe_test = ((LivingEntity) entity).field_70702_br;
                this.func_70659_e(this.speed(speed, forward, timer));
                PTMEntity.setNumberNBT("Strafe", strafe_test, this);
                if (speed != 0) {
                    if (strafe_test > 0)
                        rotAdd = -3;
                    else if (strafe_test < 0)
                        rotAdd = 3;

                    // Yaw, previous yaw, body yaw and head yaw are all set to the same value so
                    // the model turns without interpolating back toward the old angle.
                    float finalRot = this.field_70177_z + rotAdd;

                    this.field_70177_z = finalRot;
                    this.field_70126_B = finalRot;

                    this.func_70101_b(finalRot, this.field_70125_A);
                    this.field_70761_aq = finalRot;
                    this.field_70759_as = finalRot;

                    // The rider's yaw is turned by the same step so their view follows the
                    // scooter; for example, holding one strafe key at nonzero speed for 30 ticks
                    // turns both by 90 degrees.
                    if (strafe_test != 0) {
                        double yaw = PTMEntity.getYaw(entity);
                        PTMEntity.setYaw(yaw + rotAdd, entity);
                    }
                }
                // The movement vector is only on or off; how fast the scooter actually goes comes
                // from the func_70659_e value returned by speed().
                float move = 0.0f;
                if (speed != 0) move = 1.0f;
                else move = 0.0f;
                super.func_213352_e(new Vector3d(0, 0, move));
            }

            // Limb swing is driven by horizontal displacement since the previous position: times
            // 4, capped at 1, then eased 40% toward that target. Example: moving 0.1 blocks gives
            // a target of 0.4, so an amount of 0 becomes 0.16.
            this.field_184618_aE = this.field_70721_aZ;
            double d1 = this.func_226277_ct_() - this.field_70169_q;
            double d0 = this.func_226281_cx_() - this.field_70166_s;
            float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;
            if (f1 > 1.0F) {
                f1 = 1.0F;
            }

            this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            // Without a rider, Speed is cleared so a new rider always starts from rest, and
            // movement falls back to the parent using the passed vector.
            PTMEntity.setNumberNBT("Speed", 0, this);
            this.field_70138_W = 1.0F;
            this.field_70747_aH = 0.02F;
            super.func_213352_e(dir);
        }
    }

    @Override
    public double func_70042_X() {
        // Riders whose toString contains "pedestrian" sit 1.55 below the parent offset, all others
        // 1.2 below.
        if(PTMEntity.isBeingRidden(this) && this.func_184188_bt().get(0).toString().toLowerCase().contains("pedestrian"))
            return super.func_70042_X() - 1.55;
        else return super.func_70042_X() - 1.2d;
    }

    @Override
    public boolean shouldRiderSit() {
        return false;
    }

    // The command-bit system works as follows:
    // The command is only executed once until the conditions for running that command
    // return false.
    @Override
    public void func_70030_z() {
        // Syncing first means the rest of this tick works on NBT values that match the other side.
        this.sync();
        // While burning the scooter keeps refreshing a 5-tick fire and ejects every passenger each
        // tick, which, together with the mount check on interaction, keeps it unridable until the
        // fire ends.
        if(PTMEntity.isOnFire(this)) {
            this.func_94061_f(true);
            PTMEntity.setOnFire(5, this);
            this.func_184226_ay();
        } else {
            if(!PTMEntity.isInWater(this)) {
                // Scooter sound
                if(PTMEntity.hasXZMotion(this) && PTMEntity.isBeingRidden(this)) {
                    // The counter cycles through the read values 0..4, with 4 reset to 0, and the
                    // sound plays only when the read value is 1. That gives one movement sound
                    // every 4 ticks.
                    int snd = (int)PTMEntity.getNumberNBT("snd", this);
                    if(snd >= 4) snd = 0;
                    PTMEntity.setNumberNBT("snd", snd + 1, this);
                    if(snd == 1) {
                        double speed = PTMEntity.getNumberNBT("Speed", this);
                        // Pitch scales with speed: Speed 11 gives pitch 1.0, the cap of 25 gives
                        // about 2.27.
                        float pitch = (float)(speed / 11);
                        PTMEntity.playSound(ModSounds.SCOOTER_MOVE.get(), 1.0f, pitch, this);
                    }
                    VehicleC.runover(this);
                }
            }
            double x = PTMEntity.getX(this);
            double y = PTMEntity.getY(this);
            double z = PTMEntity.getZ(this);

            // IsRidden still holds last tick's state here; it is updated only further down, which
            // is what lets the transition checks below detect mount and dismount.
            boolean preRidden = PTMEntity.getLogicNBT("IsRidden", this);
            double speed = PTMEntity.getNumberNBT("Speed", this);
            double traveled = PTMEntity.getNumberNBT("DistanceTraveled", this);
            // Distance grows by Speed times 0.007 per tick and Cost is charged per 20 units of it,
            // truncated to int. Example: Speed 20 for 100 ticks gives 14 units, so Cost is 0.7
            // times prc_scooter_20B.
            traveled += speed * 0.007;
            double cost = (traveled / 20) * TransportConfig.prc_scooter_20B;
            PTMEntity.setNumberNBT("Cost", (int)cost, this);
            PTMEntity.setNumberNBT("DistanceTraveled", traveled, this);

            // If is ridden
            if(PTMEntity.isBeingRidden(this)) {
                lastRider = this.func_184188_bt().get(0);
                // If no pedestrian is near
                if(PTMEntity.exists(PlayerEntity.class, 1.0d, this.field_70170_p, x, y, z) &&
                        !PTMEntity.exists(Pedestrian.class, 1.0d, this.field_70170_p, x, y, z)) {
                    // The balance check uses the first passenger, even though the branch is
                    // selected by any player within 1.0 of the scooter.
                    Entity player = this.func_184188_bt().get(0);
                    int balance = (int)PTMEntity.getNumberNBT("ATMAccount", player);
                    int price = (int)PTMEntity.getNumberNBT("Cost", this);
                    // Make player hop off before account is 0 or less than cost
                    if(balance <= price + 5) {
                        PTMChat.msgNearest(Translation.get("transportmod.taxi.nomoney"), "red", this.field_70170_p, x, y, z);
                        this.func_184226_ay();
                    }
                    // If a pedestrian is near
                } else if(PTMEntity.exists(Pedestrian.class, 2.0d, this.field_70170_p, x, y, z)) {
                    // Find who got in.
                    Entity rider = PTMEntity.getNearest(Pedestrian.class, 2.0d, this.field_70170_p, x, y, z);
                    // Set them in the same yaw as the scooter
                    PTMEntity.setYaw(PTMEntity.getYaw(this), rider);
                    // Only AI related
                    // If it can't move, then turn 45 degrees
                    if(!this.canAIMove()) {
                        PTMEntity.setNumberNBT("Speed", 0, this);
                        // The turn direction is chosen at random: a result of 0 turns by -45, any
                        // other result by +45.
                        int turn = Maths.rndNum(0, 1);
                        if(turn == 0)
                            PTMEntity.setYaw(PTMEntity.getYaw(this) - 45, this);
                        else
                            PTMEntity.setYaw(PTMEntity.getYaw(this) + 45, this);
                        // If can move and the speed is zero, then set the speed to default
                    } else if(PTMEntity.getNumberNBT("Speed", this) == 0) {
                        // A pedestrian-driven scooter restarts at Speed 20 whenever the path ahead
                        // is passable.
                        PTMEntity.setNumberNBT("Speed", 20, this);
                    }
                }
                PTMEntity.setLogicNBT("IsRidden", true, this);
            } else {
                PTMEntity.setLogicNBT("IsRidden", false, this);
            }

            // On dismount the player who rode is charged. A rider that is not a player is not
            // charged.
            if(preRidden && !PTMEntity.getLogicNBT("IsRidden", this)) {
                if(lastRider instanceof PlayerEntity) {
                    Entity player = lastRider;
                    payForTheRide(player, this);
                }
            } else {
                if(!preRidden && PTMEntity.getLogicNBT("IsRidden", this)) {
                    // On mount the fare starts from zero, so each ride is billed separately.
                    PTMEntity.setNumberNBT("Cost", 0, this);
                    PTMEntity.setNumberNBT("DistanceTraveled", 0, this);
                    if(PTMEntity.exists(Pedestrian.class, 2.0d, this.field_70170_p, x, y, z)) {
                        // Snap the yaw to the nearest multiple of 45 degrees
                        if(PTMEntity.isYawBetween(-22, 22, this))
                            PTMEntity.setYaw(0, this);
                        else if(PTMEntity.isYawBetween(23, 67, this))
                            PTMEntity.setYaw(45, this);
                        else if(PTMEntity.isYawBetween(68, 112, this))
                            PTMEntity.setYaw(90, this);
                        else if(PTMEntity.isYawBetween(113, 157, this))
                            PTMEntity.setYaw(135, this);
                        else if(PTMEntity.isYawBetween(158, 202, this))
                            PTMEntity.setYaw(180, this);
                        else if(PTMEntity.isYawBetween(203, 247, this))
                            PTMEntity.setYaw(225, this);
                        else if(PTMEntity.isYawBetween(248, 292, this))
                            PTMEntity.setYaw(270, this);
                        else if(PTMEntity.isYawBetween(293, 337, this))
                            PTMEntity.setYaw(315, this);
                        else if(PTMEntity.isYawBetween(338, 382, this))
                            PTMEntity.setYaw(0, this);
                        else if(PTMEntity.isYawBetween(383, 430, this))
                            PTMEntity.setYaw(45, this);
                    }
                }
            }
        }
        // The parent's func_70030_z runs last, after all ride logic and syncing for this tick.
        super.func_70030_z();
    }

    /**
     * The checks run in order and later ones override earlier ones. canMove becomes true if the
     * block two ahead at offset -1 or -2 is one of the two listed block types. A solid block at
     * 1.0 clears it, the listed block type at offset 1 sets it again, and a solid block at 2.0
     * clears it last, so that final check always wins.
     */
    private boolean canAIMove() {
        boolean canMove = false;
        Block b = PTMBlock.getBlockInFront(this, 2, -1);
        Block b2 = PTMBlock.getBlockInFront(this, 2, -2);

        if(b == Blocks.field_196579_bG) canMove = true;
        else if(b == Blocks.field_222401_hJ) canMove = true;
        else if(b2 == Blocks.field_196579_bG) canMove = true;
        else if(b2 == Blocks.field_222401_hJ) canMove = true;

        if(PTMBlock.isSolidInFront(this, 2, 1.0))
            canMove = false;

        if (PTMBlock.getBlockInFront(this, 2, 1) == Blocks.field_196579_bG) canMove = true;
        else if(PTMBlock.getBlockInFront(this, 2, 1) == Blocks.field_222401_hJ) canMove = true;
        if(PTMBlock.isSolidInFront(this, 2, 2.0))
            canMove = false;

        return canMove;
    }

    /**
     * The player is charged only if they can pay the full price; with a smaller balance nothing is
     * deducted and the account is left unchanged.
     */
    private static void payForTheRide(Entity player, Entity scooter) {
        int balance = (int)PTMEntity.getNumberNBT("ATMAccount", player);
        int price = (int)PTMEntity.getNumberNBT("Cost", scooter);
        if(balance >= price) {
            int result = balance - price;
            PTMEntity.setNumberNBT("ATMAccount", result, player);
        }
    }

    /**
     * Input changes Speed only on ticks where the timer modulo 3 is 1, which is 30 ticks of each
     * 91-tick cycle. Forward adds 1. Backward subtracts 2, or just 1 when Speed is exactly 1, so
     * it never goes below 0. Example: from rest, holding forward reaches the cap of 25 after 25
     * such ticks, about 75 ticks.
     */
    private float speed(double speed, float forward, double timer) {
        if(timer % 3 == 1 && speed >= 0) {
            if(forward > 0)
                speed += 1;
            else if(forward < 0 && speed >= 2)
                speed -= 2;
            else if(forward < 0 && speed == 1)
                speed -= 1;
        }
        // The clamp to 0..25 keeps the stored Speed in range even if NBT held an out-of-range
        // value, and the clamped value is written back before conversion.
        if(speed < 0)
            speed = 0;
        else if(speed > 25)
            speed = 25;

        PTMEntity.setNumberNBT("Speed", speed, this);

        // NBT keeps the 0..25 speed scale, while the entity's movement speed gets the value
        // converted by VehicleB.actualSpeed.
        return (float)VehicleB.actualSpeed(speed);
    }
}

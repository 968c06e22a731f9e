/*
 * Runs a rideable convertible that a player mounts by interacting with it, and that leaves a
 * wrecked entity when it dies. Each call of the overridden func_70030_z runs the superclass step
 * and then handles burning. Otherwise, out of water, it plays engine sounds, crash-tests and runs
 * over while moving, based on func_184207_aI() and horizontal motion. The NBT flag "IsRidden" is
 * sampled before and after so that start and stop sounds play only on a change. Steering in
 * func_213352_e follows the first passenger.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBEntity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RidableConvertible extends BBEntity
{
    public RidableConvertible(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30f);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    public void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        // Always plays QUIET_STEP with 0f, whatever pos and blockIn are.
        EntityEvents.playSound(ModSounds.QUIET_STEP.get(), 0f, this);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Arrow, player and potion sources from func_76364_f(), plus DamageSource.field_76367_g,
        // return false without calling super. All other sources go to super.func_70097_a.
        if (source.func_76364_f() instanceof ArrowEntity)
            return false;
        if (source.func_76364_f() instanceof PlayerEntity)
            return false;
        if (source.func_76364_f() instanceof PotionEntity)
            return false;
        if (source == DamageSource.field_76367_g)
            return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70645_a(DamageSource source)
    {
        // The superclass death handling runs first. Then a CONVERTIBLE_DESTROYED entity is spawned
        // at func_233580_cy_() using this entity's field_70177_z and the tag "crashed".
        super.func_70645_a(source);
        // Leave a wrecked convertible behind
        EntityEvents.spawnEntity(ModEntities.CONVERTIBLE_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand)
    {
        // Computed from func_201670_d() before the interaction. The superclass result is thrown
        // away, and the player's func_184220_m gets this entity regardless of hand.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);
        sourceentity.func_184220_m(this);
        return retval;
    }

    @Override
    public double func_70042_X()
    {
        // Subtracts a fixed 1.40 from the superclass value.
        return super.func_70042_X() + (-1.40D);
    }

    @Override
    public void func_70030_z()
    {
        super.func_70030_z();
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        // Read before any branch can change "IsRidden", so the end of the method can compare old
        // against new.
        final boolean preRidden = EntityEvents.getLogicNBT("IsRidden", this);
        // Burning skips all riding logic and the start/stop check for this call, and fire is
        // reapplied at 5.
        if(EntityEvents.isOnFire(this)){
            this.func_94061_f(true);
            EntityEvents.setOnFire(5, this);
        }
        else {
            // In water, the flag is untouched, so preRidden equals the current value and no
            // start/stop sound plays.
            if(!EntityEvents.isInWater(this)){

                // Stationary while func_184207_aI() holds: "IsRidden" becomes true and CAR_IDLE
                // plays with timer 80.
                if(!EntityEvents.hasXZMotion(this) && this.func_184207_aI()){
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);
                }

                else if(EntityEvents.hasXZMotion(this) && this.func_184207_aI()){
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);
                    // A crash plays CAR_CRASH and CAR_STOP at 1.5f and sets fire to 45 when the
                    // entity is not already burning. runover runs on every moving, ridden call.
                    if(CarEvents.ridableCrashTest(this.field_70170_p, x, y, z, this))
                    {
                        EntityEvents.playSound(ModSounds.CAR_CRASH.get(), 1.5f, this);
                        EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.5f, this);
                        if(!EntityEvents.isOnFire(this))
                            EntityEvents.setOnFire(45, this);
                    }
                    VehicleEvents.runover(this);
                }

                else
                    EntityEvents.setLogicNBT("IsRidden", false, this);
            }

            // Play start/stop sounds when the ridden state changes
            if(!preRidden && EntityEvents.getLogicNBT("IsRidden", this))
                EntityEvents.playSound(ModSounds.RIDABLE_START.get(), 1.0f, this);
            else if(preRidden && !EntityEvents.getLogicNBT("IsRidden", this))
                EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.0f, this);
        }
    }

    @Override
    public void func_213352_e(Vector3d dir)
    {
        // Only the first passenger counts; entity is null when there are no passengers.
        Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
        if (this.func_184207_aI()) {
            // Steer by the rider's facing and forward input
            this.field_70177_z = entity.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            // Pitch is half the passenger's, e.g. 20 becomes 10.
            this.field_70125_A = entity.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = entity.field_70177_z;
            this.field_70138_W = 1.0F;
            // While ridden, field_70138_W and field_70747_aH take 1.0F and 0.15 × func_70689_ay(),
            // against 0.5F and 0.02F without a rider.
            this.field_70747_aH = this.func_70689_ay() * 0.15F;
            this.field_70759_as = entity.field_70177_z;
            if (entity instanceof LivingEntity) {
                this.func_70659_e(0.3F);
                float forward = ((LivingEntity) entity).field_191988_bg;
                // Strafe is pinned to 0, so sideways input never moves the car.
                float strafe = 0;
                super.func_213352_e(new Vector3d(strafe, 0, forward));
            }

            this.field_184618_aE = this.field_70721_aZ;
            double dx = this.func_226277_ct_() - this.field_70169_q;
            double dz = this.func_226281_cx_() - this.field_70166_s;
            // Horizontal distance moved since the previous position, times 4, capped at 1. A move
            // of 0.2 gives 0.8, while 0.5 gives 2.0 and is cut to 1.
            float animSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;

            if (animSpeed > 1.0F) {
                animSpeed = 1.0F;
            }

            // Moves 40% of the way toward animSpeed each tick: from 0 toward 1 it reads 0.4, then 0.64.
            this.field_70721_aZ += (animSpeed - this.field_70721_aZ) * 0.4F;
            // Accumulates the smoothed value on every ridden call.
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            // With no rider, dir is forwarded unchanged.
            super.func_213352_e(dir);
        }
    }
}

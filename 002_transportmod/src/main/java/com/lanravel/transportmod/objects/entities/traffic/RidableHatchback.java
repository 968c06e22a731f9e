/*
 * A ridable vehicle entity built on BBEntity, without lights or sirens, that leaves a second
 * entity behind when it dies. Interacting mounts the player, and the movement method follows the
 * first passenger's facing and forward input. Each func_70030_z call runs rainSealing at y + 3,
 * then either re-applies fire or, out of water, sets engine sounds, the crash test and run-over
 * from whether there is a rider and whether it moves. The "IsRidden" values from before and after
 * the update decide the start and stop sounds.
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

public class RidableHatchback extends BBEntity {
    public RidableHatchback(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);

        // Begins at func_70606_j(30.0F) with func_94061_f false. Burning later sets func_94061_f
        // to true, and no code in this class clears it.
        this.func_70606_j(30.0F);
        this.func_205019_a(worldIn);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    @Override
    public void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays QUIET_STEP at 0.0F in place of the inherited step handling.
        EntityEvents.playSound(ModSounds.QUIET_STEP.get(), 0.0F, this);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Refuses arrows, players and potions (by func_76364_f) and field_76367_g by returning
        // false. Other sources reach super.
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
    public void func_70645_a(DamageSource source) {
        // Super runs first, then HATCHBACK_DESTROYED is spawned at func_233580_cy_() with this
        // entity's field_70177_z and the "crashed" string.
        super.func_70645_a(source);

        EntityEvents.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // Computed from func_201670_d() before super, whose own result is discarded.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);

        // The player mounts on each interaction.
        sourceentity.func_184220_m(this);

        return retval;
    }

    @Override
    public double func_70042_X() {
        // Lowers the inherited value by 1.4, so 2.0 becomes 0.6.
        return super.func_70042_X() + -1.4;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();

        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();

        // Taken before any change, so the end of the method can see a transition.
        boolean preRidden = EntityEvents.getLogicNBT("IsRidden", this);

        VehicleEvents.rainSealing(this.field_70170_p, x, y + 3, z);

        // While burning, only setOnFire(5) runs. "IsRidden" keeps its value, so no start or stop
        // sound plays.
        if (EntityEvents.isOnFire(this)) {
            func_94061_f(true);
            EntityEvents.setOnFire(5, this);
        }
        else {
            // In water "IsRidden" is not updated and no sound below is triggered.
            if (!EntityEvents.isInWater(this)) {
                // A still vehicle with a rider sets "IsRidden" and plays CAR_IDLE with timer 80.
                if (!EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);
                }

                else if (EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    // A moving vehicle with a rider plays CAR_MOVE, then runs the crash test and
                    // run-over.
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);

                    // A crash plays CAR_CRASH and CAR_STOP at 1.5 and sets fire for 45 if not
                    // already burning, so the next call takes the burning branch.
                    if (CarEvents.ridableCrashTest(this.field_70170_p, x, y, z, this)) {
                        EntityEvents.playSound(ModSounds.CAR_CRASH.get(), 1.5F, this);
                        EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.5F, this);

                        if (!EntityEvents.isOnFire(this)) {
                            EntityEvents.setOnFire(45, this);
                        }
                    }
                    // Runs on every moving call.
                    VehicleEvents.runover(this);
                }
                else {
                    // No rider clears the flag, so a previous true produces CAR_STOP below.
                    EntityEvents.setLogicNBT("IsRidden", false, this);
                }
            }

            // Engine start/stop sound when the riding state changes.
            if (!preRidden && EntityEvents.getLogicNBT("IsRidden", this)) {
                EntityEvents.playSound(ModSounds.RIDABLE_START.get(), 1.0F, this);
            }
            else if (preRidden && !EntityEvents.getLogicNBT("IsRidden", this)) {
                EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.0F, this);
            }
        }
    }

    @Override
    public void func_213352_e(Vector3d dir) {
        // The first passenger, or null if there is none.
        Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);

        if (this.func_184207_aI()) {
            // The vehicle takes the passenger's field_70177_z for all its turning fields and half
            // the passenger's field_70125_A.
            this.field_70177_z = entity.field_70177_z;
            field_70126_B = this.field_70177_z;
            this.field_70125_A = entity.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70747_aH = this.func_70689_ay() * 0.15F;
            this.field_70761_aq = entity.field_70177_z;
            this.field_70759_as = entity.field_70177_z;
            this.field_70138_W = 1;
            // Only a LivingEntity passenger moves it: field_191988_bg becomes z and x stays 0,
            // with func_70659_e(0.3F).
            if (entity instanceof LivingEntity) {
                this.func_70659_e(0.3F);
                float forward = ((LivingEntity) entity).field_191988_bg;
                float strafe = 0.0F;
                super.func_213352_e(new Vector3d(strafe, 0, forward));
            }
            this.field_184618_aE = this.field_70721_aZ;
            double dx = this.func_226277_ct_() - this.field_70169_q;
            double dz = this.func_226281_cx_() - this.field_70166_s;
            // Capped at 1: func_76133_a returning 0.15 gives 0.6, and 0.4 gives 1.6, which is cut
            // to 1.0.
            float animSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (animSpeed > 1.0F) {
                animSpeed = 1.0F;
            }
            // Eases 40% toward animSpeed per call: 0.4, 0.64, 0.784 when rising from 0 toward 1.
            this.field_70721_aZ += (animSpeed - this.field_70721_aZ) * 0.4F;
            // Sums the eased values: 0.4, 1.04, 1.824 when rising from 0.
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            // Riderless movement is inherited, with field_70138_W 0.5 and field_70747_aH 0.02.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_213352_e(dir);
        }
    }
}

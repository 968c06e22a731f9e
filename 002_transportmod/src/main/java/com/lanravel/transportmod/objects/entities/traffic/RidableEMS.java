/*
 * A ridable vehicle entity with lights and sirens, built on BBEntity. Interacting with it mounts
 * the player, and its movement method steers it from the first passenger's facing and forward
 * input. Each call to func_70030_z first runs rainSealing above the vehicle. It then either keeps
 * a burning vehicle burning or, when not in water, drives the lights and two siren modes from the
 * "Lights" and "Sirens" NBT values, picks an idle or moving engine sound and tests for crashes.
 * "IsRidden" is read before and after that update, so a change plays a start or stop sound.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.events.EMLightEvents;
import com.lanravel.transportmod.events.VehicleEvents;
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

public class RidableEMS extends BBEntity {
    public RidableEMS(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);

        // Starts the entity at func_70606_j(30.0F) and func_94061_f(false). The burning branch in
        // func_70030_z later sets func_94061_f to true, and nothing in this class sets it back.
        this.func_70606_j(30.0F);
        this.func_205019_a(worldIn);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    @Override
    public void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Replaces the inherited step handling without calling super, so every step plays
        // QUIET_STEP at 0.0F.
        EntityEvents.playSound(ModSounds.QUIET_STEP.get(), 0.0F, this);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Damage whose func_76364_f is an arrow, a player or a potion, or the single source
        // field_76367_g, is refused with false before BBEntity sees it. Every other source goes on
        // to super.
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
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // The result is fixed from field_70170_p.func_201670_d() before super runs, and super's
        // own result is dropped, so the return never depends on the inherited interaction.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);

        // Mounts the interacting player on every interaction, after the inherited handling has
        // run.
        sourceentity.func_184220_m(this);

        return retval;
    }

    @Override
    public double func_70042_X() {
        // Lowers the inherited value by 1.4, so a super value of 2.0 gives 0.6.
        return super.func_70042_X() + -1.4;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();

        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();
        
        // Read before any update below, so the comparison at the end sees this call's change. For
        // example, false here with a rider present becomes true and plays RIDABLE_START.
        boolean preRidden = EntityEvents.getLogicNBT("IsRidden", this);

        // Runs on every call, burning or not, at y + 3.
        VehicleEvents.rainSealing(this.field_70170_p, x, y + 3, z);

        // While burning, setOnFire(5) is called again and everything else is skipped: no lights,
        // sirens, engine sounds, crash test or run-over. "IsRidden" also stays as it was, so no
        // start or stop sound plays.
        if (EntityEvents.isOnFire(this)) {
            func_94061_f(true);
            EntityEvents.setOnFire(5, this);
        }
        else {
            // In water the lights, sirens and engine logic are skipped and "IsRidden" is left
            // unchanged, so the start/stop check below finds no change.
            if (!EntityEvents.isInWater(this)) {
                if (EntityEvents.getLogicNBT("Lights", this)) {
                    EMLightEvents.emsLights(this);
                }
                // Only Sirens values 1 and 2 play anything. Value 1 plays EMS_REGULAR through
                // playSnd3 with 2 and sndTimer3(100), value 2 plays EMS_FAST through playSnd2 with
                // 4 and sndTimer2(43), and any other value is silent. Each mode has its own
                // playSnd/sndTimer pair, apart from the engine pair.
                if (EntityEvents.getNumberNBT("Sirens", this) == 1) {
                    VehicleEvents.playSnd3(ModSounds.EMS_REGULAR.get(), 2, this);
                    VehicleEvents.sndTimer3(100, this);
                }
                else if (EntityEvents.getNumberNBT("Sirens", this) == 2) {
                    VehicleEvents.playSnd2(ModSounds.EMS_FAST.get(), 4, this);
                    VehicleEvents.sndTimer2(43, this);
                }


                // A rider with no horizontal motion keeps "IsRidden" true and plays CAR_IDLE
                // through the plain playSnd/sndTimer pair with 80.
                if (!EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);
                }

                else if (EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    // Moving with a rider switches that same pair to CAR_MOVE and also runs the
                    // crash test and run-over.
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80, this);

                    // A crash plays both crash and stop sounds at 1.5 and sets the entity alight
                    // for 45 unless it is already burning. From the next call on, the burning
                    // branch above takes over.
                    if (CarEvents.ridableCrashTest(this.field_70170_p, x, y, z, this)) {
                        EntityEvents.playSound(ModSounds.CAR_CRASH.get(), 1.5F, this);
                        EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.5F, this);

                        if (!EntityEvents.isOnFire(this)) {
                            EntityEvents.setOnFire(45, this);
                        }
                    }
                    // Runs on every moving call, whether or not the crash test passed.
                    VehicleEvents.runover(this);
                }
                else {
                    // With no rider "IsRidden" is cleared, which makes the check below play
                    // CAR_STOP if it was true.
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
        // Takes the first passenger, or null when there are none.
        Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);

        // While func_184207_aI holds, the vehicle's angles follow the passenger. field_70177_z,
        // field_70761_aq and field_70759_as take the passenger's field_70177_z, and field_70125_A
        // takes half of the passenger's value.
        if (this.func_184207_aI()) {
            this.field_70177_z = entity.field_70177_z;
            field_70126_B = this.field_70177_z;
            this.field_70125_A = entity.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            // field_70747_aH is 0.15 times func_70689_ay() while ridden and 0.02 otherwise.
            this.field_70747_aH = this.func_70689_ay() * 0.15F;
            this.field_70761_aq = entity.field_70177_z;
            this.field_70759_as = entity.field_70177_z;
            // field_70138_W is set on each call: 1 while ridden, 0.5 when not.
            this.field_70138_W = 1;
            if (entity instanceof LivingEntity) {
                // Only a LivingEntity passenger drives the vehicle. Its field_191988_bg becomes
                // the z part of the vector passed to super, and x is always 0, so sideways input
                // is ignored. A non-living passenger still turns the vehicle, but super is not
                // called.
                this.func_70659_e(0.4F);
                float forward = ((LivingEntity) entity).field_191988_bg;
                float strafe = 0.0F;
                super.func_213352_e(new Vector3d(strafe, 0, forward));
            }
            // Saves the previous field_70721_aZ in field_184618_aE before it is eased below.
            this.field_184618_aE = this.field_70721_aZ;
            double dx = this.func_226277_ct_() - this.field_70169_q;
            double dz = this.func_226281_cx_() - this.field_70166_s;
            // animSpeed is func_76133_a of the horizontal change since
            // field_70169_q/field_70166_s, times 4 and capped at 1. A result of 0.1 gives 0.4,
            // while 0.3 gives 1.2, which is cut to 1.0.
            float animSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (animSpeed > 1.0F) {
                animSpeed = 1.0F;
            }
            // Moves 40% of the way toward animSpeed each call, so from 0 toward 1 it reads 0.4, 0.64,
            // 0.784. With animSpeed at most 1.0, a value at or below 1.0 stays there.
            this.field_70721_aZ += (animSpeed - this.field_70721_aZ) * 0.4F;
            // Adds the eased value on each call, so the sequence 0.4, 0.64, 0.784 brings it up by
            // 0.4, then 1.04, then 1.824 in total.
            this.field_184619_aG += this.field_70721_aZ;
        } else {
            // Without a rider the vehicle uses the inherited movement with the given dir.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_213352_e(dir);
        }
    }
}

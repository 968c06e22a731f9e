/*
 * Defines a ridable motorbike that turns away several damage sources, puts any player who
 * interacts with it on as a rider, and drives from its first passenger's input. On each tick,
 * func_70030_z reads the stored IsRidden flag. It then picks the idle or moving engine sound, runs
 * the crash test and run-over step while moving, and stores the new flag. Comparing the old and
 * new flag plays a start or stop sound once per change. func_213352_e copies the rider's facing,
 * passes only forward input to the parent, and eases a walk-animation value toward the real
 * horizontal speed. On death it spawns a separate destroyed-motorbike entity.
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

public class RidableMotorbike extends BBEntity {

    public RidableMotorbike(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    // Don't make noises stepping
    @Override
    public void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        // Passes a volume of 0.0F, so the replacement step sound cannot be heard.
        EntityEvents.playSound(ModSounds.QUIET_STEP.get(), 0.0F, this);
    }

    /**
     * Returns false when func_76364_f() gives an arrow, a player or a potion, or when the source
     * is exactly DamageSource.field_76367_g. Every other source goes to the parent. A null from
     * func_76364_f() fails all three instanceof tests and falls through.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if(source.func_76364_f() instanceof ArrowEntity)
            return false;
        if(source.func_76364_f() instanceof PlayerEntity)
            return false;
        if(source.func_76364_f() instanceof PotionEntity)
            return false;
        if(source == DamageSource.field_76367_g)
            return false;

        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70645_a(DamageSource source){
        super.func_70645_a(source);
        // Runs after the parent's death handling. It places a MOTORBIKE_DESTROYED entity at this
        // entity's block position and yaw (field_70177_z), passing the string "crashed".
        EntityEvents.spawnEntity(ModEntities.MOTORBIKE_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand)
    {
        // The result comes from the world's func_201670_d() before anything else runs. The
        // parent's own interaction result is discarded.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());

        super.func_230254_b_(sourceentity, hand);

        // Called whatever the parent did, so every interaction makes the player a rider of this
        // entity.
        sourceentity.func_184220_m(this);

        return retval;
    }

    // Height
    @Override
    public double func_70042_X()
    {
        // Lowers the parent's value by 1.2. The police vehicles use 1.4.
        return super.func_70042_X() + -1.2;
    }

    @Override
    public void func_70030_z(){
        super.func_70030_z();
        final double x = this.func_226277_ct_();
        final double y = this.func_226278_cu_();
        final double z = this.func_226281_cx_();

        // Read before the branches below rewrite IsRidden, so the check at the end can see a
        // change made during this tick.
        boolean preRidden = EntityEvents.getLogicNBT("IsRidden",this);

        // A burning bike undoes the constructor's func_94061_f(false) and has its fire set to 5.
        // The sound, crash, run-over and start/stop steps are all skipped.
        if(EntityEvents.isOnFire(this)){
            this.func_94061_f(true);
            EntityEvents.setOnFire(5,this);
        }
        else {
            // In water IsRidden is left unchanged, so no start or stop sound fires there.
            if(!EntityEvents.isInWater(this)){
                // Sounds
                if (!EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    // Standing still while func_184207_aI() is true: idle loop with a timer of 80.
                    // The moving sound below uses 35.
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.MOTORBIKE_IDLE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(80,this);
                } else if (EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
                    EntityEvents.setLogicNBT("IsRidden", true, this);
                    VehicleEvents.playSnd(ModSounds.MOTORBIKE_MOVE.get(), 1.0f, this);
                    VehicleEvents.sndTimer(35,this);

                    // Tested only while moving with a rider. A hit plays the crash and stop sounds
                    // and sets fire to 45 only if the bike is not already burning, so the next
                    // tick takes the burning branch.
                    if (CarEvents.ridableCrashTest(this.field_70170_p, x, y, z, this)) {
                        EntityEvents.playSound(ModSounds.MOTORBIKE_CRASH.get(), 1.5f, this);
                        EntityEvents.playSound(ModSounds.MOTORBIKE_STOP.get(), 1.5f, this);
                        if(!EntityEvents.isOnFire(this))
                            EntityEvents.setOnFire(45,this);
                    }
                    // Hit entities
                    VehicleEvents.runover(this);
                } else {
                    // Reached whenever func_184207_aI() is false, whether or not the bike moves.
                    EntityEvents.setLogicNBT("IsRidden", false, this);
                }
            }

            // Example: false last tick and true now plays MOTORBIKE_START. True then false plays
            // MOTORBIKE_STOP. No change plays nothing.
            if (!preRidden && EntityEvents.getLogicNBT("IsRidden",this)) {
                EntityEvents.playSound(ModSounds.MOTORBIKE_START.get(), 1.0f, this);
            } else if (preRidden && !EntityEvents.getLogicNBT("IsRidden",this)) {
                EntityEvents.playSound(ModSounds.MOTORBIKE_STOP.get(), 1.0f, this);
            }
        }
    }

    @Override
    public void func_213352_e(Vector3d dir) {
        // First entry of func_184188_bt(), or null when that list is empty.
        final Entity _ent = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);

        if(this.func_184207_aI()){
            this.field_70177_z = _ent.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            // Pitch is half the rider's: a rider pitch of 40 gives 20.
            this.field_70125_A = _ent.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z,this.field_70125_A);
            // The cast from float to double and back leaves the factor at 0.15f.
            this.field_70747_aH = this.func_70689_ay() * (float) ((double) 0.15f);
            this.field_70761_aq = _ent.field_70177_z;
            this.field_70759_as = _ent.field_70177_z;
            // 1 while ridden. The else branch resets it to 0.5.
            this.field_70138_W = 1f;

            if (_ent instanceof LivingEntity) {
                this.func_70659_e(0.3F);

                // Move only along the rider's forward/backward input
                float forward = ((LivingEntity) _ent).field_191988_bg;
                // Strafe is forced to zero, so sideways input never moves the bike. Turning comes
                // only from copying the rider's yaw above.
                float strafe = 0f;

                super.func_213352_e(new Vector3d(strafe, 0, forward));
            }

            // Keeps the value from before the smoothing below, so the previous and current
            // animation speeds stay one step apart.
            this.field_184618_aE = this.field_70721_aZ;

            double dx = this.func_226277_ct_() - this.field_70169_q;
            double dz = this.func_226281_cx_() - this.field_70166_s;
            // Horizontal distance since the last position, times 4, capped at 1. For example, 0.1
            // gives 0.4, while 0.3 gives 1.2, which is capped to 1.
            float animSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (animSpeed > 1.0F)
                animSpeed = 1.0F;

            // Closes 40% of the gap each call. Starting at 0 with animSpeed at 1, it goes 0.4, then 0.64.
            this.field_70721_aZ += (animSpeed - this.field_70721_aZ) * 0.4F;
            // Adds the smoothed speed, so the animation position moves faster at higher speed.
            this.field_184619_aG += this.field_70721_aZ;

        }
        else {
            // With no rider it goes back to 0.5 and 0.02f and hands the original dir to the parent
            // unchanged.
            this.field_70138_W = 0.5f;
            this.field_70747_aH = 0.02f;
            super.func_213352_e(dir);
            return;
        }
    }
}

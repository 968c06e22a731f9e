/*
 * A drivable sedan built on BBDrivableCar that sets its health to 30 and adds its own death and
 * per-tick behaviour. The parent's func_70030_z runs first on each call, then this class keeps
 * rain sealing active above the car and picks one sound branch: idle, moving or none.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class RidableSedan extends BBDrivableCar implements IAnimatable {
    public RidableSedan(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30.0f);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    @Override
    public void func_70645_a(DamageSource source) {
        // After the parent's death handling, a destroyed-sedan entity is spawned at the car's
        // block position with its yaw and the "crashed" tag.
        super.func_70645_a(source);
        PTMEntity.spawnEntity(ModEntities.SEDAN_DESTROYED.get(), this.field_70170_p,
                this.func_233580_cy_(), this.field_70177_z, "crashed");
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        // Rain sealing is applied 3 blocks above the car's position.
        VehicleC.rainSealing(this.field_70170_p, x, y + 3, z);
        if(PTMEntity.isOnFire(this)) {
            this.func_94061_f(true);
            PTMEntity.setOnFire(5, this);
        } else if (!PTMEntity.isInWater(this)) {
            // Idle sound requires being ridden, no horizontal motion and the Engine flag set; the
            // moving branch does not check Engine, so a ridden car that is moving always plays the
            // move sound and runs the runover check. Burning or being in water skips both
            // branches.
            if (!PTMEntity.hasXZMotion(this) && this.func_184207_aI() && PTMEntity.getLogicNBT("Engine", this)) {
                VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1.0F, this);
                VehicleC.sndTimer(80, this);
            } else if (PTMEntity.hasXZMotion(this) && this.func_184207_aI()) {
                VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 1.0F, this);
                VehicleC.sndTimer(80, this);
                VehicleC.runover(this);
            }
        }
    }
}

/*
 * A rideable motorbike with no sirens, lights or rainSealing call. On each func_70030_z call it
 * handles burning and plays idle or moving engine sounds. When it dies it leaves a destroyed
 * motorbike behind.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class RidableMotorbike extends BBDrivableCar implements IAnimatable {

    public RidableMotorbike(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30F);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    @Override
    public void func_70645_a(DamageSource source) {
		super.func_70645_a(source);
		PTMEntity.spawnEntity(ModEntities.MOTORBIKE_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }
    
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // Burning sets func_94061_f(true), renews setOnFire(5) and skips all sound and runover
        // handling.
        if(PTMEntity.isOnFire(this)) {
        	this.func_94061_f(true);
        	PTMEntity.setOnFire(5, this);
        }else {
            if(!PTMEntity.isInWater(this)) {
            	// Idle requires a rider and the "Engine" flag. Moving requires only a rider and
            	// motion.
            	if(!PTMEntity.hasXZMotion(this) && this.func_184207_aI() && PTMEntity.getLogicNBT("Engine", this)) {
            		VehicleC.playSnd((SoundEvent) ModSounds.MOTORBIKE_IDLE.get(), 1F, this);
            		VehicleC.sndTimer(80, this);
                }else if(PTMEntity.hasXZMotion(this) && this.func_184207_aI()) {
                	VehicleC.playSnd((SoundEvent) ModSounds.MOTORBIKE_MOVE.get(), 1F, this);
                	// The moving sound gets timer 35, against 80 for idle.
                	VehicleC.sndTimer(35, this);
                	VehicleC.runover(this);
                }
            }
        }
    }
}

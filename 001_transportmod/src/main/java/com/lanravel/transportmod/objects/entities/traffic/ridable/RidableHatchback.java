/*
 * A rideable hatchback with no sirens or lights. On each func_70030_z call it checks for rain at
 * its roof, handles burning, and plays idle or moving engine sounds. When it dies it spawns a
 * destroyed hatchback in its place.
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

public class RidableHatchback extends BBDrivableCar implements IAnimatable {

    public RidableHatchback(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30F);
        this.func_110163_bv();
        this.func_94061_f(false);
    }

    @Override
    public void func_70645_a(DamageSource source) {
		super.func_70645_a(source);
		PTMEntity.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }
    
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        
        // The rainSealing point is 3 above the entity's y.
        VehicleC.rainSealing(this.field_70170_p, x ,y + 3, z);
        
        // Burning sets func_94061_f(true), renews setOnFire(5) and skips the engine sounds.
        if(PTMEntity.isOnFire(this)) {
        	this.func_94061_f(true);
        	PTMEntity.setOnFire(5, this);
        }else {
            if(!PTMEntity.isInWater(this)) {
            	// Idle needs no XZ motion, a rider and the "Engine" flag. The moving branch skips
            	// the flag check and also calls runover.
            	if(!PTMEntity.hasXZMotion(this) && this.func_184207_aI() && PTMEntity.getLogicNBT("Engine", this)) {
            		VehicleC.playSnd((SoundEvent) ModSounds.CAR_IDLE.get(), 1F, this);
            		VehicleC.sndTimer(80, this);
                }else if(PTMEntity.hasXZMotion(this) && this.func_184207_aI()) {
                	VehicleC.playSnd((SoundEvent) ModSounds.CAR_MOVE.get(), 1F, this);
                	VehicleC.sndTimer(80, this);
                	VehicleC.runover(this);
                }
            }
        }
    }
}

/*
 * A rideable fire truck that syncs its "Sirens" and "Lights" NBT values between server and client
 * through data parameters. On each func_70030_z call it plays lights, sirens and engine sounds,
 * and calls AITraffic.fireExtinguish around its position. sync must run before anything reads NBT.
 * A burning truck, or one in water, skips all of this.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.EMLights;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class RidableFiretruck extends BBDrivableCar implements IAnimatable {

    /**
     * Float mirror of the "Sirens" NBT number. The client reads it in sync and writes it back into
     * NBT.
     */
    private static final DataParameter<Float> SIRENS = EntityDataManager.func_187226_a(RidableFiretruck.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> LIGHTS = EntityDataManager.func_187226_a(RidableFiretruck.class, DataSerializers.field_187198_h);

    public RidableFiretruck(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30F);
        this.func_110163_bv();
        this.func_94061_f(false);
    }
    
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both entries default to off (0 and false) until the server's first sync.
        func_184212_Q().func_187214_a(SIRENS, 0.0F);
        func_184212_Q().func_187214_a(LIGHTS, false);
    }
    
    /**
     * The server copies NBT into the data manager and the client copies the data manager into NBT.
     * This keeps the client's NBT in step with the server's.
     */
    private void sync() {
    	if(PTMWorld.isServer(field_70170_p)) {
    		func_184212_Q().func_187227_b(SIRENS, (float) PTMEntity.getNumberNBT("Sirens", this));
    		func_184212_Q().func_187227_b(LIGHTS, PTMEntity.getLogicNBT("Lights", this));
    	}else {
    		PTMEntity.setNumberNBT("Sirens", func_184212_Q().func_187225_a(SIRENS), this);
    		PTMEntity.setLogicNBT("Lights", func_184212_Q().func_187225_a(LIGHTS), this);
    	}
    }
    
    @Override
    public void func_70030_z() {
    	// Runs first so the checks below use values synced on this call.
    	this.sync();
        super.func_70030_z();
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        
        // The rainSealing point sits 5 above the entity's y, higher than the 3 used by the other
        // vehicles.
        VehicleC.rainSealing(this.field_70170_p, x ,y + 5, z);
        
        // While burning, the truck calls func_94061_f(true), refreshes setOnFire(5) and skips
        // everything else, including fireExtinguish.
        if(PTMEntity.isOnFire(this)) {
        	this.func_94061_f(true);
        	PTMEntity.setOnFire(5, this);
        }else {
            if(!PTMEntity.isInWater(this)) {
            	if(PTMEntity.getLogicNBT("Lights", this)) {
            		EMLights.firetruckLights(this);
            	}
            	
            	// Mode 1 uses FIRE_REGULAR with playSnd3/sndTimer3. Mode 2 uses EMS_REGULAR with
            	// the same volume and timer (2F, 100) that the EMS gives its mode 1. Other values
            	// play nothing.
            	if(PTMEntity.getNumberNBT("Sirens", this) == 1) {
            		VehicleC.playSnd3((SoundEvent) ModSounds.FIRE_REGULAR.get(), 7F, this);
            		VehicleC.sndTimer3(158, this);
            	}else if(PTMEntity.getNumberNBT("Sirens", this) == 2) {
            		VehicleC.playSnd2((SoundEvent) ModSounds.EMS_REGULAR.get(), 2F, this);
            		VehicleC.sndTimer2(100, this);
            	}
            	
            	// Runs on every call where the truck is neither burning nor in water, whatever the
            	// siren mode.
            	AITraffic.fireExtinguish(field_70170_p, x, y, z, this);
            		
            	// Idle needs "Engine" set. Moving only needs to be ridden, and that branch alone
            	// calls runover.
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
    
    @Override
    public double func_70042_X() {
    	return super.func_70042_X() + 1.1;
    }
}

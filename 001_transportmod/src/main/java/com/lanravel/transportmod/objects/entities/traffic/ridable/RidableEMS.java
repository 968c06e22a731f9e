/*
 * A rideable emergency car that mirrors its "Sirens" and "Lights" NBT values through two synced
 * data parameters. On each func_70030_z call it drives its lights, siren and engine sounds from
 * those values. sync runs first, so the checks below read this call's synced values from NBT on
 * both sides. A burning vehicle, or one in water, gets no lights or sounds.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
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

public class RidableEMS extends BBDrivableCar implements IAnimatable {

    /**
     * Synced copy of the "Sirens" NBT number. The server writes it and the client copies it back
     * into NBT.
     */
    private static final DataParameter<Float> SIRENS = EntityDataManager.func_187226_a(RidableEMS.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> LIGHTS = EntityDataManager.func_187226_a(RidableEMS.class, DataSerializers.field_187198_h);

    public RidableEMS(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30F);
        this.func_110163_bv();
        this.func_94061_f(false);
    }
    
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both entries start off (0 and false) until a server-side sync overwrites them.
        func_184212_Q().func_187214_a(SIRENS, 0.0F);
        func_184212_Q().func_187214_a(LIGHTS, false);
    }
    
    /**
     * On the server this pushes NBT into the data manager. On the client it pulls the data manager
     * into NBT, so the tick code can read NBT alone on either side.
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
    	// Called first so everything after it reads values synced on this call.
    	this.sync();
    	super.func_70030_z();
    	double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        
        VehicleC.rainSealing(this.field_70170_p, x ,y + 3, z);
        
        // A burning vehicle gets func_94061_f(true) and setOnFire(5), then skips its lights,
        // sirens, engine sound and runover for this call.
        if(PTMEntity.isOnFire(this)) {
        	this.func_94061_f(true);
        	PTMEntity.setOnFire(5, this);
        }else {
            if(!PTMEntity.isInWater(this)) {
            	if(PTMEntity.getLogicNBT("Lights", this)) {
            		EMLights.emsLights(this);
            	}
            	
            	// Mode 1 and mode 2 use separate play and timer pairs (playSnd3/sndTimer3 and
            	// playSnd2/sndTimer2). Any other value, including the default 0, plays no siren.
            	if(PTMEntity.getNumberNBT("Sirens", this) == 1) {
            		VehicleC.playSnd3((SoundEvent) ModSounds.EMS_REGULAR.get(), 2F, this);
            		VehicleC.sndTimer3(100, this);
            	}else if(PTMEntity.getNumberNBT("Sirens", this) == 2) {
            		VehicleC.playSnd2((SoundEvent) ModSounds.EMS_FAST.get(), 4F, this);
            		VehicleC.sndTimer2(43, this);
            	}
            		
            	// The idle sound needs the "Engine" flag, but the moving branch does not check it.
            	// Only a ridden vehicle that is moving calls runover.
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

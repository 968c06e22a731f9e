/*
 * Runs a player-ridable EMS car with a light toggle and a two-mode siren. Each m_6075_ call first
 * syncs the inherited siren and lights fields, then runs RidableEMCar's m_6075_ and calls
 * rainSealing three blocks above. Unless the car is burning or in water, it then plays the EMS
 * lights, the siren and the car's driving sound. Only the server's field values are authoritative.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.EMLights;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.RidableEMCar;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class RidableEMS extends RidableEMCar implements GeoEntity {
    /**
     * Synced keys mirroring siren and lights. m_8097_ defines them with the defaults 0 and false.
     */
    private static final EntityDataAccessor<Integer> SIRENS = SynchedEntityData.m_135353_(RidableEMS.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> LIGHTS = SynchedEntityData.m_135353_(RidableEMS.class, EntityDataSerializers.f_135035_);

    public RidableEMS(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SIRENS, 0);
        this.m_20088_().m_135372_(LIGHTS, false);
    }

    /**
     * On the server the fields are pushed into synced data; on clients they are replaced from it.
     * Client-side edits to siren or lights do not survive the next call.
     */
    private void sync() {
        if (PTMWorld.isServer(f_19853_)) {
            m_20088_().m_135381_(SIRENS, siren);
            m_20088_().m_135381_(LIGHTS, lights);
        } else {
            siren = m_20088_().m_135370_(SIRENS);
            lights = m_20088_().m_135370_(LIGHTS);
        }
    }

    @Override
    public void m_6075_() {
        // Runs before the base update so that clients use the server's values throughout this
        // call.
        sync();
        super.m_6075_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        VehicleC.rainSealing(f_19853_, x, y + 3, z);
        // While burning, m_21557_(true) is applied and the fire is renewed with 5, and nothing
        // else in this method runs.
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }else {
            if (!PTMEntity.isInWater(this)) {

                //====================== LIGHTS ======================//
                if (lights) {
                    EMLights.emsLights(this);
                }

                //====================== SIRENS ======================//
                if (siren == 1) {
                    // Mode 1 calls playSnd3 and sndTimer3 with 2 and 100. Mode 2 calls playSnd2
                    // and sndTimer2 with 4 and 43. Any other mode, including the default 0, plays
                    // no siren. The siren pairs are separate from the driving sound's playSnd
                    // pair.
                    VehicleC.playSnd3(ModSounds.EMS_REGULAR.get(), 2, this);
                    VehicleC.sndTimer3(100, this);
                } else if (siren == 2) {
                    VehicleC.playSnd2(ModSounds.EMS_FAST.get(), 4, this);
                    VehicleC.sndTimer2(43, this);
                }

                //====================== DRIVING SOUND ======================//
                if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
                    // Idle plays only with no horizontal motion, m_20160_ and engine set. Moving
                    // with m_20160_ plays the move sound and calls runover instead.
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1, this);
                    VehicleC.sndTimer(80, this);
                } else if (PTMEntity.hasXZMotion(this) && this.m_20160_()) {
                    VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 1, this);
                    VehicleC.sndTimer(80, this);
                    VehicleC.runover(this);
                }
            }
        }
    }
}

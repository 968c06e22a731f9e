/*
 * Runs a player-ridable fire truck. Each m_6075_ call syncs the inherited siren and lights fields,
 * runs RidableEMCar's m_6075_, and calls rainSealing five blocks above, higher than the other
 * cars. Unless the truck is burning or in water, it plays the lights and siren, calls
 * AITraffic.fireExtinguish, and plays the driving sound. m_6048_ raises the value returned by the
 * base by 1.1.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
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

public class RidableFiretruck extends RidableEMCar implements GeoEntity {
    /**
     * Synced keys for siren mode and light toggle. m_8097_ defines them with the defaults 0 and
     * false.
     */
    private static final EntityDataAccessor<Integer> SIRENS = SynchedEntityData.m_135353_(RidableFiretruck.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> LIGHTS = SynchedEntityData.m_135353_(RidableFiretruck.class, EntityDataSerializers.f_135035_);

    public RidableFiretruck(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SIRENS, 0);
        this.m_20088_().m_135372_(LIGHTS, false);
    }

    /**
     * The server writes siren and lights into synced data, and clients overwrite their fields from
     * it on every call.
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
        // Syncing first means the client-side lights and siren below follow the server's values
        // from this same call.
        sync();
        super.m_6075_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        VehicleC.rainSealing(f_19853_, x, y + 5, z);
        // Burning wins over everything: m_21557_(true) is applied, the fire is renewed with 5, and
        // fireExtinguish and all sounds are skipped.
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }else {
            if (!PTMEntity.isInWater(this)) {

                //====================== LIGHTS ======================//
                if (lights) {
                    EMLights.firetruckLights(this);
                }

                //====================== SIRENS ======================//
                if (siren == 1) {
                    // Mode 1 plays FIRE_REGULAR through playSnd3 with 7 and sndTimer3 with 158.
                    // Mode 2 plays EMS_REGULAR through playSnd2 with 2 and sndTimer2 with 100.
                    // Other modes play no siren.
                    VehicleC.playSnd3(ModSounds.FIRE_REGULAR.get(), 7, this);
                    VehicleC.sndTimer3(158, this);
                } else if (siren == 2) {
                    VehicleC.playSnd2(ModSounds.EMS_REGULAR.get(), 2, this);
                    VehicleC.sndTimer2(100, this);
                }

                //====================== FIRE SYSTEM ======================//
                AITraffic.fireExtinguish(f_19853_, x, y, z, this);

                //====================== DRIVING SOUND ======================//
                if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
                    // Idle needs no horizontal motion, m_20160_ and engine. Moving with m_20160_
                    // plays the move sound and calls runover.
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

    //====================== Y OFFSET ======================//
    @Override
    public double m_6048_() {
        // Adds 1.1 to the base result; for example, a base of 0.5 gives 1.6.
        return super.m_6048_() + 1.1;
    }
}

/*
 * Runs a player-ridable ambulance with a light toggle and a two-mode siren. Each m_6075_ call
 * syncs the inherited siren and lights fields, runs RidableEMCar's m_6075_, and calls rainSealing
 * three blocks above. Unless the car is burning or in water, it then plays the lights, the siren
 * and the driving sound. The server side is the source of siren and lights.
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

public class RidableAmbulance extends RidableEMCar implements GeoEntity {
    /**
     * Synced keys for the siren mode and the light toggle. m_8097_ defines them with the defaults
     * 0 and false.
     */
    private static final EntityDataAccessor<Integer> SIRENS = SynchedEntityData.m_135353_(RidableAmbulance.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> LIGHTS = SynchedEntityData.m_135353_(RidableAmbulance.class, EntityDataSerializers.f_135035_);

    public RidableAmbulance(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SIRENS, 0);
        this.m_20088_().m_135372_(LIGHTS, false);
    }

    /**
     * The server writes the fields into synced data and clients copy them back. A value changed
     * only on a client is therefore overwritten on its next call.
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
        // Syncing before everything else lets clients play lights and sirens from the server's
        // current values in this same call.
        sync();
        super.m_6075_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        VehicleC.rainSealing(f_19853_, x, y + 3, z);
        // Burning takes precedence: m_21557_(true) is applied and the fire is renewed with 5.
        // Lights, siren and sounds are all skipped.
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }else {
            if (!PTMEntity.isInWater(this)) {

                //====================== LIGHTS ======================//
                if (lights) {
                    EMLights.ambulanceLights(this);
                }

                //====================== SIRENS ======================//
                if (siren == 1) {
                    // Mode 1 uses the playSnd3/sndTimer3 pair with 40, and mode 2 uses
                    // playSnd2/sndTimer2 with 56. Both are separate from the playSnd pair used by
                    // the driving sound. Any other mode, such as the default 0, plays no siren.
                    VehicleC.playSnd3(ModSounds.AMBULANCE_REGULAR.get(), 2, this);
                    VehicleC.sndTimer3(40, this);
                } else if (siren == 2) {
                    VehicleC.playSnd2(ModSounds.AMBULANCE_FAST.get(), 2, this);
                    VehicleC.sndTimer2(56, this);
                }

                //====================== DRIVING SOUND ======================//
                if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
                    // The idle sound needs no horizontal motion, m_20160_ and engine. Motion with
                    // m_20160_ instead plays the move sound and calls runover. Motion without
                    // m_20160_ plays nothing.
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

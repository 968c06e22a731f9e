/*
 * Runs a rideable police car whose siren mode and light flag travel from server to client through
 * two synced data entries. Each tick sync runs before the parent tick, so a client acts on current
 * values. A burning car gets m_21557_(true) and renewed fire, and a car in water plays no lights
 * or sounds. Otherwise lights, the siren loop and engine sounds play, and a moving ridden car also
 * calls VehicleC.runover.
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

public class RidablePoliceCar extends RidableEMCar implements GeoEntity {

    public RidablePoliceCar(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * Siren mode codes: 1 plays the regular loop, 2 the fast loop, and 0 or any other value plays
     * nothing.
     */
    private static final EntityDataAccessor<Integer> SIRENS = SynchedEntityData.m_135353_(RidablePoliceCar.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> LIGHTS = SynchedEntityData.m_135353_(RidablePoliceCar.class, EntityDataSerializers.f_135035_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(SIRENS, 0);
        m_20088_().m_135372_(LIGHTS, false);
    }

    /**
     * The server writes its siren and lights fields into synced data, and a client overwrites its
     * own fields from it, so a change made on a client lasts only until the next tick.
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
        sync();
        super.m_6075_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        VehicleC.rainSealing(f_19853_, x, y + 3.0, z);
        if (PTMEntity.isOnFire(this)) {
            m_21557_(true);
            PTMEntity.setOnFire(5, this);
        } else if (!PTMEntity.isInWater(this)) {
            if (lights) {
                EMLights.policeLights(this);
            }
            // The regular siren uses the playSnd3/sndTimer3 pair with 78 and the fast one the
            // playSnd2/sndTimer2 pair with 32, so neither shares the playSnd/sndTimer pair used by
            // the engine sounds below.
            if (siren == 1) {
                VehicleC.playSnd3(ModSounds.POLICE_REGULAR.get(), 2, this);
                VehicleC.sndTimer3(78, this);
            } else if (siren == 2) {
                VehicleC.playSnd2(ModSounds.POLICE_FAST.get(), 2, this);
                VehicleC.sndTimer2(32, this);
            }
            if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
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

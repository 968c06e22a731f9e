/*
 * Defines an ATrainVF entity whose m_6075_ passes itself, f_19853_, ATrainF.class and "train_a" to
 * the inherited tick before calling super.m_6075_(). This is the same pattern as ATrainVB, but
 * without declaring GeoEntity.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class ATrainVF extends TransportVF {
    public ATrainVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        tick(this, this.f_19853_, ATrainF.class, "train_a");
        super.m_6075_();
    }
}

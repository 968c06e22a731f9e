/*
 * Part of the C train that on each tick calls the inherited tick helper with CTrainE.class and
 * "train_c", then the parent m_6075_, so the helper's work precedes the parent's.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVE;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

@SuppressWarnings("deprecation")
public class CTrainVE extends TransportVE {
    public CTrainVE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        tick(this, this.f_19853_, CTrainE.class, "train_c");
        super.m_6075_();
    }
}

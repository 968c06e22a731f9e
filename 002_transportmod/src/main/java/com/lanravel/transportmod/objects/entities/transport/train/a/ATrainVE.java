/*
 * Defines an ATrainVE entity whose m_6075_ passes itself, f_19853_, ATrainE.class and "train_a" to
 * the inherited tick, and only then calls super.m_6075_(). Its constructor hands
 * transport_max_health to m_21153_.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVE;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class ATrainVE extends TransportVE {
    public ATrainVE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        tick(this, this.f_19853_, ATrainE.class, "train_a");
        super.m_6075_();
    }
}

/*
 * Part of the C train that on each tick passes itself, its f_19853_ value, CTrainF.class and the
 * name "train_c" to the inherited tick helper, before the parent m_6075_ runs.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

@SuppressWarnings("deprecation")
public class CTrainVB extends TransportVB {
    public CTrainVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        tick(this, this.f_19853_, CTrainF.class, "train_c");
        super.m_6075_();
    }
}

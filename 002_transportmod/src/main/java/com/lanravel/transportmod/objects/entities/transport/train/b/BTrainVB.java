/*
 * Entity extending TransportVB whose m_6075_ calls the inherited tick with BTrainF.class and
 * "train_b", always before super.m_6075_.
 */
package com.lanravel.transportmod.objects.entities.transport.train.b;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class BTrainVB extends TransportVB {

    /**
     * The constructor passes AttributesSetter.transport_max_health to m_21153_, as every class in
     * these files does.
     */
    public BTrainVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {

        tick(this, f_19853_, BTrainF.class,"train_b");
        super.m_6075_();
    }
}

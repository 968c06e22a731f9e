/*
 * LongBusVB passes AttributesSetter.transport_max_health to m_21153_ when built, and on each
 * m_6075_ call runs the inherited tick helper with LongBusF.class and the "long_bus" key.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.long_electric;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class LongBusVB extends TransportVB implements GeoEntity {

    public LongBusVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        // tick runs before super.m_6075_, so the superclass step sees whatever tick changed in
        // this call.
        tick (this, f_19853_, LongBusF.class, "long_bus");
        super.m_6075_();
    }
}

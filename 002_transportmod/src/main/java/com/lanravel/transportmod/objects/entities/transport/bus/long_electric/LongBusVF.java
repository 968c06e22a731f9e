/*
 * Vehicle entity whose m_6075_ first runs the inherited tick helper with LongBusF.class and the
 * "long_bus" key, then the parent's m_6075_; the constructor passes
 * AttributesSetter.transport_max_health to m_21153_.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.long_electric;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class LongBusVF extends TransportVF implements GeoEntity {
    public LongBusVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        // This runs before super.m_6075_, so the parent step sees any changes the helper made in
        // the same call.
        tick(this, this.f_19853_, LongBusF.class, "long_bus");
        super.m_6075_();
    }
}

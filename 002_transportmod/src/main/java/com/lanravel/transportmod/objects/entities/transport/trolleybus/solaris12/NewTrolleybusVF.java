/*
 * On every tick, this trolleybus part runs the inherited TransportVF tick helper, linked to
 * NewTrolleybus under the name "new_trolleybus", before the normal tick.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class NewTrolleybusVF extends TransportVF {
    public NewTrolleybusVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        // NewTrolleybusVB passes the same class and name, so both parts attach to the same
        // NewTrolleybus type.
        tick(this, this.f_19853_, NewTrolleybus.class, "new_trolleybus");

        super.m_6075_();
    }
}

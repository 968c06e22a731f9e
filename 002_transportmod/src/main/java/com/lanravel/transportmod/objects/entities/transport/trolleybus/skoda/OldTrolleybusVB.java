/*
 * On every tick, this trolleybus part runs the inherited TransportVB tick helper, linked to
 * OldTrolleybus under the name "old_trolleybus", before the normal tick.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class OldTrolleybusVB extends TransportVB {
    public OldTrolleybusVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        // OldTrolleybusVF passes the same class and name, so both parts attach to the same
        // OldTrolleybus type.
        tick(this, this.f_19853_, OldTrolleybus.class, "old_trolleybus");

        super.m_6075_();
    }
}

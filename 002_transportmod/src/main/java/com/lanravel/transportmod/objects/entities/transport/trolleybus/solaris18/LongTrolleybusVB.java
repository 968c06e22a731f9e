/*
 * Part entity whose only own behaviour is calling the inherited tick each game tick, with
 * LongTrolleybusF as the class to look for and "long_trolleybus" as the name, before the base tick
 * runs.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class LongTrolleybusVB extends TransportVB {

    public LongTrolleybusVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        tick(this, this.f_19853_, LongTrolleybusF.class, "long_trolleybus");
        super.m_6075_();
    }
}

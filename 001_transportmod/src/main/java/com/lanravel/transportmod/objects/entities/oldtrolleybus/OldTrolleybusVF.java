/*
 * A vehicle-part entity that mirrors OldTrolleybusVB but routes its per-tick call through
 * VehicleA.VF. It starts at transport full health, and on each base tick it passes itself, its
 * world, the OldTrolleybus class and "old_trolleybus" to that helper ahead of the inherited tick.
 * BBDriverSeat counts this class among the vehicle parts that keep a seat alive.
 */
package com.lanravel.transportmod.objects.entities.oldtrolleybus;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class OldTrolleybusVF extends BBTransport implements IAnimatable {

    public OldTrolleybusVF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }
    @Override
    public void func_70030_z() {
        VehicleA.VF(this, this.field_70170_p, OldTrolleybus.class, "old_trolleybus");
        super.func_70030_z();
    }
}

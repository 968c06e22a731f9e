/*
 * A vehicle-part entity for the old trolleybus that starts at transport full health and, on every
 * base tick, hands itself, its world, the OldTrolleybus class and the "old_trolleybus" key to
 * VehicleA.VB before running the inherited tick.
 */
package com.lanravel.transportmod.objects.entities.oldtrolleybus;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class OldTrolleybusVB extends BBTransport implements IAnimatable {
    public OldTrolleybusVB(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }
    @Override
    public void func_70030_z() {
        VehicleA.VB(this, this.field_70170_p, OldTrolleybus.class,"old_trolleybus");
        super.func_70030_z();
    }
}

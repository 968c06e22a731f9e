/*
 * An entity that, each base tick, passes itself, its world, the ElectricBus class and the name
 * "electric_bus" to VehicleA.VF, then runs the inherited tick.
 */
package com.lanravel.transportmod.objects.entities.electricbus;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class ElectricBusVF extends BBTransport implements IAnimatable {
    public ElectricBusVF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        // Current health starts at the shared AttributesSetter.transport_max_health value.
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // This call runs before super, so the inherited tick sees its changes.
        VehicleA.VF(this, this.field_70170_p, ElectricBus.class, "electric_bus");
        super.func_70030_z();
    }
}

/*
 * Runs the shared VehicleA.VB routine each tick for this long trolleybus part, passing itself, its
 * world, the LongTrolleybusF class and the "long_trolleybus" key; it spawns with the transport
 * maximum health from AttributesSetter.
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class LongTrolleybusVB extends BBTransport implements IAnimatable {
    public LongTrolleybusVB(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VehicleA.VB runs before the base tick, so the base tick sees its changes.
        VehicleA.VB(this, field_70170_p, LongTrolleybusF.class, "long_trolleybus");
        super.func_70030_z();
    }
}

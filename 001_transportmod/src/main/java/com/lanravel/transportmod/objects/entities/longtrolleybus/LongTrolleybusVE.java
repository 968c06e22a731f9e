/*
 * Runs the shared VehicleA.VE routine each tick for this long trolleybus part, passing itself, its
 * world, the LongTrolleybusE class and the "long_trolleybus" key; it spawns with the transport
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

public class LongTrolleybusVE extends BBTransport implements IAnimatable {
    public LongTrolleybusVE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VehicleA.VE runs before the base tick, so the base tick sees its changes.
        VehicleA.VE(this, field_70170_p, LongTrolleybusE.class, "long_trolleybus");
        super.func_70030_z();
    }
}

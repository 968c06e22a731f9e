/*
 * Gives the new trolleybus VF part its shared transport starting health. On every update it passes
 * itself, its world, the NewTrolleybus class and the name "new_trolleybus" to VehicleA.VF. Only
 * after that call does it hand over to the inherited update.
 */
package com.lanravel.transportmod.objects.entities.newtrolleybus;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class NewTrolleybusVF extends BBTransport implements IAnimatable {
    public NewTrolleybusVF(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // This runs before the inherited update, so anything it changes is already in place when
        // the parent logic runs.
        VehicleA.VF(this, field_70170_p, NewTrolleybus.class, "new_trolleybus");
        super.func_70030_z();
    }
}

/*
 * Gives the old tram VE part its shared transport starting health. On every update it passes
 * itself, its world, the OldTramE class and the name "old_tram" to VehicleA.VE, then runs the
 * inherited update.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class OldTramVE extends BBTransport implements IAnimatable {
    public OldTramVE(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // OldTramE looks up the nearest of these parts at its -4 offset and uses it as one end of
        // its position and yaw averaging.
        VehicleA.VE(this, field_70170_p, OldTramE.class, "old_tram");
        super.func_70030_z();

    }
}

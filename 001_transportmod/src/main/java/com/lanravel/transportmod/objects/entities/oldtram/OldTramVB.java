/*
 * Gives the old tram VB part its shared transport starting health. On every update it passes
 * itself, its world, the OldTramF class and the name "old_tram" to VehicleA.VB, then runs the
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

public class OldTramVB extends BBTransport implements IAnimatable {
    public OldTramVB(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // Unlike the VE and VL parts, this one is tied to OldTramF rather than OldTramE.
        VehicleA.VB(this, field_70170_p, OldTramF.class, "old_tram");
        super.func_70030_z();
    }
}

/*
 * Sets its health to the shared transport maximum on creation and leaves each update to
 * VehicleA.VB. That call gets the world, ModernTramF as the related class and the "modern_tram"
 * name.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class ModernTramVB extends BBTransport implements IAnimatable {
    public ModernTramVB(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VB runs before the superclass update, with ModernTramF as the related class.
        VehicleA.VB(this, field_70170_p, ModernTramF.class, "modern_tram");
        super.func_70030_z();
    }
}

/*
 * A bogie entity that ModernTramE finds near its own offset 4. It takes its position, yaw and
 * pitch from it. Health starts at the shared transport maximum.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class ModernTramVL extends BBTransport implements IAnimatable {

    public ModernTramVL(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VehicleA.VL receives ModernTramE as the related class and "modern_tram", then the
        // superclass update runs.
        VehicleA.VL(this, field_70170_p, ModernTramE.class, "modern_tram");
        super.func_70030_z();
    }
}

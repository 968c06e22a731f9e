/*
 * Hands each update of this train_e part to VehicleA.VE, passing the world, ETrainE as the related
 * car class and the "train_e" key. The superclass update then runs. The constructor applies the
 * shared AttributesSetter transport value.
 */
package com.lanravel.transportmod.objects.entities.train_e;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class ETrainVE extends BBTransport implements IAnimatable {
    public ETrainVE(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    public void func_70030_z() {
        VehicleA.VE(this, this.field_70170_p, ETrainE.class, "train_e");

        super.func_70030_z();
    }
}

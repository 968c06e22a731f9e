/*
 * Each time func_70030_z runs, this helper entity hands its work to VehicleA.VL with itself, its
 * world, CTrainE as the linked type and the "train_c" key, and only then runs the base update; it
 * starts at transport_max_health.
 */
package com.lanravel.transportmod.objects.entities.train_c;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class CTrainVL extends BBTransport implements IAnimatable {
    public CTrainVL(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        VehicleA.VL(this, this.field_70170_p, CTrainE.class, "train_c");

        super.func_70030_z();
    }
}

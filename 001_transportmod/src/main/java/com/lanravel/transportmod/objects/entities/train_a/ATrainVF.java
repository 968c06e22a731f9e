/*
 * A train_a part with no state of its own. Each func_70030_z hands itself, its world, the ATrainF
 * class and the name train_a to VehicleA.VF, then runs the parent update, so all of its behaviour
 * lives in VehicleA.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class ATrainVF extends BBTransport implements IAnimatable {

    public ATrainVF(EntityType<? extends CreatureEntity> t, World world) {
        super(t, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        VehicleA.VF(this, this.field_70170_p, ATrainF.class, "train_a");
        super.func_70030_z();
    }
}

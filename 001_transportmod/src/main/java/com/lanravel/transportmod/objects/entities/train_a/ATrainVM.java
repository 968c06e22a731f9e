/*
 * The bogie that ATrainM looks for within 10 of offset -4 and uses as its rear end. Each
 * func_70030_z hands itself, its world, the ATrainM class and train_a to VehicleA.VM before the
 * parent update.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ATrainVM extends BBTransport {

    public ATrainVM(EntityType<? extends CreatureEntity> t, World world) {
        super(t, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        VehicleA.VM(this, this.field_70170_p, ATrainM.class, "train_a");
        super.func_70030_z();
    }
}

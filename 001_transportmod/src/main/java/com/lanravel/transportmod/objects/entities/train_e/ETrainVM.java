/*
 * Hands each update of this train_e part to VehicleA.VM, passing ETrainM as the related class and
 * "train_e" as the key, before the superclass update runs. ETrainM looks for this part within 10
 * of its offset -4 to place itself.
 */
package com.lanravel.transportmod.objects.entities.train_e;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ETrainVM extends BBTransport {
    public ETrainVM(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    public void func_70030_z() {
        VehicleA.VM(this, this.field_70170_p, ETrainM.class, "train_e");

        super.func_70030_z();
    }
}

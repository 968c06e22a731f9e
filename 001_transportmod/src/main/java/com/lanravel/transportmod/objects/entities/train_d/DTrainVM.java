/*
 * Makes a train_d entity at the shared transport maximum health whose base tick first passes
 * itself, its world, the DTrainM class and "train_d" to VehicleA.VM.
 */
package com.lanravel.transportmod.objects.entities.train_d;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class DTrainVM extends BBTransport {

    public DTrainVM(EntityType<? extends CreatureEntity> type, World world) {
        super(type,world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VehicleA.VM runs before super, so the inherited tick sees its changes.
        VehicleA.VM(this,field_70170_p,DTrainM.class,"train_d");
        super.func_70030_z();
    }

}

/*
 * Makes a train_d entity that starts at the shared transport maximum health. On each base tick it
 * hands itself, its world, the DTrainE class and "train_d" to VehicleA.VE before the inherited
 * tick runs.
 */
package com.lanravel.transportmod.objects.entities.train_d;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class DTrainVE extends BBTransport implements IAnimatable {

    public DTrainVE(EntityType<? extends CreatureEntity> type, World world) {
        super(type,world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // VehicleA.VE runs before super, so the inherited tick sees whatever it changed.
        VehicleA.VE(this,field_70170_p,DTrainE.class,"train_d");
        super.func_70030_z();
    }

}

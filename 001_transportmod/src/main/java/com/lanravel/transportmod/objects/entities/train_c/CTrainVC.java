/*
 * Each time func_70030_z runs, this helper entity calls VehicleA.VC with itself, its world,
 * CTrainM as the linked type and "train_c", then the base update; CTrainM looks for it near offset
 * 4.
 */
package com.lanravel.transportmod.objects.entities.train_c;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CTrainVC extends BBTransport {

    public CTrainVC(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        VehicleA.VC(this, this.field_70170_p, CTrainM.class, "train_c");

        super.func_70030_z();
    }
}

/*
 * Defines a train_b entity. On creation it sets its health to the shared transport maximum. On
 * each tick it calls VehicleA.VC with itself, its world, BTrainM.class and "train_b".
 */
package com.lanravel.transportmod.objects.entities.train_b;

import com.lanravel.transportmod.core.system.VehicleA;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BTrainVC extends BBTransport {
    public BTrainVC(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    @Override
    public void func_70030_z() {
        // Runs ahead of the inherited tick on every update.
        VehicleA.VC(this, this.field_70170_p, BTrainM.class, "train_b");
        super.func_70030_z();
    }
}

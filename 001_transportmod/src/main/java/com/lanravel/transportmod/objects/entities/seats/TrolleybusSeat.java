/*
 * When func_70030_z runs, the seat lines itself up with a nearby trolleybus body and then runs the
 * BBSeat logic. It searches 9 blocks around its own position for four body classes in a fixed
 * order: OldTrolleybus, NewTrolleybus, LongTrolleybusF, then LongTrolleybusE. Only the first class
 * found is used, even when a body of a later class is nearer. From that body it copies the yaw,
 * adding the offset for the 180 and 90 subclasses, and the "Pitch" NBT number.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class TrolleybusSeat extends BBSeat implements IAnimatable
{
    public TrolleybusSeat(EntityType<? extends CreatureEntity> type, World world)
    {
        super(type, world);
    }

    public void func_70030_z()
    {
        // The int casts truncate toward zero, so a coordinate of -3.7 becomes -3 and not -4. For
        // negative positions the search centre can sit up to one block off the entity.
        int x = (int) PTMEntity.getX(this);
        int y = (int) PTMEntity.getY(this);
        int z = (int) PTMEntity.getZ(this);
        // exists is checked before getNearest in each branch, so getNearest only runs when a body
        // of that class is in range. If no body is in range, nothing is aligned and only the
        // parent logic runs.
        if (PTMEntity.exists(OldTrolleybus.class, 9, field_70170_p, x, y, z))
        {
            Entity ent = PTMEntity.getNearest(OldTrolleybus.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            // The 180 and 90 seat variants are told apart by their class. The offset is added to
            // the body's yaw and not wrapped: a body yaw of 300 gives 480 on a 180 seat.
            if (this instanceof TrolleybusSeat180) yaw += 180;
            else if (this instanceof TrolleybusSeat90) yaw += 90;
            PTMEntity.setYaw(yaw, this);
            // Pitch is passed as an NBT number, not through a setter, so whatever reads "Pitch" on
            // this seat gets the body's value unchanged.
            PTMEntity.setNumberNBT("Pitch",
                    PTMEntity.getNumberNBT("Pitch", ent),
                    this);
        }
        else if (PTMEntity.exists(NewTrolleybus.class, 9, field_70170_p, x, y, z))
        {
            Entity ent = PTMEntity.getNearest(NewTrolleybus.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            if (this instanceof TrolleybusSeat180) yaw += 180;
            else if (this instanceof TrolleybusSeat90) yaw += 90;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch",
                    PTMEntity.getNumberNBT("Pitch", ent),
                    this);
        }
        else if (PTMEntity.exists(LongTrolleybusF.class, 9, field_70170_p, x, y, z))
        {
            Entity ent = PTMEntity.getNearest(LongTrolleybusF.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            if (this instanceof TrolleybusSeat180) yaw += 180;
            else if (this instanceof TrolleybusSeat90) yaw += 90;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch",
                    PTMEntity.getNumberNBT("Pitch", ent),
                    this);
        }
        else if (PTMEntity.exists(LongTrolleybusE.class, 9, field_70170_p, x, y, z))
        {
            Entity ent = PTMEntity.getNearest(LongTrolleybusE.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            if (this instanceof TrolleybusSeat180) yaw += 180;
            else if (this instanceof TrolleybusSeat90) yaw += 90;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch",
                    PTMEntity.getNumberNBT("Pitch", ent),
                    this);
        }

        // The parent call comes after the alignment, so BBSeat sees the yaw and Pitch set in this
        // same call.
        super.func_70030_z();
    }
}

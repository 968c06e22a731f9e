/*
 * Keeps a train driver seat turned the same way as the nearest ATrainF, BTrainF, CTrainF, DTrainF
 * or ETrainF within a radius of 7. On each m_6075_ call the five classes are tried in that order,
 * and the first class with an entity in range supplies the entity whose yaw and "Pitch" number NBT
 * are copied onto this seat through EntityEvents. Only one entity is read per call, so when two
 * classes are both in range the earlier class wins, even if the other entity is closer. The
 * superclass version runs last.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TrDriverSeat extends BBDriverSeat implements IAnimatable
{
    public TrDriverSeat(EntityType<? extends PathfinderMob> type, Level world){super(type, world);}

    public void m_6075_()
    {
        double x=m_20185_(); double y=m_20186_(); double z=m_20189_(); Entity ent;
        // For each class exists is tested before getNearest, so getNearest is only called once
        // something of that class is in range; when none of the five match, nothing is copied on
        // that call.
        if(EntityEvents.exists(ATrainF.class,7d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ATrainF.class,7d,f_19853_,x,y,z);
            // The yaw is copied unchanged, unlike TrSeat, which turns it by 90 either way.
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        else if(EntityEvents.exists(BTrainF.class,7d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(BTrainF.class,7d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        else if(EntityEvents.exists(CTrainF.class,7d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(CTrainF.class,7d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        else if(EntityEvents.exists(DTrainF.class,7d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(DTrainF.class,7d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        else if(EntityEvents.exists(ETrainF.class,7d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ETrainF.class,7d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        // Called after whichever branch ran, or none, so BBDriverSeat's own update always follows
        // the copy.
        super.m_6075_();
    }
}

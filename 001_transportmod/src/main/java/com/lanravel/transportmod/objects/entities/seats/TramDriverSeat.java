/*
 * Keeps a tram driver seat facing the same way as the nearest OldTramF or ModernTramF within a
 * radius of 8. Each m_6075_ call checks OldTramF first and tries ModernTramF only if no OldTramF
 * is in range. It then copies that entity's yaw unchanged and its "Pitch" number NBT onto the seat
 * through EntityEvents before the superclass version runs. With neither in range, nothing is
 * copied on that call.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TramDriverSeat extends BBDriverSeat implements IAnimatable
{
    public TramDriverSeat(EntityType<? extends PathfinderMob> type, Level world){super(type, world);}

    public void m_6075_()
    {
        double x=m_20185_(); double y=m_20186_(); double z=m_20189_(); Entity ent;
        // An OldTramF in range takes priority even when a ModernTramF is closer.
        if(EntityEvents.exists(OldTramF.class,8d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(OldTramF.class,8d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        else if(EntityEvents.exists(ModernTramF.class,8d,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ModernTramF.class,8d,f_19853_,x,y,z);
            EntityEvents.setYaw(EntityEvents.getYaw(ent),this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
        }
        super.m_6075_();
    }
}

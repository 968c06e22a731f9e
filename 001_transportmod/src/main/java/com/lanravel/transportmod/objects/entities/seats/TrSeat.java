/*
 * Keeps a passenger seat aligned sideways to the nearest train entity and, while that entity
 * reports an open door, sometimes unseats the rider. Each m_6075_ call tries fifteen classes
 * within a radius of 12: the F, M and E classes for trains A to E. It takes the first class that
 * has a match, copies that entity's yaw turned by 90 and its "Pitch" onto the seat, and reads its
 * "DoorsOpenL" and "DoorsOpenR" flags. Those flags open a chain of checks that ends in a random
 * roll, which may eject the rider and reset the nearest Pedestrian's "Riding" and "Timer" values.
 * The superclass version runs last.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * TrSeat90 subclasses this, and its class name makes label() contain "90", so the two classes turn
 * the same yaw in opposite directions.
 */
public class TrSeat extends BBSeat implements IAnimatable
{
    public TrSeat(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21530_();
    }

    public void m_6075_()
    {
        // Both flags stay false unless a branch below finds an entity, so with nothing in range
        // the whole ejection block is skipped and only the superclass runs.
        boolean foundL=false; boolean foundR=false;
        double x=m_20185_(); double y=m_20186_(); double z=m_20189_();
        // The radius 12 is wider than the 7 used by TrDriverSeat and the 8 used by TramDriverSeat;
        // it is an int and is widened to double when passed.
        int r=12; Entity ent;
        // Branches run in a fixed order, A's F, M, E, then B's, and so on. Only the first class
        // with something in range is read, so a seat near two trains follows whichever class comes
        // earlier, not the closer entity.
        if(EntityEvents.exists(ATrainF.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ATrainF.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            // Seats whose class name or name contains "90" add 90 and others subtract 90, so the two kinds
            // face opposite ways. For example, a car yaw of 10 gives 100 or -80, and the result is
            // not wrapped.
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            // Only the chosen branch assigns the door flags, replacing the false defaults with the
            // values read from the same entity that supplied the yaw.
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(ATrainM.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ATrainM.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(ATrainE.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ATrainE.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(BTrainF.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(BTrainF.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(BTrainM.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(BTrainM.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(BTrainE.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(BTrainE.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(CTrainF.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(CTrainF.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(CTrainM.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(CTrainM.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(CTrainE.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(CTrainE.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(DTrainF.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(DTrainF.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(DTrainM.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(DTrainM.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(DTrainE.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(DTrainE.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(ETrainF.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ETrainF.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(ETrainM.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ETrainM.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        else if(EntityEvents.exists(ETrainE.class,r,f_19853_,x,y,z))
        {
            ent= EntityEvents.getNearest(ETrainE.class,r,f_19853_,x,y,z);
            double yaw = EntityEvents.getYaw(ent);
            if(label().contains("90")){yaw += 90;}else{yaw -= 90;}
            EntityEvents.setYaw(yaw,this);
            EntityEvents.setNumberNBT("Pitch",EntityEvents.getNumberNBT("Pitch",ent),this);
            foundL=EntityEvents.getLogicNBT("DoorsOpenL",ent);
            foundR=EntityEvents.getLogicNBT("DoorsOpenR",ent);
        }
        // The nested ifs work as one condition tested in order: a door open on either side, no
        // Player within 2, m_20160_() true, and the first entry of m_20197_() with a "Timer"
        // number of exactly 0. Because m_20160_() is tested first, m_20197_().get(0) is reached
        // only after that check passes.
        if(foundL||foundR)
            if(!EntityEvents.exists(Player.class,2d,f_19853_,x,y,z))
                if(m_20160_())
                    if(EntityEvents.getNumberNBT("Timer",m_20197_().get(0))==0)
                    {
                        // One roll per call that gets this far, and only a result of 1 goes on, so
                        // the ejection happens on a small share of those calls rather than as soon
                        // as the doors open.
                        int drop=Maths.rndNum(0,20);
                        if(drop==1)
                        {
                            // m_20153_() runs before the Pedestrian lookup, so it runs even when
                            // no Pedestrian is found below.
                            m_20153_();
                            // The search is centred one unit below the seat's y with a radius of
                            // 4, narrower than the train search.
                            if(EntityEvents.exists(Pedestrian.class,4d,f_19853_,x,y-1,z))
                            {
                                Entity ent2=EntityEvents.getNearest(Pedestrian.class,4d,f_19853_,x,y-1,z);
                                EntityEvents.setLogicNBT("Riding",false,ent2);
                                // 400 is nonzero, so if this same entity is read again by the
                                // Timer check above, that check fails until something sets the
                                // value back to 0.
                                EntityEvents.setNumberNBT("Timer",400d,ent2);
                                // foundR is passed as the last argument, so the right-door flag
                                // decides that value; with only the left doors open,
                                // ejectPassangers receives false.
                                ejectPassangers(f_19853_,x,y,z,this,ent2,foundR);
                            }
                        }
                    }
        // Runs whether or not an entity was found or anyone was ejected.
        super.m_6075_();
    }

    // Class name and name part of toString(), without the id, level and coordinates.
    private String label()
    {
        // The result is everything before the last "'/", so a custom name containing "90" also
        // turns the seat +90, just as the TrSeat90 class name does. If toString() had no "'/",
        // lastIndexOf would return -1 and substring would throw StringIndexOutOfBoundsException.
        String s=toString();
        return s.substring(0,s.lastIndexOf("'/"));
    }
}

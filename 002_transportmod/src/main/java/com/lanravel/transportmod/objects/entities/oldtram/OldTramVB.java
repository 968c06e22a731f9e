/*
 * Moves one bogie of the tram along track blocks, using the speed of the nearest OldTramF with the
 * same "ID" within 6 blocks. When the "Move" flag is set, the tick clears it, reads the front
 * car's speed, handles turn track, and steps the bogie along one of eight yaw sectors. Slope track
 * and missing ground then adjust height, and the flag is set again. Without a nearby front car,
 * the bogie only force-loads wheels and runs the superclass tick. turn picks the direction for
 * VehicleEvents.turn from the sign of the front car's speed.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;

public class OldTramVB extends BBTransport implements IAnimatable {

    public OldTramVB(EntityType<? extends PathfinderMob> type, Level world)
    {
        super(type, world);
        this.m_21153_( AttributesSetter.transport_max_health );
    }

    @Override
    public void m_6075_()
    {
        // These start-of-tick coordinates feed every later setLocation, so each of those writes is
        // computed from where the bogie began the tick.
        double x =  m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        double id = EntityEvents.getNumberNBT("ID",this);
        
        VehicleEvents.forceloadWheels(this);

        if(EntityEvents.exists(OldTramF.class, 6, f_19853_, x, y, z, id))
        {
            Entity ent = EntityEvents.getNearest(OldTramF.class, 6, f_19853_, x, y, z,
                    id);
            //Стена при -
            double xPos = x;
            // Negative coordinates are shifted by one before block lookups. For example, x = -3.5
            // is looked up as -4.5, while positive values are used as they are.
            double zPos = z;
            if (x < 0) xPos = x - 1;
            if (z < 0) zPos = z - 1;
            //Стена при -
            double speed = 0;
            if(EntityEvents.getLogicNBT("Move", this))
            {
                
                EntityEvents.setLogicNBT("Move", false, this);

                // Speed stays 0 unless the front car's "Speed" is nonzero. On snow, a speed beyond
                // ±0.01 is scaled down. For example, 0.4 becomes 0.3.
                if(EntityEvents.getNumberNBT("Speed", ent) != 0)
                {
                    speed = EntityEvents.getNumberNBT("MoveSpeed",ent);
                    if(WorldEvents.isSnowy(f_19853_, x, y, z) && (speed > 0.01 || speed < -0.01))
                        speed *= 0.75;
                }

                if(VehicleEvents.isTurn(f_19853_, xPos, y, zPos))
                {
                    // A turn starts only once per turn piece: the bogie must not already be
                    // "Turning" and must pass isPoint5. It is then centred before turning, and the
                    // flag clears as soon as it leaves turn track.
                    if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this))
                    {
                        EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);

                        
                        EntityEvents.setLogicNBT("Turning", true, this);

                        turn(f_19853_, xPos, y, zPos, this);
                    }
                }
                else
                    EntityEvents.setLogicNBT("Turning", false, this);

                
                // Each yaw sector maps to a direction. For example, yaw 90 with speed 0.3 moves X
                // by -0.3 and aligns Z with align5. A yaw in a gap between sectors (e.g. 22) only
                // logs an error.
                if(speed > 0) {
                    if(EntityEvents.isYawBetween(160, 200, this))
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    else if(EntityEvents.isYawBetween(-20, 20, this))
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    else if(EntityEvents.isYawBetween(70, 110, this))
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    else if(EntityEvents.isYawBetween(250, 290, this))
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    else if(EntityEvents.isYawBetween(25, 65, this))
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    else if(EntityEvents.isYawBetween(295, 335, this))
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    else if(EntityEvents.isYawBetween(205, 245, this))
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    else if(EntityEvents.isYawBetween(115, 155, this))
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                }
                else {
                    // Zero or negative speed is negated so the same sector table can be used with
                    // reversed signs, then restored so the slope checks below still see the
                    // original sign.
                    speed *= -1;
                    if(EntityEvents.isYawBetween(160, 200, this))
                        EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
                    else if(EntityEvents.isYawBetween(-20, 20, this))
                        EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
                    else if(EntityEvents.isYawBetween(70, 110, this))
                        EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
                    else if(EntityEvents.isYawBetween(250, 290, this))
                        EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
                    else if(EntityEvents.isYawBetween(25, 65, this))
                        EntityEvents.setLocation(x + speed, y, z - speed, this);
                    else if(EntityEvents.isYawBetween(295, 335, this))
                        EntityEvents.setLocation(x - speed, y, z - speed, this);
                    else if(EntityEvents.isYawBetween(205, 245, this))
                        EntityEvents.setLocation(x - speed, y, z + speed, this);
                    else if(EntityEvents.isYawBetween(115, 155, this))
                        EntityEvents.setLocation(x + speed, y, z + speed, this);
                    else {
                        TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
                    }
                    speed *= -1;
                }
            }
            else
                if(!EntityEvents.isInWater(this))
                    EntityEvents.setYaw(EntityEvents.getYaw(this),this);

            
            // Whenever the bogie is over turn track without a turn in progress, it is re-centred
            // on the block.
            if(VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)){
                EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
            }


            // Moving forward, track-up one block below lifts the bogie by one. Otherwise, track-up
            // two blocks below drops it by one, or track-down one block below lifts it by one.
            if (speed > 0) {
                if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_UP.get())
                    EntityEvents.setLocation(x, y + 1, z, this);
            } else {
                if(BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.TRACK_UP.get())
                    EntityEvents.setLocation(x, y - 1, z, this);
                else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.TRACK_DOWN.get())
                    EntityEvents.setLocation(x, y + 1, z, this);
            }

            // The bogie drops one block only when there is no track-up within the 3-block cube and
            // none of the six checked blocks beneath it are solid.
            if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y - 1, z)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos + 1)
                    && !BlockEvents.isSolid(f_19853_, xPos + 1, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos - 1)
                    && !BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos)
                    && !BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos + 1)) {
                EntityEvents.setLocation(x, y - 1, z, this);
            }


            // Setting "Move" again here lets the movement block run on the next tick.
            EntityEvents.setLogicNBT("Move", true, this);

        }

        //Колёса
        VehicleEvents.forceloadWheels(this);

        super.m_6075_();
    }

    /**
     * Direction defaults to forward. It becomes backward only when a front car within 12 blocks
     * has a negative "Speed"; a speed of zero still counts as forward.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity){
        boolean forward = true;
        double id = EntityEvents.getNumberNBT("ID",this);
        if(EntityEvents.exists(OldTramF.class, 12, world, x, y, z, id)){
            if(EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(OldTramF.class, 12, world, x, y, z, id)) >= 0)
                forward = true;
            else
                forward = false;
        }
        
        VehicleEvents.turn(world, x, y, z, entity,forward);
    }
}

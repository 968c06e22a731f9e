/*
 * One half of a two-part stationary long trolleybus that stays tied to a nearby STLongTrolleybusF.
 * Each update it aligns itself and looks for trolleybus_wires blocks around a point 9 above it. It
 * then copies the partner's DoorsOpenRB flag and, when the partner's state allows, plays the
 * engine sound through the partner before running the inherited update. Two GeckoLib controllers
 * share one predicate that picks the door and pole clips from entity flags, and when this entity
 * dies it kills the partner found near it.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class STLongTrolleybusE extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);

    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    /**
     * Same predicate as the door controller but with a 10-tick transition instead of 1, so pole
     * changes blend more slowly than door changes.
     */
    private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);

    public STLongTrolleybusE(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    //Getters
    public String getPolesAnimation()
    {
        // The PR logic flag picks the suffix, so the pole clip becomes
        // animation.long_trolleybus_e.poles_up or poles_down.
        boolean up = PTMEntity.getLogicNBT("PR", this);
        if(up)
            return "up";
        else return "down";
    }

    /**
     * Both controllers call this, so each call refreshes both clip names; it always returns
     * CONTINUE, so neither controller stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e." + getDoorsAnimationRB()));
        poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.poles_" + getPolesAnimation()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(poles_controller);
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void func_70030_z()
    {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The wire search height is 9 blocks above the entity's Y.
        double yPos = y + 9;
        // Alignment receives the raw coordinates; the negative shift below only changes the values
        // used for the wire lookup.
        VehicleB.stationaryAlignment(x, y, z, this);

        // Shift negative coordinates by one before the wire lookup
        if(x < 0)
            x--;
        // Example: z = -3.5 becomes -4.5, while 3.5 stays 3.5; x gets the same treatment just
        // above.
        if(z < 0)
            z--;

        boolean hasCurrent = false;

        // Any trolleybus_wires block found with size parameter 2 around (x, y+9, z) counts as
        // current.
        if(PTMBlock.doesBlockExistInCube("trolleybus_wires", 2, field_70170_p, x, yPos, z))
        {
            hasCurrent = true;
        }

        // The partner is searched within 8 of the point PTMCoords gives for offset 8; with no
        // match the door flag keeps its last value and no sound plays.
        if(PTMEntity.exists(STLongTrolleybusF.class, 8, field_70170_p, PTMCoords.getX(8, this), y, PTMCoords.getZ(8, this)))
        {
            Entity front = PTMEntity.getNearest(STLongTrolleybusF.class, 8, field_70170_p, PTMCoords.getX(8, this), y, PTMCoords.getZ(8, this));

            // Copies the partner's door flag on every update, so this half's DoorsOpenRB follows
            // the F half's.
            PTMEntity.setLogicNBT("DoorsOpenRB", PTMEntity.getLogicNBT("DoorsOpenRB", front), this);

            // The sound needs the partner on the non-server side with its Engine flag set, wires
            // found above this half, and PR set so the poles read up.
            if(!PTMEntity.isServer(front) && PTMEntity.getLogicNBT("Engine", front) && hasCurrent && getPolesAnimation()=="up")
            {
                // The partner is passed as the sound's entity; STLongTrolleybusF runs
                // VehicleC.sndTimer(40) on itself each update.
                VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE0.get(), 1, front);
            }
        }

        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // This uses offset 10, not the 8 used in the update; STLongTrolleybusF searches with -10,
        // so either half dying removes the other.
        if(PTMEntity.exists(STLongTrolleybusF.class, 8, field_70170_p, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STLongTrolleybusF.class, 8, field_70170_p, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)));
        }

        super.func_70645_a(cause);
    }
}

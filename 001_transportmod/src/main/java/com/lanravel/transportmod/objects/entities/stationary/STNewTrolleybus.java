/*
 * A single-body stationary trolleybus with no partner entity. Each update it runs the sound timer
 * and snaps its x and z with Maths.point5. It then looks for trolleybus_wires near a point 9 above
 * it and plays its engine sound when powered. Three GeckoLib controllers share one predicate:
 * front and rear doors come from the inherited getters and the poles from the PR flag. Unlike the
 * split vehicles, it does not copy flags from another entity and does not kill one when it dies.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class STNewTrolleybus extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);

    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    /**
     * Poles blend over 10 ticks, doors over 1.
     */
    private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);

    public STNewTrolleybus(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    //Getters
    public String getPolesAnimation()
    {
        // PR set selects up; otherwise down is selected.
        boolean up = PTMEntity.getLogicNBT("PR", this);
        if(up)
            return "up";
        else return "down";
    }

    /**
     * All three controllers share this, so any one of them calling it refreshes every clip name.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus." + getDoorsAnimationRB()));
        poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus.poles_" + getPolesAnimation()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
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
        VehicleC.sndTimer(40, this);
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        double yPos = y + 9;

        // Moves itself with Maths.point5 on x and z and keeps y, instead of the
        // VehicleB.stationaryAlignment the paired vehicles use; the local x and z below still hold
        // the values read before the move.
        PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);

        // Shift negative coordinates by one before the wire lookup
        if(x < 0)
            x--;
        // Example: x = -7.5 becomes -8.5 for the lookup only; the entity is not moved again.
        if(z < 0)
            z--;

        boolean hasCurrent = false;

        // Any trolleybus_wires block found with size parameter 2 around (x, y+9, z) sets
        // hasCurrent.
        if(PTMBlock.doesBlockExistInCube("trolleybus_wires", 2, field_70170_p, x, yPos, z))
        {
            hasCurrent = true;
        }

        // All four conditions must hold: non-server side, the Engine flag on this entity, wires
        // found, and PR set so the poles read up.
        if(!PTMEntity.isServer(this) && PTMEntity.getLogicNBT("Engine", this) && hasCurrent && getPolesAnimation()=="up")
        {
            // The sound is played against this entity with argument 2.
            VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE0.get(), 2, this);
        }

        super.func_70030_z();
    }
}

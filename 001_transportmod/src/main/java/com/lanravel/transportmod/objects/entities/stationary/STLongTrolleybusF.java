/*
 * The other half of the long trolleybus, holding the Engine and DoorsOpenRB flags that
 * STLongTrolleybusE reads each update. On each update it runs the VehicleC sound timer and the
 * stationary alignment, then the inherited update. Two door controllers share one predicate that
 * builds clip names from the inherited door getters, and when this entity dies it kills a nearby
 * STLongTrolleybusE.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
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

public class STLongTrolleybusF extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);

    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    /**
     * Both door controllers use a 1-tick transition and the same predicate.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);

    public STLongTrolleybusF(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    /**
     * Each controller calls this, and every call sets both clips, for example
     * animation.long_trolleybus_f. followed by the RF getter's result for the first set of doors.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + getDoorsAnimationRB()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
        data.addAnimationController(b_doors_controller);
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void func_70030_z()
    {
        // This runs before alignment and the inherited update; the E half plays its engine sound
        // against this entity.
        VehicleC.sndTimer(40, this);
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        VehicleB.stationaryAlignment(x, y, z, this);
        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // The offset is -10, the mirror of the +10 that STLongTrolleybusE uses, searched within 8;
        // if nothing is found, only this half is handled.
        if(PTMEntity.exists(STLongTrolleybusE.class, 8, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STLongTrolleybusE.class, 8, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this)));
        }

        super.func_70645_a(cause);
    }
}

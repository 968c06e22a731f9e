/*
 * A driver figure that sits in a driver seat, picks a seat-specific GeckoLib animation each base
 * tick, and removes itself once no driver seat is close by. The chosen animation name is stored as
 * text NBT under "Animation". The controller's predicate reads it back every animation frame, so
 * the tick decides the animation and the renderer follows it.
 */
package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Driver extends BBPerson implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * A single controller with a one-tick transition. registerControllers adds this same instance,
     * and predicate sets animations on it.
     */
    private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);
    public Driver(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.pedestrian_max_health);
        this.func_94061_f(true);
    }

    public void setAnimation(String name) {
        PTMEntity.setTextNBT("Animation", name, this);
    }

    /**
     * Stored names of length 0 or 1 come back as "null", so an unset value yields the animation
     * key "animation.driver.null".
     */
    public String getAnimation() {
        String anim = PTMEntity.getTextNBT("Animation", this);
        if (anim.length() <= 1) {
            anim = "null";
        }
        return anim;
    }


    /**
     * Builds "animation.driver." plus the stored name, for example "animation.driver.tram", loops
     * it, and always keeps playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
            this.controller.setAnimation(new AnimationBuilder().addAnimation("animation.driver." + this.getAnimation(), true));
        return PlayState.CONTINUE;
    }



    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70030_z() {

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        VehicleC.Despawn(this, 200);

        // With no bus, trolleybus, tram or train driver seat within radius 2, the driver is
        // removed, though the rest of this tick still runs.
        if (!PTMEntity.exists(BusDriverSeat.class, 2, field_70170_p, x, y, z) && !PTMEntity.exists(TrolleybusDriverSeat.class, 2, field_70170_p, x, y, z) && !PTMEntity.exists(TramDriverSeat.class, 2, field_70170_p, x, y, z) && !PTMEntity.exists(TrDriverSeat.class, 2, field_70170_p, x, y, z)) {
            PTMEntity.despawn(this);
        }
        // Trolleybus seats are searched with radius 6, wider than the others. A bus or trolleybus
        // seat wins over tram, then train. If none match, the stored animation is left unchanged.
        if (PTMEntity.exists(BusDriverSeat.class, 2, field_70170_p, x, y, z) || PTMEntity.exists(TrolleybusDriverSeat.class, 6, field_70170_p, x, y, z)) {
            setAnimation("bus");
        } else if (PTMEntity.exists(TramDriverSeat.class, 2, field_70170_p, x, y, z)) {
            setAnimation("tram");
        } else if (PTMEntity.exists(TrDriverSeat.class, 2, field_70170_p, x, y, z)) {
            setAnimation("train");
        }

        super.func_70030_z();
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if((source.func_76364_f() instanceof PlayerEntity) || source == DamageSource.field_76368_d || source == DamageSource.field_82729_p){
                return false;
        }
        return super.func_70097_a(source, amount);
    }



}

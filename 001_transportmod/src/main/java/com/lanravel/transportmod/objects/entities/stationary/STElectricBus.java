/*
 * A parked electric bus built on BBStationary, with front and back door animations driven by the
 * synced DoorsOpenRF and DoorsOpenRB flags. It also plays a client-side engine sound while the
 * Engine flag is set, chosen by the weather.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class STElectricBus extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Both controllers share one predicate, so each predicate call sets the animations of both
     * door controllers.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1F, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1F, this::predicate);

    public STElectricBus(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    /**
     * For example, with DoorsOpenRB false, the back controller gets
     * "animation.electric_bus.doors_close_rb".
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        this.f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus." + getDoorsAnimationRF()));
        this.b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus." + getDoorsAnimationRB()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(this.f_doors_controller);
        data.addAnimationController(this.b_doors_controller);
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void func_70030_z()
    {
        // sndTimer runs on both sides on every call, before any sound is chosen.
        VehicleC.sndTimer(40, this);
        // The sound is chosen before super.func_70030_z runs sync, so the client reads the Engine
        // value synced in the previous call.
        if (!PTMEntity.isServer(this))
        {
            if (PTMEntity.getLogicNBT("Engine", this))
            {
                // Thunder is checked first, so a storm picks ENGINE02 even when isRaining is also
                // true. Rain alone picks ENGINE03, and clear weather picks ENGINE01 at 2.0F.
                if (PTMWorld.isThundering(this.field_70170_p))
                    VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1.0F, this);
                else if (PTMWorld.isRaining(this.field_70170_p))
                    VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1.0F, this);
                else VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2.0F, this);
            }
        }
        super.func_70030_z();
    }
}

/*
 * The front section of a two-part long bus, paired with STLongBusE, which sits at an offset of 16
 * from it. It animates the front and back doors from the synced RF and RB flags under the
 * "long_bus_f" prefix. On each func_70030_z call it aligns itself and, on the client, plays an
 * engine sound while Engine is set, picked by weather as in STElectricBus. When func_70645_a runs,
 * it kills the nearest STLongBusE found 16 back.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class STLongBusF extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The front and back controllers share one predicate, so each call sets both door animations.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1F, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1F, this::predicate);

    public STLongBusF(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    /**
     * For example, with DoorsOpenRF true and DoorsOpenRB false, the front controller gets
     * "animation.long_bus_f.doors_open_rf" and the back gets
     * "animation.long_bus_f.doors_close_rb".
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        this.f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f." + getDoorsAnimationRF()));
        this.b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_f." + getDoorsAnimationRB()));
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
        // sndTimer runs on both sides on every call, before the sound choice.
        VehicleC.sndTimer(40, this);
        World world = this.field_70170_p;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        
        // Alignment gets the raw coordinates read just above.
        VehicleB.stationaryAlignment(x, y, z, this);

        if(x < 0) x = x - 1;
        if(z < 0) z = z - 1;
        // The client reads Engine before the parent's sync in this call, so it sees the value from
        // the previous sync. Thunder wins over rain in the sound choice.
        if (!PTMEntity.isServer(this))
        {
            if (PTMEntity.getLogicNBT("Engine", this))
            {
                if (PTMWorld.isThundering(world))
                    VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1.0F, this);
                else if (PTMWorld.isRaining(world))
                    VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1.0F, this);
                else VehicleC.playSnd((SoundEvent) ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2.0F, this);
            }
        }
        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // The offset of -16 mirrors the +16 that STLongBusE uses to find this section, within the
        // same radius of 8.
        if (PTMEntity.exists(STLongBusE.class,8,  this.field_70170_p, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STLongBusE.class,8,  this.field_70170_p, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this)));
        }
        // The rear partner is killed before the parent handles this section.
        super.func_70645_a(cause);
    }
}

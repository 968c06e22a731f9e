/*
 * The rear section of a two-part long bus. On each func_70030_z call it aligns itself with
 * VehicleB.stationaryAlignment, then copies DoorsOpenRB from the nearest STLongBusF within 8
 * blocks of a point 16 along PTMCoords from itself. When func_70645_a runs, the front section
 * found at that same point is killed before the parent handles this one. Only the back doors are
 * animated here.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;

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

public class STLongBusE extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * This section has a single controller, for the back doors only.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1F, this::predicate);

    public STLongBusE(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    /**
     * This reads "DoorsOpen", which is not one of the four keys BBStationary syncs, and it returns
     * a suffix with no side letters.
     */
    public String getDoorsAnimation()
    {
        if (PTMEntity.getLogicNBT("DoorsOpen", this))
            return "doors_open";
        else return "doors_close";
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // For example, with DoorsOpenRB true, the result is "animation.long_bus_e.doors_open_rb".
        this.b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e." + getDoorsAnimationRB()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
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
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        
        // Alignment runs before the partner lookup, and the lookup point is worked out from the
        // entity after alignment.
        VehicleB.stationaryAlignment(x, y, z, this);

        // Rear doors follow the front section's state
        if (PTMEntity.exists(STLongBusF.class,8,  this.field_70170_p, PTMCoords.getX(16, this), y, PTMCoords.getZ(16, this)))
        {
            Entity ent = PTMEntity.getNearest(STLongBusF.class,8,  this.field_70170_p, PTMCoords.getX(16, this), y, PTMCoords.getZ(16, this));
            // This copy runs on both sides. The parent's sync then sends the copied value to
            // clients on the server, while on the client the synced value overwrites it.
            PTMEntity.setLogicNBT("DoorsOpenRB", PTMEntity.getLogicNBT("DoorsOpenRB", ent), this);
        }
        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // The front section is searched with the same offset of 16 and radius of 8 as in
        // func_70030_z.
        if (PTMEntity.exists(STLongBusF.class,8,  this.field_70170_p, PTMCoords.getX(16, this), y, PTMCoords.getZ(16, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STLongBusF.class,8,  this.field_70170_p, PTMCoords.getX(16, this), y, PTMCoords.getZ(16, this)));
        }
        // The partner is killed first, then the parent handles this section's own cause.
        super.func_70645_a(cause);
    }
}

/*
 * The half of the modern tram that checks for power. Each update it runs the sound timer and
 * aligns itself, then looks for a tram_electric_line block near a point 8 above it. It plays the
 * engine sound when it is running under a line with the rhomb raised. Three controllers share one
 * predicate: the door clips come from the inherited getters and the rhomb clip from the PR flag.
 * STModernTramE copies this entity's DoorsOpenRB each update, and when this entity dies it kills
 * the E half found near offset -10.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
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

public class STModernTramF extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);

    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    /**
     * Uses a 10-tick transition, against 1 for the doors, so rhomb changes blend.
     */
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);

    public STModernTramF(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    //Getters
    public String getRhombAnimation()
    {
        // PR set gives up, otherwise down, forming clip names such as
        // animation.modern_tram_f.rhomb_up.
        boolean up = PTMEntity.getLogicNBT("PR", this);
        if(up)
            return "up";
        else return "down";
    }

    /**
     * Each of the three controllers calls this, and every call resets all three clips.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + getDoorsAnimationRB()));
        rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.rhomb_" + getRhombAnimation()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(rhomb_controller);
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void func_70030_z()
    {
        // The timer runs first, before any position change or sound check.
        VehicleC.sndTimer(40, this);
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The line is searched 8 above Y, one lower than the 9 used for trolleybus wires.
        double yPos = y + 8;

        // Alignment sees the raw coordinates; the shift below only feeds the line lookup.
        VehicleB.stationaryAlignment(x, y, z, this);

        // Shift negative coordinates by one before the line lookup
        if(x < 0)
            x--;
        // Example: z = -0.5 becomes -1.5; a z of zero or more is left as it is.
        if(z < 0)
            z--;

        boolean hasCurrent = false;
        if(PTMBlock.doesBlockExistInCube("tram_electric_line", 2, field_70170_p, x, yPos, z))
        {
            hasCurrent = true;
        }

        // All four conditions must hold: non-server side, the Engine flag on this entity, a line
        // found, and the rhomb up. If any fails, no sound plays on this update.
        if(!PTMEntity.isServer(this) && PTMEntity.getLogicNBT("Engine", this) && hasCurrent && getRhombAnimation()=="up")
        {
            // The sound is played against this entity with argument 3.
            VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE0.get(), 3, this);
        }

        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // Searches within 8 of offset -10, opposite in sign to the 10 that STModernTramE uses.
        if(PTMEntity.exists(STModernTramE.class, 8, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STModernTramE.class, 8, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this)));
        }

        super.func_70645_a(cause);
    }
}

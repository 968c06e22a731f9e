/*
 * One half of a two-part stationary old tram tied to an STOldTramF. Each update it aligns itself,
 * copies DoorsOpenRB from the nearest STOldTramF near offset 8, and then calls the inherited
 * update. One door controller builds its clip from the inherited RB getter, and when this entity
 * dies the STOldTramF near offset 10 is killed as well.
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

public class STOldTramE extends BBStationary implements IAnimatable
{
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Single controller with a 1-tick transition; this half has no poles or rhomb.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);

    public STOldTramE(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30);
    }

    /**
     * Always returns CONTINUE; the clip name is animation.old_tram_e. followed by the RB getter's
     * value.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e." + getDoorsAnimationRB()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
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
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();;
        // Alignment uses the raw entity coordinates read just above.
        VehicleB.stationaryAlignment(x, y, z, this);

        // Searches within 8 of offset 8; with no match, the DoorsOpenRB flag is left unchanged.
        if(PTMEntity.exists(STOldTramF.class, 8, field_70170_p, PTMCoords.getX(8, this), y, PTMCoords.getZ(8, this)))
        {
            Entity ent = PTMEntity.getNearest(STOldTramF.class, 8, field_70170_p, PTMCoords.getX(8, this), y, PTMCoords.getZ(8, this));

            // Keeps this half's door flag equal to the F half's on every update.
            PTMEntity.setLogicNBT("DoorsOpenRB", PTMEntity.getLogicNBT("DoorsOpenRB", ent), this);
        }
        super.func_70030_z();
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        double y = this.func_226278_cu_();
        // The death search uses offset 10 rather than the 8 used in the update, and the F half is
        // killed before the inherited handler runs with the cause.
        if(PTMEntity.exists(STOldTramF.class, 8, field_70170_p, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)))
        {
            PTMEntity.kill(PTMEntity.getNearest(STOldTramF.class, 8, field_70170_p, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)));
        }

        super.func_70645_a(cause);
    }
}

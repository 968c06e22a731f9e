/*
 * Runs an ambulance traffic car. Each tick it hands movement to AITraffic.emergencyCarMove and
 * lighting to EMLights.ambulanceLights, then picks an animation name from the road blocks ahead.
 * The name is stored in a synced string data parameter, which the GeckoLib controller's predicate
 * reads back to play "animation.car.<name>".
 */
package com.lanravel.transportmod.objects.entities.traffic.emergency;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.EMLights;
import com.lanravel.transportmod.objects.entities.traffic.BBCar;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Ambulance extends BBCar implements IAnimatable {
    /**
     * String-typed data key for the animation name, created against Ambulance.class; it must be
     * registered in func_70088_a before setAnimation or getAnimation touch it.
     */
    private static final DataParameter<String> ANIMATION = EntityDataManager.func_187226_a(Ambulance.class, DataSerializers.field_187194_d);
    private AnimationFactory factory = new AnimationFactory(this);
    private AnimationController<?> controller = new AnimationController(this, "controller", 1F, this::predicate);
    private String animation = "idle";

    public Ambulance(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(30.0F);
        field_70158_ak = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered after the super call, with a default of "idle", so the predicate resolves
        // "animation.car.idle" until a road block changes it.
        this.field_70180_af.func_187214_a(ANIMATION, "idle");
    }

    @Override
    public void setAnimation(String name) {
        this.animation = name;
        this.field_70180_af.func_187227_b(ANIMATION, this.animation);
    }

    @Override
    public String getAnimation() {
        // Reads the data manager, not the local field, so the predicate always plays the stored
        // value.
        return this.field_70180_af.func_187225_a(ANIMATION);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Rebuilt on each animation pass, so a stored "gear" becomes "animation.car.gear";
        // returning CONTINUE keeps the controller playing.
        this.controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.controller);

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70030_z() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        AITraffic.emergencyCarMove(field_70170_p, x, y, z, this);
        EMLights.ambulanceLights(this);

        // The stop check comes first, so a STOP or STOP_TURN result for arguments 2, -1 picks
        // "gear" even when arguments 8, -1 would find TURN or STRAIGHT.
        if (PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()){
            setAnimation("gear");
        } else if (PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()){
            setAnimation("look");
        }
        super.func_70030_z();
    }

}

/*
 * Traffic car entity driven by AITraffic.carMove from func_70030_z, which also chooses "gear" or
 * "look" from blocks in front and writes the choice to the synced ANIMATION entry. The GeckoLib
 * controller's predicate turns that entry into "animation.car.<name>" on each call. When
 * func_70645_a runs, a HATCHBACK_DESTROYED entity is spawned after the inherited handling.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.entities.traffic.BBCar;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Hatchback extends BBCar implements IAnimatable {
    /**
     * Keyed to Hatchback.class, so this String entry is separate from the same-named keys in the
     * other car classes.
     */
    private static final DataParameter<String> ANIMATION = EntityDataManager.func_187226_a(Hatchback.class,
            DataSerializers.field_187194_d);

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * One controller per instance, bound to predicate; registerControllers adds exactly this
     * object, and predicate changes its animation.
     */
    private AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    private String animation = "idle";

    public Hatchback(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30.0f);
        this.field_70158_ak = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers ANIMATION with "idle" as the entry's initial value.
        this.field_70180_af.func_187214_a(ANIMATION, "idle");
    }

    @Override
    public void setAnimation(String animation) {
        // Writes the field and the synced entry. getAnimation reads only the synced entry.
        this.animation = animation;
        this.func_184212_Q().func_187227_b(ANIMATION, this.animation);
    }

    @Override
    public String getAnimation() {
        return this.func_184212_Q().func_187225_a(ANIMATION);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The name comes from the synced entry, so a value written by setAnimation is what plays;
        // for example "look" becomes "animation.car.look". CONTINUE tells the controller to keep
        // going.
        controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + this.getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Spawns the wreck only after the inherited handling, at func_233580_cy_, passing
     * field_70177_z and the tag "crashed".
     */
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        PTMEntity.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
    }

    public void func_70030_z() {
        // Position is captured before carMove, so carMove sees the coordinates from the start of
        // this call.
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        if (PTMEntity.isInWater(this)) func_94061_f(false);

        AITraffic.carMove(field_70170_p, x, y, z, this);

        // Stop block just ahead shifts gear; a turn/straight block further ahead makes the driver look around
        if (PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()) {
            // Reached when distance 2 holds STOP or STOP_TURN, whatever lies at distance 8; with a
            // STOP at 2 and a STRAIGHT at 8 the result is "gear".
            setAnimation("gear");
        } else if (PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()) {
            setAnimation("look");
        }
        super.func_70030_z();
    }
}

/*
 * Runs an animated police traffic vehicle that GeckoLib animates through IAnimatable. The active
 * animation name sits in the synced String parameter ANIMATION. setAnimation updates it,
 * getAnimation returns it, and the controller's predicate turns it into a clip on every
 * evaluation. Each call of the overridden func_70030_z feeds the position to
 * CarEvents.emergencyCarMove and runs the police light pattern. It then sets an animation from the
 * road blocks ahead, and the superclass step runs last.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.events.EMLightEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBEntity;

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

public class Police extends BBEntity implements IAnimatable
{

    public Police(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        this.func_70606_j(30f);
        // Render even when outside the view frustum
        this.field_70158_ak = true;
    }

    /**
     * Tied to Police.class, so the parameter is this class's own and carries a String.
     */
    private static final DataParameter<String> ANIMATION = EntityDataManager.func_187226_a(Police.class, DataSerializers.field_187194_d);

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registering "idle" as the default lets getAnimation return a name before any
        // setAnimation call, so the first clip is "animation.car.idle".
        this.field_70180_af.func_187214_a(ANIMATION, "idle");
    }

    private AnimationFactory factory = new AnimationFactory(this);
    private AnimationController<?> controller = new AnimationController<Police>(this, "controller", 1F, this::predicate);
    /**
     * Reflects only the most recent setAnimation argument; getAnimation never consults it.
     */
    private String animation = "idle";

    public void setAnimation(final String pAnim) {
        this.animation = pAnim;
        this.func_184212_Q().func_187227_b(ANIMATION, this.animation);
    }

    public String getAnimation() {
        return this.func_184212_Q().func_187225_a(ANIMATION);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Rebuilt each evaluation, so a stored "gear" plays "animation.car.gear" on the next pass.
        controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + this.getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70030_z() {
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        CarEvents.emergencyCarMove(this.field_70170_p, x, y, z, this);
        EMLightEvents.policeLights(this);
        // A STOP or STOP_TURN block 2 ahead (offset -1) is tested before a TURN or STRAIGHT block
        // 8 ahead, so "gear" wins when both match. With no match, the animation stays as last set.
        if(BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || BlockEvents.getBlockInFront(this,2,-1) == ModBlocks.STOP_TURN.get())
            this.setAnimation("gear");
        else if(BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || BlockEvents.getBlockInFront(this,8,-1) == ModBlocks.STRAIGHT.get())
            this.setAnimation("look");
        super.func_70030_z();
    }
}

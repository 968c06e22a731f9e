/*
 * The rear section of a two-part long trolleybus, extending Stationary, with rear-door, pole and
 * size animations in GeckoLib. Each m_6075_ call first checks for a TROLLEYBUS_LINE block in a
 * cube above the entity. It then finds the nearest STLongTrolleybusF near offset 10 and copies its
 * doorsOpenRB. The trolleybus engine sound plays, with the front entity as its source, only when
 * that entity is on the client with engine on, a line block was found and the poles are up.
 * STLongTrolleybusF plays no engine sound of its own, so the pair's sound comes from here.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class STLongTrolleybusE extends Stationary implements GeoEntity {
    public STLongTrolleybusE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    /**
     * The poles controller uses a 10-tick transition, against 1 for the others, so the change
     * between up and down blends over a longer span.
     */
    private final AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    /**
     * Maps pr to the pole animation suffix: true gives up and false gives down. m_6075_ compares
     * the result with up to decide whether the engine sound may play.
     */
    public String getPolesAnimation() {
        if (pr) {
            return "up";
        } else {
            return "down";
        }
    }

    private PlayState predicate(AnimationState animationState) {
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e." + getDoorsAnimation("RB")));
        // For example, with pr true the name becomes animation.long_trolleybus_e.poles_up.
        poles_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e.poles_" + getPolesAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e" + ".size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(b_doors_controller);
        controllers.add(poles_controller);
        controllers.add(size_controller);
    }

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    public void m_6075_() {
        int x = 10;
        // The line search uses the whole-block coordinates from getbX, getbY and getbZ rather than
        // the exact position.
        int x2 = PTMEntity.getbX(this);
        int y2 = PTMEntity.getbY(this);
        int z2 = PTMEntity.getbZ(this);
        // The line check is centred 6 above the block Y. With getbY at 64, the cube is searched
        // around height 70.
        double y = y2 + 6;
        // Overhead line present above the vehicle
        boolean hasCurrent = PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, f_19853_, x2, y, z2);
        // The front point is offset 10 through PTMCoords, the same offset the other rear sections
        // use.
        double frontX = PTMCoords.getX(x, this);
        double frontZ = PTMCoords.getZ(x, this);
        // This front search uses the integer block Y2, while m_6667_ below searches at the height
        // from m_20186_.
        if(PTMEntity.exists(STLongTrolleybusF.class, 12, this.f_19853_, frontX, y2, frontZ)) {
            Entity front2 = PTMEntity.getNearest(STLongTrolleybusF.class, 12, this.f_19853_, frontX, y2, frontZ);
            // Door state follows the front section. When no front is found, doorsOpenRB stays
            // unchanged and no sound plays.
            doorsOpenRB = ((Transport)front2).doorsOpenRB;
            // The sound needs all of these: the front on the client, its engine on, a line block
            // found, and poles up. front2 is the source, so the sound comes from the front
            // section.
            if(!PTMEntity.isServer(front2) && ((Transport)front2).engine && hasCurrent && getPolesAnimation().equals("up")) {
                VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE0.get(), 1.0F, front2);
            }
        }
        // The superclass runs after the door copy and the sound, on every call.
        super.m_6075_();
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        double y = m_20186_();
        // This is the same offset-10, radius-12 search as m_6075_, but at the height from
        // m_20186_.
        if(PTMEntity.exists(STLongTrolleybusF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this))) {
            // The front section is killed before this entity's superclass handling.
            PTMEntity.kill(PTMEntity.getNearest(STLongTrolleybusF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)));
        }
        super.m_6667_(damageSource);
    }
}

package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.system.Escalators;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Walking city NPC (pedestrian_1 to pedestrian_24, spawned by the pedestrian spawner). It walks
 * straight ahead along blocks listed in PTMStaticData.pdt_walkable and turns where the way ahead
 * ends or is blocked. It rides escalators, can be taken on board as a passenger, and despawns when
 * no player is within 100 blocks.
 */
public class Pedestrian extends Person implements GeoEntity {

    /**
     * Blocks walked per tick.
     */
    public static final double walk_speed = 0.1;

    /**
     * Escalator step timer, advanced by Escalators.runEscalatorCheck.
     */
    public int escTimer = 0;

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    private final AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);
    /**
     * Written on the server each tick, read by the animation on the client.
     */
    private static final EntityDataAccessor<Boolean> WALKING = SynchedEntityData.m_135353_(Pedestrian.class, EntityDataSerializers.f_135035_);

    public Pedestrian(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(WALKING, false);
    }

    private PlayState predicate(AnimationState animationState) {
        if (this.m_20088_().m_135370_(WALKING)) {
            this.controller.setAnimation(RawAnimation.begin().thenLoop("animation.pedestrian.walk"));
        } else {
            this.controller.setAnimation(RawAnimation.begin().thenLoop("animation.pedestrian.idle"));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(this.controller);
    }

    /**
     * True when the block id is one of the comma-separated ids in PTMStaticData.pdt_walkable.
     */
    public static boolean isWalkable(Block block) {
        String id = PTMBlock.getBlockStr(block);
        for (String walkable : PTMStaticData.pdt_walkable.split(",")) {
            if (walkable.trim().equals(id)) return true;
        }
        return false;
    }

    /**
     * The way one block ahead is open when nothing solid stands at feet or head height there and
     * the ground under it (a full block below, or a slab at feet height) is walkable.
     */
    private boolean canWalkAhead() {
        if (PTMBlock.isSolidInFront(this, 1, 0) || PTMBlock.isSolidInFront(this, 1, 1)) return false;
        return isWalkable(PTMBlock.getBlockInFront(this, 1, -1)) || isWalkable(PTMBlock.getBlockInFront(this, 1, 0));
    }

    /**
     * Turns left or right at random; where neither side is open it turns back.
     */
    private void turn() {
        double yaw = PTMEntity.getYaw(this);
        double first = Maths.rndInt(0, 1) == 0 ? 90 : -90;
        PTMEntity.setYaw(yaw + first, this);
        if (canWalkAhead()) return;
        PTMEntity.setYaw(yaw - first, this);
        if (canWalkAhead()) return;
        PTMEntity.setYaw(yaw + 180, this);
    }

    private void walk() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        double rad = Math.toRadians(PTMEntity.getYaw(this));
        PTMEntity.setLocation(x - Math.sin(rad) * walk_speed, y, z + Math.cos(rad) * walk_speed, this);
    }

    @Override
    public void m_6075_() {
        boolean walking = false;

        if (PTMWorld.isServer(this.f_19853_)) {
            VehicleC.Despawn(this, 100);

            // A passenger is moved by what it rides.
            if (!PTMEntity.isRiding(this)) {
                Escalators.runEscalatorCheck(this.f_19853_, this);

                boolean open = canWalkAhead();
                if (!open) {
                    turn();
                    open = canWalkAhead();
                }
                if (open) {
                    walk();
                    walking = true;
                }
            }
            this.m_20088_().m_135381_(WALKING, walking);
        }

        super.m_6075_();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

/*
 * A base creature with GeckoLib animation support that the bus, railway, skyway, street, tram and
 * trolleybus builders extend. During spawn setup it turns to the nearest 45 degree step of the yaw
 * of a player within 5 blocks and plays a place sound. When func_70645_a runs it first plays a
 * remove sound. func_70097_a turns away several damage kinds, and the spawn packet comes from
 * Forge's network hooks.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.util.Maths;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBBuilder extends CreatureEntity implements IAnimatable {

    /**
     * Returned by getFactory for GeckoLib; registerControllers adds nothing to the AnimationData,
     * so no animation controllers are attached.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Every builder subclass only calls this constructor, so the fixed values and the
     * AttributesSetter fields applied here hold for all builder types.
     */
    public BBBuilder(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(1);
        this.func_70659_e(AttributesSetter.no_speed);
        this.field_70728_aV = AttributesSetter.xp;
        this.func_94061_f(true);
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Nullable
    @Override
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Nullable
    @Override
    public net.minecraft.sounds.SoundEvent m_5592_() {
        return ModSounds.RAIL_BUILDER_REMOVE.get();
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source == DamageSource.field_76368_d
                || source == DamageSource.field_82729_p
                || source.func_76364_f() instanceof ArrowEntity
                || source.func_76364_f() instanceof PotionEntity) {
            return false;
        }

        if (source == DamageSource.field_76379_h) {
            return false;
        }

        if (source == DamageSource.field_76367_g) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    public static void init() {

    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
        // The superclass setup runs first and its result is returned unchanged; the rest of the
        // method only sets the yaw and plays a sound.
        ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        // Stays 0 when no player is within 5 blocks, which matches no range below and ends in the
        // else branch, giving yaw 0.
        float rot = 0;
        if (PTMEntity.exists(PlayerEntity.class, 5D, (World) world, x, y, z)) {
            rot = (float) PTMEntity.getYaw(PTMEntity.getNearest(PlayerEntity.class, 5D, (World) world, x, y, z));
        }

        // One adjustment of 360 in either direction; for example -90 becomes 270 and 400 becomes
        // 40.
        if (rot >= 360.0F) {
            rot = rot - 360;
        }
        if (rot < 0.0F) {
            rot = rot + 360;
        }

        // Snap the facing to the nearest 45 degree step
        if (Maths.isBetween(rot, 22, 67)) {
            PTMEntity.setYaw(45, this);
        } else if (Maths.isBetween(rot, 67, 112)) {
            PTMEntity.setYaw(90, this);
        } else if (Maths.isBetween(rot, 112, 157)) {
            PTMEntity.setYaw(135, this);
        } else if (Maths.isBetween(rot, 157, 202)) {
            PTMEntity.setYaw(180, this);
        } else if (Maths.isBetween(rot, 202, 247)) {
            PTMEntity.setYaw(225, this);
        } else if (Maths.isBetween(rot, 247, 292)) {
            PTMEntity.setYaw(270, this);
        } else if (Maths.isBetween(rot, 292, 337)) {
            PTMEntity.setYaw(315, this);
        } else  {
            PTMEntity.setYaw(0, this);
        }

        // Played after the yaw is set, once per spawn setup call.
        PTMEntity.playSound(ModSounds.RAIL_BUILDER_PLACE.get(), 1, this);
        return retval;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        // The sound plays before the superclass call, so it comes ahead of the inherited handling
        // of this cause.
        PTMEntity.playSound(ModSounds.RAIL_BUILDER_REMOVE.get(), 1, this);
        super.func_70645_a(cause);
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}

/*
 * A GeckoLib-animatable traffic vehicle mob that keeps its current animation name as text in the
 * entity's NBT, so subclasses can build animation names from it. Incoming damage is filtered by
 * source. Most listed sources are refused, some of them with a hit sound, while any other source
 * sets the car on fire and is passed to the inherited handling. Whenever m_8119_ runs while
 * WorldEvents reports the level as dark, the car lights are triggered first. When the car leaves
 * the world with no player near, it clears traffic around its position and around a second point
 * derived from it.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBCar extends PathfinderMob implements IAnimatable {

    /**
     * getFactory returns this factory unless a subclass overrides it. The animated subclasses each
     * declare and return their own factory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Starting values come from the same AttributesSetter constants (car_max_health, no_speed)
     * that createAttributes registers, so changing a constant changes both places. The flag set
     * true through m_21557_ here is later passed false by the subclasses' water checks.
     */
    public BBCar(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.car_max_health);
        this.m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);

        // m_21530_ is called here but not in BBCarDestroyed's otherwise matching constructor.
        this.m_21530_();
    }

    @Override
    public void registerControllers(AnimationData animationData) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Checks run top to bottom and the first match wins, so a source whose m_7640_ is an arrow,
     * player or potion is never compared with the named sources below. Every refusing branch
     * returns false without calling super. Only the arrow, player, "trident", f_19320_ and
     * "witherSkull" branches play CAR_HIT.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof AbstractArrow) {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1f, this); // обработка удара стрелой по авто
            return false;
        } else if (source.m_7640_() instanceof Player) {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1f, this);   // обработка удара игроком по авто
            return false;
        } else if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        } else if (source == DamageSource.f_19314_) {
            return false;
        } else if (source.m_19385_().equals("trident")) {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1f, this); // обработка удара трезубцом
            return false;
        } else if (source == DamageSource.f_19320_) {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1f, this);
            return false;
        } else if (source == DamageSource.f_19312_) {
            return false;
        } else if (source.m_19385_().equals("witherSkull")) {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1f, this); // обработка удара черепом иссушителя
            return false;
        } else if (source == DamageSource.f_19310_) {
            return false;
        } else {
            EntityEvents.setOnFire(40, this);
            return super.m_6469_(source, amount);
        }
    }

    @Override
    public void onRemovedFromWorld() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Nothing is cleared if a player is within 30 of the car. Otherwise a cube of 15 is
        // cleared at the car's position and again at the x and z that EntityCoords computes from
        // -15 and this car, with y kept unchanged.
        if (!EntityEvents.exists(Player.class, 30, f_19853_, x, y, z)) {
            EntityEvents.despawnTrafficInCube(15, f_19853_, x, y, z);
            EntityEvents.despawnTrafficInCube(15, f_19853_, EntityCoords.getX(-15, this), y, EntityCoords.getZ(-15, this));
        }
        // super runs last, so the coordinates above are read before the inherited removal.
        super.onRemovedFromWorld();
    }

    /**
     * The name is stored under the "Animation" NBT key. The subclasses call this from m_6075_ to
     * switch between "gear" and "look".
     */
    public void setAnimation(String animation_name) {
        EntityEvents.setTextNBT("Animation", animation_name, this);
    }

    public String getAnimation() {
        String animation = EntityEvents.getTextNBT("Animation", this);
        // Any stored text of length 0 or 1 comes back as "null", so the predicate in a subclass
        // builds "animation.car.null". A value such as "gear" is returned unchanged.
        if (animation.length() <= 1) {
            animation = "null";
        }
        return animation;
    }

    @Override
    public void m_8119_() {
        if (WorldEvents.isDark(f_19853_)) {
            // The lights call comes before super.m_8119_() on each call made while the level is
            // dark.
            VehicleEvents.carLights(this);
        }
        super.m_8119_();
    }

    /**
     * Builds the attribute set on top of Mob.m_21552_(). Each m_22268_ returns the builder, which
     * is reassigned before the next call. The speed and health values match the ones the
     * constructor applies.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_(); // добавление основных жизненых параметров сущности
        builder = builder.m_22268_(Attributes.f_22279_, AttributesSetter.no_speed); // Скорость
        builder = builder.m_22268_(Attributes.f_22276_, AttributesSetter.car_max_health); // Максимальное здоровье
        builder = builder.m_22268_(Attributes.f_22284_, AttributesSetter.armor); // броня
        builder = builder.m_22268_(Attributes.f_22281_, AttributesSetter.attack); // уровень атаки
        return builder;
    }

}

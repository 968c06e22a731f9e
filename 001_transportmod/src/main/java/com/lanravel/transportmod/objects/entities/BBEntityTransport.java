/*
 * Implements an animatable vehicle creature whose animation state is kept in the entity's NBT
 * through EntityEvents: the setters store the doors flag, the screen text and the pitch, and the
 * getters turn them back into animation names. Each tick runs VehicleEvents.Despawn and
 * VehicleB.crashDefuse before the parent tick. Most damage is refused, some of it with a hit
 * sound, and removal clears nearby traffic when no player is close.
 */
package com.lanravel.transportmod.objects.entities;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBEntityTransport extends CreatureEntity implements IAnimatable {

    /**
     * The animation factory is tied to this entity and handed out unchanged by getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public BBEntityTransport(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30);
        this.field_70728_aV = 0;
        this.func_94061_f(true);
        this.func_110163_bv();
    }

    public void setDoorsAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpen", value, this);
    }

    /**
     * Reads the "DoorsOpen" flag that setDoorsAnimation writes, mapping true to "doors_open" and
     * false to "doors_close".
     */
    public String getDoorsAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpen", this))
            return "doors_open";
        else
            return "doors_close";
    }

    public String getScrAnimation() {
        String scr = EntityEvents.getTextNBT("Scr", this);
        // Stored text of length 0 or 1 falls back to "scr_a". For example, "b" yields "scr_a",
        // while "scr_c" is returned as is.
        if (scr.length() <= 1)
            scr = "scr_a";
        return scr;
    }

    public void setScrAnimation(String value) {
        EntityEvents.setTextNBT("Scr", value, this);
    }

    public void setPitchAnimation(float value) {
        EntityEvents.setNumberNBT("Pitch", value, this);
    }

    public String getPitchAnimation() {
        // Each test is an exact float equality, so only ±5, ±10 and ±15 get their own names.
        // Anything else, such as a stored 7.5, yields "0".
        float value = (float)EntityEvents.getNumberNBT("Pitch", this);
        if (value == 15.0f)
            return "15";
        else if (value == 10.0f)
            return "10";
        else if (value == 5.0f)
            return "5";
        else if (value == -5.0f)
            return "-5";
        else if (value == -10.0f)
            return "-10";
        else if (value == -15.0f)
            return "-15";
        else
            return "0";
    }

    public boolean func_70067_L() {
        return false;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void registerControllers(AnimationData data) {
         
    }

    @Override
    public void func_70071_h_() {
        // Despawn and crash handling run before the parent tick, on the state left by the previous
        // tick.
        VehicleEvents.Despawn(this);
        VehicleB.crashDefuse(this);
        super.func_70071_h_();
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    public SoundEvent func_184601_bQ(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) 
    {
        // An arrow or a player as the immediate source only plays CAR_HIT and never causes damage;
        // see the else branch.
        if (!(source.func_76364_f() instanceof ArrowEntity) && !(source.func_76364_f() instanceof PlayerEntity)) 
        {
            if (source.func_76364_f() instanceof PlayerEntity)
                return false;
            else if (source == DamageSource.field_76367_g)
                return false;
            else if (source == DamageSource.field_82728_o)
                return false;
            else if (source == DamageSource.field_188407_q) {
                // This source and the next one play CAR_HIT before refusing the damage, while the
                // other listed sources are refused silently.
                EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
                return false;
            }
            else if (source == DamageSource.field_82727_n) {
                EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
                return false;
            }
            else if (source == DamageSource.field_76369_e)
                return false;
            else if (source == DamageSource.field_76368_d)
                return false;
            else if (source == DamageSource.field_82729_p)
                return false;
            else {
                // Any source not listed sets the entity on fire with 40, then applies the damage
                // through the parent, whose result is returned.
                EntityEvents.setOnFire(40, this);
                return super.func_70097_a(source, amount);
            }
        } else {
            EntityEvents.playSound(ModSounds.CAR_HIT.get(), 1.0f, this);
            return false;
        }
    }

    @Override
    public void onRemovedFromWorld() {
        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();

        // Traffic is cleared only when no player is within 30.0 of the position. Two cubes of size
        // 15 are cleared: one at the entity and one at the point EntityCoords gives for an offset
        // of -15.
        if (!EntityEvents.exists(PlayerEntity.class, 30.0D, field_70170_p, x, y, z)) {
            EntityEvents.despawnTrafficInCube(15, field_70170_p, x, y, z);
            EntityEvents.despawnTrafficInCube(15, field_70170_p, EntityCoords.getX(-15, this), y, EntityCoords.getZ(-15, this));
        }

        // The parent removal runs last, after the position has been read.
        super.onRemovedFromWorld();
    }
}

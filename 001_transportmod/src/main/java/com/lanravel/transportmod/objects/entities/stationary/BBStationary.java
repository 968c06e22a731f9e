/*
 * A base for parked vehicle entities that keeps four boolean states (two door sides, engine, and
 * "PR") in both entity NBT and synced data parameters. On each func_70030_z call, sync copies NBT
 * to the data parameters on the server and copies them back into NBT on the client, so subclasses
 * can read the NBT flags on either side. getDoorsAnimationRF and getDoorsAnimationRB turn the door
 * flags into animation name suffixes that subclasses put after their own prefix. func_70097_a
 * turns away many damage sources, playing METAL_HIT for some of them. func_70071_h_ runs
 * VehicleB.rainSealingTransport before the parent.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBStationary extends CreatureEntity implements IAnimatable
{
    /**
     * Each parameter is paired with one NBT key in sync: DoorsOpenRF, DoorsOpenRB, Engine and PR.
     */
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(BBStationary.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(BBStationary.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> ENGINE = EntityDataManager.func_187226_a(BBStationary.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> PR = EntityDataManager.func_187226_a(BBStationary.class, DataSerializers.field_187198_h);
    /**
     * Subclasses declare their own factory and override getFactory to return it, so this one is
     * used only by this class itself.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public BBStationary(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super((EntityType) type, worldIn);
        this.func_70606_j(10f);
        this.func_70659_e(0f);
        this.field_70728_aV = 0;
        this.func_94061_f(true);
        this.func_110163_bv();
        this.field_70158_ak = true;
    }

    @Override
    protected void func_70088_a()
    {
        // All four flags must be registered here with a default of false before sync can set or
        // read them. A flag that is not registered here cannot be synced.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DOORS_OPEN_RF, false);
        this.field_70180_af.func_187214_a(DOORS_OPEN_RB, false);
        this.field_70180_af.func_187214_a(ENGINE, false);
        this.field_70180_af.func_187214_a(PR, false);
    }

    /**
     * Which way the copy goes depends on the side. The server is the source, and the client's NBT
     * is overwritten each call.
     */
    private void sync()
    {
        if(PTMWorld.isServer(this.field_70170_p))
        {
            func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            func_184212_Q().func_187227_b(ENGINE, PTMEntity.getLogicNBT("Engine", this));
            func_184212_Q().func_187227_b(PR, PTMEntity.getLogicNBT("PR", this));
        }
        else
        {
            // Client-side readers, such as the door animations and the engine sound checks in
            // subclasses, see the server's values through these NBT writes.
            PTMEntity.setLogicNBT("DoorsOpenRF", func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Engine", func_184212_Q().func_187225_a(ENGINE), this);
            PTMEntity.setLogicNBT("PR", func_184212_Q().func_187225_a(PR), this);
        }
    }

    public void func_70030_z()
    {
        // sync runs before the parent, so the parent logic sees the flags synced in this call.
        sync();

        super.func_70030_z();
    }

    /**
     * For example, DoorsOpenRF true returns "doors_open_rf". STElectricBus prefixes this to form
     * "animation.electric_bus.doors_open_rf".
     */
    public String getDoorsAnimationRF()
    {
        if (PTMEntity.getLogicNBT("DoorsOpenRF", this))
            return "doors_open_rf";
        else
            return "doors_close_rf";
    }

    public String getDoorsAnimationRB()
    {
        if (PTMEntity.getLogicNBT("DoorsOpenRB", this))
            return "doors_open_rb";
        else
            return "doors_close_rb";
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    /**
     * Left empty: subclasses add their own controllers.
     */
    @Override
    public void registerControllers(AnimationData data)
    {
    }

    public boolean func_213397_c(double distanceToClosestPlayer)
    {
        return false;
    }

    public CreatureAttribute func_70668_bt()
    {
        return CreatureAttribute.field_223222_a_;
    }

    public SoundEvent func_184601_bQ(DamageSource ds)
    {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    public SoundEvent func_184615_bR()
    {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * The checks run in order, and the first match returns false without calling the parent.
     * Arrows, players, "trident", "witherSkull" and three of the DamageSource constants also play
     * METAL_HIT. Any source that passes every check sets the entity on fire for 40 and is then
     * passed to the parent.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // If the source entity is null, both instanceof tests fail and the source falls through to
        // the later checks.
        if (source.func_76364_f() instanceof ArrowEntity || source.func_76364_f() instanceof PlayerEntity)
        {
            PTMEntity.playSound((SoundEvent) ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        }
        if (source.func_76364_f() instanceof PotionEntity) {
            return false;
        }
        if (source == DamageSource.field_76367_g) {
            return false;
        }

        // Tridents are matched by the source's name string, not by source entity type.
        if (source.func_76355_l().equals("trident"))
        {
            PTMEntity.playSound((SoundEvent) ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        }
        if (source == DamageSource.field_82728_o) {
            return false;
        }

        if (source == DamageSource.field_188407_q)
        {
            PTMEntity.playSound((SoundEvent) ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        }
        if (source == DamageSource.field_82727_n) {
            PTMEntity.playSound((SoundEvent) ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        }
        if (source == DamageSource.field_76369_e) {
            return false;
        }
        if (source.func_76355_l().equals("witherSkull"))
        {
            PTMEntity.playSound((SoundEvent) ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        }
        if (source == DamageSource.field_76368_d) {
            return false;
        }
        if (source == DamageSource.field_82729_p) {
            return false;
        }
        // The fire is set before the parent handles the damage, so it applies whatever the parent
        // returns.
        PTMEntity.setOnFire(40, this);
        return super.func_70097_a(source, amount);
    }

    public void func_70071_h_()
    {
        // The rain handling runs before the parent, on every call of this method.
        VehicleB.rainSealingTransport(this);
        super.func_70071_h_();
    }
}

/*
 * Represents a vehicle entity animated through GeckoLib, whose animation names are read from its
 * NBT data. Door flags pick open or close clips, a text value picks a screen clip, and a stored
 * pitch picks one of seven tilt clips. It turns away most damage, runs despawn and crash handling
 * on each tick, and on removal either calls the same-ID removal or despawns nearby traffic. A
 * numeric ID goes from server NBT into a synced data parameter and back into client NBT on every
 * base tick, so both sides read the same ID.
 */
package com.lanravel.transportmod.objects.entities;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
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

public class BBTransport extends CreatureEntity implements IAnimatable {

    /**
     * Per-entity GeckoLib factory holding animation state; getFactory returns it.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Float-typed synced slot for the ID. The ID is stored in NBT as a double and cast to float,
     * so whole-number IDs survive the round trip exactly only up to 16,777,216.
     */
    private static final DataParameter<Float> ID = EntityDataManager.func_187226_a(BBTransport.class, DataSerializers.field_187193_c);

    /**
     * Each door getter maps its own NBT flag (LF, LB, RF, RB) to the matching open or close clip
     * name.
     */
    public String getDoorsAnimationLF(){
        if(PTMEntity.getLogicNBT("DoorsOpenLF", this)){
            return "doors_open_lf";
        }
        return "doors_close_lf";
    }

    public String getDoorsAnimationLB(){
        if(PTMEntity.getLogicNBT("DoorsOpenLB", this)){
            return "doors_open_lb";
        }
        return "doors_close_lb";
    }
    public String getDoorsAnimationRF(){
        if(PTMEntity.getLogicNBT("DoorsOpenRF", this)){
            return "doors_open_rf";
        }
        return "doors_close_rf";
    }
    public String getDoorsAnimationRB(){
        if(PTMEntity.getLogicNBT("DoorsOpenRB", this)){
            return "doors_open_rb";
        }
        return "doors_close_rb";
    }
    /**
     * Returns the stored Scr text only when it is longer than one character, so an empty or
     * one-character value falls back to "scr_a".
     */
    public String getScrAnimation() {
        String value = PTMEntity.getTextNBT("Scr", this);
        if(value.length() > 1) {
            return value;
        }
        value = "scr_a";
        return value;
    }

    public void setScrAnimation(String newvalue) {
        PTMEntity.setTextNBT("Scr",newvalue, this);
    }

    public void setPitchAnimation(float newvalue) {
        PTMEntity.setNumberNBT("Pitch",newvalue, this);
    }

    /**
     * Only the exact stored values 15, 10, 5, -5, -10 and -15 map to a clip of the same name, and
     * anything else, for example 7.5 or 12, gives "0". The number is cast to float before the
     * comparison, so 10.0 matches and 10.01 does not.
     */
    public String getPitchAnimation() {
        float value = (float) PTMEntity.getNumberNBT("Pitch", this);
        String anim = "0";
        if((value == 15)) {
            anim = "15";
        } else if((value == 10)) {
            anim = "10";
        } else if((value == 5)) {
            anim = "5";
        } else if((value == -5)) {
            anim = "-5";
        } else if((value == -10)) {
            anim = "-10";
        } else if((value == -15)) {
            anim = "-15";
        }
        return anim;
    }

    @Override
    public boolean func_70067_L(){
        return false;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * No animation controllers are added to the data.
     */
    public void registerControllers(AnimationData data) {}

    /**
     * Starts at 30 health with no experience drop, AI turned off and persistence enabled, so the
     * entity does not move on its own or despawn under the standard mob rules.
     */
    public BBTransport(EntityType<? extends CreatureEntity> entity, World worldIn) {
        super(entity, worldIn);
        this.func_70606_j(30);
        this.field_70728_aV = 0;
        this.func_94061_f(true);
        this.func_110163_bv();
    }

    /**
     * Lowers the riding offset by 0.75 below the default, so passengers sit that much lower.
     */
    @Override
    public double func_70042_X() {
        return super.func_70042_X() - 0.75D;
    }

    /**
     * The despawn check, using Ref.TRANSPORT_DESPAWN_RANGE, and the crash handling run before the
     * superclass tick on every tick.
     */
    @Override
    public void func_70071_h_() {
        VehicleC.Despawn(this, Ref.TRANSPORT_DESPAWN_RANGE);
        VehicleB.crashDefuse(this);
        super.func_70071_h_();
    }

    @Override
    public CreatureAttribute func_70668_bt(){
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Returning false without calling super means the hit is ignored and no health is lost. Hits
     * whose immediate source is an arrow or a player, and several built-in sources, are turned
     * away like this, some with a metal hit sound at volume 1.0. Only unlisted sources reach the
     * last branch, which calls setOnFire with 40 and then applies normal damage.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source.func_76364_f() instanceof ArrowEntity) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            return false;
        } else if (source == DamageSource.field_76367_g) {
            return false;
        } else if (source == DamageSource.field_82728_o) {
            return false;
        } else if (source == DamageSource.field_188407_q) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        } else if (source == DamageSource.field_82727_n) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0F, this);
            return false;
        } else if (source == DamageSource.field_76369_e) {
            return false;
        } else if (source == DamageSource.field_76368_d) {
            return false;
        } else if (source == DamageSource.field_82729_p) {
            return false;
        } else {
            PTMEntity.setOnFire(40, this);
            return super.func_70097_a(source, amount);
        }
    }

    /**
     * When a player is within 30 blocks and the nearest one holds the vehicle remover in the main
     * hand, removeWithSameID is called with this position and ID. If a player is near but not
     * holding the remover, nothing extra happens. With no player within 30, despawnTrafficInCube
     * runs twice with size 15, once here and once at the point PTMCoords gives for an offset of
     * -15.
     */
    @Override
    public void onRemovedFromWorld() {
        double posx = this.func_226277_ct_();
        double posy = this.func_226278_cu_();
        double posz = this.func_226281_cx_();
        if (PTMEntity.exists(PlayerEntity.class, 30, this.field_70170_p, posx,posy,posz)) {
            if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), PTMEntity.getNearest(PlayerEntity.class, 30, this.field_70170_p, posx, posy, posz))) {
                VehicleB.removeWithSameID(this.field_70170_p, posx, posy, posz,
                        PTMEntity.getID(this));
            }
        } else {
            PTMEntity.despawnTrafficInCube(15,
                    this.field_70170_p, posx, posy, posz);
            PTMEntity.despawnTrafficInCube(15,
                    this.field_70170_p, PTMCoords.getX(-15, this), posy, PTMCoords.getZ(-15, this));
        }
        super.onRemovedFromWorld();
    }

    /**
     * Registers the ID slot with 0.0 as its start value, so the slot exists before sync reads or
     * writes it on the first base tick.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(ID, (float) 0.0);
    }

    // Server pushes the ID to the data manager, clients copy it back into NBT
    private void sync() {
        // The server writes the NBT ID into the slot, which the data manager sends to clients.
        // Each client copies the value it received back into its own NBT, so reading "ID" on the
        // client gives the server's value.
        if(PTMWorld.isServer(this.field_70170_p)){
            this.func_184212_Q().func_187227_b(ID, (float) PTMEntity.getNumberNBT("ID", this));
        } else {
            PTMEntity.setNumberNBT("ID", (double) this.func_184212_Q().func_187225_a(ID), this);
        }
    }

    /**
     * Syncing before the superclass base tick refreshes the ID once per base tick on both sides.
     */
    @Override
    public void func_70030_z() {
        sync();
        super.func_70030_z();
    }
}

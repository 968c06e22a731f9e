/*
 * Stationary is a Transport whose position is fixed on every m_6075_ call. Each call first mirrors
 * the four flags doorsOpenRF, doorsOpenRB, engine and pr through synced data, then runs VehicleB's
 * setVehicleID and rainSealingTransport. It then moves the entity to Maths.point5 of x and z with
 * y unchanged, before the inherited behaviour. Damage uses the same refusal rules as Seat, door
 * flags choose animation names, and the tag methods persist the flags together with vehID.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class Stationary extends Transport {
    /**
     * The four synced booleans, each registered as false in m_8097_, so clients see every flag as
     * false until the server first writes.
     */
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(Stationary.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(Stationary.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(Stationary.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PR = SynchedEntityData.m_135353_(Stationary.class, EntityDataSerializers.f_135035_);

    /**
     * Declared here while the other three flags are inherited; all four take the same sync and
     * save paths.
     */
    public boolean pr = false;

    public Stationary(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(10);
        this.m_21557_(true);
        this.m_21530_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(PR, false);
    }

    /**
     * The server pushes its fields into the synced entries; the client overwrites its fields from
     * them, so flags changed only on a client are lost on the next call.
     */
    private void sync() {
        if(PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(PR, this.pr);
        } else {
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.pr = this.m_20088_().m_135370_(PR);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Always false, unlike Seat, which returns true from 700 upward.
        return false;
    }

    @Override
    public void m_6075_() {
        // Sync runs first so client-side flags are current before the rest of the call.
        this.sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        VehicleB.setVehicleID(this);

        VehicleB.rainSealingTransport(this);

        // x and z pass through Maths.point5 while y is kept as is, and the result is applied
        // before super.m_6075_ runs.
        PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);

        super.m_6075_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if ((source.m_7640_()) instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        } else if (source == DamageSource.f_19314_) {
            return false;
        } else if (source.m_19385_().equals("trident")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19323_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19320_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19312_) {
            return false;
        } else if (source.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19310_) {
            return false;
        } else if (source == DamageSource.f_146703_) {
            return false;
        } else {
            PTMEntity.setOnFire(40, this);
            return super.m_6469_(source, amount);
        }
    }

    @Override
    public String getDoorsAnimation(String side) {
        if(side.equals("RF") && this.doorsOpenRF) return "doors_open_rf";
        if(side.equals("RF") && !this.doorsOpenRF) return "doors_close_rf";

        if(side.equals("RB") && this.doorsOpenRB) return "doors_open_rb";
        if(side.equals("RB") && !this.doorsOpenRB) return "doors_close_rb";

        return "doors_close_rf";
    }

    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("engine", this.engine);
        tag.m_128379_("pr", this.pr);

        tag.m_128379_("doorsOpenRF", this.doorsOpenRF);
        tag.m_128379_("doorsOpenRB", this.doorsOpenRB);

        tag.m_128359_("vehID", this.vehID);
    }

    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("engine")) this.engine = tag.m_128471_("engine");
        if (tag.m_128441_("pr")) this.pr = tag.m_128471_("pr");

        if (tag.m_128441_("doorsOpenRF")) this.doorsOpenRF = tag.m_128471_("doorsOpenRF");
        if (tag.m_128441_("doorsOpenRB")) this.doorsOpenRB = tag.m_128471_("doorsOpenRB");

        if (tag.m_128441_("vehID")) this.vehID = tag.m_128461_("vehID");
    }
}

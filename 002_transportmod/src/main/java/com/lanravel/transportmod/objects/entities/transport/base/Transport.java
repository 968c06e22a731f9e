/*
 * Base mob entity for the mod's transport vehicles, animated through GeckoLib, whose public fields
 * are read and written by subclasses and by helper systems such as VehicleB, VehicleC and
 * PTMEntity. Three values (the numeric id, line and last stop) travel through synched entity data:
 * on each m_6075_ call, sync() writes them on the server and reads them back on the client.
 * m_8119_ runs the despawn and crash helpers before the superclass logic. Leaving the world
 * unregisters the vehicle and then either clears nearby traffic or removes vehicles sharing its
 * id. String helpers turn state fields into animation names, and NBT save/load keep pitch, id and
 * line.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.util.AttributesSetter;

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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * Subclasses reuse all state fields directly, since they are public and are not wrapped in
 * accessors.
 */
public class Transport extends PathfinderMob implements GeoEntity {

    /**
     * Only ID, LINE and LAST_STOP go through synched entity data. The other fields stay on their
     * own side unless a subclass copies them.
     */
    private static final EntityDataAccessor<Integer> ID = SynchedEntityData.m_135353_(Transport.class,
            EntityDataSerializers.f_135028_);
    /**
     * LINE starts as "0" from m_8097_, so a client shows that value until the server writes the
     * real line through sync().
     */
    private static final EntityDataAccessor<String> LINE = SynchedEntityData.m_135353_(Transport.class,
            EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> LAST_STOP = SynchedEntityData.m_135353_(Transport.class,
            EntityDataSerializers.f_135030_);

    public String line = ""; // номер маршрута
    public int pitch = 0; // угол наклона
    /**
     * Sent to clients through ID, saved under NBT key "id", and passed to
     * VehicleB.removeWithSameID when a player with the remover item is near at removal.
     */
    public int f_19848_ = 0; // ID
    public boolean doorsOpenRF = false; // состояние дверей
    public boolean doorsOpenRB = false;
    public boolean doorsOpenLF = false; // состояние дверей
    public boolean doorsOpenLB = false;
    public boolean station = false; // определение того, что это станция
    public boolean noStop = false; // остановится у станции или нет
    public String bellows = ""; // состояние меха
    public String trolleypoles = ""; // штанги
    /**
     * Only unregistered from PTMTransport at removal when it is longer than two characters.
     */
    public String vehID = ""; // ID
    public int t1 = 0; // таймер
    public int blinkerTimer = 0; // таймер для поворотников
    public int wiresTimer = 0; // таймер для проводов
    public int currentTimer = 0; // таймер тока
    public int stationTimer = 0; // таймер станции
    public int current = 0; // ток
    /**
     * Saved by TransportE under the NBT key "speed" and copied there from the leading car.
     */
    public double f_20953_ = 0; // скорость
    public double moveSpeed = 0; // скорость, передающаяся в модель
    public double targetSpeed = 0; // желаемая скорость
    public double lastSpeed = 0; // последняя скорость
    public boolean crashed = false; // разрушение
    public boolean engine = false; // двигатель вкл/выкл
    /**
     * Synced to clients through LAST_STOP.
     */
    public String lastStop = ""; // последняя станция открытия дверей
    public int gear = 0; // передача
    public boolean stopWaiting = false; // стоп у семафора/светофора
    public boolean endStation = false; // конечная станция
    public boolean rhombusUp = false; // сигнализация
    public boolean turning = false; // флаг того, что поезд сейчас поворачивает
    public boolean auto = false; // флаг того, что поезд сейчас автоведением

    public int s1 = 0;
    public int s2 = 0;
    public int s3 = 0;

    /**
     * Sets starting health, speed and experience from AttributesSetter before the entity is used.
     */
    public Transport(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
        m_7910_(AttributesSetter.no_speed);
        f_21364_ = AttributesSetter.xp;
        m_21557_(true);
        m_21530_();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    public boolean m_5829_() {
        return false;
    }

    public double m_6048_() {
        return (super.m_6048_() - 0.54D);
    }

    /**
     * VehicleC.Despawn gets Ref.TRANSPORT_DESPAWN_RANGE as its range, and both helpers run before
     * the superclass code in the same call.
     */
    public void m_8119_() {
        VehicleC.Despawn(this, Ref.TRANSPORT_DESPAWN_RANGE);
        VehicleB.crashDefuse(this);
        super.m_8119_();
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7975_(DamageSource damageSource) {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    public SoundEvent m_5592_() {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Returns false without reaching super for arrows, players, thrown potions and several fixed
     * DamageSource constants, with a metal hit sound for most of them; any other source first sets
     * the entity on fire via PTMEntity.setOnFire(40, this) and then lets super decide.
     */
    public boolean m_6469_(DamageSource damagesource, float value) {
        // IMMUNE TO
        if (damagesource.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource.m_7640_() instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource.m_7640_() instanceof ThrownPotion) {
            return false;
        }
        if (damagesource == DamageSource.f_19314_) {
            return false;
        }
        // Trident and wither skull hits are matched by the source's message id, using a
        // case-sensitive equals.
        if (damagesource.m_19385_().equals("trident")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource == DamageSource.f_19323_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource == DamageSource.f_19320_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource == DamageSource.f_19312_) {
            return false;
        }
        if (damagesource.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        }
        if (damagesource == DamageSource.f_19310_) {
            return false;
        }
        if (damagesource == DamageSource.f_146703_) {
            return false;
        }
        // IMMUNE TO

        PTMEntity.setOnFire(40, this);
        return super.m_6469_(damagesource, value);
    }

    /**
     * Position and vehVehicle id are read first so the checks below use where the entity was, and
     * super runs last.
     */
    public void onRemovedFromWorld() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        String id = vehID;
        // An id of two characters or fewer, such as "ab", skips unregistering.
        if (id.length() > 2)
        {
            PTMTransport.remove(this.f_19853_, id);
        }
        boolean nearestPlayerExists = PTMEntity.exists(Player.class, 30, this.f_19853_, x, y, z);

        // With no player within 30 blocks, traffic is cleared in a 15-block cube at the vehicle
        // and in a second cube centred 15 blocks behind it, computed by PTMCoords at the same
        // height.
        if (!nearestPlayerExists) {
            PTMEntity.despawnTrafficInCube(15, this.f_19853_, x, y, z);
            PTMEntity.despawnTrafficInCube(15, this.f_19853_, PTMCoords.getX(-15, this), y, PTMCoords.getZ(-15, this));

        } else {
            // Vehicles with the same f_19848_ are removed only when the nearest player within 30
            // blocks holds the vehicle remover in the main hand.
            if (PTMEntity.itemInMainHand(ModItems.VEHICLE_REMOVER.get(), PTMEntity.getNearest(Player.class, 30, this.f_19853_, x, y, z))) // чекаем есть ли в руке у игрока то, чем можно убрать поезд
            {
                VehicleB.removeWithSameID(f_19853_, x, y, z, f_19848_); // удаляет поезд с одинаковым ID
            }
        }
        super.onRemovedFromWorld();
    }

    // Анимация в зависимости от pitch
    public String getPitchAnimation() {
        // Only exact multiples of 5 between -10 and 10 have their own name: pitch 7 gives "0", 20
        // gives "15", and -30 gives "-15".
        String animation;
        if (pitch >= 15) animation = "15";
        else if (pitch == 10) animation = "10";
        else if (pitch == 5) animation = "5";
        else if (pitch == -5) animation = "-5";
        else if (pitch == -10) animation = "-10";
        else if (pitch <= -15) animation = "-15";
        else animation = "0";
        return animation;
    }

    // Анимация меха в зависимости от bellows
    public String getBellowsAnimation() {
        String animation = bellows;
        // A bellows value of one character, such as "x", falls back to "back".
        if (animation.length() < 2) animation = "back";
        return animation;
    }

    // сигнализация
    public String getRhombusAnimation() {
        String animation;
        if (rhombusUp) animation = "up";
        else animation = "down";
        return animation;
    }

    // определение открытия дверей
    public String getDoorsAnimation(String doors) {
        // The door key must be exactly "RB", "RF", "LB" or "LF"; lowercase "rb" or any other
        // string returns "".
        if (doors.equals("RB") && doorsOpenRB) return "doors_open_rb";
        else if (doors.equals("RB") && doorsOpenRB == false) return "doors_close_rb";
        else if (doors.equals("RF") && doorsOpenRF) return "doors_open_rf";
        else if (doors.equals("RF") && doorsOpenRF == false) return "doors_close_rf";
        else if (doors.equals("LB") && doorsOpenLB) return "doors_open_lb";
        else if (doors.equals("LB") && doorsOpenLB == false) return "doors_close_lb";
        else if (doors.equals("LF") && doorsOpenLF) return "doors_open_lf";
        else if (doors.equals("LF") && doorsOpenLF == false) return "doors_close_lf";
        else return "";
    }

    /**
     * Sets the starting values of the three accessors that sync() later writes and reads, after
     * the superclass has added its own.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID, 0);
        this.m_20088_().m_135372_(LINE, "0");
        this.m_20088_().m_135372_(LAST_STOP, "");
    }

    private void sync() {
        // The side decides the direction: the server pushes its fields into synched data, and the
        // client overwrites its fields from it, so the client's values for these three are never
        // sent back.
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(ID, this.f_19848_);
            this.m_20088_().m_135381_(LINE, this.line);
            this.m_20088_().m_135381_(LAST_STOP, this.lastStop);
        } else {
            this.f_19848_ = this.m_20088_().m_135370_(ID);
            this.line = this.m_20088_().m_135370_(LINE);
            this.lastStop = this.m_20088_().m_135370_(LAST_STOP);
        }
    }

    /**
     * sync() runs before super, so the rest of this call already sees the values for this side.
     */
    public void m_6075_() {
        this.sync();
        super.m_6075_();
    }

    // Сохранение в NBT
    public void m_7380_(CompoundTag pCompound) {
        // Only pitch, id and line are written here; subclasses add the rest of their state.
        super.m_7380_(pCompound);
        pCompound.m_128405_("pitch", this.pitch);
        pCompound.m_128405_("id", this.f_19848_);
        pCompound.m_128359_("line", this.line);
    }

    // Чтение из NBT
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Each key is read only if present, so a tag without it leaves the field at its current
        // value.
        if (pCompound.m_128441_("pitch")) {
            this.pitch = pCompound.m_128451_("pitch");
        }
        if (pCompound.m_128441_("id")) {
            this.f_19848_ = pCompound.m_128451_("id");
        }
        if (pCompound.m_128441_("line")) {
            this.line = pCompound.m_128461_("line");
        }
    }

    /**
     * One cache per entity, shared by every GeckoLib controller registered for it.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }
}

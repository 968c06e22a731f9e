/*
 * Driver is a pedestrian that sits in a vehicle's driver seat. On each update it copies the
 * creator flag from the server to clients and despawns through PTMEntity when no DriverSeat is
 * found within 2. It also despawns when the nearest TransportVF within 4 is on fire, and it turns
 * to match the DriverSeat it rides. Its GeckoLib pose is chosen from the kind of driver seat found
 * nearby.
 */
package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Driver extends Person implements GeoEntity {

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    private final AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
    /**
     * Synched boolean that carries the creator field to clients. m_8097_ registers it with a
     * default of false, and sync() writes it on the server side.
     */
    private static final EntityDataAccessor<Boolean> CREATOR = SynchedEntityData.m_135353_(Driver.class, EntityDataSerializers.f_135035_);

    public boolean creator = false;

    public Driver(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.pedestrian_max_health);
        this.m_21557_(true);
    }

    /**
     * Checks seat classes in a fixed order and returns the first match: BusDriverSeat or
     * TrolleybusDriverSeat gives "bus", then TramDriverSeat gives "tram", then TrDriverSeat gives
     * "train". With none found within 2, the literal "null" is returned, so a string suffix always
     * comes back.
     */
    public String getAnimation(){
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        if (PTMEntity.exists(BusDriverSeat.class, 2D, this.f_19853_, x, y, z) || PTMEntity.exists(TrolleybusDriverSeat.class, 2D, this.f_19853_, x, y, z)) return "bus";
        else
        if (PTMEntity.exists(TramDriverSeat.class, 2D, this.f_19853_, x, y, z)) return "tram";
        else
        if (PTMEntity.exists(TrDriverSeat.class, 2D, this.f_19853_, x, y, z)) return "train";

        return "null";
    }

    /**
     * Both controllers share this predicate, and each call sets the seat pose on controller and
     * the size animation on size_controller. Next to a TramDriverSeat the pose becomes
     * "animation.driver.tram"; with no seat it becomes "animation.driver.null".
     */
    private PlayState predicate(AnimationState animationState) {
        this.controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.driver." + getAnimation()));
        this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.driver.size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(this.controller);
        data.add(this.size_controller);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(CREATOR, false);
    }

    /**
     * The server writes the field into synched data, and clients copy it back. On clients, creator
     * therefore follows the server value, and a local change is overwritten on the next update.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) this.m_20088_().m_135381_(CREATOR, this.creator);
        else this.creator = this.m_20088_().m_135370_(CREATOR);
    }

    @Override
    public void m_6075_() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        sync();

        VehicleC.Despawn(this, 400);

        if(!PTMEntity.exists(DriverSeat.class, 2D, this.f_19853_, x, y, z)){
            PTMEntity.despawn(this);
        };

        // Only the nearest TransportVF within 4 is tested for fire, so a burning vehicle does not
        // count if another one is nearer.
        if(PTMEntity.exists(TransportVF.class, 4D, this.f_19853_, x, y, z)) {
            Entity vf = PTMEntity.getNearest(TransportVF.class, 4D, this.f_19853_, x, y, z);
            if (PTMEntity.isOnFire(vf)) PTMEntity.despawn(this);
        }

        // While riding a DriverSeat, the driver copies that seat's yaw so it faces the same way as
        // the vehicle.
        if(this.m_20202_() instanceof DriverSeat seat) PTMEntity.setYaw(PTMEntity.getYaw(seat), this);

        super.m_6075_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Two built-in sources and any hit whose source entity is a Player are ignored. Other
        // damage despawns the driver and then passes through Person's override, which despawns
        // again and hands 30F to the base class in place of amount.
        if (source == DamageSource.f_19310_) return false;
        if (source == DamageSource.f_146703_ ) return false;
        if (source.m_7640_() instanceof Player) return false;
        PTMEntity.despawn(this);
        return super.m_6469_(source, amount);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}

/*
 * A seat that ties its rider to a nearby vehicle body. m_6075_ finds the TransportF in front,
 * copies its pitch and yaw, and turns a riding player's forward input into that vehicle's
 * targetSpeed through VehicleB. m_8119_ keeps an NPC Driver in the seat only when no player is
 * near, the seat is not in automatic mode and no TransportVE is close. The dashboard door-light
 * counters and driveAuto are stored in NBT.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.RailwaySignals;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DriverSeat extends Seat {
    public boolean driveAuto = false;
    public int dashboardDoorLightsF = 0, dashboardDoorLightsB = 0, doorOpenWarning = 0;

    public DriverSeat(EntityType<? extends Seat> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_6075_() {
        // The search centre is offset by -6 through PTMCoords, while y stays the seat's own
        // height.
        double x = PTMCoords.getX(-6, this);
        double y = PTMEntity.getY(this);
        double z = PTMCoords.getZ(-6, this);
        Entity ent = null, ve = null;
        // TrDriverSeat first looks for a TransportVE within 6 blocks, 1 below the seat. It then
        // looks for a TransportF within 16 (radius + 10) of the point offset 24 from that vehicle.
        if (this instanceof TrDriverSeat && PTMEntity.exists(TransportVE.class, 6.0, f_19853_, PTMEntity.getX(this), y - 1.0, PTMEntity.getZ(this), f_19848_)) {
            int radius = 6;
            ve = PTMEntity.getNearest(TransportVE.class, 6.0, f_19853_, PTMEntity.getX(this), y - 1.0, PTMEntity.getZ(this), f_19848_);
            if (ve != null && PTMEntity.exists(TransportF.class, radius + 10, f_19853_, PTMCoords.getX(24, ve), y, PTMCoords.getZ(24, ve), f_19848_)) {
                ent = PTMEntity.getNearest(TransportF.class, radius + 10, f_19853_, PTMCoords.getX(24, ve), y, PTMCoords.getZ(24, ve), f_19848_);
            }
        } else if (PTMEntity.exists(TransportF.class, 9.0, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportF.class, 9.0, f_19853_, x, y, z, f_19848_);
        } else {
            // Only this branch turns the seat: it adds 45 degrees of yaw on every call until a
            // TransportF is in range. A TrDriverSeat that finds nothing leaves its yaw unchanged.
            PTMEntity.setYaw(PTMEntity.getYaw(this) + 45, this);
        }
        if (ent != null) {
            this.pitch = ((Transport)ent).pitch;
            // For TrDriverSeat with a TransportE nearby, the seat faces opposite that unit, its
            // yaw minus 180, instead of matching the TransportF.
            if (this instanceof TrDriverSeat && PTMEntity.exists(TransportE.class, 9.0, f_19853_, x, y, z, f_19848_)) {
                Entity e = PTMEntity.getNearest(TransportE.class, 9.0, f_19853_, x, y, z, f_19848_);
                PTMEntity.setYaw(PTMEntity.getYaw(e) - 180, this);
            } else {
                PTMEntity.setYaw(PTMEntity.getYaw(ent), this);
            }
            VehicleB.doorsWarning(ent, this);
            // The first passenger, or null when the seat is empty, so the Player test below also
            // rejects an empty seat.
            Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
            if (entity instanceof Player) {
                if (PTMEntity.isBeingRidden(this)) {
                    boolean isOn = ((Transport)ent).engine;
                    int gear = ((Transport)ent).gear;
                    double speed = ((Transport)ent).f_20953_;
                    double current = ((Transport)ent).current;
                    float forward = ((Player)entity).f_20902_;
                    // The top-speed argument depends on seat type: 97 for trolleybus, 82 for tram,
                    // and 15 or 124 for other seats. Bus speed uses its own formula, which does
                    // not take current.
                    if (this instanceof BusDriverSeat) {
                        ((Transport)ent).targetSpeed = VehicleB.busTargetSpeed(gear, speed, forward, isOn);
                    } else if (this instanceof TrolleybusDriverSeat) {
                        ((Transport)ent).targetSpeed = VehicleB.trTargetSpeed(current, gear, speed, forward, 97, isOn);
                    } else if (this instanceof TramDriverSeat) {
                        ((Transport)ent).targetSpeed = VehicleB.trTargetSpeed(current, gear, speed, forward, 82, isOn);
                    } else {
                        int maxSpeed;
                        // ve is set only on the TrDriverSeat path, so the limit of 15 applies only
                        // when such a seat found a TransportVE.
                        if (ve != null) {
                            maxSpeed = 15;
                        } else {
                            maxSpeed = 124;
                        }
                        ((Transport)ent).targetSpeed = VehicleB.trTargetSpeed(current, gear, speed, forward, maxSpeed, isOn);
                    }
                }
            }
            if (this instanceof TrDriverSeat) {
                // Automatic mode is recomputed from RailwaySignals only for TrDriverSeat and only
                // when a vehicle was found; otherwise driveAuto keeps its last value.
                driveAuto = RailwaySignals.automatic(driveAuto, f_19853_, x, y, z);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
        //DRIVER
        int radius = 6;
        // With neither a Driver nor a Player within 2, a driver may be spawned. With both present,
        // the Driver is removed so the player keeps the seat.
        if (!PTMEntity.exists(Driver.class, 2.0, f_19853_, x, y, z) && !PTMEntity.exists(Player.class, 2.0, f_19853_, x, y, z)) {
            if (!PTMEntity.exists(TransportVE.class, radius, f_19853_, x, y, z) && !driveAuto && !this.m_20160_()) {
                PTMEntity.spawnEntity(ModEntities.DRIVER.get(), f_19853_, x, y, z, (float) PTMEntity.getYaw(this), "driver");
                // The new driver is searched for within 4 blocks and seated through m_20329_. If
                // the spawn did not produce one in range, nothing is seated.
                if (PTMEntity.exists(Driver.class, 4.0, f_19853_, x, y, z)) {
                    Entity driver = PTMEntity.getNearest(Driver.class, 4.0, f_19853_, x, y, z);
                    driver.m_20329_(this);
                }
            }
        } else if (PTMEntity.exists(Driver.class, 2.0, f_19853_, x, y, z) && PTMEntity.exists(Player.class, 2.0, f_19853_, x, y, z)) {
            PTMEntity.despawn(PTMEntity.getNearest(Driver.class, 2.0, f_19853_, x, y, z));
        }
        Level world = this.f_19853_;
        // In automatic mode, any NPC Driver within 2 blocks is removed on every call.
        if (this.driveAuto && PTMEntity.exists(Driver.class, 2.0, world, x, y, z)) {
            PTMEntity.despawn(PTMEntity.getNearest(Driver.class, 2.0, world, x, y, z));
        }
        // Tagged seats mark their driver as creator on Saturday evenings, unless the named player is online
        boolean creator = false;
        // Only the presence of a tag containing the marker matters; the first match ends the loop.
        for (String tag : this.m_19880_()) {
            if (tag.contains("seat313")) {
                creator = true;
                break;
            }
        }
        // Compares lowercased display-name text, so a partial match in any online player's name is
        // enough to clear the flag.
        for (Player player : world.m_6907_()) {
            if (player.m_5446_().toString().toLowerCase().contains("examplemaker")) {
                creator = false;
                break;
            }
        }
        if (creator && TimeHelper.isSaturday() && TimeHelper.isEvening() &&
                PTMEntity.exists(LongTrolleybusVF.class, 2.0, world, x, y - 1.0, z)) {
            String id = PTMEntity.getNearest(LongTrolleybusVF.class, 2.0, world, x, y - 1.0, z).toString();
            // The test is a substring check on the vehicle's toString text.
            if (PTMEntity.exists(Driver.class, 2.0, world, x, y, z) && id.contains("30")) {
                Entity driver = PTMEntity.getNearest(Driver.class, 2.0, world, x, y, z);
                if (!((Driver)driver).creator) ((Driver)driver).creator = true;
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
        // The result is chosen from the level's m_5776_ flag before mounting. The clicking player
        // is then seated through m_20329_ whatever that flag is.
        InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
        m_20153_();
        sourceentity.m_20329_(this);
        return retval;
    }

    @Override
    public double m_6048_() {
        // A first passenger whose toString contains "driver", in any case, sits 0.2 lower than the
        // inherited offset.
        if (this.m_20160_() && this.m_20197_().get(0).toString().toLowerCase().contains("driver")) {
            return super.m_6048_() - 0.2;
        } else {
            return super.m_6048_();
        }
    }

    @Override
    public boolean transportExisits(Entity seat) {
        Level world = seat.f_19853_;
        double x = PTMEntity.getX(seat), y = PTMEntity.getY(seat), z = PTMEntity.getZ(seat);
        int range = 10;
        // Both paths run the same check, so the result is whether any Transport is within 10
        // blocks of the given seat's position.
        if (this.f_19848_ == -1) {
            if (PTMEntity.exists(Transport.class, range, world, x, y, z)) return true;
        }
        return PTMEntity.exists(Transport.class, range, world, x, y, z);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // doorOpenWarning is not written, so it starts again at 0 after loading.
        tag.m_128405_("dashboardDoorLightsF", this.dashboardDoorLightsF);
        tag.m_128405_("dashboardDoorLightsB", this.dashboardDoorLightsB);
        tag.m_128379_("driveAuto", this.driveAuto);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key leaves the field at its current value, which is 0 or false for a new seat.
        if (tag.m_128441_("dashboardDoorLightsF")) this.dashboardDoorLightsF = tag.m_128451_("dashboardDoorLightsF");
        if (tag.m_128441_("dashboardDoorLightsB")) this.dashboardDoorLightsB = tag.m_128451_("dashboardDoorLightsB");
        if (tag.m_128441_("driveAuto")) this.driveAuto = tag.m_128471_("driveAuto");
    }
}

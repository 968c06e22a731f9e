/*
 * Sends station announcement sound names from the server to clients. play looks for a station
 * block in a cube around the vehicle, matches its id against the static stop list, stores the stop
 * name on the Transport entity and sends that name as the sound name, with an optional "end" clip
 * two seconds later. playNext sends "next", then the next stop's name from VehicleB.lineNextStop,
 * then optionally "end". Delayed clips use java.util.Timer tasks that cancel their own timer on
 * the first run, so each fires once. playSnd is the only path to the network.
 */
package com.lanravel.transportmod.util.sound;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sends station announcements to the clients
 * @category [Sound]
 */
public class AnnouncementsHandler {
    /**
     * Plays the announcement of the nearby station
     * @param vehicle vehicle
     * @param entity entity
     * @param end play ending
     */
    public static void play(Entity vehicle, Entity entity, boolean end) {
        // entity is used before any null check, so only vehicle may be null.
        LevelAccessor world = entity.m_9236_();
        if (vehicle == null || !PTMWorld.isServer(world)) {
            return;
        }
        // find the station near the vehicle
        BlockPos stationPos = PTMBlock.findInCube(ModBlocks.STATION.get(), 4, world, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_());

        BlockEntity stationEntity = world.m_7702_(stationPos);
        // A missing block entity, a block entity of another kind, or station id 0 ends the call
        // with nothing played.
        if (!(stationEntity instanceof StationBlockEntity station) || station.id == 0) {
            return;
        }
        String filename = "";
        for (StationStop stop : PTMStaticData.stops) {
            if (stop.getId() == station.id) {
                // A stop named "Main Square" gives the sound name "main_square". The cast on the
                // next line requires entity to be a Transport, otherwise ClassCastException.
                filename = stop.getName().toLowerCase().replace(" ", "_");
                ((Transport) entity).lastStop = stop.getName();
                break;
            }
        }

        // Empty or one-character names play nothing, and that includes the case where no stop
        // matched. With announcements off, lastStop is set above but nothing plays.
        if (filename.length() <= 1 || !PTMStaticData.transport_announcements) {
            return;
        }

        playSnd(filename, entity);

        try {
            if (end) {
                // Fires after 2000 ms. The 500 ms period never repeats because the task cancels
                // its timer in its first run.
                Timer endTimer = new Timer();
                endTimer.schedule(new TimerTask() {
                    public void run() {
                        // The send goes through execute on the object from m_20194_ rather than
                        // running on the timer thread.
                        entity.m_20194_().execute(() -> playSnd("end", entity));
                        endTimer.cancel();
                        endTimer.purge();
                    }
                }, 2000, 500);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Announces next station.
     * @param entity
     */
    public static void playNext(Entity entity)
    {
        LevelAccessor world = entity.m_9236_();
        if (!PTMStaticData.transport_announcements || !PTMWorld.isServer(world)) {
            return;
        }

        // Any exception here, such as info having fewer than three entries, is swallowed. Clips
        // already sent or scheduled still play.
        try
        {
            String[] info = VehicleB.lineNextStop(entity);
            String filename = info[1].toLowerCase().replace(" ", "_");
            // info[2] marks the end. A one-character value like "x" counts as no end.
            boolean end = info[2].length() > 1;
            // An empty name returns before "next" is sent.
            if (filename.length() < 1) {
                return;
            }
            playSnd("next", entity);
            Timer nameTimer = new Timer();
            // Clips run at 0 ms ("next"), 2000 ms (name) and, when end is set, 4000 ms ("end").
            nameTimer.schedule(new TimerTask() {
                public void run() {
                    entity.m_20194_().execute(() -> playSnd(filename, entity));
                    nameTimer.cancel();
                    nameTimer.purge();
                }
            }, 2000, 1000);
            if (end) {
                Timer endTimer = new Timer();
                endTimer.schedule(new TimerTask() {
                    public void run() {
                        entity.m_20194_().execute(() -> playSnd("end", entity));
                        endTimer.cancel();
                        endTimer.purge();
                    }
                }, 4000, 1000);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Sends the announcement to all clients.
     * @param filename
     * @param entity
     */
    private static void playSnd(String filename, Entity entity) {
        Level world = entity.m_9236_();
        BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        if (PTMWorld.isServer(world)) {
            // PacketDistributor.ALL sends to every client, whatever their distance. The position
            // travels inside the message.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new AnnouncementMessage(pos, filename));
        }
    }
}

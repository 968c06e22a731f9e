package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.util.SunRiseSet;

import java.util.Calendar;
import java.util.Date;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Level events on the game bus. While clear_vehicles_on_world_load is on, the vehicles, traffic
 * and pedestrians left in a level are removed when the level loads; while real_daylight is on, the
 * level's time follows the real clock. TransportMod registers one instance.
 */
public class WorldEvents {
    /**
     * The tags of everything the world load clears: the same tags the logout cleanup in
     * PlayerTickEvents kills.
     */
    private static final String[] VEHICLE_TAGS = {"traffic", "crashed", "emergency", "pedestrian", "electric_bus",
            "long_bus", "new_trolleybus", "old_trolleybus", "long_trolleybus", "old_tram", "modern_tram", "train_a",
            "train_b", "train_c", "train_d", "train_e"};

    @SubscribeEvent
    public void onWorldLoad(LevelEvent.Load event) {
        LevelAccessor world = event.getLevel();
        // The saved settings, lines, transport and stops are read before the setting is checked.
        if (PTMWorld.isServer(world)) {
            PTMData.read(world);
            PTMTransportLines.read(world);
            PTMTransport.read(world);
            PTMStops.read(world);
        }
        if (PTMStaticData.clear_vehicles_on_world_load && PTMWorld.isServer(world)) {
            clearVehicles(world);
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent event) {
        // The computer's real_daylight setting also stops the daylight cycle; the time is set here
        // once per tick, in END.
        if (event.phase == TickEvent.Phase.END && PTMStaticData.real_daylight && PTMWorld.isServer(event.level)) {
            setWorldTimeToMatchRealTime(event.level);
        }
    }

    /**
     * Today's sunrise to half an hour before sunset, at the computer's latitude and longitude, maps
     * to times 0..12040 and the rest of the day to 12040..24080.
     */
    public static void setWorldTimeToMatchRealTime(LevelAccessor world) {
        double time = 0;
        Date date = new Date();

        Calendar[] sunriseSunset = SunRiseSet.getSunriseSunset(Calendar.getInstance(), PTMStaticData.latitude, PTMStaticData.longitude);

        String SUNRISE = sunriseSunset[0].getTime().toString();
        String SUNSET = sunriseSunset[1].getTime().toString();

        double sunr = (Double.valueOf(SUNRISE.substring(SUNRISE.indexOf(":") - 2, SUNRISE.indexOf(":"))) * 3600) + (Double.valueOf(SUNRISE.substring(SUNRISE.indexOf(":") + 1, SUNRISE.indexOf(":") + 3)) * 60) + (Double.valueOf(SUNRISE.substring(SUNRISE.lastIndexOf(":") + 1, SUNRISE.lastIndexOf(":") + 3)));
        double suns = (Double.valueOf(SUNSET.substring(SUNSET.indexOf(":") - 2, SUNSET.indexOf(":"))) * 3600) + (Double.valueOf(SUNSET.substring(SUNSET.indexOf(":") + 1, SUNSET.indexOf(":") + 3)) * 60) + (Double.valueOf(SUNSET.substring(SUNSET.lastIndexOf(":") + 1, SUNSET.lastIndexOf(":") + 3)));

        double nowSec = date.getHours() * 3600 + date.getMinutes() * 60 + date.getSeconds();
        suns = suns - 1800;
        double daysec = 86400;
        double daytimel = suns - sunr;
        double nightimel = daysec - daytimel;
        double diff = nowSec - sunr;
        double diffnight = nowSec - suns;
        if (nowSec >= sunr && nowSec < suns) {
            time = diff / (daysec - nightimel) * 12040;
        } else if (nowSec >= suns) {
            time = diffnight / (daysec - daytimel) * 12040 + 12040;
        } else {
            time = (diffnight + daysec) / (daysec - daytimel) * 12040 + 12040;
        }

        PTMWorld.setTime((int) time, world);
    }

    /**
     * Kills every entity with one of the vehicle tags, in the whole level (no distance limit).
     */
    public static void clearVehicles(LevelAccessor world) {
        for (String tag : VEHICLE_TAGS) {
            PTMWorld.executeCommand("kill @e[tag=" + tag + "]", world, 0, 0, 0);
        }
    }
}

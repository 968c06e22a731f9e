/*
 * At the end of each world tick with the realDaylight gamerule on, sets world time from the wall
 * clock and the sunrise and sunset SunRiseSet computes for the configured latitude and longitude.
 * A command that sets the city ambient sound gamerule to true also resets three numeric NBT timers
 * on the entity that ran it.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.util.SunRiseSet;

import java.util.Calendar;
import java.util.Date;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WorldTickEvents {
	@SubscribeEvent // On world's tick
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.END) { 
        	// If enabled 'realDaylight' gamerule
        	if(PTMWorld.gamerule(event.world, ModGameRules.REAL_DAYLIGHT)) {
        		setWorldTimeToMatchRealTime(event.world); // Set world time
        	}
        }
    }
	
	@SubscribeEvent // On command execute
    public static void whenCommandExecuted(CommandEvent event) {
        // If this yields null, nothing below runs.
        Entity player = (Entity) event.getParseResults().getContext().getSource().m_81373_();
        if (event != null && player != null) {
            String command = event.getParseResults().getReader().getString().toLowerCase(); // Get executed command
            IWorld world = player.field_70170_p; // Get world 
            
            // Check command
            if (command != null &&  world != null && command.contains("gamerule") && command.contains("cityambientsound") && command.contains("true")) {
            	PTMEntity.setNumberNBT("CitySndTimerReg", 0, player); // Reset NBT
        		PTMEntity.setNumberNBT("CitySndTimerRnd", 0, player); // Reset NBT
        		PTMEntity.setNumberNBT("qwaszx", 0, player); // Reset NBT
            }
        }
    }
	
	public void setWorldTimeToMatchRealTime(World world) // Seting time to show real daylight
	{
		double time = 0;
        Date date = new Date();
        
        double latitude = TransportConfig.latitude; // Get latitude from config
        double longitude = TransportConfig.longitude; // Get longitude from config
        
        // Get today's sunrise and sunset for the configured location
        Calendar[] sunriseSunset = SunRiseSet.getSunriseSunset(Calendar.getInstance(), latitude, longitude);
        
        String SUNRISE = sunriseSunset[0].getTime().toString();
        String SUNSET = sunriseSunset[1].getTime().toString();
        
        // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy", so the digits around the colons are
        // hours, minutes and seconds; 06:30:15 becomes 23415 seconds since midnight.
        double sunr = (Double.valueOf(SUNRISE.substring(SUNRISE.indexOf(":") - 2, SUNRISE.indexOf(":"))) * 3600) + (Double.valueOf(SUNRISE.substring(SUNRISE.indexOf(":") + 1, SUNRISE.indexOf(":") + 3)) * 60) + (Double.valueOf(SUNRISE.substring(SUNRISE.lastIndexOf(":") + 1, SUNRISE.lastIndexOf(":") + 3)));
        double suns = (Double.valueOf(SUNSET.substring(SUNSET.indexOf(":") - 2, SUNSET.indexOf(":"))) * 3600) + (Double.valueOf(SUNSET.substring(SUNSET.indexOf(":") + 1, SUNSET.indexOf(":") + 3)) * 60) + (Double.valueOf(SUNSET.substring(SUNSET.lastIndexOf(":") + 1, SUNSET.lastIndexOf(":") + 3)));
        
        // Map the real day to 0..12040 ticks and the night to 12040..24080 ticks
        double dates = date.getHours() * 3600 + date.getMinutes() * 60 + date.getSeconds();
        // Day ends half an hour before the computed sunset; the night is the rest of 86400
        // seconds.
        suns = suns - 1800;
        double daysec = 86400;
        double daytimel = suns - sunr;
    	double nightimel = daysec - daytimel;
    	double diff = dates - sunr;
    	double diffnight = dates - suns;
        if (dates >= sunr && dates < suns) {
            // daysec - nightimel equals daytimel; with sunrise 21600 and shifted sunset 68400,
            // 12:30 (45000) gives 23400/46800*12040 = 6020.
            time = diff / (daysec - nightimel) * 12040;
        } else {
            if (dates >= suns) {
	        // Here the divisor is the night length; at 21:00, 7200/39600*12040+12040 ≈ 14229.
	        time = diffnight / (daysec - daytimel) * 12040 + 12040 ;
        } else {
        	// Before sunrise diffnight is negative, so adding a day counts from the previous
        	// sunset; 03:00 gives 28800/39600*12040+12040 ≈ 20796.
        	time = (diffnight + daysec) / (daysec - daytimel) * 12040 + 12040 ;
        }
    }
        
        // The cast truncates, giving a value from 0 to 24080.
        PTMWorld.setTime((int)time, world);
 }
}

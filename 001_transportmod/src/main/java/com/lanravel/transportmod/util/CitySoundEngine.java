/*
 * Plays ambient sounds around a player, using counters kept in the player's NBT so each player has
 * separate state between calls. A counter under "qwaszx" lets the two looping timers advance only
 * once every 22 calls. At one step of the regular timer's cycle, one base ambience is picked from
 * the player's surroundings, weather and darkness, and escalator or ticket-machine sounds may be
 * added. At one step of the random timer's cycle, a depot or underground sound may play.
 */
package com.lanravel.transportmod.util;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class CitySoundEngine
{
	
	/**
	 * Must be called repeatedly for the same player, since each call reads and rewrites the NBT
	 * counters.
	 */
	public static void tick(LevelAccessor world, Player entity)
	{
		
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		
		int regTimer = (int)EntityEvents.getNumberNBT("CitySndTimerReg",entity);
		int rndTimer = (int)EntityEvents.getNumberNBT("CitySndTimerRnd",entity);
		
		// Counts calls from 0 to 21: values 0 to 20 are incremented, and at 21 the else branch
		// runs and resets it to 0, so there is one timer step per 22 calls.
		int tickCounter = (int)EntityEvents.getNumberNBT("qwaszx",entity);
		
		if (tickCounter <= 20)
		{
			EntityEvents.setNumberNBT("qwaszx",tickCounter + 1,entity);
		}
		else
		{
			// The stored regular timer cycles 0 to 25 (26 steps) and the random timer 0 to 56 (57
			// steps). A value at the limit becomes -1 so the write below stores 0. The checks
			// below use the value read before this increment.
			if (regTimer + 1 > 25)
			{
				regTimer = -1;
			}
			if (rndTimer + 1 > 56)
			{
				rndTimer = -1;
			}
			EntityEvents.setNumberNBT("CitySndTimerReg",regTimer + 1,entity);
			EntityEvents.setNumberNBT("CitySndTimerRnd",rndTimer + 1,entity);
			
			EntityEvents.setNumberNBT("qwaszx",0.0,entity);
			
			if (regTimer == 1)
			{
				boolean raining = WorldEvents.isRainingOrThundering(world);
				boolean night = TimeHelper.GetWorldBusynessState() <= 1 && WorldEvents.isDark(world);
				boolean city = WorldEvents.isPlayerInTheCity(world, x, y, z);
				boolean depot = WorldEvents.isPlayerInTheDepot(world, x, y, z);
				boolean airport = WorldEvents.isPlayerAtTheAirport(world, x, y, z);
				boolean underground = WorldEvents.isPlayerInTheUnderground(world, x, y, z);
				boolean inside = !WorldEvents.canSeeSky(world, x, y, z);
				boolean escalators = BlockEvents.doesBlockExistInCube(ModBlocks.ESCALATOR_BELT_DOWN.get(), 10, world, x, y, z) || BlockEvents.doesBlockExistInCube(ModBlocks.ESCALATOR_BELT_UP.get(), 10, world, x, y, z);
				boolean enter = BlockEvents.doesBlockExistInCube((Block) ModBlocks.TICKET_MACHINE.get(), 10, world, x, y, z) && inside;
				
				// The first match wins, so order matters: at night the night city sound plays
				// whether or not it rains, and the depot branches ignore whether the player is
				// inside.
				if (!night && !raining && !inside && city && !underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_CITY_DAY.get(), world, x, y, z);
				}
				else if (night && !inside && city && !underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_CITY_NIGHT.get(), world, x, y, z);
				}
				else if (!night && raining && !inside && city && !underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_CITY_RAINING.get(), world, x, y, z);
				}
				else if (!night && depot && !underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_DEPOT_DAY.get(), world, x, y, z);
				}
				else if (night && depot && !underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_DEPOT_NIGHT.get(), world, x, y, z);
				}
				else if (inside && !underground && airport && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_AIRPORT_INSIDE.get(), world, x, y, z);
				}
				else if (!inside && !underground && airport && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_AIRPORT_OUTSIDE.get(), world, x, y, z);
				}
				else if (inside && !depot && underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_UNDERGROUND_AMBIENCE.get(), world, x, y, z);
				}
				else
				{
					// Nothing matched, so -1 overwrites the 2 stored above. The next steps read
					// -1, then 0, then 1, so the check runs again after 3 steps instead of 26.
					EntityEvents.setNumberNBT("CitySndTimerReg",-1.0,entity);
				}
				
				// Checked apart from the chain above, so this sound can play alongside a base
				// ambience or after the reset.
				if (escalators && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_UNDERGROUND_ESCALATORS.get(), world, x, y, z);
				}
				if (enter && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_UNDERGROUND_ENTER.get(), world, x, y, z);
				}
			}
			
			// Fires once per 57-step cycle. A depot that is also in the city plays nothing here.
			if (rndTimer == 1)
			{
				boolean city = WorldEvents.isPlayerInTheCity(world, x, y, z);
				boolean depot = WorldEvents.isPlayerInTheDepot(world, x, y, z);
				boolean underground = WorldEvents.isPlayerInTheUnderground(world, x, y, z);
				
				if (depot && !underground && !city && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_DEPOT_RANDOM.get(), world, x, y, z);
				}
				else if (!depot && underground && world.m_5776_())
				{
					WorldEvents.playSoundA(ModSounds.CS_UNDERGROUND_RANDOM.get(), world, x, y, z);
				}
			}
		}
	}
	
}

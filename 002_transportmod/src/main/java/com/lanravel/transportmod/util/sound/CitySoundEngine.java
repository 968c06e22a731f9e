package com.lanravel.transportmod.util.sound;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.TimeHelper;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

/**
 * Ambient sound engine to play detailed sounds for the environment.
 * @category [Environment]
 */
public class CitySoundEngine {

    public static long p1 = 0;
    // per player: last wall-clock second seen and own counter. Keyed by UUID, so the server's and
    // the client's copy of one player share them.
    private static final Map<UUID, long[]> playerState = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Advances the shared counter and the player's own counter
     * @param every divisor to check against
     * @return if the player's counter is a multiple of every
     */
    private static boolean countAndCheck(Player entity, int every){
        // p1 is shared by every call. Setting it back to 0 (city sounds switched on) restarts
        // every player's counter.
        if (p1 == 0) playerState.values().forEach(s -> s[1] = 0);
        p1++;
        long[] s = playerState.computeIfAbsent(entity.m_20148_(), k -> new long[]{-1, 0});
        s[1]++;
        return (s[1] % every) == 0;
    }

    // true once for each new wall-clock second, per player
    private static boolean sec(Player entity){
        LocalDateTime date = LocalDateTime.now();
        int second = date.toLocalTime().getSecond();
        long[] s = playerState.computeIfAbsent(entity.m_20148_(), k -> new long[]{-1, 0});
        if (s[0] != second){
            s[0] = second;
            return true;
        }
        return false;
    }

    public static void tick(LevelAccessor world, Player entity){
        if (!sec(entity)){
            return;
        }
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        // tick gets past sec() at most once per second per player, and the player's counter rises
        // by 2 each time. This check sees odd values, so it fires at 25, 75, 125 and so on, every
        // 50 seconds.
        if (countAndCheck(entity, 1 * 25)){
            boolean raining = PTMWorld.isRainingOrThundering(world);
            // Night needs both a busyness of 0 or 1 and a dark world.
            boolean night = (TimeHelper.GetWorldBusynessState(world) <= 1) && PTMWorld.isDark(world);
            boolean city = isLocation("city", x, y, z);
            boolean depot = isLocation("depot", x, y, z);
            boolean airport = isLocation("airport", x, y, z);
            boolean port = isLocation("port", x, y, z);
            boolean underground = isLocation("underground", x, y, z);
            // no open sky above the player
            boolean inside = !PTMWorld.canSeeSky(world, x, y + 1, z);
            boolean escalators = PTMBlock.doesBlockExistInCube(ModBlocks.ESCALATOR_BELT_DOWN.get(), 10, world, x, y, z) ||
                    PTMBlock.doesBlockExistInCube(ModBlocks.ESCALATOR_BELT_UP.get(), 10, world, x, y, z);
            boolean enter = PTMBlock.doesBlockExistInCube((Block) ModBlocks.TICKET_MACHINE.get(), 10, world, x, y, z) && inside;
            // The first matching branch wins, so city comes before depot, airport and port.
            // Underground ambience needs the player inside and outside any depot area.
            if (!night && !raining && !inside && city && !underground){
                PTMWorld.playSoundA(ModSounds.CS_CITY_DAY.get(), world, x, y, z);
            } else if (night && !inside && city && !underground){
                PTMWorld.playSoundA(ModSounds.CS_CITY_NIGHT.get(), world, x, y, z);
            } else if (!night && raining && !inside && city && !underground){
                PTMWorld.playSoundA(ModSounds.CS_CITY_RAINING.get(), world, x, y, z);
            } else if (!night && depot && !underground){
                PTMWorld.playSoundA(ModSounds.CS_DEPOT_DAY.get(), world, x, y, z);
            } else if (night && depot && !underground){
                PTMWorld.playSoundA(ModSounds.CS_DEPOT_NIGHT.get(), world, x, y, z);
            } else if (inside && !underground && airport){
                PTMWorld.playSoundA(ModSounds.CS_AIRPORT_INSIDE.get(), world, x, y, z);
            } else if (!inside && !underground && airport){
                PTMWorld.playSoundA(ModSounds.CS_AIRPORT_OUTSIDE.get(), world, x, y, z);
            } else if (!night && port && !underground){
                PTMWorld.playSoundA(ModSounds.CS_PORT_DAY.get(), world, x, y, z);
            } else if (night && port && !underground){
                PTMWorld.playSoundA(ModSounds.CS_PORT_NIGHT.get(), world, x, y, z);
            } else if (inside && !depot && underground){
                PTMWorld.playSoundA(ModSounds.CS_UNDERGROUND_AMBIENCE.get(), world, x, y, z);
            } else {
                // When no ambience applies, this NBT value is set to -1.
                PTMEntity.setNumberNBT("CityVehicleC.sndTimerReg", -1.0, entity);
            }
            // Escalator and ticket machine sounds play whichever ambience branch ran.
            if (escalators){
                PTMWorld.playSoundA(ModSounds.CS_UNDERGROUND_ESCALATORS.get(), world, x, y, z);
            }
            if (enter){
                PTMWorld.playSoundA(ModSounds.CS_UNDERGROUND_ENTER.get(), world, x, y, z);
            }
        }
        // This check sees even values of the player's counter, so with 56 it fires every 28 seconds.
        if (countAndCheck(entity, 2 * 28)) {
            boolean depot = isLocation("depot", x, y, z);
            boolean port = isLocation("port", x, y, z);
            boolean underground = isLocation("underground", x, y, z);
            // Depot takes precedence over port, and underground excludes both.
            if (depot && !underground){
                PTMWorld.playSoundA(ModSounds.CS_DEPOT_RANDOM.get(), world, x, y, z);
            } else if (!depot && underground){
                PTMWorld.playSoundA(ModSounds.CS_UNDERGROUND_RANDOM.get(), world, x, y, z);
            } else if (port && !underground){
                PTMWorld.playSoundA(ModSounds.CS_PORT_RANDOM.get(), world, x, y, z);
            }
        }
    }

    private static boolean isLocation(String loc, double x, double y, double z){
        // An unrecognised loc leaves no usable entries, so the result is false.
        String area = "";
        switch (loc){
            case "city" -> area = PTMStaticData.snd_city;
            case "depot" -> area = PTMStaticData.snd_depot;
            case "airport" -> area = PTMStaticData.snd_airport;
            case "port" -> area = PTMStaticData.snd_port;
            case "underground" -> area = PTMStaticData.snd_underground;
        }
        // Areas are "x,y,z" entries separated by ";". Entries without exactly three parts are
        // skipped, but a non-numeric part makes parseInt throw NumberFormatException.
        List<String> poses = new ArrayList<>(Arrays.asList(area.split(";")));
        for (String pos : poses) {
            List<String> coords = new ArrayList<>(Arrays.asList(pos.split(",")));
            if (coords.size() != 3){
                continue;
            }

            BlockPos p = new BlockPos(
                    Integer.parseInt(coords.get(0)),
                    Integer.parseInt(coords.get(1)),
                    Integer.parseInt(coords.get(2))
            );

            // An open box of 30 blocks horizontally and 8 vertically around each point. For
            // 100,64,100, x must be strictly between 70 and 130.
            if (x > p.m_123341_() - Ref.SND_SIZE && x < p.m_123341_() + Ref.SND_SIZE &&
                    y > p.m_123342_() - Ref.SND_HEIGHT && y < p.m_123342_() + Ref.SND_HEIGHT &&
                    z > p.m_123343_() - Ref.SND_SIZE && z < p.m_123343_() + Ref.SND_SIZE) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Static helpers that let the mod act on a world from one place. Each method takes a
 * LevelAccessor, most also take coordinates, and then either reads time, weather, light, biome,
 * game rules or nearby players, or changes time, rain, game rules and placed templates. Most
 * methods that change the world first check for ServerLevel or Level and do nothing otherwise.
 * setRaining is the exception and writes without a check, while saveEverything hands the save to
 * the server through PTMFullSaveMessage when it is not already on the server. Double coordinates
 * become a BlockPos by an int cast. Several helpers build on others: isDark on getTime, the
 * underground checks on canSeeSky, and removeExtraEntities and removeThrownItems on
 * executeCommand.
 */
package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.serverbound.PTMFullSaveMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PTMWorld {

    /**
     * When level is null or on the client, no save happens here; a PTMFullSaveMessage carrying
     * true goes to the server through ModNetwork instead. The null check comes first, so isServer
     * is never given null.
     */
    public static void saveEverything(LevelAccessor level) {
        if (level != null && isServer(level)) {
            level.m_7654_().m_195514_(false, false, true);
        } else {
            ModNetwork.INSTANCE.sendToServer(new PTMFullSaveMessage(true));
        }
    }

    /**
     * Runs only for a ServerLevel; for any other accessor the call does nothing and reports
     * nothing.
     */
    public static void executeCommand(String command, LevelAccessor world, double x, double y, double z) {
        if (world instanceof ServerLevel serverLevel) {
            // The source sits at (x, y, z) with permission level 4, the highest operator level, so
            // commands such as kill are accepted; the position matters only to arguments or
            // selectors that use it.
            serverLevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null).m_81324_(), command);
        }
    }

    public static void playSound(SoundEvent modSound, SoundSource channel, LevelAccessor world, double x, double y, double z) {
        if (world instanceof Level level) {
            // On the server side the sound is played at a block position with no player passed; on
            // the client it plays at the exact double coordinates.
            if (!level.m_5776_()) {
                // The int casts truncate toward zero, so x = -0.5 gives block 0, not the -1 that
                // flooring would give; every BlockPos built in this class works the same way.
                level.m_5594_(null, new BlockPos((int) x, (int) y, (int) z), modSound, channel, 1, 1);
            } else {
                level.m_7785_(x, y, z, modSound, channel, 1, 1, false);
            }
        }
    }

    /**
     * Same as playSound on the AMBIENT channel; playSoundB below does the same on BLOCKS.
     */
    public static void playSoundA(SoundEvent modSound, LevelAccessor world, double x, double y, double z) {
        playSound(modSound, SoundSource.AMBIENT, world, x, y, z);
    }

    public static void playSoundB(SoundEvent modSound, LevelAccessor world, double x, double y, double z) {
        playSound(modSound, SoundSource.BLOCKS, world, x, y, z);
    }

    /**
     * Looks up the template transportmod:<name> and places it at the truncated position, turned by
     * rotation and never mirrored; the overload below differs only in taking the mirror. If the
     * lookup returns null, nothing is placed.
     */
    public static void placeStructure(String name, Rotation rotation, LevelAccessor world, double x, double y, double z) {
        if (world instanceof ServerLevel serverLevel) {
            StructureTemplate template = serverLevel.m_215082_().m_230359_(new ResourceLocation("transportmod", name));
            if (template != null) {
                template.m_230328_(serverLevel, new BlockPos((int) x, (int) y, (int) z), new BlockPos((int) x, (int) y, (int) z), new StructurePlaceSettings().m_74379_(rotation).m_74377_(Mirror.NONE).m_74392_(true), serverLevel.f_46441_, 3);
            }
        }
    }

    public static void placeStructure(String name, Rotation rotation, Mirror mirror, LevelAccessor world, double x, double y, double z) {
        if (world instanceof ServerLevel serverLevel) {
            StructureTemplate template = serverLevel.m_215082_().m_230359_(new ResourceLocation("transportmod", name));
            if (template != null) {
                template.m_230328_(serverLevel, new BlockPos((int) x, (int) y, (int) z), new BlockPos((int) x, (int) y, (int) z), new StructurePlaceSettings().m_74379_(rotation).m_74377_(mirror).m_74392_(true), serverLevel.f_46441_, 3);
            }
        }
    }

    public static void setTime(int time, LevelAccessor world) {
        if (world instanceof ServerLevel serverLevel) {
            serverLevel.m_8615_(time);
        }
    }

    /**
     * Unlike setTime there is no ServerLevel check, so the flag is written on whatever world data
     * the accessor returns, on either side.
     */
    public static void setRaining(boolean raining, LevelAccessor world) {
        world.m_6106_().m_5565_(raining);
    }

    /**
     * Worked example: a day time of 50000 gives 50000 % 24000 = 2000, and non-negative times
     * always land in 0 to 23999.
     */
    public static int getTime(LevelAccessor world) {
        // The time of day: the day time grows by 24000 each day.
        return (int) (world.m_8044_() % 24000);
    }

    public static double getLightLevel(LevelAccessor world, double x, double y, double z) {
        return world.m_46803_(new BlockPos((int) x, (int) y, (int) z));
    }

    public static boolean isRaining(LevelAccessor world) {
        return world.m_6106_().m_6533_();
    }

    public static boolean isThundering(LevelAccessor world) {
        return world.m_6106_().m_6534_();
    }

    /**
     * Thundering is checked first, so the rain query runs only when it is not thundering.
     */
    public static boolean isRainingOrThundering(LevelAccessor world) {
        return isThundering(world) || isRaining(world);
    }

    /**
     * Negation of the same flag that playSound branches on and that isClient reads from an
     * entity's level.
     */
    public static boolean isServer(LevelAccessor world) {
        return !world.m_5776_();
    }

    public static boolean isClient(Entity entity) {
        return entity.f_19853_.m_5776_();
    }

    /**
     * The biome key at the truncated position is compared with new ResourceLocation(biomeName), so
     * a bare name such as plains is read as minecraft:plains.
     */
    public static boolean isBiome(String biomeName, LevelAccessor world, double x, double y, double z) {
        return ForgeRegistries.BIOMES.getKey(world.m_204166_(new BlockPos((int) x, (int) y, (int) z)).m_203334_()).equals(new ResourceLocation(biomeName));
    }

    public static void removeExtraEntities(LevelAccessor world, double x, double y, double z) {
        executeCommand("kill @e[type=bee]", world, x, y, z);
        executeCommand("kill @e[type=donkey]", world, x, y, z);
        executeCommand("kill @e[type=horse]", world, x, y, z);
        executeCommand("kill @e[type=chicken]", world, x, y, z);
        executeCommand("kill @e[type=cow]", world, x, y, z);
        executeCommand("kill @e[type=sheep]", world, x, y, z);
        executeCommand("kill @e[type=pig]", world, x, y, z);
        executeCommand("kill @e[type=rabbit]", world, x, y, z);
        executeCommand("kill @e[type=witch]", world, x, y, z);
        executeCommand("kill @e[type=panda]", world, x, y, z);
        executeCommand("kill @e[type=polar_bear]", world, x, y, z);
        executeCommand("kill @e[type=skeleton]", world, x, y, z);
        executeCommand("kill @e[type=spider]", world, x, y, z);
        executeCommand("kill @e[type=creeper]", world, x, y, z);
        executeCommand("kill @e[type=fox]", world, x, y, z);
        executeCommand("kill @e[type=husk]", world, x, y, z);
        executeCommand("kill @e[type=llama]", world, x, y, z);
        executeCommand("kill @e[type=llama_spit]", world, x, y, z);
        executeCommand("kill @e[type=zombie]", world, x, y, z);
        executeCommand("kill @e[type=wandering_trader]", world, x, y, z);
        executeCommand("kill @e[type=vindicator]", world, x, y, z);
        executeCommand("kill @e[type=bat]", world, x, y, z);
        executeCommand("kill @e[type=zombified_piglin]", world, x, y, z);
        executeCommand("kill @e[type=pigman_zombie]", world, x, y, z);
        executeCommand("kill @e[type=trader_llama]", world, x, y, z);
    }

    /**
     * Same server-only path as removeExtraEntities, with a selector for item entities.
     */
    public static void removeThrownItems(LevelAccessor world, double x, double y, double z) {
        executeCommand("kill @e[type=item]", world, x, y, z);
    }

    /**
     * Takes the nearest player within the 600 range given to PTMEntity and returns true only if
     * the sky cannot be seen from the coordinates read from that entity; with no player in range
     * the answer is false.
     */
    public static boolean isClosestPlayerUnderground(LevelAccessor world, double x, double y, double z) {
        if (PTMEntity.exists(Player.class, 600.0, world, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Player.class, 600.0, world, x, y, z);
            return (ent != null && !canSeeSky(world, ent.m_20185_(), ent.m_20186_(), ent.m_20189_()));
        }
        return false;
    }

    public static boolean isAnyPlayerNearby(LevelAccessor world, double x, double y, double z) {
        return PTMEntity.exists(Player.class, 600.0, world, x, y, z);
    }

    /**
     * Searches a box from AABB.m_165882_ around the point with extents 1200, 16, 1200, so it is
     * wide horizontally but thin vertically; the predicate accepts every player inside.
     */
    public static boolean isAnyPlayerNearbyLeve8(LevelAccessor world, double x, double y, double z) {
        return !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 1200, 16, 1200), e -> true).isEmpty();
    }

    public static boolean isSnowy(LevelAccessor world, double x, double y, double z) {
        return PTMBlock.doesBlockExistInCube(Blocks.f_50125_, 6, world, x, y, z);
    }

    public static boolean canSeeSky(LevelAccessor world, double x, double y, double z) {
        return world.m_46861_(new BlockPos((int) x, (int) y, (int) z));
    }

    /**
     * Dark means a time of day from 12000 to 23400 inclusive, or 600 and below: 500 and 20000 are
     * dark, while 6000 and 23500 are not.
     */
    public static boolean isDark(LevelAccessor world) {
        int t = getTime(world);
        if (t >= 12000 && t <= 23400) {
            return true;
        }
        return t <= 600;
    }

    public static boolean getGameRule(LevelAccessor world, GameRules.Key<GameRules.BooleanValue> gamerule) {
        return world.m_6106_().m_5470_().m_46207_(gamerule);
    }

    /**
     * Does nothing for accessors that are not a Level.
     */
    public static void setGameRule(LevelAccessor world, GameRules.Key<GameRules.BooleanValue> gamerule, boolean value) {
        if (world instanceof Level level) {
            level.m_46469_().m_46170_(gamerule).m_46246_(value, level.m_7654_());
        }
    }

    /**
     * The client counts a list reached from the Minecraft instance, while the server takes a
     * number from the current server; a count of 2 or more gives true, so 1 gives false.
     */
    public static boolean isMultiplayer(LevelAccessor world) {
        int c = world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_();
        return c >= 2;
    }

    /**
     * The players are copied into a new list before the loop, and the loop does not stop at the
     * first match; an empty list gives false.
     */
    public static boolean anyPlayerOnSurvival(LevelAccessor world) {
        boolean survival = false;
        List<? extends Player> players = new ArrayList<>(world.m_6907_());
        for (Player entity : players) {
            if (PTMEntity.isInSurvivalMode(entity)) {
                survival = true;
            }
        }
        return survival;
    }

    /**
     * Uses the nearest player within 196 of the point; the result is true only when that player
     * rides an entity whose toString, lowercased, contains seat, so Seat or SEAT in that text also
     * matches.
     */
    public static boolean isAnyPlayerOnTransportNearby(LevelAccessor world, double x, double y, double z) {
        boolean onTransport = false;
        if (PTMEntity.exists(Player.class, 196.0, world, x, y, z)) {
            Entity player = PTMEntity.getNearest(Player.class, 196.0, world, x, y, z);
            if (PTMEntity.isRiding(player)) {
                onTransport = player.m_20202_().toString().toLowerCase().contains("seat");
            }
        }
        return onTransport;
    }

    public static boolean isPlayerInTheUnderground(LevelAccessor world, double x, double y, double z) {
        // Tests the block one above y: at y = 64.2 the sky check uses 65.2, which truncates to
        // block 65.
        return !canSeeSky(world, x, y+1, z);
    }

    /**
     * Older callers: a boolean rule of the older game-rule set.
     */
    public static boolean gamerule(net.minecraft.world.World world, net.minecraft.world.GameRules.RuleKey<net.minecraft.world.GameRules.BooleanValue> gamerule) {
        return world.func_82736_K().func_223586_b(gamerule);
    }
}

/*
 * Static world helpers for running commands, playing sounds, placing structure templates, reading
 * and setting time and weather, removing entities and guessing what kind of place a position lies
 * in. Many helpers end in executeCommand, which builds a command source at the given coordinates
 * and runs only on a ServerLevel, so on other accessors they silently do nothing. Location checks
 * such as isPlayerInTheCity chain BlockEvents.doesBlockExistInCube and EntityEvents.exists with &&
 * and ||, so later scans run only when earlier ones allow. Double coordinates become a BlockPos by
 * int casts, which truncate toward zero: x = -3.7 gives -3, not -4.
 */
package com.lanravel.transportmod.accessibility.code;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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

public class WorldEvents {
    // Core functions
    public static void executeCommand(String command, LevelAccessor world, double x, double y, double z) {
        // The source sits at (x, y, z) with rotation Vec2.f_82462_, permission level 4, an empty
        // name and text component, and no entity, and m_81324_ is applied to it before dispatch.
        // Selectors like @p[distance=..20] are resolved from the source position, so callers
        // choose whom a command reaches through x, y and z.
        if (world instanceof ServerLevel _level)
            _level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_,
                    _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), command);
    }

    public static void playSound(SoundEvent modSound, SoundSource channel, LevelAccessor world, double x, double y, double z) {
        // Non-Level accessors play nothing. When m_5776_ is false the sound goes through m_5594_
        // with a null first argument at the truncated block position; otherwise it goes through
        // m_7785_ with the exact doubles and false. Both calls end with the numeric arguments 1,
        // 1.
        if (world instanceof Level) {
            if (!((Level) world).m_5776_())
                ((Level) world).m_5594_(null, new BlockPos((int) x, (int) y, (int) z), modSound, channel, 1, 1);
            else
                ((Level) world).m_7785_(x, y, z, modSound, channel, 1, 1, false);
        }
    }

    /**
     * Shortcut for playSound on SoundSource.AMBIENT; playSoundB below does the same on
     * SoundSource.BLOCKS.
     */
    public static void playSoundA(SoundEvent modSound, LevelAccessor world, double x, double y, double z) {
        playSound(modSound, SoundSource.AMBIENT, world, x, y, z);
    }

    public static void playSoundB(SoundEvent modSound, LevelAccessor world, double x, double y, double z) {
        playSound(modSound, SoundSource.BLOCKS, world, x, y, z);
    }

    // Place structure
    public static void placeStructure(String name, Rotation rotation, LevelAccessor world, double x, double y, double z) {
        // Logs before the level check, so a line is written even when nothing gets placed.
        TransportDBG.Dbg("Place: " + world);

        if (!(world instanceof ServerLevel _level)) return;

        // name is looked up in the transportmod namespace, so a name "station" requests
        // transportmod:station from m_8875_.
        StructureTemplate template = _level.m_8875_().m_74341_(new ResourceLocation("transportmod", name));

        // A missing template ends the call quietly; no message or exception reaches the caller.
        if (template == null) return;

        // The same truncated position is passed twice. The settings carry the caller's rotation,
        // Mirror.NONE and m_74392_(true), and the level's own random source f_46441_ is used.
        template.m_74536_(
                _level,
                new BlockPos((int) x, (int) y, (int) z),
                new BlockPos((int) x, (int) y, (int) z),
                new StructurePlaceSettings().m_74379_(rotation).m_74377_(Mirror.NONE).m_74392_(true),
                _level.f_46441_,
                3
        );
    }

    // Time and weather
    public static void setTime(int time, LevelAccessor world) {
        // Only a ServerLevel has its time changed; any other accessor is ignored.
        if (world instanceof ServerLevel _level)
            _level.m_8615_(time);
    }

    public static void setRaining(boolean raining, LevelAccessor world) {
        // Unlike setTime, no level type is checked; the flag is written through m_6106_ of
        // whatever accessor is passed.
        world.m_6106_().m_5565_(raining);
    }

    // Getters
    public static int getTime(LevelAccessor world) {
        // The long from m_8044_ is cast to int, so values past Integer.MAX_VALUE (2147483647) wrap
        // to negatives.
        return (int) world.m_8044_();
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

    public static boolean isRainingOrThundering(LevelAccessor world) {
        // True when either flag is set; thundering is tested first, and raining is read only when
        // thundering is false.
        return isThundering(world) || isRaining(world);
    }

    /**
     * Returns m_5776_ of the level. The Entity overload reads it from the entity's f_19853_ level,
     * so a null entity there throws NullPointerException.
     */
    public static boolean isClient(LevelAccessor world) {
        if (world.m_5776_()) return true;
        return false;
    }

    public static boolean isClient(Entity entity) {
        if (entity.f_19853_.m_5776_()) return true;
        return false;
    }

    public static boolean isBiome(String biomeName, LevelAccessor world, double x, double y, double z) {
        // biomeName is parsed as a ResourceLocation, so a plain "plains" takes the minecraft
        // namespace and matches minecraft:plains, while a mod biome needs its namespace written
        // out, as in "somemod:foo".
        return ForgeRegistries.BIOMES.getKey(world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation(biomeName));
    }

    // Remove mobs and other extra entities
    public static void removeExtraEntities(LevelAccessor world, double x, double y, double z) {
        // Each type gets its own kill command. The @e selectors carry no distance limit, so every
        // loaded entity of these types is removed, not only those near (x, y, z). On a non-server
        // level nothing runs.
        executeCommand("kill @e[type=ocelot]", world, x, y, z);
        executeCommand("kill @e[type=wolf]", world, x, y, z);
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
        executeCommand("kill @e[type=villager]", world, x, y, z);
        executeCommand("kill @e[type=wandering_trader]", world, x, y, z);
        executeCommand("kill @e[type=minecart]", world, x, y, z);
        executeCommand("kill @e[type=vindicator]", world, x, y, z);
        executeCommand("kill @e[type=bat]", world, x, y, z);
        executeCommand("kill @e[type=zombified_piglin]", world, x, y, z);
        executeCommand("kill @e[type=pigman_zombie]", world, x, y, z);
        executeCommand("kill @e[type=trader_llama]", world, x, y, z);
        executeCommand("kill @e[type=armor_stand]", world, x, y, z);
    }

    public static void removeThrownItems(LevelAccessor world, double x, double y, double z) {
        // Removes every dropped item entity the selector finds, again without a distance limit.
        executeCommand("kill @e[type=item]", world, x, y, z);
    }

    //Check if player is underground

    public static boolean isClosestPlayerUnderground(LevelAccessor world, double x, double y, double z) {
        // exists and getNearest both get the radius 600. The result is true only when a player is
        // found and the nearest one cannot see the sky from its own truncated position, not from
        // (x, y, z).
        int r = 600;

        if (EntityEvents.exists(Player.class, r, world, x, y, z)) {
            Entity ent = EntityEvents.getNearest(Player.class, r, world, x, y, z);
            if (ent != null && !canSeeSky(world, ent.m_20185_(), ent.m_20186_(), ent.m_20189_())) return true;
        }

        return false;
    }

    public static boolean isAnyPlayerNearby(LevelAccessor world, double x, double y, double z) {
        int r = 600;
        if (EntityEvents.exists(Player.class, r, world, x, y, z)) return true;
        return false;
    }

    public static boolean isAnyPlayerNearbyLeve8(LevelAccessor world, double x, double y, double z) {
        // Unlike isAnyPlayerNearby, this queries the world directly. AABB.m_165882_ builds a box
        // around (x, y, z) from 1200, 16 and 1200, the predicate accepts every player, and any hit
        // returns true.
        if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 1200, 16, 1200), e -> true).isEmpty())
            return true;

        return false;
    }

    public static boolean isSnowy(LevelAccessor world, double x, double y, double z) {
        // Snow is judged only by whether Blocks.f_50125_ is found with the size argument 6 around
        // the position.
        return BlockEvents.doesBlockExistInCube(Blocks.f_50125_, 6, world, x, y, z);
    }

    public static boolean canSeeSky(LevelAccessor world, double x, double y, double z) {
        return world.m_46861_(new BlockPos((int) x, (int) y, (int) z));
    }

    public static boolean isDark(LevelAccessor world) {
        // The day time is reduced modulo 24000, and ticks 12000 to 23400 or at most 600 count as
        // dark. For example, 48500 gives 500 and is dark, while 30000 gives 6000 and is not. A
        // negative time leaves a negative remainder, which also counts as dark.
        int t = (int) (world.m_8044_() % 24000L);
        if (t >= 12000 && t <= 23400 || t <= 600)
            return true;

        return false;
    }

    // Location functions
    public static boolean isPlayerInTheCity(LevelAccessor world, double x, double y, double z) {
        // All three conditions must hold with r = 64: f_50101_, one of f_50470_ or f_50405_, and
        // f_50041_. The && chain stops at the first absent block and skips the remaining scans.
        int r = 64;

        if (
                  BlockEvents.doesBlockExistInCube(Blocks.f_50101_, r, world, x, y, z)
                        && (
                        BlockEvents.doesBlockExistInCube(Blocks.f_50470_, r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(Blocks.f_50405_, r, world, x, y, z)
                )
                        && BlockEvents.doesBlockExistInCube(Blocks.f_50041_, r, world, x, y, z)

        ) {
            return true;
        }

        return false;
    }

    public static boolean isPlayerInTheDepot(LevelAccessor world, double x, double y, double z) {
        // Three block checks use r1 = 64, including any block in the TTags.TRAM_LINE tag. Only if
        // all of them pass are the eleven stationary vehicle classes looked up with r = 128,
        // stopping at the first one found.
        int r = 128, r1 = 64;

        if (
                  BlockEvents.doesBlockExistInCube(Blocks.f_50194_, r1, world, x, y, z)
                        && BlockEvents.doesBlockExistInCube(Blocks.f_50222_, r1, world, x, y, z)
                        && BlockEvents.doesBlockExistInCube(TTags.TRAM_LINE, r1, world, x, y, z)
                        && (
                        EntityEvents.exists(STElectricBus.class, r, world, x, y, z)
                                || EntityEvents.exists(STLongBusE.class, r, world, x, y, z)
                                || EntityEvents.exists(STLongBusF.class, r, world, x, y, z)
                                || EntityEvents.exists(STLongTrolleybusE.class, r, world, x, y, z)
                                || EntityEvents.exists(STLongTrolleybusF.class, r, world, x, y, z)
                                || EntityEvents.exists(STOldTramE.class, r, world, x, y, z)
                                || EntityEvents.exists(STOldTramF.class, r, world, x, y, z)
                                || EntityEvents.exists(STModernTramE.class, r, world, x, y, z)
                                || EntityEvents.exists(STModernTramF.class, r, world, x, y, z)
                                || EntityEvents.exists(STOldTrolleybus.class, r, world, x, y, z)
                                || EntityEvents.exists(STNewTrolleybus.class, r, world, x, y, z)


                )

        ) {
            return true;
        }

        return false;
    }

    public static boolean isPlayerAtTheAirport(LevelAccessor world, double x, double y, double z) {
        // Needs f_50505_, f_50494_ and f_50542_, plus either f_50497_ or f_50498_, all tested with
        // r = 32.
        int r = 32;

        if (
                BlockEvents.doesBlockExistInCube(Blocks.f_50505_, r, world, x, y, z)
                        && BlockEvents.doesBlockExistInCube(Blocks.f_50494_, r, world, x, y, z)
                        && BlockEvents.doesBlockExistInCube(Blocks.f_50542_, r, world, x, y, z)
                        && (
                        BlockEvents.doesBlockExistInCube(Blocks.f_50497_, r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(Blocks.f_50498_, r, world, x, y, z)
                )

        ) {
            return true;
        }

        return false;
    }

    public static boolean isPlayerInTheUnderground(LevelAccessor world, double x, double y, double z) {
        // The activator block must be present, along with at least one of thirteen screen,
        // arrow-sign or closed-gate blocks, all with r = 48. The sky test comes last and uses the
        // block above the position, so y = 64.7 checks height 65.
        int r = 48;

        if (    BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get(), r, world, x, y, z)
                        && (
                        BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN1.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN2.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN3.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN4.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN5.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN1.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN2.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN3.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN4.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN5.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.ARROW_SIGN6.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.GATE_EXIT_CLOSED.get(), r, world, x, y, z)
                                || BlockEvents.doesBlockExistInCube(ModBlocks.GATE_IN_CLOSED.get(), r, world, x, y, z)
                )
                        && !canSeeSky(world, x, y + 1, z)

        ) {
            return true;
        }

        return false;
    }

}

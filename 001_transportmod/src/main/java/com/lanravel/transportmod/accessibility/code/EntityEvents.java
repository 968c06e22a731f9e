/*
 * Static helpers that let the mod's other code read, change, spawn, find, move and count Minecraft
 * entities without touching the entity API directly. Most methods forward to one entity call. Some
 * build command strings that EntityEvents.executeCommand or WorldEvents.executeCommand run on the
 * server. Per-entity state lives in the entity's persistent NBT: the spawn helpers write keys such
 * as ID, Speed and Engine, and exists, getNearest, timer and moveSeatWith read them back.
 * Yaw-based helpers feed each other: move depends on isYawBetween, which depends on getYaw and
 * getName.
 */
package com.lanravel.transportmod.accessibility.code;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityEvents {

    //=========================ENTITY'S SELF EVENTS============================

    //Controlling the passed entity
    public static void dealDamage(DamageSource sourceIn, float amount, Entity entity) {
        // Passes the damage source and amount straight to the entity; no null or side check is
        // made here.
        entity.m_6469_(sourceIn, amount);
    }

    public static boolean itemInMainHand(Item itemIn, Entity entity) {
        // Any entity that is not a LivingEntity is compared through ItemStack's shared constant
        // stack, so only living entities can ever match a real item.
        return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemIn;
    }

    public static boolean itemInMainHand(Block blockIn, Entity entity) {
        // Turns the block into its item through the block's own method, then reuses the Item
        // overload, so a match means that block's item is held.
        return itemInMainHand(blockIn.m_5456_(), entity);
    }

    public static Direction getDirection(Entity entity) {
        return entity.m_6350_();
    }

    //NBT Handling
    public static boolean getLogicNBT(String name, Entity entity) {
        boolean value = false;
        // A failing read, such as a null entity, is caught and logged, and the default false is
        // returned; the number and text getters below use the same pattern with defaults 0 and the
        // empty string.
        try {
            value = entity.getPersistentData().m_128471_(name);
        }
        catch (Exception ex) {
            TransportDBG.Dbg("getLogicNBT() null-pointer-exception caught");
        }
        return value;
    }

    public static double getNumberNBT(String name, Entity entity) {
        double num = 0;
        try {
            num = entity.getPersistentData().m_128459_(name);
        }
        catch (Exception ex) {
            TransportDBG.Dbg("getNumberNBT() null-pointer-exception caught");
        }
        return num;
    }

    public static String getTextNBT(String name, Entity entity) {
        String str = "";
        try {
            str = entity.getPersistentData().m_128461_(name);
        }
        catch (Exception ex) {
            TransportDBG.Dbg("getTextNBT() null-pointer-exception caught");
        }
        return str;
    }

    public static void setLogicNBT(String name, boolean value, Entity entity) {
        // A null entity is silently ignored; the number and text setters follow the same rule.
        if (entity != null) {
            entity.getPersistentData().m_128379_(name, value);
        }
    }

    public static void setNumberNBT(String name, double value, Entity entity) {
        if (entity != null) {
            entity.getPersistentData().m_128347_(name, value);
        }
    }

    public static void setTextNBT(String name, String value, Entity entity) {
        if (entity != null) {
            entity.getPersistentData().m_128359_(name, value);
        }
    }


    //Getters and setters
    public static double getYaw(Entity entity) {
        // Wraps the raw yaw into the range 0 to 360 with a single add or subtract: -90 becomes 270
        // and 370 becomes 10. A value more than one turn out, such as -400, ends at -40 and stays
        // outside the range.
        double yaw = entity.m_146908_();
        if (yaw < 0.0)
            yaw += 360.0f;
        if (yaw >= 360.0)
            yaw -= 360.0f;
        return yaw;
    }

    public static boolean isSneaking(Entity entity) {
        return entity.m_6144_();
    }

    public static boolean isInWater(Entity entity) {
        return entity.m_20069_();
    }

    public static boolean isInOrUnderWater(Entity entity) {
        // Holds only when the block one below and the block one above the entity's position are
        // both the same Blocks constant; the block at the entity's own height is not checked.
        if (BlockEvents.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_()) == Blocks.f_49990_
                && BlockEvents.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()) == Blocks.f_49990_) {
            return true;
        }
        return false;
    }

    public static boolean isUnderWater(Entity entity) {
        // Looks only at the block one above the entity's position.
        if (BlockEvents.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()) == Blocks.f_49990_) {
            return true;
        }
        return false;
    }

    public static boolean isOnFire(Entity entity) {
        return entity.m_6060_();
    }

    public static boolean isBeingRidden(Entity entity) {
        return entity.m_20160_();
    }

    public static boolean isRiding(Entity entity) {
        return entity.m_20159_();
    }

    public static void despawn(Entity entity) {
        // Guarded by the same level flag as executeCommand, so the removal call runs only on that
        // side.
        if (!entity.f_19853_.m_5776_())
            entity.m_146870_();
    }

    public static void extinguish(Entity entity) {
        entity.m_20095_();
    }


    public static void executeCommand(String command, Entity entity) {
        // The command runs only when the level flag is false and the entity has a server. It uses
        // a source derived from the entity with 4 passed to the source, so selectors and ^ offsets
        // are resolved from the entity.
        if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
            entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4), command);
    }

    public static void setOnFire(int sec, Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        // Fire is set only when neither ModBlocks.UP nor ModBlocks.DOWN is found by
        // BlockEvents.doesBlockExistInCube with size 6 around the entity.
        if (!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 6, world,x, y, z) &&
                !BlockEvents.doesBlockExistInCube(ModBlocks.DOWN.get(), 6, world,x, y, z))
            entity.m_20254_(sec);
    }

    public static void setLocation(double x, double y, double z, Entity entity) {
        entity.m_6021_(x, y, z);
        // For a ServerPlayer the position is also sent through the player's connection field,
        // keeping the current rotation and an empty set of relative flags.
        if (entity instanceof ServerPlayer _player)
            _player.f_8906_.m_9780_(x, y, z, entity.m_146908_(), entity.m_146909_(), Collections.emptySet());
    }

    public static void setYaw(double yaw, Entity entity) {
        if (entity != null) {
            // After the yaw is set, the resulting rotation is copied into the entity's other
            // rotation fields and, for living entities, into two more fields, so every stored
            // rotation agrees with the new value.
            entity.m_146922_((float) yaw);
            entity.m_5618_(entity.m_146908_());
            entity.m_5616_(entity.m_146908_());
            entity.f_19859_ = entity.m_146908_();
            entity.f_19860_ = entity.m_146909_();
            if (entity instanceof LivingEntity _entity) {
                _entity.f_20884_ = _entity.m_146908_();
                _entity.f_20886_ = _entity.m_146908_();
            }
        }
    }

    public static void setPitch(float pitch, Entity entity) {
        // Same copying as setYaw, but this method starts by setting the pitch and has no null
        // check, so the entity must not be null.
        entity.m_146926_(pitch);
        entity.m_5618_(entity.m_146908_());
        entity.m_5616_(entity.m_146908_());
        entity.f_19859_ = entity.m_146908_();
        entity.f_19860_ = entity.m_146909_();
        if (entity instanceof LivingEntity _entity) {
            _entity.f_20884_ = _entity.m_146908_();
            _entity.f_20886_ = _entity.m_146908_();
        }
    }

    public static void sendMessange(String message, Entity entity) {
        // Only players get the message, and only when the level flag used elsewhere for the server
        // side is false.
        if (entity instanceof Player player && !player.f_19853_.m_5776_())
            player.m_5661_(new TextComponent(message), true);
    }

    //Spawning an entity with NBT
    public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag) {
        // Nothing is spawned unless the world is a ServerLevel; on any other LevelAccessor the
        // call does nothing.
        if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = modEntity.m_20615_(_level);
            entityToSpawn.m_7678_(x, y, z, yaw, (float) 0);
            entityToSpawn.m_5618_(yaw);
            entityToSpawn.m_5616_(yaw);
            if (entityToSpawn instanceof Mob mobToSpawn) {
                // Mobs get the extra setup call with NATURAL as the spawn type and two null
                // arguments; other entities skip it.
                mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.NATURAL, null, null);
            }
            EntityEvents.setYaw(yaw, entityToSpawn);
            EntityEvents.addTag(tag, entityToSpawn);
            // The world call comes last, so the entity reaches the world with its rotation and tag
            // already written.
            world.m_7967_(entityToSpawn);
        }
    }

    public static void spawnMainEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag, int speed) {
        if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = modEntity.m_20615_(_level);
            entityToSpawn.m_7678_(x, y, z, yaw, (float) 0);
            entityToSpawn.m_5618_(yaw);
            entityToSpawn.m_5616_(yaw);
            if (entityToSpawn instanceof Mob mobToSpawn) {
                mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.NATURAL, null, null);
            }
            EntityEvents.setYaw(yaw, entityToSpawn);
            EntityEvents.addTag(tag, entityToSpawn);
            // Seeds the NBT keys the main vehicle reads: Engine on, DoorsOpen off, and both
            // TargetSpeed and Speed set to speed, stored as a double.
            EntityEvents.setLogicNBT("Engine", true, entityToSpawn);
            EntityEvents.setLogicNBT("DoorsOpen", false, entityToSpawn);
            EntityEvents.setNumberNBT("TargetSpeed", speed, entityToSpawn);
            EntityEvents.setNumberNBT("Speed", speed, entityToSpawn);
            world.m_7967_(entityToSpawn);
        }
    }

    public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag, double id) {
        if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = modEntity.m_20615_(_level);
            entityToSpawn.m_7678_(x, y, z, yaw, (float) 0);
            entityToSpawn.m_5618_(yaw);
            entityToSpawn.m_5616_(yaw);
            if (entityToSpawn instanceof Mob mobToSpawn) {
                mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.NATURAL, null, null);
            }
            EntityEvents.setYaw(yaw, entityToSpawn);
            EntityEvents.addTag(tag, entityToSpawn);
            // The ID written here is what the id overloads of exists and getNearest compare
            // against.
            EntityEvents.setNumberNBT("ID", id, entityToSpawn);
            world.m_7967_(entityToSpawn);
        }
    }

    public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag1, String tag2) {
        if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = modEntity.m_20615_(_level);
            entityToSpawn.m_7678_(x, y, z, yaw, (float) 0);
            entityToSpawn.m_5618_(yaw);
            entityToSpawn.m_5616_(yaw);
            if (entityToSpawn instanceof Mob mobToSpawn) {
                mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.NATURAL, null, null);
            }
            EntityEvents.setYaw(yaw, entityToSpawn);
            EntityEvents.addTag(tag1, entityToSpawn);
            EntityEvents.addTag(tag2, entityToSpawn);
            world.m_7967_(entityToSpawn);
        }
    }

    public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, BlockPos pos, float yaw, String tag) {
        // Integer block coordinates are used as given, with no half-block offset, so the entity is
        // placed at the block's corner.
        EntityEvents.spawnEntity(modEntity, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), yaw, tag);
    }

    //Finding an entity in the world
    public static boolean exists(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
        // The box is built around (x, y, z) with all three sizes set to twice checkCubeRadius; the
        // filter accepts every entity of the class, so any hit returns true.
        return !world
                .m_6443_(entityClass, AABB.m_165882_(new Vec3(x, y, z), checkCubeRadius * 2, checkCubeRadius * 2, checkCubeRadius * 2), e -> true).isEmpty();
    }

    public static boolean exists(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, double id) {
        // The first result is overwritten whenever a nearest entity exists, so the answer is true
        // only when the nearest entity in the box has an ID NBT equal to id. An empty box leaves
        // it false.
        boolean found = !world
                .m_6443_(entityClass, AABB.m_165882_(new Vec3(x, y, z), checkCubeRadius * 2, checkCubeRadius * 2, checkCubeRadius * 2), e -> true).isEmpty();
        Entity entToFind = EntityEvents.getNearest(entityClass, checkCubeRadius, world, x, y, z);
        if (entToFind != null) {
            if (id == EntityEvents.getNumberNBT("ID", entToFind))
                found = true;
            else
                found = false;
        }
        return found;
    }

    public static Entity getNearest(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
        // Collects every entity of the class in the same box, sorts them ascending by the distance
        // value each reports for the point, and returns the first, or null when the box is empty.
        return (Entity) world.m_6443_(entityClass, AABB.m_165882_(new Vec3(x, y, z),
                        checkCubeRadius * 2, checkCubeRadius * 2, checkCubeRadius * 2), e -> true).stream()
                .sorted(new Object() {Comparator<Entity> compareDistOf(double _x, double _y, double _z) {return Comparator.comparingDouble(ent -> ent.m_20275_(_x, _y, _z));}}.compareDistOf(x, y, z))
                .findFirst().orElse(null);
    }

    public static Entity getNearest(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, double id) {
        Entity ent = EntityEvents.getNearest(entityClass, checkCubeRadius, world, x, y, z);
        // When nothing is found, getNumberNBT catches the failure and yields 0, and null is
        // returned in either branch. A nearest entity with a different ID also gives null, even if
        // a farther one matches.
        if (EntityEvents.getNumberNBT("ID", ent) == id)
            return ent;
        else
            return null;
    }

    //Helpers
    public static void addTag(String tag, Entity entity) {
        entity.m_20049_(tag);
    }

    public static void playSound(SoundEvent modSound, float volume, Entity entity) {
        try {
            // Any exception from the sound call is caught and logged through TransportDBG.Err, and
            // pitch is fixed at 1.
            entity.m_5496_(modSound, volume, 1);
        } catch (Exception ex) {TransportDBG.Err("playSound null-pointer-exception");}
    }

    public static boolean isYawBetween(int min, int max, Entity entity) {
        // The normalized yaw is shifted by the entity's name: +180 if it contains 180, otherwise
        // +90 if it contains 90, otherwise -90 if its lower-case form contains undergroundseat.
        // For example, name bus180 with yaw 10 is tested as 190.
        double yaw = getYaw(entity);
        String s = EntityEvents.getName(entity);
        if (s.contains("180"))
            yaw += 180;
        else if (s.contains("90"))
            yaw += 90;
        else if (s.toLowerCase().contains("undergroundseat") && !s.contains("90")) {
            yaw -= 90;
        }
        // The shifted value is wrapped back once into 0 to 360 before the inclusive min and max
        // test, so a range starting below 0 only matches from 0 upward.
        if (yaw < 0.0)
            yaw += 360.0f;
        if (yaw >= 360.0)
            yaw -= 360.0f;
        if (yaw >= min && yaw <= max)
            return true;
        return false;
    }

    public static boolean isPoint5(Entity entity) {
        // DecimalFormat rounds to at most two decimals with the default locale's separator, hence
        // the check for both dot and comma. For example, 3.5 gives "3.5" and passes, 3.54 gives
        // "3.54" and also passes, and 3.05 gives "3.05" and fails.
        String x = new DecimalFormat("##.##").format(entity.m_20185_());
        String z = new DecimalFormat("##.##").format(entity.m_20189_());
        if ((x.contains(".5") || x.contains(",5"))
                && (z.contains(".5") || z.contains(",5")))
            return true;
        return false;
    }

    public static boolean isInFire(Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        // Checks the entity's own block and the four neighbours one step along x and z at the same
        // height, returning on the first match; diagonals and the blocks above and below are not
        // checked.
        if (BlockEvents.getBlock(world, x, y, z) == Blocks.f_50083_)
            return true;
        if (BlockEvents.getBlock(world, x + 1, y, z) == Blocks.f_50083_)
            return true;
        if (BlockEvents.getBlock(world, x - 1, y, z) == Blocks.f_50083_)
            return true;
        if (BlockEvents.getBlock(world, x, y, z - 1) == Blocks.f_50083_)
            return true;
        if (BlockEvents.getBlock(world, x, y, z + 1) == Blocks.f_50083_)
            return true;
        return false;
    }

    public static boolean isInBigFire(Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        // True if either of the two Blocks constants is found by BlockEvents.doesBlockExistInCube
        // with size 5 around the entity.
        if (BlockEvents.doesBlockExistInCube(Blocks.f_50083_, 5, world, x, y, z))
            return true;
        if (BlockEvents.doesBlockExistInCube(Blocks.f_49991_, 5, world, x, y, z))
            return true;
        return false;
    }

    public static boolean type(String typeIn, Entity entity) {
        // Only the entity's string form is lower-cased, so typeIn must be passed in lower case to
        // match.
        return entity.toString().toLowerCase().contains(typeIn);
    }

    public static boolean hasXZMotion(Entity entity) {
        // Returns false only when both motion components read are exactly 0.0; any non-zero value,
        // however small, counts as motion.
        if (entity.m_20184_().m_7096_() == 0.0d && entity.m_20184_().m_7094_() == 0.0d)
            return false;
        return true;
    }

    public static void timer(String timerName, int interval, Entity entity) {
        // A counter stored as NBT under timerName, meant to be called once per update. With
        // interval 3 it stores 1, 2, 3, then sees 3 >= 3, resets and stores 1 again, so the value
        // cycles from 1 to interval.
        int time = (int) EntityEvents.getNumberNBT(timerName, entity);
        if (time >= interval)
            time = 0;
        EntityEvents.setNumberNBT(timerName, time + 1, entity);
    }

    public static boolean timerEvent(String timerName, Entity entity) {
        // True on the update where the timer has just stored 1, which with one timer call per
        // update is once every interval calls.
        if (EntityEvents.getNumberNBT(timerName, entity) == 1)
            return true;
        return false;
    }

    public static boolean isServer(Entity entity) {
        // Decides the side from the entity's string form containing MpServer, not from a level
        // flag.
        if (entity.toString().contains("MpServer"))
            return true;
        return false;
    }

    //Additional
    public static void moveWith(String tag, double left, double up, double forward, Entity entity) {
        // Teleports the nearest entity with the tag, within 7 blocks of this entity, to the ^left
        // ^up ^forward offset in this entity's local frame, through executeCommand.
        String command = "tp @e[tag=" + tag + ",distance=..7,sort=nearest,limit=1] ^" + left + " ^" +
                up + " ^" + forward;
        EntityEvents.executeCommand(command, entity);
    }

    public static void moveScrWith(String tag, double left, double up, double forward, Entity entity) {
        // Same as moveWith, but limit=2 sends up to two tagged entities to the same offset.
        String command = "tp @e[tag=" + tag + ",distance=..7,sort=nearest,limit=2] ^" + left + " ^" +
                up + " ^" + forward;
        EntityEvents.executeCommand(command, entity);
    }

    public static void moveSeatWith(String tag, double left, double up, double forward, Entity entity, String typeAt, String typeWhat, double xCoordDistance, double y, double zCoordDistance) {
        // The up offset is corrected by the entity's Pitch NBT, and only the exact values -10, -5,
        // 5 and 10 change it. For example, with pitch -10 and forward 2, up grows by 2 × 0.18 =
        // 0.36; with pitch 5 it drops by 0.18.
        double pitch = EntityEvents.getNumberNBT("Pitch", entity);
        double adjust = 0.09;
        if (pitch == -10.0)
            up = up + (forward * (2 * adjust));
        else if (pitch == -5.0)
            up = up + (forward * adjust);
        else if (pitch == 5.0)
            up = up + (forward * -1 * adjust);
        else if (pitch == 10.0)
            up = up + (forward * -1 * (2 * adjust));
        // Executes at the nearest transportmod entity of type typeAt and moves the nearest
        // typeWhat with the tag within 12 blocks to the local offset from that point.
        String command = "execute at @e[type=transportmod:" + typeAt + ",sort=nearest,limit=1] run tp @e[type=transportmod:" +
                typeWhat + ",distance=..12,sort=nearest,limit=1,tag=" +
                tag + "] ^" + left + " ^" + up + " ^" + forward;
        // The command's position is taken from EntityCoords with the two distances cast to int,
        // which truncates them: 1.9 becomes 1. y is used unchanged.
        WorldEvents.executeCommand(command, entity.f_19853_, EntityCoords.getX((int) xCoordDistance, entity), y,
                EntityCoords.getZ((int) zCoordDistance, entity));
    }

    public static void moveWith(double left, double up, double forward, Entity entity, String typeAt, String typeWhat, double x, double y, double z) {
        // Like moveSeatWith, but with no tag filter, no pitch correction, a 32-block reach and the
        // command run at the given x, y, z.
        String command = "execute at @e[type=transportmod:" + typeAt + ",sort=nearest,limit=1] run tp @e[type=transportmod:" +
                typeWhat + ",distance=..32,sort=nearest,limit=1] ^" + left + " ^" + up + " ^" + forward;
        WorldEvents.executeCommand(command, entity.f_19853_, x, y, z);
    }

    public static void despawnTrafficInCube(int checkCubeRadius, LevelAccessor world, double x, double y, double z) {
        // The selector's distance is a radius around (x, y, z). Both the traffic and the crashed
        // tags are removed, each by its own command.
        WorldEvents.executeCommand("kill @e[tag=traffic,distance=.." + checkCubeRadius + "]", world, x, y, z);
        WorldEvents.executeCommand("kill @e[tag=crashed,distance=.." + checkCubeRadius + "]", world, x, y, z);

    }

    public static int pedestriansInCube(double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
        Vec3 center = new Vec3(x, y, z);
        // Half of checkCubeRadius is passed to the box method on a zero-size box at the center.
        // The distance sort does not change the result, which is the size of the list.
        List<Pedestrian> foundEntities = world.m_6443_(Pedestrian.class, new AABB(center, center).m_82400_(checkCubeRadius / 2), e -> true).stream()
                .sorted(Comparator.comparingDouble(target -> target.m_20238_(center)))
                .collect(Collectors.toList());
        return foundEntities.size();
    }

    public static int countEntitiesInCube(double checkCubeRadius, Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 center = new Vec3(x, y, z);
        // Same box as pedestriansInCube, but for every entity class, so the entity itself is
        // counted if it falls in the box.
        List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(checkCubeRadius / 2), e -> true).stream()
                .sorted(Comparator.comparingDouble(target -> target.m_20238_(center)))
                .collect(Collectors.toList());
        return foundEntities.size();
    }

    public static int countCarsInCube(double checkCubeRadius, Entity entity) {
        LevelAccessor world = entity.f_19853_;
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        int count = 0;
        Vec3 center = new Vec3(x, y, z);
        List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(checkCubeRadius / 2), e -> true).stream()
                .sorted(Comparator.comparingDouble(target -> target.m_20238_(center)))
                .collect(Collectors.toList());
        // Each entity is counted at most once, because the else-if chain stops at the first
        // substring found in its lower-cased string form.
        for (Entity entityIn : foundEntities) {
            if (EntityEvents.type("sedan", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("convertible", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("van", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("hatchback", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("truck", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("ems", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("firetruck", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("police", entityIn)) {
                count++;
            }
            else if (EntityEvents.type("ambulance", entityIn)) {
                count++;
            }
        }
        return count;
    }

    public static boolean isInSpectatorMode(Player player) {
        // On a ServerPlayer, the mode stored on the server side is compared with SPECTATOR.
        return new Object() {
            public boolean checkGamemode(Entity ent) {
                if (ent instanceof ServerPlayer _plr) {
                    return _plr.f_8941_.m_9290_() == GameType.SPECTATOR;
                } else if (ent.f_19853_.m_5776_() && ent instanceof Player _plr) {
                    // On the client side, the player's entry is looked up by profile id through
                    // the Minecraft client singleton, and its mode is compared. A missing entry
                    // gives false, and any other entity falls through to false.
                    return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                }
                return false;
            }
        }.checkGamemode(player);
    }

    public static void move(double speed, Entity entity) {
        // Yaw bands are tested in order, and velocity is set only along the matching axis or
        // diagonal. The gaps between bands, such as 21 to 24 or 66 to 69, leave the velocity
        // unchanged. Since isYawBetween wraps into 0 to 360, the -20 to 20 band only covers 0 to
        // 20, and 340 to 360 covers the rest of the forward band.
        if (EntityEvents.isYawBetween(160, 200, entity)) {
            entity.m_20334_(0.0d, 0.0d, -speed);
        }
        else if (EntityEvents.isYawBetween(-20, 20, entity) || EntityEvents.isYawBetween(340, 360, entity)) {
            entity.m_20334_(0.0d, 0.0d, speed);
        }
        else if (EntityEvents.isYawBetween(70, 110, entity)) {
            entity.m_20334_(-speed, 0.0d, 0.0d);
        }
        else if (EntityEvents.isYawBetween(250, 290, entity)) {
            entity.m_20334_(speed, 0.0d, 0.0d);
        }
        else if (EntityEvents.isYawBetween(25, 65, entity)) {
            entity.m_20334_(-speed, 0.0d, speed);
        }
        else if (EntityEvents.isYawBetween(295, 335, entity)) {
            entity.m_20334_(speed, 0.0d, speed);
        }
        else if (EntityEvents.isYawBetween(205, 245, entity)) {
            entity.m_20334_(speed, 0.0d, -speed);
        }
        else if (EntityEvents.isYawBetween(115, 155, entity)) {
            entity.m_20334_(-speed, 0.0d, -speed);
        }
    }

    /**
     * Casts without a check, so the entity must be a LivingEntity or a ClassCastException is
     * thrown. It then passes 0 to the living entity's method.
     */
    public static void kill(Entity entity) {
        ((LivingEntity) entity).m_21153_(0);
    }

    public static String getName(Entity entity) {
        String displayName = entity.m_5446_().toString();
        // Takes the display name's string form and cuts it after transportmod. (13 characters
        // skipped) and before ', args=. For example, a form containing
        // "entity.transportmod.sedan', args=" gives sedan. Both markers must appear in that order,
        // or the substring bounds are wrong and the call throws.
        return displayName.substring(displayName.indexOf("transportmod.") + 13, displayName.indexOf("', args="));
    }

}

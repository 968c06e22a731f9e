/*
 * Per-entity routines for transport vehicles that read and write NBT values on the entity
 * (TargetSpeed, Speed, Current, Engine, Blinker, Crashed), inspect nearby blocks and play
 * ModSounds. speed and speedC issue speed commands, and speedC also picks departure and arrival
 * sounds for trains. blinkerCheck keeps a counter in Blinker, so it must be called repeatedly for
 * the counter to advance and reset. The remaining methods handle gongs, trolleybus wire sounds,
 * platform side detection, sideways alignment, derailment and lights, where transportLights
 * switches on car lights only when a matching vehicle within six blocks has its engine on.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModGameRules;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class TransportEvents {

    /**
     * The ALWAYS_REGULAR_GONG game rule overrides the day check; otherwise TimeHelper's weekday
     * picks the sound, with 6 and 7 giving GONG_S and any other value GONG_R. A null entity plays
     * nothing.
     */
    public static void stopAnnuncement(Entity entity) {
        if (entity == null) {
            return;
        } else if (entity.f_19853_.m_6106_().m_5470_().m_46207_(ModGameRules.ALWAYS_REGULAR_GONG)) {
            EntityEvents.playSound(ModSounds.GONG_R.get(), 2, entity);
        } else if (TimeHelper.weekday() == 6 || TimeHelper.weekday() == 7) {
            EntityEvents.playSound(ModSounds.GONG_S.get(), 10, entity); // Play the variation of Gong at weekends
        } else {
            EntityEvents.playSound(ModSounds.GONG_R.get(), 2, entity); // Play the regular Gong on workdays
        }
    }

    public static void speedC(int speed, Entity ent) { // Issue a command to change speed and perform a sound script
        if (ent == null) {
            return;
        } else if (EntityEvents.getNumberNBT("Current", ent) > 500) {
            EntityEvents.setNumberNBT("TargetSpeed", speed, ent);
        }

        // Trains are recognised by a case-insensitive search of the entity's toString text;
        // "atrain" or "btrain" selects the old sounds, any other train the modern ones.
        if (ent.toString().toLowerCase().contains("train")) {
            int tgtspeed = speed;
            int prevSpeed = (int) EntityEvents.getNumberNBT("Speed", ent);

            String name = ent.toString().toLowerCase();

            // A departure needs a rise from a stored Speed of 0 or 1, the engine on and Current
            // above 500; for example Speed 0 to target 40 plays it.
            if (tgtspeed > prevSpeed && (prevSpeed == 0 || prevSpeed == 1)) { // and vehicle was stopped
                if (EntityEvents.getLogicNBT("Engine", ent) && EntityEvents.getNumberNBT("Current", ent) > 500) {
                    if (name.contains("atrain") || name.contains("btrain")) {
                        EntityEvents.playSound(ModSounds.UNDERGROUND_OLD_DEPART.get(), 1, ent);
                    } else { // any other train
                        EntityEvents.playSound(ModSounds.UNDERGROUND_MODERN_DEPART.get(), 1, ent);
                    }
                }
            } else if (tgtspeed < prevSpeed && prevSpeed >= 65) { // and prevspeed was at least 65
                if (name.contains("atrain") || name.contains("btrain")) {
                    EntityEvents.playSound(ModSounds.UNDERGROUND_OLD_ARRIVE.get(), 1, ent);
                } else { // any other train
                    EntityEvents.playSound(ModSounds.UNDERGROUND_MODERN_ARRIVE.get(), 1, ent);
                }
            }
        }
    }

    /**
     * Unlike speedC, stores TargetSpeed without the Current check and plays no sound.
     */
    public static void speed(int speed, Entity ent) { // Issue a command to change speed
        if (ent == null) {
            return;
        } else {
            EntityEvents.setNumberNBT("TargetSpeed", speed, ent); // Set TargetSpeed to the given value
        }
    }

    public static void trolleybusWiresSnd(Entity entity) {
        if (entity == null) {
            return;
        }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        LevelAccessor world = entity.f_19853_;

        // The wire block is read nine cells above the entity; only the two turn pieces trigger a
        // sound, and EntityEvents.type with "vf" decides between the warning and the wires-back
        // sound.
        if (BlockEvents.getBlock(world, x, y + 9, z) == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get()
                || BlockEvents.getBlock(world, x, y + 9, z) == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get()) {
            if (EntityEvents.type("vf", entity)) {
                EntityEvents.playSound(ModSounds.TROLLEYBUS_WARNING.get(), 1, entity);
            } else {
                EntityEvents.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1, entity);
            }
        }
    }
    /**
     * Returns "L" unless a PLATFORM_EDGE-tagged block sits three cells to one side and one level
     * up. The entity must be non-null, as it is read at once.
     */
    public static String undergroundStationSide(Entity front) {
        String side = "L";
        LevelAccessor world = front.f_19853_;
        double x = front.m_20185_();
        double y = front.m_20186_();
        double z = front.m_20189_();
        // The yaw is truncated to an int and compared with exactly 0, 90, 180 and 270; any other
        // value, such as 45 or -90, skips every branch and leaves "L".
        int rot = (int) EntityEvents.getYaw(front);

        // Negative x and z are moved one further from zero before any offset is added, and all
        // four lookups use the shifted values.
        if (x < 0) x -= 1;
        if (z < 0) z -= 1;

        // Example: facing 180 at x = 10 checks x = 13 at y + 1; facing 0 checks x = 7, facing 90
        // checks z - 3 and facing 270 checks z + 3.
        if (rot == 180) {
            if (BlockEvents.isTagged(BlockEvents.getBlock(world, x + 3, y + 1, z), TTags.PLATFORM_EDGE)) {
                side = "R";
            } else {
                side = "L";
            }
        } else if (rot == 0) {
            if (BlockEvents.isTagged(BlockEvents.getBlock(world, x - 3, y + 1, z), TTags.PLATFORM_EDGE)) {
                side = "R";
            } else {
                side = "L";
            }
        } else if (rot == 90) {
            if (BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z - 3), TTags.PLATFORM_EDGE)) {
                side = "R";
            } else {
                side = "L";
            }
        } else if (rot == 270) {
            if (BlockEvents.isTagged(BlockEvents.getBlock(world, x, y + 1, z + 3), TTags.PLATFORM_EDGE)) {
                side = "R";
            } else {
                side = "L";
            }
        }
        return side;
    }

    /**
     * The coordinate across the direction of travel goes through Maths.point5 and the other two
     * are set as given: z when facing east or west, x for any other direction.
     */
    public static void stationaryAlignment(double x, double y, double z, Entity entity) {
        if (EntityEvents.getDirection(entity) == Direction.EAST || EntityEvents.getDirection(entity) == Direction.WEST) {
            EntityEvents.setLocation(x, y, Maths.point5(z), entity);
        } else {
            EntityEvents.setLocation(Maths.point5(x), y, z, entity);
        }
    }

    /**
     * The Crashed flag is read from main, while the block search and the move use vf. An uncrashed
     * vehicle with no Blocks.f_50194_ in the size-4 cube around the cell below vf is moved down
     * one block and gets true; otherwise it stays put and gets false.
     */
    public static boolean derailmentCheck(Entity main, Entity vf) {
        double x = vf.m_20185_();
        double y = vf.m_20186_();
        double z = vf.m_20189_();
        if (!EntityEvents.getLogicNBT("Crashed", main)) {
            if (BlockEvents.doesBlockExistInCube(Blocks.f_50194_, 4, vf.f_19853_, x, y - 1, z)) {
                return false;
            } else {
                EntityEvents.setLocation(x, y - 1, z, vf);
                return true;
            }
        } else {
            return false;
        }
    }

    public static void blinkerCheck(Entity vf, boolean isOld, boolean isLong) {
        // A Blinker of 0 means idle, and only then are the blocks ahead read through
        // getBlockInFront with offsets -1, -2 and -3; turnBase and trackBlock read the same cell.
        if (EntityEvents.getNumberNBT("Blinker", vf) == 0) {
            Block turnBlock = BlockEvents.getBlockInFront(vf, 4, -1);
            Block turnBase = BlockEvents.getBlockInFront(vf, 4, -2);
            Block trackBlock = BlockEvents.getBlockInFront(vf, 4, -2);
            Block trackBase = BlockEvents.getBlockInFront(vf, 4, -3);

            // A TURN with Blocks.f_50330_ under it starts a road blinker, with the old or modern
            // sound chosen by isOld.
            if (turnBlock == ModBlocks.TURN.get() && turnBase == Blocks.f_50330_) {
                if (isOld && isLong) {
                    EntityEvents.playSound(ModSounds.OLD_BLINKER.get(), 1, vf);
                } else if (isOld && !isLong) {
                    EntityEvents.playSound(ModSounds.OLD_BLINKER.get(), 1, vf);
                } else if (!isOld && !isLong) {
                    EntityEvents.playSound(ModSounds.MODERN_BLINKER.get(), 1, vf);
                } else if (!isOld && isLong) {
                    EntityEvents.playSound(ModSounds.MODERN_BLINKER.get(), 1, vf);
                }
                EntityEvents.setNumberNBT("Blinker", 1, vf);
            }
            // This is not an else: if a road turn and a track turn both match, both sounds play
            // and Blinker is set to 1 once either way.
            if (trackBlock == ModBlocks.TRACK_TURN.get() && trackBase == Blocks.f_50330_) {
                if (isOld) {
                    EntityEvents.playSound(ModSounds.OLD_TRAM_BLINKER.get(), 1, vf);
                } else if (!isOld) {
                    EntityEvents.playSound(ModSounds.MODERN_TRAM_BLINKER.get(), 1, vf);
                }
                EntityEvents.setNumberNBT("Blinker", 1, vf);
            }
        }
        // The value is read after a possible start, so the starting call already moves it from 1
        // to 2. Each later call adds one; the call that reads 201 writes 202 and then resets to 0,
        // so after a start no new blinker fires for 200 further calls.
        int blinkerTime = (int) EntityEvents.getNumberNBT("Blinker", vf);
        if (blinkerTime >= 1) {
            EntityEvents.setNumberNBT("Blinker", (blinkerTime + 1), vf);
        }
        if (blinkerTime > 200) {
            EntityEvents.setNumberNBT("Blinker", 0, vf);
        }
    }

    /**
     * Only entities whose lowercase text contains "vf" are handled, and the entity must be
     * non-null. The search point is five back through EntityCoords, at the entity's own y.
     */
    public static void transportLights(Entity entity) {
        LevelAccessor world = entity.f_19853_;
        String name = entity.toString().toLowerCase();

        if (name.contains("vf")) {
            double x = EntityCoords.getX(-5, entity);
            double y = entity.m_20186_();
            double z = EntityCoords.getZ(-5, entity);

            if (WorldEvents.isDark(world) && !name.contains("train")) {
                boolean on = false;
                int radius = 6;

                // The chain stops at the first class with any entity within radius 6, so only the
                // nearest entity of that class has its Engine flag read; a stopped vehicle of an
                // earlier class hides a running one of a later class.
                if (EntityEvents.exists(ElectricBus.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(ElectricBus.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(OldTrolleybus.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(OldTrolleybus.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(NewTrolleybus.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(NewTrolleybus.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(LongTrolleybusF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(LongTrolleybusF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(LongBusF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(LongBusF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(OldTramF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(OldTramF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(ModernTramF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(ModernTramF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                }
                if (on) {
                    VehicleEvents.carLights(entity);
                }
            }
            else if (name.contains("train") && WorldEvents.getLightLevel(world, EntityCoords.getX(3, entity), y, EntityCoords.getZ(3, entity)) <= 4) {
                boolean on = false;
                int radius = 6;

                // The same first-match search runs over the five train classes.
                if (EntityEvents.exists(ATrainF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(ATrainF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(BTrainF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(BTrainF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(CTrainF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(CTrainF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(DTrainF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(DTrainF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                } else if (EntityEvents.exists(ETrainF.class, radius, world, x, y, z)) {
                    if (EntityEvents.getLogicNBT("Engine", EntityEvents.getNearest(ETrainF.class, radius, world, x, y, z))) {
                        on = true;
                    }
                }
                if (on) {
                    VehicleEvents.carLights(entity);
                }
            }
        }
    }

}

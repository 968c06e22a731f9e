/*
 * Draws the driving HUD panels for the mod's vehicles from one texture atlas. Each public method
 * checks the local player and nearby entities itself and draws nothing unless its own vehicle kind
 * matches. A panel method finds the driver seat near the player, then finds the controlling entity
 * near a point offset from that seat. It reads that entity's state through PTMEntity's NBT getters
 * and places sprites by moving sx and sy cursors across the panel. Every sprite goes through blit,
 * which halves all atlas coordinates and sizes, and the bus, trolleybus, tram and train panels
 * print their route rows through dashboardTextManager. The door lamp countdowns are the only state
 * kept between calls; they are stored as numbers on the seat entity and written back at the end of
 * each draw.
 */
package com.lanravel.transportmod.core.system;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;
import com.lanravel.transportmod.util.ColorCodes;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Holds only static members. Every public method takes the same five arguments and returns without
 * drawing when its entity checks fail, so the surrounding world state decides which panels appear
 * when several of them are called.
 */
public class UIHandler {
    /**
     * Single atlas used by every panel. All offsets and sizes passed to blit below are in this
     * texture's full-size pixel coordinates, and blit halves them before drawing.
     */
    private static ResourceLocation driving = new ResourceLocation("transportmod:textures/dashboard.png");
    /**
     * Passed as both the atlas width and the atlas height on every blit call. blit halves it to
     * 285, which matches the halved sprite offsets.
     */
    private static int driving_s = 570;

    /**
     * Draws the electric bus panel. It needs a BusDriverSeat within radius 1 of the player and an
     * ElectricBusVF within radius 2 of the point 2 below the player, so a bus seat above some
     * other body draws nothing here.
     */
    public static void busDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The seat test is centred on the player and the body test on y - 2. Both must pass before
        // any entity is fetched, so the getNearest calls that follow run only after their exists
        // checks have succeeded.
        if (PTMEntity.isRiding(player) && PTMEntity.exists(BusDriverSeat.class, 1, world, x, y, z)
                && PTMEntity.exists(ElectricBusVF.class, 2, world, x, y - 2, z)) {
            // The nearest seat is fetched after the existence check. It is used twice later: as
            // the origin for finding main, and as the entity that stores the two door lamp
            // counters between calls.
            Entity seat = PTMEntity.getNearest(BusDriverSeat.class, 1, world, x, y, z);
            // Panel origin is 182 left of the value from func_198107_o and 110 above the value
            // from func_198087_p. Because blit halves the 364 by 220 background to 182 by 110, the
            // panel's right and bottom edges land exactly on those two values.
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, stop = false;
            // current starts at 630 and no Current tag is read for this bus, so the power row
            // always shows 630 V. The other bus, tram and train panels start at 0 and overwrite it
            // from the vehicle's NBT.
            int speed = 0, gear = 0, current = 630;
            Entity main = null;
            // The ElectricBus is searched within radius 9 of the point PTMCoords derives from the
            // seat with offset -6, at the player's y. If none is found, main stays null and
            // nothing is drawn at all, not even the background.
            if (PTMEntity.exists(ElectricBus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(ElectricBus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            // Everything below depends on main. When no bus is found, the seat's lamp counters are
            // neither read nor written, so they keep their last stored values until a later call
            // finds the bus again.
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                stop = PTMEntity.getLogicNBT("StopWaiting", main);
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                // The background is drawn first so that every later sprite and the text rows
                // overlay it.
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                // Six-pixel inset from the panel corner. All later offsets are relative to this
                // inset cursor rather than to the panel edge.
                sx = sx + 6; sy = sy + 6;
                // Prints five text rows starting at sy. Java passes sx and sy by value, so this
                // method's cursor does not move, and the next step pushes it down 80 pixels
                // (spacing 10 times 8) by hand. Buses pass true for hasMultipleGears, so gear 1 is
                // printed as "1" rather than "D".
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, true, ColorCodes.aqua, "type_bus");
                // Doors
                sy = sy + (spacing * 8);
                // The lamp counters persist on the seat: t1 follows the front door flag and t2 the
                // rear one. f_doors and b_doors set how many calls a lamp keeps its second sprite
                // after its door closes: 220 front and 350 rear for this bus.
                int f_doors = 220, b_doors = 350,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // An open door pins its counter at -1. The t >= 0 guard leaves a counter that is
                // already -1 untouched while the door stays open.
                if (doorsRF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1;
                // Counting phase: while a door is closed and its counter is between 1 and its
                // limit, the counter advances by one on each call.
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++;
                // On the first call after a door closes, -1 becomes 1. This runs after the
                // increment step, so the counter is not advanced twice in that same call.
                if ((!doorsRF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1;
                // When the limit is reached, the counter returns to 0, the idle state. With
                // f_doors 220, values 1 through 219 each last one call; then 219 is incremented to
                // 220 and cleared to 0 in that same call, so the front lamp shows its second
                // sprite for 219 calls after the door closes.
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // Offset of the door diagram inside the panel. The negative moveY lifts the
                // diagram 8 pixels above the cursor row.
                int moveX = 58, moveY = -8;
                // Vehicle outline strip, 102 by 34 atlas pixels from row 282. It is drawn before
                // the lamps so that the lamps sit on top of it at offsets +39 and +6.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (282), 102, 34, driving_s, driving_s);
                // The row-288 sprite is used only when the door is closed and its counter is 0 or
                // below. An open door or a running countdown both select the row-325 sprite.
                if (!doorsRF && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 39), (sy + moveY + 3), 182, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 39), (sy + moveY + 3), 182, (325), 14, 20, driving_s, driving_s);
                }
                // The rear lamp follows the same rule using t2, with a 48-pixel-wide sprite placed
                // 6 right of the outline's start.
                if (!doorsRB && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 6), (sy + moveY + 3), 116, (288), 48, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 6), (sy + moveY + 3), 116, (325), 48, 20, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                // The indicator row sits 28 pixels above the door row. Both branches draw three
                // sprites from different atlas cells depending on the Engine tag, and both step sx
                // by 14, 16 and 16, so the cursor reaches the same position either way.
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                // The warning sprite is picked while speed is not 0 and a door is open or still
                // counting down. Only zero is excluded, so a negative reverse speed also triggers
                // it; for example, speed -3 with t1 at 40 picks the row-400 cell.
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                // Advances 13 pixels to the stop-request slot.
                sx = sx + (13);
                // StopWaiting alone is not enough; the engine must also be on for the first sprite
                // to be chosen.
                if (isOn && stop) {
                    blit(driving, ms, sx, sy, (266), (512), 38, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (306), (512), 38, 20, driving_s, driving_s);
                }
                // Writes both counters back to the seat. Each call starts from the stored values,
                // so without this write the countdowns would never advance past what was last
                // saved.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the long bus panel, gated on LongBusVF below the seat, with LongBusF as the
     * controlling entity. The flow matches busDashboard, except that Current is read from the
     * vehicle, so the power row shows its actual value rather than a fixed 630.
     */
    public static void longBusDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(BusDriverSeat.class, 1, world, x, y, z)
                && PTMEntity.exists(LongBusVF.class, 2, world, x, y - 2, z)) {
            // Same seat as the electric bus panel. Which bus panel draws is decided only by the
            // body class found 2 below the player.
            Entity seat = PTMEntity.getNearest(BusDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, stop = false;
            int speed = 0, gear = 0, current = 630;
            Entity main = null;
            // Only LongBusF is searched. A long bus body whose controlling entity lies outside
            // radius 9 of the offset point leaves main null and draws nothing.
            if (PTMEntity.exists(LongBusF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(LongBusF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                stop = PTMEntity.getLogicNBT("StopWaiting", main);
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                // Overwrites the initial 630, so a missing or zero Current tag shows as whatever
                // getNumberNBT returns, truncated to int.
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, true, ColorCodes.aqua, "type_bus");
                // Doors
                sy = sy + (spacing * 8);
                // Countdowns of 160 front and 200 rear calls. The same counter tags are shared
                // with the other bus panel, because both use the BusDriverSeat.
                int f_doors = 160, b_doors = 200,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // Same four-step countdown as busDashboard, reading DoorsOpenRF for t1 and
                // DoorsOpenRB for t2.
                if (doorsRF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // The long vehicle outline is 174 atlas pixels wide, so it starts 44 right of the
                // cursor instead of 58.
                int moveX = 44, moveY = -8;
                // Outline taken from atlas row 354, below the electric bus outline at row 282.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (354), 174, 34, driving_s, driving_s);
                // The front lamp sits at +74 on the longer outline and uses the 228 column in both
                // sprite rows.
                if (!doorsRF && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (325), 14, 20, driving_s, driving_s);
                }
                // The rear door lamp is drawn as two sprites, 62 wide at +5 and 14 wide at +52,
                // which switch together on the t2 rule.
                if (!doorsRB && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (288), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (325), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (325), 14, 20, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                // Indicator block identical to busDashboard: the current level does not affect any
                // sprite here, even though Current is read.
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                // Same moving-with-doors warning rule as busDashboard, using this panel's
                // counters.
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                if (isOn && stop) {
                    blit(driving, ms, sx, sy, (266), (512), 38, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (306), (512), 38, 20, driving_s, driving_s);
                }
                // Persists the long bus countdowns on the seat for the next call.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the standard trolleybus panel. The LongTrolleybusVF test is negated, so this method
     * and longTrolleybusDashboard split the same TrolleybusDriverSeat between them according to
     * whether a long body lies within 2 below the player.
     */
    public static void trolleybusDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrolleybusDriverSeat.class, 1, world, x, y, z)
                && !PTMEntity.exists(LongTrolleybusVF.class, 2, world, x, y - 2, z)) {
            // The seat is later both the search origin for main and the store for the lamp
            // counters.
            Entity seat = PTMEntity.getNearest(TrolleybusDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, polesUp = false, stop = false;
            // current starts at 0 and is overwritten from NBT once main is found.
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // A NewTrolleybus is preferred. OldTrolleybus is searched only when none is in range,
            // so if both are within radius 9 the new one becomes main.
            if (PTMEntity.exists(NewTrolleybus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(NewTrolleybus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            else if (PTMEntity.exists(OldTrolleybus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(OldTrolleybus.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            // Without a main entity nothing is drawn and the counters keep their stored values.
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                // The Poles tag is text, and any value containing "up" counts as raised; both "up"
                // and "poles_up" would match.
                polesUp = PTMEntity.getTextNBT("Poles", main).contains("up");
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                stop = PTMEntity.getLogicNBT("StopWaiting", main);
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                // Background first, then text, doors, poles and indicators on top.
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                // hasMultipleGears is false, so gear 1 is printed as "D". The line colour is blue
                // and the route text comes from the tb entries.
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.blue, "type_trolleybus");
                // Doors
                sy = sy + (spacing * 8);
                // Defaults of 100 front and 220 rear apply when main is the OldTrolleybus.
                int f_doors = 100, b_doors = 220,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // When main's toString() contains NewTrolleybus, the lengths become 215 and 240.
                // For example, a rear door closing on the new trolleybus keeps its lamp's second
                // sprite for 239 calls.
                if (main.toString().contains("NewTrolleybus")) {
                    f_doors = 215; b_doors = 240;
                }
                // Same four-step countdown as the bus panels: -1 while open, 1 on the first closed
                // call, counting up to the limit, then 0.
                if (doorsRF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // moveY is -2 here rather than -8, which leaves room for the pole sprite drawn 9
                // above the outline.
                int moveX = 58, moveY = -2;
                // Trolleybus outline from atlas row 318, the same 102 by 34 size as the electric
                // bus outline.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (318), 102, 34, driving_s, driving_s);
                if (!doorsRF && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 39), (sy + moveY + 3), 182, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 39), (sy + moveY + 3), 182, (325), 14, 20, driving_s, driving_s);
                }
                if (!doorsRB && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 6), (sy + moveY + 3), 116, (288), 48, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 6), (sy + moveY + 3), 116, (325), 48, 20, driving_s, driving_s);
                }
                // The 122-wide pole sprite comes from row 358 when polesUp is true and from row
                // 380 otherwise. It is placed 12 left of the outline's start.
                if (polesUp) {
                    blit(driving, ms, (sx + moveX - 12), (sy + moveY - 9), 182, (358), 122, 18, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX - 12), (sy + moveY - 9), 182, (380), 122, 18, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                // When the engine is on, the second indicator shows the current level; when it is
                // off, the same off-state cells as the bus panels are used.
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    // Picks one of four atlas columns by current: below 400, 400 to 499, 500 to
                    // 599, and 600 or more. The ranges cover every int, so one sprite is always
                    // drawn; current 550, for example, selects the 298 column.
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                // Same warning rule: non-zero speed together with an open rear or front flag or a
                // positive counter.
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // The stop-request sprite needs both the engine on and StopWaiting true.
                if (isOn && stop) {
                    blit(driving, ms, sx, sy, (266), (512), 38, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (306), (512), 38, 20, driving_s, driving_s);
                }
                // Writes the countdowns back to the TrolleybusDriverSeat.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the long trolleybus panel when a LongTrolleybusVF lies within 2 below the player. Its
     * layout combines the long outline of longBusDashboard with the pole sprite and the
     * current-level indicator of trolleybusDashboard.
     */
    public static void longTrolleybusDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrolleybusDriverSeat.class, 1, world, x, y, z)
                && PTMEntity.exists(LongTrolleybusVF.class, 2, world, x, y - 2, z)) {
            // Same seat class as trolleybusDashboard; the body test above makes exactly one of the
            // two trolleybus panels pass its gate.
            Entity seat = PTMEntity.getNearest(TrolleybusDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, polesUp = false, stop = false;
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // Only LongTrolleybusF is searched. If it is not within radius 9 of the seat's offset
            // point, main stays null.
            if (PTMEntity.exists(LongTrolleybusF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(LongTrolleybusF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                stop = PTMEntity.getLogicNBT("StopWaiting", main);
                // Raised poles are detected by a substring match on "up", as in
                // trolleybusDashboard.
                polesUp = PTMEntity.getTextNBT("Poles", main).contains("up");
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                // The route text uses the tb entries and gear 1 is printed as "D", because
                // hasMultipleGears is false.
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.blue, "type_trolleybus");
                // Doors
                sy = sy + (spacing * 8);
                // Countdown lengths of 160 and 200 calls, the same as the long bus.
                int f_doors = 160, b_doors = 200,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                if (doorsRF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // Same offsets as the long bus outline, but with moveY -2 to leave room above for
                // the poles.
                int moveX = 44, moveY = -2;
                // Long trolleybus outline from atlas row 390.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (390), 174, 34, driving_s, driving_s);
                if (!doorsRF && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (325), 14, 20, driving_s, driving_s);
                }
                // Two-part rear lamp at +5 and +52, switching together as in longBusDashboard.
                if (!doorsRB && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (288), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (325), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (325), 14, 20, driving_s, driving_s);
                }
                // Pole sprite cells are shared with trolleybusDashboard.
                if (polesUp) {
                    blit(driving, ms, (sx + moveX - 12), (sy + moveY - 9), 182, (358), 122, 18, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX - 12), (sy + moveY - 9), 182, (380), 122, 18, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    // The same four current bands select the second indicator: below 400, 400 to
                    // 499, 500 to 599, and 600 or more.
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // The stop-request sprite is drawn only if both Engine and StopWaiting are true.
                if (isOn && stop) {
                    blit(driving, ms, sx, sy, (266), (512), 38, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (306), (512), 38, 20, driving_s, driving_s);
                }
                // Stores the countdowns on the seat.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the tram panel for either an old or a modern tram body within 2 below the player.
     * Unlike the bus panels, it reads no StopWaiting flag and draws no stop-request sprite.
     */
    public static void tramDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TramDriverSeat.class, 1, world, x, y, z)
                && (PTMEntity.exists(OldTramVF.class, 2, world, x, y - 2, z) || PTMEntity.exists(ModernTramVF.class, 2, world, x, y - 2, z))) {
            // The TramDriverSeat serves as the search origin and as the store for the lamp
            // counters.
            Entity seat = PTMEntity.getNearest(TramDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, rhombUp = false;
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // OldTramF is preferred; ModernTramF is searched only when no OldTramF lies within
            // radius 9 of the seat's offset point.
            if (PTMEntity.exists(OldTramF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(OldTramF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            else if (PTMEntity.exists(ModernTramF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(ModernTramF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                // Any Rhomb text containing "up" counts as raised.
                rhombUp = PTMEntity.getTextNBT("Rhomb", main).contains("up");
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                // Red line colour, with the route text taken from the t entries.
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.red, "type_tram");
                // Doors
                sy = sy + (spacing * 8);
                // Both lamps count to 160 for either tram kind, so each lamp keeps its second
                // sprite for 159 calls after its door closes.
                int f_doors = 160, b_doors = 160,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                if (main.toString().contains("ModernTram")) {
                    f_doors = 160; b_doors = 160;
                }
                // Same countdown steps as the bus panels, using the right-side front and rear
                // flags.
                if (doorsRF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // Uses the long outline offsets, with moveY -4.
                int moveX = 44, moveY = -4;
                // Tram outline from atlas row 426.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (426), 174, 34, driving_s, driving_s);
                if (!doorsRF && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 74), (sy + moveY + 3), 228, (325), 14, 20, driving_s, driving_s);
                }
                if (!doorsRB && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (288), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 228, (325), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 52), (sy + moveY + 3), 274, (325), 14, 20, driving_s, driving_s);
                }
                // The current-collector sprite set is chosen by whether main's toString() contains
                // OldTramF. Any other main uses the 308 column at rows 358 and 376 instead of
                // column 182 at rows 402 and 420.
                if (main.toString().contains("OldTramF")) {
                    if (rhombUp) {
                        blit(driving, ms, (sx + moveX + 26), (sy + moveY - 7), 182, (402), 122, 14, driving_s, driving_s);
                    } else {
                        blit(driving, ms, (sx + moveX + 26), (sy + moveY - 7), 182, (420), 122, 14, driving_s, driving_s);
                    }
                } else {
                    if (rhombUp) {
                        blit(driving, ms, (sx + moveX + 26), (sy + moveY - 7), 308, (358), 122, 14, driving_s, driving_s);
                    } else {
                        blit(driving, ms, (sx + moveX + 26), (sy + moveY - 7), 308, (376), 122, 14, driving_s, driving_s);
                    }
                }
                // Indicators
                sy = sy - 28;
                // With the engine on, the second indicator is chosen by current level, as on the
                // trolleybus panels.
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                // Warning while moving with a right-side door open or a countdown still running.
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // Saves the countdowns on the seat; this panel has no stop-request slot after the
                // warning.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the panel for the A and B trains. It reads door flags for both sides at the front and
     * back, and combines each side pair into one countdown.
     */
    public static void trainABDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                && (PTMEntity.exists(ATrainVF.class, 2, world, x, y - 2, z) || PTMEntity.exists(BTrainVF.class, 2, world, x, y - 2, z))) {
            // The TrDriverSeat is shared by all train panels, so the A/B, C/D and E panels use the
            // same counter tags on it.
            Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, doorsLF = false, doorsLB = false;
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // ATrainF is preferred over BTrainF when both lie within radius 9 of the seat's offset
            // point.
            if (PTMEntity.exists(ATrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(ATrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            else if (PTMEntity.exists(BTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(BTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsLF = PTMEntity.getLogicNBT("DoorsOpenLF", main);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                // Yellow line colour, with route text from the u entries; gear 1 shows as "D".
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.yellow, "type_train");
                // Doors
                sy = sy + (spacing * 8);
                // Short 52-call countdowns for both ends.
                int f_doors = 52, b_doors = 52,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // An open right flag pins the front counter at -1; the left flag is tested only
                // when the right flag is closed.
                if (doorsRF && t1 >= 0) t1 = -1; else if (doorsLF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1; else if (doorsLB && t2 >= 0) t2 = -1;
                // A counter from 1 up to its limit advances once per call, provided at least one
                // of the two branch tests finds its flag closed.
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++; else if ((!doorsLF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++; else if ((!doorsLB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1; else if ((!doorsLF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1; else if ((!doorsLB && t2 == -1)) t2 = 1;
                // Clears a counter that has reached its limit back to 0, as in the other panels.
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                // Train outline offsets: 20 right of the cursor and 8 above it.
                int moveX = 20, moveY = -8;
                // The 262-wide A/B train outline comes from atlas row 498.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (498), 262, 34, driving_s, driving_s);
                // A fixed row-288 sprite at +5 is drawn on every call, whatever the door state.
                blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 318, (288), 8, 20, driving_s, driving_s);
                // The front lamp at +123 uses the row-288 sprite only when neither front door flag
                // is open and t1 is 0 or below.
                if ((!doorsRF && !doorsLF) && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (288), 8, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (325), 8, 20, driving_s, driving_s);
                }
                // The back door group is three sprites at +18, +49 and +93. They switch together,
                // using row 288 only when both back flags are closed and t2 is 0 or below.
                if ((!doorsRB && !doorsLB) && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 18), (sy + moveY + 3), 344, (288), 42, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 49), (sy + moveY + 3), 318, (288), 68, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 93), (sy + moveY + 3), 318, (288), 42, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 18), (sy + moveY + 3), 344, (325), 42, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 49), (sy + moveY + 3), 318, (325), 68, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 93), (sy + moveY + 3), 318, (325), 42, 20, driving_s, driving_s);
                }
                // Side markers ignore the countdowns. The left marker at -14 follows the two left
                // flags and the right marker at +138 follows the two right flags; each uses column
                // 426 when both of its flags are closed and column 408 otherwise.
                if (!doorsLB && !doorsLF) {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                if (!doorsRB && !doorsRF) {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    // Second indicator chosen by the same four current bands as the trolleybus
                    // panels.
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                // The warning test uses speed, the right-side flags and both counters.
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // Stores the countdowns on the shared TrDriverSeat.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the panel for the C and D trains. Its logic matches trainABDashboard, with 90-call
     * countdowns and a different outline.
     */
    public static void trainCDDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                && (PTMEntity.exists(CTrainVF.class, 2, world, x, y - 2, z) || PTMEntity.exists(DTrainVF.class, 2, world, x, y - 2, z))) {
            Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, doorsLF = false, doorsLB = false;
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // CTrainF is preferred over DTrainF when both are in range.
            if (PTMEntity.exists(CTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(CTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            else if (PTMEntity.exists(DTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(DTrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsLF = PTMEntity.getLogicNBT("DoorsOpenLF", main);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.yellow, "type_train");
                // Doors
                sy = sy + (spacing * 8);
                // Both ends count to 90, so a lamp keeps its second sprite for 89 calls after its
                // doors close.
                int f_doors = 90, b_doors = 90,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // Same two-sided countdown steps as trainABDashboard.
                if (doorsRF && t1 >= 0) t1 = -1; else if (doorsLF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1; else if (doorsLB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++; else if ((!doorsLF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++; else if ((!doorsLB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1; else if ((!doorsLF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1; else if ((!doorsLB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                int moveX = 20, moveY = -8;
                // The C/D train outline comes from atlas row 462, above the A/B outline at row
                // 498.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (462), 262, 34, driving_s, driving_s);
                blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 318, (288), 8, 20, driving_s, driving_s);
                if ((!doorsRF && !doorsLF) && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (288), 8, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (325), 8, 20, driving_s, driving_s);
                }
                // Back door group at the same three offsets as the A/B panel.
                if ((!doorsRB && !doorsLB) && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 18), (sy + moveY + 3), 344, (288), 42, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 49), (sy + moveY + 3), 318, (288), 68, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 93), (sy + moveY + 3), 318, (288), 42, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 18), (sy + moveY + 3), 344, (325), 42, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 49), (sy + moveY + 3), 318, (325), 68, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 93), (sy + moveY + 3), 318, (325), 42, 20, driving_s, driving_s);
                }
                // Side markers follow the open flags only, left at -14 and right at +138.
                if (!doorsLB && !doorsLF) {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                if (!doorsRB && !doorsRF) {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    // Current bands as elsewhere: below 400, 400 to 499, 500 to 599, and 600 or
                    // more.
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // Stores the countdowns on the seat.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws the panel for the E train. It combines two-sided door lamps with a current-collector
     * sprite and uses a light green line colour.
     */
    public static void trainEDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                && PTMEntity.exists(ETrainVF.class, 2, world, x, y - 2, z)) {
            Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 110);
            int spacing = 10;
            boolean isOn = false, doorsRF = false, doorsRB = false, doorsLF = false, doorsLB = false, rhombUp = false;
            int speed = 0, gear = 0, current = 0;
            Entity main = null;
            // Only ETrainF is searched; with none within radius 9 of the seat's offset point,
            // nothing is drawn.
            if (PTMEntity.exists(ETrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat)))
                main = PTMEntity.getNearest(ETrainF.class, 9, world, PTMCoords.getX(-6, seat), y, PTMCoords.getZ(-6, seat));
            if (main != null) {
                isOn = PTMEntity.getLogicNBT("Engine", main);
                doorsLF = PTMEntity.getLogicNBT("DoorsOpenLF", main);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", main);
                doorsRF = PTMEntity.getLogicNBT("DoorsOpenRF", main);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", main);
                // The Rhomb text is read from the front unit, and any value containing "up" counts
                // as raised.
                rhombUp = PTMEntity.getTextNBT("Rhomb", main).contains("up");
                speed = (int) PTMEntity.getNumberNBT("Speed", main);
                gear = (int) PTMEntity.getNumberNBT("Gear", main);
                current = (int) PTMEntity.getNumberNBT("Current", main);
                blit(driving, ms, sx, sy, 0, 0, 364, 220, driving_s, driving_s);
                sx = sx + 6; sy = sy + 6;
                dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false, ColorCodes.lightGreen, "type_train");
                // Doors
                sy = sy + (spacing * 8);
                // Both ends count to 210 calls.
                int f_doors = 210, b_doors = 210,
                        t1 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsF", seat),
                        t2 = (int) PTMEntity.getNumberNBT("DashboardDoorLightsB", seat);
                // Same two-sided countdown as the other train panels.
                if (doorsRF && t1 >= 0) t1 = -1; else if (doorsLF && t1 >= 0) t1 = -1;
                if (doorsRB && t2 >= 0) t2 = -1; else if (doorsLB && t2 >= 0) t2 = -1;
                if ((!doorsRF && t1 >= 1) && (t1 <= f_doors)) t1++; else if ((!doorsLF && t1 >= 1) && (t1 <= f_doors)) t1++;
                if ((!doorsRB && t2 >= 1) && (t2 <= b_doors)) t2++; else if ((!doorsLB && t2 >= 1) && (t2 <= b_doors)) t2++;
                if ((!doorsRF && t1 == -1)) t1 = 1; else if ((!doorsLF && t1 == -1)) t1 = 1;
                if ((!doorsRB && t2 == -1)) t2 = 1; else if ((!doorsLB && t2 == -1)) t2 = 1;
                if (t1 >= f_doors) t1 = 0;
                if (t2 >= b_doors) t2 = 0;

                int moveX = 20, moveY = -8;
                // The E train outline comes from atlas row 534.
                blit(driving, ms, (sx + moveX), (sy + moveY), 2, (534), 262, 34, driving_s, driving_s);
                blit(driving, ms, (sx + moveX + 5), (sy + moveY + 3), 318, (288), 8, 20, driving_s, driving_s);
                if ((!doorsRF && !doorsLF) && t1 <= 0) {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (288), 8, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 123), (sy + moveY + 3), 378, (325), 8, 20, driving_s, driving_s);
                }
                // The E train back group is 20, 62 and 20 atlas pixels wide, placed at +22, +50
                // and +102.
                if ((!doorsRB && !doorsLB) && t2 <= 0) {
                    blit(driving, ms, (sx + moveX + 22), (sy + moveY + 3), 344, (288), 20, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 50), (sy + moveY + 3), 228, (288), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 102), (sy + moveY + 3), 344, (288), 20, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 22), (sy + moveY + 3), 344, (325), 20, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 50), (sy + moveY + 3), 228, (325), 62, 20, driving_s, driving_s);
                    blit(driving, ms, (sx + moveX + 102), (sy + moveY + 3), 344, (325), 20, 20, driving_s, driving_s);
                }
                // Side markers follow only the open flags on each side.
                if (!doorsLB && !doorsLF) {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX - 14), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                if (!doorsRB && !doorsRF) {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 426, (288), 14, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 138), (sy + moveY + 3), 408, (288), 14, 20, driving_s, driving_s);
                }
                // The current-collector sprite reuses the cells of the non-old tram branch, placed
                // 70 right of the outline and 7 above it.
                if (rhombUp) {
                    blit(driving, ms, (sx + moveX + 70), (sy + moveY - 7), 308, (358), 122, 14, driving_s, driving_s);
                } else {
                    blit(driving, ms, (sx + moveX + 70), (sy + moveY - 7), 308, (376), 122, 14, driving_s, driving_s);
                }
                // Indicators
                sy = sy - 28;
                if (isOn) {
                    blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    // Second indicator by current band, as on the other electric panels.
                    if (current < 400)
                        blit(driving, ms, sx, sy, (362), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 400 && current < 500)
                        blit(driving, ms, sx, sy, (330), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 500 && current < 600)
                        blit(driving, ms, sx, sy, (298), (490), 28, 20, driving_s, driving_s);
                    else if (current >= 600)
                        blit(driving, ms, sx, sy, (266), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                } else {
                    blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                    sx = sx + (14);
                    blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                    sx = sx + (16);
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                    sx = sx + (16);
                }
                if (speed != 0 && (doorsRB || doorsRF || t2 > 0 || t1 > 0)) {
                    blit(driving, ms, sx, sy, (400), (432), 26, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (430), (432), 26, 20, driving_s, driving_s);
                }
                sx = sx + (13);
                // Stores the countdowns on the shared train seat.
                PTMEntity.setNumberNBT("DashboardDoorLightsF", t1, seat);
                PTMEntity.setNumberNBT("DashboardDoorLightsB", t2, seat);
            }
        }
    }

    /**
     * Draws a short panel for a driver seated above any train's VE body. It shows only the engine
     * state, gear and speed, which it takes from the front unit found ahead of that body.
     */
    public static void trainEndDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player); double y = PTMEntity.getY(player); double z = PTMEntity.getZ(player);
        // Passes if any of the five VE classes lies within 2 below the player.
        if (PTMEntity.isRiding(player) && PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                && (PTMEntity.exists(ATrainVE.class, 2, world, x, y - 2, z) || PTMEntity.exists(BTrainVE.class, 2, world, x, y - 2, z)
                || PTMEntity.exists(CTrainVE.class, 2, world, x, y - 2, z) || PTMEntity.exists(DTrainVE.class, 2, world, x, y - 2, z)
                || PTMEntity.exists(ETrainVE.class, 2, world, x, y - 2, z))) {
            // ve is picked by checking the classes in a fixed order from A to E; the first class
            // found wins, even if a later class is nearer.
            Entity ve = null;
            if (PTMEntity.exists(ATrainVE.class, 2, world, x, y - 2, z))
                ve = PTMEntity.getNearest(ATrainVE.class, 2, world, x, y - 2, z);
            else if (PTMEntity.exists(BTrainVE.class, 2, world, x, y - 2, z))
                ve = PTMEntity.getNearest(BTrainVE.class, 2, world, x, y - 2, z);
            else if (PTMEntity.exists(CTrainVE.class, 2, world, x, y - 2, z))
                ve = PTMEntity.getNearest(CTrainVE.class, 2, world, x, y - 2, z);
            else if (PTMEntity.exists(DTrainVE.class, 2, world, x, y - 2, z))
                ve = PTMEntity.getNearest(DTrainVE.class, 2, world, x, y - 2, z);
            else if (PTMEntity.exists(ETrainVE.class, 2, world, x, y - 2, z))
                ve = PTMEntity.getNearest(ETrainVE.class, 2, world, x, y - 2, z);
            // The panel is 40 atlas pixels tall, or 20 on screen, so it starts 24 above the value
            // from func_198087_p.
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 24);
            boolean isOn = false;
            int speed = 0, gear = 0;
            // sx0 keeps the left edge for the bottom strip after sx has moved with the text.
            int sx0 = sx;
            if (ve != null) {
                // The front unit is searched within radius 20 of the point PTMCoords derives from
                // ve with offset 36, at the player's y.
                int r = 20;
                x = PTMCoords.getX(36, ve);
                z = PTMCoords.getZ(36, ve);
                Entity front = null;
                // Front classes are checked in the same A to E order, and the first one found
                // supplies the state.
                if (PTMEntity.exists(ATrainF.class, r, world, x, y, z)) {
                    front = PTMEntity.getNearest(ATrainF.class, r, world, x, y, z);
                } else if (PTMEntity.exists(BTrainF.class, r, world, x, y, z)) {
                    front = PTMEntity.getNearest(BTrainF.class, r, world, x, y, z);
                } else if (PTMEntity.exists(CTrainF.class, r, world, x, y, z)) {
                    front = PTMEntity.getNearest(CTrainF.class, r, world, x, y, z);
                } else if (PTMEntity.exists(DTrainF.class, r, world, x, y, z)) {
                    front = PTMEntity.getNearest(DTrainF.class, r, world, x, y, z);
                } else if (PTMEntity.exists(ETrainF.class, r, world, x, y, z)) {
                    front = PTMEntity.getNearest(ETrainF.class, r, world, x, y, z);
                }
                // If no front unit is found, isOn stays false, speed 0 and gear 0, so the panel
                // shows the off indicator, N and 0.
                if (front != null) {
                    isOn = PTMEntity.getLogicNBT("Engine", front);
                    speed = (int) PTMEntity.getNumberNBT("Speed", front);
                    gear = (int) PTMEntity.getNumberNBT("Gear", front);
                }
            }
            // Only the top 40 atlas rows of the full background are drawn, so this panel is a
            // slice of the same background image.
            blit(driving, ms, sx, sy, 0, 0, 364, 40, driving_s, driving_s);
            sx = sx + 6; sy = sy + 6;
            // Indicators
            if (isOn) {
                // After the power sprite, the cursor moves 30 right and 2 down, so the text lines
                // up beside the 12-pixel-high sprite.
                blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                sx = sx + (30); sy = sy + 2;
            } else {
                blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                sx = sx + (30); sy = sy + 2;
            }
            // Gear text: 0 is N, -1 is R and 1 is D; any other gear leaves the string empty, so
            // only the label and colon appear.
            String gr = "";
            if (gear == 0)
                gr = "N";
            else if (gear == -1)
                gr = "R";
            else if (gear == 1)
                gr = "D";
            // The gear and speed labels come from translation keys and are passed with the matrix
            // stack, the position and the white colour to func_238421_b_.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.gear").getString() + ": " + gr, sx, sy, ColorCodes.white);
            sx = sx + (50);
            // Speed is printed as read; unlike the other panels, a negative value keeps its sign
            // here.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.speed").getString() + ": " + speed, sx, sy, ColorCodes.white);
            // Moves down 9 pixels for the bottom strip; the extra sx step has no later use.
            sx = sx + (70); sy = sy + 9;
            // The bottom strip comes from atlas row 204 and is anchored at sx0, the panel's left
            // edge, not at the text cursor.
            blit(driving, ms, sx0, sy, 0, 204, 364, 16, driving_s, driving_s);
        }
    }

    /**
     * Draws the ordinary car panel. It needs a BBDrivableCar within radius 3 and none of the six
     * special classes within radius 2; those classes have their own panels in emDashboard and
     * taxiDashboard.
     */
    public static void carDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player); double y = PTMEntity.getY(player); double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)
                && !PTMEntity.exists(RidableAmbulance.class, 2, world, x, y, z)
                && !PTMEntity.exists(RidableEMS.class, 2, world, x, y, z)
                && !PTMEntity.exists(RidableFiretruck.class, 2, world, x, y, z)
                && !PTMEntity.exists(RidablePoliceCar.class, 2, world, x, y, z)
                && !PTMEntity.exists(Taxi.class, 2, world, x, y, z)
                && !PTMEntity.exists(RidablePoliceVan.class, 2, world, x, y, z)) {
            // Car state is read from the entity that func_184187_bx returns for the player, not
            // from the BBDrivableCar found by the radius check.
            Entity car = player.func_184187_bx();
            // A 60-atlas-pixel slice, 30 on screen, placed 38 above the value from func_198087_p.
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 38);
            // Every value read below comes from the car entity; there is no null check before the
            // reads.
            boolean isOn = false, lights = false;
            int speed = 0, gear = 0, fuel = 0;
            int sx0 = sx;
            isOn = PTMEntity.getLogicNBT("Engine", car);
            lights = PTMEntity.getLogicNBT("FLights", car);
            speed = (int) PTMEntity.getNumberNBT("Speed", car);
            gear = (int) PTMEntity.getNumberNBT("Gear", car);
            fuel = (int) PTMEntity.getNumberNBT("Fuel", car);
            // Background slice drawn before the indicators and text.
            blit(driving, ms, sx, sy, 0, 0, 364, 60, driving_s, driving_s);
            sx = sx + 6; sy = sy + 6;
            // Indicators
            if (isOn) {
                blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                sx = sx + (14);
                blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                sx = sx + (16);
                // Fuel gauge bands: 5 or less, 6 to 9, 10 to 24, and 25 to 100. A fuel value above
                // 100 matches no branch and draws no gauge sprite; fuel 18, for example, selects
                // the 292 column.
                if (fuel <= 5) {
                    blit(driving, ms, sx, sy, (344), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 6 && fuel < 10) {
                    blit(driving, ms, sx, sy, (318), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 10 && fuel < 25) {
                    blit(driving, ms, sx, sy, (292), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 25 && fuel <= 100) {
                    blit(driving, ms, sx, sy, (266), (465), 22, 22, driving_s, driving_s);
                }
                // 12 pixels to the lights slot.
                sx = sx + (12);
                // FLights chooses between two light sprites that share their cells with the bus
                // panels' third indicator.
                if (lights) {
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                }
                sx = sx + (18);
                // Fixed 20 by 20 sprite from the 433 column, drawn in both engine states.
                blit(driving, ms, sx, sy, (433), (432), 20, 20, driving_s, driving_s);
            } else {
                // With the engine off, the fuel slot uses its own 370 cell whatever the fuel
                // level.
                blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                sx = sx + (14);
                blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                sx = sx + (16);
                blit(driving, ms, sx, sy, (370), (465), 22, 22, driving_s, driving_s);
                sx = sx + (12);
                blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                sx = sx + (18);
                blit(driving, ms, sx, sy, (433), (432), 20, 20, driving_s, driving_s);
            }
            // Text row 16 pixels below the indicator row, starting again at the panel's inset left
            // edge.
            sy = sy + 16;
            sx = sx0 + 6;
            // Gear text is the number itself, except that 0 is N and -1 is R; gear 3 shows "3",
            // and unlike the train rear panel, 1 stays "1".
            String gr = gear + "";
            if (gear == 0)
                gr = "N";
            else if (gear == -1)
                gr = "R";
            // Shows the magnitude of speed, so -12 prints as 12; Integer.MIN_VALUE would stay
            // negative, because negating it overflows.
            if (speed < 0) speed *= -1;
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.gear").getString() + ": " + gr, sx, sy, ColorCodes.white);
            sx = sx + (50);
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.speed").getString() + ": " + speed, sx, sy, ColorCodes.white);
            sx = sx + (60);
            // Fuel is printed as the truncated int read above.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.fuel").getString() + ": " + fuel, sx, sy, ColorCodes.white);
            sy = sy + 8;
            // Bottom strip at atlas row 204, anchored at sx0.
            blit(driving, ms, sx0, sy, 0, 204, 364, 16, driving_s, driving_s);
        }
    }

    /**
     * Draws the emergency vehicle panel when any of five ridable classes lies within radius 3. It
     * adds emergency-light and siren slots to the car layout.
     */
    public static void emDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player); double y = PTMEntity.getY(player); double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && (PTMEntity.exists(RidableAmbulance.class, 3, world, x, y, z) || PTMEntity.exists(RidableEMS.class, 3, world, x, y, z) || PTMEntity.exists(RidablePoliceCar.class, 3, world, x, y, z)
                || PTMEntity.exists(RidablePoliceVan.class, 3, world, x, y, z) || PTMEntity.exists(RidableFiretruck.class, 3, world, x, y, z))) {
            // As in carDashboard, state is read from the entity func_184187_bx returns for the
            // player.
            Entity car = player.func_184187_bx();
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 38);
            boolean isOn = false, lights = false, f_lights = false, siren = false;
            int speed = 0, gear = 0, fuel = 0;
            int sx0 = sx;
            isOn = PTMEntity.getLogicNBT("Engine", car);
            f_lights = PTMEntity.getLogicNBT("FLights", car);
            // Sirens is numeric, and any positive value counts as on.
            siren = PTMEntity.getNumberNBT("Sirens", car) > 0;
            // Two separate light tags: FLights drives the car-style slot and Lights drives the
            // extra slot further right.
            lights = PTMEntity.getLogicNBT("Lights", car);
            speed = (int) PTMEntity.getNumberNBT("Speed", car);
            gear = (int) PTMEntity.getNumberNBT("Gear", car);
            fuel = (int) PTMEntity.getNumberNBT("Fuel", car);
            blit(driving, ms, sx, sy, 0, 0, 364, 60, driving_s, driving_s);
            sx = sx + 6; sy = sy + 6;
            // Indicators
            if (isOn) {
                blit(driving, ms, sx, sy, (310), (400), 25, 25, driving_s, driving_s);
                sx = sx + (14);
                blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                sx = sx + (16);
                // Same fuel bands as carDashboard; fuel above 100 draws no gauge sprite.
                if (fuel <= 5) {
                    blit(driving, ms, sx, sy, (344), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 6 && fuel < 10) {
                    blit(driving, ms, sx, sy, (318), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 10 && fuel < 25) {
                    blit(driving, ms, sx, sy, (292), (465), 22, 22, driving_s, driving_s);
                } else if (fuel >= 25 && fuel <= 100) {
                    blit(driving, ms, sx, sy, (266), (465), 22, 22, driving_s, driving_s);
                }
                sx = sx + (12);
                // Front-light sprite chosen as in carDashboard.
                if (f_lights) {
                    blit(driving, ms, sx, sy, (266), (442), 32, 20, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                }
                sx = sx + (18);
                blit(driving, ms, sx, sy, (433), (432), 20, 20, driving_s, driving_s);
                // A 50-pixel gap before the two extra slots, which keeps them apart from the
                // car-style group.
                sx = sx + (50);
                // The Lights sprite comes from column 394 when on and 454 when off, both in row
                // 398.
                if (lights) {
                    blit(driving, ms, sx, sy, (394), (398), 28, 24, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (454), (398), 28, 24, driving_s, driving_s);
                }
                sx = sx + (18);
                // The siren sprite comes from column 340 when Sirens is positive and 370
                // otherwise.
                if (siren) {
                    blit(driving, ms, sx, sy, (340), (432), 26, 22, driving_s, driving_s);
                } else {
                    blit(driving, ms, sx, sy, (370), (432), 26, 22, driving_s, driving_s);
                }
            } else {
                // With the engine off, both extra slots always use their off cells, whatever
                // Lights and Sirens hold.
                blit(driving, ms, sx, sy, (336), (400), 25, 25, driving_s, driving_s);
                sx = sx + (14);
                blit(driving, ms, sx, sy, (394), (490), 28, 20, driving_s, driving_s);
                sx = sx + (16);
                blit(driving, ms, sx, sy, (370), (465), 22, 22, driving_s, driving_s);
                sx = sx + (12);
                blit(driving, ms, sx, sy, (300), (442), 32, 20, driving_s, driving_s);
                sx = sx + (18);
                blit(driving, ms, sx, sy, (433), (432), 20, 20, driving_s, driving_s);
                sx = sx + (50);
                blit(driving, ms, sx, sy, (454), (398), 28, 24, driving_s, driving_s);
                sx = sx + (18);
                blit(driving, ms, sx, sy, (370), (432), 26, 22, driving_s, driving_s);
            }
            sy = sy + 16;
            sx = sx0 + 6;
            // Gear and speed text follows the same rules as carDashboard.
            String gr = gear + "";
            if (gear == 0)
                gr = "N";
            else if (gear == -1)
                gr = "R";
            // Magnitude of speed, as in carDashboard.
            if (speed < 0) speed *= -1;
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.gear").getString() + ": " + gr, sx, sy, ColorCodes.white);
            sx = sx + (50);
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.speed").getString() + ": " + speed, sx, sy, ColorCodes.white);
            sx = sx + (60);
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.fuel").getString() + ": " + fuel, sx, sy, ColorCodes.white);
            sy = sy + 8;
            // Bottom strip at the panel's left edge.
            blit(driving, ms, sx0, sy, 0, 204, 364, 16, driving_s, driving_s);
        }
    }

    /**
     * Draws the taxi meter panel: distance travelled and cost, with no engine or gear indicators.
     */
    public static void taxiDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player); double y = PTMEntity.getY(player); double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(Taxi.class, 2, world, x, y, z)) {
            // The nearest Taxi within radius 2 supplies both values.
            Entity taxi = PTMEntity.getNearest(Taxi.class, 2, world, x, y, z);
            // The panel is 58 atlas pixels tall, or 29 on screen, and starts 33 above the value
            // from func_198087_p.
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 33);
            int distance = 0;
            double cost = 0;
            int sx0 = sx;
            // Distance is truncated to int, while cost keeps its double value.
            distance = (int) PTMEntity.getNumberNBT("DistanceTraveled", taxi);
            cost = PTMEntity.getNumberNBT("Cost", taxi);
            blit(driving, ms, sx, sy, 0, 0, 364, 58, driving_s, driving_s);
            sx = sx + 6; sy = sy + 8;
            // The translated distance text carries a # placeholder, and String.replace puts the
            // distance into every #; a text "Distance: #" with distance 42 becomes "Distance: 42".
            String d = new TranslationTextComponent("menu.dashboard.distance").getString().replace("#", distance + "");
            mc.field_71466_p.func_238421_b_(ms, d, sx, sy, ColorCodes.lightBlue);
            sy = sy + 12;
            // Cost is joined as a double, so a whole amount prints with a trailing .0; 12 shows as
            // 12.0.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.cost").getString() + ": " + cost, sx, sy, ColorCodes.lightBlue);
            sy = sy + 9;
            // Bottom strip 9 below the cost row, at the panel's left edge.
            blit(driving, ms, sx0, sy, 0, 204, 364, 16, driving_s, driving_s);
        }
    }

    /**
     * Draws the scooter panel: speed, distance and cost read from the nearest RidableScooter
     * within radius 1.
     */
    public static void scooterDashboard(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player) {
        double x = PTMEntity.getX(player); double y = PTMEntity.getY(player); double z = PTMEntity.getZ(player);
        if (PTMEntity.isRiding(player) && PTMEntity.exists(RidableScooter.class, 1, world, x, y, z)) {
            Entity scooter = PTMEntity.getNearest(RidableScooter.class, 1, world, x, y, z);
            int sx = (w.func_198107_o() - 182), sy = (w.func_198087_p() - 33);
            // Distance and speed are truncated to int, while cost stays a double.
            int distance = (int) PTMEntity.getNumberNBT("DistanceTraveled", scooter);
            int speed = (int) PTMEntity.getNumberNBT("Speed", scooter);
            double cost = PTMEntity.getNumberNBT("Cost", scooter);
            int sx0 = sx;
            blit(driving, ms, sx, sy, 0, 0, 364, 58, driving_s, driving_s);
            sx = sx + 6; sy = sy + 8;
            // The # in the translated distance text is replaced with the distance, as in
            // taxiDashboard.
            String dist = new TranslationTextComponent("menu.dashboard.distance").getString().replace("#", distance + "");
            // Speed goes on the same row as the distance, 110 pixels to the right, and is printed
            // with its sign.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.speed").getString() + ": " + speed, sx + 110, sy, ColorCodes.white);
            mc.field_71466_p.func_238421_b_(ms, dist, sx, sy, ColorCodes.lightBlue);
            sy = sy + 12;
            // Cost row 12 below the distance row.
            mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.cost").getString() + ": " + cost, sx, sy, ColorCodes.lightBlue);
            sy = sy + 9;
            // Bottom strip at the panel's left edge, 9 below the cost row.
            blit(driving, ms, sx0, sy, 0, 204, 364, 16, driving_s, driving_s);
        }
    }

    /**
     * Halves every atlas coordinate and size, but leaves the screen position as given. For
     * example, the 364 by 220 background is drawn 182 by 110 from (0, 0) of a 285 by 285 texture.
     * Width and height use integer division, so an odd size such as 25 becomes 12, while the float
     * offsets keep halves: 325 becomes 162.5.
     */
    private static void blit(ResourceLocation resource, MatrixStack ms, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        // resource is passed to func_110577_a before each draw, so every call samples from the
        // given atlas whatever was used before it.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(resource);
        float f = (float)textureWidth / 2f;
        float f1 = (float)textureHeight / 2f;
        // Integer halving, so each drawn sprite covers the floor of half its atlas size.
        width /= 2; height /= 2;
        uOffset /= 2; vOffset /= 2;
        // The halved height is passed before the halved width; every caller passes 570 for both,
        // so both values are 285.
        AbstractGui.func_238463_a_(ms, x, y, uOffset, vOffset, width, height, (int)f1, (int)f);
    }

    /**
     * Prints the five standard text rows, spacing pixels apart: line label, start stop,
     * destination, power in V, and gear with speed. The route text comes from the TransportConfig
     * entry chosen by type and line number, and it is split and ordered by the line direction.
     */
    private static void dashboardTextManager(Minecraft mc, MainWindow w, MatrixStack ms, World world, ClientPlayerEntity player, int sx, int sy, Entity main, int current, int gear, int speed, int spacing, boolean hasMultipleGears, int line_color, String type) {
        // VehicleB supplies the line number and direction from main; the number selects the config
        // entry and the direction decides which half is the start.
        int num = VehicleB.lineNumber(main);
        String dir = VehicleB.lineDirection(main);
        String full = "";
        // type must be one of these same literals, because == compares references and identical
        // string literals share one instance. Any other value leaves full empty.
        if (type == "type_bus") {
            // Only line numbers 1 to 9 have entries. Any other non-zero number leaves full empty,
            // which later produces the WRONG#CONFIG#FORMAT text.
            if (num == 1) {
                full = TransportConfig.b1_line;
            } else if (num == 2) {
                full = TransportConfig.b2_line;
            } else if (num == 3) {
                full = TransportConfig.b3_line;
            } else if (num == 4) {
                full = TransportConfig.b4_line;
            } else if (num == 5) {
                full = TransportConfig.b5_line;
            } else if (num == 6) {
                full = TransportConfig.b6_line;
            } else if (num == 7) {
                full = TransportConfig.b7_line;
            } else if (num == 8) {
                full = TransportConfig.b8_line;
            } else if (num == 9) {
                full = TransportConfig.b9_line;
            }
        } else if (type == "type_trolleybus") {
            // Trolleybus routes use the tb entries, with the same 1 to 9 mapping.
            if (num == 1) {
                full = TransportConfig.tb1_line;
            } else if (num == 2) {
                full = TransportConfig.tb2_line;
            } else if (num == 3) {
                full = TransportConfig.tb3_line;
            } else if (num == 4) {
                full = TransportConfig.tb4_line;
            } else if (num == 5) {
                full = TransportConfig.tb5_line;
            } else if (num == 6) {
                full = TransportConfig.tb6_line;
            } else if (num == 7) {
                full = TransportConfig.tb7_line;
            } else if (num == 8) {
                full = TransportConfig.tb8_line;
            } else if (num == 9) {
                full = TransportConfig.tb9_line;
            }
        } else if (type == "type_tram") {
            // Tram routes use the t entries.
            if (num == 1) {
                full = TransportConfig.t1_line;
            } else if (num == 2) {
                full = TransportConfig.t2_line;
            } else if (num == 3) {
                full = TransportConfig.t3_line;
            } else if (num == 4) {
                full = TransportConfig.t4_line;
            } else if (num == 5) {
                full = TransportConfig.t5_line;
            } else if (num == 6) {
                full = TransportConfig.t6_line;
            } else if (num == 7) {
                full = TransportConfig.t7_line;
            } else if (num == 8) {
                full = TransportConfig.t8_line;
            } else if (num == 9) {
                full = TransportConfig.t9_line;
            }
        } else if (type == "type_train") {
            // Train routes use the u entries.
            if (num == 1) {
                full = TransportConfig.u1_line;
            } else if (num == 2) {
                full = TransportConfig.u2_line;
            } else if (num == 3) {
                full = TransportConfig.u3_line;
            } else if (num == 4) {
                full = TransportConfig.u4_line;
            } else if (num == 5) {
                full = TransportConfig.u5_line;
            } else if (num == 6) {
                full = TransportConfig.u6_line;
            } else if (num == 7) {
                full = TransportConfig.u7_line;
            } else if (num == 8) {
                full = TransportConfig.u8_line;
            } else if (num == 9) {
                full = TransportConfig.u9_line;
            }
        }
        // Line label: the translated "menu.dashboard.line" text, a space and the number, such as
        // the label followed by " 4".
        String line = new TranslationTextComponent("menu.dashboard.line").getString() + " " + num;
        if (num == 0) {
            line = new TranslationTextComponent("menu.dashboard.depot").getString();
            full = line + "-" + line;
        }
        String s1 = "WRONG#CONFIG#FORMAT", s2 = "WRONG#CONFIG#FORMAT";
        // Splits at the first dash only, so "A - B - C" gives start "A " and destination "B - C".
        if (full.contains("-")) {
            s1 = full.substring(0, full.indexOf("-"));
            s2 = full.substring(full.indexOf("-") + 1);
            // The loop drops exactly one leading character, the space. Trailing spaces and any
            // further leading spaces stay: "Central - Harbour" becomes "Central " and "Harbour".
            if (s1.startsWith(" ")) {
                String nc = "";
                for (int i = 1; i < s1.length(); i++) {
                    nc += s1.charAt(i);
                }
                s1 = nc;
            }
            if (s2.startsWith(" ")) {
                String nc = "";
                for (int i = 1; i < s2.length(); i++) {
                    nc += s2.charAt(i);
                }
                s2 = nc;
            }
        }
        String start = s1;
        String dest = s2;
        // A direction containing "b" anywhere swaps the halves, so "Central - Harbour" then starts
        // at Harbour.
        if (dir.contains("b")) {
            start = s2;
            dest = s1;
        }
        if (num == 0) {
            start = "";
        }
        // Gear text is numeric, with 0 as N and -1 as R. Gear 1 becomes D only when
        // hasMultipleGears is false, as on the trolleybus, tram and train panels; buses show "1".
        String gr = gear + "";
        if (gear == 0)
            gr = "N";
        else if (gear == -1)
            gr = "R";
        else if (gear == 1 && !hasMultipleGears)
            gr = "D";
        // Magnitude of speed, so reversing prints a positive value.
        if (speed < 0) speed *= -1;
        // Rows go down by spacing. The line label uses the caller's colour and the other rows use
        // fixed colours.
        mc.field_71466_p.func_238421_b_(ms, line, sx, sy, line_color);
        sy = sy + spacing;
        mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.start").getString() + ": " + start, sx, sy, ColorCodes.white);
        sy = sy + spacing;
        mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.destination").getString() + ": " + dest, sx, sy, ColorCodes.white);
        sy = sy + spacing;
        // The power row prints current followed by " V" in green.
        mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.power").getString() + ": " + current + " V", sx, sy, ColorCodes.green);
        sy = sy + spacing;
        mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.gear").getString() + ": " + gr, sx, sy, ColorCodes.white);
        // Speed shares the gear row, 50 pixels to the right.
        mc.field_71466_p.func_238421_b_(ms, new TranslationTextComponent("menu.dashboard.speed").getString() + ": " + speed, sx + 50, sy, ColorCodes.white);
        sy = sy + spacing;
    }
}

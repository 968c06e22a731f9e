/*
 * Draws the driver's heads-up panels in the lower-right corner of the screen for the mod's buses,
 * trolleybuses, trams, trains, cars, emergency vehicles, taxis and scooters. Each public method
 * first checks that the player is riding near the right seat and body entities, and returns early
 * otherwise. It then reads state from the matching entity and paints sprites from one shared
 * texture through blit, plus text through the client font. The transit panels share
 * dashboardTextManager for the route, power, gear and speed rows. They also keep a door-lamp
 * countdown in two fields of the driver seat entity, so that value carries over from one call to
 * the next.
 */
package com.lanravel.transportmod.core.system;

import java.util.Objects;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVE;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.util.ColorCodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

// Управление панелью интерфейса
public class UIHandler {

    /**
     * Texture sheet behind every blit call in this class. All panel backgrounds, lamps, door
     * strips and bottom strips are cut from it by texture coordinates.
     */
    private static final ResourceLocation driving = new ResourceLocation(
            "transportmod:textures/dashboard.png");
    /**
     * Side length of the sheet in the doubled coordinate space callers use. blit halves it to 285,
     * so coordinates up to 570 passed by the dashboards reach across the whole sheet.
     */
    private static final int driving_s = 570;

    /**
     * Draws the electric bus panel: a 182x110 background, five text rows, a door strip and a row
     * of lamps. It needs an ElectricBusVF below the player and an ElectricBus within 9 units of
     * the search point. If that body is not found, nothing is drawn and the seat's door counters
     * are left untouched.
     */
    public static void busDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The gate needs three things: the player is riding, a BusDriverSeat lies within 1 unit of
        // the player, and an ElectricBusVF lies within 3 units of a point 2 below the player.
        // Failing any one of them skips the whole panel for this call.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(BusDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(ElectricBusVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        // Looked up only after the exists check above has passed for the same class, radius and
        // point.
        Entity seat = PTMEntity.getNearest(BusDriverSeat.class, 1, world, x, y, z);

        // 182 is half of the 364-wide background, which blit draws at 182 wide. The panel's right
        // edge therefore sits at m_85445_(). In the same way, 110 is half of 220, so its bottom
        // edge sits at m_85446_().
        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        // Buses do not read a current field. They pass this fixed 630 to the power row, so it
        // always reads 630 V.
        int current = 630;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean stop = false;

        Entity main = null;
        // The body is searched for around the point that PTMCoords derives from the seat with
        // offset -4, within a radius of 9. The player's own y is used for this search.
        if (PTMEntity.exists(ElectricBus.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(ElectricBus.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        // The door-counter update and its write-back to the seat both sit inside this block.
        // Frames without a found body leave the stored counters as they were.
        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            stop = ((TransportF) main).stopWaiting;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            // Drawn first so that the text and every lamp drawn later lie on top of it.
            blit(ms, sx, sy, 0, 0, 364, 220);

            // A 6-unit inset from the panel corner for the text block. The door strip and lamps
            // below are placed relative to this shifted origin.
            sx += 6;
            sy += 6;
            // Passing true for hasMultipleGears makes gear 1 print as "1" instead of "D". Type 1
            // picks bus entries out of the line table, and the line name is drawn in aqua.
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, true,
                    ColorCodes.aqua, 1);

            // The text block takes five rows of 10 (50 units). Moving down 80 puts the door strip
            // 30 units below the last row.
            sy += spacing * 8;
            // These are the number of calls that a door lamp stays lit after its door closes,
            // counted by the stored counters below. The front and back doors time out separately:
            // 220 calls for the front, 350 for the back.
            int f_doors = 220;
            int b_doors = 350;

            // The counters live on the seat entity, so they persist across calls. The values
            // computed here are written back to it at the end of this block. The states are: 0
            // means idle, -1 means the door is open, and 1 up to the limit means a countdown is
            // running after the door closed.
            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // An open door forces a counter that is 0 or positive back to -1. Reopening a door
            // during a countdown therefore cancels the countdown.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;

            // The increment runs before the step that releases -1 to 1. A door that closes this
            // call therefore starts at 1 and only begins to climb on the next call.
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            // The door has just closed, so the countdown starts. For example, with the front door
            // open the counter reads -1. On the first call with the door shut it becomes 1, then
            // 2, 3 and so on, one per call.
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;

            // The countdown ends here. With f_doors 220, a counter of 219 is incremented to 220,
            // this check resets it to 0, and the lamp goes dark. Any larger stored value is also
            // cleared.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // These offsets place the 51x17 door strip (102x34 halved) relative to the text
            // origin. The lamps on it sit 3 units lower than the strip.
            int moveX = 58;
            int moveY = -8;
            blit(ms, sx + moveX, sy + moveY, 2, 282, 102, 34);
            // The closed sprite is used only when the door is shut and no countdown is running.
            // While the counter is positive, the open-state sprite stays in place even though the
            // door is already closed.
            if (!doorsRF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 39, sy + moveY + 3, 182, 288, 14, 20);
            else
                blit(ms, sx + moveX + 39, sy + moveY + 3, 182, 325, 14, 20);
            if (!doorsRB && backDoorLight <= 0)
                blit(ms, sx + moveX + 6, sy + moveY + 3, 116, 288, 48, 20);
            else
                blit(ms, sx + moveX + 6, sy + moveY + 3, 116, 325, 48, 20);

            // The lamp row sits 28 units above the door strip.
            sy -= 28;
            // Both branches move sx by the same 14, 16 and 16. The lamps after this block
            // therefore land in the same place whether the engine is on or off.
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning lamp lights only while the vehicle has non-zero speed and a door is open
            // or a door countdown is still running. Standing still with doors open leaves it dark.
            if (speed != 0 && (doorsRB || doorsRF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;
            // The stop lamp needs both the engine on and stopWaiting set. With the engine off it
            // always shows the unlit sprite.
            if (isOn && stop)
                blit(ms, sx, sy, 266, 512, 38, 20);
            else
                blit(ms, sx, sy, 306, 512, 38, 20);

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the long electric bus panel. It follows the same steps as busDashboard, but is gated
     * on LongBusVF and reads a LongBusF. Its door strip is wider (87 units), its back-door section
     * is drawn in two pieces, and its door countdowns are 160 and 200 calls.
     */
    public static void longBusDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // Seat within 1 unit and LongBusVF within 3 units of the point 2 below the player. Without
        // both, this call draws nothing.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(BusDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(LongBusVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(BusDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        // The fixed 630 that buses show as their power reading. The current is not taken from the
        // vehicle.
        int current = 630;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean stop = false;

        Entity main = null;
        // The search point and radius are the same as for the standard bus, but the class searched
        // for is LongBusF.
        if (PTMEntity.exists(LongBusF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(LongBusF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            stop = ((TransportF) main).stopWaiting;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            // Same 182x110 background as the other transit panels.
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            // Bus gearing again: true keeps gear 1 as "1". Type 1 looks the line up among bus
            // entries.
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, true,
                    ColorCodes.aqua, 1);

            sy += spacing * 8;
            // The long bus's lamp hold times: the front door stays lit for 160 calls after
            // closing, the back doors for 200.
            int f_doors = 160;
            int b_doors = 200;

            // These seat fields are shared with the other driver panels that use this seat class.
            // The counters carry on from whatever value was last written.
            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // Any open front or back door pins its counter at -1. A countdown already in progress
            // is dropped.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;

            // The countdown only climbs while the door stays shut, and the limit caps it. A
            // counter equal to the limit still gets one more increment, and the reset below clears
            // it.
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;

            // This reset turns a finished countdown back into the idle 0 before any sprite is
            // chosen from it.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // The wider strip starts 44 units in from the text origin. Its texture is taken at v
            // 354, a different row from the standard bus strip.
            int moveX = 44;
            int moveY = -8;
            blit(ms, sx + moveX, sy + moveY, 2, 354, 174, 34);
            // The front lamp stays in its lit state until the countdown reaches 0 again.
            if (!doorsRF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 288, 14, 20);
            else
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 325, 14, 20);
            // Both back-door segments switch together on the single back counter.
            if (!doorsRB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 288, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 288, 14, 20);
            } else {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 325, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 325, 14, 20);
            }

            // The lamp row follows: engine, bus current lamp, a lamp that depends only on the
            // engine, the moving-with-doors warning and the stop lamp.
            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning fires only while moving with a door open or still counting down.
            if (speed != 0 && (doorsRB || doorsRF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;
            // The stop lamp is read from stopWaiting and masked by the engine state.
            if (isOn && stop)
                blit(ms, sx, sy, 266, 512, 38, 20);
            else
                blit(ms, sx, sy, 306, 512, 38, 20);

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the standard trolleybus panel for a NewTrolleybus or OldTrolleybus body. It adds a
     * pole indicator and a power lamp that follows the vehicle's current. Door hold times depend
     * on which of the two bodies was found.
     */
    public static void trolleybusDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world,
                                           LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // Unlike the other gates, this one returns when a LongTrolleybusVF is present and does not
        // require any particular body type below. The long trolleybus is left to
        // longTrolleybusDashboard, so the two panels do not both draw for one seat.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrolleybusDriverSeat.class, 1, world, x, y, z)
                || PTMEntity.exists(LongTrolleybusVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrolleybusDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        // Starts at 0. Unlike the buses, trolleybuses take their power reading from the vehicle's
        // current field once a body is found.
        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean stop = false;
        boolean polesUp = false;

        Entity main = null;
        // NewTrolleybus is searched for first. An OldTrolleybus is read only when no NewTrolleybus
        // is within 9 units of the search point.
        if (PTMEntity.exists(NewTrolleybus.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(NewTrolleybus.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        else if (PTMEntity.exists(OldTrolleybus.class, 9, world, PTMCoords.getX(-4, seat), y,
                PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(OldTrolleybus.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            // Poles count as up when the trolleypoles string contains "up" anywhere.
            polesUp = ((TransportF) main).trolleypoles.contains("up");
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            stop = ((TransportF) main).stopWaiting;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            // false makes gear 1 print as "D". Type 2 selects trolleybus lines, and the line name
            // is drawn in blue.
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.blue, 2);

            sy += spacing * 8;
            // The hold times are 100 and 220 calls unless the body is a NewTrolleybus, which gets
            // 215 and 240.
            int f_doors = 100;
            int b_doors = 220;
            // The two trolleybus bodies are told apart by whether main.toString() contains
            // "NewTrolleybus".
            if (main.toString().contains("NewTrolleybus")) {
                f_doors = 215;
                b_doors = 240;
            }

            // These are the same seat fields the other panels use. They carry the countdown
            // between calls.
            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // Opening a door resets its counter to -1, cancelling a countdown.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;

            // The increment is skipped while a counter sits at 0 (idle) or -1 (open).
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;

            // For example, on an old trolleybus the front countdown runs 1, 2, …, 99. The next
            // call increments it to 100, which is at least f_doors, so it drops to 0.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // moveY is -2 here rather than the buses' -8. That leaves room above the strip for the
            // pole sprite drawn 9 units higher.
            int moveX = 58;
            int moveY = -2;
            blit(ms, sx + moveX, sy + moveY, 2, 318, 102, 34);
            if (!doorsRF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 39, sy + moveY + 3, 182, 288, 14, 20);
            else
                blit(ms, sx + moveX + 39, sy + moveY + 3, 182, 325, 14, 20);
            if (!doorsRB && backDoorLight <= 0)
                blit(ms, sx + moveX + 6, sy + moveY + 3, 116, 288, 48, 20);
            else
                blit(ms, sx + moveX + 6, sy + moveY + 3, 116, 325, 48, 20);
            // The pole sprite is 61x9 once halved. It is drawn 12 units left of the strip and 9
            // units above it.
            if (polesUp)
                blit(ms, sx + moveX - 12, sy + moveY - 9, 182, 358, 122, 18);
            else
                blit(ms, sx + moveX - 12, sy + moveY - 9, 182, 380, 122, 18);

            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // The current falls into four bands: below 400, 400 to 499, 500 to 599, and 600
                // and up. Together they cover every int, so exactly one sprite is drawn. For
                // example, a current of 450 takes the second band, and 630 the last.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning logic is the same as on the buses, using only the right-side door flags.
            if (speed != 0 && (doorsRB || doorsRF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;
            // This stop lamp is only on the trolleybus and bus panels. The tram and train panels
            // stop after the warning lamp.
            if (isOn && stop)
                blit(ms, sx, sy, 266, 512, 38, 20);
            else
                blit(ms, sx, sy, 306, 512, 38, 20);

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the long trolleybus panel from a LongTrolleybusF. It has the wider two-piece back-door
     * strip, the pole indicator and the current-banded power lamp. Door hold times are 160 and 200
     * calls.
     */
    public static void longTrolleybusDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world,
                                               LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The positive LongTrolleybusVF check here is the mirror of the negated one in
        // trolleybusDashboard. For any given call, only one of the two panels passes its gate.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrolleybusDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(LongTrolleybusVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrolleybusDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean stop = false;
        boolean polesUp = false;

        Entity main = null;
        // Only LongTrolleybusF is searched for. If it is missing, the panel is skipped for this
        // call.
        if (PTMEntity.exists(LongTrolleybusF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(LongTrolleybusF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            stop = ((TransportF) main).stopWaiting;
            // As on the standard trolleybus, any occurrence of "up" in trolleypoles counts as
            // raised.
            polesUp = ((TransportF) main).trolleypoles.contains("up");
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.blue, 2);

            sy += spacing * 8;
            int f_doors = 160;
            int b_doors = 200;

            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // The door-counter steps are the same as on the other single-side panels, with hold
            // times of 160 (front) and 200 (back).
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;

            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;

            // A finished countdown is cleared before the sprites read the counters.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // The strip texture row is v 390, and the strip is 2 units lower than on the long bus
            // so the poles fit above it.
            int moveX = 44;
            int moveY = -2;
            blit(ms, sx + moveX, sy + moveY, 2, 390, 174, 34);
            if (!doorsRF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 288, 14, 20);
            else
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 325, 14, 20);
            if (!doorsRB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 288, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 288, 14, 20);
            } else {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 325, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 325, 14, 20);
            }
            // The pole sprite uses the same position and texture as on the standard trolleybus.
            if (polesUp)
                blit(ms, sx + moveX - 12, sy + moveY - 9, 182, 358, 122, 18);
            else
                blit(ms, sx + moveX - 12, sy + moveY - 9, 182, 380, 122, 18);

            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // The same four current bands as trolleybusDashboard choose the power lamp.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning lights when the speed is non-zero and any door is open or counting down.
            if (speed != 0 && (doorsRB || doorsRF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;
            // The stop lamp reads stopWaiting. With the engine off it stays unlit.
            if (isOn && stop)
                blit(ms, sx, sy, 266, 512, 38, 20);
            else
                blit(ms, sx, sy, 306, 512, 38, 20);

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the tram panel for an old or modern tram. It shows a current-banded power lamp and a
     * pantograph indicator whose sprite depends on the tram model. There is no stop lamp.
     */
    public static void tramDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The gate passes when either OldTramVF or ModernTramVF lies within 3 units of the point 2
        // below the player. The front body found later may still be of either model.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TramDriverSeat.class, 1, world, x, y, z)
                || (!PTMEntity.exists(OldTramVF.class, 3, world, x, y - 2, z)
                && !PTMEntity.exists(ModernTramVF.class, 3, world, x, y - 2, z))) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TramDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean rhombUp = false;

        Entity main = null;
        // OldTramF is searched for first, then ModernTramF. Whichever is found decides both the
        // data read and the pantograph sprite.
        if (PTMEntity.exists(OldTramF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(OldTramF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        else if (PTMEntity.exists(ModernTramF.class, 9, world, PTMCoords.getX(-4, seat), y,
                PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(ModernTramF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            // rhombusUp drives the pantograph sprite drawn above the door strip.
            rhombUp = ((TransportF) main).rhombusUp;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.red, 3);

            sy += spacing * 8;
            // Both trams hold each door lamp for 160 calls after closing. The ModernTram branch
            // below assigns the same 160 values.
            int f_doors = 160;
            int b_doors = 160;
            if (main.toString().contains("ModernTram")) {
                f_doors = 160;
                b_doors = 160;
            }

            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // The counter steps are the same as on the buses: -1 while open, 1 on closing,
            // counting up to the hold time, then 0.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;

            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;

            // Example: the back counter climbs to 159. The next call makes it 160, and it resets
            // to 0 here.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // The tram strip is taken at v 426 and drawn 4 units above the door-strip line.
            int moveX = 44;
            int moveY = -4;
            blit(ms, sx + moveX, sy + moveY, 2, 426, 174, 34);
            // The front lamp shows its closed sprite only once the door is shut and the countdown
            // is over.
            if (!doorsRF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 288, 14, 20);
            else
                blit(ms, sx + moveX + 74, sy + moveY + 3, 228, 325, 14, 20);
            if (!doorsRB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 288, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 288, 14, 20);
            } else {
                blit(ms, sx + moveX + 5, sy + moveY + 3, 228, 325, 62, 20);
                blit(ms, sx + moveX + 52, sy + moveY + 3, 274, 325, 14, 20);
            }

            // The toString check picks one of two pantograph sprite pairs. The raised and lowered
            // images for the old tram come from a different part of the sheet than those for any
            // other body.
            if (main.toString().contains("OldTramF")) {
                if (rhombUp)
                    blit(ms, sx + moveX + 26, sy + moveY - 7, 182, 402, 122, 14);
                else
                    blit(ms, sx + moveX + 26, sy + moveY - 7, 182, 420, 122, 14);
            } else {
                if (rhombUp)
                    blit(ms, sx + moveX + 26, sy + moveY - 7, 308, 358, 122, 14);
                else
                    blit(ms, sx + moveX + 26, sy + moveY - 7, 308, 376, 122, 14);
            }

            // The lamp row for trams: engine, current-banded power lamp, the engine-only lamp,
            // then the moving-with-doors warning.
            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // Any current below 400 picks the first sprite and 600 or more picks the last. The
                // two middle bands are half-open, at 400 to 499 and 500 to 599.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning sprite appears only when the tram moves while a door is open or still
            // counting down.
            if (speed != 0 && (doorsRB || doorsRF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the panel for A and B trains. Doors on both sides are tracked: each side gets its own
     * lamp, while the front and back door lamps combine the two sides. The hold time after closing
     * is a short 52 calls.
     */
    public static void trainABDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The seat must be a TrDriverSeat within 1 unit, and an ATrainVF or a BTrainVF must lie
        // within 3 units of the point 2 below the player.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                || (!PTMEntity.exists(ATrainVF.class, 3, world, x, y - 2, z)
                && !PTMEntity.exists(BTrainVF.class, 3, world, x, y - 2, z))) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean doorsLF = false;
        boolean doorsLB = false;

        Entity main = null;
        // ATrainF is tried first, then BTrainF, both within 9 units of the point PTMCoords derives
        // from the seat with offset -4.
        if (PTMEntity.exists(ATrainF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(ATrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        else if (PTMEntity.exists(BTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(BTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsLF = ((TransportF) main).doorsOpenLF;
            doorsLB = ((TransportF) main).doorsOpenLB;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            // false prints gear 1 as "D". Type 5 is shared by all the A to D train panels, so they
            // read the same line entries, and the line name is yellow.
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.yellow, 5);

            sy += spacing * 8;
            // The front and back counters use the same hold time here, 52 calls.
            int f_doors = 52;
            int b_doors = 52;

            // Only one front and one back counter exist, so the left and right doors of a section
            // share a single countdown.
            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // Either side's open door resets the counter to -1. The else-if makes a single reset
            // per call whichever side is open.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            else if (doorsLF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;
            else if (doorsLB && backDoorLight >= 0)
                backDoorLight = -1;

            // With a side door open, the counter has just been set to -1 above, so neither branch
            // here increments it. Counting resumes only after both doors of a section are shut.
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            else if (!doorsLF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            else if (!doorsLB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            // When exactly one side is open, the -1 set above is released to 1 in the same call,
            // because the other side counts as shut. The stored value then sits at 1 until that
            // door closes, and counts up from there. With both sides open it stays at -1.
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            else if (!doorsLF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;
            else if (!doorsLB && backDoorLight == -1)
                backDoorLight = 1;

            // For example, with all doors shut a counter of 51 becomes 52, and this check returns
            // it to 0.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            // The train strip is 131x17 after halving, drawn 20 units in from the text origin,
            // with texture taken at v 498.
            int moveX = 20;
            int moveY = -8;
            blit(ms, sx + moveX, sy + moveY, 2, 498, 262, 34);
            // This small sprite at offset 5 is drawn with the same texture region whatever the
            // door state.
            blit(ms, sx + moveX + 5, sy + moveY + 3, 318, 288, 8, 20);
            // The front lamp uses the closed sprite only when neither side's front door is open
            // and the countdown has ended.
            if (!doorsRF && !doorsLF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 288, 8, 20);
            else
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 325, 8, 20);
            // The three back-door sprites switch together, driven by both back door flags and the
            // shared back counter.
            if (!doorsRB && !doorsLB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 288, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 288, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 288, 42, 20);
            } else {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 325, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 325, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 325, 42, 20);
            }
            // These are the side lamps. The left lamp, 14 units before the strip, lights while
            // either left door is open. The right lamp, at offset 138, does the same for the right
            // doors. Neither follows the countdown.
            if (!doorsLB && !doorsLF)
                blit(ms, sx + moveX - 14, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX - 14, sy + moveY + 3, 408, 288, 14, 20);
            if (!doorsRB && !doorsRF)
                blit(ms, sx + moveX + 138, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX + 138, sy + moveY + 3, 408, 288, 14, 20);

            sy -= 28;
            // Engine and current bands are the same as on the trolleybus and tram panels.
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning condition here also includes the left-door flags.
            if (speed != 0 && (doorsRB || doorsRF || doorsLB || doorsLF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the C train panel. The gate needs a CTrainVF, but the body read may be a CTrainF or,
     * failing that, a DTrainF. Doors work as on the A/B panel, with a hold time of 90 calls.
     */
    public static void trainCDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The seat and CTrainVF are searched for within 1 and 3 units of the player's position and
        // of the point 2 below it.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(CTrainVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean doorsLF = false;
        boolean doorsLB = false;

        Entity main = null;
        // CTrainF is preferred. A DTrainF within 9 units of the search point is read only when no
        // CTrainF is found.
        if (PTMEntity.exists(CTrainF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(CTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        else if (PTMEntity.exists(DTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(DTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsLF = ((TransportF) main).doorsOpenLF;
            doorsLB = ((TransportF) main).doorsOpenLB;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.yellow, 5);

            sy += spacing * 8;
            // Both door lamps stay lit 90 calls after their doors close.
            int f_doors = 90;
            int b_doors = 90;

            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // Either side's open door pins the section counter at -1.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            else if (doorsLF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;
            else if (doorsLB && backDoorLight >= 0)
                backDoorLight = -1;

            // Counting proceeds only once both sides of a section are closed. One open side holds
            // the counter at 1 (see the release step).
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            else if (!doorsLF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            else if (!doorsLB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            // Both sides closed: a counter of -1 becomes 1 and starts counting on the next call.
            // With one side still open, the counter lands at 1 but is set back to -1 on the next
            // call.
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            else if (!doorsLF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;
            else if (!doorsLB && backDoorLight == -1)
                backDoorLight = 1;

            // A counter that reaches 90 is cleared to 0.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            int moveX = 20;
            int moveY = -8;
            // The strip is taken at v 462. trainDDashboard uses the same strip.
            blit(ms, sx + moveX, sy + moveY, 2, 462, 262, 34);
            blit(ms, sx + moveX + 5, sy + moveY + 3, 318, 288, 8, 20);
            // Front lamp: the closed sprite needs both front doors shut and no countdown running.
            if (!doorsRF && !doorsLF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 288, 8, 20);
            else
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 325, 8, 20);
            if (!doorsRB && !doorsLB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 288, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 288, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 288, 42, 20);
            } else {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 325, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 325, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 325, 42, 20);
            }
            // Left and right side lamps follow only the door flags, not the countdown.
            if (!doorsLB && !doorsLF)
                blit(ms, sx + moveX - 14, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX - 14, sy + moveY + 3, 408, 288, 14, 20);
            if (!doorsRB && !doorsRF)
                blit(ms, sx + moveX + 138, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX + 138, sy + moveY + 3, 408, 288, 14, 20);

            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // The same four current bands select the power lamp sprite.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning lights while moving with any of the four doors open or any countdown
            // running.
            if (speed != 0 && (doorsRB || doorsRF || doorsLB || doorsLF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * The D train dashboard requires a DTrainVF and searches DTrainF before CTrainF. A CTrainF
     * is read only when no D body is within 9 units of the search point.
     */
    public static void trainDDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        // Position used for the seat gate and the DTrainVF check 2 units below.
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(DTrainVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean doorsLF = false;
        boolean doorsLB = false;
        // rhombUp exists only on the D and E train panels among the trains. It drives the
        // pantograph sprite.
        boolean rhombUp = false;

        Entity main = null;
        if (PTMEntity.exists(DTrainF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(DTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));
        else if (PTMEntity.exists(CTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(CTrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsLF = ((TransportF) main).doorsOpenLF;
            doorsLB = ((TransportF) main).doorsOpenLB;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            // Read from whichever body was found, D or C.
            rhombUp = ((TransportF) main).rhombusUp;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;

            // false prints gear 1 as "D". Type 5 and yellow match the other A to D trains.
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.yellow, 5);

            sy += spacing * 8;
            // The door hold time is 90 calls, as on the C train.
            int f_doors = 90;
            int b_doors = 90;

            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // The left and right doors share each counter. Either side opening resets it to -1.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            else if (doorsLF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;
            else if (doorsLB && backDoorLight >= 0)
                backDoorLight = -1;

            // With both sides shut, counting goes 1, 2, …, 89, then 90, which the reset below
            // clears.
            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            else if (!doorsLF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            else if (!doorsLB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            // One side still open makes this reset-then-release pair leave the counter at 1 each
            // call.
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            else if (!doorsLF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;
            else if (!doorsLB && backDoorLight == -1)
                backDoorLight = 1;

            // The countdown is cleared here before any lamp reads it.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            int moveX = 20;
            int moveY = -8;
            // Same strip position and texture row as trainCDashboard.
            blit(ms, sx + moveX, sy + moveY, 2, 462, 262, 34);
            blit(ms, sx + moveX + 5, sy + moveY + 3, 318, 288, 8, 20);
            if (!doorsRF && !doorsLF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 288, 8, 20);
            else
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 325, 8, 20);
            if (!doorsRB && !doorsLB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 288, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 288, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 288, 42, 20);
            } else {
                blit(ms, sx + moveX + 18, sy + moveY + 3, 344, 325, 42, 20);
                blit(ms, sx + moveX + 49, sy + moveY + 3, 318, 325, 68, 20);
                blit(ms, sx + moveX + 93, sy + moveY + 3, 318, 325, 42, 20);
            }
            // The side lamps light directly from the door flags.
            if (!doorsLB && !doorsLF)
                blit(ms, sx + moveX - 14, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX - 14, sy + moveY + 3, 408, 288, 14, 20);
            if (!doorsRB && !doorsRF)
                blit(ms, sx + moveX + 138, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX + 138, sy + moveY + 3, 408, 288, 14, 20);
            // The pantograph sprite sits 70 units along the strip and 7 above it. It uses the same
            // texture pair the modern tram uses.
            if (rhombUp)
                blit(ms, sx + moveX + 70, sy + moveY - 7, 308, 358, 122, 14);
            else
                blit(ms, sx + moveX + 70, sy + moveY - 7, 308, 376, 122, 14);

            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // The current thresholds are the same as on the other electric panels.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // Any open door or running countdown at non-zero speed lights the warning.
            if (speed != 0 && (doorsRB || doorsRF || doorsLB || doorsLF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws the E train panel from an ETrainF. It shows a pantograph indicator, a different
     * back-door sprite layout and a 210-call door lamp hold time.
     */
    public static void trainEDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The gate needs the seat within 1 unit and an ETrainVF within 3 units of the point 2
        // below the player.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(ETrainVF.class, 3, world, x, y - 2, z)) {
            return;
        }
        Entity seat = PTMEntity.getNearest(TrDriverSeat.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 110;
        int spacing = 10;

        int current = 0;
        int gear = 0;
        double speed = 0;
        boolean isOn = false;
        boolean doorsRF = false;
        boolean doorsRB = false;
        boolean doorsLF = false;
        boolean doorsLB = false;
        boolean rhombUp = false;

        Entity main = null;
        // Only ETrainF is searched for. If it is missing, nothing is drawn.
        if (PTMEntity.exists(ETrainF.class, 9, world, PTMCoords.getX(-4, seat), y, PTMCoords.getZ(-4, seat)))
            main = PTMEntity.getNearest(ETrainF.class, 9, world, PTMCoords.getX(-4, seat), y,
                    PTMCoords.getZ(-4, seat));

        if (main != null) {
            isOn = ((TransportF) main).engine;
            doorsLF = ((TransportF) main).doorsOpenLF;
            doorsLB = ((TransportF) main).doorsOpenLB;
            doorsRF = ((TransportF) main).doorsOpenRF;
            doorsRB = ((TransportF) main).doorsOpenRB;
            rhombUp = ((TransportF) main).rhombusUp;
            speed = ((TransportF) main).f_20953_;
            gear = ((TransportF) main).gear;
            current = ((TransportF) main).current;
            blit(ms, sx, sy, 0, 0, 364, 220);

            sx += 6;
            sy += 6;

            // Type 4 selects E train lines. The line name is light green, and gear 1 prints as
            // "D".
            dashboardTextManager(mc, w, ms, world, player, sx, sy, main, current, gear, speed, spacing, false,
                    ColorCodes.lightGreen, 4);

            sy += spacing * 8;
            // A long hold time of 210 calls applies to each section.
            int f_doors = 210;
            int b_doors = 210;

            int frontDoorLight = ((DriverSeat) seat).dashboardDoorLightsF;
            int backDoorLight = ((DriverSeat) seat).dashboardDoorLightsB;

            // The door state steps are the same as on the other train panels.
            if (doorsRF && frontDoorLight >= 0)
                frontDoorLight = -1;
            else if (doorsLF && frontDoorLight >= 0)
                frontDoorLight = -1;
            if (doorsRB && backDoorLight >= 0)
                backDoorLight = -1;
            else if (doorsLB && backDoorLight >= 0)
                backDoorLight = -1;

            if (!doorsRF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            else if (!doorsLF && frontDoorLight >= 1 && frontDoorLight <= f_doors)
                frontDoorLight++;
            if (!doorsRB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            else if (!doorsLB && backDoorLight >= 1 && backDoorLight <= b_doors)
                backDoorLight++;
            if (!doorsRF && frontDoorLight == -1)
                frontDoorLight = 1;
            else if (!doorsLF && frontDoorLight == -1)
                frontDoorLight = 1;
            if (!doorsRB && backDoorLight == -1)
                backDoorLight = 1;
            else if (!doorsLB && backDoorLight == -1)
                backDoorLight = 1;

            // For example, 209 becomes 210, then resets here to 0.
            if (frontDoorLight >= f_doors)
                frontDoorLight = 0;
            if (backDoorLight >= b_doors)
                backDoorLight = 0;

            int moveX = 20;
            int moveY = -8;
            // The E strip is taken at v 534. Its three back-door sprites use different offsets and
            // sizes from the A to D layout.
            blit(ms, sx + moveX, sy + moveY, 2, 534, 262, 34);
            blit(ms, sx + moveX + 5, sy + moveY + 3, 318, 288, 8, 20);
            // Both front doors must be shut and the countdown done for the closed front sprite.
            if (!doorsRF && !doorsLF && frontDoorLight <= 0)
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 288, 8, 20);
            else
                blit(ms, sx + moveX + 123, sy + moveY + 3, 378, 325, 8, 20);
            if (!doorsRB && !doorsLB && backDoorLight <= 0) {
                blit(ms, sx + moveX + 22, sy + moveY + 3, 344, 288, 20, 20);
                blit(ms, sx + moveX + 50, sy + moveY + 3, 228, 288, 62, 20);
                blit(ms, sx + moveX + 102, sy + moveY + 3, 344, 288, 20, 20);
            } else {
                blit(ms, sx + moveX + 22, sy + moveY + 3, 344, 325, 20, 20);
                blit(ms, sx + moveX + 50, sy + moveY + 3, 228, 325, 62, 20);
                blit(ms, sx + moveX + 102, sy + moveY + 3, 344, 325, 20, 20);
            }
            if (!doorsLB && !doorsLF)
                blit(ms, sx + moveX - 14, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX - 14, sy + moveY + 3, 408, 288, 14, 20);
            if (!doorsRB && !doorsRF)
                blit(ms, sx + moveX + 138, sy + moveY + 3, 426, 288, 14, 20);
            else
                blit(ms, sx + moveX + 138, sy + moveY + 3, 408, 288, 14, 20);
            // The pantograph sprite has the same position and texture as on the D train.
            if (rhombUp)
                blit(ms, sx + moveX + 70, sy + moveY - 7, 308, 358, 122, 14);
            else
                blit(ms, sx + moveX + 70, sy + moveY - 7, 308, 376, 122, 14);

            sy -= 28;
            if (isOn) {
                blit(ms, sx, sy, 310, 400, 25, 25);
                sx += 14;
                // An engine that is on picks one of four power lamps by current band.
                if (current < 400)
                    blit(ms, sx, sy, 362, 490, 28, 20);
                else if (current >= 400 && current < 500)
                    blit(ms, sx, sy, 330, 490, 28, 20);
                else if (current >= 500 && current < 600)
                    blit(ms, sx, sy, 298, 490, 28, 20);
                else if (current >= 600)
                    blit(ms, sx, sy, 266, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 266, 442, 32, 20);
                sx += 16;
            } else {
                blit(ms, sx, sy, 336, 400, 25, 25);
                sx += 14;
                blit(ms, sx, sy, 394, 490, 28, 20);
                sx += 16;
                blit(ms, sx, sy, 300, 442, 32, 20);
                sx += 16;
            }
            // The warning condition includes both sides' doors and both counters.
            if (speed != 0 && (doorsRB || doorsRF || doorsLB || doorsLF || backDoorLight > 0 || frontDoorLight > 0))
                blit(ms, sx, sy, 400, 432, 26, 20);
            else
                blit(ms, sx, sy, 430, 432, 26, 20);
            sx += 13;

            ((DriverSeat) seat).dashboardDoorLightsF = frontDoorLight;
            ((DriverSeat) seat).dashboardDoorLightsB = backDoorLight;
        }
    }

    /**
     * Draws a small panel for a driver seat that has a TransportVE below it, usually at the far
     * end of a consist. It reads engine, gear and speed from a TransportF found further away, and
     * leaves the door counters alone.
     */
    public static void trainEndDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The gate is a TrDriverSeat within 1 unit and a TransportVE within 2 units of the point 2
        // below the player.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(TrDriverSeat.class, 1, world, x, y, z)
                || !PTMEntity.exists(TransportVE.class, 2, world, x, y - 2, z)) {
            return;
        }
        Entity ve = null;
        // The same TransportVE is searched for again after the gate, within the same radius of the
        // same point.
        if (PTMEntity.exists(TransportVE.class, 2, world, x, y - 2, z))
            ve = PTMEntity.getNearest(TransportVE.class, 2, world, x, y - 2, z);

        int sx = w.m_85445_() - 182;
        // The panel is only 20 units tall after halving, so it sits 24 above m_85446_() rather
        // than 110.
        int sy = w.m_85446_() - 24;

        int gear = 0;
        double speed = 0;
        boolean isOn = false;

        int sx0 = sx;
        if (ve != null) {
            int range = 20;
            // x and z are reused as the search point for the front body. It lies 36 units from the
            // TransportVE, by PTMCoords, and uses the player's y.
            x = PTMCoords.getX(36, ve);
            z = PTMCoords.getZ(36, ve);
            Entity front = null;
            // A TransportF within 20 units of that point supplies the data. When none is found,
            // the panel shows engine off, "N" and a speed of 0.
            if (PTMEntity.exists(TransportF.class, range, world, x, y, z)) {
                front = PTMEntity.getNearest(TransportF.class, range, world, x, y, z);
            }
            if (front != null) {
                isOn = ((TransportF) front).engine;
                speed = ((TransportF) front).f_20953_;
                gear = ((TransportF) front).gear;
            }
        }
        blit(ms, sx, sy, 0, 0, 364, 40);

        sx += 6;
        sy += 6;

        // sx and sy move the same way in both branches, so the text starts at the same place
        // either way.
        if (isOn) {
            blit(ms, sx, sy, 310, 400, 25, 25);
            sx += 30;
            sy += 2;
        } else {
            blit(ms, sx, sy, 336, 400, 25, 25);
            sx += 30;
            sy += 2;
        }

        String gr = "";
        // Only gears 0, -1 and 1 have labels here. Any other gear leaves gr empty, so the row
        // shows the label and a colon with nothing after.
        if (gear == 0)
            gr = "N";
        else if (gear == -1)
            gr = "R";
        else if (gear == 1)
            gr = "D";

        // The gear label comes from the "menu.dashboard.gear" translation key.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.gear").getString() + ": " + gr, sx, sy,
                ColorCodes.white);

        sx += 50;

        // The speed shown is formatted through VehicleB.displaySpeed, as on the transit panels.
        mc.f_91062_.m_92883_(ms,
                Component.m_237115_("menu.dashboard.speed").getString() + ": " + VehicleB.displaySpeed(speed), sx,
                sy,
                ColorCodes.white);

        sx += 70;
        sy += 9;

        // The bottom strip is drawn back at the panel's left edge, sx0, just below the text.
        blit(ms, sx0, sy, 0, 234, 364, 16);
    }

    /**
     * Draws the car panel. It has lamps for engine, fuel and front lights, and a text row with
     * gear, speed and fuel. The vehicle is the entity the player is riding, not one found by a
     * proximity search.
     */
    public static void carDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The car dashboard stands down when the ridden vehicle is an emergency vehicle, or a taxi
        // or scooter is within 2 units. The emergency, taxi and scooter dashboards cover those, so
        // normal cars and these never draw together.
        if (!(player.m_20202_() instanceof RidableCar)
                || !PTMEntity.exists(RidableCar.class, 3, world, x, y, z)
                || player.m_20202_() instanceof RidableAmbulance
                || player.m_20202_() instanceof RidableEMS
                || player.m_20202_() instanceof RidableFiretruck
                || player.m_20202_() instanceof RidablePoliceCar
                || PTMEntity.exists(Taxi.class, 2, world, x, y, z)
                || PTMEntity.exists(RidableScooter.class, 2, world, x, y, z)
                || player.m_20202_() instanceof RidablePoliceVan) {
            return;
        }
        // The vehicle comes from player.m_20202_(), a RidableCar, unlike the proximity searches above.
        Entity car = player.m_20202_();

        int sx = w.m_85445_() - 182;
        // 38 above m_85446_(), which fits the 30-unit background (60 halved) plus the bottom
        // strip.
        int sy = w.m_85446_() - 38;

        int gear = 0;
        int speed = 0;
        int fuel = 0;
        boolean isOn = false;
        boolean lights = false;

        int sx0 = sx;

        isOn = ((RidableCar) car).engine;
        lights = ((RidableCar) car).frontLights;
        // The cast to int truncates toward zero before the sign is dropped below. For example,
        // -3.7 becomes -3 and then shows as 3.
        speed = (int) ((RidableCar) car).f_20953_;
        gear = ((RidableCar) car).gear;
        fuel = ((RidableCar) car).fuel;
        blit(ms, sx, sy, 0, 0, 364, 60);

        sx += 6;
        sy += 6;

        // The fuel lamp appears only with the engine on. With it off, a fixed sprite takes its
        // place, and the front-light lamp shows unlit whatever frontLights holds.
        if (isOn) {
            blit(ms, sx, sy, 310, 400, 25, 25);
            sx += 14;
            blit(ms, sx, sy, 394, 490, 28, 20);
            sx += 16;
            // The fuel bands are: 5 or less, 6 to 9, 10 to 24, and 25 to 100. A fuel value above
            // 100 matches no branch, so no gauge sprite is drawn for that call.
            if (fuel <= 5)
                blit(ms, sx, sy, 344, 465, 22, 22);
            else if (fuel >= 6 && fuel < 10)
                blit(ms, sx, sy, 318, 465, 22, 22);
            else if (fuel >= 10 && fuel < 25)
                blit(ms, sx, sy, 292, 465, 22, 22);
            else if (fuel >= 25 && fuel <= 100)
                blit(ms, sx, sy, 266, 465, 22, 22);
            sx += 12;
            if (lights)
                blit(ms, sx, sy, 266, 442, 32, 20);
            else
                blit(ms, sx, sy, 300, 442, 32, 20);
            sx += 18;
            // This last sprite is the same in both branches.
            blit(ms, sx, sy, 433, 432, 20, 20);
        } else {
            blit(ms, sx, sy, 336, 400, 25, 25);
            sx += 14;
            blit(ms, sx, sy, 394, 490, 28, 20);
            sx += 16;
            blit(ms, sx, sy, 370, 465, 22, 22);
            sx += 12;
            blit(ms, sx, sy, 300, 442, 32, 20);
            sx += 18;
            blit(ms, sx, sy, 433, 432, 20, 20);
        }
        // The text row starts 16 below the lamp row and goes back to the panel's left inset.
        sy += 16;
        sx = sx0 + 6;
        // Any gear other than 0 or -1 prints as its number. There is no "D" mapping on the car
        // panel.
        String gr = String.valueOf(gear);
        if (gear == 0)
            gr = "N";
        else if (gear == -1)
            gr = "R";

        // Reverse motion shows as a positive speed.
        if (speed < 0)
            speed *= -1;

        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.gear").getString() + ": " + gr, sx, sy,
                ColorCodes.white);

        sx += 50;

        // The speed here is the raw truncated int, not displaySpeed as on the transit panels.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.speed").getString() + ": " + speed, sx, sy,
                ColorCodes.white);

        sx += 60;

        // Fuel is printed as the plain field value.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.fuel").getString() + ": " + fuel, sx, sy,
                ColorCodes.white);

        sy += 8;

        // The bottom strip is placed 8 units below the text row, at the panel's left edge.
        blit(ms, sx0, sy, 0, 234, 364, 16);
    }

    /**
     * Draws the emergency vehicle panel. It is the car layout plus two more lamps, one for the
     * lights flag and one for the siren.
     */
    public static void emDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // Riding any of the five emergency vehicle types enables this panel.
        if (!(player.m_20202_() instanceof RidableCar)
                || !(player.m_20202_() instanceof RidableAmbulance
                || player.m_20202_() instanceof RidableEMS
                || player.m_20202_() instanceof RidablePoliceCar
                || player.m_20202_() instanceof RidablePoliceVan
                || player.m_20202_() instanceof RidableFiretruck)) {
            return;
        }
        // The vehicle comes from the player's ridden entity, which the gate has just checked is a
        // RidableCar.
        Entity car = player.m_20202_();

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 38;

        int gear = 0;
        int speed = 0;
        int fuel = 0;
        boolean isOn = false;
        boolean f_lights = false;
        boolean siren = false;
        boolean lights = false;

        int sx0 = sx;

        isOn = ((RidableCar) car).engine;
        f_lights = ((RidableCar) car).frontLights;
        // siren is stored as a number, and any value above 0 lights the siren lamp.
        siren = ((RidableCar) car).siren > 0;
        // This lights flag is separate from frontLights: frontLights drives the headlight lamp,
        // and this one drives the lamp 50 units further right.
        lights = ((RidableCar) car).lights;
        speed = (int) ((RidableCar) car).f_20953_;
        gear = ((RidableCar) car).gear;
        fuel = ((RidableCar) car).fuel;
        blit(ms, sx, sy, 0, 0, 364, 60);

        sx += 6;
        sy += 6;

        if (isOn) {
            blit(ms, sx, sy, 310, 400, 25, 25);
            sx += 14;
            blit(ms, sx, sy, 394, 490, 28, 20);
            sx += 16;
            // The same fuel bands as the car panel. Values above 100 draw no fuel sprite.
            if (fuel <= 5)
                blit(ms, sx, sy, 344, 465, 22, 22);
            else if (fuel >= 6 && fuel < 10)
                blit(ms, sx, sy, 318, 465, 22, 22);
            else if (fuel >= 10 && fuel < 25)
                blit(ms, sx, sy, 292, 465, 22, 22);
            else if (fuel >= 25 && fuel <= 100)
                blit(ms, sx, sy, 266, 465, 22, 22);
            sx += 12;
            if (f_lights)
                blit(ms, sx, sy, 266, 442, 32, 20);
            else
                blit(ms, sx, sy, 300, 442, 32, 20);
            sx += 18;
            blit(ms, sx, sy, 433, 432, 20, 20);
            // A 50-unit gap separates the car lamps from the emergency lamps. The siren lamp
            // follows 18 units later.
            sx += 50;
            if (lights)
                blit(ms, sx, sy, 394, 398, 28, 24);
            else
                blit(ms, sx, sy, 454, 398, 28, 24);
            sx += 18;
            if (siren)
                blit(ms, sx, sy, 340, 432, 26, 22);
            else
                blit(ms, sx, sy, 370, 432, 26, 22);
        } else {
            // With the engine off, the emergency lamps use their unlit sprites whatever the siren
            // and light fields hold.
            blit(ms, sx, sy, 336, 400, 25, 25);
            sx += 14;
            blit(ms, sx, sy, 394, 490, 28, 20);
            sx += 16;
            blit(ms, sx, sy, 370, 465, 22, 22);
            sx += 12;
            blit(ms, sx, sy, 300, 442, 32, 20);
            sx += 18;
            blit(ms, sx, sy, 433, 432, 20, 20);
            sx += 50;
            blit(ms, sx, sy, 454, 398, 28, 24);
            sx += 18;
            blit(ms, sx, sy, 370, 432, 26, 22);
        }
        sy += 16;
        sx = sx0 + 6;
        // Gears are labelled "N" and "R" for 0 and -1. Any other gear prints as a number.
        String gr = String.valueOf(gear);
        if (gear == 0)
            gr = "N";
        else if (gear == -1)
            gr = "R";

        // The speed was already truncated to int. Only its sign is dropped here.
        if (speed < 0)
            speed *= -1;

        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.gear").getString() + ": " + gr, sx, sy,
                ColorCodes.white);

        sx += 50;

        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.speed").getString() + ": " + speed, sx, sy,
                ColorCodes.white);

        sx += 60;

        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.fuel").getString() + ": " + fuel, sx, sy,
                ColorCodes.white);

        sy += 8;
        // This bottom strip uses the same texture and position rule as on the car panel.
        blit(ms, sx0, sy, 0, 234, 364, 16);
    }

    /**
     * Draws the taxi panel with two text lines, distance and fare, read from the nearest Taxi. It
     * has no lamps.
     */
    public static void taxiDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The taxi only needs to be within 2 units of a riding player. The player's ridden entity
        // is not checked.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(Taxi.class, 2, world, x, y, z)) {
            return;
        }
        Entity taxi = PTMEntity.getNearest(Taxi.class, 2, world, x, y, z);
        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 33;

        int distance = 0;
        double cost = 0;

        int sx0 = sx;

        // The cast to int drops the fractional part of distanceTraveled. For example, 12.9 shows
        // as 12.
        distance = (int) ((Taxi) taxi).distanceTraveled;
        cost = ((Taxi) taxi).cost;
        blit(ms, sx, sy, 0, 0, 364, 58);

        sx += 6;
        sy += 8;

        // The "menu.dashboard.distance" translation carries a "#" placeholder, and every "#" is
        // replaced by the distance number.
        String distanceText = Component.m_237115_("menu.dashboard.distance").getString()
                .replace("#", String.valueOf(distance));
        mc.f_91062_.m_92883_(ms, distanceText, sx, sy, ColorCodes.lightBlue);

        sy += 12;

        // cost is appended with Java's default double formatting. For example, 3.0 prints as
        // "3.0", and 12.5 as "12.5".
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.cost").getString() + ": " + cost, sx, sy,
                ColorCodes.lightBlue);

        sy += 9;
        // The bottom strip is placed 9 below the cost line.
        blit(ms, sx0, sy, 0, 234, 364, 16);
    }

    /**
     * Draws the scooter panel: distance and fare as on the taxi, plus a speed reading on the first
     * row.
     */
    public static void scooterDashboard(Minecraft mc, Window w, PoseStack ms, LevelAccessor world, LocalPlayer player) {
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);
        // The scooter must be within 1 unit of a riding player, a tighter radius than the taxi's
        // 2.
        if (!PTMEntity.isRiding(player)
                || !PTMEntity.exists(RidableScooter.class, 1, world, x, y, z)) {
            return;
        }
        Entity scooter = PTMEntity.getNearest(RidableScooter.class, 1, world, x, y, z);

        int sx = w.m_85445_() - 182;
        int sy = w.m_85446_() - 33;

        // All three values are read before drawing. The int casts truncate distance and speed
        // toward zero.
        int distance = (int) ((RidableScooter) scooter).distanceTraveled;
        int speed = (int) ((RidableScooter) scooter).f_20953_;
        double cost = ((RidableScooter) scooter).cost;

        int sx0 = sx;

        blit(ms, sx, sy, 0, 0, 364, 58);

        sx += 6;
        sy += 8;

        String dist = Component.m_237115_("menu.dashboard.distance").getString()
                .replace("#", String.valueOf(distance));
        // The speed is placed 110 units to the right of the distance text on the same row.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.speed").getString() + ": " + speed, sx + 110, sy,
                ColorCodes.white);
        mc.f_91062_.m_92883_(ms, dist, sx, sy, ColorCodes.lightBlue);

        sy += 12;

        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.cost").getString() + ": " + cost, sx, sy,
                ColorCodes.lightBlue);

        // This strip sits 7 below the cost line, 2 less than on the taxi panel.
        sy += 7;
        blit(ms, sx0, sy, 0, 234, 364, 16);
    }

    /**
     * Every sprite in this class goes through here. Callers pass texture offsets and sizes in a
     * doubled scale, and all of them are halved before drawing. For example, (310, 400, 25, 25)
     * draws from u 155, v 200 at 12x12. The integer division drops the half pixel, while the float
     * offsets keep it, so 325 becomes 162.5.
     */
    private static void blit(PoseStack ms, int x, int y, float uOffset, float vOffset, int width, int height) {
        // The same RenderSystem calls run before every single draw, so no dashboard has to set
        // them up first.
        RenderSystem.m_157429_((float) 1, (float) 1, (float) 1, 1f);
        RenderSystem.m_157456_(0, driving);
        // The sheet size is passed halved as well, 285 by 285, to match the halved coordinates.
        GuiComponent.m_93133_(ms, x, y, uOffset / 2, vOffset / 2, width / 2, height / 2, driving_s / 2,
                driving_s / 2);
    }

    /**
     * Draws the five text rows shared by the transit panels: line, start, destination, power in
     * volts, and gear with speed. The route comes from the line table, matched by line number and
     * by the panel's type code.
     */
    private static void dashboardTextManager(Minecraft mc, Window w, PoseStack ms, LevelAccessor world,
                                             LocalPlayer player, int sx, int sy, Entity main, int current, int gear, double speed,
                                             int spacing, boolean hasMultipleGears, int line_color, int type) {
        // The line number comes from VehicleB.lineNumber. It is matched against the table entries
        // by Objects.equals, which also works when either side is null.
        String nr = VehicleB.lineNumber(main);
        // The vehicle's line text decides the direction. It is lowercased, so upper and lower case
        // letters are treated alike.
        String dir = ((Transport) main).line.toLowerCase();
        String start = "";
        String end = "";
        // The loop does not stop at the first match, so the last entry with a matching number and
        // type supplies the endpoints. If no entry matches, start and end stay empty.
        for (TransportLine line : PTMStaticData.transport_lines) {
            if (Objects.equals(line.getNr(), nr) && line.getLineType() == type) {
                start = line.getStart();
                end = line.getEnd();
            }
        }

        String line = Component.m_237115_("menu.dashboard.line").getString() + " " + nr;
        String startName = start;
        String endName = end;
        // A direction containing "a" swaps the endpoints. Otherwise, one containing "d" keeps the
        // start and replaces the destination with PTMStaticData.depot. The "a" test comes first,
        // so a text holding both letters is treated as swapped.
        if (dir.contains("a")) {
            start = endName;
            end = startName;
        } else if (dir.contains("d"))
            end = PTMStaticData.depot;

        String gr = String.valueOf(gear);
        // For example, gear 1 prints "D" for trolleybuses, trams and trains, which pass false.
        // Buses pass true and see "1". Gear 0 is always "N", and -1 is always "R".
        if (gear == 0)
            gr = "N";
        else if (gear == -1)
            gr = "R";
        else if (gear == 1 && !hasMultipleGears)
            gr = "D";

        // Reverse motion is shown as a positive speed.
        if (speed < 0)
            speed *= -1;

        mc.f_91062_.m_92883_(ms, line, sx, sy, line_color);

        sy += spacing;
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.start").getString() + ": " + start, sx, sy,
                ColorCodes.white);

        sy += spacing;
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.destination").getString() + ": " + end, sx, sy,
                ColorCodes.white);

        sy += spacing;
        // The power row appends " V" to the raw current value passed in by the caller.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.power").getString() + ": " + current + " V", sx,
                sy,
                ColorCodes.green);

        sy += spacing;
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.gear").getString() + ": " + gr, sx, sy,
                ColorCodes.white);
        // Gear and speed share the fifth row, with the speed 50 units to the right.
        mc.f_91062_.m_92883_(ms, Component.m_237115_("menu.dashboard.speed").getString() + ": "
                + VehicleB.displaySpeed(speed), sx + 50, sy, ColorCodes.white);
        sy += spacing;
    }
}

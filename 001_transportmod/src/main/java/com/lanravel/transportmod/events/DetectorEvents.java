/*
 * Detector routines that look for given mod entity classes around a block position and turn the
 * answer into world changes. They write an indicator block one below the caller's y, and they call
 * BlockEvents.findAndSetBelowInCube for the mod's TURN, STRAIGHT, TRACK_TURN and TRACK_STRAIGHT
 * blocks with a pair of vanilla blocks whose order flips with the answer. Each public method
 * raises y by one, runs EntityEvents.exists lookups that stop at the first match, and then picks a
 * write pattern. Some also gate a match with a draw from Maths.rndNum or with the clock from
 * TimeHelper. vehicleFrontDetector hands off to the private vehicleTurnSwitchDetector, and that
 * method, busDetector and trolleybusDetector share switchTurn for the switch writes. Everything is
 * static and there are no fields, so calls are independent and each call decides again from the
 * entities present at that moment.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.screens.Screen1;
import com.lanravel.transportmod.objects.entities.screens.Screen2;
import com.lanravel.transportmod.objects.entities.screens.Screen3;
import com.lanravel.transportmod.objects.entities.screens.Screen4;
import com.lanravel.transportmod.objects.entities.screens.Screen5;
import com.lanravel.transportmod.objects.entities.screens.Screen6;
import com.lanravel.transportmod.objects.entities.screens.Screen7;
import com.lanravel.transportmod.objects.entities.screens.Screen8;
import com.lanravel.transportmod.objects.entities.screens.Screen9;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.LorrieDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.MotorbikeDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.Van;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;
import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableConvertible;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableMotorbike;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVM;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * The detectors below share one height convention: y + 1 is the lookup point, and raised y - 2 is
 * the indicator, one block under the caller's y. For a caller at y = 70, the lookups and the
 * switch searches are centred at 71 and the indicator is written at 69. Each method repeats that
 * arithmetic itself, so a change to the offset has to be made in every method.
 */
public class DetectorEvents {

    //Vehicle Detector

    public static void vehicleFrontDetector(LevelAccessor world, double x, double y, double z){
        // Only the twelve classes whose names end in VF are looked up here, each at radius 3.0.
        // The raise puts the lookup centre one block above the caller's y, and the indicator write
        // further down subtracts two so that it lands one below the caller's y.
        y = y + 1;
        // found is the only input to the indicator choice, so when none of the twelve classes is
        // in range, including in an empty area, the indicator becomes f_50069_.
        boolean found = false;
        // The else-if chain ends at the first class present. Every branch sets the same flag, so
        // the class order changes only how many lookups run. With just an ETrainVF in range, seven
        // lookups run, the seventh succeeds, and the last five are skipped.
        if(EntityEvents.exists(OldTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }
        // The indicator is written on every call whatever the outcome, so it follows the latest
        // lookup instead of latching: once the matching entity is out of range, the next call puts
        // f_50069_ back. With caller y = 20, the lookup is at 21 and the indicator at 19.
        if(found)
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
        else
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

        // This call gets the original y back, and vehicleTurnSwitchDetector adds 1 itself. The
        // switch check is therefore centred where the front-car check is. Example: called with
        // y = 64, both checks run at 65 and the indicator goes to 63. The switch check also
        // accepts middle, back and end parts, so switches can stay flipped after the indicator has
        // gone back to f_50069_.
        vehicleTurnSwitchDetector(world, x, y - 1, z);
    }

    /**
     * Works like vehicleFrontDetector, but it looks only at the ElectricBus and LongBus classes,
     * including the VB, VL and VE variants. It drives the switches itself: the same found flag
     * that picks the indicator goes to switchTurn, so on every call the indicator and the switch
     * calls agree.
     */
    public static void busDetector(LevelAccessor world, double x, double y, double z){
        // The raised value is reused as the switch search centre too, so the entity lookups and
        // the switch searches share the point one above the caller's y.
        y = y + 1;
        boolean found = false;
        // Six lookups at radius 3.0; the first hit ends the chain and the remaining lookups are
        // skipped.
        if(EntityEvents.exists(ElectricBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVE.class, 3.0, world, x, y, z)){
            found = true;
        }

        // For a caller at y = 40, the lookups ran at 41 and the indicator goes to 39. y itself is
        // not changed again, so the switchTurn call below still receives 41.
        if(found)
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
        else
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

        // Called after the indicator write, with the raised y. vehicleTurnSwitchDetector also
        // passes its raised y, so switchTurn is centred the same way whichever detector calls it.
        switchTurn(world, x, y, z, found);
    }

    /**
     * Trolleybus counterpart of busDetector. It checks the OldTrolleybus and NewTrolleybus VF and
     * VB classes plus the four LongTrolleybus classes, all at radius 3.0, and follows with the
     * same indicator write and switchTurn call.
     */
    public static void trolleybusDetector(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        // Stays false when none of the eight classes is in range. switchTurn then passes every
        // block pair in reverse order, and the indicator becomes f_50069_.
        boolean found = false;
        if(EntityEvents.exists(OldTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVE.class, 3.0, world, x, y, z)){
            found = true;
        }

        // Same placement as in busDetector: caller y = 12 gives lookups at 13 and the indicator at
        // 11.
        if(found)
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
        else
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

        // Raised y and the same flag, as in busDetector, so the switch searches share the lookup
        // centre.
        switchTurn(world, x, y, z, found);
    }

    //Vehicle Detector + Switch block
    private static void vehicleTurnSwitchDetector(LevelAccessor world, double x, double y, double z){
        // Has no indicator write; its only effect is through switchTurn. It checks the same
        // classes as vehicleToDepot and the foundRail chain of carAndTransportOptionalDetector,
        // all at radius 3.0. It is private, and in this class only vehicleFrontDetector calls it.
        y = y + 1;
        // With no match, found stays false and switchTurn receives false, which reverses every
        // pair it passes.
        boolean found = false;
        // Up to 52 lookups. When nothing is in range, every one of them runs before switchTurn is
        // reached, so each class added here adds one more lookup to every call on an empty
        // detector.
        if(EntityEvents.exists(OldTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVE.class, 3.0, world, x, y, z)){
            found = true;
        }
        // y was raised at the top, so the switch searches share the lookup centre used by the
        // chain above.
        switchTurn(world, x, y, z, found);
    }

    //Turn Switch
    private static void switchTurn(LevelAccessor world, double x, double y, double z, boolean found){
        // The only shared write helper in the class; busDetector, trolleybusDetector and
        // vehicleTurnSwitchDetector call it with their raised y. TURN and STRAIGHT are paired with
        // f_50108_ and f_50330_, and TRACK_TURN and TRACK_STRAIGHT with f_50042_ and f_50330_.
        // found only fixes the order inside each pair. The else branch passes every pair reversed,
        // so calls with true and with false hand opposite orders to the same four searches.
        if(found) {
            // Size 4 is the value used by every findAndSetBelowInCube call in the class. Changing
            // it here alone would make these three detectors reach differently from all the
            // others.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            // The TRACK_ blocks use f_50042_ rather than f_50108_ as the partner of f_50330_, so
            // the two families of switch blocks never share a pair.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else {
            // Mirror image of the found branch, pair by pair, with the same blocks and the same
            // size.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }
    }

    //Car detectors

    public static void carDetector(LevelAccessor world, double x, double y, double z){
        // Traffic check at radius 2 instead of the 3.0 used for the transit classes. It covers the
        // listed cars, emergency vehicles, ridable variants, motorbikes and LorrieDestroyed, but
        // not Lorrie, which lorrieDetector checks at radius 7.0. Only TURN and STRAIGHT are passed
        // to the switch searches; the TRACK_ blocks are never touched here.
        y = y + 1;
        boolean found = false;
        // One local shared by all 24 lookups, so changing it moves the reach of every car check at
        // once.
        int radius = 2;
        // The first hit ends the chain. With only a LorrieDestroyed in range, all 24 lookups run
        // and the last one succeeds.
        if(EntityEvents.exists(Sedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BBCarDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Convertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Hatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Truck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Van.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Police.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceCar.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Ambulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableAmbulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(EMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableEMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableFiretruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Firetruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableConvertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableSedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableHatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableTruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableMotorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(MotorbikeDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Motorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LorrieDestroyed.class, radius, world, x, y, z)){
            found = true;
        }
        // On a hit, the indicator is written before the switch searches; on a miss, after them.
        // Either way, by the end of the call the indicator and the pair order both match found.
        if(found){
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
            // Only the TURN and STRAIGHT pairs; f_50042_ never appears in carDetector.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }
        else {
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);
        }

    }

    /**
     * Single-class detector for Lorrie with radius 7.0, the largest radius passed anywhere in this
     * class. LorrieDestroyed is not checked here; the car detectors cover it.
     */
    public static void lorrieDetector(LevelAccessor world, double x, double y, double z){
        // Same offset as the other detectors: caller y = 30 gives a lookup at 31 and the indicator
        // at 29.
        y = y + 1;
        if(EntityEvents.exists(Lorrie.class, 7.0, world, x, y, z)) {
            // Indicator first, then the two switch pairs, in the same order as carDetector's hit
            // branch.
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            // Only TURN and STRAIGHT, as in carDetector; the TRACK_ blocks are left alone.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            // Switch pairs reversed first, then the indicator, the same order as carDetector's
            // miss branch.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);
        }
    }

    //Optional detectors

    public static void carAndTransportOptionalDetector(LevelAccessor world, double x, double y, double z){
        // Three-way detector. A transit class from the same set as vehicleTurnSwitchDetector
        // always wins when in range. Otherwise a car in range counts only when the draw gives 1,
        // and anything else is treated like an empty area. The transit outcome skips the indicator
        // write.
        y = y + 1;
        // found comes from the car chain and foundRail from the transit chain. The chains are
        // separate statements, so the transit lookups run even after a car has matched, and a call
        // on an empty detector runs both chains to the end.
        boolean found = false;
        boolean foundRail = false;
        // Drawn once at the start of every call, whatever the lookups later find. Only the value 1
        // lets a car matter. Because each call draws again, a car standing on the detector can
        // give different results from one call to the next.
        int opt = Maths.rndNum(0, 1);
        // Used by the car lookups only; Lorrie and the transit classes pass their own radii.
        int radius = 2;
        if(EntityEvents.exists(Sedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BBCarDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Convertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Hatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Truck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Van.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Police.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceCar.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Ambulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableAmbulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(EMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableEMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Firetruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableFiretruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableConvertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableSedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableHatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableTruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableMotorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(MotorbikeDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Motorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LorrieDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Lorrie.class, 6.0, world, x, y, z)){
            found = true;
        }

        // Every class looked up by vehicleTurnSwitchDetector appears in this chain, so any of them
        // sets foundRail, the bus and trolleybus classes as much as the tram and train classes.
        if(EntityEvents.exists(OldTramVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(OldTramVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(OldTramVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(OldTramVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ModernTramVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ModernTramVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ModernTramVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ModernTramVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVC.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVM.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ATrainVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVC.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVM.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(BTrainVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVC.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVM.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(CTrainVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVC.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVM.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(DTrainVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVC.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVM.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ETrainVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(NewTrolleybusVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(NewTrolleybusVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongTrolleybusVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongTrolleybusVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongTrolleybusVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongTrolleybusVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(OldTrolleybusVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(OldTrolleybusVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ElectricBusVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(ElectricBusVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongBusVF.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongBusVB.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongBusVL.class, 3.0, world, x, y, z)){
            foundRail = true;
        }else if(EntityEvents.exists(LongBusVE.class, 3.0, world, x, y, z)){
            foundRail = true;
        }

        // Checked first, so a transit match decides the result on its own. With a Sedan and an
        // OldTramVF both in range, the outcome is the same as with the tram alone, and opt plays
        // no part. This branch writes no indicator, so the block at raised y - 2 keeps whatever an
        // earlier call left there, and it passes only TURN and STRAIGHT.
        if(foundRail){
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }
        else if(found && opt == 1){
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
        }

    }

    /**
     * Uses the car chain and the draw of carAndTransportOptionalDetector without the transit
     * chain, so it has only two outcomes. Lorrie sits at the end of the chain with its own radius
     * of 6.0.
     */
    public static void carAndLorrieOptionalDetector(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        // Set only by the chain below; apart from opt, nothing else feeds the decision.
        boolean found = false;
        // A new draw on each call, as in carAndTransportOptionalDetector; a hit counts only when
        // the draw is 1.
        int opt = Maths.rndNum(0, 1);
        int radius = 2;
        // At most 25 lookups; the shared radius applies to all but the last.
        if(EntityEvents.exists(Sedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BBCarDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Convertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Hatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Truck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Van.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Police.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceCar.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Ambulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableAmbulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(EMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableEMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Firetruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableFiretruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableConvertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableSedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableHatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableTruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableMotorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(MotorbikeDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Motorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LorrieDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Lorrie.class, 6.0, world, x, y, z)){
            found = true;
        }
        // Both conditions are needed. A hit with opt 0 and a miss with either draw produce the
        // same writes in the else branch.
        if(found && opt == 1){
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            // Pairs reversed first, then the indicator set to f_50069_ as the last write.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);
        }

    }

    /**
     * Same as carAndLorrieOptionalDetector, but the chain stops at Motorbike. Neither
     * LorrieDestroyed nor Lorrie is checked, so a lone entity of either class never sets found
     * here.
     */
    public static void carOptionalDetector(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        boolean found = false;
        // Fresh draw on each call; only 1 lets a hit through.
        int opt = Maths.rndNum(0, 1);
        int radius = 2;
        // At most 23 lookups, all at the shared radius of 2.
        if(EntityEvents.exists(Sedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BBCarDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Convertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Hatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Truck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Van.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Police.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceCar.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidablePoliceVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Ambulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableAmbulance.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(EMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableEMS.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Firetruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableFiretruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableConvertible.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableSedan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableHatchback.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableTruck.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableVan.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(RidableMotorbike.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(MotorbikeDestroyed.class, radius, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(Motorbike.class, radius, world, x, y, z)){
            found = true;
        }
        // Example: a Motorbike in range with opt 1 takes this branch and writes f_50330_ at raised
        // y - 2. With opt 0, the else branch writes f_50069_, exactly as for an empty area.
        if(found && opt == 1){
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);
        }

    }

    //Line screen detectors

    public static void lineDetector1(LevelAccessor world, double x, double y, double z){
        // First of nine detectors that differ only in the Screen class they look for. The radius
        // is 1.0, the smallest in the class. Unlike the car detectors, both branches write the
        // indicator first and then update all four switch block types, using the same pairs as
        // switchTurn.
        y = y + 1;
        // One lookup only; with no chain, no found flag is needed.
        if(EntityEvents.exists(Screen1.class, 1.0, world, x, y, z)) {
            // On a hit, the indicator goes first at raised y - 2: a caller at y = 5 gets the
            // lookup at 6 and the indicator at 4.
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            // TRACK_TURN and TRACK_STRAIGHT get the f_50042_ pair, as in switchTurn.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);

        }else{
            // Miss branch: indicator f_50069_, then all four pairs reversed.
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Identical to lineDetector1 apart from Screen2. The nine bodies are separate copies, so a
     * change to the pattern must be repeated in each.
     */
    public static void lineDetector2(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        // Radius 1.0, as in every line detector.
        if(EntityEvents.exists(Screen2.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen3 at radius 1.0; both branches touch the
     * indicator and all four switch types.
     */
    public static void lineDetector3(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        // A Screen3 in range gives f_50330_ at raised y - 2 and the found-order pairs; otherwise
        // f_50069_ and reversed pairs.
        if(EntityEvents.exists(Screen3.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen4; the offsets, radius and block pairs are
     * identical.
     */
    public static void lineDetector4(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen4.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen5; a Screen entity of another number does
     * not trigger it.
     */
    public static void lineDetector5(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen5.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen6 at radius 1.0.
     */
    public static void lineDetector6(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen6.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen7 at radius 1.0.
     */
    public static void lineDetector7(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen7.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Same pattern as lineDetector1, looking for Screen8 at radius 1.0.
     */
    public static void lineDetector8(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen8.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Last of the nine line detectors, looking for Screen9; its writes match lineDetector1 branch
     * for branch.
     */
    public static void lineDetector9(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        if(EntityEvents.exists(Screen9.class, 1.0, world, x, y, z)) {
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }

    }

    /**
     * Uses the same 52 transit classes as vehicleTurnSwitchDetector, then adds a clock test. A
     * match sets the f_50330_ indicator and the found-order pairs only late in the day, and a
     * match earlier in the day is handled exactly like an empty area. Both branches update all
     * four switch block types, as the line detectors do.
     */
    public static void vehicleToDepot(LevelAccessor world, double x, double y, double z){
        y = y + 1;
        // Only the chain below sets found. The time test is applied afterwards, so the lookups run
        // at every hour, even when the clock alone would rule out the first branch.
        boolean found = false;
        // The first hit ends the chain; with nothing in range, all 52 lookups run.
        if(EntityEvents.exists(OldTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTramVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ModernTramVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ATrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(BTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(CTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(DTrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVC.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVM.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ETrainVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(NewTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongTrolleybusVE.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(OldTrolleybusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(ElectricBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVF.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVB.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVL.class, 3.0, world, x, y, z)){
            found = true;
        }else if(EntityEvents.exists(LongBusVE.class, 3.0, world, x, y, z)){
            found = true;
        }
        // Send vehicles to the depot from 21:30 on
        if(found && (TimeHelper.Hour() > 21 || (TimeHelper.Hour() == 21 && TimeHelper.Minute() >= 30))){
            // Reached for a match at 21:30 or later by TimeHelper's hour and minute. Examples:
            // 21:29 fails both tests, 21:30 passes the minute test, and 22:05 passes the hour
            // test. Any hour from 0 to 20 fails both, so the window closes once the hour value
            // drops back below 21.
            BlockEvents.setBlock(Blocks.f_50330_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50108_, Blocks.f_50330_, 4, world, x, y, z);

            // The TRACK_ pair uses f_50042_, as in switchTurn.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50042_, Blocks.f_50330_, 4, world, x, y, z);
        }else{
            // Also taken for a match before 21:30, which gives the same writes as an empty area.
            BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 2, z);

            BlockEvents.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50108_, 4, world, x, y, z);

            // Reversed TRACK_ pairs, so a later call that passes the clock test hands the searches
            // the opposite order again.
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
            BlockEvents.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.f_50330_, Blocks.f_50042_, 4, world, x, y, z);
        }
    }
}

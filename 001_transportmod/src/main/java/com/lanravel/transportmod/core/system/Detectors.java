/*
 * Decides, from the vehicle entities found near a detector position, which block to place under
 * that position and how to set the switch blocks around it. Each public method raises y by one and
 * runs PTMEntity.exists over a fixed list of vehicle classes in an if-else chain. It then calls
 * PTMBlock.setBlock at the raised y minus two, PTMBlock.findAndSetBelowInCube for the ModBlocks
 * switch types, or both. The private switchTurn and transportInRange are shared by the transit
 * detectors: switchTurn sets the switches when its flag is true, and resets them only when
 * transportInRange finds no transit vehicle within 3. No state is kept between calls, so each call
 * rewrites blocks from what it sees at that moment, and where no branch writes, the world keeps
 * what the last call left. Some detectors add a random draw, a line-number test or an hour test
 * before switching.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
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
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;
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
import com.lanravel.transportmod.objects.entities.traffic.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.traffic.LorrieDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.traffic.MotorbikeDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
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
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.block.Blocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static methods and no fields, so a call depends on earlier calls only through the
 * blocks they left in the world. Each detector writes out its own list of vehicle classes. A new
 * vehicle class counts for a detector only once it is added to that detector's chain, and it
 * counts for the reset guard in switchTurn and vehicleToDepot only once it is also added to
 * transportInRange.
 */
public class Detectors {

    //Detects vehicles in front and changes the block two below the detector
    public static void vehicleFrontDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        //by default stone
        Block block = Blocks.field_150348_b;

        // Only the VF class of each transit vehicle is tested here, twelve classes in all. A
        // vehicle whose VF car has left range 3 while its other cars are still inside leaves the
        // default block. The chain stops at the first match, and every branch picks the same
        // block, so the order only decides how many exists calls run: all twelve when nothing is
        // near.
        if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;

        }
        else if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        // y was raised by one on entry, so y - 2 is one below the caller's y: for y = 64 the block
        // is written at 63. The write happens on every call, before the switch check, so once the
        // VF car leaves range the next call puts Blocks.field_150348_b back in the same place.
        PTMBlock.setBlock(block, world, x, y - 2, z);
        // This receives the original y and adds 1 itself. For y = 64 the switch search is therefore
        // centred at 65, where the front search looked. It also checks every car of
        // every transit vehicle, not only the VF classes, so the block below and the switches can
        // disagree.
        vehicleTurnSwitchDetector(world, x, y - 1, z);
    }


    //Detects buses in range to change the block two below the detector
    public static void busDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        //by default stone
        Block block = Blocks.field_150348_b;

        // Only bus cars count here: ElectricBus VF and VB, and LongBus VF, VB, VL and VE, each
        // within range 3 of the raised position. Trolleybuses, trams and trains are not listed, so
        // on their own they leave the default block. They still matter below, because switchTurn's
        // reset waits for them through transportInRange.
        if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongBusVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongBusVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongBusVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        // Same placement rule as the other detectors: for an input y of 10 the raised y is 11 and
        // the block lands at 9, one below the detector's own y. Because the block is written on
        // every call, the last call alone decides whether the active or the default block sits
        // there.
        PTMBlock.setBlock(block, world, x, y - 2, z);
        // The flag is true only when a bus branch chose Blocks.field_150451_bX. switchTurn
        // receives the raised y, so its switch search uses the same centre as the entity checks
        // above. When no bus is near but a tram sits 2 away, the flag is false,
        // transportInRange(3) still returns true, and the switches keep their last state instead
        // of being reset.
        switchTurn(world, x, y, z, (block == Blocks.field_150451_bX));
    }

    //Detects trolleybuses in range to change the block two below the detector
    public static void trolleybusDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        //by default stone
        Block block = Blocks.field_150348_b;

        // Trolleybus cars only: OldTrolleybus VF and VB, NewTrolleybus VF and VB, and the four
        // LongTrolleybus cars VF, VB, VL and VE. A bus near this detector does not set the block
        // or the switches here, but through transportInRange it keeps switchTurn from resetting
        // them.
        if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        // As in the other detectors, the block goes one below the caller's y and is rewritten on
        // every call, so it tracks whether any listed trolleybus car was within range 3 on the
        // latest call.
        PTMBlock.setBlock(block, world, x, y - 2, z);
        // Passing the comparison result rather than a separate flag ties the switches to the block
        // choice: the switches are set exactly when the active block was written just above, and
        // the reset in switchTurn still waits for any transit vehicle within 3.
        switchTurn(world, x, y, z, (block == Blocks.field_150451_bX));
    }

    //Detects Trams in range to change the block two below the detector
    public static void tramDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        //by default stone
        Block block = Blocks.field_150348_b;

        // Eight tram cars are listed, VF, VB, VL and VE for each of the two tram models. Any one
        // of them within range 3 of the raised position is enough; the remaining classes are then
        // skipped.
        if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(OldTramVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(OldTramVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(OldTramVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ModernTramVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ModernTramVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ModernTramVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        // For y = 64 the tram block is written at 63, the same place every detector in this file
        // uses.
        PTMBlock.setBlock(block, world, x, y - 2, z);
        // Uses the same switchTurn rule as the bus and trolleybus detectors: set all four switch
        // types when a tram was found, otherwise reset only when no transit vehicle of any kind is
        // within 3.
        switchTurn(world, x, y, z, (block == Blocks.field_150451_bX));
    }


    /**
     * Follows the tramDetector pattern with all six car classes, VF, VB, VC, VM, VL and VE, of
     * each of the five train families. That makes 30 classes and 30 exists calls per call when no
     * train is near.
     */
    public static void trainDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        //by default stone
        Block block = Blocks.field_150348_b;

        // The families are tested in A to E order and, within each, in VF, VB, VC, VM, VL, VE
        // order. Every branch chooses the same block, so the order changes only how soon the chain
        // stops, never the result.
        if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ATrainVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ATrainVC.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ATrainVM.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ATrainVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ATrainVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        else if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(BTrainVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(BTrainVC.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(BTrainVM.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(BTrainVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(BTrainVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        else if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(CTrainVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(CTrainVC.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(CTrainVM.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(CTrainVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(CTrainVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        else if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(DTrainVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(DTrainVC.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(DTrainVM.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(DTrainVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(DTrainVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        else if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ETrainVB.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ETrainVC.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ETrainVM.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ETrainVL.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }
        else if(PTMEntity.exists(ETrainVE.class, r, world, x, y, z))
        {
            //if exists change the block into another
            block = Blocks.field_150451_bX;
        }

        // Written on every call, so a train that has passed restores Blocks.field_150348_b one
        // below the caller's y on the next call.
        PTMBlock.setBlock(block, world, x, y - 2, z);
        // The switches are set when any of the 30 train cars is in range. When none is, switchTurn
        // still leaves them alone while a bus, trolleybus or tram is within 3.
        switchTurn(world, x, y, z, (block == Blocks.field_150451_bX));
    }


    //Turns switch like a vehicle go
    private static void vehicleTurnSwitchDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        // Covers 52 transit car classes, the same set that transportInRange tests: the eight tram
        // cars, the 30 train cars, NewTrolleybus VF and VB, OldTrolleybus VF and VB, the four
        // LongTrolleybus cars, ElectricBus VF and VB, and the four LongBus cars. Because the sets
        // and the range 3 match, a false flag here means transportInRange at the same centre also
        // returns false, as long as exists answers the same twice, so switchTurn then resets.
        boolean vehicleInRange = false;

        // The first class found in range ends the chain. One vehicle is enough to set the
        // switches, so the rest of the list is not examined.
        if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            // Setting the flag is all each branch does; the decision and every block write happen
            // once, in switchTurn, after the chain.
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            // The train families follow in A to E order. Each contributes the same six car classes
            // that trainDetector lists.
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            // Here NewTrolleybus VF and VB come first. OldTrolleybusVF follows, while
            // OldTrolleybusVB appears only after the LongTrolleybus cars. This affects only the
            // order of the checks, not the result, since every branch sets the same flag.
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }


        else if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z))
        {
            // OldTrolleybusVB is separated from OldTrolleybusVF by the LongTrolleybus cars. The
            // result is unchanged, but a new class inserted near either of them must still end up
            // in this chain to count.
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            // The bus cars are checked last, so when only a bus is near, all 44 earlier exists
            // calls run before one matches.
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVE.class, r, world, x, y, z))
        {
            // LongBusVE is the last class. When it does not match, the flag stays false and
            // switchTurn takes its reset path.
            vehicleInRange = true;
        }

        // The y passed here is the caller's y plus 1 when called from vehicleFrontDetector.
        switchTurn(world, x, y, z, vehicleInRange);
    }

    /**
     * Sets or resets the four switch types around a centre that every caller passes as an already
     * raised y. When the flag is true, all four get Blocks.field_150451_bX. When it is false, the
     * switches are reset only if transportInRange(3) finds no transit vehicle at the same centre,
     * so a detector for one vehicle kind does not clear switches while another transit vehicle is
     * still within 3.
     */
    private static void switchTurn(World world, double x, double y, double z, boolean vehicleInRange)
    {
        // Example: at a bus detector with no bus near, the flag is false; if a tram is 2 away,
        // transportInRange returns true, neither branch runs, and the switches stay as the last
        // call left them.
        if(vehicleInRange)
        {
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            // STRAIGHT gets the same block as TURN, so both switch types around the detector are
            // flipped together.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);

            // The TRACK_ switch types receive the same block as TURN and STRAIGHT when setting.
            // Only on reset do they get a different block from the other two.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            // All four calls use cube size 4 and the same centre, so every switch type is searched
            // over the same area.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else if(!transportInRange(3, world, x, y, z))
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // TURN and STRAIGHT both return to Blocks.field_196570_aZ.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);

            // The TRACK_ switch types return to Blocks.field_196557_aM, not to the block used for
            // TURN and STRAIGHT, so the two pairs end up in different reset states.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM, 4, world, x, y, z);
            // Reached only when no transit vehicle is within 3, so a reset never happens while a
            // tram, train, bus or trolleybus is still near this centre.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM, 4, world, x, y, z);
        }
    }

    //Detects cars within range and sets the nearby switches
    public static void carDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        boolean vehicle = false;
        // The range is 2, smaller than the 3 used for transit vehicles, so a car must be closer to
        // trigger the detector.
        int r = 2;

        // 25 road classes are listed, including the emergency vehicles, the Ridable versions, the
        // destroyed cars and motorbikes, LorrieDestroyed and Taxi. A working Lorrie is not listed;
        // lorrieDetector handles it.
        if(PTMEntity.exists(Sedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(CarDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Convertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Hatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Truck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Van.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Police.class, r, world, x, y, z))
        {
            // Emergency vehicles count as cars here: the Police, Ambulance, EMS and Firetruck
            // classes and their Ridable versions each set the flag within range 2.
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceCar.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Ambulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableAmbulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(EMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableEMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(RidableFiretruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Firetruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }


        else if(PTMEntity.exists(RidableConvertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableSedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableHatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableTruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(RidableMotorbike.class, r, world, x, y, z))
        {
            // Ridable, working and destroyed motorbikes all count, so a wreck left in range holds
            // the switches set just as a moving vehicle does.
            vehicle = true;
        }
        else if(PTMEntity.exists(MotorbikeDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Motorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(LorrieDestroyed.class, r, world, x, y, z))
        {
            // LorrieDestroyed is tested at range 2 like the cars, while a working Lorrie is left
            // to lorrieDetector and its larger range.
            vehicle = true;
        }

        else if(PTMEntity.exists(Taxi.class, r, world, x, y, z))
        {
            // Taxi is listed only in this detector. None of the three optional detectors below
            // tests it.
            vehicle = true;
        }

        // Unlike switchTurn, the reset here runs whenever no listed car is in range, with no check
        // for other vehicles, and only TURN and STRAIGHT are touched; TRACK_TURN and
        // TRACK_STRAIGHT keep their state. A car detector and a transit detector near the same
        // switches can therefore overwrite each other's setting on alternate calls.
        if (vehicle)
        {
            //set turn to redstone
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y -2, z);
            // In this branch the block under the detector is written before the switches; for y =
            // 64 it lands at 63, one below the caller's y.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // Both switch types return to Blocks.field_196570_aZ, the same block switchTurn uses
            // for TURN and STRAIGHT.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);

            // In the reset branch the block is written after the switches, the reverse of the set
            // branch. Both orders leave the same final state.
            PTMBlock.setBlock(Blocks.field_150348_b, world, x, y -2, z);
        }
    }

    //Detects lorries within range and sets the nearby switches
    public static void lorrieDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        boolean vehicle = false;
        // Range 7, the widest in this file. Only Lorrie counts, so a car right next to this
        // detector leaves it in its reset state.
        int r = 7;

        // A single class, so the if sets the flag directly and the flag decides between the two
        // branches below.
        if(PTMEntity.exists(Lorrie.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        // Same set-or-reset pair as carDetector: no transit guard, and no TRACK_ switch types.
        if (vehicle)
        {
            //set turn to redstone
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y -2, z);
            // Sets TURN within cube size 4, a smaller area than the range 7 used to find the
            // Lorrie.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // Runs on every call without a Lorrie in range 7, even if a car is still near, and
            // puts STRAIGHT back to Blocks.field_196570_aZ.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);

            // Resets the block one below the caller's y to Blocks.field_150348_b, matching
            // carDetector's reset.
            PTMBlock.setBlock(Blocks.field_150348_b, world, x, y -2, z);
        }
    }

    /**
     * Combines a transit check, which takes priority, with a car check that acts only on a random
     * draw. Transit vehicles set the switches every time they are in range, while cars set them
     * only on calls where Maths.rndNum(0, 1) returned 1.
     */
    public static void carAndTransportOptionalDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        boolean vehicle = false;
        // Set by the 52 transit classes at a fixed range of 3, independent of r.
        boolean vehicle3 = false;
        // Drawn on every call, even when vehicle3 decides the outcome. Because a new draw is made
        // each call, a car standing in range can see the switches set on one call and reset on the
        // next.
        int opt = Maths.rndNum(0, 1);
        // Range for the car classes. Lorrie below uses 6 instead of r.
        int r = 2;

        if(PTMEntity.exists(Sedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(CarDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Convertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Hatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Truck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Van.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Police.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceCar.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Ambulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableAmbulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(EMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableEMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Firetruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableFiretruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }


        else if(PTMEntity.exists(RidableConvertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableSedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableHatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableTruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(RidableMotorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(MotorbikeDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Motorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(LorrieDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Lorrie.class, 6, world, x, y, z))
        {
            // Lorrie is tested last and with range 6 instead of r, so it counts only when no other
            // listed car is within 2. A Lorrie 5 away still sets the flag.
            vehicle = true;
        }

        // A separate if chain, so the transit check always runs, whatever the car chain found.
        if(PTMEntity.exists(OldTramVF.class, 3, world, x, y, z))
        {
            // The 52 transit classes follow in the same order as vehicleTurnSwitchDetector's list,
            // each at range 3.
            vehicle3 = true;
        }
        else if(PTMEntity.exists(OldTramVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(OldTramVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(OldTramVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ModernTramVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ModernTramVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ModernTramVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ModernTramVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVC.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVM.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ATrainVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(BTrainVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(BTrainVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(BTrainVC.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(BTrainVM.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(BTrainVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(BTrainVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(CTrainVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(CTrainVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(CTrainVC.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(CTrainVM.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(CTrainVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(CTrainVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(DTrainVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(DTrainVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(DTrainVC.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(DTrainVM.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(DTrainVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(DTrainVE.class, 3, world, x, y, z))
        {
            // The flag is set the same way on every branch; spacing differences between branches
            // have no effect.
            vehicle3= true;
        }

        else if(PTMEntity.exists(ETrainVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ETrainVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ETrainVC.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ETrainVM.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ETrainVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ETrainVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(NewTrolleybusVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(NewTrolleybusVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(LongTrolleybusVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(OldTrolleybusVF.class, 3, world, x, y, z))
        {
            vehicle3= true;
        }
        else if(PTMEntity.exists(OldTrolleybusVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }


        else if(PTMEntity.exists(ElectricBusVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(ElectricBusVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        else if(PTMEntity.exists(LongBusVF.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongBusVB.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongBusVL.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }
        else if(PTMEntity.exists(LongBusVE.class, 3, world, x, y, z))
        {
            vehicle3 = true;
        }

        // With a transit vehicle near, the switches are set but the block under the detector is
        // not written, so it keeps whatever the last call left. The TRACK_ switch types are not
        // touched.
        if(vehicle3)
        {
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            // Only TURN and STRAIGHT are set. Track switches near this detector need another
            // detector to change.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else if (vehicle && opt == 1)
        {
            // Example: a sedan 1 away, no transit vehicle, and a draw of 1. The block one below
            // the caller's y and both switch types get Blocks.field_150451_bX. With a draw of 0
            // the same sedan falls through to the reset below.
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y -2, z);
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else
        {
            // Reached when no transit vehicle is near and either no car is in range or the draw
            // was 0. Here the block is written before the switches.
            PTMBlock.setBlock(Blocks.field_150348_b, world, x, y -2, z);
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
        }

    }

    /**
     * Uses the same car and Lorrie lists as carAndTransportOptionalDetector but has no transit
     * check, so a transit vehicle near this detector has no effect on it.
     */
    public static void carAndLorrieOptionalDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        boolean vehicle = false;
        // A new draw on every call; only a value of 1 lets a detected vehicle set the switches.
        int opt = Maths.rndNum(0, 1);
        // Applies to every class except Lorrie, which is checked with 6.
        int r = 2;

        if(PTMEntity.exists(Sedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(CarDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Convertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Hatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Truck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Van.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Police.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceCar.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Ambulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableAmbulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(EMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableEMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Firetruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableFiretruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }


        else if(PTMEntity.exists(RidableConvertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableSedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableHatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableTruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(RidableMotorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(MotorbikeDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Motorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(LorrieDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Lorrie.class, 6, world, x, y, z))
        {
            // A Lorrie within 6 counts only when no other listed class matched first. Either way
            // the result is the same flag.
            vehicle = true;
        }

        // Both conditions are needed: with no vehicle in range, or with a draw of 0, the method
        // goes to the reset branch below.
        if (vehicle && opt == 1)
        {
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y -2, z);
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // In this method the block is reset after the switches. The final state matches that
            // of the other orderings.
            PTMBlock.setBlock(Blocks.field_150348_b, world, x, y -2, z);
        }

    }

    /**
     * A car-only random detector: Lorrie, LorrieDestroyed and Taxi are not listed, so of the road
     * vehicles only the 23 car and motorbike classes count.
     */
    public static void carOptionalDetector(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        boolean vehicle = false;
        // Drawn before the entity checks and used only in the final test.
        int opt = Maths.rndNum(0, 1);
        int r = 2;

        if(PTMEntity.exists(Sedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(CarDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Convertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Hatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Truck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Van.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Police.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceCar.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidablePoliceVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Ambulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableAmbulance.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(EMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableEMS.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(Firetruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableFiretruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }


        else if(PTMEntity.exists(RidableConvertible.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableSedan.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableHatchback.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableTruck.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(RidableVan.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        else if(PTMEntity.exists(RidableMotorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(MotorbikeDestroyed.class, r, world, x, y, z))
        {
            vehicle = true;
        }
        else if(PTMEntity.exists(Motorbike.class, r, world, x, y, z))
        {
            vehicle = true;
        }

        // Same gate as the other optional detectors: a car in range 2 and a draw of 1 together set
        // the switches, and anything else resets them.
        if (vehicle && opt == 1)
        {
            PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y -2, z);
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // Written last in the reset branch, so the block one below the caller's y returns to
            // Blocks.field_150348_b on every call that does not set the switches.
            PTMBlock.setBlock(Blocks.field_150348_b, world, x, y -2, z);
        }

    }


    /**
     * Picks one transit vehicle near the detector and sets the switches when its line number is in
     * linesToDetect. Range 4 is one wider than in the other transit detectors. When no listed
     * vehicle is within range, nothing is written and the switches keep their last state.
     */
    public static void lineDetector(List<Integer> linesToDetect, World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 4;
        // Stays null when no class matches; the null check below then skips all switching.
        Entity entity = null;

        // The chain order, not distance, picks the vehicle. A bus in range 4 is chosen before a
        // tram even when the tram is nearer, and getNearest only chooses among vehicles of the
        // winning class. The list holds the same 52 classes as transportInRange, in the same
        // order.
        if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            // exists and getNearest are called with the same class, range and centre, so the
            // chosen entity comes from the same search area that passed the test.
            entity = PTMEntity.getNearest(ElectricBusVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ElectricBusVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTrolleybusVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTrolleybusVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(NewTrolleybusVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(NewTrolleybusVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongTrolleybusVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongTrolleybusVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongTrolleybusVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongTrolleybusVE.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongBusVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongBusVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongBusVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongBusVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongBusVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(LongBusVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(LongBusVE.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTramVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTramVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTramVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTramVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTramVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(OldTramVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(OldTramVE.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ModernTramVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ModernTramVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ModernTramVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ModernTramVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ModernTramVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ModernTramVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ModernTramVE.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVC.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVC.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVM.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVM.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ATrainVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ATrainVE.class, r, world, x, y, z);

        }

        else if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(BTrainVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(BTrainVC.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVC.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(BTrainVM.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVM.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(BTrainVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(BTrainVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(BTrainVE.class, r, world, x, y, z);

        }

        else if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(CTrainVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(CTrainVC.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVC.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(CTrainVM.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVM.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(CTrainVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(CTrainVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(CTrainVE.class, r, world, x, y, z);

        }

        else if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(DTrainVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(DTrainVC.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVC.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(DTrainVM.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVM.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(DTrainVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(DTrainVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(DTrainVE.class, r, world, x, y, z);

        }

        else if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVF.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ETrainVB.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVB.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ETrainVC.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVC.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ETrainVM.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVM.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ETrainVL.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVL.class, r, world, x, y, z);

        }
        else if(PTMEntity.exists(ETrainVE.class, r, world, x, y, z))
        {
            entity = PTMEntity.getNearest(ETrainVE.class, r, world, x, y, z);

        }

        // Null means no listed vehicle was within range 4, and the whole decision is skipped.
        if(entity != null)
        {
            //found
            String s = entity.toString();

            // Lower-casing makes the substring tests below independent of the letter case used in
            // the entity's toString text.
            s = s.toLowerCase();
            // line is autoboxed, and List.contains compares by equals, so line numbers match by
            // value. An empty linesToDetect never matches, so every vehicle goes to the
            // hold-or-reset branch below.
            // The shown line number; 0 when it is not a whole number.
            int line = 0;
            // trim removes surrounding whitespace, so a returned " 12 " parses as 12 and matches a
            // 12 in linesToDetect. A null return fails inside the try and also leaves 0.
            try { line = Integer.parseInt(VehicleB.lineNumber(entity).trim()); } catch (Exception e) {}

            //set the switch for detected lines
            if (linesToDetect.contains(line))
            {
                //set turn to redstone
                PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
                // The set branch writes all four switch types, like switchTurn, so both road-style
                // and track-style switches around the centre follow the line match.
                PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);

                // TRACK_TURN and TRACK_STRAIGHT get the same block as TURN and STRAIGHT when the
                // line matches.
                PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
                PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            }
            else
            {
                // Decides whether to leave the switches alone for a vehicle on another line. Since
                // "trolleybus" contains "bus", a trolleybus also passes the bus test, so a
                // DETECTOR_B or track_detector_b within 3 holds the switches for it too. The
                // DETECTOR_T and TRACK_DETECTOR_T tests at the end apply to every vehicle,
                // whatever its string. The registry lookups run only when evaluation reaches them.
                if((s.contains("trolleybus") && PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_TB.get(), 3, world, x, y, z)) || (s.contains("bus") && (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_B.get(), 3, world, x, y, z) || PTMBlock.doesBlockExistInCube((net.minecraft.world.level.block.Block) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("transportmod", "track_detector_b")), 3, world, x, y, z))) || (s.contains("tram") && PTMBlock.doesBlockExistInCube((net.minecraft.world.level.block.Block) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("transportmod", "track_detector_t1")), 3, world, x, y, z)) || (s.contains("train") && PTMBlock.doesBlockExistInCube((net.minecraft.world.level.block.Block) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("transportmod", "track_detector_t2")), 3, world, x, y, z)) || PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_T.get(), 3, world, x, y, z) || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_DETECTOR_T.get(), 3, world, x, y, z))
                {
                    //do nothing (a matching detector nearby controls the switch)
                }
                else
                {
                    //reset turn
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
                    // With no matching detector nearby, a vehicle on an unlisted line resets TURN
                    // and STRAIGHT. This happens even while another transit vehicle is near,
                    // because there is no transportInRange guard here.
                    PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);

                    // Track switches reset to Blocks.field_196557_aM, as in switchTurn, while TURN
                    // and STRAIGHT get Blocks.field_196570_aZ.
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM, 4, world, x, y, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM, 4, world, x, y, z);
                }


            }

        }


    }

    //Detect if any vehicle is in range and after hour 22 switch to the depot
    public static void vehicleToDepot(World world, double x, double y, double z)
    {
        //y + 1 to make detector on the up of tracks
        y = y + 1;
        //range
        int r = 3;

        // Tests the same 52 classes as transportInRange at range 3. Given the same answers from
        // exists, this flag and transportInRange agree.
        boolean vehicleInRange = false;

        // The chain stops at the first listed class found within 3; the flag means only that some
        // transit car is present, not which one.
        if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTramVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ModernTramVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ATrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(BTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(CTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(DTrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVC.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVM.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ETrainVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }


        else if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }


        else if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        else if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVB.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVL.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }
        else if(PTMEntity.exists(LongBusVE.class, r, world, x, y, z))
        {
            vehicleInRange = true;
        }

        // There are three outcomes. With a vehicle near and TimeHelper.Hour() at 22 or more, all
        // four switch types are set. With no vehicle, they are reset. With a vehicle near before
        // hour 22, both tests fail, because transportInRange then returns true, and the switches
        // stay as they were. Example: a tram 2 away at hour 21 leaves the switches unchanged; at
        // hour 22 it sets them.
        if(vehicleInRange && TimeHelper.Hour() >= 22)
        {
            //set turn to redstone
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            // STRAIGHT is set along with TURN so that both switch types point the same way while
            // the hour test holds.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);

            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX, 4, world, x, y, z);
            // The track pair is set too, so the hour rule applies to track switches as well as to
            // TURN and STRAIGHT.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX, 4, world, x, y, z);
        }
        else if(!transportInRange(3, world, x, y, z))
        {
            //reset turn
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196570_aZ, 4, world, x, y, z);
            // Reached only when no transit vehicle is within 3, so the reset never happens under a
            // vehicle.
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196570_aZ, 4, world, x, y, z);

            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM, 4, world, x, y, z);
            // TRACK_STRAIGHT resets to Blocks.field_196557_aM, the same reset block switchTurn
            // uses.
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM, 4, world, x, y, z);
        }
    }

    /**
     * Returns true at the first transit class with an entity within r, and false after all 52
     * fail. The separate ifs with early returns behave like the else-if chains elsewhere. Every
     * caller in this file passes r = 3, and with no vehicle near one call costs 52 exists calls.
     */
    private static boolean transportInRange(int r, World world, double x, double y, double z)
    {
        // Buses come first here, then trolleybuses, trams and trains. The order only affects how
        // many checks run before a true.
        if(PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ElectricBusVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTrolleybusVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(NewTrolleybusVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongTrolleybusVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongTrolleybusVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongTrolleybusVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongBusVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongBusVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongBusVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(LongBusVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTramVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTramVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTramVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(OldTramVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ModernTramVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ModernTramVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ModernTramVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ModernTramVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVC.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVM.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ATrainVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVC.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVM.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(BTrainVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVC.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVM.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(CTrainVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVC.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVM.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(DTrainVE.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVF.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVB.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVC.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVM.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVL.class, r, world, x, y, z))
        {
            return true;
        }
        if(PTMEntity.exists(ETrainVE.class, r, world, x, y, z))
        {
            return true;
        }

        // False means none of the 52 listed transit classes had an entity within r. Road vehicles
        // such as cars and lorries never make this true.
        return false;
    }
}

/*
 * Turns each numbered key press, and the comma key, into an action on whatever is found near a
 * given point: a driven bus, trolleybus, tram or train, a ridable road vehicle, a stationary
 * vehicle, a track or street builder, or a tram driver seat. Every handler follows the same
 * pattern. It asks exists whether an entity of a class lies within a radius of a point, then
 * passes the entity from getNearest to TransportEvents, VehicleEvents, BuilderEvents or the NBT
 * helpers. Within one if/else-if chain only the first match acts, so the order of the tests sets
 * priority. Separate chains in the same handler each run on every call, so one press can reach a
 * vehicle and a builder together. The only state the handlers share is the three search radii.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.builders.TramRailBuilder;
import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.UndergroundTrackBuilder;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableConvertible;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import static com.lanravel.transportmod.accessibility.code.BlockEvents.doesBlockExistInCube;
import static com.lanravel.transportmod.accessibility.code.BlockEvents.replaceFirstInCube;
import static com.lanravel.transportmod.accessibility.code.EntityCoords.getX;
import static com.lanravel.transportmod.accessibility.code.EntityCoords.getZ;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.exists;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNearest;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.playSound;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setNumberNBT;
import static com.lanravel.transportmod.events.BuilderEvents.busUpdate;
import static com.lanravel.transportmod.events.BuilderEvents.streetUpdate;
import static com.lanravel.transportmod.events.BuilderEvents.tramUpdate;
import static com.lanravel.transportmod.events.BuilderEvents.trolleybusUpdate;
import static com.lanravel.transportmod.events.BuilderEvents.undergroundUpdate;
import static com.lanravel.transportmod.events.VehicleEvents.stationaryEngine;
import static com.lanravel.transportmod.events.VehicleEvents.stationaryOff;
import static com.lanravel.transportmod.events.VehicleEvents.stationaryOn;

/**
 * Holds only static handlers and static radii, and nothing is stored between calls. Each press
 * therefore searches the world again, and the handlers can be called in any order or repeatedly
 * without setup.
 */
public class KeyEvents {
    /**
     * Read by every driven-vehicle, ridable-car and stationary-vehicle search, and also as the
     * radius for the train F-part lookups around a point derived from the entity. Changing it
     * widens or narrows all of these at once.
     */
    private static int range = 8; //Quantity of blocks in all directions where the vehicle is searched

    /**
     * Read only by the companion checks, which always search around y-1. With range 8 and range_s
     * 4, a vehicle at y=70 passes only if its upper class lies within 8 of (x, 70, z) and its VF
     * or VE companion lies within 4 of (x, 69, z).
     */
    private static int range_s = 4; //Quantity of blocks in all directions where the lower part of the vehicle (one block below) is searched

    /**
     * Read by every builder chain, by the TramDriverSeat branch of key6Pressed and by the
     * BBDrivableCar branch of key9Pressed. These therefore react in a tighter zone than the
     * vehicles, which use range.
     */
    private static int range_b = 4; //Quantity of blocks in all directions where the builder is searched

    /**
     * Lowers the requested speed by passing -20 to TransportEvents for the first matching vehicle.
     * ElectricBus and LongBusF go through speed; the trolleybuses, trams and trains go through
     * speedC. For trains only the E part is tested near the given point, and the value is sent to
     * an F part found around a second point derived from the entity. A train whose F part is near
     * the point without a matching E pair reaches none of these branches.
     */
    public static void keyCommaPressed(LevelAccessor world, double x, double y, double z, Entity entity) {
        // The entity is read only by the train branches, through getX and getZ. Even so, a null
        // entity ends the whole call before any search, so no bus, trolleybus or tram is adjusted
        // either.
        if (entity == null) return;

        // Each transit branch needs two hits: the upper class near the given point and its VF
        // companion near the point one block lower. If either is missing the test fails and the
        // chain moves on. For example, an ElectricBus with no ElectricBusVF near y-1 falls through
        // to the NewTrolleybus test.
        if (exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
            // getNearest is called with the same class, radius and point that exists just checked,
            // so the bus acted on is the ElectricBus nearest the point. The two exists calls are
            // independent of each other, so the companion found need not belong to this same bus.
            TransportEvents.speed(-20, getNearest(ElectricBus.class, range, world, x, y, z));
    	}
        else if (exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
            // Trolleybuses use speedC where the two bus kinds use speed. The same split is
            // repeated for the non-zero values in key1Pressed, key2Pressed and key3Pressed.
            TransportEvents.speedC(-20, getNearest(NewTrolleybus.class, range, world, x, y, z));
    	}
        else if (exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
            // Tested after NewTrolleybus, so when pairs of both kinds are in range only the
            // NewTrolleybus is slowed.
            TransportEvents.speedC(-20, getNearest(OldTrolleybus.class, range, world, x, y, z));
    	}
        else if (exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
            // Only the F class of the long trolleybus is matched, together with LongTrolleybusVF
            // below. Every driven-vehicle chain in this class uses that same F-plus-VF pairing for
            // this vehicle.
            TransportEvents.speedC(-20, getNearest(LongTrolleybusF.class, range, world, x, y, z));
    	}
        else if (exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z)) {
            // LongBusF and ElectricBus are the only kinds this handler sends through speed rather
            // than speedC.
            TransportEvents.speed(-20, getNearest(LongBusF.class, range, world, x, y, z));
    	}
        else if (exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z)) {
            // The tram branches follow the trolleybuses, so a nearby trolleybus pair wins over a
            // tram pair in the same call.
            TransportEvents.speedC(-20, getNearest(OldTramF.class, range, world, x, y, z));
        }
        else if (exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
            // ModernTramF is the last single-unit kind in this chain; every branch after it deals
            // with split trains.
            TransportEvents.speedC(-20, getNearest(ModernTramF.class, range, world, x, y, z));
        }
        else if (exists(ATrainE.class, range, world, x, y, z) && exists(ATrainVE.class, range_s, world, x, y-1, z)) {
            // Once the ATrainE and ATrainVE pair is found near the point, the F part is sought
            // within range of a second point, built by getX and getZ from the entity with the
            // argument -36, at the unchanged height y. If no ATrainF is there, nothing happens.
            // Because this branch already matched, no later train kind is tried.
            if (exists(ATrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
                // The derived coordinates are computed again for getNearest. The F part that
                // receives -20 is therefore the one nearest that second point, not the one nearest
                // the given point.
                TransportEvents.speedC(-20, getNearest(ATrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }
        else if (exists(BTrainE.class, range, world, x, y, z) && exists(BTrainVE.class, range_s, world, x, y-1, z)) {
            // Same two-stage lookup as the A train, using the B classes. A B train is reached only
            // when no A-train E pair matched above.
            if (exists(BTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
                TransportEvents.speedC(-20, getNearest(BTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }
        else if (exists(CTrainE.class, range, world, x, y, z) && exists(CTrainVE.class, range_s, world, x, y-1, z)) {
            // Same two-stage lookup with the C classes, tried only after the A and B E pairs
            // failed.
            if (exists(CTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
                TransportEvents.speedC(-20, getNearest(CTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }
        else if (exists(DTrainE.class, range, world, x, y, z) && exists(DTrainVE.class, range_s, world, x, y-1, z)) {
            // Same two-stage lookup with the D classes, the last train kind written with a nested
            // if.
            if (exists(DTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
                TransportEvents.speedC(-20, getNearest(DTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }
        else if (exists(ETrainE.class, range, world, x, y, z) && exists(ETrainVE.class, range_s, world, x, y-1, z) && exists(ETrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
            // Here the F-part test is part of the condition instead of a nested if. As this is the
            // last branch, a missing ETrainF still ends the call with no change, the same outcome
            // as the nested form above.
            TransportEvents.speedC(-20, getNearest(ETrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
        }
    }

    /**
     * Sends a requested speed of 0 through speed to the first matching driven vehicle. When no
     * transit pair matches, it sets the numeric Sirens tag to 0 on the first ridable emergency
     * vehicle found. key1Pressed writes 1 and key2Pressed writes 2 to the same tag on the same
     * five kinds, so these three keys choose among three values of one tag.
     */
    public static void key0Pressed(LevelAccessor world, double x, double y, double z, Entity entity) {
        // As in keyCommaPressed, the entity is needed only by the E-train branches that derive a
        // second search point, but a null entity stops every branch.
        if(entity == null) return;

    	// Unlike the other speed keys, every kind here goes through speed rather than speedC,
    	// trolleybuses, trams and trains included.
    	if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(ElectricBus.class, range, world, x, y, z));

    	else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(NewTrolleybus.class, range, world, x, y, z));

    	else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(OldTrolleybus.class, range, world, x, y, z));

    	else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(LongTrolleybusF.class, range, world, x, y, z));

    	else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(LongBusF.class, range, world, x, y, z));

    	else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(OldTramF.class, range, world, x, y, z));

        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(0, getNearest(ETrainF.class, range, world, x, y, z));

        else if(exists(ATrainE.class, range, world, x, y, z) && exists(ATrainVE.class, range_s, world, x, y-1, z)) {
            // The E-train branches come after all the F-train branches. When an F pair and an E
            // pair are both near the point, only the F part found directly is stopped. The route
            // through the derived point is taken only when no F pair is in range.
            if(exists(ATrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))) {
                // 0 goes to the F part nearest the derived point, the same part that
                // keyCommaPressed sends its -20 to.
                TransportEvents.speed(0, getNearest(ATrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }

        else if(exists(BTrainE.class, range, world, x, y, z) && exists(BTrainVE.class, range_s, world, x, y-1, z)) {
            if(exists(BTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))){
                // Same derived-point lookup for the B train, with 0 in place of -20.
                TransportEvents.speed(0, getNearest(BTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }

        else if(exists(CTrainE.class, range, world, x, y, z) && exists(CTrainVE.class, range_s, world, x, y-1, z)) {
            if(exists(CTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))){
                TransportEvents.speed(0, getNearest(CTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }

        else if(exists(DTrainE.class, range, world, x, y, z) && exists(DTrainVE.class, range_s, world, x, y-1, z)) {
            if(exists(DTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))){
                TransportEvents.speed(0, getNearest(DTrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }

        else if(exists(ETrainE.class, range, world, x, y, z) && exists(ETrainVE.class, range_s, world, x, y-1, z)) {
            if(exists(ETrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity))){
                TransportEvents.speed(0, getNearest(ETrainF.class, range, world, getX(-36, entity), y, getZ(-36, entity)));
            }
        }

        else if(exists(RidablePoliceCar.class, range, world, x, y, z)) {
            // Emergency vehicles need no companion part: a single RidablePoliceCar within range is
            // enough. Because this test is part of the same else-if chain, it runs only when no
            // transit vehicle matched. For example, a police car parked beside a paired
            // ElectricBus keeps its Sirens value.
            setNumberNBT("Sirens", 0, getNearest(RidablePoliceCar.class, range, world, x, y, z));
        }

        else if(exists(RidablePoliceVan.class, range, world, x, y, z)) {
            // Checked after the police car, so the van changes only when no police car is in
            // range.
            setNumberNBT("Sirens", 0, getNearest(RidablePoliceVan.class, range, world, x, y, z));
        }

        else if(exists(RidableEMS.class, range, world, x, y, z)) {
            // Reached only when neither police vehicle is in range.
            setNumberNBT("Sirens", 0, getNearest(RidableEMS.class, range, world, x, y, z));
        }

        else if(exists(RidableFiretruck.class, range, world, x, y, z)) {
            // The fire truck gets the same Sirens value 0 as the vehicles before it.
            setNumberNBT("Sirens", 0, getNearest(RidableFiretruck.class, range, world, x, y, z));
        }

        else if(exists(RidableAmbulance.class, range, world, x, y, z)) {
            // Last of the five Sirens kinds. If none is in range, the press has no effect in this
            // handler.
            setNumberNBT("Sirens", 0, getNearest(RidableAmbulance.class, range, world, x, y, z));
        }
    }

    /**
     * Raises the requested speed to 20 on the first matching driven vehicle, or sets Sirens to 1
     * on the first emergency vehicle if none matched. It then passes key 1 to the nearest builder
     * in a separate chain. Without an entity parameter there is no derived-point route, so trains
     * react only through an F part near the given point.
     */
    public static void key1Pressed(LevelAccessor world, double x, double y, double z) {
        // ElectricBus and LongBusF use speed and the rest use speedC, as in keyCommaPressed.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(20, getNearest(ElectricBus.class, range, world, x, y, z));

        else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(20, getNearest(NewTrolleybus.class, range, world, x, y, z));
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(20, getNearest(OldTrolleybus.class, range, world, x, y, z));

        else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(20, getNearest(LongTrolleybusF.class, range, world, x, y, z));

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(20, getNearest(LongBusF.class, range, world, x, y, z));

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(OldTramF.class, range, world, x, y, z));
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(20, getNearest(ETrainF.class, range, world, x, y, z));

        else if(exists(RidablePoliceCar.class, range, world, x, y, z)) {
            // Value 1 of the shared Sirens tag, written only when no transit pair matched earlier
            // in the chain.
            setNumberNBT("Sirens", 1, getNearest(RidablePoliceCar.class, range, world, x, y, z));
        }

        else if(exists(RidablePoliceVan.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 1, getNearest(RidablePoliceVan.class, range, world, x, y, z));
        }

        else if(exists(RidableEMS.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 1, getNearest(RidableEMS.class, range, world, x, y, z));
        }

        else if(exists(RidableFiretruck.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 1, getNearest(RidableFiretruck.class, range, world, x, y, z));
        }

        else if(exists(RidableAmbulance.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 1, getNearest(RidableAmbulance.class, range, world, x, y, z));
        }

        // The builder chain is a separate if, not part of the vehicle chain above, so a press near
        // both a driven vehicle and a builder changes both. The number passed tells the
        // BuilderEvents update which key was used.
        int key = 1; //The key for the builders keybindings
        // Builders are tried in a fixed order: tram rail, bus line, trolleybus line, underground
        // track, street. Only the first one found within range_b is updated, so two builders of
        // different kinds side by side cannot both react to one press.
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Requests speed 65 or sets Sirens to 2 in a first chain, calls stationaryOff on a stationary
     * vehicle in a second chain, and updates a builder with key 2 in a third. All three chains are
     * evaluated on every call.
     */
    public static void key2Pressed(LevelAccessor world, double x, double y, double z) {
        // 65 is the middle of the three forward values handed out by keys 1, 2 and 3, which are
        // 20, 65 and 110.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
    	TransportEvents.speed(65, getNearest(ElectricBus.class, range, world, x, y, z));

    	else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(65, getNearest(NewTrolleybus.class, range, world, x, y, z));
    	else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(65, getNearest(OldTrolleybus.class, range, world, x, y, z));

    	else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(65, getNearest(LongTrolleybusF.class, range, world, x, y, z));

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(65, getNearest(LongBusF.class, range, world, x, y, z));

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(OldTramF.class, range, world, x, y, z));
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(65, getNearest(ETrainF.class, range, world, x, y, z));

        else if(exists(RidablePoliceCar.class, range, world, x, y, z)) {
            // Value 2 of Sirens, reached only when no transit pair matched above.
            setNumberNBT("Sirens", 2, getNearest(RidablePoliceCar.class, range, world, x, y, z));
        }

        else if(exists(RidablePoliceVan.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 2, getNearest(RidablePoliceVan.class, range, world, x, y, z));
        }

        else if(exists(RidableEMS.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 2, getNearest(RidableEMS.class, range, world, x, y, z));
        }

        else if(exists(RidableFiretruck.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 2, getNearest(RidableFiretruck.class, range, world, x, y, z));
        }

        else if(exists(RidableAmbulance.class, range, world, x, y, z)) {
            setNumberNBT("Sirens", 2, getNearest(RidableAmbulance.class, range, world, x, y, z));
        }

        // This stationary chain runs whatever happened above, so stationaryOff is called even
        // after a driven vehicle was sped up. Five stationary kinds are listed. For the long
        // trolleybus it is STLongTrolleybusE that is passed, while the door and engine chains in
        // keys 4, 5 and 9 use STLongTrolleybusF.
        if(exists(STOldTramF.class, range, world, x, y, z)) {
            stationaryOff(getNearest(STOldTramF.class, range, world, x, y, z));
        }
        else if(exists(STModernTramF.class, range, world, x, y, z)) {
            stationaryOff(getNearest(STModernTramF.class, range, world, x, y, z));
        }
        else if(exists(STOldTrolleybus.class, range, world, x, y, z)) {
            stationaryOff(getNearest(STOldTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STNewTrolleybus.class, range, world, x, y, z)) {
            stationaryOff(getNearest(STNewTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STLongTrolleybusE.class, range, world, x, y, z)) {
            stationaryOff(getNearest(STLongTrolleybusE.class, range, world, x, y, z));
        }

        // Same builder dispatch as in the other numbered keys, now with 2.
        int key = 2; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Requests speed 110 for the first matching driven vehicle and updates a builder with key 3.
     * There is no Sirens value 3 and no stationary chain here, so emergency and stationary
     * vehicles ignore this key.
     */
    public static void key3Pressed(LevelAccessor world, double x, double y, double z) {
        // ElectricBus is sent 110 through speed; the trolleybuses, trams and trains below get
        // speedC.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
        TransportEvents.speed(110, getNearest(ElectricBus.class, range, world, x, y, z));

        else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(110, getNearest(NewTrolleybus.class, range, world, x, y, z));
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(110, getNearest(OldTrolleybus.class, range, world, x, y, z));

        else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speedC(110, getNearest(LongTrolleybusF.class, range, world, x, y, z));

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            TransportEvents.speed(110, getNearest(LongBusF.class, range, world, x, y, z));

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(OldTramF.class, range, world, x, y, z));
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
                TransportEvents.speedC(110, getNearest(ETrainF.class, range, world, x, y, z));

        // Builder dispatch with key 3, run whether or not a vehicle matched.
        int key = 3; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Opens doors. Buses, trolleybuses and trams call doorsOpen with their own door-open sound,
     * while each train's F part calls trainDoorsOpen with "L"; key6Pressed passes "R" instead. A
     * second chain does the same for stationary vehicles, and a third updates a builder with key
     * 4.
     */
    public static void key4Pressed(LevelAccessor world, double x, double y, double z) {
        // Each SoundEvent is fetched with get only inside its own branch, so only the matched
        // vehicle's sound is looked up.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(ElectricBus.class, range, world, x, y, z), ModSounds.ELECTRIC_BUS_DOOR_OPEN.get());

    	else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(NewTrolleybus.class, range, world, x, y, z), ModSounds.NEW_TROLLEYBUS_DOOR_OPEN.get());
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(OldTrolleybus.class, range, world, x, y, z), ModSounds.OLD_TROLLEYBUS_DOOR_OPEN.get());

    	else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(LongTrolleybusF.class, range, world, x, y, z), ModSounds.LONG_TROLLEYBUS_DOOR_OPEN.get());

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(LongBusF.class, range, world, x, y, z), ModSounds.LONG_BUS_DOOR_OPEN.get());

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(OldTramF.class, range, world, x, y, z), ModSounds.OLD_TRAM_DOOR_OPEN.get());
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsOpen(getNearest(ModernTramF.class, range, world, x, y, z), ModSounds.MODERN_TRAM_DOORS_OPEN.get());

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("L", getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("L", getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("L", getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("L", getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("L", getNearest(ETrainF.class, range, world, x, y, z));

            // Although indented, this is a new if and not an else of the chain above. A stationary
            // bus near the point therefore opens its doors even when a driven vehicle already did.
            // Seven stationary kinds are listed, each with the same sound its driven counterpart
            // uses.
            if(exists(STElectricBus.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STElectricBus.class, range, world, x, y, z), ModSounds.ELECTRIC_BUS_DOOR_OPEN.get());
            
            else if(exists(STLongBusF.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STLongBusF.class, range, world, x, y, z), ModSounds.LONG_BUS_DOOR_OPEN.get());
            
            else if(exists(STOldTramF.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STOldTramF.class, range, world, x, y, z), ModSounds.OLD_TRAM_DOOR_OPEN.get());
            else if(exists(STModernTramF.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STModernTramF.class, range, world, x, y, z), ModSounds.MODERN_TRAM_DOORS_OPEN.get());
            
            else if(exists(STOldTrolleybus.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STOldTrolleybus.class, range, world, x, y, z), ModSounds.OLD_TROLLEYBUS_DOOR_OPEN.get());
    
            else if(exists(STNewTrolleybus.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STNewTrolleybus.class, range, world, x, y, z), ModSounds.NEW_TROLLEYBUS_DOOR_OPEN.get());

            else if(exists(STLongTrolleybusF.class, range, world, x, y, z))
                VehicleEvents.doorsOpen(getNearest(STLongTrolleybusF.class, range, world, x, y, z), ModSounds.LONG_TROLLEYBUS_DOOR_OPEN.get());

        // Builder dispatch with key 4, independent of both door chains.
        int key = 4; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Mirrors key4Pressed: doorsClose with each vehicle's door-close sound, and trainDoorsClose
     * for trains. trainDoorsClose takes no side argument, unlike trainDoorsOpen, so one close key
     * serves what keys 4 and 6 open.
     */
    public static void key5Pressed(LevelAccessor world, double x, double y, double z) {
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(ElectricBus.class, range, world, x, y, z), ModSounds.ELECTRIC_BUS_DOOR_CLOSE.get());
    
    	else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(NewTrolleybus.class, range, world, x, y, z), ModSounds.NEW_TROLLEYBUS_DOOR_CLOSE.get());

        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(OldTrolleybus.class, range, world, x, y, z), ModSounds.OLD_TROLLEYBUS_DOOR_CLOSE.get());
    
    	else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(LongTrolleybusF.class, range, world, x, y, z), ModSounds.LONG_TROLLEYBUS_DOOR_CLOSE.get());
    
        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(LongBusF.class, range, world, x, y, z), ModSounds.LONG_BUS_DOOR_CLOSE.get());

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(OldTramF.class, range, world, x, y, z), ModSounds.OLD_TRAM_DOOR_CLOSE.get());
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
            VehicleEvents.doorsClose(getNearest(ModernTramF.class, range, world, x, y, z), ModSounds.MODERN_TRAM_DOORS_CLOSE.get());
    
        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsClose(getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsClose(getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsClose(getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsClose(getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsClose(getNearest(ETrainF.class, range, world, x, y, z));


        // Independent stationary chain, with the same seven kinds and order as in key4Pressed,
        // using the close sounds.
        if(exists(STElectricBus.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STElectricBus.class, range, world, x, y, z), ModSounds.ELECTRIC_BUS_DOOR_CLOSE.get());
        
        else if(exists(STLongBusF.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STLongBusF.class, range, world, x, y, z), ModSounds.LONG_BUS_DOOR_CLOSE.get());
        
        else if(exists(STOldTramF.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STOldTramF.class, range, world, x, y, z), ModSounds.OLD_TRAM_DOOR_CLOSE.get());
        else if(exists(STModernTramF.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STModernTramF.class, range, world, x, y, z), ModSounds.MODERN_TRAM_DOORS_CLOSE.get());
        
        else if(exists(STOldTrolleybus.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STOldTrolleybus.class, range, world, x, y, z), ModSounds.OLD_TROLLEYBUS_DOOR_CLOSE.get());

        else if(exists(STNewTrolleybus.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STNewTrolleybus.class, range, world, x, y, z), ModSounds.NEW_TROLLEYBUS_DOOR_CLOSE.get());

        else if(exists(STLongTrolleybusF.class, range, world, x, y, z))
            VehicleEvents.doorsClose(getNearest(STLongTrolleybusF.class, range, world, x, y, z), ModSounds.LONG_TROLLEYBUS_DOOR_CLOSE.get());

        // Builder dispatch with key 5.
        int key = 5; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Passes "R" to trainDoorsOpen for a train's F part. Buses, trolleybuses and trams have no
     * branch here, so for them this key reaches only the builder chain and the tram driver seat.
     */
    public static void key6Pressed(LevelAccessor world, double x, double y, double z) {
    	if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("R", getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("R", getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("R", getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("R", getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            VehicleEvents.trainDoorsOpen("R", getNearest(ETrainF.class, range, world, x, y, z));

        // Builder dispatch with key 6. This chain ends with a TramDriverSeat case found in no
        // other handler.
        int key = 6; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TramDriverSeat.class, range_b, world, x, y, z)) {
            // The seat is reached only when no builder of any kind lies within range_b, because it
            // is the last else of the builder chain. It is also searched within range_b rather
            // than range.
            Entity ent = getNearest(TramDriverSeat.class, range_b, world, x, y, z);
            // The cube centre takes its horizontal position from getX and getZ applied to the seat
            // with 6, but its height from the given y plus 6, not from the seat. With y=64 the
            // cube is centred at height 70.
            double bx = getX(6, ent); double by = y+6; double bz = getZ(6,ent);
            // Radius of the block cube that is both searched and edited around that centre.
            int r = 6;
            // Toggles one traffic block. The four tests run in the order left-straight, left,
            // right-straight, right, and each swaps the found block for its partner: LEFT_STRAIGHT
            // with LEFT, RIGHT_STRAIGHT with RIGHT. As an else-if chain it makes at most one
            // replaceFirstInCube call per press. Any left-type block in the cube shadows every
            // right-type block, so right blocks change only when no left block is within the cube.
            if(doesBlockExistInCube(ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get(), r, world, bx, by, bz))
                replaceFirstInCube(ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get(), ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), r, world, bx, by, bz);
            else if(doesBlockExistInCube(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), r, world, bx, by, bz))
                replaceFirstInCube(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get(), r, world, bx, by, bz);
            else if(doesBlockExistInCube(ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get(), r, world, bx, by, bz))
                replaceFirstInCube(ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get(), ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), r, world, bx, by, bz);
            else if(doesBlockExistInCube(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), r, world, bx, by, bz))
                replaceFirstInCube(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get(), r, world, bx, by, bz);
        }
    }

    /**
     * Plays a horn or bell from the first matching vehicle through playSound. Buses get BUS_HORN,
     * trolleybuses TROLLEYBUS_BELL, trams their own bells, and every train part MODERN_TRAM_BELL.
     * E-train branches play on the E part found near the point, with no derived second point.
     * Ridable road vehicles are reached only when no transit pair matched, and a builder is then
     * updated with key 7 in a separate chain.
     */
    public static void key7Pressed(LevelAccessor world, double x, double y, double z) {
        // Transit vehicles pass 1 as the middle argument and ridable road vehicles pass 2; the
        // value goes to playSound unchanged.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(ElectricBus.class, range, world, x, y, z));
        
        else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, getNearest(NewTrolleybus.class, range, world, x, y, z));
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, getNearest(OldTrolleybus.class, range, world, x, y, z));
        
        else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, getNearest(LongTrolleybusF.class, range, world, x, y, z));

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(LongBusF.class, range, world, x, y, z));

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.OLD_TRAM_BELL.get(), 1, getNearest(OldTramF.class, range, world, x, y, z));
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(ETrainF.class, range, world, x, y, z));

        else if(exists(ATrainE.class, range, world, x, y, z) && exists(ATrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(ATrainE.class, range, world, x, y, z));

        else if(exists(BTrainE.class, range, world, x, y, z) && exists(BTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(BTrainE.class, range, world, x, y, z));

        else if(exists(CTrainE.class, range, world, x, y, z) && exists(CTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(CTrainE.class, range, world, x, y, z));

        else if(exists(DTrainE.class, range, world, x, y, z) && exists(DTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(DTrainE.class, range, world, x, y, z));

        else if(exists(ETrainE.class, range, world, x, y, z) && exists(ETrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, getNearest(ETrainE.class, range, world, x, y, z));

        else if(exists(RidablePoliceCar.class, range, world, x, y, z))
            playSound(ModSounds.POLICE_HORN.get(), 2, getNearest(RidablePoliceCar.class, range, world, x, y, z));

        else if(exists(RidablePoliceVan.class, range, world, x, y, z))
            playSound(ModSounds.POLICE_HORN.get(), 2, getNearest(RidablePoliceVan.class, range, world, x, y, z));

        else if(exists(RidableAmbulance.class, range, world, x, y, z))
            playSound(ModSounds.AMBULANCE_HORN.get(), 2, getNearest(RidableAmbulance.class, range, world, x, y, z));

        else if(exists(RidableEMS.class, range, world, x, y, z))
            playSound(ModSounds.AMBULANCE_HORN.get(), 2, getNearest(RidableEMS.class, range, world, x, y, z));

        else if(exists(RidableFiretruck.class, range, world, x, y, z))
            playSound(ModSounds.FIRE_HORN.get(), 2, getNearest(RidableFiretruck.class, range, world, x, y, z));

        else if(exists(RidableSedan.class, range, world, x, y, z))
            playSound(ModSounds.CAR_HORN.get(), 2, getNearest(RidableSedan.class, range, world, x, y, z));
        else if(exists(RidableTruck.class, range, world, x, y, z))
            playSound(ModSounds.CAR_HORN.get(), 2, getNearest(RidableTruck.class, range, world, x, y, z));
        else if(exists(RidableVan.class, range, world, x, y, z))
            playSound(ModSounds.CAR_HORN.get(), 2, getNearest(RidableVan.class, range, world, x, y, z));
        else if(exists(RidableHatchback.class, range, world, x, y, z))
            playSound(ModSounds.CAR_HORN.get(), 2, getNearest(RidableHatchback.class, range, world, x, y, z));
        else if(exists(RidableConvertible.class, range, world, x, y, z))
            playSound(ModSounds.CAR_HORN.get(), 2, getNearest(RidableConvertible.class, range, world, x, y, z));

        // Builder dispatch with key 7. BBDrivableCar has no horn branch above, so for it this key
        // does nothing.
        int key = 7; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Second horn key: BUS_HORN for buses and trolleybuses alike, the tram horns for trams, and
     * UNDERGROUND_HORN for every train part. When no transit pair matches, emergency vehicles
     * toggle their Lights flag instead. A stationary chain then calls stationaryOn, and a builder
     * is updated with key 8.
     */
    public static void key8Pressed(LevelAccessor world, double x, double y, double z) {
        // All transit sounds here pass 1, as in key7Pressed, and the E-train parts again play on
        // themselves.
        if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(ElectricBus.class, range, world, x, y, z));
        else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(NewTrolleybus.class, range, world, x, y, z));
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(OldTrolleybus.class, range, world, x, y, z));
        
        else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z))
                playSound(ModSounds.BUS_HORN.get(), 1, getNearest(LongTrolleybusF.class, range, world, x, y, z));

        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.BUS_HORN.get(), 1, getNearest(LongBusF.class, range, world, x, y, z));

        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.OLD_TRAM_HORN.get(), 1, getNearest(OldTramF.class, range, world, x, y, z));
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.MODERN_TRAM_HORN.get(), 1, getNearest(ModernTramF.class, range, world, x, y, z));

        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(ATrainF.class, range, world, x, y, z));

        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(BTrainF.class, range, world, x, y, z));

        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(CTrainF.class, range, world, x, y, z));

        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(DTrainF.class, range, world, x, y, z));

        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(ETrainF.class, range, world, x, y, z));

        else if(exists(ATrainE.class, range, world, x, y, z) && exists(ATrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(ATrainE.class, range, world, x, y, z));

        else if(exists(BTrainE.class, range, world, x, y, z) && exists(BTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(BTrainE.class, range, world, x, y, z));

        else if(exists(CTrainE.class, range, world, x, y, z) && exists(CTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(CTrainE.class, range, world, x, y, z));

        else if(exists(DTrainE.class, range, world, x, y, z) && exists(DTrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(DTrainE.class, range, world, x, y, z));

        else if(exists(ETrainE.class, range, world, x, y, z) && exists(ETrainVE.class, range_s, world, x, y-1, z))
            playSound(ModSounds.UNDERGROUND_HORN.get(), 1, getNearest(ETrainE.class, range, world, x, y, z));

        else if(exists(RidablePoliceCar.class, range, world, x, y, z)) {
            // Lights is flipped by reading it with getLogicNBT and writing the opposite, so two
            // presses return it to its first state: false becomes true, then false again.
            Entity ent = getNearest(RidablePoliceCar.class, range, world, x, y, z);
            if (getLogicNBT("Lights", ent)) setLogicNBT("Lights", false, ent);
            else setLogicNBT("Lights", true, ent);
        }

        else if(exists(RidablePoliceVan.class, range, world, x, y, z)) {
            // Same Lights toggle for the police van, reached only when no police car is in range.
            Entity ent = getNearest(RidablePoliceVan.class, range, world, x, y, z);
            if (getLogicNBT("Lights", ent)) setLogicNBT("Lights", false, ent);
            else setLogicNBT("Lights", true, ent);
        }

        else if(exists(RidableEMS.class, range, world, x, y, z)) {
            // Same toggle for the EMS vehicle, checked before the fire truck and the ambulance.
            Entity ent = getNearest(RidableEMS.class, range, world, x, y, z);
            if (getLogicNBT("Lights", ent)) setLogicNBT("Lights", false, ent);
            else setLogicNBT("Lights", true, ent);
        }

        else if(exists(RidableFiretruck.class, range, world, x, y, z)) {
            Entity ent = getNearest(RidableFiretruck.class, range, world, x, y, z);
            // For the fire truck the two paths differ: turning Lights off is silent, while turning
            // it on also plays a long horn.
            if (getLogicNBT("Lights", ent)) setLogicNBT("Lights", false, ent);
            else {
                setLogicNBT("Lights", true, ent);
                // Runs after the flag is set, and only when it was switched on, with 2 as the
                // middle argument like the other road vehicles.
                playSound(ModSounds.FIRE_HORN_LONG.get(), 2, ent);
            }
        }

        else if(exists(RidableAmbulance.class, range, world, x, y, z)) {
            Entity ent = getNearest(RidableAmbulance.class, range, world, x, y, z);
            // Same toggle for the ambulance, the last emergency kind in the chain.
            if (getLogicNBT("Lights", ent)) setLogicNBT("Lights", false, ent);
            else setLogicNBT("Lights", true, ent);
        }

        // Runs whatever the horn and lights chain did. It calls stationaryOn on the same five
        // kinds, in the same order, that key2Pressed passes to stationaryOff, STLongTrolleybusE
        // included.
        if(exists(STOldTramF.class, range, world, x, y, z)) {
            stationaryOn(getNearest(STOldTramF.class, range, world, x, y, z));
        }
        else if(exists(STModernTramF.class, range, world, x, y, z)) {
            stationaryOn(getNearest(STModernTramF.class, range, world, x, y, z));
        }
        else if(exists(STOldTrolleybus.class, range, world, x, y, z)) {
            stationaryOn(getNearest(STOldTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STNewTrolleybus.class, range, world, x, y, z)) {
            stationaryOn(getNearest(STNewTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STLongTrolleybusE.class, range, world, x, y, z)) {
            stationaryOn(getNearest(STLongTrolleybusE.class, range, world, x, y, z));
        }

        // Builder dispatch with key 8, independent of the two chains above.
        int key = 8; //The key for the builders keybindings
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
    }

    /**
     * Unlike every other handler, builders come first in one single chain with everything else. A
     * builder within range_b takes the press. Only when none is there does the handler toggle a
     * BBDrivableCar's FLights, then a driven vehicle's Engine, then pass a stationary vehicle to
     * stationaryEngine. A builder standing near a bus therefore keeps key 9 from reaching the
     * bus's engine.
     */
    public static void key9Pressed(LevelAccessor world, double x, double y, double z) {
        // Both switch sounds are resolved with get at the start of every call, whichever branch
        // runs, including calls where neither sound is used.
        int key = 9; //The key for the builders keybindings
        SoundEvent heavySwitch = ModSounds.HEAVY_SWITCH.get();
        SoundEvent lightSwitch = ModSounds.LIGHT_SWITCH.get();
        // The builder order matches the other handlers, but here it also has priority over every
        // vehicle.
        if(exists(TramRailBuilder.class, range_b, world, x, y, z)) {
            tramUpdate(key, world, getNearest(TramRailBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BusLineBuilder.class, range_b, world, x, y, z)) {
            busUpdate(key, world, getNearest(BusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
            trolleybusUpdate(key, world, getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(UndergroundTrackBuilder.class, range_b, world, x, y, z)) {
            undergroundUpdate(key, world, getNearest(UndergroundTrackBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(StreetBuilder.class, range_b, world, x, y, z)) {
            streetUpdate(key, world, getNearest(StreetBuilder.class, range_b, world, x, y, z));
        }
        else if(exists(BBDrivableCar.class, range_b, world, x, y, z)) {
            // The car is sought within range_b, not range, so it must be closer to the point than
            // a bus would need to be.
            Entity ent = getNearest(BBDrivableCar.class, range_b, world, x, y, z);
            // FLights is inverted in the same way as Lights in key8Pressed.
            if (getLogicNBT("FLights", ent)) setLogicNBT("FLights", false, ent);
            else setLogicNBT("FLights", true, ent);
            // The light switch sound plays in both directions of the toggle.
            playSound(lightSwitch, 1, ent);
        }
    	else if(exists(ElectricBus.class, range, world, x, y, z) && exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
            // Engine is inverted, then TargetSpeed is forced to 0 whichever way it went. Switching
            // on and switching off both leave the vehicle at a target of 0 until a speed key sets
            // a new value. For example, with Engine true and TargetSpeed 65, one press gives
            // Engine false and TargetSpeed 0.
            Entity ent = getNearest(ElectricBus.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            // Unlike key0Pressed, which goes through TransportEvents.speed, this writes the number
            // tag directly.
            setNumberNBT("TargetSpeed", 0, ent);
            // The heavy switch sound plays on every engine toggle, on or off.
            playSound(heavySwitch, 1, ent);
        }
    	else if(exists(NewTrolleybus.class, range, world, x, y, z) && exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(NewTrolleybus.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(OldTrolleybus.class, range, world, x, y, z) && exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
            // Same engine toggle for the old trolleybus, reached only when no NewTrolleybus pair
            // matched.
            Entity ent = getNearest(OldTrolleybus.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(LongTrolleybusF.class, range, world, x, y, z) && exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(LongTrolleybusF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(LongBusF.class, range, world, x, y, z) && exists(LongBusVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(LongBusF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(OldTramF.class, range, world, x, y, z) && exists(OldTramVF.class, range_s, world, x, y-1, z)) {
            // Trams follow the buses and trolleybuses here too, keeping the order of the speed
            // keys.
            Entity ent = getNearest(OldTramF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(ModernTramF.class, range, world, x, y, z) && exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(ModernTramF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(ATrainF.class, range, world, x, y, z) && exists(ATrainVF.class, range_s, world, x, y-1, z)) {
            // For trains only the F part near the point toggles its Engine. Unlike keyCommaPressed
            // and key0Pressed, there is no route through the E part here.
            Entity ent = getNearest(ATrainF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(BTrainF.class, range, world, x, y, z) && exists(BTrainVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(BTrainF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(CTrainF.class, range, world, x, y, z) && exists(CTrainVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(CTrainF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(DTrainF.class, range, world, x, y, z) && exists(DTrainVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(DTrainF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
        else if(exists(ETrainF.class, range, world, x, y, z) && exists(ETrainVF.class, range_s, world, x, y-1, z)) {
            Entity ent = getNearest(ETrainF.class, range, world, x, y, z);
            if (getLogicNBT("Engine", ent)) setLogicNBT("Engine", false, ent);
            else setLogicNBT("Engine", true, ent);
            setNumberNBT("TargetSpeed", 0, ent);
            playSound(heavySwitch, 1, ent);
        }
            
        else if(exists(STElectricBus.class, range, world, x, y, z)) {
            // Stationary engines are reached only when no builder, BBDrivableCar or driven vehicle
            // matched. What the toggle does is left to stationaryEngine.
            stationaryEngine(getNearest(STElectricBus.class, range, world, x, y, z));
        }
        else if(exists(STLongBusF.class, range, world, x, y, z)) {
            stationaryEngine(getNearest(STLongBusF.class, range, world, x, y, z));
        }
        else if(exists(STOldTramF.class, range, world, x, y, z)) {
            stationaryEngine(getNearest(STOldTramF.class, range, world, x, y, z));
        }
        else if(exists(STModernTramF.class, range, world, x, y, z)) {
            stationaryEngine(getNearest(STModernTramF.class, range, world, x, y, z));
        }
        else if(exists(STOldTrolleybus.class, range, world, x, y, z)) {
            stationaryEngine(getNearest(STOldTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STNewTrolleybus.class, range, world, x, y, z)) {
            stationaryEngine(getNearest(STNewTrolleybus.class, range, world, x, y, z));
        }
        else if(exists(STLongTrolleybusF.class, range, world, x, y, z)) {
            // STLongTrolleybusF is used here, as in the door chains, while keys 2 and 8 pass
            // STLongTrolleybusE to stationaryOff and stationaryOn.
            stationaryEngine(getNearest(STLongTrolleybusF.class, range, world, x, y, z));
        }
    }
}

/*
 * Maps key presses to actions on the vehicle, builder entity or traffic block nearest a given
 * position. Each public keyXPressed method walks priority lists of entity classes, calling
 * PTMEntity.exists and then PTMEntity.getNearest for the first class that matches, so one entity
 * per list is acted on; most then pass the key number to the nearest line or street builder
 * through Builders. State goes through private bridges mapping string keys onto RidableCar and
 * Transport fields, and door changes go through VehicleB.doors with a sound code chosen here. The
 * static radii are shared by all methods, and presses need no order.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.UndergroundLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.OvergroundLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.builders.TramLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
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
import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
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

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only static methods and the three search radii, with no per-instance state, so each call
 * works from its arguments and the entities it finds around the given position.
 */
public class Keys {
	/**
	 * Search radius for the main part of a vehicle, for the emergency and ridable cars of keys 0,
	 * 7 and 8, and for stationary vehicles. Some lookups widen it: range + 4 = 12 for the VE parts
	 * of E trains in the arrow keys, and range + 10 = 18 when a front part is sought around a
	 * point away from the key position.
	 */
	private static int range = 8;
	/**
	 * Radius for the companion check on moving public transport: an entity of the matching VF or
	 * VE class must lie within 4 of the point one block below the key position (y - 1) before that
	 * vehicle is chosen.
	 */
	private static int range_s = 4;
	/**
	 * Radius for builder entities, for the driver seats in key 0 and for the RidableCar searches
	 * of keys 2 and 9. Builders are only reached within 4 while vehicles are found within 8, so a
	 * builder must be closer than a vehicle to take a key.
	 */
	private static int range_b = 4;
	/**
	 * Rings the stop bell of the nearest bus or trolleybus and marks it as waiting for a stop.
	 * Long vehicles are found from either part: pressing near the LongBusE or LongTrolleybusE part
	 * leads on to the matching F part, so the flag is set on the F part that the other keys also
	 * use.
	 */
	public static void keyCommaPressed(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Without an entity there is nobody whose riding state can be checked below, so the press
        // has no effect.
        if (entity == null)
            return;

        // Stays null when no listed vehicle is in range, and also when a long vehicle's end part
        // is found but its front part is not; both cases leave the method without effect.
        Entity main = null;

        // The order of this chain matters: when several vehicle types are within range, the first
        // class listed wins even if a later one stands closer, so an ElectricBus beats a nearby
        // trolleybus.
        if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)) {
            main = PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z);
        } else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)) {
            main = PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z);
        } else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)) {
            main = PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z);
        } else if (PTMEntity.exists(LongBusE.class, range, world, x, y, z)) {
            // From the end part, a point 10.0 away is taken through PTMCoords.getXs and getZs, and
            // the front part is sought within range + 10 = 18 of that point, passing the end
            // part's id so that only a front part with the same id is taken.
            Entity end = PTMEntity.getNearest(LongBusE.class, range, world, x, y, z);
            int id = getID(end);
            double x1 = PTMCoords.getXs(10.0D, end);
            double z1 = PTMCoords.getZs(10.0D, end);
            // exists is checked before getNearest here as everywhere in this class, so getNearest
            // is only asked for a class that has a match in that radius and, here, with that id.
            if (PTMEntity.exists(LongBusF.class, range + 10, world, x1, y, z1, id)) {
                main = PTMEntity.getNearest(LongBusF.class, range + 10, world, x1, y, z1, id);
            }
        } else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)) {
            main = PTMEntity.getNearest(LongBusF.class, range, world, x, y, z);
        } else if (PTMEntity.exists(LongTrolleybusE.class, range, world, x, y, z)) {
            Entity end = PTMEntity.getNearest(LongTrolleybusE.class, range, world, x, y, z);
            int id = getID(end);
            double x1 = PTMCoords.getXs(10.0D, end);
            double z1 = PTMCoords.getZs(10.0D, end);
            if (PTMEntity.exists(LongTrolleybusF.class, range + 10, world, x1, y, z1, id)) {
                main = PTMEntity.getNearest(LongTrolleybusF.class, range + 10, world, x1, y, z1, id);
            }
        } else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)) {
            main = PTMEntity.getNearest(LongTrolleybusF.class, range + 10, world, x, y, z);
        }

        // Everything below works on main, never on the presser, so the flag and the sound both
        // belong to the vehicle that was found.
        if (main != null) {
            // The flag is read first so that the bell plays only on the change from not waiting to
            // waiting; while a stop is already pending, further presses are silent.
            boolean isStopPending = getLogicNBT("StopWaiting", main);

            // The presser must be riding something, and no DriverSeat may lie within 1.0 of the
            // key position, so a press made within 1.0 of any driver seat never sets the stop
            // request.
            if (!isStopPending && PTMEntity.isRiding(entity) &&
                    !PTMEntity.exists(DriverSeat.class, 1.0D, world, x, y, z)) {
                // The bridge writes the stopWaiting field of main, which is a Transport in every
                // branch above, so the flag survives until something else clears it.
                setLogicNBT("StopWaiting", true, main);
                // The bell sound plays from the vehicle and only together with the flag change, so
                // one waiting period gives exactly one bell from this method.
                PTMEntity.playSound(ModSounds.STOP_BELL.get(), 1.0F, main);
            }
        }
    }

	/**
	 * Cycles the siren mode of the nearest emergency vehicle, flips a transport traffic block
	 * above the nearest driver seat and forwards key 0 to the nearest builder. The steps are
	 * independent.
	 */
	public static void key0Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
        // Only the five emergency vehicle classes take part; the first listed class in range wins,
        // so a police car within 8 is chosen before a nearby ambulance.
        Entity vehicle = null;
        if (PTMEntity.exists(RidablePoliceCar.class, range, world, x, y, z))
            vehicle = PTMEntity.getNearest(RidablePoliceCar.class, range, world, x, y, z);
        else if (PTMEntity.exists(RidablePoliceVan.class, range, world, x, y, z))
            vehicle = PTMEntity.getNearest(RidablePoliceVan.class, range, world, x, y, z);
        else if (PTMEntity.exists(RidableEMS.class, range, world, x, y, z))
            vehicle = PTMEntity.getNearest(RidableEMS.class, range, world, x, y, z);
        else if (PTMEntity.exists(RidableFiretruck.class, range, world, x, y, z))
            vehicle = PTMEntity.getNearest(RidableFiretruck.class, range, world, x, y, z);
        else if (PTMEntity.exists(RidableAmbulance.class, range, world, x, y, z))
            vehicle = PTMEntity.getNearest(RidableAmbulance.class, range, world, x, y, z);

        if (vehicle != null) {
            // Sirens cycles 0 to 1, 1 to 2 and 2 back to 0, one step per press; for example a car
            // at 2 goes to 0. A stored value outside 0..2 matches no branch and is written back
            // unchanged.
            int siren = (int)getNumberNBT("Sirens", vehicle);
            if (siren == 0) { siren = 1; }
            else if (siren == 1) { siren = 2; }
            else if (siren == 2) { siren = 0; }
            // setNumberNBT stores the value as an int in the car's siren field; the cast from
            // double is exact for these small whole values.
            setNumberNBT("Sirens", siren, vehicle);
        }

        // Driver seats are searched within range_b = 4 in this class order, and the first seat
        // type found decides which seat the traffic block is looked up from.
        Entity ent = null;
        if (PTMEntity.exists(BusDriverSeat.class, range_b, world, x, y, z))
            ent = PTMEntity.getNearest(BusDriverSeat.class, range_b, world, x, y, z);
        else if (PTMEntity.exists(TrolleybusDriverSeat.class, range_b, world, x, y, z))
            ent = PTMEntity.getNearest(TrolleybusDriverSeat.class, range_b, world, x, y, z);
        else if (PTMEntity.exists(TramDriverSeat.class, range_b, world, x, y, z))
            ent = PTMEntity.getNearest(TramDriverSeat.class, range_b, world, x, y, z);
        else if (PTMEntity.exists(TrDriverSeat.class, range_b, world, x, y, z))
            ent = PTMEntity.getNearest(TrDriverSeat.class, range_b, world, x, y, z);
        if (ent != null) {
            // The cube centre lies 6.0 from the seat horizontally, as PTMCoords.getXs and getZs
            // give it, but 6.0 above the key position y rather than above the seat, so the search
            // height follows the position passed in.
            double bx = PTMCoords.getXs(6.0, ent);
            double by = y + 6.0;
            double bz = PTMCoords.getZs(6.0, ent);
            // Cube size passed both to the existence test and to the replacement, so only blocks
            // the test can see are replaced.
            int r = 6;
            // Each traffic transport block flips between its plain and straight forms:
            // left_straight becomes left, left becomes left_straight, and the same for right. Only
            // the first form found in this order is changed, and replaceFirstInCube changes a
            // single block, so one press flips one signal even when several lie in the cube.
            if (PTMBlock.doesBlockExistInCube(block("traffic_transport_left_straight"), r, world, bx, by, bz)) {
                PTMBlock.replaceFirstInCube(block("traffic_transport_left_straight"), block("traffic_transport_left"), r, world, bx, by, bz);
            } else if (PTMBlock.doesBlockExistInCube(block("traffic_transport_left"), r, world, bx, by, bz)) {
                PTMBlock.replaceFirstInCube(block("traffic_transport_left"), block("traffic_transport_left_straight"), r, world, bx, by, bz);
            } else if (PTMBlock.doesBlockExistInCube(block("traffic_transport_right_straight"), r, world, bx, by, bz)) {
                PTMBlock.replaceFirstInCube(block("traffic_transport_right_straight"), block("traffic_transport_right"), r, world, bx, by, bz);
            } else if (PTMBlock.doesBlockExistInCube(block("traffic_transport_right"), r, world, bx, by, bz)) {
                PTMBlock.replaceFirstInCube(block("traffic_transport_right"), block("traffic_transport_right_straight"), r, world, bx, by, bz);
            }
        }
		// The builder forwarding runs whatever happened above; the key number is the only thing
		// that differs between the key methods' copies of this chain. Key 0 has no
		// SkywayLineBuilder branch, so a skyway builder gets nothing from this key.
		int key = 0;
		// Builder classes are tried in a fixed order within range_b, so with two builders near, a
		// tram line builder takes the key before a bus line builder, and so on down to the street
		// builder.
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			// Builders.tramUpdate receives the key number, the ctrl flag and the nearest builder
			// entity; what the key and ctrl change on the builder is decided there, not here.
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		}
    }
	/**
	 * Switches the left-side back doors of the nearest F train, then passes key 1 to the nearest
	 * builder. Only F trains with their VF part below are served; E trains and road vehicles do
	 * not react to this key.
	 */
	public static void key1Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		// Each train class is paired with its own door sounds; doorsSwitchTr turns the opening
		// sound into a numeric code, A to D giving 8 to 11 and E giving 12.
		if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ATrainF.class, range, world, x, y, z), true, false, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainF.class, range, world, x, y, z), true, false, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainF.class, range, world, x, y, z), true, false, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainF.class, range, world, x, y, z), true, false, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainF.class, range, world, x, y, z), true, false, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		}
		// Key 1, like key 0, has no SkywayLineBuilder branch in its builder chain.
		int key = 1;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Passes key 2 to the nearest builder and, independently, toggles the front lights of the
	 * nearest RidableCar within range_b, playing the light switch sound each time.
	 */
	public static void key2Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		int key = 2;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		}
		// This check is a separate if, not part of the builder chain, so a car near a builder
		// still gets its lights switched as well.
		if (PTMEntity.exists(RidableCar.class, range_b, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(RidableCar.class, range_b, world, x, y, z);
			// FLights toggles: true becomes false and false becomes true. Since getLogicNBT reads
			// the frontLights field only for a RidableCar, the toggle acts on that field alone.
			if (getLogicNBT("FLights", ent)) {
				setLogicNBT("FLights", false, ent);
			} else {
				setLogicNBT("FLights", true, ent);
			}
			// The switch sound plays on every toggle, whichever way the lights went.
			PTMEntity.playSound(ModSounds.LIGHT_SWITCH.get(), 1, ent);
		}
	}
	/**
	 * Switches the right-side back doors of the nearest bus, trolleybus, tram, F train, stationary
	 * vehicle or skyway, then passes key 3 to builders, now including a SkywayLineBuilder.
	 */
	public static void key3Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		// Moving vehicles are matched only with their VF part one block down, while the stationary
		// ST classes further down need no such part. The Ref array given with each class picks the
		// door sound code in doorSound, and the string "bus" or "tram" goes on to VehicleB.doors
		// as the door set name.
		if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z), false, false, "bus", Ref.BUS);
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z), false, false, "bus", Ref.NEW_TROLLEYBUS);
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z), false, false, "bus", Ref.OLD_TROLLEYBUS);
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z), false, false, "bus", Ref.LONG_TROLLEYBUS);
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(LongBusF.class, range, world, x, y, z), false, false, "bus", Ref.LONG_BUS);
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(OldTramF.class, range, world, x, y, z), false, false, "tram", Ref.OLD_TRAM);
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z), false, false, "tram", Ref.MODERN_TRAM);
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ATrainF.class, range, world, x, y, z), false, false, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainF.class, range, world, x, y, z), false, false, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainF.class, range, world, x, y, z), false, false, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainF.class, range, world, x, y, z), false, false, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainF.class, range, world, x, y, z), false, false, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		} else if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STElectricBus.class, range, world, x, y, z), false, false, "bus", Ref.BUS);
		} else if (PTMEntity.exists(STLongBusF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STLongBusF.class, range, world, x, y, z), false, false, "bus", Ref.LONG_BUS);
		} else if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z), false, false, "tram", Ref.OLD_TRAM);
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z), false, false, "tram", Ref.MODERN_TRAM);
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z), false, false, "bus", Ref.OLD_TROLLEYBUS);
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z), false, false, "bus", Ref.NEW_TROLLEYBUS);
		} else if (PTMEntity.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STLongTrolleybusF.class, range, world, x, y, z), false, false, "bus", Ref.LONG_TROLLEYBUS);
		} else if (PTMEntity.exists(Skyway.class, range, world, x, y, z)) {
			doorsSwitchSkw(PTMEntity.getNearest(Skyway.class, range, world, x, y, z), false, false);
		}
		// From key 3 on, most builder chains end with a SkywayLineBuilder branch, tried after the
		// street builder.
		int key = 3;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Switches front doors of trains only: left front doors for F trains and right front doors for
	 * E trains (left false), each paired with its VF or VE part below. F classes are tried before
	 * E classes, so an F train in range wins over an E train.
	 */
	public static void key4Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ATrainF.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainF.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainF.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainF.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainF.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z) && PTMEntity.exists(ATrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ATrainE.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z) && PTMEntity.exists(BTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainE.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z) && PTMEntity.exists(CTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainE.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z) && PTMEntity.exists(DTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainE.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z) && PTMEntity.exists(ETrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainE.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		}
		// Key 4 reaches the skyway builder as well, after the six other builder types.
		int key = 4;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Picks the vehicle from the same list as key 3 and hands its front part, with true, to
	 * VehicleB.lineChange together with the key position; then passes key 5 to builders.
	 */
	public static void key5Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		// Stays null when no listed vehicle is found, so lineChange is only reached with a real
		// vehicle.
		Entity front = null;
		if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(LongBusF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(OldTramF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(ATrainF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(BTrainF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(CTrainF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(DTrainF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			front = PTMEntity.getNearest(ETrainF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STElectricBus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STLongBusF.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STLongBusF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z);
		} else if (PTMEntity.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(STLongTrolleybusF.class, range, world, x, y, z);
		} else if (PTMEntity.exists(Skyway.class, range, world, x, y, z)) {
			front = PTMEntity.getNearest(Skyway.class, range, world, x, y, z);
		}
		// With no vehicle in range only the builder forwarding below acts.
		if (front != null) {
			VehicleB.lineChange(world, x, y, z, front, true);
		} 
		int key = 5;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Switches right front doors of buses, trams, F trains and stationary vehicles, left front
	 * doors of E trains, and toggles skyway doors as key 3 does; then passes key 6 to builders.
	 */
	public static void key6Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			// The frontDoors argument is true here where key 3 passes false, so keys 3 and 6 work
			// the back and front doors of the same right side.
			doorsSwitch(PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z), false, true, "bus", Ref.BUS);
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z), false, true, "bus", Ref.NEW_TROLLEYBUS);
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z), false, true, "bus", Ref.OLD_TROLLEYBUS);
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z), false, true, "bus", Ref.LONG_TROLLEYBUS);
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(LongBusF.class, range, world, x, y, z), false, true, "bus", Ref.LONG_BUS);
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(OldTramF.class, range, world, x, y, z), false, true, "tram", Ref.OLD_TRAM);
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			doorsSwitch(PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z), false, true, "tram", Ref.MODERN_TRAM);
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ATrainF.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainF.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainF.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainF.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainF.class, range, world, x, y, z), false, true, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		} else if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STElectricBus.class, range, world, x, y, z), false, true, "bus", Ref.BUS);
		} else if (PTMEntity.exists(STLongBusF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STLongBusF.class, range, world, x, y, z), false, true, "bus", Ref.LONG_BUS);
		} else if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z), false, true, "tram", Ref.OLD_TRAM);
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z), false, true, "tram", Ref.MODERN_TRAM);
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z), false, true, "bus", Ref.OLD_TROLLEYBUS);
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z), false, true, "bus", Ref.NEW_TROLLEYBUS);
		} else if (PTMEntity.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
			doorsSwitch(PTMEntity.getNearest(STLongTrolleybusF.class, range, world, x, y, z), false, true, "bus", Ref.LONG_TROLLEYBUS);
		} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z) && PTMEntity.exists(ATrainVE.class, range_s, world, x, y-1, z)) {
			// For E trains this key works the left front doors (left true), the mirror of key 4,
			// which works their right front doors.
			doorsSwitchTr(PTMEntity.getNearest(ATrainE.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_A.get(), ModSounds.DOOR_TRAIN_C_A.get());
		} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z) && PTMEntity.exists(BTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(BTrainE.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_B.get(), ModSounds.DOOR_TRAIN_C_B.get());
		} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z) && PTMEntity.exists(CTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(CTrainE.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_C.get(), ModSounds.DOOR_TRAIN_C_C.get());
		} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z) && PTMEntity.exists(DTrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(DTrainE.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_D.get(), ModSounds.DOOR_TRAIN_C_D.get());
		} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z) && PTMEntity.exists(ETrainVE.class, range_s, world, x, y-1, z)) {
			doorsSwitchTr(PTMEntity.getNearest(ETrainE.class, range, world, x, y, z), true, true, ModSounds.DOOR_TRAIN_O_E.get(), ModSounds.DOOR_TRAIN_C_E.get());
		} else if (PTMEntity.exists(Skyway.class, range, world, x, y, z)) {
			doorsSwitchSkw(PTMEntity.getNearest(Skyway.class, range, world, x, y, z), false, false);
		}
		int key = 6;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Plays the horn or bell of the first vehicle found, passing 1 after the sound for public
	 * transport and 2 for ridable cars, then passes key 7 to builders. Only a sound is played; no
	 * vehicle state changes under this key.
	 */
	public static void key7Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			// Buses use BUS_HORN, trolleybuses TROLLEYBUS_BELL, the two trams their own bells, and
			// every train class, F or E, uses MODERN_TRAM_BELL under this key.
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.TROLLEYBUS_BELL.get(), 1, PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(LongBusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.OLD_TRAM_BELL.get(), 1, PTMEntity.getNearest(OldTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(ATrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(BTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(CTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(DTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(ETrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z) && PTMEntity.exists(ATrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(ATrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z) && PTMEntity.exists(BTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(BTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z) && PTMEntity.exists(CTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(CTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z) && PTMEntity.exists(DTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(DTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z) && PTMEntity.exists(ETrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(ETrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidablePoliceCar.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.POLICE_HORN.get(), 2, PTMEntity.getNearest(RidablePoliceCar.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidablePoliceVan.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.POLICE_HORN.get(), 2, PTMEntity.getNearest(RidablePoliceVan.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableAmbulance.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.AMBULANCE_HORN.get(), 2, PTMEntity.getNearest(RidableAmbulance.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableEMS.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.AMBULANCE_HORN.get(), 2, PTMEntity.getNearest(RidableEMS.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableFiretruck.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.FIRE_HORN.get(), 2, PTMEntity.getNearest(RidableFiretruck.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableSedan.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.CAR_HORN.get(), 2, PTMEntity.getNearest(RidableSedan.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableTruck.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.CAR_HORN.get(), 2, PTMEntity.getNearest(RidableTruck.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableVan.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.CAR_HORN.get(), 2, PTMEntity.getNearest(RidableVan.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableHatchback.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.CAR_HORN.get(), 2, PTMEntity.getNearest(RidableHatchback.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidableConvertible.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.CAR_HORN.get(), 2, PTMEntity.getNearest(RidableConvertible.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(STElectricBus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(STLongTrolleybusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STLongBusF.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(STLongBusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.OLD_TRAM_BELL.get(), 1, PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_BELL.get(), 1, PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z));
		}
		// The builder chain for key 7 includes the skyway builder.
		int key = 7;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Plays the main horn of public transport or toggles the emergency lights of ridable emergency
	 * vehicles, then separately switches current control on a stationary tram or trolleybus, then
	 * passes key 8 to builders.
	 */
	public static void key8Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.BUS_HORN.get(), 1, PTMEntity.getNearest(LongBusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			// The trams use their horns here rather than the bells of key 7.
			PTMEntity.playSound(ModSounds.OLD_TRAM_HORN.get(), 1, PTMEntity.getNearest(OldTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.MODERN_TRAM_HORN.get(), 1, PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			// Trains A to D use UNDERGROUND_HORN and E trains OVERGROUND_HORN, both for F and for
			// E parts.
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(ATrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(BTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(CTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(DTrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.OVERGROUND_HORN.get(), 1, PTMEntity.getNearest(ETrainF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z) && PTMEntity.exists(ATrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(ATrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z) && PTMEntity.exists(BTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(BTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z) && PTMEntity.exists(CTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(CTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z) && PTMEntity.exists(DTrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 1, PTMEntity.getNearest(DTrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z) && PTMEntity.exists(ETrainVE.class, range_s, world, x, y-1, z)) {
			PTMEntity.playSound(ModSounds.OVERGROUND_HORN.get(), 1, PTMEntity.getNearest(ETrainE.class, range, world, x, y, z));
		} else if (PTMEntity.exists(RidablePoliceCar.class, range, world, x, y, z)) {
			// The read-then-write toggle relies on getLogicNBT answering Lights for a RidableCar;
			// the police car's current value decides the new one.
			Entity ent = PTMEntity.getNearest(RidablePoliceCar.class, range, world, x, y, z);
			if (getLogicNBT("Lights", ent)) {
				setLogicNBT("Lights", false, ent);
			} else {
				setLogicNBT("Lights", true, ent);
			}
		} else if (PTMEntity.exists(RidablePoliceVan.class, range, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(RidablePoliceVan.class, range, world, x, y, z);
			if (getLogicNBT("Lights", ent)) {
				setLogicNBT("Lights", false, ent);
			} else {
				setLogicNBT("Lights", true, ent);
			}
		} else if (PTMEntity.exists(RidableEMS.class, range, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(RidableEMS.class, range, world, x, y, z);
			if (getLogicNBT("Lights", ent)) {
				setLogicNBT("Lights", false, ent);
			} else {
				setLogicNBT("Lights", true, ent);
			}
		} else if (PTMEntity.exists(RidableFiretruck.class, range, world, x, y, z)) {
			// The fire truck also plays FIRE_HORN_LONG, but only when its lights go from off to
			// on.
			Entity ent = PTMEntity.getNearest(RidableFiretruck.class, range, world, x, y, z);
			if (getLogicNBT("Lights", ent)) {
				setLogicNBT("Lights", false, ent);
			} else {
				setLogicNBT("Lights", true, ent);
				PTMEntity.playSound(ModSounds.FIRE_HORN_LONG.get(), 2, ent);
			}
		} else if (PTMEntity.exists(RidableAmbulance.class, range, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(RidableAmbulance.class, range, world, x, y, z);
			if (getLogicNBT("Lights", ent)) {
				setLogicNBT("Lights", false, ent);
			} else {
				setLogicNBT("Lights", true, ent);
			}
		}
		// This chain is a separate if, so a stationary vehicle's current control is switched even
		// when a horn or light branch above already acted. STLongTrolleybusE is the long
		// trolleybus class searched here, and VehicleB.stationaryCurrentControl receives only the
		// entity.
		if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			VehicleB.stationaryCurrentControl(PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			VehicleB.stationaryCurrentControl(PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			VehicleB.stationaryCurrentControl(PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			VehicleB.stationaryCurrentControl(PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STLongTrolleybusE.class, range, world, x, y, z)) {
			VehicleB.stationaryCurrentControl(PTMEntity.getNearest(STLongTrolleybusE.class, range, world, x, y, z));
		}
		// Key 8, like keys 0 to 2, has no SkywayLineBuilder branch.
		int key = 8;
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		}
	}
	/**
	 * Toggles engines: of a RidableCar, of a public transport vehicle with its VF part, or of a
	 * stationary vehicle through VehicleB.stationaryEngine. The builder checks open the same
	 * else-if chain, so any builder within range_b takes key 9 and then no engine is switched.
	 */
	public static void key9Pressed(LevelAccessor world, double x, double y, double z, boolean ctrl) {
		int key = 9;
		// Both sounds are looked up on every press, whichever branch runs.
		SoundEvent heavySwitch =  ModSounds.HEAVY_SWITCH.get();
		SoundEvent lightSwitch =  ModSounds.LIGHT_SWITCH.get();
		if (PTMEntity.exists(TramLineBuilder.class, range_b, world, x, y, z)) {
			Builders.tramUpdate(key, ctrl, world, PTMEntity.getNearest(TramLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(BusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.busUpdate(key, ctrl, world, PTMEntity.getNearest(BusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(TrolleybusLineBuilder.class, range_b, world, x, y, z)) {
			Builders.trolleybusUpdate(key, ctrl, world, PTMEntity.getNearest(TrolleybusLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(UndergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.undergroundUpdate(key, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(OvergroundLineBuilder.class, range_b, world, x, y, z)) {
			Builders.overgroundUpdate(key, ctrl, world, PTMEntity.getNearest(OvergroundLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(StreetBuilder.class, range_b, world, x, y, z)) {
			Builders.streetUpdate(key, ctrl, world, PTMEntity.getNearest(StreetBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(SkywayLineBuilder.class, range_b, world, x, y, z)) {
			Builders.skywayUpdate(key, ctrl, world, PTMEntity.getNearest(SkywayLineBuilder.class, range_b, world, x, y, z));
		} else if (PTMEntity.exists(RidableCar.class, range_b, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(RidableCar.class, range_b, world, x, y, z);
			// Switching off needs no condition. Motorbikes are told apart by the entity's toString
			// text containing "Motorbike" and play MOTORBIKE_STOP; other cars play CAR_STOP with 5
			// passed after the sound.
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
				if (ent.toString().contains("Motorbike")) {
					PTMEntity.playSound(ModSounds.MOTORBIKE_STOP.get(), 1, ent);
				} else {
					PTMEntity.playSound(ModSounds.CAR_STOP.get(), 5, ent);
				}
			} else {
				// Starting needs a car that is not crashed and has Fuel of at least 2, read as a
				// double; a car with fuel 1 stays off and plays RIDABLE_NOSTART, while one with
				// fuel 2 starts.
				if (!getLogicNBT("Crashed", ent) && getNumberNBT("Fuel", ent) >= 2) {
					setLogicNBT("Engine", true, ent);
					// The start sound uses the same toString test as the stop, so a motorbike
					// plays MOTORBIKE_START and any other car RIDABLE_START.
					if (ent.toString().contains("Motorbike")) {
						PTMEntity.playSound(ModSounds.MOTORBIKE_START.get(), 1, ent);
					} else {
						PTMEntity.playSound(ModSounds.RIDABLE_START.get(), 1, ent);
					}
				} else {
					PTMEntity.playSound(ModSounds.RIDABLE_NOSTART.get(), 1, ent);
				}
			}
			// The light switch sound follows in every car case: switched off, started or failed to
			// start.
			PTMEntity.playSound(lightSwitch, 1, ent);
		} else if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z) && PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z);
			// Public transport engines toggle with no fuel or crash check, and TargetSpeed is
			// reset to 0.0 whichever way the engine goes, so a vehicle started again begins from a
			// zero target.
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z) && PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z) && PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z) && PTMEntity.exists(LongBusVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(LongBusF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z) && PTMEntity.exists(OldTramVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(OldTramF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z) && PTMEntity.exists(ModernTramVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z) && PTMEntity.exists(ATrainVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(ATrainF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z) && PTMEntity.exists(BTrainVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(BTrainF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z) && PTMEntity.exists(CTrainVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(CTrainF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z) && PTMEntity.exists(DTrainVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(DTrainF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z) && PTMEntity.exists(ETrainVF.class, range_s, world, x, y-1, z)) {
			Entity ent = PTMEntity.getNearest(ETrainF.class, range, world, x, y, z);
			if (getLogicNBT("Engine", ent)) {
				setLogicNBT("Engine", false, ent);
			} else {
				setLogicNBT("Engine", true, ent);
			}
			setNumberNBT("TargetSpeed", 0.0, ent);
			PTMEntity.playSound(heavySwitch, 1, ent);
		} else if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STElectricBus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STLongBusF.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STLongBusF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STOldTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STModernTramF.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STOldTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STNewTrolleybus.class, range, world, x, y, z));
		} else if (PTMEntity.exists(STLongTrolleybusF.class, range, world, x, y, z)) {
			VehicleB.stationaryEngine(PTMEntity.getNearest(STLongTrolleybusF.class, range, world, x, y, z));
		}
	}

	/**
	 * Raises the gear by one, with a cap that depends on the vehicle kind. Riding with no driver
	 * seat within 3.0 shifts the ridden vehicle up to 6; riding with a BusDriverSeat within 3.0
	 * shifts a bus up to 5; anything else, riding or not, shifts a trolleybus, tram or train up to
	 * 1.
	 */
	public static void keyUpPressed(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (PTMEntity.isRiding(entity) && !PTMEntity.exists(BusDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TrolleybusDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TramDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TrDriverSeat.class, 3.0D, world, x, y, z)) {
			// The vehicle to shift is the entity returned by m_20202_ for the rider, not one
			// found by a world search. This branch runs only while riding with none of the four
			// driver seat types within 3.0.
			Entity car = entity.m_20202_();
			double currentGear = getNumberNBT("Gear", car);
			// Gear below 6 is raised by one, so a car at 5 goes to 6, and further presses then
			// play nothing and change nothing.
			if (currentGear < 6.0D) {
				PTMEntity.playSound(ModSounds.CAR_GEAR.get(), 1, car);
				setNumberNBT("Gear", currentGear + 1.0D, car);
			}
		} else if (PTMEntity.isRiding(entity) && PTMEntity.exists(BusDriverSeat.class, 3.0D, world, x, y, z)) {
			Entity front = null;
			if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)
					&& PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)
					&& PTMEntity.exists(LongBusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(LongBusF.class, range, world, x, y, z);
			}
			if (front != null) {
				double currentGear = getNumberNBT("Gear", front);
				// Cap 5: from 4 the bus goes to 5, and at 5 nothing happens. The gear sound plays
				// only when the gear changes.
				if (currentGear < 5.0D) {
					PTMEntity.playSound(ModSounds.CAR_GEAR.get(), 1, front);
					setNumberNBT("Gear", currentGear + 1.0D, front);
				}
			}
		} else {
			// This case is also taken when the entity is not riding, since the two cases above
			// both require isRiding.
			Entity front = null;
			if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)
					&& PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)
					&& PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)
					&& PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)
					&& PTMEntity.exists(OldTramVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(OldTramF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)
					&& PTMEntity.exists(ModernTramVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(ATrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ATrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(BTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(BTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(CTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(CTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(DTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(DTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(ETrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ETrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(ATrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				// For E trains the E part must be within range and its VE part within range + 4 =
				// 12 of the point below; the gear is then stored on the F part, sought within
				// range + 10 = 18 of a point -36.0 from the pressing entity as PTMCoords gives it.
				// If no F part is there, front stays null and nothing changes.
				if (PTMEntity.exists(ATrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(ATrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(BTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(BTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(BTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(CTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(CTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(CTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(DTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(DTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(DTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(ETrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(ETrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(ETrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			}
			if (front != null) {
				double currentGear = getNumberNBT("Gear", front);
				// Cap 1: trolleybuses, trams and trains only reach gear 1, so from -1 two presses
				// give 0 and then 1.
				if (currentGear < 1.0D) {
					PTMEntity.playSound(ModSounds.CAR_GEAR.get(), 1, front);
					setNumberNBT("Gear", currentGear + 1.0D, front);
				}
			}
		}
	}
	/**
	 * Lowers the gear by one to a floor of -1 for every vehicle kind. Unlike keyUpPressed, buses
	 * share the second case with the other public transport, and that case runs whether or not the
	 * entity is riding.
	 */
	public static void keyDownPressed(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (PTMEntity.isRiding(entity) && !PTMEntity.exists(BusDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TrolleybusDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TramDriverSeat.class, 3.0D, world, x, y, z)
				&& !PTMEntity.exists(TrDriverSeat.class, 3.0D, world, x, y, z)) {
			// As in keyUpPressed, the car is the entity returned by m_20202_. This branch is
			// used only when no driver seat type lies within 3.0.
			Entity car = entity.m_20202_();
			double currentGear = getNumberNBT("Gear", car);
			// Floor -1: a car at 0 goes to -1 and stays there on further presses, with no sound
			// once it is at -1.
			if (currentGear > -1.0D) {
				PTMEntity.playSound(ModSounds.CAR_GEAR.get(), 1, car);
				setNumberNBT("Gear", currentGear - 1.0D, car);
			}
		} else {
			// ElectricBus and LongBusF lead this list, since there is no separate bus case here.
			Entity front = null;
			if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)
					&& PTMEntity.exists(ElectricBusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ElectricBus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)
					&& PTMEntity.exists(NewTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(NewTrolleybus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)
					&& PTMEntity.exists(OldTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(OldTrolleybus.class, range, world, x, y, z);
			} else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)
					&& PTMEntity.exists(LongTrolleybusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(LongTrolleybusF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)
					&& PTMEntity.exists(LongBusVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(LongBusF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)
					&& PTMEntity.exists(OldTramVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(OldTramF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)
					&& PTMEntity.exists(ModernTramVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ModernTramF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(ATrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ATrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(BTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(BTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(CTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(CTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(DTrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(DTrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)
					&& PTMEntity.exists(ETrainVF.class, range_s, world, x, y - 1.0D, z)) {
				front = PTMEntity.getNearest(ETrainF.class, range, world, x, y, z);
			} else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(ATrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				// As in keyUpPressed, an E train's gear lives on its F part, found within 18 of
				// the point -36.0 from the pressing entity.
				if (PTMEntity.exists(ATrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(ATrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(BTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(BTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(BTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(CTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(CTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(CTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(DTrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(DTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(DTrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			} else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)
					&& PTMEntity.exists(ETrainVE.class, range + 4, world, x, y - 1.0D, z)) {
				if (PTMEntity.exists(ETrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
						PTMCoords.getZs(-36.0D, entity))) {
					front = PTMEntity.getNearest(ETrainF.class, range + 10, world, PTMCoords.getXs(-36.0D, entity), y,
							PTMCoords.getZs(-36.0D, entity));
				}
			}
			if (front != null) {
				double currentGear = getNumberNBT("Gear", front);
				// Gear above -1 is lowered, so 1 goes to 0 and 0 to -1; the setter casts to int,
				// which is exact for these whole steps.
				if (currentGear > -1.0D) {
					PTMEntity.playSound(ModSounds.CAR_GEAR.get(), 1, front);
					setNumberNBT("Gear", currentGear - 1.0D, front);
				}
			}
		}
	}

	// The vehicles of this version keep their state in fields, not in entity NBT, and switch their
	// doors through VehicleB.doors. The calls above reach them through these bridges, which keep
	// the old names and NBT keys.

	private static boolean getLogicNBT(String name, Entity entity) {
		// Reads a boolean by name: RidableCar answers Engine, Crashed, FLights and Lights,
		// Transport answers Engine, Crashed and StopWaiting. Any other name, and any entity of
		// neither type, falls out of the switch and gets false, so reading FLights from a
		// Transport gives false.
		if (entity instanceof RidableCar car) {
			switch (name) {
				case "Engine": return car.engine;
				case "Crashed": return car.crashed;
				case "FLights": return car.frontLights;
				case "Lights": return car.lights;
			}
		} else if (entity instanceof Transport transport) {
			switch (name) {
				case "Engine": return transport.engine;
				case "Crashed": return transport.crashed;
				case "StopWaiting": return transport.stopWaiting;
			}
		}
		// Callers toggle by reading and then writing the opposite, so this default decides the
		// first direction: a flag this method cannot read counts as off.
		return false;
	}

	/**
	 * Writes a boolean under the same names as getLogicNBT; a name the entity's type does not
	 * list, or an entity of neither type, is ignored without error.
	 */
	private static void setLogicNBT(String name, boolean value, Entity entity) {
		if (entity instanceof RidableCar car) {
			switch (name) {
				case "Engine" -> car.engine = value;
				case "Crashed" -> car.crashed = value;
				case "FLights" -> car.frontLights = value;
				case "Lights" -> car.lights = value;
			}
		} else if (entity instanceof Transport transport) {
			switch (name) {
				case "Engine" -> transport.engine = value;
				case "Crashed" -> transport.crashed = value;
				case "StopWaiting" -> transport.stopWaiting = value;
			}
		}
	}

	/**
	 * Reads a number by name as a double: Gear, Sirens and Fuel from a RidableCar, Gear and
	 * TargetSpeed from a Transport. Every other combination returns 0, so Fuel read from a
	 * Transport is 0.
	 */
	private static double getNumberNBT(String name, Entity entity) {
		if (entity instanceof RidableCar car) {
			switch (name) {
				case "Gear": return car.gear;
				case "Sirens": return car.siren;
				case "Fuel": return car.fuel;
			}
		} else if (entity instanceof Transport transport) {
			switch (name) {
				case "Gear": return transport.gear;
				case "TargetSpeed": return transport.targetSpeed;
			}
		}
		return 0;
	}

	/**
	 * Writes a number by name. Gear, Sirens and Fuel are cast to int, which drops any fraction, so
	 * 2.9 would be stored as 2; TargetSpeed keeps the full double. Unknown names and entity types
	 * are ignored.
	 */
	private static void setNumberNBT(String name, double value, Entity entity) {
		if (entity instanceof RidableCar car) {
			switch (name) {
				case "Gear" -> car.gear = (int) value;
				case "Sirens" -> car.siren = (int) value;
				case "Fuel" -> car.fuel = (int) value;
			}
		} else if (entity instanceof Transport transport) {
			switch (name) {
				case "Gear" -> transport.gear = (int) value;
				case "TargetSpeed" -> transport.targetSpeed = value;
			}
		}
	}

	/**
	 * The id that ties the parts of one vehicle together, as PTMEntity.getNearest compares it.
	 */
	private static int getID(Entity entity) {
		// An entity that is not a Transport gives 0 instead of failing, so callers get a number in
		// every case.
		return entity instanceof Transport transport ? transport.f_19848_ : 0;
	}

	/**
	 * A block by its registry name, or null when this version registers no such block.
	 */
	private static Block block(String name) {
		// The namespace is fixed to transportmod, and the lookup runs anew on each call; key 0
		// calls this up to six times per press, four tests and then the two names of one
		// replacement.
		ResourceLocation id = new ResourceLocation("transportmod", name);
		// containsKey is checked first so that a name with no registered block yields null rather
		// than the registry's answer for an unknown key.
		return ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : null;
	}

	/**
	 * Bus and tram doors on the right side: the front or the back door is switched to the other
	 * state, with the door sound set of the vehicle that options names.
	 */
	private static void doorsSwitch(Entity front, boolean left, boolean frontDoors, String ref, int[] options) {
		// Precondition: front must be a Transport, or the cast throws ClassCastException. left and
		// frontDoors pick one of the four door fields, and every caller passes left false, so
		// doorsOpenRF or doorsOpenRB is read.
		Transport transport = (Transport) front;
		boolean open = left ? (frontDoors ? transport.doorsOpenLF : transport.doorsOpenLB) : (frontDoors ? transport.doorsOpenRF : transport.doorsOpenRB);
		// The new state is the negation of the one read, so each press flips the door; the false
		// after frontDoors differs from the skyway call, which passes true.
		VehicleB.doors(front, ref, frontDoors, false, !open, doorSound(options));
	}

	private static int doorSound(int[] options) {
		// Codes are chosen by identity of the array, not its contents, so only the Ref constants
		// themselves match: Ref.BUS gives 1, up to Ref.OLD_TRAM giving 6. Any other array,
		// Ref.MODERN_TRAM included, gives 7.
		if (options == Ref.BUS) return 1;
		if (options == Ref.LONG_BUS) return 2;
		if (options == Ref.OLD_TROLLEYBUS) return 3;
		if (options == Ref.NEW_TROLLEYBUS) return 4;
		if (options == Ref.LONG_TROLLEYBUS) return 5;
		if (options == Ref.OLD_TRAM) return 6;
		return 7;
	}

	/**
	 * Train doors of one side (left or right), front or back, are switched to the other state. The
	 * train's sound set is the one whose opening sound is given.
	 */
	private static void doorsSwitchTr(Entity front, boolean left, boolean frontDoors, SoundEvent soundOpen, SoundEvent soundClose) {
		// Precondition as in doorsSwitch: front must be a Transport. Unlike doorsSwitch, both
		// sides are served, and the side also goes into the door set name.
		Transport transport = (Transport) front;
		boolean open = left ? (frontDoors ? transport.doorsOpenLF : transport.doorsOpenLB) : (frontDoors ? transport.doorsOpenRF : transport.doorsOpenRB);
		// 12 is the fallback code; the opening sound picks the code by identity, A to D giving 8
		// to 11, so the E sounds and any unlisted sound give 12.
		int sound = 12;
		if (soundOpen == ModSounds.DOOR_TRAIN_O_A.get()) sound = 8;
		else if (soundOpen == ModSounds.DOOR_TRAIN_O_B.get()) sound = 9;
		else if (soundOpen == ModSounds.DOOR_TRAIN_O_C.get()) sound = 10;
		else if (soundOpen == ModSounds.DOOR_TRAIN_O_D.get()) sound = 11;
		// The door set name is built from the side, giving train-L for left true and train-R
		// otherwise, while frontDoors chooses front or back as in doorsSwitch.
		VehicleB.doors(front, "train-" + (left ? "L" : "R"), frontDoors, false, !open, sound);
	}

	/**
	 * Skyway doors: with auto they go to the given state, otherwise to the other state.
	 */
	private static void doorsSwitchSkw(Entity sw, boolean auto, boolean open) {
		// Only doorsOpenRB is read, so the skyway's door state is judged by its right back doors;
		// with auto false, as both callers pass, the new state is its negation, and 12 is the
		// sound code for every skyway.
		boolean isOpen = ((Transport) sw).doorsOpenRB;
		VehicleB.doors(sw, "skw", false, true, auto ? open : !isOpen, 12);
	}
}

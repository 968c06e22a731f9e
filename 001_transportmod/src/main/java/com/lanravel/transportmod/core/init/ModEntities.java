/*
 * Declares every entity type of the mod as a static RegistryObject field and queues each one on a
 * single Forge DeferredRegister. Each field passes an id and a configured EntityType.Builder to
 * the private register helper. That helper hands ENTITIES a supplier which builds the type only
 * when the register runs its entries during Forge's entity registry event. The builder chain
 * chooses the constructor reference, an EntityClassification, a float pair given to func_220321_a,
 * an optional setUpdateInterval(3) and a tracking range of 64 or 192. Other code reaches the types
 * through these fields, and a field can only be resolved after that registry event has filled it.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.entities.RailwayCrossing;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.TrafficBoxSystem;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.RailwayLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.builders.TramLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor2;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor3;
import com.lanravel.transportmod.objects.entities.doors.OldElevatorDoor2;
import com.lanravel.transportmod.objects.entities.doors.PlatformEdgeDoor;
import com.lanravel.transportmod.objects.entities.doors.PlatformEdgeDoor1;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVB;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVL;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVB;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVL;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVL;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.seats.BusSeat180;
import com.lanravel.transportmod.objects.entities.seats.SkwSeat;
import com.lanravel.transportmod.objects.entities.seats.TaxiSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.seats.TrSeat0;
import com.lanravel.transportmod.objects.entities.seats.TrSeat180;
import com.lanravel.transportmod.objects.entities.seats.TrSeat90;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.seats.TramSeat180;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat180;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat90;
import com.lanravel.transportmod.objects.entities.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.stationary.STLongBusE;
import com.lanravel.transportmod.objects.entities.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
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
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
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
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVB;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVC;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVL;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVB;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVC;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVL;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVB;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVC;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVL;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVB;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVC;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVL;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVB;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVC;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVL;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVM;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static members and has no instance state. Every builder chain below runs while the
 * class initializes, which happens the first time any field is read. The entity types themselves
 * are built later, when ENTITIES processes its suppliers, so reading a field early yields a handle
 * that cannot be resolved yet.
 */
public class ModEntities {
	
	 /**
	  * The one register behind every entry in this class, keyed by the mod id "transportmod". It
	  * must stay the first static field. Java initializes static fields in source order, so a
	  * field placed above it would call register while ENTITIES is still null and fail with a
	  * NullPointerException during class initialization. The same mod id string appears again
	  * inside register. The two must match; otherwise the name an entry is registered under and
	  * the id string passed to func_206830_a would disagree.
	  */
	 public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "transportmod");
	
	 /**
	  * First of six sedan colours, and the pattern for every entry in the class: a constructor
	  * reference, a classification, a float pair, a tracking range and sometimes an update
	  * interval. Here the pair is 2.0 and 2.8 and the range is 192, the values most intact road
	  * cars share. Sedans use CREATURE and call no setUpdateInterval, so they keep the builder's
	  * default interval. The id "sedan_white" becomes "transportmod:sedan_white" once register
	  * prefixes it.
	  */
	 public static final RegistryObject<EntityType<Sedan>> SEDAN_WHITE = register("sedan_white",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));
	
	 /**
	  * Same Sedan class and identical builder values as the white entry. Only the id differs, so
	  * each colour is a separate entity type that happens to construct the same class.
	  */
	 public static final RegistryObject<EntityType<Sedan>> SEDAN_RED = register("sedan_red",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Each field builds its own Builder instance, so changing the numbers for one colour leaves
      * the other sedan colours untouched.
      */
     public static final RegistryObject<EntityType<Sedan>> SEDAN_BLACK = register("sedan_black",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * The blue sedan repeats the shared sedan values, 2.0 and 2.8 with range 192.
      */
     public static final RegistryObject<EntityType<Sedan>> SEDAN_BLUE = register("sedan_blue",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

	 /**
	  * Grey variant of Sedan, still without setUpdateInterval, like all six sedan entries.
	  */
	 public static final RegistryObject<EntityType<Sedan>> SEDAN_GRAY = register("sedan_gray",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Last sedan colour. Any new colour needs its own field with a new id, because
      * DeferredRegister rejects a second entry under an id it already holds.
      */
     public static final RegistryObject<EntityType<Sedan>> SEDAN_YELLOW = register("sedan_yellow",
			EntityType.Builder.func_220322_a(Sedan::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

	 /**
	  * Wreck entry for the sedans. BBCarDestroyed is constructed by the sedan, convertible,
	  * hatchback, truck and van wreck entries, and each of these five is still its own entity type
	  * under its own id. This one uses the pair 3.0 and 3.0 in place of the intact sedans' 2.0 and
	  * 2.8, and keeps CREATURE and range 192.
	  */
	 public static final RegistryObject<EntityType<BBCarDestroyed>> SEDAN_DESTROYED = register("sedan_destroyed",
			EntityType.Builder.func_220322_a(BBCarDestroyed::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.0F).setTrackingRange(192));

	 /**
	  * Convertible family: six colours plus a wreck. The colours share the sedans' classification,
	  * pair and range, and all construct Convertible.
	  */
	 public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLACK = register("convertible_black",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue convertible, identical to the black one apart from the id.
      */
     public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLUE = register("convertible_blue",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Lime convertible. This id belongs only to this entry and does not match any sedan colour.
      */
     public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_LIME = register("convertible_lime",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

	 /**
	  * Pink convertible with the shared 2.0 and 2.8 pair.
	  */
	 public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_PINK = register("convertible_pink",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

	 /**
	  * White convertible. It is a separate type from "sedan_white" even though both are white
	  * cars.
	  */
	 public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_WHITE = register("convertible_white",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Yellow is the last of the six convertible colours.
      */
     public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_YELLOW = register("convertible_yellow",
			EntityType.Builder.func_220322_a(Convertible::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Convertible wreck. It constructs BBCarDestroyed with 3.0 and 3.0, the same values as the
      * sedan wreck, under a different id.
      */
     public static final RegistryObject<EntityType<BBCarDestroyed>> CONVERTIBLE_DESTROYED = register("convertible_destroyed",
			EntityType.Builder.func_220322_a(BBCarDestroyed::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.0F).setTrackingRange(192));

     /**
      * Hatchback family: six colours, then a wreck. Every hatchback colour uses the Hatchback
      * constructor with 2.0, 2.8, CREATURE and range 192.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_AQUA = register("hatchback_aqua",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue hatchback, same builder values as the aqua one.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_BLUE = register("hatchback_blue",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey hatchback.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GRAY = register("hatchback_gray",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Green hatchback. This colour also appears in the van and lorry families, but each family
      * registers its own id.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GREEN = register("hatchback_green",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Purple hatchback.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_PURPLE = register("hatchback_purple",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White hatchback, the last colour before the wreck entry.
      */
     public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_WHITE = register("hatchback_white",
			EntityType.Builder.func_220322_a(Hatchback::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Hatchback wreck. It constructs the same BBCarDestroyed class and uses the 3.0 and 3.0 pair.
      */
     public static final RegistryObject<EntityType<BBCarDestroyed>> HATCHBACK_DESTROYED = register("hatchback_destroyed",
			EntityType.Builder.func_220322_a(BBCarDestroyed::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.0F).setTrackingRange(192));

     /**
      * Truck family of six colours. The intact trucks keep the car pair of 2.0 and 2.8 and use no
      * update interval. This sets them apart from the lorries further down, which are larger and
      * do set one.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_BLACK = register("truck_black",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue truck, identical builder values to the black one.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_BLUE = register("truck_blue",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey truck.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_GRAY = register("truck_gray",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Purple truck.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_PURPLE = register("truck_purple",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Red truck.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_RED = register("truck_red",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White truck, the last truck colour.
      */
     public static final RegistryObject<EntityType<Truck>> TRUCK_WHITE = register("truck_white",
			EntityType.Builder.func_220322_a(Truck::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Truck wreck. It constructs BBCarDestroyed with 3.0 and 3.0, matching the sedan, convertible
      * and hatchback wrecks.
      */
     public static final RegistryObject<EntityType<BBCarDestroyed>> TRUCK_DESTROYED = register("truck_destroyed",
			EntityType.Builder.func_220322_a(BBCarDestroyed::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.0F).setTrackingRange(192));

     /**
      * Van family: six colours constructed from Van with the common car builder values.
      */
     public static final RegistryObject<EntityType<Van>> VAN_BLACK = register("van_black",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue van.
      */
     public static final RegistryObject<EntityType<Van>> VAN_BLUE = register("van_blue",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Brown van. This colour appears only in the van families, intact and ridable.
      */
     public static final RegistryObject<EntityType<Van>> VAN_BROWN = register("van_brown",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Green van.
      */
     public static final RegistryObject<EntityType<Van>> VAN_GREEN = register("van_green",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White van.
      */
     public static final RegistryObject<EntityType<Van>> VAN_WHITE = register("van_white",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey van, declared after white here. Declaration order only changes when each builder chain
      * runs during class initialization; it does not change any id.
      */
     public static final RegistryObject<EntityType<Van>> VAN_GRAY = register("van_gray",
			EntityType.Builder.func_220322_a(Van::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Van wreck. It constructs the same BBCarDestroyed class as the other car wrecks, with the
      * float pair 2.0 and 2.8 given here.
      */
     public static final RegistryObject<EntityType<BBCarDestroyed>> VAN_DESTROYED = register("van_destroyed",
			EntityType.Builder.func_220322_a(BBCarDestroyed::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Taxi has a single id and no colour variants. The "taxi_seat" entry further down is a
      * separate entity type with its own class.
      */
     public static final RegistryObject<EntityType<Taxi>> TAXI = register("taxi",
			EntityType.Builder.func_220322_a(Taxi::new, EntityClassification.CREATURE).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Traffic motorbike. Its pair of 1.0 and 2.5 is the narrowest among the road vehicles. It
      * sets no update interval, unlike its wreck directly below.
      */
     public static final RegistryObject<EntityType<Motorbike>> MOTORBIKE = register("motorbike",
			EntityType.Builder.func_220322_a(Motorbike::new, EntityClassification.CREATURE).func_220321_a(1.0F, 2.5F).setTrackingRange(192));

     /**
      * The motorbike wreck has its own class, MotorbikeDestroyed, instead of BBCarDestroyed. It
      * adds setUpdateInterval(3) before the float pair and keeps the intact motorbike's 1.0 and
      * 2.5. The order of these builder calls does not matter, because each call sets a different
      * property and returns the same builder.
      */
     public static final RegistryObject<EntityType<MotorbikeDestroyed>> MOTORBIKE_DESTROYED = register("motorbike_destroyed",
			EntityType.Builder.func_220322_a(MotorbikeDestroyed::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.5F).setTrackingRange(192));

     /**
      * Lorries are the largest traffic entries, at 3.0 and 4.5. Every lorry entry, including the
      * wreck, calls setUpdateInterval(3), which the intact cars and trucks above do not.
      */
     public static final RegistryObject<EntityType<Lorrie>> LORRIE_GREEN = register("lorrie_green",
			EntityType.Builder.func_220322_a(Lorrie::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(3.0F, 4.5F).setTrackingRange(192));

     /**
      * Red lorry, identical to green apart from the id.
      */
     public static final RegistryObject<EntityType<Lorrie>> LORRIE_RED = register("lorrie_red",
			EntityType.Builder.func_220322_a(Lorrie::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(3.0F, 4.5F).setTrackingRange(192));

     /**
      * Blue lorry.
      */
     public static final RegistryObject<EntityType<Lorrie>> LORRIE_BLUE = register("lorrie_blue",
			EntityType.Builder.func_220322_a(Lorrie::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(3.0F, 4.5F).setTrackingRange(192));

     /**
      * Yellow lorry, the last of the four lorry colours.
      */
     public static final RegistryObject<EntityType<Lorrie>> LORRIE_YELLOW = register("lorrie_yellow",
			EntityType.Builder.func_220322_a(Lorrie::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(3.0F, 4.5F).setTrackingRange(192));

     /**
      * Lorry wreck with its own LorrieDestroyed class. It keeps the intact lorry's pair of 3.0 and
      * 4.5 instead of switching to a wreck-specific size.
      */
     public static final RegistryObject<EntityType<LorrieDestroyed>> LORRIE_DESTROYED = register("lorrie_destroyed",
			EntityType.Builder.func_220322_a(LorrieDestroyed::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(3.0F, 4.5F).setTrackingRange(192));

     /**
      * Start of the non-ridable emergency vehicles, all CREATURE with range 192 and no update
      * interval. The ambulance takes 3.0 and 3.2.
      */
     public static final RegistryObject<EntityType<Ambulance>> AMBULANCE = register("ambulance",
			EntityType.Builder.func_220322_a(Ambulance::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.2F).setTrackingRange(192));

     /**
      * "police_car" and "police_van" both construct Police with identical builder values, so only
      * the id separates them. On the ridable side further down, the same two vehicles have
      * separate classes, RidablePoliceCar and RidablePoliceVan.
      */
     public static final RegistryObject<EntityType<Police>> POLICE_CAR = register("police_car",
			EntityType.Builder.func_220322_a(Police::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * Second entry built from Police. Its builder values are a copy of the police car's.
      */
     public static final RegistryObject<EntityType<Police>> POLICE_VAN = register("police_van",
			EntityType.Builder.func_220322_a(Police::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * The "emergency_car" id maps to the EMS class. The id is what identifies the type in saved
      * data and commands, so renaming the field or class leaves it unaffected.
      */
     public static final RegistryObject<EntityType<EMS>> EMERGENCY_CAR = register("emergency_car",
			EntityType.Builder.func_220322_a(EMS::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * Firetruck at 3.0 and 3.5, the tallest of the emergency entries.
      */
     public static final RegistryObject<EntityType<Firetruck>> FIRETRUCK = register("firetruck",
			EntityType.Builder.func_220322_a(Firetruck::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.5F).setTrackingRange(192));

     /**
      * Ridable cars switch the classification to AMBIENT and add setUpdateInterval(3). They keep
      * the 2.0 and 2.8 pair and range 192 of the traffic cars. The six sedan colours match the
      * traffic sedans, but the "ridable_" prefix makes every ridable colour a type distinct from
      * its traffic counterpart.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLACK = register("ridable_sedan_black",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue ridable sedan, same settings as the black one.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLUE = register("ridable_sedan_blue",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey ridable sedan.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_GRAY = register("ridable_sedan_gray",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Red ridable sedan.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_RED = register("ridable_sedan_red",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White ridable sedan.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_WHITE = register("ridable_sedan_white",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Yellow ridable sedan, the last ridable sedan colour.
      */
     public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_YELLOW = register("ridable_sedan_yellow",
			EntityType.Builder.func_220322_a(RidableSedan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable convertibles follow the ridable sedan settings, AMBIENT with interval 3, for the
      * same six colours as the traffic convertibles.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLACK = register("ridable_convertible_black",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue ridable convertible.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLUE = register("ridable_convertible_blue",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Lime ridable convertible.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_LIME = register("ridable_convertible_lime",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Pink ridable convertible.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_PINK = register("ridable_convertible_pink",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White ridable convertible.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_WHITE = register("ridable_convertible_white",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Yellow ridable convertible. No ridable wreck entries exist, so the wrecks above serve only
      * the traffic families.
      */
     public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_YELLOW = register("ridable_convertible_yellow",
			EntityType.Builder.func_220322_a(RidableConvertible::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable hatchbacks cover the same six colours as the traffic hatchbacks, with the shared
      * ridable car settings.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_AQUA = register("ridable_hatchback_aqua",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue ridable hatchback.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_BLUE = register("ridable_hatchback_blue",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey ridable hatchback.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GRAY = register("ridable_hatchback_gray",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Green ridable hatchback.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GREEN = register("ridable_hatchback_green",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Purple ridable hatchback.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_PURPLE = register("ridable_hatchback_purple",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White ridable hatchback.
      */
     public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_WHITE = register("ridable_hatchback_white",
			EntityType.Builder.func_220322_a(RidableHatchback::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable trucks mirror the six traffic truck colours with AMBIENT, interval 3, 2.0 and 2.8.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLACK = register("ridable_truck_black",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue ridable truck.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLUE = register("ridable_truck_blue",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey ridable truck.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_GRAY = register("ridable_truck_gray",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Purple ridable truck.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_PURPLE = register("ridable_truck_purple",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Red ridable truck.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_RED = register("ridable_truck_red",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White ridable truck.
      */
     public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_WHITE = register("ridable_truck_white",
			EntityType.Builder.func_220322_a(RidableTruck::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable vans mirror the six traffic van colours with the shared ridable settings.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLACK = register("ridable_van_black",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Blue ridable van.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLUE = register("ridable_van_blue",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Brown ridable van.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BROWN = register("ridable_van_brown",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Grey ridable van.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GRAY = register("ridable_van_gray",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Green ridable van.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GREEN = register("ridable_van_green",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * White ridable van, the last of the ridable car colours.
      */
     public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_WHITE = register("ridable_van_white",
			EntityType.Builder.func_220322_a(RidableVan::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable two-wheelers return to CREATURE, unlike the ridable cars above, but keep
      * setUpdateInterval(3). The pair of 1.0 and 2.5 matches the traffic motorbike.
      */
     public static final RegistryObject<EntityType<RidableMotorbike>> RIDABLE_MOTORBIKE = register("ridable_motorbike",
			EntityType.Builder.func_220322_a(RidableMotorbike::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.5F).setTrackingRange(192));

     /**
      * The scooter has no traffic counterpart in this class, only this ridable type, with the same
      * settings as the ridable motorbike.
      */
     public static final RegistryObject<EntityType<RidableScooter>> RIDABLE_SCOOTER = register("ridable_scooter",
			EntityType.Builder.func_220322_a(RidableScooter::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.5F).setTrackingRange(192));

     /**
      * Ridable emergency vehicles use CREATURE with no update interval, the same combination as
      * their traffic counterparts. This one repeats the EMS pair of 3.0 and 2.8.
      */
     public static final RegistryObject<EntityType<RidableEMS>> RIDABLE_EMERGENCY_CAR = register("ridable_emergency_car",
			EntityType.Builder.func_220322_a(RidableEMS::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable ambulance with 3.0 and 3.2, equal to the traffic ambulance.
      */
     public static final RegistryObject<EntityType<RidableAmbulance>> RIDABLE_AMBULANCE = register("ridable_ambulance",
			EntityType.Builder.func_220322_a(RidableAmbulance::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.2F).setTrackingRange(192));

     /**
      * Ridable police car, 3.0 and 2.8. Unlike the traffic side, it has a class of its own rather
      * than sharing one with the van.
      */
     public static final RegistryObject<EntityType<RidablePoliceCar>> RIDABLE_POLICE_CAR = register("ridable_police_car",
			EntityType.Builder.func_220322_a(RidablePoliceCar::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable police van in its own class, with the same values as the ridable police car.
      */
     public static final RegistryObject<EntityType<RidablePoliceVan>> RIDABLE_POLICE_VAN = register("ridable_police_van",
			EntityType.Builder.func_220322_a(RidablePoliceVan::new, EntityClassification.CREATURE).func_220321_a(3.0F, 2.8F).setTrackingRange(192));

     /**
      * Ridable firetruck at 3.0 and 3.5, matching the traffic firetruck.
      */
     public static final RegistryObject<EntityType<RidableFiretruck>> RIDABLE_FIRETRUCK = register("ridable_firetruck",
			EntityType.Builder.func_220322_a(RidableFiretruck::new, EntityClassification.CREATURE).func_220321_a(3.0F, 3.5F).setTrackingRange(192));

     /**
      * The six line-builder entries are the only ones with a tracking range of 64 instead of 192.
      * Each also uses CREATURE, setUpdateInterval(3) and the pair 1.0 and 2.0.
      */
     public static final RegistryObject<EntityType<TramLineBuilder>> TRAM_LINE_BUILDER = register("tram_line_builder",
			EntityType.Builder.func_220322_a(TramLineBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));

     /**
      * The id "underground_track_builder" does not follow the class name RailwayLineBuilder. The
      * id is the name stored for these entities in saved worlds, so keep it when renaming the
      * field or class.
      */
     public static final RegistryObject<EntityType<RailwayLineBuilder>> UNDERGROUND_TRACK_BUILDER = register("underground_track_builder",
			EntityType.Builder.func_220322_a(RailwayLineBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));

     /**
      * Trolleybus line builder, with range 64 like the other builders.
      */
     public static final RegistryObject<EntityType<TrolleybusLineBuilder>> TROLLEYBUS_LINE_BUILDER = register("trolleybus_line_builder",
			EntityType.Builder.func_220322_a(TrolleybusLineBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));

     /**
      * Bus line builder, with the same builder settings as the tram and trolleybus builders.
      */
     public static final RegistryObject<EntityType<BusLineBuilder>> BUS_LINE_BUILDER = register("bus_line_builder",
			EntityType.Builder.func_220322_a(BusLineBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));
     
     /**
      * Street builder, the fifth of the range-64 builder entries.
      */
     public static final RegistryObject<EntityType<StreetBuilder>> STREET_BUILDER = register("street_builder",
			 EntityType.Builder.func_220322_a(StreetBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));

     /**
      * Skyway line builder, last of the six builders. The skyway vehicle itself is registered
      * further down with range 192.
      */
     public static final RegistryObject<EntityType<SkywayLineBuilder>> SKYWAY_LINE_BUILDER = register("skyway_line_builder",
			EntityType.Builder.func_220322_a(SkywayLineBuilder::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(64));

     /**
      * All seat entries are AMBIENT with the flat pair 0.7 and 0.15, range 192 and no update
      * interval. The tram seats come in three classes: plain, 180 and driver. Each suffixed seat
      * is registered from its own class rather than from one class under several ids.
      */
     public static final RegistryObject<EntityType<TramSeat>> TRAM_SEAT = register("tram_seat",
			EntityType.Builder.func_220322_a(TramSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Tram seat with the 180 suffix, a separate class from TramSeat.
      */
     public static final RegistryObject<EntityType<TramSeat180>> TRAM_SEAT_180 = register("tram_seat_180",
			EntityType.Builder.func_220322_a(TramSeat180::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Tram driver seat, with the same builder values as the passenger seats.
      */
     public static final RegistryObject<EntityType<TramDriverSeat>> TRAM_DRIVER_SEAT = register("tram_driver_seat",
			EntityType.Builder.func_220322_a(TramDriverSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * The TR seat group has five types: plain, 0, 90, 180 and driver. This is the only seat group
      * with a 0 variant.
      */
     public static final RegistryObject<EntityType<TrSeat>> TR_SEAT = register("tr_seat",
			EntityType.Builder.func_220322_a(TrSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * TR seat with suffix 0, its own class TrSeat0.
      */
     public static final RegistryObject<EntityType<TrSeat0>> TR_SEAT_0 = register("tr_seat_0",
			EntityType.Builder.func_220322_a(TrSeat0::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * TR seat with suffix 90.
      */
     public static final RegistryObject<EntityType<TrSeat90>> TR_SEAT_90 = register("tr_seat_90",
			EntityType.Builder.func_220322_a(TrSeat90::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * TR seat with suffix 180.
      */
     public static final RegistryObject<EntityType<TrSeat180>> TR_SEAT_180 = register("tr_seat_180",
			EntityType.Builder.func_220322_a(TrSeat180::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * TR driver seat, last of the five TR seat types.
      */
     public static final RegistryObject<EntityType<TrDriverSeat>> TR_DRIVER_SEAT = register("tr_driver_seat",
			EntityType.Builder.func_220322_a(TrDriverSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Trolleybus seats come as plain, 180, 90 and driver, with no 0 variant, unlike the TR group.
      */
     public static final RegistryObject<EntityType<TrolleybusSeat>> TROLLEYBUS_SEAT = register("trolleybus_seat",
			EntityType.Builder.func_220322_a(TrolleybusSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Trolleybus seat with suffix 180.
      */
     public static final RegistryObject<EntityType<TrolleybusSeat180>> TROLLEYBUS_SEAT_180 = register("trolleybus_seat_180",
			EntityType.Builder.func_220322_a(TrolleybusSeat180::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Trolleybus seat with suffix 90, declared after the 180 one. The order has no effect beyond
      * initialization order.
      */
     public static final RegistryObject<EntityType<TrolleybusSeat90>> TROLLEYBUS_SEAT_90 = register("trolleybus_seat_90",
			EntityType.Builder.func_220322_a(TrolleybusSeat90::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Trolleybus driver seat.
      */
     public static final RegistryObject<EntityType<TrolleybusDriverSeat>> TROLLEYBUS_DRIVER_SEAT = register("trolleybus_driver_seat",
			EntityType.Builder.func_220322_a(TrolleybusDriverSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Bus seats come as plain, 180 and driver, with no 90 variant.
      */
     public static final RegistryObject<EntityType<BusSeat>> BUS_SEAT = register("bus_seat",
			EntityType.Builder.func_220322_a(BusSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Bus seat with suffix 180.
      */
     public static final RegistryObject<EntityType<BusSeat180>> BUS_SEAT_180 = register("bus_seat_180",
			EntityType.Builder.func_220322_a(BusSeat180::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Bus driver seat, with the shared seat values.
      */
     public static final RegistryObject<EntityType<BusDriverSeat>> BUS_DRIVER_SEAT = register("bus_driver_seat",
			EntityType.Builder.func_220322_a(BusDriverSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * A single taxi seat type, separate from the Taxi vehicle entry above.
      */
     public static final RegistryObject<EntityType<TaxiSeat>> TAXI_SEAT = register("taxi_seat",
			EntityType.Builder.func_220322_a(TaxiSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * The single SkwSeat type, registered as "skw_seat" with the common seat settings.
      */
     public static final RegistryObject<EntityType<SkwSeat>> SKW_SEAT = register("skw_seat",
			EntityType.Builder.func_220322_a(SkwSeat::new, EntityClassification.AMBIENT).func_220321_a(0.7F, 0.15F).setTrackingRange(192));

     /**
      * Moving tram, train and bus entries are AMBIENT with setUpdateInterval(3) and range 192. In
      * the old tram family, F and E use the pair 2.8 and 1.0, and the V-prefixed entries VB, VF,
      * VE and VL use 2.5 and 1.0. Every V-prefixed entry in the class uses 2.5, while the other
      * parts of each family use 2.8 or, for single-body vehicles, 3.8.
      */
     public static final RegistryObject<EntityType<OldTramF>> OLD_TRAM_F = register("old_tram_f", 
   			EntityType.Builder.func_220322_a(OldTramF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Old tram E, 2.8 and 1.0 like the F entry.
      */
     public static final RegistryObject<EntityType<OldTramE>> OLD_TRAM_E = register("old_tram_e", 
    			EntityType.Builder.func_220322_a(OldTramE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * First V-prefixed old tram entry, at 2.5 and 1.0.
      */
     public static final RegistryObject<EntityType<OldTramVB>> OLD_TRAM_VB = register("old_tram_vb", 
    			EntityType.Builder.func_220322_a(OldTramVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Old tram VF, 2.5 and 1.0.
      */
     public static final RegistryObject<EntityType<OldTramVF>> OLD_TRAM_VF = register("old_tram_vf",
     		EntityType.Builder.func_220322_a(OldTramVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Old tram VE, same values as the other V entries.
      */
     public static final RegistryObject<EntityType<OldTramVE>> OLD_TRAM_VE = register("old_tram_ve", 
    			EntityType.Builder.func_220322_a(OldTramVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Old tram VL, last of the old tram family's six types.
      */
     public static final RegistryObject<EntityType<OldTramVL>> OLD_TRAM_VL = register("old_tram_vl", 
    			EntityType.Builder.func_220322_a(OldTramVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The modern tram family repeats the old tram layout exactly: F and E at 2.8, and VB, VF, VE
      * and VL at 2.5, all with interval 3.
      */
     public static final RegistryObject<EntityType<ModernTramF>> MODERN_TRAM_F = register("modern_tram_f", 
     		EntityType.Builder.func_220322_a(ModernTramF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Modern tram E at 2.8 and 1.0.
      */
     public static final RegistryObject<EntityType<ModernTramE>> MODERN_TRAM_E = register("modern_tram_e", 
    			EntityType.Builder.func_220322_a(ModernTramE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Modern tram VB at 2.5 and 1.0.
      */
     public static final RegistryObject<EntityType<ModernTramVB>> MODERN_TRAM_VB = register("modern_tram_vb", 
    			EntityType.Builder.func_220322_a(ModernTramVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Modern tram VF.
      */
     public static final RegistryObject<EntityType<ModernTramVF>> MODERN_TRAM_VF = register("modern_tram_vf", 
     		EntityType.Builder.func_220322_a(ModernTramVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Modern tram VE.
      */
     public static final RegistryObject<EntityType<ModernTramVE>> MODERN_TRAM_VE = register("modern_tram_ve", 
     		EntityType.Builder.func_220322_a(ModernTramVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Modern tram VL, closing the modern tram family.
      */
     public static final RegistryObject<EntityType<ModernTramVL>> MODERN_TRAM_VL = register("modern_tram_vl", 
     		EntityType.Builder.func_220322_a(ModernTramVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Each of the five train families, A to E, registers the same nine suffixes: F, M and E at
      * 2.8, and VB, VF, VC, VM, VE and VL at 2.5. The M, VC and VM entries appear only in the
      * train families; the tram and bus families have none.
      */
     public static final RegistryObject<EntityType<ATrainF>> A_TRAIN_F = register("a_train_f", 
     		EntityType.Builder.func_220322_a(ATrainF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A M entry, 2.8 and 1.0, grouped with F and E by size.
      */
     public static final RegistryObject<EntityType<ATrainM>> A_TRAIN_M = register("a_train_m", 
    			EntityType.Builder.func_220322_a(ATrainM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A E entry at 2.8.
      */
     public static final RegistryObject<EntityType<ATrainE>> A_TRAIN_E = register("a_train_e", 
     		EntityType.Builder.func_220322_a(ATrainE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VB, first of six V entries at 2.5.
      */
     public static final RegistryObject<EntityType<ATrainVB>> A_TRAIN_VB = register("a_train_vb", 
    			EntityType.Builder.func_220322_a(ATrainVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VF.
      */
     public static final RegistryObject<EntityType<ATrainVF>> A_TRAIN_VF = register("a_train_vf", 
     		EntityType.Builder.func_220322_a(ATrainVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VC, one of the V entries found only among the trains.
      */
     public static final RegistryObject<EntityType<ATrainVC>> A_TRAIN_VC = register("a_train_vc", 
     		EntityType.Builder.func_220322_a(ATrainVC::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VM, also found only in train families.
      */
     public static final RegistryObject<EntityType<ATrainVM>> A_TRAIN_VM = register("a_train_vm", 
     		EntityType.Builder.func_220322_a(ATrainVM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VE.
      */
     public static final RegistryObject<EntityType<ATrainVE>> A_TRAIN_VE = register("a_train_ve", 
     		EntityType.Builder.func_220322_a(ATrainVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train A VL, the ninth and last train A type.
      */
     public static final RegistryObject<EntityType<ATrainVL>> A_TRAIN_VL = register("a_train_vl", 
     		EntityType.Builder.func_220322_a(ATrainVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The train B family, with the same nine suffixes and sizes as train A.
      */
     public static final RegistryObject<EntityType<BTrainF>> B_TRAIN_F = register("b_train_f", 
     		EntityType.Builder.func_220322_a(BTrainF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B M at 2.8.
      */
     public static final RegistryObject<EntityType<BTrainM>> B_TRAIN_M = register("b_train_m",
    			EntityType.Builder.func_220322_a(BTrainM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B E at 2.8.
      */
     public static final RegistryObject<EntityType<BTrainE>> B_TRAIN_E = register("b_train_e", 
     		EntityType.Builder.func_220322_a(BTrainE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VB at 2.5.
      */
     public static final RegistryObject<EntityType<BTrainVB>> B_TRAIN_VB = register("b_train_vb", 
    			EntityType.Builder.func_220322_a(BTrainVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VF.
      */
     public static final RegistryObject<EntityType<BTrainVF>> B_TRAIN_VF = register("b_train_vf", 
     		EntityType.Builder.func_220322_a(BTrainVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VC.
      */
     public static final RegistryObject<EntityType<BTrainVC>> B_TRAIN_VC = register("b_train_vc", 
     		EntityType.Builder.func_220322_a(BTrainVC::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VM.
      */
     public static final RegistryObject<EntityType<BTrainVM>> B_TRAIN_VM = register("b_train_vm", 
     		EntityType.Builder.func_220322_a(BTrainVM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VE.
      */
     public static final RegistryObject<EntityType<BTrainVE>> B_TRAIN_VE = register("b_train_ve", 
     		EntityType.Builder.func_220322_a(BTrainVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train B VL, closing train B.
      */
     public static final RegistryObject<EntityType<BTrainVL>> B_TRAIN_VL = register("b_train_vl", 
     		EntityType.Builder.func_220322_a(BTrainVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The train C family, again nine types following the train A layout.
      */
     public static final RegistryObject<EntityType<CTrainF>> C_TRAIN_F = register("c_train_f", 
     		EntityType.Builder.func_220322_a(CTrainF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C M at 2.8.
      */
     public static final RegistryObject<EntityType<CTrainM>> C_TRAIN_M = register("c_train_m",
    			EntityType.Builder.func_220322_a(CTrainM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C E at 2.8.
      */
     public static final RegistryObject<EntityType<CTrainE>> C_TRAIN_E = register("c_train_e", 
     		EntityType.Builder.func_220322_a(CTrainE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VB at 2.5.
      */
     public static final RegistryObject<EntityType<CTrainVB>> C_TRAIN_VB = register("c_train_vb", 
    			EntityType.Builder.func_220322_a(CTrainVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VF.
      */
     public static final RegistryObject<EntityType<CTrainVF>> C_TRAIN_VF = register("c_train_vf", 
     		EntityType.Builder.func_220322_a(CTrainVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VC.
      */
     public static final RegistryObject<EntityType<CTrainVC>> C_TRAIN_VC = register("c_train_vc", 
     		EntityType.Builder.func_220322_a(CTrainVC::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VM.
      */
     public static final RegistryObject<EntityType<CTrainVM>> C_TRAIN_VM = register("c_train_vm", 
     		EntityType.Builder.func_220322_a(CTrainVM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VE.
      */
     public static final RegistryObject<EntityType<CTrainVE>> C_TRAIN_VE = register("c_train_ve", 
     		EntityType.Builder.func_220322_a(CTrainVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train C VL, closing train C.
      */
     public static final RegistryObject<EntityType<CTrainVL>> C_TRAIN_VL = register("c_train_vl", 
     		EntityType.Builder.func_220322_a(CTrainVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The train D family, nine types with the shared train sizes.
      */
     public static final RegistryObject<EntityType<DTrainF>> D_TRAIN_F = register("d_train_f", 
     		EntityType.Builder.func_220322_a(DTrainF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D M at 2.8.
      */
     public static final RegistryObject<EntityType<DTrainM>> D_TRAIN_M = register("d_train_m",
    			EntityType.Builder.func_220322_a(DTrainM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D E at 2.8.
      */
     public static final RegistryObject<EntityType<DTrainE>> D_TRAIN_E = register("d_train_e", 
     		EntityType.Builder.func_220322_a(DTrainE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VB at 2.5.
      */
     public static final RegistryObject<EntityType<DTrainVB>> D_TRAIN_VB = register("d_train_vb", 
    			EntityType.Builder.func_220322_a(DTrainVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VF.
      */
     public static final RegistryObject<EntityType<DTrainVF>> D_TRAIN_VF = register("d_train_vf", 
     		EntityType.Builder.func_220322_a(DTrainVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VC.
      */
     public static final RegistryObject<EntityType<DTrainVC>> D_TRAIN_VC = register("d_train_vc", 
     		EntityType.Builder.func_220322_a(DTrainVC::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VM.
      */
     public static final RegistryObject<EntityType<DTrainVM>> D_TRAIN_VM = register("d_train_vm", 
     		EntityType.Builder.func_220322_a(DTrainVM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VE.
      */
     public static final RegistryObject<EntityType<DTrainVE>> D_TRAIN_VE = register("d_train_ve", 
     		EntityType.Builder.func_220322_a(DTrainVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train D VL, closing train D.
      */
     public static final RegistryObject<EntityType<DTrainVL>> D_TRAIN_VL = register("d_train_vl", 
     		EntityType.Builder.func_220322_a(DTrainVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The train E family, the last of the five, with the same nine suffixes.
      */
     public static final RegistryObject<EntityType<ETrainF>> E_TRAIN_F = register("e_train_f", 
     		EntityType.Builder.func_220322_a(ETrainF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E M at 2.8.
      */
     public static final RegistryObject<EntityType<ETrainM>> E_TRAIN_M = register("e_train_m",
    			EntityType.Builder.func_220322_a(ETrainM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E E at 2.8.
      */
     public static final RegistryObject<EntityType<ETrainE>> E_TRAIN_E = register("e_train_e", 
     		EntityType.Builder.func_220322_a(ETrainE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VB at 2.5.
      */
     public static final RegistryObject<EntityType<ETrainVB>> E_TRAIN_VB = register("e_train_vb", 
    			EntityType.Builder.func_220322_a(ETrainVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VF.
      */
     public static final RegistryObject<EntityType<ETrainVF>> E_TRAIN_VF = register("e_train_vf", 
     		EntityType.Builder.func_220322_a(ETrainVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VC.
      */
     public static final RegistryObject<EntityType<ETrainVC>> E_TRAIN_VC = register("e_train_vc", 
     		EntityType.Builder.func_220322_a(ETrainVC::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VM.
      */
     public static final RegistryObject<EntityType<ETrainVM>> E_TRAIN_VM = register("e_train_vm", 
     		EntityType.Builder.func_220322_a(ETrainVM::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VE.
      */
     public static final RegistryObject<EntityType<ETrainVE>> E_TRAIN_VE = register("e_train_ve", 
     		EntityType.Builder.func_220322_a(ETrainVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Train E VL, the last train entry.
      */
     public static final RegistryObject<EntityType<ETrainVL>> E_TRAIN_VL = register("e_train_vl", 
     		EntityType.Builder.func_220322_a(ETrainVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
    
     /**
      * Single-body vehicles use a pair of 3.8 and 1.0 and have only VB and VF companions at 2.5.
      * New trolleybus, old trolleybus and electric bus all follow this three-type shape, each with
      * interval 3 and range 192.
      */
     public static final RegistryObject<EntityType<NewTrolleybus>> NEW_TROLLEYBUS = register("new_trolleybus",
    		    EntityType.Builder.func_220322_a(NewTrolleybus::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(3.8F, 1.0F).setTrackingRange(192));

     /**
      * New trolleybus VB at 2.5.
      */
     public static final RegistryObject<EntityType<NewTrolleybusVB>> NEW_TROLLEYBUS_VB = register("new_trolleybus_vb",
	    		EntityType.Builder.func_220322_a(NewTrolleybusVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
    				
	 /**
	  * New trolleybus VF, the last of its three types.
	  */
	 public static final RegistryObject<EntityType<NewTrolleybusVF>> NEW_TROLLEYBUS_VF = register("new_trolleybus_vf",
			EntityType.Builder.func_220322_a(NewTrolleybusVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
	 /**
	  * Old trolleybus, 3.8 and 1.0, with the same layout as the new trolleybus.
	  */
	 public static final RegistryObject<EntityType<OldTrolleybus>> OLD_TROLLEYBUS = register("old_trolleybus",
			EntityType.Builder.func_220322_a(OldTrolleybus::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(3.8F, 1.0F).setTrackingRange(192));

     /**
      * Old trolleybus VB.
      */
     public static final RegistryObject<EntityType<OldTrolleybusVB>> OLD_TROLLEYBUS_VB = register("old_trolleybus_vb",
	    		EntityType.Builder.func_220322_a(OldTrolleybusVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
    				
	 /**
	  * Old trolleybus VF.
	  */
	 public static final RegistryObject<EntityType<OldTrolleybusVF>> OLD_TROLLEYBUS_VF = register("old_trolleybus_vf",
			EntityType.Builder.func_220322_a(OldTrolleybusVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The long trolleybus follows the tram layout instead: F and E at 2.8, plus VB, VF, VE and VL
      * at 2.5.
      */
     public static final RegistryObject<EntityType<LongTrolleybusF>> LONG_TROLLEYBUS_F = register("long_trolleybus_f", 
     		EntityType.Builder.func_220322_a(LongTrolleybusF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Long trolleybus E at 2.8.
      */
     public static final RegistryObject<EntityType<LongTrolleybusE>> LONG_TROLLEYBUS_E = register("long_trolleybus_e",
    			EntityType.Builder.func_220322_a(LongTrolleybusE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Long trolleybus VB at 2.5.
      */
     public static final RegistryObject<EntityType<LongTrolleybusVB>> LONG_TROLLEYBUS_VB = register("long_trolleybus_vb",
    			EntityType.Builder.func_220322_a(LongTrolleybusVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Long trolleybus VF.
      */
     public static final RegistryObject<EntityType<LongTrolleybusVF>> LONG_TROLLEYBUS_VF = register("long_trolleybus_vf",
     		EntityType.Builder.func_220322_a(LongTrolleybusVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Long trolleybus VE.
      */
     public static final RegistryObject<EntityType<LongTrolleybusVE>> LONG_TROLLEYBUS_VE = register("long_trolleybus_ve",
     		EntityType.Builder.func_220322_a(LongTrolleybusVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Long trolleybus VL, closing the long trolleybus family.
      */
     public static final RegistryObject<EntityType<LongTrolleybusVL>> LONG_TROLLEYBUS_VL = register("long_trolleybus_vl",
     		EntityType.Builder.func_220322_a(LongTrolleybusVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * Electric bus, single-body at 3.8 and 1.0, with VB and VF companions.
      */
     public static final RegistryObject<EntityType<ElectricBus>> ELECTRIC_BUS = register("electric_bus", 
     		EntityType.Builder.func_220322_a(ElectricBus::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Electric bus VB at 2.5.
      */
     public static final RegistryObject<EntityType<ElectricBusVB>> ELECTRIC_BUS_VB = register("electric_bus_vb",
    			EntityType.Builder.func_220322_a(ElectricBusVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
    				
	 /**
	  * Electric bus VF.
	  */
	 public static final RegistryObject<EntityType<ElectricBusVF>> ELECTRIC_BUS_VF = register("electric_bus_vf",
			EntityType.Builder.func_220322_a(ElectricBusVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
	 
	 /**
	  * The long bus repeats the long trolleybus layout: F and E at 2.8, then four V entries at
	  * 2.5.
	  */
	 public static final RegistryObject<EntityType<LongBusF>> LONG_BUS_F = register("long_bus_f", 
	     	EntityType.Builder.func_220322_a(LongBusF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
	     
	 /**
	  * Long bus E at 2.8.
	  */
	 public static final RegistryObject<EntityType<LongBusE>> LONG_BUS_E = register("long_bus_e",
	    	EntityType.Builder.func_220322_a(LongBusE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.8F, 1.0F).setTrackingRange(192));
	     
	 /**
	  * Long bus VB at 2.5.
	  */
	 public static final RegistryObject<EntityType<LongBusVB>> LONG_BUS_VB = register("long_bus_vb",
	    	EntityType.Builder.func_220322_a(LongBusVB::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
	     
	 /**
	  * Long bus VF.
	  */
	 public static final RegistryObject<EntityType<LongBusVF>> LONG_BUS_VF = register("long_bus_vf",
	     EntityType.Builder.func_220322_a(LongBusVF::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
	     
	 /**
	  * Long bus VE.
	  */
	 public static final RegistryObject<EntityType<LongBusVE>> LONG_BUS_VE = register("long_bus_ve",
	     EntityType.Builder.func_220322_a(LongBusVE::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
	     
	 /**
	  * Long bus VL, the last moving vehicle type.
	  */
	 public static final RegistryObject<EntityType<LongBusVL>> LONG_BUS_VL = register("long_bus_vl",
	     EntityType.Builder.func_220322_a(LongBusVL::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.5F, 1.0F).setTrackingRange(192));
     
     /**
      * The 24 ids from "pedestrian_1" to "pedestrian_24" all construct Pedestrian with CREATURE,
      * interval 3, the pair 0.6 and 1.8 and range 192, so they differ only by id. Adding a 25th
      * needs a new field with a new id; reusing an existing id would be rejected as a duplicate.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_1 = register("pedestrian_1",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Second pedestrian id, identical builder values.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_2 = register("pedestrian_2",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Third pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_3 = register("pedestrian_3",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Fourth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_4 = register("pedestrian_4",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Fifth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_5 = register("pedestrian_5",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Sixth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_6 = register("pedestrian_6",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Seventh pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_7 = register("pedestrian_7",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Eighth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_8 = register("pedestrian_8",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Ninth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_9 = register("pedestrian_9",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Tenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_10 = register("pedestrian_10",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Eleventh pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_11 = register("pedestrian_11",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Twelfth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_12 = register("pedestrian_12",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Thirteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_13 = register("pedestrian_13",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Fourteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_14 = register("pedestrian_14",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Fifteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_15 = register("pedestrian_15",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Sixteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_16 = register("pedestrian_16",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Seventeenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_17 = register("pedestrian_17",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Eighteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_18 = register("pedestrian_18",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Nineteenth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_19 = register("pedestrian_19",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Twentieth pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_20 = register("pedestrian_20",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Twenty-first pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_21 = register("pedestrian_21",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Twenty-second pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_22 = register("pedestrian_22",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Twenty-third pedestrian id.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_23 = register("pedestrian_23",
			EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));

     /**
      * Last pedestrian id. The number in the id is part of the registry name, so renumbering would
      * change which type saved entities load as.
      */
     public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_24 = register("pedestrian_24",
    		    EntityType.Builder.func_220322_a(Pedestrian::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));
    	
     /**
      * Driver uses exactly the pedestrian builder values but constructs its own class, Driver.
      */
     public static final RegistryObject<EntityType<Driver>> DRIVER = register("driver",
			EntityType.Builder.func_220322_a(Driver::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(0.6F, 1.8F).setTrackingRange(192));
    	
     /**
      * Riders is AMBIENT with the pair 3.8 and 0.2, the flattest entry in the class, and keeps
      * interval 3.
      */
     public static final RegistryObject<EntityType<Riders>> RIDERS = register("riders",
			EntityType.Builder.func_220322_a(Riders::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(3.8F, 0.2F).setTrackingRange(192));
    	
     /**
      * The skyway vehicle uses CREATURE with 2.0 and 3.0 and range 192, unlike its range-64 line
      * builder above.
      */
     public static final RegistryObject<EntityType<Skyway>> SKYWAY = register("skyway", 
			EntityType.Builder.func_220322_a(Skyway::new, EntityClassification.CREATURE).setUpdateInterval(3).func_220321_a(2.0F, 3.0F).setTrackingRange(192));
     
     /**
      * Stationary vehicles are AMBIENT with 3.8 and 1.0, range 192 and no update interval, whereas
      * every moving vehicle entry sets interval 3. The stationary F and E entries also take 3.8,
      * not the 2.8 of their moving counterparts.
      */
     public static final RegistryObject<EntityType<STElectricBus>> STATIONARY_ELECTRIC_BUS = register("stationary_electric_bus", 
       	EntityType.Builder.func_220322_a(STElectricBus::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Stationary long bus F at 3.8.
      */
     public static final RegistryObject<EntityType<STLongBusF>> STATIONARY_LONG_BUS_F = register("stationary_long_bus_f", 
       	EntityType.Builder.func_220322_a(STLongBusF::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
     
     /**
      * Stationary long bus E at 3.8.
      */
     public static final RegistryObject<EntityType<STLongBusE>> STATIONARY_LONG_BUS_E = register("stationary_long_bus_e", 
       	EntityType.Builder.func_220322_a(STLongBusE::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
     
     /**
      * The id here is "stationary_trolleybus", not "stationary_old_trolleybus" as the field name
      * reads. Keep the id unchanged, because it is the name stored for these entities in saved
      * worlds.
      */
     public static final RegistryObject<EntityType<STOldTrolleybus>> STATIONARY_OLD_TROLLEYBUS  = register("stationary_trolleybus", 
       	EntityType.Builder.func_220322_a(STOldTrolleybus::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
     
     /**
      * Stationary new trolleybus. Its id does carry the "new" word, unlike the old trolleybus
      * entry above.
      */
     public static final RegistryObject<EntityType<STNewTrolleybus>> STATIONARY_NEW_TROLLEYBUS  = register("stationary_new_trolleybus", 
        EntityType.Builder.func_220322_a(STNewTrolleybus::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
   	
     /**
      * Stationary long trolleybus F.
      */
     public static final RegistryObject<EntityType<STLongTrolleybusF>> STATIONARY_LONG_TROLLEYBUS_F  = register("stationary_long_trolleybus_f", 
        EntityType.Builder.func_220322_a(STLongTrolleybusF::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
     
     /**
      * Stationary long trolleybus E.
      */
     public static final RegistryObject<EntityType<STLongTrolleybusE>> STATIONARY_LONG_TROLLEYBUS_E  = register("stationary_long_trolleybus_e", 
        EntityType.Builder.func_220322_a(STLongTrolleybusE::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
     
     /**
      * Stationary old tram F.
      */
     public static final RegistryObject<EntityType<STOldTramF>> STATIONARY_OLD_TRAM_F  = register("stationary_old_tram_f", 
        EntityType.Builder.func_220322_a(STOldTramF::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
     
     /**
      * Stationary old tram E.
      */
     public static final RegistryObject<EntityType<STOldTramE>> STATIONARY_OLD_TRAM_E  = register("stationary_old_tram_e", 
   	    EntityType.Builder.func_220322_a(STOldTramE::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
        
     /**
      * Stationary modern tram F.
      */
     public static final RegistryObject<EntityType<STModernTramF>> STATIONARY_MODERN_TRAM_F  = register("stationary_modern_tram_f", 
        EntityType.Builder.func_220322_a(STModernTramF::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));    
     
     /**
      * Stationary modern tram E, the last stationary type.
      */
     public static final RegistryObject<EntityType<STModernTramE>> STATIONARY_MODERN_TRAM_E  = register("stationary_modern_tram_e", 
   	    EntityType.Builder.func_220322_a(STModernTramE::new, EntityClassification.AMBIENT).func_220321_a(3.8F, 1.0F).setTrackingRange(192));
       
     /**
      * The traffic box system has the smallest pair in the class, 0.5 and 0.5, and uses AMBIENT
      * with interval 3.
      */
     public static final RegistryObject<EntityType<TrafficBoxSystem>> TRAFFICBOX_SYSTEM = register("trafficbox_system", 
    		  EntityType.Builder.func_220322_a(TrafficBoxSystem::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(0.5F, 0.5F).setTrackingRange(192));

     /**
      * Railway crossing, AMBIENT with 1.0 and 2.0 and interval 3.
      */
     public static final RegistryObject<EntityType<RailwayCrossing>> RAILWAY_CROSSING = register("railway_crossing", 
			EntityType.Builder.func_220322_a(RailwayCrossing::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(1.0F, 2.0F).setTrackingRange(192));

     /**
      * Platform edge doors come in two classes: PlatformEdgeDoor at 2.0 and 3.0, and
      * PlatformEdgeDoor1 at 1.0 and 3.0.
      */
     public static final RegistryObject<EntityType<PlatformEdgeDoor>> PLATFORM_EDGE_DOOR = register("platform_edge_door", 
			EntityType.Builder.func_220322_a(PlatformEdgeDoor::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 3.0F).setTrackingRange(192));

     /**
      * The narrower platform edge door variant, with half the first value of the other door.
      */
     public static final RegistryObject<EntityType<PlatformEdgeDoor1>> PLATFORM_EDGE_DOOR1 = register("platform_edge_door1", 
    		    EntityType.Builder.func_220322_a(PlatformEdgeDoor1::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(1.0F, 3.0F).setTrackingRange(192));
     
     /**
      * Elevator doors share 2.0 and 3.0 with AMBIENT, interval 3 and range 192.
      */
     public static final RegistryObject<EntityType<OldElevatorDoor2>> OLD_ELEVATOR_DOOR2 = register("old_elevator_door2",
			EntityType.Builder.func_220322_a(OldElevatorDoor2::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 3.0F).setTrackingRange(192));

     /**
      * Modern elevator door 2, same values as the old one.
      */
     public static final RegistryObject<EntityType<ModernElevatorDoor2>> MODERN_ELEVATOR_DOOR2 = register("modern_elevator_door2",
			EntityType.Builder.func_220322_a(ModernElevatorDoor2::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 3.0F).setTrackingRange(192));
     
     /**
      * Modern elevator door 3, the last entry in the register.
      */
     public static final RegistryObject<EntityType<ModernElevatorDoor3>> MODERN_ELEVATOR_DOOR3 = register("modern_elevator_door3",
			EntityType.Builder.func_220322_a(ModernElevatorDoor3::new, EntityClassification.AMBIENT).setUpdateInterval(3).func_220321_a(2.0F, 3.0F).setTrackingRange(192));

     /**
      * Returns the RegistryObject handle at once but defers building. The lambda captures this
      * builder, and its func_206830_a call runs only when ENTITIES invokes the supplier. The
      * builder is captured rather than copied, so handing the same builder to a second id would
      * let later builder calls change both. The T extends Entity bound ties the builder's class to
      * the returned EntityType, so a field's declared type must name the same class as its
      * constructor reference.
      */
     private static <T extends Entity> RegistryObject<EntityType<T>> register(String id, EntityType.Builder<T> builder) {
		// The string is formed inside the supplier; for id "taxi" it is "transportmod:taxi". It
		// matches the name DeferredRegister gives the entry only because both use "transportmod"
		// and the same id.
		return ENTITIES.register(id, () -> builder.func_206830_a(new ResourceLocation("transportmod", id).toString()));
	}
}

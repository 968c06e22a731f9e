/*
 * Declares the mod's entity types as static RegistryObject fields, all queued on one Forge
 * DeferredRegister under the "transportmod" namespace. Each field hands a lazy supplier to
 * ENTITIES.register under a lowercase path. When the entity-type registry is filled, that supplier
 * runs a fresh EntityType.Builder chain: the builder takes a constructor reference and a
 * MobCategory, gets a float pair through m_20699_, an optional setUpdateInterval and a tracking
 * range, and ends in m_20712_ with the full "transportmod:path" string. The fields share no
 * mutable state, and their get() only works after that registration has run. Many classes back
 * several types, so the registered type, not the Java class, is often what tells two entities
 * apart.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.OvergroundLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.builders.TramLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.UndergroundLineBuilder;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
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
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiSeat;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.traffic.LorrieDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.traffic.MotorbikeDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.BusSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.SkwSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat0;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat90;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat90;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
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
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVC;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVL;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVM;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVL;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members, so nothing here needs an instance. The first access to any field,
 * usually ENTITIES, runs the whole static initializer. That initializer calls register once per
 * field, in declaration order, and queues every supplier before the registry event can fire.
 */
public class ModEntities {
    /**
     * Must stay the first field, because static initializers run top to bottom and every later
     * field calls ENTITIES.register; moving this below them would make those calls hit a null
     * reference. The namespace here has to equal the one passed to each ResourceLocation below, or
     * the string given to m_20712_ would name another mod than the key the type is stored under.
     * Entries reach the game only once this register is attached to the mod event bus. Calling
     * get() on any field before that throws.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "transportmod");

    /**
     * Sedan::new has to fit the factory shape EntityType.Builder expects: a constructor taking the
     * EntityType and the Level. So each spawned Sedan receives the exact type it was built from,
     * which is how six colour entries can share one class and still be told apart. Trace: path
     * "sedan_white" becomes key transportmod:sedan_white, and new ResourceLocation("transportmod",
     * "sedan_white").toString() yields the same text "transportmod:sedan_white" for m_20712_.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_WHITE = ENTITIES.register("sedan_white", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_white").toString()));
    /**
     * Identical to the white entry apart from the path. The colour lives only in the id, so
     * anything choosing a look per colour has to compare the entity's type with these fields
     * rather than check its class.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_RED = ENTITIES.register("sedan_red", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_red").toString()));
    /**
     * Paths must be unique within ENTITIES. Registering "sedan_black" a second time makes
     * DeferredRegister throw. A path with uppercase letters, or other characters outside
     * ResourceLocation's allowed set, fails as soon as the ResourceLocation is built.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_BLACK = ENTITIES.register("sedan_black", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_black").toString()));
    /**
     * The field name is the uppercase form of the path here, but the compiler does not check that
     * pairing, and some builder and stationary entries further down break it.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_BLUE = ENTITIES.register("sedan_blue", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_blue").toString()));
    /**
     * The lambda builds a new Builder each time it runs, so settings chained for one colour never
     * leak into the next. Changing the float pair on one entry changes only that type.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_GRAY = ENTITIES.register("sedan_gray", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_gray").toString()));
    /**
     * Last of the six sedan colours. Its ridable twin is RIDABLE_SEDAN_YELLOW, whose path is this
     * one with a "ridable_" prefix.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_YELLOW = ENTITIES.register("sedan_yellow", () -> EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_yellow").toString()));
    /**
     * The wreck uses CarDestroyed, a different class from Sedan, and a larger float pair: 3f and
     * 3f instead of 2f and 2.8f. The convertible, hatchback and truck wrecks repeat that pair,
     * while the van wreck keeps the live vans' numbers.
     */
    public static final RegistryObject<EntityType<CarDestroyed>> SEDAN_DESTROYED = ENTITIES.register("sedan_destroyed", () -> EntityType.Builder.m_20704_(CarDestroyed::new, MobCategory.CREATURE).m_20699_(3f, 3f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_destroyed").toString()));

    /**
     * Same six-colours-plus-wreck layout as the sedan block, with Convertible as the shared class.
     * The colour set differs, though: lime and pink appear, red and gray do not. A helper mapping
     * colours to types therefore cannot assume one list fits every car family.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLACK = ENTITIES.register("convertible_black", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_black").toString()));
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLUE = ENTITIES.register("convertible_blue", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_blue").toString()));
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_LIME = ENTITIES.register("convertible_lime", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_lime").toString()));
    /**
     * Lime and pink occur only in the convertible family, here and among the ridable convertibles;
     * no other car group registers either colour.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_PINK = ENTITIES.register("convertible_pink", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_pink").toString()));
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_WHITE = ENTITIES.register("convertible_white", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_white").toString()));
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_YELLOW = ENTITIES.register("convertible_yellow", () -> EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_yellow").toString()));
    /**
     * Shares CarDestroyed with the sedan, hatchback, truck and van wrecks. Those five ids map to
     * one class, so code telling wrecks apart must go by the registered type, not by instanceof.
     */
    public static final RegistryObject<EntityType<CarDestroyed>> CONVERTIBLE_DESTROYED = ENTITIES.register("convertible_destroyed", () -> EntityType.Builder.m_20704_(CarDestroyed::new, MobCategory.CREATURE).m_20699_(3f, 3f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_destroyed").toString()));

    /**
     * Hatchback colours are aqua, blue, gray, green, purple and white. The ridable hatchback block
     * registers the same six, so each traffic colour has a ridable counterpart with the same
     * suffix.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_AQUA = ENTITIES.register("hatchback_aqua", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_aqua").toString()));
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_BLUE = ENTITIES.register("hatchback_blue", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_blue").toString()));
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GRAY = ENTITIES.register("hatchback_gray", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_gray").toString()));
    /**
     * Green appears in the hatchback and van families, each with a ridable twin. Aqua, the first
     * hatchback colour, occurs in no other family.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GREEN = ENTITIES.register("hatchback_green", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_green").toString()));
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_PURPLE = ENTITIES.register("hatchback_purple", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_purple").toString()));
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_WHITE = ENTITIES.register("hatchback_white", () -> EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_white").toString()));
    /**
     * Third CarDestroyed registration. Its path differs from the sedan and convertible wrecks only
     * in the prefix, and it uses the same 3f and 3f pair.
     */
    public static final RegistryObject<EntityType<CarDestroyed>> HATCHBACK_DESTROYED = ENTITIES.register("hatchback_destroyed", () -> EntityType.Builder.m_20704_(CarDestroyed::new, MobCategory.CREATURE).m_20699_(3f, 3f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_destroyed").toString()));

    /**
     * Truck entries use the same 2f and 2.8f pair, category and tracking range as the sedans. Only
     * the class and the colour path differ, so the five car families are interchangeable as far as
     * this registration goes.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_BLACK = ENTITIES.register("truck_black", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_black").toString()));
    public static final RegistryObject<EntityType<Truck>> TRUCK_BLUE = ENTITIES.register("truck_blue", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_blue").toString()));
    public static final RegistryObject<EntityType<Truck>> TRUCK_GRAY = ENTITIES.register("truck_gray", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_gray").toString()));
    /**
     * Purple is shared only by the hatchback and truck families, in both their traffic and ridable
     * forms.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_PURPLE = ENTITIES.register("truck_purple", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_purple").toString()));
    public static final RegistryObject<EntityType<Truck>> TRUCK_RED = ENTITIES.register("truck_red", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_red").toString()));
    public static final RegistryObject<EntityType<Truck>> TRUCK_WHITE = ENTITIES.register("truck_white", () -> EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_white").toString()));
    /**
     * The truck wreck follows the sedan wreck's numbers, so a truck and its wreck are registered
     * with different float pairs.
     */
    public static final RegistryObject<EntityType<CarDestroyed>> TRUCK_DESTROYED = ENTITIES.register("truck_destroyed", () -> EntityType.Builder.m_20704_(CarDestroyed::new, MobCategory.CREATURE).m_20699_(3f, 3f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_destroyed").toString()));

    /**
     * Van colours are black, blue, brown, green, white and gray, and the ridable vans repeat
     * exactly that set. Lookups by id go through the path string, not through this field's
     * position in the class.
     */
    public static final RegistryObject<EntityType<Van>> VAN_BLACK = ENTITIES.register("van_black", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_black").toString()));
    public static final RegistryObject<EntityType<Van>> VAN_BLUE = ENTITIES.register("van_blue", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_blue").toString()));
    /**
     * Brown occurs only among the vans, traffic and ridable. A colour list built from another
     * family would miss it.
     */
    public static final RegistryObject<EntityType<Van>> VAN_BROWN = ENTITIES.register("van_brown", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_brown").toString()));
    public static final RegistryObject<EntityType<Van>> VAN_GREEN = ENTITIES.register("van_green", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_green").toString()));
    public static final RegistryObject<EntityType<Van>> VAN_WHITE = ENTITIES.register("van_white", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_white").toString()));
    public static final RegistryObject<EntityType<Van>> VAN_GRAY = ENTITIES.register("van_gray", () -> EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_gray").toString()));
    /**
     * Unlike the other four CarDestroyed entries, this wreck keeps 2f and 2.8f, the same pair as
     * the live vans above it, rather than 3f and 3f.
     */
    public static final RegistryObject<EntityType<CarDestroyed>> VAN_DESTROYED = ENTITIES.register("van_destroyed", () -> EntityType.Builder.m_20704_(CarDestroyed::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_destroyed").toString()));

    /**
     * Registers a single taxi with no colour variants. The TaxiSeat type further down is a
     * separate registration with its own id, and neither is created by the other here.
     */
    public static final RegistryObject<EntityType<Taxi>> TAXI = ENTITIES.register("taxi", () -> EntityType.Builder.m_20704_(Taxi::new, MobCategory.CREATURE).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "taxi").toString()));

    /**
     * The motorbike takes a narrower float pair, 1f and 2.5f, than the four-wheel cars. Like the
     * live cars it has no setUpdateInterval call, so it keeps the builder's default interval.
     */
    public static final RegistryObject<EntityType<Motorbike>> MOTORBIKE = ENTITIES.register("motorbike", () -> EntityType.Builder.m_20704_(Motorbike::new, MobCategory.CREATURE).m_20699_(1f, 2.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "motorbike").toString()));
    /**
     * The wreck adds the setUpdateInterval(3) that the live motorbike lacks and uses its own
     * MotorbikeDestroyed class rather than CarDestroyed. setUpdateInterval is a Forge addition to
     * EntityType.Builder that returns the builder, so it can sit anywhere in the chain before
     * m_20712_.
     */
    public static final RegistryObject<EntityType<MotorbikeDestroyed>> MOTORBIKE_DESTROYED = ENTITIES.register("motorbike_destroyed", () -> EntityType.Builder.m_20704_(MotorbikeDestroyed::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "motorbike_destroyed").toString()));

    /**
     * Lorries use the largest traffic pair, 3f and 4.5f, and all four colours plus the wreck call
     * setUpdateInterval(3). There is no ridable lorrie registration in this class.
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_GREEN = ENTITIES.register("lorrie_green", () -> EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3f, 4.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_green").toString()));
    /**
     * Red, blue and yellow repeat the green entry exactly apart from the path. The lorrie colour
     * set of green, red, blue and yellow matches no car family's set.
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_RED = ENTITIES.register("lorrie_red", () -> EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3f, 4.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_red").toString()));
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_BLUE = ENTITIES.register("lorrie_blue", () -> EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3f, 4.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_blue").toString()));
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_YELLOW = ENTITIES.register("lorrie_yellow", () -> EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3f, 4.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_yellow").toString()));
    /**
     * LorrieDestroyed keeps the exact numbers of the live lorries, whereas the CarDestroyed wrecks
     * mostly grow to 3f and 3f.
     */
    public static final RegistryObject<EntityType<LorrieDestroyed>> LORRIE_DESTROYED = ENTITIES.register("lorrie_destroyed", () -> EntityType.Builder.m_20704_(LorrieDestroyed::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3f, 4.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_destroyed").toString()));

    /**
     * Emergency vehicles have one type each and no colour suffix. The ambulance pair, 3f and 3.2f,
     * lies between the police pair of 3f and 2.8f and the firetruck pair of 3f and 3.5f. None of
     * the five calls setUpdateInterval.
     */
    public static final RegistryObject<EntityType<Ambulance>> AMBULANCE = ENTITIES.register("ambulance", () -> EntityType.Builder.m_20704_(Ambulance::new, MobCategory.CREATURE).m_20699_(3f, 3.2f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ambulance").toString()));
    /**
     * POLICE_CAR and POLICE_VAN both construct Police, with equal settings otherwise. A Police
     * instance can learn whether it is the car or the van only by comparing its EntityType with
     * these two fields.
     */
    public static final RegistryObject<EntityType<Police>> POLICE_CAR = ENTITIES.register("police_car", () -> EntityType.Builder.m_20704_(Police::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "police_car").toString()));
    public static final RegistryObject<EntityType<Police>> POLICE_VAN = ENTITIES.register("police_van", () -> EntityType.Builder.m_20704_(Police::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "police_van").toString()));
    /**
     * Field name and path say emergency_car while the class is EMS. Saves, summon commands and
     * spawn eggs refer to the path. Renaming the Java field is harmless, but changing the string
     * would leave entities already stored under transportmod:emergency_car without a type to load
     * as.
     */
    public static final RegistryObject<EntityType<EMS>> EMERGENCY_CAR = ENTITIES.register("emergency_car", () -> EntityType.Builder.m_20704_(EMS::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "emergency_car").toString()));
    /**
     * The firetruck has the largest emergency pair, and its ridable version further down copies
     * it.
     */
    public static final RegistryObject<EntityType<Firetruck>> FIRETRUCK = ENTITIES.register("firetruck", () -> EntityType.Builder.m_20704_(Firetruck::new, MobCategory.CREATURE).m_20699_(3f, 3.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "firetruck").toString()));

    /**
     * Ridable cars switch to MobCategory.AMBIENT and add setUpdateInterval(3), while their traffic
     * counterparts above are CREATURE without an interval; the float pair stays 2f and 2.8f.
     * Vanilla counts natural-spawn caps per category, so these types fall under the ambient count,
     * not the creature one.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLACK = ENTITIES.register("ridable_sedan_black", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_black").toString()));
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLUE = ENTITIES.register("ridable_sedan_blue", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_blue").toString()));
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_GRAY = ENTITIES.register("ridable_sedan_gray", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_gray").toString()));
    /**
     * Each ridable path is the traffic path with a "ridable_" prefix. For example, sedan_red
     * becomes ridable_sedan_red, giving key transportmod:ridable_sedan_red. Nothing in this class
     * enforces that pairing; it holds only because each string is typed that way.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_RED = ENTITIES.register("ridable_sedan_red", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_red").toString()));
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_WHITE = ENTITIES.register("ridable_sedan_white", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_white").toString()));
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_YELLOW = ENTITIES.register("ridable_sedan_yellow", () -> EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_yellow").toString()));

    /**
     * Same colour set and order as the traffic convertibles. These six differ from the ridable
     * sedans only in class and path.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLACK = ENTITIES.register("ridable_convertible_black", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_black").toString()));
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLUE = ENTITIES.register("ridable_convertible_blue", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_blue").toString()));
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_LIME = ENTITIES.register("ridable_convertible_lime", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_lime").toString()));
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_PINK = ENTITIES.register("ridable_convertible_pink", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_pink").toString()));
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_WHITE = ENTITIES.register("ridable_convertible_white", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_white").toString()));
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_YELLOW = ENTITIES.register("ridable_convertible_yellow", () -> EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_yellow").toString()));

    /**
     * The ridable hatchbacks reuse the aqua-to-white set of the traffic hatchbacks, and
     * RidableHatchback is shared by all six entries the same way Hatchback is.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_AQUA = ENTITIES.register("ridable_hatchback_aqua", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_aqua").toString()));
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_BLUE = ENTITIES.register("ridable_hatchback_blue", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_blue").toString()));
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GRAY = ENTITIES.register("ridable_hatchback_gray", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_gray").toString()));
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GREEN = ENTITIES.register("ridable_hatchback_green", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_green").toString()));
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_PURPLE = ENTITIES.register("ridable_hatchback_purple", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_purple").toString()));
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_WHITE = ENTITIES.register("ridable_hatchback_white", () -> EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_white").toString()));

    /**
     * Truck ridables follow the same settings as the other ridable cars: AMBIENT, interval 3, and
     * 2f and 2.8f. RidableTruck backs six colours, as Truck does above.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLACK = ENTITIES.register("ridable_truck_black", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_black").toString()));
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLUE = ENTITIES.register("ridable_truck_blue", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_blue").toString()));
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_GRAY = ENTITIES.register("ridable_truck_gray", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_gray").toString()));
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_PURPLE = ENTITIES.register("ridable_truck_purple", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_purple").toString()));
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_RED = ENTITIES.register("ridable_truck_red", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_red").toString()));
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_WHITE = ENTITIES.register("ridable_truck_white", () -> EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_white").toString()));

    /**
     * The ridable vans close the car blocks. Unlike the traffic vans, they have no wreck entry;
     * none of the ridable families registers one here.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLACK = ENTITIES.register("ridable_van_black", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_black").toString()));
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLUE = ENTITIES.register("ridable_van_blue", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_blue").toString()));
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BROWN = ENTITIES.register("ridable_van_brown", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_brown").toString()));
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GRAY = ENTITIES.register("ridable_van_gray", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_gray").toString()));
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GREEN = ENTITIES.register("ridable_van_green", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_green").toString()));
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_WHITE = ENTITIES.register("ridable_van_white", () -> EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_white").toString()));

    /**
     * The two-wheel ridables go back to MobCategory.CREATURE while keeping setUpdateInterval(3),
     * and share the motorbike's 1f and 2.5f pair. The scooter has no non-ridable counterpart
     * registered in this class.
     */
    public static final RegistryObject<EntityType<RidableMotorbike>> RIDABLE_MOTORBIKE = ENTITIES.register("ridable_motorbike", () -> EntityType.Builder.m_20704_(RidableMotorbike::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_motorbike").toString()));
    public static final RegistryObject<EntityType<RidableScooter>> RIDABLE_SCOOTER = ENTITIES.register("ridable_scooter", () -> EntityType.Builder.m_20704_(RidableScooter::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_scooter").toString()));

    /**
     * The ridable emergency vehicles copy the traffic emergency vehicles' category, float pairs
     * and lack of an update interval exactly. That differs from the ridable cars above, which
     * switch to AMBIENT with an interval of 3.
     */
    public static final RegistryObject<EntityType<RidableEMS>> RIDABLE_EMERGENCY_CAR = ENTITIES.register("ridable_emergency_car", () -> EntityType.Builder.m_20704_(RidableEMS::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_emergency_car").toString()));
    public static final RegistryObject<EntityType<RidableAmbulance>> RIDABLE_AMBULANCE = ENTITIES.register("ridable_ambulance", () -> EntityType.Builder.m_20704_(RidableAmbulance::new, MobCategory.CREATURE).m_20699_(3f, 3.2f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_ambulance").toString()));
    /**
     * RidablePoliceCar and RidablePoliceVan are separate classes, while the traffic police car and
     * van share Police. Here the class alone is enough to tell them apart.
     */
    public static final RegistryObject<EntityType<RidablePoliceCar>> RIDABLE_POLICE_CAR = ENTITIES.register("ridable_police_car", () -> EntityType.Builder.m_20704_(RidablePoliceCar::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_police_car").toString()));
    public static final RegistryObject<EntityType<RidablePoliceVan>> RIDABLE_POLICE_VAN = ENTITIES.register("ridable_police_van", () -> EntityType.Builder.m_20704_(RidablePoliceVan::new, MobCategory.CREATURE).m_20699_(3f, 2.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_police_van").toString()));
    /**
     * The ridable firetruck keeps the 3f and 3.5f pair and CREATURE category of FIRETRUCK, so both
     * firetruck types are registered alike apart from class and path.
     */
    public static final RegistryObject<EntityType<RidableFiretruck>> RIDABLE_FIRETRUCK = ENTITIES.register("ridable_firetruck", () -> EntityType.Builder.m_20704_(RidableFiretruck::new, MobCategory.CREATURE).m_20699_(3f, 3.5f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_firetruck").toString()));

    /**
     * The seven builder types are the only ones with a tracking range of 64; every other
     * registration in this class passes 192. They share CREATURE, setUpdateInterval(3) and the 1f
     * and 2f pair, and differ only in class and path.
     */
    public static final RegistryObject<EntityType<TramLineBuilder>> TRAM_LINE_BUILDER = ENTITIES.register("tram_line_builder", () -> EntityType.Builder.m_20704_(TramLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "tram_line_builder").toString()));
    /**
     * Path and field say track builder while the class is UndergroundLineBuilder. The stored id is
     * transportmod:underground_track_builder, so that string, not the class name, is what saved
     * entities reference.
     */
    public static final RegistryObject<EntityType<UndergroundLineBuilder>> UNDERGROUND_TRACK_BUILDER = ENTITIES.register("underground_track_builder", () -> EntityType.Builder.m_20704_(UndergroundLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "underground_track_builder").toString()));
    /**
     * The trolleybus, bus, tram, street, skyway and overground builders each get their own class,
     * even though their registrations pass identical settings.
     */
    public static final RegistryObject<EntityType<TrolleybusLineBuilder>> TROLLEYBUS_LINE_BUILDER = ENTITIES.register("trolleybus_line_builder", () -> EntityType.Builder.m_20704_(TrolleybusLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "trolleybus_line_builder").toString()));
    public static final RegistryObject<EntityType<BusLineBuilder>> BUS_LINE_BUILDER = ENTITIES.register("bus_line_builder", () -> EntityType.Builder.m_20704_(BusLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "bus_line_builder").toString()));
    /**
     * StreetBuilder is the only builder whose path contains none of "line", "track" or "railway".
     * Its settings match the other six.
     */
    public static final RegistryObject<EntityType<StreetBuilder>> STREET_BUILDER = ENTITIES.register("street_builder", () -> EntityType.Builder.m_20704_(StreetBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "street_builder").toString()));
    public static final RegistryObject<EntityType<SkywayLineBuilder>> SKYWAY_LINE_BUILDER = ENTITIES.register("skyway_line_builder", () -> EntityType.Builder.m_20704_(SkywayLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "skyway_line_builder").toString()));
    /**
     * As with the underground entry, the id is overground_railway_builder while the class is
     * OvergroundLineBuilder. Keep the string unchanged when renaming either Java name.
     */
    public static final RegistryObject<EntityType<OvergroundLineBuilder>> OVERGROUND_RAILWAY_BUILDER = ENTITIES.register("overground_railway_builder", () -> EntityType.Builder.m_20704_(OvergroundLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1f, 2f).setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "overground_railway_builder").toString()));

    /**
     * Seats carry the smallest pair here, 0.466f and 0.075f. Seventeen seat types follow, all
     * AMBIENT with no setUpdateInterval, the same pair and a tracking range of 192. They differ
     * only in class and path, and suffixes such as 180 or 90 mark separate classes rather than
     * parameters passed here.
     */
    public static final RegistryObject<EntityType<TramSeat>> TRAM_SEAT = ENTITIES.register("tram_seat", () -> EntityType.Builder.m_20704_(TramSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_seat").toString()));
    public static final RegistryObject<EntityType<TramSeat180>> TRAM_SEAT_180 = ENTITIES.register("tram_seat_180", () -> EntityType.Builder.m_20704_(TramSeat180::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_seat_180").toString()));
    /**
     * Driver seats are registered as their own types beside the passenger seats. Nothing in these
     * registrations ties a seat type to a vehicle type.
     */
    public static final RegistryObject<EntityType<TramDriverSeat>> TRAM_DRIVER_SEAT = ENTITIES.register("tram_driver_seat", () -> EntityType.Builder.m_20704_(TramDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_driver_seat").toString()));
    /**
     * The Tr seat family has four orientation variants, tr_seat, tr_seat_0, tr_seat_90 and
     * tr_seat_180, plus a driver seat. Each is a separate class, so another angle needs a new
     * class and a new entry with a unique path.
     */
    public static final RegistryObject<EntityType<TrSeat>> TR_SEAT = ENTITIES.register("tr_seat", () -> EntityType.Builder.m_20704_(TrSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat").toString()));
    public static final RegistryObject<EntityType<TrSeat0>> TR_SEAT_0 = ENTITIES.register("tr_seat_0", () -> EntityType.Builder.m_20704_(TrSeat0::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat_0").toString()));
    public static final RegistryObject<EntityType<TrSeat90>> TR_SEAT_90 = ENTITIES.register("tr_seat_90", () -> EntityType.Builder.m_20704_(TrSeat90::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat_90").toString()));
    public static final RegistryObject<EntityType<TrSeat180>> TR_SEAT_180 = ENTITIES.register("tr_seat_180", () -> EntityType.Builder.m_20704_(TrSeat180::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat_180").toString()));
    public static final RegistryObject<EntityType<TrDriverSeat>> TR_DRIVER_SEAT = ENTITIES.register("tr_driver_seat", () -> EntityType.Builder.m_20704_(TrDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_driver_seat").toString()));
    /**
     * Trolleybus seats come in plain, 180 and 90 variants plus a driver seat. The bus and tram
     * families register only plain and 180 passenger seats, so they have one variant fewer.
     */
    public static final RegistryObject<EntityType<TrolleybusSeat>> TROLLEYBUS_SEAT = ENTITIES.register("trolleybus_seat", () -> EntityType.Builder.m_20704_(TrolleybusSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat").toString()));
    public static final RegistryObject<EntityType<TrolleybusSeat180>> TROLLEYBUS_SEAT_180 = ENTITIES.register("trolleybus_seat_180", () -> EntityType.Builder.m_20704_(TrolleybusSeat180::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat_180").toString()));
    public static final RegistryObject<EntityType<TrolleybusSeat90>> TROLLEYBUS_SEAT_90 = ENTITIES.register("trolleybus_seat_90", () -> EntityType.Builder.m_20704_(TrolleybusSeat90::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat_90").toString()));
    public static final RegistryObject<EntityType<TrolleybusDriverSeat>> TROLLEYBUS_DRIVER_SEAT = ENTITIES.register("trolleybus_driver_seat", () -> EntityType.Builder.m_20704_(TrolleybusDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_driver_seat").toString()));
    /**
     * Bus seats cover plain, 180 and driver. No seat type here names the electric or long bus
     * separately.
     */
    public static final RegistryObject<EntityType<BusSeat>> BUS_SEAT = ENTITIES.register("bus_seat", () -> EntityType.Builder.m_20704_(BusSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_seat").toString()));
    public static final RegistryObject<EntityType<BusSeat180>> BUS_SEAT_180 = ENTITIES.register("bus_seat_180", () -> EntityType.Builder.m_20704_(BusSeat180::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_seat_180").toString()));
    public static final RegistryObject<EntityType<BusDriverSeat>> BUS_DRIVER_SEAT = ENTITIES.register("bus_driver_seat", () -> EntityType.Builder.m_20704_(BusDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_driver_seat").toString()));
    /**
     * The taxi seat uses the same pair and category as the transit seats, although the taxi itself
     * is CREATURE with 2f and 2.8f.
     */
    public static final RegistryObject<EntityType<TaxiSeat>> TAXI_SEAT = ENTITIES.register("taxi_seat", () -> EntityType.Builder.m_20704_(TaxiSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "taxi_seat").toString()));
    /**
     * SkwSeat is the only seat with the skw prefix, and its id is transportmod:skw_seat. The
     * skyway entity itself is registered separately near the end.
     */
    public static final RegistryObject<EntityType<SkwSeat>> SKW_SEAT = ENTITIES.register("skw_seat", () -> EntityType.Builder.m_20704_(SkwSeat::new, MobCategory.AMBIENT).m_20699_(0.466f, 0.075f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "skw_seat").toString()));

    /**
     * Transit vehicles from here down through the long buses share AMBIENT, setUpdateInterval(3)
     * and the flat 2.5f and 0.7f pair. The old tram has six parts, F, E, VB, VF, VE and VL, each a
     * separate class under a matching lowercase suffix.
     */
    public static final RegistryObject<EntityType<OldTramF>> OLD_TRAM_F = ENTITIES.register("old_tram_f", () -> EntityType.Builder.m_20704_(OldTramF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_f").toString()));
    public static final RegistryObject<EntityType<OldTramE>> OLD_TRAM_E = ENTITIES.register("old_tram_e", () -> EntityType.Builder.m_20704_(OldTramE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_e").toString()));
    public static final RegistryObject<EntityType<OldTramVB>> OLD_TRAM_VB = ENTITIES.register("old_tram_vb", () -> EntityType.Builder.m_20704_(OldTramVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vb").toString()));
    public static final RegistryObject<EntityType<OldTramVF>> OLD_TRAM_VF = ENTITIES.register("old_tram_vf", () -> EntityType.Builder.m_20704_(OldTramVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vf").toString()));
    public static final RegistryObject<EntityType<OldTramVE>> OLD_TRAM_VE = ENTITIES.register("old_tram_ve", () -> EntityType.Builder.m_20704_(OldTramVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_ve").toString()));
    public static final RegistryObject<EntityType<OldTramVL>> OLD_TRAM_VL = ENTITIES.register("old_tram_vl", () -> EntityType.Builder.m_20704_(OldTramVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vl").toString()));

    /**
     * The modern tram repeats the old tram's six suffixes with ModernTram classes. Here the two
     * families differ only in class and path prefix.
     */
    public static final RegistryObject<EntityType<ModernTramF>> MODERN_TRAM_F = ENTITIES.register("modern_tram_f", () -> EntityType.Builder.m_20704_(ModernTramF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_f").toString()));
    public static final RegistryObject<EntityType<ModernTramE>> MODERN_TRAM_E = ENTITIES.register("modern_tram_e", () -> EntityType.Builder.m_20704_(ModernTramE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_e").toString()));
    public static final RegistryObject<EntityType<ModernTramVB>> MODERN_TRAM_VB = ENTITIES.register("modern_tram_vb", () -> EntityType.Builder.m_20704_(ModernTramVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vb").toString()));
    public static final RegistryObject<EntityType<ModernTramVF>> MODERN_TRAM_VF = ENTITIES.register("modern_tram_vf", () -> EntityType.Builder.m_20704_(ModernTramVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vf").toString()));
    public static final RegistryObject<EntityType<ModernTramVE>> MODERN_TRAM_VE = ENTITIES.register("modern_tram_ve", () -> EntityType.Builder.m_20704_(ModernTramVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_ve").toString()));
    public static final RegistryObject<EntityType<ModernTramVL>> MODERN_TRAM_VL = ENTITIES.register("modern_tram_vl", () -> EntityType.Builder.m_20704_(ModernTramVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vl").toString()));

    /**
     * Each train letter, A through E, registers nine parts: F, M, E, VB, VF, VC, VM, VE and VL.
     * That is three more than the trams, namely M, VC and VM. Trace: path a_train_f gives key
     * transportmod:a_train_f, the same string that ResourceLocation.toString() passes to m_20712_.
     */
    public static final RegistryObject<EntityType<ATrainF>> A_TRAIN_F = ENTITIES.register("a_train_f", () -> EntityType.Builder.m_20704_(ATrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_f").toString()));
    public static final RegistryObject<EntityType<ATrainM>> A_TRAIN_M = ENTITIES.register("a_train_m", () -> EntityType.Builder.m_20704_(ATrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_m").toString()));
    public static final RegistryObject<EntityType<ATrainE>> A_TRAIN_E = ENTITIES.register("a_train_e", () -> EntityType.Builder.m_20704_(ATrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_e").toString()));
    public static final RegistryObject<EntityType<ATrainVB>> A_TRAIN_VB = ENTITIES.register("a_train_vb", () -> EntityType.Builder.m_20704_(ATrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vb").toString()));
    public static final RegistryObject<EntityType<ATrainVF>> A_TRAIN_VF = ENTITIES.register("a_train_vf", () -> EntityType.Builder.m_20704_(ATrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vf").toString()));
    /**
     * VC appears only in the five train blocks. No tram, trolleybus or bus family here has a C or
     * VC part.
     */
    public static final RegistryObject<EntityType<ATrainVC>> A_TRAIN_VC = ENTITIES.register("a_train_vc", () -> EntityType.Builder.m_20704_(ATrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vc").toString()));
    public static final RegistryObject<EntityType<ATrainVM>> A_TRAIN_VM = ENTITIES.register("a_train_vm", () -> EntityType.Builder.m_20704_(ATrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vm").toString()));
    public static final RegistryObject<EntityType<ATrainVE>> A_TRAIN_VE = ENTITIES.register("a_train_ve", () -> EntityType.Builder.m_20704_(ATrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_ve").toString()));
    /**
     * VL closes each nine-part train block, just as it closes the six-part tram, long trolleybus
     * and long bus blocks.
     */
    public static final RegistryObject<EntityType<ATrainVL>> A_TRAIN_VL = ENTITIES.register("a_train_vl", () -> EntityType.Builder.m_20704_(ATrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vl").toString()));

    /**
     * Same nine suffixes as the A block, in the same order. Only the package letter of the classes
     * and the path prefix change.
     */
    public static final RegistryObject<EntityType<BTrainF>> B_TRAIN_F = ENTITIES.register("b_train_f", () -> EntityType.Builder.m_20704_(BTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_f").toString()));
    public static final RegistryObject<EntityType<BTrainM>> B_TRAIN_M = ENTITIES.register("b_train_m", () -> EntityType.Builder.m_20704_(BTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_m").toString()));
    public static final RegistryObject<EntityType<BTrainE>> B_TRAIN_E = ENTITIES.register("b_train_e", () -> EntityType.Builder.m_20704_(BTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_e").toString()));
    public static final RegistryObject<EntityType<BTrainVB>> B_TRAIN_VB = ENTITIES.register("b_train_vb", () -> EntityType.Builder.m_20704_(BTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vb").toString()));
    public static final RegistryObject<EntityType<BTrainVF>> B_TRAIN_VF = ENTITIES.register("b_train_vf", () -> EntityType.Builder.m_20704_(BTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vf").toString()));
    public static final RegistryObject<EntityType<BTrainVC>> B_TRAIN_VC = ENTITIES.register("b_train_vc", () -> EntityType.Builder.m_20704_(BTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vc").toString()));
    public static final RegistryObject<EntityType<BTrainVM>> B_TRAIN_VM = ENTITIES.register("b_train_vm", () -> EntityType.Builder.m_20704_(BTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vm").toString()));
    public static final RegistryObject<EntityType<BTrainVE>> B_TRAIN_VE = ENTITIES.register("b_train_ve", () -> EntityType.Builder.m_20704_(BTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_ve").toString()));
    public static final RegistryObject<EntityType<BTrainVL>> B_TRAIN_VL = ENTITIES.register("b_train_vl", () -> EntityType.Builder.m_20704_(BTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vl").toString()));

    /**
     * Trace: c_train_f yields transportmod:c_train_f. The package letter, train.c, and the path
     * prefix, c_, match throughout this block, which keeps each id and class easy to pair.
     */
    public static final RegistryObject<EntityType<CTrainF>> C_TRAIN_F = ENTITIES.register("c_train_f", () -> EntityType.Builder.m_20704_(CTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_f").toString()));
    public static final RegistryObject<EntityType<CTrainM>> C_TRAIN_M = ENTITIES.register("c_train_m", () -> EntityType.Builder.m_20704_(CTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_m").toString()));
    public static final RegistryObject<EntityType<CTrainE>> C_TRAIN_E = ENTITIES.register("c_train_e", () -> EntityType.Builder.m_20704_(CTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_e").toString()));
    public static final RegistryObject<EntityType<CTrainVB>> C_TRAIN_VB = ENTITIES.register("c_train_vb", () -> EntityType.Builder.m_20704_(CTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vb").toString()));
    public static final RegistryObject<EntityType<CTrainVF>> C_TRAIN_VF = ENTITIES.register("c_train_vf", () -> EntityType.Builder.m_20704_(CTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vf").toString()));
    public static final RegistryObject<EntityType<CTrainVC>> C_TRAIN_VC = ENTITIES.register("c_train_vc", () -> EntityType.Builder.m_20704_(CTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vc").toString()));
    public static final RegistryObject<EntityType<CTrainVM>> C_TRAIN_VM = ENTITIES.register("c_train_vm", () -> EntityType.Builder.m_20704_(CTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vm").toString()));
    public static final RegistryObject<EntityType<CTrainVE>> C_TRAIN_VE = ENTITIES.register("c_train_ve", () -> EntityType.Builder.m_20704_(CTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_ve").toString()));
    public static final RegistryObject<EntityType<CTrainVL>> C_TRAIN_VL = ENTITIES.register("c_train_vl", () -> EntityType.Builder.m_20704_(CTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vl").toString()));

    /**
     * The D block repeats the pattern unchanged. A sixth letter would need nine new fields
     * following it, since nothing here generates entries in a loop.
     */
    public static final RegistryObject<EntityType<DTrainF>> D_TRAIN_F = ENTITIES.register("d_train_f", () -> EntityType.Builder.m_20704_(DTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_f").toString()));
    public static final RegistryObject<EntityType<DTrainM>> D_TRAIN_M = ENTITIES.register("d_train_m", () -> EntityType.Builder.m_20704_(DTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_m").toString()));
    public static final RegistryObject<EntityType<DTrainE>> D_TRAIN_E = ENTITIES.register("d_train_e", () -> EntityType.Builder.m_20704_(DTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_e").toString()));
    public static final RegistryObject<EntityType<DTrainVB>> D_TRAIN_VB = ENTITIES.register("d_train_vb", () -> EntityType.Builder.m_20704_(DTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vb").toString()));
    public static final RegistryObject<EntityType<DTrainVF>> D_TRAIN_VF = ENTITIES.register("d_train_vf", () -> EntityType.Builder.m_20704_(DTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vf").toString()));
    public static final RegistryObject<EntityType<DTrainVC>> D_TRAIN_VC = ENTITIES.register("d_train_vc", () -> EntityType.Builder.m_20704_(DTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vc").toString()));
    public static final RegistryObject<EntityType<DTrainVM>> D_TRAIN_VM = ENTITIES.register("d_train_vm", () -> EntityType.Builder.m_20704_(DTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vm").toString()));
    public static final RegistryObject<EntityType<DTrainVE>> D_TRAIN_VE = ENTITIES.register("d_train_ve", () -> EntityType.Builder.m_20704_(DTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_ve").toString()));
    public static final RegistryObject<EntityType<DTrainVL>> D_TRAIN_VL = ENTITIES.register("d_train_vl", () -> EntityType.Builder.m_20704_(DTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vl").toString()));

    /**
     * Last train block. Its nine entries bring the train registrations to forty-five in all.
     */
    public static final RegistryObject<EntityType<ETrainF>> E_TRAIN_F = ENTITIES.register("e_train_f", () -> EntityType.Builder.m_20704_(ETrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_f").toString()));
    public static final RegistryObject<EntityType<ETrainM>> E_TRAIN_M = ENTITIES.register("e_train_m", () -> EntityType.Builder.m_20704_(ETrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_m").toString()));
    public static final RegistryObject<EntityType<ETrainE>> E_TRAIN_E = ENTITIES.register("e_train_e", () -> EntityType.Builder.m_20704_(ETrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_e").toString()));
    public static final RegistryObject<EntityType<ETrainVB>> E_TRAIN_VB = ENTITIES.register("e_train_vb", () -> EntityType.Builder.m_20704_(ETrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vb").toString()));
    public static final RegistryObject<EntityType<ETrainVF>> E_TRAIN_VF = ENTITIES.register("e_train_vf", () -> EntityType.Builder.m_20704_(ETrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vf").toString()));
    public static final RegistryObject<EntityType<ETrainVC>> E_TRAIN_VC = ENTITIES.register("e_train_vc", () -> EntityType.Builder.m_20704_(ETrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vc").toString()));
    public static final RegistryObject<EntityType<ETrainVM>> E_TRAIN_VM = ENTITIES.register("e_train_vm", () -> EntityType.Builder.m_20704_(ETrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vm").toString()));
    public static final RegistryObject<EntityType<ETrainVE>> E_TRAIN_VE = ENTITIES.register("e_train_ve", () -> EntityType.Builder.m_20704_(ETrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_ve").toString()));
    public static final RegistryObject<EntityType<ETrainVL>> E_TRAIN_VL = ENTITIES.register("e_train_vl", () -> EntityType.Builder.m_20704_(ETrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vl").toString()));

    /**
     * The newer trolleybus registers three parts: a body with no suffix, plus VB and VF. It has no
     * F or E suffix on the main part, so its path is just new_trolleybus.
     */
    public static final RegistryObject<EntityType<NewTrolleybus>> NEW_TROLLEYBUS = ENTITIES.register("new_trolleybus", () -> EntityType.Builder.m_20704_(NewTrolleybus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus").toString()));
    public static final RegistryObject<EntityType<NewTrolleybusVB>> NEW_TROLLEYBUS_VB = ENTITIES.register("new_trolleybus_vb", () -> EntityType.Builder.m_20704_(NewTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus_vb").toString()));
    public static final RegistryObject<EntityType<NewTrolleybusVF>> NEW_TROLLEYBUS_VF = ENTITIES.register("new_trolleybus_vf", () -> EntityType.Builder.m_20704_(NewTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus_vf").toString()));

    /**
     * The old trolleybus mirrors the three-part layout of the new one.
     */
    public static final RegistryObject<EntityType<OldTrolleybus>> OLD_TROLLEYBUS = ENTITIES.register("old_trolleybus", () -> EntityType.Builder.m_20704_(OldTrolleybus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus").toString()));
    public static final RegistryObject<EntityType<OldTrolleybusVB>> OLD_TROLLEYBUS_VB = ENTITIES.register("old_trolleybus_vb", () -> EntityType.Builder.m_20704_(OldTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus_vb").toString()));
    public static final RegistryObject<EntityType<OldTrolleybusVF>> OLD_TROLLEYBUS_VF = ENTITIES.register("old_trolleybus_vf", () -> EntityType.Builder.m_20704_(OldTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus_vf").toString()));

    /**
     * The long trolleybus returns to the six-suffix layout of the trams, F, E, VB, VF, VE and VL,
     * rather than the three-part layout of the two shorter trolleybuses.
     */
    public static final RegistryObject<EntityType<LongTrolleybusF>> LONG_TROLLEYBUS_F = ENTITIES.register("long_trolleybus_f", () -> EntityType.Builder.m_20704_(LongTrolleybusF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_f").toString()));
    public static final RegistryObject<EntityType<LongTrolleybusE>> LONG_TROLLEYBUS_E = ENTITIES.register("long_trolleybus_e", () -> EntityType.Builder.m_20704_(LongTrolleybusE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_e").toString()));
    public static final RegistryObject<EntityType<LongTrolleybusVB>> LONG_TROLLEYBUS_VB = ENTITIES.register("long_trolleybus_vb", () -> EntityType.Builder.m_20704_(LongTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vb").toString()));
    public static final RegistryObject<EntityType<LongTrolleybusVF>> LONG_TROLLEYBUS_VF = ENTITIES.register("long_trolleybus_vf", () -> EntityType.Builder.m_20704_(LongTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vf").toString()));
    public static final RegistryObject<EntityType<LongTrolleybusVE>> LONG_TROLLEYBUS_VE = ENTITIES.register("long_trolleybus_ve", () -> EntityType.Builder.m_20704_(LongTrolleybusVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_ve").toString()));
    public static final RegistryObject<EntityType<LongTrolleybusVL>> LONG_TROLLEYBUS_VL = ENTITIES.register("long_trolleybus_vl", () -> EntityType.Builder.m_20704_(LongTrolleybusVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vl").toString()));

    /**
     * The electric bus follows the three-part pattern of the shorter trolleybuses, and the long
     * bus below follows the six-part pattern of the long trolleybus.
     */
    public static final RegistryObject<EntityType<ElectricBus>> ELECTRIC_BUS = ENTITIES.register("electric_bus", () -> EntityType.Builder.m_20704_(ElectricBus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus").toString()));
    public static final RegistryObject<EntityType<ElectricBusVB>> ELECTRIC_BUS_VB = ENTITIES.register("electric_bus_vb", () -> EntityType.Builder.m_20704_(ElectricBusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus_vb").toString()));
    public static final RegistryObject<EntityType<ElectricBusVF>> ELECTRIC_BUS_VF = ENTITIES.register("electric_bus_vf", () -> EntityType.Builder.m_20704_(ElectricBusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus_vf").toString()));

    /**
     * Final six-part block. Its suffix order, F, E, VB, VF, VE, VL, matches the long trolleybus
     * entry for entry.
     */
    public static final RegistryObject<EntityType<LongBusF>> LONG_BUS_F = ENTITIES.register("long_bus_f", () -> EntityType.Builder.m_20704_(LongBusF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_f").toString()));
    public static final RegistryObject<EntityType<LongBusE>> LONG_BUS_E = ENTITIES.register("long_bus_e", () -> EntityType.Builder.m_20704_(LongBusE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_e").toString()));
    public static final RegistryObject<EntityType<LongBusVB>> LONG_BUS_VB = ENTITIES.register("long_bus_vb", () -> EntityType.Builder.m_20704_(LongBusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vb").toString()));
    public static final RegistryObject<EntityType<LongBusVF>> LONG_BUS_VF = ENTITIES.register("long_bus_vf", () -> EntityType.Builder.m_20704_(LongBusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vf").toString()));
    public static final RegistryObject<EntityType<LongBusVE>> LONG_BUS_VE = ENTITIES.register("long_bus_ve", () -> EntityType.Builder.m_20704_(LongBusVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_ve").toString()));
    public static final RegistryObject<EntityType<LongBusVL>> LONG_BUS_VL = ENTITIES.register("long_bus_vl", () -> EntityType.Builder.m_20704_(LongBusVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.7f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vl").toString()));

    /**
     * Twenty-four pedestrian types share the Pedestrian class, CREATURE, setUpdateInterval(3) and
     * the 0.6f and 1.8f pair. Only the numeric suffix in the path differs, so the registration
     * carries nothing else to tell them apart. Trace: pedestrian_1 becomes
     * transportmod:pedestrian_1.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_1 = ENTITIES.register("pedestrian_1", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_1").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_2 = ENTITIES.register("pedestrian_2", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_2").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_3 = ENTITIES.register("pedestrian_3", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_3").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_4 = ENTITIES.register("pedestrian_4", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_4").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_5 = ENTITIES.register("pedestrian_5", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_5").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_6 = ENTITIES.register("pedestrian_6", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_6").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_7 = ENTITIES.register("pedestrian_7", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_7").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_8 = ENTITIES.register("pedestrian_8", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_8").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_9 = ENTITIES.register("pedestrian_9", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_9").toString()));
    /**
     * Suffixes run without gaps from 1 to 24 and are not zero-padded, so pedestrian_10 sorts
     * before pedestrian_2 in plain string order. Code building these paths from a number must
     * produce the same unpadded form.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_10 = ENTITIES.register("pedestrian_10", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_10").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_11 = ENTITIES.register("pedestrian_11", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_11").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_12 = ENTITIES.register("pedestrian_12", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_12").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_13 = ENTITIES.register("pedestrian_13", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_13").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_14 = ENTITIES.register("pedestrian_14", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_14").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_15 = ENTITIES.register("pedestrian_15", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_15").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_16 = ENTITIES.register("pedestrian_16", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_16").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_17 = ENTITIES.register("pedestrian_17", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_17").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_18 = ENTITIES.register("pedestrian_18", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_18").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_19 = ENTITIES.register("pedestrian_19", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_19").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_20 = ENTITIES.register("pedestrian_20", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_20").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_21 = ENTITIES.register("pedestrian_21", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_21").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_22 = ENTITIES.register("pedestrian_22", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_22").toString()));
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_23 = ENTITIES.register("pedestrian_23", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_23").toString()));
    /**
     * Highest pedestrian suffix. Adding pedestrian_25 means a new field with a new unique path.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_24 = ENTITIES.register("pedestrian_24", () -> EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_24").toString()));

    /**
     * Driver shares the pedestrians' category, interval and 0.6f and 1.8f pair, but has its own
     * class.
     */
    public static final RegistryObject<EntityType<Driver>> DRIVER = ENTITIES.register("driver", () -> EntityType.Builder.m_20704_(Driver::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6f, 1.8f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "driver").toString()));
    /**
     * Riders is AMBIENT with a wide, very low pair, 2.5f and 0.2f. It shares the 2.5f first value
     * with the transit vehicles but has a lower second value than any other type here.
     */
    public static final RegistryObject<EntityType<Riders>> RIDERS = ENTITIES.register("riders", () -> EntityType.Builder.m_20704_(Riders::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5f, 0.2f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "riders").toString()));

    /**
     * The skyway uses 2f and 3f with AMBIENT and setUpdateInterval(3), a combination no other type
     * here shares.
     */
    public static final RegistryObject<EntityType<Skyway>> SKYWAY = ENTITIES.register("skyway", () -> EntityType.Builder.m_20704_(Skyway::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2f, 3f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "skyway").toString()));

    /**
     * Eleven stationary types follow: three buses, four trolleybuses and four trams. All are
     * AMBIENT with the 2.5f and 1f pair, and unlike their moving counterparts none calls
     * setUpdateInterval.
     */
    public static final RegistryObject<EntityType<STElectricBus>> STATIONARY_ELECTRIC_BUS = ENTITIES.register("stationary_electric_bus", () -> EntityType.Builder.m_20704_(STElectricBus::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_electric_bus").toString()));
    public static final RegistryObject<EntityType<STLongBusF>> STATIONARY_LONG_BUS_F = ENTITIES.register("stationary_long_bus_f", () -> EntityType.Builder.m_20704_(STLongBusF::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_bus_f").toString()));
    public static final RegistryObject<EntityType<STLongBusE>> STATIONARY_LONG_BUS_E = ENTITIES.register("stationary_long_bus_e", () -> EntityType.Builder.m_20704_(STLongBusE::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_bus_e").toString()));

    /**
     * The field says OLD_TROLLEYBUS, but the path is stationary_trolleybus, without "old". The id
     * stored in saves is transportmod:stationary_trolleybus.
     */
    public static final RegistryObject<EntityType<STOldTrolleybus>> STATIONARY_OLD_TROLLEYBUS = ENTITIES.register("stationary_trolleybus", () -> EntityType.Builder.m_20704_(STOldTrolleybus::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_trolleybus").toString()));
    public static final RegistryObject<EntityType<STNewTrolleybus>> STATIONARY_NEW_TROLLEYBUS = ENTITIES.register("stationary_new_trolleybus", () -> EntityType.Builder.m_20704_(STNewTrolleybus::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_new_trolleybus").toString()));
    /**
     * Stationary long vehicles register only their F and E parts, not the VB, VF, VE or VL parts
     * of their moving versions.
     */
    public static final RegistryObject<EntityType<STLongTrolleybusF>> STATIONARY_LONG_TROLLEYBUS_F = ENTITIES.register("stationary_long_trolleybus_f", () -> EntityType.Builder.m_20704_(STLongTrolleybusF::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_trolleybus_f").toString()));
    public static final RegistryObject<EntityType<STLongTrolleybusE>> STATIONARY_LONG_TROLLEYBUS_E = ENTITIES.register("stationary_long_trolleybus_e", () -> EntityType.Builder.m_20704_(STLongTrolleybusE::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_trolleybus_e").toString()));

    /**
     * The stationary trams follow the same F and E split as the stationary long buses and long
     * trolleybuses.
     */
    public static final RegistryObject<EntityType<STOldTramF>> STATIONARY_OLD_TRAM_F = ENTITIES.register("stationary_old_tram_f", () -> EntityType.Builder.m_20704_(STOldTramF::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_old_tram_f").toString()));
    public static final RegistryObject<EntityType<STOldTramE>> STATIONARY_OLD_TRAM_E = ENTITIES.register("stationary_old_tram_e", () -> EntityType.Builder.m_20704_(STOldTramE::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_old_tram_e").toString()));
    public static final RegistryObject<EntityType<STModernTramF>> STATIONARY_MODERN_TRAM_F = ENTITIES.register("stationary_modern_tram_f", () -> EntityType.Builder.m_20704_(STModernTramF::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_modern_tram_f").toString()));
    /**
     * Final entry. ENTITIES collects these at class initialization, so a type added after it is
     * queued as long as it is a static field initialized through ENTITIES.register with a path not
     * used above.
     */
    public static final RegistryObject<EntityType<STModernTramE>> STATIONARY_MODERN_TRAM_E = ENTITIES.register("stationary_modern_tram_e", () -> EntityType.Builder.m_20704_(STModernTramE::new, MobCategory.AMBIENT).m_20699_(2.5f, 1f).setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_modern_tram_e").toString()));
}

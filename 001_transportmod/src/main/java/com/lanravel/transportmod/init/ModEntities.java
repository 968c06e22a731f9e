/*
 * Registers the mod's entity types with Forge through one DeferredRegister, ENTITIES, bound to the
 * entity registry under the transportmod namespace, with one static RegistryObject field per type.
 * Each field passes an id and a lambda to ENTITIES.register. The lambda runs later, during
 * registration, and chains EntityType.Builder calls: a constructor reference and MobCategory, a
 * float pair through m_20699_, an optional setUpdateInterval, a tracking range, and the namespaced
 * id handed to m_20712_. Nothing is registered until ENTITIES is attached to the mod event bus,
 * and a field's get() works only after that pass.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.entities.TrafficBoxSystem;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;
import com.lanravel.transportmod.objects.entities.builders.TramRailBuilder;
import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;
import com.lanravel.transportmod.objects.entities.builders.UndergroundTrackBuilder;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVL;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.screens.Screen1;
import com.lanravel.transportmod.objects.entities.screens.Screen2;
import com.lanravel.transportmod.objects.entities.screens.Screen3;
import com.lanravel.transportmod.objects.entities.screens.Screen4;
import com.lanravel.transportmod.objects.entities.screens.Screen5;
import com.lanravel.transportmod.objects.entities.screens.Screen6;
import com.lanravel.transportmod.objects.entities.screens.Screen7;
import com.lanravel.transportmod.objects.entities.screens.Screen8;
import com.lanravel.transportmod.objects.entities.screens.Screen9;
import com.lanravel.transportmod.objects.entities.screens.ScreenA;
import com.lanravel.transportmod.objects.entities.screens.ScreenB;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.BusSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat90;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat90;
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

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class has no methods, only static final fields. The JVM runs their initialisers in the order
 * written when the class is first loaded, so every ENTITIES.register call happens at that moment,
 * all at once. The class therefore has to be loaded before Forge fires the entity registry event,
 * or its entries miss that registration pass. The field's type argument and the constructor
 * reference on each entry must name the same class; the generics tie them together, so a mismatch
 * is a compile error rather than a runtime failure.
 */
public class ModEntities {
    /**
     * ENTITIES prefixes every id given to register with the namespace "transportmod", so
     * "sedan_white" becomes transportmod:sedan_white. DeferredRegister rejects a second register
     * call that reuses an id already taken. Because these calls run in a static initialiser, a
     * copied entry whose first string was not changed makes the class fail to initialise. The
     * namespace here and the one written into each ResourceLocation below are separate literals
     * and have to stay equal.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "transportmod");

    /**
     * This entry sets the pattern for every car-type traffic entry. m_20704_ receives Sedan::new
     * and MobCategory.CREATURE, m_20699_ receives 2F and 2.8F, setTrackingRange receives 192, and
     * m_20712_ receives a ResourceLocation string. Traced, new ResourceLocation("transportmod",
     * "sedan_white").toString() yields "transportmod:sedan_white", the same id that
     * ENTITIES.register builds from "sedan_white", so both strings on an entry must be edited
     * together. The lambda builds a fresh builder each time it is called, and it is only called
     * during registration.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_WHITE = ENTITIES.register("sedan_white", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_white").toString()));
    /**
     * The builder values are identical to SEDAN_WHITE's; only the id differs. Because one Sedan
     * constructor serves every sedan colour, getClass() cannot tell these types apart. Any
     * per-colour handling has to compare the EntityType an instance was created with, for example
     * against SEDAN_RED.get(), or compare that type's registry id.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_RED = ENTITIES.register("sedan_red", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_red").toString()));
    /**
     * This is another Sedan colour type with the shared 2F, 2.8F pair and range 192. Changing any
     * value here without changing the other sedan colours makes this one colour behave differently
     * while running the same Sedan code.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_BLACK = ENTITIES.register("sedan_black", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_black").toString()));
    /**
     * Blue sedan type. It has no setUpdateInterval call, like the other plain traffic cars, so the
     * builder keeps whatever interval EntityType.Builder starts with.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_BLUE = ENTITIES.register("sedan_blue", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_blue").toString()));
    /**
     * Gray sedan type. On the server, setTrackingRange feeds the entity type's client tracking
     * range, which vanilla counts in chunks and multiplies by 16. So 192 here becomes 192 × 16 =
     * 3072 blocks. The server then lowers that to (view distance − 1) × 16; a view distance of 10
     * gives 144 blocks. The large value leaves the view distance as the effective limit.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_GRAY = ENTITIES.register("sedan_gray", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_gray").toString()));
    /**
     * This is the last sedan colour. The six sedan ids are white, red, black, blue, gray and
     * yellow, all built from Sedan::new. SEDAN_DESTROYED after it uses a different class.
     */
    public static final RegistryObject<EntityType<Sedan>> SEDAN_YELLOW = ENTITIES.register("sedan_yellow", () ->
            EntityType.Builder.m_20704_(Sedan::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_yellow").toString()));
    /**
     * The wreck uses BBCarDestroyed instead of Sedan, and m_20699_ gets 3F and 3F in place of the
     * live sedans' 2F and 2.8F. The same BBCarDestroyed constructor is reused for the convertible,
     * hatchback, truck and van wrecks. Those wreck types are therefore indistinguishable by class
     * and differ only by id and, for the van, by its float pair.
     */
    public static final RegistryObject<EntityType<BBCarDestroyed>> SEDAN_DESTROYED = ENTITIES.register("sedan_destroyed", () ->
            EntityType.Builder.m_20704_(BBCarDestroyed::new, MobCategory.CREATURE).m_20699_(3F, 3F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "sedan_destroyed").toString()));
    /**
     * This opens the convertible colours, six types built from Convertible::new with the same
     * category, floats and range as the sedans. The ids are convertible_black, blue, lime, pink,
     * white and yellow, each repeated verbatim in its ResourceLocation.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLACK = ENTITIES.register("convertible_black", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_black").toString()));
    /**
     * Blue convertible type. It has the same builder chain as CONVERTIBLE_BLACK; only the id
     * string in both places differs.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_BLUE = ENTITIES.register("convertible_blue", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_blue").toString()));
    /**
     * Lime convertible type. Lime appears only in the convertible and ridable convertible sets, so
     * resources named by id have to exist for this colour separately.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_LIME = ENTITIES.register("convertible_lime", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_lime").toString()));
    /**
     * Pink convertible type. It shares the Convertible class, so code in that class sees the
     * colour only through the EntityType it was constructed with.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_PINK = ENTITIES.register("convertible_pink", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_pink").toString()));
    /**
     * White convertible type. Its id, convertible_white, must stay distinct from sedan_white and
     * the other white ids, since all share one namespace in ENTITIES.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_WHITE = ENTITIES.register("convertible_white", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_white").toString()));
    /**
     * Yellow convertible, the last of the six live convertible entries.
     */
    public static final RegistryObject<EntityType<Convertible>> CONVERTIBLE_YELLOW = ENTITIES.register("convertible_yellow", () ->
            EntityType.Builder.m_20704_(Convertible::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_yellow").toString()));
    /**
     * Convertible wreck type. It reuses BBCarDestroyed with 3F and 3F, matching SEDAN_DESTROYED in
     * every builder value except the id.
     */
    public static final RegistryObject<EntityType<BBCarDestroyed>> CONVERTIBLE_DESTROYED = ENTITIES.register("convertible_destroyed", () ->
            EntityType.Builder.m_20704_(BBCarDestroyed::new, MobCategory.CREATURE).m_20699_(3F, 3F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "convertible_destroyed").toString()));
    /**
     * This opens the hatchback colours: aqua, blue, gray, green, purple and white, each from
     * Hatchback::new with CREATURE, 2F and 2.8F, and range 192. Aqua occurs only in the hatchback
     * and ridable hatchback sets.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_AQUA = ENTITIES.register("hatchback_aqua", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_aqua").toString()));
    /**
     * Blue hatchback type. Blue ids exist for several vehicle classes; each one is a separate
     * EntityType even though the colour name repeats.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_BLUE = ENTITIES.register("hatchback_blue", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_blue").toString()));
    /**
     * Gray hatchback type, with the same chain as the other hatchbacks.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GRAY = ENTITIES.register("hatchback_gray", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_gray").toString()));
    /**
     * Green hatchback type. The id hatchback_green is distinct from van_green and lorrie_green, so
     * each needs its own entries wherever ids are looked up.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_GREEN = ENTITIES.register("hatchback_green", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_green").toString()));
    /**
     * Purple hatchback type. The only other purple ids are the truck and ridable truck and
     * hatchback entries.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_PURPLE = ENTITIES.register("hatchback_purple", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_purple").toString()));
    /**
     * White hatchback, the last live hatchback colour before the wreck entry.
     */
    public static final RegistryObject<EntityType<Hatchback>> HATCHBACK_WHITE = ENTITIES.register("hatchback_white", () ->
            EntityType.Builder.m_20704_(Hatchback::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_white").toString()));
    /**
     * Hatchback wreck type. It uses the shared BBCarDestroyed constructor with 3F and 3F, like the
     * sedan and convertible wrecks.
     */
    public static final RegistryObject<EntityType<BBCarDestroyed>> HATCHBACK_DESTROYED = ENTITIES.register("hatchback_destroyed", () ->
            EntityType.Builder.m_20704_(BBCarDestroyed::new, MobCategory.CREATURE).m_20699_(3F, 3F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "hatchback_destroyed").toString()));
    /**
     * This opens the truck colours: black, blue, gray, purple, red and white, built from
     * Truck::new. The truck entries use the same 2F and 2.8F pair as the cars, not the larger 3F
     * and 4.5F pair that the lorries use further down.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_BLACK = ENTITIES.register("truck_black", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_black").toString()));
    /**
     * Blue truck type, with the same chain as TRUCK_BLACK.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_BLUE = ENTITIES.register("truck_blue", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_blue").toString()));
    /**
     * Gray truck type. The id truck_gray must match the string inside its ResourceLocation.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_GRAY = ENTITIES.register("truck_gray", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_gray").toString()));
    /**
     * Purple truck type. It is constructed by Truck, the same class as the other five truck
     * colours.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_PURPLE = ENTITIES.register("truck_purple", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_purple").toString()));
    /**
     * Red truck type. Red appears among the trucks, sedans, lorries and ridable sets, each as its
     * own registered type.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_RED = ENTITIES.register("truck_red", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_red").toString()));
    /**
     * White truck, the last live truck colour.
     */
    public static final RegistryObject<EntityType<Truck>> TRUCK_WHITE = ENTITIES.register("truck_white", () ->
            EntityType.Builder.m_20704_(Truck::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_white").toString()));
    /**
     * Truck wreck type. It uses BBCarDestroyed with 3F and 3F, so a truck wreck and a sedan wreck
     * differ only by id.
     */
    public static final RegistryObject<EntityType<BBCarDestroyed>> TRUCK_DESTROYED = ENTITIES.register("truck_destroyed", () ->
            EntityType.Builder.m_20704_(BBCarDestroyed::new, MobCategory.CREATURE).m_20699_(3F, 3F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "truck_destroyed").toString()));
    /**
     * This opens the van colours: black, blue, brown, green, white and gray, from Van::new with
     * the car-sized 2F and 2.8F pair. Brown occurs only among the vans and ridable vans.
     */
    public static final RegistryObject<EntityType<Van>> VAN_BLACK = ENTITIES.register("van_black", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_black").toString()));
    /**
     * Blue van type, with the same chain as VAN_BLACK.
     */
    public static final RegistryObject<EntityType<Van>> VAN_BLUE = ENTITIES.register("van_blue", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_blue").toString()));
    /**
     * Brown van type. This is the only brown id outside RIDABLE_VAN_BROWN.
     */
    public static final RegistryObject<EntityType<Van>> VAN_BROWN = ENTITIES.register("van_brown", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_brown").toString()));
    /**
     * Green van type. It shares Van::new with every other van colour.
     */
    public static final RegistryObject<EntityType<Van>> VAN_GREEN = ENTITIES.register("van_green", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_green").toString()));
    /**
     * White van type. Unlike the other colour sets, the vans list white before gray; the order has
     * no effect on the ids.
     */
    public static final RegistryObject<EntityType<Van>> VAN_WHITE = ENTITIES.register("van_white", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_white").toString()));
    /**
     * Gray van, the last live van colour.
     */
    public static final RegistryObject<EntityType<Van>> VAN_GRAY = ENTITIES.register("van_gray", () ->
            EntityType.Builder.m_20704_(Van::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_gray").toString()));
    /**
     * The van wreck also uses BBCarDestroyed, but its m_20699_ call gets 2F and 2.8F, the live
     * vans' pair, rather than the 3F and 3F on the other four BBCarDestroyed entries. The wreck
     * types built from that one class therefore do not all share one float pair.
     */
    public static final RegistryObject<EntityType<BBCarDestroyed>> VAN_DESTROYED = ENTITIES.register("van_destroyed", () ->
            EntityType.Builder.m_20704_(BBCarDestroyed::new, MobCategory.CREATURE).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "van_destroyed").toString()));
    /**
     * The motorbike type is single-coloured and built from Motorbike::new with 1F and 2.5F. Like
     * the plain cars it has no setUpdateInterval call, while its wreck entry below has one.
     */
    public static final RegistryObject<EntityType<Motorbike>> MOTORBIKE = ENTITIES.register("motorbike", () ->
            EntityType.Builder.m_20704_(Motorbike::new, MobCategory.CREATURE).m_20699_(1F, 2.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "motorbike").toString()));
    /**
     * The motorbike wreck has its own class, MotorbikeDestroyed, not BBCarDestroyed, and keeps the
     * live bike's 1F and 2.5F. It adds setUpdateInterval(3). The server sends tracking updates for
     * an entity when its tick count is a multiple of that interval, so with 3 they go out on ticks
     * 0, 3, 6 and so on, unless movement forces one sooner.
     */
    public static final RegistryObject<EntityType<MotorbikeDestroyed>> MOTORBIKE_DESTROYED = ENTITIES.register("motorbike_destroyed", () ->
            EntityType.Builder.m_20704_(MotorbikeDestroyed::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1F, 2.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "motorbike_destroyed").toString()));
    /**
     * This opens the lorry colours: green, red, blue and yellow, from Lorrie::new with 3F and
     * 4.5F, the largest pair among the road vehicles. Unlike the cars, every lorry entry calls
     * setUpdateInterval(3).
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_GREEN = ENTITIES.register("lorrie_green", () ->
            EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3F, 4.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_green").toString()));
    /**
     * Red lorry type, with the same chain as LORRIE_GREEN.
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_RED = ENTITIES.register("lorrie_red", () ->
            EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3F, 4.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_red").toString()));
    /**
     * Blue lorry type. There are four live lorry colours, not six as for the car types.
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_BLUE = ENTITIES.register("lorrie_blue", () ->
            EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3F, 4.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_blue").toString()));
    /**
     * Yellow lorry, the last live lorry colour.
     */
    public static final RegistryObject<EntityType<Lorrie>> LORRIE_YELLOW = ENTITIES.register("lorrie_yellow", () ->
            EntityType.Builder.m_20704_(Lorrie::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3F, 4.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_yellow").toString()));
    /**
     * The lorry wreck uses its own LorrieDestroyed class with the same 3F and 4.5F and the same
     * interval as the live lorries. It does not use BBCarDestroyed, so wreck handling for lorries
     * lives in a different class from the car wrecks.
     */
    public static final RegistryObject<EntityType<LorrieDestroyed>> LORRIE_DESTROYED = ENTITIES.register("lorrie_destroyed", () ->
            EntityType.Builder.m_20704_(LorrieDestroyed::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(3F, 4.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "lorrie_destroyed").toString()));
    /**
     * The ambulance uses Ambulance::new with 3F and 3.2F, CREATURE, and no update-interval call.
     * The emergency entries that follow each have a single type rather than colour variants.
     */
    public static final RegistryObject<EntityType<Ambulance>> AMBULANCE = ENTITIES.register("ambulance", () ->
            EntityType.Builder.m_20704_(Ambulance::new, MobCategory.CREATURE).m_20699_(3F, 3.2F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ambulance").toString()));
    /**
     * The police car is built from Police::new. POLICE_VAN below uses the same constructor and the
     * same 3F and 2.8F, so the two types share a class and differ only by id. Code in Police can
     * tell car from van only by the EntityType it was given.
     */
    public static final RegistryObject<EntityType<Police>> POLICE_CAR = ENTITIES.register("police_car", () ->
            EntityType.Builder.m_20704_(Police::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "police_car").toString()));
    /**
     * The police van reuses Police::new; see POLICE_CAR. Its id is police_van in both strings.
     */
    public static final RegistryObject<EntityType<Police>> POLICE_VAN = ENTITIES.register("police_van", () ->
            EntityType.Builder.m_20704_(Police::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "police_van").toString()));
    /**
     * The emergency car is built from EMS::new with 3F and 2.8F, the same pair as the police
     * entries.
     */
    public static final RegistryObject<EntityType<EMS>> EMERGENCY_CAR = ENTITIES.register("emergency_car", () ->
            EntityType.Builder.m_20704_(EMS::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "emergency_car").toString()));
    /**
     * The fire truck uses Firetruck::new with 3F and 3.5F, taller than the other emergency
     * entries.
     */
    public static final RegistryObject<EntityType<Firetruck>> FIRETRUCK = ENTITIES.register("firetruck", () ->
            EntityType.Builder.m_20704_(Firetruck::new, MobCategory.CREATURE).m_20699_(3F, 3.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "firetruck").toString()));
    /**
     * This opens the ridable sedans, built from RidableSedan, a class separate from Sedan. Against
     * the plain sedans the chain changes in two places: MobCategory.AMBIENT instead of CREATURE,
     * and an added setUpdateInterval(3). The 2F and 2.8F pair and range 192 are unchanged. The
     * ridable colours are black, blue, gray, red, white and yellow, a different set from the plain
     * sedans, which include no ridable black-only match for every colour.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLACK = ENTITIES.register("ridable_sedan_black", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_black").toString()));
    /**
     * Blue ridable sedan, with the same chain as RIDABLE_SEDAN_BLACK.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_BLUE = ENTITIES.register("ridable_sedan_blue", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_blue").toString()));
    /**
     * Gray ridable sedan. Its id is prefixed "ridable_", which keeps it distinct from sedan_gray
     * in the shared namespace.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_GRAY = ENTITIES.register("ridable_sedan_gray", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_gray").toString()));
    /**
     * Red ridable sedan, built from RidableSedan::new like the rest of this set.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_RED = ENTITIES.register("ridable_sedan_red", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_red").toString()));
    /**
     * White ridable sedan. It shares one class with the other ridable sedan colours, so per-colour
     * handling again depends on the EntityType.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_WHITE = ENTITIES.register("ridable_sedan_white", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_white").toString()));
    /**
     * Yellow ridable sedan, the last of the ridable sedans.
     */
    public static final RegistryObject<EntityType<RidableSedan>> RIDABLE_SEDAN_YELLOW = ENTITIES.register("ridable_sedan_yellow", () ->
            EntityType.Builder.m_20704_(RidableSedan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_sedan_yellow").toString()));
    /**
     * This opens the ridable convertibles, built from RidableConvertible with AMBIENT, interval 3,
     * and 2F and 2.8F. Their colours are black, blue, lime, pink, white and yellow, the same six
     * as the plain convertibles.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLACK = ENTITIES.register("ridable_convertible_black", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_black").toString()));
    /**
     * Blue ridable convertible, with the same chain as the black one.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_BLUE = ENTITIES.register("ridable_convertible_blue", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_blue").toString()));
    /**
     * Lime ridable convertible; the id is ridable_convertible_lime in both strings.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_LIME = ENTITIES.register("ridable_convertible_lime", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_lime").toString()));
    /**
     * Pink ridable convertible, built from RidableConvertible::new.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_PINK = ENTITIES.register("ridable_convertible_pink", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_pink").toString()));
    /**
     * White ridable convertible, with the same builder values as the rest of the set.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_WHITE = ENTITIES.register("ridable_convertible_white", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_white").toString()));
    /**
     * Yellow ridable convertible, the last of this set.
     */
    public static final RegistryObject<EntityType<RidableConvertible>> RIDABLE_CONVERTIBLE_YELLOW = ENTITIES.register("ridable_convertible_yellow", () ->
            EntityType.Builder.m_20704_(RidableConvertible::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_convertible_yellow").toString()));
    /**
     * This opens the ridable hatchbacks: aqua, blue, gray, green, purple and white, matching the
     * plain hatchback colours. Each uses RidableHatchback with AMBIENT, interval 3, and 2F and
     * 2.8F.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_AQUA = ENTITIES.register("ridable_hatchback_aqua", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_aqua").toString()));
    /**
     * Blue ridable hatchback, with the same chain as the aqua entry.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_BLUE = ENTITIES.register("ridable_hatchback_blue", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_blue").toString()));
    /**
     * Gray ridable hatchback, built from RidableHatchback::new.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GRAY = ENTITIES.register("ridable_hatchback_gray", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_gray").toString()));
    /**
     * Green ridable hatchback; the id string appears twice and must match.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_GREEN = ENTITIES.register("ridable_hatchback_green", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_green").toString()));
    /**
     * Purple ridable hatchback, with the same builder values as its set.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_PURPLE = ENTITIES.register("ridable_hatchback_purple", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_purple").toString()));
    /**
     * White ridable hatchback, the last of the ridable hatchbacks.
     */
    public static final RegistryObject<EntityType<RidableHatchback>> RIDABLE_HATCHBACK_WHITE = ENTITIES.register("ridable_hatchback_white", () ->
            EntityType.Builder.m_20704_(RidableHatchback::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_hatchback_white").toString()));
    /**
     * This opens the ridable trucks: black, blue, gray, purple, red and white, the same colours as
     * the plain trucks. They use RidableTruck with AMBIENT, interval 3, and the car-sized 2F and
     * 2.8F.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLACK = ENTITIES.register("ridable_truck_black", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_black").toString()));
    /**
     * Blue ridable truck, with the same chain as the black one.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_BLUE = ENTITIES.register("ridable_truck_blue", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_blue").toString()));
    /**
     * Gray ridable truck, built from RidableTruck::new.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_GRAY = ENTITIES.register("ridable_truck_gray", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_gray").toString()));
    /**
     * Purple ridable truck; its id appears in the register call and in the ResourceLocation.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_PURPLE = ENTITIES.register("ridable_truck_purple", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_purple").toString()));
    /**
     * Red ridable truck, with the same builder values as the rest of the set.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_RED = ENTITIES.register("ridable_truck_red", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_red").toString()));
    /**
     * White ridable truck, the last of the ridable trucks.
     */
    public static final RegistryObject<EntityType<RidableTruck>> RIDABLE_TRUCK_WHITE = ENTITIES.register("ridable_truck_white", () ->
            EntityType.Builder.m_20704_(RidableTruck::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_truck_white").toString()));
    /**
     * This opens the ridable vans: black, blue, brown, gray, green and white, the same six colours
     * as the plain vans. They use RidableVan with AMBIENT, interval 3, and 2F and 2.8F.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLACK = ENTITIES.register("ridable_van_black", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_black").toString()));
    /**
     * Blue ridable van, with the same chain as RIDABLE_VAN_BLACK.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BLUE = ENTITIES.register("ridable_van_blue", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_blue").toString()));
    /**
     * Brown ridable van, built from RidableVan::new.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_BROWN = ENTITIES.register("ridable_van_brown", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_brown").toString()));
    /**
     * Gray ridable van. Here gray comes before green and white; the order of the fields has no
     * effect on the ids.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GRAY = ENTITIES.register("ridable_van_gray", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_gray").toString()));
    /**
     * Green ridable van, with the same builder values as its set.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_GREEN = ENTITIES.register("ridable_van_green", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_green").toString()));
    /**
     * White ridable van, the last of the ridable van colours.
     */
    public static final RegistryObject<EntityType<RidableVan>> RIDABLE_VAN_WHITE = ENTITIES.register("ridable_van_white", () ->
            EntityType.Builder.m_20704_(RidableVan::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_van_white").toString()));
    /**
     * The ridable motorbike keeps MobCategory.CREATURE, unlike the AMBIENT ridable cars above,
     * while still calling setUpdateInterval(3). Its 1F and 2.5F match the plain motorbike.
     */
    public static final RegistryObject<EntityType<RidableMotorbike>> RIDABLE_MOTORBIKE = ENTITIES.register("ridable_motorbike", () ->
            EntityType.Builder.m_20704_(RidableMotorbike::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1F, 2.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_motorbike").toString()));
    /**
     * The ridable emergency car returns to CREATURE with no setUpdateInterval call. It copies the
     * plain EMS entry's 3F and 2.8F but is built from RidableEMS::new. The ridable emergency
     * entries follow this pattern rather than the AMBIENT, interval-3 pattern of the ridable cars.
     */
    public static final RegistryObject<EntityType<RidableEMS>> RIDABLE_EMERGENCY_CAR = ENTITIES.register("ridable_emergency_car", () ->
            EntityType.Builder.m_20704_(RidableEMS::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_emergency_car").toString()));
    /**
     * The ridable ambulance uses 3F and 3.2F, the same pair as AMBULANCE, built from
     * RidableAmbulance::new.
     */
    public static final RegistryObject<EntityType<RidableAmbulance>> RIDABLE_AMBULANCE = ENTITIES.register("ridable_ambulance", () ->
            EntityType.Builder.m_20704_(RidableAmbulance::new, MobCategory.CREATURE).m_20699_(3F, 3.2F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_ambulance").toString()));
    /**
     * The ridable police car uses RidablePoliceCar::new. Unlike POLICE_CAR and POLICE_VAN, which
     * share Police, the ridable police car and van each have their own class.
     */
    public static final RegistryObject<EntityType<RidablePoliceCar>> RIDABLE_POLICE_CAR = ENTITIES.register("ridable_police_car", () ->
            EntityType.Builder.m_20704_(RidablePoliceCar::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_police_car").toString()));
    /**
     * The ridable police van is built from RidablePoliceVan::new, with the same 3F and 2.8F as the
     * ridable police car.
     */
    public static final RegistryObject<EntityType<RidablePoliceVan>> RIDABLE_POLICE_VAN = ENTITIES.register("ridable_police_van", () ->
            EntityType.Builder.m_20704_(RidablePoliceVan::new, MobCategory.CREATURE).m_20699_(3F, 2.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_police_van").toString()));
    /**
     * The ridable fire truck uses 3F and 3.5F, as FIRETRUCK does, built from
     * RidableFiretruck::new.
     */
    public static final RegistryObject<EntityType<RidableFiretruck>> RIDABLE_FIRETRUCK = ENTITIES.register("ridable_firetruck", () ->
            EntityType.Builder.m_20704_(RidableFiretruck::new, MobCategory.CREATURE).m_20699_(3F, 3.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "ridable_firetruck").toString()));
    /**
     * This opens the line and street builder types. Each uses its own class, CREATURE, interval 3,
     * and 1.0F and 2.0F. Their setTrackingRange value is 64 instead of 192: 64 × 16 = 1024 blocks
     * before the server's view-distance cap, which at view distance 10 is still (10 − 1) × 16 =
     * 144 blocks, as for the other entries.
     */
    public static final RegistryObject<EntityType<TramRailBuilder>> TRAM_LINE_BUILDER = ENTITIES.register("tram_line_builder", () ->
            EntityType.Builder.m_20704_(TramRailBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1.0F, 2.0F)
                    .setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "tram_line_builder").toString()));
    /**
     * The underground track builder type is built from UndergroundTrackBuilder::new with the
     * builder group's 1.0F, 2.0F and range 64.
     */
    public static final RegistryObject<EntityType<UndergroundTrackBuilder>> UNDERGROUND_TRACK_BUILDER = ENTITIES.register("underground_track_builder", () ->
            EntityType.Builder.m_20704_(UndergroundTrackBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1.0F, 2.0F)
                    .setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "underground_track_builder").toString()));
    /**
     * The trolleybus line builder type uses TrolleybusLineBuilder::new and the same builder-group
     * values.
     */
    public static final RegistryObject<EntityType<TrolleybusLineBuilder>> TROLLEYBUS_LINE_BUILDER = ENTITIES.register("trolleybus_line_builder", () ->
            EntityType.Builder.m_20704_(TrolleybusLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1.0F, 2.0F)
                    .setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "trolleybus_line_builder").toString()));
    /**
     * The bus line builder type uses BusLineBuilder::new, with range 64 like the other builders.
     */
    public static final RegistryObject<EntityType<BusLineBuilder>> BUS_LINE_BUILDER = ENTITIES.register("bus_line_builder", () ->
            EntityType.Builder.m_20704_(BusLineBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1.0F, 2.0F)
                    .setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "bus_line_builder").toString()));
    /**
     * The street builder type, the last of the five builder entries, is built from
     * StreetBuilder::new.
     */
    public static final RegistryObject<EntityType<StreetBuilder>> STREET_BUILDER = ENTITIES.register("street_builder", () ->
            EntityType.Builder.m_20704_(StreetBuilder::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(1.0F, 2.0F)
                    .setTrackingRange(64).m_20712_(new ResourceLocation("transportmod", "street_builder").toString()));
    /**
     * This opens the seat types. All use MobCategory.AMBIENT, 0.7F and 0.15F, range 192, and no
     * setUpdateInterval call. Each seat variant, including the 180 and 90 ones, has its own class
     * and registered type, so no variant is expressed as data on a shared type. The tram seats
     * come first: TramSeat, TramSeat180 and TramDriverSeat.
     */
    public static final RegistryObject<EntityType<TramSeat>> TRAM_SEAT = ENTITIES.register("tram_seat", () ->
            EntityType.Builder.m_20704_(TramSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_seat").toString()));
    /**
     * The 180 tram seat type is backed by its own TramSeat180 class, with the same floats as
     * TRAM_SEAT.
     */
    public static final RegistryObject<EntityType<TramSeat180>> TRAM_SEAT_180 = ENTITIES.register("tram_seat_180", () ->
            EntityType.Builder.m_20704_(TramSeat180::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_seat_180").toString()));
    /**
     * The tram driver seat type, built from TramDriverSeat::new, has the same seat-group values.
     */
    public static final RegistryObject<EntityType<TramDriverSeat>> TRAM_DRIVER_SEAT = ENTITIES.register("tram_driver_seat", () ->
            EntityType.Builder.m_20704_(TramDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tram_driver_seat").toString()));
    /**
     * This opens the "tr" seat types: TrSeat, TrSeat90 and TrDriverSeat. They are registered under
     * the ids tr_seat, tr_seat_90 and tr_driver_seat.
     */
    public static final RegistryObject<EntityType<TrSeat>> TR_SEAT = ENTITIES.register("tr_seat", () ->
            EntityType.Builder.m_20704_(TrSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat").toString()));
    /**
     * The tr_seat_90 type uses TrSeat90::new. This family has a 90 variant where the tram seats
     * have a 180 one.
     */
    public static final RegistryObject<EntityType<TrSeat90>> TR_SEAT_90 = ENTITIES.register("tr_seat_90", () ->
            EntityType.Builder.m_20704_(TrSeat90::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_seat_90").toString()));
    /**
     * The tr_driver_seat type is built from TrDriverSeat::new with the seat-group values.
     */
    public static final RegistryObject<EntityType<TrDriverSeat>> TR_DRIVER_SEAT = ENTITIES.register("tr_driver_seat", () ->
            EntityType.Builder.m_20704_(TrDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "tr_driver_seat").toString()));
    /**
     * This opens the trolleybus seat types. This family is the only one with both a 180 and a 90
     * variant, each its own class.
     */
    public static final RegistryObject<EntityType<TrolleybusSeat>> TROLLEYBUS_SEAT = ENTITIES.register("trolleybus_seat", () ->
            EntityType.Builder.m_20704_(TrolleybusSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat").toString()));
    /**
     * The trolleybus_seat_180 type is built from TrolleybusSeat180::new.
     */
    public static final RegistryObject<EntityType<TrolleybusSeat180>> TROLLEYBUS_SEAT_180 = ENTITIES.register("trolleybus_seat_180", () ->
            EntityType.Builder.m_20704_(TrolleybusSeat180::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat_180").toString()));
    /**
     * The trolleybus_seat_90 type is built from TrolleybusSeat90::new.
     */
    public static final RegistryObject<EntityType<TrolleybusSeat90>> TROLLEYBUS_SEAT_90 = ENTITIES.register("trolleybus_seat_90", () ->
            EntityType.Builder.m_20704_(TrolleybusSeat90::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_seat_90").toString()));
    /**
     * The trolleybus driver seat type uses TrolleybusDriverSeat::new with the shared 0.7F and
     * 0.15F.
     */
    public static final RegistryObject<EntityType<TrolleybusDriverSeat>> TROLLEYBUS_DRIVER_SEAT = ENTITIES.register("trolleybus_driver_seat", () ->
            EntityType.Builder.m_20704_(TrolleybusDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trolleybus_driver_seat").toString()));
    /**
     * This opens the bus seat types: BusSeat, BusSeat180 and BusDriverSeat, with the same
     * seat-group values as the other families.
     */
    public static final RegistryObject<EntityType<BusSeat>> BUS_SEAT = ENTITIES.register("bus_seat", () ->
            EntityType.Builder.m_20704_(BusSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_seat").toString()));
    /**
     * The bus_seat_180 type is built from BusSeat180::new.
     */
    public static final RegistryObject<EntityType<BusSeat180>> BUS_SEAT_180 = ENTITIES.register("bus_seat_180", () ->
            EntityType.Builder.m_20704_(BusSeat180::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_seat_180").toString()));
    /**
     * The bus driver seat type, the last seat entry, is built from BusDriverSeat::new.
     */
    public static final RegistryObject<EntityType<BusDriverSeat>> BUS_DRIVER_SEAT = ENTITIES.register("bus_driver_seat", () ->
            EntityType.Builder.m_20704_(BusDriverSeat::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.15F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "bus_driver_seat").toString()));
    /**
     * This opens the multi-part rail and road vehicle types. All use MobCategory.AMBIENT,
     * setUpdateInterval(3) and range 192. The float pair passed to m_20699_ follows the suffix: F,
     * E and, for trains, M entries get 2.8F and 1F, while every V-prefixed entry gets 2.5F and 1F.
     * OLD_TRAM has F, E, VB, VF, VE and VL, each backed by its own class.
     */
    public static final RegistryObject<EntityType<OldTramF>> OLD_TRAM_F = ENTITIES.register("old_tram_f", () ->
            EntityType.Builder.m_20704_(OldTramF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_f").toString()));
    /**
     * OLD_TRAM_E has the same 2.8F and 1F as OLD_TRAM_F, built from OldTramE::new.
     */
    public static final RegistryObject<EntityType<OldTramE>> OLD_TRAM_E = ENTITIES.register("old_tram_e", () ->
            EntityType.Builder.m_20704_(OldTramE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_e").toString()));
    /**
     * OLD_TRAM_VB is the first V-suffixed old tram entry and drops to 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<OldTramVB>> OLD_TRAM_VB = ENTITIES.register("old_tram_vb", () ->
            EntityType.Builder.m_20704_(OldTramVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vb").toString()));
    /**
     * OLD_TRAM_VF uses 2.5F and 1F and is built from OldTramVF::new.
     */
    public static final RegistryObject<EntityType<OldTramVF>> OLD_TRAM_VF = ENTITIES.register("old_tram_vf", () ->
            EntityType.Builder.m_20704_(OldTramVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vf").toString()));
    /**
     * OLD_TRAM_VE uses 2.5F and 1F and is built from OldTramVE::new.
     */
    public static final RegistryObject<EntityType<OldTramVE>> OLD_TRAM_VE = ENTITIES.register("old_tram_ve", () ->
            EntityType.Builder.m_20704_(OldTramVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_ve").toString()));
    /**
     * OLD_TRAM_VL is the last old tram entry, with 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<OldTramVL>> OLD_TRAM_VL = ENTITIES.register("old_tram_vl", () ->
            EntityType.Builder.m_20704_(OldTramVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_tram_vl").toString()));
    /**
     * This opens the modern tram entries, mirroring OLD_TRAM's six suffixes: F and E at 2.8F, then
     * VB, VF, VE and VL at 2.5F, all with their own ModernTram classes.
     */
    public static final RegistryObject<EntityType<ModernTramF>> MODERN_TRAM_F = ENTITIES.register("modern_tram_f", () ->
            EntityType.Builder.m_20704_(ModernTramF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_f").toString()));
    /**
     * MODERN_TRAM_E uses 2.8F and 1F, the same as MODERN_TRAM_F.
     */
    public static final RegistryObject<EntityType<ModernTramE>> MODERN_TRAM_E = ENTITIES.register("modern_tram_e", () ->
            EntityType.Builder.m_20704_(ModernTramE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_e").toString()));
    /**
     * MODERN_TRAM_VB uses 2.5F and 1F and is built from ModernTramVB::new.
     */
    public static final RegistryObject<EntityType<ModernTramVB>> MODERN_TRAM_VB = ENTITIES.register("modern_tram_vb", () ->
            EntityType.Builder.m_20704_(ModernTramVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vb").toString()));
    /**
     * MODERN_TRAM_VF uses 2.5F and 1F and is built from ModernTramVF::new.
     */
    public static final RegistryObject<EntityType<ModernTramVF>> MODERN_TRAM_VF = ENTITIES.register("modern_tram_vf", () ->
            EntityType.Builder.m_20704_(ModernTramVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vf").toString()));
    /**
     * MODERN_TRAM_VE uses 2.5F and 1F and is built from ModernTramVE::new.
     */
    public static final RegistryObject<EntityType<ModernTramVE>> MODERN_TRAM_VE = ENTITIES.register("modern_tram_ve", () ->
            EntityType.Builder.m_20704_(ModernTramVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_ve").toString()));
    /**
     * MODERN_TRAM_VL is the last modern tram entry.
     */
    public static final RegistryObject<EntityType<ModernTramVL>> MODERN_TRAM_VL = ENTITIES.register("modern_tram_vl", () ->
            EntityType.Builder.m_20704_(ModernTramVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "modern_tram_vl").toString()));
    /**
     * This opens the A train family. Each lettered train family A to E has exactly nine entries:
     * F, M and E at 2.8F and 1F, then VB, VF, VC, VM, VE and VL at 2.5F and 1F. Against the tram
     * families, M, VC and VM are added. Every entry has its own class in its letter's package.
     */
    public static final RegistryObject<EntityType<ATrainF>> A_TRAIN_F = ENTITIES.register("a_train_f", () ->
            EntityType.Builder.m_20704_(ATrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_f").toString()));
    /**
     * A_TRAIN_M is the middle suffix that the tram families lack; it uses 2.8F and 1F like F and
     * E.
     */
    public static final RegistryObject<EntityType<ATrainM>> A_TRAIN_M = ENTITIES.register("a_train_m", () ->
            EntityType.Builder.m_20704_(ATrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_m").toString()));
    /**
     * A_TRAIN_E uses 2.8F and 1F and is built from ATrainE::new.
     */
    public static final RegistryObject<EntityType<ATrainE>> A_TRAIN_E = ENTITIES.register("a_train_e", () ->
            EntityType.Builder.m_20704_(ATrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_e").toString()));
    /**
     * A_TRAIN_VB is the first V-suffixed A train entry, at 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ATrainVB>> A_TRAIN_VB = ENTITIES.register("a_train_vb", () ->
            EntityType.Builder.m_20704_(ATrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vb").toString()));
    /**
     * A_TRAIN_VF uses 2.5F and 1F and is built from ATrainVF::new.
     */
    public static final RegistryObject<EntityType<ATrainVF>> A_TRAIN_VF = ENTITIES.register("a_train_vf", () ->
            EntityType.Builder.m_20704_(ATrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vf").toString()));
    /**
     * A_TRAIN_VC uses 2.5F and 1F; VC appears only in the train families.
     */
    public static final RegistryObject<EntityType<ATrainVC>> A_TRAIN_VC = ENTITIES.register("a_train_vc", () ->
            EntityType.Builder.m_20704_(ATrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vc").toString()));
    /**
     * A_TRAIN_VM uses 2.5F and 1F; VM appears only in the train families.
     */
    public static final RegistryObject<EntityType<ATrainVM>> A_TRAIN_VM = ENTITIES.register("a_train_vm", () ->
            EntityType.Builder.m_20704_(ATrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vm").toString()));
    /**
     * A_TRAIN_VE uses 2.5F and 1F and is built from ATrainVE::new.
     */
    public static final RegistryObject<EntityType<ATrainVE>> A_TRAIN_VE = ENTITIES.register("a_train_ve", () ->
            EntityType.Builder.m_20704_(ATrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_ve").toString()));
    /**
     * A_TRAIN_VL is the last of the nine A train entries.
     */
    public static final RegistryObject<EntityType<ATrainVL>> A_TRAIN_VL = ENTITIES.register("a_train_vl", () ->
            EntityType.Builder.m_20704_(ATrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "a_train_vl").toString()));
    /**
     * This opens the B train family, with the same nine suffixes and float pairs as the A family,
     * built from the BTrain classes.
     */
    public static final RegistryObject<EntityType<BTrainF>> B_TRAIN_F = ENTITIES.register("b_train_f", () ->
            EntityType.Builder.m_20704_(BTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_f").toString()));
    /**
     * B_TRAIN_M uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainM>> B_TRAIN_M = ENTITIES.register("b_train_m", () ->
            EntityType.Builder.m_20704_(BTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_m").toString()));
    /**
     * B_TRAIN_E uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainE>> B_TRAIN_E = ENTITIES.register("b_train_e", () ->
            EntityType.Builder.m_20704_(BTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_e").toString()));
    /**
     * B_TRAIN_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainVB>> B_TRAIN_VB = ENTITIES.register("b_train_vb", () ->
            EntityType.Builder.m_20704_(BTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vb").toString()));
    /**
     * B_TRAIN_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainVF>> B_TRAIN_VF = ENTITIES.register("b_train_vf", () ->
            EntityType.Builder.m_20704_(BTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vf").toString()));
    /**
     * B_TRAIN_VC uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainVC>> B_TRAIN_VC = ENTITIES.register("b_train_vc", () ->
            EntityType.Builder.m_20704_(BTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vc").toString()));
    /**
     * B_TRAIN_VM uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainVM>> B_TRAIN_VM = ENTITIES.register("b_train_vm", () ->
            EntityType.Builder.m_20704_(BTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vm").toString()));
    /**
     * B_TRAIN_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<BTrainVE>> B_TRAIN_VE = ENTITIES.register("b_train_ve", () ->
            EntityType.Builder.m_20704_(BTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_ve").toString()));
    /**
     * B_TRAIN_VL is the last B train entry.
     */
    public static final RegistryObject<EntityType<BTrainVL>> B_TRAIN_VL = ENTITIES.register("b_train_vl", () ->
            EntityType.Builder.m_20704_(BTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "b_train_vl").toString()));
    /**
     * This opens the C train family, with the same nine-entry layout, built from the CTrain
     * classes.
     */
    public static final RegistryObject<EntityType<CTrainF>> C_TRAIN_F = ENTITIES.register("c_train_f", () ->
            EntityType.Builder.m_20704_(CTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_f").toString()));
    /**
     * C_TRAIN_M uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainM>> C_TRAIN_M = ENTITIES.register("c_train_m", () ->
            EntityType.Builder.m_20704_(CTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_m").toString()));
    /**
     * C_TRAIN_E uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainE>> C_TRAIN_E = ENTITIES.register("c_train_e", () ->
            EntityType.Builder.m_20704_(CTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_e").toString()));
    /**
     * C_TRAIN_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainVB>> C_TRAIN_VB = ENTITIES.register("c_train_vb", () ->
            EntityType.Builder.m_20704_(CTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vb").toString()));
    /**
     * C_TRAIN_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainVF>> C_TRAIN_VF = ENTITIES.register("c_train_vf", () ->
            EntityType.Builder.m_20704_(CTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vf").toString()));
    /**
     * C_TRAIN_VC uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainVC>> C_TRAIN_VC = ENTITIES.register("c_train_vc", () ->
            EntityType.Builder.m_20704_(CTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vc").toString()));
    /**
     * C_TRAIN_VM uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainVM>> C_TRAIN_VM = ENTITIES.register("c_train_vm", () ->
            EntityType.Builder.m_20704_(CTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vm").toString()));
    /**
     * C_TRAIN_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<CTrainVE>> C_TRAIN_VE = ENTITIES.register("c_train_ve", () ->
            EntityType.Builder.m_20704_(CTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_ve").toString()));
    /**
     * C_TRAIN_VL is the last C train entry.
     */
    public static final RegistryObject<EntityType<CTrainVL>> C_TRAIN_VL = ENTITIES.register("c_train_vl", () ->
            EntityType.Builder.m_20704_(CTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "c_train_vl").toString()));
    /**
     * This opens the D train family, with the same nine-entry layout, built from the DTrain
     * classes.
     */
    public static final RegistryObject<EntityType<DTrainF>> D_TRAIN_F = ENTITIES.register("d_train_f", () ->
            EntityType.Builder.m_20704_(DTrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_f").toString()));
    /**
     * D_TRAIN_M uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainM>> D_TRAIN_M = ENTITIES.register("d_train_m", () ->
            EntityType.Builder.m_20704_(DTrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_m").toString()));
    /**
     * D_TRAIN_E uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainE>> D_TRAIN_E = ENTITIES.register("d_train_e", () ->
            EntityType.Builder.m_20704_(DTrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_e").toString()));
    /**
     * D_TRAIN_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainVB>> D_TRAIN_VB = ENTITIES.register("d_train_vb", () ->
            EntityType.Builder.m_20704_(DTrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vb").toString()));
    /**
     * D_TRAIN_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainVF>> D_TRAIN_VF = ENTITIES.register("d_train_vf", () ->
            EntityType.Builder.m_20704_(DTrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vf").toString()));
    /**
     * D_TRAIN_VC uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainVC>> D_TRAIN_VC = ENTITIES.register("d_train_vc", () ->
            EntityType.Builder.m_20704_(DTrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vc").toString()));
    /**
     * D_TRAIN_VM uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainVM>> D_TRAIN_VM = ENTITIES.register("d_train_vm", () ->
            EntityType.Builder.m_20704_(DTrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vm").toString()));
    /**
     * D_TRAIN_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<DTrainVE>> D_TRAIN_VE = ENTITIES.register("d_train_ve", () ->
            EntityType.Builder.m_20704_(DTrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_ve").toString()));
    /**
     * D_TRAIN_VL is the last D train entry.
     */
    public static final RegistryObject<EntityType<DTrainVL>> D_TRAIN_VL = ENTITIES.register("d_train_vl", () ->
            EntityType.Builder.m_20704_(DTrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "d_train_vl").toString()));
    /**
     * This opens the E train family. Its ids begin with e_train_, which is distinct from the E
     * suffix used inside each family, as in a_train_e.
     */
    public static final RegistryObject<EntityType<ETrainF>> E_TRAIN_F = ENTITIES.register("e_train_f", () ->
            EntityType.Builder.m_20704_(ETrainF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_f").toString()));
    /**
     * E_TRAIN_M uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainM>> E_TRAIN_M = ENTITIES.register("e_train_m", () ->
            EntityType.Builder.m_20704_(ETrainM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_m").toString()));
    /**
     * E_TRAIN_E is registered as e_train_e, the E suffix of the E family, with 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainE>> E_TRAIN_E = ENTITIES.register("e_train_e", () ->
            EntityType.Builder.m_20704_(ETrainE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_e").toString()));
    /**
     * E_TRAIN_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainVB>> E_TRAIN_VB = ENTITIES.register("e_train_vb", () ->
            EntityType.Builder.m_20704_(ETrainVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vb").toString()));
    /**
     * E_TRAIN_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainVF>> E_TRAIN_VF = ENTITIES.register("e_train_vf", () ->
            EntityType.Builder.m_20704_(ETrainVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vf").toString()));
    /**
     * E_TRAIN_VC uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainVC>> E_TRAIN_VC = ENTITIES.register("e_train_vc", () ->
            EntityType.Builder.m_20704_(ETrainVC::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vc").toString()));
    /**
     * E_TRAIN_VM uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainVM>> E_TRAIN_VM = ENTITIES.register("e_train_vm", () ->
            EntityType.Builder.m_20704_(ETrainVM::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vm").toString()));
    /**
     * E_TRAIN_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ETrainVE>> E_TRAIN_VE = ENTITIES.register("e_train_ve", () ->
            EntityType.Builder.m_20704_(ETrainVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_ve").toString()));
    /**
     * E_TRAIN_VL is the last train entry.
     */
    public static final RegistryObject<EntityType<ETrainVL>> E_TRAIN_VL = ENTITIES.register("e_train_vl", () ->
            EntityType.Builder.m_20704_(ETrainVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "e_train_vl").toString()));
    /**
     * The new trolleybus is a single main body with 3.8F and 1F, wider than the 2.8F F and E
     * entries. Only VB and VF entries follow it, with no E, VE or VL. ELECTRIC_BUS and
     * OLD_TROLLEYBUS use the same three-entry shape.
     */
    public static final RegistryObject<EntityType<NewTrolleybus>> NEW_TROLLEYBUS = ENTITIES.register("new_trolleybus", () ->
            EntityType.Builder.m_20704_(NewTrolleybus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus").toString()));
    /**
     * NEW_TROLLEYBUS_VB uses 2.5F and 1F, like every other V-suffixed entry.
     */
    public static final RegistryObject<EntityType<NewTrolleybusVB>> NEW_TROLLEYBUS_VB = ENTITIES.register("new_trolleybus_vb", () ->
            EntityType.Builder.m_20704_(NewTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus_vb").toString()));
    /**
     * NEW_TROLLEYBUS_VF is the second and last V entry for the new trolleybus.
     */
    public static final RegistryObject<EntityType<NewTrolleybusVF>> NEW_TROLLEYBUS_VF = ENTITIES.register("new_trolleybus_vf", () ->
            EntityType.Builder.m_20704_(NewTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "new_trolleybus_vf").toString()));
    /**
     * The old trolleybus uses the same 3.8F main body plus VB and VF layout as NEW_TROLLEYBUS,
     * built from the skoda package classes.
     */
    public static final RegistryObject<EntityType<OldTrolleybus>> OLD_TROLLEYBUS = ENTITIES.register("old_trolleybus", () ->
            EntityType.Builder.m_20704_(OldTrolleybus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus").toString()));
    /**
     * OLD_TROLLEYBUS_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<OldTrolleybusVB>> OLD_TROLLEYBUS_VB = ENTITIES.register("old_trolleybus_vb", () ->
            EntityType.Builder.m_20704_(OldTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus_vb").toString()));
    /**
     * OLD_TROLLEYBUS_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<OldTrolleybusVF>> OLD_TROLLEYBUS_VF = ENTITIES.register("old_trolleybus_vf", () ->
            EntityType.Builder.m_20704_(OldTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "old_trolleybus_vf").toString()));
    /**
     * The long trolleybus follows the six-suffix tram layout rather than the three-entry
     * trolleybus one: F and E at 2.8F, then VB, VF, VE and VL at 2.5F.
     */
    public static final RegistryObject<EntityType<LongTrolleybusF>> LONG_TROLLEYBUS_F = ENTITIES.register("long_trolleybus_f", () ->
            EntityType.Builder.m_20704_(LongTrolleybusF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_f").toString()));
    /**
     * LONG_TROLLEYBUS_E uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<LongTrolleybusE>> LONG_TROLLEYBUS_E = ENTITIES.register("long_trolleybus_e", () ->
            EntityType.Builder.m_20704_(LongTrolleybusE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_e").toString()));
    /**
     * LONG_TROLLEYBUS_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongTrolleybusVB>> LONG_TROLLEYBUS_VB = ENTITIES.register("long_trolleybus_vb", () ->
            EntityType.Builder.m_20704_(LongTrolleybusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vb").toString()));
    /**
     * LONG_TROLLEYBUS_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongTrolleybusVF>> LONG_TROLLEYBUS_VF = ENTITIES.register("long_trolleybus_vf", () ->
            EntityType.Builder.m_20704_(LongTrolleybusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vf").toString()));
    /**
     * LONG_TROLLEYBUS_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongTrolleybusVE>> LONG_TROLLEYBUS_VE = ENTITIES.register("long_trolleybus_ve", () ->
            EntityType.Builder.m_20704_(LongTrolleybusVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_ve").toString()));
    /**
     * LONG_TROLLEYBUS_VL is the last long trolleybus entry.
     */
    public static final RegistryObject<EntityType<LongTrolleybusVL>> LONG_TROLLEYBUS_VL = ENTITIES.register("long_trolleybus_vl", () ->
            EntityType.Builder.m_20704_(LongTrolleybusVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_trolleybus_vl").toString()));
    /**
     * The electric bus is a single body with 3.8F and 1F plus VB and VF, the same shape as the two
     * short trolleybuses.
     */
    public static final RegistryObject<EntityType<ElectricBus>> ELECTRIC_BUS = ENTITIES.register("electric_bus", () ->
            EntityType.Builder.m_20704_(ElectricBus::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus").toString()));
    /**
     * ELECTRIC_BUS_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ElectricBusVB>> ELECTRIC_BUS_VB = ENTITIES.register("electric_bus_vb", () ->
            EntityType.Builder.m_20704_(ElectricBusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus_vb").toString()));
    /**
     * ELECTRIC_BUS_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<ElectricBusVF>> ELECTRIC_BUS_VF = ENTITIES.register("electric_bus_vf", () ->
            EntityType.Builder.m_20704_(ElectricBusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "electric_bus_vf").toString()));
    /**
     * The long bus uses the six-suffix layout of LONG_TROLLEYBUS, with F and E at 2.8F and the
     * four V entries at 2.5F, built from the long_electric package classes.
     */
    public static final RegistryObject<EntityType<LongBusF>> LONG_BUS_F = ENTITIES.register("long_bus_f", () ->
            EntityType.Builder.m_20704_(LongBusF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_f").toString()));
    /**
     * LONG_BUS_E uses 2.8F and 1F.
     */
    public static final RegistryObject<EntityType<LongBusE>> LONG_BUS_E = ENTITIES.register("long_bus_e", () ->
            EntityType.Builder.m_20704_(LongBusE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_e").toString()));
    /**
     * LONG_BUS_VB uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongBusVB>> LONG_BUS_VB = ENTITIES.register("long_bus_vb", () ->
            EntityType.Builder.m_20704_(LongBusVB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vb").toString()));
    /**
     * LONG_BUS_VF uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongBusVF>> LONG_BUS_VF = ENTITIES.register("long_bus_vf", () ->
            EntityType.Builder.m_20704_(LongBusVF::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vf").toString()));
    /**
     * LONG_BUS_VE uses 2.5F and 1F.
     */
    public static final RegistryObject<EntityType<LongBusVE>> LONG_BUS_VE = ENTITIES.register("long_bus_ve", () ->
            EntityType.Builder.m_20704_(LongBusVE::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_ve").toString()));
    /**
     * LONG_BUS_VL is the last moving-vehicle part entry.
     */
    public static final RegistryObject<EntityType<LongBusVL>> LONG_BUS_VL = ENTITIES.register("long_bus_vl", () ->
            EntityType.Builder.m_20704_(LongBusVL::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(2.5F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "long_bus_vl").toString()));
    /**
     * This opens the screen types, each with its own ScreenN class, AMBIENT, interval 3 and range
     * 192. Screens 1 to 9 get 0.5F and 1.5F; SCREEN_A and SCREEN_B below get 0.5F and 1.8F
     * instead.
     */
    public static final RegistryObject<EntityType<Screen1>> SCREEN_1 = ENTITIES.register("screen_1", () ->
            EntityType.Builder.m_20704_(Screen1::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_1").toString()));
    /**
     * SCREEN_2 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen2>> SCREEN_2 = ENTITIES.register("screen_2", () ->
            EntityType.Builder.m_20704_(Screen2::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_2").toString()));
    /**
     * SCREEN_3 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen3>> SCREEN_3 = ENTITIES.register("screen_3", () ->
            EntityType.Builder.m_20704_(Screen3::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_3").toString()));
    /**
     * SCREEN_4 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen4>> SCREEN_4 = ENTITIES.register("screen_4", () ->
            EntityType.Builder.m_20704_(Screen4::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_4").toString()));
    /**
     * SCREEN_5 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen5>> SCREEN_5 = ENTITIES.register("screen_5", () ->
            EntityType.Builder.m_20704_(Screen5::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_5").toString()));
    /**
     * SCREEN_6 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen6>> SCREEN_6 = ENTITIES.register("screen_6", () ->
            EntityType.Builder.m_20704_(Screen6::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_6").toString()));
    /**
     * SCREEN_7 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen7>> SCREEN_7 = ENTITIES.register("screen_7", () ->
            EntityType.Builder.m_20704_(Screen7::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_7").toString()));
    /**
     * SCREEN_8 uses 0.5F and 1.5F.
     */
    public static final RegistryObject<EntityType<Screen8>> SCREEN_8 = ENTITIES.register("screen_8", () ->
            EntityType.Builder.m_20704_(Screen8::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_8").toString()));
    /**
     * SCREEN_9 is the last of the 1.5F screens.
     */
    public static final RegistryObject<EntityType<Screen9>> SCREEN_9 = ENTITIES.register("screen_9", () ->
            EntityType.Builder.m_20704_(Screen9::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_9").toString()));
    /**
     * SCREEN_A has its second float raised from 1.5F to 1.8F, unlike screens 1 to 9.
     */
    public static final RegistryObject<EntityType<ScreenA>> SCREEN_A = ENTITIES.register("screen_a", () ->
            EntityType.Builder.m_20704_(ScreenA::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_a").toString()));
    /**
     * SCREEN_B uses 1.8F like SCREEN_A and is the last screen type.
     */
    public static final RegistryObject<EntityType<ScreenB>> SCREEN_B = ENTITIES.register("screen_b", () ->
            EntityType.Builder.m_20704_(ScreenB::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "screen_b").toString()));
    /**
     * The traffic box type uses 0.5F and 0.5F, the smallest pair after the seats, with AMBIENT and
     * interval 3 like the screens.
     */
    public static final RegistryObject<EntityType<TrafficBoxSystem>> TRAFFICBOX_SYSTEM = ENTITIES.register("trafficbox_system", () ->
            EntityType.Builder.m_20704_(TrafficBoxSystem::new, MobCategory.AMBIENT).setUpdateInterval(3).m_20699_(0.5F, 0.5F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "trafficbox_system").toString()));
    /**
     * This opens the pedestrian types. PEDESTRIAN_1 to PEDESTRIAN_24, twenty-four types in all,
     * are built from the one Pedestrian::new constructor with CREATURE, interval 3, and 0.6F and
     * 1.8F. They differ only by id, so Pedestrian code can tell which one it is only from its
     * EntityType or that type's id.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_1 = ENTITIES.register("pedestrian_1", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_1").toString()));
    /**
     * PEDESTRIAN_2 shares every builder value with PEDESTRIAN_1.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_2 = ENTITIES.register("pedestrian_2", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_2").toString()));
    /**
     * PEDESTRIAN_3 differs from the other pedestrian types only by its numbered id.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_3 = ENTITIES.register("pedestrian_3", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_3").toString()));
    /**
     * The id suffix on PEDESTRIAN_4 counts up by one from the entry above.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_4 = ENTITIES.register("pedestrian_4", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_4").toString()));
    /**
     * PEDESTRIAN_5 is built from Pedestrian::new like the others.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_5 = ENTITIES.register("pedestrian_5", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_5").toString()));
    /**
     * PEDESTRIAN_6 uses the pedestrian floats 0.6F and 1.8F.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_6 = ENTITIES.register("pedestrian_6", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_6").toString()));
    /**
     * PEDESTRIAN_7 is another numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_7 = ENTITIES.register("pedestrian_7", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_7").toString()));
    /**
     * PEDESTRIAN_8 is another numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_8 = ENTITIES.register("pedestrian_8", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_8").toString()));
    /**
     * PEDESTRIAN_9 is the last single-digit pedestrian id.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_9 = ENTITIES.register("pedestrian_9", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_9").toString()));
    /**
     * PEDESTRIAN_10 starts the two-digit ids; the ids use no leading zeros, so pedestrian_10
     * follows pedestrian_9 as written here but sorts before it as plain text.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_10 = ENTITIES.register("pedestrian_10", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_10").toString()));
    /**
     * PEDESTRIAN_11 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_11 = ENTITIES.register("pedestrian_11", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_11").toString()));
    /**
     * PEDESTRIAN_12 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_12 = ENTITIES.register("pedestrian_12", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_12").toString()));
    /**
     * PEDESTRIAN_13 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_13 = ENTITIES.register("pedestrian_13", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_13").toString()));
    /**
     * PEDESTRIAN_14 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_14 = ENTITIES.register("pedestrian_14", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_14").toString()));
    /**
     * PEDESTRIAN_15 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_15 = ENTITIES.register("pedestrian_15", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_15").toString()));
    /**
     * PEDESTRIAN_16 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_16 = ENTITIES.register("pedestrian_16", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_16").toString()));
    /**
     * PEDESTRIAN_17 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_17 = ENTITIES.register("pedestrian_17", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_17").toString()));
    /**
     * PEDESTRIAN_18 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_18 = ENTITIES.register("pedestrian_18", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_18").toString()));
    /**
     * PEDESTRIAN_19 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_19 = ENTITIES.register("pedestrian_19", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_19").toString()));
    /**
     * PEDESTRIAN_20 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_20 = ENTITIES.register("pedestrian_20", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_20").toString()));
    /**
     * PEDESTRIAN_21 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_21 = ENTITIES.register("pedestrian_21", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_21").toString()));
    /**
     * PEDESTRIAN_22 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_22 = ENTITIES.register("pedestrian_22", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_22").toString()));
    /**
     * PEDESTRIAN_23 is a numbered pedestrian type.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_23 = ENTITIES.register("pedestrian_23", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_23").toString()));
    /**
     * PEDESTRIAN_24 is the last numbered pedestrian; a new one would need both strings set to
     * pedestrian_25.
     */
    public static final RegistryObject<EntityType<Pedestrian>> PEDESTRIAN_24 = ENTITIES.register("pedestrian_24", () ->
            EntityType.Builder.m_20704_(Pedestrian::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "pedestrian_24").toString()));
    /**
     * The driver type uses its own Driver class but copies the pedestrian builder values:
     * CREATURE, interval 3, and 0.6F and 1.8F.
     */
    public static final RegistryObject<EntityType<Driver>> DRIVER = ENTITIES.register("driver", () ->
            EntityType.Builder.m_20704_(Driver::new, MobCategory.CREATURE).setUpdateInterval(3).m_20699_(0.6F, 1.8F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "driver").toString()));
    /**
     * This opens the stationary vehicle types, each with its own ST-prefixed class. They use
     * AMBIENT, range 192 and no setUpdateInterval call, and every one gets 3.8F and 1F, including
     * the F and E ones whose moving counterparts above use 2.8F.
     */
    public static final RegistryObject<EntityType<STElectricBus>> STATIONARY_ELECTRIC_BUS = ENTITIES.register("stationary_electric_bus", () ->
            EntityType.Builder.m_20704_(STElectricBus::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_electric_bus").toString()));
    /**
     * STATIONARY_LONG_BUS_F uses 3.8F and 1F, where LONG_BUS_F uses 2.8F.
     */
    public static final RegistryObject<EntityType<STLongBusF>> STATIONARY_LONG_BUS_F = ENTITIES.register("stationary_long_bus_f", () ->
            EntityType.Builder.m_20704_(STLongBusF::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_bus_f").toString()));
    /**
     * STATIONARY_LONG_BUS_E uses 3.8F and 1F, where LONG_BUS_E uses 2.8F.
     */
    public static final RegistryObject<EntityType<STLongBusE>> STATIONARY_LONG_BUS_E = ENTITIES.register("stationary_long_bus_e", () ->
            EntityType.Builder.m_20704_(STLongBusE::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_bus_e").toString()));
    /**
     * The registry id of this field is stationary_trolleybus, not stationary_old_trolleybus.
     * Lookups by id, saved entities and resource files key on that string, while Java code refers
     * to STATIONARY_OLD_TROLLEYBUS.
     */
    public static final RegistryObject<EntityType<STOldTrolleybus>> STATIONARY_OLD_TROLLEYBUS = ENTITIES.register("stationary_trolleybus", () ->
            EntityType.Builder.m_20704_(STOldTrolleybus::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_trolleybus").toString()));
    /**
     * STATIONARY_NEW_TROLLEYBUS is built from STNewTrolleybus::new with 3.8F and 1F, matching
     * NEW_TROLLEYBUS's main body.
     */
    public static final RegistryObject<EntityType<STNewTrolleybus>> STATIONARY_NEW_TROLLEYBUS = ENTITIES.register("stationary_new_trolleybus", () ->
            EntityType.Builder.m_20704_(STNewTrolleybus::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_new_trolleybus").toString()));
    /**
     * STATIONARY_LONG_TROLLEYBUS_F uses 3.8F, where the moving LONG_TROLLEYBUS_F uses 2.8F.
     */
    public static final RegistryObject<EntityType<STLongTrolleybusF>> STATIONARY_LONG_TROLLEYBUS_F = ENTITIES.register("stationary_long_trolleybus_f", () ->
            EntityType.Builder.m_20704_(STLongTrolleybusF::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_trolleybus_f").toString()));
    /**
     * STATIONARY_LONG_TROLLEYBUS_E uses 3.8F and 1F.
     */
    public static final RegistryObject<EntityType<STLongTrolleybusE>> STATIONARY_LONG_TROLLEYBUS_E = ENTITIES.register("stationary_long_trolleybus_e", () ->
            EntityType.Builder.m_20704_(STLongTrolleybusE::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_long_trolleybus_e").toString()));
    /**
     * STATIONARY_OLD_TRAM_F uses 3.8F, where OLD_TRAM_F uses 2.8F.
     */
    public static final RegistryObject<EntityType<STOldTramF>> STATIONARY_OLD_TRAM_F = ENTITIES.register("stationary_old_tram_f", () ->
            EntityType.Builder.m_20704_(STOldTramF::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_old_tram_f").toString()));
    /**
     * STATIONARY_OLD_TRAM_E uses 3.8F and 1F.
     */
    public static final RegistryObject<EntityType<STOldTramE>> STATIONARY_OLD_TRAM_E = ENTITIES.register("stationary_old_tram_e", () ->
            EntityType.Builder.m_20704_(STOldTramE::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_old_tram_e").toString()));
    /**
     * STATIONARY_MODERN_TRAM_F uses 3.8F and 1F.
     */
    public static final RegistryObject<EntityType<STModernTramF>> STATIONARY_MODERN_TRAM_F = ENTITIES.register("stationary_modern_tram_f", () ->
            EntityType.Builder.m_20704_(STModernTramF::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_modern_tram_f").toString()));
    /**
     * STATIONARY_MODERN_TRAM_E is the last entry registered by this class.
     */
    public static final RegistryObject<EntityType<STModernTramE>> STATIONARY_MODERN_TRAM_E = ENTITIES.register("stationary_modern_tram_e", () ->
            EntityType.Builder.m_20704_(STModernTramE::new, MobCategory.AMBIENT).m_20699_(3.8F, 1F)
                    .setTrackingRange(192).m_20712_(new ResourceLocation("transportmod", "stationary_modern_tram_e").toString()));
}

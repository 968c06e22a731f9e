/*
 * Declares the items of the "transportmod" namespace as static RegistryObject handles, all queued
 * in one DeferredRegister. Each register call only stores a name and a supplier. The supplier that
 * builds the Item runs later, when the register is filled for the Forge item registry, and only
 * after that does the handle's get() return the built object; calling get() earlier fails. Block
 * items look up their block through ModBlocks inside the supplier, so those blocks must exist when
 * the item suppliers run. Spawn eggs take ModEntities handles and leave the entity type to be
 * resolved later.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.core.init.ModTabs;
import com.lanravel.transportmod.objects.items.CarConvertible;
import com.lanravel.transportmod.objects.items.CarEmergency;
import com.lanravel.transportmod.objects.items.CarHatchback;
import com.lanravel.transportmod.objects.items.CarMotorbike;
import com.lanravel.transportmod.objects.items.CarSedan;
import com.lanravel.transportmod.objects.items.CarTruck;
import com.lanravel.transportmod.objects.items.CarVan;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.objects.items.ElectricBusItem;
import com.lanravel.transportmod.objects.items.LineItem;
import com.lanravel.transportmod.objects.items.LongBusItem;
import com.lanravel.transportmod.objects.items.LongTrolleybusItem;
import com.lanravel.transportmod.objects.items.ModernStreetlamp;
import com.lanravel.transportmod.objects.items.ModernStreetlampDouble;
import com.lanravel.transportmod.objects.items.ModernTramItem;
import com.lanravel.transportmod.objects.items.NewTrolleybusItem;
import com.lanravel.transportmod.objects.items.OldStreetlamp;
import com.lanravel.transportmod.objects.items.OldStreetlampDouble;
import com.lanravel.transportmod.objects.items.OldTramItem;
import com.lanravel.transportmod.objects.items.OldTrolleybusItem;
import com.lanravel.transportmod.objects.items.PedestrianSpawnEgg;
import com.lanravel.transportmod.objects.items.SignStreetlamp;
import com.lanravel.transportmod.objects.items.TrainAItem;
import com.lanravel.transportmod.objects.items.TrainBItem;
import com.lanravel.transportmod.objects.items.TrainCItem;
import com.lanravel.transportmod.objects.items.TrainDItem;
import com.lanravel.transportmod.objects.items.TrainEItem;
import com.lanravel.transportmod.objects.items.VehicleRemover;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static fields and is never instantiated. Loading the class runs every register call
 * once, in the order the fields are written, and that is also the order in which the entries are
 * queued.
 */
public class ModItems {
    /**
     * The namespace given here prefixes every name below, so "traffic_spawner" is stored as
     * transportmod:traffic_spawner. Names passed to register must be unique within this register,
     * and a repeated name makes register throw while the class is loading. Names must also be
     * valid resource-location paths, which means lowercase letters, digits and a few marks such as
     * the underscore. The register does nothing until it is attached to the mod event bus, and
     * until then none of these handles ever gets a value.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "transportmod");

    /**
     * Each BlockItem supplier calls ModBlocks.X.get() when the supplier runs, not when this field
     * is initialised, so this class may load before any block exists. The block handle only has to
     * hold a value by the time items are registered. Forge fills the block registry before the
     * item registry, so that condition holds.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_SPAWNER = ITEMS.register("traffic_spawner",() -> new BlockItem(ModBlocks.TRAFFIC_SPAWNER.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * The spawner and the despawner each wrap their own block handle. If two entries wrapped the
     * same handle, two separate items would place one block.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_DESPAWNER = ITEMS.register("traffic_despawner",() -> new BlockItem(ModBlocks.TRAFFIC_DESPAWNER.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * For these three entries the registry string is the field name in lower case. That match is
     * kept by hand only: lookups by name use the string, and Java code uses the field, so changing
     * one does not change the other.
     */
    public static final RegistryObject<BlockItem> SPEED1 = ITEMS.register("speed1",() -> new BlockItem(ModBlocks.SPEED1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TURN = ITEMS.register("turn",() -> new BlockItem(ModBlocks.TURN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UP = ITEMS.register("up",() -> new BlockItem(ModBlocks.UP.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Each entry builds a fresh Item.Properties inside its own supplier, so anything chained onto
     * one entry's properties cannot carry over to another entry.
     */
    public static final RegistryObject<BlockItem> BELL = ITEMS.register("bell",() -> new BlockItem(ModBlocks.BELL.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> STATION = ITEMS.register("station",() -> new BlockItem(ModBlocks.STATION.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> STOP = ITEMS.register("stop",() -> new BlockItem(ModBlocks.STOP.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The emergency scene and the two detectors are plain BlockItem wrappers. The _c and _1
     * suffixes appear unchanged in the field, the registry string and the ModBlocks field alike.
     */
    public static final RegistryObject<BlockItem> EMERGENCY_SCENE = ITEMS.register("emergency_scene",() -> new BlockItem(ModBlocks.EMERGENCY_SCENE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> DETECTOR_C = ITEMS.register("detector_c",() -> new BlockItem(ModBlocks.DETECTOR_C.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> DETECTOR_1 = ITEMS.register("detector_1",() -> new BlockItem(ModBlocks.DETECTOR_1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * This wraps ModBlocks.TROLLEYBUS_POLES_DOWN under the same name. Only this block state is
     * offered as an item, and the entries in this class give no item for any other form of it.
     */
    public static final RegistryObject<BlockItem> TROLLEYBUS_POLES_DOWN = ITEMS.register("trolleybus_poles_down",() -> new BlockItem(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The trafficbox follows the same pattern: one BlockItem around one block handle, added to the
     * transport tab through m_41491_.
     */
    public static final RegistryObject<BlockItem> TRAFFICBOX = ITEMS.register("trafficbox",() -> new BlockItem(ModBlocks.TRAFFICBOX.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The underground sign keeps the same stem in its field, its registry string and its block
     * handle.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_SIGN = ITEMS.register("underground_sign",() -> new BlockItem(ModBlocks.UNDERGROUND_SIGN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * From here, field names and registry strings differ. UNDERGROUND_LINE registers
     * underground_line1 from ModBlocks.UNDERGROUND_LINE1, and the screen and arrow sign are named
     * the same way. Renaming the string rather than the field changes the id saved with worlds and
     * inventories, so items saved under the old id would no longer be found.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_LINE = ITEMS.register("underground_line1",() -> new BlockItem(ModBlocks.UNDERGROUND_LINE1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_SCREEN = ITEMS.register("underground_screen1",() -> new BlockItem(ModBlocks.UNDERGROUND_SCREEN1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ARROW_SIGN = ITEMS.register("arrow_sign1",() -> new BlockItem(ModBlocks.ARROW_SIGN1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * The activator and the platform edge close the underground group. Their strings match their
     * field names again.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_ELECTRIC_ACTIVATOR = ITEMS.register("underground_electric_activator",() -> new BlockItem(ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> PLATFORM_EDGE = ITEMS.register("platform_edge",() -> new BlockItem(ModBlocks.PLATFORM_EDGE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * These streetlamp entries are typed RegistryObject<Item> and build their own classes from the
     * properties alone. No ModBlocks handle is passed on these lines, so unlike the BlockItem
     * entries they have no block to resolve when their supplier runs.
     */
    public static final RegistryObject<Item> SIGN_STREETLAMP = ITEMS.register("sign_streetlamp", () -> new SignStreetlamp(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_STREETLAMP = ITEMS.register("old_streetlamp", () -> new OldStreetlamp(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_STREETLAMP_DOUBLE = ITEMS.register("old_streetlamp_double", () -> new OldStreetlampDouble(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_STREETLAMP = ITEMS.register("modern_streetlamp", () -> new ModernStreetlamp(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_STREETLAMP_DOUBLE = ITEMS.register("modern_streetlamp_double", () -> new ModernStreetlampDouble(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The declared type of a field, BlockItem or Item, is the type that get() hands back. Code
     * using CONE can therefore reach BlockItem methods without a cast, while the streetlamp fields
     * above give only Item.
     */
    public static final RegistryObject<BlockItem> CONE = ITEMS.register("cone",() -> new BlockItem(ModBlocks.CONE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> SEWER_COVER = ITEMS.register("sewer_cover",() -> new BlockItem(ModBlocks.SEWER_COVER.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_TRAFFIC_RED = ITEMS.register("underground_traffic_red",() -> new BlockItem(ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * There are three red signal items: plain, left and right. Each wraps its own block, and every
     * one is a separate registry entry with its own item.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_RED = ITEMS.register("traffic_red",() -> new BlockItem(ModBlocks.TRAFFIC_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_LEFT_RED = ITEMS.register("traffic_left_red",() -> new BlockItem(ModBlocks.TRAFFIC_LEFT_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_RIGHT_RED = ITEMS.register("traffic_right_red",() -> new BlockItem(ModBlocks.TRAFFIC_RIGHT_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The transport signal group has red, left and right variants that follow the naming of the
     * group above. The field name, the registry string and the ModBlocks field match for all
     * three.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_RED = ITEMS.register("traffic_transport_red",() -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_LEFT = ITEMS.register("traffic_transport_left",() -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_RIGHT = ITEMS.register("traffic_transport_right",() -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The two full-line entries wrap different block handles. Only the registry string and the
     * block tell them apart; the item class and the properties are the same.
     */
    public static final RegistryObject<BlockItem> ELECTRIC_LINE_FULL = ITEMS.register("electric_line_full",() -> new BlockItem(ModBlocks.ELECTRIC_LINE_FULL.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TROLLEYBUS_LINE_FULL = ITEMS.register("trolleybus_line_full",() -> new BlockItem(ModBlocks.TROLLEYBUS_LINE_FULL.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Six entries share the CarConvertible class and differ only in registry name. The constructor
     * receives nothing but the properties, so nothing on these lines gives the item its colour.
     * Each supplier still creates its own instance. The registry needs this, because one Item
     * object can be stored under only one name.
     */
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLACK = ITEMS.register("car_convertible_black",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLUE = ITEMS.register("car_convertible_blue",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_LIME = ITEMS.register("car_convertible_lime",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_PINK = ITEMS.register("car_convertible_pink",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_WHITE = ITEMS.register("car_convertible_white",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_YELLOW = ITEMS.register("car_convertible_yellow",() -> new CarConvertible(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The hatchbacks repeat the convertible pattern with their own six colour names. Each is a new
     * CarHatchback built from a fresh Item.Properties.
     */
    public static final RegistryObject<Item> CAR_HATCHBACK_AQUA = ITEMS.register("car_hatchback_aqua",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_BLUE = ITEMS.register("car_hatchback_blue",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_GRAY = ITEMS.register("car_hatchback_gray",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_GREEN = ITEMS.register("car_hatchback_green",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_WHITE = ITEMS.register("car_hatchback_white",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_PURPLE = ITEMS.register("car_hatchback_purple",() -> new CarHatchback(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The sedans are six CarSedan instances that differ only in registry name. A new colour needs
     * a name not used anywhere else in this register.
     */
    public static final RegistryObject<Item> CAR_SEDAN_BLACK = ITEMS.register("car_sedan_black",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_BLUE = ITEMS.register("car_sedan_blue",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_GRAY = ITEMS.register("car_sedan_gray",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_RED = ITEMS.register("car_sedan_red",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_WHITE = ITEMS.register("car_sedan_white",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_YELLOW = ITEMS.register("car_sedan_yellow",() -> new CarSedan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * There are six CarTruck entries. Purple appears here but not among the sedans, so the colour
     * sets differ from one body type to the next and cannot be produced from one shared list.
     */
    public static final RegistryObject<Item> CAR_TRUCK_BLACK = ITEMS.register("car_truck_black",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_BLUE = ITEMS.register("car_truck_blue",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_GRAY = ITEMS.register("car_truck_gray",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_RED = ITEMS.register("car_truck_red",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_WHITE = ITEMS.register("car_truck_white",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_PURPLE = ITEMS.register("car_truck_purple",() -> new CarTruck(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The vans have their own set of six colours, with brown used only in this group. Each entry
     * is built the same way as the other cars.
     */
    public static final RegistryObject<Item> CAR_VAN_BLACK = ITEMS.register("car_van_black",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_BLUE = ITEMS.register("car_van_blue",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_GRAY = ITEMS.register("car_van_gray",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_GREEN = ITEMS.register("car_van_green",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_WHITE = ITEMS.register("car_van_white",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_BROWN = ITEMS.register("car_van_brown",() -> new CarVan(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The motorbike is a single entry with no colour variants, built from its own class.
     */
    public static final RegistryObject<Item> CAR_MOTORBIKE = ITEMS.register("car_motorbike",() -> new CarMotorbike(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Five vehicles, from the police car to the fire truck, all build CarEmergency with identical
     * properties. On these lines only the registry name tells them apart.
     */
    public static final RegistryObject<Item> POLICE_CAR = ITEMS.register("police_car",() -> new CarEmergency(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> POLICE_VAN = ITEMS.register("police_van",() -> new CarEmergency(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> AMBULANCE = ITEMS.register("ambulance",() -> new CarEmergency(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> EMERGENCY_CAR = ITEMS.register("emergency_car",() -> new CarEmergency(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> FIRETRUCK = ITEMS.register("firetruck",() -> new CarEmergency(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * There are nine LineItem entries, line_1 to line_9, all built the same way. The number
     * appears only in the registry string and the field name; the LineItem constructor is not told
     * which line it represents.
     */
    public static final RegistryObject<Item> LINE_1 = ITEMS.register("line_1",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_2 = ITEMS.register("line_2",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_3 = ITEMS.register("line_3",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_4 = ITEMS.register("line_4",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_5 = ITEMS.register("line_5",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_6 = ITEMS.register("line_6",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_7 = ITEMS.register("line_7",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_8 = ITEMS.register("line_8",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_9 = ITEMS.register("line_9",() -> new LineItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Each bus has its own item class, unlike the cars, which share one class across colours.
     */
    public static final RegistryObject<Item> ELECTRIC_BUS = ITEMS.register("electric_bus",() -> new ElectricBusItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LONG_BUS = ITEMS.register("long_bus",() -> new LongBusItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The three trolleybus items use three separate classes. Each field is typed as plain Item, so
     * callers must cast to reach members of those classes.
     */
    public static final RegistryObject<Item> OLD_TROLLEYBUS = ITEMS.register("old_trolleybus",() -> new OldTrolleybusItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> NEW_TROLLEYBUS = ITEMS.register("new_trolleybus",() -> new NewTrolleybusItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LONG_TROLLEYBUS = ITEMS.register("long_trolleybus",() -> new LongTrolleybusItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The two tram items follow the same pattern, with one class for each model.
     */
    public static final RegistryObject<Item> OLD_TRAM = ITEMS.register("old_tram",() -> new OldTramItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_TRAM = ITEMS.register("modern_tram",() -> new ModernTramItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Train A and train B are declared here. C, D and E come later, after the spawn eggs, so they
     * are queued in that position and not next to these two.
     */
    public static final RegistryObject<Item> TRAIN_A = ITEMS.register("train_a",() -> new TrainAItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_B = ITEMS.register("train_b",() -> new TrainBItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * ForgeSpawnEggItem takes a supplier of the entity type. The ModEntities handle itself is
     * passed, not its get(), so the entity type does not have to exist yet when this supplier
     * runs. The two ints are, in ForgeSpawnEggItem's argument order, the egg's base colour and its
     * spot colour.
     */
    public static final RegistryObject<ForgeSpawnEggItem> BUS_LINE_BUILDER_SPAWN_EGG =
            ITEMS.register("bus_line_builder_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BUS_LINE_BUILDER, -16737895, -10027060, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The trolleybus line builder egg has the same shape: an entity handle, two colour ints and a
     * fresh Properties set to the transport tab.
     */
    public static final RegistryObject<ForgeSpawnEggItem> TROLLEYBUS_LINE_BUILDER_SPAWN_EGG =
            ITEMS.register("trolleybus_line_builder_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TROLLEYBUS_LINE_BUILDER, -16777063, -13421569, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The tram line builder egg points at ModEntities.TRAM_LINE_BUILDER. Passing a different
     * handle here would make the egg spawn that other entity type.
     */
    public static final RegistryObject<ForgeSpawnEggItem> TRAM_LINE_BUILDER_SPAWN_EGG =
            ITEMS.register("tram_line_builder_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TRAM_LINE_BUILDER, -6750208, -52429, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The underground track builder egg is wired the same way. The colour values only affect how
     * the egg looks in the inventory, not what it spawns.
     */
    public static final RegistryObject<ForgeSpawnEggItem> UNDERGROUND_TRACK_BUILDER_SPAWN_EGG =
            ITEMS.register("underground_track_builder_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.UNDERGROUND_TRACK_BUILDER, -3355648, -205, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The street builder egg is the last of the ForgeSpawnEggItem entries. Its field type is
     * ForgeSpawnEggItem, so get() returns that type without a cast.
     */
    public static final RegistryObject<ForgeSpawnEggItem> STREET_BUILDER_SPAWN_EGG =
            ITEMS.register("street_builder_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.STREET_BUILDER, -10066330, -3355444, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * PedestrianSpawnEgg takes the same four arguments as the Forge eggs above, with PEDESTRIAN_1
     * as the entity handle. The field is typed to that class, so callers can use its own members
     * directly.
     */
    public static final RegistryObject<PedestrianSpawnEgg> PEDESTRIAN_SPAWN_EGG =
            ITEMS.register("pedestrian_spawn_egg", () -> new PedestrianSpawnEgg(ModEntities.PEDESTRIAN_1, -3355393, -6710785, new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Trains C, D and E each have their own item class, like A and B. Their names continue the
     * train_ pattern.
     */
    public static final RegistryObject<Item> TRAIN_C = ITEMS.register("train_c",() -> new TrainCItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_D = ITEMS.register("train_d",() -> new TrainDItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_E = ITEMS.register("train_e",() -> new TrainEItem(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The valid ticket is a plain Item with no subclass, so on these lines it has no behaviour
     * beyond the base Item.
     */
    public static final RegistryObject<Item> TICKET_VALID = ITEMS.register("ticket_valid",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * This is the only entry whose properties get no m_41491_(ModTabs.TRANSPORT_TAB) call.
     * Copying a neighbouring line over it would change that.
     */
    public static final RegistryObject<Item> TICKET_NOT_VALID = ITEMS.register("ticket_not_valid",() -> new Item(new Item.Properties()));
    /**
     * The card has its own Card class, built from properties set to the transport tab.
     */
    public static final RegistryObject<Item> CARD = ITEMS.register("card", () -> new Card(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * These four BlockItems place the factory, the ticket machine and the two gates.
     */
    public static final RegistryObject<BlockItem> TRANSPORT_FACTORY = ITEMS.register("transport_factory",() -> new BlockItem(ModBlocks.TRANSPORT_FACTORY.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TICKET_MACHINE = ITEMS.register("ticket_machine",() -> new BlockItem(ModBlocks.TICKET_MACHINE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * GATE_IN and GATE_EXIT register gate_in_closed and gate_exit_closed and wrap the closed-gate
     * blocks. The field names drop the _closed suffix, but the saved id keeps it.
     */
    public static final RegistryObject<BlockItem> GATE_IN = ITEMS.register("gate_in_closed",() -> new BlockItem(ModBlocks.GATE_IN_CLOSED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> GATE_EXIT = ITEMS.register("gate_exit_closed",() -> new BlockItem(ModBlocks.GATE_EXIT_CLOSED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The five escalator parts each wrap their own block, including separate blocks for the upward
     * and downward belt.
     */
    public static final RegistryObject<BlockItem> ESCALATOR_BASE = ITEMS.register("escalator_base",() -> new BlockItem(ModBlocks.ESCALATOR_BASE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_UP = ITEMS.register("escalator_belt_up",() -> new BlockItem(ModBlocks.ESCALATOR_BELT_UP.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_DOWN = ITEMS.register("escalator_belt_down",() -> new BlockItem(ModBlocks.ESCALATOR_BELT_DOWN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_SIDE = ITEMS.register("escalator_side",() -> new BlockItem(ModBlocks.ESCALATOR_SIDE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_GREEN = ITEMS.register("escalator_green",() -> new BlockItem(ModBlocks.ESCALATOR_GREEN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * Here the properties get a second chained call, m_41487_(1), after the tab call. Every
     * Item.Properties setter returns the same builder, so further settings can be chained onto it
     * in one expression.
     */
    public static final RegistryObject<Item> SPAWNER_CHANGER = ITEMS.register("spawner_changer",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB).m_41487_(1)));
    /**
     * VEHICLE_REMOVER uses its own VehicleRemover class and gets the same m_41487_(1) setting as
     * the spawner changer.
     */
    public static final RegistryObject<Item> VEHICLE_REMOVER = ITEMS.register("vehicle_remover",() -> new VehicleRemover(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB).m_41487_(1)));

    /**
     * The engine items are bare Item instances. They have no class of their own, and the items
     * here show no behaviour beyond that of the base Item.
     */
    public static final RegistryObject<Item> CAR_ENGINE = ITEMS.register("car_engine",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> ELECTRIC_ENGINE = ITEMS.register("electric_engine",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_ENGINE1 = ITEMS.register("train_engine1",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_ENGINE2 = ITEMS.register("train_engine2",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * These parts are also plain Items, differing only by registry name. Each still needs its own
     * supplier so that the registry receives a distinct object.
     */
    public static final RegistryObject<Item> OLD_RHOMB = ITEMS.register("old_rhomb",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_RHOMB = ITEMS.register("modern_rhomb",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_TROLLEYPOLES = ITEMS.register("old_trolleypoles",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> NEW_TROLLEYPOLES = ITEMS.register("new_trolleypoles",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> BELLOWS = ITEMS.register("bellows",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> SCREEN = ITEMS.register("screen",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_LIGHTS = ITEMS.register("car_lights",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRANSPORT_LIGHTS = ITEMS.register("transport_lights",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_CONNECTION_HOOK = ITEMS.register("train_connection_hook",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> EM_LIGHTS = ITEMS.register("em_lights",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<Item> EM_HORN = ITEMS.register("em_horn",() -> new Item(new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The four clock items wrap four separate coloured clock blocks. A new colour needs a new
     * ModBlocks entry as well as a new line here.
     */
    public static final RegistryObject<BlockItem> CLOCK_WHITE = ITEMS.register("clock_white",() -> new BlockItem(ModBlocks.CLOCK_WHITE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> CLOCK_GREEN = ITEMS.register("clock_green",() -> new BlockItem(ModBlocks.CLOCK_GREEN.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> CLOCK_BLUE = ITEMS.register("clock_blue",() -> new BlockItem(ModBlocks.CLOCK_BLUE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> CLOCK_RED = ITEMS.register("clock_red",() -> new BlockItem(ModBlocks.CLOCK_RED.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * house_nr_51 and house_nr_52 follow 1 and 2. The numbers are fixed ids, and nothing in this
     * class derives one from another.
     */
    public static final RegistryObject<BlockItem> LAMP_PLATE = ITEMS.register("lamp_plate",() -> new BlockItem(ModBlocks.LAMP_PLATE.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_1 = ITEMS.register("house_nr_1",() -> new BlockItem(ModBlocks.HOUSE_NR_1.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_2 = ITEMS.register("house_nr_2",() -> new BlockItem(ModBlocks.HOUSE_NR_2.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_51 = ITEMS.register("house_nr_51",() -> new BlockItem(ModBlocks.HOUSE_NR_51.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_52 = ITEMS.register("house_nr_52",() -> new BlockItem(ModBlocks.HOUSE_NR_52.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * STREETLIGHT is a BlockItem around ModBlocks.STREETLIGHT. It is separate from the streetlamp
     * items declared earlier, which build their own classes and take no block handle.
     */
    public static final RegistryObject<BlockItem> STREETLIGHT = ITEMS.register("streetlight",() -> new BlockItem(ModBlocks.STREETLIGHT.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * There are nine BlockItems, b1a to b9a. The field name, the registry string and the ModBlocks
     * field share the same stem for each one.
     */
    public static final RegistryObject<BlockItem> B1A = ITEMS.register("b1a",() -> new BlockItem(ModBlocks.B1A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B2A = ITEMS.register("b2a",() -> new BlockItem(ModBlocks.B2A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B3A = ITEMS.register("b3a",() -> new BlockItem(ModBlocks.B3A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B4A = ITEMS.register("b4a",() -> new BlockItem(ModBlocks.B4A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B5A = ITEMS.register("b5a",() -> new BlockItem(ModBlocks.B5A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B6A = ITEMS.register("b6a",() -> new BlockItem(ModBlocks.B6A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B7A = ITEMS.register("b7a",() -> new BlockItem(ModBlocks.B7A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B8A = ITEMS.register("b8a",() -> new BlockItem(ModBlocks.B8A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B9A = ITEMS.register("b9a",() -> new BlockItem(ModBlocks.B9A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The tb1a to tb9a group repeats that pattern. Each entry pairs its name with the ModBlocks
     * field of the same stem.
     */
    public static final RegistryObject<BlockItem> TB1A = ITEMS.register("tb1a",() -> new BlockItem(ModBlocks.TB1A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB2A = ITEMS.register("tb2a",() -> new BlockItem(ModBlocks.TB2A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB3A = ITEMS.register("tb3a",() -> new BlockItem(ModBlocks.TB3A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB4A = ITEMS.register("tb4a",() -> new BlockItem(ModBlocks.TB4A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB5A = ITEMS.register("tb5a",() -> new BlockItem(ModBlocks.TB5A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB6A = ITEMS.register("tb6a",() -> new BlockItem(ModBlocks.TB6A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB7A = ITEMS.register("tb7a",() -> new BlockItem(ModBlocks.TB7A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB8A = ITEMS.register("tb8a",() -> new BlockItem(ModBlocks.TB8A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB9A = ITEMS.register("tb9a",() -> new BlockItem(ModBlocks.TB9A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The t1a to t9a group follows the same scheme. A typo in one block handle would attach the
     * item to the wrong block without any error.
     */
    public static final RegistryObject<BlockItem> T1A = ITEMS.register("t1a",() -> new BlockItem(ModBlocks.T1A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T2A = ITEMS.register("t2a",() -> new BlockItem(ModBlocks.T2A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T3A = ITEMS.register("t3a",() -> new BlockItem(ModBlocks.T3A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T4A = ITEMS.register("t4a",() -> new BlockItem(ModBlocks.T4A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T5A = ITEMS.register("t5a",() -> new BlockItem(ModBlocks.T5A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T6A = ITEMS.register("t6a",() -> new BlockItem(ModBlocks.T6A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T7A = ITEMS.register("t7a",() -> new BlockItem(ModBlocks.T7A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T8A = ITEMS.register("t8a",() -> new BlockItem(ModBlocks.T8A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T9A = ITEMS.register("t9a",() -> new BlockItem(ModBlocks.T9A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));

    /**
     * The u1a to u9a entries complete the lettered groups, and the stem matches in all three
     * places for each entry.
     */
    public static final RegistryObject<BlockItem> U1A = ITEMS.register("u1a",() -> new BlockItem(ModBlocks.U1A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U2A = ITEMS.register("u2a",() -> new BlockItem(ModBlocks.U2A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U3A = ITEMS.register("u3a",() -> new BlockItem(ModBlocks.U3A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U4A = ITEMS.register("u4a",() -> new BlockItem(ModBlocks.U4A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U5A = ITEMS.register("u5a",() -> new BlockItem(ModBlocks.U5A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U6A = ITEMS.register("u6a",() -> new BlockItem(ModBlocks.U6A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U7A = ITEMS.register("u7a",() -> new BlockItem(ModBlocks.U7A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U8A = ITEMS.register("u8a",() -> new BlockItem(ModBlocks.U8A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
    /**
     * This is the last entry declared. A new entry added below must have a unique name, and if it
     * wraps a block, the block's ModBlocks handle must be registered before the item suppliers
     * run.
     */
    public static final RegistryObject<BlockItem> U9A = ITEMS.register("u9a",() -> new BlockItem(ModBlocks.U9A.get(), new Item.Properties().m_41491_(ModTabs.TRANSPORT_TAB)));
}

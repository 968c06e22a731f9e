/*
 * Declares the mod's items and queues each one for registration in Forge's item registry under the
 * "transportmod" namespace. Each static field calls ITEMS.register with a registry name and a
 * supplier. The supplier does not run here: it runs when Forge fires the item registration event
 * for ITEMS, once ITEMS has been registered on the mod event bus. Many entries wrap a block from
 * ModBlocks in a BlockItem; others build custom item classes, spawn eggs tied to ModEntities, or
 * armor from ModArmorMaterials. Code that uses these items reads the RegistryObject fields, and
 * their get() works only after that registration event has run.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.TransportMod;
import com.lanravel.transportmod.objects.items.CarConvertible;
import com.lanravel.transportmod.objects.items.CarEmergency;
import com.lanravel.transportmod.objects.items.CarHatchback;
import com.lanravel.transportmod.objects.items.CarMotorbike;
import com.lanravel.transportmod.objects.items.CarScooter;
import com.lanravel.transportmod.objects.items.CarSedan;
import com.lanravel.transportmod.objects.items.CarTruck;
import com.lanravel.transportmod.objects.items.CarVan;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.objects.items.ElectricBusItem;
import com.lanravel.transportmod.objects.items.LineItem;
import com.lanravel.transportmod.objects.items.LongBusItem;
import com.lanravel.transportmod.objects.items.LongTrolleybusItem;
import com.lanravel.transportmod.objects.items.ModernElevatorDoorItem;
import com.lanravel.transportmod.objects.items.ModernStreetlamp;
import com.lanravel.transportmod.objects.items.ModernStreetlampDouble;
import com.lanravel.transportmod.objects.items.ModernTramItem;
import com.lanravel.transportmod.objects.items.NewTrolleybusItem;
import com.lanravel.transportmod.objects.items.OldElevatorDoorItem;
import com.lanravel.transportmod.objects.items.OldStreetlamp;
import com.lanravel.transportmod.objects.items.OldStreetlampDouble;
import com.lanravel.transportmod.objects.items.OldTramItem;
import com.lanravel.transportmod.objects.items.OldTrolleybusItem;
import com.lanravel.transportmod.objects.items.PedestrianSpawnEgg;
import com.lanravel.transportmod.objects.items.PlatformEdgeDoorItem;
import com.lanravel.transportmod.objects.items.RailwayCrossingItem;
import com.lanravel.transportmod.objects.items.SignStreetlamp;
import com.lanravel.transportmod.objects.items.SkywayItem;
import com.lanravel.transportmod.objects.items.TaxiOrder;
import com.lanravel.transportmod.objects.items.TrainAItem;
import com.lanravel.transportmod.objects.items.TrainBItem;
import com.lanravel.transportmod.objects.items.TrainCItem;
import com.lanravel.transportmod.objects.items.TrainDItem;
import com.lanravel.transportmod.objects.items.TrainEItem;
import com.lanravel.transportmod.objects.items.VehicleRemover;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A static holder with no instance state. Reading any field, ITEMS included, initializes the whole
 * class, which runs every register call below in field order before that first read returns. This
 * is what ensures all entries are queued before ITEMS is handed to the event bus, so a new field
 * added here is picked up without further wiring. DeferredRegister refuses entries once the
 * registration event has fired, so items cannot be added from code that runs after that point.
 */
public class ModItems {

    /**
     * Each name passed to register below becomes an id in this namespace; for example "cone"
     * becomes "transportmod:cone". That id, not the Java field name, is what Forge records for
     * items in saved worlds and what model, texture and language resources are looked up by.
     * Renaming a string therefore orphans existing items, while renaming a field does not. A
     * second register call with a name already used is rejected when it runs, so every string in
     * this class must be distinct.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "transportmod");

    // BLOCK ITEMS
    public static final RegistryObject<BlockItem> TRAFFIC_SPAWNER = ITEMS.register("traffic_spawner",
            () -> new BlockItem(ModBlocks.TRAFFIC_SPAWNER.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * TRAFFIC_SPAWNER above and this entry show the shape every BlockItem here follows:
     * ModBlocks.X.get() is called inside the lambda, not at field initialization. Forge fires
     * block registration before item registration, so the block exists by the time this supplier
     * runs. Moving the get() outside the lambda would run it during class initialization, before
     * any registry event, and it would fail. Each entry builds its own Item.Properties and passes
     * TransportMod.TRANSPORT_TAB to func_200916_a.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_DESPAWNER = ITEMS.register("traffic_despawner",
            () -> new BlockItem(ModBlocks.TRAFFIC_DESPAWNER.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TURN = ITEMS.register("turn",
            () -> new BlockItem(ModBlocks.TURN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UP = ITEMS.register("up",
            () -> new BlockItem(ModBlocks.UP.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> BELL = ITEMS.register("bell",
            () -> new BlockItem(ModBlocks.BELL.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> STATION = ITEMS.register("station",
            () -> new BlockItem(ModBlocks.STATION.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> STOP = ITEMS.register("stop",
            () -> new BlockItem(ModBlocks.STOP.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> EMERGENCY_SCENE = ITEMS.register("emergency_scene",
            () -> new BlockItem(ModBlocks.EMERGENCY_SCENE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * DETECTOR_C and DETECTOR_1 are separate entries, each tied to its own ModBlocks block.
     * Because the field type is RegistryObject<BlockItem>, callers can reach the block an item
     * places through BlockItem's getter without a cast.
     */
    public static final RegistryObject<BlockItem> DETECTOR_C = ITEMS.register("detector_c",
            () -> new BlockItem(ModBlocks.DETECTOR_C.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> DETECTOR_1 = ITEMS.register("detector_1",
            () -> new BlockItem(ModBlocks.DETECTOR_1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TROLLEYBUS_POLES_DOWN = ITEMS.register("trolleybus_poles_down",
            () -> new BlockItem(ModBlocks.TROLLEYBUS_POLES_DOWN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICBOX = ITEMS.register("trafficbox",
            () -> new BlockItem(ModBlocks.TRAFFICBOX.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_SIGN = ITEMS.register("underground_sign",
            () -> new BlockItem(ModBlocks.UNDERGROUND_SIGN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The registry string "underground_line1" and the block field UNDERGROUND_LINE1 carry a "1"
     * that this field's name drops. The same holds for UNDERGROUND_SCREEN and ARROW_SIGN below.
     * Resources and saved items follow the string, so any lookup must use "underground_line1" and
     * not the field name.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_LINE = ITEMS.register("underground_line1",
            () -> new BlockItem(ModBlocks.UNDERGROUND_LINE1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_SCREEN = ITEMS.register("underground_screen1",
            () -> new BlockItem(ModBlocks.UNDERGROUND_SCREEN1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ARROW_SIGN = ITEMS.register("arrow_sign1",
            () -> new BlockItem(ModBlocks.ARROW_SIGN1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_ELECTRIC_ACTIVATOR = ITEMS.register("underground_electric_activator",
            () -> new BlockItem(ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> PLATFORM_EDGE = ITEMS.register("platform_edge",
            () -> new BlockItem(ModBlocks.PLATFORM_EDGE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The five streetlamp entries leave the BlockItem shape: each builds a custom item class whose
     * constructor receives only Item.Properties, so this file ties them to no ModBlocks block. The
     * fields are typed RegistryObject<Item>, so code that needs SignStreetlamp or the other lamp
     * classes specifically must cast the result of get().
     */
    public static final RegistryObject<Item> SIGN_STREETLAMP = ITEMS.register("sign_streetlamp",
            () -> new SignStreetlamp(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_STREETLAMP = ITEMS.register("old_streetlamp",
            () -> new OldStreetlamp(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_STREETLAMP_DOUBLE = ITEMS.register("old_streetlamp_double",
            () -> new OldStreetlampDouble(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_STREETLAMP  = ITEMS.register("modern_streetlamp",
            () -> new ModernStreetlamp (new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_STREETLAMP_DOUBLE = ITEMS.register("modern_streetlamp_double",
            () -> new ModernStreetlampDouble(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * From here the list returns to plain BlockItem wrappers, and only the ModBlocks field changes
     * between entries. Adding a similar block means one more field of this shape plus a matching
     * block in ModBlocks, which must be registered there for the get() inside the lambda to
     * succeed.
     */
    public static final RegistryObject<BlockItem> CONE = ITEMS.register("cone",
            () -> new BlockItem(ModBlocks.CONE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> SEWER_COVER = ITEMS.register("sewer_cover",
            () -> new BlockItem(ModBlocks.SEWER_COVER.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Each traffic light entry wraps a different ModBlocks block; none of them shares a block, so
     * each of these items places exactly the block named in its own lambda.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_RED = ITEMS.register("traffic_red",
            () -> new BlockItem(ModBlocks.TRAFFIC_RED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_LEFT_RED = ITEMS.register("traffic_left_red",
            () -> new BlockItem(ModBlocks.TRAFFIC_LEFT_RED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_RIGHT_RED = ITEMS.register("traffic_right_red",
            () -> new BlockItem(ModBlocks.TRAFFIC_RIGHT_RED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_RED = ITEMS.register("traffic_transport_red",
            () -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_RED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_LEFT = ITEMS.register("traffic_transport_left",
            () -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_TRANSPORT_RIGHT = ITEMS.register("traffic_transport_right",
            () -> new BlockItem(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFIC_PDT_LW_R = ITEMS.register("traffic_pdt_lw_r",
            () -> new BlockItem(ModBlocks.TRAFFIC_PDT_LW_R.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The three "_full" entries follow the same shape. Here the registry names match their
     * ModBlocks field names, unlike the underground_line1 case above.
     */
    public static final RegistryObject<BlockItem> ELECTRIC_LINE_FULL = ITEMS.register("electric_line_full",
            () -> new BlockItem(ModBlocks.ELECTRIC_LINE_FULL.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TROLLEYBUS_LINE_FULL = ITEMS.register("trolleybus_line_full",
            () -> new BlockItem(ModBlocks.TROLLEYBUS_LINE_FULL.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> SKW_RAIL_FULL = ITEMS.register("skw_rail_full",
            () -> new BlockItem(ModBlocks.SKW_RAIL_FULL.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // CARS
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLACK = ITEMS.register("car_convertible_black", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * CAR_CONVERTIBLE_BLACK above and the five entries after it all construct CarConvertible with
     * identical properties. The constructor receives no color, so the variants differ only in
     * registry name and object identity, and any color-specific behavior has to key on one of
     * those. Each lambda builds a fresh instance; registering one shared instance under several
     * names would be rejected by the registry.
     */
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLUE = ITEMS.register("car_convertible_blue", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_LIME = ITEMS.register("car_convertible_lime", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_PINK = ITEMS.register("car_convertible_pink", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_WHITE = ITEMS.register("car_convertible_white", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_YELLOW = ITEMS.register("car_convertible_yellow", () -> new CarConvertible(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_AQUA = ITEMS.register("car_hatchback_aqua", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_BLUE = ITEMS.register("car_hatchback_blue", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_GRAY = ITEMS.register("car_hatchback_gray", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_GREEN = ITEMS.register("car_hatchback_green", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_WHITE = ITEMS.register("car_hatchback_white", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_HATCHBACK_PURPLE = ITEMS.register("car_hatchback_purple", () -> new CarHatchback(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The sedan, truck and van groups repeat the six-variant pattern, but their color sets differ
     * from class to class: the sedan has red and yellow, the truck has red and purple, and the van
     * has green and brown. Code that walks these variants cannot assume one shared color list
     * across vehicle types.
     */
    public static final RegistryObject<Item> CAR_SEDAN_BLACK = ITEMS.register("car_sedan_black", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_BLUE = ITEMS.register("car_sedan_blue", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_GRAY = ITEMS.register("car_sedan_gray", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_RED = ITEMS.register("car_sedan_red", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_WHITE = ITEMS.register("car_sedan_white", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SEDAN_YELLOW = ITEMS.register("car_sedan_yellow", () -> new CarSedan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_BLACK = ITEMS.register("car_truck_black", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_BLUE = ITEMS.register("car_truck_blue", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_GRAY = ITEMS.register("car_truck_gray", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_RED = ITEMS.register("car_truck_red", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_WHITE = ITEMS.register("car_truck_white", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_TRUCK_PURPLE = ITEMS.register("car_truck_purple", () -> new CarTruck(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_BLACK = ITEMS.register("car_van_black", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_BLUE = ITEMS.register("car_van_blue", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_GRAY = ITEMS.register("car_van_gray", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_GREEN = ITEMS.register("car_van_green", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_WHITE = ITEMS.register("car_van_white", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_VAN_BROWN = ITEMS.register("car_van_brown", () -> new CarVan(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The motorbike and the scooter each have a single entry with no color variants.
     */
    public static final RegistryObject<Item> CAR_MOTORBIKE = ITEMS.register("car_motorbike", () -> new CarMotorbike(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> CAR_SCOOTER = ITEMS.register("car_scooter", () -> new CarScooter(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Five distinct vehicles, from police car to fire truck, all construct CarEmergency with the
     * same properties. As with the car colors, the item class alone cannot tell them apart: the
     * registry name or a comparison against these specific fields is what distinguishes a police
     * van from an ambulance.
     */
    public static final RegistryObject<Item> POLICE_CAR = ITEMS.register("police_car", () -> new CarEmergency(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> POLICE_VAN = ITEMS.register("police_van", () -> new CarEmergency(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> AMBULANCE = ITEMS.register("ambulance", () -> new CarEmergency(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> EMERGENCY_CAR = ITEMS.register("emergency_car", () -> new CarEmergency(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> FIRETRUCK = ITEMS.register("firetruck", () -> new CarEmergency(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // LINES
    public static final RegistryObject<Item> LINE_1 = ITEMS.register("line_1", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * LINE_1 above through LINE_9 all build LineItem with identical properties. The line number
     * exists only in the registry name and field name, never as a constructor argument, so it has
     * to be recovered from the item's identity.
     */
    public static final RegistryObject<Item> LINE_2 = ITEMS.register("line_2", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_3 = ITEMS.register("line_3", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_4 = ITEMS.register("line_4", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_5 = ITEMS.register("line_5", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_6 = ITEMS.register("line_6", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_7 = ITEMS.register("line_7", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_8 = ITEMS.register("line_8", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LINE_9 = ITEMS.register("line_9", () -> new LineItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // BUS
    public static final RegistryObject<Item> ELECTRIC_BUS = ITEMS.register("electric_bus", () -> new ElectricBusItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Unlike the cars, each bus entry has its own item class, ElectricBusItem and LongBusItem, so
     * their behavior can differ in code rather than only by registry name.
     */
    public static final RegistryObject<Item> LONG_BUS = ITEMS.register("long_bus", () -> new LongBusItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // TROLLEYBUS
    public static final RegistryObject<Item> OLD_TROLLEYBUS = ITEMS.register("old_trolleybus", () -> new OldTrolleybusItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The three trolleybus entries each use a separate item class, following the bus pattern. None
     * of them sets a stack limit, unlike the tools further down.
     */
    public static final RegistryObject<Item> NEW_TROLLEYBUS = ITEMS.register("new_trolleybus", () -> new NewTrolleybusItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> LONG_TROLLEYBUS = ITEMS.register("long_trolleybus", () -> new LongTrolleybusItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // TRAM
    public static final RegistryObject<Item> OLD_TRAM = ITEMS.register("old_tram", () -> new OldTramItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The two tram entries use separate classes, OldTramItem and ModernTramItem, with the default
     * properties shared by most entries.
     */
    public static final RegistryObject<Item> MODERN_TRAM = ITEMS.register("modern_tram", () -> new ModernTramItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // TRAIN A, B
    public static final RegistryObject<Item> TRAIN_A = ITEMS.register("train_a", () -> new TrainAItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * TRAIN_A and TRAIN_B sit here, while TRAIN_C to TRAIN_E come after the spawn eggs. Field
     * placement only changes the order in which register is called; each item's id comes from its
     * name string, so the items can be regrouped without changing their ids.
     */
    public static final RegistryObject<Item> TRAIN_B = ITEMS.register("train_b", () -> new TrainBItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // SPAWN EGGS
    public static final RegistryObject<ForgeSpawnEggItem> BUS_LINE_BUILDER_SPAWN_EGG = ITEMS.register("bus_line_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.BUS_LINE_BUILDER, 0xFF009999, 0xFF66FFCC, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Spawn eggs pass ModEntities.X itself, without get(). ForgeSpawnEggItem takes a supplier of
     * the entity type and resolves it later, and entity types are registered after items, so
     * resolving it here would be too early. The two int literals are the egg's two colors as
     * ForgeSpawnEggItem's constructor defines them. They are the only thing telling the eggs apart
     * visually, and SKYWAY_LINE_BUILDER_SPAWN_EGG shares its first value with
     * PEDESTRIAN_SPAWN_EGG.
     */
    public static final RegistryObject<ForgeSpawnEggItem> SKYWAY_LINE_BUILDER_SPAWN_EGG = ITEMS.register("skyway_line_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.SKYWAY_LINE_BUILDER, 0xFFCCCCFF, 0xFF0033FF, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<ForgeSpawnEggItem> TROLLEYBUS_LINE_BUILDER_SPAWN_EGG = ITEMS.register("trolleybus_line_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.TROLLEYBUS_LINE_BUILDER, 0xFF000099, 0xFF3333FF, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<ForgeSpawnEggItem> TRAM_LINE_BUILDER_SPAWN_EGG = ITEMS.register("tram_line_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.TRAM_LINE_BUILDER, 0xFF990000, 0xFFFF3333, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<ForgeSpawnEggItem> UNDERGROUND_TRACK_BUILDER_SPAWN_EGG = ITEMS.register("underground_track_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.UNDERGROUND_TRACK_BUILDER, 0xFFCCCC00, 0xFFFFFF33, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<ForgeSpawnEggItem> STREET_BUILDER_SPAWN_EGG = ITEMS.register("street_builder_spawn_egg", () ->
            new ForgeSpawnEggItem(ModEntities.STREET_BUILDER, 0xFF666666, 0xFFCCCCCC, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * This egg uses PedestrianSpawnEgg with the same argument shape as ForgeSpawnEggItem and is
     * typed as that class, so callers get it back without a cast. Only ModEntities.PEDESTRIAN_1 is
     * passed, so this single egg is tied to that one entity type.
     */
    public static final RegistryObject<PedestrianSpawnEgg> PEDESTRIAN_SPAWN_EGG = ITEMS.register("pedestrian_spawn_egg", () ->
            new PedestrianSpawnEgg(ModEntities.PEDESTRIAN_1, 0xFFCCCCFF, 0xFF9999FF, new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // TRAIN
    public static final RegistryObject<Item> TRAIN_C = ITEMS.register("train_c", () -> new TrainCItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * TRAIN_C, TRAIN_D and TRAIN_E each have their own item class and default properties, matching
     * TRAIN_A and TRAIN_B above.
     */
    public static final RegistryObject<Item> TRAIN_D = ITEMS.register("train_d", () -> new TrainDItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> TRAIN_E = ITEMS.register("train_e", () -> new TrainEItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // TICKET
    public static final RegistryObject<Item> TICKET_VALID = ITEMS.register("ticket_valid", () -> new Item(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Both ticket entries are plain Item instances with no behavior of their own, so any check on
     * a ticket has to compare the held item against TICKET_VALID or TICKET_NOT_VALID. This entry
     * gets a bare Item.Properties with no func_200916_a call, so it joins no item group and is not
     * listed in any creative tab, while TICKET_VALID is.
     */
    public static final RegistryObject<Item> TICKET_NOT_VALID = ITEMS.register("ticket_not_valid", () -> new Item(new Item.Properties()));

    // CARD
    public static final RegistryObject<Item> CARD = ITEMS.register("card", () -> new Card(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // RAILWAY CROSSING
    public static final RegistryObject<Item> RAILWAY_CROSSING_ITEM = ITEMS.register("railway_crossing_item", () -> new RailwayCrossingItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // STATION GATES
    public static final RegistryObject<BlockItem> GATE_IN = ITEMS.register("gate_in_closed",
            () -> new BlockItem(ModBlocks.GATE_IN_CLOSED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * GATE_IN above registers as "gate_in_closed" and wraps ModBlocks.GATE_IN_CLOSED, and this
     * entry does the same for the exit gate. The items always place the closed block, and the
     * registry names keep the "_closed" suffix that the field names drop.
     */
    public static final RegistryObject<BlockItem> GATE_EXIT = ITEMS.register("gate_exit_closed",
            () -> new BlockItem(ModBlocks.GATE_EXIT_CLOSED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * The five escalator pieces are separate blocks, each with its own item, so base, belts, side
     * and the green piece are placed one by one. Nothing in this file derives one piece from
     * another.
     */
    public static final RegistryObject<BlockItem> ESCALATOR_BASE = ITEMS.register("escalator_base",
            () -> new BlockItem(ModBlocks.ESCALATOR_BASE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_UP = ITEMS.register("escalator_belt_up",
            () -> new BlockItem(ModBlocks.ESCALATOR_BELT_UP.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_DOWN = ITEMS.register("escalator_belt_down",
            () -> new BlockItem(ModBlocks.ESCALATOR_BELT_DOWN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_SIDE = ITEMS.register("escalator_side",
            () -> new BlockItem(ModBlocks.ESCALATOR_SIDE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ESCALATOR_GREEN = ITEMS.register("escalator_green",
            () -> new BlockItem(ModBlocks.ESCALATOR_GREEN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // SPAWNER SETTINGS
    public static final RegistryObject<Item> DIRECTION_CHANGER = ITEMS.register("spawner_changer", () -> new Item(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB).func_200917_a(1)));
    /**
     * DIRECTION_CHANGER above, registered as "spawner_changer", and this entry chain
     * func_200917_a(1) after the tab, as do ELEVATOR_WRENCH and TAXI_ORDER below. These four are
     * the only entries with that extra call, and removing it from one would make that tool differ
     * from the other three.
     */
    public static final RegistryObject<Item> VEHICLE_REMOVER = ITEMS.register("vehicle_remover", () -> new VehicleRemover(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB).func_200917_a(1)));

    /**
     * ELEVATOR_WRENCH, like DIRECTION_CHANGER, is a plain Item that does nothing when used. Its
     * effect can only come from other code checking whether the held item is this registry object.
     */
    public static final RegistryObject<Item> ELEVATOR_WRENCH = ITEMS.register("elevator_wrench", () -> new Item(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB).func_200917_a(1)));
    /**
     * TaxiOrder gets its own class and the same func_200917_a(1) call as the tools above, so it
     * carries both custom behavior and that restriction.
     */
    public static final RegistryObject<Item> TAXI_ORDER = ITEMS.register("taxi_order", () -> new TaxiOrder(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB).func_200917_a(1)));

    /**
     * The three door entries build custom item classes rather than BlockItems, so which block, if
     * any, they place is decided inside those classes and not here.
     */
    public static final RegistryObject<Item> PLATFORM_EDGE_DOOR = ITEMS.register("platform_edge_door_item", () -> new PlatformEdgeDoorItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> MODERN_ELEVATOR_DOOR = ITEMS.register("modern_elevator_door_item", () -> new ModernElevatorDoorItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<Item> OLD_ELEVATOR_DOOR = ITEMS.register("old_elevator_door_item", () -> new OldElevatorDoorItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * SKYWAY_ITEM is a single custom item with default tab properties and no stack call.
     */
    public static final RegistryObject<Item> SKYWAY_ITEM = ITEMS.register("skyway_item", () -> new SkywayItem(new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // MODULES
    public static final RegistryObject<BlockItem> CLOCK_WHITE = ITEMS.register("clock_white",
            () -> new BlockItem(ModBlocks.CLOCK_WHITE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * CLOCK_WHITE above and the three clocks here are four separate blocks that differ by color;
     * each color needs its own BlockItem entry.
     */
    public static final RegistryObject<BlockItem> CLOCK_GREEN = ITEMS.register("clock_green",
            () -> new BlockItem(ModBlocks.CLOCK_GREEN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> CLOCK_BLUE = ITEMS.register("clock_blue",
            () -> new BlockItem(ModBlocks.CLOCK_BLUE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> CLOCK_RED = ITEMS.register("clock_red",
            () -> new BlockItem(ModBlocks.CLOCK_RED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Only four house number entries are registered, nr 1, 2, 51 and 52. Any other number would
     * need both a ModBlocks block and a field of this shape.
     */
    public static final RegistryObject<BlockItem> LAMP_PLATE = ITEMS.register("lamp_plate",
            () -> new BlockItem(ModBlocks.LAMP_PLATE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_1 = ITEMS.register("house_nr_1",
            () -> new BlockItem(ModBlocks.HOUSE_NR_1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_2 = ITEMS.register("house_nr_2",
            () -> new BlockItem(ModBlocks.HOUSE_NR_2.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_51 = ITEMS.register("house_nr_51",
            () -> new BlockItem(ModBlocks.HOUSE_NR_51.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> HOUSE_NR_52 = ITEMS.register("house_nr_52",
            () -> new BlockItem(ModBlocks.HOUSE_NR_52.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * This streetlight is a plain BlockItem wrapping ModBlocks.STREETLIGHT, unlike the streetlamp
     * entries near the top, which use custom item classes with no ModBlocks reference.
     */
    public static final RegistryObject<BlockItem> STREETLIGHT = ITEMS.register("streetlight",
            () -> new BlockItem(ModBlocks.STREETLIGHT.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    // PLATES
    public static final RegistryObject<BlockItem> B1A = ITEMS.register("b1a",
            () -> new BlockItem(ModBlocks.B1A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * B1A above through B9A form the first of five nine-entry groups, with prefixes b, tb, t, u
     * and s and numbers 1 to 9 followed by "a", for 45 plate items in all. Each wraps the
     * ModBlocks field of the same name. The registry string is that field name in lower case, so
     * keeping the two in step avoids mismatches when adding a plate.
     */
    public static final RegistryObject<BlockItem> B2A = ITEMS.register("b2a",
            () -> new BlockItem(ModBlocks.B2A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B3A = ITEMS.register("b3a",
            () -> new BlockItem(ModBlocks.B3A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B4A = ITEMS.register("b4a",
            () -> new BlockItem(ModBlocks.B4A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B5A = ITEMS.register("b5a",
            () -> new BlockItem(ModBlocks.B5A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B6A = ITEMS.register("b6a",
            () -> new BlockItem(ModBlocks.B6A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B7A = ITEMS.register("b7a",
            () -> new BlockItem(ModBlocks.B7A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B8A = ITEMS.register("b8a",
            () -> new BlockItem(ModBlocks.B8A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> B9A = ITEMS.register("b9a",
            () -> new BlockItem(ModBlocks.B9A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The tb group uses the same numbering 1 to 9 as the b group; only the prefix separates their
     * ids, so "tb1a" and "b1a" are distinct entries.
     */
    public static final RegistryObject<BlockItem> TB1A = ITEMS.register("tb1a",
            () -> new BlockItem(ModBlocks.TB1A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB2A = ITEMS.register("tb2a",
            () -> new BlockItem(ModBlocks.TB2A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB3A = ITEMS.register("tb3a",
            () -> new BlockItem(ModBlocks.TB3A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB4A = ITEMS.register("tb4a",
            () -> new BlockItem(ModBlocks.TB4A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB5A = ITEMS.register("tb5a",
            () -> new BlockItem(ModBlocks.TB5A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB6A = ITEMS.register("tb6a",
            () -> new BlockItem(ModBlocks.TB6A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB7A = ITEMS.register("tb7a",
            () -> new BlockItem(ModBlocks.TB7A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB8A = ITEMS.register("tb8a",
            () -> new BlockItem(ModBlocks.TB8A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TB9A = ITEMS.register("tb9a",
            () -> new BlockItem(ModBlocks.TB9A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The t group follows the same shape. Its names are prefixes of the tb names, for example
     * "t1a" against "tb1a", but every id stays distinct because each full string differs.
     */
    public static final RegistryObject<BlockItem> T1A = ITEMS.register("t1a",
            () -> new BlockItem(ModBlocks.T1A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T2A = ITEMS.register("t2a",
            () -> new BlockItem(ModBlocks.T2A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T3A = ITEMS.register("t3a",
            () -> new BlockItem(ModBlocks.T3A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T4A = ITEMS.register("t4a",
            () -> new BlockItem(ModBlocks.T4A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T5A = ITEMS.register("t5a",
            () -> new BlockItem(ModBlocks.T5A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T6A = ITEMS.register("t6a",
            () -> new BlockItem(ModBlocks.T6A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T7A = ITEMS.register("t7a",
            () -> new BlockItem(ModBlocks.T7A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T8A = ITEMS.register("t8a",
            () -> new BlockItem(ModBlocks.T8A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> T9A = ITEMS.register("t9a",
            () -> new BlockItem(ModBlocks.T9A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The u group repeats the numbering with its own prefix and blocks.
     */
    public static final RegistryObject<BlockItem> U1A = ITEMS.register("u1a",
            () -> new BlockItem(ModBlocks.U1A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U2A = ITEMS.register("u2a",
            () -> new BlockItem(ModBlocks.U2A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U3A = ITEMS.register("u3a",
            () -> new BlockItem(ModBlocks.U3A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U4A = ITEMS.register("u4a",
            () -> new BlockItem(ModBlocks.U4A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U5A = ITEMS.register("u5a",
            () -> new BlockItem(ModBlocks.U5A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U6A = ITEMS.register("u6a",
            () -> new BlockItem(ModBlocks.U6A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U7A = ITEMS.register("u7a",
            () -> new BlockItem(ModBlocks.U7A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U8A = ITEMS.register("u8a",
            () -> new BlockItem(ModBlocks.U8A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> U9A = ITEMS.register("u9a",
            () -> new BlockItem(ModBlocks.U9A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The s group is the last of the five plate groups and follows the same numbering.
     */
    public static final RegistryObject<BlockItem> S1A = ITEMS.register("s1a",
            () -> new BlockItem(ModBlocks.S1A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S2A = ITEMS.register("s2a",
            () -> new BlockItem(ModBlocks.S2A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S3A = ITEMS.register("s3a",
            () -> new BlockItem(ModBlocks.S3A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S4A = ITEMS.register("s4a",
            () -> new BlockItem(ModBlocks.S4A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S5A = ITEMS.register("s5a",
            () -> new BlockItem(ModBlocks.S5A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S6A = ITEMS.register("s6a",
            () -> new BlockItem(ModBlocks.S6A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S7A = ITEMS.register("s7a",
            () -> new BlockItem(ModBlocks.S7A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S8A = ITEMS.register("s8a",
            () -> new BlockItem(ModBlocks.S8A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> S9A = ITEMS.register("s9a",
            () -> new BlockItem(ModBlocks.S9A.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * STREETPOST1 is a single numbered entry with no siblings in this file.
     */
    public static final RegistryObject<BlockItem> STREETPOST1 = ITEMS.register("streetpost1",
            () -> new BlockItem(ModBlocks.STREETPOST1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The stop marking and two platform barriers are separate blocks. The "_r" barrier has its own
     * ModBlocks block and item rather than being one block placed another way.
     */
    public static final RegistryObject<BlockItem> TRAIN_STOP_MARKING = ITEMS.register("train_stop_marking",
            () -> new BlockItem(ModBlocks.TRAIN_STOP_MARKING.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> PLATFORM_BARRIER = ITEMS.register("platform_barrier",
            () -> new BlockItem(ModBlocks.PLATFORM_BARRIER.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> PLATFORM_BARRIER_R = ITEMS.register("platform_barrier_r",
            () -> new BlockItem(ModBlocks.PLATFORM_BARRIER_R.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The four underground traffic entries and UNDERGROUND_SPEED_10 each wrap their own block.
     * Their registry names match the lower-cased field names.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_TRAFFIC_STANDARD_G = ITEMS.register("underground_traffic_standard_g",
            () -> new BlockItem(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_TRAFFIC_AUTO_B = ITEMS.register("underground_traffic_auto_b",
            () -> new BlockItem(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_TRAFFIC_CAUTION_Y = ITEMS.register("underground_traffic_caution_y",
            () -> new BlockItem(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_TRAFFIC_FULL_R = ITEMS.register("underground_traffic_full_r",
            () -> new BlockItem(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> UNDERGROUND_SPEED_10 = ITEMS.register("underground_speed_10",
            () -> new BlockItem(ModBlocks.UNDERGROUND_SPEED_10.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * TRAFFIC_SPEED_5 and UNDERGROUND_SPEED_10 are distinct blocks, so each speed value shown here
     * needs its own registered block and item.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_SPEED_5 = ITEMS.register("traffic_speed_5",
            () -> new BlockItem(ModBlocks.TRAFFIC_SPEED_5.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    /**
     * Each road sign from crossing to parking, and ROAD_CLOSED after them, is its own block with
     * its own BlockItem. Adding a sign means adding both.
     */
    public static final RegistryObject<BlockItem> TRAFFICSIGN_CROSSING = ITEMS.register("trafficsign_crossing",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_CROSSING.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_GIVEWAY = ITEMS.register("trafficsign_giveway",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_GIVEWAY.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_ROADWORKS = ITEMS.register("trafficsign_roadworks",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_ROADWORKS.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_NOENTRANCE = ITEMS.register("trafficsign_noentrance",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_NOENTRANCE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_STOP = ITEMS.register("trafficsign_stop",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_STOP.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_RIGHT = ITEMS.register("trafficsign_right",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_RIGHT.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_PARKING = ITEMS.register("trafficsign_parking",
            () -> new BlockItem(ModBlocks.TRAFFICSIGN_PARKING.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ROAD_CLOSED = ITEMS.register("road_closed",
            () -> new BlockItem(ModBlocks.ROAD_CLOSED.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * CROSSING, registered as "crossing", is a block item distinct from RAILWAY_CROSSING_ITEM
     * above, which uses a custom item class and is registered under a different name.
     */
    public static final RegistryObject<BlockItem> CROSSING = ITEMS.register("crossing",
            () -> new BlockItem(ModBlocks.CROSSING.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The fire alarm item wraps ModBlocks.FIRE_ALARM_OFF, so a placed alarm always starts as that
     * block; the file registers no item for any other alarm block.
     */
    public static final RegistryObject<BlockItem> SMOKE_DETECTOR = ITEMS.register("smoke_detector",
            () -> new BlockItem(ModBlocks.SMOKE_DETECTOR.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> FIRE_ALARM_OFF = ITEMS.register("fire_alarm_off",
            () -> new BlockItem(ModBlocks.FIRE_ALARM_OFF.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The machine entries, from ticket machine to PES0, are plain BlockItems. Whatever these
     * blocks do is defined by the blocks in ModBlocks; the items only place them.
     */
    public static final RegistryObject<BlockItem> TICKET_MACHINE = ITEMS.register("ticket_machine",
            () -> new BlockItem(ModBlocks.TICKET_MACHINE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> FUEL_MACHINE = ITEMS.register("fuel_machine",
            () -> new BlockItem(ModBlocks.FUEL_MACHINE.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> FACTORY = ITEMS.register("factory",
            () -> new BlockItem(ModBlocks.FACTORY.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ATM = ITEMS.register("atm",
            () -> new BlockItem(ModBlocks.ATM.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> PES0 = ITEMS.register("pes0",
            () -> new BlockItem(ModBlocks.PES0.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));

    /**
     * The elevator button, operating panel and floor number blocks each get an item. FLOORNUM_1 is
     * the only floor number registered here.
     */
    public static final RegistryObject<BlockItem> ELEVATOR_BTN = ITEMS.register("elevator_btn",
            () -> new BlockItem(ModBlocks.ELEVATOR_BTN.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> ELEVATOR_OPERATE_PANEL = ITEMS.register("elevator_operate_panel",
            () -> new BlockItem(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));
    public static final RegistryObject<BlockItem> FLOORNUM_1 = ITEMS.register("floornum_1",
            () -> new BlockItem(ModBlocks.FLOORNUM_1.get(), new Item.Properties().func_200916_a(TransportMod.TRANSPORT_TAB)));


    /**
     * Armor entries differ from the rest in two ways. They pass ItemGroup.field_78037_j to
     * func_200916_a instead of TransportMod.TRANSPORT_TAB, so they are listed in that group rather
     * than the mod's tab. They also get their behavior from ArmorItem, taking a ModArmorMaterials
     * material and an EquipmentSlotType. The four bulletproof pieces share BULLETPROOF and differ
     * only in slot; ArmorItem equips each piece only in the slot given here.
     */
    public static final RegistryObject<Item> BULLETPROOF_BOOTS = ITEMS.register("bulletproof_boots",
            () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    public static final RegistryObject<Item> BULLETPROOF_LEGGINGS = ITEMS.register("bulletproof_leggings",
            () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    public static final RegistryObject<Item> BULLETPROOF_CHESTPLATE = ITEMS.register("bulletproof_chestplate",
            () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    public static final RegistryObject<Item> BULLETPROOF_HELMET = ITEMS.register("bulletproof_helmet",
            () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));


    /**
     * The fireproof set repeats the bulletproof shape with ModArmorMaterials.FIREPROOF. Each of
     * its four pieces also chains func_234689_a_(), which no other entry in this file calls;
     * dropping it from one piece would make that piece differ from the rest of its set.
     */
    public static final RegistryObject<Item> FIREPROOF_BOOTS = ITEMS.register("fireproof_boots",
            () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    public static final RegistryObject<Item> FIREPROOF_LEGGINGS = ITEMS.register("fireproof_leggings",
            () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    public static final RegistryObject<Item> FIREPROOF_CHESTPLATE = ITEMS.register("fireproof_chestplate",
            () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    public static final RegistryObject<Item> FIREPROOF_HELMET = ITEMS.register("fireproof_helmet",
            () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));

    /**
     * The medical vest is a single chest piece with no matching boots, leggings or helmet, and
     * ModArmorMaterials.MEDICAL is used by no other entry here.
     */
    public static final RegistryObject<Item> MEDICAL_VEST = ITEMS.register("medical_vest",
            () -> new ArmorItem(ModArmorMaterials.MEDICAL, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));

    /**
     * Both reflective vests are chest pieces, but the yellow one uses TRAFFIC1 and the orange one
     * TRAFFIC2, so their material properties can be tuned separately in ModArmorMaterials.
     */
    public static final RegistryObject<Item> YELLOW_REFLECTIVE_VEST = ITEMS.register("yellow_reflective_vest",
            () -> new ArmorItem(ModArmorMaterials.TRAFFIC1, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));

    /**
     * Like the medical vest, this entry sets no func_234689_a_() call, which the fireproof set is
     * the only one to use.
     */
    public static final RegistryObject<Item> ORANGE_REFLECTIVE_VEST = ITEMS.register("orange_reflective_vest",
            () -> new ArmorItem(ModArmorMaterials.TRAFFIC2, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));




}

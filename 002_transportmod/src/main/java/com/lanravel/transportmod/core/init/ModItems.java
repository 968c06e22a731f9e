/*
 * Declares the mod's items as static registry handles that Forge fills in during item
 * registration, covering block items, vehicle and tool items, spawn eggs, tickets and armour. One
 * DeferredRegister, bound to the item registry under the "transportmod" namespace, receives one
 * named supplier per entry. The suppliers do not run when the fields initialize; they run when
 * Forge fires item registration, so every field is a RegistryObject that resolves to a real item
 * only after that event. Block items call get() on ModBlocks handles inside their suppliers, and
 * spawn eggs receive ModEntities handles rather than entity types, so both depend on those
 * registers being set up as well. Calling get() on any of these fields before registration has run
 * fails.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.objects.items.ComingSoonItem;
import com.lanravel.transportmod.objects.items.ConvertibleItem;
import com.lanravel.transportmod.objects.items.ElectricBusItem;
import com.lanravel.transportmod.objects.items.EmergencyCarItem;
import com.lanravel.transportmod.objects.items.HatchbackItem;
import com.lanravel.transportmod.objects.items.LinkingWire;
import com.lanravel.transportmod.objects.items.LongBusItem;
import com.lanravel.transportmod.objects.items.LongTrolleybusItem;
import com.lanravel.transportmod.objects.items.ModernStreetlamp;
import com.lanravel.transportmod.objects.items.ModernStreetlampDouble;
import com.lanravel.transportmod.objects.items.ModernTramItem;
import com.lanravel.transportmod.objects.items.MotorbikeItem;
import com.lanravel.transportmod.objects.items.NewTrolleybusItem;
import com.lanravel.transportmod.objects.items.OldStreetlamp;
import com.lanravel.transportmod.objects.items.OldStreetlampDouble;
import com.lanravel.transportmod.objects.items.OldTramItem;
import com.lanravel.transportmod.objects.items.OldTrolleybusItem;
import com.lanravel.transportmod.objects.items.PedestrianSpawnEgg;
import com.lanravel.transportmod.objects.items.ScooterItem;
import com.lanravel.transportmod.objects.items.SedanItem;
import com.lanravel.transportmod.objects.items.SignStreetlamp;
import com.lanravel.transportmod.objects.items.SkywayItem;
import com.lanravel.transportmod.objects.items.Smartphone;
import com.lanravel.transportmod.objects.items.SoundWrench;
import com.lanravel.transportmod.objects.items.TrainAItem;
import com.lanravel.transportmod.objects.items.TrainBItem;
import com.lanravel.transportmod.objects.items.TrainCItem;
import com.lanravel.transportmod.objects.items.TrainDItem;
import com.lanravel.transportmod.objects.items.TrainEItem;
import com.lanravel.transportmod.objects.items.TransportWrench;
import com.lanravel.transportmod.objects.items.TruckItem;
import com.lanravel.transportmod.objects.items.VanItem;
import com.lanravel.transportmod.objects.items.VehicleRemover;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static final fields, so the first access to the class, for example reading ITEMS,
 * runs every register call below in declaration order. Those calls only record a name and a
 * supplier, so loading the class creates no Item objects and touches no block or entity handle.
 * Adding an entry means adding one more static field here; a field declared in a different class
 * would join this register only if it also calls ITEMS.register.
 */
public class ModItems {

    /**
     * Forge runs the recorded suppliers only if this register has been handed to the mod event bus
     * with register(bus), and only during that bus's item registration event. Each name passed to
     * register becomes the path of the id "transportmod:<name>", so it must be a valid lowercase
     * resource path and must be unique within ITEMS. A duplicate name is rejected with an
     * exception, and so is a new entry added after the registration event has fired. The namespace
     * string has to agree with the ids that the mod's assets and data files use for the same
     * items.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "transportmod");

    /**
     * Each BlockItem supplier calls get() on the ModBlocks handle inside the lambda, not at field
     * initialization, because the block does not exist yet when this class loads. Forge registers
     * blocks before items, so by the time this supplier runs, ModBlocks.TRAFFIC_SPAWNER resolves.
     * Worlds store item stacks by id, so renaming "traffic_spawner" leaves stacks saved under the
     * old id unresolved. The Properties object is fresh per supplier and carries no settings, so
     * this item gets Item defaults.
     */
    public static final RegistryObject<BlockItem> TRAFFIC_SPAWNER = ITEMS.register("traffic_spawner", () -> new BlockItem(ModBlocks.TRAFFIC_SPAWNER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PEDESTRIAN_SPAWNER = ITEMS.register("pedestrian_spawner", () -> new BlockItem(ModBlocks.PEDESTRIAN_SPAWNER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFIC_DESPAWNER = ITEMS.register("traffic_despawner", () -> new BlockItem(ModBlocks.TRAFFIC_DESPAWNER.get(), new Item.Properties()));
    /**
     * The turn, bell, station and stop entries repeat the same pattern: the registry string, the
     * field name and the ModBlocks field name match one to one. A rename therefore has to touch
     * the ModBlocks field, this field and the string together. Changing only the string leaves the
     * Java code compiling but gives the item a new id.
     */
    public static final RegistryObject<BlockItem> TURN = ITEMS.register("turn", () -> new BlockItem(ModBlocks.TURN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BELL = ITEMS.register("bell", () -> new BlockItem(ModBlocks.BELL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> STATION = ITEMS.register("station", () -> new BlockItem(ModBlocks.STATION.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> STOP = ITEMS.register("stop", () -> new BlockItem(ModBlocks.STOP.get(), new Item.Properties()));
    /**
     * The fully qualified com.lanravel.transportmod.core.init.ModBlocks names the same class as
     * the plain ModBlocks used in other entries, since ModItems sits in that package. The two
     * spellings are interchangeable and change nothing at runtime.
     */
    public static final RegistryObject<BlockItem> EMERGENCY_SCENE = ITEMS.register("emergency_scene", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.EMERGENCY_SCENE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFIC_DETECTOR = ITEMS.register("traffic_detector", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRAFFIC_DETECTOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TROLLEYPOLES = ITEMS.register("trolleypoles", () -> new BlockItem(ModBlocks.TROLLEYPOLES.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICBOX = ITEMS.register("trafficbox", () -> new BlockItem(ModBlocks.TRAFFICBOX.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LINE_SIGN = ITEMS.register("line_sign", () -> new BlockItem(ModBlocks.LINE_SIGN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PLATFORM_CLOSED = ITEMS.register("platform_closed", () -> new BlockItem(ModBlocks.PLATFORM_CLOSED.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ARROW_SIGN = ITEMS.register("arrow_sign", () -> new BlockItem(ModBlocks.ARROW_SIGN.get(), new Item.Properties()));
    /**
     * The next sixteen entries are concrete slabs in the order white, orange, magenta, light blue,
     * yellow, lime, pink, gray, light gray, cyan, purple, blue, brown, green, red, black. Each one
     * wraps its own block, so adding a colour needs a new ModBlocks field and a new entry here. A
     * name here with no matching block field fails to compile rather than failing at runtime.
     */
    public static final RegistryObject<BlockItem> WHITE_CONCRETE_SLAB = ITEMS.register("white_concrete_slab", () -> new BlockItem(ModBlocks.WHITE_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ORANGE_CONCRETE_SLAB = ITEMS.register("orange_concrete_slab", () -> new BlockItem(ModBlocks.ORANGE_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> MAGENTA_CONCRETE_SLAB = ITEMS.register("magenta_concrete_slab", () -> new BlockItem(ModBlocks.MAGENTA_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIGHT_BLUE_CONCRETE_SLAB = ITEMS.register("light_blue_concrete_slab", () -> new BlockItem(ModBlocks.LIGHT_BLUE_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> YELLOW_CONCRETE_SLAB = ITEMS.register("yellow_concrete_slab", () -> new BlockItem(ModBlocks.YELLOW_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIME_CONCRETE_SLAB = ITEMS.register("lime_concrete_slab", () -> new BlockItem(ModBlocks.LIME_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PINK_CONCRETE_SLAB = ITEMS.register("pink_concrete_slab", () -> new BlockItem(ModBlocks.PINK_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GRAY_CONCRETE_SLAB = ITEMS.register("gray_concrete_slab", () -> new BlockItem(ModBlocks.GRAY_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIGHT_GRAY_CONCRETE_SLAB = ITEMS.register("light_gray_concrete_slab", () -> new BlockItem(ModBlocks.LIGHT_GRAY_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CYAN_CONCRETE_SLAB = ITEMS.register("cyan_concrete_slab", () -> new BlockItem(ModBlocks.CYAN_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PURPLE_CONCRETE_SLAB = ITEMS.register("purple_concrete_slab", () -> new BlockItem(ModBlocks.PURPLE_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BLUE_CONCRETE_SLAB = ITEMS.register("blue_concrete_slab", () -> new BlockItem(ModBlocks.BLUE_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BROWN_CONCRETE_SLAB = ITEMS.register("brown_concrete_slab", () -> new BlockItem(ModBlocks.BROWN_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GREEN_CONCRETE_SLAB = ITEMS.register("green_concrete_slab", () -> new BlockItem(ModBlocks.GREEN_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RED_CONCRETE_SLAB = ITEMS.register("red_concrete_slab", () -> new BlockItem(ModBlocks.RED_CONCRETE_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BLACK_CONCRETE_SLAB = ITEMS.register("black_concrete_slab", () -> new BlockItem(ModBlocks.BLACK_CONCRETE_SLAB.get(), new Item.Properties()));
    /**
     * The wool slabs use the same sixteen colours in the same order as the concrete slabs above,
     * one entry per colour. Each field name equals the ModBlocks field it wraps, with the same
     * lowercase string as its id.
     */
    public static final RegistryObject<BlockItem> WHITE_WOOL_SLAB = ITEMS.register("white_wool_slab", () -> new BlockItem(ModBlocks.WHITE_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ORANGE_WOOL_SLAB = ITEMS.register("orange_wool_slab", () -> new BlockItem(ModBlocks.ORANGE_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> MAGENTA_WOOL_SLAB = ITEMS.register("magenta_wool_slab", () -> new BlockItem(ModBlocks.MAGENTA_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIGHT_BLUE_WOOL_SLAB = ITEMS.register("light_blue_wool_slab", () -> new BlockItem(ModBlocks.LIGHT_BLUE_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> YELLOW_WOOL_SLAB = ITEMS.register("yellow_wool_slab", () -> new BlockItem(ModBlocks.YELLOW_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIME_WOOL_SLAB = ITEMS.register("lime_wool_slab", () -> new BlockItem(ModBlocks.LIME_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PINK_WOOL_SLAB = ITEMS.register("pink_wool_slab", () -> new BlockItem(ModBlocks.PINK_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GRAY_WOOL_SLAB = ITEMS.register("gray_wool_slab", () -> new BlockItem(ModBlocks.GRAY_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LIGHT_GRAY_WOOL_SLAB = ITEMS.register("light_gray_wool_slab", () -> new BlockItem(ModBlocks.LIGHT_GRAY_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CYAN_WOOL_SLAB = ITEMS.register("cyan_wool_slab", () -> new BlockItem(ModBlocks.CYAN_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PURPLE_WOOL_SLAB = ITEMS.register("purple_wool_slab", () -> new BlockItem(ModBlocks.PURPLE_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BLUE_WOOL_SLAB = ITEMS.register("blue_wool_slab", () -> new BlockItem(ModBlocks.BLUE_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BROWN_WOOL_SLAB = ITEMS.register("brown_wool_slab", () -> new BlockItem(ModBlocks.BROWN_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GREEN_WOOL_SLAB = ITEMS.register("green_wool_slab", () -> new BlockItem(ModBlocks.GREEN_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RED_WOOL_SLAB = ITEMS.register("red_wool_slab", () -> new BlockItem(ModBlocks.RED_WOOL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BLACK_WOOL_SLAB = ITEMS.register("black_wool_slab", () -> new BlockItem(ModBlocks.BLACK_WOOL_SLAB.get(), new Item.Properties()));
    /**
     * The computer, platform edge and platform door are ordinary block items with default
     * Properties. Any behaviour of theirs belongs to the blocks they place, since BlockItem adds
     * nothing beyond placing its block.
     */
    public static final RegistryObject<BlockItem> COMPUTER = ITEMS.register("computer", () -> new BlockItem(ModBlocks.COMPUTER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PLATFORM_EDGE = ITEMS.register("platform_edge", () -> new BlockItem(ModBlocks.PLATFORM_EDGE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PLATFORM_DOOR = ITEMS.register("platform_door", () -> new BlockItem(ModBlocks.PLATFORM_DOOR.get(), new Item.Properties()));
    /**
     * The five streetlamp entries use their own Item subclasses built from Properties alone, with
     * no block handle passed in, so any link to a block lives inside those classes. The handles
     * are declared RegistryObject<Item>, so get() returns a plain Item and a caller that needs
     * SignStreetlamp or the other subclasses must cast.
     */
    public static final RegistryObject<Item> SIGN_STREETLAMP = ITEMS.register("sign_streetlamp", () -> new SignStreetlamp(new Item.Properties()));
    public static final RegistryObject<Item> OLD_STREETLAMP = ITEMS.register("old_streetlamp", () -> new OldStreetlamp(new Item.Properties()));
    public static final RegistryObject<Item> OLD_STREETLAMP_DOUBLE = ITEMS.register("old_streetlamp_double", () -> new OldStreetlampDouble(new Item.Properties()));
    public static final RegistryObject<Item> MODERN_STREETLAMP = ITEMS.register("modern_streetlamp", () -> new ModernStreetlamp(new Item.Properties()));
    public static final RegistryObject<Item> MODERN_STREETLAMP_DOUBLE = ITEMS.register("modern_streetlamp_double", () -> new ModernStreetlampDouble(new Item.Properties()));
    /**
     * From the cone onward the block items return to the BlockItem pattern with default
     * Properties. The sewer cover and cone follow the same naming rule as the entries above.
     */
    public static final RegistryObject<BlockItem> CONE = ITEMS.register("cone", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.CONE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> SEWER_COVER = ITEMS.register("sewer_cover", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.SEWER_COVER.get(), new Item.Properties()));
    /**
     * The seven traffic light entries are separate blocks and separate items: regular, left,
     * right, three transport variants and a pedestrian light. They are not block states of one
     * light, so each needs its own ModBlocks field and its own id. The tram traffic light and
     * junction light further down are separate again.
     */
    public static final RegistryObject<BlockItem> REGULAR_TRAFFIC_LIGHT = ITEMS.register("regular_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.REGULAR_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> LEFT_TRAFFIC_LIGHT = ITEMS.register("left_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.LEFT_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RIGHT_TRAFFIC_LIGHT = ITEMS.register("right_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.RIGHT_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRANSPORT_TRAFFIC_LIGHT = ITEMS.register("transport_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRANSPORT_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRANSPORT_LEFT_TRAFFIC_LIGHT = ITEMS.register("transport_left_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRANSPORT_LEFT_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRANSPORT_RIGHT_TRAFFIC_LIGHT = ITEMS.register("transport_right_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRANSPORT_RIGHT_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PEDESTRIAN_TRAFFIC_LIGHT = ITEMS.register("pedestrian_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.PEDESTRIAN_TRAFFIC_LIGHT.get(), new Item.Properties()));
    /**
     * The electric line and trolleybus line are two different blocks with two different ids, even
     * though they are declared next to each other.
     */
    public static final RegistryObject<BlockItem> ELECTRIC_LINE = ITEMS.register("electric_line", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ELECTRIC_LINE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TROLLEYBUS_LINE = ITEMS.register("trolleybus_line", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TROLLEYBUS_LINE.get(), new Item.Properties()));
    /**
     * The rail group places skw_rail, rail and old_rail, then powered_rail3 and powered_rail4,
     * each with an old_ counterpart. Every old_ entry wraps its own block handle, so the old and
     * new versions are distinct items and are not variants chosen at placement.
     */
    public static final RegistryObject<BlockItem> SKW_RAIL = ITEMS.register("skw_rail", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.SKW_RAIL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAIL = ITEMS.register("rail", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.RAIL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> OLD_RAIL = ITEMS.register("old_rail", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.OLD_RAIL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> POWERED_RAIL3 = ITEMS.register("powered_rail3", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.POWERED_RAIL3.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> OLD_POWERED_RAIL3 = ITEMS.register("old_powered_rail3", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.OLD_POWERED_RAIL3.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> POWERED_RAIL4 = ITEMS.register("powered_rail4", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.POWERED_RAIL4.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> OLD_POWERED_RAIL4 = ITEMS.register("old_powered_rail4", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.OLD_POWERED_RAIL4.get(), new Item.Properties()));
    /**
     * The tram tracks and old tram tracks follow the same old and new pairing as the rails, and
     * the rail crossing is its own block item.
     */
    public static final RegistryObject<BlockItem> TRAM_TRACKS = ITEMS.register("tram_tracks", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRAM_TRACKS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> OLD_TRAM_TRACKS = ITEMS.register("old_tram_tracks", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.OLD_TRAM_TRACKS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAIL_CROSSING = ITEMS.register("rail_crossing", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.RAIL_CROSSING.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAM_TRAFFIC_LIGHT = ITEMS.register("tram_traffic_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.TRAM_TRAFFIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> JUNCTION_LIGHT = ITEMS.register("junction_light", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.JUNCTION_LIGHT.get(), new Item.Properties()));
    /**
     * The information screen and the three signs are plain block items. Any text or configuration
     * they show has to be stored by their blocks, since default Properties carry no data.
     */
    public static final RegistryObject<BlockItem> INFORMATION_SCREEN = ITEMS.register("information_screen", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.INFORMATION_SCREEN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CITY_SIGN = ITEMS.register("city_sign", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.CITY_SIGN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> SHARP_TURN_SIGN = ITEMS.register("sharp_turn_sign", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.SHARP_TURN_SIGN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> STREET_NAME_SIGN = ITEMS.register("street_name_sign", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.STREET_NAME_SIGN.get(), new Item.Properties()));
    /**
     * The six sound wrenches share SoundWrench and identical arguments, so nothing passed here
     * tells them apart. Any difference between city, port, airport, depot, underground and remove
     * wrenches at runtime cannot come from the constructor. It has to come from the item's own
     * registry identity inside SoundWrench. Each passes 1 to m_41487_ on its Properties, the same
     * call that the transport wrench, vehicle remover, technical wrench and smartphone make
     * further down.
     */
    public static final RegistryObject<Item> CITY_SOUND_WRENCH = ITEMS.register("city_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PORT_SOUND_WRENCH = ITEMS.register("port_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> AIRPORT_SOUND_WRENCH = ITEMS.register("airport_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DEPOT_SOUND_WRENCH = ITEMS.register("depot_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> UNDERGROUND_SOUND_WRENCH = ITEMS.register("underground_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> REMOVE_SOUND_WRENCH = ITEMS.register("remove_sound_wrench", () -> new SoundWrench(new Item.Properties().m_41487_(1)));
    /**
     * The six convertible colours share ConvertibleItem with identical default Properties, so no
     * colour value reaches the item through its constructor. The colour exists here only in the
     * registry name and the field name. Code that needs it must work from which handle a stack
     * matches.
     */
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLACK = ITEMS.register("car_convertible_black", () -> new ConvertibleItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_BLUE = ITEMS.register("car_convertible_blue", () -> new ConvertibleItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_LIME = ITEMS.register("car_convertible_lime", () -> new ConvertibleItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_PINK = ITEMS.register("car_convertible_pink", () -> new ConvertibleItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_WHITE = ITEMS.register("car_convertible_white", () -> new ConvertibleItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_CONVERTIBLE_YELLOW = ITEMS.register("car_convertible_yellow", () -> new ConvertibleItem(new Item.Properties()));
    /**
     * The hatchbacks repeat the six-per-model pattern with their own colour set: aqua, blue, gray,
     * green, white and purple. Colour sets differ between models, so a colour valid for one
     * vehicle class may have no entry for another.
     */
    public static final RegistryObject<Item> CAR_HATCHBACK_AQUA = ITEMS.register("car_hatchback_aqua", () -> new HatchbackItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_HATCHBACK_BLUE = ITEMS.register("car_hatchback_blue", () -> new HatchbackItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_HATCHBACK_GRAY = ITEMS.register("car_hatchback_gray", () -> new HatchbackItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_HATCHBACK_GREEN = ITEMS.register("car_hatchback_green", () -> new HatchbackItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_HATCHBACK_WHITE = ITEMS.register("car_hatchback_white", () -> new HatchbackItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_HATCHBACK_PURPLE = ITEMS.register("car_hatchback_purple", () -> new HatchbackItem(new Item.Properties()));
    /**
     * The sedan set is black, blue, gray, red, white and yellow, six SedanItem instances built
     * with the same arguments.
     */
    public static final RegistryObject<Item> CAR_SEDAN_BLACK = ITEMS.register("car_sedan_black", () -> new SedanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SEDAN_BLUE = ITEMS.register("car_sedan_blue", () -> new SedanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SEDAN_GRAY = ITEMS.register("car_sedan_gray", () -> new SedanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SEDAN_RED = ITEMS.register("car_sedan_red", () -> new SedanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SEDAN_WHITE = ITEMS.register("car_sedan_white", () -> new SedanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SEDAN_YELLOW = ITEMS.register("car_sedan_yellow", () -> new SedanItem(new Item.Properties()));
    /**
     * The truck set is black, blue, gray, red, white and purple. It matches the sedan set except
     * that purple replaces yellow.
     */
    public static final RegistryObject<Item> CAR_TRUCK_BLACK = ITEMS.register("car_truck_black", () -> new TruckItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_TRUCK_BLUE = ITEMS.register("car_truck_blue", () -> new TruckItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_TRUCK_GRAY = ITEMS.register("car_truck_gray", () -> new TruckItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_TRUCK_RED = ITEMS.register("car_truck_red", () -> new TruckItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_TRUCK_WHITE = ITEMS.register("car_truck_white", () -> new TruckItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_TRUCK_PURPLE = ITEMS.register("car_truck_purple", () -> new TruckItem(new Item.Properties()));
    /**
     * The van set is black, blue, gray, green, white and brown. As with the other models, each
     * colour is a separate id sharing one item class.
     */
    public static final RegistryObject<Item> CAR_VAN_BLACK = ITEMS.register("car_van_black", () -> new VanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_VAN_BLUE = ITEMS.register("car_van_blue", () -> new VanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_VAN_GRAY = ITEMS.register("car_van_gray", () -> new VanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_VAN_GREEN = ITEMS.register("car_van_green", () -> new VanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_VAN_WHITE = ITEMS.register("car_van_white", () -> new VanItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_VAN_BROWN = ITEMS.register("car_van_brown", () -> new VanItem(new Item.Properties()));
    /**
     * The motorbike and scooter each have a single entry with their own class, so unlike the car
     * models they have no colour variants registered here.
     */
    public static final RegistryObject<Item> CAR_MOTORBIKE = ITEMS.register("car_motorbike", () -> new MotorbikeItem(new Item.Properties()));
    public static final RegistryObject<Item> CAR_SCOOTER = ITEMS.register("car_scooter", () -> new ScooterItem(new Item.Properties()));
    /**
     * Five ids share EmergencyCarItem with identical arguments: police car, police van, ambulance,
     * emergency car and fire truck. Which vehicle a stack stands for is carried only by its
     * registry entry, not by any value passed here.
     */
    public static final RegistryObject<Item> POLICE_CAR = ITEMS.register("police_car", () -> new EmergencyCarItem(new Item.Properties()));
    public static final RegistryObject<Item> POLICE_VAN = ITEMS.register("police_van", () -> new EmergencyCarItem(new Item.Properties()));
    public static final RegistryObject<Item> AMBULANCE = ITEMS.register("ambulance", () -> new EmergencyCarItem(new Item.Properties()));
    public static final RegistryObject<Item> EMERGENCY_CAR = ITEMS.register("emergency_car", () -> new EmergencyCarItem(new Item.Properties()));
    public static final RegistryObject<Item> FIRETRUCK = ITEMS.register("firetruck", () -> new EmergencyCarItem(new Item.Properties()));
    /**
     * The electric bus, long bus and the three trolleybuses each get their own item class, in
     * contrast to the shared classes used for car colours and emergency vehicles.
     */
    public static final RegistryObject<Item> ELECTRIC_BUS = ITEMS.register("electric_bus", () -> new ElectricBusItem(new Item.Properties()));
    public static final RegistryObject<Item> LONG_BUS = ITEMS.register("long_bus", () -> new LongBusItem(new Item.Properties()));
    public static final RegistryObject<Item> OLD_TROLLEYBUS = ITEMS.register("old_trolleybus", () -> new OldTrolleybusItem(new Item.Properties()));
    public static final RegistryObject<Item> NEW_TROLLEYBUS = ITEMS.register("new_trolleybus", () -> new NewTrolleybusItem(new Item.Properties()));
    public static final RegistryObject<Item> LONG_TROLLEYBUS = ITEMS.register("long_trolleybus", () -> new LongTrolleybusItem(new Item.Properties()));
    /**
     * The old and modern trams each have a dedicated class, and so do trains A and B. Trains C, D
     * and E are registered further down, after the spawn eggs.
     */
    public static final RegistryObject<Item> OLD_TRAM = ITEMS.register("old_tram", () -> new OldTramItem(new Item.Properties()));
    public static final RegistryObject<Item> MODERN_TRAM = ITEMS.register("modern_tram", () -> new ModernTramItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_A = ITEMS.register("train_a", () -> new TrainAItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_B = ITEMS.register("train_b", () -> new TrainBItem(new Item.Properties()));
    /**
     * Six entries share ComingSoonItem with identical arguments: old_bus, long_old_bus,
     * retro_tram, train_f, train_g and train_h. They reserve these ids while their behaviour comes
     * from that single class. Switching one of them to a dedicated class later keeps the id, so
     * existing stacks still resolve.
     */
    public static final RegistryObject<Item> OLD_BUS = ITEMS.register("old_bus", () -> new ComingSoonItem(new Item.Properties()));
    public static final RegistryObject<Item> LONG_OLD_BUS = ITEMS.register("long_old_bus", () -> new ComingSoonItem(new Item.Properties()));
    public static final RegistryObject<Item> RETRO_TRAM = ITEMS.register("retro_tram", () -> new ComingSoonItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_F = ITEMS.register("train_f", () -> new ComingSoonItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_G = ITEMS.register("train_g", () -> new ComingSoonItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_H = ITEMS.register("train_h", () -> new ComingSoonItem(new Item.Properties()));
    /**
     * ForgeSpawnEggItem receives the ModEntities RegistryObject itself, which is a Supplier,
     * rather than its get() value. This lets the egg be built during item registration, before
     * entity types are available, and the type is looked up only when the egg is used. The two
     * ints are the egg's base and spot colours in ARGB form; the leading FF byte in each makes
     * them fully opaque.
     */
    public static final RegistryObject<ForgeSpawnEggItem> BUS_LINE_BUILDER_SPAWN_EGG = ITEMS.register("bus_line_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BUS_LINE_BUILDER, 0xFF009999, 0xFF66FFCC, new Item.Properties()));

    /**
     * The skyway builder egg uses the same base colour as the pedestrian egg, 0xFFCCCCFF, so the
     * two eggs differ only by their spot colours.
     */
    public static final RegistryObject<ForgeSpawnEggItem> SKYWAY_LINE_BUILDER_SPAWN_EGG = ITEMS.register("skyway_line_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SKYWAY_LINE_BUILDER, 0xFFCCCCFF, 0xFF0033FF, new Item.Properties()));

    /**
     * The trolleybus line builder egg follows the same four-argument pattern, with
     * ModEntities.TROLLEYBUS_LINE_BUILDER passed as an unresolved handle.
     */
    public static final RegistryObject<ForgeSpawnEggItem> TROLLEYBUS_LINE_BUILDER_SPAWN_EGG = ITEMS.register("trolleybus_line_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TROLLEYBUS_LINE_BUILDER, 0xFF000099, 0xFF3333FF, new Item.Properties()));

    /**
     * The tram line builder egg passes ModEntities.TRAM_LINE_BUILDER the same way, so its entity
     * type is also resolved lazily.
     */
    public static final RegistryObject<ForgeSpawnEggItem> TRAM_LINE_BUILDER_SPAWN_EGG = ITEMS.register("tram_line_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TRAM_LINE_BUILDER, 0xFF990000, 0xFFFF3333, new Item.Properties()));

    /**
     * The underground track builder egg has the same shape. Its registry name ends in _spawn_egg
     * like the other eggs, and its prefix matches the ModEntities field it wraps.
     */
    public static final RegistryObject<ForgeSpawnEggItem> UNDERGROUND_TRACK_BUILDER_SPAWN_EGG = ITEMS.register("underground_track_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.UNDERGROUND_TRACK_BUILDER, 0xFFCCCC00, 0xFFFFFF33, new Item.Properties()));

    /**
     * The street builder egg completes the builder group. All of these builder eggs except the
     * last one sit together; the overground builder egg follows the pedestrian egg.
     */
    public static final RegistryObject<ForgeSpawnEggItem> STREET_BUILDER_SPAWN_EGG = ITEMS.register("street_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.STREET_BUILDER, 0xFF666666, 0xFFCCCCCC, new Item.Properties()));

    /**
     * PedestrianSpawnEgg takes the same four arguments, an entity handle, two colours and
     * Properties, and the field is declared with that subclass, so get() returns it without a
     * cast. Only ModEntities.PEDESTRIAN_1 is passed in.
     */
    public static final RegistryObject<PedestrianSpawnEgg> PEDESTRIAN_SPAWN_EGG = ITEMS.register("pedestrian_spawn_egg",
            () -> new PedestrianSpawnEgg(ModEntities.PEDESTRIAN_1, 0xFFCCCCFF, 0xFF9999FF, new Item.Properties()));

    /**
     * The registry name "overground_builder_spawn_egg" and the field name drop the word railway
     * that appears in ModEntities.OVERGROUND_RAILWAY_BUILDER. A search by entity name will not
     * find the egg's id.
     */
    public static final RegistryObject<ForgeSpawnEggItem> OVERGROUND_BUILDER_SPAWN_EGG = ITEMS.register("overground_builder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.OVERGROUND_RAILWAY_BUILDER, 0xFF009900, 0xFF00FF33, new Item.Properties()));
    /**
     * Trains C, D and E sit after the eggs. Declaration order only decides the order in which the
     * register hands entries to Forge, not their ids, so they could be moved next to trains A and
     * B without changing any stored data.
     */
    public static final RegistryObject<Item> TRAIN_C = ITEMS.register("train_c", () -> new TrainCItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_D = ITEMS.register("train_d", () -> new TrainDItem(new Item.Properties()));
    public static final RegistryObject<Item> TRAIN_E = ITEMS.register("train_e", () -> new TrainEItem(new Item.Properties()));
    /**
     * The linking wire uses its own item class with default Properties, so it stacks like an
     * ordinary item.
     */
    public static final RegistryObject<Item> LINKING_WIRE = ITEMS.register("linking_wire", () -> new LinkingWire(new Item.Properties()));
    /**
     * The three ticket entries are plain Item instances with default Properties and no subclass,
     * so they have no behaviour of their own. Valid, used and not valid differ only by registry
     * entry. Code that treats a ticket as one of these states can only tell them apart by
     * comparing a stack's item with these handles.
     */
    public static final RegistryObject<Item> TICKET_VALID = ITEMS.register("ticket_valid", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TICKET_USED = ITEMS.register("ticket_used", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TICKET_NOT_VALID = ITEMS.register("ticket_not_valid", () -> new Item(new Item.Properties()));
    /**
     * The card has its own class, unlike the tickets, so any logic for it lives in Card rather
     * than in code comparing handles.
     */
    public static final RegistryObject<Item> CARD = ITEMS.register("card", () -> new Card(new Item.Properties()));
    /**
     * The railway barrier and the two gates, entry and exit, are separate blocks, each wrapped by
     * its own block item with default Properties.
     */
    public static final RegistryObject<BlockItem> RAILWAY_BARRIER = ITEMS.register("railway_barrier", () -> new BlockItem(ModBlocks.RAILWAY_BARRIER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GATE_IN = ITEMS.register("gate_in", () -> new BlockItem(ModBlocks.GATE_IN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GATE_EXIT = ITEMS.register("gate_exit", () -> new BlockItem(ModBlocks.GATE_EXIT.get(), new Item.Properties()));
    /**
     * The escalator is split into five independently placed blocks: base, upward belt, downward
     * belt, side and indicator. Up and down are separate blocks rather than one block with a
     * direction.
     */
    public static final RegistryObject<BlockItem> ESCALATOR_BASE = ITEMS.register("escalator_base", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ESCALATOR_BASE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_UP = ITEMS.register("escalator_belt_up", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ESCALATOR_BELT_UP.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ESCALATOR_BELT_DOWN = ITEMS.register("escalator_belt_down", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ESCALATOR_BELT_DOWN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ESCALATOR_SIDE = ITEMS.register("escalator_side", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ESCALATOR_SIDE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ESCALATOR_INDICATOR = ITEMS.register("escalator_indicator", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ESCALATOR_INDICATOR.get(), new Item.Properties()));
    /**
     * The transport wrench, vehicle remover and smartphone have their own classes and, like the
     * sound wrenches, pass 1 to m_41487_. The skyway item is built without that call, so it keeps
     * the Properties defaults.
     */
    public static final RegistryObject<Item> TRANSPORT_WRENCH = ITEMS.register("transport_wrench", () -> new TransportWrench(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> VEHICLE_REMOVER = ITEMS.register("vehicle_remover", () -> new VehicleRemover(new Item.Properties().m_41487_(1)));
    /**
     * The technical wrench is a plain Item, not a subclass, with the same m_41487_ call as the
     * other wrenches. Using it runs only the behaviour Item itself provides.
     */
    public static final RegistryObject<Item> TECHNICAL_WRENCH = ITEMS.register("technical_wrench", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SMARTPHONE = ITEMS.register("smartphone", () -> new Smartphone(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SKYWAY_ITEM = ITEMS.register("skyway_item", () -> new SkywayItem(new Item.Properties()));
    /**
     * The modern and old elevator doors are two blocks with separate ids. The four clocks are one
     * block per colour: white, green, blue and red.
     */
    public static final RegistryObject<BlockItem> MODERN_ELEVATOR_DOOR = ITEMS.register("modern_elevator_door", () -> new BlockItem(ModBlocks.MODERN_ELEVATOR_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> OLD_ELEVATOR_DOOR = ITEMS.register("old_elevator_door", () -> new BlockItem(ModBlocks.OLD_ELEVATOR_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CLOCK_WHITE = ITEMS.register("clock_white", () -> new BlockItem(ModBlocks.CLOCK_WHITE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CLOCK_GREEN = ITEMS.register("clock_green", () -> new BlockItem(ModBlocks.CLOCK_GREEN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CLOCK_BLUE = ITEMS.register("clock_blue", () -> new BlockItem(ModBlocks.CLOCK_BLUE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CLOCK_RED = ITEMS.register("clock_red", () -> new BlockItem(ModBlocks.CLOCK_RED.get(), new Item.Properties()));
    /**
     * The lamp plate and house number are plain block items, and as with the signs any
     * configurable content has to live in the blocks they place.
     */
    public static final RegistryObject<BlockItem> LAMP_PLATE = ITEMS.register("lamp_plate", () -> new BlockItem(ModBlocks.LAMP_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> HOUSE_NUMBER = ITEMS.register("house_number", () -> new BlockItem(ModBlocks.HOUSE_NUMBER.get(), new Item.Properties()));
    /**
     * Railway ends come in an old and a new version, matching the old and new pairing used for
     * rails and tram tracks.
     */
    public static final RegistryObject<BlockItem> OLD_RAILWAY_END = ITEMS.register("old_railway_end", () -> new BlockItem(ModBlocks.OLD_RAILWAY_END.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_END = ITEMS.register("railway_end", () -> new BlockItem(ModBlocks.RAILWAY_END.get(), new Item.Properties()));
    /**
     * The transport spawner is a block distinct from the traffic spawner and pedestrian spawner
     * registered at the top. Its ModBlocks field, item field and id are all separate from those
     * two.
     */
    public static final RegistryObject<BlockItem> TRANSPORT_SPAWNER = ITEMS.register("transport_spawner", () -> new BlockItem(ModBlocks.TRANSPORT_SPAWNER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> STREETPOST = ITEMS.register("streetpost", () -> new BlockItem(ModBlocks.STREETPOST.get(), new Item.Properties()));
    /**
     * The train stop marking, platform barrier and platform barrier gate are separate blocks, each
     * wrapped by a plain BlockItem.
     */
    public static final RegistryObject<BlockItem> TRAIN_STOP_MARKING = ITEMS.register("train_stop_marking", () -> new BlockItem(ModBlocks.TRAIN_STOP_MARKING.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PLATFORM_BARRIER = ITEMS.register("platform_barrier", () -> new BlockItem(ModBlocks.PLATFORM_BARRIER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PLATFORM_BARRIER_GATE = ITEMS.register("platform_barrier_gate", () -> new BlockItem(ModBlocks.PLATFORM_BARRIER_GATE.get(), new Item.Properties()));
    /**
     * Eight railway signal variants follow: standard2, auto, caution, regular, standard3, signal
     * barrier, junction and full. The digit suffixes are part of the ids, so standard2 and
     * standard3 are separate blocks and not states of one.
     */
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_STANDARD2 = ITEMS.register("railway_traffic_standard2", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_STANDARD2.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_AUTO = ITEMS.register("railway_traffic_auto", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_AUTO.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_CAUTION = ITEMS.register("railway_traffic_caution", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_CAUTION.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_REGULAR = ITEMS.register("railway_traffic_regular", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_STANDARD3 = ITEMS.register("railway_traffic_standard3", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_SIGNAL_BARRIER = ITEMS.register("railway_traffic_signal_barrier", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_SIGNAL_BARRIER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_JUNCTION = ITEMS.register("railway_traffic_junction", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAILWAY_TRAFFIC_FULL = ITEMS.register("railway_traffic_full", () -> new BlockItem(ModBlocks.RAILWAY_TRAFFIC_FULL.get(), new Item.Properties()));
    /**
     * The underground speed and traffic speed entries are separate blocks with their own ids, one
     * under the underground prefix and one under the traffic prefix.
     */
    public static final RegistryObject<BlockItem> UNDERGROUND_SPEED = ITEMS.register("underground_speed", () -> new BlockItem(ModBlocks.UNDERGROUND_SPEED.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFIC_SPEED = ITEMS.register("traffic_speed", () -> new BlockItem(ModBlocks.TRAFFIC_SPEED.get(), new Item.Properties()));
    /**
     * Seven traffic sign entries share the trafficsign_ prefix: crossing, give way, roadworks, no
     * entrance, stop, right and parking. The road closed and crossing entries that follow lack the
     * prefix, so the crossing sign and the crossing block are two different items.
     */
    public static final RegistryObject<BlockItem> TRAFFICSIGN_CROSSING = ITEMS.register("trafficsign_crossing", () -> new BlockItem(ModBlocks.TRAFFICSIGN_CROSSING.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_GIVEWAY = ITEMS.register("trafficsign_giveway", () -> new BlockItem(ModBlocks.TRAFFICSIGN_GIVEWAY.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_ROADWORKS = ITEMS.register("trafficsign_roadworks", () -> new BlockItem(ModBlocks.TRAFFICSIGN_ROADWORKS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_NOENTRANCE = ITEMS.register("trafficsign_noentrance", () -> new BlockItem(ModBlocks.TRAFFICSIGN_NOENTRANCE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_STOP = ITEMS.register("trafficsign_stop", () -> new BlockItem(ModBlocks.TRAFFICSIGN_STOP.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_RIGHT = ITEMS.register("trafficsign_right", () -> new BlockItem(ModBlocks.TRAFFICSIGN_RIGHT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> TRAFFICSIGN_PARKING = ITEMS.register("trafficsign_parking", () -> new BlockItem(ModBlocks.TRAFFICSIGN_PARKING.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROAD_CLOSED = ITEMS.register("road_closed", () -> new BlockItem(ModBlocks.ROAD_CLOSED.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CROSSING = ITEMS.register("crossing", () -> new BlockItem(ModBlocks.CROSSING.get(), new Item.Properties()));
    /**
     * The smoke detector and fire alarm are plain block items placed next to each other, each
     * wrapping its own block.
     */
    public static final RegistryObject<BlockItem> SMOKE_DETECTOR = ITEMS.register("smoke_detector", () -> new BlockItem(ModBlocks.SMOKE_DETECTOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> FIRE_ALARM = ITEMS.register("fire_alarm", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.FIRE_ALARM.get(), new Item.Properties()));
    /**
     * The ticket machine, fuel machine, factory and ATM are plain block items. Any interaction
     * they offer is handled by their blocks, not by these item entries.
     */
    public static final RegistryObject<BlockItem> TICKET_MACHINE = ITEMS.register("ticket_machine", () -> new BlockItem(ModBlocks.TICKET_MACHINE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> FUEL_MACHINE = ITEMS.register("fuel_machine", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.FUEL_MACHINE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> FACTORY = ITEMS.register("factory", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.FACTORY.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ATM = ITEMS.register("atm", () -> new BlockItem(com.lanravel.transportmod.core.init.ModBlocks.ATM.get(), new Item.Properties()));
    /**
     * The platform edge screen, the elevator button and operating panel, and the floor number each
     * wrap their own block with default Properties.
     */
    public static final RegistryObject<BlockItem> PLATFORM_EDGE_SCREEN = ITEMS.register("platform_edge_screen", () -> new BlockItem(ModBlocks.PLATFORM_EDGE_SCREEN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ELEVATOR_BTN = ITEMS.register("elevator_btn", () -> new BlockItem(ModBlocks.ELEVATOR_BTN.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ELEVATOR_OPERATE_PANEL = ITEMS.register("elevator_operate_panel", () -> new BlockItem(ModBlocks.ELEVATOR_OPERATE_PANEL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> FLOOR_NUMBER = ITEMS.register("floor_number", () -> new BlockItem(ModBlocks.FLOOR_NUMBER.get(), new Item.Properties()));
    /**
     * Ballast comes in an old and a new version, each as a full block and as a slab, giving four
     * separate blocks and four ids.
     */
    public static final RegistryObject<BlockItem> BALLAST_OLD = ITEMS.register("ballast_old", () -> new BlockItem(ModBlocks.BALLAST_OLD.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BALLAST_NEW = ITEMS.register("ballast_new", () -> new BlockItem(ModBlocks.BALLAST_NEW.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BALLAST_SLAB_OLD = ITEMS.register("ballast_slab_old", () -> new BlockItem(ModBlocks.BALLAST_SLAB_OLD.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BALLAST_SLAB_NEW = ITEMS.register("ballast_slab_new", () -> new BlockItem(ModBlocks.BALLAST_SLAB_NEW.get(), new Item.Properties()));
    /**
     * ArmorItem takes a material, the EquipmentSlot it may be worn in, and Properties. The
     * bulletproof set registers one piece per slot: feet, legs, chest and head. The slot fixes
     * where each piece can be equipped, while values such as defence and durability per slot come
     * from ModArmorMaterials.BULLETPROOF.
     */
    public static final RegistryObject<Item> BULLETPROOF_BOOTS = ITEMS.register("bulletproof_boots", () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlot.FEET, new Item.Properties()));
    public static final RegistryObject<Item> BULLETPROOF_LEGGINGS = ITEMS.register("bulletproof_leggings", () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlot.LEGS, new Item.Properties()));
    public static final RegistryObject<Item> BULLETPROOF_CHESTPLATE = ITEMS.register("bulletproof_chestplate", () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlot.CHEST, new Item.Properties()));
    public static final RegistryObject<Item> BULLETPROOF_HELMET = ITEMS.register("bulletproof_helmet", () -> new ArmorItem(ModArmorMaterials.BULLETPROOF, EquipmentSlot.HEAD, new Item.Properties()));
    /**
     * The fireproof set uses the same four-slot pattern with ModArmorMaterials.FIREPROOF. It adds
     * a call to m_41486_() on its Properties, which none of the other armour entries make.
     */
    public static final RegistryObject<Item> FIREPROOF_BOOTS = ITEMS.register("fireproof_boots", () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlot.FEET, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> FIREPROOF_LEGGINGS = ITEMS.register("fireproof_leggings", () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlot.LEGS, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> FIREPROOF_CHESTPLATE = ITEMS.register("fireproof_chestplate", () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlot.CHEST, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> FIREPROOF_HELMET = ITEMS.register("fireproof_helmet", () -> new ArmorItem(ModArmorMaterials.FIREPROOF, EquipmentSlot.HEAD, new Item.Properties().m_41486_()));
    /**
     * The medical vest is a single chest piece with its own MEDICAL material, and no other slots
     * are registered for that material here.
     */
    public static final RegistryObject<Item> MEDICAL_VEST = ITEMS.register("medical_vest", () -> new ArmorItem(ModArmorMaterials.MEDICAL, EquipmentSlot.CHEST, new Item.Properties()));
    /**
     * The yellow and orange reflective vests both use the chest slot but take two different
     * materials, TRAFFIC1 and TRAFFIC2. Any value that an armour material supplies can therefore
     * differ between the two vests.
     */
    public static final RegistryObject<Item> YELLOW_REFLECTIVE_VEST = ITEMS.register("yellow_reflective_vest", () -> new ArmorItem(ModArmorMaterials.TRAFFIC1, EquipmentSlot.CHEST, new Item.Properties()));
    public static final RegistryObject<Item> ORANGE_REFLECTIVE_VEST = ITEMS.register("orange_reflective_vest", () -> new ArmorItem(ModArmorMaterials.TRAFFIC2, EquipmentSlot.CHEST, new Item.Properties()));
}

/*
 * Sets up the mod when the loader builds this class. The constructor starts GeckoLib, attaches
 * setup listeners and the deferred registers for sounds, blocks, block entities, menus, items and
 * entities to the mod event bus, and puts two handler objects on the global game bus. Later
 * lifecycle events do the rest: common setup queues network initialisation, client setup binds
 * each menu type to a screen factory and adds a linking-wire item property, attribute creation
 * gives living entity types attribute sets from AttributesSetter, and tab building fills creative
 * tabs. Each of these handlers reads registered objects through get(), so it depends on the
 * registers the constructor attached.
 */
package com.lanravel.transportmod;

import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModMenus;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.init.ModTabs;
import com.lanravel.transportmod.events.PlayerEvents;
import com.lanravel.transportmod.events.WorldEvents;
import com.lanravel.transportmod.network.computer.menu.CMenu1;
import com.lanravel.transportmod.network.computer.menu.CMenu10;
import com.lanravel.transportmod.network.computer.menu.CMenu11;
import com.lanravel.transportmod.network.computer.menu.CMenu12;
import com.lanravel.transportmod.network.computer.menu.CMenu13;
import com.lanravel.transportmod.network.computer.menu.CMenu14;
import com.lanravel.transportmod.network.computer.menu.CMenu15;
import com.lanravel.transportmod.network.computer.menu.CMenu2;
import com.lanravel.transportmod.network.computer.menu.CMenu3;
import com.lanravel.transportmod.network.computer.menu.CMenu4;
import com.lanravel.transportmod.network.computer.menu.CMenu5;
import com.lanravel.transportmod.network.computer.menu.CMenu6;
import com.lanravel.transportmod.network.computer.menu.CMenu7;
import com.lanravel.transportmod.network.computer.menu.CMenu8;
import com.lanravel.transportmod.network.computer.menu.CMenu9;
import com.lanravel.transportmod.network.computer.screen.CScreen1;
import com.lanravel.transportmod.network.computer.screen.CScreen10;
import com.lanravel.transportmod.network.computer.screen.CScreen11;
import com.lanravel.transportmod.network.computer.screen.CScreen12;
import com.lanravel.transportmod.network.computer.screen.CScreen13;
import com.lanravel.transportmod.network.computer.screen.CScreen14;
import com.lanravel.transportmod.network.computer.screen.CScreen15;
import com.lanravel.transportmod.network.computer.screen.CScreen2;
import com.lanravel.transportmod.network.computer.screen.CScreen3;
import com.lanravel.transportmod.network.computer.screen.CScreen4;
import com.lanravel.transportmod.network.computer.screen.CScreen5;
import com.lanravel.transportmod.network.computer.screen.CScreen6;
import com.lanravel.transportmod.network.computer.screen.CScreen7;
import com.lanravel.transportmod.network.computer.screen.CScreen8;
import com.lanravel.transportmod.network.computer.screen.CScreen9;
import com.lanravel.transportmod.objects.blockentities.atm.ATMMenu;
import com.lanravel.transportmod.objects.blockentities.atm.ATMScreen;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignMenu;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignScreen;
import com.lanravel.transportmod.objects.blockentities.detector.DetectorMenu;
import com.lanravel.transportmod.objects.blockentities.detector.DetectorScreen;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryMenu;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryScreen;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumberMenu;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumberScreen;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMenu;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelScreen;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumberMenu;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumberScreen;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenMenu;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenScreen;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightMenu;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightScreen;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignMenu;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignScreen;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedMenu;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedScreen;
import com.lanravel.transportmod.objects.blockentities.station.StationMenu;
import com.lanravel.transportmod.objects.blockentities.station.StationScreen;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSignMenu;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSignScreen;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketScreen;
import com.lanravel.transportmod.objects.blockentities.trafficbox.TrafficboxMenu;
import com.lanravel.transportmod.objects.blockentities.trafficbox.TrafficboxScreen;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightMenu;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightScreen;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerMenu;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerScreen;
import com.lanravel.transportmod.objects.blockentities.turn.TurnMenu;
import com.lanravel.transportmod.objects.blockentities.turn.TurnScreen;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedMenu;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedScreen;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiMenu;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiScreen;
import com.lanravel.transportmod.objects.items.LinkingWire;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib.GeckoLib;

/**
 * The loader finds the class by this annotation and builds one instance, which runs the
 * constructor. The id comes from the MOD_ID constant, so the annotation and the namespace of the
 * linked item property always share one value.
 */
@Mod(TransportMod.MOD_ID)
public class TransportMod {
    /**
     * Also serves as the namespace of the linked item property created in clientSetup, giving the
     * key transportmod:linked. Renaming it changes the mod id in the annotation and that key
     * together, so item model overrides written against the old name would stop matching.
     */
    public static final String MOD_ID = "transportmod";
    public static final int MOD_VERSION = 1218;

    /**
     * Static handle to the one instance the loader constructs. It stays null until the constructor
     * reaches its assignment, which comes after GeckoLib start-up and after every register is
     * attached. Code that runs during those earlier steps and reads this field therefore sees
     * null.
     */
    public static TransportMod instance_m;

    /**
     * Runs once, while the mod is being constructed. Each step here only attaches work. Listener
     * methods and registers are handed to the mod bus and fire later, so no object from the
     * registers exists yet while this body runs. A get() on a registry object must not be called
     * here, because Forge fails such a call until the registry events have filled the object in.
     */
    public TransportMod() {
        // Started before any listener or register of this mod is attached to the bus, so
        // GeckoLib's own setup is done before the first lifecycle event that reaches this mod.
        GeckoLib.initialize();
        // The mod bus carries loading events such as setup, registration and creative-tab
        // building. It is separate from MinecraftForge.EVENT_BUS, used further down for in-game
        // events. Every listener and register in this constructor goes onto this bus, except the
        // two handler objects.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // addListener picks the event type from the parameter type of each method reference. So
        // commonSetup receives FMLCommonSetupEvent, clientSetup receives FMLClientSetupEvent and
        // entitySetup receives EntityAttributeCreationEvent. Changing a parameter type quietly
        // moves the method to a different event, with no change needed on this line.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::entitySetup);

        // Each register is attached to the mod bus so that its entries are created when the
        // registry events fire, which is after construction. The objects that later handlers read
        // with get() exist only from that point on. The attachment has to happen here, in the
        // constructor, because the registration events are raised before any of the setup
        // listeners run. A register attached later would miss them.
        ModSounds.SOUNDS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);

        // Assigned after the registers are attached and before the two game-bus handlers are
        // created. Any code in WorldEvents or PlayerEvents, including their constructors, finds
        // the field already set.
        instance_m = this;
        // Unlike the listeners above, these two objects go on the global game bus, which carries
        // world and player events during play rather than loading events. Registering an instance
        // means its annotated instance methods are the ones called, so each handler keeps whatever
        // state it holds for the whole session.
        MinecraftForge.EVENT_BUS.register(new WorldEvents());
        MinecraftForge.EVENT_BUS.register(new PlayerEvents());

        // Attached last, but the order of attachment does not decide when this runs. Creative-tab
        // building fires once for each tab later in loading, and each time it calls
        // addCreativeInventory with that tab's contents event.
        modEventBus.addListener(this::addCreativeInventory);
    }

    /**
     * Called through the addListener in the constructor. Common setup runs on both client and
     * dedicated server, and Forge dispatches it to mods in parallel.
     */
    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // ModNetwork.init is not called straight away. It is queued, so it runs later on the main
        // thread, one queued task at a time alongside other mods' queued work, instead of racing
        // them during the parallel phase.
        event.enqueueWork(ModNetwork::init);
    }

    /**
     * Runs only on the physical client, so the screen constructors inside these lambdas execute
     * only there. It binds each menu type to a screen factory, then queues the linking wire's
     * model property through enqueueWork.
     */
    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // Each call hands MenuScreens.m_96206_ a menu type read from ModMenus and a lambda that
        // builds the matching screen from the menu object, the player's Inventory and the title
        // Component. The menu type's get() needs the menu register to have fired, which it has by
        // client setup. A menu type left out of this list has no factory on the client, so the
        // client has no screen to build when that menu opens.
        MenuScreens.m_96206_(ModMenus.TICKET_MENU.get(), (TicketMenu menu, Inventory inv, Component text) -> new TicketScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.FUEL_MENU.get(), (FuelMenu menu, Inventory inv, Component text) -> new FuelScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.FACTORY_MENU.get(), (FactoryMenu menu, Inventory inv, Component text) -> new FactoryScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.ATM_MENU.get(), (ATMMenu menu, Inventory inv, Component text) -> new ATMScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TAXI_MENU.get(), (TaxiMenu menu, Inventory inv, Component text) -> new TaxiScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TRANSPORT_SPAWNER_MENU.get(), (TransportSpawnerMenu menu, Inventory inv, Component text) -> new TransportSpawnerScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.STATION_MENU.get(), (StationMenu menu, Inventory inv, Component text) -> new StationScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TURN_MENU.get(), (TurnMenu menu, Inventory inv, Component text) -> new TurnScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.DETECTOR_MENU.get(), (DetectorMenu menu, Inventory inv, Component text) -> new DetectorScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TRAFFICBOX_MENU.get(), (TrafficboxMenu menu, Inventory inv, Component text) -> new TrafficboxScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.INFORMATION_SCREEN_MENU.get(), (InformationScreenMenu menu, Inventory inv, Component text) -> new InformationScreenScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.JUNCTION_MENU.get(), (JunctionLightMenu menu, Inventory inv, Component text) -> new JunctionLightScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TRAM_TRAFFIC_MENU.get(), (TramTrafficLightMenu menu, Inventory inv, Component text) -> new TramTrafficLightScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.FLOOR_NUMBER_MENU.get(), (FloorNumberMenu menu, Inventory inv, Component text) -> new FloorNumberScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.HOUSE_NUMBER_MENU.get(), (HouseNumberMenu menu, Inventory inv, Component text) -> new HouseNumberScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.LINE_SIGN_MENU.get(), (LineSignMenu menu, Inventory inv, Component text) -> new LineSignScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.TRAFFIC_SPEED_MENU.get(), (TrafficSpeedMenu menu, Inventory inv, Component text) -> new TrafficSpeedScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.UNDERGROUND_SPEED_MENU.get(), (UndergroundSpeedMenu menu, Inventory inv, Component text) -> new UndergroundSpeedScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CITY_SIGN_MENU.get(), (CitySignMenu menu, Inventory inv, Component text) -> new CitySignScreen(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.STREET_SIGN_MENU.get(), (StreetSignMenu menu, Inventory inv, Component text) -> new StreetSignScreen(menu, inv, text));
        // The fifteen CMENU_n entries follow a single pattern: menu number n always pairs with
        // screen number n, from CMenu1 with CScreen1 to CMenu15 with CScreen15. Adding a sixteenth
        // needs a new menu type in ModMenus, a new screen class and one more line here in the same
        // form.
        MenuScreens.m_96206_(ModMenus.CMENU_1.get(), (CMenu1 menu, Inventory inv, Component text) -> new CScreen1(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_2.get(), (CMenu2 menu, Inventory inv, Component text) -> new CScreen2(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_3.get(), (CMenu3 menu, Inventory inv, Component text) -> new CScreen3(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_4.get(), (CMenu4 menu, Inventory inv, Component text) -> new CScreen4(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_5.get(), (CMenu5 menu, Inventory inv, Component text) -> new CScreen5(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_6.get(), (CMenu6 menu, Inventory inv, Component text) -> new CScreen6(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_7.get(), (CMenu7 menu, Inventory inv, Component text) -> new CScreen7(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_8.get(), (CMenu8 menu, Inventory inv, Component text) -> new CScreen8(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_9.get(), (CMenu9 menu, Inventory inv, Component text) -> new CScreen9(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_10.get(), (CMenu10 menu, Inventory inv, Component text) -> new CScreen10(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_11.get(), (CMenu11 menu, Inventory inv, Component text) -> new CScreen11(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_12.get(), (CMenu12 menu, Inventory inv, Component text) -> new CScreen12(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_13.get(), (CMenu13 menu, Inventory inv, Component text) -> new CScreen13(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_14.get(), (CMenu14 menu, Inventory inv, Component text) -> new CScreen14(menu, inv, text));
        MenuScreens.m_96206_(ModMenus.CMENU_15.get(), (CMenu15 menu, Inventory inv, Component text) -> new CScreen15(menu, inv, text));

        // The item property goes through enqueueWork so that it runs on the main thread after the
        // parallel setup phase, not at the same time as other mods' setup handlers. The property
        // is named "transportmod:linked". It yields 1.0 only when a holder entity exists and
        // LinkingWire.isLinked reports true for it, and 0 in every other case. The entity is null
        // when the stack is drawn with no holder, as in an item frame or lying on the ground, so a
        // wire shown that way always reads 0. For example, a model override with predicate linked
        // at 1 is picked while a linked wire is in hand, and the same wire placed in a frame falls
        // back to the base model. The world and seed arguments are never read.
        event.enqueueWork(() -> ItemProperties.register(
                ModItems.LINKING_WIRE.get(),
                new ResourceLocation(MOD_ID, "linked"),
                (item, world, entity, seed) -> entity != null && LinkingWire.isLinked(entity) ? 1.0F : 0F
        ));
    }

    /**
     * Maps each living entity type of the mod to the attribute set it is built with. Forge raises
     * this event on the mod bus once during loading, and the game reads the mapping whenever such
     * an entity is created, so a new living entity type needs a line here. Five builders are used:
     * car, ridable, builder, transport and pedestrian. The mapping is by key, so the order of
     * lines has no effect.
     */
    @SubscribeEvent
    public void entitySetup(EntityAttributeCreationEvent event){
        // First group, 48 types on AttributesSetter.car(): colour variants of each road model plus
        // a _DESTROYED type for most of them. For example, SEDAN_WHITE and SEDAN_DESTROYED get the
        // same builder here, so no difference between a working and a destroyed sedan comes from
        // this mapping.
        event.put(ModEntities.SEDAN_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_RED.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_LIME.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_PINK.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_AQUA.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_PURPLE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_PURPLE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_RED.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BROWN.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_DESTROYED.get(), AttributesSetter.car());
        // TAXI sits among the road vehicles and takes car(), like them. TAXI_SEAT further down
        // takes car() as well, unlike the other seats.
        event.put(ModEntities.TAXI.get(), AttributesSetter.car());
        event.put(ModEntities.MOTORBIKE.get(), AttributesSetter.car());
        event.put(ModEntities.MOTORBIKE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_RED.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.AMBULANCE.get(), AttributesSetter.car());
        event.put(ModEntities.POLICE_CAR.get(), AttributesSetter.car());
        event.put(ModEntities.POLICE_VAN.get(), AttributesSetter.car());
        event.put(ModEntities.EMERGENCY_CAR.get(), AttributesSetter.car());
        event.put(ModEntities.FIRETRUCK.get(), AttributesSetter.car());

        // Ridable counterparts, 37 types on AttributesSetter.ridable(). The list follows the car
        // group by model and colour but has no _DESTROYED entries, no taxi and no lorries. It adds
        // RIDABLE_SCOOTER, which has no non-ridable twin in the car group.
        event.put(ModEntities.RIDABLE_SEDAN_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_RED.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_YELLOW.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_AQUA.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_GREEN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_PURPLE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_PURPLE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_RED.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BROWN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_GREEN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_MOTORBIKE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SCOOTER.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_AMBULANCE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_POLICE_CAR.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_POLICE_VAN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_EMERGENCY_CAR.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_FIRETRUCK.get(), AttributesSetter.ridable());

        // Seven builder entity types, all on AttributesSetter.builder(), which no other type in
        // this method uses.
        event.put(ModEntities.TRAM_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.UNDERGROUND_TRACK_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.TROLLEYBUS_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.BUS_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.STREET_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.SKYWAY_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.OVERGROUND_RAILWAY_BUILDER.get(), AttributesSetter.builder());

        // Sixteen seat types on AttributesSetter.transport(), the same set the rail and road
        // transit types below use. Names ending in _0, _90 or _180 are separate entity types from
        // the plain seat of the same family, so each needs its own line. The event maps one type
        // per call.
        event.put(ModEntities.TRAM_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TRAM_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TRAM_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_0.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_90.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT_90.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.SKW_SEAT.get(), AttributesSetter.transport());

        // TAXI_SEAT is the only seat given car() instead of transport(), matching TAXI in the
        // first group. Moving this line into the seat block without changing the builder keeps its
        // attributes; changing the builder changes them.
        event.put(ModEntities.TAXI_SEAT.get(), AttributesSetter.car());
        // Transit vehicles follow, 78 types on transport(). Each model is split into several
        // entity types by suffix. For example, OLD_TRAM has F, E, VB, VF, VE and VL, six types in
        // all, and MODERN_TRAM has the same six. Every one of them needs its own mapping.
        event.put(ModEntities.OLD_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VL.get(), AttributesSetter.transport());
        // The train families A to E share one set of nine suffixes: F, M, E, VB, VF, VC, VM, VE
        // and VL. Five families times nine gives 45 types in this run. A further family in the
        // same layout would need nine lines of the same form.
        event.put(ModEntities.A_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VL.get(), AttributesSetter.transport());
        // NEW_TROLLEYBUS, OLD_TROLLEYBUS and ELECTRIC_BUS each use a base type plus VB and VF,
        // three types each. LONG_TROLLEYBUS and LONG_BUS each use six: F, VB, VF, E, VL and VE.
        event.put(ModEntities.NEW_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.NEW_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.NEW_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VE.get(), AttributesSetter.transport());

        // Twenty-four numbered pedestrian types on AttributesSetter.pedestrian(). Each number is
        // its own entity type, so a twenty-fifth would need both a new entity in ModEntities and a
        // line here.
        event.put(ModEntities.PEDESTRIAN_1.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_2.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_3.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_4.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_5.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_6.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_7.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_8.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_9.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_10.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_11.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_12.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_13.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_14.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_15.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_16.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_17.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_18.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_19.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_20.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_21.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_22.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_23.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_24.get(), AttributesSetter.pedestrian());
        // DRIVER and RIDERS take the pedestrian set rather than a vehicle one, so their attributes
        // match the numbered pedestrians above.
        event.put(ModEntities.DRIVER.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.RIDERS.get(), AttributesSetter.pedestrian());
        // SKYWAY comes after the pedestrians but uses transport(). Only the builder chosen decides
        // its attributes, not its place in the list.
        event.put(ModEntities.SKYWAY.get(), AttributesSetter.transport());

        // Eleven STATIONARY_ types on transport(). For example, STATIONARY_LONG_BUS_E and
        // STATIONARY_LONG_BUS_F appear beside a single STATIONARY_ELECTRIC_BUS. They are entity
        // types distinct from the moving ones above, so each needs its own entry even though the
        // builder is the same.
        event.put(ModEntities.STATIONARY_ELECTRIC_BUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_BUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_BUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_MODERN_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_MODERN_TRAM_E.get(), AttributesSetter.transport());
    }

    /**
     * Called once for every creative tab being built, with the event bound to that tab. Items
     * passed to event.m_246326_ are added to that tab in call order. Three separate ifs pick out
     * the mod's TRANSPORT_TAB and two vanilla tabs, and this method adds nothing to any other tab.
     * Each get() needs the item register to have fired, which it has by the time tabs are built.
     */
    private void addCreativeInventory(final CreativeModeTabEvent.BuildContents event) {
        // Tabs are compared by reference with ==, so ModTabs.TRANSPORT_TAB must be the very tab
        // object the event reports, not an equal copy.
        if(event.getTab() == ModTabs.TRANSPORT_TAB) {
            // The transport tab's contents follow in the order written: TRAFFIC_SPAWNER comes
            // first and TRAFFIC_DESPAWNER second, so reordering these lines reorders the tab.
            // Blank lines only group the source and add nothing to the tab.
            event.m_246326_(ModItems.TRAFFIC_SPAWNER.get());
            event.m_246326_(ModItems.TRAFFIC_DESPAWNER.get());
            event.m_246326_(ModItems.TURN.get());
            event.m_246326_(ModItems.STOP.get());
            event.m_246326_(ModItems.STATION.get());
            event.m_246326_(ModItems.BELL.get());

            event.m_246326_(ModItems.TRAFFIC_DETECTOR.get());
            event.m_246326_(ModItems.EMERGENCY_SCENE.get());
            event.m_246326_(ModItems.PEDESTRIAN_SPAWNER.get());
            event.m_246326_(ModItems.TRAFFICBOX.get());
            event.m_246326_(ModItems.TRANSPORT_SPAWNER.get());
            event.m_246326_(ModItems.TROLLEYPOLES.get());
            // The linking wire is added here as an ordinary entry. Its model switch comes from the
            // linked property queued in clientSetup, not from anything in this list.
            event.m_246326_(ModItems.LINKING_WIRE.get());

            event.m_246326_(ModItems.STREETPOST.get());
            event.m_246326_(ModItems.SEWER_COVER.get());
            event.m_246326_(ModItems.CROSSING.get());
            event.m_246326_(ModItems.CONE.get());
            event.m_246326_(ModItems.INFORMATION_SCREEN.get());

            event.m_246326_(ModItems.LEFT_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.REGULAR_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.RIGHT_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.TRANSPORT_LEFT_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.TRANSPORT_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.TRANSPORT_RIGHT_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.PEDESTRIAN_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.TRAM_TRAFFIC_LIGHT.get());
            event.m_246326_(ModItems.JUNCTION_LIGHT.get());

            event.m_246326_(ModItems.RAILWAY_TRAFFIC_STANDARD2.get());
            event.m_246326_(ModItems.RAILWAY_TRAFFIC_SIGNAL_BARRIER.get());
            event.m_246326_(ModItems.RAILWAY_TRAFFIC_AUTO.get());

            event.m_246326_(ModItems.RAILWAY_TRAFFIC_JUNCTION.get());
            event.m_246326_(ModItems.RAILWAY_TRAFFIC_CAUTION.get());
            event.m_246326_(ModItems.RAILWAY_TRAFFIC_STANDARD3.get());

            event.m_246326_(ModItems.RAILWAY_TRAFFIC_REGULAR.get());
            event.m_246326_(ModItems.RAILWAY_TRAFFIC_FULL.get());
            event.m_246326_(ModItems.RAILWAY_BARRIER.get());

            // Old and new variants come in pairs with the OLD_ item first: plain rail,
            // POWERED_RAIL3, POWERED_RAIL4, tram tracks and, further down, the railway ends.
            // Keeping each pair on adjacent lines keeps the two items next to each other in the
            // tab.
            event.m_246326_(ModItems.OLD_RAIL.get());
            event.m_246326_(ModItems.RAIL.get());

            event.m_246326_(ModItems.OLD_POWERED_RAIL3.get());
            event.m_246326_(ModItems.POWERED_RAIL3.get());

            event.m_246326_(ModItems.OLD_POWERED_RAIL4.get());
            event.m_246326_(ModItems.POWERED_RAIL4.get());

            event.m_246326_(ModItems.OLD_TRAM_TRACKS.get());
            event.m_246326_(ModItems.TRAM_TRACKS.get());

            event.m_246326_(ModItems.RAIL_CROSSING.get());
            event.m_246326_(ModItems.PLATFORM_BARRIER.get());
            event.m_246326_(ModItems.PLATFORM_BARRIER_GATE.get());
            event.m_246326_(ModItems.PLATFORM_EDGE_SCREEN.get());
            event.m_246326_(ModItems.PLATFORM_DOOR.get());

            event.m_246326_(ModItems.ARROW_SIGN.get());
            event.m_246326_(ModItems.PLATFORM_EDGE.get());
            event.m_246326_(ModItems.ELECTRIC_LINE.get());
            event.m_246326_(ModItems.TROLLEYBUS_LINE.get());

            event.m_246326_(ModItems.SKW_RAIL.get());
            event.m_246326_(ModItems.UNDERGROUND_SPEED.get());
            event.m_246326_(ModItems.PLATFORM_CLOSED.get());
            event.m_246326_(ModItems.LINE_SIGN.get());
            event.m_246326_(ModItems.GATE_IN.get());
            event.m_246326_(ModItems.GATE_EXIT.get());

            event.m_246326_(ModItems.COMPUTER.get());
            event.m_246326_(ModItems.SMARTPHONE.get());

            event.m_246326_(ModItems.OLD_RAILWAY_END.get());
            event.m_246326_(ModItems.RAILWAY_END.get());

            event.m_246326_(ModItems.TRAFFIC_SPEED.get());
            event.m_246326_(ModItems.TRAFFICSIGN_CROSSING.get());
            event.m_246326_(ModItems.TRAFFICSIGN_NOENTRANCE.get());
            event.m_246326_(ModItems.TRAFFICSIGN_STOP.get());
            event.m_246326_(ModItems.TRAFFICSIGN_RIGHT.get());
            event.m_246326_(ModItems.TRAFFICSIGN_PARKING.get());
            event.m_246326_(ModItems.TRAFFICSIGN_GIVEWAY.get());
            event.m_246326_(ModItems.TRAFFICSIGN_ROADWORKS.get());
            event.m_246326_(ModItems.ROAD_CLOSED.get());
            event.m_246326_(ModItems.FLOOR_NUMBER.get());
            event.m_246326_(ModItems.HOUSE_NUMBER.get());
            event.m_246326_(ModItems.CITY_SIGN.get());
            event.m_246326_(ModItems.SHARP_TURN_SIGN.get());
            event.m_246326_(ModItems.STREET_NAME_SIGN.get());
            event.m_246326_(ModItems.TRAIN_STOP_MARKING.get());

            event.m_246326_(ModItems.FIRE_ALARM.get());
            event.m_246326_(ModItems.SMOKE_DETECTOR.get());
            event.m_246326_(ModItems.LAMP_PLATE.get());
            event.m_246326_(ModItems.OLD_ELEVATOR_DOOR.get());
            event.m_246326_(ModItems.MODERN_ELEVATOR_DOOR.get());
            event.m_246326_(ModItems.ELEVATOR_OPERATE_PANEL.get());
            event.m_246326_(ModItems.ELEVATOR_BTN.get());

            event.m_246326_(ModItems.TICKET_VALID.get());
            event.m_246326_(ModItems.CARD.get());

            event.m_246326_(ModItems.TRANSPORT_WRENCH.get());
            event.m_246326_(ModItems.VEHICLE_REMOVER.get());
            event.m_246326_(ModItems.TECHNICAL_WRENCH.get());

            event.m_246326_(ModItems.ATM.get());
            event.m_246326_(ModItems.TICKET_MACHINE.get());
            event.m_246326_(ModItems.FUEL_MACHINE.get());
            event.m_246326_(ModItems.FACTORY.get());

            event.m_246326_(ModItems.ESCALATOR_BASE.get());
            event.m_246326_(ModItems.ESCALATOR_BELT_UP.get());
            event.m_246326_(ModItems.ESCALATOR_BELT_DOWN.get());
            event.m_246326_(ModItems.ESCALATOR_SIDE.get());
            event.m_246326_(ModItems.ESCALATOR_INDICATOR.get());
            event.m_246326_(ModItems.CLOCK_WHITE.get());
            event.m_246326_(ModItems.CLOCK_GREEN.get());
            event.m_246326_(ModItems.CLOCK_BLUE.get());
            event.m_246326_(ModItems.CLOCK_RED.get());

            event.m_246326_(ModItems.SIGN_STREETLAMP.get());
            event.m_246326_(ModItems.OLD_STREETLAMP.get());
            event.m_246326_(ModItems.OLD_STREETLAMP_DOUBLE.get());
            event.m_246326_(ModItems.MODERN_STREETLAMP.get());
            event.m_246326_(ModItems.MODERN_STREETLAMP_DOUBLE.get());

            // Whole transit models appear here as single items, such as LONG_BUS or TRAIN_A, while
            // entitySetup maps most of them as several entity types. The item list and the entity
            // list are kept separately, so a new model needs entries in both.
            event.m_246326_(ModItems.OLD_BUS.get());
            event.m_246326_(ModItems.LONG_OLD_BUS.get());
            event.m_246326_(ModItems.ELECTRIC_BUS.get());
            event.m_246326_(ModItems.LONG_BUS.get());
            event.m_246326_(ModItems.OLD_TROLLEYBUS.get());
            event.m_246326_(ModItems.NEW_TROLLEYBUS.get());
            event.m_246326_(ModItems.LONG_TROLLEYBUS.get());
            event.m_246326_(ModItems.OLD_TRAM.get());
            event.m_246326_(ModItems.MODERN_TRAM.get());
            event.m_246326_(ModItems.RETRO_TRAM.get());
            event.m_246326_(ModItems.TRAIN_A.get());
            event.m_246326_(ModItems.TRAIN_B.get());
            event.m_246326_(ModItems.TRAIN_C.get());
            event.m_246326_(ModItems.TRAIN_D.get());
            event.m_246326_(ModItems.TRAIN_E.get());
            event.m_246326_(ModItems.TRAIN_F.get());
            event.m_246326_(ModItems.TRAIN_G.get());
            event.m_246326_(ModItems.TRAIN_H.get());
            event.m_246326_(ModItems.SKYWAY_ITEM.get());

            // Seven spawn eggs, one for each builder entity mapped in entitySetup, though in a
            // different order from that list. Their order here sets only the tab layout.
            event.m_246326_(ModItems.BUS_LINE_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.TROLLEYBUS_LINE_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.TRAM_LINE_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.SKYWAY_LINE_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.UNDERGROUND_TRACK_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.OVERGROUND_BUILDER_SPAWN_EGG.get());
            event.m_246326_(ModItems.STREET_BUILDER_SPAWN_EGG.get());

            // After the pedestrian egg come the road vehicle items. They are CAR_ items for each
            // model and colour, then POLICE_CAR, POLICE_VAN, AMBULANCE, EMERGENCY_CAR and
            // FIRETRUCK, which have no CAR_ prefix.
            event.m_246326_(ModItems.PEDESTRIAN_SPAWN_EGG.get());
            event.m_246326_(ModItems.CAR_SCOOTER.get());
            event.m_246326_(ModItems.CAR_MOTORBIKE.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_BLACK.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_BLUE.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_LIME.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_PINK.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_WHITE.get());
            event.m_246326_(ModItems.CAR_CONVERTIBLE_YELLOW.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_AQUA.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_BLUE.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_GRAY.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_GREEN.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_WHITE.get());
            event.m_246326_(ModItems.CAR_HATCHBACK_PURPLE.get());

            event.m_246326_(ModItems.CAR_SEDAN_BLACK.get());
            event.m_246326_(ModItems.CAR_SEDAN_BLUE.get());
            event.m_246326_(ModItems.CAR_SEDAN_GRAY.get());
            event.m_246326_(ModItems.CAR_SEDAN_RED.get());
            event.m_246326_(ModItems.CAR_SEDAN_WHITE.get());
            event.m_246326_(ModItems.CAR_SEDAN_YELLOW.get());
            event.m_246326_(ModItems.CAR_TRUCK_BLACK.get());
            event.m_246326_(ModItems.CAR_TRUCK_BLUE.get());
            event.m_246326_(ModItems.CAR_TRUCK_GRAY.get());
            event.m_246326_(ModItems.CAR_TRUCK_RED.get());
            event.m_246326_(ModItems.CAR_TRUCK_WHITE.get());
            event.m_246326_(ModItems.CAR_VAN_BLACK.get());
            event.m_246326_(ModItems.CAR_VAN_BLUE.get());
            event.m_246326_(ModItems.CAR_VAN_GRAY.get());
            event.m_246326_(ModItems.CAR_VAN_GREEN.get());
            event.m_246326_(ModItems.CAR_VAN_WHITE.get());
            event.m_246326_(ModItems.CAR_VAN_BROWN.get());
            event.m_246326_(ModItems.POLICE_CAR.get());
            event.m_246326_(ModItems.POLICE_VAN.get());
            event.m_246326_(ModItems.AMBULANCE.get());
            event.m_246326_(ModItems.EMERGENCY_CAR.get());
            event.m_246326_(ModItems.FIRETRUCK.get());

            event.m_246326_(ModItems.CITY_SOUND_WRENCH.get());
            event.m_246326_(ModItems.AIRPORT_SOUND_WRENCH.get());
            event.m_246326_(ModItems.PORT_SOUND_WRENCH.get());
            event.m_246326_(ModItems.DEPOT_SOUND_WRENCH.get());
            event.m_246326_(ModItems.UNDERGROUND_SOUND_WRENCH.get());
            event.m_246326_(ModItems.REMOVE_SOUND_WRENCH.get());

            // The ballast items close the transport tab. Anything added after them, but still
            // inside this branch, lands at the end of the tab.
            event.m_246326_(ModItems.BALLAST_OLD.get());
            event.m_246326_(ModItems.BALLAST_SLAB_OLD.get());
            event.m_246326_(ModItems.BALLAST_NEW.get());
            event.m_246326_(ModItems.BALLAST_SLAB_NEW.get());

        }

        // Second branch: concrete and wool slab items go into the vanilla tab
        // CreativeModeTabs.f_256788_ instead of the mod tab. The ifs are not chained with else, so
        // this test runs even after the first one matched.
        if(event.getTab() == CreativeModeTabs.f_256788_) {
            // Sixteen concrete slabs, in the order white, orange, magenta, light blue, yellow,
            // lime, pink, gray, light gray, cyan, purple, blue, brown, green, red, black.
            event.m_246326_(ModItems.WHITE_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.ORANGE_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.MAGENTA_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.LIGHT_BLUE_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.YELLOW_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.LIME_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.PINK_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.GRAY_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.LIGHT_GRAY_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.CYAN_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.PURPLE_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.BLUE_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.BROWN_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.GREEN_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.RED_CONCRETE_SLAB.get());
            event.m_246326_(ModItems.BLACK_CONCRETE_SLAB.get());

            // The sixteen wool slabs repeat the concrete colour order, so in the tab each wool
            // colour sits in the same position within its run as the matching concrete one.
            event.m_246326_(ModItems.WHITE_WOOL_SLAB.get());
            event.m_246326_(ModItems.ORANGE_WOOL_SLAB.get());
            event.m_246326_(ModItems.MAGENTA_WOOL_SLAB.get());
            event.m_246326_(ModItems.LIGHT_BLUE_WOOL_SLAB.get());
            event.m_246326_(ModItems.YELLOW_WOOL_SLAB.get());
            event.m_246326_(ModItems.LIME_WOOL_SLAB.get());
            event.m_246326_(ModItems.PINK_WOOL_SLAB.get());
            event.m_246326_(ModItems.GRAY_WOOL_SLAB.get());
            event.m_246326_(ModItems.LIGHT_GRAY_WOOL_SLAB.get());
            event.m_246326_(ModItems.CYAN_WOOL_SLAB.get());
            event.m_246326_(ModItems.PURPLE_WOOL_SLAB.get());
            event.m_246326_(ModItems.BLUE_WOOL_SLAB.get());
            event.m_246326_(ModItems.BROWN_WOOL_SLAB.get());
            event.m_246326_(ModItems.GREEN_WOOL_SLAB.get());
            event.m_246326_(ModItems.RED_WOOL_SLAB.get());
            event.m_246326_(ModItems.BLACK_WOOL_SLAB.get());
        }

        // Third branch, for the vanilla tab CreativeModeTabs.f_256797_. It adds two four-piece
        // sets, each in the order boots, leggings, chestplate, helmet.
        if(event.getTab() == CreativeModeTabs.f_256797_) {
            event.m_246326_(ModItems.BULLETPROOF_BOOTS.get());
            event.m_246326_(ModItems.BULLETPROOF_LEGGINGS.get());
            event.m_246326_(ModItems.BULLETPROOF_CHESTPLATE.get());
            event.m_246326_(ModItems.BULLETPROOF_HELMET.get());

            event.m_246326_(ModItems.FIREPROOF_BOOTS.get());
            event.m_246326_(ModItems.FIREPROOF_LEGGINGS.get());
            event.m_246326_(ModItems.FIREPROOF_CHESTPLATE.get());
            event.m_246326_(ModItems.FIREPROOF_HELMET.get());

            // Three vests close this branch and follow the two sets in the tab.
            event.m_246326_(ModItems.MEDICAL_VEST.get());
            event.m_246326_(ModItems.YELLOW_REFLECTIVE_VEST.get());
            event.m_246326_(ModItems.ORANGE_REFLECTIVE_VEST.get());
        }
    }
}

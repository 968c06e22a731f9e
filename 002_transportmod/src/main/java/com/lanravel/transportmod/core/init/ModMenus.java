/*
 * Declares the mod's menu types in one deferred register, so the game creates and records them
 * during registry setup rather than when this class loads. Each field pairs a fixed registry path
 * under the "transportmod" namespace with a MenuType built from a menu class's constructor
 * reference. The resulting RegistryObject handles are what other code uses to open or match those
 * menus. The entries take effect only after MENUS is attached to the mod event bus, and a handle's
 * get() is valid only once that registration has run.
 */
package com.lanravel.transportmod.core.init;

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
import com.lanravel.transportmod.objects.blockentities.atm.ATMMenu;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignMenu;
import com.lanravel.transportmod.objects.blockentities.detector.DetectorMenu;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryMenu;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumberMenu;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMenu;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumberMenu;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenMenu;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightMenu;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignMenu;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedMenu;
import com.lanravel.transportmod.objects.blockentities.station.StationMenu;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSignMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;
import com.lanravel.transportmod.objects.blockentities.trafficbox.TrafficboxMenu;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightMenu;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerMenu;
import com.lanravel.transportmod.objects.blockentities.turn.TurnMenu;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedMenu;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registration handles, with no instances or methods. Loading the class queues
 * every entry below in declaration order.
 */
public class ModMenus {
	/**
	 * The namespace string must match the mod id, because each path here becomes an id such as
	 * transportmod:ticket_menu. A different string would file these menus under another namespace.
	 */
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "transportmod");

	/**
	 * The lambda is a supplier, so the MenuType is built only when the register event fires. The
	 * constructor reference must accept the window id and player inventory, since that is all a
	 * plain MenuType passes when the client builds its side of the menu.
	 */
	public static final RegistryObject<MenuType<TicketMenu>> TICKET_MENU = MENUS.register("ticket_menu", () -> new MenuType<>(TicketMenu::new));
	public static final RegistryObject<MenuType<FuelMenu>> FUEL_MENU = MENUS.register("fuel_menu", () -> new MenuType<>(FuelMenu::new));
	public static final RegistryObject<MenuType<FactoryMenu>> FACTORY_MENU = MENUS.register("factory_menu", () -> new MenuType<>(FactoryMenu::new));
	public static final RegistryObject<MenuType<ATMMenu>> ATM_MENU = MENUS.register("atm_menu", () -> new MenuType<>(ATMMenu::new));
	/**
	 * TaxiMenu comes from the entity packages rather than the block-entity ones but registers the
	 * same way. The path string, not the field name, is the lasting id, so renaming a path breaks
	 * every reference to the old id.
	 */
	public static final RegistryObject<MenuType<TaxiMenu>> TAXI_MENU = MENUS.register("taxi_menu", () -> new MenuType<>(TaxiMenu::new));
	public static final RegistryObject<MenuType<TransportSpawnerMenu>> TRANSPORT_SPAWNER_MENU = MENUS.register("transport_spawner_menu", () -> new MenuType<>(TransportSpawnerMenu::new));
	public static final RegistryObject<MenuType<StationMenu>> STATION_MENU = MENUS.register("station_menu", () -> new MenuType<>(StationMenu::new));
	public static final RegistryObject<MenuType<TurnMenu>> TURN_MENU = MENUS.register("turn_menu", () -> new MenuType<>(TurnMenu::new));
	public static final RegistryObject<MenuType<DetectorMenu>> DETECTOR_MENU = MENUS.register("detector_menu", () -> new MenuType<>(DetectorMenu::new));
	public static final RegistryObject<MenuType<TrafficboxMenu>> TRAFFICBOX_MENU = MENUS.register("trafficbox_menu", () -> new MenuType<>(TrafficboxMenu::new));
	public static final RegistryObject<MenuType<InformationScreenMenu>> INFORMATION_SCREEN_MENU = MENUS.register("information_screen_menu", () -> new MenuType<>(InformationScreenMenu::new));
	/**
	 * Here the field name and path differ from the class: JUNCTION_MENU and "junction_menu" hold
	 * JunctionLightMenu, and TRAM_TRAFFIC_MENU on the next line holds TramTrafficLightMenu. Search
	 * by class when tracing where one of these menu types is used.
	 */
	public static final RegistryObject<MenuType<JunctionLightMenu>> JUNCTION_MENU = MENUS.register("junction_menu", () -> new MenuType<>(JunctionLightMenu::new));
	public static final RegistryObject<MenuType<TramTrafficLightMenu>> TRAM_TRAFFIC_MENU = MENUS.register("tram_traffic_menu", () -> new MenuType<>(TramTrafficLightMenu::new));
	public static final RegistryObject<MenuType<FloorNumberMenu>> FLOOR_NUMBER_MENU = MENUS.register("floor_number_menu", () -> new MenuType<>(FloorNumberMenu::new));
	public static final RegistryObject<MenuType<HouseNumberMenu>> HOUSE_NUMBER_MENU = MENUS.register("house_number_menu", () -> new MenuType<>(HouseNumberMenu::new));
	public static final RegistryObject<MenuType<LineSignMenu>> LINE_SIGN_MENU = MENUS.register("line_sign_menu", () -> new MenuType<>(LineSignMenu::new));
	public static final RegistryObject<MenuType<TrafficSpeedMenu>> TRAFFIC_SPEED_MENU = MENUS.register("traffic_speed_menu", () -> new MenuType<>(TrafficSpeedMenu::new));
	/**
	 * Each path in this register must be unique; DeferredRegister throws at the register call if
	 * the same path is registered twice.
	 */
	public static final RegistryObject<MenuType<UndergroundSpeedMenu>> UNDERGROUND_SPEED_MENU = MENUS.register("underground_speed_menu", () -> new MenuType<>(UndergroundSpeedMenu::new));
	public static final RegistryObject<MenuType<CitySignMenu>> CITY_SIGN_MENU = MENUS.register("city_sign_menu", () -> new MenuType<>(CitySignMenu::new));
	public static final RegistryObject<MenuType<StreetSignMenu>> STREET_SIGN_MENU = MENUS.register("street_sign_menu", () -> new MenuType<>(StreetSignMenu::new));

	/**
	 * Fifteen numbered types follow, CMenu1 to CMenu15, each under the path cmenu_ plus its
	 * number. The numbers are written out by hand, so adding CMenu16 needs a new import, field and
	 * path together.
	 */
	public static final RegistryObject<MenuType<CMenu1>> CMENU_1 = MENUS.register("cmenu_1", () -> new MenuType<>(CMenu1::new));
	public static final RegistryObject<MenuType<CMenu2>> CMENU_2 = MENUS.register("cmenu_2", () -> new MenuType<>(CMenu2::new));
	public static final RegistryObject<MenuType<CMenu3>> CMENU_3 = MENUS.register("cmenu_3", () -> new MenuType<>(CMenu3::new));
	public static final RegistryObject<MenuType<CMenu4>> CMENU_4 = MENUS.register("cmenu_4", () -> new MenuType<>(CMenu4::new));
	public static final RegistryObject<MenuType<CMenu5>> CMENU_5 = MENUS.register("cmenu_5", () -> new MenuType<>(CMenu5::new));
	public static final RegistryObject<MenuType<CMenu6>> CMENU_6 = MENUS.register("cmenu_6", () -> new MenuType<>(CMenu6::new));
	public static final RegistryObject<MenuType<CMenu7>> CMENU_7 = MENUS.register("cmenu_7", () -> new MenuType<>(CMenu7::new));
	public static final RegistryObject<MenuType<CMenu8>> CMENU_8 = MENUS.register("cmenu_8", () -> new MenuType<>(CMenu8::new));
	public static final RegistryObject<MenuType<CMenu9>> CMENU_9 = MENUS.register("cmenu_9", () -> new MenuType<>(CMenu9::new));
	public static final RegistryObject<MenuType<CMenu10>> CMENU_10 = MENUS.register("cmenu_10", () -> new MenuType<>(CMenu10::new));
	public static final RegistryObject<MenuType<CMenu11>> CMENU_11 = MENUS.register("cmenu_11", () -> new MenuType<>(CMenu11::new));
	public static final RegistryObject<MenuType<CMenu12>> CMENU_12 = MENUS.register("cmenu_12", () -> new MenuType<>(CMenu12::new));
	public static final RegistryObject<MenuType<CMenu13>> CMENU_13 = MENUS.register("cmenu_13", () -> new MenuType<>(CMenu13::new));
	public static final RegistryObject<MenuType<CMenu14>> CMENU_14 = MENUS.register("cmenu_14", () -> new MenuType<>(CMenu14::new));
	/**
	 * This is the last entry. A type added after it is queued the same way and gets no id until
	 * the register event runs.
	 */
	public static final RegistryObject<MenuType<CMenu15>> CMENU_15 = MENUS.register("cmenu_15", () -> new MenuType<>(CMenu15::new));
}

/*
 * Registers five container menu types under the transportmod namespace through one
 * DeferredRegister. Each RegistryObject resolves to a ContainerType whose factory builds the
 * matching menu from a window id and an inventory.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.network.taxi.TaxiMenu;
import com.lanravel.transportmod.objects.blockentities.atm.ATMMenu;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryMenu;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMenus {

	/**
	 * Entries are only created when the registry event fires, which requires MENUS.register to
	 * have been called with the mod event bus.
	 */
	public static final DeferredRegister<ContainerType<?>> MENUS =
			DeferredRegister.create(ForgeRegistries.CONTAINERS, "transportmod");

	/**
	 * The factory ignores the extra data buffer that IForgeContainerType passes in, so no position
	 * or other payload reaches the menu. Each menu here is built the same way, from the window id
	 * and inventory alone.
	 */
	public static final RegistryObject<ContainerType<TicketMenu>> TICKET_MENU
			= MENUS.register("ticket_menu",
			    () -> IForgeContainerType.create((windowId, inv, data) -> new TicketMenu(windowId, inv)));

	public static final RegistryObject<ContainerType<FuelMenu>> FUEL_MENU
			= MENUS.register("fuel_menu",
			    () -> IForgeContainerType.create((windowId, inv, data) -> new FuelMenu(windowId, inv)));

	public static final RegistryObject<ContainerType<FactoryMenu>> FACTORY_MENU
			= MENUS.register("factory_menu",
			    () -> IForgeContainerType.create((windowId, inv, data) -> new FactoryMenu(windowId, inv)));

	public static final RegistryObject<ContainerType<ATMMenu>> ATM_MENU
			= MENUS.register("atm_menu",
			    () -> IForgeContainerType.create((windowId, inv, data) -> new ATMMenu(windowId, inv)));

	public static final RegistryObject<ContainerType<TaxiMenu>> TAXI_MENU
			= MENUS.register("taxi_menu",
			    () -> IForgeContainerType.create((windowId, inv, data) -> new TaxiMenu(windowId, inv)));
}

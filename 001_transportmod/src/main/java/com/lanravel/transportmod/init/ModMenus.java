/*
 * Registers the menu types for the factory and the ticket machine under the transportmod
 * namespace, each built from its menu class's constructor inside a supplier that runs when the
 * register does.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.blockentities.factory.FactoryMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "transportmod");
    public static final RegistryObject<MenuType<FactoryMenu>> FACTORY_MENU = MENUS.register("factory_menu", () -> new MenuType<>(FactoryMenu::new));
    public static final RegistryObject<MenuType<TicketMenu>> TICKET_MENU = MENUS.register("ticket_menu", () -> new MenuType<>(TicketMenu::new));
}

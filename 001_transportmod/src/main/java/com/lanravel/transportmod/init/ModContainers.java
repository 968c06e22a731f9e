/*
 * Declares a deferred register of container types under the "transportmod" namespace and adds one
 * entry: a ticket container type whose factory builds a TicketContainer from the window id and the
 * player inventory.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.tileentities.ticket_machine.TicketContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainers {
    public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "transportmod");

    public static final RegistryObject<ContainerType<TicketContainer>> TICKET_CONTAINER = CONTAINERS.register("ticket_container",
                    () -> IForgeContainerType.create((windowId, inv, data) -> new TicketContainer(windowId, inv)));
}

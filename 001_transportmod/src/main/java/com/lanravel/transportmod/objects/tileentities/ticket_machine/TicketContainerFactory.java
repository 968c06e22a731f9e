package com.lanravel.transportmod.objects.tileentities.ticket_machine;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;

/**
 * Контейнерная фабрика для {@link TicketContainer}.
 * 
 * Эта фабрика используется для создания новых контейнеров при открытии
 * интерфейса покупки билетов.
 */
public class TicketContainerFactory implements IContainerFactory {
    /**
     * extraData is ignored. The client container is built only from the window id and the player
     * inventory.
     */
    @Override
    public TicketContainer create(int id, PlayerInventory inv, PacketBuffer extraData) {
        return new TicketContainer(id, inv);
    }
}

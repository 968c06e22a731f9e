package com.lanravel.transportmod.objects.tileentities.ticket_machine;

import com.lanravel.transportmod.init.ModContainers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Ticket machine container: slot 0 takes payment, slot 1 a card and slot 2 receives the output,
 * which TicketMachineEvents reads and writes through get().
 */
public class TicketContainer extends Container implements Supplier<Map<Integer, Slot>> {

    public static int stacks = 3;
    World world;
    PlayerEntity entity;
    private final Inventory internal = new Inventory(stacks);
    private Map<Integer, Slot> customSlots = new HashMap<>();
    int x, y, z;

    public TicketContainer(int id, PlayerInventory inv) {
        super((ContainerType) (Object) ModContainers.TICKET_CONTAINER.get(), id);
        this.entity = inv.field_70458_d;
        this.world = inv.field_70458_d.field_70170_p;
        this.customSlots.put(0, this.func_75146_a(new Slot(internal, 0, 26, 25)));
        this.customSlots.put(1, this.func_75146_a(new Slot(internal, 1, 26, 47)));
        this.customSlots.put(2, this.func_75146_a(new Slot(internal, 2, 134, 36)));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        // What is left in the slots (payment, card or the issued ticket) goes back to the player.
        for (int i = 0; i < stacks; i++)
            ItemHandlerHelper.giveItemToPlayer(playerIn, internal.func_70304_b(i));
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}

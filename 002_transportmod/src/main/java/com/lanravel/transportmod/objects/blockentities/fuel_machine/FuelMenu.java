/*
 * Builds a menu with no machine slots, only the player's 27 inventory slots and 9 hotbar slots, so
 * customSlots stays empty. x, y, z start as the player's truncated position, and FuelMachineBlock
 * replaces them with the machine's position.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.lanravel.transportmod.core.init.ModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Fuel machine menu: no machine slots (the two buttons buy fuel for the car in front), only the
 * player's inventory.
 */
public class FuelMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    /**
     * Zero machine slots; FuelMachineBlockEntity sizes its list from this value.
     */
    public static final int stacks = 0;

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public FuelMenu(int id, Inventory inv) {
        super(ModMenus.FUEL_MENU.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        this.x = (int) this.entity.m_20185_();
        this.y = (int) this.entity.m_20186_();
        this.z = (int) this.entity.m_20189_();

        // Inventory index col + (row+1)*9 runs from 9 to 35; the hotbar row below takes indices 0
        // to 8.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player playerIn, int index) {
        // The same empty constant is returned for every index.
        return ItemStack.f_41583_;
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}

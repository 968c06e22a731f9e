/*
 * Builds a menu of the ModMenus.CMENU_7 type for the given window id and keeps the opening
 * inventory's player and that player's level for the paired screen to read. Both overrides return
 * constants, and the slot map handed out by get starts empty and is never filled by this class.
 */
package com.lanravel.transportmod.network.computer.menu;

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
 * Menu behind CScreen7. It holds no slots: the screen only shows buttons and text boxes.
 */
public class CMenu7 extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    public final Level world;
    public final Player entity;
    /**
     * Never assigned here, so each stays 0 unless set from outside.
     */
    public int x, y, z;

    public CMenu7(int id, Inventory inv) {
        super(ModMenus.CMENU_7.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}

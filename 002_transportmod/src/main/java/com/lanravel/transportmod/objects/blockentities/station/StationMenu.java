package com.lanravel.transportmod.objects.blockentities.station;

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
 * Menu behind StationScreen, opened on a station block or from the computer. The block's position
 * travels in the screen title ("#pos=x,y,z"), so the menu holds no slots and no data of its own.
 */
public class StationMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public StationMenu(int id, Inventory inv) {
        super(ModMenus.STATION_MENU.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}

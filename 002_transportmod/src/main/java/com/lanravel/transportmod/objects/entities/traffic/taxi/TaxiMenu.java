package com.lanravel.transportmod.objects.entities.traffic.taxi;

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
 * Menu behind TaxiScreen, opened by TaxiSeat when a player gets in. It has no slots; it keeps the
 * opening player and that player's level for the screen.
 */
public class TaxiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public TaxiMenu(int id, Inventory inv) {
        super(ModMenus.TAXI_MENU.get(), id);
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

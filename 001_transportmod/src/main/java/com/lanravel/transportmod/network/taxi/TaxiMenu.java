/*
 * Container behind the taxi destination screen. It holds no item slots; it keeps only the opening
 * player and that player's world, and TaxiScreen reads the player from the entity field. The
 * custom slot map starts empty and is handed out unchanged by get().
 */
package com.lanravel.transportmod.network.taxi;

import com.lanravel.transportmod.core.init.ModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.world.World;

public class TaxiMenu extends Container implements Supplier<Map<Integer, Slot>> {

    public static int stacks = 0;
    World world;
    PlayerEntity entity;
    private Map<Integer, Slot> customSlots = new HashMap<>();
    int x, y, z;

    public TaxiMenu(int id, PlayerInventory inv) {
        super((ContainerType) (Object) ModMenus.TAXI_MENU.get(), id);
        this.entity = inv.field_70458_d;
        this.world = inv.field_70458_d.field_70170_p;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}

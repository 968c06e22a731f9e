// Stand-in for the host (Minecraft): MenuScreens, as the mod calls it: the screen factory of each menu type is recorded, and the host
// builds a menu's screen from it when the menu opens.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null)
            throw new IllegalStateException("Duplicate registration for " + type);
    }

    public static Map<MenuType<?>, ScreenConstructor<?, ?>> registered() {
        return SCREENS;
    }

    /**
     * create: the client side of the server opening a menu: the client makes its own menu of the type with the client
     * player's inventory, opens it, and the registered screen is built on it and shown.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object m_96201_(MenuType<?> type, net.minecraft.client.Minecraft minecraft, int windowId, Component title) {
        ScreenConstructor constructor = SCREENS.get(type);
        if (constructor == null || minecraft.f_91074_ == null)
            return null;
        Inventory inventory = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu menu = type.m_39985_(windowId, inventory);
        Object screen = constructor.m_96214_(menu, inventory, title);
        minecraft.f_91074_.setOpenMenu(menu);
        if (screen instanceof Screen s)
            minecraft.m_91152_(s);
        return screen;
    }

    @FunctionalInterface
    public interface ScreenConstructor<T, U> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}

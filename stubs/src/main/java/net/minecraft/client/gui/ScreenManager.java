// Stand-in for the host (Minecraft): ScreenManager (1.16), as the mod calls it: the screen factory of each container type is recorded.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends AbstractContainerMenu, U> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        if (FACTORIES.put(type, factory) != null)
            throw new IllegalStateException("Duplicate registration for " + type);
    }

    @FunctionalInterface
    public interface IScreenFactory<T, U> {
        U create(T container, PlayerInventory playerInventory, ITextComponent title);
    }
}

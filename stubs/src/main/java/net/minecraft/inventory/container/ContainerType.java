// Stand-in for the host (Minecraft): ContainerType (1.16), as the mod calls it; a MenuType so one serves both.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

public class ContainerType<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends net.minecraft.world.inventory.MenuType<T> {
    public interface IFactory<T extends net.minecraft.world.inventory.AbstractContainerMenu> {
        T create(int id, PlayerInventory inventory);
    }

    public ContainerType(IFactory<T> factory) {
        super((id, inventory) -> factory.create(id, (PlayerInventory) inventory));
    }

    protected ContainerType(net.minecraft.world.inventory.MenuType.MenuSupplier<T> supplier, boolean any) {
        super(supplier);
    }
}

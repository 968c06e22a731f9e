// Stand-in for the host (Forge): IForgeContainerType, as the mod calls it.
package net.minecraftforge.common.extensions;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.fml.network.IContainerFactory;

public interface IForgeContainerType {
    static <T extends net.minecraft.world.inventory.AbstractContainerMenu> ContainerType<T> create(IContainerFactory<T> factory) {
        return new ContainerType<>(factory);
    }
}

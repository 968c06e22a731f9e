// Stand-in for the host (Minecraft): IItemProvider (1.16), as the mod calls it.
package net.minecraft.util;

public interface IItemProvider {
    net.minecraft.item.Item func_199767_j();
}

// Stand-in for the host (Minecraft): ItemStackHelper (1.16), as the mod calls it; the same format as ContainerHelper.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;

public class ItemStackHelper {
    /** saveAllItems */
    public static CompoundNBT func_191282_a(CompoundNBT tag, List<? extends net.minecraft.item.ItemStack> stacks) {
        tag.putRaw("Items", net.minecraft.world.ContainerHelper.m_18973_(new CompoundTag(), stacks).getRaw("Items"));
        return tag;
    }

    /** loadAllItems */
    public static void func_191283_b(CompoundNBT tag, List<? extends net.minecraft.item.ItemStack> stacks) {
        CompoundTag t = new CompoundTag();
        if (tag.getRaw("Items") != null) t.putRaw("Items", tag.getRaw("Items"));
        net.minecraft.world.ContainerHelper.m_18980_(t, stacks);
    }
}

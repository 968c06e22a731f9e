// Stand-in for the host (Minecraft): Container (1.16), a menu, as the mod calls it; below the 1.17+
// AbstractContainerMenu, whose names answer with the 1.16 ones here.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.entity.player.Player;

public abstract class Container extends net.minecraft.world.inventory.AbstractContainerMenu {
    protected Container(ContainerType<?> type, int id) {
        super(type, id);
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(PlayerEntity player);
    /** transferStackInSlot */
    public ItemStack func_82846_b(PlayerEntity player, int index) { return ItemStack.field_190927_a; }
    /** onContainerClosed */
    public void func_75134_a(PlayerEntity player) { }

    @Override public boolean m_6875_(Player player) { return player instanceof PlayerEntity p && func_75145_c(p); }
    @Override public net.minecraft.world.item.ItemStack m_7648_(Player player, int index) {
        return player instanceof PlayerEntity p ? net.minecraft.world.item.ItemStack.of(func_82846_b(p, index)) : net.minecraft.world.item.ItemStack.f_41583_;
    }
    @Override public void m_6877_(Player player) { if (player instanceof PlayerEntity p) func_75134_a(p); }
}

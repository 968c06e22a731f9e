// Stand-in for the host (Minecraft): RandomizableContainerBlockEntity (1.17+), as the mod calls it: a block entity that
// is a Container over its item list and a MenuProvider.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> m_7086_();
    protected abstract void m_6520_(NonNullList<ItemStack> items);
    protected abstract Component m_6820_();
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);
    @Override public abstract int m_6643_();

    @Override public boolean m_7983_() {
        for (ItemStack s : m_7086_()) if (!s.m_41619_()) return false;
        return true;
    }
    /**
     * The game unpacks any pending loot table first.
     */
    @Override public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { m_7086_().set(slot, stack); m_6596_(); }
    @Override public void m_6211_() { m_7086_().clear(); }
    @Override public void m_6596_() { super.m_6596_(); }
    @Override public Component m_5446_() { return m_6820_(); }
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }
    public ClientboundBlockEntityDataPacket m_7033_() { return null; }
    /**
     * Always false; the game reports whether the tag holds a loot table.
     */
    protected boolean m_59631_(CompoundTag tag) { return false; }
    protected boolean m_59634_(CompoundTag tag) { return false; }
    /**
     * Returns null here, where Forge gives an empty LazyOptional when no capability matches.
     */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, Direction side) { return null; }
}

/*
 * Stores the factory's 23 stacks along with progress, the sound timer and the working flag, and
 * reads and writes all of them through NBT. The stack list is replaced wholesale on load and
 * through m_6520_, so anything holding the old list sees no later changes. Its menu is a new
 * FactoryMenu, which works on its own ItemStackHandler rather than on these stacks.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the transport factory. FactoryBlock ticks it through FactoryEvents.serverTick:
 * progress runs 0 to 100 while is_working, snd_timer counts down the current work sound and
 * full_time is that sound's length, the base of progress. full_time is not saved.
 */
public class FactoryBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Sized from FactoryMenu.stacks, so the entity and the menu both stay at 23 slots.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(FactoryMenu.stacks, ItemStack.f_41583_);

    public int progress;
    public int snd_timer;
    public int full_time;
    public boolean is_working = false;

    public FactoryBlockEntity(BlockPos position, BlockState state) {
        super((BlockEntityType) ModBlockEntities.FACTORY_ENTITY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // When the inherited loot-table check does not take the tag, the list is reset to empty
        // before reading, so slots absent from the tag end up empty instead of keeping their old
        // items.
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // A key missing from the tag reads as 0 or false.
        this.progress = compound.m_128451_("Progress");
        this.snd_timer = compound.m_128451_("SoundTimer");
        this.is_working = compound.m_128471_("IsWorking");
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Stacks are written only when no loot table is recorded, which mirrors the check on load.
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
        compound.m_128405_("Progress", this.progress);
        compound.m_128405_("SoundTimer", this.snd_timer);
        compound.m_128379_("IsWorking", this.is_working);
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first non-empty stack, so the result is true only when all 23 are
        // empty.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("transport_factory");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory player) {
        return new FactoryMenu(id, player);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }
}

/*
 * Container block entity sized to TicketMenu.stacks, which is two. Loading and saving pass the
 * list through ContainerHelper unless m_59631_ or m_59634_ report that they handled the tag.
 * m_6555_ builds a new TicketMenu on each call, and that menu is not given this list.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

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
 * Block entity of the ticket machine. The card and ticket slots live in the player's open
 * TicketMenu; this container only keeps the menu's slot count for the block.
 */
public class TicketMachineBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(TicketMenu.stacks, ItemStack.f_41583_);

    public TicketMachineBlockEntity(BlockPos position, BlockState state) {
        super((BlockEntityType) ModBlockEntities.TICKET_MACHINE_ENTITY.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Stacks are written only when m_59634_ returns false, which mirrors the load path.
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Stops at the first non-empty stack and returns true only when every slot is empty.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        // Fixed name text, not derived from the block or its position.
        return Component.m_237113_("ticket_container");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory player) {
        return new TicketMenu(id, player);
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

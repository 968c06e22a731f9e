/*
 * Stores the ticket machine's three item stacks as a block entity and exposes them through Forge
 * item-handler capabilities. func_230337_a_ reads the list from NBT and func_189515_b writes it.
 * The update tag and update packet both come from func_189515_b, and onDataPacket feeds the
 * received tag back into func_230337_a_, so one pair of methods serves both saving and syncing.
 * func_213906_a builds a TicketContainer from the window id and the player inventory. All sides
 * may insert into and extract from every slot.
 */
package com.lanravel.transportmod.objects.tileentities.ticket_machine;

import com.lanravel.transportmod.init.ModTileEntities;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TicketMachineTile extends LockableLootTileEntity implements ISidedInventory {
    /**
     * The constructor fixes the size at 3, and func_70302_i_ reports that size. Slot indices are
     * therefore 0 to 2, matching the input, card and output slots used by TicketMachineEvents.
     */
    private NonNullList<ItemStack> stacks;

    public TicketMachineTile(TileEntityType<?> typeIn) {
        super((TileEntityType)typeIn);
        this.stacks = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
    }

    public TicketMachineTile() {
        this((TileEntityType<?>) ModTileEntities.TICKET_MACHINE.get());
    }

    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        // When func_184283_b(compound) is false, the list is rebuilt empty at func_70302_i_ size
        // before reading. Slots absent from the tag then end up empty instead of keeping stale
        // stacks.
        if (!func_184283_b(compound))
            this.stacks = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.stacks);
    }

    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // Stacks are written only when func_184282_c(compound) is false, which mirrors the check
        // in func_230337_a_.
        if (!func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, this.stacks);
        return compound;
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet carries the block position field_174879_c, the value 0 and the full tag from
        // func_189517_E_.
        return new SUpdateTileEntityPacket(this.field_174879_c, 0, func_189517_E_());
    }

    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        func_230337_a_(func_195044_w(), pkt.func_148857_g());
    }

    public int func_70302_i_() {
        return this.stacks.size();
    }

    /**
     * Returns false at the first stack whose func_190926_b is false. It returns true only when all
     * stacks pass, including when the list is empty.
     */
    public boolean func_191420_l() {
        for (ItemStack itemstack : stacks) {
            if (!itemstack.func_190926_b())
                return false;
        }
        return true;
    }

    public ITextComponent func_213907_g() {
        return new StringTextComponent("ticket_container");
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory player) {
        return new TicketContainer(id, player);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("block.transportmod.ticket_machine");
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.stacks;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;

    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int[] func_180463_a(Direction side) {
        // Every side sees every index. With the size of 3 this yields [0, 1, 2].
        return IntStream.range(0, this.func_70302_i_()).toArray();
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction) {
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return true;
    }

    // Indexed by Direction.ordinal() in getCapability
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // A per-side handler is returned only when field_145846_f is false, facing is non-null and
        // the item-handler capability is requested. A null facing falls through to super.
        if (!this.field_145846_f && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Invalidating every LazyOptional after super means code holding one of these handlers
        // sees it as no longer present.
        for (LazyOptional<? extends IItemHandler> handler : this.handlers)
            handler.invalidate();
    }
}

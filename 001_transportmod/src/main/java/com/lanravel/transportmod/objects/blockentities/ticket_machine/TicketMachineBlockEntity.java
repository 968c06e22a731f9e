/*
 * Holds the ticket machine's item slots as a block entity. It saves them to NBT and loads them
 * back, but skips its own slot data when a loot table is in play. The same NBT is sent to clients
 * in update packets and applied there through the loading method. It opens a TicketMenu for
 * players and exposes every slot on every side to Forge item handlers, with one wrapper per
 * direction that is invalidated when the block entity is removed.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.lanravel.transportmod.core.init.ModBlockEntities;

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

public class TicketMachineBlockEntity extends LockableLootTileEntity implements ISidedInventory
{
    /**
     * Slot count comes from TicketMenu.stacks, so the menu and this list stay the same size; each
     * slot starts as the empty stack.
     */
    private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(TicketMenu.stacks, ItemStack.field_190927_a);

    public TicketMachineBlockEntity(TileEntityType<?> typeIn)
    {
        super(typeIn);
    }

    public TicketMachineBlockEntity() {
        this(ModBlockEntities.TICKET_MACHINE.get());
    }

    @Override
    public void func_230337_a_(BlockState blockState, CompoundNBT compound)
    {
        super.func_230337_a_(blockState, compound);
        // When no loot table was read, the list is rebuilt at its current size before loading, so
        // slots missing from the NBT come back empty instead of keeping stale stacks.
        if (!func_184283_b(compound))
            stacks = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, stacks);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        super.func_189515_b(compound);
        // Stacks are written only when no loot table is stored, matching the read side, which
        // loads them only in that case.
        if (!func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, stacks);
        return compound;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        // The packet carries the block position and the full saved tag from the update-tag method,
        // so clients receive the slot contents.
        return new SUpdateTileEntityPacket(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_()
    {
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt)
    {
        // Client-side handling reuses the loading method with the block's current state, so a
        // packet's tag replaces the slots exactly as a save file would.
        func_230337_a_(func_195044_w(), pkt.func_148857_g());
    }

    @Override
    public int func_70302_i_()
    {
        return stacks.size();
    }

    @Override
    public boolean func_191420_l()
    {
        for (ItemStack itemstack : this.stacks)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public ITextComponent func_213907_g() {
        return new StringTextComponent("ticket_container");
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory player)
    {
        return new TicketMenu(id, player);
    }

    @Override
    public ITextComponent func_145748_c_()
    {
        return new TranslationTextComponent("block.transportmod.ticket_machine");
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q()
    {
        return stacks;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> stacks)
    {
        this.stacks = stacks;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        // Any item is accepted in any slot; the side-insert check below defers to this, so
        // automation can insert anything.
        return true;
    }

    @Override
    public int[] func_180463_a(Direction side)
    {
        // Every side sees all slot indices, e.g. a two-slot list gives [0, 1] for each direction.
        return IntStream.range(0, func_70302_i_()).toArray();
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction)
    {
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction)
    {
        // Extraction is allowed from any slot and side.
        return true;
    }

    /**
     * SidedInvWrapper.create returns one handler per Direction in values() order, which is why
     * getCapability indexes this array by ordinal.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing)
    {
        // Sided handlers are only handed out while the entity is not removed and a side is given;
        // a null side or any other capability goes to the superclass.
        if (!this.field_145846_f && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        // Invalidating each wrapper on removal tells holders of these optionals that the handlers
        // are no longer usable.
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }
}

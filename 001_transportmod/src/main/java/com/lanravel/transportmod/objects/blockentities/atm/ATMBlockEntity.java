/*
 * Holds the ATM block's item stacks and moves them through CompoundNBT tags: func_189515_b writes
 * the list into a tag and func_230337_a_ fills the list back from one. The same tag is what
 * reaches clients, because func_189517_E_ and func_189518_D_ build it through func_189515_b, and
 * onDataPacket passes the received tag back into func_230337_a_. Other blocks reach the stacks
 * through one SidedInvWrapper handler per Direction. Those handlers accept every slot from every
 * side and are invalidated when the entity goes through func_145843_s.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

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

public class ATMBlockEntity extends LockableLootTileEntity implements ISidedInventory {
    /**
     * The list starts at the size ATMMenu.stacks gives, with every slot set to
     * ItemStack.field_190927_a. It is replaced wholesale by func_230337_a_ and func_199721_a, so
     * its size follows whatever list was last assigned.
     */
    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>func_191197_a(ATMMenu.stacks, ItemStack.field_190927_a);

    public ATMBlockEntity(TileEntityType<?> typeIn) {
        super(typeIn);
    }

    public ATMBlockEntity() {
        this(ModBlockEntities.ATM.get());
    }

    public void func_230337_a_(BlockState blockState, CompoundNBT tag) {
        super.func_230337_a_(blockState, tag);
        // When func_184283_b returns false, a fresh list is built at the current size, so stacks
        // absent from the tag come out as field_190927_a rather than keeping old contents. The
        // ItemStackHelper read below runs in both branches.
        if (!this.func_184283_b(tag))
            this.stacks = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(tag, this.stacks);
    }

    public CompoundNBT func_189515_b(CompoundNBT tag) {
        super.func_189515_b(tag);
        // Stacks are added to the tag only when func_184282_c returns false; the tag from super is
        // returned either way.
        if (!this.func_184282_c(tag))
            ItemStackHelper.func_191282_a(tag, this.stacks);
        return tag;
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet carries this entity's field_174879_c and the full tag from func_189517_E_, so
        // a client receives every stack and not just changed ones.
        return new SUpdateTileEntityPacket(this.field_174879_c, 0, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        // The entity's current block state and the packet's tag go through the same path as a
        // normal load, so the client list is rebuilt exactly as it would be from a tag.
        this.func_230337_a_(this.func_195044_w(), packet.func_148857_g());
    }

    @Override
    public int func_70302_i_() {
        return this.stacks.size();
    }

    @Override
    public boolean func_191420_l() {
        // Returns false at the first stack for which func_190926_b is false. An all-passing or
        // zero-length list yields true.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.func_190926_b())
                return false;
        return true;
    }

    @Override
    public ITextComponent func_213907_g() {
        return new StringTextComponent("atm_container");
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory player) {
        return new ATMMenu(id, player);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("block.transportmod.atm");
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.stacks;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public int[] func_180463_a(Direction side) {
        // Every side exposes every slot index. For example, a list of size 3 gives {0, 1, 2}.
        return IntStream.range(0, this.func_70302_i_()).toArray();
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction) {
        // Insertion defers to func_94041_b, which accepts any stack in any slot, so side and index
        // never restrict hoppers or pipes.
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * Field initializers run during construction, so the handlers wrap this entity before the
     * constructor body. They are indexed by Direction.values(), which lets getCapability pick a
     * handler by facing.ordinal().
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The per-side handler is returned only while field_145846_f is false, the facing is
        // non-null and the item-handler capability is requested. All other requests, including
        // null facing, go to super.
        if (!this.field_145846_f && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Invalidating each handler after super tells holders of these LazyOptionals to stop using
        // the wrapped inventory.
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }
}

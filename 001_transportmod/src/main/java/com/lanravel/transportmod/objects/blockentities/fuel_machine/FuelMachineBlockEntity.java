/*
 * Holds the fuel machine's item slots, saves and loads them, and mirrors them to clients through
 * the update packet. Slots take any stack from and give to any side through one wrapper per
 * direction. When a player opens it, the menu it builds is given the machine's block coordinates,
 * which FuelMachineEvents reads to locate the car being refuelled.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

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

public class FuelMachineBlockEntity extends LockableLootTileEntity implements ISidedInventory
{
    /**
     * Sized from FuelMenu.stacks and filled with empty stacks, never null.
     */
    private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(FuelMenu.stacks, ItemStack.field_190927_a);

    public FuelMachineBlockEntity(TileEntityType<?> typeIn ) {
        super(typeIn);
    }

    public FuelMachineBlockEntity() {
        this(ModBlockEntities.FUEL_MACHINE.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        // If this check returns false, the list is rebuilt empty at its current size before
        // reading, so slots missing from the compound end up empty.
        if (!this.func_184283_b(compound))
            this.stacks = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.stacks);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // Items are written only when this check returns false; otherwise the compound holds just
        // what the superclass writes.
        if (!this.func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, this.stacks);
        return compound;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // Carries the full compound from func_189517_E_ with this entity's position and the value
        // 0.
        return new SUpdateTileEntityPacket(field_174879_c, 0, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        BlockState blockState = this.func_195044_w();
        // Feeds the received compound into the same reader used for saved data, so the client gets
        // the same slot contents.
        this.func_230337_a_(blockState, pkt.func_148857_g());
    }

    @Override
    public int func_70302_i_() {
        return this.stacks.size();
    }

    @Override
    public boolean func_191420_l() {
        // Any non-empty slot gives false; an all-empty or zero-length list gives true.
        for (ItemStack itemstack : this.stacks) {
            if (!itemstack.func_190926_b())
                return false;
        }

        return true;
    }

    @Override
    public ITextComponent func_213907_g() {
        return new StringTextComponent("fuel_container");
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory player) {
        // The menu keeps the machine's position, from which the buttons look for the car in front.
        FuelMenu menu = new FuelMenu(id, player);
        // The integer block coordinates are copied at menu creation; FuelMachineEvents later reads
        // them as doubles.
        menu.x = this.field_174879_c.func_177958_n();
        menu.y = this.field_174879_c.func_177956_o();
        menu.z = this.field_174879_c.func_177952_p();
        return menu;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("block.transportmod.fuel_machine");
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

    @Override
    public int[] func_180463_a(Direction side) {
        // All indices for every side, for example [0, 1, 2] with three slots.
        return IntStream.range(0, this.func_70302_i_()).toArray();
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction) {
        // Defers to func_94041_b, which accepts anything, so insertion is allowed for every slot
        // and side.
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * Built in Direction.values() order so facing.ordinal() indexes the matching side's wrapper.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Null facing, a different capability, or field_145846_f set all go to the superclass
        // instead.
        if (!this.field_145846_f && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // All six wrappers are invalidated after the superclass call, so cached handler references
        // stop working.
        for (LazyOptional<? extends IItemHandler> handler : this.handlers)
            handler.invalidate();
    }
}

/*
 * Holds the factory's item slots plus a progress count, a sound timer and a working flag, and
 * saves and loads them all in one compound. The same saved compound is sent to clients in the
 * update packet and read back in onDataPacket, so the client copy mirrors the server. Slots are
 * open from every side: each side sees all indices, and any stack may go in or come out. Item
 * access from a given side is served by one of the per-direction wrappers in handlers, and all of
 * them are invalidated together in func_145843_s.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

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

public class FactoryBlockEntity extends LockableLootTileEntity implements ISidedInventory
{
    /**
     * Saved under "Progress" and restored from the same key when the compound is read.
     */
    int progress;
    /**
     * Saved under "SoundTimer" alongside progress.
     */
    int snd_timer;
    int full_time;
    /**
     * Saved under "IsWorking"; starts false until a compound says otherwise.
     */
    boolean is_working = false;
    /**
     * Slot count comes from FactoryMenu.stacks, and every slot starts as the empty stack, so the
     * list never holds null.
     */
    private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(FactoryMenu.stacks, ItemStack.field_190927_a);

    public FactoryBlockEntity(TileEntityType<?> typeIn ) {
        super(typeIn);
    }

    public FactoryBlockEntity() {
        this(ModBlockEntities.FACTORY.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        // When this check returns false, the list is replaced with a new all-empty one of the
        // current size before items are read, so slots absent from the compound come back empty
        // rather than keeping old stacks.
        if (!this.func_184283_b(compound))
            this.stacks = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.stacks);
        // Reads the three values under the keys used by func_189515_b; the key strings must match
        // on both sides or the values are lost on reload.
        progress = compound.func_74762_e("Progress");
        snd_timer = compound.func_74762_e("SoundTimer");
        is_working = compound.func_74767_n("IsWorking");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // Items are written only when this check returns false; the three numeric values below are
        // written either way.
        if (!this.func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, this.stacks);
        compound.func_74768_a("Progress", progress);
        compound.func_74768_a("SoundTimer", snd_timer);
        compound.func_74757_a("IsWorking", is_working);
        return compound;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // Wraps the full saved compound from func_189517_E_ together with this entity's position
        // and the value 0.
        return new SUpdateTileEntityPacket(field_174879_c, 0, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // Starts from an empty compound, so the packet carries exactly what func_189515_b writes:
        // items, progress, sound timer and working flag.
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        BlockState blockState = this.func_195044_w();
        // Runs the received compound through the same reader used for saved data, with the block
        // state this entity already has.
        this.func_230337_a_(blockState, pkt.func_148857_g());
    }

    @Override
    public int func_70302_i_() {
        return this.stacks.size();
    }

    @Override
    public boolean func_191420_l() {
        // Returns false on the first non-empty slot; with no slots at all it returns true.
        for (ItemStack itemstack : this.stacks) {
            if (!itemstack.func_190926_b())
                return false;
        }

        return true;
    }

    @Override
    public ITextComponent func_213907_g() {
        return new StringTextComponent("factory_container");
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory player) {
        return new FactoryMenu(id, player);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("block.transportmod.factory");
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
        // Every side gets every slot index, for example [0, 1, 2] for three slots, so automation
        // can reach all slots from any face.
        return IntStream.range(0, this.func_70302_i_()).toArray();
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction) {
        // Insertion from any side defers to func_94041_b, which accepts any stack in any slot.
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * One wrapper per Direction, created in Direction.values() order, so indexing by
     * facing.ordinal() picks the wrapper for that side.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // A null facing, another capability, or the field_145846_f flag being set all fall through
        // to the superclass.
        if (!this.field_145846_f && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Invalidates every side's wrapper after the superclass runs, so holders of the
        // LazyOptional see it as gone.
        for (LazyOptional<? extends IItemHandler> handler : this.handlers)
            handler.invalidate();
    }
}

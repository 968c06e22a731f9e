// Stand-in for the host (Minecraft): LockableLootTileEntity (1.16), as the mod calls it.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class LockableLootTileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean field_145846_f;
    private BlockState cachedState;

    protected LockableLootTileEntity(TileEntityType<?> type) { this.type = type; }

    public BlockState func_195044_w() {
        if (cachedState == null && field_145850_b != null) cachedState = field_145850_b.func_180495_p(field_174879_c);
        return cachedState;
    }

    public void func_230337_a_(BlockState state, CompoundNBT tag) { this.cachedState = state; }
    public CompoundNBT func_189515_b(CompoundNBT tag) { return tag; }
    public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }
    public SUpdateTileEntityPacket func_189518_D_() { return null; }
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) { }
    public void func_145843_s() { this.field_145846_f = true; }
    /**
     * Does nothing here, where Minecraft marks the chunk as changed.
     */
    public void func_70296_d() { }
    protected boolean func_184283_b(CompoundNBT tag) { return false; }
    protected boolean func_184282_c(CompoundNBT tag) { return false; }

    protected abstract NonNullList<ItemStack> func_190576_q();
    protected abstract void func_199721_a(NonNullList<ItemStack> items);
    protected abstract ITextComponent func_213907_g();
    protected abstract Container func_213906_a(int id, PlayerInventory inventory);
    public abstract int func_70302_i_();

    public ITextComponent func_145748_c_() { return func_213907_g(); }
    public boolean func_191420_l() {
        // Any stack in the list makes this false, empty ones included, while Minecraft checks each
        // stack's isEmpty.
        for (ItemStack s : func_190576_q()) if (s != null) return false;
        return true;
    }
    public int func_70297_j_() { return 64; }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int[] func_180463_a(Direction side) { return new int[0]; }
    public boolean func_180462_a(int index, ItemStack stack, Direction direction) { return true; }
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) { return true; }
    /**
     * Gives null for every capability, where Forge returns a LazyOptional, empty when none is
     * offered.
     */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, Direction side) { return null; }
}

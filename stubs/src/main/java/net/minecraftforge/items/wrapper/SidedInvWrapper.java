// Stand-in for the host (Forge): SidedInvWrapper, the item handler of one side of a sided container.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper implements IItemHandlerModifiable {
    protected final WorldlyContainer inv;
    protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    /** One lazily made handler per side; the sides may be 1.16 or 1.17+ directions. */
    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Object... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = toDirection(sides[i]);
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    private static Direction toDirection(Object side) {
        if (side == null || side instanceof Direction)
            return (Direction) side;
        return Direction.valueOf(((Enum<?>) side).name());
    }

    /**
     * An index at or past the side's slot count throws in every method here, while Forge treats it
     * as no slot: an empty stack, an ignored set, a refused insert.
     */
    private int[] slots() {
        return inv.m_7071_(side);
    }

    @Override
    public int getSlots() {
        return slots().length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(slots()[slot]);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.m_6836_(slots()[slot], stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_())
            return ItemStack.f_41583_;
        int real = slots()[slot];
        if (!inv.m_7155_(real, stack, side) || !inv.m_7013_(real, stack))
            return stack;
        ItemStack existing = inv.m_8020_(real);
        int limit = Math.min(inv.m_6893_(), stack.m_41741_());
        if (!existing.m_41619_()) {
            // Only the items are compared here, while Forge also requires matching tags before
            // stacking.
            if (existing.m_41720_() != stack.m_41720_())
                return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0)
            return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            ItemStack put = stack.m_41777_();
            put.m_41764_(existing.m_41619_() ? moved : existing.m_41613_() + moved);
            inv.m_6836_(real, put);
            inv.m_6596_();
        }
        if (moved == stack.m_41613_())
            return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0)
            return ItemStack.f_41583_;
        int real = slots()[slot];
        ItemStack existing = inv.m_8020_(real);
        if (existing.m_41619_() || !inv.m_7157_(real, existing, side))
            return ItemStack.f_41583_;
        if (simulate) {
            ItemStack copy = existing.m_41777_();
            copy.m_41764_(Math.min(amount, existing.m_41613_()));
            return copy;
        }
        return inv.m_7407_(real, Math.min(amount, existing.m_41613_()));
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int real = slots()[slot];
        return inv.m_7155_(real, stack, side) && inv.m_7013_(real, stack);
    }
}

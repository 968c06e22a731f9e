// Stand-in for the host (Minecraft): ItemStack (1.16), as the mod calls it; root of the stack chain (the 1.17+
// ItemStack sits below it), holding both eras' names on one state.
package net.minecraft.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    /** The state: shared by a 1.17+ view of a 1.16 stack. */
    protected static final class Data {
        Item item;
        int count;
        CompoundTag tag;
    }

    protected final Data d;

    public ItemStack(net.minecraft.util.IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(net.minecraft.util.IItemProvider item, int count) {
        this(item instanceof Item i ? i : item == null ? null : item.func_199767_j(), count, null);
    }

    protected ItemStack(Item item, int count, CompoundTag tag) {
        this.d = new Data();
        d.item = item;
        d.count = count;
        d.tag = tag;
    }

    /** A view sharing the state of another stack. */
    protected ItemStack(ItemStack shared) {
        this.d = shared.d;
    }

    // ---- item, count ----
    /** getItem (1.16) */
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : d.item; }
    /** getItem */
    public net.minecraft.world.item.Item m_41720_() { return func_77973_b() instanceof net.minecraft.world.item.Item i ? i : null; }
    /** isEmpty */
    public boolean m_41619_() { return d.item == null || d.item == Items.field_190931_a || d.count <= 0; }
    public boolean func_190926_b() { return m_41619_(); }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : d.count; }
    public int func_190916_E() { return m_41613_(); }
    /** setCount */
    public void m_41764_(int count) { d.count = count; }
    public void func_190920_e(int count) { m_41764_(count); }
    /** grow, shrink */
    public void m_41769_(int n) { m_41764_(d.count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    /** getMaxStackSize */
    public int m_41741_() { return d.item == null ? 64 : d.item.m_41459_(); }

    // ---- tag ----
    /** getTag */
    public CompoundTag m_41783_() { return d.tag; }

    /** copy */
    public net.minecraft.world.item.ItemStack m_41777_() {
        return new net.minecraft.world.item.ItemStack(d.item, d.count, d.tag == null ? null : d.tag.m_6426_());
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", d.item == null ? "minecraft:air" : d.item.getKey());
        tag.m_128405_("Count", d.count);
        if (d.tag != null) tag.m_128365_("tag", d.tag.m_6426_());
        return tag;
    }
    /** of: the stack saved in a tag */
    public static net.minecraft.world.item.ItemStack m_41712_(CompoundTag tag) {
        Item item = Item.byKey(tag.m_128461_("id"));
        if (item == null) return net.minecraft.world.item.ItemStack.f_41583_;
        return new net.minecraft.world.item.ItemStack(item, tag.m_128451_("Count"), tag.m_128441_("tag") ? tag.m_128469_("tag") : null);
    }

    @Override public String toString() { return m_41613_() + " " + func_77973_b(); }
}

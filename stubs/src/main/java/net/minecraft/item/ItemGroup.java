// Stand-in for the host (Minecraft): ItemGroup (1.16), as the mod calls it; a CreativeModeTab so one tab serves both.
package net.minecraft.item;

import net.minecraft.util.text.TranslationTextComponent;

public abstract class ItemGroup extends net.minecraft.world.item.CreativeModeTab {
    public static final ItemGroup field_78037_j = new ItemGroup("combat") {
        @Override public ItemStack func_78016_d() { return new ItemStack(Items.field_190931_a); }
    };

    private final String label;

    public ItemGroup(String label) {
        super(new TranslationTextComponent("itemGroup." + label), null);
        this.label = label;
    }

    /** createIcon */
    public abstract ItemStack func_78016_d();
    /** fill: every item of this group */
    public void func_78018_a(net.minecraft.util.NonNullList<ItemStack> items) { }
    @Override public net.minecraft.world.item.ItemStack m_40787_() { return net.minecraft.world.item.ItemStack.of(func_78016_d()); }
}

// Stand-in for the host (Minecraft): CreativeModeTab, as the mod calls it.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

/**
 * Calls the icon supplier on every icon request, where Minecraft builds the icon stack once and
 * reuses it.
 */
public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;

    public CreativeModeTab(Component title, Supplier<ItemStack> icon) {
        this.title = title;
        this.icon = icon;
    }

    /** getIconItem */
    public ItemStack m_40787_() { return icon == null ? ItemStack.f_41583_ : icon.get(); }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;

        public Builder() {
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        /** title */
        public Builder m_257941_(Component title) { this.title = title; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon); }
    }
}

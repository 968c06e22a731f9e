// Stand-in for the host (Minecraft): Item (1.17+), as the mod calls it; below the 1.16 Item, which holds both eras' names.
package net.minecraft.world.item;

public class Item extends net.minecraft.item.Item {
    public Item(net.minecraft.item.Item.Properties properties) {
        super(properties);
    }

    public static class Properties extends net.minecraft.item.Item.Properties {
        public Properties() {
        }

        /** tab */
        public Properties m_41491_(CreativeModeTab tab) { this.group = tab; return this; }
        /** stacksTo */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }
        /** fireResistant */
        public Properties m_41486_() { this.fireResistant = true; return this; }
    }
}

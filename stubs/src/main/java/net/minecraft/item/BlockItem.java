// Stand-in for the host (Minecraft): BlockItem (1.16), as the mod calls it; a 1.17+ Item as well, so the 1.17+
// registers take it.
package net.minecraft.item;

public class BlockItem extends net.minecraft.world.item.Item {
    private final net.minecraft.block.Block block;

    public BlockItem(net.minecraft.block.Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getBlock */
    public net.minecraft.block.Block func_179223_d() { return block; }
}

// Stand-in for the host (Minecraft): BlockTags, as the mod calls it (1.16, 1.17 and 1.19 ways to reach a block tag).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    private static final Collection COLLECTION = new Collection();

    public static TagKey<Block> create(ResourceLocation location) { return TagKey.of(location); }
    public static Collection m_13115_() { return COLLECTION; }
    public static Collection func_199896_a() { return COLLECTION; }

    /** All block tags by name. */
    public static class Collection {
        public TagKey<Block> m_7689_(ResourceLocation location) { return TagKey.of(location); }
        public TagKey<Block> func_199910_a(ResourceLocation location) { return TagKey.of(location); }
        public TagKey<Block> func_241834_b(ResourceLocation location) { return TagKey.of(location); }
    }
}

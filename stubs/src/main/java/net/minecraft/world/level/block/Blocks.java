// Stand-in for the host (Minecraft): Blocks (1.17+), as the mod calls it. Each vanilla block is made as a 1.16 Block,
// so the 1.16 Blocks can share the same objects, and is registered (with its block item) under its id.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

@SuppressWarnings("unchecked")
public class Blocks {
    /** The blocks of the game that have no item of their own. */
    private static final java.util.Set<String> NO_ITEM = java.util.Set.of("air", "water", "lava", "fire", "soul_fire", "wall_torch", "soul_wall_torch");

    /**
     * Each block here is a plain block with stone's material (air aside), whereas in the game many
     * of these, such as the slab, the stairs, the torches and the liquids, have their own classes
     * and materials.
     */
    public static final Block f_152480_ = make("light", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49990_ = make("water", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49991_ = make("lava", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49992_ = make("sand", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49999_ = make("oak_log", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50000_ = make("spruce_log", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50001_ = make("birch_log", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50004_ = make("dark_oak_log", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50016_ = make("air", net.minecraft.block.material.Material.field_151579_a);
    public static final Block f_50041_ = make("white_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50042_ = make("orange_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50069_ = make("stone", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50081_ = make("torch", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50082_ = make("wall_torch", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50083_ = make("fire", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50084_ = make("soul_fire", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50101_ = make("gray_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50105_ = make("blue_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50107_ = make("green_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50108_ = make("red_wool", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50122_ = make("granite", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50125_ = make("snow", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50139_ = make("soul_torch", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50140_ = make("soul_wall_torch", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50155_ = make("ladder", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50194_ = make("stone_brick_stairs", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50222_ = make("stone_bricks", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50228_ = make("diorite", net.minecraft.block.material.Material.field_151576_e);
    /** The redstone block is a signal source: the blocks beside it are powered. */
    public static final Block f_50330_ = named(new net.minecraft.block.Block(net.minecraft.block.AbstractBlock.Properties.func_200945_a(net.minecraft.block.material.Material.field_151576_e)) {
        @Override public boolean m_7899_(net.minecraft.world.level.block.state.BlockState state) { return true; }
    }, "redstone_block");
    public static final Block f_50334_ = make("andesite", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50405_ = make("smooth_stone_slab", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50470_ = make("smooth_stone", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50494_ = make("yellow_concrete", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50497_ = make("gray_concrete", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50498_ = make("light_gray_concrete", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50505_ = make("black_concrete", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50542_ = make("white_concrete", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50652_ = make("cobblestone", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50683_ = make("campfire", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50684_ = make("soul_campfire", net.minecraft.block.material.Material.field_151576_e);

    public static Block make(String name, net.minecraft.block.material.Material material) {
        return named(new net.minecraft.block.Block(net.minecraft.block.AbstractBlock.Properties.func_200945_a(material)), name);
    }

    /** Names the block and registers it (and its block item) under its id, as the game does; a 1.16 field's stand-in name is no id. */
    private static Block named(Block b, String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        b.setRegistryName(id);
        if (name.startsWith("field_")) return b;
        ((ForgeRegistry<Object>) ForgeRegistries.BLOCKS).register(id, b);
        if (!NO_ITEM.contains(name)) {
            net.minecraft.world.item.BlockItem item = new net.minecraft.world.item.BlockItem(b, new net.minecraft.world.item.Item.Properties());
            ((ForgeRegistry<Object>) ForgeRegistries.ITEMS).register(id, item);
            item.setKey(id.toString());
        }
        return b;
    }
}

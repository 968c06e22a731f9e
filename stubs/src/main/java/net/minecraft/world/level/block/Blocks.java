// Stand-in for the host (Minecraft): Blocks (1.17+), as the mod calls it. Each vanilla block is made as a 1.16 Block,
// so the 1.16 Blocks can share the same objects.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block f_152480_ = make("f_152480", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49990_ = make("water", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49991_ = make("lava", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49992_ = make("sand", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_49999_ = make("f_49999", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50000_ = make("f_50000", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50001_ = make("f_50001", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50004_ = make("f_50004", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50016_ = make("air", net.minecraft.block.material.Material.field_151579_a);
    public static final Block f_50041_ = make("f_50041", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50042_ = make("f_50042", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50069_ = make("stone", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50081_ = make("f_50081", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50082_ = make("f_50082", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50083_ = make("f_50083", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50084_ = make("f_50084", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50101_ = make("f_50101", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50105_ = make("f_50105", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50107_ = make("f_50107", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50108_ = make("f_50108", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50122_ = make("f_50122", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50125_ = make("f_50125", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50139_ = make("f_50139", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50140_ = make("f_50140", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50155_ = make("f_50155", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50194_ = make("f_50194", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50222_ = make("f_50222", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50228_ = make("f_50228", net.minecraft.block.material.Material.field_151576_e);
    /** The redstone block is a signal source: the blocks beside it are powered. */
    public static final Block f_50330_ = named(new net.minecraft.block.Block(net.minecraft.block.AbstractBlock.Properties.func_200945_a(net.minecraft.block.material.Material.field_151576_e)) {
        @Override public boolean m_7899_(net.minecraft.world.level.block.state.BlockState state) { return true; }
    }, "redstone_block");
    public static final Block f_50334_ = make("f_50334", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50405_ = make("f_50405", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50470_ = make("f_50470", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50494_ = make("f_50494", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50497_ = make("f_50497", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50498_ = make("f_50498", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50505_ = make("f_50505", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50542_ = make("f_50542", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50652_ = make("cobblestone", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50683_ = make("f_50683", net.minecraft.block.material.Material.field_151576_e);
    public static final Block f_50684_ = make("f_50684", net.minecraft.block.material.Material.field_151576_e);

    public static Block make(String name, net.minecraft.block.material.Material material) {
        return named(new net.minecraft.block.Block(net.minecraft.block.AbstractBlock.Properties.func_200945_a(material)), name);
    }

    private static Block named(Block b, String name) {
        b.setRegistryName(new ResourceLocation("minecraft", name));
        return b;
    }
}

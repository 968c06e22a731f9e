// Stand-in for the host (Minecraft): Blocks (1.16), as the mod calls it; the blocks both eras name are the same objects.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * Dirt is made here with rock material, and so is snow_block below, though Minecraft gives
     * them dirt and snow materials.
     */
    public static final Block field_150346_d = (Block) net.minecraft.world.level.block.Blocks.make("dirt", Material.field_151576_e);
    public static final Block field_150347_e = (Block) net.minecraft.world.level.block.Blocks.f_50652_;
    public static final Block field_150348_b = (Block) net.minecraft.world.level.block.Blocks.f_50069_;
    public static final Block field_150350_a = (Block) net.minecraft.world.level.block.Blocks.f_50016_;
    public static final Block field_150354_m = (Block) net.minecraft.world.level.block.Blocks.f_49992_;
    public static final Block field_150355_j = (Block) net.minecraft.world.level.block.Blocks.f_49990_;
    /**
     * Here and in every field that calls make, the block is built from rock material under the
     * given name, not taken from the block Minecraft keeps there.
     */
    public static final Block field_150390_bg = (Block) net.minecraft.world.level.block.Blocks.make("field_150390_bg", Material.field_151576_e);
    public static final Block field_150433_aE = (Block) net.minecraft.world.level.block.Blocks.make("snow_block", Material.field_151576_e);
    public static final Block field_150451_bX = (Block) net.minecraft.world.level.block.Blocks.f_50330_;
    public static final Block field_150480_ab = (Block) net.minecraft.world.level.block.Blocks.f_50083_;
    public static final Block field_196557_aM = (Block) net.minecraft.world.level.block.Blocks.make("field_196557_aM", Material.field_151576_e);
    public static final Block field_196559_aO = (Block) net.minecraft.world.level.block.Blocks.make("field_196559_aO", Material.field_151576_e);
    public static final Block field_196563_aS = (Block) net.minecraft.world.level.block.Blocks.make("field_196563_aS", Material.field_151576_e);
    public static final Block field_196566_aV = (Block) net.minecraft.world.level.block.Blocks.make("field_196566_aV", Material.field_151576_e);
    public static final Block field_196567_aW = (Block) net.minecraft.world.level.block.Blocks.f_50105_;
    public static final Block field_196568_aX = (Block) net.minecraft.world.level.block.Blocks.make("field_196568_aX", Material.field_151576_e);
    public static final Block field_196569_aY = (Block) net.minecraft.world.level.block.Blocks.make("field_196569_aY", Material.field_151576_e);
    public static final Block field_196570_aZ = (Block) net.minecraft.world.level.block.Blocks.f_50108_;
    public static final Block field_196579_bG = (Block) net.minecraft.world.level.block.Blocks.f_50470_;
    public static final Block field_196617_K = (Block) net.minecraft.world.level.block.Blocks.make("field_196617_K", Material.field_151576_e);
    public static final Block field_196618_L = (Block) net.minecraft.world.level.block.Blocks.make("field_196618_L", Material.field_151576_e);
    public static final Block field_196619_M = (Block) net.minecraft.world.level.block.Blocks.make("field_196619_M", Material.field_151576_e);
    public static final Block field_196623_P = (Block) net.minecraft.world.level.block.Blocks.make("field_196623_P", Material.field_151576_e);
    public static final Block field_196650_c = (Block) net.minecraft.world.level.block.Blocks.make("field_196650_c", Material.field_151576_e);
    public static final Block field_196654_e = (Block) net.minecraft.world.level.block.Blocks.make("field_196654_e", Material.field_151576_e);
    public static final Block field_196656_g = (Block) net.minecraft.world.level.block.Blocks.make("field_196656_g", Material.field_151576_e);
    public static final Block field_196696_di = (Block) net.minecraft.world.level.block.Blocks.f_50222_;
    public static final Block field_196842_iJ = (Block) net.minecraft.world.level.block.Blocks.make("field_196842_iJ", Material.field_151576_e);
    public static final Block field_196844_iK = (Block) net.minecraft.world.level.block.Blocks.make("field_196844_iK", Material.field_151576_e);
    public static final Block field_222401_hJ = (Block) net.minecraft.world.level.block.Blocks.f_50405_;
}

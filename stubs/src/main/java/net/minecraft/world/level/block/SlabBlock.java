// Stand-in for the host (Minecraft): SlabBlock (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public SlabBlock(Properties properties) { super(properties); }
}

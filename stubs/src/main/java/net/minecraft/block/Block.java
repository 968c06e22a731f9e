// Stand-in for the host (Minecraft): Block (1.16), as the mod calls it; through AbstractBlock it is a 1.17+ Block too.
package net.minecraft.block;

public class Block extends AbstractBlock {
    public Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { super(properties); }
}

// Stand-in for the host (Minecraft): SlabBlock (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

/**
 * Unlike the game's slab, which picks top, bottom or double on placement, this stub adds no
 * placement logic.
 */
public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    /** TYPE: a slab is placed as the bottom half */
    public static final net.minecraft.world.level.block.state.properties.EnumProperty<net.minecraft.world.level.block.state.properties.SlabType> f_56353_ =
            net.minecraft.world.level.block.state.properties.EnumProperty.m_61587_("type", net.minecraft.world.level.block.state.properties.SlabType.class);
    /** WATERLOGGED */
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty f_56354_ =
            net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61362_;

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, net.minecraft.world.level.block.state.properties.SlabType.BOTTOM).m_61124_(f_56354_, false));
    }

    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, net.minecraft.world.level.block.state.BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_);
    }
}

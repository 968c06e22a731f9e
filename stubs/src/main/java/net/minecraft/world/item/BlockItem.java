// Stand-in for the host (Minecraft): BlockItem, as the mod calls it: used on a block, it places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, net.minecraft.item.Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getBlock */
    public Block m_40614_() { return block; }

    /** useOn: places the block where the context says, as its placement state, then setPlacedBy; one item is used */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult r = super.m_6225_(context);
        if (r != InteractionResult.PASS) return r;
        return m_40576_(context instanceof BlockPlaceContext b ? b : new BlockPlaceContext(context));
    }

    /** place */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (block == null || !context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (state == null || level == null || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        block.m_6402_(level, pos, level.m_8055_(pos), player, stack);
        if (stack != null) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}

// Stand-in for the host (Minecraft): BlockPlaceContext, as the mod calls it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(player.m_9236_(), player, hand, stack, hit);
        this.relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        this.replaceClicked = level == null || level.m_8055_(hit.m_82425_()).m_60795_();
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    /** getClickedPos: the clicked block where it is replaced, else the block in front of the clicked face */
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    /** canPlace */
    public boolean m_7059_() { return replaceClicked || level == null || level.m_8055_(m_8083_()).m_60795_(); }
}

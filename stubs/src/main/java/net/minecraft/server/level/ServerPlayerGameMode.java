// Stand-in for the host (Minecraft): ServerPlayerGameMode, a player's game mode and right-clicks, as the mod calls it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode() {
    }

    /** getGameModeForPlayer */
    public GameType m_9290_() { return gameType; }
    /** changeGameModeForPlayer */
    public boolean m_143473_(GameType type) { boolean changed = type != gameType; this.gameType = type; return changed; }

    /** useItemOn: a right-click on a block: Forge's onItemUseFirst, then the block's use (unless sneaking with an item), then the item's useOn. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        UseOnContext context = new UseOnContext(player, hand, hit);
        if (!stack.m_41619_()) {
            InteractionResult first = stack.m_41720_().onItemUseFirst(stack, context);
            if (first != InteractionResult.PASS) return first;
        }
        if (!(player.m_6144_() && !stack.m_41619_())) {
            InteractionResult used = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
            if (used.m_19077_()) return used;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(context);
    }

    /** useItem: a right-click in the air. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_7203_(level, player, hand).m_19089_();
    }
}

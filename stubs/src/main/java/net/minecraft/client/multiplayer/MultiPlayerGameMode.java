// Stand-in for the host (Minecraft): MultiPlayerGameMode, the client's side of a player's clicks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    /**
     * useItemOn: a right-click on a block as the client makes it. The client player runs the click in the client level
     * (Forge's onItemUseFirst, then the block's use unless sneaking with an item, then the item's useOn), then sends it
     * to the server, whose game mode runs it again with the server's player and hands at its next tick.
     */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        Level level = player.m_9236_();
        ItemStack stack = player.m_21120_(hand);
        UseOnContext context = new UseOnContext(level, player, hand, stack, hit) { };
        InteractionResult result = InteractionResult.PASS;
        if (!stack.m_41619_())
            result = stack.m_41720_().onItemUseFirst(stack, context);
        if (result == InteractionResult.PASS && !(player.m_6144_() && !stack.m_41619_())) {
            InteractionResult used = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
            if (used.m_19077_()) result = used;
        }
        if (result == InteractionResult.PASS && !stack.m_41619_())
            result = stack.m_41720_().m_6225_(context);
        if (level instanceof ClientLevel client && client.serverEntity(player) instanceof ServerPlayer server)
            net.minecraftforge.network.simple.ChannelBase.toServer(() -> server.f_8941_.m_7179_(server, server.m_9236_(), server.m_21120_(hand), hand, hit));
        return result;
    }
}

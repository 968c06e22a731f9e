// Stand-in for the host (Forge): ItemHandlerHelper, as the mod calls it.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Puts the stack into the player's inventory. */
    public static void giveItemToPlayer(Player player, net.minecraft.item.ItemStack stack) {
        ItemStack s = ItemStack.of(stack);
        if (s.m_41619_())
            return;
        player.m_150109_().m_36054_(s);
    }
}

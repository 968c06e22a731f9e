// Stand-in for the host (Forge): NetworkHooks, as the mod calls it.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Consumer;

import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /**
     * Client and server share the entity objects here, so no spawn packet is needed; the entity's
     * add-entity packet is null.
     */
    public static <P> P getEntitySpawningPacket(Object entity) {
        return null;
    }

    /**
     * Opens the provider's menu for the player: it becomes the player's open menu, and the client
     * (the same process) shows the screen bound to the menu's type.
     */
    public static void openGui(net.minecraft.server.level.ServerPlayer player, MenuProvider containerSupplier) {
        open(player, containerSupplier);
    }

    public static void openGui(net.minecraft.server.level.ServerPlayer player, MenuProvider containerSupplier, net.minecraft.core.BlockPos pos) {
        open(player, containerSupplier);
    }

    public static void openGui(net.minecraft.server.level.ServerPlayer player, MenuProvider containerSupplier, Consumer<net.minecraft.network.FriendlyByteBuf> extraDataWriter) {
        open(player, containerSupplier);
    }

    private static void open(net.minecraft.server.level.ServerPlayer player, MenuProvider provider) {
        if (player.m_5893_(provider).isPresent()) {
            net.minecraft.world.inventory.AbstractContainerMenu menu = player.f_36096_;
            if (menu.m_6772_() != null)
                net.minecraft.client.gui.screens.MenuScreens.m_96201_(menu.m_6772_(), menu, player.m_150109_(), provider.m_5446_());
        }
    }
}

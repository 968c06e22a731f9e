// Stand-in for the host (Forge): NetworkHooks, as the mod calls it.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /**
     * The client level makes its copy of each entity from the entity's type, so no spawn packet is
     * needed; the entity's add-entity packet is null.
     */
    public static <P> P getEntitySpawningPacket(Object entity) {
        return null;
    }

    /**
     * Opens the provider's menu for the player: it becomes the player's open menu, and the player's
     * client (the same process) makes its own menu of the type and shows the screen bound to it.
     */
    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, MenuProvider containerSupplier) {
        open(player, containerSupplier);
    }

    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, MenuProvider containerSupplier, net.minecraft.core.BlockPos pos) {
        open(player, containerSupplier);
    }

    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, MenuProvider containerSupplier, Consumer<net.minecraft.network.PacketBuffer> extraDataWriter) {
        open(player, containerSupplier);
    }

    private static void open(net.minecraft.server.level.ServerPlayer player, MenuProvider provider) {
        if (player.m_5893_(provider).isPresent()) {
            net.minecraft.world.inventory.AbstractContainerMenu menu = player.f_36096_;
            net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
            if (menu.m_6772_() != null && minecraft.f_91073_ instanceof net.minecraft.client.multiplayer.ClientLevel level
                    && level.copyOf(player) == minecraft.f_91074_)
                net.minecraft.client.gui.screens.MenuScreens.m_96201_(menu.m_6772_(), minecraft, menu.f_38840_, provider.m_5446_());
        }
    }
}

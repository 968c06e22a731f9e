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
        net.minecraftforge.network.NetworkHooks.openScreen(player, provider);
    }
}

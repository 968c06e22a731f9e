/*
 * Relays one boolean from client to server. buffer and the FriendlyByteBuf constructor encode and
 * decode it, handler defers updateAction to the server thread, and updateAction finds the builder
 * entity around the sending player and passes the flag on to Builders.undergroundUpdate.
 * registerMessage adds the three parts to ModNetwork at common setup.
 */
package com.lanravel.transportmod.network.builder;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.Builders;
import com.lanravel.transportmod.objects.entities.builders.UndergroundLineBuilder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent each tick by a underground line builder near the player, with the client's ctrl state. The
 * server runs the nearest UndergroundLineBuilder within 10 blocks of the sender.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UndergroundLineBuilderMessage {
    boolean ctrl;

    public UndergroundLineBuilderMessage(boolean ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Decodes the single boolean written by buffer; keep the two in step.
     */
    public UndergroundLineBuilderMessage(FriendlyByteBuf buffer) {
        ctrl = buffer.readBoolean();
    }

    public static void buffer(UndergroundLineBuilderMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.ctrl);
    }

    public static void handler(UndergroundLineBuilderMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued with enqueueWork so the world is touched on the main thread rather than the
        // network thread, while the packet is marked handled at once.
        context.enqueueWork(() -> {
            updateAction(context.getSender(), message.ctrl);
        });
        context.setPacketHandled(true);
    }

    /**
     * The search centre is the player's own level and position, so the builder has to be within
     * radius 10 of the player.
     */
    public static void updateAction(Player player, boolean ctrl) {
        LevelAccessor world = player.f_19853_;
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);

        // exists runs first so getNearest is only asked when a match is present; with none nearby
        // the message does nothing. The first argument passed to undergroundUpdate is always 0
        // from this path.
        if (PTMEntity.exists(UndergroundLineBuilder.class, 10, world, x, y, z)) {
            Builders.undergroundUpdate(0, ctrl, world, PTMEntity.getNearest(UndergroundLineBuilder.class, 10, world, x, y, z));
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(UndergroundLineBuilderMessage.class, UndergroundLineBuilderMessage::buffer, UndergroundLineBuilderMessage::new, UndergroundLineBuilderMessage::handler);
    }
}

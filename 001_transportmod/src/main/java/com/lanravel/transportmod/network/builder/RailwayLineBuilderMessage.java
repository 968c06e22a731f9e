/*
 * Carries one ctrl flag across the network and, when handled, finds the nearest RailwayLineBuilder
 * entity around the sending player and passes the flag to Builder.railwayUpdate. registerMessage
 * adds the encoder, the decoding constructor and the handler to ModNetwork during common setup.
 * handler then queues updateAction with the sender.
 */
package com.lanravel.transportmod.network.builder;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.Builder;
import com.lanravel.transportmod.objects.entities.builders.RailwayLineBuilder;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RailwayLineBuilderMessage {
    /**
     * This field is package-private and not final. Either constructor sets it, and the shown code
     * only reads it afterwards.
     */
    boolean ctrl;

    public RailwayLineBuilderMessage(boolean ctrl) {
        this.ctrl = ctrl;
    }

    public RailwayLineBuilderMessage(FriendlyByteBuf buffer) {
        ctrl = buffer.readBoolean();
    }

    /**
     * Encodes just the ctrl flag. The FriendlyByteBuf constructor must read one boolean to match.
     */
    public static void buffer(RailwayLineBuilderMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.ctrl);
    }

    public static void handler(RailwayLineBuilderMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // updateAction is queued rather than run in place, so it reaches the world on the thread
        // that runs enqueued work. setPacketHandled below runs at once, before the queued task.
        context.enqueueWork(() -> {
            updateAction(context.getSender(), message.ctrl);
        });
        context.setPacketHandled(true);
    }

    public static void updateAction(PlayerEntity player, boolean ctrl) {
        World world = player.field_70170_p;
        double x = player.func_226277_ct_();
        double y = player.func_226278_cu_();
        double z = player.func_226281_cx_();

        // exists and getNearest get the same class, 10 and position, so the nearest builder is
        // fetched only after the matching check succeeds. The 0 and ctrl go on to
        // Builder.railwayUpdate unchanged.
        if (PTMEntity.exists(RailwayLineBuilder.class, 10, world, x, y, z)) {
            Builder.railwayUpdate(0, ctrl, world, (Entity) PTMEntity.getNearest(RailwayLineBuilder.class, 10, world, x, y, z));
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(RailwayLineBuilderMessage.class, RailwayLineBuilderMessage::buffer, RailwayLineBuilderMessage::new, RailwayLineBuilderMessage::handler);
    }
}

/*
 * Lets a client assign a line to vehicles that share an id. The message carries ctrl, an int line
 * and a double id, written and read in that order, and registerMessage adds it to ModNetwork at
 * common setup. handler queues assignLine on the main thread. assignLine builds a line string from
 * line and ctrl and passes it, with the sender's world, the sender's position and the id, to
 * VehicleB.setLineWithSameID.
 */
package com.lanravel.transportmod.network.spawning;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.VehicleB;

import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LineMessage {
    boolean ctrl;
    int line;
    double id;
    public LineMessage(boolean ctrl, int line, double id) {
        this.ctrl = ctrl;
        this.line = line;
        this.id = id;
    }

    /**
     * Reads the boolean, then the int, then the double; the reads must follow the same order as
     * the writes in buffer.
     */
    public LineMessage(FriendlyByteBuf buffer) {
        this.ctrl = buffer.readBoolean();
        this.line = buffer.readInt();
        this.id = buffer.readDouble();
    }

    public static void buffer(LineMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.ctrl);
        buffer.writeInt(message.line);
        buffer.writeDouble(message.id);
    }

    public static void handler(LineMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // assignLine runs on the main thread through enqueueWork, and the packet is marked handled
        // as soon as the task is queued.
        context.enqueueWork(() -> assignLine(context.getSender(), message.ctrl, message.line, message.id));
        context.setPacketHandled(true);
    }

    public static void assignLine(Player player, boolean ctrl, int line, double id) {
        LevelAccessor world = player.f_19853_;
        // The coordinates come from PTMEntity getters on the sender, not from the message.
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);

            String s = line + "";
            if (ctrl) {
                s += "#A";
            } else {
                s += "#B";
            }
            VehicleB.setLineWithSameID(s, world, x, y, z, id);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Subscribed through the class's MOD-bus annotation, so registration happens when
        // FMLCommonSetupEvent fires.
        ModNetwork.addNetworkMessage(LineMessage.class, LineMessage::buffer, LineMessage::new, LineMessage::handler);
    }
}

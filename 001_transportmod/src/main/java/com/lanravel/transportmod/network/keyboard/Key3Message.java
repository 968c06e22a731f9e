/*
 * Sends a key press as an int type and a boolean ctrl flag. The receiving side takes the sender's
 * world and the x, y, z values from the sender, then calls Keys.key3Pressed with those and ctrl.
 * buffer and the PacketBuffer constructor encode and decode the fields in matching order, and
 * handler hands pressAction to enqueueWork.
 */
package com.lanravel.transportmod.network.keyboard;

import com.lanravel.transportmod.core.system.Keys;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Key3Message {
    /**
     * Checked in pressAction; only 0 produces a call, other values are dropped silently.
     */
    int type;
    boolean ctrl;

    public Key3Message(int type, boolean ctrl) {
        this.type = type;
        this.ctrl = ctrl;
    }

    /**
     * Must read in the order buffer writes: a 4-byte int, then one boolean.
     */
    public Key3Message(PacketBuffer buffer) {
        this.type = buffer.readInt();
        this.ctrl = buffer.readBoolean();
    }

    public static void buffer(Key3Message message, PacketBuffer buffer) {
        buffer.writeInt(message.type);
        buffer.writeBoolean(message.ctrl);
    }

    /**
     * Marks the packet handled without waiting; the key action itself happens in the queued work
     * with the context's sender.
     */
    public static void handler(Key3Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            pressAction(context.getSender(), message.type, message.ctrl);
        });
        context.setPacketHandled(true);
    }

    public static void pressAction(PlayerEntity entity, int type, boolean ctrl) {
        World world = entity.field_70170_p;
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // For type 3 nothing happens; type 0 forwards the world, the x, y, z values and ctrl to
        // key3Pressed.
        if (type == 0) {
            Keys.key3Pressed(world, x, y, z, ctrl);
        }
    }

}

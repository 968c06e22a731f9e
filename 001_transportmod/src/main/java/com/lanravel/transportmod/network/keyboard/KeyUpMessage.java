/*
 * Carries a key-up event from a client to the server as an int type and a boolean ctrl, written
 * and read in that order. handler queues pressAction on the main thread. pressAction reads the
 * sender's world and the three coordinates held in x, y and z, and acts only when type is 0, by
 * calling Keys.keyUpPressed.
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
public class KeyUpMessage {
    int type;
    boolean ctrl;
    public KeyUpMessage(int type, boolean ctrl) {
        this.type = type;
        this.ctrl = ctrl;
    }

    /**
     * Reads the int before the boolean, matching buffer; changing the order in one place but not
     * the other misaligns the fields.
     */
    public KeyUpMessage(PacketBuffer buffer) {
        this.type = buffer.readInt();
        this.ctrl = buffer.readBoolean();
    }

    public static void buffer(KeyUpMessage message, PacketBuffer buffer) {
        buffer.writeInt(message.type);
        buffer.writeBoolean(message.ctrl);
    }

    public static void handler(KeyUpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The sender is captured inside the queued task, and pressAction runs there on the main
        // thread; the packet is marked handled right away, not after the task finishes.
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.ctrl));
        context.setPacketHandled(true);
    }

    public static void pressAction(PlayerEntity player, int type, boolean ctrl) {
        World world = player.field_70170_p;
        double x = player.func_226277_ct_();
        double y = player.func_226278_cu_();
        double z = player.func_226281_cx_();

        // Every type other than 0 is ignored without error.
        if (type == 0) {
            Keys.keyUpPressed(world, x, y, z, player);
        }
    }
}

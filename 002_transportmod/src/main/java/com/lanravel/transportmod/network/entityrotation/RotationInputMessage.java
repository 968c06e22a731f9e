/*
 * A message that carries a yaw value from client to server. Its handler applies the value to the
 * player who sent it, on the server's main thread.
 */
package com.lanravel.transportmod.network.entityrotation;

import com.lanravel.transportmod.accessibility.code.EntityEvents;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Only rot crosses the network; ent never leaves the sending side, and the server turns the
 * player who sent the message.
 */
public class RotationInputMessage {

    public RotationInputMessage() {
    	
    }

    public double rot;
    public Entity ent;
    
    public RotationInputMessage(double rot, Entity ent) {
    	this.rot = rot;
    	this.ent = ent;
    }
    
    public static void encode(RotationInputMessage msg, PacketBuffer pkt) {
        pkt.writeDouble(msg.rot);
    }

    public static RotationInputMessage decode(PacketBuffer pkt) {
        // The entity slot is always null on the receiving side, so the handler must not read
        // msg.ent.
        return new RotationInputMessage(pkt.readDouble(), null);
    }

    public static void handle(RotationInputMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The rotation is queued onto the main thread because the network thread must not change
        // entity state.
        context.enqueueWork(() -> {
            EntityEvents.setYaw(msg.rot, context.getSender());
        });
        // The packet is marked handled at once, before the queued rotation has run.
        context.setPacketHandled(true);
    }

}

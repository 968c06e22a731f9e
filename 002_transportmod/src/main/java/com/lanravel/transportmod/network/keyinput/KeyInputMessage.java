/*
 * A server-bound message that holds one int key code, written and read as four bytes. On the
 * server's main thread it calls one KeyEvents handler, chosen by the code, with the sender's world
 * and position.
 */
package com.lanravel.transportmod.network.keyinput;

import com.lanravel.transportmod.events.KeyEvents;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Carries one key code to the server, which picks an action by matching it against the default
 * (keypad) codes of the ModKeys bindings: the server cannot see which keys the client's bindings
 * are on, so the client sends the default code of the binding it pressed.
 */
public class KeyInputMessage {
	
    public KeyInputMessage() {
    	
    }

    public int key;
    
    public KeyInputMessage(int key) {
    	this.key = key;
    }
    
    public static void encode(KeyInputMessage msg, PacketBuffer pkt) {
        pkt.writeInt(msg.key);
    }

    public static KeyInputMessage decode(PacketBuffer pkt) {
        return new KeyInputMessage(pkt.readInt());
    }

    public static void handle(KeyInputMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // The sender's world and coordinates are read when the queued task runs, not when the
            // packet arrives.
            ServerPlayerEntity player = context.getSender();
            World world = player.func_130014_f_();
            double x = player.func_226277_ct_();
            double y = player.func_226278_cu_();
            double z = player.func_226281_cx_();

            // Only the keypad codes 0 to 9 and keypad decimal match. Any other code falls through
            // every branch and does nothing. Keys 0 and decimal also get the player; the other
            // eight get only the world and position.
            if (msg.key == GLFW.GLFW_KEY_KP_0)
                KeyEvents.key0Pressed(world, x, y, z, player);
            else if (msg.key == GLFW.GLFW_KEY_KP_1)
            	KeyEvents.key1Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_2)
            	KeyEvents.key2Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_3)
            	KeyEvents.key3Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_4)
            	KeyEvents.key4Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_5)
            	KeyEvents.key5Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_6)
            	KeyEvents.key6Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_7)
            	KeyEvents.key7Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_8)
            	KeyEvents.key8Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_9)
            	KeyEvents.key9Pressed(world, x, y, z);
            else if (msg.key == GLFW.GLFW_KEY_KP_DECIMAL)
            	KeyEvents.keyCommaPressed(world, x, y, z, player);
            
        });
        // This is set right away, so the dispatch above happens after handle has already returned.
        context.setPacketHandled(true);
    }

}

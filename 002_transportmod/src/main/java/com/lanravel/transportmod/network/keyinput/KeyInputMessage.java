package com.lanravel.transportmod.network.keyinput;

import com.lanravel.transportmod.events.KeyEvents;
import com.lanravel.transportmod.init.ModKeys;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Carries one key code to the server, which picks an action by matching it against the ModKeys
 * bindings.
 */
public class KeyInputMessage {
	
    public KeyInputMessage() {
    	
    }

    public int key;
    
    public KeyInputMessage(int key) {
    	this.key = key;
    }
    
    public static void encode(KeyInputMessage msg, PacketBuffer pkt) {
        // One 4-byte int; encode and decode must change together or the stream misaligns.
        pkt.writeInt(msg.key);
    }

    public static KeyInputMessage decode(PacketBuffer pkt) {
        return new KeyInputMessage(pkt.readInt());
    }

    public static void handle(KeyInputMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Deferred to the main thread; the sender is the player who sent this packet.
            ServerPlayerEntity player = context.getSender();
            World world = player.func_130014_f_();
            // Position is read once before dispatch, so every handler sees the same coordinates.
            double x = player.func_226277_ct_();
            double y = player.func_226278_cu_();
            double z = player.func_226281_cx_();

            // The first matching binding wins, and a code matching none does nothing. Only the
            // KEY_0 and KEY_COMMA handlers also get the player.
            if (msg.key == ModKeys.KEY_0.getKey().func_197937_c())
                KeyEvents.key0Pressed(world, x, y, z, player);
            else if (msg.key == ModKeys.KEY_1.getKey().func_197937_c())
            	KeyEvents.key1Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_2.getKey().func_197937_c())
            	KeyEvents.key2Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_3.getKey().func_197937_c())
            	KeyEvents.key3Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_4.getKey().func_197937_c())
            	KeyEvents.key4Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_5.getKey().func_197937_c())
            	KeyEvents.key5Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_6.getKey().func_197937_c())
            	KeyEvents.key6Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_7.getKey().func_197937_c())
            	KeyEvents.key7Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_8.getKey().func_197937_c())
            	KeyEvents.key8Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_9.getKey().func_197937_c())
            	KeyEvents.key9Pressed(world, x, y, z);
            else if (msg.key == ModKeys.KEY_COMMA.getKey().func_197937_c())
            	KeyEvents.keyCommaPressed(world, x, y, z, player);
            
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }

}

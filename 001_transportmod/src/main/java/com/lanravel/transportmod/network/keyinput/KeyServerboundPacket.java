package com.lanravel.transportmod.network.keyinput;

import com.lanravel.transportmod.events.KeyEvents;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Carries one key code from client to server, where it goes to the same KeyEvents methods the
 * client runs. The code is the default (keypad) key of the mod binding the client pressed, since
 * the server cannot see which keys the client's bindings are on.
 */
public class KeyServerboundPacket
{
    public final int keycode;

    public KeyServerboundPacket(int key)
    {
        keycode = key;
    }

    /**
     * Reads the four-byte int written by encode, so both must keep the same width and order.
     */
    public KeyServerboundPacket(FriendlyByteBuf buffer)
    {
        this(buffer.readInt());
    }

    public void encode(FriendlyByteBuf buffer)
    {
        buffer.writeInt(keycode);
    }

    /**
     * Called on the network thread, so the action is queued for the main thread.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        AtomicBoolean success = new AtomicBoolean(false);

        ctx.get().enqueueWork(() ->
        {
            // Registered only as PLAY_TO_SERVER, so the sender is the player who sent the packet.
            final Player player = ctx.get().getSender();
            LevelAccessor level = player.f_19853_;
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            // The client sent the default code of the binding it pressed, whatever key that is on.
            if (keycode == GLFW.GLFW_KEY_KP_0)
            {
                KeyEvents.key0Pressed(level, x, y, z, player);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_1)
            {
                KeyEvents.key1Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_2)
            {
                KeyEvents.key2Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_3)
            {
                KeyEvents.key3Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_4)
            {
                KeyEvents.key4Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_5)
            {
                KeyEvents.key5Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_6)
            {
                KeyEvents.key6Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_7)
            {
                KeyEvents.key7Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_8)
            {
                KeyEvents.key8Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_9)
            {
                KeyEvents.key9Pressed(level, x, y, z);
            }
            else if (keycode == GLFW.GLFW_KEY_KP_DECIMAL)
            {
                KeyEvents.keyCommaPressed(level, x, y, z, player);
            }

            // Reached only after dispatch finishes. A code matching no binding still counts as
            // success.
            success.set(true);
        });

        // Marks the packet handled at once, without waiting for the queued work.
        ctx.get().setPacketHandled(true);
        // Read straight after queueing, so this is true only if the queued work has already run.
        return success.get();
    }
}

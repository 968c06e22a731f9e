package com.lanravel.transportmod.network.keyinput;

import com.lanravel.transportmod.events.KeyEvents;
import com.lanravel.transportmod.init.ModKeys;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

/**
 * Carries one key code from client to server, where it goes to the same KeyEvents methods the
 * client runs.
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

            // KEYCODE PASSED HERE IS FROM THE CLIENT
            if (keycode == ModKeys.KEY_0.getKey().m_84873_())
            {
                KeyEvents.key0Pressed(level, x, y, z, player);
            }
            else if (keycode == ModKeys.KEY_1.getKey().m_84873_())
            {
                KeyEvents.key1Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_2.getKey().m_84873_())
            {
                KeyEvents.key2Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_3.getKey().m_84873_())
            {
                KeyEvents.key3Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_4.getKey().m_84873_())
            {
                KeyEvents.key4Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_5.getKey().m_84873_())
            {
                KeyEvents.key5Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_6.getKey().m_84873_())
            {
                KeyEvents.key6Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_7.getKey().m_84873_())
            {
                KeyEvents.key7Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_8.getKey().m_84873_())
            {
                KeyEvents.key8Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_9.getKey().m_84873_())
            {
                KeyEvents.key9Pressed(level, x, y, z);
            }
            else if (keycode == ModKeys.KEY_COMMA.getKey().m_84873_())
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

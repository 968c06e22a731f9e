package com.lanravel.transportmod.network.nbt;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

/**
 * Carries one text value from client to server, where it is written under the same name into the
 * sending player's persistent data, so the server copy matches what the client set. Only an operator's
 * packet is written, since the client chooses the name and could overwrite any entry the server trusts.
 */
public class TextNBTServerboundPacket
{
    public final String name;
    public final String value;

    public TextNBTServerboundPacket(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public TextNBTServerboundPacket(FriendlyByteBuf buffer)
    {
        this(buffer.m_130277_(), buffer.m_130277_());
    }

    public void encode(FriendlyByteBuf buffer)
    {
        buffer.m_130070_(name);
        buffer.m_130070_(value);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        AtomicBoolean success = new AtomicBoolean(false);

        ctx.get().enqueueWork(() ->
        {
            // Registered only as PLAY_TO_SERVER, so the sender is the player who sent the packet.
            final Player player = ctx.get().getSender();
            if (player != null && player.m_20310_(2))
            {
                player.getPersistentData().m_128359_(name, value);
                success.set(true);
            }
        });

        ctx.get().setPacketHandled(true);
        return success.get();
    }
}

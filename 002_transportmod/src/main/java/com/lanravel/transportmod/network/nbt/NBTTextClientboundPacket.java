/*
 * Sends one named text value from the server to the client and writes it onto the local player
 * with PTMEntity.setTextNBT. The buffer constructor reads two strings, the name and then the
 * value, in the order encode writes them.
 */
package com.lanravel.transportmod.network.nbt;

import com.lanravel.transportmod.core.base.PTMEntity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: writes one text value under name into the client player's persistent data,
 * so the client copy matches what the server set (ModNetwork.syncWithClient).
 */
public class NBTTextClientboundPacket {
    public final String name;
    public final String value;

    /**
     * Both reads use m_130277_, so swapping the order in encode would swap name and value on
     * arrival.
     */
    public NBTTextClientboundPacket(FriendlyByteBuf friendlyByteBuf) {
        this(friendlyByteBuf.m_130277_(), friendlyByteBuf.m_130277_());
    }

    public NBTTextClientboundPacket(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130070_(this.name);
        packetBuffer.m_130070_(this.value);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        // The AtomicBoolean carries run's result out of the queued lambda, which cannot assign a
        // local variable.
        AtomicBoolean success = new AtomicBoolean(false);
        ctx.get().enqueueWork(
                () -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> success.set(run(this.name, this.value))));
        ctx.get().setPacketHandled(true);
        return success.get();
    }

    private static boolean run(String name, String value) {
        // With no f_91074_ on m_91087_(), the value is not written and false is returned.
        if (Minecraft.m_91087_().f_91074_ == null) {
            return false;
        }
        PTMEntity.setTextNBT(name, value, Minecraft.m_91087_().f_91074_);
        return true;
    }
}

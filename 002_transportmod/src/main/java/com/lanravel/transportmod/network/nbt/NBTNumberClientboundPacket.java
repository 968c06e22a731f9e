/*
 * Sends one named number from the server to the client and stores it on the local player with
 * PTMEntity.setNumberNBT. The buffer constructor reads the name and then a double, the same order
 * encode writes them.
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
 * Server to client: writes one number value under name into the client player's persistent data,
 * so the client copy matches what the server set (ModNetwork.syncWithClient).
 */
public class NBTNumberClientboundPacket {
    public final String name;
    public final double value;

    /**
     * Delegates to the field constructor, so both ways of building the packet set the same two
     * fields.
     */
    public NBTNumberClientboundPacket(FriendlyByteBuf friendlyByteBuf) {
        this(friendlyByteBuf.m_130277_(), friendlyByteBuf.readDouble());
    }

    public NBTNumberClientboundPacket(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130070_(this.name);
        packetBuffer.writeDouble(this.value);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        // The AtomicBoolean lets the queued lambda record its outcome, because a lambda cannot
        // assign a local variable.
        AtomicBoolean success = new AtomicBoolean(false);
        // DistExecutor.unsafeRunWhenOn runs the write only on the client side, so the Minecraft
        // client class is reached only there.
        ctx.get().enqueueWork(
                () -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> success.set(run(this.name, this.value))));
        ctx.get().setPacketHandled(true);
        return success.get();
    }

    private static boolean run(String name, double value) {
        // If m_91087_() has no f_91074_, nothing is stored and run returns false.
        if (Minecraft.m_91087_().f_91074_ == null) {
            return false;
        }
        PTMEntity.setNumberNBT(name, value, Minecraft.m_91087_().f_91074_);
        return true;
    }
}

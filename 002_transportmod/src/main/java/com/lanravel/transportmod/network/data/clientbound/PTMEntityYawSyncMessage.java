/*
 * Carries a block position, an entity string and a yaw value to the client, where handle passes
 * them to ClientAccess.entityYawSync on the work queue. The decoding constructor and encode must
 * keep the same field order: position, string, then double.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.network.ClientAccess;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PTMEntityYawSyncMessage {
    public final double yaw;
    public final BlockPos pos;
    public final String entity;

    public PTMEntityYawSyncMessage(FriendlyByteBuf friendlyByteBuf) {
        // Java evaluates the arguments left to right, so the buffer is consumed in the order
        // encode writes it: position, string, then yaw.
        this(friendlyByteBuf.m_130135_(), friendlyByteBuf.m_130277_(), friendlyByteBuf.readDouble());
    }

    public PTMEntityYawSyncMessage(BlockPos blockPos, String entity, double yaw) {
        this.yaw = yaw;
        this.pos = blockPos;
        this.entity = entity;
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130064_(this.pos);
        packetBuffer.m_130070_(this.entity);
        packetBuffer.writeDouble(this.yaw);
    }

    /**
     * Queues the client update and marks the packet handled. It returns the current value of
     * success, which starts false and which the queued work sets from entityYawSync's result.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        AtomicBoolean success = new AtomicBoolean(false);
        ctx.get().enqueueWork(
                () -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> success.set(ClientAccess.entityYawSync(this.pos, this.entity, this.yaw))));
        ctx.get().setPacketHandled(true);
        return success.get();
    }
}

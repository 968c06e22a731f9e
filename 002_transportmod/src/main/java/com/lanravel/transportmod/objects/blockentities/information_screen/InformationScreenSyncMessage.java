/*
 * Carries one information screen's state from server to client. The FriendlyByteBuf constructor
 * and encode must read and write the same eleven fields in the same order: position, data string,
 * then nine booleans. handle queues apply on the main thread, where it runs only on the client and
 * copies every field into the block entity at pos.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the departure data and flags of the information screen at pos, written into
 * the client's block entity, which InformationScreenRender draws.
 */
public class InformationScreenSyncMessage {
    public final BlockPos pos;
    public final String data;
    public final boolean isOn, wall, left;
    public final boolean b, tb, t, u, o, s;

    /**
     * Reads in exactly encode's order; changing the order on one side shifts every value after the
     * change.
     */
    public InformationScreenSyncMessage(FriendlyByteBuf buffer) {
        this(buffer.m_130135_(), buffer.m_130277_(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean(),
                buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean());
    }

    public InformationScreenSyncMessage(BlockPos pos, String data, boolean isOn, boolean wall, boolean left,
                                        boolean b, boolean tb, boolean t, boolean u, boolean o, boolean s) {
        this.pos = pos;
        this.data = data;
        this.isOn = isOn;
        this.wall = wall;
        this.left = left;
        this.b = b;
        this.tb = tb;
        this.t = t;
        this.u = u;
        this.o = o;
        this.s = s;
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130064_(this.pos);
        buffer.m_130070_(this.data);
        buffer.writeBoolean(this.isOn);
        buffer.writeBoolean(this.wall);
        buffer.writeBoolean(this.left);
        buffer.writeBoolean(this.b);
        buffer.writeBoolean(this.tb);
        buffer.writeBoolean(this.t);
        buffer.writeBoolean(this.u);
        buffer.writeBoolean(this.o);
        buffer.writeBoolean(this.s);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        AtomicBoolean success = new AtomicBoolean(false);
        // DistExecutor keeps apply, which touches the client Minecraft instance, from running on a
        // dedicated server.
        ctx.get().enqueueWork(
                () -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> success.set(apply(this))));
        ctx.get().setPacketHandled(true);
        return success.get();
    }

    /**
     * Returns false and changes nothing when no client level is loaded or pos holds no
     * InformationScreenBlockEntity, for example when the chunk is not loaded on the client.
     */
    private static boolean apply(InformationScreenSyncMessage message) {
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null || !(level.m_7702_(message.pos) instanceof InformationScreenBlockEntity be)) {
            return false;
        }
        be.data = message.data;
        be.isOn = message.isOn;
        be.wall = message.wall;
        be.left = message.left;
        be.b = message.b;
        be.tb = message.tb;
        be.t = message.t;
        be.u = message.u;
        be.o = message.o;
        be.s = message.s;
        return true;
    }
}

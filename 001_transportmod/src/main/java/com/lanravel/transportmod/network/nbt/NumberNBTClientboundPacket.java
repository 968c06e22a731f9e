/*
 * Sends a named double from the server to the client. encode writes only the string name and then
 * the value, so the entity never travels over the network. On the client, handle queues run, which
 * puts the local player into the static entity field and passes it with name and value to
 * PTMEntity.setNumberNBT. Because entity is static, every instance and both constructors share the
 * one field, and the last write wins.
 */
package com.lanravel.transportmod.network.nbt;

import com.lanravel.transportmod.core.base.PTMEntity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class NumberNBTClientboundPacket {
    public final double value;
    public final String name;
    public static Entity entity;

    public NumberNBTClientboundPacket(String nameIn, double valueIn, Entity entityIn) {
        this.value = valueIn;
        this.name = nameIn;
        entity = entityIn;
    }

    // The name and value are sent; the entity comes from the static field.
    public NumberNBTClientboundPacket(PacketBuffer buf) {
        // Java evaluates the arguments left to right, so the string is read before the double,
        // matching encode.
        this(buf.func_218666_n(), buf.readDouble(), entity);
    }

    public void encode(PacketBuffer buf) {
        buf.func_180714_a(name);
        buf.writeDouble(this.value);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        final AtomicBoolean success = new AtomicBoolean(false);
        // DistExecutor.unsafeRunWhenOn runs the inner task only on the client dist; elsewhere run
        // is not called and success keeps its initial false.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> success.set(run(this.name, this.value)))
        );
        ctx.get().setPacketHandled(true);
        return success.get();
    }

    private static boolean run(String name, double value) {
        // The static field is overwritten with the local player here, so the entity given at
        // construction is not the one passed on.
        entity = Minecraft.func_71410_x().field_71439_g;
        PTMEntity.setNumberNBT(name, value, (net.minecraft.world.entity.player.Player) entity);
        return true;
    }
}

/*
 * Lets a client ask the server to spawn an old trolleybus at a block position, using the
 * PacketBuffer and PlayerEntity types. The message holds ctrl and a BlockPos; buffer writes them
 * and the PacketBuffer constructor reads them in that same order. handler queues main-thread work
 * that checks the sender against the target block and then calls spawnAction. There, ctrl decides
 * whether TransportSpawning or OldTrolleybus.spawn is used.
 */
package com.lanravel.transportmod.network.spawning;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OldTrolleybusMessage {
    boolean ctrl;
    BlockPos pos;

    public OldTrolleybusMessage(boolean ctrl, BlockPos pos) {
        this.ctrl = ctrl;
        this.pos = pos;
    }

    public OldTrolleybusMessage(PacketBuffer buffer) {
        this.ctrl = buffer.readBoolean();
        // Reads the position after the boolean, exactly as buffer writes them; the two orders must
        // stay in step.
        this.pos = buffer.func_179259_c();
    }

    public static void buffer(OldTrolleybusMessage message, PacketBuffer buffer) {
        buffer.writeBoolean(message.ctrl);
        buffer.func_179255_a(message.pos);
    }

    public static void handler(OldTrolleybusMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            PlayerEntity player = context.getSender();
            // The request is dropped when there is no sender, or when func_70092_e with the
            // block's centre exceeds 64.0. Each centre coordinate is the block coordinate plus
            // 0.5, so -2, 64, 7 is checked at -1.5, 64.5, 7.5.
            if (player != null && player.func_70092_e(message.pos.func_177958_n() + 0.5D, message.pos.func_177956_o() + 0.5D, message.pos.func_177952_p() + 0.5D) <= 64.0D)
                spawnAction(player, message.pos, message.ctrl);
        });
        context.setPacketHandled(true);
    }

    public static void spawnAction(PlayerEntity player, BlockPos pos, boolean ctrl) {
        World world = player.field_70170_p;

        // A true ctrl passes the world, position and player to
        // TransportSpawning.spawnSTOldTrolleybus. A false ctrl calls OldTrolleybus.spawn with "0",
        // the integer coordinates, PTMEntity.getDirection(player) and false.
        if(ctrl) {
            TransportSpawning.spawnSTOldTrolleybus(world, pos, player);
        }else{
            OldTrolleybus.spawn("0", world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), PTMEntity.getDirection(player), false);
        }
    }
}

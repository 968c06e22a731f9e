/*
 * Carries a request to spawn the old trolleybus: a boolean and a block position sent from client
 * to server. `buffer` encodes the flag and then the position, and the buffer constructor decodes
 * them in the same order. On arrival, `handler` queues work on the server thread that checks the
 * sending player against the position before calling `spawnAction`. `registerMessage` registers
 * all three with `ModNetwork` at common setup.
 */
package com.lanravel.transportmod.network.spawning;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class OldTrolleybusMessage {

    /**
     * True sends the spawn through `TransportSpawning.spawnSTOldTrolleybus`; false calls
     * `OldTrolleybus.spawn` directly.
     */
    boolean ctrl;
    BlockPos pos;

    public OldTrolleybusMessage(boolean ctrl, BlockPos pos){
        this.ctrl = ctrl;
        this.pos = pos;
    }

    /**
     * The read order must stay boolean then position, as in `buffer`.
     */
    public OldTrolleybusMessage(FriendlyByteBuf buffer){
        this.ctrl=buffer.readBoolean();
        this.pos = buffer.m_130135_();
    }

    public static void buffer(OldTrolleybusMessage message, FriendlyByteBuf buffer){
        buffer.writeBoolean(message.ctrl);
        buffer.m_130064_(message.pos);
    }

    public static void handler(OldTrolleybusMessage message, Supplier<NetworkEvent.Context> supplier){
        NetworkEvent.Context context = supplier.get();
        // The spawn runs later on the main server thread rather than on the network thread.
        context.enqueueWork(()->{
            Player player = context.getSender();
            // The request is ignored if no player sent it, or if `m_20275_` at the block centre,
            // which is each coordinate plus 0.5, exceeds 64.0.
            if (player != null && player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) <= 64.0D)
                spawnAction(player, message.pos, message.ctrl);
        });
        // The packet counts as handled even when the check rejects it.
        context.setPacketHandled(true);
    }

    public static void spawnAction(Player entity, BlockPos pos, boolean ctrl) {
        LevelAccessor world = entity.f_19853_;
        if(ctrl) {
            TransportSpawning.spawnSTOldTrolleybus(world,pos,entity);
            return;
        }
        // Uses the facing direction of the player who sent the request.
        OldTrolleybus.spawn("0",world,pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), PTMEntity.getDirection(entity),false);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(OldTrolleybusMessage.class, OldTrolleybusMessage::buffer,OldTrolleybusMessage::new,OldTrolleybusMessage::handler);
    }
}

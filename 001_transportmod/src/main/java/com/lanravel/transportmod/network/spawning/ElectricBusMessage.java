/*
 * Lets a client ask the server to spawn an electric bus at a block position. The message carries
 * ctrl and a BlockPos: buffer writes them and the FriendlyByteBuf constructor reads them back in
 * the same order. registerMessage hands this class, buffer, that constructor and handler to
 * ModNetwork.addNetworkMessage during common setup. handler queues a task on the main thread that
 * checks the sender against the target block, then calls spawnAction, which uses ctrl to pick one
 * of two spawn routes.
 */
package com.lanravel.transportmod.network.spawning;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;

import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ElectricBusMessage {
    boolean ctrl;
    BlockPos pos;

    public ElectricBusMessage(boolean ctrl, BlockPos pos) {
        this.ctrl = ctrl;
        this.pos = pos;
    }

    public ElectricBusMessage(FriendlyByteBuf buffer) {
        this.ctrl = buffer.readBoolean();
        // The boolean is read before the position, in the order buffer writes them.
        this.pos = buffer.m_130135_();
    }

    public static void buffer(ElectricBusMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.ctrl);
        buffer.m_130064_(message.pos);
    }

    public static void handler(ElectricBusMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            // Skips the spawn when there is no sender, or when m_20275_ called with the block's
            // centre returns more than 64.0. The centre adds 0.5 to each integer coordinate, so a
            // block at 10, 64, -3 is checked at 10.5, 64.5, -2.5.
            if (player != null && player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) <= 64.0D)
                spawnAction(player, message.pos, message.ctrl);
        });
        context.setPacketHandled(true);
    }

    public static void spawnAction(Player player, BlockPos pos, boolean ctrl) {
        LevelAccessor world = player.f_19853_;

        // When ctrl is true, the position and player go to TransportSpawning.spawnSTBus. Otherwise
        // ElectricBus.spawn is called directly with "0", the integer block coordinates,
        // PTMEntity.getDirection(player) and false.
        if(ctrl) {
            TransportSpawning.spawnSTBus(world, pos, player);
        }else{
            ElectricBus.spawn("0", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), PTMEntity.getDirection(player), false);
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(ElectricBusMessage.class, ElectricBusMessage::buffer, ElectricBusMessage::new, ElectricBusMessage::handler);
    }
}

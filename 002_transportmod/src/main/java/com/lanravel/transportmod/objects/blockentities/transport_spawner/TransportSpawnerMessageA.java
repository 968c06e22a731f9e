/*
 * Sets the boolean "a" property of a TransportSpawner block from a message that carries a position
 * and a flag. registerMessage gives ModNetwork the encoder, decoder and handler at common setup.
 * handler runs the sender and permission checks on the game thread, then calls handleButtonAction,
 * which the spawner screen also calls directly on the client.
 */
package com.lanravel.transportmod.objects.blockentities.transport_spawner;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransportSpawnerMessageA {
    private final boolean active;
    private final BlockPos pos;

    /**
     * Reads the position first and the boolean second, the same order buffer writes them; swapping
     * either side breaks both fields.
     */
    public TransportSpawnerMessageA(FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        this.active = buffer.readBoolean();
    }

    public TransportSpawnerMessageA(BlockPos pos, boolean active) {
        this.pos = pos;
        this.active = active;
    }

    public static void buffer(TransportSpawnerMessageA message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.writeBoolean(message.active);
    }

    public static void handler(TransportSpawnerMessageA message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Drops the message when there is no sending player, when m_20275_ to the block centre
            // (each coordinate plus 0.5) exceeds 64, or when m_7966_ refuses that position.
            if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
                    || !player.m_9236_().m_7966_(player, message.pos))
                return;
            LevelAccessor world = player.m_9236_();
            BlockPos pos = message.pos;
            boolean active = message.active;
            handleButtonAction(world, pos, active);
        });
        // Marked handled at once, even if the queued checks later drop the message.
        context.setPacketHandled(true);
    }

    public static void handleButtonAction(LevelAccessor world, BlockPos pos, boolean active) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        if (PTMBlock.getBlock(world, x, y, z) instanceof TransportSpawner) {
            boolean prevA = PTMBlock.getBProperty("a", PTMBlock.getBlockState(world, x, y, z));
            // Only a real change is written, so sending the current value again does nothing. The
            // sound plays only off the server, which means it comes from the screen's direct call.
            if (prevA != active) {
                PTMBlock.setBProperty("a", active, world, x, y, z);
                if (!PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.UNDERGROUND_SWITCH.get(), world, x, y, z);
                }
            }
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(TransportSpawnerMessageA.class, TransportSpawnerMessageA::buffer,
                TransportSpawnerMessageA::new, TransportSpawnerMessageA::handler);
    }
}

/*
 * Carries a block position and sign text from a player to the server. The handler checks the
 * sender and the request before writing the text into the TrafficSpeedBlockEntity. buffer and the
 * FriendlyByteBuf constructor are the encoder and decoder registered at common setup.
 */
package com.lanravel.transportmod.objects.blockentities.speed;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD )
public class TrafficSpeedMessage {

    private final BlockPos pos;
    private final String display;

    public TrafficSpeedMessage(FriendlyByteBuf buffer) {
        // Reads position then string, the order buffer writes them in.
        this.pos = buffer.m_130135_();
        this.display = buffer.m_130277_();
    }

    public TrafficSpeedMessage(BlockPos pos, String display) {
        this.pos = pos;
        this.display = display;
    }

    public static void buffer(TrafficSpeedMessage message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.m_130070_(message.display);
    }

    public static void handler(TrafficSpeedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The checks and the write run in enqueued work, not directly in the network handler.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null)
                return;
            Level world = player.m_9236_();
            // Ignores positions failing m_46749_ or m_7966_ for this player.
            if (!world.m_46749_(message.pos) || !world.m_7966_(player, message.pos))
                return;
            // Ignores the request when m_20275_ to the block centre exceeds 64 or the text exceeds
            // 3 characters, the longest length the renderer has a size for.
            if (player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D || message.display.length() > 3)
                return;
            set(world, message.pos, message.display);
        });
        context.setPacketHandled(true);
    }

    /**
     * Nothing happens when pos holds no TrafficSpeedBlockEntity; otherwise it writes persistent
     * data and the field, calls m_6596_, then m_7260_ with the same state as old and new and flag
     * 2, skipped for non-Level accessors.
     */
    public static void set(LevelAccessor world, BlockPos pos, String display) {
        if (world.m_7702_(pos) instanceof TrafficSpeedBlockEntity be) {
            be.getPersistentData().m_128359_("Display", display);
            be.m_6596_();
            be.display = display;

            final int x = pos.m_123341_();
            final int y = pos.m_123342_();
            final int z = pos.m_123343_();
            BlockState state = PTMBlock.getBlockState(world, x, y, z);
            if (world instanceof Level level)
                level.m_7260_(pos, state, state, 2);
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Registers encoder, decoder and handler during common setup on the mod bus.
        ModNetwork.addNetworkMessage(TrafficSpeedMessage.class, TrafficSpeedMessage::buffer, TrafficSpeedMessage::new, TrafficSpeedMessage::handler);
    }
}

/*
 * Carries edited sign text from the editor screen to the server and applies it there. The client
 * writes the position and then the text, and the decoder reads them in that order. The server
 * checks the sender on the main thread and then calls set, which the screen also calls locally so
 * the edit shows at once.
 */
package com.lanravel.transportmod.objects.blockentities.street_sign;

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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StreetSignMessage
{	
	/**
	 * Decode limit, kept equal to the edit box's 24-character cap so any text the screen accepts
	 * can be read back.
	 */
	private static final int MAX_DISPLAY_LENGTH = 24;
	private final BlockPos pos;
	private final String display;
	
	/**
	 * The decoder must read in the same order that buffer writes: position first, then text.
	 */
	public StreetSignMessage(final FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        this.display = buffer.m_130136_(MAX_DISPLAY_LENGTH);
    }
    
    public StreetSignMessage(final BlockPos pos, final String display) {
        this.pos = pos;
        this.display = display;
    }
    
    public static void buffer(final StreetSignMessage message, final FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.m_130070_(message.display);
    }
    
    public static void handler(final StreetSignMessage message, final Supplier<NetworkEvent.Context> contextSupplier) {
        final NetworkEvent.Context context = contextSupplier.get();
        // The check and the write are queued to run on the main game thread rather than the
        // network thread.
        context.enqueueWork(() -> {
            final ServerPlayer player = context.getSender();
            // The edit is dropped when there is no sender, when the sender's distance value to the
            // block centre exceeds 64.0, or when the level's interaction check for that position
            // fails.
            if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
                    || !player.m_9236_().m_7966_(player, message.pos))
                return;
            final LevelAccessor world = player.m_9236_();
            set(world, message.pos, message.display);
        });
        context.setPacketHandled(true);
    }

    /**
     * Updates persistent data, marks the entity changed so it is saved, and sets the field the
     * renderer reads; nothing happens if no street sign entity is at pos.
     */
    public static void set(final LevelAccessor world, final BlockPos pos, String display) {
        if (world.m_7702_(pos) instanceof StreetSignBlockEntity be) {
            be.getPersistentData().m_128359_("Display", display);
            be.m_6596_();
            be.display = display;
            if (world instanceof Level level) {
                final BlockState state = PTMBlock.getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                // Re-sends the unchanged state with flag 2 so clients receive the block's update
                // data carrying the new text.
                level.m_7260_(pos, state, state, 2);
            }
        }
    }
    
    @SubscribeEvent
    public static void registerMessage(final FMLCommonSetupEvent event) {
        // Registers the encoder, decoder and handler with ModNetwork during common setup.
        ModNetwork.addNetworkMessage(StreetSignMessage.class, StreetSignMessage::buffer, StreetSignMessage::new, StreetSignMessage::handler);
    }
    
}

/*
 * Network message carrying a block position and a station id. Encoding writes the position and
 * then the int, and the buffer constructor must read them back in that same order. The handler
 * runs on the sending player's side of the server queue and drops the message if there is no
 * sender, if either world check on the position fails, or if the player is over 64.0 from the
 * block centre by m_20275_. Otherwise set writes the id into the station's block entity.
 */
package com.lanravel.transportmod.objects.blockentities.station;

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
public class StationMessage {
    private final int id;
    private final BlockPos pos;

    public StationMessage(FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        this.id = buffer.readInt();
    }

    public StationMessage(BlockPos pos, int id) {
        this.pos = pos;
        this.id = id;
    }

    public static void buffer(StationMessage message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.writeInt(message.id);
    }

    public static void handler(StationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Work is queued rather than run inline. The packet is marked handled straight away, even
        // when the queued checks later reject it.
        context.enqueueWork(() -> {
            final ServerPlayer player = context.getSender();
            if (player == null)
                return;
            final Level world = player.m_9236_();
            final BlockPos pos = message.pos;
            // Both checks must pass; failing either means the id is not written.
            if (!world.m_46749_(pos) || !world.m_7966_(player, pos))
                return;
            if (player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D)
                return;
            final int id = message.id;
            StationMessage.set(world, pos, id);
        });
        context.setPacketHandled(true);
    }

    public static void set(LevelAccessor world, BlockPos pos, int id) {
        // Positions without a StationBlockEntity are ignored, so a message for a replaced block
        // has no effect.
        if (!(world.m_7702_(pos) instanceof StationBlockEntity be))
            return;
        // Updates persistent data, calls m_6596_, and sets the field, keeping the two copies of
        // the id equal. This matches what load does.
        be.getPersistentData().m_128405_("ID", id);
        be.m_6596_();
        be.id = id;
        // Only a full Level gets m_7260_, called with the same state as old and new and flag 2. A
        // plain LevelAccessor just gets the stored values.
        if (world instanceof Level level) {
            BlockState state = PTMBlock.getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            level.m_7260_(pos, state, state, 2);
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(StationMessage.class, StationMessage::buffer, StationMessage::new, StationMessage::handler);
    }
}

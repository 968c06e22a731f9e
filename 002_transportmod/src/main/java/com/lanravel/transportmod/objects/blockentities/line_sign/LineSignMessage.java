/*
 * Network message that carries a line sign's position, text and colour from the client to the
 * server. On the wire the order is position, string, int; the reading constructor must read in the
 * same order that buffer() writes. On the server thread the handler checks the message and then
 * calls set(), which updates the block entity's text and the block's COLOR state. The message is
 * registered with ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.line_sign;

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
public class LineSignMessage
{
    private final BlockPos pos;
    private final String display;
    private final int color;

    public LineSignMessage(FriendlyByteBuf buffer)
    {
        this.pos = buffer.m_130135_();
        this.display = buffer.m_130277_();
        this.color = buffer.readInt();
    }

    public LineSignMessage(BlockPos pos, String display, int color) {
        this.pos = pos;
        this.display = display;
        this.color = color;
    }

    public static void buffer(LineSignMessage message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
        buffer.m_130070_(message.display);
        buffer.writeInt(message.color);
    }

    public static void handler(LineSignMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            LevelAccessor world = player.m_9236_();
            // Drops the message when the position isn't loaded or the colour isn't one of COLOR's
            // values, so 13 or -1 is ignored.
            if (!world.m_46805_(message.pos) || !LineSign.COLOR.m_6908_().contains(message.color)) {
                return;
            }
            // Also drops it when the player's position is more than 64.0 from the target by
            // m_123331_, when the level's m_7966_ check fails for this player, or when the text is
            // longer than 3 characters, the longest the renderer sizes.
            if (player.m_20183_().m_123331_(message.pos) > 64.0 || !player.m_9236_().m_7966_(player, message.pos) || message.display.length() > 3) {
                return;
            }
            set(world, message.pos, message.display, message.color);
        });
        // Marked handled at once, while the queued work runs later on the work queue.
        context.setPacketHandled(true);
    }

    public static void set(LevelAccessor world, BlockPos pos, String display, int color) {
        // Does nothing unless a LineSignBlockEntity sits at pos.
        if (world.m_7702_(pos) instanceof LineSignBlockEntity be) {
            be.getPersistentData().m_128359_("Display", display);
            be.m_6596_();
            be.display = display;

            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            // This state is read before COLOR changes, so the update at the end passes the
            // old-colour state as both the old and the new state.
            BlockState state = PTMBlock.getBlockState(world, x, y, z);
            PTMBlock.setBlock(state.m_61124_(LineSign.COLOR, color), world, x, y, z);
            // Only a full Level gets the flag-2 block update call; any other LevelAccessor skips
            // it.
            if (world instanceof Level level) {
                level.m_7260_(pos, state, state, 2);
            }
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event)
    {
        ModNetwork.addNetworkMessage(LineSignMessage.class, LineSignMessage::buffer, LineSignMessage::new, LineSignMessage::handler);
    }
}

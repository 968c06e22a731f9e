/*
 * Sends seven on/off options for trams, underground, overground and escalators from a client to
 * the server and applies them there. The decoding constructor and buffer() read and write the
 * seven booleans in one shared order. registerMessage connects both to handler through ModNetwork
 * at common setup. The handler queues its work on the main thread and stops when the sender is
 * null or fails m_20310_(2). Otherwise handleButtonAction copies all seven flags into
 * PTMStaticData and saves once through PTMData.
 */
package com.lanravel.transportmod.network.computer.sync;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen13Message{
    private final boolean tramOld;
    private final boolean undergroundOld;
    private final boolean undergroundScr;
    private final boolean overgroundOld;
    private final boolean overgroundElectric;
    private final boolean overgroundScr;
    private final boolean undergroundEscalators;

    /**
     * Reads seven booleans in the same order as buffer(). Every field has the same type, so two
     * swapped reads would not fail; they would put each value into the other option.
     */
    public CScreen13Message(FriendlyByteBuf buffer) {
        tramOld = buffer.readBoolean();
        undergroundOld = buffer.readBoolean();
        undergroundScr = buffer.readBoolean();
        overgroundOld = buffer.readBoolean();
        overgroundElectric = buffer.readBoolean();
        overgroundScr = buffer.readBoolean();
        undergroundEscalators = buffer.readBoolean();
    }

	public CScreen13Message(boolean tramOld, boolean undergroundOld, boolean undergroundScr, boolean overgroundOld, boolean overgroundElectric, boolean overgroundScr, boolean undergroundEscalators) {
        this.tramOld = tramOld;
        this.undergroundOld = undergroundOld;
        this.undergroundScr = undergroundScr;
        this.overgroundOld = overgroundOld;
        this.overgroundElectric = overgroundElectric;
        this.overgroundScr = overgroundScr;
        this.undergroundEscalators = undergroundEscalators;
    }

    public static void buffer(CScreen13Message message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.tramOld);
        buffer.writeBoolean(message.undergroundOld);
        buffer.writeBoolean(message.undergroundScr);
        buffer.writeBoolean(message.overgroundOld);
        buffer.writeBoolean(message.overgroundElectric);
        buffer.writeBoolean(message.overgroundScr);
        buffer.writeBoolean(message.undergroundEscalators);
    }

    /**
     * The sender and permission checks run inside the queued task. A rejected message sets
     * nothing, but it is still marked handled.
     */
    public static void handler(CScreen13Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() == null || !context.getSender().m_20310_(2))
                return;
            handleButtonAction(context.getSender().m_9236_(), message.tramOld, message.undergroundOld, message.undergroundScr, message.overgroundOld, message.overgroundElectric, message.overgroundScr, message.undergroundEscalators);
        });
        context.setPacketHandled(true);
    }

    /**
     * Each flag is assigned before the single PTMData.save, so the saved state has all seven
     * values from one message. Client code can call this directly to apply values without a
     * packet.
     */
    public static void handleButtonAction(LevelAccessor world, boolean tramOld, boolean undergroundOld, boolean undergroundScr, boolean overgroundOld, boolean overgroundElectric, boolean overgroundScr, boolean undergroundEscalators) {
        PTMStaticData.tram_old = tramOld;
        PTMStaticData.underground_old = undergroundOld;
        PTMStaticData.underground_scr = undergroundScr;
        PTMStaticData.overground_old = overgroundOld;
        PTMStaticData.overground_electric = overgroundElectric;
        PTMStaticData.overground_scr = overgroundScr;
        PTMStaticData.underground_escalators = undergroundEscalators;
        PTMData.save(world);
    }

    /**
     * Registers encoder, decoder and handler with ModNetwork during common setup on the mod bus.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen13Message.class, CScreen13Message::buffer, CScreen13Message::new, CScreen13Message::handler);
    }
}

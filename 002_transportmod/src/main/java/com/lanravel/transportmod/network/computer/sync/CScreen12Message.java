/*
 * Carries four pedestrian integers and a pdt_walkable string from a client to the server, which
 * stores them globally. The decoding constructor reads the values in the order buffer() writes
 * them. registerMessage hands encoder, decoder and handler to ModNetwork during common setup. The
 * handler queues its work on the main thread. There, handleButtonAction runs only when the sender
 * passes m_20310_(2), and it copies the values into PTMStaticData before saving with PTMData.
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
public class CScreen12Message{
    private final int pedestrianW;
    private final int pedestrianRh;
    private final int pedestrianS;
    private final int pedestrianN;
    private final String pdtWalkable;

    /**
     * Four ints and then the string, in the order used by buffer(); changing one side without the
     * other shifts every field after the change.
     */
    public CScreen12Message(FriendlyByteBuf buffer) {
        pedestrianW = buffer.readInt();
        pedestrianRh = buffer.readInt();
        pedestrianS = buffer.readInt();
        pedestrianN = buffer.readInt();
        pdtWalkable = buffer.m_130277_();
    }

    public CScreen12Message(int pedestrianW, int pedestrianRh, int pedestrianS, int pedestrianN, String pdtWalkable) {
        this.pedestrianW = pedestrianW;
        this.pedestrianRh = pedestrianRh;
        this.pedestrianS = pedestrianS;
        this.pedestrianN = pedestrianN;
        this.pdtWalkable = pdtWalkable;
    }

    public static void buffer(CScreen12Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.pedestrianW);
        buffer.writeInt(message.pedestrianRh);
        buffer.writeInt(message.pedestrianS);
        buffer.writeInt(message.pedestrianN);
        buffer.m_130070_(message.pdtWalkable);
    }

    /**
     * The permission check runs in the queued task, and the packet is marked handled whether or
     * not the values are stored.
     */
    public static void handler(CScreen12Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.pedestrianW, message.pedestrianRh, message.pedestrianS, message.pedestrianN, message.pdtWalkable);
        });
        context.setPacketHandled(true);
    }

    /**
     * The string is stored exactly as received, without parsing, and one save follows once all
     * five fields are set.
     */
    public static void handleButtonAction(LevelAccessor world, int pedestrianW, int pedestrianRh, int pedestrianS, int pedestrianN, String pdtWalkable) {
        PTMStaticData.pedestrian_w = pedestrianW;
        PTMStaticData.pedestrian_rh = pedestrianRh;
        PTMStaticData.pedestrian_s = pedestrianS;
        PTMStaticData.pedestrian_n = pedestrianN;
        PTMStaticData.pdt_walkable = pdtWalkable;
        PTMData.save(world);
    }

    /**
     * Registers this message with ModNetwork when common setup fires on the mod bus.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen12Message.class, CScreen12Message::buffer, CScreen12Message::new, CScreen12Message::handler);
    }
}

/*
 * Sends five integer prices from a client to the server and stores them there: two ticket amounts,
 * a taxi starting fare, a taxi rate and a scooter rate. The decoding constructor reads five ints
 * in the order buffer() writes them. registerMessage connects these to handler via ModNetwork at
 * common setup. The handler queues the update on the main thread and applies it only when the
 * sender exists and passes m_20310_(2). handleButtonAction copies the prices into PTMStaticData
 * and saves them with PTMData.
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
public class CScreen15Message{
    private final int prc10F;
    private final int prc100F;
    private final int prcTaxiStarting;
    private final int prcTaxi50B;
    private final int prcScooter20B;

    /**
     * Five ints in the order used by buffer(); since all share a type, a reordering on one side
     * would silently assign prices to the wrong fields.
     */
    public CScreen15Message(FriendlyByteBuf buffer) {
        prc10F = buffer.readInt();
        prc100F = buffer.readInt();
        prcTaxiStarting = buffer.readInt();
        prcTaxi50B = buffer.readInt();
        prcScooter20B = buffer.readInt();
    }

    public CScreen15Message(int prc10F, int prc100F, int prcTaxiStarting, int prcTaxi50B, int prcScooter20B) {
        this.prc10F = prc10F;
        this.prc100F = prc100F;
        this.prcTaxiStarting = prcTaxiStarting;
        this.prcTaxi50B = prcTaxi50B;
        this.prcScooter20B = prcScooter20B;
    }

    public static void buffer(CScreen15Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.prc10F);
        buffer.writeInt(message.prc100F);
        buffer.writeInt(message.prcTaxiStarting);
        buffer.writeInt(message.prcTaxi50B);
        buffer.writeInt(message.prcScooter20B);
    }

    /**
     * The update is applied only when the sender is non-null and passes m_20310_(2). The packet is
     * marked handled in every case.
     */
    public static void handler(CScreen15Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.prc10F, message.prc100F, message.prcTaxiStarting, message.prcTaxi50B, message.prcScooter20B);
        });
        context.setPacketHandled(true);
    }

    /**
     * All five prices are assigned to PTMStaticData before the single save, so one message never
     * leaves a partial set on disk.
     */
    public static void handleButtonAction(LevelAccessor world, int prc10F, int prc100F, int prcTaxiStarting, int prcTaxi50B, int prcScooter20B) {
        PTMStaticData.prc_10F = prc10F;
        PTMStaticData.prc_100F = prc100F;
        PTMStaticData.prc_taxi_starting = prcTaxiStarting;
        PTMStaticData.prc_taxi_50B = prcTaxi50B;
        PTMStaticData.prc_scooter_20B = prcScooter20B;
        PTMData.save(world);
    }

    /**
     * Registers this message with ModNetwork when common setup fires on the mod bus.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen15Message.class, CScreen15Message::buffer, CScreen15Message::new, CScreen15Message::handler);
    }
}

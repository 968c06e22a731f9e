/*
 * Sends nine integer settings, named as prices for kinds of vehicle, from a client screen to the
 * server and stores them. The buffer-reading constructor and the static buffer method share one
 * field order. The handler defers everything to a queued task, which checks the sender and then
 * calls handleButtonAction to write the nine values into PTMStaticData before saving through
 * PTMData. registerMessage wires these parts into ModNetwork at common setup.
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
public class CScreen5Message {
    private final int prc_long_trolleybus;
    private final int prc_old_tram;
    private final int prc_modern_tram;
    private final int prc_train_a;
    private final int prc_train_b;
    private final int prc_train_c;
    private final int prc_train_d;
    private final int prc_train_e;
    private final int prc_skyway;

    /**
     * Reads nine 4-byte ints, 36 bytes in all, in the same order buffer writes them. Reordering
     * either side without the other swaps prices between vehicles.
     */
    public CScreen5Message(FriendlyByteBuf buffer) {
        this.prc_long_trolleybus = buffer.readInt();
        this.prc_old_tram = buffer.readInt();
        this.prc_modern_tram = buffer.readInt();
        this.prc_train_a = buffer.readInt();
        this.prc_train_b = buffer.readInt();
        this.prc_train_c = buffer.readInt();
        this.prc_train_d = buffer.readInt();
        this.prc_train_e = buffer.readInt();
        this.prc_skyway = buffer.readInt();
    }

    /**
     * Any int is accepted here, including zero and negatives; nothing limits the range.
     */
    public CScreen5Message(int prc_long_trolleybus, int prc_old_tram,
                           int prc_modern_tram, int prc_train_a, int prc_train_b, int prc_train_c, int prc_train_d, int prc_train_e, int prc_skyway) {
        this.prc_long_trolleybus = prc_long_trolleybus;
        this.prc_old_tram = prc_old_tram;
        this.prc_modern_tram = prc_modern_tram;
        this.prc_train_a = prc_train_a;
        this.prc_train_b = prc_train_b;
        this.prc_train_c = prc_train_c;
        this.prc_train_d = prc_train_d;
        this.prc_train_e = prc_train_e;
        this.prc_skyway = prc_skyway;
    }

    public static void buffer(CScreen5Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.prc_long_trolleybus);
        buffer.writeInt(message.prc_old_tram);
        buffer.writeInt(message.prc_modern_tram);
        buffer.writeInt(message.prc_train_a);
        buffer.writeInt(message.prc_train_b);
        buffer.writeInt(message.prc_train_c);
        buffer.writeInt(message.prc_train_d);
        buffer.writeInt(message.prc_train_e);
        buffer.writeInt(message.prc_skyway);
    }

    /**
     * Unlike CScreen2Message, the sender test sits inside the queued task, so it runs when the
     * work executes rather than on arrival.
     */
    public static void handler(CScreen5Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Prices are applied only for a non-null sender for which m_20310_(2) returns true.
            // Otherwise the message is dropped without any reply.
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.prc_long_trolleybus, message.prc_old_tram, message.prc_modern_tram, message.prc_train_a, message.prc_train_b, message.prc_train_c, message.prc_train_d, message.prc_train_e, message.prc_skyway);
        });
        // Reported as handled even when the sender test fails.
        context.setPacketHandled(true);
    }

    /**
     * Each static price is replaced outright. The save comes after all nine assignments so the
     * persisted data sees them together.
     */
    @SuppressWarnings("unused")
    public static void handleButtonAction(LevelAccessor world,
                                          int prc_long_trolleybus, int prc_old_tram, int prc_modern_tram, int prc_train_a, int prc_train_b, int prc_train_c, int prc_train_d, int prc_train_e, int prc_skyway) {
        PTMStaticData.prc_long_trolleybus = prc_long_trolleybus;
        PTMStaticData.prc_old_tram = prc_old_tram;
        PTMStaticData.prc_modern_tram = prc_modern_tram;
        PTMStaticData.prc_train_a = prc_train_a;
        PTMStaticData.prc_train_b = prc_train_b;
        PTMStaticData.prc_train_c = prc_train_c;
        PTMStaticData.prc_train_d = prc_train_d;
        PTMStaticData.prc_train_e = prc_train_e;
        PTMStaticData.prc_skyway = prc_skyway;
        PTMData.save(world);
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen5Message.class, CScreen5Message::buffer, CScreen5Message::new, CScreen5Message::handler);
    }
}

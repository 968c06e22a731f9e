/*
 * Carries seven integer ticket and card prices from a client screen to the server and stores them.
 * Reading and writing follow one field order. The handler queues a task that checks the sender and
 * calls handleButtonAction, which copies the values into PTMStaticData and saves via PTMData.
 * registerMessage registers the message with ModNetwork during common setup.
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
public class CScreen6Message {
    private final int prc_ticket;
    private final int prc_card;
    private final int prc_ticket10;
    private final int prc_ticket24h;
    private final int prc_ticket72h;
    private final int prc_ticket_week;
    private final int prc_ticket_month;

    /**
     * Reads seven 4-byte ints, 28 bytes in all, in the order buffer writes them. Keep both lists
     * in step when adding a price.
     */
    public CScreen6Message(FriendlyByteBuf buffer) {
        this.prc_ticket = buffer.readInt();
        this.prc_card = buffer.readInt();
        this.prc_ticket10 = buffer.readInt();
        this.prc_ticket24h = buffer.readInt();
        this.prc_ticket72h = buffer.readInt();
        this.prc_ticket_week = buffer.readInt();
        this.prc_ticket_month = buffer.readInt();
    }

    public CScreen6Message(int prc_ticket, int prc_card, int prc_ticket10, int prc_ticket24h, int prc_ticket72h, int prc_ticket_week, int prc_ticket_month) {
        this.prc_ticket = prc_ticket;
        this.prc_card = prc_card;
        this.prc_ticket10 = prc_ticket10;
        this.prc_ticket24h = prc_ticket24h;
        this.prc_ticket72h = prc_ticket72h;
        this.prc_ticket_week = prc_ticket_week;
        this.prc_ticket_month = prc_ticket_month;
    }

    public static void buffer(CScreen6Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.prc_ticket);
        buffer.writeInt(message.prc_card);
        buffer.writeInt(message.prc_ticket10);
        buffer.writeInt(message.prc_ticket24h);
        buffer.writeInt(message.prc_ticket72h);
        buffer.writeInt(message.prc_ticket_week);
        buffer.writeInt(message.prc_ticket_month);
    }

    /**
     * Both the sender check and the update happen inside the queued task.
     */
    public static void handler(CScreen6Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.prc_ticket, message.prc_card, message.prc_ticket10, message.prc_ticket24h, message.prc_ticket72h, message.prc_ticket_week, message.prc_ticket_month);
        });
        // Always marked handled, whether or not the prices were applied.
        context.setPacketHandled(true);
    }

    /**
     * The parameter names lack the underscore that three static fields use. So prc_ticket10 goes
     * to prc_ticket_10, prc_ticket24h to prc_ticket_24h and prc_ticket72h to prc_ticket_72h; keep
     * this mapping when renaming either side.
     */
    @SuppressWarnings("unused")
    public static void handleButtonAction(LevelAccessor world, int prc_ticket, int prc_card, int prc_ticket10, int prc_ticket24h, int prc_ticket72h, int prc_ticket_week, int prc_ticket_month) {
        PTMStaticData.prc_ticket = prc_ticket;
        PTMStaticData.prc_card = prc_card;
        PTMStaticData.prc_ticket_10 = prc_ticket10;
        PTMStaticData.prc_ticket_24h = prc_ticket24h;
        PTMStaticData.prc_ticket_72h = prc_ticket72h;
        PTMStaticData.prc_ticket_week = prc_ticket_week;
        PTMStaticData.prc_ticket_month = prc_ticket_month;
        // Saving runs only after every field has been set.
        PTMData.save(world);
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen6Message.class, CScreen6Message::buffer, CScreen6Message::new, CScreen6Message::handler);
    }
}

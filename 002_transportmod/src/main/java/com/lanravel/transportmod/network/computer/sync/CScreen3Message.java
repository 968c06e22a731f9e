/*
 * Carries ten resource prices, sand through diamond, from client to server and stores them in
 * PTMStaticData. The buffer-reading constructor and buffer keep the same field order, ten ints in
 * all. handler applies the update in queued work, and only for a non-null sender that passes
 * m_20310_(2). handleButtonAction writes each price and then calls PTMData.save once.
 * registerMessage adds the three functions to ModNetwork during common setup.
 */
package com.lanravel.transportmod.network.computer.sync;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen3Message {
    /**
     * Declaration order here matches the wire order used by the constructor and buffer.
     */
    private final int prc_sand;
    private final int prc_wood;
    private final int prc_stone;
    private final int prc_coal;
    private final int prc_iron;
    private final int prc_gold;
    private final int prc_lapis;
    private final int prc_redstone;
    private final int prc_emerald;
    private final int prc_diamond;

    /**
     * Reads ten ints, 10 × 4 = 40 bytes, in the order buffer writes them.
     */
    public CScreen3Message(FriendlyByteBuf buffer) {
        this.prc_sand = buffer.readInt();
        this.prc_wood = buffer.readInt();
        this.prc_stone = buffer.readInt();
        this.prc_coal = buffer.readInt();
        this.prc_iron = buffer.readInt();
        this.prc_gold = buffer.readInt();
        this.prc_lapis = buffer.readInt();
        this.prc_redstone = buffer.readInt();
        this.prc_emerald = buffer.readInt();
        this.prc_diamond = buffer.readInt();
    }

    public CScreen3Message(int prc_sand, int prc_wood, int prc_stone, int prc_coal, int prc_iron, int prc_gold, int prc_lapis, int prc_redstone, int prc_emerald, int prc_diamond) {
        this.prc_sand = prc_sand;
        this.prc_wood = prc_wood;
        this.prc_stone = prc_stone;
        this.prc_coal = prc_coal;
        this.prc_iron = prc_iron;
        this.prc_gold = prc_gold;
        this.prc_lapis = prc_lapis;
        this.prc_redstone = prc_redstone;
        this.prc_emerald = prc_emerald;
        this.prc_diamond = prc_diamond;
    }

    /**
     * Must stay in the same order as the buffer constructor.
     */
    public static void buffer(CScreen3Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.prc_sand);
        buffer.writeInt(message.prc_wood);
        buffer.writeInt(message.prc_stone);
        buffer.writeInt(message.prc_coal);
        buffer.writeInt(message.prc_iron);
        buffer.writeInt(message.prc_gold);
        buffer.writeInt(message.prc_lapis);
        buffer.writeInt(message.prc_redstone);
        buffer.writeInt(message.prc_emerald);
        buffer.writeInt(message.prc_diamond);
    }

    public static void handler(CScreen3Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // getSender() is null when no server-side player sent the message; then, or when the
            // sender fails m_20310_(2), the work returns without changing any price.
            ServerPlayer sender = context.getSender();
            if (sender == null || !sender.m_20310_(2))
                return;
            handleButtonAction(sender.m_9236_(), message.prc_sand, message.prc_wood, message.prc_stone, message.prc_coal, message.prc_iron, message.prc_gold, message.prc_lapis, message.prc_redstone, message.prc_emerald, message.prc_diamond);
        });
        // Marked handled even when the queued work later returns early.
        context.setPacketHandled(true);
    }

    /**
     * Assigns every price before the single PTMData.save(world), so all ten are saved together.
     */
    public static void handleButtonAction(LevelAccessor world, int prc_sand, int prc_wood, int prc_stone, int prc_coal, int prc_iron, int prc_gold, int prc_lapis, int prc_redstone, int prc_emerald, int prc_diamond) {
        PTMStaticData.prc_sand = prc_sand;
        PTMStaticData.prc_wood = prc_wood;
        PTMStaticData.prc_stone = prc_stone;
        PTMStaticData.prc_coal = prc_coal;
        PTMStaticData.prc_iron = prc_iron;
        PTMStaticData.prc_gold = prc_gold;
        PTMStaticData.prc_lapis = prc_lapis;
        PTMStaticData.prc_redstone = prc_redstone;
        PTMStaticData.prc_emerald = prc_emerald;
        PTMStaticData.prc_diamond = prc_diamond;
        PTMData.save(world);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Registers buffer as the encoder, the FriendlyByteBuf constructor as the decoder, and
        // handler.
        ModNetwork.addNetworkMessage(CScreen3Message.class, CScreen3Message::buffer, CScreen3Message::new, CScreen3Message::handler);
    }
}

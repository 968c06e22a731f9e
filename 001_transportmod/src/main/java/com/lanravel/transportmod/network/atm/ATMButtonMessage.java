/*
 * Sends a window ID as a single int and, on receipt, hands the sending player, that player's world
 * and the ID to ATMEvents.buttonClicked. registerMessage adds the encoder, the decoding
 * constructor and the handler to ModNetwork during common setup. The message is therefore
 * registered before any instance of it is sent.
 */
package com.lanravel.transportmod.network.atm;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.blockentities.atm.ATMEvents;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ATMButtonMessage {
    private final int windowID;

    /**
     * Reads exactly one int, which matches the single writeInt in buffer. Changing either side
     * alone breaks decoding.
     */
    public ATMButtonMessage(PacketBuffer buffer) {
        this.windowID = buffer.readInt();
    }

    public ATMButtonMessage(int windowID) {
        this.windowID = windowID;
    }

    public static void buffer(ATMButtonMessage message, PacketBuffer buffer) {
        buffer.writeInt(message.windowID);
    }

    public static void handler(ATMButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The button action is queued rather than run on the receiving thread. The packet is
        // marked handled right after queuing, before this task has run.
        context.enqueueWork(() -> {
            PlayerEntity player = context.getSender();
            int windowID = message.windowID;
            handleButtonAction(player, windowID);
        });

        context.setPacketHandled(true);
    }

    public static void handleButtonAction(PlayerEntity player, int windowID) {
        World world = player.field_70170_p;
        ATMEvents.buttonClicked(world, player, windowID);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(ATMButtonMessage.class, ATMButtonMessage::buffer, ATMButtonMessage::new, ATMButtonMessage::handler);
    }
}

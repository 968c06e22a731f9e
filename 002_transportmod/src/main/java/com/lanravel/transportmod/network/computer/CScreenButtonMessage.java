/*
 * Carries a button press from a computer screen to the server as a button number plus a text
 * argument, and turns it into a server-side action there. registerMessage gives ModNetwork the
 * encoder, the buffer constructor and the handler during common setup. The handler queues work
 * that first saves the mod's stored data and the world, then passes the sender, number and text to
 * handleButtonAction. That method closes the screen, opens one of the CMenu screens or the station
 * menu, or, for the taxi button, may spawn a taxi near the player.
 */
package com.lanravel.transportmod.network.computer;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.menu.CMenu1;
import com.lanravel.transportmod.network.computer.menu.CMenu10;
import com.lanravel.transportmod.network.computer.menu.CMenu11;
import com.lanravel.transportmod.network.computer.menu.CMenu12;
import com.lanravel.transportmod.network.computer.menu.CMenu13;
import com.lanravel.transportmod.network.computer.menu.CMenu14;
import com.lanravel.transportmod.network.computer.menu.CMenu15;
import com.lanravel.transportmod.network.computer.menu.CMenu2;
import com.lanravel.transportmod.network.computer.menu.CMenu3;
import com.lanravel.transportmod.network.computer.menu.CMenu4;
import com.lanravel.transportmod.network.computer.menu.CMenu5;
import com.lanravel.transportmod.network.computer.menu.CMenu6;
import com.lanravel.transportmod.network.computer.menu.CMenu7;
import com.lanravel.transportmod.network.computer.menu.CMenu8;
import com.lanravel.transportmod.network.computer.menu.CMenu9;
import com.lanravel.transportmod.objects.blockentities.station.StationMenu;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreenButtonMessage {
	
    /**
     * Selects the action in handleButtonAction; numbers with no branch there, such as 16 to 30 or
     * anything above 32, do nothing.
     */
    private final int buttonID;
    /**
     * Free-form argument read only by buttons 8, 9 and 32; every other button ignores it.
     */
    private final String data;

    /**
     * Decoding constructor: reads the int and then the string, the same order buffer writes them,
     * so the two methods must change together.
     */
    public CScreenButtonMessage(FriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.data = buffer.m_130277_();
    }

    public CScreenButtonMessage(int buttonID, String data) {
        this.buttonID = buttonID;
        this.data = data;
    }

    /**
     * Encoder registered with ModNetwork; writes the button number first and the text second.
     */
    public static void buffer(CScreenButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.buttonID);
        buffer.m_130070_(message.data);
    }

    /**
     * The queued lambda runs later, so setPacketHandled(true) marks the packet handled as soon as
     * it is received, not after the action finishes.
     */
    public static void handler(CScreenButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
    	NetworkEvent.Context context = contextSupplier.get();
    	
        context.enqueueWork(() -> {
            Player entity = context.getSender();
            int buttonID = message.buttonID;
            String data = message.data;
            // Every press, including close (0), first saves PTMData, the transport lines, the
            // stops and the whole world through PTMWorld, and only then runs the button's action.
            PTMData.save(entity.f_19853_);
            PTMTransportLines.save(entity.f_19853_);
            PTMStops.save(entity.f_19853_);
            PTMWorld.saveEverything(entity.f_19853_);
            handleButtonAction(entity, buttonID, data);
        });
        
        context.setPacketHandled(true);
    }
    
    /**
     * Dispatches on id with an if-chain; each menu is built with the sender's inventory and opened
     * at the player's current position x, y, z.
     */
    public static void handleButtonAction(Player entity, int id, String data) {

        // The level is read only by the taxi branch (31), for the chat message, the taxi search
        // and the spawn.
        LevelAccessor level = entity.m_9236_();
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);

        if (id == 0) {
            PTMScreen.close(entity);
        } else if (id == 1) {
            PTMScreen.open(new CMenu1(Ref.SCR_C1, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 2) {
            PTMScreen.open(new CMenu2(Ref.SCR_C2, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 3) {
            PTMScreen.open(new CMenu3(Ref.SCR_C3, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 4) {
            PTMScreen.open(new CMenu4(Ref.SCR_C4, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 5) {
            PTMScreen.open(new CMenu5(Ref.SCR_C5, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 6) {
            PTMScreen.open(new CMenu6(Ref.SCR_C6, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 7) {
            PTMScreen.open(new CMenu7(Ref.SCR_C7, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 8) {
            // Only the first character of data is passed, so data must hold at least one
            // character; for example "B7" passes "B".
            PTMScreen.open(new CMenu8(Ref.SCR_C8, entity.m_150109_()), entity, x, y, z, data.substring(0, 1));
        } else if (id == 9) {
            // Menu 9 and the station menu (32) both receive the whole data string unchanged.
            PTMScreen.open(new CMenu9(Ref.SCR_C9, entity.m_150109_()), entity, x, y, z, data);
        } else if (id == 10) {
            PTMScreen.open(new CMenu10(Ref.SCR_C10, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 11) {
            PTMScreen.open(new CMenu11(Ref.SCR_C11, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 12) {
            PTMScreen.open(new CMenu12(Ref.SCR_C12, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 13) {
            PTMScreen.open(new CMenu13(Ref.SCR_C13, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 14) {
            PTMScreen.open(new CMenu14(Ref.SCR_C14, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 15) {
            PTMScreen.open(new CMenu15(Ref.SCR_C15, entity.m_150109_()), entity, x, y, z, null);
        } else if (id == 32) {
            PTMScreen.open(new StationMenu(Ref.SCR_STATION, entity.m_150109_()), entity, x, y, z, data);
        } else if (id == 31) {
            // Taxi button: the screen is closed first, whether or not a taxi is spawned
            // afterwards.
            PTMScreen.close(entity);
            // Without the smartphone in the main hand, the translated text for
            // menu1.only_smartphone is sent in red to the nearest player and no taxi spawns.
            if (!PTMEntity.itemInMainHand(ModItems.SMARTPHONE.get(), entity)) {
                PTMChat.msgNearest(Component.m_237115_("menu1.only_smartphone").getString(), "red", level, x, y, z);
            } else if (!PTMEntity.exists(Taxi.class, 4.0, level, x, y, z))  {
            	Taxi.spawn(level, x, y, z);
            }
        }
    }

    /**
     * Runs on the mod event bus during common setup, pairing this class with its encoder, decoding
     * constructor and handler.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreenButtonMessage.class, CScreenButtonMessage::buffer, CScreenButtonMessage::new, CScreenButtonMessage::handler);
    }
}

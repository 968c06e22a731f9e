/*
 * Carries a server-setting change from the computer screen as a rule number and a boolean, and
 * applies it on the server only for senders that pass the m_20310_(2) check. Each rule updates a
 * shared static flag in PTMStaticData; rules 0 to 2 also set related vanilla game rules to the
 * opposite value through PTMWorld.
 */
package com.lanravel.transportmod.network.computer;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreenRuleMessage {
    /**
     * Selects the setting in handleButtonAction; numbers other than 0 to 8 change nothing.
     */
    private final int rule;
    private final boolean value;
    
    /**
     * Reads the int then the boolean, matching the order buffer writes them.
     */
    public CScreenRuleMessage(FriendlyByteBuf buffer) {
        this.rule = buffer.readInt();
        this.value = buffer.readBoolean();
    }

    public CScreenRuleMessage(int rule, boolean value) {
        this.value = value;
        this.rule = rule;
    }

    public static void buffer(CScreenRuleMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.rule);
        buffer.writeBoolean(message.value);
    }
    
    public static void handler(CScreenRuleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
    	NetworkEvent.Context context = contextSupplier.get();
    	
        context.enqueueWork(() -> {
            Player entity = context.getSender();
            // A missing sender, or one failing m_20310_(2), is dropped silently; the packet is
            // still marked handled below.
            if (entity == null || !entity.m_20310_(2)) {
                return;
            }
            handleButtonAction(entity, message.rule, message.value);
        });
        
        context.setPacketHandled(true);
    }
    
    /**
     * Each game rule takes the inverse of val: turning real daylight on (true) sets the f_46140_
     * rule to false, and turning it off sets that rule back to true.
     */
    public static void handleButtonAction(Player entity, int id, boolean val) {

        LevelAccessor level = entity.m_9236_();

        if (id == 0) {
            PTMStaticData.real_daylight = val;
            PTMWorld.setGameRule(level, GameRules.f_46140_, !val);
        } else if (id == 1) {
            // Rules 1 and 2 change several game rules together, four and three respectively, each
            // inverted the same way as rule 0.
            PTMStaticData.remove_extra_entities = val;
            PTMWorld.setGameRule(level, GameRules.f_46124_, !val);
            PTMWorld.setGameRule(level, GameRules.f_46125_, !val);
            PTMWorld.setGameRule(level, GameRules.f_46134_, !val);
            PTMWorld.setGameRule(level, GameRules.f_46139_, !val);
        } else if (id == 2) {
            PTMStaticData.remove_thown_items = val;
            PTMWorld.setGameRule(level, GameRules.f_46136_, !val);
            PTMWorld.setGameRule(level, GameRules.f_46137_, !val);
            PTMWorld.setGameRule(level, GameRules.f_46135_, !val);
        } else if (id == 3) {
            // Rules 3 to 8 only set a static flag; no game rule changes for them.
            PTMStaticData.city_ambient_sounds = val;
        } else if (id == 4) {
            PTMStaticData.clear_vehicles_on_world_load = val;
        } else if (id == 5) {
            PTMStaticData.spawn_traffic = val;
        } else if (id == 6) {
            PTMStaticData.spawn_pedestrians = val;
        } else if (id == 7) {
            PTMStaticData.spawn_transport = val;
        } else if (id == 8) {
            PTMStaticData.transport_announcements = val;
        }
    }

    /**
     * Registers this message with ModNetwork on the mod bus at common setup.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreenRuleMessage.class, CScreenRuleMessage::buffer, CScreenRuleMessage::new, CScreenRuleMessage::handler);
    }
}

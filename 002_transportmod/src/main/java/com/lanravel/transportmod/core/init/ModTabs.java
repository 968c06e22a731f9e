/*
 * Creates the mod's creative inventory tab when Forge fires the tab registration event on the mod
 * bus, and keeps the result in TRANSPORT_TAB, with a long trolleybus item stack as its icon.
 */
package com.lanravel.transportmod.core.init;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModTabs {

    /**
     * Null until registerCreativeModeTabs has run, so read it only after the registration event.
     */
    public static CreativeModeTab TRANSPORT_TAB;
    @SubscribeEvent
    public static void registerCreativeModeTabs(CreativeModeTabEvent.Register event) {
        TRANSPORT_TAB = event.registerCreativeModeTab(new ResourceLocation("transportmod", "transport_tab"),
                builder -> builder.m_257737_(() -> new ItemStack((ItemLike) ModItems.LONG_TROLLEYBUS.get()))
                        .m_257941_(Component.m_237115_("itemGroup.transportmod"))
                        .m_257652_());
    }
}

// Stand-in for the host (Minecraft): CreativeModeTabs, the vanilla tabs, as the mod calls them.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class CreativeModeTabs {
    /** building blocks */
    public static final CreativeModeTab f_256788_ = new CreativeModeTab(Component.m_237115_("itemGroup.buildingBlocks"), null);
    /** colored blocks */
    public static final CreativeModeTab f_256797_ = new CreativeModeTab(Component.m_237115_("itemGroup.coloredBlocks"), null);
}

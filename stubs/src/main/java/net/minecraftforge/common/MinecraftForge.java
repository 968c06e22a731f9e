// Stand-in for the host (Forge): MinecraftForge, as the mod calls it.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: ticks, players, commands. */
    public static final IEventBus EVENT_BUS = new EventBus();
}

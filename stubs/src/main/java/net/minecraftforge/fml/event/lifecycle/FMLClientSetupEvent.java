// Stand-in for the host (Forge): FMLClientSetupEvent, as the mod calls it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}

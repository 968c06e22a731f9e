// Stand-in for the host (Forge): FMLCommonSetupEvent, as the mod calls it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}

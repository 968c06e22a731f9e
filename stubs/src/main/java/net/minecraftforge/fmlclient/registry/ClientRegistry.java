// Stand-in for the host (Forge): ClientRegistry (1.17 package), as the mod calls it.
package net.minecraftforge.fmlclient.registry;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    /** The same key list as the 1.16 ClientRegistry. */
    public static void registerKeyBinding(KeyMapping key) {
        net.minecraftforge.fml.client.registry.ClientRegistry.registerKeyBinding(key);
    }
}

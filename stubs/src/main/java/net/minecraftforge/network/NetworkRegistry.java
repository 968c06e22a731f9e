// Stand-in for the host (Forge): NetworkRegistry, as the mod calls it.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** The one process is client and server of the same version, so the version checks pass. */
    public static SimpleChannel newSimpleChannel(net.minecraft.resources.ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version))
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        return new SimpleChannel(name);
    }
}

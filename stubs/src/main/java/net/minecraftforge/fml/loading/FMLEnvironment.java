// Stand-in for the host (Forge): FMLEnvironment, as the mod calls it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The stand-in runs client and server in one process, as a single-player game does. */
    public static Dist dist = Dist.CLIENT;
}

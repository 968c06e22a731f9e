// Stand-in for the host (GeckoLib): GeckoLib, as the mod calls it.
package software.bernie.geckolib;

public class GeckoLib {
    public static boolean hasInitialized;

    public static synchronized void initialize() {
        hasInitialized = true;
    }
}

// Stand-in for the host (GeckoLib): GeckoLib (GeckoLib 3), as the mod calls it.
package software.bernie.geckolib3;

public class GeckoLib {
    public static void initialize() {
        software.bernie.geckolib.GeckoLib.initialize();
    }
}

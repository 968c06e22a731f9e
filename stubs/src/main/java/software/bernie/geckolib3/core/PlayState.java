// Stand-in for the host (GeckoLib): PlayState (GeckoLib 3), as the mod calls it.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}

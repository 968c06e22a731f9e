// Stand-in for the host (GeckoLib): PlayState, as the mod calls it.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}

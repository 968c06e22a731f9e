// Stand-in for the host (GeckoLib): BakedGeoModel, as the mod calls it.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}

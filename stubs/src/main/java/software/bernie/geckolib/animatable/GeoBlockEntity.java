// Stand-in for the host (GeckoLib): GeoBlockEntity, as the mod calls it.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
}

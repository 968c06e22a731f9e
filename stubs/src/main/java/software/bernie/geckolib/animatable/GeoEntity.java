// Stand-in for the host (GeckoLib): GeoEntity, as the mod calls it.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}

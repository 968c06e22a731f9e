// Stand-in for the host (Minecraft): DirectionProperty (1.16), as the mod calls it; a 1.17+ DirectionProperty.
package net.minecraft.state;

import java.util.Collection;

public class DirectionProperty extends net.minecraft.world.level.block.state.properties.DirectionProperty {
    protected DirectionProperty(String name, Collection<net.minecraft.core.Direction> values) { super(name, values); }
}

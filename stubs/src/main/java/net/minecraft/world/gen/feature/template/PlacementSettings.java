// Stand-in for the host (Minecraft): PlacementSettings (1.16), as the mod calls it.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class PlacementSettings {
    public Rotation rotation = Rotation.NONE;
    public Mirror mirror = Mirror.NONE;
    public boolean ignoreEntities;

    public PlacementSettings() { }

    public PlacementSettings func_186220_a(Rotation rotation) { this.rotation = rotation; return this; }
    public PlacementSettings func_186214_a(Mirror mirror) { this.mirror = mirror; return this; }
    /**
     * The chunk position is dropped here, where Minecraft's setter stores it.
     */
    public PlacementSettings func_186218_a(Object chunkPos) { return this; }
    public PlacementSettings func_186222_a(boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; return this; }
}

// Stand-in for the host (Minecraft): Template (1.16), as the mod calls it. A placement is recorded and places no blocks.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.BlockPos;

public class Template {
    public record Placement(Object world, BlockPos pos, PlacementSettings settings) { }

    private final net.minecraft.resources.ResourceLocation name;
    public final List<Placement> placements = new ArrayList<>();

    public Template(net.minecraft.resources.ResourceLocation name) { this.name = name; }

    public boolean func_237144_a_(net.minecraft.world.IServerWorld world, BlockPos pos, BlockPos pivot, PlacementSettings settings, java.util.Random random, int flags) {
        placements.add(new Placement(world, pos, settings));
        return true;
    }
}

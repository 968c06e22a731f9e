// Stand-in for the host (Minecraft): StructureTemplate (1.17+), as the mod calls it. No template data is read here:
// a placement is recorded (name, position, settings) and places no blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplate {
    public record Placement(Object level, BlockPos pos, StructurePlaceSettings settings) { }

    private final ResourceLocation name;
    public final List<Placement> placements = new ArrayList<>();

    public StructureTemplate(ResourceLocation name) { this.name = name; }

    public ResourceLocation name() { return name; }
    public boolean m_230328_(net.minecraft.world.level.ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
            net.minecraft.util.RandomSource random, int flags) {
        placements.add(new Placement(level, pos, settings));
        return true;
    }
    public boolean m_74536_(net.minecraft.world.level.ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
            java.util.Random random, int flags) {
        placements.add(new Placement(level, pos, settings));
        return true;
    }
}

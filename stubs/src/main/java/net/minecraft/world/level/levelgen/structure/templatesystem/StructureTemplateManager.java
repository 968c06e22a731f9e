// Stand-in for the host (Minecraft): the structure template manager (1.19 StructureTemplateManager, 1.17
// StructureManager), as the mod calls it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public StructureTemplate m_230359_(ResourceLocation name) { return templates.computeIfAbsent(name, StructureTemplate::new); }
    public StructureTemplate m_74341_(ResourceLocation name) { return m_230359_(name); }
}

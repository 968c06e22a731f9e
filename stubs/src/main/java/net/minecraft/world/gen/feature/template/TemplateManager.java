// Stand-in for the host (Minecraft): TemplateManager (1.16), as the mod calls it.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    public Template func_200220_a(ResourceLocation name) { return templates.computeIfAbsent(name, Template::new); }
}

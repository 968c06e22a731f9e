// Stand-in for the host (Minecraft): WorldGenRegistries (1.16), as the mod calls it. Each registry is a plain map.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class WorldGenRegistries {
    public static final Map<ResourceLocation, Object> field_243651_c = new LinkedHashMap<>();

    public static <T> T func_243664_a(Map<ResourceLocation, Object> registry, ResourceLocation name, T value) {
        registry.put(name, value);
        return value;
    }
}

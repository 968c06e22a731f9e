// Stand-in for the host (Forge): RenderingRegistry (1.16), as the mod calls it.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry {
    /** Renderer factory per entity type, in registration order. */
    public static final Map<Object, IRenderFactory<?>> ENTITY_RENDERERS = new LinkedHashMap<>();

    public static <T extends net.minecraft.world.entity.Entity> void registerEntityRenderingHandler(net.minecraft.entity.EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        ENTITY_RENDERERS.put(entityClass, renderFactory);
    }
}

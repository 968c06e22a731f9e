// Stand-in for the host (Forge): EntityRenderersEvent, as the mod calls it.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    /** Fired on the mod bus (client); collects a renderer factory per entity and block entity type. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<Object, Object> entityRenderers;
        private final Map<Object, Object> blockEntityRenderers;

        public RegisterRenderers(Map<Object, Object> entityRenderers, Map<Object, Object> blockEntityRenderers) {
            this.entityRenderers = entityRenderers;
            this.blockEntityRenderers = blockEntityRenderers;
        }

        @SuppressWarnings({"rawtypes"})
        public void registerEntityRenderer(net.minecraft.world.entity.EntityType entityType,
                                           net.minecraft.client.renderer.entity.EntityRendererProvider provider) {
            entityRenderers.put(entityType, provider);
        }

        @SuppressWarnings({"rawtypes"})
        public void registerBlockEntityRenderer(net.minecraft.world.level.block.entity.BlockEntityType blockEntityType,
                                                net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider provider) {
            blockEntityRenderers.put(blockEntityType, provider);
        }
    }
}

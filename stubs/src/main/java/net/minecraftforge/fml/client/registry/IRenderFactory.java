// Stand-in for the host (Forge): IRenderFactory (1.16), makes an entity renderer.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.entity.EntityRendererManager;

@FunctionalInterface
public interface IRenderFactory<T> {
    Object createRenderFor(EntityRendererManager manager);
}

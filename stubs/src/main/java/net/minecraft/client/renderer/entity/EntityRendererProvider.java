// Stand-in for the host (Minecraft): EntityRendererProvider, as the mod calls it: the factory the renderer event takes.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

@FunctionalInterface
public interface EntityRendererProvider<T> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

        public Context() {
        }

        public EntityRenderDispatcher m_174022_() {
            return this.entityRenderDispatcher;
        }

        public Font m_174028_() {
            return Minecraft.m_91087_().f_91062_;
        }
    }
}

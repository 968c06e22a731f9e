// Stand-in for the host (Minecraft): BlockEntityRendererProvider, as the mod calls it: the factory the renderer event takes.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

@FunctionalInterface
public interface BlockEntityRendererProvider<T> {
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
        private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();

        /**
         * The context builds its own dispatchers, unlike Minecraft, whose context passes on the
         * client's shared ones.
         */
        public Context() {
        }

        public BlockEntityRenderDispatcher m_173581_() {
            return this.blockEntityRenderDispatcher;
        }

        public BlockRenderDispatcher m_173584_() {
            return this.blockRenderDispatcher;
        }

        public Font m_173586_() {
            return Minecraft.m_91087_().f_91062_;
        }
    }
}

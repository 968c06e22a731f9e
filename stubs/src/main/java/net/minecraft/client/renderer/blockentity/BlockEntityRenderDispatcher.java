// Stand-in for the host (Minecraft): BlockEntityRenderDispatcher, as the mod calls it.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Camera;

public class BlockEntityRenderDispatcher {
    public Camera f_112249_ = Camera.main();
}

// Stand-in for the host (Minecraft): EntityRenderDispatcher, as the mod calls it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

public class EntityRenderDispatcher {
    public Camera f_114358_ = Camera.main();
}

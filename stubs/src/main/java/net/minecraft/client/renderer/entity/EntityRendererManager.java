// Stand-in for the host (Minecraft): EntityRendererManager (1.16), as the mod calls it.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}

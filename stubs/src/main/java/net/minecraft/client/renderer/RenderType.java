// Stand-in for the host (Minecraft): RenderType, as the mod calls it: named render layers, nothing drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * A new layer is made on each call, unlike Minecraft, which hands back one cached layer per
     * texture.
     */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType func_228643_e_() {
        return CUTOUT;
    }

    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }

    public String name() {
        return this.name;
    }

    public ResourceLocation texture() {
        return this.texture;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

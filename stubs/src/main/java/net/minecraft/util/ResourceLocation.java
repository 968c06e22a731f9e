// Stand-in for the host (Minecraft): ResourceLocation (1.16), as the mod calls it; extends the 1.17+ one so one object serves both.
package net.minecraft.util;

public class ResourceLocation extends net.minecraft.resources.ResourceLocation {
    public ResourceLocation(String location) { super(location); }
    public ResourceLocation(String namespace, String path) { super(namespace, path); }
}

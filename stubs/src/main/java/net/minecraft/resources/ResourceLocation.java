// Stand-in for the host (Minecraft): ResourceLocation (1.17+), as the mod calls it; base of the 1.16 net.minecraft.util.ResourceLocation.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;

    /**
     * Accepts any characters, where the host throws on invalid ones.
     */
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        if (i >= 0) {
            this.namespace = i == 0 ? "minecraft" : location.substring(0, i);
            this.path = location.substring(i + 1);
        } else {
            this.namespace = "minecraft";
            this.path = location;
        }
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    /**
     * Orders by the joined string, where the host compares path first.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}

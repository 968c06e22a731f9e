// Stand-in for the host (Minecraft): RegistryKey (1.16), as the mod calls it.
package net.minecraft.util;

public class RegistryKey<T> {
    private final Object registry;
    private final net.minecraft.resources.ResourceLocation location;

    private RegistryKey(Object registry, net.minecraft.resources.ResourceLocation location) { this.registry = registry; this.location = location; }

    /**
     * Each call makes a new key, where Minecraft interns them; equals here compares values.
     */
    public static <T> RegistryKey<T> func_240903_a_(Object registry, net.minecraft.resources.ResourceLocation location) { return new RegistryKey<>(registry, location); }

    @Override public boolean equals(Object o) { return o instanceof RegistryKey<?> k && k.location.equals(location) && java.util.Objects.equals(k.registry, registry); }
    @Override public int hashCode() { return location.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}

// Stand-in for the host (Minecraft): TagKey (1.18+), also serving as the 1.16/1.17 tag it names. Members are those bound
// to it; "minecraft:slabs" also holds every slab block.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<ResourceLocation, Set<Object>> MEMBERS = new HashMap<>();
    private final ResourceLocation location;

    private TagKey(ResourceLocation location) { this.location = location; }

    public static <T> TagKey<T> of(ResourceLocation location) { return new TagKey<>(location); }

    /** Adds members to the tag of this name. */
    public void bind(Object... members) { MEMBERS.computeIfAbsent(location, k -> new HashSet<>()).addAll(java.util.Arrays.asList(members)); }

    public boolean contains(Object member) {
        if (location.toString().equals("minecraft:slabs") && member instanceof net.minecraft.world.level.block.SlabBlock) return true;
        Set<Object> s = MEMBERS.get(location);
        return s != null && s.contains(member);
    }
    public boolean m_8110_(Object member) { return contains(member); }
    public boolean func_230235_a_(Object member) { return contains(member); }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
    @Override public String toString() { return "TagKey[" + location + "]"; }
}

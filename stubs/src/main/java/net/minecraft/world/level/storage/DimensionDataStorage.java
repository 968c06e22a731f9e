// Stand-in for the host (Minecraft): DimensionDataStorage (1.17+), as the mod calls it. Keeps each SavedData by name
// and, on save, the tag it wrote, which a later load reads back.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            CompoundTag tag = saved.get(name);
            d = tag != null ? load.apply(tag) : create.get();
            cache.put(name, d);
        }
        return (T) d;
    }

    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return m_164861_(load, create, name);
    }

    /** Writes every dirty SavedData to its stored tag. */
    public void m_78151_() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            if (e.getValue().m_77764_()) {
                saved.put(e.getKey(), e.getValue().m_7176_(new CompoundTag()));
                e.getValue().m_77760_(false);
            }
        }
    }

    /** Drops the live objects so the next lookup loads from the stored tags. */
    public void reload() { m_78151_(); cache.clear(); }
}

// Stand-in for the host (Forge): ForgeRegistry, the registry behind IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<String, V> byName = new LinkedHashMap<>();
    private final Map<String, Object> keys = new LinkedHashMap<>();
    private final Map<Object, Object> keyOf = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public String getRegistryName() {
        return name;
    }

    /** Adds an entry; key is the ResourceLocation it is known by. A name may be taken once. */
    public synchronized void register(Object key, V value) {
        String id = key.toString();
        if (byName.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in registry " + name);
        byName.put(id, value);
        keys.put(id, key);
        keyOf.put(value, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <R> R getValue(Object key) {
        // An unknown name gives null here, whereas Forge's block and item registries return their
        // default entry, air.
        return key == null ? null : (R) byName.get(normalize(key.toString()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <R> R getKey(Object value) {
        // Likewise an unregistered value gives null here, not the registry's default key as in
        // Forge.
        return (R) keyOf.get(value);
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return key != null && byName.containsKey(normalize(key.toString()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }

    private static String normalize(String id) {
        return id.indexOf(':') < 0 ? "minecraft:" + id : id;
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}

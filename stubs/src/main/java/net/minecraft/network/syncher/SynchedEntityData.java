// Stand-in for the host (Minecraft): SynchedEntityData, as the mod calls it.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Object entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Object entity) {
        this.entity = entity;
    }

    /** defineId: a new key for an entity class. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new net.minecraft.network.datasync.DataParameter<>(NEXT_ID.getAndIncrement(), serializer);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key);
        values.put(key, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data item " + key + " for " + entity);
        return (T) values.get(key);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data item " + key + " for " + entity);
        values.put(key, value);
    }

    /** assignValues: a client copy takes the values the server's data holds, each a copy, as the host's data packet brings them. */
    public void assignValues(SynchedEntityData from) {
        for (Map.Entry<EntityDataAccessor<?>, Object> e : from.values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof net.minecraft.item.ItemStack s) v = s.m_41777_();
            else if (v instanceof net.minecraft.nbt.CompoundTag t) v = t.m_6426_();
            if (values.containsKey(e.getKey())) values.put(e.getKey(), v);
        }
    }

    public Object getEntity() { return entity; }
}

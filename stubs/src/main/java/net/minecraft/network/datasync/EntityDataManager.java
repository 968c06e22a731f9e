// Stand-in for the host (Minecraft): EntityDataManager (1.16), as the mod calls it; a SynchedEntityData so one store serves both.
package net.minecraft.network.datasync;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;

public class EntityDataManager extends SynchedEntityData {
    public EntityDataManager(Object entity) {
        super(entity);
    }

    /** createKey */
    public static <T> DataParameter<T> func_187226_a(Class<?> owner, IDataSerializer<T> serializer) {
        return (DataParameter<T>) m_135353_(owner, serializer);
    }

    /** register */
    public <T> void func_187214_a(EntityDataAccessor<T> key, T value) { m_135372_(key, value); }
    /** get */
    public <T> T func_187225_a(EntityDataAccessor<T> key) { return m_135370_(key); }
    /** set */
    public <T> void func_187227_b(EntityDataAccessor<T> key, T value) { m_135381_(key, value); }
}

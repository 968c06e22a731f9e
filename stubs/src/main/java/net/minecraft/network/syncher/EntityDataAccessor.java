// Stand-in for the host (Minecraft): EntityDataAccessor, as the mod calls it.
package net.minecraft.network.syncher;

/**
 * Entity data key that equals and hashes by its id alone.
 */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    @Override public int hashCode() { return id; }
    @Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }
    @Override public String toString() { return "<entity data: " + id + ">"; }
}

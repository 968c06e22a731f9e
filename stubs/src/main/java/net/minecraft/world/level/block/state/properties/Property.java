// Stand-in for the host (Minecraft): Property (1.17+), as the mod calls it.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    public String m_61708_() { return name; }
    public String getName() { return name; }
    public Class<T> m_61709_() { return clazz; }
    public abstract Collection<T> m_6908_();
    public abstract String m_6940_(T value);
    public Optional<T> m_6215_(String value) {
        for (T v : m_6908_()) if (m_6940_(v).equals(value)) return Optional.of(v);
        return Optional.empty();
    }

    @Override public boolean equals(Object o) {
        return o instanceof Property<?> p && name.equals(p.name) && clazz == p.clazz && m_6908_().equals(p.m_6908_());
    }
    @Override public int hashCode() { return 31 * name.hashCode() + clazz.hashCode(); }
    /**
     * This text leaves out the value class, which Minecraft's Property prints between name and
     * values.
     */
    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + m_6908_() + "}"; }
}

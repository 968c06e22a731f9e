// Stand-in for the host (Minecraft): StateDefinition (1.17+), as the mod calls it. Holds a block's properties; each
// combination of values is one interned BlockState, so states compare with ==.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    protected StateDefinition(O owner, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    public Property<?> m_61081_(String name) { return properties.get(name); }
    public Property<?> func_185920_a(String name) { return m_61081_(name); }

    /** The state with each property at its first value. */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties.values()) values.put(p, p.m_6908_().iterator().next());
        return (S) state(values);
    }

    /** The one state of this definition with exactly these values. */
    BlockState state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new net.minecraft.block.BlockState(
                (net.minecraft.world.level.block.Block) owner, new LinkedHashMap<>(v), this));
    }

    boolean has(Property<?> p) { return properties.containsValue(p); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) properties.put(p.m_61708_(), p);
            return this;
        }
        public Builder<O, S> add(Property<?>... props) { return m_61104_(props); }

        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}

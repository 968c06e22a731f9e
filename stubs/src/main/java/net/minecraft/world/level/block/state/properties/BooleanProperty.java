// Stand-in for the host (Minecraft): BooleanProperty (1.17+), as the mod calls it.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected BooleanProperty(String name) { super(name, Boolean.class); }

    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
    public static BooleanProperty create(String name) { return m_61465_(name); }

    @Override public Collection<Boolean> m_6908_() { return VALUES; }
    @Override public String m_6940_(Boolean value) { return value.toString(); }
}

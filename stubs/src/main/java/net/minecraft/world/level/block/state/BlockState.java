// Stand-in for the host (Minecraft): BlockState (1.17+), as the mod calls it. Every state object is made as the 1.16
// net.minecraft.block.BlockState, which extends this one, so one state serves both.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class BlockState {
    protected final Block owner;
    protected final Map<Property<?>, Comparable<?>> values;
    protected final StateDefinition<?, ?> definition;

    protected BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean is(Block block) { return m_60713_(block); }

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }
    public <T extends Comparable<T>> T getValue(Property<T> property) { return m_61143_(property); }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        if (value.equals(values.get(property))) return this;
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return definition.state(next);
    }

    public ImmutableMap<Property<?>, Comparable<?>> m_61148_() { return ImmutableMap.copyOf(values); }
    public ImmutableMap<Property<?>, Comparable<?>> getValues() { return m_61148_(); }

    public boolean m_60795_() { return owner.isAirBlock(); }
    /** getLightEmission: the light level this state gives off, from its block's properties */
    public int m_60791_() { return owner.properties.lightEmission.applyAsInt(this); }
    public boolean isAir() { return m_60795_(); }
    /** canBeReplaced: whether a placement may take this state's place (only air is replaceable in the stand-in) */
    public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext context) { return m_60795_(); }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public boolean m_60815_() { return !m_60795_() && owner.properties.canOcclude; }
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
    /**
     * Always zero here; the game offsets some blocks depending on their position.
     */
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) { return Vec3.f_82478_; }
    /** use: the host's entry when a player uses this block. */
    public net.minecraft.world.InteractionResult m_60664_(Level level, net.minecraft.world.entity.player.Player player,
            net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }
    public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) { return tag != null && tag.contains(owner); }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(owner.toString());
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().m_61708_()).append('=').append(name(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(Property p, Comparable v) { return p.m_6940_(v); }
}

// Stand-in for the host (Minecraft): GameRules (1.17+), as the mod calls it; base of the 1.16 net.minecraft.world.GameRules,
// so one rule set per level serves both. Rules are kept by name.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class GameRules {
    protected static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    protected static final Map<String, Type<?>> TYPES = new LinkedHashMap<>();

    public static final Key<BooleanValue> f_46124_ = m_46189_("doPatrolSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46125_ = m_46189_("doTraderSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46136_ = m_46189_("doTileDrops", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46137_ = m_46189_("doEntityDrops", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46139_ = m_46189_("doWardenSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46140_ = m_46189_("doDaylightCycle", Category.UPDATES, BooleanValue.m_46250_(true));

    protected final Map<String, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { }

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        // A repeated name silently replaces the earlier key and type; the host throws
        // IllegalStateException on a duplicate registration.
        KEYS.put(name, key);
        TYPES.put(name, type);
        return key;
    }
    public static <T> Key<T> register(String name, Category category, Type<T> type) { return m_46189_(name, category, type); }

    /** The rule of that name in this set, made from its registered type on first use. */
    public Value<?> ruleByName(String name) {
        // Rules are made on first lookup here; the host builds every registered rule when the set
        // is constructed.
        return rules.computeIfAbsent(name, n -> {
            Type<?> type = TYPES.get(n);
            return type == null ? null : (Value<?>) type.m_46352_();
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return key == null ? null : (T) ruleByName(key.m_46328_()); }
    /**
     * A null or unregistered key gives false here; the host's getBoolean dereferences the rule and
     * throws NullPointerException.
     */
    public boolean m_46207_(Key<BooleanValue> key) {
        Value<?> v = key == null ? null : ruleByName(key.m_46328_());
        return v instanceof BooleanValue b && b.m_46223_();
    }
    public boolean getBoolean(Key<BooleanValue> key) { return m_46207_(key); }

    public static class Key<T> {
        private final String id;
        private final Category category;

        public Key(String id, Category category) { this.id = id; this.category = category; }

        public String m_46328_() { return id; }
        public String getId() { return id; }
        @Override public String toString() { return id; }
    }

    public static class Type<T> {
        private final Function<Type<T>, T> constructor;

        public Type(Function<Type<T>, T> constructor) { this.constructor = constructor; }

        public T m_46352_() { return constructor.apply(this); }
    }

    public abstract static class Value<T> {
        protected final Type<T> type;

        protected Value(Type<T> type) { this.type = type; }

        public abstract String m_5831_();
        @Override public String toString() { return m_5831_(); }
    }

    public static class BooleanValue extends Value<BooleanValue> {
        protected boolean value;

        public BooleanValue(Type<BooleanValue> type, boolean value) {
            super(type);
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(t -> new BooleanValue(t, defaultValue)); }
        public static Type<BooleanValue> create(boolean defaultValue) { return m_46250_(defaultValue); }

        public boolean m_46223_() { return value; }
        public boolean get() { return value; }
        /**
         * Only stores the value; the host's set also runs the rule's change callback.
         */
        public void m_46246_(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
        public void set(boolean value, net.minecraft.server.MinecraftServer server) { m_46246_(value, server); }
        @Override public String m_5831_() { return Boolean.toString(value); }
    }

    public enum Category {
        PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
    }
}

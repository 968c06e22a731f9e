// Stand-in for the host (Minecraft): GameRules (1.16), as the mod calls it; extends the 1.17+ GameRules so one rule set
// serves both (rules are kept by name).
package net.minecraft.world;

public class GameRules extends net.minecraft.world.level.GameRules {
    public GameRules() { }

    /**
     * A name registered twice replaces the earlier entry here; Minecraft throws
     * IllegalStateException on a duplicate game rule registration.
     */
    public static <T> RuleKey<T> func_234903_a_(String name, Category category, RuleType<T> type) {
        RuleKey<T> key = new RuleKey<>(name, category);
        KEYS.put(name, key);
        TYPES.put(name, type);
        return key;
    }

    /**
     * A null key or a rule that is not boolean gives false here, where Minecraft fails on a rule
     * it does not hold.
     */
    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        net.minecraft.world.level.GameRules.Value<?> v = key == null ? null : ruleByName(key.m_46328_());
        return v instanceof net.minecraft.world.level.GameRules.BooleanValue b && b.m_46223_();
    }

    @SuppressWarnings("unchecked")

    public static class RuleKey<T> extends net.minecraft.world.level.GameRules.Key<T> {
        public RuleKey(String id, net.minecraft.world.level.GameRules.Category category) { super(id, category); }
    }

    public static class RuleType<T> extends net.minecraft.world.level.GameRules.Type<T> {
        public RuleType(java.util.function.Function<net.minecraft.world.level.GameRules.Type<T>, T> constructor) { super(constructor); }
    }

    public static class BooleanValue extends net.minecraft.world.level.GameRules.BooleanValue {
        public BooleanValue(net.minecraft.world.level.GameRules.Type<net.minecraft.world.level.GameRules.BooleanValue> type, boolean value) { super(type, value); }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public static RuleType<BooleanValue> func_223568_b(boolean defaultValue) {
            return new RuleType<BooleanValue>(t -> new BooleanValue((net.minecraft.world.level.GameRules.Type) t, defaultValue));
        }
    }
}

// Stand-in for the host (Minecraft): CompoundNBT (1.16), as the mod calls it; base of CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT {
    /**
     * Keeps insertion order, so keys and toString follow put order, where the host's map keeps no
     * order.
     */
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundNBT() {
    }

    public Set<String> getAllKeys() { return values.keySet(); }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public void remove(String key) { values.remove(key); }
    public Object getRaw(String key) { return values.get(key); }
    public void putRaw(String key, Object value) { values.put(key, value); }

    public void putInt(String key, int v) { values.put(key, v); }
    public void putFloat(String key, float v) { values.put(key, v); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putBoolean(String key, boolean v) { values.put(key, v ? (byte) 1 : (byte) 0); }
    public void putString(String key, String v) { values.put(key, v); }
    public int getInt(String key) { Object o = values.get(key); return o instanceof Number n ? n.intValue() : 0; }
    public float getFloat(String key) { Object o = values.get(key); return o instanceof Number n ? n.floatValue() : 0f; }
    public double getDouble(String key) { Object o = values.get(key); return o instanceof Number n ? n.doubleValue() : 0d; }
    public boolean getBoolean(String key) { Object o = values.get(key); return o instanceof Number n && n.byteValue() != 0; }
    public String getString(String key) { Object o = values.get(key); return o instanceof String s ? s : ""; }
    /**
     * Copies only the top level, so a nested tag stays shared by both copies, where the host also
     * copies each nested tag.
     */
    public CompoundNBT copy() { CompoundNBT c = new CompoundTag(); c.values.putAll(values); return c; }

    // 1.16 names
    public void func_74768_a(String key, int v) { putInt(key, v); }
    public int func_74762_e(String key) { return getInt(key); }
    public void func_74757_a(String key, boolean v) { putBoolean(key, v); }
    public boolean func_74767_n(String key) { return getBoolean(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}

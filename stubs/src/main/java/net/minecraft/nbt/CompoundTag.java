// Stand-in for the host (Minecraft): CompoundTag (1.17+), as the mod calls it; extends 1.16 CompoundNBT so one tag serves both.
package net.minecraft.nbt;

public class CompoundTag extends CompoundNBT {
    public CompoundTag() {
    }

    public boolean m_128441_(String key) { return contains(key); }
    public void m_128473_(String key) { remove(key); }
    public void m_128405_(String key, int v) { putInt(key, v); }
    public int m_128451_(String key) { return getInt(key); }
    public void m_128350_(String key, float v) { putFloat(key, v); }
    public float m_128457_(String key) { return getFloat(key); }
    public void m_128347_(String key, double v) { putDouble(key, v); }
    public double m_128459_(String key) { return getDouble(key); }
    public void m_128379_(String key, boolean v) { putBoolean(key, v); }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public void m_128359_(String key, String v) { putString(key, v); }
    public String m_128461_(String key) { return getString(key); }
    public void m_128365_(String key, CompoundNBT tag) { values.put(key, tag); }
    public CompoundTag m_128469_(String key) { Object o = values.get(key); return o instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Shallow like copy above, so nested tags stay shared.
     */
    public CompoundTag m_6426_() { return (CompoundTag) copy(); }
}

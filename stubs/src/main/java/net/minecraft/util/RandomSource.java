// Stand-in for the host (Minecraft): RandomSource (1.19), as the mod calls it.
package net.minecraft.util;

public interface RandomSource {
    int m_188503_(int bound);
    int m_188502_();
    float m_188501_();
    double m_188500_();
    boolean m_188499_();
    long m_188505_();
    double m_188583_();

    /**
     * Gives a java.util.Random subclass, unlike Minecraft, whose random source is not a
     * java.util.Random.
     */
    static RandomSource m_216327_() { return new Simple(); }
    static RandomSource create() { return m_216327_(); }

    default int nextInt(int bound) { return m_188503_(bound); }

    /** A RandomSource that is also a java.util.Random, so 1.16/1.17 code can take it. */
    class Simple extends java.util.Random implements RandomSource {
        public Simple() { super(); }
        public Simple(long seed) { super(seed); }
        @Override public int m_188503_(int bound) { return nextInt(bound); }
        @Override public int m_188502_() { return nextInt(); }
        @Override public float m_188501_() { return nextFloat(); }
        @Override public double m_188500_() { return nextDouble(); }
        @Override public boolean m_188499_() { return nextBoolean(); }
        @Override public long m_188505_() { return nextLong(); }
        @Override public double m_188583_() { return nextGaussian(); }
        @Override public int nextInt(int bound) { return super.nextInt(bound); }
    }
}

// Stand-in for the host (Minecraft): TooltipFlag, as the mod calls it; also the 1.16 ITooltipFlag so one flag serves both.
package net.minecraft.world.item;

public interface TooltipFlag extends net.minecraft.client.util.ITooltipFlag {
    /** isAdvanced */
    boolean m_7050_();

    @Override default boolean func_194127_a() { return m_7050_(); }

    enum Default implements TooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean advanced;

        Default(boolean advanced) { this.advanced = advanced; }

        @Override public boolean m_7050_() { return advanced; }
    }
}

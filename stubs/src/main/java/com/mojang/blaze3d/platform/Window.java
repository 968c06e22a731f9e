// Stand-in for the host (Minecraft): Window, as the mod calls it: a fixed-size window.
package com.mojang.blaze3d.platform;

public class Window {
    protected long window = 1L;
    protected int guiScaledWidth = 427;
    protected int guiScaledHeight = 240;

    public int m_85445_() {
        return this.guiScaledWidth;
    }

    public int m_85446_() {
        return this.guiScaledHeight;
    }

    public long m_85439_() {
        return this.window;
    }
}

// Stand-in for the host (Minecraft): MainWindow (1.16), as the mod calls it; it is the 1.17+ Window, so one window serves both.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class MainWindow extends Window {
    public int func_198107_o() {
        return m_85445_();
    }

    public int func_198087_p() {
        return m_85446_();
    }

    public long func_198092_i() {
        return m_85439_();
    }
}

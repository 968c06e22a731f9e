// Stand-in for the host (Minecraft): InputMappings (1.16), as the mod calls it; its key is the 1.17+ InputConstants.Key.
package net.minecraft.client.util;

import com.mojang.blaze3d.platform.InputConstants;

public class InputMappings {
    public static boolean func_216506_a(long window, int key) {
        return InputConstants.m_84830_(window, key);
    }

    public static class Input {
        protected final int keyCode;

        protected Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int func_197937_c() {
            return this.keyCode;
        }
    }
}

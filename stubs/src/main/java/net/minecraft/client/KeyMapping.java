// Stand-in for the host (Minecraft): KeyMapping, as the mod calls it; extends the 1.16 KeyBinding so one key serves both.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping extends KeyBinding {
    protected KeyConflictContext keyConflictContext;

    public KeyMapping(String name, int keyCode, String category) {
        super(name, keyCode, category);
    }

    public KeyMapping(String name, KeyConflictContext keyConflictContext, InputConstants.Type type, int keyCode, String category) {
        super(name, type, keyCode, category);
        this.keyConflictContext = keyConflictContext;
    }

    public boolean m_90857_() {
        return func_151470_d();
    }

    public boolean m_90859_() {
        return func_151468_f();
    }

    public String m_90865_() {
        return this.name;
    }
}

// Stand-in for the host (Minecraft): KeyBinding (1.16), as the mod calls it; the 1.17+ KeyMapping extends it, so one key serves both.
// Pressed state is real: the host's keyboard sets it through m_90837_ (set) and m_90835_ (click).
package net.minecraft.client.settings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class KeyBinding {
    protected static final Map<String, KeyBinding> ALL = new LinkedHashMap<>();

    protected final String name;
    protected final String category;
    protected InputConstants.Key key;
    protected boolean isDown;
    protected int clickCount;

    public KeyBinding(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyBinding(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.m_84895_(keyCode);
        ALL.put(name, this);
    }

    public static Supplier<ITextComponent> func_193626_b(String name) {
        KeyBinding binding = ALL.get(name);
        return () -> new TranslationTextComponent(binding == null ? name : binding.key.m_84874_());
    }

    /** Host keyboard: sets the held state of every binding on this key. */
    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyBinding binding : ALL.values())
            if (binding.key == key)
                binding.m_7249_(down);
    }

    /** Host keyboard: one press of this key for every binding on it. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyBinding binding : ALL.values())
            if (binding.key == key)
                binding.clickCount++;
    }

    public static Map<String, KeyBinding> all() {
        return ALL;
    }

    public InputConstants.Key getKey() {
        return this.key;
    }

    public void m_7249_(boolean down) {
        if (down && !this.isDown)
            this.clickCount++;
        this.isDown = down;
    }

    public boolean func_151470_d() {
        return this.isDown;
    }

    public boolean func_151468_f() {
        if (this.clickCount == 0)
            return false;
        this.clickCount--;
        return true;
    }
}

// Stand-in for the host (Minecraft): InputConstants, as the mod calls it: keys held down are kept per key code.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.util.InputMappings;

public class InputConstants {
    private static final Set<Integer> keysDown = new HashSet<>();

    /**
     * Ignores the window: only keys marked by setKeyDown count here, while Minecraft asks GLFW for
     * the key's state.
     */
    public static boolean m_84830_(long window, int key) {
        return keysDown.contains(key);
    }

    /** The host's keyboard: marks a key code as held or released. */
    public static void setKeyDown(int key, boolean down) {
        if (down)
            keysDown.add(key);
        else
            keysDown.remove(key);
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key m_84895_(int keyCode) {
            return this.map.computeIfAbsent(keyCode, k -> new Key(this, k));
        }
    }

    public static final class Key extends InputMappings.Input {
        private final Type type;

        Key(Type type, int value) {
            super(value);
            this.type = type;
        }

        public int m_84873_() {
            return this.keyCode;
        }

        /** The key's translation key, as the host names keys (e.g. key.keyboard.keypad.1). */
        public String m_84874_() {
            int k = this.keyCode;
            // Every mouse button gets a number here, though Minecraft names buttons 0 to 2 left,
            // right and middle; key codes not listed give key.keyboard.unknown.
            if (this.type == Type.MOUSE)
                return "key.mouse." + (k + 1);
            if (k >= 320 && k <= 329)
                return "key.keyboard.keypad." + (k - 320);
            if (k >= 48 && k <= 57)
                return "key.keyboard." + (char) k;
            if (k >= 65 && k <= 90)
                return "key.keyboard." + Character.toLowerCase((char) k);
            switch (k) {
                case 330: return "key.keyboard.keypad.decimal";
                case 262: return "key.keyboard.right";
                case 263: return "key.keyboard.left";
                case 264: return "key.keyboard.down";
                case 265: return "key.keyboard.up";
                case 32: return "key.keyboard.space";
                case 257: return "key.keyboard.enter";
                case 341: return "key.keyboard.left.control";
                case 340: return "key.keyboard.left.shift";
                default: return "key.keyboard.unknown";
            }
        }

        @Override
        public String toString() {
            return m_84874_();
        }
    }
}

// Stand-in for the host (Forge): InputEvent, as the mod calls it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the game bus (client) for raw key and mouse input. */
public class InputEvent extends Event {
    /** 1.19: a key was pressed (action 1), released (0) or held (2). */
    public static class Key extends InputEvent {
        private final int key;
        private final int scanCode;
        private final int action;
        private final int modifiers;

        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }
    }

    /** 1.16 / 1.17 name of the key event. */
    public static class KeyInputEvent extends Key {
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            super(key, scanCode, action, modifiers);
        }
    }

    public static class MouseInputEvent extends InputEvent {
        private final int button;
        private final int action;
        private final int mods;

        public MouseInputEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
            this.mods = mods;
        }

        public int getButton() {
            return button;
        }

        public int getAction() {
            return action;
        }
    }
}

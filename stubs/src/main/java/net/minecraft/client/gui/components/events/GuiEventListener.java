// Stand-in for the host (Minecraft): GuiEventListener, as the mod calls it.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    default void m_93692_(boolean focused) {
    }

    default boolean m_93696_() {
        return false;
    }
}

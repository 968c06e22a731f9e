// Stand-in for the host (Minecraft): MultiLineEditBox, as the mod calls it: it holds its text and focus.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineEditBox extends AbstractWidget {
    protected final Font font;
    private final Component placeholder;
    private String value = "";
    private int characterLimit = Integer.MAX_VALUE;
    private Consumer<String> valueListener;

    public MultiLineEditBox(Font font, int x, int y, int width, int height, Component placeholder, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        this.placeholder = placeholder;
    }

    public void m_240159_(String text) {
        this.value = text.length() > this.characterLimit ? text.substring(0, this.characterLimit) : text;
        if (this.valueListener != null)
            this.valueListener.accept(this.value);
    }

    public String m_239249_() {
        return this.value;
    }

    public void m_239213_() {
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.f_93624_ || !m_93696_())
            return false;
        // A typed character is added at the end of the text here, unlike the host, which inserts
        // it at the cursor.
        m_240159_(this.value + codePoint);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!this.f_93624_ || !m_93696_())
            return false;
        if (keyCode == 259 && !this.value.isEmpty()) {
            m_240159_(this.value.substring(0, this.value.length() - 1));
            return true;
        }
        if (keyCode == 257) {
            m_240159_(this.value + "\n");
            return true;
        }
        return false;
    }
}

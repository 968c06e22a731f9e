// Stand-in for the host (Minecraft): EditBox, as the mod calls it: it holds its text, cursor, length limit, focus and suggestion.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    protected final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private boolean isEditable = true;
    private String suggestion;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this(font, x, y, width, height, null, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (previous != null)
            m_94144_(previous.m_94155_());
    }

    public void m_94144_(String text) {
        if (!this.filter.test(text))
            return;
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        m_94192_(this.value.length());
        onValueChange(this.value);
    }

    public String m_94155_() {
        return this.value;
    }

    public void m_94199_(int length) {
        this.maxLength = length;
        if (this.value.length() > length) {
            this.value = this.value.substring(0, length);
            onValueChange(this.value);
        }
    }

    public void m_94167_(String suggestion) {
        this.suggestion = suggestion;
    }

    public String suggestion() {
        return this.suggestion;
    }

    /** Types text at the cursor, as a key press does. */
    public void m_94164_(String text) {
        int cursor = Math.min(this.cursorPos, this.value.length());
        String inserted = this.value.substring(0, cursor) + text + this.value.substring(cursor);
        if (inserted.length() > this.maxLength)
            inserted = inserted.substring(0, this.maxLength);
        if (!this.filter.test(inserted))
            return;
        this.value = inserted;
        m_94192_(Math.min(cursor + text.length(), this.value.length()));
        onValueChange(this.value);
    }

    public void m_94192_(int pos) {
        this.cursorPos = Math.max(0, Math.min(pos, this.value.length()));
    }

    public void m_94178_(boolean focused) {
        m_93692_(focused);
    }

    public void m_94194_(boolean visible) {
        this.f_93624_ = visible;
    }

    private void onValueChange(String text) {
        if (this.responder != null)
            this.responder.accept(text);
    }

    public void m_94120_() {
    }

    /** Backspace (259) and delete (261) edit the text when focused; other keys are not handled. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Unlike the host, which also moves the cursor, selects, copies, cuts and pastes through
        // other keys, only backspace and delete edit the text here, one character at a time.
        if (!this.f_93624_ || !m_93696_() || !this.isEditable)
            return false;
        int cursor = Math.min(this.cursorPos, this.value.length());
        if (keyCode == 259 && cursor > 0) {
            this.value = this.value.substring(0, cursor - 1) + this.value.substring(cursor);
            m_94192_(cursor - 1);
            onValueChange(this.value);
            return true;
        }
        if (keyCode == 261 && cursor < this.value.length()) {
            this.value = this.value.substring(0, cursor) + this.value.substring(cursor + 1);
            onValueChange(this.value);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.f_93624_ || !m_93696_() || !this.isEditable)
            return false;
        // Unlike the host, which refuses characters not allowed in chat, any character is typed
        // here, control characters included.
        m_94164_(Character.toString(codePoint));
        return true;
    }
}

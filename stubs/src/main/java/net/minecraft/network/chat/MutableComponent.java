// Stand-in for the host (Minecraft): MutableComponent, as the mod calls it; also a 1.16 ITextComponent so one text serves both.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements net.minecraft.util.text.ITextComponent {
    private final List<Component> siblings = new ArrayList<>();
    private final List<Object> styles = new ArrayList<>();

    protected String contents() { return ""; }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(contents());
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    /** append */
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    /** withStyle */
    public MutableComponent m_130940_(Object formatting) { styles.add(formatting); return this; }
    /** The formattings put on this text. */
    public List<Object> getStyles() { return styles; }

    @Override public String toString() { return getString(); }
}

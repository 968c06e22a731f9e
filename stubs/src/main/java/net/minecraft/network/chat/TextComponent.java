// Stand-in for the host (Minecraft): TextComponent (1.17), a literal text, as the mod calls it.
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override protected String contents() { return text; }
}

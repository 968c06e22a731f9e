// Stand-in for the host (Minecraft): StringTextComponent (1.16), a literal text, as the mod calls it.
package net.minecraft.util.text;

public class StringTextComponent extends net.minecraft.network.chat.TextComponent {
    public StringTextComponent(String text) { super(text); }
}

// Stand-in for the host (Minecraft): TranslationTextComponent (1.16), as the mod calls it.
package net.minecraft.util.text;

public class TranslationTextComponent extends net.minecraft.network.chat.TranslatableComponent {
    public TranslationTextComponent(String key, Object... args) { super(key, args); }
}

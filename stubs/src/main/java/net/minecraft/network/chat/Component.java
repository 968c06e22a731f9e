// Stand-in for the host (Minecraft): Component, as the mod calls it.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown: the literal, or the translation key (no language is loaded) with its arguments. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new TextComponent(text); }
    /** translatable */
    static MutableComponent m_237115_(String key) { return new TranslatableComponent(key); }
    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) { return new TranslatableComponent(key, args); }
    /** empty */
    static MutableComponent m_237119_() { return new TextComponent(""); }
}

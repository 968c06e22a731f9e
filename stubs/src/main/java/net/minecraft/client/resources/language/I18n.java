// Stand-in for the host (Minecraft): I18n, as the mod calls it: no language files are loaded, so a key reads as itself.
package net.minecraft.client.resources.language;

public class I18n {
    public static String m_118938_(String key, Object... args) {
        return key;
    }
}

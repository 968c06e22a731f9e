// Stand-in for the host (Minecraft): I18n (1.16), as the mod calls it: no language files are loaded, so a key reads as itself.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.client.resources.language.I18n.m_118938_(key, args);
    }
}

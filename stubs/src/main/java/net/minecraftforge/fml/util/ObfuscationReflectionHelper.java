// Stand-in for the host (Forge): ObfuscationReflectionHelper (1.17 package), as the mod calls it.
package net.minecraftforge.fml.util;

/** The 1.16 helper under its 1.17 name: the stand-in host is not obfuscated, names are looked up as given. */
public class ObfuscationReflectionHelper extends net.minecraftforge.fml.common.ObfuscationReflectionHelper {
}

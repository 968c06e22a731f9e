// Stand-in for the host (Forge): IForgeRegistry, a registry of named entries.
package net.minecraftforge.registries;

import java.util.Collection;

/**
 * One registry serves the files of every era, so entries and keys are handed back as the type the
 * caller expects (a 1.16 or a 1.19 class of the same family).
 */
public interface IForgeRegistry<V> {
    /** The registry's own name, e.g. "block". */
    String getRegistryName();

    /** The entry registered under the name (a ResourceLocation of either era), or null. */
    <R> R getValue(Object name);

    /** The name (a ResourceLocation) the entry was registered under, or null. */
    <R> R getKey(Object value);

    boolean containsKey(Object name);

    Collection<V> getValues();
}

// Stand-in for the host (Forge): BiomeDictionary (1.16), the types each biome is tagged with.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BiomeDictionary {
    private static final Map<Object, Set<Type>> TYPES = new HashMap<>();

    public enum Type {
        PLAINS, OVERWORLD, PLATEAU;
    }

    /** key: the biome's RegistryKey. */
    public static void addTypes(Object key, Type... types) {
        Collections.addAll(TYPES.computeIfAbsent(key, k -> EnumSet.noneOf(Type.class)), types);
    }
}

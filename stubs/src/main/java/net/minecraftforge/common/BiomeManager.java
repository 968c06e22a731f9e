// Stand-in for the host (Forge): BiomeManager (1.16), the weighted biome lists of world generation.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BiomeManager {
    private static final Map<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<>(BiomeType.class);

    public enum BiomeType {
        DESERT, WARM, COOL, ICY;
    }

    public static class BiomeEntry {
        private final Object key;
        private final int weight;

        /** key: the biome's RegistryKey. */
        public BiomeEntry(Object key, int weight) {
            this.key = key;
            this.weight = weight;
        }

        public Object getKey() {
            return key;
        }
    }

    public static boolean addBiome(BiomeType type, BiomeEntry entry) {
        return BIOMES.computeIfAbsent(type, t -> new ArrayList<>()).add(entry);
    }
}

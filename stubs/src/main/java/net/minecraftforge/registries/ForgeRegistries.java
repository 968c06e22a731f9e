// Stand-in for the host (Forge): ForgeRegistries, as the mod calls it.
package net.minecraftforge.registries;

import java.util.List;

public class ForgeRegistries {
    public static final IForgeRegistry<Object> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final IForgeRegistry<Object> BLOCKS = new ForgeRegistry<>("block");
    public static final IForgeRegistry<Object> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
    public static final IForgeRegistry<Object> ITEMS = new ForgeRegistry<>("item");
    public static final IForgeRegistry<Object> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type");
    public static final IForgeRegistry<Object> MENU_TYPES = new ForgeRegistry<>("menu");
    public static final IForgeRegistry<Object> BIOMES = new ForgeRegistry<>("worldgen/biome");

    /** Older names of the same registries. */
    public static final IForgeRegistry<Object> ENTITIES = ENTITY_TYPES;
    public static final IForgeRegistry<Object> BLOCK_ENTITIES = BLOCK_ENTITY_TYPES;
    public static final IForgeRegistry<Object> TILE_ENTITIES = BLOCK_ENTITY_TYPES;
    public static final IForgeRegistry<Object> CONTAINERS = MENU_TYPES;

    /** The order in which the host fires the registry events. */
    public static final List<IForgeRegistry<Object>> ALL = List.of(SOUND_EVENTS, BLOCKS, ENTITY_TYPES, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES, BIOMES);

    /** The keys naming the registries. */
    public static class Keys {
        public static final net.minecraft.util.RegistryKey<Object> BIOMES =
                net.minecraft.util.RegistryKey.func_240903_a_(null, new net.minecraft.resources.ResourceLocation("worldgen/biome"));
    }
}

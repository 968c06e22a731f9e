/*
 * Builds spawn eggs whose entity type is picked on each call from twenty-four pedestrian types.
 * Each constructor queues the new egg in a static list shared by all instances. initSpawnEggs
 * later drains that list into SpawnEggItem's private entity-to-egg map, which it reads with a
 * reflection helper. The superclass gets a null type, so the type an egg yields comes from the
 * func_208076_b override. That override falls back to the lazily resolved supplier only when the
 * random pick is outside 1 to 24.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.util.Maths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.common.util.NonNullSupplier;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class PedestrianSpawnEgg extends SpawnEggItem {
    /**
     * Constructors append to this list and initSpawnEggs empties it, so an egg built after that
     * call stays here until the call is made again.
     */
    protected static final List<PedestrianSpawnEgg> UNADDED_EGGS = new ArrayList<>();
    private final Lazy<? extends EntityType<?>> entityTypeSupplier;

    public PedestrianSpawnEgg(NonNullSupplier<? extends EntityType<?>> entityTypeSupplier, int primaryColorIn, int secondaryColorIn, Properties properties) {
        super(null, primaryColorIn, secondaryColorIn, properties);
        // Lazy defers the supplier's get() until the type is first needed, so the egg can be built
        // before its entity type is resolved.
        this.entityTypeSupplier = Lazy.of(entityTypeSupplier::get);
        UNADDED_EGGS.add(this);
    }

    public PedestrianSpawnEgg(RegistryObject<? extends EntityType<?>> entityTypeSupplier, int primaryColorIn, int secondaryColorIn, Properties properties) {
        super(null, primaryColorIn, secondaryColorIn, properties);
        this.entityTypeSupplier = Lazy.of(entityTypeSupplier::get);
        UNADDED_EGGS.add(this);
    }

    public static void initSpawnEggs() {
        // The target is null because the field is static; entries put into this map change
        // SpawnEggItem's shared map directly.
        Map<EntityType<?>, PedestrianSpawnEgg> EGGS = ObfuscationReflectionHelper.getPrivateValue(SpawnEggItem.class, null, "field_195987_b");
        for (PedestrianSpawnEgg spawnEgg : UNADDED_EGGS) {
            // The key is whatever a single call returns at this moment, usually one drawn
            // pedestrian type. If two eggs draw the same type, Map.put keeps only the later egg.
            // The call reads the ModEntities registry objects, so this method must run after they
            // are available.
            EGGS.put(spawnEgg.func_208076_b(null), spawnEgg);
        }
        UNADDED_EGGS.clear();
    }

    @Override
    public EntityType<?> func_208076_b(CompoundNBT nbt) {
    	// Values 1 to 24 each select the pedestrian type with that number; any other value
    	// returned by Maths.rndNum reaches the supplier fallback at the end.
    	int opt = Maths.rndNum(1, 24);
    	if (opt == 1) return ModEntities.PEDESTRIAN_1.get();
    	if (opt == 2) return ModEntities.PEDESTRIAN_2.get();
    	if (opt == 3) return ModEntities.PEDESTRIAN_3.get();
    	if (opt == 4) return ModEntities.PEDESTRIAN_4.get();
    	if (opt == 5) return ModEntities.PEDESTRIAN_5.get();
    	if (opt == 6) return ModEntities.PEDESTRIAN_6.get();
    	if (opt == 7) return ModEntities.PEDESTRIAN_7.get();
    	if (opt == 8) return ModEntities.PEDESTRIAN_8.get();
    	if (opt == 9) return ModEntities.PEDESTRIAN_9.get();
    	if (opt == 10) return ModEntities.PEDESTRIAN_10.get();
    	if (opt == 11) return ModEntities.PEDESTRIAN_11.get();
    	if (opt == 12) return ModEntities.PEDESTRIAN_12.get();
    	if (opt == 13) return ModEntities.PEDESTRIAN_13.get();
    	if (opt == 14) return ModEntities.PEDESTRIAN_14.get();
    	if (opt == 15) return ModEntities.PEDESTRIAN_15.get();
    	if (opt == 16) return ModEntities.PEDESTRIAN_16.get();
    	if (opt == 17) return ModEntities.PEDESTRIAN_17.get();
    	if (opt == 18) return ModEntities.PEDESTRIAN_18.get();
    	if (opt == 19) return ModEntities.PEDESTRIAN_19.get();
    	if (opt == 20) return ModEntities.PEDESTRIAN_20.get();
    	if (opt == 21) return ModEntities.PEDESTRIAN_21.get();
    	if (opt == 22) return ModEntities.PEDESTRIAN_22.get();
    	if (opt == 23) return ModEntities.PEDESTRIAN_23.get();
    	if (opt == 24) return ModEntities.PEDESTRIAN_24.get();
        return entityTypeSupplier.get();
    }

}

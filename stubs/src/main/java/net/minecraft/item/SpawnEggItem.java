// Stand-in for the host (Minecraft): SpawnEggItem (1.16), as the mod calls it; its entity type is taken as the
// 1.17+ EntityType (the 1.16 one is one of them), so a mended 1.16 egg may name either.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends net.minecraft.world.item.Item {
    /** EGGS: every spawn egg by its type */
    private static final Map<EntityType<?>, SpawnEggItem> field_195987_b = new IdentityHashMap<>();
    private final EntityType<?> typeIn;
    private final int primaryColor;
    private final int secondaryColor;

    public SpawnEggItem(EntityType<?> typeIn, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(properties);
        this.typeIn = typeIn;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        if (typeIn != null) field_195987_b.put(typeIn, this);
    }

    /** getType */
    public EntityType<?> func_208076_b(net.minecraft.nbt.CompoundNBT nbt) { return typeIn; }
}

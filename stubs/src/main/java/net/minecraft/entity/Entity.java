// Stand-in for the host (Minecraft): Entity (1.16), as the mod calls it; right below the 1.17+ Entity, which holds
// both eras' names on one state.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity extends net.minecraft.world.entity.Entity {
    public Entity(EntityType<?> type, World world) {
        this(type, (Object) world, true);
    }

    protected Entity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

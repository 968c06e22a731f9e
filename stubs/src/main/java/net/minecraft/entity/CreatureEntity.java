// Stand-in for the host (Minecraft): CreatureEntity (1.16), as the mod calls it; the deepest of the mob chain.
package net.minecraft.entity;

import net.minecraft.world.World;

public class CreatureEntity extends net.minecraft.world.entity.PathfinderMob {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        this(type, (Object) world, true);
    }

    protected CreatureEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

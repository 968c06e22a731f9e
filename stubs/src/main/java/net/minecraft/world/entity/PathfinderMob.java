// Stand-in for the host (Minecraft): PathfinderMob (1.17+), as the mod calls it; below the 1.16 MobEntity, above the
// 1.16 CreatureEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends net.minecraft.entity.MobEntity {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        this(type, (Object) level, true);
    }

    protected PathfinderMob(EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

// Stand-in for the host (Minecraft): LivingEntity (1.16), as the mod calls it; below the 1.17+ LivingEntity, which
// holds both eras' names on one state.
package net.minecraft.entity;

import net.minecraft.world.World;

public class LivingEntity extends net.minecraft.world.entity.LivingEntity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        this(type, (Object) world, true);
    }

    protected LivingEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

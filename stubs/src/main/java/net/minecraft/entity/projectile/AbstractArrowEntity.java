// Stand-in for the host (Minecraft): AbstractArrowEntity, (1.16) as the mod names it; below the 1.17+ AbstractArrow.
package net.minecraft.entity.projectile;

public class AbstractArrowEntity extends net.minecraft.world.entity.projectile.AbstractArrow {
    protected AbstractArrowEntity(net.minecraft.entity.EntityType<? extends AbstractArrowEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected AbstractArrowEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

// Stand-in for the host (Minecraft): AbstractArrow, an arrow, as the mod names it (for type checks).
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends net.minecraft.entity.Entity {
    protected AbstractArrow(net.minecraft.world.entity.EntityType<? extends AbstractArrow> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected AbstractArrow(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

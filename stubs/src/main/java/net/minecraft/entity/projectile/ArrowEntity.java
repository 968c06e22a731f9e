// Stand-in for the host (Minecraft): ArrowEntity, (1.16) an arrow, as the mod names it (for type checks).
package net.minecraft.entity.projectile;

public class ArrowEntity extends net.minecraft.entity.projectile.AbstractArrowEntity {
    protected ArrowEntity(net.minecraft.entity.EntityType<? extends ArrowEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected ArrowEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

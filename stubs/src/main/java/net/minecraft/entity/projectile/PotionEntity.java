// Stand-in for the host (Minecraft): PotionEntity, (1.16) a thrown potion, as the mod names it; below the 1.17+ ThrownPotion.
package net.minecraft.entity.projectile;

public class PotionEntity extends net.minecraft.world.entity.projectile.ThrownPotion {
    protected PotionEntity(net.minecraft.entity.EntityType<? extends PotionEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected PotionEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

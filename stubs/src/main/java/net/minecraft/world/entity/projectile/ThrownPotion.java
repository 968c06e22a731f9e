// Stand-in for the host (Minecraft): ThrownPotion, a thrown potion, as the mod names it (for type checks).
package net.minecraft.world.entity.projectile;

public class ThrownPotion extends net.minecraft.entity.Entity {
    protected ThrownPotion(net.minecraft.world.entity.EntityType<? extends ThrownPotion> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected ThrownPotion(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

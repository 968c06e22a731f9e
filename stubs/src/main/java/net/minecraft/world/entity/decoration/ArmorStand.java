// Stand-in for the host (Minecraft): ArmorStand, as the mod names it (for type checks).
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.entity.LivingEntity {
    protected ArmorStand(net.minecraft.world.entity.EntityType<? extends ArmorStand> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected ArmorStand(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

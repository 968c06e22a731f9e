// Stand-in for the host (Minecraft): Bat, as the mod names it (for type checks).
package net.minecraft.world.entity.ambient;

public class Bat extends net.minecraft.entity.MobEntity {
    protected Bat(net.minecraft.world.entity.EntityType<? extends Bat> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected Bat(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

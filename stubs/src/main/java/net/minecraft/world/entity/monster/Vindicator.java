// Stand-in for the host (Minecraft): Vindicator, as the mod names it (for type checks).
package net.minecraft.world.entity.monster;

public class Vindicator extends net.minecraft.entity.monster.MonsterEntity {
    protected Vindicator(net.minecraft.world.entity.EntityType<? extends Vindicator> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected Vindicator(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

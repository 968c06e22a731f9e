// Stand-in for the host (Minecraft): Animal, as the mod names it (for type checks).
package net.minecraft.world.entity.animal;

public class Animal extends net.minecraft.entity.CreatureEntity {
    protected Animal(net.minecraft.world.entity.EntityType<? extends Animal> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected Animal(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

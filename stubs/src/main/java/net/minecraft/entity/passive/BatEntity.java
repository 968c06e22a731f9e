// Stand-in for the host (Minecraft): BatEntity, (1.16) as the mod names it; below the 1.17+ Bat.
package net.minecraft.entity.passive;

public class BatEntity extends net.minecraft.world.entity.ambient.Bat {
    protected BatEntity(net.minecraft.entity.EntityType<? extends BatEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected BatEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

// Stand-in for the host (Minecraft): ArmorStandEntity, (1.16) as the mod names it; below the 1.17+ ArmorStand.
package net.minecraft.entity.item;

public class ArmorStandEntity extends net.minecraft.world.entity.decoration.ArmorStand {
    protected ArmorStandEntity(net.minecraft.entity.EntityType<? extends ArmorStandEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected ArmorStandEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}

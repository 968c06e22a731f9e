// Stand-in for the host (Minecraft): ArmorItem, as the mod calls it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final ArmorMaterial material;
    protected final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, net.minecraft.item.Item.Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }
}

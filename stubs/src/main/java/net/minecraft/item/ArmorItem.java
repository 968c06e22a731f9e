// Stand-in for the host (Minecraft): ArmorItem (1.16), as the mod calls it; a 1.17+ Item as well, so the 1.17+
// registers take it.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends net.minecraft.world.item.Item {
    protected final IArmorMaterial material;
    protected final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }
}

// Stand-in for the host (Minecraft): ArmorMaterial, as the mod calls it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface ArmorMaterial {
    /** getDurabilityForSlot */
    int m_7366_(EquipmentSlot slot);
    /** getDefenseForSlot */
    int m_7365_(EquipmentSlot slot);
    /** getEnchantmentValue */
    int m_6646_();
    /** getEquipSound */
    net.minecraft.sounds.SoundEvent m_7344_();
    /** getRepairIngredient */
    net.minecraft.world.item.crafting.Ingredient m_6230_();
    /** getName */
    String m_6082_();
    /** getToughness */
    float m_6651_();
    /** getKnockbackResistance */
    float m_6649_();
}

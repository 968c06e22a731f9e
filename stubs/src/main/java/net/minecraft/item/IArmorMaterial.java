// Stand-in for the host (Minecraft): IArmorMaterial (1.16), as the mod calls it; an ArmorMaterial whose 1.17+ names
// answer with the 1.16 ones, so one material serves both.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.world.entity.EquipmentSlot;

public interface IArmorMaterial extends net.minecraft.world.item.ArmorMaterial {
    /** getDurability */
    int func_200896_a(EquipmentSlotType slot);
    /** getDamageReductionAmount */
    int func_200902_b(EquipmentSlotType slot);
    /** getEnchantability */
    int func_200900_a();
    /** getSoundEvent */
    net.minecraft.util.SoundEvent func_200899_b();
    /** getRepairMaterial */
    net.minecraft.item.crafting.Ingredient func_200898_c();
    /** getName */
    String func_200897_d();
    /** getToughness */
    float func_200901_e();
    /** getKnockbackResistance */
    float func_230304_f_();

    @Override default int m_7366_(EquipmentSlot slot) { return func_200896_a(EquipmentSlotType.of(slot)); }
    @Override default int m_7365_(EquipmentSlot slot) { return func_200902_b(EquipmentSlotType.of(slot)); }
    @Override default int m_6646_() { return func_200900_a(); }
    @Override default net.minecraft.sounds.SoundEvent m_7344_() { return func_200899_b(); }
    @Override default net.minecraft.world.item.crafting.Ingredient m_6230_() { return func_200898_c(); }
    @Override default String m_6082_() { return func_200897_d(); }
    @Override default float m_6651_() { return func_200901_e(); }
    @Override default float m_6649_() { return func_230304_f_(); }
}

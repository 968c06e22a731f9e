/*
 * Defines the mod's armour materials as enum constants. Each carries a durability factor, per-slot
 * protection, enchantability, an equip sound, toughness, knockback resistance and a repair
 * ingredient. The IArmorMaterial getters read these fields, and per-slot values are found by the
 * slot's func_188454_b() index into four-element arrays.
 */
package com.lanravel.transportmod.core.init;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public enum ModArmorMaterials implements IArmorMaterial {
    /**
     * The arguments are, in order: name, durability factor, protection for slot indexes 0-3,
     * enchantability, sound, toughness, knockback resistance and the repair ingredient supplier.
     */
    BULLETPROOF("bulletproof", 40, new int[] { 14, 16, 18, 15 }, 20, SoundEvents.field_187725_r, 6.0F, 2.0F, 
        () -> { return Ingredient.func_199804_a(Items.field_190931_a); }),
    FIREPROOF("fireproof", 30, new int[] { 5,6,6,7 }, 12, SoundEvents.field_187722_q, 3.0F, 0.2F, 
        () -> { return Ingredient.func_199804_a(Items.field_190931_a); }),
    MEDICAL("medical", 6, new int[] { 2,2,2,2 } , 5, SoundEvents.field_187728_s, 0F, 0F, 
        () -> { return Ingredient.func_199804_a(Items.field_190931_a); }),
    TRAFFIC1("traffic1", 6, new int[] { 2,2,2,2 } , 5, SoundEvents.field_187728_s, 0F, 0F, 
        () -> { return Ingredient.func_199804_a(Items.field_190931_a); }),
    TRAFFIC2("traffic2", 6, new int[] { 2,2,2,2 } , 5, SoundEvents.field_187728_s, 0F, 0F, 
        () -> { return Ingredient.func_199804_a(Items.field_190931_a); });
    
    /**
     * Base durability for each slot index, which each material scales by its own factor.
     */
    private static final int[] MAX_DAMAGE_ARRAY = new int[]{13, 15, 16, 11};
    private final String name;
    private final int maxDamageFactor;
    private final int[] damageReductionAmountArray;
    private final int enchantability;
    private final SoundEvent soundEvent;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyValue<Ingredient> repairMaterial;

    private ModArmorMaterials(String name, int maxDamageFactor, int[] damageReductionAmountArray, int enchantability, SoundEvent soundEvent, float toughness, float knockbackResistance, Supplier<Ingredient> repairMaterial) {
        this.name = name;
        this.maxDamageFactor = maxDamageFactor;
        this.damageReductionAmountArray = damageReductionAmountArray;
        this.enchantability = enchantability;
        this.soundEvent = soundEvent;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // Holds the supplier in a LazyValue that func_200898_c reads from.
        this.repairMaterial = new LazyValue(repairMaterial);
    }

    @Override
    public int func_200896_a(EquipmentSlotType slotIn) {
       // Durability is base times factor, so BULLETPROOF at index 0 gives 13 * 40 = 520 and
       // MEDICAL at index 2 gives 16 * 6 = 96. An index outside 0-3 throws
       // ArrayIndexOutOfBoundsException.
       return MAX_DAMAGE_ARRAY[slotIn.func_188454_b()] * this.maxDamageFactor;
    }

    @Override
    public int func_200902_b(EquipmentSlotType slotIn) {
       // Returns the protection for the slot index, for example 18 for BULLETPROOF at index 2.
       return this.damageReductionAmountArray[slotIn.func_188454_b()];
    }

    @Override
    public int func_200900_a() {
       return this.enchantability;
    }

    @Override
    public SoundEvent func_200899_b() {
       return this.soundEvent;
    }

    @Override
    public Ingredient func_200898_c() {
       return this.repairMaterial.func_179281_c();
    }

    /**
     * Present only in the client distribution, and returns the namespaced name, for example
     * "transportmod:fireproof".
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public String func_200897_d() {
       return "transportmod:" + this.name;
    }

    @Override
    public float func_200901_e() {
       return this.toughness;
    }

    @Override
    public float func_230304_f_() {
       return this.knockbackResistance;
    }
}

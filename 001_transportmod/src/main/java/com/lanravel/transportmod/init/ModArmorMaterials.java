/*
 * Defines five armor materials as enum constants, each holding a name, durability multiplier, four
 * per-slot protection values, enchantment value, sound, toughness, knockback resistance and a
 * repair ingredient supplier. The ArmorMaterial overrides read these fields back, using the slot's
 * m_20749_ index to pick per-slot entries and prefixing the name with the mod namespace.
 */
package com.lanravel.transportmod.init;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial 
{
	/**
	 * Arguments follow the constructor's order; all five materials use the same repair item.
	 */
	BULLETPROOF("bulletproof", 40, new int[]{14, 16, 18, 15}, 20, SoundEvents.f_11677_, 6.0F, 2.0F, () -> 
	{
		return Ingredient.m_43929_(Items.f_41852_);
	}),

	FIREPROOF("fireproof", 30, new int[]{5, 6, 6, 7}, 12, SoundEvents.f_11676_, 3.0F, 0.2F, () -> 
	{
		return Ingredient.m_43929_(Items.f_41852_);
	}),

	MEDICAL("medical", 6, new int[]{2, 2, 2, 2}, 5, SoundEvents.f_11678_, 0.0F, 0.0F, () -> 
	{
		return Ingredient.m_43929_(Items.f_41852_);
	}),

	TRAFFIC1("traffic1", 6, new int[]{2, 2, 2, 2}, 5, SoundEvents.f_11678_, 0.0F, 0.0F, () -> 
	{
		return Ingredient.m_43929_(Items.f_41852_);
	}),

	TRAFFIC2("traffic2", 6, new int[]{2, 2, 2, 2}, 5, SoundEvents.f_11678_, 0.0F, 0.0F, () -> 
	{
		return Ingredient.m_43929_(Items.f_41852_);
	});

	/**
	 * Shared by every material; m_7366_ multiplies the entry for a slot by the material's own
	 * multiplier.
	 */
	private static final int[] HEALTH_PER_SLOT = { 13, 15, 16, 11 };

	private final String name;
	private final int durabilityMultiplier;
	private final int[] slotProtections;
	private final int enchantmentValue;
	private final SoundEvent sound;
	private final float toughness;
	private final float knockbackResistance;
	private final LazyLoadedValue<Ingredient> repairIngredient;

	ModArmorMaterials(String materialName, int durability, int[] protections, int enchantValue, SoundEvent soundEvent, float toughnessValue, float knockback, Supplier<Ingredient> repairSupplier) 
	{
		name = materialName; // name
		durabilityMultiplier = durability; // durability
		slotProtections = protections; // armor points
		enchantmentValue = enchantValue; // enchantment
		sound = soundEvent; // sound
		toughness = toughnessValue; // toughness
		knockbackResistance = knockback; // knockback
		// Wrapping the supplier delays building the Ingredient until m_6230_ first asks for it,
		// then reuses that value.
		repairIngredient = new LazyLoadedValue<>(repairSupplier); // repair
	}

	/**
	 * For example, BULLETPROOF at slot index 0 gives 13 * 40 = 520, and MEDICAL gives 13 * 6 = 78;
	 * an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int m_7366_(EquipmentSlot slot) { return HEALTH_PER_SLOT[slot.m_20749_()] * durabilityMultiplier; }

	/**
	 * Reads the material's own four-entry array by the same slot index, so BULLETPROOF at index 2
	 * gives 18.
	 */
	@Override
	public int m_7365_(EquipmentSlot slot) { return slotProtections[slot.m_20749_()]; }

	@Override
	public int m_6646_() { return enchantmentValue; }

	@Override
	public SoundEvent m_7344_() { return sound; }

	@Override
	public Ingredient m_6230_() { return this.repairIngredient.m_13971_(); }

	/**
	 * Prefixes the namespace, so BULLETPROOF yields transportmod:bulletproof.
	 */
	@Override
	public String m_6082_() { return "transportmod:" + name; }

	@Override
	public float m_6651_() { return toughness; }

	@Override
	public float m_6649_() { return knockbackResistance; }
}

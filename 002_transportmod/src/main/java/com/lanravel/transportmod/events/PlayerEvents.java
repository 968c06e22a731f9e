package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.Escalators;
import com.lanravel.transportmod.util.sound.CitySoundEngine;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Per-player housekeeping on the game bus, switched by the computer's world settings: thrown
 * items and extra mobs around each player are removed while remove_thown_items and
 * remove_extra_entities are on; the full fireproof armour gives fire resistance and any piece of it
 * puts the fire out; a player on an escalator is carried along it; the city ambience
 * plays near the sound points while city_ambient_sounds is on. TransportMod
 * registers one instance.
 */
public class PlayerEvents {

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in the START and END phases; the work runs once per tick, in END, and
        // the cleanup only on the server, where the kill commands run.
        if (event.phase == TickEvent.Phase.END) {
            LevelAccessor world = event.player.f_19853_;
            PlayerEntity player = event.player; // Get player (trigger)

            // If wearing full Fireproof Armor
            if ((player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.FEET) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_BOOTS.get() &&
            		(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.LEGS) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_LEGGINGS.get() &&
            		(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_CHESTPLATE.get() &&
            		(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_HELMET.get() && (player instanceof LivingEntity)) {
            		// Add fire resistance effect
            		((LivingEntity) player).func_195064_c(new EffectInstance(Effects.field_76426_n, 10, 3, true, false));
            }

            // Extinguish player if on fire and wearing any Fireproof Armor piece
            if ((((player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.FEET): ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_BOOTS.get() ||
					(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.LEGS) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_LEGGINGS.get() ||
					(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.CHEST) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_CHESTPLATE.get() ||
					(player instanceof LivingEntity ? ((LivingEntity) player).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a).func_77973_b() == ModItems.FIREPROOF_HELMET.get())
					) && PTMEntity.isOnFire(player)) {
            	PTMEntity.extinguish(player); // Extinguish
            }
            // Players on an escalator are carried along it on both sides.
            Escalators.runEscalatorCheck(world, event.player);
            if (PTMStaticData.city_ambient_sounds) {
                CitySoundEngine.tick(world, event.player);
            }
            if (!PTMWorld.isServer(world)) return;
            double x = event.player.m_20185_();
            double y = event.player.m_20186_();
            double z = event.player.m_20189_();

            if (PTMStaticData.remove_thown_items) {
                PTMWorld.removeThrownItems(world, x, y, z);
            }

            if (PTMStaticData.remove_extra_entities) {
                PTMWorld.removeExtraEntities(world, x, y, z);
            }
        }
    }
}

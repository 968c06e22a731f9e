package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.Escalators;
import com.lanravel.transportmod.util.CitySoundEngine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickEvents {
	@SubscribeEvent // On player's tick
    public void playerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
        	World world = event.player.field_70170_p; // Get world
            double x = event.player.func_226277_ct_(); // Get x 
            double y = event.player.func_226278_cu_(); // Get y 
            double z = event.player.func_226281_cx_(); // Get z
            PlayerEntity player = event.player; // Get player (trigger)
            
            if(PTMWorld.gamerule(world, ModGameRules.REMOVE_THOWN_ITEMS)) { // If gamerule enabled
            	PTMWorld.removeThrownItems(world, x, y, z); // Remove thrown items
            }
            
            if(PTMWorld.gamerule(world, ModGameRules.REMOVE_EXTRA_ENTITIES)) { // If gamerule enabled
            	PTMWorld.removeExtraEntities(world, x, y, z); // Remove extra entities
            }
            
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
            Escalators.runEscalatorCheck(world, player); // Escalators tick handler
            
            if(PTMWorld.gamerule(world, ModGameRules.CITY_AMBIENT_SOUNDS) && !world.field_72995_K) {
            	CitySoundEngine.tick(world, player); // City sounds engine
            }
            
            PlayerTickEvents.syncData(player, world);
        }
    }

    @SubscribeEvent // On player left world
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
    	Entity entity = event.getPlayer(); // Get player
    	World world = entity.field_70170_p; // Get world
    	double x = PTMEntity.getX(entity); // Get x
    	double y = PTMEntity.getY(entity); // Get y
		double z = PTMEntity.getZ(entity); // Get z
		int range = 300; // Set range to 300 blocks
		
		PTMEntity.setNumberNBT("CitySndTimerReg", 0, entity); // Reset NBT
		PTMEntity.setNumberNBT("CitySndTimerRnd", 0, entity); // Reset NBT
		PTMEntity.setNumberNBT("qwaszx", 0, entity); // Reset NBT
    	
    	if(PTMWorld.gamerule(world, ModGameRules.CLEAR_VEHICLES_ON_WORLD_LOAD) && !world.field_72995_K) {
    		try { 
    			int players = world.func_217369_A().size(); // Get players number

        		if(players > 1) { // If there is more than 1 player
        			range = 100; // Set range to 100 blocks
        		}
        		
    			// Remove all entities with tag 'traffic' (traffic only)
    			PTMWorld.executeCommand("kill @e[tag=traffic,distance=.." + range + "]", world, x, y, z); 
    			PTMWorld.executeCommand("kill @e[tag=crashed,distance=.." + range + "]", world, x, y, z);
    			PTMWorld.executeCommand("kill @e[tag=emergency,distance=.." + range + "]", world, x, y, z);
				
				// Remove all entities with tag 'pedestrian' (pedestrians) 
    			PTMWorld.executeCommand("kill @e[tag=pedestrian,distance=.." + range + "]", world, x, y, z);
				
				// Remove all entities with tag 'electric_bus' (Electric Bus)
    			PTMWorld.executeCommand("kill @e[tag=electric_bus,distance=.." + range + "]", world, x, y, z);
				
				// Remove all entities with tag 'long_bus' (Long Bus)
    			PTMWorld.executeCommand("kill @e[tag=long_bus,distance=.." + range + "]", world, x, y, z); 

				// Remove all entities with tag 'new_trolleybus' (New Trolleybus)
    			PTMWorld.executeCommand("kill @e[tag=new_trolleybus,distance=.." + range + "]", world, x, y, z); 
				
				// Remove all entities with tag 'old_trolleybus' (Old Trolleybus)
    			PTMWorld.executeCommand("kill @e[tag=old_trolleybus,distance=.." + range + "]", world, x, y, z); 
				
				// Remove all entities with tag 'long_trolleybus' (Long Trolleybus)
    			PTMWorld.executeCommand("kill @e[tag=long_trolleybus,distance=.." + range + "]", world, x, y, z); 
				
				// Remove all entities with tag 'old_tram' (Old Tram)
    			PTMWorld.executeCommand("kill @e[tag=old_tram,distance=.." + range + "]", world, x, y, z); 
				
				// Remove all entities with tag 'modern_tram' (Modern Tram)
    			PTMWorld.executeCommand("kill @e[tag=modern_tram,distance=.." + range + "]", world, x, y, z); 

    			// Remove all entities with tag 'train_a' (Train A)
    			PTMWorld.executeCommand("kill @e[tag=train_a,distance=.." + range + "]", world, x, y, z);
				
				// Remove all entities with tag 'train_b' (Train B)
    			PTMWorld.executeCommand("kill @e[tag=train_b,distance=.." + range + "]", world, x, y, z); 
				
				// Remove all entities with tag 'train_c' (Train C)
    			PTMWorld.executeCommand("kill @e[tag=train_c,distance=.." + range + "]", world, x, y, z);
				
				// Remove all entities with tag 'train_d' (Train D)
    			PTMWorld.executeCommand("kill @e[tag=train_d,distance=.." + range + "]", world, x, y, z);

    			// Remove all entities with tag 'train_e' (Train E)
    			PTMWorld.executeCommand("kill @e[tag=train_e,distance=.." + range + "]", world, x, y, z); 
				
    		} catch (Exception e) {
    		}
    		}
	}
    
    private static void syncData(PlayerEntity player, World world) {
		File f = PlayerTickEvents.syncFile();
		
		if(PTMWorld.isServer(world)) {
			try {
				if(f.exists()) {
					boolean filled = false;
					List<String> data = PlayerTickEvents.getSyncData();
					Iterator<String> it = data.iterator();
					while(it.hasNext()) {
						String v = it.next();
						if(v.length() >= 1) {
							filled = true;
						}
					}
					if(filled == false) {
						FileWriter writer = new FileWriter(f);
				        writer.write(PTMEntity.getNumberNBT("ATMAccount", player) + "");
				        writer.close();
					}
				}
			} catch(Exception e) { }
		} else {
			if(f.exists()) {
				List<String> data = PlayerTickEvents.getSyncData();
				Iterator<String> it = data.iterator();
				while(it.hasNext()) {
					String line = it.next();
					if(line.length() >= 1) {
						String v = line.replace(" ", "").trim();
						if(v.length() < 1) {
							v = "0";
						}
						double value = Double.parseDouble(v);
						PTMEntity.setNumberNBT("ATMAccount", value, player);
						f.delete();
					}
				}
			}
			if(PTMEntity.getNumberNBT("ATMAccount", player) == 0) {
				try {
					if(!f.exists()) {
						f.createNewFile();
					}
				} catch(Exception e) { }
			}
		}
	}
	
	private static File syncFile() {
    	Path currentRelativePath = Paths.get("");
    	String s = currentRelativePath.toAbsolutePath().toString() + "\\TransportMod-data-sync.txt";
		return new File(s);
	}
	
	private static List<String> getSyncData() {
		File f = PlayerTickEvents.syncFile();
	    List<String> fle = new ArrayList<String>();
	    
	    if(f.exists()) {
	        BufferedReader br = null;
	        try {
	            String availalbe;
	            br = new BufferedReader(new FileReader(f));
	            while ((availalbe = br.readLine()) != null) {
	            	fle.add(availalbe);
	            }
	        } catch (FileNotFoundException e) {
	        } catch (IOException e) {
	        } finally {
	            if (br != null) {
	                try {
	                    br.close();
	                } catch (IOException e) {
	                }
	            }
	        }
	    }
	    return fle;
	}
}

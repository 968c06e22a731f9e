package com.lanravel.transportmod.events;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.lanravel.transportmod.core.system.UIHandler;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod", value = Dist.CLIENT) // Sets MOD ID and runs only on client side
public class RenderGameOverlayEvents {
	
	@SubscribeEvent
	public static void renderGameOverlay(RenderGameOverlayEvent.Post event) {
		// Check overlay type
		if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) { 
			Minecraft mc = Minecraft.func_71410_x(); // Get Minecraft
			MainWindow w = mc.func_228018_at_(); // Get window
			ClientPlayerEntity player = mc.field_71439_g; // Get player
			World world = player.func_130014_f_(); // Get world
			MatrixStack ms = event.getMatrixStack(); // Get matrix stack
			
			UIHandler.busDashboard(mc, w, ms, world, player); // Render Bus UI
			UIHandler.longBusDashboard(mc, w, ms, world, player); // Render Long Bus UI
			UIHandler.trolleybusDashboard(mc, w, ms, world, player); // Render Trolleybus UI
			UIHandler.longTrolleybusDashboard(mc, w, ms, world, player); // Render Long Trolleybus UI
			UIHandler.tramDashboard(mc, w, ms, world, player); // Render Tram UI
			UIHandler.trainABDashboard(mc, w, ms, world, player); // Render Train A & B UI
			UIHandler.trainCDashboard(mc, w, ms, world, player); UIHandler.trainDDashboard(mc, w, ms, world, player); // Render Train C & D UI
			UIHandler.trainEDashboard(mc, w, ms, world, player); // Render Train E UI 
			UIHandler.trainEndDashboard(mc, w, ms, world, player); // Render Train End UI
			UIHandler.carDashboard(mc, w, ms, world, player); // Render Car UI
			UIHandler.emDashboard(mc, w, ms, world, player); // Render Electro Moped UI
			UIHandler.taxiDashboard(mc, w, ms, world, player); // Render Taxi UI
			UIHandler.scooterDashboard(mc, w, ms, world, player); // Render Scooter UI
		}
	}
}

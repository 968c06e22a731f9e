package com.lanravel.transportmod.network.entityrotation;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = { Dist.CLIENT })
public class RotationEvents {
    // Does nothing while field_71441_e is null, so calls made before then are dropped, not queued.
    public static void RotateEntity(double rot, Entity ent) {
    	Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;
        onRotationChanged(mc, rot, ent);
    };

    private static void onRotationChanged(Minecraft mc, double rot, Entity ent) {
        // Skipped while field_71462_r is set; otherwise the server is told first (it turns the
        // sending player), then the yaw is applied locally.
        if (mc.field_71462_r == null) {
            ModNetwork.PACKET_HANDLER.sendToServer(new RotationInputMessage(rot, ent));
            EntityEvents.setYaw(rot, ent);

        }
    }
}

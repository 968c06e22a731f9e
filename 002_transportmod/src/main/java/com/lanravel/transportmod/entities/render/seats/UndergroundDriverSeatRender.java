/*
 * Chooses the driver seat texture. The old seat skin is used when a nearby front car's line number
 * matches any of the four old_train settings in TransportConfig; otherwise the standard skin is
 * used. An F car is looked for first, and an E car is considered only when no F car was found. The
 * seat model and a 0.5 shadow are handed to MobRenderer.
 */
package com.lanravel.transportmod.entities.render.seats;

import com.lanravel.transportmod.accessibility.TransportConfig;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.model.seats.UndergroundDriverSeatModel;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.seats.UndergroundDriverSeat;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainE;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class UndergroundDriverSeatRender extends MobRenderer<UndergroundDriverSeat, UndergroundDriverSeatModel<UndergroundDriverSeat>> {
    public UndergroundDriverSeatRender(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new UndergroundDriverSeatModel<>(), 0.5f);
    }
    @Override
    public ResourceLocation func_110775_a(UndergroundDriverSeat entity) {
        // The world and position are read once and reused by every lookup below.
        final World world = entity.func_130014_f_();
        final double x = entity.func_226277_ct_();
        final double y = entity.func_226278_cu_();
        final double z = entity.func_226281_cx_();
        // The F search is centred on the point EntityCoords gives for argument -4, with argument
        // 16, at the seat's own height.
        if (EntityEvents.exists(UndergroundTrainF.class, 16, world, EntityCoords.getX(-4, entity), y, EntityCoords.getZ(-4, entity))) {
            Entity front = EntityEvents.getNearest(UndergroundTrainF.class, 16, world, EntityCoords.getX(-4, entity), y, EntityCoords.getZ(-4, entity));
            if (VehicleEvents.lineNumber(front) == TransportConfig.old_train_1.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_2.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_3.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_4.get()) {
                return new ResourceLocation("transportmod", "textures/entity/other/underground_seat_old.png");
            }
        }
        else if (EntityEvents.exists(UndergroundTrainE.class, 16, world, x, y, z)) {
            Entity front = EntityEvents.getNearest(UndergroundTrainE.class, 20, world, EntityCoords.getX(-10, entity), y, EntityCoords.getZ(-10, entity));
            if (VehicleEvents.lineNumber(front) == TransportConfig.old_train_1.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_2.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_3.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_4.get()) {
                return new ResourceLocation("transportmod", "textures/entity/other/underground_seat_old.png");
            }
        }
        return new ResourceLocation("transportmod", "textures/entity/other/underground_seat.png");
    }
}

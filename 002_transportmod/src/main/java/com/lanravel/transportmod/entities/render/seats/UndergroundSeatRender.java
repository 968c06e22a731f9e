/*
 * Chooses the passenger seat texture. The old seat skin is used when the nearest front car's line
 * number equals one of TransportConfig's four old_train values; otherwise the standard skin is
 * used. Unlike the driver seat, both searches here are centred on the seat itself with argument
 * 20.
 */
package com.lanravel.transportmod.entities.render.seats;

import com.lanravel.transportmod.accessibility.TransportConfig;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.model.seats.UndergroundSeatModel;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.seats.UndergroundSeat;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainE;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class UndergroundSeatRender extends MobRenderer<UndergroundSeat, UndergroundSeatModel<UndergroundSeat>> {
    public UndergroundSeatRender(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new UndergroundSeatModel<>(), 0.5f);
    }
    @Override
    public ResourceLocation func_110775_a(UndergroundSeat entity) {
        final World world = entity.func_130014_f_();
        final double x = entity.func_226277_ct_();
        final double y = entity.func_226278_cu_();
        final double z = entity.func_226281_cx_();
        // F cars take priority: when one is found, its line alone decides, and the E search below
        // is skipped even if the F car's line is not an old one.
        if (EntityEvents.exists(UndergroundTrainF.class, 20, world, x, y, z)) {
            Entity front = EntityEvents.getNearest(UndergroundTrainF.class, 20, world, x, y, z);
            if (VehicleEvents.lineNumber(front) == TransportConfig.old_train_1.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_2.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_3.get() ||
                    VehicleEvents.lineNumber(front) == TransportConfig.old_train_4.get()) {
                return new ResourceLocation("transportmod", "textures/entity/other/underground_seat_old.png");
            }
        }
        else if (EntityEvents.exists(UndergroundTrainE.class, 20, world, x, y, z)) {
            Entity front = EntityEvents.getNearest(UndergroundTrainE.class, 20, world, x, y, z);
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

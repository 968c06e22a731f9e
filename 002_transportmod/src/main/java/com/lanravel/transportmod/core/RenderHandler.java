/*
 * Tells the Minecraft client which class draws each of this mod's entity types and block entity
 * types listed here. Forge finds the class through its event-bus annotation and calls its one
 * static handler when it posts the renderer-registration event. Each call pairs a registry entry
 * from ModEntities or ModBlockEntities with a constructor reference, which the game keeps and
 * invokes later to build the renderer. The handler keeps no state of its own and no call reads
 * anything another call sets, so each line stands alone. The entries run in this order: road
 * traffic, ridable vehicles, line builders, seats, trams, trains, trolleybuses, buses,
 * pedestrians, stationary vehicles, then block entities.
 */
package com.lanravel.transportmod.core;

import com.lanravel.transportmod.client.render.builder.BusBuilderRender;
import com.lanravel.transportmod.client.render.builder.OvergroundBuilderRender;
import com.lanravel.transportmod.client.render.builder.SkyawyBuilderRender;
import com.lanravel.transportmod.client.render.builder.StreetBuilderRender;
import com.lanravel.transportmod.client.render.builder.TramBuilderRender;
import com.lanravel.transportmod.client.render.builder.TrolleybusBuilderRender;
import com.lanravel.transportmod.client.render.builder.UndergroundBuilderRender;
import com.lanravel.transportmod.client.render.pedestrian.DriverRender;
import com.lanravel.transportmod.client.render.pedestrian.PedestrianRender;
import com.lanravel.transportmod.client.render.pedestrian.RidersRender;
import com.lanravel.transportmod.client.render.traffic.emergency.AmbulanceRender;
import com.lanravel.transportmod.client.render.traffic.emergency.EMSRender;
import com.lanravel.transportmod.client.render.traffic.emergency.FiretruckRender;
import com.lanravel.transportmod.client.render.traffic.emergency.PoliceCarRender;
import com.lanravel.transportmod.client.render.traffic.emergency.PoliceVanRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableAmbulanceRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableConvertibleRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableEmergencyCarRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableFiretruckRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableHatchbackRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableMotorbikeRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidablePoliceCarRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidablePoliceVanRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableScooterRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableSedanRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableTruckRender;
import com.lanravel.transportmod.client.render.traffic.ridable.RidableVanRender;
import com.lanravel.transportmod.client.render.traffic.traffic.ConvertibleRender;
import com.lanravel.transportmod.client.render.traffic.traffic.HatchbackRender;
import com.lanravel.transportmod.client.render.traffic.traffic.LorrieRender;
import com.lanravel.transportmod.client.render.traffic.traffic.MotorbikeRender;
import com.lanravel.transportmod.client.render.traffic.traffic.SedanRender;
import com.lanravel.transportmod.client.render.traffic.traffic.TaxiRender;
import com.lanravel.transportmod.client.render.traffic.traffic.TruckRender;
import com.lanravel.transportmod.client.render.traffic.traffic.VanRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.ConvertibleDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.HatchbackDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.LorrieDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.MotorbikeDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.SedanDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.TruckDestroyedRender;
import com.lanravel.transportmod.client.render.traffic.traffic.destroyed.VanDestroyedRender;
import com.lanravel.transportmod.client.render.transport.bus.electric.ElectricBusRender;
import com.lanravel.transportmod.client.render.transport.bus.electric.ElectricBusVBRender;
import com.lanravel.transportmod.client.render.transport.bus.electric.ElectricBusVFRender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusERender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusFRender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusVBRender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusVERender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusVFRender;
import com.lanravel.transportmod.client.render.transport.bus.long_electric.LongBusVLRender;
import com.lanravel.transportmod.client.render.transport.seat.BusDriverSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.BusSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.SkwSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TrDriverSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TrSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TramDriverSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TramSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TrolleybusDriverSeatRender;
import com.lanravel.transportmod.client.render.transport.seat.TrolleybusSeatRender;
import com.lanravel.transportmod.client.render.transport.skyway.SkywayRender;
import com.lanravel.transportmod.client.render.transport.stationary.STElectricBusRender;
import com.lanravel.transportmod.client.render.transport.stationary.STLongBusERender;
import com.lanravel.transportmod.client.render.transport.stationary.STLongBusFRender;
import com.lanravel.transportmod.client.render.transport.stationary.STLongTrolleybusERender;
import com.lanravel.transportmod.client.render.transport.stationary.STLongTrolleybusFRender;
import com.lanravel.transportmod.client.render.transport.stationary.STModernTramERender;
import com.lanravel.transportmod.client.render.transport.stationary.STModernTramFRender;
import com.lanravel.transportmod.client.render.transport.stationary.STNewTrolleybusRender;
import com.lanravel.transportmod.client.render.transport.stationary.STOldTramERender;
import com.lanravel.transportmod.client.render.transport.stationary.STOldTramFRender;
import com.lanravel.transportmod.client.render.transport.stationary.STOldTrolleybusRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainERender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainFRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainMRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVBRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVCRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVERender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVFRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVLRender;
import com.lanravel.transportmod.client.render.transport.train.a.ATrainVMRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainERender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainFRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainMRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVBRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVCRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVERender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVFRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVLRender;
import com.lanravel.transportmod.client.render.transport.train.b.BTrainVMRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainERender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainFRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainMRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVBRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVCRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVERender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVFRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVLRender;
import com.lanravel.transportmod.client.render.transport.train.c.CTrainVMRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainERender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainFRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainMRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVBRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVCRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVERender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVFRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVLRender;
import com.lanravel.transportmod.client.render.transport.train.d.DTrainVMRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainERender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainFRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainMRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVBRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVCRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVERender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVFRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVLRender;
import com.lanravel.transportmod.client.render.transport.train.e.ETrainVMRender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramERender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramFRender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramVBRender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramVERender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramVFRender;
import com.lanravel.transportmod.client.render.transport.tram.caf.ModernTramVLRender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramERender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramFRender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramVBRender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramVERender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramVFRender;
import com.lanravel.transportmod.client.render.transport.tram.tatra_kt4.OldTramVLRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.skoda.OldTrolleybusRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.skoda.OldTrolleybusVBRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.skoda.OldTrolleybusVFRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris12.NewTrolleybusRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris12.NewTrolleybusVBRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris12.NewTrolleybusVFRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusERender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusFRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusVBRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusVERender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusVFRender;
import com.lanravel.transportmod.client.render.transport.trolleybus.solaris18.LongTrolleybusVLRender;
import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignRender;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumberRender;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumberRender;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenRender;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignRender;
import com.lanravel.transportmod.objects.blockentities.modern_elevator_door.ModernElevatorDoorRender;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoorRender;
import com.lanravel.transportmod.objects.blockentities.platform_door.PlatformDoorRender;
import com.lanravel.transportmod.objects.blockentities.railway_barrier.RailwayBarrierRender;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedRender;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSignRender;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedRender;
import com.lanravel.transportmod.objects.entities.traffic.taxi.TaxiSeatRender;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RenderHandler {
    /**
     * Runs once per client start when Forge posts the renderer-registration event. It must stay
     * static because the annotation registers the class, not an instance. Every first argument
     * calls get() on a registry object, which resolves here because entity and block entity types
     * are registered before this event is posted. Every second argument is a factory, not a
     * renderer: the game calls it later with a render context when it builds its renderer tables,
     * so each renderer constructor must accept that context. An entity type left off this list has
     * no renderer on the client.
     */
    @SubscribeEvent
    public static void clientSetup(EntityRenderersEvent.RegisterRenderers event) {
        // Six colour variants of the sedan share SedanRender. No colour or texture is passed here,
        // so whatever differs between the variants on screen must come from the entity type itself
        // or from the renderer reading the entity. Adding a colour takes both a new ModEntities
        // entry and a new line here; the shared renderer class needs no change for the binding
        // itself.
        event.registerEntityRenderer(ModEntities.SEDAN_WHITE.get(), SedanRender::new);
        event.registerEntityRenderer(ModEntities.SEDAN_RED.get(), SedanRender::new);
        event.registerEntityRenderer(ModEntities.SEDAN_BLACK.get(), SedanRender::new);
        event.registerEntityRenderer(ModEntities.SEDAN_BLUE.get(), SedanRender::new);
        event.registerEntityRenderer(ModEntities.SEDAN_GRAY.get(), SedanRender::new);
        event.registerEntityRenderer(ModEntities.SEDAN_YELLOW.get(), SedanRender::new);
        // The destroyed sedan is a separate entity type with its own renderer class,
        // SedanDestroyedRender, rather than a state of the coloured sedans. It therefore needs its
        // own line, and removing it leaves that type without a renderer while the coloured sedans
        // still draw.
        event.registerEntityRenderer(ModEntities.SEDAN_DESTROYED.get(), SedanDestroyedRender::new);
        // Same pattern as the sedans: six convertible colours bound to one ConvertibleRender,
        // followed by the destroyed convertible with its own class.
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_BLACK.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_BLUE.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_LIME.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_PINK.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_WHITE.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_YELLOW.get(), ConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.CONVERTIBLE_DESTROYED.get(), ConvertibleDestroyedRender::new);
        // Six hatchback colours share HatchbackRender, and the destroyed hatchback on the line
        // after them gets HatchbackDestroyedRender.
        event.registerEntityRenderer(ModEntities.HATCHBACK_AQUA.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_BLUE.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_GRAY.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_GREEN.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_PURPLE.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_WHITE.get(), HatchbackRender::new);
        event.registerEntityRenderer(ModEntities.HATCHBACK_DESTROYED.get(), HatchbackDestroyedRender::new);
        // The taxi is one entity type with its own renderer and no colour or destroyed variants in
        // this list. Its seat is bound much further down under TAXI_SEAT.
        event.registerEntityRenderer(ModEntities.TAXI.get(), TaxiRender::new);
        // Six truck colours share TruckRender; TRUCK_DESTROYED after them has its own class.
        event.registerEntityRenderer(ModEntities.TRUCK_BLACK.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_BLUE.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_GRAY.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_PURPLE.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_RED.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_WHITE.get(), TruckRender::new);
        event.registerEntityRenderer(ModEntities.TRUCK_DESTROYED.get(), TruckDestroyedRender::new);
        // Six van colours share VanRender, with VAN_DESTROYED bound separately right after. The
        // van colours differ from the truck colours (brown and green here, purple and red there),
        // so each family's variants have to be checked against ModEntities rather than copied from
        // another family.
        event.registerEntityRenderer(ModEntities.VAN_BLACK.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_BLUE.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_BROWN.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_GRAY.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_GREEN.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_WHITE.get(), VanRender::new);
        event.registerEntityRenderer(ModEntities.VAN_DESTROYED.get(), VanDestroyedRender::new);
        // The motorbike has no colour variants, so one type maps to MotorbikeRender and its
        // destroyed form to MotorbikeDestroyedRender.
        event.registerEntityRenderer(ModEntities.MOTORBIKE.get(), MotorbikeRender::new);
        event.registerEntityRenderer(ModEntities.MOTORBIKE_DESTROYED.get(), MotorbikeDestroyedRender::new);
        // The lorrie has four colours rather than six, all sharing LorrieRender, plus its
        // destroyed form.
        event.registerEntityRenderer(ModEntities.LORRIE_GREEN.get(), LorrieRender::new);
        event.registerEntityRenderer(ModEntities.LORRIE_RED.get(), LorrieRender::new);
        event.registerEntityRenderer(ModEntities.LORRIE_BLUE.get(), LorrieRender::new);
        event.registerEntityRenderer(ModEntities.LORRIE_YELLOW.get(), LorrieRender::new);
        event.registerEntityRenderer(ModEntities.LORRIE_DESTROYED.get(), LorrieDestroyedRender::new);
        // Each emergency vehicle is a single entity type with its own renderer. EMERGENCY_CAR is
        // drawn by EMSRender, so the constant and the class name differ and a text search for one
        // will not find the other.
        event.registerEntityRenderer(ModEntities.POLICE_CAR.get(), PoliceCarRender::new);
        event.registerEntityRenderer(ModEntities.POLICE_VAN.get(), PoliceVanRender::new);
        event.registerEntityRenderer(ModEntities.AMBULANCE.get(), AmbulanceRender::new);
        event.registerEntityRenderer(ModEntities.EMERGENCY_CAR.get(), EMSRender::new);
        event.registerEntityRenderer(ModEntities.FIRETRUCK.get(), FiretruckRender::new);
        // Ridable vehicles are entity types separate from the traffic vehicles above and use their
        // own Ridable-prefixed renderers. A change to SedanRender therefore does not reach
        // RidableSedanRender, and the reverse holds too. The six ridable sedan colours mirror the
        // six traffic sedan colours.
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_WHITE.get(), RidableSedanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_RED.get(), RidableSedanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_BLACK.get(), RidableSedanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_BLUE.get(), RidableSedanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_GRAY.get(), RidableSedanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SEDAN_YELLOW.get(), RidableSedanRender::new);
        // Six ridable convertible colours share RidableConvertibleRender, matching the traffic
        // convertible colours above.
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), RidableConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), RidableConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), RidableConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), RidableConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), RidableConvertibleRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), RidableConvertibleRender::new);
        // Six ridable hatchback colours share RidableHatchbackRender. This ridable group has no
        // destroyed variants; the destroyed types exist only in the traffic group.
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_AQUA.get(), RidableHatchbackRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_BLUE.get(), RidableHatchbackRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_GRAY.get(), RidableHatchbackRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_GREEN.get(), RidableHatchbackRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_PURPLE.get(), RidableHatchbackRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_HATCHBACK_WHITE.get(), RidableHatchbackRender::new);

        // Six ridable truck colours share RidableTruckRender, using the same colour set as the
        // traffic trucks.
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_BLACK.get(), RidableTruckRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_BLUE.get(), RidableTruckRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_GRAY.get(), RidableTruckRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_PURPLE.get(), RidableTruckRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_RED.get(), RidableTruckRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_TRUCK_WHITE.get(), RidableTruckRender::new);
        // Six ridable van colours share RidableVanRender, using the same colour set as the traffic
        // vans.
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_BLACK.get(), RidableVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_BLUE.get(), RidableVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_BROWN.get(), RidableVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_GRAY.get(), RidableVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_GREEN.get(), RidableVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_VAN_WHITE.get(), RidableVanRender::new);
        // The ridable motorbike and scooter are single types. RIDABLE_SCOOTER has no traffic
        // counterpart anywhere in this method, and no ridable lorrie or taxi is registered here.
        event.registerEntityRenderer(ModEntities.RIDABLE_MOTORBIKE.get(), RidableMotorbikeRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_SCOOTER.get(), RidableScooterRender::new);

        // Ridable emergency vehicles each get their own renderer. RIDABLE_EMERGENCY_CAR uses
        // RidableEmergencyCarRender, while the traffic EMERGENCY_CAR above uses EMSRender, so the
        // two groups do not follow one naming rule.
        event.registerEntityRenderer(ModEntities.RIDABLE_AMBULANCE.get(), RidableAmbulanceRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_POLICE_CAR.get(), RidablePoliceCarRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_POLICE_VAN.get(), RidablePoliceVanRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_EMERGENCY_CAR.get(), RidableEmergencyCarRender::new);
        event.registerEntityRenderer(ModEntities.RIDABLE_FIRETRUCK.get(), RidableFiretruckRender::new);
        // Seven builder entity types, one per kind of line or track, each with its own renderer
        // class. SKYWAY_LINE_BUILDER is paired with SkyawyBuilderRender. That class name is
        // spelled this way in its import too, so it must stay spelled this way here.
        event.registerEntityRenderer(ModEntities.TRAM_LINE_BUILDER.get(), TramBuilderRender::new);
        event.registerEntityRenderer(ModEntities.UNDERGROUND_TRACK_BUILDER.get(), UndergroundBuilderRender::new);
        event.registerEntityRenderer(ModEntities.TROLLEYBUS_LINE_BUILDER.get(), TrolleybusBuilderRender::new);
        event.registerEntityRenderer(ModEntities.BUS_LINE_BUILDER.get(), BusBuilderRender::new);
        event.registerEntityRenderer(ModEntities.STREET_BUILDER.get(), StreetBuilderRender::new);
        event.registerEntityRenderer(ModEntities.SKYWAY_LINE_BUILDER.get(), SkyawyBuilderRender::new);
        event.registerEntityRenderer(ModEntities.OVERGROUND_RAILWAY_BUILDER.get(), OvergroundBuilderRender::new);
        // Seat types that differ only by a numeric suffix share one renderer class per family:
        // TRAM_SEAT and TRAM_SEAT_180 both use TramSeatRender, while the driver seat uses
        // TramDriverSeatRender.
        event.registerEntityRenderer(ModEntities.TRAM_SEAT.get(), TramSeatRender::new);
        event.registerEntityRenderer(ModEntities.TRAM_SEAT_180.get(), TramSeatRender::new);
        event.registerEntityRenderer(ModEntities.TRAM_DRIVER_SEAT.get(), TramDriverSeatRender::new);
        // TR_SEAT and its three suffixed variants all map to TrSeatRender, and TR_DRIVER_SEAT has
        // its own class. This follows the same rule as the tram seats.
        event.registerEntityRenderer(ModEntities.TR_SEAT.get(), TrSeatRender::new);
        event.registerEntityRenderer(ModEntities.TR_SEAT_0.get(), TrSeatRender::new);
        event.registerEntityRenderer(ModEntities.TR_SEAT_90.get(), TrSeatRender::new);
        event.registerEntityRenderer(ModEntities.TR_SEAT_180.get(), TrSeatRender::new);
        event.registerEntityRenderer(ModEntities.TR_DRIVER_SEAT.get(), TrDriverSeatRender::new);
        // Trolleybus seats follow the same rule: three passenger seat types share
        // TrolleybusSeatRender and the driver seat has its own class.
        event.registerEntityRenderer(ModEntities.TROLLEYBUS_SEAT.get(), TrolleybusSeatRender::new);
        event.registerEntityRenderer(ModEntities.TROLLEYBUS_SEAT_90.get(), TrolleybusSeatRender::new);
        event.registerEntityRenderer(ModEntities.TROLLEYBUS_SEAT_180.get(), TrolleybusSeatRender::new);
        event.registerEntityRenderer(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), TrolleybusDriverSeatRender::new);
        // Bus seats follow the same rule: two passenger seat types share BusSeatRender and the
        // driver seat has BusDriverSeatRender. SKW_SEAT on the following line is a single type
        // with no suffixed variants.
        event.registerEntityRenderer(ModEntities.BUS_SEAT.get(), BusSeatRender::new);
        event.registerEntityRenderer(ModEntities.BUS_SEAT_180.get(), BusSeatRender::new);
        event.registerEntityRenderer(ModEntities.BUS_DRIVER_SEAT.get(), BusDriverSeatRender::new);
        event.registerEntityRenderer(ModEntities.SKW_SEAT.get(), SkwSeatRender::new);
        // TaxiSeatRender is imported from the taxi entity package, not from the seat render
        // package that supplies the other seat renderers. Moving or renaming it means updating
        // that import.
        event.registerEntityRenderer(ModEntities.TAXI_SEAT.get(), TaxiSeatRender::new);
        // Each old tram section type (F, E, VB, VF, VE, VL) has its own renderer class. Unlike the
        // car colours, these renderers are not shared, so a new section needs both its entity
        // constant and a matching renderer class.
        event.registerEntityRenderer(ModEntities.OLD_TRAM_F.get(), OldTramFRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TRAM_E.get(), OldTramERender::new);
        event.registerEntityRenderer(ModEntities.OLD_TRAM_VB.get(), OldTramVBRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TRAM_VF.get(), OldTramVFRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TRAM_VE.get(), OldTramVERender::new);
        event.registerEntityRenderer(ModEntities.OLD_TRAM_VL.get(), OldTramVLRender::new);
        // The modern tram uses the same six section suffixes as the old tram, each bound to the
        // ModernTram renderer with the matching suffix.
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_F.get(), ModernTramFRender::new);
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_E.get(), ModernTramERender::new);
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_VB.get(), ModernTramVBRender::new);
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_VF.get(), ModernTramVFRender::new);
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_VE.get(), ModernTramVERender::new);
        event.registerEntityRenderer(ModEntities.MODERN_TRAM_VL.get(), ModernTramVLRender::new);
        // Five train families, A to E, each register the same nine suffixes (F, M, E, VB, VF, VC,
        // VM, VE, VL) in the same order, which makes 45 lines. Each type is bound to the renderer
        // of its own family and suffix. Keeping the five blocks parallel makes a missing or
        // mismatched suffix visible by comparing blocks.
        event.registerEntityRenderer(ModEntities.A_TRAIN_F.get(), ATrainFRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_M.get(), ATrainMRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_E.get(), ATrainERender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VB.get(), ATrainVBRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VF.get(), ATrainVFRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VC.get(), ATrainVCRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VM.get(), ATrainVMRender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VE.get(), ATrainVERender::new);
        event.registerEntityRenderer(ModEntities.A_TRAIN_VL.get(), ATrainVLRender::new);
        // The B family, with the same nine suffixes in the same order as the A family.
        event.registerEntityRenderer(ModEntities.B_TRAIN_F.get(), BTrainFRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_M.get(), BTrainMRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_E.get(), BTrainERender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VB.get(), BTrainVBRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VF.get(), BTrainVFRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VC.get(), BTrainVCRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VM.get(), BTrainVMRender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VE.get(), BTrainVERender::new);
        event.registerEntityRenderer(ModEntities.B_TRAIN_VL.get(), BTrainVLRender::new);
        // The C family, with the same nine suffixes.
        event.registerEntityRenderer(ModEntities.C_TRAIN_F.get(), CTrainFRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_M.get(), CTrainMRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_E.get(), CTrainERender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VB.get(), CTrainVBRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VF.get(), CTrainVFRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VC.get(), CTrainVCRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VM.get(), CTrainVMRender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VE.get(), CTrainVERender::new);
        event.registerEntityRenderer(ModEntities.C_TRAIN_VL.get(), CTrainVLRender::new);
        // The D family, with the same nine suffixes.
        event.registerEntityRenderer(ModEntities.D_TRAIN_F.get(), DTrainFRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_M.get(), DTrainMRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_E.get(), DTrainERender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VB.get(), DTrainVBRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VF.get(), DTrainVFRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VC.get(), DTrainVCRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VM.get(), DTrainVMRender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VE.get(), DTrainVERender::new);
        event.registerEntityRenderer(ModEntities.D_TRAIN_VL.get(), DTrainVLRender::new);
        // The E family, with the same nine suffixes. This is the last train block.
        event.registerEntityRenderer(ModEntities.E_TRAIN_F.get(), ETrainFRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_M.get(), ETrainMRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_E.get(), ETrainERender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VB.get(), ETrainVBRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VF.get(), ETrainVFRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VC.get(), ETrainVCRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VM.get(), ETrainVMRender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VE.get(), ETrainVERender::new);
        event.registerEntityRenderer(ModEntities.E_TRAIN_VL.get(), ETrainVLRender::new);
        // The new and old trolleybuses have three types each: a base type plus VB and VF, each
        // with its own renderer. Unlike the long trolleybus, neither has separate F or E types.
        event.registerEntityRenderer(ModEntities.NEW_TROLLEYBUS.get(), NewTrolleybusRender::new);
        event.registerEntityRenderer(ModEntities.NEW_TROLLEYBUS_VB.get(), NewTrolleybusVBRender::new);
        event.registerEntityRenderer(ModEntities.NEW_TROLLEYBUS_VF.get(), NewTrolleybusVFRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TROLLEYBUS.get(), OldTrolleybusRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TROLLEYBUS_VB.get(), OldTrolleybusVBRender::new);
        event.registerEntityRenderer(ModEntities.OLD_TROLLEYBUS_VF.get(), OldTrolleybusVFRender::new);
        // The long trolleybus has six section types with the same suffixes as the trams, each with
        // its own LongTrolleybus renderer.
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_F.get(), LongTrolleybusFRender::new);
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_E.get(), LongTrolleybusERender::new);
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_VB.get(), LongTrolleybusVBRender::new);
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_VF.get(), LongTrolleybusVFRender::new);
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_VE.get(), LongTrolleybusVERender::new);
        event.registerEntityRenderer(ModEntities.LONG_TROLLEYBUS_VL.get(), LongTrolleybusVLRender::new);
        // The electric bus mirrors the short trolleybuses: a base type plus VB and VF.
        event.registerEntityRenderer(ModEntities.ELECTRIC_BUS.get(), ElectricBusRender::new);
        event.registerEntityRenderer(ModEntities.ELECTRIC_BUS_VB.get(), ElectricBusVBRender::new);
        event.registerEntityRenderer(ModEntities.ELECTRIC_BUS_VF.get(), ElectricBusVFRender::new);
        // The long bus mirrors the long trolleybus with six section types, each with its own
        // renderer.
        event.registerEntityRenderer(ModEntities.LONG_BUS_F.get(), LongBusFRender::new);
        event.registerEntityRenderer(ModEntities.LONG_BUS_E.get(), LongBusERender::new);
        event.registerEntityRenderer(ModEntities.LONG_BUS_VB.get(), LongBusVBRender::new);
        event.registerEntityRenderer(ModEntities.LONG_BUS_VF.get(), LongBusVFRender::new);
        event.registerEntityRenderer(ModEntities.LONG_BUS_VE.get(), LongBusVERender::new);
        event.registerEntityRenderer(ModEntities.LONG_BUS_VL.get(), LongBusVLRender::new);
        // All 24 pedestrian types, numbered 1 to 24, share PedestrianRender. Nothing here tells
        // them apart, so any visible difference between pedestrians has to come from the entity
        // types or from what the renderer reads off the entity.
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_1.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_2.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_3.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_4.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_5.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_6.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_7.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_8.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_9.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_10.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_11.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_12.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_13.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_14.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_15.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_16.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_17.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_18.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_19.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_20.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_21.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_22.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_23.get(), PedestrianRender::new);
        event.registerEntityRenderer(ModEntities.PEDESTRIAN_24.get(), PedestrianRender::new);
        // DRIVER and RIDERS are single types with their own renderers from the pedestrian render
        // package.
        event.registerEntityRenderer(ModEntities.DRIVER.get(), DriverRender::new);
        event.registerEntityRenderer(ModEntities.RIDERS.get(), RidersRender::new);
        // SKYWAY has its own renderer from the skyway render package. This entry is separate from
        // SKYWAY_LINE_BUILDER and SKW_SEAT, which are bound above.
        event.registerEntityRenderer(ModEntities.SKYWAY.get(), SkywayRender::new);
        // Eleven stationary vehicle types, each with its own ST-prefixed renderer that is separate
        // from the renderer of the moving vehicle. Only base, F and E forms have stationary types
        // here; none of the V-prefixed sections and none of the trains do.
        event.registerEntityRenderer(ModEntities.STATIONARY_ELECTRIC_BUS.get(), STElectricBusRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_LONG_BUS_F.get(), STLongBusFRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_LONG_BUS_E.get(), STLongBusERender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), STNewTrolleybusRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), STOldTrolleybusRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), STLongTrolleybusFRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), STLongTrolleybusERender::new);
        // The stationary trams come in F and E forms for both the old and the modern tram,
        // matching the F and E section types registered above.
        event.registerEntityRenderer(ModEntities.STATIONARY_OLD_TRAM_F.get(), STOldTramFRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_OLD_TRAM_E.get(), STOldTramERender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_MODERN_TRAM_F.get(), STModernTramFRender::new);
        event.registerEntityRenderer(ModEntities.STATIONARY_MODERN_TRAM_E.get(), STModernTramERender::new);
        // Block entity renderers use registerBlockEntityRenderer on the same event, keyed by
        // BlockEntityType from ModBlockEntities instead of EntityType. The constructor references
        // therefore receive a block entity render context, not an entity one. Their classes sit
        // beside their block entities in the objects package, not in the client render package.
        event.registerBlockEntityRenderer(ModBlockEntities.RAILWAY_BARRIER_ENTITY.get(), RailwayBarrierRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PLATFORM_DOOR_ENTITY.get(), PlatformDoorRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.OLD_ELEVATOR_DOOR_ENTITY.get(), OldElevatorDoorRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MODERN_ELEVATOR_DOOR_ENTITY.get(), ModernElevatorDoorRender::new);
        // The information screen and the floor and house number displays each have their own
        // renderer class, one per block entity type.
        event.registerBlockEntityRenderer(ModBlockEntities.INFORMATION_SCREEN_ENTITY.get(), InformationScreenRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.FLOOR_NUMBER_ENTITY.get(), FloorNumberRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.HOUSE_NUMBER_ENTITY.get(), HouseNumberRender::new);
        // The line sign block entity has its own renderer, separate from the city and street signs
        // at the end of the list.
        event.registerBlockEntityRenderer(ModBlockEntities.LINE_SIGN_ENTITY.get(), LineSignRender::new);
        // TrafficSpeedRender and UndergroundSpeedRender are distinct classes bound to two distinct
        // block entity types, so a change to one does not affect the other.
        event.registerBlockEntityRenderer(ModBlockEntities.TRAFFIC_SPEED_ENTITY.get(), TrafficSpeedRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.UNDERGROUND_SPEED_ENTITY.get(), UndergroundSpeedRender::new);
        // The city sign and street sign renderers close the list.
        event.registerBlockEntityRenderer(ModBlockEntities.CITY_SIGN_ENTITY.get(), CitySignRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.STREET_SIGN_ENTITY.get(), StreetSignRender::new);
    }
}

/*
 * Binds each entity type held in ModEntities to the renderer that draws it on the client, covering
 * road vehicles, their ridable forms, line builders, seats, tram, train, bus and trolleybus cars,
 * pedestrians, stationary vehicles, signals and doors. Forge calls the one static method once,
 * during client setup on the mod event bus. The method runs straight through a flat list of
 * registrations, with no branches, loops or shared state. Each call pairs an EntityType, read from
 * its RegistryObject at that moment, with a factory that takes the renderer manager and builds a
 * renderer. Forge keeps the factories and calls them later, when it creates the entity renderers,
 * so this method builds no renderer itself.
 */
package com.lanravel.transportmod.entities;

import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.entities.render.RailwayCrossingRender;
import com.lanravel.transportmod.entities.render.SkywayRender;
import com.lanravel.transportmod.entities.render.TrafficBoxSystemRender;
import com.lanravel.transportmod.entities.render.builders.BusBuilderRender;
import com.lanravel.transportmod.entities.render.builders.SkywayBuilderRender;
import com.lanravel.transportmod.entities.render.builders.StreetBuilderRender;
import com.lanravel.transportmod.entities.render.builders.TramBuilderRender;
import com.lanravel.transportmod.entities.render.builders.TrolleybusBuilderRender;
import com.lanravel.transportmod.entities.render.builders.UndergroundBuilderRender;
import com.lanravel.transportmod.entities.render.doors.ModernElevatorDoor2Render;
import com.lanravel.transportmod.entities.render.doors.ModernElevatorDoor3Render;
import com.lanravel.transportmod.entities.render.doors.OldElevatorDoor2Render;
import com.lanravel.transportmod.entities.render.doors.PlatformEdgeDoor1Render;
import com.lanravel.transportmod.entities.render.doors.PlatformEdgeDoorRender;
import com.lanravel.transportmod.entities.render.electricbus.ElectricBusRender;
import com.lanravel.transportmod.entities.render.electricbus.ElectricBusVBRender;
import com.lanravel.transportmod.entities.render.electricbus.ElectricBusVFRender;
import com.lanravel.transportmod.entities.render.longbus.LongBusERender;
import com.lanravel.transportmod.entities.render.longbus.LongBusFRender;
import com.lanravel.transportmod.entities.render.longbus.LongBusVBRender;
import com.lanravel.transportmod.entities.render.longbus.LongBusVERender;
import com.lanravel.transportmod.entities.render.longbus.LongBusVFRender;
import com.lanravel.transportmod.entities.render.longbus.LongBusVLRender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusERender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusFRender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusVBRender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusVERender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusVFRender;
import com.lanravel.transportmod.entities.render.longtrolleybus.LongTrolleybusVLRender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramERender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramFRender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramVBRender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramVERender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramVFRender;
import com.lanravel.transportmod.entities.render.moderntram.ModernTramVLRender;
import com.lanravel.transportmod.entities.render.newtrolleybus.NewTrolleybusRender;
import com.lanravel.transportmod.entities.render.newtrolleybus.NewTrolleybusVBRender;
import com.lanravel.transportmod.entities.render.newtrolleybus.NewTrolleybusVFRender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramERender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramFRender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramVBRender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramVERender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramVFRender;
import com.lanravel.transportmod.entities.render.oldtram.OldTramVLRender;
import com.lanravel.transportmod.entities.render.oldtrolleybus.OldTrolleybusRender;
import com.lanravel.transportmod.entities.render.oldtrolleybus.OldTrolleybusVBRender;
import com.lanravel.transportmod.entities.render.oldtrolleybus.OldTrolleybusVFRender;
import com.lanravel.transportmod.entities.render.pedestrian.DriverRender;
import com.lanravel.transportmod.entities.render.pedestrian.PedestrianRender;
import com.lanravel.transportmod.entities.render.pedestrian.RidersRender;
import com.lanravel.transportmod.entities.render.seats.BusDriverSeatRender;
import com.lanravel.transportmod.entities.render.seats.BusSeatRender;
import com.lanravel.transportmod.entities.render.seats.SkwSeatRender;
import com.lanravel.transportmod.entities.render.seats.TaxiSeatRender;
import com.lanravel.transportmod.entities.render.seats.TrDriverSeatRender;
import com.lanravel.transportmod.entities.render.seats.TrSeatRender;
import com.lanravel.transportmod.entities.render.seats.TramDriverSeatRender;
import com.lanravel.transportmod.entities.render.seats.TramSeatRender;
import com.lanravel.transportmod.entities.render.seats.TrolleybusDriverSeatRender;
import com.lanravel.transportmod.entities.render.seats.TrolleybusSeatRender;
import com.lanravel.transportmod.entities.render.stationary.STElectricBusRender;
import com.lanravel.transportmod.entities.render.stationary.STLongBusERender;
import com.lanravel.transportmod.entities.render.stationary.STLongBusFRender;
import com.lanravel.transportmod.entities.render.stationary.STLongTrolleybusERender;
import com.lanravel.transportmod.entities.render.stationary.STLongTrolleybusFRender;
import com.lanravel.transportmod.entities.render.stationary.STModernTramERender;
import com.lanravel.transportmod.entities.render.stationary.STModernTramFRender;
import com.lanravel.transportmod.entities.render.stationary.STNewTrolleybusRender;
import com.lanravel.transportmod.entities.render.stationary.STOldTramERender;
import com.lanravel.transportmod.entities.render.stationary.STOldTramFRender;
import com.lanravel.transportmod.entities.render.stationary.STOldTrolleybusRender;
import com.lanravel.transportmod.entities.render.traffic.AmbulanceRender;
import com.lanravel.transportmod.entities.render.traffic.ConvertibleDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.ConvertibleRender;
import com.lanravel.transportmod.entities.render.traffic.EMSRender;
import com.lanravel.transportmod.entities.render.traffic.FiretruckRender;
import com.lanravel.transportmod.entities.render.traffic.HatchbackDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.HatchbackRender;
import com.lanravel.transportmod.entities.render.traffic.LorrieDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.LorrieRender;
import com.lanravel.transportmod.entities.render.traffic.MotorbikeDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.MotorbikeRender;
import com.lanravel.transportmod.entities.render.traffic.PoliceCarRender;
import com.lanravel.transportmod.entities.render.traffic.PoliceVanRender;
import com.lanravel.transportmod.entities.render.traffic.RidableAmbulanceRender;
import com.lanravel.transportmod.entities.render.traffic.RidableConvertibleRender;
import com.lanravel.transportmod.entities.render.traffic.RidableEmergencyCarRender;
import com.lanravel.transportmod.entities.render.traffic.RidableFiretruckRender;
import com.lanravel.transportmod.entities.render.traffic.RidableHatchbackRender;
import com.lanravel.transportmod.entities.render.traffic.RidableMotorbikeRender;
import com.lanravel.transportmod.entities.render.traffic.RidablePoliceCarRender;
import com.lanravel.transportmod.entities.render.traffic.RidablePoliceVanRender;
import com.lanravel.transportmod.entities.render.traffic.RidableScooterRender;
import com.lanravel.transportmod.entities.render.traffic.RidableSedanRender;
import com.lanravel.transportmod.entities.render.traffic.RidableTruckRender;
import com.lanravel.transportmod.entities.render.traffic.RidableVanRender;
import com.lanravel.transportmod.entities.render.traffic.SedanDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.SedanRender;
import com.lanravel.transportmod.entities.render.traffic.TaxiRender;
import com.lanravel.transportmod.entities.render.traffic.TruckDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.TruckRender;
import com.lanravel.transportmod.entities.render.traffic.VanDestroyedRender;
import com.lanravel.transportmod.entities.render.traffic.VanRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainERender;
import com.lanravel.transportmod.entities.render.train_a.ATrainFRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainMRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVBRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVCRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVERender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVFRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVLRender;
import com.lanravel.transportmod.entities.render.train_a.ATrainVMRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainERender;
import com.lanravel.transportmod.entities.render.train_b.BTrainFRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainMRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVBRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVCRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVERender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVFRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVLRender;
import com.lanravel.transportmod.entities.render.train_b.BTrainVMRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainERender;
import com.lanravel.transportmod.entities.render.train_c.CTrainFRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainMRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVBRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVCRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVERender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVFRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVLRender;
import com.lanravel.transportmod.entities.render.train_c.CTrainVMRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainERender;
import com.lanravel.transportmod.entities.render.train_d.DTrainFRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainMRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVBRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVCRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVERender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVFRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVLRender;
import com.lanravel.transportmod.entities.render.train_d.DTrainVMRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainERender;
import com.lanravel.transportmod.entities.render.train_e.ETrainFRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainMRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVBRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVCRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVERender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVFRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVLRender;
import com.lanravel.transportmod.entities.render.train_e.ETrainVMRender;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RenderHandler {

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // RegistryObject.get() resolves the EntityType at call time, which works because entity
        // registries are filled before client setup fires; moving these calls to an earlier phase
        // would make get() fail. The six colours are separate entity types, so each needs its own
        // line even though all six share SedanRender. SedanRender::new is a constructor reference
        // that receives only the renderer manager, and nothing per colour is passed, so any
        // difference on screen has to come from the entity or from the renderer class itself.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_WHITE.get(), SedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_RED.get(), SedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_BLACK.get(), SedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_BLUE.get(), SedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_GRAY.get(), SedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_YELLOW.get(), SedanRender::new);
        // The destroyed sedan is its own entity type, with a renderer class of its own instead of
        // the SedanRender shared by the colour types above. Registration order within the method
        // does not matter, because each call only stores a factory under its type and nothing runs
        // until Forge builds the renderers.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SEDAN_DESTROYED.get(), SedanDestroyedRender::new);

        // Same layout as the sedan group: six colour types share ConvertibleRender and the
        // destroyed type gets its own class on the last line. The colour set differs from the
        // sedans', so each group has to be checked against its own constants in ModEntities rather
        // than copied from another.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_BLACK.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_BLUE.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_LIME.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_PINK.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_WHITE.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_YELLOW.get(), ConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CONVERTIBLE_DESTROYED.get(), ConvertibleDestroyedRender::new);

        // Six hatchback colours map to HatchbackRender and the destroyed hatchback to
        // HatchbackDestroyedRender. Adding a colour means adding its EntityType to ModEntities and
        // a matching line here; a constant that does not exist fails to compile, while a type with
        // no line here is simply left without a renderer from this method.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_AQUA.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_BLUE.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_GRAY.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_GREEN.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_PURPLE.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_WHITE.get(), HatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.HATCHBACK_DESTROYED.get(), HatchbackDestroyedRender::new);

        // Trucks follow the same pattern, six colour types to one shared renderer class and a
        // separate class for the destroyed type.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_BLACK.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_BLUE.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_GRAY.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_PURPLE.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_RED.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_WHITE.get(), TruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRUCK_DESTROYED.get(), TruckDestroyedRender::new);

        // Vans likewise register six colour types against VanRender and the destroyed van against
        // VanDestroyedRender.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_BLACK.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_BLUE.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_BROWN.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_GRAY.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_GREEN.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_WHITE.get(), VanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.VAN_DESTROYED.get(), VanDestroyedRender::new);

        // The taxi is a single entity type with one renderer; no colour or destroyed variants of
        // it are registered here. Its seat has its own type and renderer further down.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TAXI.get(), TaxiRender::new);

        // The motorbike has one intact and one destroyed type, each with its own renderer class
        // and no colour variants.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MOTORBIKE.get(), MotorbikeRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MOTORBIKE_DESTROYED.get(), MotorbikeDestroyedRender::new);

        // Lorries have four colour types rather than six, plus the destroyed type, so this group
        // is two lines shorter than the car groups before it.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LORRIE_GREEN.get(), LorrieRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LORRIE_RED.get(), LorrieRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LORRIE_BLUE.get(), LorrieRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LORRIE_YELLOW.get(), LorrieRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LORRIE_DESTROYED.get(), LorrieDestroyedRender::new);

        // Each emergency vehicle has exactly one type and one renderer class, with no colour or
        // destroyed variants. The pairing is set only by these calls and does not follow the
        // names: EMERGENCY_CAR is bound to EMSRender.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.POLICE_CAR.get(), PoliceCarRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.POLICE_VAN.get(), PoliceVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.AMBULANCE.get(), AmbulanceRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.EMERGENCY_CAR.get(), EMSRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.FIRETRUCK.get(), FiretruckRender::new);

        // The ridable types are entity types distinct from the traffic ones above and get their
        // own renderer classes, so a traffic sedan and a ridable sedan of the same colour are
        // drawn by different renderers. None of the ridable groups registers a destroyed variant.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_WHITE.get(), RidableSedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_RED.get(), RidableSedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_BLACK.get(), RidableSedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_BLUE.get(), RidableSedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_GRAY.get(), RidableSedanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SEDAN_YELLOW.get(), RidableSedanRender::new);

        // Six ridable convertible colours share RidableConvertibleRender, with the same colour set
        // as the traffic convertibles.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), RidableConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), RidableConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), RidableConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), RidableConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), RidableConvertibleRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), RidableConvertibleRender::new);

        // Six ridable hatchback colours share RidableHatchbackRender, mirroring the traffic
        // hatchback colours.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_AQUA.get(), RidableHatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_BLUE.get(), RidableHatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_GRAY.get(), RidableHatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_GREEN.get(), RidableHatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_PURPLE.get(), RidableHatchbackRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_HATCHBACK_WHITE.get(), RidableHatchbackRender::new);

        // Six ridable truck colours share RidableTruckRender.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_BLACK.get(), RidableTruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_BLUE.get(), RidableTruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_GRAY.get(), RidableTruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_PURPLE.get(), RidableTruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_RED.get(), RidableTruckRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_TRUCK_WHITE.get(), RidableTruckRender::new);

        // Six ridable van colours share RidableVanRender, with the same colour set as the traffic
        // vans.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_BLACK.get(), RidableVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_BLUE.get(), RidableVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_BROWN.get(), RidableVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_GRAY.get(), RidableVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_GREEN.get(), RidableVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_VAN_WHITE.get(), RidableVanRender::new);

        // The scooter appears only as a ridable type; no traffic scooter is registered in this
        // method, while the motorbike has both forms.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_MOTORBIKE.get(), RidableMotorbikeRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_SCOOTER.get(), RidableScooterRender::new);

        // Each ridable emergency vehicle has its own renderer class. Here the emergency car is
        // drawn by RidableEmergencyCarRender, while its traffic counterpart above uses EMSRender.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_AMBULANCE.get(), RidableAmbulanceRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_POLICE_CAR.get(), RidablePoliceCarRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_POLICE_VAN.get(), RidablePoliceVanRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_EMERGENCY_CAR.get(), RidableEmergencyCarRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDABLE_FIRETRUCK.get(), RidableFiretruckRender::new);

        // Each line-builder entity type has its own renderer class, and none are shared between
        // builders.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRAM_LINE_BUILDER.get(), TramBuilderRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.UNDERGROUND_TRACK_BUILDER.get(), UndergroundBuilderRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TROLLEYBUS_LINE_BUILDER.get(), TrolleybusBuilderRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BUS_LINE_BUILDER.get(), BusBuilderRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STREET_BUILDER.get(), StreetBuilderRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SKYWAY_LINE_BUILDER.get(), SkywayBuilderRender::new);

        // Two tram seat types share TramSeatRender, and the driver seat has a class of its own.
        // Since the renderer only receives the manager, the two seat types are told apart by their
        // entity type, not by anything passed here.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRAM_SEAT.get(), TramSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRAM_SEAT_180.get(), TramSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRAM_DRIVER_SEAT.get(), TramDriverSeatRender::new);

        // Four TR seat types share TrSeatRender and the TR driver seat has its own renderer.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TR_SEAT.get(), TrSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TR_SEAT_0.get(), TrSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TR_SEAT_90.get(), TrSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TR_SEAT_180.get(), TrSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TR_DRIVER_SEAT.get(), TrDriverSeatRender::new);

        // Three trolleybus seat types share TrolleybusSeatRender, and the driver seat uses
        // TrolleybusDriverSeatRender.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TROLLEYBUS_SEAT.get(), TrolleybusSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TROLLEYBUS_SEAT_90.get(), TrolleybusSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TROLLEYBUS_SEAT_180.get(), TrolleybusSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), TrolleybusDriverSeatRender::new);

        // Two bus seat types share BusSeatRender, and the bus driver seat has its own class.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BUS_SEAT.get(), BusSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BUS_SEAT_180.get(), BusSeatRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BUS_DRIVER_SEAT.get(), BusDriverSeatRender::new);

        // SKW_SEAT is a single seat type with one renderer.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SKW_SEAT.get(), SkwSeatRender::new);

        // The taxi seat is a single type with its own renderer, separate from the taxi body
        // registered above.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TAXI_SEAT.get(), TaxiSeatRender::new);

        // Each old-tram car type has its own renderer class, one class per suffix, so six lines
        // bind six classes. A new car type needs both a new constant and a new renderer line here.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_F.get(), OldTramFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_E.get(), OldTramERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_VB.get(), OldTramVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_VF.get(), OldTramVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_VE.get(), OldTramVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TRAM_VL.get(), OldTramVLRender::new);

        // The modern tram uses the same six suffixes as the old tram, each again with its own
        // renderer class.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_F.get(), ModernTramFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_E.get(), ModernTramERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_VB.get(), ModernTramVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_VF.get(), ModernTramVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_VE.get(), ModernTramVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_TRAM_VL.get(), ModernTramVLRender::new);

        // Train group A binds nine car types to nine renderer classes. Groups A to E all use the
        // same nine suffixes, so a suffix added to one train has to be added to each group on its
        // own.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_F.get(), ATrainFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_M.get(), ATrainMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_E.get(), ATrainERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VB.get(), ATrainVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VF.get(), ATrainVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VC.get(), ATrainVCRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VM.get(), ATrainVMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VE.get(), ATrainVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.A_TRAIN_VL.get(), ATrainVLRender::new);

        // Train group B repeats the nine-type layout of group A with its own classes.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_F.get(), BTrainFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_M.get(), BTrainMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_E.get(), BTrainERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VB.get(), BTrainVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VF.get(), BTrainVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VC.get(), BTrainVCRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VM.get(), BTrainVMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VE.get(), BTrainVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.B_TRAIN_VL.get(), BTrainVLRender::new);

        // Train group C repeats the same nine-type layout.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_F.get(), CTrainFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_M.get(), CTrainMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_E.get(), CTrainERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VB.get(), CTrainVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VF.get(), CTrainVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VC.get(), CTrainVCRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VM.get(), CTrainVMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VE.get(), CTrainVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.C_TRAIN_VL.get(), CTrainVLRender::new);

        // Train group D repeats the same nine-type layout.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_F.get(), DTrainFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_M.get(), DTrainMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_E.get(), DTrainERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VB.get(), DTrainVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VF.get(), DTrainVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VC.get(), DTrainVCRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VM.get(), DTrainVMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VE.get(), DTrainVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.D_TRAIN_VL.get(), DTrainVLRender::new);

        // Train group E repeats the same nine-type layout and closes the train registrations.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_F.get(), ETrainFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_M.get(), ETrainMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_E.get(), ETrainERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VB.get(), ETrainVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VF.get(), ETrainVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VC.get(), ETrainVCRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VM.get(), ETrainVMRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VE.get(), ETrainVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.E_TRAIN_VL.get(), ETrainVLRender::new);

        // The new trolleybus has three types, the base type plus VB and VF, each with its own
        // renderer class.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.NEW_TROLLEYBUS.get(), NewTrolleybusRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.NEW_TROLLEYBUS_VB.get(), NewTrolleybusVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.NEW_TROLLEYBUS_VF.get(), NewTrolleybusVFRender::new);

        // The old trolleybus uses the same three-type layout as the new one.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TROLLEYBUS.get(), OldTrolleybusRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TROLLEYBUS_VB.get(), OldTrolleybusVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_TROLLEYBUS_VF.get(), OldTrolleybusVFRender::new);

        // The long trolleybus uses the six suffixes of the trams, each with its own class.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_F.get(), LongTrolleybusFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_E.get(), LongTrolleybusERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_VB.get(), LongTrolleybusVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_VF.get(), LongTrolleybusVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_VE.get(), LongTrolleybusVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_TROLLEYBUS_VL.get(), LongTrolleybusVLRender::new);

        // The electric bus has the three-type layout of the short trolleybuses.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.ELECTRIC_BUS.get(), ElectricBusRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.ELECTRIC_BUS_VB.get(), ElectricBusVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.ELECTRIC_BUS_VF.get(), ElectricBusVFRender::new);

        // The long bus uses the six-type layout of the long trolleybus.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_F.get(), LongBusFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_E.get(), LongBusERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_VB.get(), LongBusVBRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_VF.get(), LongBusVFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_VE.get(), LongBusVERender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.LONG_BUS_VL.get(), LongBusVLRender::new);

        // The lambda (manager) -> new PedestrianRender(manager) does the same as the constructor
        // reference PedestrianRender::new used elsewhere; both give Forge a factory from the
        // renderer manager to a renderer. All twenty-four pedestrian types share PedestrianRender,
        // so adding a pedestrian type needs only a new constant and one more line of this form.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_1.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_2.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_3.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_4.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_5.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_6.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_7.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_8.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_9.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_10.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_11.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_12.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_13.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_14.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_15.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_16.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_17.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_18.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_19.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_20.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_21.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_22.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_23.get(), (manager) -> new PedestrianRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PEDESTRIAN_24.get(), (manager) -> new PedestrianRender(manager));
        // The driver and the riders each have a renderer class of their own, separate from the one
        // shared by the numbered pedestrians.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.DRIVER.get(), (manager) -> new DriverRender(manager));
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RIDERS.get(), (manager) -> new RidersRender(manager));

        // The skyway entity is registered with a lambda, the same form as the pedestrians.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SKYWAY.get(), (manager) -> new SkywayRender(manager));

        // Stationary types are separate entity types with ST renderer classes of their own. They
        // exist only for the F and E suffixes of the six-type vehicles and as a single type for
        // the three-type ones; no stationary train types are registered here.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_ELECTRIC_BUS.get(), STElectricBusRender::new);

        // The stationary long bus registers only its F and E types, not the four V types of the
        // moving long bus.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_LONG_BUS_F.get(), STLongBusFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_LONG_BUS_E.get(), STLongBusERender::new);

        // The stationary new trolleybus has one type, matching the base type of the moving
        // vehicle.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), STNewTrolleybusRender::new);

        // The stationary old trolleybus likewise has a single type.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), STOldTrolleybusRender::new);

        // The stationary long trolleybus registers F and E, as the stationary long bus does.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), STLongTrolleybusFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), STLongTrolleybusERender::new);

        // The stationary old tram registers F and E with their own ST renderers.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_OLD_TRAM_F.get(), STOldTramFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_OLD_TRAM_E.get(), STOldTramERender::new);

        // The stationary modern tram registers F and E, mirroring the stationary old tram.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_MODERN_TRAM_F.get(), STModernTramFRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.STATIONARY_MODERN_TRAM_E.get(), STModernTramERender::new);

        // The traffic box system and the railway crossing are entities, not blocks, so they are
        // drawn only through the renderers registered here.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TRAFFICBOX_SYSTEM.get(), TrafficBoxSystemRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.RAILWAY_CROSSING.get(), RailwayCrossingRender::new);

        // The two platform edge door types each have their own renderer class, with no sharing
        // between them.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PLATFORM_EDGE_DOOR.get(), PlatformEdgeDoorRender::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.PLATFORM_EDGE_DOOR1.get(), PlatformEdgeDoor1Render::new);

        // Each elevator door type has its own renderer class; these three calls end the list, and
        // the method returns nothing after storing the last factory.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.OLD_ELEVATOR_DOOR2.get(), OldElevatorDoor2Render::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_ELEVATOR_DOOR2.get(), ModernElevatorDoor2Render::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.MODERN_ELEVATOR_DOOR3.get(), ModernElevatorDoor3Render::new);
    }
}

/*
 * Registers the mod's block entity types with Forge under the "transportmod" namespace, each
 * pairing one block entity class's constructor with one block from ModBlocks. Every constant is a
 * RegistryObject handed out by the single DeferredRegister BLOCK_ENTITIES. Forge runs the builder
 * lambdas when it fires block entity type registration, not when this class loads. Game code
 * reaches a type through the constant's get(), which works only after that registration. The block
 * lookups inside each lambda likewise depend on ModBlocks being registered first.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.blockentities.atm.ATMBlockEntity;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySignBlockEntity;
import com.lanravel.transportmod.objects.blockentities.detector.DetectorBlockEntity;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlockEntity;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumberBlockEntity;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMachineBlockEntity;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumberBlockEntity;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenBlockEntity;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSignBlockEntity;
import com.lanravel.transportmod.objects.blockentities.modern_elevator_door.ModernElevatorDoorBlockEntity;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoorBlockEntity;
import com.lanravel.transportmod.objects.blockentities.pedestrian_traffic_light.TrafficLightPedestrianBlockEntity;
import com.lanravel.transportmod.objects.blockentities.platform_door.PlatformDoorBlockEntity;
import com.lanravel.transportmod.objects.blockentities.railway_barrier.RailwayBarrierBlockEntity;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeedBlockEntity;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.objects.blockentities.stop.StopBlockEntity;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSignBlockEntity;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineBlockEntity;
import com.lanravel.transportmod.objects.blockentities.traffic_light.TrafficLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.trafficbox.TrafficboxBlockEntity;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLightBlockEntity;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerBlockEntity;
import com.lanravel.transportmod.objects.blockentities.turn.TurnBlockEntity;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeedBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Final holder of static registry handles; none of its fields is reassigned after class
 * initialization, so the constants can be read from anywhere once registration has run.
 */
public final class ModBlockEntities {
    /**
     * Entries collected here reach the game only after this register is attached to the mod event
     * bus. The namespace string forms ids such as transportmod:ticket_machine_entity, and
     * registering the same name twice on this register throws.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "transportmod");

    /**
     * Pattern repeated by every entry below: the constructor reference becomes the factory the
     * game calls to create the block entity, the block passed beside it is the block this type is
     * tied to, and m_58966_ is then called with null. Adding a block entity means adding a
     * constant in this shape plus the matching block in ModBlocks.
     */
    public static final RegistryObject<BlockEntityType<TicketMachineBlockEntity>> TICKET_MACHINE_ENTITY = BLOCK_ENTITIES.register("ticket_machine_entity",
            () -> BlockEntityType.Builder.m_155273_(TicketMachineBlockEntity::new,
                    ModBlocks.TICKET_MACHINE.get()).m_58966_(null));
    
    /**
     * ModBlocks.FUEL_MACHINE.get() stays inside the supplier on purpose; calling it in a plain
     * field initializer would run at class load, before blocks exist, and fail.
     */
    public static final RegistryObject<BlockEntityType<FuelMachineBlockEntity>> FUEL_MACHINE_ENTITY = BLOCK_ENTITIES.register("fuel_machine_entity",
            () -> BlockEntityType.Builder.m_155273_(FuelMachineBlockEntity::new,
                    ModBlocks.FUEL_MACHINE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FactoryBlockEntity>> FACTORY_ENTITY = BLOCK_ENTITIES.register("factory_entity",
            () -> BlockEntityType.Builder.m_155273_(FactoryBlockEntity::new,
                    ModBlocks.FACTORY.get()).m_58966_(null));

    /**
     * Saved block entities carry their registry id, so renaming a string such as atm_entity leaves
     * data in existing worlds pointing at an id that no longer resolves.
     */
    public static final RegistryObject<BlockEntityType<ATMBlockEntity>> ATM_ENTITY = BLOCK_ENTITIES.register("atm_entity",
            () -> BlockEntityType.Builder.m_155273_(ATMBlockEntity::new,
                    ModBlocks.ATM.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RailwayBarrierBlockEntity>> RAILWAY_BARRIER_ENTITY = BLOCK_ENTITIES.register("railway_barrier_entity",
            () -> BlockEntityType.Builder.m_155273_(RailwayBarrierBlockEntity::new,
                    ModBlocks.RAILWAY_BARRIER.get()).m_58966_(null));

    /**
     * Each door kind, platform door here and the two elevator doors below, gets its own type bound
     * to its own block; sharing one type across several blocks would mean listing all of them in a
     * single builder call.
     */
    public static final RegistryObject<BlockEntityType<PlatformDoorBlockEntity>> PLATFORM_DOOR_ENTITY = BLOCK_ENTITIES.register("platform_door_entity",
            () -> BlockEntityType.Builder.m_155273_(PlatformDoorBlockEntity::new,
                    ModBlocks.PLATFORM_DOOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OldElevatorDoorBlockEntity>> OLD_ELEVATOR_DOOR_ENTITY = BLOCK_ENTITIES.register("old_elevator_door_entity",
            () -> BlockEntityType.Builder.m_155273_(OldElevatorDoorBlockEntity::new,
                    ModBlocks.OLD_ELEVATOR_DOOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ModernElevatorDoorBlockEntity>> MODERN_ELEVATOR_DOOR_ENTITY = BLOCK_ENTITIES.register("modern_elevator_door_entity",
            () -> BlockEntityType.Builder.m_155273_(ModernElevatorDoorBlockEntity::new,
                    ModBlocks.MODERN_ELEVATOR_DOOR.get()).m_58966_(null));

    /**
     * Like every entry, the string names the type only; which block places this entity is decided
     * solely by the ModBlocks field passed to the builder.
     */
    public static final RegistryObject<BlockEntityType<TransportSpawnerBlockEntity>> TRANSPORT_SPAWNER_ENTITY = BLOCK_ENTITIES.register("transport_spawner_entity",
            () -> BlockEntityType.Builder.m_155273_(TransportSpawnerBlockEntity::new,
                    ModBlocks.TRANSPORT_SPAWNER.get()).m_58966_(null));
    
    /**
     * The station and stop entries are separate types, each with its own class and block, so data
     * kept by one is never read through the other's type.
     */
    public static final RegistryObject<BlockEntityType<StationBlockEntity>> STATION_ENTITY = BLOCK_ENTITIES.register("station_entity",
            () -> BlockEntityType.Builder.m_155273_(StationBlockEntity::new,
                    ModBlocks.STATION.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TurnBlockEntity>> TURN_ENTITY = BLOCK_ENTITIES.register("turn_entity",
            () -> BlockEntityType.Builder.m_155273_(TurnBlockEntity::new,
                    ModBlocks.TURN.get()).m_58966_(null));

    /**
     * The field and registry name say detector, but the bound block is ModBlocks.TRAFFIC_DETECTOR;
     * trace usage by the block field rather than by name.
     */
    public static final RegistryObject<BlockEntityType<DetectorBlockEntity>> DETECTOR_ENTITY = BLOCK_ENTITIES.register("detector_entity",
            () -> BlockEntityType.Builder.m_155273_(DetectorBlockEntity::new,
                    ModBlocks.TRAFFIC_DETECTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<StopBlockEntity>> STOP_ENTITY = BLOCK_ENTITIES.register("stop_entity",
            () -> BlockEntityType.Builder.m_155273_(StopBlockEntity::new,
                    ModBlocks.STOP.get()).m_58966_(null));

    /**
     * The trafficbox id is written without an underscore, unlike the traffic_light ids below; the
     * registry name must keep this exact spelling for saved data to resolve.
     */
    public static final RegistryObject<BlockEntityType<TrafficboxBlockEntity>> TRAFFICBOX_ENTITY = BLOCK_ENTITIES.register("trafficbox_entity",
            () -> BlockEntityType.Builder.m_155273_(TrafficboxBlockEntity::new,
                    ModBlocks.TRAFFICBOX.get()).m_58966_(null));

    /**
     * Bound only to REGULAR_TRAFFIC_LIGHT; the pedestrian, junction and tram lights below have
     * their own classes and types, so changes here do not reach them.
     */
    public static final RegistryObject<BlockEntityType<TrafficLightBlockEntity>> TRAFFIC_LIGHT_ENTITY = BLOCK_ENTITIES.register("traffic_light_entity",
            () -> BlockEntityType.Builder.m_155273_(TrafficLightBlockEntity::new,
                    ModBlocks.REGULAR_TRAFFIC_LIGHT.get()).m_58966_(null));

    /**
     * The registry name orders the words as traffic_light_pedestrian, while the block field is
     * PEDESTRIAN_TRAFFIC_LIGHT; both describe this one pairing.
     */
    public static final RegistryObject<BlockEntityType<TrafficLightPedestrianBlockEntity>> TRAFFIC_LIGHT_PEDESTRIAN_ENTITY = BLOCK_ENTITIES.register("traffic_light_pedestrian_entity",
            () -> BlockEntityType.Builder.m_155273_(TrafficLightPedestrianBlockEntity::new,
                    ModBlocks.PEDESTRIAN_TRAFFIC_LIGHT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<InformationScreenBlockEntity>> INFORMATION_SCREEN_ENTITY = BLOCK_ENTITIES.register("information_screen_entity",
            () -> BlockEntityType.Builder.m_155273_(InformationScreenBlockEntity::new,
                    ModBlocks.INFORMATION_SCREEN.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<JunctionLightBlockEntity>> JUNCTION_LIGHT_ENTITY = BLOCK_ENTITIES.register("junction_light_entity",
            () -> BlockEntityType.Builder.m_155273_(JunctionLightBlockEntity::new,
                    ModBlocks.JUNCTION_LIGHT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TramTrafficLightBlockEntity>> TRAM_TRAFFIC_LIGHT_ENTITY = BLOCK_ENTITIES.register("tram_traffic_light_entity",
            () -> BlockEntityType.Builder.m_155273_(TramTrafficLightBlockEntity::new,
                    ModBlocks.TRAM_TRAFFIC_LIGHT.get()).m_58966_(null));

    /**
     * Floor number, house number and line sign are three separate pairings; each constructor
     * reference must match the generic type in its own RegistryObject or the assignment will not
     * compile.
     */
    public static final RegistryObject<BlockEntityType<FloorNumberBlockEntity>> FLOOR_NUMBER_ENTITY = BLOCK_ENTITIES.register("floor_number_entity",
            () -> BlockEntityType.Builder.m_155273_(FloorNumberBlockEntity::new,
                    ModBlocks.FLOOR_NUMBER.get()).m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<HouseNumberBlockEntity>> HOUSE_NUMBER_ENTITY = BLOCK_ENTITIES.register("house_number_entity",
            () -> BlockEntityType.Builder.m_155273_(HouseNumberBlockEntity::new,
                    ModBlocks.HOUSE_NUMBER.get()).m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<LineSignBlockEntity>> LINE_SIGN_ENTITY = BLOCK_ENTITIES.register("line_sign_entity",
            () -> BlockEntityType.Builder.m_155273_(LineSignBlockEntity::new,
                    ModBlocks.LINE_SIGN.get()).m_58966_(null));

    /**
     * Road and underground speed blocks use distinct types whose registry names differ only by
     * prefix, so new variants need a prefix that keeps them unique.
     */
    public static final RegistryObject<BlockEntityType<TrafficSpeedBlockEntity>> TRAFFIC_SPEED_ENTITY = BLOCK_ENTITIES.register("traffic_speed_entity",
            () -> BlockEntityType.Builder.m_155273_(TrafficSpeedBlockEntity::new,
                    ModBlocks.TRAFFIC_SPEED.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<UndergroundSpeedBlockEntity>> UNDERGROUND_SPEED_ENTITY = BLOCK_ENTITIES.register("underground_speed_entity",
            () -> BlockEntityType.Builder.m_155273_(UndergroundSpeedBlockEntity::new,
                    ModBlocks.UNDERGROUND_SPEED.get()).m_58966_(null));

    /**
     * City sign and street sign stay separate types even though both are signs, since each binds a
     * different class to a different block.
     */
    public static final RegistryObject<BlockEntityType<CitySignBlockEntity>> CITY_SIGN_ENTITY = BLOCK_ENTITIES.register("city_sign_entity",
            () -> BlockEntityType.Builder.m_155273_(CitySignBlockEntity::new,
                    ModBlocks.CITY_SIGN.get()).m_58966_(null));

    /**
     * Bound to STREET_NAME_SIGN, whose field name differs from the street_sign registry name; look
     * up the block under that field when changing this pairing.
     */
    public static final RegistryObject<BlockEntityType<StreetSignBlockEntity>> STREET_SIGN_ENTITY = BLOCK_ENTITIES.register("street_sign_entity",
            () -> BlockEntityType.Builder.m_155273_(StreetSignBlockEntity::new,
                    ModBlocks.STREET_NAME_SIGN.get()).m_58966_(null));
}

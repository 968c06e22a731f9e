/*
 * Declares every block the mod adds, through one Forge DeferredRegister for the block registry
 * under the namespace "transportmod", with one public static RegistryObject handle per block. Each
 * register call stores only a name and a constructor reference. The constructor runs later, when
 * Forge fires the block registry event and the register hands over its entries. Other code reaches
 * a block through its handle's get(), which only returns a value after that event has filled the
 * handle. Several names reuse one block class, so one class backs many ids, such as six
 * traffic-light variants or sixteen slab colors per material.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.blockentities.atm.ATMBlock;
import com.lanravel.transportmod.objects.blockentities.city_sign.CitySign;
import com.lanravel.transportmod.objects.blockentities.detector.Detector;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlock;
import com.lanravel.transportmod.objects.blockentities.floor_number.FloorNumber;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMachineBlock;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreen;
import com.lanravel.transportmod.objects.blockentities.junction_light.JunctionLight;
import com.lanravel.transportmod.objects.blockentities.line_sign.LineSign;
import com.lanravel.transportmod.objects.blockentities.modern_elevator_door.ModernElevatorDoor;
import com.lanravel.transportmod.objects.blockentities.old_elevator_door.OldElevatorDoor;
import com.lanravel.transportmod.objects.blockentities.pedestrian_traffic_light.TrafficLightPedestrian;
import com.lanravel.transportmod.objects.blockentities.platform_door.PlatformDoor;
import com.lanravel.transportmod.objects.blockentities.railway_barrier.RailwayBarrier;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeed;
import com.lanravel.transportmod.objects.blockentities.station.Station;
import com.lanravel.transportmod.objects.blockentities.stop.Stop;
import com.lanravel.transportmod.objects.blockentities.street_sign.StreetSign;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineBlock;
import com.lanravel.transportmod.objects.blockentities.traffic_light.TrafficLight;
import com.lanravel.transportmod.objects.blockentities.trafficbox.TrafficBox;
import com.lanravel.transportmod.objects.blockentities.tram_traffic_light.TramTrafficLight;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawner;
import com.lanravel.transportmod.objects.blockentities.turn.Turn;
import com.lanravel.transportmod.objects.blockentities.underground_speed.UndergroundSpeed;
import com.lanravel.transportmod.objects.blocks.ArrowSign;
import com.lanravel.transportmod.objects.blocks.Ballast;
import com.lanravel.transportmod.objects.blocks.BallastSlab;
import com.lanravel.transportmod.objects.blocks.Bell;
import com.lanravel.transportmod.objects.blocks.CarLight;
import com.lanravel.transportmod.objects.blocks.ClockBlue;
import com.lanravel.transportmod.objects.blocks.ClockGreen;
import com.lanravel.transportmod.objects.blocks.ClockRed;
import com.lanravel.transportmod.objects.blocks.ClockWhite;
import com.lanravel.transportmod.objects.blocks.Computer;
import com.lanravel.transportmod.objects.blocks.ConcreteSlab;
import com.lanravel.transportmod.objects.blocks.Cone;
import com.lanravel.transportmod.objects.blocks.Crossing;
import com.lanravel.transportmod.objects.blocks.Despawner;
import com.lanravel.transportmod.objects.blocks.ElectricLine;
import com.lanravel.transportmod.objects.blocks.ElevatorBtn;
import com.lanravel.transportmod.objects.blocks.ElevatorDoorTop;
import com.lanravel.transportmod.objects.blocks.ElevatorOperatePanel;
import com.lanravel.transportmod.objects.blocks.EmergencyScene;
import com.lanravel.transportmod.objects.blocks.EscalatorBase;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltDown;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltUp;
import com.lanravel.transportmod.objects.blocks.EscalatorIndicator;
import com.lanravel.transportmod.objects.blocks.EscalatorSide;
import com.lanravel.transportmod.objects.blocks.FireAlarm;
import com.lanravel.transportmod.objects.blocks.GateExit;
import com.lanravel.transportmod.objects.blocks.GateIn;
import com.lanravel.transportmod.objects.blocks.LampPlate;
import com.lanravel.transportmod.objects.blocks.OldPoweredRail3;
import com.lanravel.transportmod.objects.blocks.OldPoweredRail4;
import com.lanravel.transportmod.objects.blocks.OldRail;
import com.lanravel.transportmod.objects.blocks.OldRailwayEnd;
import com.lanravel.transportmod.objects.blocks.OldTramTracks;
import com.lanravel.transportmod.objects.blocks.PedestrianSpawner;
import com.lanravel.transportmod.objects.blocks.PlatformBarrier;
import com.lanravel.transportmod.objects.blocks.PlatformBarrierGate;
import com.lanravel.transportmod.objects.blocks.PlatformClosed;
import com.lanravel.transportmod.objects.blocks.PlatformEdgeLine;
import com.lanravel.transportmod.objects.blocks.PlatformEdgeScreen;
import com.lanravel.transportmod.objects.blocks.PoweredRail3;
import com.lanravel.transportmod.objects.blocks.PoweredRail4;
import com.lanravel.transportmod.objects.blocks.Rail;
import com.lanravel.transportmod.objects.blocks.RailCrossing;
import com.lanravel.transportmod.objects.blocks.RailwayEnd;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficAuto;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficCaution;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficFull;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficJunction;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficRegular;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficSignalBarrier;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficStandard2;
import com.lanravel.transportmod.objects.blocks.RailwayTrafficStandard3;
import com.lanravel.transportmod.objects.blocks.RainStopper;
import com.lanravel.transportmod.objects.blocks.RoadClosed;
import com.lanravel.transportmod.objects.blocks.SewerCover;
import com.lanravel.transportmod.objects.blocks.SharpTurnSign;
import com.lanravel.transportmod.objects.blocks.SkwRail;
import com.lanravel.transportmod.objects.blocks.SmokeDetector;
import com.lanravel.transportmod.objects.blocks.StreetlightLight;
import com.lanravel.transportmod.objects.blocks.Streetpost;
import com.lanravel.transportmod.objects.blocks.TrafficSignArrow;
import com.lanravel.transportmod.objects.blocks.TrafficSignParking;
import com.lanravel.transportmod.objects.blocks.TrafficSignRound;
import com.lanravel.transportmod.objects.blocks.TrafficSignSquare;
import com.lanravel.transportmod.objects.blocks.TrafficSignTriangle;
import com.lanravel.transportmod.objects.blocks.TrafficSpawner;
import com.lanravel.transportmod.objects.blocks.TrainStopMarking;
import com.lanravel.transportmod.objects.blocks.TramTracks;
import com.lanravel.transportmod.objects.blocks.TrolleybusLine;
import com.lanravel.transportmod.objects.blocks.Trolleypoles;
import com.lanravel.transportmod.objects.blocks.WoolSlab;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no instances and no methods; all of its work is done by static field initializers. These
 * run once, top to bottom, when the class is first loaded, so loading this class is what queues
 * every registration below.
 */
public class ModBlocks {
    /**
     * Must stay above every other field, because each initializer below calls BLOCKS.register and
     * Java runs static initializers in textual order. The namespace string is prefixed to every
     * name below, so "traffic_spawner" becomes the id transportmod:traffic_spawner.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "transportmod");

/**
 * The constructor reference is the Supplier Forge calls when the registry event fires, so
 * TrafficSpawner needs a no-argument constructor. The call yields the one Block object for this
 * id, and every placed traffic spawner shares that object, so any per-position data has to live in
 * block state or a block entity.
 */
public static final RegistryObject<Block> TRAFFIC_SPAWNER = BLOCKS.register("traffic_spawner", TrafficSpawner::new);

public static final RegistryObject<Block> PEDESTRIAN_SPAWNER = BLOCKS.register("pedestrian_spawner", PedestrianSpawner::new);
/**
 * The field is named TRAFFIC_DESPAWNER, but the class is Despawner. Resource files and commands
 * refer to the block by the id string "traffic_despawner", never by the field name.
 */
public static final RegistryObject<Block> TRAFFIC_DESPAWNER = BLOCKS.register("traffic_despawner", Despawner::new);
/**
 * Turn, Station, Stop and Detector are imported from the blockentities packages. Here they
 * register exactly like plain blocks, because the registry only sees a Block, whatever else the
 * class attaches.
 */
public static final RegistryObject<Block> TURN = BLOCKS.register("turn", Turn::new);
public static final RegistryObject<Block> BELL = BLOCKS.register("bell", Bell::new);
/**
 * Saved worlds refer to placed blocks by these id strings. Renaming a string cuts the link to
 * blocks already placed under the old id, while renaming only the Java field is harmless to saves.
 */
public static final RegistryObject<Block> STATION = BLOCKS.register("station", Station::new);
public static final RegistryObject<Block> STOP = BLOCKS.register("stop", Stop::new);
public static final RegistryObject<Block> EMERGENCY_SCENE = BLOCKS.register("emergency_scene", EmergencyScene::new);
/**
 * The field is named TRAFFIC_DETECTOR and the id is "traffic_detector", while the class is simply
 * Detector.
 */
public static final RegistryObject<Block> TRAFFIC_DETECTOR = BLOCKS.register("traffic_detector", Detector::new);
public static final RegistryObject<Block> TROLLEYPOLES = BLOCKS.register("trolleypoles", Trolleypoles::new);
public static final RegistryObject<Block> TRAFFICBOX = BLOCKS.register("trafficbox", TrafficBox::new);
public static final RegistryObject<Block> ELECTRIC_LINE= BLOCKS.register("electric_line", ElectricLine::new);
public static final RegistryObject<Block> TROLLEYBUS_LINE= BLOCKS.register("trolleybus_line", TrolleybusLine::new);
/**
 * Each rail kind from here to the tram tracks has its own class, and several have an old_ twin
 * with a separate class. These ids do not share one class the way the slabs below do.
 */
public static final RegistryObject<Block> SKW_RAIL = BLOCKS.register("skw_rail", SkwRail::new);
public static final RegistryObject<Block> RAIL = BLOCKS.register("rail", Rail::new);
public static final RegistryObject<Block> OLD_RAIL = BLOCKS.register("old_rail", OldRail::new);
public static final RegistryObject<Block> POWERED_RAIL3 = BLOCKS.register("powered_rail3", PoweredRail3::new);
public static final RegistryObject<Block> OLD_POWERED_RAIL3 = BLOCKS.register("old_powered_rail3", OldPoweredRail3::new);
public static final RegistryObject<Block> POWERED_RAIL4 = BLOCKS.register("powered_rail4", PoweredRail4::new);
public static final RegistryObject<Block> OLD_POWERED_RAIL4 = BLOCKS.register("old_powered_rail4", OldPoweredRail4::new);
public static final RegistryObject<Block> TRAM_TRACKS = BLOCKS.register("tram_tracks", TramTracks::new);
public static final RegistryObject<Block> OLD_TRAM_TRACKS = BLOCKS.register("old_tram_tracks", OldTramTracks::new);
public static final RegistryObject<Block> RAIL_CROSSING = BLOCKS.register("rail_crossing", RailCrossing::new);
/**
 * The next six ids all build TrafficLight. Each register call gets its own instance, so the six
 * behave alike and can differ only through data keyed by their own id, such as blockstate and
 * model files. Comparing a block against one of these handles tells the variants apart, while an
 * instanceof TrafficLight check matches all six.
 */
public static final RegistryObject<Block> REGULAR_TRAFFIC_LIGHT = BLOCKS.register("regular_traffic_light", TrafficLight::new);
public static final RegistryObject<Block> LEFT_TRAFFIC_LIGHT = BLOCKS.register("left_traffic_light", TrafficLight::new);
public static final RegistryObject<Block> RIGHT_TRAFFIC_LIGHT = BLOCKS.register("right_traffic_light", TrafficLight::new);
public static final RegistryObject<Block> TRANSPORT_TRAFFIC_LIGHT = BLOCKS.register("transport_traffic_light", TrafficLight::new);
public static final RegistryObject<Block> TRANSPORT_LEFT_TRAFFIC_LIGHT = BLOCKS.register("transport_left_traffic_light", TrafficLight::new);
public static final RegistryObject<Block> TRANSPORT_RIGHT_TRAFFIC_LIGHT = BLOCKS.register("transport_right_traffic_light", TrafficLight::new);
/**
 * The pedestrian light uses its own class, TrafficLightPedestrian, so it does not match an
 * instanceof TrafficLight check the way the six ids above do.
 */
public static final RegistryObject<Block> PEDESTRIAN_TRAFFIC_LIGHT = BLOCKS.register("pedestrian_traffic_light", TrafficLightPedestrian::new);
/**
 * Sixteen ids follow, one per dye color from white to black, all built by ConcreteSlab::new with
 * no argument. The color is therefore carried only by the id and the resources looked up under it,
 * and adding a color takes one more line with a new id.
 */
public static final RegistryObject<Block> WHITE_CONCRETE_SLAB = BLOCKS.register("white_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> ORANGE_CONCRETE_SLAB = BLOCKS.register("orange_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> MAGENTA_CONCRETE_SLAB = BLOCKS.register("magenta_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> LIGHT_BLUE_CONCRETE_SLAB = BLOCKS.register("light_blue_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> YELLOW_CONCRETE_SLAB = BLOCKS.register("yellow_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> LIME_CONCRETE_SLAB = BLOCKS.register("lime_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> PINK_CONCRETE_SLAB = BLOCKS.register("pink_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> GRAY_CONCRETE_SLAB = BLOCKS.register("gray_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_SLAB = BLOCKS.register("light_gray_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> CYAN_CONCRETE_SLAB = BLOCKS.register("cyan_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> PURPLE_CONCRETE_SLAB = BLOCKS.register("purple_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> BLUE_CONCRETE_SLAB = BLOCKS.register("blue_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> BROWN_CONCRETE_SLAB = BLOCKS.register("brown_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> GREEN_CONCRETE_SLAB = BLOCKS.register("green_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> RED_CONCRETE_SLAB = BLOCKS.register("red_concrete_slab", ConcreteSlab::new);
public static final RegistryObject<Block> BLACK_CONCRETE_SLAB = BLOCKS.register("black_concrete_slab", ConcreteSlab::new);
/**
 * Sixteen wool slab ids in the same color order as the concrete slabs, all sharing WoolSlab. As
 * with the concrete slabs, the color exists only in the id.
 */
public static final RegistryObject<Block> WHITE_WOOL_SLAB = BLOCKS.register("white_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> ORANGE_WOOL_SLAB = BLOCKS.register("orange_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> MAGENTA_WOOL_SLAB = BLOCKS.register("magenta_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> LIGHT_BLUE_WOOL_SLAB = BLOCKS.register("light_blue_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> YELLOW_WOOL_SLAB = BLOCKS.register("yellow_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> LIME_WOOL_SLAB = BLOCKS.register("lime_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> PINK_WOOL_SLAB = BLOCKS.register("pink_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> GRAY_WOOL_SLAB = BLOCKS.register("gray_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> LIGHT_GRAY_WOOL_SLAB = BLOCKS.register("light_gray_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> CYAN_WOOL_SLAB = BLOCKS.register("cyan_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> PURPLE_WOOL_SLAB = BLOCKS.register("purple_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> BLUE_WOOL_SLAB = BLOCKS.register("blue_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> BROWN_WOOL_SLAB = BLOCKS.register("brown_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> GREEN_WOOL_SLAB = BLOCKS.register("green_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> RED_WOOL_SLAB = BLOCKS.register("red_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> BLACK_WOOL_SLAB = BLOCKS.register("black_wool_slab", WoolSlab::new);
public static final RegistryObject<Block> LAMP_PLATE = BLOCKS.register("lamp_plate", LampPlate::new);
public static final RegistryObject<Block> RAINSTOPPER = BLOCKS.register("rainstopper", RainStopper::new);
/**
 * The field is named CARLIGHT, but the id has an underscore: "car_light".
 */
public static final RegistryObject<Block> CARLIGHT = BLOCKS.register("car_light", CarLight::new);
/**
 * PLATFORM_EDGE is built from PlatformEdgeLine. It is a separate id and class from
 * PLATFORM_EDGE_SCREEN further down.
 */
public static final RegistryObject<Block> PLATFORM_EDGE = BLOCKS.register("platform_edge", PlatformEdgeLine::new);
public static final RegistryObject<Block> CONE = BLOCKS.register("cone", Cone::new);
public static final RegistryObject<Block> SEWER_COVER = BLOCKS.register("sewer_cover", SewerCover::new);
public static final RegistryObject<Block> COMPUTER = BLOCKS.register("computer", Computer::new);
/**
 * Six ids share ArrowSign. The first has no number and the rest run from arrow_sign2 to
 * arrow_sign6, so the numbering of the field names and the ids lines up from 2 onward.
 */
public static final RegistryObject<Block> ARROW_SIGN = BLOCKS.register("arrow_sign", ArrowSign::new);
public static final RegistryObject<Block> ARROW_SIGN2 = BLOCKS.register("arrow_sign2", ArrowSign::new);
public static final RegistryObject<Block> ARROW_SIGN3 = BLOCKS.register("arrow_sign3", ArrowSign::new);
public static final RegistryObject<Block> ARROW_SIGN4 = BLOCKS.register("arrow_sign4", ArrowSign::new);
public static final RegistryObject<Block> ARROW_SIGN5 = BLOCKS.register("arrow_sign5", ArrowSign::new);
public static final RegistryObject<Block> ARROW_SIGN6 = BLOCKS.register("arrow_sign6", ArrowSign::new);
/**
 * The field and id are both "streetlight", but the class is StreetlightLight. A search by class
 * name will not find the id.
 */
public static final RegistryObject<Block> STREETLIGHT = BLOCKS.register("streetlight", StreetlightLight::new);
public static final RegistryObject<Block> PLATFORM_CLOSED = BLOCKS.register("platform_closed", PlatformClosed::new);
public static final RegistryObject<Block> LINE_SIGN = BLOCKS.register("line_sign", LineSign::new);
public static final RegistryObject<Block> CITY_SIGN = BLOCKS.register("city_sign", CitySign::new);
public static final RegistryObject<Block> SHARP_TURN_SIGN = BLOCKS.register("sharp_turn_sign", SharpTurnSign::new);
/**
 * The field is STREET_NAME_SIGN and the id "street_name_sign", while the class is StreetSign. The
 * two names differ, so look up either by the exact text used.
 */
public static final RegistryObject<Block> STREET_NAME_SIGN = BLOCKS.register("street_name_sign", StreetSign::new);
public static final RegistryObject<Block> GATE_IN = BLOCKS.register("gate_in", GateIn::new);
public static final RegistryObject<Block> GATE_EXIT = BLOCKS.register("gate_exit", GateExit::new);
/**
 * Each escalator piece is a separate id and class. Up and down belts are different classes, not
 * one class with a direction chosen here.
 */
public static final RegistryObject<Block> ESCALATOR_BASE = BLOCKS.register("escalator_base", EscalatorBase::new);
public static final RegistryObject<Block> ESCALATOR_BELT_UP = BLOCKS.register("escalator_belt_up", EscalatorBeltUp::new);
public static final RegistryObject<Block> ESCALATOR_BELT_DOWN = BLOCKS.register("escalator_belt_down", EscalatorBeltDown::new);
public static final RegistryObject<Block> ESCALATOR_SIDE = BLOCKS.register("escalator_side", EscalatorSide::new);
public static final RegistryObject<Block> ESCALATOR_INDICATOR = BLOCKS.register("escalator_indicator", EscalatorIndicator::new);
/**
 * HouseNumber comes from the blockentities packages, like FloorNumber further down.
 */
public static final RegistryObject<Block> HOUSE_NUMBER = BLOCKS.register("house_number", HouseNumber::new);
/**
 * Each clock color has its own class, unlike the slab colors above, which share one class per
 * material.
 */
public static final RegistryObject<Block> CLOCK_WHITE = BLOCKS.register("clock_white", ClockWhite::new);
public static final RegistryObject<Block> CLOCK_GREEN = BLOCKS.register("clock_green", ClockGreen::new);
public static final RegistryObject<Block> CLOCK_BLUE = BLOCKS.register("clock_blue", ClockBlue::new);
public static final RegistryObject<Block> CLOCK_RED = BLOCKS.register("clock_red", ClockRed::new);
/**
 * TRANSPORT_SPAWNER uses a class from the blockentities packages. It is a separate id from
 * TRAFFIC_SPAWNER and PEDESTRIAN_SPAWNER at the top, which use classes from the blocks package.
 */
public static final RegistryObject<Block> TRANSPORT_SPAWNER = BLOCKS.register("transport_spawner", TransportSpawner::new);
public static final RegistryObject<Block> STREETPOST = BLOCKS.register("streetpost", Streetpost::new);
public static final RegistryObject<Block> TRAIN_STOP_MARKING = BLOCKS.register("train_stop_marking", TrainStopMarking::new);
public static final RegistryObject<Block> PLATFORM_BARRIER = BLOCKS.register("platform_barrier", PlatformBarrier::new);
public static final RegistryObject<Block> PLATFORM_BARRIER_GATE = BLOCKS.register("platform_barrier_gate", PlatformBarrierGate::new);
/**
 * Each railway signal id has its own class. The numbered ids, standard2 and standard3, are not in
 * sequence here, so declaration order says nothing about their relation.
 */
public static final RegistryObject<Block> RAILWAY_TRAFFIC_STANDARD2 = BLOCKS.register("railway_traffic_standard2", RailwayTrafficStandard2::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_AUTO = BLOCKS.register("railway_traffic_auto", RailwayTrafficAuto::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_CAUTION = BLOCKS.register("railway_traffic_caution", RailwayTrafficCaution::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_REGULAR = BLOCKS.register("railway_traffic_regular", RailwayTrafficRegular::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_STANDARD3 = BLOCKS.register("railway_traffic_standard3", RailwayTrafficStandard3::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_SIGNAL_BARRIER = BLOCKS.register("railway_traffic_signal_barrier", RailwayTrafficSignalBarrier::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_JUNCTION = BLOCKS.register("railway_traffic_junction", RailwayTrafficJunction::new);
public static final RegistryObject<Block> RAILWAY_TRAFFIC_FULL = BLOCKS.register("railway_traffic_full", RailwayTrafficFull::new);
/**
 * UNDERGROUND_SPEED and TRAFFIC_SPEED are separate ids backed by separate classes from the
 * blockentities packages.
 */
public static final RegistryObject<Block> UNDERGROUND_SPEED = BLOCKS.register("underground_speed", UndergroundSpeed::new);
public static final RegistryObject<Block> TRAFFIC_SPEED = BLOCKS.register("traffic_speed", TrafficSpeed::new);
/**
 * The sign classes are named by shape, not by meaning. The crossing sign uses TrafficSignSquare,
 * and it is a separate id from "crossing" and "rail_crossing" registered elsewhere in this class.
 */
public static final RegistryObject<Block> TRAFFICSIGN_CROSSING = BLOCKS.register("trafficsign_crossing", TrafficSignSquare::new);
/**
 * Give-way and roadworks share TrafficSignTriangle, so only their ids and resources tell them
 * apart.
 */
public static final RegistryObject<Block> TRAFFICSIGN_GIVEWAY = BLOCKS.register("trafficsign_giveway", TrafficSignTriangle::new);
public static final RegistryObject<Block> TRAFFICSIGN_ROADWORKS = BLOCKS.register("trafficsign_roadworks", TrafficSignTriangle::new);
/**
 * No-entrance and stop share TrafficSignRound in the same way.
 */
public static final RegistryObject<Block> TRAFFICSIGN_NOENTRANCE = BLOCKS.register("trafficsign_noentrance", TrafficSignRound::new);
public static final RegistryObject<Block> TRAFFICSIGN_STOP = BLOCKS.register("trafficsign_stop", TrafficSignRound::new);
public static final RegistryObject<Block> TRAFFICSIGN_PARKING = BLOCKS.register("trafficsign_parking", TrafficSignParking::new);
/**
 * TrafficSignArrow is a different class from the ArrowSign shared by the arrow_sign ids above. The
 * two are easy to confuse when searching.
 */
public static final RegistryObject<Block> TRAFFICSIGN_RIGHT = BLOCKS.register("trafficsign_right", TrafficSignArrow::new);

public static final RegistryObject<Block> ROAD_CLOSED = BLOCKS.register("road_closed", RoadClosed::new);
/**
 * RailwayEnd and OldRailwayEnd are separate classes, matching the old_ pairing of the rails above.
 */
public static final RegistryObject<Block> RAILWAY_END = BLOCKS.register("railway_end", RailwayEnd::new);
public static final RegistryObject<Block> OLD_RAILWAY_END = BLOCKS.register("old_railway_end", OldRailwayEnd::new);
/**
 * "crossing" uses the Crossing class, while "rail_crossing" above uses RailCrossing. These are two
 * distinct ids and classes.
 */
public static final RegistryObject<Block> CROSSING = BLOCKS.register("crossing", Crossing::new);
public static final RegistryObject<Block> SMOKE_DETECTOR = BLOCKS.register("smoke_detector", SmokeDetector::new);
public static final RegistryObject<Block> FIRE_ALARM = BLOCKS.register("fire_alarm", FireAlarm::new);
/**
 * The elevator button and operating panel are plain blocks from the blocks package. The elevator
 * doors registered later in this class come from the blockentities packages.
 */
public static final RegistryObject<Block> ELEVATOR_BTN = BLOCKS.register("elevator_btn", ElevatorBtn::new);
public static final RegistryObject<Block> ELEVATOR_OPERATE_PANEL = BLOCKS.register("elevator_operate_panel", ElevatorOperatePanel::new);
public static final RegistryObject<Block> PLATFORM_EDGE_SCREEN = BLOCKS.register("platform_edge_screen", PlatformEdgeScreen::new);
public static final RegistryObject<Block> FLOOR_NUMBER = BLOCKS.register("floor_number", FloorNumber::new);
    /**
     * Unlike the Block-typed fields, these four handles carry the concrete class. get() on them
     * therefore returns a TicketMachineBlock, FuelMachineBlock, FactoryBlock or ATMBlock with no
     * cast. The type argument must match what the constructor reference builds, and the compiler
     * checks that.
     */
    public static final RegistryObject<TicketMachineBlock> TICKET_MACHINE = BLOCKS.register("ticket_machine", TicketMachineBlock::new);
    public static final RegistryObject<FuelMachineBlock> FUEL_MACHINE = BLOCKS.register("fuel_machine", FuelMachineBlock::new);
    public static final RegistryObject<FactoryBlock> FACTORY = BLOCKS.register("factory", FactoryBlock::new);
    public static final RegistryObject<ATMBlock> ATM = BLOCKS.register("atm", ATMBlock::new);
/**
 * These fields go back to Block typing, so callers needing RailwayBarrier, PlatformDoor or the
 * door classes must cast the result of get().
 */
public static final RegistryObject<Block> RAILWAY_BARRIER = BLOCKS.register("railway_barrier", RailwayBarrier::new);
public static final RegistryObject<Block> PLATFORM_DOOR = BLOCKS.register("platform_door", PlatformDoor::new);
/**
 * Old and modern elevator doors are separate classes, while the top piece is a plain block class
 * shared by no other id here.
 */
public static final RegistryObject<Block> OLD_ELEVATOR_DOOR = BLOCKS.register("old_elevator_door", OldElevatorDoor::new);
public static final RegistryObject<Block> MODERN_ELEVATOR_DOOR = BLOCKS.register("modern_elevator_door", ModernElevatorDoor::new);
public static final RegistryObject<Block> ELEVATOR_DOOR_TOP = BLOCKS.register("elevator_door_top", ElevatorDoorTop::new);
/**
 * TramTrafficLight is a separate class from TrafficLight. Tram signals therefore do not match an
 * instanceof TrafficLight check.
 */
public static final RegistryObject<Block> TRAM_TRAFFIC_LIGHT = BLOCKS.register("tram_traffic_light", TramTrafficLight::new);
public static final RegistryObject<Block> INFORMATION_SCREEN = BLOCKS.register("information_screen", InformationScreen::new);
public static final RegistryObject<Block> JUNCTION_LIGHT = BLOCKS.register("junction_light", JunctionLight::new);
/**
 * Old and new ballast share the Ballast class and differ only by id.
 */
public static final RegistryObject<Block> BALLAST_OLD = BLOCKS.register("ballast_old", Ballast::new);
public static final RegistryObject<Block> BALLAST_NEW = BLOCKS.register("ballast_new", Ballast::new);
/**
 * The slab versions share BallastSlab in the same way.
 */
public static final RegistryObject<Block> BALLAST_SLAB_OLD = BLOCKS.register("ballast_slab_old", BallastSlab::new);
/**
 * Ids must be unique within the namespace and, as resource locations, lowercase with no spaces.
 * DeferredRegister rejects a second register call with a name already used, and that failure shows
 * up when this class loads.
 */
public static final RegistryObject<Block> BALLAST_SLAB_NEW = BLOCKS.register("ballast_slab_new", BallastSlab::new);
}

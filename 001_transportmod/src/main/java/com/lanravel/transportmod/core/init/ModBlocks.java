/*
 * Queues every block of the transportmod namespace on one Forge DeferredRegister and keeps a
 * static handle to each. The static block first creates BLOCKS. It then calls BLOCKS.register once
 * per block with a registry name and a supplier that builds the block, and stores each returned
 * RegistryObject in a static final field. No block is built while the class initializes: Forge
 * runs the suppliers when it fires the block registry event for a register attached to the mod
 * event bus, and only after that does a handle's get() return a block. Where several names share
 * one class, the registry name is the only difference set here.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.objects.blockentities.atm.ATMBlock;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlock;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMachineBlock;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineBlock;
import com.lanravel.transportmod.objects.blocks.AmbulanceSpawner;
import com.lanravel.transportmod.objects.blocks.ArrowSign;
import com.lanravel.transportmod.objects.blocks.CarLight;
import com.lanravel.transportmod.objects.blocks.ClockB;
import com.lanravel.transportmod.objects.blocks.ClockBlue;
import com.lanravel.transportmod.objects.blocks.ClockG;
import com.lanravel.transportmod.objects.blocks.ClockGreen;
import com.lanravel.transportmod.objects.blocks.ClockR;
import com.lanravel.transportmod.objects.blocks.ClockRed;
import com.lanravel.transportmod.objects.blocks.ClockW;
import com.lanravel.transportmod.objects.blocks.ClockWhite;
import com.lanravel.transportmod.objects.blocks.Cone;
import com.lanravel.transportmod.objects.blocks.Crossing;
import com.lanravel.transportmod.objects.blocks.DoorBlocker;
import com.lanravel.transportmod.objects.blocks.ElectricLine;
import com.lanravel.transportmod.objects.blocks.ElectricLineDiagonal;
import com.lanravel.transportmod.objects.blocks.ElectricLineFull;
import com.lanravel.transportmod.objects.blocks.ElectricLineTurn;
import com.lanravel.transportmod.objects.blocks.ElectricLineUp;
import com.lanravel.transportmod.objects.blocks.ElevatorBtn;
import com.lanravel.transportmod.objects.blocks.ElevatorBtnLit;
import com.lanravel.transportmod.objects.blocks.ElevatorOperatePanel;
import com.lanravel.transportmod.objects.blocks.EmergencyScene;
import com.lanravel.transportmod.objects.blocks.EscalatorBase;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltDown;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltUp;
import com.lanravel.transportmod.objects.blocks.EscalatorIndicator;
import com.lanravel.transportmod.objects.blocks.EscalatorSide;
import com.lanravel.transportmod.objects.blocks.EscalatorSideTop;
import com.lanravel.transportmod.objects.blocks.FireAlarm;
import com.lanravel.transportmod.objects.blocks.FireSpawner;
import com.lanravel.transportmod.objects.blocks.FloorNumber;
import com.lanravel.transportmod.objects.blocks.GateExitClosed;
import com.lanravel.transportmod.objects.blocks.GateExitOpen;
import com.lanravel.transportmod.objects.blocks.GateInClosed;
import com.lanravel.transportmod.objects.blocks.GateInOpen;
import com.lanravel.transportmod.objects.blocks.HouseNumber1;
import com.lanravel.transportmod.objects.blocks.HouseNumber2;
import com.lanravel.transportmod.objects.blocks.HouseNumber3;
import com.lanravel.transportmod.objects.blocks.HouseNumber4;
import com.lanravel.transportmod.objects.blocks.LampPlate;
import com.lanravel.transportmod.objects.blocks.LineDetector;
import com.lanravel.transportmod.objects.blocks.PedestrianSpawner;
import com.lanravel.transportmod.objects.blocks.PlatformBarrier;
import com.lanravel.transportmod.objects.blocks.PlatformBarrierDoor;
import com.lanravel.transportmod.objects.blocks.PlatformEdge;
import com.lanravel.transportmod.objects.blocks.PlatformEdgeScreen;
import com.lanravel.transportmod.objects.blocks.PoliceSpawner;
import com.lanravel.transportmod.objects.blocks.RainStopper;
import com.lanravel.transportmod.objects.blocks.RoadClosed;
import com.lanravel.transportmod.objects.blocks.SewerCover;
import com.lanravel.transportmod.objects.blocks.SewerCoverOpen;
import com.lanravel.transportmod.objects.blocks.SkwDetector;
import com.lanravel.transportmod.objects.blocks.SkwRail;
import com.lanravel.transportmod.objects.blocks.SkwRailDiagonal;
import com.lanravel.transportmod.objects.blocks.SkwRailFull;
import com.lanravel.transportmod.objects.blocks.SkwRailTurn;
import com.lanravel.transportmod.objects.blocks.SkwRailUp;
import com.lanravel.transportmod.objects.blocks.SkwStation;
import com.lanravel.transportmod.objects.blocks.SmokeDetector;
import com.lanravel.transportmod.objects.blocks.StreetlightLight;
import com.lanravel.transportmod.objects.blocks.Streetpost;
import com.lanravel.transportmod.objects.blocks.TrackBell;
import com.lanravel.transportmod.objects.blocks.TrackDetector;
import com.lanravel.transportmod.objects.blocks.TrackLineDetector;
import com.lanravel.transportmod.objects.blocks.TrackStation;
import com.lanravel.transportmod.objects.blocks.TrackStop;
import com.lanravel.transportmod.objects.blocks.TrackTurn;
import com.lanravel.transportmod.objects.blocks.TrackUp;
import com.lanravel.transportmod.objects.blocks.TrafficBell;
import com.lanravel.transportmod.objects.blocks.TrafficBox;
import com.lanravel.transportmod.objects.blocks.TrafficDespawner;
import com.lanravel.transportmod.objects.blocks.TrafficDetector;
import com.lanravel.transportmod.objects.blocks.TrafficSign;
import com.lanravel.transportmod.objects.blocks.TrafficSpawner;
import com.lanravel.transportmod.objects.blocks.TrafficSpeed;
import com.lanravel.transportmod.objects.blocks.TrafficStation;
import com.lanravel.transportmod.objects.blocks.TrafficStop;
import com.lanravel.transportmod.objects.blocks.TrafficStopManager;
import com.lanravel.transportmod.objects.blocks.TrafficStopPdt;
import com.lanravel.transportmod.objects.blocks.TrafficTurn;
import com.lanravel.transportmod.objects.blocks.TrafficUp;
import com.lanravel.transportmod.objects.blocks.Trafficlight;
import com.lanravel.transportmod.objects.blocks.TrafficlightLeft;
import com.lanravel.transportmod.objects.blocks.TrafficlightPedestrianLeft;
import com.lanravel.transportmod.objects.blocks.TrafficlightPedestrianRight;
import com.lanravel.transportmod.objects.blocks.TrafficlightRight;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransport;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransportLeft;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransportRight;
import com.lanravel.transportmod.objects.blocks.TrainStopMarking;
import com.lanravel.transportmod.objects.blocks.TransportSpawner;
import com.lanravel.transportmod.objects.blocks.TrolleybusLine;
import com.lanravel.transportmod.objects.blocks.TrolleybusLineDiagonal;
import com.lanravel.transportmod.objects.blocks.TrolleybusLineFull;
import com.lanravel.transportmod.objects.blocks.TrolleybusLineTurn;
import com.lanravel.transportmod.objects.blocks.TrolleybusLineUp;
import com.lanravel.transportmod.objects.blocks.TrolleybusPoles;
import com.lanravel.transportmod.objects.blocks.UndergroundElectricActivator;
import com.lanravel.transportmod.objects.blocks.UndergroundLine;
import com.lanravel.transportmod.objects.blocks.UndergroundScreen;
import com.lanravel.transportmod.objects.blocks.UndergroundSign;
import com.lanravel.transportmod.objects.blocks.UndergroundSpeed;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficAutoB;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficAutoR;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficCautionG;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficCautionY;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficFullG;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficFullR;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficFullY;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficFullYY;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficStandardG;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficStandardR;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static state. The JVM initializes the class on the first access to any of its static
 * members. So even reading BLOCKS, for example to attach it to an event bus, runs the whole static
 * block, and every entry is already queued before the register is handed over. If that block
 * fails, for instance on an invalid or repeated name, the failure surfaces as
 * ExceptionInInitializerError. The class then stays unusable for the rest of the run, and later
 * accesses throw NoClassDefFoundError.
 */
public class ModBlocks {
    /**
     * Declared blank and assigned by the first statement of the static block. Every later
     * assignment reads it through the qualified form ModBlocks.BLOCKS. That qualified form escapes
     * Java's check against reading a blank final before it is assigned. If the creation were moved
     * below any register call, the code would still compile, but it would throw a
     * NullPointerException while the class initializes.
     */
    public static final DeferredRegister<Block> BLOCKS;
    /**
     * Each of these blank static final fields must be assigned exactly once in the static block.
     * Declaring a new handle without a matching register assignment is a compile error, and so is
     * assigning one twice. As with every RegistryObject<Block> field here, get() returns the block
     * typed only as Block, so calling a PoliceSpawner method on it needs a cast. The handle exists
     * as soon as the static block runs but holds no block until the registry event has fired.
     */
    public static final RegistryObject<Block> POLICE_SPAWNER;
    public static final RegistryObject<Block> AMBULANCE_SPAWNER;
    public static final RegistryObject<Block> FIRE_SPAWNER;
    public static final RegistryObject<Block> TRAFFIC_SPAWNER;
    public static final RegistryObject<Block> PEDESTRIAN_SPAWNER;
    public static final RegistryObject<Block> TRAFFIC_DESPAWNER;

    /**
     * Handles for the straight, turn, up, down, bell, horn, station and stop entries. The static
     * block builds five pairs that each share one class: STRAIGHT and TURN, UP and DOWN, BELL and
     * HORN, STATION and STATION_LONG, and STOP and STOP_TURN. Within a pair, this file sets only
     * two differences: the registry name and the separate Block instance that each supplier
     * creates.
     */
    public static final RegistryObject<Block> STRAIGHT;
    public static final RegistryObject<Block> TURN;
    public static final RegistryObject<Block> UP;
    public static final RegistryObject<Block> DOWN;
    public static final RegistryObject<Block> BELL;
    public static final RegistryObject<Block> HORN;
    public static final RegistryObject<Block> STATION;
    public static final RegistryObject<Block> STATION_LONG;
    public static final RegistryObject<Block> STOP;
    public static final RegistryObject<Block> STOP_PDT;
    public static final RegistryObject<Block> STOP_TURN;
    public static final RegistryObject<Block> STOP_MANAGER;
    public static final RegistryObject<Block> EMERGENCY_SCENE;

    /**
     * Nine handles, all built as TrafficDetector, with the suffix letters used as they stand and
     * passed to no constructor. DETECTOR_L is the one handle whose field suffix and registry path
     * disagree: it is stored as detector_h. That string, not the field name, is what saved worlds,
     * lookups by name and resource files use.
     */
    public static final RegistryObject<Block> DETECTOR_C;
    public static final RegistryObject<Block> DETECTOR_CO;
    public static final RegistryObject<Block> DETECTOR_CC;
    public static final RegistryObject<Block> DETECTOR_CCT;
    public static final RegistryObject<Block> DETECTOR_B;
    public static final RegistryObject<Block> DETECTOR_TB;
    public static final RegistryObject<Block> DETECTOR_T;
    public static final RegistryObject<Block> DETECTOR_L;
    public static final RegistryObject<Block> DETECTOR_D;

    /**
     * Nine handles numbered 1 to 9, each a separate LineDetector. The digit lives only in the
     * field name and the registry path. The constructor call takes no argument, so two of these
     * blocks can be told apart only by identity or by name.
     */
    public static final RegistryObject<Block> DETECTOR_1;
    public static final RegistryObject<Block> DETECTOR_2;
    public static final RegistryObject<Block> DETECTOR_3;
    public static final RegistryObject<Block> DETECTOR_4;
    public static final RegistryObject<Block> DETECTOR_5;
    public static final RegistryObject<Block> DETECTOR_6;
    public static final RegistryObject<Block> DETECTOR_7;
    public static final RegistryObject<Block> DETECTOR_8;
    public static final RegistryObject<Block> DETECTOR_9;

    /**
     * Two entries of one class, TrolleybusPoles. Each has its own Block instance, so a placed down
     * block is never equal to TROLLEYBUS_POLES_UP.get(). Code that checks which of the two is
     * present has to compare against the specific handle rather than test the class.
     */
    public static final RegistryObject<Block> TROLLEYBUS_POLES_DOWN;
    public static final RegistryObject<Block> TROLLEYBUS_POLES_UP;

    /**
     * Three TrafficBox entries. The 60 and the 120 appear only in the names; the constructor
     * receives nothing, so this file sets no numeric value on any of the three.
     */
    public static final RegistryObject<Block> TRAFFICBOX;
    public static final RegistryObject<Block> TRAFFICBOX_60;
    public static final RegistryObject<Block> TRAFFICBOX_120;

    /**
     * A second entry built from TrafficDespawner, the class also behind TRAFFIC_DESPAWNER. An
     * instanceof TrafficDespawner test matches both entries, while a comparison with
     * TRACK_DESPAWNER.get() matches only this one.
     */
    public static final RegistryObject<Block> TRACK_DESPAWNER;

    /**
     * Track counterparts of the straight-to-stop handles. TRACK_STRAIGHT and TRACK_TURN share
     * TrackTurn, TRACK_UP and TRACK_DOWN share TrackUp, TRACK_BELL and TRACK_HORN share TrackBell,
     * TRACK_STATION and TRACK_STATION_LONG share TrackStation, and TRACK_STOP stands alone. No
     * track entry corresponds to STOP_PDT, STOP_TURN, STOP_MANAGER or EMERGENCY_SCENE.
     */
    public static final RegistryObject<Block> TRACK_STRAIGHT;
    public static final RegistryObject<Block> TRACK_TURN;
    public static final RegistryObject<Block> TRACK_UP;
    public static final RegistryObject<Block> TRACK_DOWN;
    public static final RegistryObject<Block> TRACK_BELL;
    public static final RegistryObject<Block> TRACK_HORN;
    public static final RegistryObject<Block> TRACK_STATION;
    public static final RegistryObject<Block> TRACK_STATION_LONG;
    public static final RegistryObject<Block> TRACK_STOP;

    /**
     * Five TrackDetector entries with the suffixes T, B, T1, T2 and D, used as they stand. Like
     * the lettered road detectors, each is a separate Block instance of a single shared class.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_T;
    public static final RegistryObject<Block> TRACK_DETECTOR_B;
    public static final RegistryObject<Block> TRACK_DETECTOR_T1;
    public static final RegistryObject<Block> TRACK_DETECTOR_T2;
    public static final RegistryObject<Block> TRACK_DETECTOR_D;

    /**
     * Nine TrackLineDetector entries numbered 1 to 9. As with DETECTOR_1 to DETECTOR_9, the digit
     * is never passed to the block.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_1;
    public static final RegistryObject<Block> TRACK_DETECTOR_2;
    public static final RegistryObject<Block> TRACK_DETECTOR_3;
    public static final RegistryObject<Block> TRACK_DETECTOR_4;
    public static final RegistryObject<Block> TRACK_DETECTOR_5;
    public static final RegistryObject<Block> TRACK_DETECTOR_6;
    public static final RegistryObject<Block> TRACK_DETECTOR_7;
    public static final RegistryObject<Block> TRACK_DETECTOR_8;
    public static final RegistryObject<Block> TRACK_DETECTOR_9;

    /**
     * A single entry built from UndergroundElectricActivator; no other registration in this class
     * uses that class.
     */
    public static final RegistryObject<Block> UNDERGROUND_ELECTRIC_ACTIVATOR;

    /**
     * Ten handles spread over five classes. ELECTRIC_LINE, ELECTRIC_LINE_UP and ELECTRIC_LINE_FULL
     * each have their own class, and the two diagonal handles share ElectricLineDiagonal.
     * ELECTRIC_LINE_MIDDLE and the four turn handles, with and without the _C suffix, all share
     * ElectricLineTurn.
     */
    public static final RegistryObject<Block> ELECTRIC_LINE;
    public static final RegistryObject<Block> ELECTRIC_LINE_UP;
    public static final RegistryObject<Block> ELECTRIC_LINE_FULL;
    public static final RegistryObject<Block> ELECTRIC_LINE_MIDDLE;
    public static final RegistryObject<Block> ELECTRIC_LINE_DIAGONAL;
    public static final RegistryObject<Block> ELECTRIC_LINE_DIAGONAL_FULL;
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_LEFT;
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_LEFT_C;
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_RIGHT;
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_RIGHT_C;

    /**
     * The same five-class layout as the ELECTRIC_LINE handles, using Trolleybus classes.
     * TrolleybusLineTurn backs the middle entry and the four turns, and TrolleybusLineDiagonal
     * backs the two diagonals. TrolleybusLine, TrolleybusLineUp and TrolleybusLineFull back one
     * entry each. Only the declaration order differs, with the diagonals listed last.
     */
    public static final RegistryObject<Block> TROLLEYBUS_LINE;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_UP;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_FULL;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_MIDDLE;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_LEFT;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_LEFT_C;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_RIGHT;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_RIGHT_C;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_DIAGONAL;
    public static final RegistryObject<Block> TROLLEYBUS_LINE_DIAGONAL_FULL;

    /**
     * SKW_STATION and SKW_STATION_LONG share SkwStation, the same one-class, two-name arrangement
     * as STATION and TRACK_STATION.
     */
    public static final RegistryObject<Block> SKW_STATION;
    public static final RegistryObject<Block> SKW_STATION_LONG;

    /**
     * Nine SkwDetector entries numbered 1 to 9. Unlike the road and track sets, there is no
     * lettered group of SKW detectors.
     */
    public static final RegistryObject<Block> SKW_DETECTOR_1;
    public static final RegistryObject<Block> SKW_DETECTOR_2;
    public static final RegistryObject<Block> SKW_DETECTOR_3;
    public static final RegistryObject<Block> SKW_DETECTOR_4;
    public static final RegistryObject<Block> SKW_DETECTOR_5;
    public static final RegistryObject<Block> SKW_DETECTOR_6;
    public static final RegistryObject<Block> SKW_DETECTOR_7;
    public static final RegistryObject<Block> SKW_DETECTOR_8;
    public static final RegistryObject<Block> SKW_DETECTOR_9;

    /**
     * Ten rail handles in the same five-class layout as the electric and trolleybus lines.
     * SkwRailTurn backs the middle entry and the four turn variants, and SkwRailDiagonal backs the
     * two diagonals. SkwRail, SkwRailUp and SkwRailFull back one entry each.
     */
    public static final RegistryObject<Block> SKW_RAIL;
    public static final RegistryObject<Block> SKW_RAIL_UP;
    public static final RegistryObject<Block> SKW_RAIL_FULL;
    public static final RegistryObject<Block> SKW_RAIL_MIDDLE;
    public static final RegistryObject<Block> SKW_RAIL_TURN_LEFT;
    public static final RegistryObject<Block> SKW_RAIL_TURN_LEFT_C;
    public static final RegistryObject<Block> SKW_RAIL_TURN_RIGHT;
    public static final RegistryObject<Block> SKW_RAIL_TURN_RIGHT_C;
    public static final RegistryObject<Block> SKW_RAIL_DIAGONAL;
    public static final RegistryObject<Block> SKW_RAIL_DIAGONAL_FULL;

    /**
     * Five Trafficlight entries whose names differ by colour and by a _B suffix. Each is its own
     * Block, so a placed traffic_red block is a different block from traffic_green even though
     * both run Trafficlight code.
     */
    public static final RegistryObject<Block> TRAFFIC_RED;
    public static final RegistryObject<Block> TRAFFIC_YELLOW;
    public static final RegistryObject<Block> TRAFFIC_YELLOW_B;
    public static final RegistryObject<Block> TRAFFIC_GREEN;
    public static final RegistryObject<Block> TRAFFIC_GREEN_B;

    /**
     * The same five colour names with a LEFT marker, all built as TrafficlightLeft.
     */
    public static final RegistryObject<Block> TRAFFIC_LEFT_RED;
    public static final RegistryObject<Block> TRAFFIC_LEFT_YELLOW;
    public static final RegistryObject<Block> TRAFFIC_LEFT_YELLOW_B;
    public static final RegistryObject<Block> TRAFFIC_LEFT_GREEN;
    public static final RegistryObject<Block> TRAFFIC_LEFT_GREEN_B;

    /**
     * The same five colour names with a RIGHT marker, all built as TrafficlightRight.
     */
    public static final RegistryObject<Block> TRAFFIC_RIGHT_RED;
    public static final RegistryObject<Block> TRAFFIC_RIGHT_YELLOW;
    public static final RegistryObject<Block> TRAFFIC_RIGHT_YELLOW_B;
    public static final RegistryObject<Block> TRAFFIC_RIGHT_GREEN;
    public static final RegistryObject<Block> TRAFFIC_RIGHT_GREEN_B;

    /**
     * Four TrafficlightTransport entries. Unlike the three sets above, this set has no GREEN_B
     * variant.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RED;
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_YELLOW;
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_YELLOW_B;
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_GREEN;

    /**
     * Two TrafficlightTransportLeft entries, one named left_straight and one named left.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_LEFT_STRAIGHT;
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_LEFT;

    /**
     * Two TrafficlightTransportRight entries that follow the naming of the left pair.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RIGHT_STRAIGHT;
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RIGHT;

    /**
     * Eight TrafficlightPedestrianLeft entries: the two infixes LW and LP, each combined with the
     * suffixes R, G, GB and O. The letter codes are used as they stand.
     */
    public static final RegistryObject<Block> TRAFFIC_PDT_LW_R;
    public static final RegistryObject<Block> TRAFFIC_PDT_LW_G;
    public static final RegistryObject<Block> TRAFFIC_PDT_LW_GB;
    public static final RegistryObject<Block> TRAFFIC_PDT_LW_O;
    public static final RegistryObject<Block> TRAFFIC_PDT_LP_R;
    public static final RegistryObject<Block> TRAFFIC_PDT_LP_G;
    public static final RegistryObject<Block> TRAFFIC_PDT_LP_GB;
    public static final RegistryObject<Block> TRAFFIC_PDT_LP_O;

    /**
     * The matching set of eight on the right: RW and RP with the same four suffixes, all built as
     * TrafficlightPedestrianRight.
     */
    public static final RegistryObject<Block> TRAFFIC_PDT_RW_R;
    public static final RegistryObject<Block> TRAFFIC_PDT_RW_G;
    public static final RegistryObject<Block> TRAFFIC_PDT_RW_GB;
    public static final RegistryObject<Block> TRAFFIC_PDT_RW_O;
    public static final RegistryObject<Block> TRAFFIC_PDT_RP_R;
    public static final RegistryObject<Block> TRAFFIC_PDT_RP_G;
    public static final RegistryObject<Block> TRAFFIC_PDT_RP_GB;
    public static final RegistryObject<Block> TRAFFIC_PDT_RP_O;

    /**
     * Two entries with classes of their own, LampPlate and StreetlightLight.
     */
    public static final RegistryObject<Block> LAMP_PLATE;
    public static final RegistryObject<Block> STREETLIGHT;

    /**
     * RAINSTOPPER through SEWER_COVER_OPEN are single entries, each with its own class. The
     * registry path for CARLIGHT is car_light, which has an underscore the field name lacks.
     */
    public static final RegistryObject<Block> RAINSTOPPER;

    public static final RegistryObject<Block> CARLIGHT;

    public static final RegistryObject<Block> DOOR_BLOCKER;

    public static final RegistryObject<Block> PLATFORM_EDGE;

    public static final RegistryObject<Block> CONE;

    public static final RegistryObject<Block> SEWER_COVER;

    public static final RegistryObject<Block> SEWER_COVER_OPEN;

    /**
     * UNDERGROUND_SIGN has its own class. The six ARROW_SIGN handles all share ArrowSign and
     * differ only by the digit in their names.
     */
    public static final RegistryObject<Block> UNDERGROUND_SIGN;
    public static final RegistryObject<Block> ARROW_SIGN1;
    public static final RegistryObject<Block> ARROW_SIGN2;
    public static final RegistryObject<Block> ARROW_SIGN3;
    public static final RegistryObject<Block> ARROW_SIGN4;
    public static final RegistryObject<Block> ARROW_SIGN5;
    public static final RegistryObject<Block> ARROW_SIGN6;

    /**
     * Five UndergroundScreen entries numbered 1 to 5.
     */
    public static final RegistryObject<Block> UNDERGROUND_SCREEN1;
    public static final RegistryObject<Block> UNDERGROUND_SCREEN2;
    public static final RegistryObject<Block> UNDERGROUND_SCREEN3;
    public static final RegistryObject<Block> UNDERGROUND_SCREEN4;
    public static final RegistryObject<Block> UNDERGROUND_SCREEN5;

    /**
     * Nine UndergroundLine entries numbered 1 to 9. Their registry paths have no underscore before
     * the digit (underground_line1), unlike detector_1.
     */
    public static final RegistryObject<Block> UNDERGROUND_LINE1;
    public static final RegistryObject<Block> UNDERGROUND_LINE2;
    public static final RegistryObject<Block> UNDERGROUND_LINE3;
    public static final RegistryObject<Block> UNDERGROUND_LINE4;
    public static final RegistryObject<Block> UNDERGROUND_LINE5;
    public static final RegistryObject<Block> UNDERGROUND_LINE6;
    public static final RegistryObject<Block> UNDERGROUND_LINE7;
    public static final RegistryObject<Block> UNDERGROUND_LINE8;
    public static final RegistryObject<Block> UNDERGROUND_LINE9;

    /**
     * Four gate handles, each backed by its own class. Open and closed are therefore distinct
     * classes here, unlike FIRE_ALARM_ON and FIRE_ALARM_OFF, which share one.
     */
    public static final RegistryObject<Block> GATE_IN_CLOSED;
    public static final RegistryObject<Block> GATE_IN_OPEN;
    public static final RegistryObject<Block> GATE_EXIT_CLOSED;
    public static final RegistryObject<Block> GATE_EXIT_OPEN;

    /**
     * Seven escalator handles. Five have classes of their own, while ESCALATOR_GREEN and
     * ESCALATOR_RED share EscalatorIndicator.
     */
    public static final RegistryObject<Block> ESCALATOR_BASE;
    public static final RegistryObject<Block> ESCALATOR_BELT_UP;
    public static final RegistryObject<Block> ESCALATOR_BELT_DOWN;
    public static final RegistryObject<Block> ESCALATOR_SIDE_TOP;
    public static final RegistryObject<Block> ESCALATOR_SIDE;
    public static final RegistryObject<Block> ESCALATOR_GREEN;
    public static final RegistryObject<Block> ESCALATOR_RED;

    /**
     * Odd numbers 1 to 49, all HouseNumber1. The class is chosen by parity and by range: odd
     * numbers up to 49 get HouseNumber1 and even numbers up to 50 get HouseNumber2. Odd numbers
     * from 51 to 99 get HouseNumber3 and even numbers from 52 to 100 get HouseNumber4. For
     * example, house_nr_37 is a HouseNumber1 and house_nr_64 is a HouseNumber4.
     */
    public static final RegistryObject<Block> HOUSE_NR_1;
    public static final RegistryObject<Block> HOUSE_NR_3;
    public static final RegistryObject<Block> HOUSE_NR_5;
    public static final RegistryObject<Block> HOUSE_NR_7;
    public static final RegistryObject<Block> HOUSE_NR_9;
    public static final RegistryObject<Block> HOUSE_NR_11;
    public static final RegistryObject<Block> HOUSE_NR_13;
    public static final RegistryObject<Block> HOUSE_NR_15;
    public static final RegistryObject<Block> HOUSE_NR_17;
    public static final RegistryObject<Block> HOUSE_NR_19;
    public static final RegistryObject<Block> HOUSE_NR_21;
    public static final RegistryObject<Block> HOUSE_NR_23;
    public static final RegistryObject<Block> HOUSE_NR_25;
    public static final RegistryObject<Block> HOUSE_NR_27;
    public static final RegistryObject<Block> HOUSE_NR_29;
    public static final RegistryObject<Block> HOUSE_NR_31;
    public static final RegistryObject<Block> HOUSE_NR_33;
    public static final RegistryObject<Block> HOUSE_NR_35;
    public static final RegistryObject<Block> HOUSE_NR_37;
    public static final RegistryObject<Block> HOUSE_NR_39;
    public static final RegistryObject<Block> HOUSE_NR_41;
    public static final RegistryObject<Block> HOUSE_NR_43;
    public static final RegistryObject<Block> HOUSE_NR_45;
    public static final RegistryObject<Block> HOUSE_NR_47;
    public static final RegistryObject<Block> HOUSE_NR_49;

    /**
     * Even numbers 2 to 50, all HouseNumber2. house_nr_50 is the last entry of this class, and
     * house_nr_52 already belongs to HouseNumber4.
     */
    public static final RegistryObject<Block> HOUSE_NR_2;
    public static final RegistryObject<Block> HOUSE_NR_4;
    public static final RegistryObject<Block> HOUSE_NR_6;
    public static final RegistryObject<Block> HOUSE_NR_8;
    public static final RegistryObject<Block> HOUSE_NR_10;
    public static final RegistryObject<Block> HOUSE_NR_12;
    public static final RegistryObject<Block> HOUSE_NR_14;
    public static final RegistryObject<Block> HOUSE_NR_16;
    public static final RegistryObject<Block> HOUSE_NR_18;
    public static final RegistryObject<Block> HOUSE_NR_20;
    public static final RegistryObject<Block> HOUSE_NR_22;
    public static final RegistryObject<Block> HOUSE_NR_24;
    public static final RegistryObject<Block> HOUSE_NR_26;
    public static final RegistryObject<Block> HOUSE_NR_28;
    public static final RegistryObject<Block> HOUSE_NR_30;
    public static final RegistryObject<Block> HOUSE_NR_32;
    public static final RegistryObject<Block> HOUSE_NR_34;
    public static final RegistryObject<Block> HOUSE_NR_36;
    public static final RegistryObject<Block> HOUSE_NR_38;
    public static final RegistryObject<Block> HOUSE_NR_40;
    public static final RegistryObject<Block> HOUSE_NR_42;
    public static final RegistryObject<Block> HOUSE_NR_44;
    public static final RegistryObject<Block> HOUSE_NR_46;
    public static final RegistryObject<Block> HOUSE_NR_48;
    public static final RegistryObject<Block> HOUSE_NR_50;

    /**
     * Odd numbers 51 to 99, all HouseNumber3, while house_nr_49, just below the range, still uses
     * HouseNumber1.
     */
    public static final RegistryObject<Block> HOUSE_NR_51;
    public static final RegistryObject<Block> HOUSE_NR_53;
    public static final RegistryObject<Block> HOUSE_NR_55;
    public static final RegistryObject<Block> HOUSE_NR_57;
    public static final RegistryObject<Block> HOUSE_NR_59;
    public static final RegistryObject<Block> HOUSE_NR_61;
    public static final RegistryObject<Block> HOUSE_NR_63;
    public static final RegistryObject<Block> HOUSE_NR_65;
    public static final RegistryObject<Block> HOUSE_NR_67;
    public static final RegistryObject<Block> HOUSE_NR_69;
    public static final RegistryObject<Block> HOUSE_NR_71;
    public static final RegistryObject<Block> HOUSE_NR_73;
    public static final RegistryObject<Block> HOUSE_NR_75;
    public static final RegistryObject<Block> HOUSE_NR_77;
    public static final RegistryObject<Block> HOUSE_NR_79;
    public static final RegistryObject<Block> HOUSE_NR_81;
    public static final RegistryObject<Block> HOUSE_NR_83;
    public static final RegistryObject<Block> HOUSE_NR_85;
    public static final RegistryObject<Block> HOUSE_NR_87;
    public static final RegistryObject<Block> HOUSE_NR_89;
    public static final RegistryObject<Block> HOUSE_NR_91;
    public static final RegistryObject<Block> HOUSE_NR_93;
    public static final RegistryObject<Block> HOUSE_NR_95;
    public static final RegistryObject<Block> HOUSE_NR_97;
    public static final RegistryObject<Block> HOUSE_NR_99;

    /**
     * Even numbers 52 to 100, all HouseNumber4; house_nr_100 ends the house number series.
     */
    public static final RegistryObject<Block> HOUSE_NR_52;
    public static final RegistryObject<Block> HOUSE_NR_54;
    public static final RegistryObject<Block> HOUSE_NR_56;
    public static final RegistryObject<Block> HOUSE_NR_58;
    public static final RegistryObject<Block> HOUSE_NR_60;
    public static final RegistryObject<Block> HOUSE_NR_62;
    public static final RegistryObject<Block> HOUSE_NR_64;
    public static final RegistryObject<Block> HOUSE_NR_66;
    public static final RegistryObject<Block> HOUSE_NR_68;
    public static final RegistryObject<Block> HOUSE_NR_70;
    public static final RegistryObject<Block> HOUSE_NR_72;
    public static final RegistryObject<Block> HOUSE_NR_74;
    public static final RegistryObject<Block> HOUSE_NR_76;
    public static final RegistryObject<Block> HOUSE_NR_78;
    public static final RegistryObject<Block> HOUSE_NR_80;
    public static final RegistryObject<Block> HOUSE_NR_82;
    public static final RegistryObject<Block> HOUSE_NR_84;
    public static final RegistryObject<Block> HOUSE_NR_86;
    public static final RegistryObject<Block> HOUSE_NR_88;
    public static final RegistryObject<Block> HOUSE_NR_90;
    public static final RegistryObject<Block> HOUSE_NR_92;
    public static final RegistryObject<Block> HOUSE_NR_94;
    public static final RegistryObject<Block> HOUSE_NR_96;
    public static final RegistryObject<Block> HOUSE_NR_98;
    public static final RegistryObject<Block> HOUSE_NR_100;

    /**
     * Thirteen white clock handles. CLOCK_WHITE and CLOCK_WHITE_SILENT use ClockWhite, while the
     * ten digit handles 0 to 9 and CLOCK_WHITEP use ClockW. The green, blue and red groups below
     * repeat this split with their own pair of classes.
     */
    public static final RegistryObject<Block> CLOCK_WHITE;
    public static final RegistryObject<Block> CLOCK_WHITE_SILENT;
    public static final RegistryObject<Block> CLOCK_WHITE0;
    public static final RegistryObject<Block> CLOCK_WHITE1;
    public static final RegistryObject<Block> CLOCK_WHITE2;
    public static final RegistryObject<Block> CLOCK_WHITE3;
    public static final RegistryObject<Block> CLOCK_WHITE4;
    public static final RegistryObject<Block> CLOCK_WHITE5;
    public static final RegistryObject<Block> CLOCK_WHITE6;
    public static final RegistryObject<Block> CLOCK_WHITE7;
    public static final RegistryObject<Block> CLOCK_WHITE8;
    public static final RegistryObject<Block> CLOCK_WHITE9;
    public static final RegistryObject<Block> CLOCK_WHITEP;

    /**
     * Green group: ClockGreen backs the plain and silent entries, and ClockG backs 0 to 9 and P.
     */
    public static final RegistryObject<Block> CLOCK_GREEN;
    public static final RegistryObject<Block> CLOCK_GREEN_SILENT;
    public static final RegistryObject<Block> CLOCK_GREEN0;
    public static final RegistryObject<Block> CLOCK_GREEN1;
    public static final RegistryObject<Block> CLOCK_GREEN2;
    public static final RegistryObject<Block> CLOCK_GREEN3;
    public static final RegistryObject<Block> CLOCK_GREEN4;
    public static final RegistryObject<Block> CLOCK_GREEN5;
    public static final RegistryObject<Block> CLOCK_GREEN6;
    public static final RegistryObject<Block> CLOCK_GREEN7;
    public static final RegistryObject<Block> CLOCK_GREEN8;
    public static final RegistryObject<Block> CLOCK_GREEN9;
    public static final RegistryObject<Block> CLOCK_GREENP;

    /**
     * Blue group: ClockBlue backs the plain and silent entries, and ClockB backs 0 to 9 and P.
     */
    public static final RegistryObject<Block> CLOCK_BLUE;
    public static final RegistryObject<Block> CLOCK_BLUE_SILENT;
    public static final RegistryObject<Block> CLOCK_BLUE0;
    public static final RegistryObject<Block> CLOCK_BLUE1;
    public static final RegistryObject<Block> CLOCK_BLUE2;
    public static final RegistryObject<Block> CLOCK_BLUE3;
    public static final RegistryObject<Block> CLOCK_BLUE4;
    public static final RegistryObject<Block> CLOCK_BLUE5;
    public static final RegistryObject<Block> CLOCK_BLUE6;
    public static final RegistryObject<Block> CLOCK_BLUE7;
    public static final RegistryObject<Block> CLOCK_BLUE8;
    public static final RegistryObject<Block> CLOCK_BLUE9;
    public static final RegistryObject<Block> CLOCK_BLUEP;

    /**
     * Red group: ClockRed backs the plain and silent entries, and ClockR backs 0 to 9 and P.
     */
    public static final RegistryObject<Block> CLOCK_RED;
    public static final RegistryObject<Block> CLOCK_RED_SILENT;
    public static final RegistryObject<Block> CLOCK_RED0;
    public static final RegistryObject<Block> CLOCK_RED1;
    public static final RegistryObject<Block> CLOCK_RED2;
    public static final RegistryObject<Block> CLOCK_RED3;
    public static final RegistryObject<Block> CLOCK_RED4;
    public static final RegistryObject<Block> CLOCK_RED5;
    public static final RegistryObject<Block> CLOCK_RED6;
    public static final RegistryObject<Block> CLOCK_RED7;
    public static final RegistryObject<Block> CLOCK_RED8;
    public static final RegistryObject<Block> CLOCK_RED9;
    public static final RegistryObject<Block> CLOCK_REDP;

    /**
     * The B family: numbers 1 to 9, each with an A and a B entry, 18 in all. Every handle in this
     * family and in the TB, T, U and S families below is a TransportSpawner. That makes 90 entries
     * of the same class, so only the registry name or the handle tells them apart.
     */
    public static final RegistryObject<Block> B1A;
    public static final RegistryObject<Block> B1B;
    public static final RegistryObject<Block> B2A;
    public static final RegistryObject<Block> B2B;
    public static final RegistryObject<Block> B3A;
    public static final RegistryObject<Block> B3B;
    public static final RegistryObject<Block> B4A;
    public static final RegistryObject<Block> B4B;
    public static final RegistryObject<Block> B5A;
    public static final RegistryObject<Block> B5B ;
    public static final RegistryObject<Block> B6A;
    public static final RegistryObject<Block> B6B ;
    public static final RegistryObject<Block> B7A;
    public static final RegistryObject<Block> B7B ;
    public static final RegistryObject<Block> B8A;
    public static final RegistryObject<Block> B8B ;
    public static final RegistryObject<Block> B9A;
    public static final RegistryObject<Block> B9B ;

    /**
     * The TB family, 18 TransportSpawner entries from tb1a to tb9b.
     */
    public static final RegistryObject<Block> TB1A;
    public static final RegistryObject<Block> TB1B;
    public static final RegistryObject<Block> TB2A;
    public static final RegistryObject<Block> TB2B;
    public static final RegistryObject<Block> TB3A;
    public static final RegistryObject<Block> TB3B;
    public static final RegistryObject<Block> TB4A;
    public static final RegistryObject<Block> TB4B;
    public static final RegistryObject<Block> TB5A;
    public static final RegistryObject<Block> TB5B;
    public static final RegistryObject<Block> TB6A;
    public static final RegistryObject<Block> TB6B;
    public static final RegistryObject<Block> TB7A;
    public static final RegistryObject<Block> TB7B;
    public static final RegistryObject<Block> TB8A;
    public static final RegistryObject<Block> TB8B;
    public static final RegistryObject<Block> TB9A;
    public static final RegistryObject<Block> TB9B;

    /**
     * The T family, 18 TransportSpawner entries from t1a to t9b.
     */
    public static final RegistryObject<Block> T1A;
    public static final RegistryObject<Block> T1B;
    public static final RegistryObject<Block> T2A;
    public static final RegistryObject<Block> T2B;
    public static final RegistryObject<Block> T3A;
    public static final RegistryObject<Block> T3B;
    public static final RegistryObject<Block> T4A;
    public static final RegistryObject<Block> T4B;
    public static final RegistryObject<Block> T5A;
    public static final RegistryObject<Block> T5B;
    public static final RegistryObject<Block> T6A;
    public static final RegistryObject<Block> T6B;
    public static final RegistryObject<Block> T7A;
    public static final RegistryObject<Block> T7B;
    public static final RegistryObject<Block> T8A;
    public static final RegistryObject<Block> T8B;
    public static final RegistryObject<Block> T9A;
    public static final RegistryObject<Block> T9B;

    /**
     * The U family, 18 TransportSpawner entries from u1a to u9b.
     */
    public static final RegistryObject<Block> U1A;
    public static final RegistryObject<Block> U1B;
    public static final RegistryObject<Block> U2A;
    public static final RegistryObject<Block> U2B;
    public static final RegistryObject<Block> U3A;
    public static final RegistryObject<Block> U3B;
    public static final RegistryObject<Block> U4A;
    public static final RegistryObject<Block> U4B;
    public static final RegistryObject<Block> U5A;
    public static final RegistryObject<Block> U5B;
    public static final RegistryObject<Block> U6A;
    public static final RegistryObject<Block> U6B;
    public static final RegistryObject<Block> U7A;
    public static final RegistryObject<Block> U7B;
    public static final RegistryObject<Block> U8A;
    public static final RegistryObject<Block> U8B;
    public static final RegistryObject<Block> U9A;
    public static final RegistryObject<Block> U9B;

    /**
     * The S family, 18 TransportSpawner entries from s1a to s9b and the last of the five families.
     */
    public static final RegistryObject<Block> S1A;
    public static final RegistryObject<Block> S1B;
    public static final RegistryObject<Block> S2A;
    public static final RegistryObject<Block> S2B;
    public static final RegistryObject<Block> S3A;
    public static final RegistryObject<Block> S3B;
    public static final RegistryObject<Block> S4A;
    public static final RegistryObject<Block> S4B;
    public static final RegistryObject<Block> S5A;
    public static final RegistryObject<Block> S5B;
    public static final RegistryObject<Block> S6A;
    public static final RegistryObject<Block> S6B;
    public static final RegistryObject<Block> S7A;
    public static final RegistryObject<Block> S7B;
    public static final RegistryObject<Block> S8A;
    public static final RegistryObject<Block> S8B;
    public static final RegistryObject<Block> S9A;
    public static final RegistryObject<Block> S9B;

    /**
     * Thirteen Streetpost entries numbered 1 to 13; the digit is not passed to the class.
     */
    public static final RegistryObject<Block> STREETPOST1;
    public static final RegistryObject<Block> STREETPOST2;
    public static final RegistryObject<Block> STREETPOST3;
    public static final RegistryObject<Block> STREETPOST4;
    public static final RegistryObject<Block> STREETPOST5;
    public static final RegistryObject<Block> STREETPOST6;
    public static final RegistryObject<Block> STREETPOST7;
    public static final RegistryObject<Block> STREETPOST8;
    public static final RegistryObject<Block> STREETPOST9;
    public static final RegistryObject<Block> STREETPOST10 ;
    public static final RegistryObject<Block> STREETPOST11;
    public static final RegistryObject<Block> STREETPOST12;
    public static final RegistryObject<Block> STREETPOST13;

    /**
     * TRAIN_STOP_MARKING and PLATFORM_BARRIER each have their own class. The four barrier variants
     * with R or L, with and without _OPEN, all share PlatformBarrierDoor.
     */
    public static final RegistryObject<Block> TRAIN_STOP_MARKING;
    public static final RegistryObject<Block> PLATFORM_BARRIER;
    public static final RegistryObject<Block> PLATFORM_BARRIER_R;
    public static final RegistryObject<Block> PLATFORM_BARRIER_R_OPEN;
    public static final RegistryObject<Block> PLATFORM_BARRIER_L;
    public static final RegistryObject<Block> PLATFORM_BARRIER_L_OPEN;

    /**
     * Ten underground signal handles, each with its own class, from UndergroundTrafficStandardG
     * through UndergroundTrafficFullYY.
     */
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_STANDARD_G;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_STANDARD_R;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_AUTO_B;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_AUTO_R;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_CAUTION_Y;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_CAUTION_G;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_R;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_G;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_Y;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_YY;

    /**
     * The _L counterparts of the ten handles above. Each one reuses the class of its plain
     * partner, so UNDERGROUND_TRAFFIC_FULL_Y and UNDERGROUND_TRAFFIC_FULL_Y_L are both
     * UndergroundTrafficFullY and differ only by name and instance.
     */
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_STANDARD_G_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_STANDARD_R_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_AUTO_B_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_AUTO_R_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_CAUTION_Y_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_CAUTION_G_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_R_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_G_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_Y_L;
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_FULL_YY_L;

    /**
     * Eight UndergroundSpeed entries for 10, 20, 35, 50, 60, 70, 90 and 120. The number is carried
     * only by the name.
     */
    public static final RegistryObject<Block> UNDERGROUND_SPEED_10;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_20;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_35;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_50;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_60;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_70;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_90;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_120;

    /**
     * The _L counterparts of the eight speeds, also UndergroundSpeed, so sixteen entries share
     * that class.
     */
    public static final RegistryObject<Block> UNDERGROUND_SPEED_10_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_20_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_35_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_50_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_60_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_70_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_90_L;
    public static final RegistryObject<Block> UNDERGROUND_SPEED_120_L;

    /**
     * Eight TrafficSpeed entries for 5, 10, 20, 30, 50, 70, 90 and 120. This set of numbers
     * differs from the underground speeds: it has 5 and 30, where the underground set has 35 and
     * 60.
     */
    public static final RegistryObject<Block> TRAFFIC_SPEED_5;
    public static final RegistryObject<Block> TRAFFIC_SPEED_10;
    public static final RegistryObject<Block> TRAFFIC_SPEED_20;
    public static final RegistryObject<Block> TRAFFIC_SPEED_30;
    public static final RegistryObject<Block> TRAFFIC_SPEED_50;
    public static final RegistryObject<Block> TRAFFIC_SPEED_70;
    public static final RegistryObject<Block> TRAFFIC_SPEED_90;
    public static final RegistryObject<Block> TRAFFIC_SPEED_120;

    /**
     * Nine TrafficSign entries whose names state what each sign shows; the class is the same for
     * all of them.
     */
    public static final RegistryObject<Block> TRAFFICSIGN_CROSSING;
    public static final RegistryObject<Block> TRAFFICSIGN_GIVEWAY;
    public static final RegistryObject<Block> TRAFFICSIGN_LEFT;
    public static final RegistryObject<Block> TRAFFICSIGN_RIGHT;
    public static final RegistryObject<Block> TRAFFICSIGN_ROADWORKS;
    public static final RegistryObject<Block> TRAFFICSIGN_NOENTRANCE;
    public static final RegistryObject<Block> TRAFFICSIGN_STOP;
    public static final RegistryObject<Block> TRAFFICSIGN_PARKING;
    public static final RegistryObject<Block> TRAFFICSIGN_NOPARKING;

    /**
     * The _W counterparts of the eight traffic speeds, still built as TrafficSpeed, which brings
     * that class to sixteen entries.
     */
    public static final RegistryObject<Block> TRAFFIC_SPEED_5_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_10_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_20_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_30_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_50_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_70_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_90_W;
    public static final RegistryObject<Block> TRAFFIC_SPEED_120_W;

    /**
     * The _W counterparts of the nine signs, still built as TrafficSign, which brings that class
     * to eighteen entries.
     */
    public static final RegistryObject<Block> TRAFFICSIGN_CROSSING_W;
    public static final RegistryObject<Block> TRAFFICSIGN_GIVEWAY_W;
    public static final RegistryObject<Block> TRAFFICSIGN_LEFT_W;
    public static final RegistryObject<Block> TRAFFICSIGN_RIGHT_W;
    public static final RegistryObject<Block> TRAFFICSIGN_ROADWORKS_W;
    public static final RegistryObject<Block> TRAFFICSIGN_NOENTRANCE_W;
    public static final RegistryObject<Block> TRAFFICSIGN_STOP_W;
    public static final RegistryObject<Block> TRAFFICSIGN_PARKING_W;
    public static final RegistryObject<Block> TRAFFICSIGN_NOPARKING_W;

    /**
     * Two single entries, each with a class of its own.
     */
    public static final RegistryObject<Block> ROAD_CLOSED;
    public static final RegistryObject<Block> CROSSING;

    /**
     * SMOKE_DETECTOR has its own class, while FIRE_ALARM_ON and FIRE_ALARM_OFF both construct
     * FireAlarm.
     */
    public static final RegistryObject<Block> SMOKE_DETECTOR;
    public static final RegistryObject<Block> FIRE_ALARM_ON;
    public static final RegistryObject<Block> FIRE_ALARM_OFF;

    /**
     * Three elevator entries, each with its own class. The lit and unlit buttons are separate
     * classes, unlike the on and off fire alarms.
     */
    public static final RegistryObject<Block> ELEVATOR_BTN;
    public static final RegistryObject<Block> ELEVATOR_BTN_LIT;
    public static final RegistryObject<Block> ELEVATOR_OPERATE_PANEL;

    /**
     * Fifteen PlatformEdgeScreen entries, pes0 to pes14, with PES used as it stands.
     */
    public static final RegistryObject<Block> PES0;
    public static final RegistryObject<Block> PES1;
    public static final RegistryObject<Block> PES2;
    public static final RegistryObject<Block> PES3;
    public static final RegistryObject<Block> PES4;
    public static final RegistryObject<Block> PES5;
    public static final RegistryObject<Block> PES6;
    public static final RegistryObject<Block> PES7;
    public static final RegistryObject<Block> PES8;
    public static final RegistryObject<Block> PES9;
    public static final RegistryObject<Block> PES10;
    public static final RegistryObject<Block> PES11;
    public static final RegistryObject<Block> PES12;
    public static final RegistryObject<Block> PES13;
    public static final RegistryObject<Block> PES14;

    /**
     * Thirty-two FloorNumber entries: five with an M prefix (M5 down to M1), then G, then 0 to 25.
     * The labels exist only in the names; the class receives none of them.
     */
    public static final RegistryObject<Block> FLOORNUM_M5;
    public static final RegistryObject<Block> FLOORNUM_M4;
    public static final RegistryObject<Block> FLOORNUM_M3;
    public static final RegistryObject<Block> FLOORNUM_M2;
    public static final RegistryObject<Block> FLOORNUM_M1;
    public static final RegistryObject<Block> FLOORNUM_G;
    public static final RegistryObject<Block> FLOORNUM_0;
    public static final RegistryObject<Block> FLOORNUM_1;
    public static final RegistryObject<Block> FLOORNUM_2;
    public static final RegistryObject<Block> FLOORNUM_3;
    public static final RegistryObject<Block> FLOORNUM_4;
    public static final RegistryObject<Block> FLOORNUM_5;
    public static final RegistryObject<Block> FLOORNUM_6;
    public static final RegistryObject<Block> FLOORNUM_7;
    public static final RegistryObject<Block> FLOORNUM_8;
    public static final RegistryObject<Block> FLOORNUM_9;
    public static final RegistryObject<Block> FLOORNUM_10;
    public static final RegistryObject<Block> FLOORNUM_11;
    public static final RegistryObject<Block> FLOORNUM_12;
    public static final RegistryObject<Block> FLOORNUM_13;
    public static final RegistryObject<Block> FLOORNUM_14;
    public static final RegistryObject<Block> FLOORNUM_15;
    public static final RegistryObject<Block> FLOORNUM_16;
    public static final RegistryObject<Block> FLOORNUM_17;
    public static final RegistryObject<Block> FLOORNUM_18;
    public static final RegistryObject<Block> FLOORNUM_19;
    public static final RegistryObject<Block> FLOORNUM_20;
    public static final RegistryObject<Block> FLOORNUM_21;
    public static final RegistryObject<Block> FLOORNUM_22;
    public static final RegistryObject<Block> FLOORNUM_23;
    public static final RegistryObject<Block> FLOORNUM_24;
    public static final RegistryObject<Block> FLOORNUM_25;

    /**
     * The only handles typed with a concrete block class rather than Block. register infers its
     * type argument from the assignment target, so get() on these returns TicketMachineBlock,
     * FuelMachineBlock or FactoryBlock directly and callers need no cast. The ATM handle at the
     * end follows the same pattern but is declared with an initializer of its own.
     */
    public static final RegistryObject<TicketMachineBlock> TICKET_MACHINE;
    public static final RegistryObject<FuelMachineBlock> FUEL_MACHINE;
    public static final RegistryObject<FactoryBlock> FACTORY;

    static {
        // Binds the register to Forge's block registry under the namespace transportmod, so each
        // path below becomes an id such as transportmod:police_spawner. This must stay ahead of
        // every register call, because each of those calls reads BLOCKS and would find it null
        // before this line runs.
        BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "transportmod");
        // Each register call stores the supplier and returns a handle at once; the lambda, and
        // with it the PoliceSpawner constructor, runs later inside the registry event. Each lambda
        // has to build a fresh object, because a Block can carry only one registry name and a
        // shared instance would fail when the second name is set. Paths must be valid lowercase
        // resource ids, and a path repeated within BLOCKS is rejected by register during class
        // initialization.
        POLICE_SPAWNER = ModBlocks.BLOCKS.register("police_spawner", () -> new PoliceSpawner());
        AMBULANCE_SPAWNER = ModBlocks.BLOCKS.register("ambulance_spawner", () -> new AmbulanceSpawner());
        FIRE_SPAWNER = ModBlocks.BLOCKS.register("fire_spawner", () -> new FireSpawner());
        TRAFFIC_SPAWNER = ModBlocks.BLOCKS.register("traffic_spawner", () -> new TrafficSpawner());
        PEDESTRIAN_SPAWNER = ModBlocks.BLOCKS.register("pedestrian_spawner", () -> new PedestrianSpawner());
        TRAFFIC_DESPAWNER = ModBlocks.BLOCKS.register("traffic_despawner", () -> new TrafficDespawner());

        // STRAIGHT and TURN both construct TrafficTurn. Logic that treats them differently must
        // therefore test the block against STRAIGHT.get() or TURN.get(), or read its registry
        // name, rather than test its class.
        STRAIGHT = ModBlocks.BLOCKS.register("straight", () -> new TrafficTurn());
        TURN = ModBlocks.BLOCKS.register("turn", () -> new TrafficTurn());
        UP = ModBlocks.BLOCKS.register("up", () -> new TrafficUp());
        // DOWN is built by the same constructor as UP, so any difference between the two has to be
        // keyed on the entry itself, not on its type.
        DOWN = ModBlocks.BLOCKS.register("down", () -> new TrafficUp());
        BELL = ModBlocks.BLOCKS.register("bell", () -> new TrafficBell());
        // HORN reuses TrafficBell, just as TRACK_HORN later reuses TrackBell.
        HORN = ModBlocks.BLOCKS.register("horn", () -> new TrafficBell());
        STATION = ModBlocks.BLOCKS.register("station", () -> new TrafficStation());
        // STATION_LONG reuses TrafficStation; the word long exists only in the path.
        STATION_LONG = ModBlocks.BLOCKS.register("station_long", () -> new TrafficStation());
        STOP = ModBlocks.BLOCKS.register("stop", () -> new TrafficStop());
        // STOP_PDT gets its own class, TrafficStopPdt, while STOP and STOP_TURN on either side of
        // it share TrafficStop.
        STOP_PDT = ModBlocks.BLOCKS.register("stop_pdt", () -> new TrafficStopPdt());
        STOP_TURN = ModBlocks.BLOCKS.register("stop_turn", () -> new TrafficStop());
        // STOP_MANAGER and EMERGENCY_SCENE are the last road entries with classes of their own
        // before the detector sets.
        STOP_MANAGER = ModBlocks.BLOCKS.register("stop_manager", () -> new TrafficStopManager());
        EMERGENCY_SCENE = ModBlocks.BLOCKS.register("emergency_scene", () -> new EmergencyScene());

        // Each lettered detector path maps to the TrafficDetector constructor with no arguments,
        // so the suffix in the path is the only setting that differs.
        DETECTOR_C = ModBlocks.BLOCKS.register("detector_c", () -> new TrafficDetector());
        DETECTOR_CO = ModBlocks.BLOCKS.register("detector_co", () -> new TrafficDetector());
        DETECTOR_CC = ModBlocks.BLOCKS.register("detector_cc", () -> new TrafficDetector());
        DETECTOR_CCT = ModBlocks.BLOCKS.register("detector_cct", () -> new TrafficDetector());
        DETECTOR_B = ModBlocks.BLOCKS.register("detector_b", () -> new TrafficDetector());
        DETECTOR_TB = ModBlocks.BLOCKS.register("detector_tb", () -> new TrafficDetector());
        DETECTOR_T = ModBlocks.BLOCKS.register("detector_t", () -> new TrafficDetector());
        // The path here, detector_h, is what the registry stores for DETECTOR_L. Changing a path
        // changes the saved id, and blocks placed under the old id no longer map to this entry.
        // Renaming a field changes nothing that is saved.
        DETECTOR_L = ModBlocks.BLOCKS.register("detector_h", () -> new TrafficDetector());
        DETECTOR_D = ModBlocks.BLOCKS.register("detector_d", () -> new TrafficDetector());

        // detector_1, track_detector_1 and skw_detector_1 live in the same namespace. Their
        // different prefixes keep the paths unique, which register requires.
        DETECTOR_1 = ModBlocks.BLOCKS.register("detector_1", () -> new LineDetector());
        DETECTOR_2 = ModBlocks.BLOCKS.register("detector_2", () -> new LineDetector());
        DETECTOR_3 = ModBlocks.BLOCKS.register("detector_3", () -> new LineDetector());
        DETECTOR_4 = ModBlocks.BLOCKS.register("detector_4", () -> new LineDetector());
        DETECTOR_5 = ModBlocks.BLOCKS.register("detector_5", () -> new LineDetector());
        DETECTOR_6 = ModBlocks.BLOCKS.register("detector_6", () -> new LineDetector());
        DETECTOR_7 = ModBlocks.BLOCKS.register("detector_7", () -> new LineDetector());
        DETECTOR_8 = ModBlocks.BLOCKS.register("detector_8", () -> new LineDetector());
        DETECTOR_9 = ModBlocks.BLOCKS.register("detector_9", () -> new LineDetector());

        // Both pole paths, down and up, construct TrolleybusPoles, so both are registered as
        // separate Block instances of that one class.
        TROLLEYBUS_POLES_DOWN = ModBlocks.BLOCKS.register("trolleybus_poles_down", () -> new TrolleybusPoles());
        TROLLEYBUS_POLES_UP = ModBlocks.BLOCKS.register("trolleybus_poles_up", () -> new TrolleybusPoles());

        // The suffixes 60 and 120 are part of the path only; all three suppliers call the same
        // no-argument TrafficBox constructor.
        TRAFFICBOX = ModBlocks.BLOCKS.register("trafficbox", () -> new TrafficBox());
        TRAFFICBOX_60 = ModBlocks.BLOCKS.register("trafficbox_60", () -> new TrafficBox());
        TRAFFICBOX_120 = ModBlocks.BLOCKS.register("trafficbox_120", () -> new TrafficBox());

        // Reusing TrafficDespawner here is allowed because the path, track_despawner, differs from
        // traffic_despawner. Only a repeated path is rejected, not a repeated class.
        TRACK_DESPAWNER = ModBlocks.BLOCKS.register("track_despawner", () -> new TrafficDespawner());

        // The track entries reuse classes in the same way as the road entries above: each pair
        // calls one constructor under two paths.
        TRACK_STRAIGHT = ModBlocks.BLOCKS.register("track_straight", () -> new TrackTurn());
        TRACK_TURN = ModBlocks.BLOCKS.register("track_turn", () -> new TrackTurn());
        TRACK_UP = ModBlocks.BLOCKS.register("track_up", () -> new TrackUp());
        TRACK_DOWN = ModBlocks.BLOCKS.register("track_down", () -> new TrackUp());
        TRACK_BELL = ModBlocks.BLOCKS.register("track_bell", () -> new TrackBell());
        TRACK_HORN = ModBlocks.BLOCKS.register("track_horn", () -> new TrackBell());
        TRACK_STATION = ModBlocks.BLOCKS.register("track_station", () -> new TrackStation());
        TRACK_STATION_LONG = ModBlocks.BLOCKS.register("track_station_long", () -> new TrackStation());
        TRACK_STOP = ModBlocks.BLOCKS.register("track_stop", () -> new TrackStop());

        // These five lettered track detectors all construct TrackDetector with no arguments.
        TRACK_DETECTOR_T = ModBlocks.BLOCKS.register("track_detector_t", () -> new TrackDetector());
        TRACK_DETECTOR_B = ModBlocks.BLOCKS.register("track_detector_b", () -> new TrackDetector());
        TRACK_DETECTOR_T1 = ModBlocks.BLOCKS.register("track_detector_t1", () -> new TrackDetector());
        TRACK_DETECTOR_T2 = ModBlocks.BLOCKS.register("track_detector_t2", () -> new TrackDetector());
        TRACK_DETECTOR_D = ModBlocks.BLOCKS.register("track_detector_d", () -> new TrackDetector());

        // The numbered track detectors all construct TrackLineDetector; the digit in each path is
        // the only difference between them.
        TRACK_DETECTOR_1 = ModBlocks.BLOCKS.register("track_detector_1", () -> new TrackLineDetector());
        TRACK_DETECTOR_2 = ModBlocks.BLOCKS.register("track_detector_2", () -> new TrackLineDetector());
        TRACK_DETECTOR_3 = ModBlocks.BLOCKS.register("track_detector_3", () -> new TrackLineDetector());
        TRACK_DETECTOR_4 = ModBlocks.BLOCKS.register("track_detector_4", () -> new TrackLineDetector());
        TRACK_DETECTOR_5 = ModBlocks.BLOCKS.register("track_detector_5", () -> new TrackLineDetector());
        TRACK_DETECTOR_6 = ModBlocks.BLOCKS.register("track_detector_6", () -> new TrackLineDetector());
        TRACK_DETECTOR_7 = ModBlocks.BLOCKS.register("track_detector_7", () -> new TrackLineDetector());
        TRACK_DETECTOR_8 = ModBlocks.BLOCKS.register("track_detector_8", () -> new TrackLineDetector());
        TRACK_DETECTOR_9 = ModBlocks.BLOCKS.register("track_detector_9", () -> new TrackLineDetector());

        // A single registration, with no variants under other paths.
        UNDERGROUND_ELECTRIC_ACTIVATOR = ModBlocks.BLOCKS.register("underground_electric_activator", () -> new UndergroundElectricActivator());

        // ELECTRIC_LINE, ELECTRIC_LINE_UP and ELECTRIC_LINE_FULL each construct a different class.
        ELECTRIC_LINE = ModBlocks.BLOCKS.register("electric_line", () -> new ElectricLine());
        ELECTRIC_LINE_UP = ModBlocks.BLOCKS.register("electric_line_up", () -> new ElectricLineUp());
        ELECTRIC_LINE_FULL = ModBlocks.BLOCKS.register("electric_line_full", () -> new ElectricLineFull());
        // The middle entry is built from ElectricLineTurn, not from ElectricLine, which groups it
        // with the four turn variants that follow.
        ELECTRIC_LINE_MIDDLE = ModBlocks.BLOCKS.register("electric_line_middle", () -> new ElectricLineTurn());
        ELECTRIC_LINE_DIAGONAL = ModBlocks.BLOCKS.register("electric_line_diagonal", () -> new ElectricLineDiagonal());
        // The full diagonal reuses ElectricLineDiagonal rather than ElectricLineFull, so the word
        // full here does not select the Full class.
        ELECTRIC_LINE_DIAGONAL_FULL = ModBlocks.BLOCKS.register("electric_line_diagonal_full", () -> new ElectricLineDiagonal());
        ELECTRIC_LINE_TURN_LEFT = ModBlocks.BLOCKS.register("electric_line_turn_left", () -> new ElectricLineTurn());
        ELECTRIC_LINE_TURN_LEFT_C = ModBlocks.BLOCKS.register("electric_line_turn_left_c", () -> new ElectricLineTurn());
        ELECTRIC_LINE_TURN_RIGHT = ModBlocks.BLOCKS.register("electric_line_turn_right", () -> new ElectricLineTurn());
        ELECTRIC_LINE_TURN_RIGHT_C = ModBlocks.BLOCKS.register("electric_line_turn_right_c", () -> new ElectricLineTurn());

        // The trolleybus line paths follow the electric line naming, with trolleybus_ in place of
        // electric_.
        TROLLEYBUS_LINE = ModBlocks.BLOCKS.register("trolleybus_line", () -> new TrolleybusLine());
        TROLLEYBUS_LINE_UP = ModBlocks.BLOCKS.register("trolleybus_line_up", () -> new TrolleybusLineUp());
        TROLLEYBUS_LINE_FULL = ModBlocks.BLOCKS.register("trolleybus_line_full", () -> new TrolleybusLineFull());
        // As with the electric line, the middle entry is a TrolleybusLineTurn.
        TROLLEYBUS_LINE_MIDDLE = ModBlocks.BLOCKS.register("trolleybus_line_middle", () -> new TrolleybusLineTurn());
        TROLLEYBUS_LINE_TURN_LEFT = ModBlocks.BLOCKS.register("trolleybus_line_turn_left", () -> new TrolleybusLineTurn());
        TROLLEYBUS_LINE_TURN_LEFT_C = ModBlocks.BLOCKS.register("trolleybus_line_turn_left_c", () -> new TrolleybusLineTurn());
        TROLLEYBUS_LINE_TURN_RIGHT = ModBlocks.BLOCKS.register("trolleybus_line_turn_right", () -> new TrolleybusLineTurn());
        TROLLEYBUS_LINE_TURN_RIGHT_C = ModBlocks.BLOCKS.register("trolleybus_line_turn_right_c", () -> new TrolleybusLineTurn());
        TROLLEYBUS_LINE_DIAGONAL = ModBlocks.BLOCKS.register("trolleybus_line_diagonal", () -> new TrolleybusLineDiagonal());
        // The full diagonal again reuses the diagonal class, TrolleybusLineDiagonal.
        TROLLEYBUS_LINE_DIAGONAL_FULL = ModBlocks.BLOCKS.register("trolleybus_line_diagonal_full", () -> new TrolleybusLineDiagonal());

        // Both station paths construct SkwStation.
        SKW_STATION = ModBlocks.BLOCKS.register("skw_station", () -> new SkwStation());
        SKW_STATION_LONG = ModBlocks.BLOCKS.register("skw_station_long", () -> new SkwStation());

        // All nine numbered SKW detectors construct SkwDetector.
        SKW_DETECTOR_1 = ModBlocks.BLOCKS.register("skw_detector_1", () -> new SkwDetector());
        SKW_DETECTOR_2 = ModBlocks.BLOCKS.register("skw_detector_2", () -> new SkwDetector());
        SKW_DETECTOR_3 = ModBlocks.BLOCKS.register("skw_detector_3", () -> new SkwDetector());
        SKW_DETECTOR_4 = ModBlocks.BLOCKS.register("skw_detector_4", () -> new SkwDetector());
        SKW_DETECTOR_5 = ModBlocks.BLOCKS.register("skw_detector_5", () -> new SkwDetector());
        SKW_DETECTOR_6 = ModBlocks.BLOCKS.register("skw_detector_6", () -> new SkwDetector());
        SKW_DETECTOR_7 = ModBlocks.BLOCKS.register("skw_detector_7", () -> new SkwDetector());
        SKW_DETECTOR_8 = ModBlocks.BLOCKS.register("skw_detector_8", () -> new SkwDetector());
        SKW_DETECTOR_9 = ModBlocks.BLOCKS.register("skw_detector_9", () -> new SkwDetector());

        SKW_RAIL = ModBlocks.BLOCKS.register("skw_rail", () -> new SkwRail());
        SKW_RAIL_UP = ModBlocks.BLOCKS.register("skw_rail_up", () -> new SkwRailUp());
        SKW_RAIL_FULL = ModBlocks.BLOCKS.register("skw_rail_full", () -> new SkwRailFull());
        // The middle entry of the SKW rails is an SkwRailTurn, matching the electric and
        // trolleybus middles.
        SKW_RAIL_MIDDLE = ModBlocks.BLOCKS.register("skw_rail_middle", () -> new SkwRailTurn());
        SKW_RAIL_TURN_LEFT = ModBlocks.BLOCKS.register("skw_rail_turn_left", () -> new SkwRailTurn());
        SKW_RAIL_TURN_LEFT_C = ModBlocks.BLOCKS.register("skw_rail_turn_left_c", () -> new SkwRailTurn());
        SKW_RAIL_TURN_RIGHT = ModBlocks.BLOCKS.register("skw_rail_turn_right", () -> new SkwRailTurn());
        SKW_RAIL_TURN_RIGHT_C = ModBlocks.BLOCKS.register("skw_rail_turn_right_c", () -> new SkwRailTurn());
        SKW_RAIL_DIAGONAL = ModBlocks.BLOCKS.register("skw_rail_diagonal", () -> new SkwRailDiagonal());
        // The full diagonal of the SKW rails reuses SkwRailDiagonal.
        SKW_RAIL_DIAGONAL_FULL = ModBlocks.BLOCKS.register("skw_rail_diagonal_full", () -> new SkwRailDiagonal());

        // Each lamp state is registered under its own path with the same Trafficlight constructor.
        TRAFFIC_RED = ModBlocks.BLOCKS.register("traffic_red", () -> new Trafficlight());
        TRAFFIC_YELLOW = ModBlocks.BLOCKS.register("traffic_yellow", () -> new Trafficlight());
        TRAFFIC_YELLOW_B = ModBlocks.BLOCKS.register("traffic_yellow_b", () -> new Trafficlight());
        TRAFFIC_GREEN = ModBlocks.BLOCKS.register("traffic_green", () -> new Trafficlight());
        TRAFFIC_GREEN_B = ModBlocks.BLOCKS.register("traffic_green_b", () -> new Trafficlight());

        // The left traffic lights repeat the five colour paths with a left_ infix.
        TRAFFIC_LEFT_RED = ModBlocks.BLOCKS.register("traffic_left_red", () -> new TrafficlightLeft());
        TRAFFIC_LEFT_YELLOW = ModBlocks.BLOCKS.register("traffic_left_yellow", () -> new TrafficlightLeft());
        TRAFFIC_LEFT_YELLOW_B = ModBlocks.BLOCKS.register("traffic_left_yellow_b", () -> new TrafficlightLeft());
        TRAFFIC_LEFT_GREEN = ModBlocks.BLOCKS.register("traffic_left_green", () -> new TrafficlightLeft());
        TRAFFIC_LEFT_GREEN_B = ModBlocks.BLOCKS.register("traffic_left_green_b", () -> new TrafficlightLeft());

        // The right traffic lights repeat the five colour paths with a right_ infix.
        TRAFFIC_RIGHT_RED = ModBlocks.BLOCKS.register("traffic_right_red", () -> new TrafficlightRight());
        TRAFFIC_RIGHT_YELLOW = ModBlocks.BLOCKS.register("traffic_right_yellow", () -> new TrafficlightRight());
        TRAFFIC_RIGHT_YELLOW_B = ModBlocks.BLOCKS.register("traffic_right_yellow_b", () -> new TrafficlightRight());
        TRAFFIC_RIGHT_GREEN = ModBlocks.BLOCKS.register("traffic_right_green", () -> new TrafficlightRight());
        TRAFFIC_RIGHT_GREEN_B = ModBlocks.BLOCKS.register("traffic_right_green_b", () -> new TrafficlightRight());

        // The transport set has four paths, with no green_b.
        TRAFFIC_TRANSPORT_RED = ModBlocks.BLOCKS.register("traffic_transport_red", () -> new TrafficlightTransport());
        TRAFFIC_TRANSPORT_YELLOW = ModBlocks.BLOCKS.register("traffic_transport_yellow", () -> new TrafficlightTransport());
        TRAFFIC_TRANSPORT_YELLOW_B = ModBlocks.BLOCKS.register("traffic_transport_yellow_b", () -> new TrafficlightTransport());
        TRAFFIC_TRANSPORT_GREEN = ModBlocks.BLOCKS.register("traffic_transport_green", () -> new TrafficlightTransport());

        // Both transport-left paths, with and without straight, construct
        // TrafficlightTransportLeft.
        TRAFFIC_TRANSPORT_LEFT_STRAIGHT = ModBlocks.BLOCKS.register("traffic_transport_left_straight", () -> new TrafficlightTransportLeft());
        TRAFFIC_TRANSPORT_LEFT = ModBlocks.BLOCKS.register("traffic_transport_left", () -> new TrafficlightTransportLeft());

        // Both transport-right paths construct TrafficlightTransportRight.
        TRAFFIC_TRANSPORT_RIGHT_STRAIGHT = ModBlocks.BLOCKS.register("traffic_transport_right_straight", () -> new TrafficlightTransportRight());
        TRAFFIC_TRANSPORT_RIGHT = ModBlocks.BLOCKS.register("traffic_transport_right", () -> new TrafficlightTransportRight());

        // All eight left pedestrian paths go to TrafficlightPedestrianLeft, with the letter codes
        // in them used as they stand.
        TRAFFIC_PDT_LW_R = ModBlocks.BLOCKS.register("traffic_pdt_lw_r", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LW_G = ModBlocks.BLOCKS.register("traffic_pdt_lw_g", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LW_GB = ModBlocks.BLOCKS.register("traffic_pdt_lw_gb", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LW_O = ModBlocks.BLOCKS.register("traffic_pdt_lw_o", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LP_R = ModBlocks.BLOCKS.register("traffic_pdt_lp_r", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LP_G = ModBlocks.BLOCKS.register("traffic_pdt_lp_g", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LP_GB = ModBlocks.BLOCKS.register("traffic_pdt_lp_gb", () -> new TrafficlightPedestrianLeft());
        TRAFFIC_PDT_LP_O = ModBlocks.BLOCKS.register("traffic_pdt_lp_o", () -> new TrafficlightPedestrianLeft());

        // All eight right pedestrian paths go to TrafficlightPedestrianRight.
        TRAFFIC_PDT_RW_R = ModBlocks.BLOCKS.register("traffic_pdt_rw_r", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RW_G = ModBlocks.BLOCKS.register("traffic_pdt_rw_g", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RW_GB = ModBlocks.BLOCKS.register("traffic_pdt_rw_gb", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RW_O = ModBlocks.BLOCKS.register("traffic_pdt_rw_o", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RP_R = ModBlocks.BLOCKS.register("traffic_pdt_rp_r", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RP_G = ModBlocks.BLOCKS.register("traffic_pdt_rp_g", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RP_GB = ModBlocks.BLOCKS.register("traffic_pdt_rp_gb", () -> new TrafficlightPedestrianRight());
        TRAFFIC_PDT_RP_O = ModBlocks.BLOCKS.register("traffic_pdt_rp_o", () -> new TrafficlightPedestrianRight());

        // The lamp plate and the streetlight construct different classes.
        LAMP_PLATE = ModBlocks.BLOCKS.register("lamp_plate", () -> new LampPlate());
        STREETLIGHT = ModBlocks.BLOCKS.register("streetlight", () -> new StreetlightLight());

        RAINSTOPPER = ModBlocks.BLOCKS.register("rainstopper", () -> new RainStopper());

        // The field CARLIGHT maps to the path car_light; the path, not the field name, is what
        // resource files and saved worlds use.
        CARLIGHT = ModBlocks.BLOCKS.register("car_light", () -> new CarLight());

        DOOR_BLOCKER = ModBlocks.BLOCKS.register("door_blocker", () -> new DoorBlocker());

        PLATFORM_EDGE = ModBlocks.BLOCKS.register("platform_edge", () -> new PlatformEdge());

        CONE = ModBlocks.BLOCKS.register("cone", () -> new Cone());

        // SEWER_COVER and SEWER_COVER_OPEN construct distinct classes, so the closed and open
        // entries can differ in code, not only in name.
        SEWER_COVER = ModBlocks.BLOCKS.register("sewer_cover", () -> new SewerCover());

        SEWER_COVER_OPEN = ModBlocks.BLOCKS.register("sewer_cover_open", () -> new SewerCoverOpen());


        // UNDERGROUND_SIGN has its own class and is followed by the arrow signs.
        UNDERGROUND_SIGN = ModBlocks.BLOCKS.register("underground_sign", () -> new UndergroundSign());
        // ARROW_SIGN1 to ARROW_SIGN6 all construct ArrowSign.
        ARROW_SIGN1 = ModBlocks.BLOCKS.register("arrow_sign1", () -> new ArrowSign());
        ARROW_SIGN2 = ModBlocks.BLOCKS.register("arrow_sign2", () -> new ArrowSign());
        ARROW_SIGN3 = ModBlocks.BLOCKS.register("arrow_sign3", () -> new ArrowSign());
        ARROW_SIGN4 = ModBlocks.BLOCKS.register("arrow_sign4", () -> new ArrowSign());
        ARROW_SIGN5 = ModBlocks.BLOCKS.register("arrow_sign5", () -> new ArrowSign());
        ARROW_SIGN6 = ModBlocks.BLOCKS.register("arrow_sign6", () -> new ArrowSign());

        // The five screens all construct UndergroundScreen.
        UNDERGROUND_SCREEN1 = ModBlocks.BLOCKS.register("underground_screen1", () -> new UndergroundScreen());
        UNDERGROUND_SCREEN2 = ModBlocks.BLOCKS.register("underground_screen2", () -> new UndergroundScreen());
        UNDERGROUND_SCREEN3 = ModBlocks.BLOCKS.register("underground_screen3", () -> new UndergroundScreen());
        UNDERGROUND_SCREEN4 = ModBlocks.BLOCKS.register("underground_screen4", () -> new UndergroundScreen());
        UNDERGROUND_SCREEN5 = ModBlocks.BLOCKS.register("underground_screen5", () -> new UndergroundScreen());

        // The nine underground line paths all construct UndergroundLine.
        UNDERGROUND_LINE1 = ModBlocks.BLOCKS.register("underground_line1", () -> new UndergroundLine());
        UNDERGROUND_LINE2 = ModBlocks.BLOCKS.register("underground_line2", () -> new UndergroundLine());
        UNDERGROUND_LINE3 = ModBlocks.BLOCKS.register("underground_line3", () -> new UndergroundLine());
        UNDERGROUND_LINE4 = ModBlocks.BLOCKS.register("underground_line4", () -> new UndergroundLine());
        UNDERGROUND_LINE5 = ModBlocks.BLOCKS.register("underground_line5", () -> new UndergroundLine());
        UNDERGROUND_LINE6 = ModBlocks.BLOCKS.register("underground_line6", () -> new UndergroundLine());
        UNDERGROUND_LINE7 = ModBlocks.BLOCKS.register("underground_line7", () -> new UndergroundLine());
        UNDERGROUND_LINE8 = ModBlocks.BLOCKS.register("underground_line8", () -> new UndergroundLine());
        UNDERGROUND_LINE9 = ModBlocks.BLOCKS.register("underground_line9", () -> new UndergroundLine());

        // Each of the four gate paths constructs a different class: GateInClosed, GateInOpen,
        // GateExitClosed and GateExitOpen.
        GATE_IN_CLOSED = ModBlocks.BLOCKS.register("gate_in_closed", () -> new GateInClosed());
        GATE_IN_OPEN = ModBlocks.BLOCKS.register("gate_in_open", () -> new GateInOpen());
        GATE_EXIT_CLOSED = ModBlocks.BLOCKS.register("gate_exit_closed", () -> new GateExitClosed());
        GATE_EXIT_OPEN = ModBlocks.BLOCKS.register("gate_exit_open", () -> new GateExitOpen());

        // The base, the two belts and the two side pieces each construct their own class.
        ESCALATOR_BASE = ModBlocks.BLOCKS.register("escalator_base", () -> new EscalatorBase());
        ESCALATOR_BELT_UP = ModBlocks.BLOCKS.register("escalator_belt_up", () -> new EscalatorBeltUp());
        ESCALATOR_BELT_DOWN = ModBlocks.BLOCKS.register("escalator_belt_down", () -> new EscalatorBeltDown());
        ESCALATOR_SIDE_TOP = ModBlocks.BLOCKS.register("escalator_side_top", () -> new EscalatorSideTop());
        ESCALATOR_SIDE = ModBlocks.BLOCKS.register("escalator_side",() -> new EscalatorSide());
        // Green and red construct the same EscalatorIndicator class.
        ESCALATOR_GREEN = ModBlocks.BLOCKS.register("escalator_green", () -> new EscalatorIndicator());
        ESCALATOR_RED = ModBlocks.BLOCKS.register("escalator_red", () -> new EscalatorIndicator());

        // The odd paths from 1 to 49 all construct HouseNumber1; the blank lines split them into
        // rows of ten by number.
        HOUSE_NR_1 = ModBlocks.BLOCKS.register("house_nr_1", () -> new HouseNumber1());
        HOUSE_NR_3 = ModBlocks.BLOCKS.register("house_nr_3", () -> new HouseNumber1());
        HOUSE_NR_5 = ModBlocks.BLOCKS.register("house_nr_5", () -> new HouseNumber1());
        HOUSE_NR_7 = ModBlocks.BLOCKS.register("house_nr_7", () -> new HouseNumber1());
        HOUSE_NR_9 = ModBlocks.BLOCKS.register("house_nr_9", () -> new HouseNumber1());
        HOUSE_NR_11 = ModBlocks.BLOCKS.register("house_nr_11", () -> new HouseNumber1());
        HOUSE_NR_13 = ModBlocks.BLOCKS.register("house_nr_13", () -> new HouseNumber1());
        HOUSE_NR_15 = ModBlocks.BLOCKS.register("house_nr_15", () -> new HouseNumber1());
        HOUSE_NR_17 = ModBlocks.BLOCKS.register("house_nr_17", () -> new HouseNumber1());
        HOUSE_NR_19 = ModBlocks.BLOCKS.register("house_nr_19", () -> new HouseNumber1());

        HOUSE_NR_21 = ModBlocks.BLOCKS.register("house_nr_21", () -> new HouseNumber1());
        HOUSE_NR_23 = ModBlocks.BLOCKS.register("house_nr_23", () -> new HouseNumber1());
        HOUSE_NR_25 = ModBlocks.BLOCKS.register("house_nr_25", () -> new HouseNumber1());
        HOUSE_NR_27 = ModBlocks.BLOCKS.register("house_nr_27", () -> new HouseNumber1());
        HOUSE_NR_29 = ModBlocks.BLOCKS.register("house_nr_29", () -> new HouseNumber1());
        HOUSE_NR_31 = ModBlocks.BLOCKS.register("house_nr_31", () -> new HouseNumber1());
        HOUSE_NR_33 = ModBlocks.BLOCKS.register("house_nr_33", () -> new HouseNumber1());
        HOUSE_NR_35 = ModBlocks.BLOCKS.register("house_nr_35", () -> new HouseNumber1());
        HOUSE_NR_37 = ModBlocks.BLOCKS.register("house_nr_37", () -> new HouseNumber1());
        HOUSE_NR_39 = ModBlocks.BLOCKS.register("house_nr_39", () -> new HouseNumber1());

        HOUSE_NR_41 = ModBlocks.BLOCKS.register("house_nr_41", () -> new HouseNumber1());
        HOUSE_NR_43 = ModBlocks.BLOCKS.register("house_nr_43", () -> new HouseNumber1());
        HOUSE_NR_45 = ModBlocks.BLOCKS.register("house_nr_45", () -> new HouseNumber1());
        HOUSE_NR_47 = ModBlocks.BLOCKS.register("house_nr_47", () -> new HouseNumber1());
        // house_nr_49 is the last HouseNumber1. The next odd number, 51, starts HouseNumber3
        // further down.
        HOUSE_NR_49 = ModBlocks.BLOCKS.register("house_nr_49", () -> new HouseNumber1());



        // The even paths from 2 to 50 all construct HouseNumber2.
        HOUSE_NR_2 = ModBlocks.BLOCKS.register("house_nr_2", () -> new HouseNumber2());
        HOUSE_NR_4 = ModBlocks.BLOCKS.register("house_nr_4", () -> new HouseNumber2());
        HOUSE_NR_6 = ModBlocks.BLOCKS.register("house_nr_6", () -> new HouseNumber2());
        HOUSE_NR_8 = ModBlocks.BLOCKS.register("house_nr_8", () -> new HouseNumber2());
        HOUSE_NR_10 = ModBlocks.BLOCKS.register("house_nr_10", () -> new HouseNumber2());
        HOUSE_NR_12 = ModBlocks.BLOCKS.register("house_nr_12", () -> new HouseNumber2());
        HOUSE_NR_14 = ModBlocks.BLOCKS.register("house_nr_14", () -> new HouseNumber2());
        HOUSE_NR_16 = ModBlocks.BLOCKS.register("house_nr_16", () -> new HouseNumber2());
        HOUSE_NR_18 = ModBlocks.BLOCKS.register("house_nr_18", () -> new HouseNumber2());
        HOUSE_NR_20 = ModBlocks.BLOCKS.register("house_nr_20", () -> new HouseNumber2());

        HOUSE_NR_22 = ModBlocks.BLOCKS.register("house_nr_22", () -> new HouseNumber2());
        HOUSE_NR_24 = ModBlocks.BLOCKS.register("house_nr_24", () -> new HouseNumber2());
        HOUSE_NR_26 = ModBlocks.BLOCKS.register("house_nr_26", () -> new HouseNumber2());
        HOUSE_NR_28 = ModBlocks.BLOCKS.register("house_nr_28", () -> new HouseNumber2());
        HOUSE_NR_30 = ModBlocks.BLOCKS.register("house_nr_30", () -> new HouseNumber2());
        HOUSE_NR_32 = ModBlocks.BLOCKS.register("house_nr_32", () -> new HouseNumber2());
        HOUSE_NR_34 = ModBlocks.BLOCKS.register("house_nr_34", () -> new HouseNumber2());
        HOUSE_NR_36 = ModBlocks.BLOCKS.register("house_nr_36", () -> new HouseNumber2());
        HOUSE_NR_38 = ModBlocks.BLOCKS.register("house_nr_38", () -> new HouseNumber2());
        HOUSE_NR_40 = ModBlocks.BLOCKS.register("house_nr_40", () -> new HouseNumber2());

        HOUSE_NR_42 = ModBlocks.BLOCKS.register("house_nr_42", () -> new HouseNumber2());
        HOUSE_NR_44 = ModBlocks.BLOCKS.register("house_nr_44", () -> new HouseNumber2());
        HOUSE_NR_46 = ModBlocks.BLOCKS.register("house_nr_46", () -> new HouseNumber2());
        HOUSE_NR_48 = ModBlocks.BLOCKS.register("house_nr_48", () -> new HouseNumber2());
        // house_nr_50 is the last HouseNumber2; 52 starts HouseNumber4.
        HOUSE_NR_50 = ModBlocks.BLOCKS.register("house_nr_50", () -> new HouseNumber2());



        // The odd paths from 51 to 99 all construct HouseNumber3.
        HOUSE_NR_51 = ModBlocks.BLOCKS.register("house_nr_51", () -> new HouseNumber3());
        HOUSE_NR_53 = ModBlocks.BLOCKS.register("house_nr_53", () -> new HouseNumber3());
        HOUSE_NR_55 = ModBlocks.BLOCKS.register("house_nr_55", () -> new HouseNumber3());
        HOUSE_NR_57 = ModBlocks.BLOCKS.register("house_nr_57", () -> new HouseNumber3());
        HOUSE_NR_59 = ModBlocks.BLOCKS.register("house_nr_59", () -> new HouseNumber3());
        HOUSE_NR_61 = ModBlocks.BLOCKS.register("house_nr_61", () -> new HouseNumber3());
        HOUSE_NR_63 = ModBlocks.BLOCKS.register("house_nr_63", () -> new HouseNumber3());
        HOUSE_NR_65 = ModBlocks.BLOCKS.register("house_nr_65", () -> new HouseNumber3());
        HOUSE_NR_67 = ModBlocks.BLOCKS.register("house_nr_67", () -> new HouseNumber3());
        HOUSE_NR_69 = ModBlocks.BLOCKS.register("house_nr_69", () -> new HouseNumber3());

        HOUSE_NR_71 = ModBlocks.BLOCKS.register("house_nr_71", () -> new HouseNumber3());
        HOUSE_NR_73 = ModBlocks.BLOCKS.register("house_nr_73", () -> new HouseNumber3());
        HOUSE_NR_75 = ModBlocks.BLOCKS.register("house_nr_75", () -> new HouseNumber3());
        HOUSE_NR_77 = ModBlocks.BLOCKS.register("house_nr_77", () -> new HouseNumber3());
        HOUSE_NR_79 = ModBlocks.BLOCKS.register("house_nr_79", () -> new HouseNumber3());
        HOUSE_NR_81 = ModBlocks.BLOCKS.register("house_nr_81", () -> new HouseNumber3());
        HOUSE_NR_83 = ModBlocks.BLOCKS.register("house_nr_83", () -> new HouseNumber3());
        HOUSE_NR_85 = ModBlocks.BLOCKS.register("house_nr_85", () -> new HouseNumber3());
        HOUSE_NR_87 = ModBlocks.BLOCKS.register("house_nr_87", () -> new HouseNumber3());
        HOUSE_NR_89 = ModBlocks.BLOCKS.register("house_nr_89", () -> new HouseNumber3());

        HOUSE_NR_91 = ModBlocks.BLOCKS.register("house_nr_91", () -> new HouseNumber3());
        HOUSE_NR_93 = ModBlocks.BLOCKS.register("house_nr_93", () -> new HouseNumber3());
        HOUSE_NR_95 = ModBlocks.BLOCKS.register("house_nr_95", () -> new HouseNumber3());
        HOUSE_NR_97 = ModBlocks.BLOCKS.register("house_nr_97", () -> new HouseNumber3());
        HOUSE_NR_99 = ModBlocks.BLOCKS.register("house_nr_99", () -> new HouseNumber3());



        // The even paths from 52 to 100 all construct HouseNumber4.
        HOUSE_NR_52 = ModBlocks.BLOCKS.register("house_nr_52", () -> new HouseNumber4());
        HOUSE_NR_54 = ModBlocks.BLOCKS.register("house_nr_54", () -> new HouseNumber4());
        HOUSE_NR_56 = ModBlocks.BLOCKS.register("house_nr_56", () -> new HouseNumber4());
        HOUSE_NR_58 = ModBlocks.BLOCKS.register("house_nr_58", () -> new HouseNumber4());
        HOUSE_NR_60 = ModBlocks.BLOCKS.register("house_nr_60", () -> new HouseNumber4());
        HOUSE_NR_62 = ModBlocks.BLOCKS.register("house_nr_62", () -> new HouseNumber4());
        HOUSE_NR_64 = ModBlocks.BLOCKS.register("house_nr_64", () -> new HouseNumber4());
        HOUSE_NR_66 = ModBlocks.BLOCKS.register("house_nr_66", () -> new HouseNumber4());
        HOUSE_NR_68 = ModBlocks.BLOCKS.register("house_nr_68", () -> new HouseNumber4());
        HOUSE_NR_70 = ModBlocks.BLOCKS.register("house_nr_70", () -> new HouseNumber4());

        HOUSE_NR_72 = ModBlocks.BLOCKS.register("house_nr_72", () -> new HouseNumber4());
        HOUSE_NR_74 = ModBlocks.BLOCKS.register("house_nr_74", () -> new HouseNumber4());
        HOUSE_NR_76 = ModBlocks.BLOCKS.register("house_nr_76", () -> new HouseNumber4());
        HOUSE_NR_78 = ModBlocks.BLOCKS.register("house_nr_78", () -> new HouseNumber4());
        HOUSE_NR_80 = ModBlocks.BLOCKS.register("house_nr_80", () -> new HouseNumber4());
        HOUSE_NR_82 = ModBlocks.BLOCKS.register("house_nr_82", () -> new HouseNumber4());
        HOUSE_NR_84 = ModBlocks.BLOCKS.register("house_nr_84", () -> new HouseNumber4());
        HOUSE_NR_86 = ModBlocks.BLOCKS.register("house_nr_86", () -> new HouseNumber4());
        HOUSE_NR_88 = ModBlocks.BLOCKS.register("house_nr_88", () -> new HouseNumber4());
        HOUSE_NR_90 = ModBlocks.BLOCKS.register("house_nr_90", () -> new HouseNumber4());

        HOUSE_NR_92 = ModBlocks.BLOCKS.register("house_nr_92", () -> new HouseNumber4());
        HOUSE_NR_94 = ModBlocks.BLOCKS.register("house_nr_94", () -> new HouseNumber4());
        HOUSE_NR_96 = ModBlocks.BLOCKS.register("house_nr_96", () -> new HouseNumber4());
        HOUSE_NR_98 = ModBlocks.BLOCKS.register("house_nr_98", () -> new HouseNumber4());
        HOUSE_NR_100 = ModBlocks.BLOCKS.register("house_nr_100", () -> new HouseNumber4());

        // The plain and the silent white clock both construct ClockWhite. The constructor takes no
        // argument, so nothing in this call separates the two except the path.
        CLOCK_WHITE = ModBlocks.BLOCKS.register("clock_white", () -> new ClockWhite());
        CLOCK_WHITE_SILENT = ModBlocks.BLOCKS.register("clock_white_silent", () -> new ClockWhite());
        // The digit and P entries switch to ClockW, a different class from ClockWhite even though
        // the names start alike.
        CLOCK_WHITE0 = ModBlocks.BLOCKS.register("clock_white0", () -> new ClockW());
        CLOCK_WHITE1 = ModBlocks.BLOCKS.register("clock_white1", () -> new ClockW());
        CLOCK_WHITE2 = ModBlocks.BLOCKS.register("clock_white2", () -> new ClockW());
        CLOCK_WHITE3 = ModBlocks.BLOCKS.register("clock_white3", () -> new ClockW());
        CLOCK_WHITE4 = ModBlocks.BLOCKS.register("clock_white4", () -> new ClockW());
        CLOCK_WHITE5 = ModBlocks.BLOCKS.register("clock_white5", () -> new ClockW());
        CLOCK_WHITE6 = ModBlocks.BLOCKS.register("clock_white6", () -> new ClockW());
        CLOCK_WHITE7 = ModBlocks.BLOCKS.register("clock_white7", () -> new ClockW());
        CLOCK_WHITE8 = ModBlocks.BLOCKS.register("clock_white8", () -> new ClockW());
        CLOCK_WHITE9 = ModBlocks.BLOCKS.register("clock_white9", () -> new ClockW());
        CLOCK_WHITEP = ModBlocks.BLOCKS.register("clock_whitep", () -> new ClockW());

        // The green clocks mirror the white layout: ClockGreen for the plain and silent paths, and
        // ClockG for the rest.
        CLOCK_GREEN = ModBlocks.BLOCKS.register("clock_green", () -> new ClockGreen());
        CLOCK_GREEN_SILENT = ModBlocks.BLOCKS.register("clock_green_silent", () -> new ClockGreen());
        CLOCK_GREEN0 = ModBlocks.BLOCKS.register("clock_green0", () -> new ClockG());
        CLOCK_GREEN1 = ModBlocks.BLOCKS.register("clock_green1", () -> new ClockG());
        CLOCK_GREEN2 = ModBlocks.BLOCKS.register("clock_green2", () -> new ClockG());
        CLOCK_GREEN3 = ModBlocks.BLOCKS.register("clock_green3", () -> new ClockG());
        CLOCK_GREEN4 = ModBlocks.BLOCKS.register("clock_green4", () -> new ClockG());
        CLOCK_GREEN5 = ModBlocks.BLOCKS.register("clock_green5", () -> new ClockG());
        CLOCK_GREEN6 = ModBlocks.BLOCKS.register("clock_green6", () -> new ClockG());
        CLOCK_GREEN7 = ModBlocks.BLOCKS.register("clock_green7", () -> new ClockG());
        CLOCK_GREEN8 = ModBlocks.BLOCKS.register("clock_green8", () -> new ClockG());
        CLOCK_GREEN9 = ModBlocks.BLOCKS.register("clock_green9", () -> new ClockG());
        CLOCK_GREENP = ModBlocks.BLOCKS.register("clock_greenp", () -> new ClockG());

        // The blue clocks use ClockBlue for the plain and silent paths and ClockB for the digit
        // and P paths.
        CLOCK_BLUE = ModBlocks.BLOCKS.register("clock_blue", () -> new ClockBlue());
        CLOCK_BLUE_SILENT = ModBlocks.BLOCKS.register("clock_blue_silent", () -> new ClockBlue());
        CLOCK_BLUE0 = ModBlocks.BLOCKS.register("clock_blue0", () -> new ClockB());
        CLOCK_BLUE1 = ModBlocks.BLOCKS.register("clock_blue1", () -> new ClockB());
        CLOCK_BLUE2 = ModBlocks.BLOCKS.register("clock_blue2", () -> new ClockB());
        CLOCK_BLUE3 = ModBlocks.BLOCKS.register("clock_blue3", () -> new ClockB());
        CLOCK_BLUE4 = ModBlocks.BLOCKS.register("clock_blue4", () -> new ClockB());
        CLOCK_BLUE5 = ModBlocks.BLOCKS.register("clock_blue5", () -> new ClockB());
        CLOCK_BLUE6 = ModBlocks.BLOCKS.register("clock_blue6", () -> new ClockB());
        CLOCK_BLUE7 = ModBlocks.BLOCKS.register("clock_blue7", () -> new ClockB());
        CLOCK_BLUE8 = ModBlocks.BLOCKS.register("clock_blue8", () -> new ClockB());
        CLOCK_BLUE9 = ModBlocks.BLOCKS.register("clock_blue9", () -> new ClockB());
        CLOCK_BLUEP = ModBlocks.BLOCKS.register("clock_bluep", () -> new ClockB());

        // The red clocks use ClockRed for the plain and silent paths and ClockR for the digit and
        // P paths.
        CLOCK_RED = ModBlocks.BLOCKS.register("clock_red", () -> new ClockRed());
        CLOCK_RED_SILENT = ModBlocks.BLOCKS.register("clock_red_silent", () -> new ClockRed());
        CLOCK_RED0 = ModBlocks.BLOCKS.register("clock_red0", () -> new ClockR());
        CLOCK_RED1 = ModBlocks.BLOCKS.register("clock_red1", () -> new ClockR());
        CLOCK_RED2 = ModBlocks.BLOCKS.register("clock_red2", () -> new ClockR());
        CLOCK_RED3 = ModBlocks.BLOCKS.register("clock_red3", () -> new ClockR());
        CLOCK_RED4 = ModBlocks.BLOCKS.register("clock_red4", () -> new ClockR());
        CLOCK_RED5 = ModBlocks.BLOCKS.register("clock_red5", () -> new ClockR());
        CLOCK_RED6 = ModBlocks.BLOCKS.register("clock_red6", () -> new ClockR());
        CLOCK_RED7 = ModBlocks.BLOCKS.register("clock_red7", () -> new ClockR());
        CLOCK_RED8 = ModBlocks.BLOCKS.register("clock_red8", () -> new ClockR());
        CLOCK_RED9 = ModBlocks.BLOCKS.register("clock_red9", () -> new ClockR());
        CLOCK_REDP = ModBlocks.BLOCKS.register("clock_redp", () -> new ClockR());

        // First of 90 TransportSpawner registrations. Each family runs 1a, 1b, 2a, 2b and on to
        // 9b, so number n gives the paths with n followed by a and by b; for n = 4 in this family
        // they are b4a and b4b.
        B1A = ModBlocks.BLOCKS.register("b1a", () -> new TransportSpawner());
        B1B = ModBlocks.BLOCKS.register("b1b", () -> new TransportSpawner());
        B2A = ModBlocks.BLOCKS.register("b2a", () -> new TransportSpawner());
        B2B = ModBlocks.BLOCKS.register("b2b", () -> new TransportSpawner());
        B3A = ModBlocks.BLOCKS.register("b3a", () -> new TransportSpawner());
        B3B = ModBlocks.BLOCKS.register("b3b", () -> new TransportSpawner());
        B4A = ModBlocks.BLOCKS.register("b4a", () -> new TransportSpawner());
        B4B = ModBlocks.BLOCKS.register("b4b", () -> new TransportSpawner());
        B5A = ModBlocks.BLOCKS.register("b5a", () -> new TransportSpawner());
        B5B = ModBlocks.BLOCKS.register("b5b", () -> new TransportSpawner());
        B6A = ModBlocks.BLOCKS.register("b6a", () -> new TransportSpawner());
        B6B = ModBlocks.BLOCKS.register("b6b", () -> new TransportSpawner());
        B7A = ModBlocks.BLOCKS.register("b7a", () -> new TransportSpawner());
        B7B = ModBlocks.BLOCKS.register("b7b", () -> new TransportSpawner());
        B8A = ModBlocks.BLOCKS.register("b8a", () -> new TransportSpawner());
        B8B = ModBlocks.BLOCKS.register("b8b", () -> new TransportSpawner());
        B9A = ModBlocks.BLOCKS.register("b9a", () -> new TransportSpawner());
        B9B = ModBlocks.BLOCKS.register("b9b", () -> new TransportSpawner());

        // The TB family repeats the same number and letter pattern with the prefix tb.
        TB1A = ModBlocks.BLOCKS.register("tb1a", () -> new TransportSpawner());
        TB1B = ModBlocks.BLOCKS.register("tb1b", () -> new TransportSpawner());
        TB2A = ModBlocks.BLOCKS.register("tb2a", () -> new TransportSpawner());
        TB2B = ModBlocks.BLOCKS.register("tb2b", () -> new TransportSpawner());
        TB3A = ModBlocks.BLOCKS.register("tb3a", () -> new TransportSpawner());
        TB3B = ModBlocks.BLOCKS.register("tb3b", () -> new TransportSpawner());
        TB4A = ModBlocks.BLOCKS.register("tb4a", () -> new TransportSpawner());
        TB4B = ModBlocks.BLOCKS.register("tb4b", () -> new TransportSpawner());
        TB5A = ModBlocks.BLOCKS.register("tb5a", () -> new TransportSpawner());
        TB5B = ModBlocks.BLOCKS.register("tb5b", () -> new TransportSpawner());
        TB6A = ModBlocks.BLOCKS.register("tb6a", () -> new TransportSpawner());
        TB6B = ModBlocks.BLOCKS.register("tb6b", () -> new TransportSpawner());
        TB7A = ModBlocks.BLOCKS.register("tb7a", () -> new TransportSpawner());
        TB7B = ModBlocks.BLOCKS.register("tb7b", () -> new TransportSpawner());
        TB8A = ModBlocks.BLOCKS.register("tb8a", () -> new TransportSpawner());
        TB8B = ModBlocks.BLOCKS.register("tb8b", () -> new TransportSpawner());
        TB9A = ModBlocks.BLOCKS.register("tb9a", () -> new TransportSpawner());
        TB9B = ModBlocks.BLOCKS.register("tb9b", () -> new TransportSpawner());

        // The T family uses the prefix t.
        T1A = ModBlocks.BLOCKS.register("t1a", () -> new TransportSpawner());
        T1B = ModBlocks.BLOCKS.register("t1b", () -> new TransportSpawner());
        T2A = ModBlocks.BLOCKS.register("t2a", () -> new TransportSpawner());
        T2B = ModBlocks.BLOCKS.register("t2b", () -> new TransportSpawner());
        T3A = ModBlocks.BLOCKS.register("t3a", () -> new TransportSpawner());
        T3B = ModBlocks.BLOCKS.register("t3b", () -> new TransportSpawner());
        T4A = ModBlocks.BLOCKS.register("t4a", () -> new TransportSpawner());
        T4B = ModBlocks.BLOCKS.register("t4b", () -> new TransportSpawner());
        T5A = ModBlocks.BLOCKS.register("t5a", () -> new TransportSpawner());
        T5B = ModBlocks.BLOCKS.register("t5b", () -> new TransportSpawner());
        T6A = ModBlocks.BLOCKS.register("t6a", () -> new TransportSpawner());
        T6B = ModBlocks.BLOCKS.register("t6b", () -> new TransportSpawner());
        T7A = ModBlocks.BLOCKS.register("t7a", () -> new TransportSpawner());
        T7B = ModBlocks.BLOCKS.register("t7b", () -> new TransportSpawner());
        T8A = ModBlocks.BLOCKS.register("t8a", () -> new TransportSpawner());
        T8B = ModBlocks.BLOCKS.register("t8b", () -> new TransportSpawner());
        T9A = ModBlocks.BLOCKS.register("t9a", () -> new TransportSpawner());
        T9B = ModBlocks.BLOCKS.register("t9b", () -> new TransportSpawner());

        // The U family uses the prefix u.
        U1A = ModBlocks.BLOCKS.register("u1a", () -> new TransportSpawner());
        U1B = ModBlocks.BLOCKS.register("u1b", () -> new TransportSpawner());
        U2A = ModBlocks.BLOCKS.register("u2a", () -> new TransportSpawner());
        U2B = ModBlocks.BLOCKS.register("u2b", () -> new TransportSpawner());
        U3A = ModBlocks.BLOCKS.register("u3a", () -> new TransportSpawner());
        U3B = ModBlocks.BLOCKS.register("u3b", () -> new TransportSpawner());
        U4A = ModBlocks.BLOCKS.register("u4a", () -> new TransportSpawner());
        U4B = ModBlocks.BLOCKS.register("u4b", () -> new TransportSpawner());
        U5A = ModBlocks.BLOCKS.register("u5a", () -> new TransportSpawner());
        U5B = ModBlocks.BLOCKS.register("u5b", () -> new TransportSpawner());
        U6A = ModBlocks.BLOCKS.register("u6a", () -> new TransportSpawner());
        U6B = ModBlocks.BLOCKS.register("u6b", () -> new TransportSpawner());
        U7A = ModBlocks.BLOCKS.register("u7a", () -> new TransportSpawner());
        U7B = ModBlocks.BLOCKS.register("u7b", () -> new TransportSpawner());
        U8A = ModBlocks.BLOCKS.register("u8a", () -> new TransportSpawner());
        U8B = ModBlocks.BLOCKS.register("u8b", () -> new TransportSpawner());
        U9A = ModBlocks.BLOCKS.register("u9a", () -> new TransportSpawner());
        U9B = ModBlocks.BLOCKS.register("u9b", () -> new TransportSpawner());

        // The S family uses the prefix s and completes the 90 TransportSpawner paths.
        S1A = ModBlocks.BLOCKS.register("s1a", () -> new TransportSpawner());
        S1B = ModBlocks.BLOCKS.register("s1b", () -> new TransportSpawner());
        S2A = ModBlocks.BLOCKS.register("s2a", () -> new TransportSpawner());
        S2B = ModBlocks.BLOCKS.register("s2b", () -> new TransportSpawner());
        S3A = ModBlocks.BLOCKS.register("s3a", () -> new TransportSpawner());
        S3B = ModBlocks.BLOCKS.register("s3b", () -> new TransportSpawner());
        S4A = ModBlocks.BLOCKS.register("s4a", () -> new TransportSpawner());
        S4B = ModBlocks.BLOCKS.register("s4b", () -> new TransportSpawner());
        S5A = ModBlocks.BLOCKS.register("s5a", () -> new TransportSpawner());
        S5B = ModBlocks.BLOCKS.register("s5b", () -> new TransportSpawner());
        S6A = ModBlocks.BLOCKS.register("s6a", () -> new TransportSpawner());
        S6B = ModBlocks.BLOCKS.register("s6b", () -> new TransportSpawner());
        S7A = ModBlocks.BLOCKS.register("s7a", () -> new TransportSpawner());
        S7B = ModBlocks.BLOCKS.register("s7b", () -> new TransportSpawner());
        S8A = ModBlocks.BLOCKS.register("s8a", () -> new TransportSpawner());
        S8B = ModBlocks.BLOCKS.register("s8b", () -> new TransportSpawner());
        S9A = ModBlocks.BLOCKS.register("s9a", () -> new TransportSpawner());
        S9B = ModBlocks.BLOCKS.register("s9b", () -> new TransportSpawner());

        // The thirteen streetpost paths all construct Streetpost.
        STREETPOST1 = ModBlocks.BLOCKS.register("streetpost1", () -> new Streetpost());
        STREETPOST2 = ModBlocks.BLOCKS.register("streetpost2", () -> new Streetpost());
        STREETPOST3 = ModBlocks.BLOCKS.register("streetpost3", () -> new Streetpost());
        STREETPOST4 = ModBlocks.BLOCKS.register("streetpost4", () -> new Streetpost());
        STREETPOST5 = ModBlocks.BLOCKS.register("streetpost5", () -> new Streetpost());
        STREETPOST6 = ModBlocks.BLOCKS.register("streetpost6", () -> new Streetpost());
        STREETPOST7 = ModBlocks.BLOCKS.register("streetpost7", () -> new Streetpost());
        STREETPOST8 = ModBlocks.BLOCKS.register("streetpost8", () -> new Streetpost());
        STREETPOST9 = ModBlocks.BLOCKS.register("streetpost9", () -> new Streetpost());
        STREETPOST10 = ModBlocks.BLOCKS.register("streetpost10", () -> new Streetpost());
        STREETPOST11 = ModBlocks.BLOCKS.register("streetpost11", () -> new Streetpost());
        STREETPOST12 = ModBlocks.BLOCKS.register("streetpost12", () -> new Streetpost());
        STREETPOST13 = ModBlocks.BLOCKS.register("streetpost13", () -> new Streetpost());

        // The marking and the plain barrier each construct their own class.
        TRAIN_STOP_MARKING = ModBlocks.BLOCKS.register("train_stop_marking", () -> new TrainStopMarking());
        PLATFORM_BARRIER = ModBlocks.BLOCKS.register("platform_barrier", () -> new PlatformBarrier());
        // All four barrier door variants, open or not, construct PlatformBarrierDoor.
        PLATFORM_BARRIER_R = ModBlocks.BLOCKS.register("platform_barrier_r", () -> new PlatformBarrierDoor());
        PLATFORM_BARRIER_R_OPEN = ModBlocks.BLOCKS.register("platform_barrier_r_open", () -> new PlatformBarrierDoor());
        PLATFORM_BARRIER_L = ModBlocks.BLOCKS.register("platform_barrier_l", () -> new PlatformBarrierDoor());
        PLATFORM_BARRIER_L_OPEN = ModBlocks.BLOCKS.register("platform_barrier_l_open", () -> new PlatformBarrierDoor());

        // Each of the ten underground signal paths constructs its own class.
        UNDERGROUND_TRAFFIC_STANDARD_G = ModBlocks.BLOCKS.register("underground_traffic_standard_g", () -> new UndergroundTrafficStandardG());
        UNDERGROUND_TRAFFIC_STANDARD_R = ModBlocks.BLOCKS.register("underground_traffic_standard_r", () -> new UndergroundTrafficStandardR());
        UNDERGROUND_TRAFFIC_AUTO_B = ModBlocks.BLOCKS.register("underground_traffic_auto_b", () -> new UndergroundTrafficAutoB());
        UNDERGROUND_TRAFFIC_AUTO_R = ModBlocks.BLOCKS.register("underground_traffic_auto_r", () -> new UndergroundTrafficAutoR());
        UNDERGROUND_TRAFFIC_CAUTION_Y = ModBlocks.BLOCKS.register("underground_traffic_caution_y", () -> new UndergroundTrafficCautionY());
        UNDERGROUND_TRAFFIC_CAUTION_G = ModBlocks.BLOCKS.register("underground_traffic_caution_g", () -> new UndergroundTrafficCautionG());
        UNDERGROUND_TRAFFIC_FULL_R = ModBlocks.BLOCKS.register("underground_traffic_full_r", () -> new UndergroundTrafficFullR());
        UNDERGROUND_TRAFFIC_FULL_G = ModBlocks.BLOCKS.register("underground_traffic_full_g", () -> new UndergroundTrafficFullG());
        UNDERGROUND_TRAFFIC_FULL_Y = ModBlocks.BLOCKS.register("underground_traffic_full_y", () -> new UndergroundTrafficFullY());
        UNDERGROUND_TRAFFIC_FULL_YY = ModBlocks.BLOCKS.register("underground_traffic_full_yy", () -> new UndergroundTrafficFullYY());

        // The _l paths reuse the ten classes above one to one, in the same order.
        UNDERGROUND_TRAFFIC_STANDARD_G_L = ModBlocks.BLOCKS.register("underground_traffic_standard_g_l", () -> new UndergroundTrafficStandardG());
        UNDERGROUND_TRAFFIC_STANDARD_R_L = ModBlocks.BLOCKS.register("underground_traffic_standard_r_l", () -> new UndergroundTrafficStandardR());
        UNDERGROUND_TRAFFIC_AUTO_B_L = ModBlocks.BLOCKS.register("underground_traffic_auto_b_l", () -> new UndergroundTrafficAutoB());
        UNDERGROUND_TRAFFIC_AUTO_R_L = ModBlocks.BLOCKS.register("underground_traffic_auto_r_l", () -> new UndergroundTrafficAutoR());
        UNDERGROUND_TRAFFIC_CAUTION_Y_L = ModBlocks.BLOCKS.register("underground_traffic_caution_y_l", () -> new UndergroundTrafficCautionY());
        UNDERGROUND_TRAFFIC_CAUTION_G_L = ModBlocks.BLOCKS.register("underground_traffic_caution_g_l", () -> new UndergroundTrafficCautionG());
        UNDERGROUND_TRAFFIC_FULL_R_L = ModBlocks.BLOCKS.register("underground_traffic_full_r_l", () -> new UndergroundTrafficFullR());
        UNDERGROUND_TRAFFIC_FULL_G_L = ModBlocks.BLOCKS.register("underground_traffic_full_g_l", () -> new UndergroundTrafficFullG());
        UNDERGROUND_TRAFFIC_FULL_Y_L = ModBlocks.BLOCKS.register("underground_traffic_full_y_l", () -> new UndergroundTrafficFullY());
        UNDERGROUND_TRAFFIC_FULL_YY_L = ModBlocks.BLOCKS.register("underground_traffic_full_yy_l", () -> new UndergroundTrafficFullYY());

        // All eight underground speed paths construct UndergroundSpeed.
        UNDERGROUND_SPEED_10 = ModBlocks.BLOCKS.register("underground_speed_10", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_20 = ModBlocks.BLOCKS.register("underground_speed_20", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_35 = ModBlocks.BLOCKS.register("underground_speed_35", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_50 = ModBlocks.BLOCKS.register("underground_speed_50", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_60 = ModBlocks.BLOCKS.register("underground_speed_60", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_70 = ModBlocks.BLOCKS.register("underground_speed_70", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_90 = ModBlocks.BLOCKS.register("underground_speed_90", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_120 = ModBlocks.BLOCKS.register("underground_speed_120", () -> new UndergroundSpeed());

        // The _l speed paths also construct UndergroundSpeed.
        UNDERGROUND_SPEED_10_L = ModBlocks.BLOCKS.register("underground_speed_10_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_20_L = ModBlocks.BLOCKS.register("underground_speed_20_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_35_L = ModBlocks.BLOCKS.register("underground_speed_35_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_50_L = ModBlocks.BLOCKS.register("underground_speed_50_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_60_L = ModBlocks.BLOCKS.register("underground_speed_60_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_70_L = ModBlocks.BLOCKS.register("underground_speed_70_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_90_L = ModBlocks.BLOCKS.register("underground_speed_90_l", () -> new UndergroundSpeed());
        UNDERGROUND_SPEED_120_L = ModBlocks.BLOCKS.register("underground_speed_120_l", () -> new UndergroundSpeed());

        // All eight traffic speed paths construct TrafficSpeed.
        TRAFFIC_SPEED_5 = ModBlocks.BLOCKS.register("traffic_speed_5", () -> new TrafficSpeed());
        TRAFFIC_SPEED_10 = ModBlocks.BLOCKS.register("traffic_speed_10", () -> new TrafficSpeed());
        TRAFFIC_SPEED_20 = ModBlocks.BLOCKS.register("traffic_speed_20", () -> new TrafficSpeed());
        TRAFFIC_SPEED_30 = ModBlocks.BLOCKS.register("traffic_speed_30", () -> new TrafficSpeed());
        TRAFFIC_SPEED_50 = ModBlocks.BLOCKS.register("traffic_speed_50", () -> new TrafficSpeed());
        TRAFFIC_SPEED_70 = ModBlocks.BLOCKS.register("traffic_speed_70", () -> new TrafficSpeed());
        TRAFFIC_SPEED_90 = ModBlocks.BLOCKS.register("traffic_speed_90", () -> new TrafficSpeed());
        TRAFFIC_SPEED_120 = ModBlocks.BLOCKS.register("traffic_speed_120", () -> new TrafficSpeed());

        // All nine sign paths construct TrafficSign.
        TRAFFICSIGN_CROSSING = ModBlocks.BLOCKS.register("trafficsign_crossing", () -> new TrafficSign());
        TRAFFICSIGN_GIVEWAY = ModBlocks.BLOCKS.register("trafficsign_giveway", () -> new TrafficSign());
        TRAFFICSIGN_LEFT = ModBlocks.BLOCKS.register("trafficsign_left", () -> new TrafficSign());
        TRAFFICSIGN_RIGHT = ModBlocks.BLOCKS.register("trafficsign_right", () -> new TrafficSign());
        TRAFFICSIGN_ROADWORKS = ModBlocks.BLOCKS.register("trafficsign_roadworks", () -> new TrafficSign());
        TRAFFICSIGN_NOENTRANCE = ModBlocks.BLOCKS.register("trafficsign_noentrance", () -> new TrafficSign());
        TRAFFICSIGN_STOP = ModBlocks.BLOCKS.register("trafficsign_stop", () -> new TrafficSign());
        TRAFFICSIGN_PARKING = ModBlocks.BLOCKS.register("trafficsign_parking", () -> new TrafficSign());
        TRAFFICSIGN_NOPARKING = ModBlocks.BLOCKS.register("trafficsign_noparking", () -> new TrafficSign());

        // The _w speed paths again construct TrafficSpeed.
        TRAFFIC_SPEED_5_W = ModBlocks.BLOCKS.register("traffic_speed_5_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_10_W = ModBlocks.BLOCKS.register("traffic_speed_10_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_20_W = ModBlocks.BLOCKS.register("traffic_speed_20_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_30_W = ModBlocks.BLOCKS.register("traffic_speed_30_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_50_W = ModBlocks.BLOCKS.register("traffic_speed_50_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_70_W = ModBlocks.BLOCKS.register("traffic_speed_70_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_90_W = ModBlocks.BLOCKS.register("traffic_speed_90_w", () -> new TrafficSpeed());
        TRAFFIC_SPEED_120_W = ModBlocks.BLOCKS.register("traffic_speed_120_w", () -> new TrafficSpeed());

        // The _w sign paths again construct TrafficSign.
        TRAFFICSIGN_CROSSING_W = ModBlocks.BLOCKS.register("trafficsign_crossing_w", () -> new TrafficSign());
        TRAFFICSIGN_GIVEWAY_W = ModBlocks.BLOCKS.register("trafficsign_giveway_w", () -> new TrafficSign());
        TRAFFICSIGN_LEFT_W = ModBlocks.BLOCKS.register("trafficsign_left_w", () -> new TrafficSign());
        TRAFFICSIGN_RIGHT_W = ModBlocks.BLOCKS.register("trafficsign_right_w", () -> new TrafficSign());
        TRAFFICSIGN_ROADWORKS_W = ModBlocks.BLOCKS.register("trafficsign_roadworks_w", () -> new TrafficSign());
        TRAFFICSIGN_NOENTRANCE_W = ModBlocks.BLOCKS.register("trafficsign_noentrance_w", () -> new TrafficSign());
        TRAFFICSIGN_STOP_W = ModBlocks.BLOCKS.register("trafficsign_stop_w", () -> new TrafficSign());
        TRAFFICSIGN_PARKING_W = ModBlocks.BLOCKS.register("trafficsign_parking_w", () -> new TrafficSign());
        TRAFFICSIGN_NOPARKING_W = ModBlocks.BLOCKS.register("trafficsign_noparking_w", () -> new TrafficSign());

        // road_closed and crossing each construct their own class.
        ROAD_CLOSED = ModBlocks.BLOCKS.register("road_closed", () -> new RoadClosed());
        CROSSING = ModBlocks.BLOCKS.register("crossing", () -> new Crossing());

        // The smoke detector constructs its own class.
        SMOKE_DETECTOR = ModBlocks.BLOCKS.register("smoke_detector", () -> new SmokeDetector());
        // The on and off alarms both construct FireAlarm.
        FIRE_ALARM_ON = ModBlocks.BLOCKS.register("fire_alarm_on", () -> new FireAlarm());
        FIRE_ALARM_OFF = ModBlocks.BLOCKS.register("fire_alarm_off", () -> new FireAlarm());

        // ElevatorBtn and ElevatorBtnLit are separate classes, each behind one path.
        ELEVATOR_BTN = ModBlocks.BLOCKS.register("elevator_btn", () -> new ElevatorBtn());
        ELEVATOR_BTN_LIT = ModBlocks.BLOCKS.register("elevator_btn_lit", () -> new ElevatorBtnLit());
        ELEVATOR_OPERATE_PANEL = ModBlocks.BLOCKS.register("elevator_operate_panel", () -> new ElevatorOperatePanel());

        // The fifteen pes paths all construct PlatformEdgeScreen.
        PES0 = ModBlocks.BLOCKS.register("pes0", () -> new PlatformEdgeScreen());
        PES1 = ModBlocks.BLOCKS.register("pes1", () -> new PlatformEdgeScreen());
        PES2 = ModBlocks.BLOCKS.register("pes2", () -> new PlatformEdgeScreen());
        PES3 = ModBlocks.BLOCKS.register("pes3", () -> new PlatformEdgeScreen());
        PES4 = ModBlocks.BLOCKS.register("pes4", () -> new PlatformEdgeScreen());
        PES5 = ModBlocks.BLOCKS.register("pes5", () -> new PlatformEdgeScreen());
        PES6 = ModBlocks.BLOCKS.register("pes6", () -> new PlatformEdgeScreen());
        PES7 = ModBlocks.BLOCKS.register("pes7", () -> new PlatformEdgeScreen());
        PES8 = ModBlocks.BLOCKS.register("pes8", () -> new PlatformEdgeScreen());
        PES9 = ModBlocks.BLOCKS.register("pes9", () -> new PlatformEdgeScreen());
        PES10 = ModBlocks.BLOCKS.register("pes10", () -> new PlatformEdgeScreen());
        PES11 = ModBlocks.BLOCKS.register("pes11", () -> new PlatformEdgeScreen());
        PES12 = ModBlocks.BLOCKS.register("pes12", () -> new PlatformEdgeScreen());
        PES13 = ModBlocks.BLOCKS.register("pes13", () -> new PlatformEdgeScreen());
        PES14 = ModBlocks.BLOCKS.register("pes14", () -> new PlatformEdgeScreen());

        // The floor paths run floornum_m5 to floornum_m1, then floornum_g, then floornum_0 to
        // floornum_25, and all construct FloorNumber.
        FLOORNUM_M5 = ModBlocks.BLOCKS.register("floornum_m5", () -> new FloorNumber());
        FLOORNUM_M4 = ModBlocks.BLOCKS.register("floornum_m4", () -> new FloorNumber());
        FLOORNUM_M3 = ModBlocks.BLOCKS.register("floornum_m3", () -> new FloorNumber());
        FLOORNUM_M2 = ModBlocks.BLOCKS.register("floornum_m2", () -> new FloorNumber());
        FLOORNUM_M1 = ModBlocks.BLOCKS.register("floornum_m1", () -> new FloorNumber());
        // floornum_g and floornum_0 are both registered, as two separate entries with separate
        // ids.
        FLOORNUM_G = ModBlocks.BLOCKS.register("floornum_g", () -> new FloorNumber());
        FLOORNUM_0 = ModBlocks.BLOCKS.register("floornum_0", () -> new FloorNumber());
        FLOORNUM_1 = ModBlocks.BLOCKS.register("floornum_1", () -> new FloorNumber());
        FLOORNUM_2 = ModBlocks.BLOCKS.register("floornum_2", () -> new FloorNumber());
        FLOORNUM_3 = ModBlocks.BLOCKS.register("floornum_3", () -> new FloorNumber());
        FLOORNUM_4 = ModBlocks.BLOCKS.register("floornum_4", () -> new FloorNumber());
        FLOORNUM_5 = ModBlocks.BLOCKS.register("floornum_5", () -> new FloorNumber());
        FLOORNUM_6 = ModBlocks.BLOCKS.register("floornum_6", () -> new FloorNumber());
        FLOORNUM_7 = ModBlocks.BLOCKS.register("floornum_7", () -> new FloorNumber());
        FLOORNUM_8 = ModBlocks.BLOCKS.register("floornum_8", () -> new FloorNumber());
        FLOORNUM_9 = ModBlocks.BLOCKS.register("floornum_9", () -> new FloorNumber());
        FLOORNUM_10 = ModBlocks.BLOCKS.register("floornum_10", () -> new FloorNumber());
        FLOORNUM_11 = ModBlocks.BLOCKS.register("floornum_11", () -> new FloorNumber());
        FLOORNUM_12 = ModBlocks.BLOCKS.register("floornum_12", () -> new FloorNumber());
        FLOORNUM_13 = ModBlocks.BLOCKS.register("floornum_13", () -> new FloorNumber());
        FLOORNUM_14 = ModBlocks.BLOCKS.register("floornum_14", () -> new FloorNumber());
        FLOORNUM_15 = ModBlocks.BLOCKS.register("floornum_15", () -> new FloorNumber());
        FLOORNUM_16 = ModBlocks.BLOCKS.register("floornum_16", () -> new FloorNumber());
        FLOORNUM_17 = ModBlocks.BLOCKS.register("floornum_17", () -> new FloorNumber());
        FLOORNUM_18 = ModBlocks.BLOCKS.register("floornum_18", () -> new FloorNumber());
        FLOORNUM_19 = ModBlocks.BLOCKS.register("floornum_19", () -> new FloorNumber());
        FLOORNUM_20 = ModBlocks.BLOCKS.register("floornum_20", () -> new FloorNumber());
        FLOORNUM_21 = ModBlocks.BLOCKS.register("floornum_21", () -> new FloorNumber());
        FLOORNUM_22 = ModBlocks.BLOCKS.register("floornum_22", () -> new FloorNumber());
        FLOORNUM_23 = ModBlocks.BLOCKS.register("floornum_23", () -> new FloorNumber());
        FLOORNUM_24 = ModBlocks.BLOCKS.register("floornum_24", () -> new FloorNumber());
        FLOORNUM_25 = ModBlocks.BLOCKS.register("floornum_25", () -> new FloorNumber());

        // The three typed registrations: each supplier returns the concrete class, and register
        // returns a handle of that same type to match the field declarations.
        TICKET_MACHINE = ModBlocks.BLOCKS.register("ticket_machine", () -> new TicketMachineBlock());
        FUEL_MACHINE = ModBlocks.BLOCKS.register("fuel_machine", () -> new FuelMachineBlock());
        FACTORY = ModBlocks.BLOCKS.register("factory", () -> new FactoryBlock());
    }

    /**
     * Static field initializers and static blocks run in the order they appear in the source. This
     * line therefore runs after the static block, when BLOCKS is already assigned and every other
     * entry is queued, so atm is queued last. If the declaration were placed above the static
     * block, ModBlocks.BLOCKS would still be null when read here, and class initialization would
     * fail.
     */
    public static final RegistryObject<ATMBlock> ATM = ModBlocks.BLOCKS.register("atm", () -> new ATMBlock());
}

/*
 * Declares the blocks of the "transportmod" namespace as deferred Forge registrations, so each
 * static field holds a RegistryObject handle rather than a block that has already been built. The
 * first access to the class runs the field initializers in the order they are declared. Each
 * initializer hands an id and a constructor reference to the shared BLOCKS register. The register
 * calls those suppliers later, during the block registry event, once BLOCKS has been attached to
 * the mod event bus, and only then do the handles resolve. Many ids reuse one block class with a
 * no-argument constructor, so the entries in such a group are built the same way and differ only
 * by id.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.objects.blockentities.factory.FactoryBlock;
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
import com.lanravel.transportmod.objects.blocks.ElectricLine;
import com.lanravel.transportmod.objects.blocks.EmergencyScene;
import com.lanravel.transportmod.objects.blocks.EscalatorBase;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltDown;
import com.lanravel.transportmod.objects.blocks.EscalatorBeltUp;
import com.lanravel.transportmod.objects.blocks.EscalatorIndicator;
import com.lanravel.transportmod.objects.blocks.EscalatorSide;
import com.lanravel.transportmod.objects.blocks.EscalatorSideTop;
import com.lanravel.transportmod.objects.blocks.FireSpawner;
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
import com.lanravel.transportmod.objects.blocks.PlatformEdge;
import com.lanravel.transportmod.objects.blocks.PoliceSpawner;
import com.lanravel.transportmod.objects.blocks.RainStopper;
import com.lanravel.transportmod.objects.blocks.SewerCover;
import com.lanravel.transportmod.objects.blocks.SewerCoverOpen;
import com.lanravel.transportmod.objects.blocks.StreetlightLight;
import com.lanravel.transportmod.objects.blocks.TrackBell;
import com.lanravel.transportmod.objects.blocks.TrackDetector;
import com.lanravel.transportmod.objects.blocks.TrackLineDetector;
import com.lanravel.transportmod.objects.blocks.TrackSpeed;
import com.lanravel.transportmod.objects.blocks.TrackStation;
import com.lanravel.transportmod.objects.blocks.TrackStop;
import com.lanravel.transportmod.objects.blocks.TrackTurn;
import com.lanravel.transportmod.objects.blocks.TrackUp;
import com.lanravel.transportmod.objects.blocks.TrafficBell;
import com.lanravel.transportmod.objects.blocks.TrafficBox;
import com.lanravel.transportmod.objects.blocks.TrafficDespawner;
import com.lanravel.transportmod.objects.blockentities.detector.Detector;
import com.lanravel.transportmod.objects.blocks.TrafficSpawner;
import com.lanravel.transportmod.objects.blockentities.speed.TrafficSpeed;
import com.lanravel.transportmod.objects.blocks.TrafficStation;
import com.lanravel.transportmod.objects.blockentities.stop.Stop;
import com.lanravel.transportmod.objects.blocks.TrafficStopManager;
import com.lanravel.transportmod.objects.blocks.TrafficTurn;
import com.lanravel.transportmod.objects.blocks.TrafficUp;
import com.lanravel.transportmod.objects.blocks.Trafficlight;
import com.lanravel.transportmod.objects.blocks.TrafficlightLeft;
import com.lanravel.transportmod.objects.blocks.TrafficlightRight;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransport;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransportLeft;
import com.lanravel.transportmod.objects.blocks.TrafficlightTransportRight;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawner;
import com.lanravel.transportmod.objects.blocks.TrolleybusLine;
import com.lanravel.transportmod.objects.blocks.TrolleybusPoles;
import com.lanravel.transportmod.objects.blocks.UndergroundElectricActivator;
import com.lanravel.transportmod.objects.blocks.UndergroundLine;
import com.lanravel.transportmod.objects.blocks.UndergroundScreen;
import com.lanravel.transportmod.objects.blocks.UndergroundSign;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficBlue;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficGreen;
import com.lanravel.transportmod.objects.blocks.UndergroundTrafficRed;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class has no methods, so all of its effect comes from its static initializer. The JVM runs
 * that initializer once, on the first access to any field, and that single run registers every id
 * below. Later accesses return the same handles and do not register anything again. The class has
 * to be loaded before the block registry event fires, because the register only sees entries that
 * were queued by then.
 */
public class ModBlocks {
   /**
    * Every register call below goes through this one DeferredRegister, so each full id takes the
    * form transportmod:<name>, for example transportmod:police_spawner. The register only queues
    * suppliers; the blocks themselves are built when the block registry event fires, and calling
    * get() on a handle before then fails. Names must be valid lowercase resource-location paths
    * and must be unique within this register. A second registration under a name that already
    * exists is rejected while the class is still initializing, and that error stops ModBlocks from
    * loading at all.
    */
   public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "transportmod");

    /**
     * Each constructor reference is passed as a Supplier, so PoliceSpawner and every other class
     * registered this way needs a constructor with no parameters. The field type is
     * RegistryObject<Block> whatever the concrete class is. Code that needs PoliceSpawner's own
     * members therefore has to cast the result of get().
     */
    public static final RegistryObject<Block> POLICE_SPAWNER = BLOCKS.register("police_spawner", PoliceSpawner::new);
    /**
     * The supplier runs once for this id, so ambulance_spawner gets its own block object. That
     * object is separate from the police and fire spawner blocks built on the lines around it.
     */
    public static final RegistryObject<Block> AMBULANCE_SPAWNER = BLOCKS.register("ambulance_spawner", AmbulanceSpawner::new);
    /**
     * Each of the three spawners in this opening group is backed by a different class. Most later
     * groups instead point several ids at one shared class.
     */
    public static final RegistryObject<Block> FIRE_SPAWNER = BLOCKS.register("fire_spawner", FireSpawner::new);

    /**
     * traffic_spawner and pedestrian_spawner use two separate classes. Changing the behaviour of
     * one of them does not affect the other.
     */
    public static final RegistryObject<Block> TRAFFIC_SPAWNER = BLOCKS.register("traffic_spawner", TrafficSpawner::new);
    /**
     * pedestrian_spawner is registered between the two traffic entries, and the declaration order
     * of the fields is also the order in which BLOCKS receives them.
     */
    public static final RegistryObject<Block> PEDESTRIAN_SPAWNER = BLOCKS.register("pedestrian_spawner", PedestrianSpawner::new);
    /**
     * TrafficDespawner is registered a second time further down, under track_despawner. The two
     * ids therefore give two separate blocks built by the same constructor, and any change to
     * TrafficDespawner reaches both of them.
     */
    public static final RegistryObject<Block> TRAFFIC_DESPAWNER = BLOCKS.register("traffic_despawner", TrafficDespawner::new);

    //Дорожные блоки
    public static final RegistryObject<Block> SPEED1 =
            BLOCKS.register("speed1", TrafficSpeed::new);
    /**
     * speed1, speed2 and speed3 are all built by the same no-argument TrafficSpeed constructor.
     * Nothing passed here tells the three apart, so whatever separates them is not supplied by
     * this file. The same holds for every other group below that shares one constructor reference.
     */
    public static final RegistryObject<Block> SPEED2 =
            BLOCKS.register("speed2", TrafficSpeed::new);
    /**
     * speed3 ends the speed run; there is no speed0 or speed4. A lookup that loops over speed1 to
     * speed3 matches what is registered here.
     */
    public static final RegistryObject<Block> SPEED3 =
            BLOCKS.register("speed3", TrafficSpeed::new);
    /**
     * straight and turn share TrafficTurn. The id is the only thing that differs between the two
     * entries, so code that has to branch on the kind of block must compare the block against
     * these two handles or use its id.
     */
    public static final RegistryObject<Block> STRAIGHT =
            BLOCKS.register("straight", TrafficTurn::new);
    /**
     * Comparing a block with TURN.get() tells the two apart even though both are TrafficTurn
     * instances. An instanceof TrafficTurn check is true for both ids.
     */
    public static final RegistryObject<Block> TURN =
            BLOCKS.register("turn", TrafficTurn::new);
    /**
     * up and down are both built by TrafficUp. Whatever direction each one represents, this file
     * gives them identical construction.
     */
    public static final RegistryObject<Block> UP =
            BLOCKS.register("up", TrafficUp::new);
    /**
     * The down entry reuses the TrafficUp class rather than a separate class for the downward
     * case. An instanceof TrafficUp test therefore matches both ids.
     */
    public static final RegistryObject<Block> DOWN =
            BLOCKS.register("down", TrafficUp::new);
    /**
     * bell and horn share TrafficBell. Their track counterparts further down share TrackBell in
     * the same way.
     */
    public static final RegistryObject<Block> BELL =
            BLOCKS.register("bell", TrafficBell::new);
    /**
     * horn is the second of the two TrafficBell ids. Any sound or behaviour difference between
     * bell and horn is not set by the arguments here, because there are none.
     */
    public static final RegistryObject<Block> HORN =
            BLOCKS.register("horn", TrafficBell::new);
    /**
     * station and station_long share TrafficStation, and "station" is a prefix of "station_long".
     * A lookup that matches ids by prefix would therefore catch both entries.
     */
    public static final RegistryObject<Block> STATION =
            BLOCKS.register("station", TrafficStation::new);
    /**
     * station_long is the last of the shared-class pairs before the stop group. The existing note
     * on STOP covers how the stop-prefixed ids are split between classes.
     */
    public static final RegistryObject<Block> STATION_LONG =
            BLOCKS.register("station_long", TrafficStation::new);
    /**
     * "stop" is a prefix of both stop_turn and stop_manager. stop and stop_turn share Stop,
     * while stop_manager has its own class.
     */
    public static final RegistryObject<Block> STOP =
            BLOCKS.register("stop", Stop::new);
    /**
     * Stop, like TrafficSpeed, Detector and TransportSpawner, is imported from a blockentities
     * package rather than from the plain blocks package that supplies most of the other classes
     * here.
     */
    public static final RegistryObject<Block> STOP_TURN =
            BLOCKS.register("stop_turn", Stop::new);
    /**
     * stop_manager is registered right after the two Stop entries. Declaration order puts it in
     * the same contiguous run, even though it is built by a different class.
     */
    public static final RegistryObject<Block> STOP_MANAGER =
            BLOCKS.register("stop_manager", TrafficStopManager::new);
    /**
     * emergency_scene has a class of its own and no sibling id in this group.
     */
    public static final RegistryObject<Block> EMERGENCY_SCENE =
            BLOCKS.register("emergency_scene", EmergencyScene::new);
    /**
     * Nine ids share Detector through its no-argument constructor, so the blocks are
     * identical apart from their names. "detector_c" is a prefix of detector_co, detector_cc and
     * detector_cct, so matching these by prefix would merge four of them.
     */
    public static final RegistryObject<Block> DETECTOR_C =
            BLOCKS.register("detector_c", Detector::new);
    public static final RegistryObject<Block> DETECTOR_CO =
            BLOCKS.register("detector_co", Detector::new);
    public static final RegistryObject<Block> DETECTOR_CC =
            BLOCKS.register("detector_cc", Detector::new);
    public static final RegistryObject<Block> DETECTOR_CCT =
            BLOCKS.register("detector_cct", Detector::new);
    public static final RegistryObject<Block> DETECTOR_B =
            BLOCKS.register("detector_b", Detector::new);
    public static final RegistryObject<Block> DETECTOR_TB =
            BLOCKS.register("detector_tb", Detector::new);
    public static final RegistryObject<Block> DETECTOR_T =
            BLOCKS.register("detector_t", Detector::new);
    public static final RegistryObject<Block> DETECTOR_L =
            BLOCKS.register("detector_h", Detector::new);
    public static final RegistryObject<Block> DETECTOR_D =
            BLOCKS.register("detector_d", Detector::new);
    /**
     * detector_1 to detector_9 are built by LineDetector, not Detector. Grouping blocks by the
     * shared "detector_" prefix would therefore mix two classes: detector_c and detector_1 look
     * alike by name but are different types.
     */
    public static final RegistryObject<Block> DETECTOR_1 =
            BLOCKS.register("detector_1", LineDetector::new);
    /**
     * detector_2 is the second LineDetector entry. The digit in each id is part of the id only,
     * and no argument carrying that number reaches LineDetector's constructor.
     */
    public static final RegistryObject<Block> DETECTOR_2 =
            BLOCKS.register("detector_2", LineDetector::new);
    public static final RegistryObject<Block> DETECTOR_3 =
            BLOCKS.register("detector_3", LineDetector::new);
    public static final RegistryObject<Block> DETECTOR_4 =
            BLOCKS.register("detector_4", LineDetector::new);
    /**
     * The LineDetector ids run without gaps from 1 to 9, so a loop over the numbers 1 to 9 that
     * builds "detector_" + n finds exactly these nine.
     */
    public static final RegistryObject<Block> DETECTOR_5 =
            BLOCKS.register("detector_5", LineDetector::new);
    public static final RegistryObject<Block> DETECTOR_6 =
            BLOCKS.register("detector_6", LineDetector::new);
    public static final RegistryObject<Block> DETECTOR_7 =
            BLOCKS.register("detector_7", LineDetector::new);
    public static final RegistryObject<Block> DETECTOR_8 =
            BLOCKS.register("detector_8", LineDetector::new);
    /**
     * detector_9 closes the LineDetector run. "detector_1" is not a prefix of any other id here,
     * because there is no detector_10.
     */
    public static final RegistryObject<Block> DETECTOR_9 =
            BLOCKS.register("detector_9", LineDetector::new);
    /**
     * trolleybus_poles_down and trolleybus_poles_up share TrolleybusPoles. Switching between the
     * two means replacing one block with the other, since they are separate registry entries.
     */
    public static final RegistryObject<Block> TROLLEYBUS_POLES_DOWN =
            BLOCKS.register("trolleybus_poles_down", TrolleybusPoles::new);
    /**
     * The up entry differs from the down entry only by id.
     */
    public static final RegistryObject<Block> TROLLEYBUS_POLES_UP =
            BLOCKS.register("trolleybus_poles_up", TrolleybusPoles::new);
    /**
     * trafficbox, trafficbox_60 and trafficbox_120 share TrafficBox, and "trafficbox" is a prefix
     * of the other two. A prefix lookup on "trafficbox" would therefore return all three.
     */
    public static final RegistryObject<Block> TRAFFICBOX =
            BLOCKS.register("trafficbox", TrafficBox::new);
    /**
     * The numeric suffix exists only in the id string, and no number is passed to the TrafficBox
     * constructor.
     */
    public static final RegistryObject<Block> TRAFFICBOX_60 =
            BLOCKS.register("trafficbox_60", TrafficBox::new);
    /**
     * trafficbox_120 ends the road block group that began after the spawners.
     */
    public static final RegistryObject<Block> TRAFFICBOX_120 =
            BLOCKS.register("trafficbox_120", TrafficBox::new);

    //Рельсы
    public static final RegistryObject<Block> TRACK_SPEED1 =
            BLOCKS.register("track_speed1", TrackSpeed::new);
    /**
     * The track section mirrors the road section: track_speed1 to track_speed3 share TrackSpeed,
     * just as speed1 to speed3 share TrafficSpeed.
     */
    public static final RegistryObject<Block> TRACK_SPEED2 =
            BLOCKS.register("track_speed2", TrackSpeed::new);
    /**
     * track_speed3 is the last track speed id, which matches the three road speed ids.
     */
    public static final RegistryObject<Block> TRACK_SPEED3 =
            BLOCKS.register("track_speed3", TrackSpeed::new);
    /**
     * track_despawner is built by TrafficDespawner, the same class as traffic_despawner, rather
     * than by one of the Track classes. It is the only entry in the track section that reuses a
     * road-section class.
     */
    public static final RegistryObject<Block> TRACK_DESPAWNER =
            BLOCKS.register("track_despawner", TrafficDespawner::new);
    /**
     * track_straight and track_turn share TrackTurn, in the same pairing as straight and turn with
     * TrafficTurn.
     */
    public static final RegistryObject<Block> TRACK_STRAIGHT =
            BLOCKS.register("track_straight", TrackTurn::new);
    /**
     * An instanceof TrackTurn check matches both this id and track_straight.
     */
    public static final RegistryObject<Block> TRACK_TURN =
            BLOCKS.register("track_turn", TrackTurn::new);
    /**
     * track_up and track_down share TrackUp.
     */
    public static final RegistryObject<Block> TRACK_UP =
            BLOCKS.register("track_up", TrackUp::new);
    /**
     * As on the road side, the downward id reuses the upward class.
     */
    public static final RegistryObject<Block> TRACK_DOWN =
            BLOCKS.register("track_down", TrackUp::new);
    /**
     * track_bell and track_horn share TrackBell.
     */
    public static final RegistryObject<Block> TRACK_BELL =
            BLOCKS.register("track_bell", TrackBell::new);
    /**
     * track_horn differs from track_bell only by id.
     */
    public static final RegistryObject<Block> TRACK_HORN =
            BLOCKS.register("track_horn", TrackBell::new);
    /**
     * track_station and track_station_long share TrackStation. "track_station" is a prefix of
     * "track_station_long", so a prefix lookup would match both.
     */
    public static final RegistryObject<Block> TRACK_STATION =
            BLOCKS.register("track_station", TrackStation::new);
    /**
     * The long station id completes the track station pair.
     */
    public static final RegistryObject<Block> TRACK_STATION_LONG =
            BLOCKS.register("track_station_long", TrackStation::new);
    /**
     * track_stop has no track counterpart to stop_turn or stop_manager in this register, and it
     * uses its own TrackStop class.
     */
    public static final RegistryObject<Block> TRACK_STOP =
            BLOCKS.register("track_stop", TrackStop::new);
    /**
     * track_detector_t and track_detector_d share TrackDetector. That makes two ids, against the
     * nine road ids that share Detector.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_T =
            BLOCKS.register("track_detector_t", TrackDetector::new);
    /**
     * track_detector_d is the second and last TrackDetector id.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_D =
            BLOCKS.register("track_detector_d", TrackDetector::new);
    /**
     * track_detector_1 to track_detector_9 use TrackLineDetector. They share the "track_detector_"
     * prefix with the t and d entries above while being a different class.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_1 =
            BLOCKS.register("track_detector_1", TrackLineDetector::new);
    /**
     * Each numbered track detector is a separate registry entry built by the same constructor.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_2 =
            BLOCKS.register("track_detector_2", TrackLineDetector::new);
    public static final RegistryObject<Block> TRACK_DETECTOR_3 =
            BLOCKS.register("track_detector_3", TrackLineDetector::new);
    public static final RegistryObject<Block> TRACK_DETECTOR_4 =
            BLOCKS.register("track_detector_4", TrackLineDetector::new);
    /**
     * The track detector numbers run from 1 to 9 with no gaps, matching the road LineDetector run.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_5 =
            BLOCKS.register("track_detector_5", TrackLineDetector::new);
    public static final RegistryObject<Block> TRACK_DETECTOR_6 =
            BLOCKS.register("track_detector_6", TrackLineDetector::new);
    public static final RegistryObject<Block> TRACK_DETECTOR_7 =
            BLOCKS.register("track_detector_7", TrackLineDetector::new);
    public static final RegistryObject<Block> TRACK_DETECTOR_8 =
            BLOCKS.register("track_detector_8", TrackLineDetector::new);
    /**
     * track_detector_9 ends the track section.
     */
    public static final RegistryObject<Block> TRACK_DETECTOR_9 =
            BLOCKS.register("track_detector_9", TrackLineDetector::new);

    //Контактные сети
    public static final RegistryObject<Block> UNDERGROUND_ELECTRIC_ACTIVATOR =
            BLOCKS.register("underground_electric_activator", UndergroundElectricActivator::new);
    /**
     * electric_line, electric_line_full, electric_line_diagonal and the two turn ids all use
     * ElectricLine, which makes five ids for one class. "electric_line" is a prefix of all four
     * others.
     */
    public static final RegistryObject<Block> ELECTRIC_LINE =
            BLOCKS.register("electric_line", ElectricLine::new);
    /**
     * electric_line_full differs from electric_line only by id.
     */
    public static final RegistryObject<Block> ELECTRIC_LINE_FULL =
            BLOCKS.register("electric_line_full", ElectricLine::new);
    /**
     * The diagonal entry is registered before the turn pair, which comes next.
     */
    public static final RegistryObject<Block> ELECTRIC_LINE_DIAGONAL =
            BLOCKS.register("electric_line_diagonal", ElectricLine::new);
    /**
     * The left and right turn ids share ElectricLine.
     */
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_LEFT =
            BLOCKS.register("electric_line_turn_left", ElectricLine::new);
    public static final RegistryObject<Block> ELECTRIC_LINE_TURN_RIGHT =
            BLOCKS.register("electric_line_turn_right", ElectricLine::new);
    /**
     * trolleybus_line, trolleybus_line_full, the two turn ids and trolleybus_line_diagonal all use
     * TrolleybusLine, again five ids for one class. "trolleybus_line" is a prefix of the other
     * four.
     */
    public static final RegistryObject<Block> TROLLEYBUS_LINE =
            BLOCKS.register("trolleybus_line", TrolleybusLine::new);
    /**
     * trolleybus_line_full is the full variant of the trolleybus line.
     */
    public static final RegistryObject<Block> TROLLEYBUS_LINE_FULL =
            BLOCKS.register("trolleybus_line_full", TrolleybusLine::new);
    /**
     * The left and right trolleybus turn ids share TrolleybusLine, which matches the electric
     * line pair.
     */
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_LEFT =
            BLOCKS.register("trolleybus_line_turn_left", TrolleybusLine::new);
    public static final RegistryObject<Block> TROLLEYBUS_LINE_TURN_RIGHT =
            BLOCKS.register("trolleybus_line_turn_right", TrolleybusLine::new);
    /**
     * In this group the diagonal id comes after the turn pair, while the ElectricLine group places
     * diagonal before its turns. The order matters only to anything that depends on registration
     * order.
     */
    public static final RegistryObject<Block> TROLLEYBUS_LINE_DIAGONAL =
            BLOCKS.register("trolleybus_line_diagonal", TrolleybusLine::new);

    //светофоры
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_RED =
            BLOCKS.register("underground_traffic_red", UndergroundTrafficRed::new);
    /**
     * The three underground signal colours each have their own class: UndergroundTrafficRed,
     * UndergroundTrafficBlue and UndergroundTrafficGreen. This differs from the road signals
     * below, where five colour ids share one class.
     */
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_BLUE =
            BLOCKS.register("underground_traffic_blue", UndergroundTrafficBlue::new);
    /**
     * underground_traffic_green is the last of the three underground colour ids.
     */
    public static final RegistryObject<Block> UNDERGROUND_TRAFFIC_GREEN =
            BLOCKS.register("underground_traffic_green", UndergroundTrafficGreen::new);
    /**
     * traffic_red, traffic_yellow, traffic_yellow_b, traffic_green and traffic_green_b all use
     * Trafficlight. Changing a light from one colour to another therefore means swapping the block
     * to a different registry entry of the same class.
     */
    public static final RegistryObject<Block> TRAFFIC_RED =
            BLOCKS.register("traffic_red", Trafficlight::new);
    /**
     * "traffic_yellow" is a prefix of "traffic_yellow_b", so a prefix match on traffic_yellow
     * returns two ids.
     */
    public static final RegistryObject<Block> TRAFFIC_YELLOW =
            BLOCKS.register("traffic_yellow", Trafficlight::new);
    /**
     * The _b variant is a separate id with the same Trafficlight construction.
     */
    public static final RegistryObject<Block> TRAFFIC_YELLOW_B =
            BLOCKS.register("traffic_yellow_b", Trafficlight::new);
    /**
     * "traffic_green" is likewise a prefix of "traffic_green_b".
     */
    public static final RegistryObject<Block> TRAFFIC_GREEN =
            BLOCKS.register("traffic_green", Trafficlight::new);
    /**
     * traffic_green_b is the fifth and last Trafficlight id.
     */
    public static final RegistryObject<Block> TRAFFIC_GREEN_B =
            BLOCKS.register("traffic_green_b", Trafficlight::new);
    //левый поворот
    public static final RegistryObject<Block> TRAFFIC_LEFT_RED =
            BLOCKS.register("traffic_left_red", TrafficlightLeft::new);
    /**
     * TrafficlightLeft repeats the same five suffixes as Trafficlight: red, yellow, yellow_b,
     * green and green_b.
     */
    public static final RegistryObject<Block> TRAFFIC_LEFT_YELLOW =
            BLOCKS.register("traffic_left_yellow", TrafficlightLeft::new);
    /**
     * traffic_left_yellow_b follows the same _b pattern as the plain light.
     */
    public static final RegistryObject<Block> TRAFFIC_LEFT_YELLOW_B =
            BLOCKS.register("traffic_left_yellow_b", TrafficlightLeft::new);
    public static final RegistryObject<Block> TRAFFIC_LEFT_GREEN =
            BLOCKS.register("traffic_left_green", TrafficlightLeft::new);
    /**
     * traffic_left_green_b ends the TrafficlightLeft group of five.
     */
    public static final RegistryObject<Block> TRAFFIC_LEFT_GREEN_B =
            BLOCKS.register("traffic_left_green_b", TrafficlightLeft::new);
    //правый поворот
    public static final RegistryObject<Block> TRAFFIC_RIGHT_RED =
            BLOCKS.register("traffic_right_red", TrafficlightRight::new);
    /**
     * TrafficlightRight repeats the same five suffixes under the traffic_right_ prefix.
     */
    public static final RegistryObject<Block> TRAFFIC_RIGHT_YELLOW =
            BLOCKS.register("traffic_right_yellow", TrafficlightRight::new);
    /**
     * traffic_right_yellow_b is the right-hand counterpart of traffic_yellow_b.
     */
    public static final RegistryObject<Block> TRAFFIC_RIGHT_YELLOW_B =
            BLOCKS.register("traffic_right_yellow_b", TrafficlightRight::new);
    public static final RegistryObject<Block> TRAFFIC_RIGHT_GREEN =
            BLOCKS.register("traffic_right_green", TrafficlightRight::new);
    /**
     * traffic_right_green_b ends the TrafficlightRight group, which brings the road light total to
     * fifteen ids across three classes.
     */
    public static final RegistryObject<Block> TRAFFIC_RIGHT_GREEN_B =
            BLOCKS.register("traffic_right_green_b", TrafficlightRight::new);

    //Транспорт
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RED =
            BLOCKS.register("traffic_transport_red", TrafficlightTransport::new);
    /**
     * TrafficlightTransport covers four ids: red, yellow, yellow_b and green. Unlike the three
     * road groups, it has no green_b entry.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_YELLOW =
            BLOCKS.register("traffic_transport_yellow", TrafficlightTransport::new);
    /**
     * traffic_transport_yellow_b is the only _b id in the TrafficlightTransport group.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_YELLOW_B =
            BLOCKS.register("traffic_transport_yellow_b", TrafficlightTransport::new);
    /**
     * traffic_transport_green is the last TrafficlightTransport id.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_GREEN =
            BLOCKS.register("traffic_transport_green", TrafficlightTransport::new);
    /**
     * traffic_transport_left_straight and traffic_transport_left share TrafficlightTransportLeft.
     * "traffic_transport_left" is a prefix of "traffic_transport_left_straight".
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_LEFT_STRAIGHT =
            BLOCKS.register("traffic_transport_left_straight", TrafficlightTransportLeft::new);
    /**
     * The plain left id is registered after its _straight sibling.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_LEFT =
            BLOCKS.register("traffic_transport_left", TrafficlightTransportLeft::new);
    /**
     * The right pair mirrors the left pair with TrafficlightTransportRight, and
     * "traffic_transport_right" is a prefix of "traffic_transport_right_straight".
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RIGHT_STRAIGHT =
            BLOCKS.register("traffic_transport_right_straight", TrafficlightTransportRight::new);
    /**
     * traffic_transport_right closes the signal section.
     */
    public static final RegistryObject<Block> TRAFFIC_TRANSPORT_RIGHT =
            BLOCKS.register("traffic_transport_right", TrafficlightTransportRight::new);

    //другое
    public static final RegistryObject<Block> LAMP_PLATE =
            BLOCKS.register("lamp_plate", LampPlate::new);
    /**
     * The field is STREETLIGHT, and it is built by StreetlightLight under the id streetlight.
     */
    public static final RegistryObject<Block> STREETLIGHT =
            BLOCKS.register("streetlight", StreetlightLight::new);
    /**
     * rainstopper has a single class and a single id.
     */
    public static final RegistryObject<Block> RAINSTOPPER =
            BLOCKS.register("rainstopper", RainStopper::new);
    /**
     * The field name CARLIGHT has no underscore, but the registered id is car_light, and that id
     * is what resources and commands use.
     */
    public static final RegistryObject<Block> CARLIGHT =
            BLOCKS.register("car_light", CarLight::new);
    /**
     * platform_edge and platform_edge_spot share PlatformEdge. "platform_edge" is a prefix of the
     * spot id.
     */
    public static final RegistryObject<Block> PLATFORM_EDGE =
            BLOCKS.register("platform_edge", PlatformEdge::new);
    /**
     * platform_edge_spot differs from platform_edge only by id.
     */
    public static final RegistryObject<Block> PLATFORM_EDGE_SPOT =
            BLOCKS.register("platform_edge_spot", PlatformEdge::new);
    /**
     * cone is a standalone entry with its own class.
     */
    public static final RegistryObject<Block> CONE =
            BLOCKS.register("cone", Cone::new);
    /**
     * sewer_cover and sewer_cover_open are two classes, SewerCover and SewerCoverOpen. Opening or
     * closing a cover therefore means swapping between two registry entries of different types.
     * "sewer_cover" is a prefix of "sewer_cover_open".
     */
    public static final RegistryObject<Block> SEWER_COVER =
            BLOCKS.register("sewer_cover", SewerCover::new);
    /**
     * sewer_cover_open is the second of the two cover ids.
     */
    public static final RegistryObject<Block> SEWER_COVER_OPEN =
            BLOCKS.register("sewer_cover_open", SewerCoverOpen::new);
    /**
     * underground_sign is declared in the miscellaneous group, ahead of the underground group that
     * follows.
     */
    public static final RegistryObject<Block> UNDERGROUND_SIGN =
            BLOCKS.register("underground_sign", UndergroundSign::new);

    //подземка
    public static final RegistryObject<Block> ARROW_SIGN1 =
            BLOCKS.register("arrow_sign1", ArrowSign::new);
    /**
     * arrow_sign1 to arrow_sign6 all use ArrowSign, which makes six ids for one class.
     */
    public static final RegistryObject<Block> ARROW_SIGN2 =
            BLOCKS.register("arrow_sign2", ArrowSign::new);
    public static final RegistryObject<Block> ARROW_SIGN3 =
            BLOCKS.register("arrow_sign3", ArrowSign::new);
    public static final RegistryObject<Block> ARROW_SIGN4 =
            BLOCKS.register("arrow_sign4", ArrowSign::new);
    public static final RegistryObject<Block> ARROW_SIGN5 =
            BLOCKS.register("arrow_sign5", ArrowSign::new);
    /**
     * arrow_sign6 is the last of the six ArrowSign ids.
     */
    public static final RegistryObject<Block> ARROW_SIGN6 =
            BLOCKS.register("arrow_sign6", ArrowSign::new);
    /**
     * underground_screen1 to underground_screen5 share UndergroundScreen, which makes five ids.
     */
    public static final RegistryObject<Block> UNDERGROUND_SCREEN1 =
            BLOCKS.register("underground_screen1", UndergroundScreen::new);
    public static final RegistryObject<Block> UNDERGROUND_SCREEN2 =
            BLOCKS.register("underground_screen2", UndergroundScreen::new);
    public static final RegistryObject<Block> UNDERGROUND_SCREEN3 =
            BLOCKS.register("underground_screen3", UndergroundScreen::new);
    public static final RegistryObject<Block> UNDERGROUND_SCREEN4 =
            BLOCKS.register("underground_screen4", UndergroundScreen::new);
    /**
     * underground_screen5 closes the screen run.
     */
    public static final RegistryObject<Block> UNDERGROUND_SCREEN5 =
            BLOCKS.register("underground_screen5", UndergroundScreen::new);
    /**
     * underground_line1 to underground_line9 share UndergroundLine, which makes nine ids. Because
     * there is no underground_line10, "underground_line1" is not a prefix of any other id.
     */
    public static final RegistryObject<Block> UNDERGROUND_LINE1 =
            BLOCKS.register("underground_line1", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE2 =
            BLOCKS.register("underground_line2", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE3 =
            BLOCKS.register("underground_line3", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE4 =
            BLOCKS.register("underground_line4", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE5 =
            BLOCKS.register("underground_line5", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE6 =
            BLOCKS.register("underground_line6", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE7 =
            BLOCKS.register("underground_line7", UndergroundLine::new);
    public static final RegistryObject<Block> UNDERGROUND_LINE8 =
            BLOCKS.register("underground_line8", UndergroundLine::new);
    /**
     * underground_line9 ends the UndergroundLine run.
     */
    public static final RegistryObject<Block> UNDERGROUND_LINE9 =
            BLOCKS.register("underground_line9", UndergroundLine::new);
    /**
     * Each gate state and direction has its own class: GateInClosed, GateInOpen, GateExitClosed
     * and GateExitOpen. Changing a gate's state means replacing the block with another entry of a
     * different type.
     */
    public static final RegistryObject<Block> GATE_IN_CLOSED =
            BLOCKS.register("gate_in_closed", GateInClosed::new);
    /**
     * gate_in_open is the open counterpart of gate_in_closed, built by a separate class.
     */
    public static final RegistryObject<Block> GATE_IN_OPEN =
            BLOCKS.register("gate_in_open", GateInOpen::new);
    /**
     * The exit pair follows the same closed and open split as the in pair.
     */
    public static final RegistryObject<Block> GATE_EXIT_CLOSED =
            BLOCKS.register("gate_exit_closed", GateExitClosed::new);
    /**
     * gate_exit_open is the fourth and last gate id.
     */
    public static final RegistryObject<Block> GATE_EXIT_OPEN =
            BLOCKS.register("gate_exit_open", GateExitOpen::new);
    /**
     * escalator_base has its own class, EscalatorBase.
     */
    public static final RegistryObject<Block> ESCALATOR_BASE =
            BLOCKS.register("escalator_base", EscalatorBase::new);
    /**
     * The up and down belts are separate classes, EscalatorBeltUp and EscalatorBeltDown, unlike
     * the up and down traffic blocks, which share a single class.
     */
    public static final RegistryObject<Block> ESCALATOR_BELT_UP =
            BLOCKS.register("escalator_belt_up", EscalatorBeltUp::new);
    /**
     * escalator_belt_down is the second of the two belt classes.
     */
    public static final RegistryObject<Block> ESCALATOR_BELT_DOWN =
            BLOCKS.register("escalator_belt_down", EscalatorBeltDown::new);
    /**
     * escalator_side_top and escalator_side use two classes. "escalator_side" is a prefix of
     * "escalator_side_top", so a prefix match on escalator_side returns both.
     */
    public static final RegistryObject<Block> ESCALATOR_SIDE_TOP =
            BLOCKS.register("escalator_side_top", EscalatorSideTop::new);
    /**
     * escalator_side is registered after its _top variant.
     */
    public static final RegistryObject<Block> ESCALATOR_SIDE =
            BLOCKS.register("escalator_side", EscalatorSide::new);
    /**
     * escalator_green and escalator_red share EscalatorIndicator.
     */
    public static final RegistryObject<Block> ESCALATOR_GREEN =
            BLOCKS.register("escalator_green", EscalatorIndicator::new);
    /**
     * escalator_red differs from escalator_green only by id.
     */
    public static final RegistryObject<Block> ESCALATOR_RED =
            BLOCKS.register("escalator_red", EscalatorIndicator::new);

    //Таблички на дома
    public static final RegistryObject<Block> HOUSE_NR_1 = BLOCKS.register("house_nr_1", HouseNumber1::new);
    /**
     * House numbers are split across four classes by parity and range. Odd 1 to 49 use
     * HouseNumber1, even 2 to 50 use HouseNumber2, odd 51 to 99 use HouseNumber3, and even 52 to
     * 100 use HouseNumber4, with 25 ids each. For example, house_nr_37 is odd and no greater than
     * 49, so it uses HouseNumber1. A prefix match on "house_nr_1" would return twelve ids: 1, 10
     * to 19, and 100. Those span HouseNumber1, HouseNumber2 and HouseNumber4.
     */
    public static final RegistryObject<Block> HOUSE_NR_3 = BLOCKS.register("house_nr_3", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_5 = BLOCKS.register("house_nr_5", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_7 = BLOCKS.register("house_nr_7", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_9 = BLOCKS.register("house_nr_9", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_11 = BLOCKS.register("house_nr_11", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_13 = BLOCKS.register("house_nr_13", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_15 = BLOCKS.register("house_nr_15", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_17 = BLOCKS.register("house_nr_17", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_19 = BLOCKS.register("house_nr_19", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_21 = BLOCKS.register("house_nr_21", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_23 = BLOCKS.register("house_nr_23", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_25 = BLOCKS.register("house_nr_25", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_27 = BLOCKS.register("house_nr_27", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_29 = BLOCKS.register("house_nr_29", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_31 = BLOCKS.register("house_nr_31", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_33 = BLOCKS.register("house_nr_33", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_35 = BLOCKS.register("house_nr_35", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_37 = BLOCKS.register("house_nr_37", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_39 = BLOCKS.register("house_nr_39", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_41 = BLOCKS.register("house_nr_41", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_43 = BLOCKS.register("house_nr_43", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_45 = BLOCKS.register("house_nr_45", HouseNumber1::new);
    public static final RegistryObject<Block> HOUSE_NR_47 = BLOCKS.register("house_nr_47", HouseNumber1::new);
    /**
     * house_nr_49 is the 25th and last HouseNumber1 id.
     */
    public static final RegistryObject<Block> HOUSE_NR_49 = BLOCKS.register("house_nr_49", HouseNumber1::new);

    /**
     * The even run starts here, so house_nr_2 is registered after house_nr_49. Registration order
     * follows the order of these declarations, not numeric order.
     */
    public static final RegistryObject<Block> HOUSE_NR_2 = BLOCKS.register("house_nr_2", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_4 = BLOCKS.register("house_nr_4", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_6 = BLOCKS.register("house_nr_6", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_8 = BLOCKS.register("house_nr_8", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_10 = BLOCKS.register("house_nr_10", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_12 = BLOCKS.register("house_nr_12", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_14 = BLOCKS.register("house_nr_14", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_16 = BLOCKS.register("house_nr_16", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_18 = BLOCKS.register("house_nr_18", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_20 = BLOCKS.register("house_nr_20", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_22 = BLOCKS.register("house_nr_22", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_24 = BLOCKS.register("house_nr_24", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_26 = BLOCKS.register("house_nr_26", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_28 = BLOCKS.register("house_nr_28", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_30 = BLOCKS.register("house_nr_30", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_32 = BLOCKS.register("house_nr_32", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_34 = BLOCKS.register("house_nr_34", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_36 = BLOCKS.register("house_nr_36", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_38 = BLOCKS.register("house_nr_38", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_40 = BLOCKS.register("house_nr_40", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_42 = BLOCKS.register("house_nr_42", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_44 = BLOCKS.register("house_nr_44", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_46 = BLOCKS.register("house_nr_46", HouseNumber2::new);
    public static final RegistryObject<Block> HOUSE_NR_48 = BLOCKS.register("house_nr_48", HouseNumber2::new);
    /**
     * house_nr_50 closes the HouseNumber2 run of 25 even ids.
     */
    public static final RegistryObject<Block> HOUSE_NR_50 = BLOCKS.register("house_nr_50", HouseNumber2::new);

    /**
     * HouseNumber3 takes the odd numbers from 51 to 99.
     */
    public static final RegistryObject<Block> HOUSE_NR_51 = BLOCKS.register("house_nr_51", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_53 = BLOCKS.register("house_nr_53", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_55 = BLOCKS.register("house_nr_55", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_57 = BLOCKS.register("house_nr_57", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_59 = BLOCKS.register("house_nr_59", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_61 = BLOCKS.register("house_nr_61", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_63 = BLOCKS.register("house_nr_63", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_65 = BLOCKS.register("house_nr_65", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_67 = BLOCKS.register("house_nr_67", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_69 = BLOCKS.register("house_nr_69", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_71 = BLOCKS.register("house_nr_71", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_73 = BLOCKS.register("house_nr_73", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_75 = BLOCKS.register("house_nr_75", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_77 = BLOCKS.register("house_nr_77", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_79 = BLOCKS.register("house_nr_79", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_81 = BLOCKS.register("house_nr_81", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_83 = BLOCKS.register("house_nr_83", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_85 = BLOCKS.register("house_nr_85", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_87 = BLOCKS.register("house_nr_87", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_89 = BLOCKS.register("house_nr_89", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_91 = BLOCKS.register("house_nr_91", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_93 = BLOCKS.register("house_nr_93", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_95 = BLOCKS.register("house_nr_95", HouseNumber3::new);
    public static final RegistryObject<Block> HOUSE_NR_97 = BLOCKS.register("house_nr_97", HouseNumber3::new);
    /**
     * house_nr_99 is the last HouseNumber3 id.
     */
    public static final RegistryObject<Block> HOUSE_NR_99 = BLOCKS.register("house_nr_99", HouseNumber3::new);

    /**
     * HouseNumber4 takes the even numbers from 52 to 100. With this run the four classes cover 1
     * to 100 with no gaps or overlaps.
     */
    public static final RegistryObject<Block> HOUSE_NR_52 = BLOCKS.register("house_nr_52", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_54 = BLOCKS.register("house_nr_54", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_56 = BLOCKS.register("house_nr_56", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_58 = BLOCKS.register("house_nr_58", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_60 = BLOCKS.register("house_nr_60", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_62 = BLOCKS.register("house_nr_62", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_64 = BLOCKS.register("house_nr_64", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_66 = BLOCKS.register("house_nr_66", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_68 = BLOCKS.register("house_nr_68", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_70 = BLOCKS.register("house_nr_70", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_72 = BLOCKS.register("house_nr_72", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_74 = BLOCKS.register("house_nr_74", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_76 = BLOCKS.register("house_nr_76", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_78 = BLOCKS.register("house_nr_78", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_80 = BLOCKS.register("house_nr_80", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_82 = BLOCKS.register("house_nr_82", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_84 = BLOCKS.register("house_nr_84", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_86 = BLOCKS.register("house_nr_86", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_88 = BLOCKS.register("house_nr_88", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_90 = BLOCKS.register("house_nr_90", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_92 = BLOCKS.register("house_nr_92", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_94 = BLOCKS.register("house_nr_94", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_96 = BLOCKS.register("house_nr_96", HouseNumber4::new);
    public static final RegistryObject<Block> HOUSE_NR_98 = BLOCKS.register("house_nr_98", HouseNumber4::new);
    /**
     * house_nr_100 is the highest house id. Its id starts with "house_nr_1" and "house_nr_10".
     */
    public static final RegistryObject<Block> HOUSE_NR_100 = BLOCKS.register("house_nr_100", HouseNumber4::new);

    //Часики -------------------------------------------------------------------------
    //1.Белые часы
    public static final RegistryObject<Block> CLOCK_WHITE =
            BLOCKS.register("clock_white", ClockWhite::new);
    /**
     * clock_white and clock_white_silent share ClockWhite and differ only by id.
     */
    public static final RegistryObject<Block> CLOCK_WHITE_SILENT =
            BLOCKS.register("clock_white_silent", ClockWhite::new);
    /**
     * ClockW, a separate class from ClockWhite, covers eleven ids: clock_white0 to clock_white9
     * and clock_whitep.
     */
    public static final RegistryObject<Block> CLOCK_WHITE0 =
            BLOCKS.register("clock_white0", ClockW::new);
    /**
     * Each digit id is its own registry entry built by the same ClockW constructor. The digit
     * reaches the block only through the id.
     */
    public static final RegistryObject<Block> CLOCK_WHITE1 =
            BLOCKS.register("clock_white1", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE2 =
            BLOCKS.register("clock_white2", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE3 =
            BLOCKS.register("clock_white3", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE4 =
            BLOCKS.register("clock_white4", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE5 =
            BLOCKS.register("clock_white5", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE6 =
            BLOCKS.register("clock_white6", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE7 =
            BLOCKS.register("clock_white7", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE8 =
            BLOCKS.register("clock_white8", ClockW::new);
    public static final RegistryObject<Block> CLOCK_WHITE9 =
            BLOCKS.register("clock_white9", ClockW::new);
    /**
     * clock_whitep closes the white group. "clock_white" is a prefix of all thirteen white clock
     * ids, so a prefix match would return both ClockWhite entries and all eleven ClockW entries.
     */
    public static final RegistryObject<Block> CLOCK_WHITEP =
            BLOCKS.register("clock_whitep", ClockW::new);

    //2.Зеленые часы
    public static final RegistryObject<Block> CLOCK_GREEN =
            BLOCKS.register("clock_green", ClockGreen::new);
    /**
     * The green group repeats the white layout: clock_green and clock_green_silent share
     * ClockGreen.
     */
    public static final RegistryObject<Block> CLOCK_GREEN_SILENT =
            BLOCKS.register("clock_green_silent", ClockGreen::new);
    /**
     * ClockG backs clock_green0 to clock_green9 and clock_greenp, eleven ids in the same pattern
     * as ClockW.
     */
    public static final RegistryObject<Block> CLOCK_GREEN0 =
            BLOCKS.register("clock_green0", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN1 =
            BLOCKS.register("clock_green1", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN2 =
            BLOCKS.register("clock_green2", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN3 =
            BLOCKS.register("clock_green3", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN4 =
            BLOCKS.register("clock_green4", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN5 =
            BLOCKS.register("clock_green5", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN6 =
            BLOCKS.register("clock_green6", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN7 =
            BLOCKS.register("clock_green7", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN8 =
            BLOCKS.register("clock_green8", ClockG::new);
    public static final RegistryObject<Block> CLOCK_GREEN9 =
            BLOCKS.register("clock_green9", ClockG::new);
    /**
     * clock_greenp ends the green group of thirteen ids.
     */
    public static final RegistryObject<Block> CLOCK_GREENP =
            BLOCKS.register("clock_greenp", ClockG::new);

    //3.Синие часы
    public static final RegistryObject<Block> CLOCK_BLUE =
            BLOCKS.register("clock_blue", ClockBlue::new);
    /**
     * The blue group repeats the same layout: clock_blue and clock_blue_silent share ClockBlue.
     */
    public static final RegistryObject<Block> CLOCK_BLUE_SILENT =
            BLOCKS.register("clock_blue_silent", ClockBlue::new);
    /**
     * ClockB backs the eleven blue digit and p ids.
     */
    public static final RegistryObject<Block> CLOCK_BLUE0 =
            BLOCKS.register("clock_blue0", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE1 =
            BLOCKS.register("clock_blue1", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE2 =
            BLOCKS.register("clock_blue2", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE3 =
            BLOCKS.register("clock_blue3", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE4 =
            BLOCKS.register("clock_blue4", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE5 =
            BLOCKS.register("clock_blue5", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE6 =
            BLOCKS.register("clock_blue6", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE7 =
            BLOCKS.register("clock_blue7", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE8 =
            BLOCKS.register("clock_blue8", ClockB::new);
    public static final RegistryObject<Block> CLOCK_BLUE9 =
            BLOCKS.register("clock_blue9", ClockB::new);
    /**
     * clock_bluep ends the blue group of thirteen ids.
     */
    public static final RegistryObject<Block> CLOCK_BLUEP =
            BLOCKS.register("clock_bluep", ClockB::new);

    //4.Красные часы
    public static final RegistryObject<Block> CLOCK_RED =
            BLOCKS.register("clock_red", ClockRed::new);
    /**
     * The red group repeats the same layout: clock_red and clock_red_silent share ClockRed.
     */
    public static final RegistryObject<Block> CLOCK_RED_SILENT =
            BLOCKS.register("clock_red_silent", ClockRed::new);
    /**
     * ClockR backs the eleven red digit and p ids. Across the four colours that makes 52 clock
     * ids.
     */
    public static final RegistryObject<Block> CLOCK_RED0 =
            BLOCKS.register("clock_red0", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED1 =
            BLOCKS.register("clock_red1", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED2 =
            BLOCKS.register("clock_red2", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED3 =
            BLOCKS.register("clock_red3", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED4 =
            BLOCKS.register("clock_red4", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED5 =
            BLOCKS.register("clock_red5", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED6 =
            BLOCKS.register("clock_red6", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED7 =
            BLOCKS.register("clock_red7", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED8 =
            BLOCKS.register("clock_red8", ClockR::new);
    public static final RegistryObject<Block> CLOCK_RED9 =
            BLOCKS.register("clock_red9", ClockR::new);
    /**
     * clock_redp is the last clock id.
     */
    public static final RegistryObject<Block> CLOCK_REDP =
            BLOCKS.register("clock_redp", ClockR::new);

    //Таблица эмитеров -----------------------------------------------------------------------
    //Автобусы
    public static final RegistryObject<Block> B1A =
            BLOCKS.register("b1a", TransportSpawner::new);
    /**
     * TransportSpawner backs every id in this table. Each of the four sections runs 1 to 9 with an
     * a and a b suffix, giving 18 ids per section and 72 in all. The ids are built identically, so
     * this file gives them nothing but their names.
     */
    public static final RegistryObject<Block> B1B =
            BLOCKS.register("b1b", TransportSpawner::new);
    public static final RegistryObject<Block> B2A =
            BLOCKS.register("b2a", TransportSpawner::new);
    public static final RegistryObject<Block> B2B =
            BLOCKS.register("b2b", TransportSpawner::new);
    public static final RegistryObject<Block> B3A =
            BLOCKS.register("b3a", TransportSpawner::new);
    public static final RegistryObject<Block> B3B =
            BLOCKS.register("b3b", TransportSpawner::new);
    public static final RegistryObject<Block> B4A =
            BLOCKS.register("b4a", TransportSpawner::new);
    public static final RegistryObject<Block> B4B =
            BLOCKS.register("b4b", TransportSpawner::new);
    public static final RegistryObject<Block> B5A =
            BLOCKS.register("b5a", TransportSpawner::new);
    public static final RegistryObject<Block> B5B =
            BLOCKS.register("b5b", TransportSpawner::new);
    public static final RegistryObject<Block> B6A =
            BLOCKS.register("b6a", TransportSpawner::new);
    public static final RegistryObject<Block> B6B =
            BLOCKS.register("b6b", TransportSpawner::new);
    public static final RegistryObject<Block> B7A =
            BLOCKS.register("b7a", TransportSpawner::new);
    public static final RegistryObject<Block> B7B =
            BLOCKS.register("b7b", TransportSpawner::new);
    public static final RegistryObject<Block> B8A =
            BLOCKS.register("b8a", TransportSpawner::new);
    public static final RegistryObject<Block> B8B =
            BLOCKS.register("b8b", TransportSpawner::new);
    public static final RegistryObject<Block> B9A =
            BLOCKS.register("b9a", TransportSpawner::new);
    /**
     * b9b ends the first section of 18.
     */
    public static final RegistryObject<Block> B9B =
            BLOCKS.register("b9b", TransportSpawner::new);

    //Троллейбусы
    public static final RegistryObject<Block> TB1A =
            BLOCKS.register("tb1a", TransportSpawner::new);
    /**
     * The tb section uses the same 1 to 9 and a/b scheme, again with the TransportSpawner class.
     */
    public static final RegistryObject<Block> TB1B =
            BLOCKS.register("tb1b", TransportSpawner::new);
    public static final RegistryObject<Block> TB2A =
            BLOCKS.register("tb2a", TransportSpawner::new);
    public static final RegistryObject<Block> TB2B =
            BLOCKS.register("tb2b", TransportSpawner::new);
    public static final RegistryObject<Block> TB3A =
            BLOCKS.register("tb3a", TransportSpawner::new);
    public static final RegistryObject<Block> TB3B =
            BLOCKS.register("tb3b", TransportSpawner::new);
    public static final RegistryObject<Block> TB4A =
            BLOCKS.register("tb4a", TransportSpawner::new);
    public static final RegistryObject<Block> TB4B =
            BLOCKS.register("tb4b", TransportSpawner::new);
    public static final RegistryObject<Block> TB5A =
            BLOCKS.register("tb5a", TransportSpawner::new);
    public static final RegistryObject<Block> TB5B =
            BLOCKS.register("tb5b", TransportSpawner::new);
    public static final RegistryObject<Block> TB6A =
            BLOCKS.register("tb6a", TransportSpawner::new);
    public static final RegistryObject<Block> TB6B =
            BLOCKS.register("tb6b", TransportSpawner::new);
    public static final RegistryObject<Block> TB7A =
            BLOCKS.register("tb7a", TransportSpawner::new);
    public static final RegistryObject<Block> TB7B =
            BLOCKS.register("tb7b", TransportSpawner::new);
    public static final RegistryObject<Block> TB8A =
            BLOCKS.register("tb8a", TransportSpawner::new);
    public static final RegistryObject<Block> TB8B =
            BLOCKS.register("tb8b", TransportSpawner::new);
    public static final RegistryObject<Block> TB9A =
            BLOCKS.register("tb9a", TransportSpawner::new);
    /**
     * tb9b ends the tb section of 18.
     */
    public static final RegistryObject<Block> TB9B =
            BLOCKS.register("tb9b", TransportSpawner::new);

    //Трамваи
    public static final RegistryObject<Block> T1A =
            BLOCKS.register("t1a", TransportSpawner::new);
    /**
     * The t section repeats the scheme. The ids t1a and tb1a are not prefixes of each other, but
     * both start with "t", as do the track_, traffic_ and trolleybus_ ids. Telling them apart
     * therefore needs the full id.
     */
    public static final RegistryObject<Block> T1B =
            BLOCKS.register("t1b", TransportSpawner::new);
    public static final RegistryObject<Block> T2A =
            BLOCKS.register("t2a", TransportSpawner::new);
    public static final RegistryObject<Block> T2B =
            BLOCKS.register("t2b", TransportSpawner::new);
    public static final RegistryObject<Block> T3A =
            BLOCKS.register("t3a", TransportSpawner::new);
    public static final RegistryObject<Block> T3B =
            BLOCKS.register("t3b", TransportSpawner::new);
    public static final RegistryObject<Block> T4A =
            BLOCKS.register("t4a", TransportSpawner::new);
    public static final RegistryObject<Block> T4B =
            BLOCKS.register("t4b", TransportSpawner::new);
    public static final RegistryObject<Block> T5A =
            BLOCKS.register("t5a", TransportSpawner::new);
    public static final RegistryObject<Block> T5B =
            BLOCKS.register("t5b", TransportSpawner::new);
    public static final RegistryObject<Block> T6A =
            BLOCKS.register("t6a", TransportSpawner::new);
    public static final RegistryObject<Block> T6B =
            BLOCKS.register("t6b", TransportSpawner::new);
    public static final RegistryObject<Block> T7A =
            BLOCKS.register("t7a", TransportSpawner::new);
    public static final RegistryObject<Block> T7B =
            BLOCKS.register("t7b", TransportSpawner::new);
    public static final RegistryObject<Block> T8A =
            BLOCKS.register("t8a", TransportSpawner::new);
    public static final RegistryObject<Block> T8B =
            BLOCKS.register("t8b", TransportSpawner::new);
    public static final RegistryObject<Block> T9A =
            BLOCKS.register("t9a", TransportSpawner::new);
    /**
     * t9b ends the t section of 18.
     */
    public static final RegistryObject<Block> T9B =
            BLOCKS.register("t9b", TransportSpawner::new);

    //Подземка
    public static final RegistryObject<Block> U1A =
            BLOCKS.register("u1a", TransportSpawner::new);
    /**
     * The u section is the last of the four sections in the TransportSpawner table.
     */
    public static final RegistryObject<Block> U1B =
            BLOCKS.register("u1b", TransportSpawner::new);
    public static final RegistryObject<Block> U2A =
            BLOCKS.register("u2a", TransportSpawner::new);
    public static final RegistryObject<Block> U2B =
            BLOCKS.register("u2b", TransportSpawner::new);
    public static final RegistryObject<Block> U3A =
            BLOCKS.register("u3a", TransportSpawner::new);
    public static final RegistryObject<Block> U3B =
            BLOCKS.register("u3b", TransportSpawner::new);
    public static final RegistryObject<Block> U4A =
            BLOCKS.register("u4a", TransportSpawner::new);
    public static final RegistryObject<Block> U4B =
            BLOCKS.register("u4b", TransportSpawner::new);
    public static final RegistryObject<Block> U5A =
            BLOCKS.register("u5a", TransportSpawner::new);
    public static final RegistryObject<Block> U5B =
            BLOCKS.register("u5b", TransportSpawner::new);
    public static final RegistryObject<Block> U6A =
            BLOCKS.register("u6a", TransportSpawner::new);
    public static final RegistryObject<Block> U6B =
            BLOCKS.register("u6b", TransportSpawner::new);
    public static final RegistryObject<Block> U7A =
            BLOCKS.register("u7a", TransportSpawner::new);
    public static final RegistryObject<Block> U7B =
            BLOCKS.register("u7b", TransportSpawner::new);
    public static final RegistryObject<Block> U8A =
            BLOCKS.register("u8a", TransportSpawner::new);
    public static final RegistryObject<Block> U8B =
            BLOCKS.register("u8b", TransportSpawner::new);
    public static final RegistryObject<Block> U9A =
            BLOCKS.register("u9a", TransportSpawner::new);
    /**
     * u9b is the 72nd TransportSpawner id. The two entries after it declare their handles with the
     * concrete types FactoryBlock and TicketMachineBlock, so their get() needs no cast, unlike
     * every Block-typed field above.
     */
    public static final RegistryObject<Block> U9B =
            BLOCKS.register("u9b", TransportSpawner::new);

    //ФАБРИКА ТРАНСПОРТА
    public static final RegistryObject<FactoryBlock> TRANSPORT_FACTORY =
            BLOCKS.register("transport_factory", FactoryBlock::new);

    //БИЛЕТНЫЕ АВТОМАТЫ
    public static final RegistryObject<TicketMachineBlock> TICKET_MACHINE =
            BLOCKS.register("ticket_machine", TicketMachineBlock::new);
}

/*
 * Starts the mod and wires it into Forge at load time. The constructor runs first: it initialises
 * GeckoLib, registers the config, attaches three setup listeners to the mod event bus, binds each
 * deferred register to that bus, and puts two tick handlers on the game event bus. Forge later
 * fires common setup, which sets up networking and biome generation, and client setup, which
 * assigns block render layers and pairs menu types with their screens. The attribute event gives
 * each listed entity type one of the attribute sets from AttributesSetter. The static creative tab
 * lists the mod's items in a fixed order.
 */
package com.lanravel.transportmod;

import com.lanravel.transportmod.core.init.ModBiomes;
import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModMenus;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.PlayerTickEvents;
import com.lanravel.transportmod.events.WorldTickEvents;
import com.lanravel.transportmod.network.taxi.TaxiMenu;
import com.lanravel.transportmod.network.taxi.TaxiScreen;
import com.lanravel.transportmod.objects.biomes.ModBiomeGeneration;
import com.lanravel.transportmod.objects.blockentities.atm.ATMMenu;
import com.lanravel.transportmod.objects.blockentities.atm.ATMScreen;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryMenu;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryScreen;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMenu;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelScreen;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMenu;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketScreen;
import com.lanravel.transportmod.util.ConfigHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

/**
 * The literal here has to stay identical to MOD_ID, because the subscriber annotation below and
 * the creative tab label use the same id; if only one of them is changed, the ids no longer agree.
 */
@Mod("transportmod")
@Mod.EventBusSubscriber(modid = TransportMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransportMod {
    public static final String MOD_ID = "transportmod";

    /**
     * Forge calls this once while loading the mod, before any setup or registry event. Everything
     * that has to be on the mod bus before those events fire is therefore hooked up here: the
     * listeners and the deferred registers. The game-bus tick handlers are added here too, so they
     * are in place before any world ticks.
     */
    public TransportMod() {
        // GeckoLib is initialised before any register is bound, so the animation library is ready
        // by the time the mod's entity types are created.
        GeckoLib.initialize();
        // The config is registered before the registries and listeners are hooked up.
        ConfigHandler.registerConfig();
        // This is the mod-specific bus that carries lifecycle and registry events. It is separate
        // from MinecraftForge.EVENT_BUS, which the tick handlers use below.
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each method reference is bound to this instance. The listener type comes from each
        // method's single parameter, so renaming the event parameter type changes which event the
        // method receives.
        bus.addListener(this::commonSetup);
        bus.addListener(this::clientSetup);
        bus.addListener(this::entityAttributesSetup);
        // Binding each deferred register to the mod bus lets its entries be created during
        // registry events. Every RegistryObject.get() later in this class depends on that, because
        // a get() before the entries exist fails. Sounds come first and entities last, though each
        // register is filled by its own registry event.
        ModSounds.SOUNDS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlocks.BLOCKS.register(bus);
        ModBlockEntities.TILE_ENTITIES.register(bus);
        ModMenus.MENUS.register(bus);
        ModEntities.ENTITIES.register(bus);
        // Biomes are hooked to the same bus through ModBiomes' own register method rather than
        // through a public register field like the lines above.
        ModBiomes.register(bus);
        // The world and player tick handlers go on the game event bus as instances, so their
        // non-static subscriber methods are the ones invoked on each tick.
        MinecraftForge.EVENT_BUS.register(new WorldTickEvents());
        MinecraftForge.EVENT_BUS.register(new PlayerTickEvents());
    }

    /**
     * Common setup runs after registration on both client and server. All of its work is queued
     * with enqueueWork, so nothing is done directly in the event handler.
     */
    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // Work queued with enqueueWork runs on the main thread after the parallel setup dispatch,
        // not alongside other mods' handlers. Network init and biome generation therefore do not
        // race other setup code.
        event.enqueueWork(() -> {
            // The network channel is created here, on both sides, before any world is loaded and
            // packets can be exchanged.
            ModNetwork.init();
            // Biome generation is set up after network init, in the same queued task.
            ModBiomeGeneration.generateBiomes();
        });
    }

    /**
     * Client setup does only client-side rendering and GUI wiring. It is queued as a whole so that
     * the global render-layer and screen tables are changed on the main thread.
     */
    public void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // The streetlight, rainstopper, car-light, street-post and PES0–PES14 blocks all get
            // the same render type. A new block of this kind needs its own line here, or it keeps
            // the default layer.
            RenderTypeLookup.setRenderLayer(ModBlocks.RAINSTOPPER.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.STREETLIGHT.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.CARLIGHT.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.STREETPOST13.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES0.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES1.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES2.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES3.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES4.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES5.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES6.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES7.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES8.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES9.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES10.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES11.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES12.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES13.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(ModBlocks.PES14.get(), RenderType.func_228645_f_());
            // The six escalator blocks use a different render type from the group above. Moving a
            // block between the groups changes how its texture is drawn.
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_BELT_DOWN.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_BELT_UP.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_GREEN.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_RED.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_SIDE.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(ModBlocks.ESCALATOR_SIDE_TOP.get(), RenderType.func_228643_e_());

            // Each menu type is passed with a lambda that builds its screen from the container,
            // the player inventory and the title. The lambda casts the container to the matching
            // menu class, so a menu type that produces a different container class would throw
            // ClassCastException when the screen opens.
            ScreenManager.func_216911_a(ModMenus.TICKET_MENU.get(), (container, playerInventory, title) ->
                    new TicketScreen((TicketMenu) container, playerInventory, title));

            // Fuel machine menu paired with its screen; the container is cast to FuelMenu.
            ScreenManager.func_216911_a(ModMenus.FUEL_MENU.get(), (container, playerInventory, title) ->
                    new FuelScreen((FuelMenu) container, playerInventory, title));

            // Factory menu paired with its screen; the container is cast to FactoryMenu.
            ScreenManager.func_216911_a(ModMenus.FACTORY_MENU.get(), (container, playerInventory, title) ->
                    new FactoryScreen((FactoryMenu) container, playerInventory, title));

            // ATM menu paired with its screen; the container is cast to ATMMenu.
            ScreenManager.func_216911_a(ModMenus.ATM_MENU.get(), (container, playerInventory, title) ->
                    new ATMScreen((ATMMenu) container, playerInventory, title));

            // The taxi menu and screen come from the network.taxi package, not from a block entity
            // package, but they are paired in the same way as the block menus above.
            ScreenManager.func_216911_a(ModMenus.TAXI_MENU.get(), (container, playerInventory, title) ->
                    new TaxiScreen((TaxiMenu) container, playerInventory, title));
        });
    }

    /**
     * Each entity type listed here gets the attribute map built by one AttributesSetter factory.
     * The factory is called once per entry, so each type gets its own freshly built map. A living
     * entity type that is left out has no attributes and cannot be spawned with them, so every new
     * type added to ModEntities needs a line here with the right category.
     */
    @SubscribeEvent
    public void entityAttributesSetup(EntityAttributeCreationEvent event) {
        // Every non-ridable car body, including each colour and the destroyed variant, uses the
        // car attribute set.
        event.put(ModEntities.SEDAN_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_RED.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.SEDAN_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_LIME.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_PINK.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.CONVERTIBLE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_AQUA.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_PURPLE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.HATCHBACK_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_PURPLE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_RED.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.TRUCK_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BLACK.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_BROWN.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_WHITE.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_GRAY.get(), AttributesSetter.car());
        event.put(ModEntities.VAN_DESTROYED.get(), AttributesSetter.car());
        // The taxi, the motorbike and its destroyed form, the lorries and the emergency vehicles
        // also use the car set.
        event.put(ModEntities.TAXI.get(), AttributesSetter.car());
        event.put(ModEntities.MOTORBIKE.get(), AttributesSetter.car());
        event.put(ModEntities.MOTORBIKE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_GREEN.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_RED.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_BLUE.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_YELLOW.get(), AttributesSetter.car());
        event.put(ModEntities.LORRIE_DESTROYED.get(), AttributesSetter.car());
        event.put(ModEntities.AMBULANCE.get(), AttributesSetter.car());
        event.put(ModEntities.POLICE_CAR.get(), AttributesSetter.car());
        event.put(ModEntities.POLICE_VAN.get(), AttributesSetter.car());
        event.put(ModEntities.EMERGENCY_CAR.get(), AttributesSetter.car());
        event.put(ModEntities.FIRETRUCK.get(), AttributesSetter.car());
        // Each ridable vehicle variant uses the ridable set, separate from the car set used by its
        // non-ridable twin of the same colour.
        event.put(ModEntities.RIDABLE_SEDAN_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_RED.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SEDAN_YELLOW.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_AQUA.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_GREEN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_PURPLE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_HATCHBACK_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_PURPLE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_RED.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_TRUCK_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BLACK.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BLUE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_BROWN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_GRAY.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_GREEN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_VAN_WHITE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_MOTORBIKE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_SCOOTER.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_AMBULANCE.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_POLICE_CAR.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_POLICE_VAN.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_EMERGENCY_CAR.get(), AttributesSetter.ridable());
        event.put(ModEntities.RIDABLE_FIRETRUCK.get(), AttributesSetter.ridable());
        // The six line and street builder entities share the builder attribute set.
        event.put(ModEntities.TRAM_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.UNDERGROUND_TRACK_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.TROLLEYBUS_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.BUS_LINE_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.STREET_BUILDER.get(), AttributesSetter.builder());
        event.put(ModEntities.SKYWAY_LINE_BUILDER.get(), AttributesSetter.builder());
        // Tram, trolleybus, bus and skyway seats and driver seats use the transport set, the same
        // one the vehicles they belong to use.
        event.put(ModEntities.TRAM_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TRAM_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TRAM_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_0.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_90.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TR_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT_90.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_SEAT_180.get(), AttributesSetter.transport());
        event.put(ModEntities.BUS_DRIVER_SEAT.get(), AttributesSetter.transport());
        event.put(ModEntities.SKW_SEAT.get(), AttributesSetter.transport());
        // TAXI_SEAT is the one seat in this block given the car set, in line with the taxi itself,
        // which also uses car.
        event.put(ModEntities.TAXI_SEAT.get(), AttributesSetter.car());
        // The multi-section trams and trains are registered one section at a time, and every
        // section type uses the transport set. For a five-letter train series A–E that is nine
        // section types each, 45 entries in total.
        event.put(ModEntities.OLD_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TRAM_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.MODERN_TRAM_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.A_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.B_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.C_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.D_TRAIN_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_F.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_M.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_E.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VC.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VM.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.E_TRAIN_VL.get(), AttributesSetter.transport());
        // The trolleybus and bus variants follow the same per-section pattern as the trains, also
        // with the transport set.
        event.put(ModEntities.NEW_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.NEW_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.NEW_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.OLD_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_TROLLEYBUS_VE.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.ELECTRIC_BUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VB.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VF.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VL.get(), AttributesSetter.transport());
        event.put(ModEntities.LONG_BUS_VE.get(), AttributesSetter.transport());
        // The traffic-box system and the railway crossing are registered with the builder set, not
        // a vehicle set.
        event.put(ModEntities.TRAFFICBOX_SYSTEM.get(),AttributesSetter.builder());
        event.put(ModEntities.RAILWAY_CROSSING.get(),AttributesSetter.builder());
        // The 24 numbered pedestrians share the pedestrian set.
        event.put(ModEntities.PEDESTRIAN_1.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_2.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_3.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_4.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_5.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_6.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_7.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_8.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_9.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_10.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_11.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_12.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_13.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_14.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_15.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_16.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_17.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_18.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_19.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_20.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_21.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_22.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_23.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.PEDESTRIAN_24.get(), AttributesSetter.pedestrian());
        // DRIVER and RIDERS use the pedestrian set as well, the same as the walking pedestrians.
        event.put(ModEntities.DRIVER.get(), AttributesSetter.pedestrian());
        event.put(ModEntities.RIDERS.get(), AttributesSetter.pedestrian());
        // The skyway and the twelve stationary trams, buses and trolleybuses use the transport
        // set, like their moving versions.
        event.put(ModEntities.SKYWAY.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_ELECTRIC_BUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_BUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_BUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_OLD_TRAM_E.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_MODERN_TRAM_F.get(), AttributesSetter.transport());
        event.put(ModEntities.STATIONARY_MODERN_TRAM_E.get(), AttributesSetter.transport());
        // Platform edge doors and elevator doors use the door set, the last category in this
        // method.
        event.put(ModEntities.PLATFORM_EDGE_DOOR.get(), AttributesSetter.door());
        event.put(ModEntities.PLATFORM_EDGE_DOOR1.get(), AttributesSetter.door());
        event.put(ModEntities.OLD_ELEVATOR_DOOR2.get(), AttributesSetter.door());
        event.put(ModEntities.MODERN_ELEVATOR_DOOR2.get(), AttributesSetter.door());
        event.put(ModEntities.MODERN_ELEVATOR_DOOR3.get(), AttributesSetter.door());
    }


    /**
     * Static creative tab with the label "transportmod". It is created when the class is
     * initialised, and its methods look items up through ModItems, so they must only run once the
     * item registry has been filled.
     */
    public static final ItemGroup TRANSPORT_TAB = new ItemGroup("transportmod") {
        // Returns a fresh stack of the long trolleybus item. The item is looked up on every call
        // rather than cached.
        @Override public ItemStack func_78016_d() {
            return new ItemStack(ModItems.LONG_TROLLEYBUS.get());
        }

        // Rebuilds the list it is given with the mod's items in a hand-picked order: tools and
        // markers first, then signals and signs, street furniture, elevators, line items, transit
        // vehicles, cars, lamps and numbered variants. An item registered in ModItems but not
        // listed here does not appear in this tab.
        @Override
        public void func_78018_a(final NonNullList<ItemStack> itemStacks) {
            // The order list is built again on every call. Its position in the list decides the
            // slot order in the tab, and an item added twice would show twice.
            final List<Item> order = new ArrayList<>();
            // Traffic spawner and despawner come first, so they sit in the first slots of the tab.
            order.add(ModItems.TRAFFIC_SPAWNER.get());
            order.add(ModItems.TRAFFIC_DESPAWNER.get());
            order.add(ModItems.TURN.get());
            order.add(ModItems.UP.get());
            order.add(ModItems.BELL.get());
            order.add(ModItems.STATION.get());
            order.add(ModItems.STOP.get());
            order.add(ModItems.EMERGENCY_SCENE.get());
            order.add(ModItems.DETECTOR_C.get());
            order.add(ModItems.DETECTOR_1.get());
            order.add(ModItems.TROLLEYBUS_POLES_DOWN.get());
            order.add(ModItems.TRAFFICBOX.get());
            order.add(ModItems.UNDERGROUND_SIGN.get());
            order.add(ModItems.UNDERGROUND_LINE.get());
            order.add(ModItems.UNDERGROUND_SCREEN.get());
            order.add(ModItems.ARROW_SIGN.get());
            order.add(ModItems.PLATFORM_EDGE.get());
            order.add(ModItems.UNDERGROUND_ELECTRIC_ACTIVATOR.get());
            order.add(ModItems.ATM.get());
            order.add(ModItems.TICKET_MACHINE.get());
            order.add(ModItems.FUEL_MACHINE.get());
            order.add(ModItems.FACTORY.get());
            order.add(ModItems.RAILWAY_CROSSING_ITEM.get());
            order.add(ModItems.UNDERGROUND_TRAFFIC_STANDARD_G.get());
            order.add(ModItems.UNDERGROUND_TRAFFIC_AUTO_B.get());
            order.add(ModItems.UNDERGROUND_TRAFFIC_CAUTION_Y.get());
            order.add(ModItems.UNDERGROUND_TRAFFIC_FULL_R.get());
            order.add(ModItems.TRAFFIC_RED.get());
            order.add(ModItems.TRAFFIC_LEFT_RED.get());
            order.add(ModItems.TRAFFIC_RIGHT_RED.get());
            order.add(ModItems.TRAFFIC_TRANSPORT_RED.get());
            order.add(ModItems.TRAFFIC_TRANSPORT_LEFT.get());
            order.add(ModItems.TRAFFIC_TRANSPORT_RIGHT.get());
            order.add(ModItems.TRAFFIC_PDT_LW_R.get());
            order.add(ModItems.ELECTRIC_LINE_FULL.get());
            order.add(ModItems.TROLLEYBUS_LINE_FULL.get());
            order.add(ModItems.TRAFFIC_SPEED_5.get());
            order.add(ModItems.TRAFFICSIGN_CROSSING.get());
            order.add(ModItems.TRAFFICSIGN_NOENTRANCE.get());
            order.add(ModItems.TRAFFICSIGN_STOP.get());
            order.add(ModItems.TRAFFICSIGN_RIGHT.get());
            order.add(ModItems.TRAFFICSIGN_PARKING.get());
            order.add(ModItems.TRAFFICSIGN_GIVEWAY.get());
            order.add(ModItems.TRAFFICSIGN_ROADWORKS.get());
            order.add(ModItems.ROAD_CLOSED.get());
            order.add(ModItems.UNDERGROUND_SPEED_10.get());
            order.add(ModItems.CROSSING.get());
            order.add(ModItems.PLATFORM_BARRIER_R.get());
            order.add(ModItems.PLATFORM_BARRIER.get());
            order.add(ModItems.HOUSE_NR_1.get());
            order.add(ModItems.HOUSE_NR_2.get());
            order.add(ModItems.STREETPOST1.get());
            order.add(ModItems.SEWER_COVER.get());
            order.add(ModItems.CONE.get());
            order.add(ModItems.ESCALATOR_BASE.get());
            order.add(ModItems.ESCALATOR_BELT_UP.get());
            order.add(ModItems.ESCALATOR_BELT_DOWN.get());
            order.add(ModItems.ESCALATOR_SIDE.get());
            order.add(ModItems.ESCALATOR_GREEN.get());
            order.add(ModItems.FIRE_ALARM_OFF.get());
            order.add(ModItems.SMOKE_DETECTOR.get());
            order.add(ModItems.LAMP_PLATE.get());
            order.add(ModItems.DIRECTION_CHANGER.get());
            // Only PES0 is shown, even though client setup sets render layers for PES0 to PES14.
            order.add(ModItems.PES0.get());
            order.add(ModItems.PLATFORM_EDGE_DOOR.get());
            order.add(ModItems.OLD_ELEVATOR_DOOR.get());
            order.add(ModItems.MODERN_ELEVATOR_DOOR.get());
            order.add(ModItems.ELEVATOR_BTN.get());
            order.add(ModItems.ELEVATOR_OPERATE_PANEL.get());
            order.add(ModItems.FLOORNUM_1.get());
            order.add(ModItems.ELEVATOR_WRENCH.get());
            order.add(ModItems.VEHICLE_REMOVER.get());
            order.add(ModItems.LINE_1.get());
            order.add(ModItems.LINE_2.get());
            order.add(ModItems.LINE_3.get());
            order.add(ModItems.LINE_4.get());
            order.add(ModItems.LINE_5.get());
            order.add(ModItems.LINE_6.get());
            order.add(ModItems.LINE_7.get());
            order.add(ModItems.LINE_8.get());
            order.add(ModItems.LINE_9.get());
            // Vehicle items start here: buses, trolleybuses, trams, the skyway and the five train
            // series, in that order.
            order.add(ModItems.ELECTRIC_BUS.get());
            order.add(ModItems.LONG_BUS.get());
            order.add(ModItems.OLD_TROLLEYBUS.get());
            order.add(ModItems.NEW_TROLLEYBUS.get());
            order.add(ModItems.LONG_TROLLEYBUS.get());
            order.add(ModItems.OLD_TRAM.get());
            order.add(ModItems.MODERN_TRAM.get());
            order.add(ModItems.SKYWAY_ITEM.get());
            order.add(ModItems.SKW_RAIL_FULL.get());
            order.add(ModItems.TRAIN_A.get());
            order.add(ModItems.TRAIN_B.get());
            order.add(ModItems.TRAIN_C.get());
            order.add(ModItems.TRAIN_D.get());
            order.add(ModItems.TRAIN_E.get());
            order.add(ModItems.GATE_IN.get());
            order.add(ModItems.GATE_EXIT.get());
            order.add(ModItems.CARD.get());
            order.add(ModItems.TICKET_VALID.get());
            // The spawn eggs for the six builder entities and the pedestrian are grouped here,
            // just before the taxi order item and the car items.
            order.add(ModItems.BUS_LINE_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.TROLLEYBUS_LINE_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.TRAM_LINE_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.SKYWAY_LINE_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.UNDERGROUND_TRACK_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.STREET_BUILDER_SPAWN_EGG.get());
            order.add(ModItems.PEDESTRIAN_SPAWN_EGG.get());
            order.add(ModItems.TAXI_ORDER.get());
            order.add(ModItems.CAR_SCOOTER.get());
            order.add(ModItems.CAR_MOTORBIKE.get());
            order.add(ModItems.CAR_CONVERTIBLE_BLACK.get());
            order.add(ModItems.CAR_CONVERTIBLE_BLUE.get());
            order.add(ModItems.CAR_CONVERTIBLE_LIME.get());
            order.add(ModItems.CAR_CONVERTIBLE_PINK.get());
            order.add(ModItems.CAR_CONVERTIBLE_WHITE.get());
            order.add(ModItems.CAR_CONVERTIBLE_YELLOW.get());
            order.add(ModItems.CAR_HATCHBACK_AQUA.get());
            order.add(ModItems.CAR_HATCHBACK_BLUE.get());
            order.add(ModItems.CAR_HATCHBACK_GRAY.get());
            order.add(ModItems.CAR_HATCHBACK_GREEN.get());
            order.add(ModItems.CAR_HATCHBACK_WHITE.get());
            order.add(ModItems.CAR_HATCHBACK_PURPLE.get());
            order.add(ModItems.CAR_SEDAN_BLACK.get());
            order.add(ModItems.CAR_SEDAN_BLUE.get());
            order.add(ModItems.CAR_SEDAN_GRAY.get());
            order.add(ModItems.CAR_SEDAN_RED.get());
            order.add(ModItems.CAR_SEDAN_WHITE.get());
            order.add(ModItems.CAR_SEDAN_YELLOW.get());
            order.add(ModItems.CAR_TRUCK_BLACK.get());
            order.add(ModItems.CAR_TRUCK_BLUE.get());
            order.add(ModItems.CAR_TRUCK_GRAY.get());
            order.add(ModItems.CAR_TRUCK_RED.get());
            order.add(ModItems.CAR_TRUCK_WHITE.get());
            order.add(ModItems.CAR_TRUCK_PURPLE.get());
            order.add(ModItems.CAR_VAN_BLACK.get());
            order.add(ModItems.CAR_VAN_BLUE.get());
            order.add(ModItems.CAR_VAN_GRAY.get());
            order.add(ModItems.CAR_VAN_GREEN.get());
            order.add(ModItems.CAR_VAN_WHITE.get());
            order.add(ModItems.CAR_VAN_BROWN.get());
            // The emergency vehicle items follow the colour-sorted car items: each body type lists
            // its colours in a fixed sequence, and the sequence differs slightly between body
            // types.
            order.add(ModItems.POLICE_CAR.get());
            order.add(ModItems.POLICE_VAN.get());
            order.add(ModItems.AMBULANCE.get());
            order.add(ModItems.EMERGENCY_CAR.get());
            order.add(ModItems.FIRETRUCK.get());
            order.add(ModItems.CLOCK_WHITE.get());
            order.add(ModItems.CLOCK_GREEN.get());
            order.add(ModItems.CLOCK_BLUE.get());
            order.add(ModItems.CLOCK_RED.get());
            order.add(ModItems.SIGN_STREETLAMP.get());
            order.add(ModItems.OLD_STREETLAMP.get());
            order.add(ModItems.OLD_STREETLAMP_DOUBLE.get());
            order.add(ModItems.MODERN_STREETLAMP.get());
            order.add(ModItems.MODERN_STREETLAMP_DOUBLE.get());
            // The B, TB, T, U and S runs each list entries 1 to 9 in numeric order, 45 items in
            // total before the final marking item.
            order.add(ModItems.B1A.get());
            order.add(ModItems.B2A.get());
            order.add(ModItems.B3A.get());
            order.add(ModItems.B4A.get());
            order.add(ModItems.B5A.get());
            order.add(ModItems.B6A.get());
            order.add(ModItems.B7A.get());
            order.add(ModItems.B8A.get());
            order.add(ModItems.B9A.get());
            order.add(ModItems.TB1A.get());
            order.add(ModItems.TB2A.get());
            order.add(ModItems.TB3A.get());
            order.add(ModItems.TB4A.get());
            order.add(ModItems.TB5A.get());
            order.add(ModItems.TB6A.get());
            order.add(ModItems.TB7A.get());
            order.add(ModItems.TB8A.get());
            order.add(ModItems.TB9A.get());
            order.add(ModItems.T1A.get());
            order.add(ModItems.T2A.get());
            order.add(ModItems.T3A.get());
            order.add(ModItems.T4A.get());
            order.add(ModItems.T5A.get());
            order.add(ModItems.T6A.get());
            order.add(ModItems.T7A.get());
            order.add(ModItems.T8A.get());
            order.add(ModItems.T9A.get());
            order.add(ModItems.U1A.get());
            order.add(ModItems.U2A.get());
            order.add(ModItems.U3A.get());
            order.add(ModItems.U4A.get());
            order.add(ModItems.U5A.get());
            order.add(ModItems.U6A.get());
            order.add(ModItems.U7A.get());
            order.add(ModItems.U8A.get());
            order.add(ModItems.U9A.get());
            order.add(ModItems.S1A.get());
            order.add(ModItems.S2A.get());
            order.add(ModItems.S3A.get());
            order.add(ModItems.S4A.get());
            order.add(ModItems.S5A.get());
            order.add(ModItems.S6A.get());
            order.add(ModItems.S7A.get());
            order.add(ModItems.S8A.get());
            order.add(ModItems.S9A.get());
            order.add(ModItems.TRAIN_STOP_MARKING.get());

            // The list passed in is cleared first, so any stacks already in it are dropped and
            // only the entries from order remain.
            itemStacks.clear();
            // One stack of count one is added per listed item, in list order. With the current
            // list, the tab shows exactly order.size() slots.
            for (final Item item : order) {
                itemStacks.add(new ItemStack(item));
            }
        }
    };
}

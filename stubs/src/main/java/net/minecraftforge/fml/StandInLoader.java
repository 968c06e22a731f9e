// Stand-in for the host (Forge): the loader. It does Forge's part of starting the game and no more.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.ChannelBase;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Starts a mod as Forge does, in one process that is client and server: constructs the @Mod
 * class, registers the @Mod.EventBusSubscriber classes on the bus they name, fires the registry
 * events, the common and client setup (with their queued work), the attribute, creative-tab,
 * key-mapping and renderer events, then makes a level with one player (and the client's own copy
 * of both) and runs ticks.
 *
 * <pre>java -cp &lt;stubs and mod classes&gt; net.minecraftforge.fml.StandInLoader com.lanravel.transportmod.TransportMod [ticks]</pre>
 */
public final class StandInLoader {
    /** What the start made: tests act through these. */
    public static final class Game {
        public Object mod;
        public String modId;
        public MinecraftServer server;
        public ServerWorld level;
        public ServerPlayerEntity player;
        /** The client's own level, Minecraft's level: its copies of the server's blocks and entities. */
        public ClientLevel clientLevel;
        public final List<Class<?>> subscribers = new ArrayList<>();
        public final List<String> skipped = new ArrayList<>();
        public final Map<Object, Object> entityAttributes = new LinkedHashMap<>();
        public final Map<Object, CreativeModeTab> creativeTabs = new LinkedHashMap<>();
        public final Map<CreativeModeTab, List<Object>> tabContents = new LinkedHashMap<>();
        public final List<KeyMapping> keyMappings = new ArrayList<>();
        public final Map<Object, Object> entityRendererProviders = new LinkedHashMap<>();
        public final Map<Object, Object> blockEntityRendererProviders = new LinkedHashMap<>();
        public final Map<Object, Object> entityRenderers = new LinkedHashMap<>();
        public final Map<Object, Object> blockEntityRenderers = new LinkedHashMap<>();
        public long ticks;

        public IEventBus modBus() {
            return FMLJavaModLoadingContext.get().getModEventBus();
        }
    }

    private static Game game;

    private StandInLoader() {
    }

    public static void main(String[] args) throws Exception {
        String modClass = args.length > 0 ? args[0] : "com.lanravel.transportmod.TransportMod";
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 20;
        Game g = start(modClass);
        tick(g, ticks);
        printCounts(g, System.out);
    }

    /** Starts the mod once per process; later calls return the same game. */
    public static synchronized Game start(String modClassName) throws ReflectiveOperationException {
        if (game != null)
            return game;
        Game g = new Game();
        FMLEnvironment.dist = Dist.CLIENT;
        // The game's own blocks and items are registered before any mod.
        Class.forName(net.minecraft.world.level.block.Blocks.class.getName());
        Class.forName(net.minecraft.world.item.Items.class.getName());
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Construct the mod.
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null)
            throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
        g.modId = mod.value();
        g.mod = modClass.getDeclaredConstructor().newInstance();

        // Subscribers annotated @Mod.EventBusSubscriber, loaded with initialisation, on the bus they name.
        for (Class<?> c : findClasses(modClass)) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null)
                continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(g.modId))
                continue;
            if (sub.value().length > 0 && !Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
                continue;
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                g.subscribers.add(c);
            } catch (ClassNotFoundException | LinkageError e) {
                g.skipped.add(c.getName() + ": " + e);
            }
        }

        // Registry events: every deferred register creates its entries.
        for (IForgeRegistry<Object> registry : ForgeRegistries.ALL)
            modBus.post(new RegisterEvent(registry));
        // The data packs on the class path: their block tags.
        loadBlockTags(modClass.getClassLoader());

        // Setup, each with the work it queued.
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runEnqueuedWork();

        // Attributes, creative tabs, key mappings, renderers.
        modBus.post(new EntityAttributeCreationEvent(g.entityAttributes));
        modBus.post(new CreativeModeTabEvent.Register(g.creativeTabs));
        List<CreativeModeTab> tabs = new ArrayList<>(g.creativeTabs.values());
        for (Field f : CreativeModeTabs.class.getFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == CreativeModeTab.class && f.get(null) != null)
                tabs.add((CreativeModeTab) f.get(null));
        for (CreativeModeTab tab : tabs) {
            CreativeModeTabEvent.BuildContents build = new CreativeModeTabEvent.BuildContents(tab);
            modBus.post(build);
            g.tabContents.put(tab, build.getEntries());
        }
        modBus.post(new RegisterKeyMappingsEvent(g.keyMappings));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(g.entityRendererProviders, g.blockEntityRendererProviders));
        createRenderers(g);

        // A level with one player; the client has its own level and player, copies of the server's.
        g.server = new MinecraftServer();
        g.level = new ServerWorld(g.server);
        g.server.setOverworld(g.level);
        ServerLifecycleHooks.setCurrentServer(g.server);
        g.clientLevel = new ClientLevel(g.level);
        Minecraft.m_91087_().setLevel(g.clientLevel);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(g.level));
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
        g.player = new ServerPlayerEntity(g.server, g.level, profile);
        g.player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        g.level.m_7967_(g.player);
        ClientPlayerEntity clientPlayer = new ClientPlayerEntity(g.clientLevel, profile);
        g.clientLevel.addCopy(g.player, clientPlayer);
        g.clientLevel.sync();
        Minecraft.m_91087_().setPlayer(clientPlayer);
        ChannelBase.localPlayer = g.player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(g.player));
        game = g;
        return g;
    }

    /**
     * Runs game ticks: the server takes what the client sent; the level's tick, with Forge's level and player tick
     * events around it; then the client level takes what the server sent and ticks, and the HUD is drawn.
     */
    public static void tick(Game g, int count) {
        for (int i = 0; i < count; i++) {
            ChannelBase.deliverToServer();
            g.server.runTasks();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, g.level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, g.level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, g.player));
            g.level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, g.player));
            g.clientLevel.sync();
            g.clientLevel.tick();
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.TEXT));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, g.level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, g.level));
            g.ticks++;
        }
    }

    /**
     * The host keyboard presses a key: every key mapping on it is held down (and counts a click),
     * then Forge's key input event fires with action 1 (press).
     */
    public static void pressKey(KeyMapping key) {
        KeyMapping.m_90837_(key.getKey(), true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 1, 0));
    }

    /** The key is let go: the mappings on it are released, then the key event fires with action 0. */
    public static void releaseKey(KeyMapping key) {
        KeyMapping.m_90837_(key.getKey(), false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 0, 0));
    }

    /** The player leaves: Forge's logout event, then the player is taken out of the level. */
    public static void logOut(Game g) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(g.player));
        g.level.removeEntity(g.player);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void createRenderers(Game g) {
        for (Map.Entry<Object, Object> e : g.entityRendererProviders.entrySet())
            g.entityRenderers.put(e.getKey(), ((EntityRendererProvider) e.getValue()).m_174009_(new EntityRendererProvider.Context()));
        for (Map.Entry<Object, Object> e : g.blockEntityRendererProviders.entrySet())
            g.blockEntityRenderers.put(e.getKey(), ((BlockEntityRendererProvider) e.getValue()).m_173570_(new BlockEntityRendererProvider.Context()));
    }

    public static void printCounts(Game g, java.io.PrintStream out) {
        out.println("Mod " + g.modId + " (" + g.mod.getClass().getName() + ") started; " + g.ticks + " ticks run");
        for (IForgeRegistry<Object> registry : ForgeRegistries.ALL)
            out.println("registry " + registry.getRegistryName() + ": " + registry.getValues().size());
        out.println("event bus subscribers: " + g.subscribers.size() + (g.skipped.isEmpty() ? "" : " (" + g.skipped.size() + " could not load)"));
        int messages = 0;
        for (ChannelBase<?, ?> channel : ChannelBase.ALL_CHANNELS)
            messages += channel.messageCount();
        out.println("network messages: " + messages);
        out.println("entity attributes: " + g.entityAttributes.size());
        int tabEntries = 0;
        for (List<Object> l : g.tabContents.values())
            tabEntries += l.size();
        out.println("creative tabs: " + g.creativeTabs.size() + " (" + tabEntries + " entries in all tabs)");
        out.println("key mappings: " + g.keyMappings.size());
        out.println("menu screens: " + MenuScreens.registered().size());
        out.println("entity renderers: " + g.entityRenderers.size());
        out.println("block entity renderers: " + g.blockEntityRenderers.size());
        out.println("level: " + g.level.getClass().getSimpleName() + " with player " + g.player.m_36316_().getName());
    }

    /** Binds the block tags of data/&lt;namespace&gt;/tags/blocks/&lt;path&gt;.json ({"values": [block ids]}) found on the class path. */
    private static void loadBlockTags(ClassLoader loader) {
        java.util.regex.Pattern file = java.util.regex.Pattern.compile("([^/]+)/tags/blocks/(.+)\\.json");
        try {
            for (java.net.URL url : java.util.Collections.list(loader.getResources("data"))) {
                java.net.URI uri = url.toURI();
                try (java.nio.file.FileSystem fs = uri.getScheme().equals("jar") ? java.nio.file.FileSystems.newFileSystem(uri, Map.of()) : null;
                        Stream<Path> files = Files.walk(Paths.get(uri))) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        java.util.regex.Matcher f = file.matcher(Paths.get(uri).relativize(p).toString().replace('\\', '/'));
                        if (!f.matches())
                            continue;
                        net.minecraft.tags.TagKey<?> tag = net.minecraft.tags.BlockTags.create(new net.minecraft.resources.ResourceLocation(f.group(1), f.group(2)));
                        for (com.google.gson.JsonElement id : com.google.gson.JsonParser.parseString(Files.readString(p)).getAsJsonObject().getAsJsonArray("values")) {
                            Object block = ForgeRegistries.BLOCKS.getValue(id.getAsString());
                            if (block != null)
                                tag.bind(block);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the block tags", e);
        }
    }

    /** The classes under the mod class's package, from its class folder or jar. */
    private static List<Class<?>> findClasses(Class<?> modClass) {
        List<Class<?>> out = new ArrayList<>();
        String pkg = modClass.getPackageName();
        ClassLoader loader = modClass.getClassLoader();
        try {
            Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<String> names = new ArrayList<>();
            if (Files.isDirectory(root)) {
                Path dir = root.resolve(pkg.replace('.', '/'));
                try (Stream<Path> s = Files.walk(dir)) {
                    s.filter(p -> p.toString().endsWith(".class")).forEach(p ->
                            names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            } else {
                try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root.toFile())) {
                    jar.stream().map(java.util.jar.JarEntry::getName)
                            .filter(n -> n.startsWith(pkg.replace('.', '/') + "/") && n.endsWith(".class"))
                            .forEach(names::add);
                }
            }
            names.sort(null);
            for (String n : names) {
                String cn = n.substring(0, n.length() - ".class".length()).replace('/', '.');
                try {
                    out.add(Class.forName(cn, false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    // A class that cannot load cannot subscribe either.
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list the classes of " + modClass.getName(), e);
        }
        return out;
    }
}

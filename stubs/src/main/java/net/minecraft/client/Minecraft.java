// Stand-in for the host (Minecraft): Minecraft, as the mod calls it: the one client, with its player, level, open screen, font and window.
// The 1.16 and 1.17+ fields name the same things; setPlayer, setLevel and m_91152_ keep them together.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientPlayerEntity field_71439_g;
    public Level f_91073_;
    public net.minecraft.world.World field_71441_e;
    public Screen f_91080_;
    /** gameMode: the client's side of the player's clicks */
    public final net.minecraft.client.multiplayer.MultiPlayerGameMode f_91072_ = new net.minecraft.client.multiplayer.MultiPlayerGameMode();
    public Screen field_71462_r;
    public final Font f_91062_ = new Font();
    public final Font field_71466_p = this.f_91062_;
    public final KeyboardListener field_195559_v = new KeyboardListener();
    private final MainWindow window = new MainWindow();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final TextureManager textureManager = new TextureManager();
    private final ClientPacketListener connection = new ClientPacketListener();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** The host's login: the client player (1.16 and 1.17+ fields alike). */
    public void setPlayer(LocalPlayer player) {
        this.f_91074_ = player;
        this.field_71439_g = player instanceof ClientPlayerEntity p ? p : null;
    }

    /** The host's level change: the client level (1.16 and 1.17+ fields alike). */
    public void setLevel(Level level) {
        this.f_91073_ = level;
        this.field_71441_e = level;
    }

    /** Shows a screen (null closes the open one); the new screen's widgets are built. */
    public void m_91152_(Screen screen) {
        Screen old = this.f_91080_;
        if (old != null && old != screen)
            old.m_7861_();
        this.f_91080_ = screen;
        this.field_71462_r = screen;
        if (screen != null)
            screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
    }

    public ClientPacketListener m_91403_() {
        return this.connection;
    }

    /** The game directory: the working directory of the host. */
    public java.io.File m_91101_() {
        return new java.io.File(System.getProperty("user.dir"));
    }

    public Window m_91268_() {
        return this.window;
    }

    public MainWindow func_228018_at_() {
        return this.window;
    }

    public BlockRenderDispatcher m_91289_() {
        return this.blockRenderer;
    }

    public TextureManager func_110434_K() {
        return this.textureManager;
    }

    public static class KeyboardListener {
        private boolean repeatEvents;

        public void func_197967_a(boolean repeatEvents) {
            this.repeatEvents = repeatEvents;
        }

        public boolean repeatEvents() {
            return this.repeatEvents;
        }
    }

    public static class TextureManager {
        private net.minecraft.resources.ResourceLocation bound;

        public void func_110577_a(net.minecraft.resources.ResourceLocation texture) {
            this.bound = texture;
        }

        public net.minecraft.resources.ResourceLocation bound() {
            return this.bound;
        }
    }
}

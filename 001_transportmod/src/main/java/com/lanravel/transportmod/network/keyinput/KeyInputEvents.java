package com.lanravel.transportmod.network.keyinput;

import com.lanravel.transportmod.events.KeyEvents;
import com.lanravel.transportmod.init.ModKeys;
import com.lanravel.transportmod.init.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Client-only listener on the Forge bus. It turns mod key presses into actions both locally and on
 * the server.
 */
@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KeyInputEvents
{
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Input is ignored while f_91073_ is null.
        if (mc.f_91073_ == null) return;
        onInput(mc, event.getKey(), event.getAction());
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseInputEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        // Mouse buttons arrive as button numbers and are matched against the same bindings as
        // keyboard codes.
        onInput(mc, event.getButton(), event.getAction());
    }

    private static void onInput(Minecraft mc, int key, int action)
    {
        // Acts only on a press, when f_91080_ is null and at least one mod binding is down. All other
        // input is dropped.
        if (action == GLFW.GLFW_PRESS && mc.f_91080_ == null && anyModKeyPressed())
        {
            // The default code of the binding the key is on is sent before the local call (the
            // server cannot see this client's bindings), and the server runs the same KeyEvents
            // method for it. Each press therefore takes effect on both sides.
            ModNetwork.INSTANCE.sendToServer(new KeyServerboundPacket(defaultCode(key)));

            Entity player = mc.f_91074_;
            LevelAccessor level = player.f_19853_;
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            // The first binding whose current key matches wins. A code matching none runs nothing
            // here or on the server. Only key 0 and comma also receive the player.
            if (key == ModKeys.KEY_0.getKey().m_84873_())
            {
                KeyEvents.key0Pressed(level, x, y, z, player);
            }
            else if (key == ModKeys.KEY_1.getKey().m_84873_())
            {
                KeyEvents.key1Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_2.getKey().m_84873_())
            {
                KeyEvents.key2Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_3.getKey().m_84873_())
            {
                KeyEvents.key3Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_4.getKey().m_84873_())
            {
                KeyEvents.key4Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_5.getKey().m_84873_())
            {
                KeyEvents.key5Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_6.getKey().m_84873_())
            {
                KeyEvents.key6Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_7.getKey().m_84873_())
            {
                KeyEvents.key7Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_8.getKey().m_84873_())
            {
                KeyEvents.key8Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_9.getKey().m_84873_())
            {
                KeyEvents.key9Pressed(level, x, y, z);
            }
            else if (key == ModKeys.KEY_COMMA.getKey().m_84873_())
            {
                KeyEvents.keyCommaPressed(level, x, y, z, player);
            }
        }
    }

    /**
     * The default code of the first mod binding whose current key is this one, as the server
     * matches it; GLFW_KEY_UNKNOWN when none is.
     */
    private static int defaultCode(int key)
    {
        if (key == ModKeys.KEY_0.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_0;
        if (key == ModKeys.KEY_1.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_1;
        if (key == ModKeys.KEY_2.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_2;
        if (key == ModKeys.KEY_3.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_3;
        if (key == ModKeys.KEY_4.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_4;
        if (key == ModKeys.KEY_5.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_5;
        if (key == ModKeys.KEY_6.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_6;
        if (key == ModKeys.KEY_7.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_7;
        if (key == ModKeys.KEY_8.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_8;
        if (key == ModKeys.KEY_9.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_9;
        if (key == ModKeys.KEY_COMMA.getKey().m_84873_()) return GLFW.GLFW_KEY_KP_DECIMAL;
        return GLFW.GLFW_KEY_UNKNOWN;
    }

    /**
     * True if any of the eleven mod bindings is down. The checking order does not affect the
     * result.
     */
    private static boolean anyModKeyPressed()
    {
        if (ModKeys.KEY_1.m_90857_()) return true;
        if (ModKeys.KEY_2.m_90857_()) return true;
        if (ModKeys.KEY_3.m_90857_()) return true;
        if (ModKeys.KEY_4.m_90857_()) return true;
        if (ModKeys.KEY_5.m_90857_()) return true;
        if (ModKeys.KEY_6.m_90857_()) return true;
        if (ModKeys.KEY_7.m_90857_()) return true;
        if (ModKeys.KEY_8.m_90857_()) return true;
        if (ModKeys.KEY_9.m_90857_()) return true;
        if (ModKeys.KEY_0.m_90857_()) return true;
        if (ModKeys.KEY_COMMA.m_90857_()) return true;
        return false;
    }
}

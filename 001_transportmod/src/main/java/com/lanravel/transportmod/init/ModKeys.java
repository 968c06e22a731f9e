/*
 * Defines eleven client key bindings in the vehicle category, defaulting to keypad digits 0 to 9
 * and the keypad decimal key, and reports whether a shift, control or alt key is held. init must
 * run before any KEY_ field is read, since they stay null until then. The modifier checks use the
 * window handle stored when the class is first loaded.
 */
package com.lanravel.transportmod.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fmlclient.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class ModKeys
{
    private static final String category = "key.categories.vehicle";
    public static KeyMapping KEY_0;
    public static KeyMapping KEY_1;
    public static KeyMapping KEY_2;
    public static KeyMapping KEY_3;
    public static KeyMapping KEY_4;
    public static KeyMapping KEY_5;
    public static KeyMapping KEY_6;
    public static KeyMapping KEY_7;
    public static KeyMapping KEY_8;
    public static KeyMapping KEY_9;
    public static KeyMapping KEY_COMMA;

    public static void init()
    {
        KEY_0 = register("key0", GLFW.GLFW_KEY_KP_0, category);
        KEY_1 = register("key1", GLFW.GLFW_KEY_KP_1, category);
        KEY_2 = register("key2", GLFW.GLFW_KEY_KP_2, category);
        KEY_3 = register("key3", GLFW.GLFW_KEY_KP_3, category);
        KEY_4 = register("key4", GLFW.GLFW_KEY_KP_4, category);
        KEY_5 = register("key5", GLFW.GLFW_KEY_KP_5, category);
        KEY_6 = register("key6", GLFW.GLFW_KEY_KP_6, category);
        KEY_7 = register("key7", GLFW.GLFW_KEY_KP_7, category);
        KEY_8 = register("key8", GLFW.GLFW_KEY_KP_8, category);
        KEY_9 = register("key9", GLFW.GLFW_KEY_KP_9, category);
        KEY_COMMA = register("key_comma", GLFW.GLFW_KEY_KP_DECIMAL, category);
    }

    /**
     * Prefixes the name into the binding name, so key0 becomes key.transportmod.key0, and
     * registers the binding with Forge's ClientRegistry before returning it.
     */
    private static KeyMapping register(String name, int keycode, String category)
    {
        KeyMapping key = new KeyMapping("key.transportmod." + name, keycode, category);
        ClientRegistry.registerKeyBinding(key);
        return key;
    }

    /**
     * Set during class initialisation, which the first call to init also triggers, so this chain
     * of calls runs before any binding is registered.
     */
    private final static long WINDOW = Minecraft.m_91087_().m_91268_().m_85439_();

    @OnlyIn(Dist.CLIENT)
    public static boolean isHoldingShift() {
        // True when m_84830_ reports either the left or the right shift key for WINDOW; the
        // control and alt checks below work the same way.
        return InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    @OnlyIn(Dist.CLIENT)
    public static boolean isHoldingControl() {
        return InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_LEFT_CONTROL) || InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_RIGHT_CONTROL);
    }

    @OnlyIn(Dist.CLIENT)
    public static boolean isHoldingAlt() {
        return InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_LEFT_ALT) || InputConstants.m_84830_(WINDOW, GLFW.GLFW_KEY_RIGHT_ALT);
    }

}

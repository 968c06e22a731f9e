/*
 * Declares thirteen client key bindings for the mod, registers them at client setup, and turns
 * their presses into actions. The outer class listens on the mod bus for FMLClientSetupEvent and
 * hands each static KeyBinding to ClientRegistry. The nested KeyEventListener listens for keyboard
 * input, and on a fresh press of a bound key sends the matching message to the server through
 * ModNetwork.INSTANCE, then runs that message's pressAction locally. key(int) goes the other way,
 * turning a key index into a short label built from the string KeyBinding.func_193626_b returns
 * for the binding's name.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.network.keyboard.Key0Message;
import com.lanravel.transportmod.network.keyboard.Key1Message;
import com.lanravel.transportmod.network.keyboard.Key2Message;
import com.lanravel.transportmod.network.keyboard.Key3Message;
import com.lanravel.transportmod.network.keyboard.Key4Message;
import com.lanravel.transportmod.network.keyboard.Key5Message;
import com.lanravel.transportmod.network.keyboard.Key6Message;
import com.lanravel.transportmod.network.keyboard.Key7Message;
import com.lanravel.transportmod.network.keyboard.Key8Message;
import com.lanravel.transportmod.network.keyboard.Key9Message;
import com.lanravel.transportmod.network.keyboard.KeyCommaMessage;
import com.lanravel.transportmod.network.keyboard.KeyDownMessage;
import com.lanravel.transportmod.network.keyboard.KeyUpMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeys {
	/**
	 * One category name for every binding below, so they are grouped under the same heading in the
	 * key settings.
	 */
	private static final String category = "key.categories.vehicle";

	/**
	 * Names follow key.transportmod.key<n>, and key(int) rebuilds exactly these strings, so
	 * renaming a binding here breaks its label lookup. Defaults are the numeric keypad 0–9, keypad
	 * decimal for the comma binding, and the arrow keys for up and down.
	 */
	public static final KeyBinding KEY_0 = new KeyBinding("key.transportmod.key0", GLFW.GLFW_KEY_KP_0, category);
	public static final KeyBinding KEY_1 = new KeyBinding("key.transportmod.key1", GLFW.GLFW_KEY_KP_1, category);
	public static final KeyBinding KEY_2 = new KeyBinding("key.transportmod.key2", GLFW.GLFW_KEY_KP_2, category);
	public static final KeyBinding KEY_3 = new KeyBinding("key.transportmod.key3", GLFW.GLFW_KEY_KP_3, category);
	public static final KeyBinding KEY_4 = new KeyBinding("key.transportmod.key4", GLFW.GLFW_KEY_KP_4, category);
	public static final KeyBinding KEY_5 = new KeyBinding("key.transportmod.key5", GLFW.GLFW_KEY_KP_5, category);
	public static final KeyBinding KEY_6 = new KeyBinding("key.transportmod.key6", GLFW.GLFW_KEY_KP_6, category);
	public static final KeyBinding KEY_7 = new KeyBinding("key.transportmod.key7", GLFW.GLFW_KEY_KP_7, category);
	public static final KeyBinding KEY_8 = new KeyBinding("key.transportmod.key8", GLFW.GLFW_KEY_KP_8, category);
	public static final KeyBinding KEY_9 = new KeyBinding("key.transportmod.key9", GLFW.GLFW_KEY_KP_9, category);
	public static final KeyBinding KEY_COMMA = new KeyBinding("key.transportmod.key_comma", GLFW.GLFW_KEY_KP_DECIMAL, category);
	public static final KeyBinding KEY_UP = new KeyBinding("key.transportmod.key_up", GLFW.GLFW_KEY_UP, category);
	public static final KeyBinding KEY_DOWN = new KeyBinding("key.transportmod.key_down", GLFW.GLFW_KEY_DOWN, category);

	/**
	 * Runs once at client setup on the mod bus; a binding must be registered here to be listed and
	 * rebindable in the controls settings.
	 */
	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(KEY_0);
		ClientRegistry.registerKeyBinding(KEY_1);
		ClientRegistry.registerKeyBinding(KEY_2);
		ClientRegistry.registerKeyBinding(KEY_3);
		ClientRegistry.registerKeyBinding(KEY_4);
		ClientRegistry.registerKeyBinding(KEY_5);
		ClientRegistry.registerKeyBinding(KEY_6);
		ClientRegistry.registerKeyBinding(KEY_7);
		ClientRegistry.registerKeyBinding(KEY_8);
		ClientRegistry.registerKeyBinding(KEY_9);
		ClientRegistry.registerKeyBinding(KEY_COMMA);
		ClientRegistry.registerKeyBinding(KEY_UP);
		ClientRegistry.registerKeyBinding(KEY_DOWN);
	}

	/**
	 * Nested so it can subscribe on the default Forge event bus, where keyboard input events are
	 * posted, while the outer class stays on the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Gate for every key below: nothing happens unless
			// Minecraft.func_71410_x().field_71462_r is null and anyModKeyPressed() reports a held
			// binding or control key. Each following check is a separate if, not else-if, so if
			// two bindings share one key code, a single event fires both.
			if (Minecraft.func_71410_x().field_71462_r == null && ModKeys.KeyEventListener.anyModKeyPressed()) {
				// Compares the event's raw code with the code currently assigned to the binding,
				// so a rebound key is followed. The message goes to the server first, then
				// pressAction runs with field_71439_g; both receive 0 and the ctrl() state, read
				// afresh on each call.
				if (event.getKey() == ModKeys.KEY_0.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key0Message(0, ModKeys.KeyEventListener.ctrl()));
					Key0Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				// The action check here means only the initial press of this key sends a
				// message, not repeat or release.
				if (event.getKey() == ModKeys.KEY_1.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key1Message(0, ModKeys.KeyEventListener.ctrl()));
					Key1Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_2.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key2Message(0, ModKeys.KeyEventListener.ctrl()));
					Key2Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_3.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key3Message(0, ModKeys.KeyEventListener.ctrl()));
					Key3Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_4.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key4Message(0, ModKeys.KeyEventListener.ctrl()));
					Key4Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_5.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key5Message(0, ModKeys.KeyEventListener.ctrl()));
					Key5Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_6.getKey().func_197937_c() && event.getAction() == GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key6Message(0, ModKeys.KeyEventListener.ctrl()));
					Key6Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_7.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key7Message(0, ModKeys.KeyEventListener.ctrl()));
					Key7Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_8.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key8Message(0, ModKeys.KeyEventListener.ctrl()));
					Key8Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_9.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new Key9Message(0, ModKeys.KeyEventListener.ctrl()));
					Key9Message.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_COMMA.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new KeyCommaMessage(0, ModKeys.KeyEventListener.ctrl()));
					KeyCommaMessage.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_UP.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new KeyUpMessage(0, ModKeys.KeyEventListener.ctrl()));
					KeyUpMessage.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
				if (event.getKey() == ModKeys.KEY_DOWN.getKey().func_197937_c() && event.getAction() ==  GLFW.GLFW_PRESS) {
					ModNetwork.INSTANCE.sendToServer(new KeyDownMessage(0, ModKeys.KeyEventListener.ctrl()));
					KeyDownMessage.pressAction(Minecraft.func_71410_x().field_71439_g, 0, ModKeys.KeyEventListener.ctrl());
				}
			}
		}

		/**
		 * Returns true as soon as one binding's func_151470_d() is true, checking 1–9, then 0,
		 * comma, up and down, and finally ctrl(). The order changes only how many checks run, not
		 * the result. Because ctrl() counts, holding control alone opens the gate in onKeyInput.
		 */
		private static boolean anyModKeyPressed() {
			if (ModKeys.KEY_1.func_151470_d())
				return true;
			if (ModKeys.KEY_2.func_151470_d())
				return true;
			if (ModKeys.KEY_3.func_151470_d())
				return true;
			if (ModKeys.KEY_4.func_151470_d())
				return true;
			if (ModKeys.KEY_5.func_151470_d())
				return true;
			if (ModKeys.KEY_6.func_151470_d())
				return true;
			if (ModKeys.KEY_7.func_151470_d())
				return true;
			if (ModKeys.KEY_8.func_151470_d())
				return true;
			if (ModKeys.KEY_9.func_151470_d())
				return true;
			if (ModKeys.KEY_0.func_151470_d())
				return true;
			if (ModKeys.KEY_COMMA.func_151470_d())
				return true;
			if (ModKeys.KEY_UP.func_151470_d())
				return true;
			if (ModKeys.KEY_DOWN.func_151470_d())
				return true;
			if (ctrl())
				return true;
			return false;
		}

		// True while either control key is held down
		public static boolean ctrl() {
			// Asks InputMappings.func_216506_a about each control key, using the handle from
			// Minecraft.func_71410_x().func_228018_at_().func_198092_i(); either key being
			// reported is enough.
			return InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(),
					GLFW.GLFW_KEY_LEFT_CONTROL)
					|| InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(),
					GLFW.GLFW_KEY_RIGHT_CONTROL);
		}
	}

	// Display label of the bound key; -1 is the comma key, 10 down, 11 up, other values are digit keys
	public static String key(int key) {
		// Index to name suffix: key(3) gives "3" and the name key.transportmod.key3, key(-1) gives
		// key.transportmod.key_comma, key(10) key.transportmod.key_down and key(11)
		// key.transportmod.key_up.
		String k = key + "";
		if (key == -1) {
			k = "_comma";
		} else if (key == 10) {
			k = "_down";
		} else if (key == 11) {
			k = "_up";
		}
		final String s = KeyBinding.func_193626_b("key.transportmod.key" + k).get().getString();
		String finalKey = "";
		// A digit anywhere in the label picks this branch before the comma check. So a label "5"
		// becomes "NUM5", and a label holding both a digit and a comma still gets the NUM prefix
		// rather than NUM_COMMA.
		if (s.contains("0") || s.contains("1") || s.contains("2") || s.contains("3") || s.contains("4") || s.contains("5") || s.contains("6") || s.contains("7") || s.contains("8") || s.contains("9"))
		{
			finalKey = "NUM" + s;
		}
		else if (s.contains(","))
		{
			finalKey = "NUM_COMMA";
		}
		else
		{
			// Labels with neither digits nor a comma are only upper-cased, so "up" becomes "UP".
			finalKey = s.toUpperCase();
		}
		return finalKey;
	}
}

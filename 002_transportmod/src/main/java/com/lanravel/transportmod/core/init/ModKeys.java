/*
 * Defines thirteen client key bindings, registers them with the game, and turns each fresh press
 * into two calls: a message sent through ModNetwork.INSTANCE and a local pressAction call on the
 * matching message class. The static KeyMapping fields are the state shared by all three parts.
 * RegisterEvents must add the fields during the mod-bus registration event. KeyEventListener then
 * tests each field on every key event and passes the constant 0 plus whether a Control key is
 * held. displayName turns a numeric slot into a short label for the key currently bound to that
 * slot.
 */
package com.lanravel.transportmod.core.init;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;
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

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps the bindings as static constants so that registration, input handling and displayName all
 * read the same objects, which are the ones the game registered.
 */
public class ModKeys {
	
	/**
	 * All thirteen bindings share this category key, so they are grouped under one heading in the
	 * controls screen.
	 */
	private static final String category = "key.categories.vehicle";

	
	/**
	 * Each binding takes a translation key, the IN_GAME conflict context (active only while no
	 * screen is open), a keyboard keysym and a default key: keypad 0 here and keypad 1 to 9 below.
	 * Players can rebind these keys, so code must not assume the default key is the one pressed.
	 */
	public static final KeyMapping KEY_0 = new KeyMapping("key.transportmod.key0", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_0, category);
	public static final KeyMapping KEY_1 = new KeyMapping("key.transportmod.key1", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_1, category);
	public static final KeyMapping KEY_2 = new KeyMapping("key.transportmod.key2", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_2, category);
	public static final KeyMapping KEY_3 = new KeyMapping("key.transportmod.key3", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_3, category);
	public static final KeyMapping KEY_4 = new KeyMapping("key.transportmod.key4", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_4, category);
	public static final KeyMapping KEY_5 = new KeyMapping("key.transportmod.key5", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_5, category);
	public static final KeyMapping KEY_6 = new KeyMapping("key.transportmod.key6", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_6, category);
	public static final KeyMapping KEY_7 = new KeyMapping("key.transportmod.key7", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_7, category);
	public static final KeyMapping KEY_8 = new KeyMapping("key.transportmod.key8", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_8, category);
	public static final KeyMapping KEY_9 = new KeyMapping("key.transportmod.key9", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_9, category);
	/**
	 * Uses the keypad decimal key as its default; displayName reaches this binding through slot
	 * -1, not slot 10.
	 */
	public static final KeyMapping KEY_COMMA = new KeyMapping("key.transportmod.key_comma", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_DECIMAL, category);
	/**
	 * In displayName, KEY_DOWN is slot 10 and KEY_UP is slot 11, the reverse of the order in which
	 * they are declared.
	 */
	public static final KeyMapping KEY_UP = new KeyMapping("key.transportmod.key_up", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UP, category);
	public static final KeyMapping KEY_DOWN = new KeyMapping("key.transportmod.key_down", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_DOWN, category);


	/**
	 * Subscribes on the mod event bus and only on the physical client, because key-mapping
	 * registration is a client-side mod-bus event.
	 */
	@Mod.EventBusSubscriber(modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class RegisterEvents {
		@SubscribeEvent
		public static void onKeyRegister(RegisterKeyMappingsEvent event) {
			// A mapping left out of this list does not appear in the controls screen or in the
			// saved options.
			event.register(KEY_0);
			event.register(KEY_1);
			event.register(KEY_2);
			event.register(KEY_3);
			event.register(KEY_4);
			event.register(KEY_5);
			event.register(KEY_6);
			event.register(KEY_7);
			event.register(KEY_8);
			event.register(KEY_9);
			event.register(KEY_COMMA);
			event.register(KEY_UP);
			event.register(KEY_DOWN);
		}
	}

	/**
	 * No bus is named here, so this class listens on the default Forge event bus, where
	 * InputEvent.Key fires for keyboard actions.
	 */
	@Mod.EventBusSubscriber(modid = "transportmod", value = Dist.CLIENT)
	public static class KeyEventListener {
		/**
		 * The checks are separate ifs rather than an else chain, so one event can trigger several
		 * branches if more than one mapping reports true.
		 */
		@SubscribeEvent
		public static void onKeyInput(InputEvent.Key event) {
			// Every key acts only when getAction() is 1 (press), not on repeat or release.
			if (KEY_0.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				// Sends the message to the server first, then calls pressAction on the client with
				// Minecraft.m_91087_().f_91074_ and the same arguments. As a result, the local
				// action does not wait for the server.
				ModNetwork.INSTANCE.sendToServer(new Key0Message(0, ctrl()));
				Key0Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_1.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key1Message(0, ctrl()));
				Key1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_2.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key2Message(0, ctrl()));
				Key2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_3.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key3Message(0, ctrl()));
				Key3Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_4.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key4Message(0, ctrl()));
				Key4Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_5.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key5Message(0, ctrl()));
				Key5Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_6.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key6Message(0, ctrl()));
				Key6Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_7.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key7Message(0, ctrl()));
				Key7Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_8.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key8Message(0, ctrl()));
				Key8Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_9.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new Key9Message(0, ctrl()));
				Key9Message.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_COMMA.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new KeyCommaMessage(0, ctrl()));
				KeyCommaMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			if (KEY_UP.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new KeyUpMessage(0, ctrl()));
				KeyUpMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
			// A new binding needs its own branch here, a register line in onKeyRegister and a slot
			// in displayName.
			if (KEY_DOWN.m_90859_() && event.getAction() == GLFW.GLFW_PRESS) {
				ModNetwork.INSTANCE.sendToServer(new KeyDownMessage(0, ctrl()));
				KeyDownMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, ctrl());
			}
		}

		// True while left or right control is held
		public static boolean ctrl() {
			// Reads both Control keys fresh on each call, with no caching; either key on its own
			// makes the result true.
			return InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_LEFT_CONTROL)
					|| InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_RIGHT_CONTROL);
		}
	}

	// Short label of the key currently bound to the given slot
	public static String displayName(int key) {

		// s will hold the text after the last dot of the chosen mapping's m_90865_() value. If the
		// name has no dot, lastIndexOf gives -1 and substring(0) keeps the whole string.
		String s = "";
		String finalKey = "";

		// Slots 0 to 9 select KEY_0 to KEY_9, -1 selects KEY_COMMA, 10 selects KEY_DOWN and 11
		// selects KEY_UP. Any other slot leaves s empty, which matches no branch below except the
		// last, so the method returns an empty label.
		if (key == 0)
			s = KEY_0.m_90865_().substring(KEY_0.m_90865_().lastIndexOf(".") + 1);
		else if (key == 1)
			s = KEY_1.m_90865_().substring(KEY_1.m_90865_().lastIndexOf(".") + 1);
		else if (key == 2)
			s = KEY_2.m_90865_().substring(KEY_2.m_90865_().lastIndexOf(".") + 1);
		else if (key == 3)
			s = KEY_3.m_90865_().substring(KEY_3.m_90865_().lastIndexOf(".") + 1);
		else if (key == 4)
			s = KEY_4.m_90865_().substring(KEY_4.m_90865_().lastIndexOf(".") + 1);
		else if (key == 5)
			s = KEY_5.m_90865_().substring(KEY_5.m_90865_().lastIndexOf(".") + 1);
		else if (key == 6)
			s = KEY_6.m_90865_().substring(KEY_6.m_90865_().lastIndexOf(".") + 1);
		else if (key == 7)
			s = KEY_7.m_90865_().substring(KEY_7.m_90865_().lastIndexOf(".") + 1);
		else if (key == 8)
			s = KEY_8.m_90865_().substring(KEY_8.m_90865_().lastIndexOf(".") + 1);
		else if (key == 9)
			s = KEY_9.m_90865_().substring(KEY_9.m_90865_().lastIndexOf(".") + 1);
		else if (key == -1)
			s = KEY_COMMA.m_90865_().substring(KEY_COMMA.m_90865_().lastIndexOf(".") + 1);
		else if (key == 10)
			s = KEY_DOWN.m_90865_().substring(KEY_DOWN.m_90865_().lastIndexOf(".") + 1);
		else if (key == 11)
			s = KEY_UP.m_90865_().substring(KEY_UP.m_90865_().lastIndexOf(".") + 1);


		// Digits are checked before "decimal": a suffix "1" gives "NUM1", "decimal" gives
		// "NUM_COMMA" and "up" gives "UP". Only the last branch upper-cases, so text around a
		// digit keeps its original case after the NUM prefix.
		if (s.contains("0") || s.contains("1") || s.contains("2") || s.contains("3") || s.contains("4")
				|| s.contains("5") || s.contains("6") || s.contains("7") || s.contains("8") || s.contains("9"))
			finalKey = "NUM" + s;
		else if (s.toLowerCase().contains("decimal"))
			finalKey = "NUM_COMMA";
		else
			finalKey = s.toUpperCase();

		return finalKey;

	}
}

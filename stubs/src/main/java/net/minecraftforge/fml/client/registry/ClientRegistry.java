// Stand-in for the host (Forge): ClientRegistry (1.16 package), as the mod calls it.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /** Every key binding the mod registered, in order. */
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        KEY_BINDINGS.add(key);
    }
}

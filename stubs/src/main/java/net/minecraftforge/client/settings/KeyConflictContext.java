// Stand-in for the host (Forge): KeyConflictContext, as the mod calls it.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;
}

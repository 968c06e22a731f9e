// Stand-in for the host (Minecraft): Effect (1.16), as the mod calls it.
package net.minecraft.potion;

public class Effect {
    private final String name;

    public Effect(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

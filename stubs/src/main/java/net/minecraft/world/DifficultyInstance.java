// Stand-in for the host (Minecraft): DifficultyInstance, as the mod calls it.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effective;

    public DifficultyInstance() { this(1.0F); }
    public DifficultyInstance(float effective) { this.effective = effective; }
}

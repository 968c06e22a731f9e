// Stand-in for the host (Minecraft): LootContext (1.17+), as the mod calls it.
package net.minecraft.world.level.storage.loot;

public class LootContext {
    public static class Builder {
        public Builder() { }
    }
}

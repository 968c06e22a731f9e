// Stand-in for the host (Minecraft): LootContext (1.16), as the mod calls it.
package net.minecraft.loot;

public class LootContext {
    public static class Builder {
        public Builder() { }
    }
}

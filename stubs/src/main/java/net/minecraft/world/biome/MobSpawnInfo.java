// Stand-in for the host (Minecraft): MobSpawnInfo (1.16), as the mod calls it.
package net.minecraft.world.biome;

public class MobSpawnInfo {
    public final boolean playerSpawnFriendly;

    protected MobSpawnInfo(boolean playerSpawnFriendly) { this.playerSpawnFriendly = playerSpawnFriendly; }

    public static class Builder {
        boolean playerSpawnFriendly;

        public Builder() { }
        public Builder func_242571_a() { playerSpawnFriendly = true; return this; }
        public MobSpawnInfo func_242577_b() { return new MobSpawnInfo(playerSpawnFriendly); }
    }
}

// Stand-in for the host (Minecraft): the level's data (1.17+ LevelData, 1.16 IWorldInfo), as the mod calls it.
package net.minecraft.world.level.storage;

public class LevelData {
    public long gameTime;
    public long dayTime;
    private boolean raining;
    private boolean thundering;
    private net.minecraft.world.level.GameRules gameRules;

    public LevelData() { }

    public void setGameRules(net.minecraft.world.level.GameRules rules) { this.gameRules = rules; }
    /**
     * Null until setGameRules runs; Minecraft's level data always holds game rules.
     */
    public net.minecraft.world.level.GameRules m_5470_() { return gameRules; }
    public boolean m_6534_() { return raining; }
    public boolean m_6533_() { return thundering; }
    public void m_5565_(boolean raining) { this.raining = raining; }

    // 1.16 names
    public void func_76084_b(boolean raining) { m_5565_(raining); }
    public boolean func_76059_o() { return raining; }
    public boolean func_76061_m() { return thundering; }
    public long func_76073_f() { return dayTime; }
}

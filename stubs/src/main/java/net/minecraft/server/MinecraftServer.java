// Stand-in for the host (Minecraft): MinecraftServer, as the mod calls it. Holds the overworld and its saved data.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer implements java.util.concurrent.Executor {
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private ServerLevel overworld;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final net.minecraft.command.Commands commands = new net.minecraft.command.Commands();

    public MinecraftServer() { }

    public void setOverworld(ServerLevel level) { this.overworld = level; level.setServer(this); }
    public ServerLevel m_129783_() { return overworld; }
    public ServerLevel overworld() { return overworld; }
    public DimensionDataStorage dataStorage() { return dataStorage; }
    public net.minecraft.commands.Commands m_129892_() { return commands; }
    public net.minecraft.command.Commands func_195571_aL() { return commands; }
    public int m_7416_() { return overworld == null ? 0 : overworld.m_6907_().size(); }
    /** Queues a task for the server thread; the loader runs the queue at the start of each tick. */
    @Override public void execute(Runnable task) { tasks.add(task); }
    public void runTasks() { for (Runnable t; (t = tasks.poll()) != null; ) t.run(); }
    public boolean m_195514_(boolean suppressLog, boolean flush, boolean forced) { dataStorage.m_78151_(); return true; }
}

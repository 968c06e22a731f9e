// Stand-in for the host (Minecraft): ServerLevel (1.17+), as the mod calls it; the 1.16 ServerWorld extends it.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public ServerLevel m_6018_() { return this; }
    public MinecraftServer m_142572_() { return server; }
    public void m_8615_(long time) { setDayTime(time); }
    public StructureTemplateManager m_215082_() { return structureManager; }
    public StructureTemplateManager m_8875_() { return structureManager; }
    /**
     * All levels share the server's one store, or get null without a server; each host level has
     * its own.
     */
    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() { return server == null ? null : server.dataStorage(); }
}

// Stand-in for the host (Minecraft): ServerWorld (1.16), as the mod calls it; the deepest server world class, so it
// serves as World, Level and ServerLevel at once.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class ServerWorld extends net.minecraft.server.level.ServerLevel implements IServerWorld {
    private final TemplateManager templateManager = new TemplateManager();

    public ServerWorld(MinecraftServer server) {
        super(server);
    }

    @Override public ServerWorld func_201672_e() { return this; }
    public TemplateManager func_184163_y() { return templateManager; }
    public void func_241114_a_(long time) { m_8615_(time); }
}
